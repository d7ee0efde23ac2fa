/*
 * The six providers are resolved only when a worker is built, so each worker receives their values
 * at that moment. For kind 12 they must supply, in order, the purchase sink, the shared
 * preferences, the Json, the download manager, the purchase query and the dispatcher.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import javax.inject.Provider;

import com.android.billingclient.api.QueryPurchasesParams;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.serialization.json.Json;
import tv.evrodor.kartinatv.billing.google.PurchaseAckWorker;

/**
 * Builds a worker from WorkManager's context and parameters and six injected providers; kind
 * picks the worker (12: PurchaseAckWorker).
 */
public final class MultiProvider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final int kind;

    public MultiProvider(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.kind = kind;
    }

    /**
     * Called once for each worker creation, with WorkManager's arguments.
     */
    public ListenableWorker get(Context context, WorkerParameters parameters) {
        switch (kind) {
            case 12:
                // Each get() is cast to its parameter's type, so a provider in the wrong slot
                // fails here with a ClassCastException.
                return new PurchaseAckWorker(context, parameters, (PurchaseSink) first.get(), (SharedPreferences) second.get(),
                        (Json) third.get(), (DownloadManager) fourth.get(), (QueryPurchasesParams) fifth.get(), (CoroutineDispatcher) sixth.get());
            default:
                // Any kind other than 12 throws, naming the kind.
                throw new IllegalStateException("No worker for kind " + kind);
        }
    }
}
