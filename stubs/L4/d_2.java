/*
 * Stand-in for the rating threshold of an in-app rating prompt library that no registry serves:
 * the lowest number of stars that leads on to the store page.
 */
package L4;

public enum d_2 {
    FOUR(4);

    private final int stars;

    d_2(int stars) {
        this.stars = stars;
    }

    public int getStars() {
        return stars;
    }
}
