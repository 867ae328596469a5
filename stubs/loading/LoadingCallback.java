// Stand-in for a loading-state callback: started, updated, dismissed.
package loading;

public interface LoadingCallback {
    void onStarted();

    void onUpdated();

    void dismissLoading();
}
