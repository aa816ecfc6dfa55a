// Stand-in for the news portal that NewsActivity reads (no real portal is reachable here).
// Serves GET /haberler on 127.0.0.1 only: a list page built from news.tsv beside this file
// (title, date, slug per line), each article linked to /haberdetay/<slug> with its date and a
// "Devamını Oku" link, as a portal's list page has.
// Run from the repository root: java stubs/NewsPortal.java [port]   (default 8080)

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class NewsPortal {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of("stubs", "news.tsv");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/haberler", exchange -> {
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Haberler</title></head><body><h1>Haberler</h1>\n");
            for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
                String[] field = line.split("\t");
                if (field.length < 3) continue;
                String link = "/haberdetay/" + field[2];
                html.append("<article><h2><a href=\"").append(link).append("\">").append(escape(field[0]))
                    .append("</a></h2><time>").append(escape(field[1])).append("</time> <a href=\"")
                    .append(link).append("\">Devamını Oku</a></article>\n");
            }
            byte[] body = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("News portal on http://127.0.0.1:" + port + "/haberler");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
