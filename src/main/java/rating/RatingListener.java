package rating;

/** Listener type SimpleRatingBar names in its accessors. */
public interface RatingListener {
}
