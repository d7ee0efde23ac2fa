/*
 * Star rating with a positive star count and a rating between zero and that count, or -1 to mean
 * unrated. Ratings are serialized into a Bundle under the base rating-type key with type 2, plus
 * two keys of their own, and compared by both fields.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class StarRating extends RatingBase {
    public static final String FIELD_MAX_STARS;
    public static final String FIELD_STAR_RATING;
    public final int maxStars;
    public final float starRating;

    static {
        // Base-36 of 1 and 2 gives the short keys "1" and "2".
        FIELD_MAX_STARS = Integer.toString(1, 36);
        FIELD_STAR_RATING = Integer.toString(2, 36);
    }

    public StarRating(int maxStars, float rating) {
        Checks.checkArgument("maxStars must be a positive integer", maxStars > 0);
        // Because of this range check, the unrated value -1 can only come from the one-argument
        // constructor.
        Checks.checkArgument("starRating is out of range [0, maxStars]", rating >= 0.0f && rating <= maxStars);
        this.maxStars = maxStars;
        this.starRating = rating;
    }

    @Override
    public final boolean isRated() {
        return this.starRating != -1.0f;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(RatingBase.FIELD_RATING_TYPE, 2);
        bundle.putInt(FIELD_MAX_STARS, this.maxStars);
        bundle.putFloat(FIELD_STAR_RATING, this.starRating);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StarRating)) {
            return false;
        }
        StarRating starRating = (StarRating) obj;
        // Floats are compared with ==, so two unrated instances with the same star count are
        // equal.
        return this.maxStars == starRating.maxStars && this.starRating == starRating.starRating;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.maxStars), Float.valueOf(this.starRating));
    }

    public StarRating(int maxStars) {
        Checks.checkArgument("maxStars must be a positive integer", maxStars > 0);
        this.maxStars = maxStars;
        this.starRating = -1.0f;
    }
}
