/*
 * Stand-in for the radio's backend API server and its stations' audio streams, for this machine only
 * (tests and local runs; it never talks to the real service). Its data is radios.json beside this file.
 * Run from the repository root (JDK 17, no libraries):
 *   java stubs/radio-server/radiostub/RadioServer.java [port] [host] [data-file]
 * Defaults: port 8089, host 127.0.0.1, data file stubs/radio-server/radios.json; also settable with
 * -Dradio.server.port / -Dradio.server.host / -Dradio.server.data (command-line args win).
 * In-process (tests): int port = new RadioServer(dataFile).start("127.0.0.1", 0); ... stop().
 * Endpoints: GET /radios, POST /songs/order, GET /streams/{id} (endless WAV sine tone, ICY metadata
 * when asked with "Icy-MetaData: 1"), GET /logos/{id}.png. Anything else: 404 "not found".
 */
package radiostub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import javax.imageio.ImageIO;
import static java.nio.charset.StandardCharsets.UTF_8;

public class RadioServer {
    private static final int SAMPLE_RATE = 22050, META_INTERVAL = 8192, ENDLESS = 0x7FFFFFF0;
    private static final String[] RADIO_KEYS = {"id", "name", "stream_source", "category_id", "stream_icon",
        "favorite", "port", "password", "filename"};
    private static final String[] TRACK_KEYS = {"title", "artist", "album", "year", "comment", "genre", "filename",
        "duration", "DateAdded", "BPM", "Rating", "Language", "Gender", "PlayCount", "DateLastPlayed", "Identifier",
        "StartDate", "EndDate", "TagsList", "CueIn", "CueOut", "RBField1", "RBField2", "RBField3", "RBField4",
        "RBField5", "radioFk"};

    private final Path dataFile;
    private final List<Map<String, Object>> orders = Collections.synchronizedList(new ArrayList<>());
    private List<Map<String, Object>> radios;
    private HttpServer server;
    private ExecutorService executor; // daemon threads, so endless streams never block other requests

    public RadioServer(Path dataFile) { this.dataFile = dataFile; }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("radio.server.port", "8089"));
        String host = args.length > 1 ? args[1] : System.getProperty("radio.server.host", "127.0.0.1");
        String data = args.length > 2 ? args[2] : System.getProperty("radio.server.data", "stubs/radio-server/radios.json");
        int bound = new RadioServer(Path.of(data)).start(host, port);
        System.out.println("radio stand-in listening on http://" + host + ":" + bound + "/");
    }

    /** Loads the data file and starts serving; port 0 picks a free port. Returns the bound port. */
    @SuppressWarnings("unchecked")
    public synchronized int start(String host, int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        Map<String, Object> root = (Map<String, Object>) new Json(Files.readString(dataFile)).value();
        radios = (List<Map<String, Object>>) root.get("radios");
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "radio-stand-in"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) { server.stop(0); executor.shutdownNow(); server = null; }
    }

    /** The song orders received so far, as parsed JSON objects, oldest first. */
    public List<Map<String, Object>> orders() { return new ArrayList<>(orders); } // copied under the list's lock

    private void handle(HttpExchange ex) {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            boolean get = method.equals("GET");
            Map<String, Object> radio;
            if (get && path.equals("/radios")) {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> r : radios) list.add(publicRadio(r, base));
                send(ex, 200, "application/json", Json.write(Map.of("data", list)));
            } else if (method.equals("POST") && path.equals("/songs/order")) {
                order(ex);
            } else if (get && path.startsWith("/streams/") && (radio = find(path.substring(9))) != null) {
                stream(ex, radio);
            } else if (get && path.startsWith("/logos/") && path.endsWith(".png")
                    && (radio = find(path.substring(7, path.length() - 4))) != null) {
                send(ex, 200, "image/png", logo((String) radio.get("logo_color")));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found");
            }
        } catch (IOException | InterruptedException e) { // the client went away, or stop() was called
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> find(String id) {
        for (Map<String, Object> r : radios) if (Json.write(r.get("id")).equals(id)) return r;
        return null;
    }

    private static Map<String, Object> publicRadio(Map<String, Object> r, String base) {
        String id = Json.write(r.get("id"));
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : RADIO_KEYS) m.put(k, r.get(k));
        m.put("stream_source", base + "/streams/" + id); // keeps its place in the key order
        m.put("stream_icon", base + "/logos/" + id + ".png");
        return m;
    }

    @SuppressWarnings("unchecked")
    private void order(HttpExchange ex) throws IOException {
        Object body = null;
        try { body = new Json(new String(ex.getRequestBody().readAllBytes(), UTF_8)).value(); } catch (RuntimeException ignored) { }
        Map<String, Object> o = body instanceof Map ? (Map<String, Object>) body : Map.of();
        Object title = o.get("title"), artist = o.get("artist"), message = o.get("message");
        if (!(title instanceof String) || ((String) title).isBlank()
                || !(artist instanceof String) || ((String) artist).isBlank()) {
            send(ex, 400, "application/json", "{\"code\":400,\"message\":\"title and artist are required\"}");
            return;
        }
        orders.add(o);
        Map<String, Object> track = new LinkedHashMap<>();
        for (String k : TRACK_KEYS) track.put(k, null);
        track.put("title", ((String) title).trim());
        track.put("artist", ((String) artist).trim());
        track.put("comment", message instanceof String ? message : null);
        track.put("DateAdded", System.currentTimeMillis());
        send(ex, 200, "application/json", Json.write(Map.of("data", track)));
    }

    private static void send(HttpExchange ex, int code, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static byte[] logo(String hex) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(hex).getRGB();
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        return ImageIO.write(img, "png", out) ? out.toByteArray() : new byte[0];
    }

    /** Endless 16-bit mono PCM WAV sine tone: ~5 s at once, then paced at real time. */
    private static void stream(HttpExchange ex, Map<String, Object> radio) throws IOException, InterruptedException {
        OutputStream out = ex.getResponseBody();
        ex.getResponseHeaders().set("Content-Type", "audio/wav");
        if ("1".equals(ex.getRequestHeaders().getFirst("Icy-MetaData"))) {
            ex.getResponseHeaders().set("icy-metaint", String.valueOf(META_INTERVAL));
            ex.getResponseHeaders().set("icy-name", (String) radio.get("name"));
            out = new IcyOut(out, icyBlock((String) radio.get("stream_title")));
        }
        ex.sendResponseHeaders(200, 0); // chunked, no Content-Length
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes(UTF_8)).putInt(ENDLESS).put("WAVEfmt ".getBytes(UTF_8)).putInt(16).putShort((short) 1).putShort((short) 1)
            .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
            .put("data".getBytes(UTF_8)).putInt(ENDLESS - 36);
        out.write(h.array());
        double step = 2 * Math.PI * ((Number) radio.get("tone_hz")).doubleValue() / SAMPLE_RATE, phase = 0;
        long samples = 0, start = System.nanoTime();
        byte[] block = new byte[2048];
        while (true) {
            for (int i = 0; i < block.length; i += 2, phase = (phase + step) % (2 * Math.PI)) {
                int v = (int) (Math.sin(phase) * 9000);
                block[i] = (byte) v; // little-endian 16-bit sample
                block[i + 1] = (byte) (v >> 8);
            }
            out.write(block);
            samples += block.length / 2;
            long aheadMs = samples * 1000 / SAMPLE_RATE - 5000 - (System.nanoTime() - start) / 1_000_000;
            if (aheadMs > 0) { // the first 5 s go out at once, the rest at real time
                out.flush();
                Thread.sleep(aheadMs);
            }
        }
    }

    private static byte[] icyBlock(String title) {
        if (title == null) return new byte[1];
        byte[] text = ("StreamTitle='" + title + "';").getBytes(UTF_8);
        int n = Math.min(255, (text.length + 15) / 16);
        byte[] block = Arrays.copyOf(text, n * 16); // zero-padded
        return ByteBuffer.allocate(1 + n * 16).put((byte) n).put(block).array();
    }

    /** Inserts the ICY metadata block after every META_INTERVAL audio bytes (WAV header included). */
    private static final class IcyOut extends OutputStream {
        private final OutputStream out;
        private final byte[] meta;
        private int count;
        IcyOut(OutputStream out, byte[] meta) { this.out = out; this.meta = meta; }
        @Override public void write(int b) throws IOException { write(new byte[] {(byte) b}, 0, 1); }
        @Override public void flush() throws IOException { out.flush(); }

        @Override public void write(byte[] b, int off, int len) throws IOException {
            while (len > 0) {
                int n = Math.min(len, META_INTERVAL - count);
                out.write(b, off, n);
                off += n;
                len -= n;
                count = (count + n) % META_INTERVAL;
                if (count == 0) out.write(meta);
            }
        }
    }

    /** Minimal JSON: recursive-descent parser and writer. Integers parse to Long, other numbers to Double. */
    static final class Json {
        private final String s;
        private int i;
        Json(String s) { this.s = s; }

        Object value() {
            Object v = parse();
            if (ws() && i != s.length()) throw new IllegalArgumentException("trailing data at " + i);
            return v;
        }

        private Object parse() {
            ws();
            if (eat('{')) {
                Map<String, Object> m = new LinkedHashMap<>();
                if (ws() && eat('}')) return m;
                do { expect('"'); String k = string(); expect(':'); m.put(k, parse()); } while (ws() && eat(','));
                expect('}');
                return m;
            }
            if (eat('[')) {
                List<Object> l = new ArrayList<>();
                if (ws() && eat(']')) return l;
                do l.add(parse()); while (ws() && eat(','));
                expect(']');
                return l;
            }
            if (eat('"')) return string();
            for (String lit : new String[] {"true", "false", "null"}) {
                if (s.startsWith(lit, i)) { i += lit.length(); return lit.equals("null") ? null : Boolean.valueOf(lit); }
            }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(st, i);
            if (num.isEmpty()) throw new IllegalArgumentException("unexpected character at " + st);
            return num.matches("-?\\d+") ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
        }

        private String string() {
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                else b.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
            }
            return b.toString();
        }

        private boolean ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; return true; }

        private boolean eat(char c) { if (i < s.length() && s.charAt(i) == c) { i++; return true; } return false; }

        private void expect(char c) { if (!(ws() && eat(c))) throw new IllegalArgumentException("expected " + c + " at " + i); }

        static String write(Object v) { StringBuilder b = new StringBuilder(); write(v, b); return b.toString(); }

        private static void write(Object v, StringBuilder b) {
            if (v instanceof Map || v instanceof List) {
                boolean map = v instanceof Map;
                b.append(map ? '{' : '[');
                String sep = "";
                for (Object o : map ? ((Map<?, ?>) v).entrySet() : (List<?>) v) {
                    b.append(sep);
                    sep = ",";
                    if (map) { write(String.valueOf(((Map.Entry<?, ?>) o).getKey()), b); b.append(':'); }
                    write(map ? ((Map.Entry<?, ?>) o).getValue() : o, b);
                }
                b.append(map ? '}' : ']');
            } else if (v instanceof String) {
                b.append('"');
                for (char c : ((String) v).toCharArray()) {
                    b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : c);
                }
                b.append('"');
            } else {
                b.append(v); // Long, Double, Boolean or null
            }
        }
    }
}
