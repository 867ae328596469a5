// Stand-in for a session that holds a result listener and can be reset to its idle start.
package app.session;

public class SessionController {
    public ResultListener resultListener;

    public void reset() {
        this.resultListener = null;
    }
}
