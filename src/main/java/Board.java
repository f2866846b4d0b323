/**
 * Contract for a resizable grid that answers placement and cost queries for Bounded targets.
 */
public interface Board {
    int getWidth();

    int getHeight();

    void resize(int width, int height);

    boolean canPlace(Bounded target, int xPos, int yPos);

    float getCost(Bounded target, int xPos, int yPos);
}
