package holders;

/**
 * Holds nothing yet: Saved_Activity declares a field of this type that nothing uses.
 */
public class AdHolder {
}
