// Stand-in for the shrunk Remote Config settings, built with new o.b_2().c().
package com.google.firebase.remoteconfig;

public class o {
    public static class b_2 {
        public o c() {
            return new o();
        }
    }
}
