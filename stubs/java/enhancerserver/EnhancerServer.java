// Stand-in for the enhancement servers the app posts to (the tool hosts photo-enhancer / photo-restore /
// photo-colorpop and the Qwen generate API, all placeholder hosts in the code): a small HTTP server on this
// machine. It takes the multipart image at the tool's path (AI_Enhancer, restore_old_photos, prod/colorpop,
// cartoonize, generate, ...) and answers with that image processed by a plain operation (sharpen, saturate
// or posterize); the AI models themselves are not rebuilt. The app's base URLs point at it through the
// setting unnamed.ApiClient.SERVER_SETTING.
package enhancerserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class EnhancerServer {
    private static HttpServer server;
    private static int port;
    private static volatile long delayMillis;
    private static final AtomicInteger requests = new AtomicInteger();

    private EnhancerServer() {
    }

    /** Starts the server on 127.0.0.1 at [port] (0: a free port) and gives its base URL. */
    public static synchronized String start(int wanted) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wanted), 0);
            server.createContext("/", EnhancerServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "enhancer-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            port = server.getAddress().getPort();
        }
        return "http://127.0.0.1:" + port + "/";
    }

    /** Stops the server: requests are refused until it is started again. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** How long each answer takes, as a slow model would. */
    public static void setDelayMillis(long millis) {
        delayMillis = millis;
    }

    /** The number of images received since the start of the run. */
    public static int requestCount() {
        return requests.get();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String tool = path.substring(path.lastIndexOf('/') + 1);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (!"POST".equals(exchange.getRequestMethod()) || contentType == null
                    || !contentType.startsWith("multipart/form-data")) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            byte[] image = filePart(exchange.getRequestBody().readAllBytes(), contentType);
            BufferedImage input = image == null ? null : ImageIO.read(new ByteArrayInputStream(image));
            if (input == null) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            requests.incrementAndGet();
            System.out.println("enhancer server: " + path + " got a " + input.getWidth() + "x" + input.getHeight() + " image");
            if (delayMillis > 0) {
                Thread.sleep(delayMillis);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(process(tool, rgb(input)), "jpg", out);
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, out.size());
            try (OutputStream body = exchange.getResponseBody()) {
                out.writeTo(body);
            }
        } catch (InterruptedException | IOException e) {
            // the client gave up (timeout) or the server is stopping
        }
    }

    private static BufferedImage process(String tool, BufferedImage image) {
        switch (tool) {
            case "colorpop":
            case "Colorize":
            case "Restore_Colors":
                return saturate(image);
            case "cartoonize":
            case "generate":
                return posterize(image);
            default:
                return new ConvolveOp(new Kernel(3, 3, new float[]{0, -1, 0, -1, 5, -1, 0, -1, 0}),
                        ConvolveOp.EDGE_NO_OP, null).filter(image, null);
        }
    }

    private static BufferedImage saturate(BufferedImage image) {
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        float[] hsb = new float[3];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                Color.RGBtoHSB((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, hsb);
                out.setRGB(x, y, Color.HSBtoRGB(hsb[0], Math.min(1f, hsb[1] * 1.5f), hsb[2]));
            }
        }
        return out;
    }

    private static BufferedImage posterize(BufferedImage image) {
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int r = ((rgb >> 16) & 0xff) / 64 * 85, g = ((rgb >> 8) & 0xff) / 64 * 85, b = (rgb & 0xff) / 64 * 85;
                out.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        return out;
    }

    private static BufferedImage rgb(BufferedImage image) {
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        out.getGraphics().drawImage(image, 0, 0, null);
        return out;
    }

    /** The content of the first part of a multipart/form-data body that carries a file name. */
    private static byte[] filePart(byte[] body, String contentType) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, boundary, headersStart);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                byte[] content = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                return content;
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
