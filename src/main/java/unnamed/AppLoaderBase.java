package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Loader base that keeps its arguments and its last result; the result is delivered again when
 * loading restarts, and a new load runs when there is none yet or the content has changed.
 */
public abstract class AppLoaderBase extends AsyncTaskLoader<Object> {
	/** The application context. */
	protected final Context context;
	/** The arguments passed at creation; the same Bundle is handed out, so callers may mark it. */
	private final Bundle args;
	private Object result;
	/** Set when a load is forced, cleared when its result is delivered or the loader resets. */
	private boolean loading;

	public AppLoaderBase(Context ctx, Bundle args) {
		super(ctx);
		this.context = getContext();
		this.args = args;
	}

	public final Bundle getArgs() {
		return this.args;
	}

	public final boolean isLoading() {
		return this.loading;
	}

	@Override
	protected void onStartLoading() {
		if (this.result != null) {
			deliverResult(this.result);
		}
		if (takeContentChanged() || (this.result == null)) {
			forceLoad();
		}
	}

	@Override
	protected void onForceLoad() {
		super.onForceLoad();
		this.loading = true;
	}

	@Override
	public void deliverResult(Object data) {
		this.loading = false;
		if (isReset()) {
			return;
		}
		this.result = data;
		if (isStarted()) {
			super.deliverResult(data);
		}
	}

	@Override
	protected void onStopLoading() {
		cancelLoad();
	}

	@Override
	protected void onReset() {
		super.onReset();
		onStopLoading();
		this.result = null;
		this.loading = false;
	}
}
