// Stand-in for androidx.concurrent's SettableFuture: a future completed by its producer.
package app.concurrent;

import java.util.concurrent.CompletableFuture;

public class ResultFuture extends CompletableFuture<Object> {
}
