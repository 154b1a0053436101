/*
 * Stand-in backend (not part of the app): the shared in-memory state — the seed data read from
 * stubs/standin/server/seed.json and the uploaded files served back at /files/<name>.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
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
        files.put("default_head.png", new StandInServer.Upload("default_head.png", "image/png", placeholderPng()));
    }

    /** The default avatar: a plain grey square. */
    private static byte[] placeholderPng() {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x9E9E9E));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A section of the seed file (an array), empty when absent. Callers copy what they change. */
    public JsonArray seedArray(String section) {
        JsonElement e = seed.get(section);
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
        return origin + "/" + FILES_ROUTE + name;
    }

    /** Stores bytes under a fixed name (lower case) and returns the absolute URL it is served at. */
    public String putFile(String origin, String name, String contentType, byte[] bytes) {
        files.put(name.toLowerCase(), new StandInServer.Upload(name, contentType, bytes));
        return origin + "/" + FILES_ROUTE + name;
    }

    StandInServer.Upload file(String name) {
        return files.get(name.toLowerCase());
    }
}
