package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class NullWorkerFactory extends Preconditions {

    public static final NullWorkerFactory INSTANCE = new NullWorkerFactory();

    @Override
    public final WorkParams createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        workerClassName.getClass();
        workerParameters.getClass();
        return null;
    }

}
