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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the app's API server: answers from stubs/data.json and what was posted; serves /files/. */
public class ApiServer {

    /** While set, every method is answered with code 1. */
    public volatile boolean failing;
    public final JsonArray feedbacks = new JsonArray();
    /** Counted by "platform address". */
    public final Map<String, Integer> shares = new ConcurrentHashMap<>();
    public final List<String> users = new CopyOnWriteArrayList<>();

    private static final Gson GSON = new Gson();
    private final JsonObject data;
    private final Map<String, JsonObject> videos = new HashMap<>();
    private final Map<String, JsonObject> channels = new HashMap<>();
    private final HttpServer server;

    public ApiServer(int port) throws IOException {
        try (FileReader reader = new FileReader("stubs/data.json", StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        for (JsonElement channel : data.getAsJsonArray("channels")) {
            channels.put(channel.getAsJsonObject().get("cid").getAsString(), channel.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("videos")) {
            JsonObject video = e.getAsJsonObject();
            String id = video.get("itemId").getAsString();
            video.addProperty("html", "http://127.0.0.1:" + port() + "/files/" + id + ".mp4");
            video.addProperty("shareUrl", "https://www.videoapp.example/video/" + id + ".html");
            video.add("channel", channels.get(video.get("cid").getAsString()));
            videos.put(id, video);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("port " + new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).port());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if (path.startsWith("/files/")) {
            JsonObject video = videos.get(path.replaceAll("\\D+(\\d+).*", "$1"));
            body = new byte[video == null ? 0 : 100_000 + video.get("seconds").getAsInt()];
            exchange.sendResponseHeaders(video == null ? 404 : 200, video == null ? -1 : body.length);
        } else {
            JsonObject form = new JsonObject();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.addProperty(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            String method = form.get("method").getAsString();
            JsonElement answer = failing ? null : answer(method, GSON.fromJson(form.get("bizParams").getAsString(), JsonObject.class));
            JsonObject reply = new JsonObject();
            reply.addProperty("code", answer == null ? 1 : 0);
            reply.addProperty("msg", answer == null ? "failed" : "");
            reply.add("data", answer);
            body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement answer(String method, JsonObject biz) {
        JsonArray list = new JsonArray();
        switch (method) {
            case "vk.app.categoryList":
                return data.get("channels");
            case "vk.app.ranking":
                for (JsonElement id : data.getAsJsonObject("ranking").getAsJsonArray(biz.get("type").getAsString())) {
                    list.add(videos.get(id.getAsString()));
                }
                return page(list, biz.get("page").getAsInt(), 3);
            case "vk.app.home.recommender":
                for (JsonElement channel : page(data.getAsJsonArray("channels"), biz.get("page").getAsInt(), biz.get("pageSize").getAsInt())) {
                    JsonObject group = new JsonObject();
                    group.add("channel", channel);
                    group.add("videos", page(videos(channel.getAsJsonObject().get("cid").getAsString(), ""), 1, biz.get("videoSize").getAsInt()));
                    list.add(group);
                }
                return list;
            case "vk.app.channelVideoList":
                return page(videos(biz.get("channelId").getAsString(), ""), biz.get("page").getAsInt(), 2);
            case "vk.app.search":
                return videos(null, biz.get("keyword").getAsString());
            case "vk.app.feedback":
                JsonObject question = new JsonObject();
                question.add("content", biz.get("content"));
                feedbacks.add(question);
                return feedbacks;
            case "vk.app.feedbackList":
                return feedbacks;
            case "vk.app.shareReport":
                return GSON.toJsonTree(shares.merge(biz.get("shareName").getAsString() + " " + biz.get("shareUrl").getAsString(), 1, Integer::sum));
            case "vk.app.channelVideos":
                JsonObject answer = new JsonObject();
                answer.add("channel", channels.get(biz.get("channelId").getAsString()));
                if ("1".equals(biz.get("optType").getAsString())) {
                    answer.getAsJsonObject("channel").addProperty("subscribe", 0);
                }
                answer.add("videos", videos(biz.get("channelId").getAsString(), ""));
                return answer;
            case "vk.app.userInfo":
                users.add(biz.get("userInfo").getAsString());
                return GSON.toJsonTree(users.size());
            default:
                return null;
        }
    }

    /** A channel's videos (null: all) whose titles hold the words. */
    private JsonArray videos(String cid, String words) {
        JsonArray found = new JsonArray();
        for (JsonElement video : data.getAsJsonArray("videos")) {
            JsonObject v = video.getAsJsonObject();
            if ((cid == null || v.get("cid").getAsString().equals(cid)) && v.get("title").getAsString().contains(words)) {
                found.add(video);
            }
        }
        return found;
    }

    private static JsonArray page(JsonArray items, int page, int size) {
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(items.size(), page * size); i++) {
            slice.add(items.get(i));
        }
        return slice;
    }
}
