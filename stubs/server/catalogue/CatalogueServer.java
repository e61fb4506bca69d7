// Stand-in for the app's catalogue server, which can't be had here: a small working replacement on
// the JDK's HTTP server, with in-memory state seeded from stubs/server/seed.json. It answers every
// endpoint the app calls, on any host, and serves the item files and images its data names.
package catalogue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Each instance holds one run's catalogue state, all in memory; the statics keep the running
 * HttpServer and the instance it serves, so every start builds fresh state from the seed and drops
 * whatever earlier requests changed.
 */
public class CatalogueServer {
    private static final Gson GSON = new Gson();
    private static HttpServer server;
    /**
     * Stays null until the first start, so corruptedReports needs a start first; stop leaves it
     * set.
     */
    private static CatalogueServer current;

    /**
     * Kept whole because type names, categories, coin packages, rewards and the spin interval are
     * read from it on each request.
     */
    final JsonObject seed;
    /**
     * Seed items first, then the generated ones; entries are changed in place (download counts),
     * and replies carry deep copies.
     */
    final List<JsonObject> items = new ArrayList<>();
    /**
     * Keyed by user_id; login adds users, and coin and name changes are written into these
     * objects.
     */
    final Map<String, JsonObject> users = new HashMap<>();
    final List<JsonObject> itemComments = new ArrayList<>();
    final List<JsonObject> news = new ArrayList<>();
    final List<JsonObject> newsComments = new ArrayList<>();
    final List<JsonObject> winners = new ArrayList<>();
    /**
     * User id to the ids of the items that user bought.
     */
    final Map<String, List<String>> unlocked = new HashMap<>();
    /**
     * User id to the time of that user's last spin in epoch milliseconds; no entry means a spin is
     * due.
     */
    final Map<String, Long> lastSpin = new HashMap<>();
    final List<String> corruptedReports = new ArrayList<>();
    /**
     * Unseeded, so the reward a spin gives changes from run to run.
     */
    final Random random = new Random();
    int dataVersion;

    /**
     * Every array key read here, plus data_version and generated_seeds, must be in the seed; a
     * missing one reads as null and the next call on it throws.
     */
    CatalogueServer(String seedJson) {
        seed = GSON.fromJson(seedJson, JsonObject.class);
        seed.getAsJsonArray("items").forEach(e -> items.add(e.getAsJsonObject()));
        seed.getAsJsonArray("users").forEach(e -> users.put(str(e.getAsJsonObject(), "user_id"), e.getAsJsonObject()));
        seed.getAsJsonArray("item_comments").forEach(e -> itemComments.add(e.getAsJsonObject()));
        seed.getAsJsonArray("news").forEach(e -> news.add(e.getAsJsonObject()));
        seed.getAsJsonArray("news_comments").forEach(e -> newsComments.add(e.getAsJsonObject()));
        seed.getAsJsonArray("winners").forEach(e -> winners.add(e.getAsJsonObject()));
        dataVersion = seed.get("data_version").getAsInt();
        // plain seeds enough to fill more than one page of a list
        for (int n = 1; n <= seed.get("generated_seeds").getAsInt(); n++) {
            JsonObject item = new JsonObject();
            item.addProperty("item_id", String.valueOf(100 + n));
            item.addProperty("item_name", "Seed World " + n);
            item.addProperty("type_id", "6");
            item.addProperty("category_id", n % 2 == 0 ? "11" : "1");
            item.addProperty("author_name", "Seed Bot");
            item.addProperty("version", "1.0");
            item.addProperty("download_count", String.valueOf(n));
            item.addProperty("price", 0);
            item.addProperty("create_time", String.format(Locale.US, "2026-03-%02d 12:00:00", n));
            items.add(item);
        }
    }

    /** Starts the server on 127.0.0.1 at the port (0 picks a free one) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        // Stopping first frees the port and the old server before a new one binds; the seed is
        // read again from catalogue.seed or the default path, relative to the working directory.
        stop();
        CatalogueServer state = current = new CatalogueServer(new String(Files.readAllBytes(Paths.get(
                System.getProperty("catalogue.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8));
        // A backlog of 0 lets the system pick its default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One context at / receives every path; with no executor set, the JDK handles requests one
        // at a time on the thread that start creates.
        server.createContext("/", state::handle);
        server.start();
        // With port 0 this is the port the system picked.
        return server.getAddress().getPort();
    }

    /** The ids of the items the app reported as corrupted. */
    public static synchronized List<String> corruptedReports() {
        // The live list, so reports made after this call show up in it too.
        return current.corruptedReports;
    }

    public static synchronized void stop() {
        if (server != null) {
            // A delay of 0 closes at once, without waiting for exchanges still running.
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        // The first argument, if any, is the port; otherwise 8089.
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Catalogue server on http://127.0.0.1:" + port);
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            // URLs put in replies start from the Host the client used, so they lead back to this
            // server whatever address reached it.
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = new HashMap<>();
            // Query first, body second: a key in both takes the body's value, since the later put
            // wins.
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(exchange), StandardCharsets.UTF_8), params);
            if (path.startsWith("/files/")) {
                // Seven characters drop "/files/"; a name that no item makes gives 404 with an
                // empty body.
                byte[] file = itemFile(path.substring(7));
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            if (path.startsWith("/images/")) {
                // Every image name is answered, with ".png" removed wherever it occurs, so these
                // requests never give 404.
                send(exchange, 200, image(path.substring(8).replace(".png", "")), "image/png");
                return;
            }
            String[] parts = path.split("/");
            // Only the last two segments count, lowercased, so any prefix works:
            // /api/General/Get_Data_Version gives general/get_data_version; a path with under two
            // parts gives "", which nothing matches.
            String endpoint = parts.length < 2 ? "" : (parts[parts.length - 2] + "/" + parts[parts.length - 1]).toLowerCase(Locale.US);
            Object reply;
            // answer reads and changes the shared lists and maps, so each call runs whole under
            // this instance's lock.
            synchronized (this) {
                reply = answer(endpoint, params, base);
            }
            // null from answer means an unknown endpoint.
            if (reply == null) {
                send(exchange, 404, "Not found".getBytes(StandardCharsets.UTF_8), "text/plain");
            } else {
                // Strings go out as they are, as HTML (the data version, a news page); anything
                // else is sent as JSON.
                send(exchange, 200, (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8),
                        reply instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    Object answer(String endpoint, Map<String, String> p, String base) {
        // Calls without user_id act for user "", which matches no user unless the seed or a login
        // made one.
        String userId = p.getOrDefault("user_id", "");
        switch (endpoint) {
            case "general/get_data_version":
                return String.valueOf(dataVersion);
            case "general/get_all_item_type":
                return pairs(seed.getAsJsonObject("types"), "type_id", "type_name");
            case "general/get_all_categories":
                return pairs(seed.getAsJsonObject("categories"), "category_id", "category_name");
            case "general/get_all_item":
                // Limit 0 means all, and a null order keeps the list's order: seed items, then
                // generated ones.
                return itemList(i -> true, null, 0, base);
            case "mainhome/get_all_items_by_category":
                return itemList(i -> str(i, "category_id").equals(p.get("category_id")), null, 0, base);
            case "general/get_item_by_type_v3":
                return itemList(i -> str(i, "type_id").equals(p.get("type_id")), null, intParam(p, "limit_amount"), base);
            case "mainhome/get_hot_item_v3":
                // The type arrives as item_type here, not type_id; most downloaded first, capped
                // at limit_count.
                return itemList(i -> str(i, "type_id").equals(p.get("item_type")), byDownloads(), intParam(p, "limit_count"), base);
            case "mainhome/get_hot_items_home": {
                JsonArray hot = new JsonArray();
                for (String type : seed.getAsJsonObject("types").keySet()) {
                    // Up to ten per type, type after type, in one flat array.
                    itemList(i -> str(i, "type_id").equals(type), byDownloads(), 10, base).forEach(hot::add);
                }
                return hot;
            }
            case "mainhome/search_items_v3": {
                String keyword = p.getOrDefault("search_keyword", "").toLowerCase(Locale.US).trim();
                // An empty keyword matches nothing; otherwise name, author and description are
                // searched together, so "seed" finds every generated item through its name and
                // author.
                return itemList(i -> !keyword.isEmpty() && (str(i, "item_name") + " " + str(i, "author_name") + " "
                        + str(i, "description")).toLowerCase(Locale.US).contains(keyword), null, intParam(p, "limit_amount"), base);
            }
            case "detail/get_related_items": {
                JsonObject item = item(p.get("item_id"));
                // An unknown id gives an empty list rather than a 404.
                if (item == null) return new JsonArray();
                // false sorts before true, so items in the same category lead, each group by
                // downloads, most first; the item itself is left out by identity, which works
                // because item returns the stored object.
                Comparator<JsonObject> sameCategoryFirst = Comparator.comparing(i -> !str(i, "category_id").equals(str(item, "category_id")));
                return itemList(i -> i != item && str(i, "type_id").equals(str(item, "type_id")),
                        sameCategoryFirst.thenComparing(byDownloads()), intParam(p, "limit_amount"), base);
            }
            case "detail/get_all_item_comment":
                // Item comments come oldest first, news comments newest first.
                return comments(itemComments, "item_id", p.get("item_id"), false, intParam(p, "limit_amount"));
            case "detail/create_item_comment":
                return addComment(itemComments, "item_id", p.get("item_id"), userId, p.get("message"));
            case "detail/download_item": {
                JsonObject item = item(p.get("item_id"));
                if (item == null) return status(404, "No such item");
                // The count is kept as a string: "5" becomes "6".
                item.addProperty("download_count", String.valueOf(Long.parseLong(str(item, "download_count")) + 1));
                return status(200, "Download counted");
            }
            case "detail/report_corrupted_item":
                // Stored as sent, repeats included, for corruptedReports to read.
                corruptedReports.add(p.get("item_id"));
                return status(200, "Report received");
            case "detail/get_unlocked_items":
                // An unknown user gets an empty list; the default list is not stored.
                return itemList(i -> unlocked.getOrDefault(userId, new ArrayList<>()).contains(str(i, "item_id")), null, 0, base);
            case "detail/buy_item": {
                JsonObject user = users.get(userId);
                JsonObject item = item(p.get("item_id"));
                if (user == null || item == null) return status(404, "Unknown user or item");
                List<String> mine = unlocked.computeIfAbsent(userId, k -> new ArrayList<>());
                // Checked before the price, so buying again costs nothing.
                if (mine.contains(p.get("item_id"))) return status(200, "Already unlocked");
                int price = item.get("price").getAsInt();
                // Coins are taken only after this check: with 30 coins and a price of 50 the reply
                // is 216 and the balance stays 30.
                if (user.get("user_coin").getAsInt() < price) return status(216, "Not enough coins");
                user.addProperty("user_coin", user.get("user_coin").getAsInt() - price);
                mine.add(p.get("item_id"));
                return status(200, "Item unlocked");
            }
            case "login/do_login": {
                // A new user starts with 0 coins and no premium; a known one keeps both.
                JsonObject user = users.computeIfAbsent(userId, k -> {
                    JsonObject created = new JsonObject();
                    created.addProperty("user_id", k);
                    created.addProperty("user_coin", 0);
                    created.addProperty("premium", 0);
                    return created;
                });
                // Overwritten on every login; an absent value is stored as JSON null, which str
                // reads as "".
                user.addProperty("user_name", p.get("user_name"));
                user.addProperty("user_avatar", p.get("user_avatar"));
                user.addProperty("order_id", p.get("order_id"));
                // 204 sits only in the body; the HTTP status is 200.
                return status(204, "Login Success");
            }
            case "login/get_user_info": {
                JsonArray info = new JsonArray();
                // An unknown user gets an empty array, not an error.
                if (users.containsKey(userId)) info.add(userView(users.get(userId)));
                return info;
            }
            case "login/get_premium_status": {
                JsonObject premium = new JsonObject();
                premium.addProperty("premium", users.containsKey(userId) ? users.get(userId).get("premium").getAsInt() : 0);
                JsonArray reply = new JsonArray();
                reply.add(premium);
                return reply;
            }
            case "general/get_coin":
                // A missing or malformed coin value credits 0.
                return credit(userId, intParam(p, "coin"), "Coins added");
            case "general/buy_coin_package": {
                // product_id picks a coin amount from the seed's coin_packages; an unknown one
                // gives 404 in the body.
                JsonElement coins = seed.getAsJsonObject("coin_packages").get(p.getOrDefault("product_id", ""));
                return coins == null ? status(404, "No such package") : credit(userId, coins.getAsInt(), "Coin package added");
            }
            case "spin/get_reward_list":
                // Newest first, because each recorded winner is put at the front.
                return GSON.toJsonTree(winners);
            case "spin/check_spin_status":
                // notDue is only reached once spinDue is false, which needs an entry in lastSpin.
                return spinDue(userId) ? status(200, "You have a free spin!") : notDue(userId);
            case "spin/check_next_spin_turn":
                return spinDue(userId) ? status(200, "Spin now!") : notDue(userId);
            case "spin/do_spin": {
                if (!users.containsKey(userId)) return status(404, "Unknown user");
                if (!spinDue(userId)) return notDue(userId);
                JsonArray rewards = seed.getAsJsonArray("rewards");
                JsonObject reward = rewards.get(random.nextInt(rewards.size())).getAsJsonObject();
                // The spin time is set before the coins are added; credit's own reply is dropped.
                lastSpin.put(userId, System.currentTimeMillis());
                credit(userId, reward.get("coin").getAsInt(), "");
                JsonArray reply = status(200, "You won " + str(reward, "meaning") + "!");
                // The reply's result becomes the reward's index in place of "1".
                reply.get(0).getAsJsonObject().addProperty("result", str(reward, "index"));
                reply.get(0).getAsJsonObject().addProperty("resource_meaning", str(reward, "meaning"));
                return reply;
            }
            case "spin/send_reward_info": {
                JsonObject winner = new JsonObject();
                winner.addProperty("user_name", p.get("user_name"));
                winner.addProperty("nation_name", p.get("nation_name"));
                winner.addProperty("resource_meaning", p.get("resource_meaning"));
                // Put at the front, so the reward list shows it first.
                winners.add(0, winner);
                return status(200, "Reward recorded");
            }
            case "mainhome/gethomenewestnew":
                // Five newest here; get_all_newest_news passes 0 for all.
                return newest(5, base);
            case "general/get_all_newest_news":
                return newest(0, base);
            case "mainhome/get_home_newest_new": {
                JsonArray reply = status(200, "News amount");
                // result carries the number of news items as a string instead of "1".
                reply.get(0).getAsJsonObject().addProperty("result", String.valueOf(news.size()));
                return reply;
            }
            case "mainhome/get_html_content":
                // Sent as a raw HTML string; an unknown id gives "", which send answers with 200
                // and no body.
                return news.stream().filter(n -> str(n, "news_content_id").equals(p.get("news_content_id")))
                        .map(n -> str(n, "html")).findFirst().orElse("");
            case "news/get_news_comment":
                return comments(newsComments, "news_id", p.get("news_id"), true, intParam(p, "limit_amount"));
            case "news/create_news_comment":
                return addComment(newsComments, "news_id", p.get("news_id"), userId, p.get("comment_message"));
            default:
                return null;
        }
    }

    /**
     * Filter, optional sort (null keeps list order), limit, then a deep copy of each item gets its
     * URLs, so the stored items never gain these fields.
     */
    JsonArray itemList(Predicate<JsonObject> filter, Comparator<JsonObject> order, int limit, String base) {
        List<JsonObject> found = items.stream().filter(filter).collect(Collectors.toList());
        if (order != null) found.sort(order);
        JsonArray out = new JsonArray();
        for (JsonObject item : limited(found, limit)) {
            JsonObject view = item.deepCopy();
            String id = str(item, "item_id");
            // For item 101 this gives base/images/item101.png and shots shot101a.png and
            // shot101b.png, all answered by the /images/ route.
            view.addProperty("thumb_url", base + "/images/item" + id + ".png");
            view.addProperty("file_url", base + "/files/" + fileName(item));
            view.addProperty("video_code", "");
            JsonArray shots = new JsonArray();
            shots.add(base + "/images/shot" + id + "a.png");
            shots.add(base + "/images/shot" + id + "b.png");
            view.add("screenshots", shots);
            out.add(view);
        }
        return out;
    }

    /** The first limit entries; a limit of 0 means all, as the app asks for them. */
    static List<JsonObject> limited(List<JsonObject> found, int limit) {
        // A negative limit also means all; 3 of 10 gives the first 3, 20 of 10 gives all 10. The
        // result is a view of found.
        return found.subList(0, limit > 0 ? Math.min(limit, found.size()) : found.size());
    }

    static Comparator<JsonObject> byDownloads() {
        // download_count is parsed on every comparison; a non-number throws and handle turns it
        // into a 500.
        return Comparator.comparing((JsonObject i) -> Long.parseLong(str(i, "download_count"))).reversed();
    }

    JsonObject item(String id) {
        // The first item with that id, or null; a null id matches none.
        return items.stream().filter(i -> str(i, "item_id").equals(id)).findFirst().orElse(null);
    }

    String fileName(JsonObject item) {
        // Lowercase, then each run of other characters becomes one underscore: "Seed World 3" of
        // type 6 gives seed_world_3.zip.
        String slug = str(item, "item_name").toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "_");
        switch (str(item, "type_id")) {
            case "1": return slug + ".addon";
            case "4": return slug + ".png";
            default: return slug + ".zip";
        }
    }

    /** The file an item names, made on request: a pack, world or mod archive, a script or a skin. */
    byte[] itemFile(String name) throws IOException {
        for (JsonObject item : items) {
            String file = fileName(item);
            String stem = file.substring(0, file.lastIndexOf('.'));
            String type = str(item, "type_id");
            if (name.equals(stem + ".js") && type.equals("2")) {
                return ("// " + str(item, "item_name") + "\nfunction useItem(x, y, z, itemId, blockId) {\n    clientMessage(\"" + str(item, "item_name") + "\");\n}\n").getBytes(StandardCharsets.UTF_8);
            }
            if (!name.equals(file)) continue;
            Map<String, byte[]> entries = new HashMap<>();
            // a corrupt item's archive holds packs whose manifests name no module type
            switch (item.has("corrupt") ? "corrupt" : type) {
                case "corrupt":
                    entries.put(stem + "/manifest.json", "{\"header\":{}}".getBytes(StandardCharsets.UTF_8));
                    entries.put(stem + "_extra/manifest.json", "{\"header\":{}}".getBytes(StandardCharsets.UTF_8));
                    break;
                case "1":
                    entries.put(stem + "_behavior/manifest.json", manifest(item, "data"));
                    entries.put(stem + "_resources/manifest.json", manifest(item, "resources"));
                    break;
                case "2":
                    entries.put(stem + "/manifest.json", manifest(item, "resources"));
                    entries.put(stem + "/textures/items/" + stem + ".png", image(stem));
                    break;
                case "3":
                case "6":
                    entries.put(stem + "/levelname.txt", str(item, "item_name").getBytes(StandardCharsets.UTF_8));
                    entries.put(stem + "/level.dat", new byte[]{8, 0, 0, 0});
                    break;
                case "4":
                    // Type 4 is sent as a bare PNG, not an archive.
                    return image(stem);
                case "5":
                    entries.put(stem + "/manifest.json", manifest(item, "resources"));
                    entries.put(stem + "/pack_manifest.json", ("{\"header\":{\"name\":\"" + str(item, "item_name") + "\",\"pack_id\":\""
                            + java.util.UUID.nameUUIDFromBytes(stem.getBytes(StandardCharsets.UTF_8)) + "\",\"packs_version\":\"1.0.0\",\"modules\":[{\"type\":\"resources\"}]}}").getBytes(StandardCharsets.UTF_8));
                    entries.put(stem + "/pack_icon.png", image(stem));
                    break;
            }
            // A type with no case above reaches this point with no entries and gives an empty
            // archive rather than null.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                // The entries come in HashMap order, not the order they were put in.
                for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                    zip.putNextEntry(new ZipEntry(entry.getKey()));
                    zip.write(entry.getValue());
                    zip.closeEntry();
                }
            }
            // Read only after the try closes the stream, which writes the archive's closing
            // directory.
            return bytes.toByteArray();
        }
        // No item makes that name, so handle answers 404.
        return null;
    }

    static byte[] manifest(JsonObject item, String moduleType) {
        // Name-based UUIDs from item id and module type, so each manifest has the same ids on
        // every request and run; the "m" suffix keeps the module's id apart from the header's.
        String uuid = java.util.UUID.nameUUIDFromBytes((str(item, "item_id") + moduleType).getBytes(StandardCharsets.UTF_8)).toString();
        String module = java.util.UUID.nameUUIDFromBytes((str(item, "item_id") + moduleType + "m").getBytes(StandardCharsets.UTF_8)).toString();
        return ("{\"format_version\":1,\"header\":{\"name\":\"" + str(item, "item_name") + "\",\"description\":\"" + str(item, "description")
                + "\",\"uuid\":\"" + uuid + "\",\"version\":[1,0,0]},\"modules\":[{\"type\":\"" + moduleType + "\",\"uuid\":\""
                + module + "\",\"version\":[1,0,0]}]}").getBytes(StandardCharsets.UTF_8);
    }

    /** A small solid image whose colour follows its name. */
    static byte[] image(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        // Hue is the low 8 bits of the name's hash over 255: a low byte of 0 gives hue 0, 255
        // gives 1, with fixed saturation and brightness, so a name always gets the same colour.
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 32; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    JsonArray comments(List<JsonObject> all, String key, String id, boolean newestFirst, int limit) {
        // Matched by this list's key, item_id or news_id.
        List<JsonObject> found = all.stream().filter(c -> str(c, key).equals(id)).collect(Collectors.toList());
        // Sorting these strings puts them in time order when they share addComment's format, whose
        // fields run from year down to second at fixed widths.
        found.sort(Comparator.comparing(c -> str(c, "create_time")));
        if (newestFirst) java.util.Collections.reverse(found);
        JsonArray out = new JsonArray();
        for (JsonObject comment : limited(found, limit)) {
            JsonObject view = comment.deepCopy();
            // The author's name and avatar are joined in now, so a later login changes them in
            // every reply; an unknown author gets "".
            JsonObject user = users.get(str(comment, "user_id"));
            view.addProperty("user_name", user == null ? "" : str(user, "user_name"));
            view.addProperty("user_avatar", user == null ? "" : str(user, "user_avatar"));
            out.add(view);
        }
        return out;
    }

    JsonArray addComment(List<JsonObject> all, String key, String id, String userId, String message) {
        // The user is checked before the message, so an unknown user gets 404 even with an empty
        // message.
        if (!users.containsKey(userId)) return status(404, "Unknown user");
        if (message == null || message.trim().isEmpty()) return status(400, "Empty comment");
        JsonObject comment = new JsonObject();
        comment.addProperty(key, id);
        comment.addProperty("user_id", userId);
        comment.addProperty("message", message);
        // The JVM's default time zone, in the format the comment sort relies on.
        comment.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        all.add(comment);
        return status(200, "Comment sent");
    }

    JsonArray newest(int limit, String base) {
        List<JsonObject> found = new ArrayList<>(news);
        // Newest first by comparing news_create_at as strings.
        found.sort(Comparator.comparing((JsonObject n) -> str(n, "news_create_at")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject item : limited(found, limit)) {
            JsonObject view = item.deepCopy();
            // The page body is left out of lists; get_html_content serves it.
            view.remove("html");
            view.addProperty("news_thumb_url", base + "/images/news" + str(item, "news_id") + ".png");
            out.add(view);
        }
        return out;
    }

    boolean spinDue(String userId) {
        Long last = lastSpin.get(userId);
        // An interval of 86400 seconds means 86,400,000 ms must pass since the last spin.
        return last == null || System.currentTimeMillis() - last >= seed.get("spin_interval_seconds").getAsLong() * 1000;
    }

    JsonArray notDue(String userId) {
        long left = seed.get("spin_interval_seconds").getAsLong() * 1000 - (System.currentTimeMillis() - lastSpin.get(userId));
        // Hours are rounded down, then one is added: 23 h left gives "24 hours", and exactly 1 h
        // left gives 2.
        return status(202, "Your next spin is in " + (left / 3600000 + 1) + " hours");
    }

    /**
     * Adds coins to a known user; do_spin passes "" as the meaning and drops the reply.
     */
    JsonArray credit(String userId, int coins, String meaning) {
        JsonObject user = users.get(userId);
        if (user == null) return status(404, "Unknown user");
        user.addProperty("user_coin", user.get("user_coin").getAsInt() + coins);
        return status(200, meaning);
    }

    /**
     * Only id, name, avatar and coins, the coins as a string; premium and order_id stay out.
     */
    static JsonObject userView(JsonObject user) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"user_id", "user_name", "user_avatar"}) view.addProperty(key, str(user, key));
        view.addProperty("user_coin", String.valueOf(user.get("user_coin").getAsInt()));
        return view;
    }

    /**
     * Each key becomes an id and its value a name, which must be a JSON primitive for getAsString.
     */
    static JsonArray pairs(JsonObject map, String idKey, String nameKey) {
        JsonArray out = new JsonArray();
        for (String id : map.keySet()) {
            JsonObject pair = new JsonObject();
            pair.addProperty(idKey, id);
            pair.addProperty(nameKey, map.get(id).getAsString());
            out.add(pair);
        }
        return out;
    }

    /**
     * Every status reply is a one-element array with the code as a string and result "1", which
     * some endpoints overwrite.
     */
    static JsonArray status(int code, String meaning) {
        JsonObject status = new JsonObject();
        status.addProperty("response_code", String.valueOf(code));
        status.addProperty("meaning", meaning);
        status.addProperty("result", "1");
        JsonArray reply = new JsonArray();
        reply.add(status);
        return reply;
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // Missing or JSON null reads as "", and numbers come back as their text, so ids and counts
        // compare as strings.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * Missing or unparseable gives 0, which limited reads as no limit.
     */
    static int intParam(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(p.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            // A pair with no '=' or with an empty key is dropped; a later value for the same key
            // overwrites.
            int eq = pair.indexOf('=');
            // URLDecoder also turns '+' into a space.
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end, which stops the loop; every request's body is read, GET
        // included.
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        return bytes.toByteArray();
    }

    static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // -1 tells the HttpServer there is no body; 0 would mean a chunked body of any length.
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        // Closing the body stream ends the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
