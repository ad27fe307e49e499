/*
 * Exposes R.styleable.SimpleRatingBar through one static field under this name.
 */
package rating;

import com.selririx.qrcode.R;

/** SimpleRatingBar's attributes, in the order it reads them. */
public final class RatingAttrs {
    public static final int[] styleable = R.styleable.SimpleRatingBar;
}
