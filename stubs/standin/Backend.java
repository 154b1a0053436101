/*
 * Stand-in setting, not part of the app: points the app's placeholder hosts at the stand-in backend.
 * The code names its backend only through placeholder hosts (https://app-server.example, https://app.example,
 * https://exam-api.example, ...; all one backend). When the system property "tianyuweishi.backend" holds a base
 * such as http://127.0.0.1:8080, every transport in stubs/ sends URLs on a host ending in ".example" there,
 * keeping path and query. Without the property the URLs are used as written.
 */
package standin;

public final class Backend {
    public static final String PROPERTY = "tianyuweishi.backend";

    private Backend() {
    }

    /** The URL as the transports must send it. */
    public static String rewrite(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', scheme + 3);
        String host = url.substring(scheme + 3, pathStart < 0 ? url.length() : pathStart);
        int colon = host.indexOf(':');
        if (colon >= 0) {
            host = host.substring(0, colon);
        }
        if (!host.endsWith(".example")) {
            return url;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + (pathStart < 0 ? "/" : url.substring(pathStart));
    }
}
