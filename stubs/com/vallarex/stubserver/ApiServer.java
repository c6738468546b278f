package com.vallarex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's API server (api.videoapp.example, not to be had here). It answers the
 * methods that the app posts to vk_app_api/* from stubs/data.json and from what was posted
 * (feedback, shares, users, subscriptions), as {"code":0,"msg":"","data":…}, and serves the video
 * files that downloads fetch at /files/<itemId>.mp4. Start it alone with
 * mvn -q compile exec:java -Dexec.mainClass=com.vallarex.stubserver.ApiServer [-Dexec.args=PORT]
 */
public class ApiServer {

    /** Methods answered with code 1, as a failing server would. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();
    public final JsonArray feedbacks = new JsonArray();
    /** Shares counted by "platform address". */
    public final Map<String, Integer> shares = new ConcurrentHashMap<>();
    /** The userInfo JSON of each user sent. */
    public final List<String> users = new CopyOnWriteArrayList<>();

    private final JsonObject data;
    private final HttpServer server;

    private ApiServer(int port) throws IOException {
        try (FileReader reader = new FileReader("stubs/data.json", StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("API stub server on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).port());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if (path.startsWith("/files/")) {
            JsonObject video = video(Long.parseLong(path.replaceAll("\\D", "")), base);
            body = new byte[video == null ? 0 : 100_000 + video.get("seconds").getAsInt()];
            Arrays.fill(body, (byte) 'v');
            exchange.sendResponseHeaders(video == null ? 404 : 200, video == null ? -1 : body.length);
        } else {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
            }
            String method = form.get("method");
            JsonElement answer = failing.contains(method) ? null
                    : answer(method, new Gson().fromJson(form.get("bizParams"), JsonObject.class), base);
            JsonObject reply = new JsonObject();
            reply.addProperty("code", answer == null ? 1 : 0);
            reply.addProperty("msg", answer == null ? "failed: " + method : "");
            reply.add("data", answer);
            body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement answer(String method, JsonObject biz, String base) {
        switch (method) {
            case "vk.app.categoryList":
                return data.get("channels");
            case "vk.app.ranking": {
                JsonArray ranked = new JsonArray();
                for (JsonElement id : data.getAsJsonObject("ranking").getAsJsonArray(text(biz, "type"))) {
                    ranked.add(video(id.getAsLong(), base));
                }
                return page(ranked, number(biz, "page"), 3);
            }
            case "vk.app.home.recommender": {
                JsonArray groups = new JsonArray();
                for (JsonElement channel : page(data.getAsJsonArray("channels"), number(biz, "page"), number(biz, "pageSize"))) {
                    JsonObject group = new JsonObject();
                    group.add("channel", channel);
                    group.add("videos", page(videos(channel.getAsJsonObject().get("cid").getAsInt(), null, base), 1, number(biz, "videoSize")));
                    groups.add(group);
                }
                return groups;
            }
            case "vk.app.channelVideoList":
                return page(videos(number(biz, "channelId"), null, base), number(biz, "page"), 2);
            case "vk.app.search":
                return videos(0, text(biz, "keyword"), base);
            case "vk.app.feedback": {
                JsonObject question = new JsonObject();
                question.addProperty("content", text(biz, "content"));
                feedbacks.add(question);
                return feedbacks;
            }
            case "vk.app.feedbackList":
                return feedbacks;
            case "vk.app.shareReport":
                return new Gson().toJsonTree(shares.merge(text(biz, "shareName") + " " + text(biz, "shareUrl"), 1, Integer::sum));
            case "vk.app.channelVideos": {
                JsonObject channel = channel(number(biz, "channelId"));
                if (channel == null) {
                    return null;
                }
                if ("1".equals(text(biz, "optType"))) {
                    channel.addProperty("subscribe", 0);
                }
                JsonObject answer = new JsonObject();
                answer.add("channel", channel);
                answer.add("videos", videos(number(biz, "channelId"), null, base));
                return answer;
            }
            case "vk.app.userInfo":
                users.add(text(biz, "userInfo"));
                return new Gson().toJsonTree(users.size());
            default:
                return null;
        }
    }

    /** The videos of a channel (cid 0: all) whose titles hold the words, with their addresses. */
    private JsonArray videos(int cid, String words, String base) {
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("videos")) {
            JsonObject video = e.getAsJsonObject().deepCopy();
            if ((cid == 0 || video.get("cid").getAsInt() == cid) && (words == null || video.get("title").getAsString().contains(words))) {
                long id = video.get("itemId").getAsLong();
                video.addProperty("html", base + "/files/" + id + ".mp4");
                video.addProperty("shareUrl", "https://www.videoapp.example/video/" + id + ".html");
                video.add("channel", channel(video.get("cid").getAsInt()));
                found.add(video);
            }
        }
        return found;
    }

    private JsonObject video(long itemId, String base) {
        for (JsonElement video : videos(0, null, base)) {
            if (video.getAsJsonObject().get("itemId").getAsLong() == itemId) {
                return video.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject channel(int cid) {
        for (JsonElement channel : data.getAsJsonArray("channels")) {
            if (channel.getAsJsonObject().get("cid").getAsInt() == cid) {
                return channel.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray page(JsonArray items, int page, int size) {
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(items.size(), page * size); i++) {
            slice.add(items.get(i));
        }
        return slice;
    }

    private static String text(JsonObject biz, String key) {
        return biz.has(key) ? biz.get(key).getAsString() : null;
    }

    private static int number(JsonObject biz, String key) {
        return Integer.parseInt(text(biz, key));
    }
}
