/*
 * Stand-in backend (not part of the app): the OSS bucket "media-bucket" that takes the circle posts' images.
 * The app uploads with the Aliyun OSS Android SDK (PutObject); its endpoint follows the backend setting, and with an
 * IP:port endpoint the SDK addresses the bucket path-style: PUT /media-bucket/<objectKey> with the file's bytes as the
 * body (headers Date, Authorization "OSS <keyId>:<signature>", Content-Type from the file name, Content-Length).
 * The answer is what OSS answers: 200, an empty body, ETag (the quoted upper-case MD5 of the bytes) and
 * x-oss-request-id. The app keeps the object as http://media-bucket.oss.example/<objectKey>, which its transports send
 * here as GET /<objectKey>; keys start with android_images/. Paths are routed in lower case, so objects are kept under
 * the lower-cased key (the keys carry a timestamp, so two keys differing only in case do not occur).
 * For tests: object(key) gives the stored bytes.
 */
package standin.server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Request;
import standin.server.StandInServer.Upload;

public final class DiscoverBucket {
    static final String BUCKET_ROUTE = "media-bucket/";
    static final String KEY_PREFIX = "android_images/";

    private final Map<String, Upload> objects = new ConcurrentHashMap<>();
    private int requests;

    static DiscoverBucket register(StandInServer server) {
        DiscoverBucket bucket = new DiscoverBucket();
        server.routePrefix(BUCKET_ROUTE, bucket::putObject);
        server.routePrefix(KEY_PREFIX, bucket::getObject);
        return bucket;
    }

    /** The stored bytes of the object, or null. */
    public byte[] object(String key) {
        Upload u = objects.get(key.toLowerCase(Locale.ROOT));
        return u == null ? null : u.bytes;
    }

    private Reply putObject(Request r) {
        String key = r.route.substring(BUCKET_ROUTE.length());
        // Only the method and the key are checked, and the Authorization signature is never
        // verified. OSS refuses a PUT whose signature does not match.
        if (!"PUT".equals(r.method) || key.isEmpty()) {
            return Reply.notFound();
        }
        // The stored type is guessed from the key's extension, and failing that from the bytes.
        // The request's Content-Type header is ignored, whereas OSS keeps the Content-Type that
        // was sent.
        objects.put(key, new Upload(key.substring(key.lastIndexOf('/') + 1), contentType(key, r.body), r.body));
        return Reply.raw("text/plain", new byte[0])
                .header("ETag", "\"" + md5(r.body) + "\"")
                .header("x-oss-request-id", String.format("%024X", ++requests));
    }

    private Reply getObject(Request r) {
        Upload u = objects.get(r.route);
        return u == null ? Reply.notFound() : Reply.raw(u.contentType, u.bytes);
    }

    private static String contentType(String key, byte[] bytes) {
        String type = URLConnection.guessContentTypeFromName(key);
        if (type == null) {
            try {
                type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
            } catch (IOException e) {
                type = null;
            }
        }
        return type == null ? "application/octet-stream" : type;
    }

    private static String md5(byte[] bytes) {
        return StandInServer.hex(StandInServer.digest("MD5", bytes)).toUpperCase(Locale.ROOT);
    }
}
