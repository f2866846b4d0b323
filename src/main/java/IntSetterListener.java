/**
 * The controller part of the 2D library's input listener: the four directions of a controller,
 * each pressed (A, C, E, G) and released (B, D, F, H), and a controller's button pressed and
 * released (Pair, PairAlt).
 */
public interface IntSetterListener extends TaskRunner2 {
    void onSetA(int controller);

    void onSetB(int controller);

    void onSetC(int controller);

    void onSetD(int controller);

    void onSetE(int controller);

    void onSetF(int controller);

    void onSetG(int controller);

    void onSetH(int controller);

    /**
     * Button events carry both the controller and the button number; the direction events carry
     * only the controller.
     */
    void onSetPair(int controller, int button);

    void onSetPairAlt(int controller, int button);
}
