package elveVel.sa;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the maker's ElveVel server, on this machine (the JDK's own HTTP server). The app reaches it
 * when the system property elveVel.server (e.g. http://localhost:PORT) is set; see Util.tjekSSL.
 * VareTilBeregningV31.aspx receives an own food's photo for calculation and keeps it in the folder as
 * <Bruger>-<VareNr>.jpg; the calculation itself (a person working out the calories) is not rebuilt.
 * Adgang.aspx is the licence check and always refuses: it answers no date.
 */
public class ElveVelServer {

    final HttpServer server;
    final File mappe;

    // port 0: a free port of this machine
    public ElveVelServer(int port, File mappe) throws IOException {
        this.mappe = mappe;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/VareTilBeregningV31.aspx", this::modtagVare);
        server.createContext("/Adgang.aspx", udveksling -> svar(udveksling, 200, ""));
        server.start();
    }

    public String adresse() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // "OK" only to a well-formed post whose photo decodes as a JPEG; the photo is kept
    private void modtagVare(HttpExchange udveksling) throws IOException {
        Map<String, String> felter = new HashMap<>();
        for (String felt : new String(udveksling.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] nv = felt.split("=", 2);
            if (nv.length == 2) felter.put(nv[0], URLDecoder.decode(nv[1], StandardCharsets.UTF_8));
        }
        String bruger = felter.getOrDefault("Bruger", ""), vareNr = felter.getOrDefault("VareNr", "");
        byte[] billede = new byte[0];
        boolean jpeg;
        try {
            billede = java.util.Base64.getDecoder().decode(felter.getOrDefault("Billede", "").replace(' ', '+'));
            jpeg = billede.length > 1 && (billede[0] & 0xff) == 0xff && (billede[1] & 0xff) == 0xd8
                    && ImageIO.read(new ByteArrayInputStream(billede)) != null;
        } catch (IllegalArgumentException | IOException e) {
            jpeg = false;
        }
        if (!jpeg || !"POST".equals(udveksling.getRequestMethod()) || !bruger.matches("\\w+") || !vareNr.matches("\\d+")) {
            svar(udveksling, 400, "Fejl i billede eller felter");
            return;
        }
        Files.write(new File(mappe, bruger + "-" + vareNr + ".jpg").toPath(), billede);
        svar(udveksling, 200, "OK");
    }

    private static void svar(HttpExchange udveksling, int status, String tekst) throws IOException {
        byte[] b = tekst.getBytes(StandardCharsets.UTF_8);
        udveksling.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = udveksling.getResponseBody()) {
            os.write(b);
        }
    }
}
