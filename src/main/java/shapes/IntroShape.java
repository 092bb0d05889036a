package shapes;

/**
 * Outline that an intro hint draws around the element it points at.
 */
public enum IntroShape {
    /**
     * A frame with four corners.
     */
    FOUR
}
