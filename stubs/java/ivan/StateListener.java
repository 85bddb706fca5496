// Stand-in for the native tunnel engine's state listener (gomobile binding ivan.StateListener):
// state 2 = connected, 0 = stopped.
package ivan;

public interface StateListener {
    void updateConnect(long state, long code, String message);
}
