// Stand-in for a short-named holder of a pending-task counter (m).
package C0;

public class u_2 {
    public int m;
}
