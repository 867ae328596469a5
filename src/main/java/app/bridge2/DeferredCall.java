package app.bridge2;

import kotlin.jvm.functions.Function0;

/** A call handed in to run later; ActionAdapter kind 1 runs it and returns its result. */
public interface DeferredCall extends Function0<Object> {
}
