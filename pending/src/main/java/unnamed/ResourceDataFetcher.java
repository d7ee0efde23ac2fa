/*
 * Loads an Android resource by id for Glide in one of three forms, chosen by the model's kind: an
 * asset file descriptor, a themed drawable, or a raw input stream. d opens the resource, keeps it
 * in data and hands it to the callback. b reports the class that matches the kind, and c later
 * closes the stored descriptor or stream. c works only on what d stored, so nothing is released
 * unless d has run successfully first.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;

public final class ResourceDataFetcher implements DataFetcher {
    /**
     * Set by d to the opened resource, and read by c when closing; it stays null until d succeeds.
     */
    public Object data;
    public final ResourceModel resourceModel;
    public final int resourceId;
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourceDataFetcher(Resources.Theme theme, Resources resources, ResourceModel resourceModel, int i) {
        this.theme = theme;
        this.resources = resources;
        this.resourceModel = resourceModel;
        this.resourceId = i;
    }

    // Kind 0 opens an asset descriptor, kind 1 a drawable, any other kind a raw stream.
    @Override
    public Class<?> b() {
        switch (resourceModel.kind) {
            case 0:
                return AssetFileDescriptor.class;
            case 1:
                return Drawable.class;
            default:
                return InputStream.class;
        }
    }

    // Closes whatever was opened; drawables need no closing.
    @Override
    public void c() {
        Object obj = data;
        if (obj != null) {
            try {
                // The branch must use the same kind that d used to open the resource, or the cast
                // fails. An IOException from close is swallowed by the catch below, so c never
                // throws it.
                switch (resourceModel.kind) {
                    case 0:
                        ((AssetFileDescriptor) obj).close();
                        return;
                    case 1:
                        Drawable drawable = (Drawable) obj;
                        return;
                    default:
                        ((InputStream) obj).close();
                        return;
                }
            } catch (IOException unused) {
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public void d(r73 priority, od0 dataCallback) {
        try {
            ResourceModel resourceModel = this.resourceModel;
            Resources.Theme theme = this.theme;
            Resources resources = this.resources;
            int i = resourceId;
            Object obj = null;
            switch (resourceModel.kind) {
                case 0:
                    obj = resources.openRawResourceFd(i);
                    break;
                case 1:
                    Context context = resourceModel.context;
                    // Only this branch uses the model's context and the theme; the other two kinds
                    // read straight from resources.
                    obj = DrawableDecoderCompat.getDrawable(context, i, theme);
                    break;
                default:
                    obj = resources.openRawResource(i);
                    break;
            }
            // Stored before the callback is invoked, so a later c can find and close the resource.
            this.data = obj;
            dataCallback.g(obj);
        } catch (Resources.NotFoundException e) {
            // A missing resource id is reported through the callback's e instead of being thrown,
            // and data keeps its previous value.
            dataCallback.e(e);
        }
    }

    @Override
    public int f() {
        return 1;
    }
}
