/*
 * Stand-in for EasySocket's socket action listener. Each callback runs on the main thread:
 * e connected, l connection failed, j/h/m a reply (raw, bytes, text), b disconnected.
 */
package e.b.g.b;

import com.easysocket.entity.OriginReadData;
import com.easysocket.entity.a;

public abstract class d_2 {
    public void e(a address) {
    }

    public void l(a address, boolean isNeedReconnect) {
    }

    public void j(a address, OriginReadData data) {
    }

    public void h(a address, byte[] data) {
    }

    public void m(a address, String data) {
    }

    public void b(a address, boolean isNeedReconnect) {
    }
}
