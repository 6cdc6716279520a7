// Stand-in for the sticker server the app reads its suggested packs from: serves GET /stickers
// (a flat JSON array, one {"title","icon_url","sticker_url"} per sticker) and GET /images/<path>
// from the data folder (one sub-folder per pack; its name with '_' as ' ' is the pack title).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class StickerServer {
    private final HttpServer server;
    private final File dataDir;

    private StickerServer(int port) throws IOException {
        dataDir = new File(System.getProperty("stubserver.data", "stubs/server/data"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/stickers", ex -> send(ex, "application/json; charset=utf-8", listJson().getBytes(StandardCharsets.UTF_8)));
        server.createContext("/images/", ex -> {
            File f = new File(dataDir, ex.getRequestURI().getPath().substring("/images/".length()));
            if (f.isFile()) send(ex, "image/png", Files.readAllBytes(f.toPath()));
            else send(ex, null, null);
        });
        server.start();
    }

    /** Starts on the loopback address; port 0 takes any free port. */
    public static StickerServer start(int port) {
        try {
            return new StickerServer(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private String listJson() {
        StringBuilder sb = new StringBuilder("[");
        for (File pack : sorted(dataDir.listFiles(File::isDirectory))) {
            File[] images = sorted(pack.listFiles((d, n) -> n.endsWith(".png")));
            if (images.length == 0) continue;
            String title = pack.getName().replace('_', ' ');
            String icon = imageUrl(pack, images[0]);
            for (File image : images) {
                if (sb.length() > 1) sb.append(',');
                sb.append("{\"title\":\"").append(title).append("\",\"icon_url\":\"").append(icon)
                        .append("\",\"sticker_url\":\"").append(imageUrl(pack, image)).append("\"}");
            }
        }
        return sb.append(']').toString();
    }

    private String imageUrl(File pack, File image) {
        return baseUrl() + "images/" + pack.getName() + "/" + image.getName();
    }

    private static File[] sorted(File[] files) {
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    /** Runs until killed: java stubs/server/stubserver/StickerServer.java [port, default 8089] */
    public static void main(String[] args) {
        StickerServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Sticker server at " + s.baseUrl() + "stickers");
    }
}
