package unnamed;

/**
 * Marker for the activity hosting the premium feature pages; GoPremiumFragment casts to it in onAttach.
 */
public interface PremiumHost {
}
