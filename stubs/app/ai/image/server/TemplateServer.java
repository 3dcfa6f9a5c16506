// Stand-in for the AI template and image server, on loopback: it answers every call by the request's shape (its
// paths are hidden), returns the uploaded photo as the AI result, never grants quota and serves the previews.
package app.ai.image.server;

import android.content.Context;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telsalix.cameraorpcts.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * POST: a multipart upload keeps the photo and answers its URL under the hidden key; {@code {}} answers the
 * template categories ({@code templates.json} beside this file); {@code {"": url}} (a new task) answers the
 * task with that id and no quota left; {@code {"CA4=": id}} (a task query) answers it done, its result the
 * id's photo. GET: the kept photos, and the preview video as a progressive file and as an HLS playlist.
 */
public final class TemplateServer implements Closeable {
    private final HttpServer server;
    private final Context context;
    private final List<byte[]> files = new CopyOnWriteArrayList<>();

    private TemplateServer(Context context) throws IOException {
        this.context = context;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static TemplateServer start(Context context) throws IOException {
        return new TemplateServer(context);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The photos uploaded so far. */
    public List<byte[]> getFiles() {
        return files;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if ("GET".equals(exchange.getRequestMethod())) {
                if (path.startsWith("/files/")) {
                    int index = Integer.parseInt(path.substring("/files/".length()));
                    reply(exchange, 200, "image/jpeg", index < files.size() ? files.get(index) : new byte[0]);
                } else if (path.equals("/video/preview.mp4")) {
                    reply(exchange, 200, "video/mp4", raw(R.raw.ai_preview));
                } else if (path.equals("/hls/index.m3u8")) {
                    String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n"
                            + "#EXTINF:2.0,\n0.ts\n#EXT-X-ENDLIST\n";
                    reply(exchange, 200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
                } else if (path.equals("/hls/0.ts")) {
                    reply(exchange, 200, "video/mp2t", raw(R.raw.ai_preview_ts));
                } else {
                    reply(exchange, 404, "text/plain", new byte[0]);
                }
                return;
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String answer;
            if (type != null && type.startsWith("multipart/")) {
                files.add(filePart(body, type.substring(type.indexOf("boundary=") + "boundary=".length())));
                answer = new JSONObject().put("", baseUrl() + "files/" + (files.size() - 1)).toString();
            } else {
                JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
                if (request.length() == 0) {
                    answer = templates();
                } else if (request.has("CA4=")) {
                    String id = request.getString("CA4=");
                    answer = new JSONObject().put("id", id).put("status", 2).put("videoUrl", id).toString();
                } else if (request.has("")) {
                    answer = new JSONObject().put("id", request.get("")).put("remainCount", 0)
                            .put("remainSuccessCount", 0).toString();
                } else {
                    answer = "{}";
                }
            }
            reply(exchange, 200, "application/json", answer.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String templates() throws IOException {
        try (InputStream in = TemplateServer.class.getResourceAsStream("templates.json")) {
            return new String(readAll(in), StandardCharsets.UTF_8)
                    .replace("{base}", baseUrl())
                    .replace("{raw}", RawResourceDataSource.buildRawResourceUri(R.raw.ai_preview).toString());
        }
    }

    private byte[] raw(int id) throws IOException {
        try (InputStream in = context.getResources().openRawResource(id)) {
            return readAll(in);
        }
    }

    /** The bytes of the part named "file" of a multipart body. */
    private static byte[] filePart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd >= 0 && part.substring(0, headersEnd).contains("name=\"file\"")) {
                String content = part.substring(headersEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return new byte[0];
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
