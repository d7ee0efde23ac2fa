/*
 * Loader whose behaviour is chosen by kind0: 0 takes the model as a byte array, 1 uses the model's
 * text form, 2 takes a File, and any other kind takes an ee1 source. Each b call pairs the model
 * (wrapped in yw2, except in the last case) with a fetcher built from data, so data must have the
 * type that kind expects or the cast throws ClassCastException.
 */
package unnamed;

import java.io.File;

public final class CombinedModelLoader implements dp2 {
    public final int kind0;
    public final Object data;

    public CombinedModelLoader(int kind, Object value) {
        kind0 = kind;
        data = value;
    }

    @Override
    public boolean a(Object model) {

        switch (kind0) {
            case 0:
                return true;
            case 1:
                // Only kind 1 can reject a model, and only when its text does not start with
                // "data:image"; a null model throws NullPointerException here.
                return model.toString().startsWith("data:image");
            case 2:
                return true;
            default:
                return true;
        }
    }

    @Override
    public cp2 b(Object model, int width, int height, hz2 options) {
        switch (kind0) {
            case 0:
                byte[] bytes = (byte[]) model;
                return new cp2(new yw2(bytes), new qi2(bytes, 1, (xu) data));
            case 1:
                return new cp2(new yw2(model), new qi2(model.toString(), (z7) data));
            case 2:
                File file = (File) model;
                return new cp2(new yw2(file), new w31(file, (x31) data, 0));
            default:
                ee1 source = (ee1) model;
                return new cp2(source, new yx2((wx2) data, source));
        }
    }
}
