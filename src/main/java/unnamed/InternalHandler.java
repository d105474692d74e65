/*
 * Delivers AsyncTaskCompat messages on the handler's thread. Code 1 passes the first data element
 * to finish, code 2 passes the whole data array to onProgressUpdate, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class InternalHandler extends Handler {

    @Override
    public final void handleMessage(Message message) {
        TaskResult result = (TaskResult) message.obj;
        switch (message.what) {
            case 1:
                result.task.finish(result.data[0]);
                break;
            case 2:
                result.task.onProgressUpdate(result.data);
                break;
            default:
                break;
        }
    }
}
