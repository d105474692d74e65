/*
 * Callable base whose params field carries the arguments from executeOnExecutor into the worker's
 * call.
 */
package unnamed;

import java.util.concurrent.Callable;

abstract class AsyncWorker<Params, Result> implements Callable<Result> {
    Params[] params;
}
