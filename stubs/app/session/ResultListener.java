// Stand-in for a session's result listener.
package app.session;

public interface ResultListener {
    void notifyResult();
}
