// Stand-in for media3's AudioBecomingNoisyManager (short name): whether its receiver is registered (a).
package a0;

public class b_2 {
    public boolean a;
}
