// Stand-in for a library object whose state updates go to its dispatcher.
package state;

public class StateHolder {
    public final StateDispatcher dispatcher = new StateDispatcher();
}
