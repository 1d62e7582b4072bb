/*
 * Stand-in for EasySocket's connection options, built with its builder b.a: the server address.
 */
package e.b.d;

public class b {
    final com.easysocket.entity.a address;

    private b(com.easysocket.entity.a address) {
        this.address = address;
    }

    public com.easysocket.entity.a getSocketAddress() {
        return address;
    }

    public static class a {
        private com.easysocket.entity.a address;

        /** Sets the server address. */
        public a b(com.easysocket.entity.a address) {
            this.address = address;
            return this;
        }

        /** Builds the options. */
        public b a() {
            return new b(address);
        }
    }
}
