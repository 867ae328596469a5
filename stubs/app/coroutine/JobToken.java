// Stand-in for kotlinx.coroutines' DisposableHandle (only passed along here).
package app.coroutine;

public final class JobToken {
}
