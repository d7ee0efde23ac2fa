/*
 * Contract for job-service work: checking whether an id is active, receiving an intent and
 * starting a job from its parameters.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceDelegate {
    boolean isActive(int id);
    void onReceiveIntent(Intent intent);
    void onStartJob(JobParameters params);
}
