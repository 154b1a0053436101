/*
 * Stand-in backend (not part of the app): the shared in-memory state — the seed data read from
 * stubs/standin/server/seed.json and the uploaded files served back at /files/<name>; and the helpers the areas share
 * for them (placeholder pictures, file URLs, seed fields).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import javax.imageio.ImageIO;
import java.util.concurrent.atomic.AtomicInteger;

public final class Store {
    static final String FILES_ROUTE = "files/";
    /** The default avatar's file name. */
    static final String DEFAULT_HEAD = "default_head.png";
    private static final Color GREY = new Color(0x9E9E9E);

    /** The seed file: the system property "tianyuweishi.seed", else stubs/standin/server/seed.json. */
    static String defaultSeed() {
        return System.getProperty("tianyuweishi.seed", "stubs/standin/server/seed.json");
    }

    private final JsonObject seed;
    private final Map<String, StandInServer.Upload> files = new ConcurrentHashMap<>();
    private final AtomicInteger fileCounter = new AtomicInteger();

    Store(String seedPath) {
        try {
            seed = new JsonParser().parse(StandInServer.readFile(seedPath)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("seed " + seedPath, e);
        }
        files.put(DEFAULT_HEAD, new StandInServer.Upload(DEFAULT_HEAD, "image/png", png(64, 64, GREY, GREY)));
    }

    /** A plain placeholder picture: a background with solid shapes on it in one colour. */
    static byte[] png(int width, int height, Color background, Color foreground, Shape... shapes) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, width, height);
        g.setColor(foreground);
        for (Shape shape : shapes) {
            g.fill(shape);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The absolute URL a stored file is served at. */
    static String url(String origin, String name) {
        return origin + "/" + FILES_ROUTE + name;
    }

    /** A string field of a JSON object, "" when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** An array field of a JSON object, empty when absent. */
    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A section of the seed file (an object), empty when absent. */
    public JsonObject seedObject(String section) {
        JsonElement e = seed.get(section);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Stores an uploaded file and returns the absolute URL it is served at. */
    public String saveFile(String origin, StandInServer.Upload upload) {
        String name = fileCounter.incrementAndGet() + "_" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name.toLowerCase(), upload);
        return url(origin, name);
    }

    /** Stores bytes under a fixed name (lower case) and returns the absolute URL it is served at. */
    public String putFile(String origin, String name, String contentType, byte[] bytes) {
        files.put(name.toLowerCase(), new StandInServer.Upload(name, contentType, bytes));
        return url(origin, name);
    }

    StandInServer.Upload file(String name) {
        return files.get(name.toLowerCase());
    }
}
