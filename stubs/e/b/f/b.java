/*
 * Stand-in for EasySocket's exception for sending on a connection that is not open.
 */
package e.b.f;

public class b extends Exception {
    public b(String message) {
        super(message);
    }
}
