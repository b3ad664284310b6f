// Stand-in for the guide's server, which can't be had here: an HTTP server on 127.0.0.1:80 (the
// hosts file points guide.example and api.example at it) that answers the app's JSON calls from
// stubs/server/data.json and serves the section images of stubs/server/sections.
package guideserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import garteLor.DataInAbout;
import garteLor.DataInCities;
import garteLor.DataInPlaces;
import garteLor.DataInPlaces2;
import garteLor.DataInSections;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class GuideServer {
    static final String DIR = "stubs/server/";
    /** getPlacesGPS answers the places within this many kilometres of the point. */
    static final double RADIUS_KM = 25;

    static class Data {
        List<DataInCities> cities;
        List<DataInSections> sections;
        List<DataInPlaces> places;
        DataInAbout about, contact;
        Map<String, List<Integer>> favourites;
    }

    private static HttpServer server;
    private static Data data;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(DIR + "data.json")),
                StandardCharsets.UTF_8), Data.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", GuideServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Paths are /app/[index.php/]home/method/args… and /app/download/sections/file. */
    private static void handle(HttpExchange exchange) throws IOException {
        String[] p = exchange.getRequestURI().getPath().replace("/index.php/", "/").split("/");
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        if (p.length == 5 && p[2].equals("download") && p[3].equals("sections")) {
            Path file = Paths.get(DIR, "sections", p[4]);
            if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                type = "image/png";
            }
        } else if (p.length >= 4 && p[2].equals("home")) {
            Object answer = answer(p[3], Arrays.copyOfRange(p, 4, p.length));
            if (answer != null) {
                body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Object answer(String method, String[] args) {
        switch (method) {
            case "getCities":
                return data.cities;
            case "getSections":
                return data.sections;
            case "getAbout":
                return Collections.singletonList(data.about);
            case "getContact":
                return Collections.singletonList(data.contact);
            case "getPlaces":
                if (args.length != 2) {
                    return null;
                }
                List<DataInPlaces> places = new ArrayList<DataInPlaces>();
                for (DataInPlaces place : data.places) {
                    if (args[0].equals("" + place.cityid) && args[1].equals("" + place.secid)) {
                        places.add(place);
                    }
                }
                return places;
            case "getPlacesGPS":
                return near(args);
            default:
                // home/<userId>: that user's favourite places
                if (args.length != 0) {
                    return null;
                }
                List<DataInPlaces2> favourites = new ArrayList<DataInPlaces2>();
                for (int id : data.favourites.getOrDefault(method, Collections.<Integer>emptyList())) {
                    for (DataInPlaces place : data.places) {
                        if (place.id == id) {
                            favourites.add(joined(place));
                        }
                    }
                }
                return favourites;
        }
    }

    /** The places within RADIUS_KM of lat/long, nearest first; [] when either isn't a number. */
    private static List<DataInPlaces2> near(String[] args) {
        List<DataInPlaces2> near = new ArrayList<DataInPlaces2>();
        final double lat, lon;
        try {
            lat = Double.parseDouble(args[0]);
            lon = Double.parseDouble(args[1]);
        } catch (RuntimeException e) {
            return near;
        }
        for (DataInPlaces place : data.places) {
            if (km(lat, lon, place.lati, place.longi) <= RADIUS_KM) {
                near.add(joined(place));
            }
        }
        near.sort(Comparator.comparingDouble(place -> km(lat, lon, place.lati, place.longi)));
        return near;
    }

    /** Great-circle distance in kilometres. */
    private static double km(double lat, double lon, String lati, String longi) {
        double dLat = Math.toRadians(Double.parseDouble(lati) - lat);
        double dLon = Math.toRadians(Double.parseDouble(longi) - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(Double.parseDouble(lati))) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** A place with its city's and section's names and its section's images. */
    private static DataInPlaces2 joined(DataInPlaces place) {
        String city = null;
        for (DataInCities c : data.cities) {
            if (c.id == place.cityid) {
                city = c.name;
            }
        }
        for (DataInSections s : data.sections) {
            if (s.id == place.secid) {
                return new DataInPlaces2(place.longi, place.lati, place.name, place.text, place.id, city,
                        s.name, s.icon, s.photo);
            }
        }
        return null;
    }
}
