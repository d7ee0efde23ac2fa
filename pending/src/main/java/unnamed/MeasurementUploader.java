/*
 * Uploads measurement batches from the worker thread. upload checks state, parses the request URL,
 * serialises the body and hands an UploadRunnable carrying the callback to the service's worker,
 * so the network work runs later. A URL that cannot be parsed is logged and nothing is sent.
 * isNetworkAvailable reports whether a connected active network exists, and resetState does
 * nothing for any mode.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class MeasurementUploader extends BaseUploader {
    public final int mode;

    public MeasurementUploader(BaseContext baseContext, int i) {
        super(baseContext);
        this.mode = i;
    }

    @Override
    public final void resetState() {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    public boolean isNetworkAvailable() {
        checkOnWorkerThread();
        // service is cast to MeasurementService to reach its context.
        ConnectivityManager connectivityManager = (ConnectivityManager) ((MeasurementService) this.service).context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            try {
                // Without the network state permission this call throws SecurityException, which
                // is treated as having no network.
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException unused) {
            }
        }
        // Requires both an active network and a connected state; a missing ConnectivityManager
        // also gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    private final void onPrepare() {
    }

    private final void onFinish() {
    }

    public void upload(String str, UploadRequest st, UploadBody cm, UploadCallback dk) {
        String a = st.url;
        MeasurementService measurementService = (MeasurementService) this.service;
        // Both checks run before the URL is parsed, so misuse fails before anything is logged.
        checkInitialized();
        checkOnWorkerThread();
        try {
            // Parsing through URI rejects bad syntax with URISyntaxException; toURL throws
            // IllegalArgumentException for a relative URI and MalformedURLException for an unknown
            // scheme.
            URL url = new URI(a).toURL();
            this.uploader.checkReady();
            byte[] aArray = cm.toByteArray();
            AppMeasurementTask measurementUploader = measurementService.worker;
            MeasurementService.check(measurementUploader);
            Map b = st.headers;
            if (b == null) {
                // Null headers become an empty map, so the runnable always receives a map.
                b = Collections.EMPTY_MAP;
            }
            measurementUploader.execute(new UploadRunnable(this, str, url, aArray, b, dk));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException unused) {
            Logger logger = measurementService.logger;
            MeasurementService.check(logger);
            // The app id goes through Logger.safeId and is logged together with the raw URL
            // string.
            logger.errors.log(Logger.safeId(str), a, "Failed to parse URL. Not uploading MeasurementBatch. appId");
        }
    }
}
