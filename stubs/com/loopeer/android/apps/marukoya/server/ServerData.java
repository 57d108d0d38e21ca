/*
 * Stand-in for the Marukoya REST server's data and rules (part of MarukoyaServer, see there): the
 * seeded catalogue and the accounts, likes, collections, comments, credits, phone codes, invitations,
 * gifts, feedback and uploads, kept in memory for the server's life. Enums go out as their ordinals and
 * booleans as 0/1, as the app's gson reads them.
 */
package com.loopeer.android.apps.marukoya.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.loopeer.android.apps.marukoya.server.MarukoyaServer.Refused;
import com.loopeer.android.apps.marukoya.server.MarukoyaServer.Reply;
import com.loopeer.android.apps.marukoya.server.MarukoyaServer.Request;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class ServerData {

    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .disableHtmlEscaping()
            .create();

    // ordinals of the app's enums
    static final int GENDER_UNKNOWN = 2;
    static final int SIGN_IN_DAILY = 0, BIND_PHONE = 5, SHARE = 6, INVITE = 7, INVITED = 8, REDEEM = 9;

    static final int PUNCH_CREDITS = 5, BIND_PHONE_CREDITS = 30, SHARE_CREDITS = 2, INVITE_CREDITS = 20;

    static class Address {
        String name;
        String address;
        String contact;
    }

    static class Account {
        String id;
        String token;
        String phone;
        String nickname;
        String avatar;
        int sex = GENDER_UNKNOWN;
        int registerWay;
        String unionId;
        String inviteCode;
        String isSignin;
        Address shippingAddress;
        int credits;
        transient LocalDate lastPunch;
        transient boolean enteredInviteCode;
    }

    static class Comment {
        String id;
        String accountId;
        String replyAccountId;
        String replyCommentId;
        String goodsId;
        long createdAt;
        String content;
    }

    static class CreditRecord {
        String id;
        int type;
        int credits;
        String accountId;
        long createdAt;
    }

    private final JsonObject seed;
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<CreditRecord> creditRecords = new ArrayList<>();
    private final List<JsonObject> notices = new ArrayList<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> collections = new HashMap<>();
    private final Map<String, String> phoneCodes = new HashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Ids handed out start above the seed's. */
    private int lastId = 100;

    ServerData(String seedJson) {
        seed = JsonParser.parseString(seedJson).getAsJsonObject();
        for (JsonElement product : seed.getAsJsonArray("products")) {
            products.put(product.getAsJsonObject().get("id").getAsString(), product.getAsJsonObject());
        }
        for (JsonElement notice : seed.getAsJsonArray("notices")) {
            notices.add(notice.getAsJsonObject());
        }
    }

    // ---- accounts

    Account findAccount(String id, String token) {
        for (Account account : accounts) {
            if (account.id.equals(id) && account.token.equals(token)) {
                return account;
            }
        }
        return null;
    }

    Reply login(Request r) {
        String unionId = r.param("union_id");
        if (unionId == null || unionId.isEmpty()) {
            throw new Refused(1, "登录信息不完整");
        }
        int registerWay = r.intParam("register_way", 0);
        for (Account account : accounts) {
            if (account.registerWay == registerWay && account.unionId.equals(unionId)) {
                return Reply.ok(render(account), "登录成功");
            }
        }
        Account account = new Account();
        account.id = nextId();
        account.token = UUID.randomUUID().toString().replace("-", "");
        account.registerWay = registerWay;
        account.unionId = unionId;
        account.nickname = r.param("nickname");
        account.avatar = r.param("avatar");
        account.sex = r.intParam("sex", GENDER_UNKNOWN);
        account.inviteCode = newInviteCode();
        accounts.add(account);
        return Reply.ok(render(account), "登录成功");
    }

    Reply profile(Request r) {
        return Reply.ok(render(r.requireAccount()));
    }

    Reply updateProfile(Request r) {
        Account account = r.requireAccount();
        if (r.param("nickname") != null) {
            if (r.param("nickname").trim().isEmpty()) {
                throw new Refused(1, "昵称不能为空");
            }
            account.nickname = r.param("nickname");
        }
        if (r.param("sex") != null) {
            account.sex = r.intParam("sex", GENDER_UNKNOWN);
        }
        if (r.param("avatar") != null) {
            account.avatar = r.param("avatar");
        }
        return Reply.ok(render(account), "保存成功");
    }

    Reply punch(Request r) {
        Account account = r.requireAccount();
        if (LocalDate.now().equals(account.lastPunch)) {
            throw new Refused(1, "今天已经签到过了，明天再来吧");
        }
        account.lastPunch = LocalDate.now();
        addCredits(account, SIGN_IN_DAILY, PUNCH_CREDITS);
        return Reply.ok(render(account), "签到成功，积分+" + PUNCH_CREDITS);
    }

    Reply sendPhoneCode(Request r) {
        String phone = r.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Refused(1, "请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        phoneCodes.put(phone, code);
        // SMS is a device this machine lacks: the code is printed instead
        System.out.println("[MarukoyaServer] SMS code for " + phone + ": " + code);
        return Reply.ok(null, "验证码已发送");
    }

    Reply bindPhone(Request r) {
        Account account = r.requireAccount();
        String phone = r.param("phone");
        String code = r.param("code");
        if (phone == null || code == null || !code.equals(phoneCodes.get(phone))) {
            throw new Refused(1, "验证码错误");
        }
        phoneCodes.remove(phone);
        boolean firstBinding = account.phone == null;
        account.phone = phone;
        if (firstBinding) {
            addCredits(account, BIND_PHONE, BIND_PHONE_CREDITS);
        }
        return Reply.ok(render(account), firstBinding ? "绑定成功，积分+" + BIND_PHONE_CREDITS : "绑定成功");
    }

    Reply updateAddress(Request r) {
        Account account = r.requireAccount();
        Address address = new Address();
        address.name = r.param("name");
        address.address = r.param("address");
        address.contact = r.param("contact");
        if (isEmpty(address.name) || isEmpty(address.address) || isEmpty(address.contact)) {
            throw new Refused(1, "请填写完整的收货信息");
        }
        account.shippingAddress = address;
        return Reply.ok(render(account), "保存成功");
    }

    Reply creditRecords(Request r) {
        Account account = r.requireAccount();
        List<JsonElement> items = new ArrayList<>();
        for (CreditRecord record : creditRecords) {
            if (record.accountId.equals(account.id)) {
                items.add(0, GSON.toJsonTree(record));
            }
        }
        return Reply.page(items, r);
    }

    Reply enterInviteCode(Request r) {
        Account account = r.requireAccount();
        String code = r.param("invite_code");
        if (account.enteredInviteCode) {
            throw new Refused(1, "你已经填写过邀请码了");
        }
        if (code != null && code.equalsIgnoreCase(account.inviteCode)) {
            throw new Refused(1, "不能填写自己的邀请码");
        }
        for (Account inviter : accounts) {
            if (inviter.inviteCode.equalsIgnoreCase(code)) {
                account.enteredInviteCode = true;
                addCredits(inviter, INVITE, INVITE_CREDITS);
                addCredits(account, INVITED, INVITE_CREDITS);
                return Reply.ok(render(account), "填写成功，积分+" + INVITE_CREDITS);
            }
        }
        throw new Refused(1, "邀请码不存在");
    }

    Reply gifts(Request r) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement gift : seed.getAsJsonArray("gifts")) {
            items.add(gift);
        }
        return Reply.page(items, r);
    }

    Reply redeem(Request r, String giftId) {
        Account account = r.requireAccount();
        JsonObject gift = null;
        for (JsonElement item : seed.getAsJsonArray("gifts")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(giftId)) {
                gift = item.getAsJsonObject();
            }
        }
        if (gift == null) {
            throw new Refused(1, "礼品不存在");
        }
        if (account.shippingAddress == null) {
            throw new Refused(1, "请先填写收货地址");
        }
        int credits = gift.get("credits").getAsInt();
        if (account.credits < credits) {
            throw new Refused(1, "积分不足");
        }
        addCredits(account, REDEEM, -credits);
        return Reply.ok(render(account), "兑换成功，我们会尽快为你发货");
    }

    private JsonObject render(Account account) {
        account.isSignin = LocalDate.now().equals(account.lastPunch) ? "1" : "0";
        return GSON.toJsonTree(account).getAsJsonObject();
    }

    private void addCredits(Account account, int type, int credits) {
        account.credits += credits;
        CreditRecord record = new CreditRecord();
        record.id = nextId();
        record.type = type;
        record.credits = credits;
        record.accountId = account.id;
        record.createdAt = now();
        creditRecords.add(record);
    }

    private String newInviteCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        for (Account account : accounts) {
            if (account.inviteCode.equals(code.toString())) {
                return newInviteCode();
            }
        }
        return code.toString();
    }

    // ---- catalogue

    Reply banners() {
        return Reply.ok(seed.getAsJsonArray("banners"));
    }

    Reply categories() {
        return Reply.ok(seed.getAsJsonArray("categories"));
    }

    Reply hotKeywords() {
        return Reply.ok(seed.getAsJsonArray("hot_keywords"));
    }

    Reply recommendedProducts(Request r) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject product : products.values()) {
            items.add(render(product, r.account));
        }
        return Reply.page(items, r);
    }

    Reply categoryProducts(Request r, String categoryId) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject product : products.values()) {
            if (product.get("category_id").getAsString().equals(categoryId)) {
                items.add(render(product, r.account));
            }
        }
        return Reply.page(items, r);
    }

    Reply searchProducts(Request r) {
        String keyword = r.param("keyword") == null ? "" : r.param("keyword").trim().toLowerCase();
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject product : products.values()) {
            String text = (product.get("tb_title").getAsString() + " " + product.get("labels").getAsString()
                    + " " + product.get("description").getAsString()).toLowerCase();
            if (!keyword.isEmpty() && text.contains(keyword)) {
                items.add(render(product, r.account));
            }
        }
        return Reply.page(items, r);
    }

    Reply product(Request r, String id) {
        return Reply.ok(render(findProduct(id), r.account));
    }

    /** Other products of the product's category first, then the rest; six at most. */
    Reply recommendations(Request r, String id) {
        String categoryId = findProduct(id).get("category_id").getAsString();
        JsonArray items = new JsonArray();
        for (boolean sameCategory : new boolean[]{true, false}) {
            for (JsonObject product : products.values()) {
                boolean same = product.get("category_id").getAsString().equals(categoryId);
                if (same == sameCategory && !product.get("id").getAsString().equals(id) && items.size() < 6) {
                    items.add(render(product, r.account));
                }
            }
        }
        return Reply.ok(items);
    }

    Reply collections(Request r) {
        Account account = r.requireAccount();
        List<JsonElement> items = new ArrayList<>();
        for (String id : collectionOf(account)) {
            items.add(0, render(products.get(id), account));
        }
        return Reply.all(items);
    }

    Reply like(Request r, String id) {
        Account account = r.requireAccount();
        findProduct(id);
        Set<String> likers = likes.computeIfAbsent(id, key -> new HashSet<>());
        boolean liked = !likers.remove(account.id);
        if (liked) {
            likers.add(account.id);
        }
        return Reply.ok(null, liked ? "点赞成功" : "已取消点赞");
    }

    Reply collect(Request r, String id) {
        Account account = r.requireAccount();
        findProduct(id);
        Set<String> collected = collectionOf(account);
        boolean added = !collected.remove(id);
        if (added) {
            collected.add(id);
        }
        return Reply.ok(null, added ? "收藏成功" : "已取消收藏");
    }

    Reply share(Request r, String id) {
        Account account = r.requireAccount();
        JsonObject product = findProduct(id);
        addCredits(account, SHARE, SHARE_CREDITS);
        JsonObject notice = new JsonObject();
        notice.addProperty("id", nextId());
        notice.addProperty("title", "分享成功");
        notice.addProperty("content", "你分享了「" + product.get("tb_title").getAsString() + "」，积分+" + SHARE_CREDITS);
        notice.addProperty("publish_time", now());
        notice.addProperty("account_id", account.id);
        notices.add(notice);
        return Reply.ok(null, "分享成功，积分+" + SHARE_CREDITS);
    }

    private JsonObject findProduct(String id) {
        JsonObject product = products.get(id);
        if (product == null) {
            throw new Refused(1, "商品不存在");
        }
        return product;
    }

    private LinkedHashSet<String> collectionOf(Account account) {
        return collections.computeIfAbsent(account.id, key -> new LinkedHashSet<>());
    }

    /** The product as ProductDetail reads it, with the caller's like/collect flags and the first comments. */
    private JsonObject render(JsonObject product, Account account) {
        String id = product.get("id").getAsString();
        JsonObject json = product.deepCopy();
        Set<String> likers = likes.getOrDefault(id, Collections.emptySet());
        json.addProperty("like_count", product.get("like_count").getAsInt() + likers.size());
        json.addProperty("is_like", account != null && likers.contains(account.id) ? 1 : 0);
        json.addProperty("is_collect", account != null && collectionOf(account).contains(id) ? 1 : 0);
        List<JsonElement> productComments = commentsOf(id);
        json.addProperty("comment_count", productComments.size());
        JsonArray firstComments = new JsonArray();
        for (JsonElement comment : productComments.subList(0, Math.min(3, productComments.size()))) {
            firstComments.add(comment);
        }
        json.add("comments", firstComments);
        JsonArray categories = new JsonArray();
        for (JsonElement category : seed.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("id").equals(product.get("category_id"))) {
                categories.add(category);
            }
        }
        json.add("categories", categories);
        return json;
    }

    // ---- comments and notices

    Reply productComments(Request r, String productId) {
        findProduct(productId);
        return Reply.page(commentsOf(productId), r);
    }

    Reply sendComment(Request r, String productId) {
        Account account = r.requireAccount();
        findProduct(productId);
        String content = r.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Refused(1, "评论内容不能为空");
        }
        Comment comment = new Comment();
        comment.id = nextId();
        comment.accountId = account.id;
        comment.goodsId = productId;
        comment.content = content;
        comment.createdAt = now();
        Comment replied = findComment(r.param("reply_comment_id"));
        if (replied != null) {
            comment.replyCommentId = replied.id;
            comment.replyAccountId = replied.accountId;
        }
        comments.add(comment);
        return Reply.ok(null, "评论成功");
    }

    Reply deleteComment(Request r, String id) {
        Account account = r.requireAccount();
        Comment comment = findComment(id);
        if (comment == null) {
            throw new Refused(1, "评论不存在");
        }
        if (!comment.accountId.equals(account.id)) {
            throw new Refused(1, "只能删除自己的评论");
        }
        comments.remove(comment);
        return Reply.ok(null, "删除成功");
    }

    /** Replies to the caller's comments, newest first. */
    Reply myComments(Request r) {
        Account account = r.requireAccount();
        List<JsonElement> items = new ArrayList<>();
        for (Comment comment : comments) {
            if (account.id.equals(comment.replyAccountId) && !account.id.equals(comment.accountId)) {
                items.add(0, render(comment, true));
            }
        }
        return Reply.page(items, r);
    }

    Reply notices(Request r) {
        List<JsonObject> visible = new ArrayList<>();
        for (JsonObject notice : notices) {
            JsonElement owner = notice.get("account_id");
            if (owner == null || (r.account != null && owner.getAsString().equals(r.account.id))) {
                visible.add(notice);
            }
        }
        visible.sort((a, b) -> Long.compare(b.get("publish_time").getAsLong(), a.get("publish_time").getAsLong()));
        return Reply.page(visible, r);
    }

    private List<JsonElement> commentsOf(String productId) {
        List<JsonElement> items = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.goodsId.equals(productId)) {
                items.add(0, render(comment, false));
            }
        }
        return items;
    }

    private Comment findComment(String id) {
        for (Comment comment : comments) {
            if (comment.id.equals(id)) {
                return comment;
            }
        }
        return null;
    }

    private JsonObject render(Comment comment, boolean withGoods) {
        JsonObject json = GSON.toJsonTree(comment).getAsJsonObject();
        json.add("account", commentAccount(comment.accountId));
        if (comment.replyAccountId != null) {
            json.add("reply_account", commentAccount(comment.replyAccountId));
        }
        Comment replied = findComment(comment.replyCommentId);
        if (replied != null) {
            JsonObject reply = new JsonObject();
            reply.addProperty("id", replied.id);
            reply.addProperty("content", replied.content);
            reply.addProperty("created_at", replied.createdAt);
            json.add("reply_comment", reply);
        }
        if (!withGoods) {
            return json;
        }
        JsonObject product = products.get(comment.goodsId);
        JsonObject goods = new JsonObject();
        goods.add("id", product.get("id"));
        goods.add("tb_pict_url", product.get("tb_pict_url"));
        goods.add("tb_title", product.get("tb_title"));
        json.add("goods", goods);
        return json;
    }

    private JsonObject commentAccount(String accountId) {
        JsonObject json = new JsonObject();
        json.addProperty("id", accountId);
        for (Account account : accounts) {
            if (account.id.equals(accountId)) {
                json.addProperty("nickname", account.nickname);
                json.addProperty("avatar", account.avatar);
            }
        }
        return json;
    }

    // ---- system: feedback, uploads, pages

    Reply feedback(Request r) {
        if (isEmpty(r.param("goods_name")) || isEmpty(r.param("goods_url"))) {
            throw new Refused(1, "请填写商品名称和链接");
        }
        JsonObject feedback = GSON.toJsonTree(r.params).getAsJsonObject();
        feedback.addProperty("account_id", r.account == null ? null : r.account.id);
        feedbacks.add(feedback);
        return Reply.ok(null, "感谢你的反馈");
    }

    /** An upload token in Qiniu's form (access key, signature, url-safe base64 of the put policy). */
    Reply uploadToken() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "marukoya");
        policy.addProperty("deadline", now() + 3600);
        byte[] signature = new byte[20];
        random.nextBytes(signature);
        // Qiniu signs the url-safe base64 put policy with HMAC-SHA1 under the secret key. Here the
        // middle part is 20 random bytes, so a token is accepted only because it was stored in
        // uploadTokens and is matched exactly, not because its signature verifies.
        String token = "marukoya:" + base64(signature) + ":"
                + base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        uploadTokens.add(token);
        JsonObject data = new JsonObject();
        data.addProperty("up_token", token);
        return Reply.ok(data);
    }

    /** Qiniu's form upload: fields token and key, the file in part "file"; answers {hash, key}. */
    Reply upload(Request r) {
        String token = r.param("token");
        byte[] file = r.files.get("file");
        JsonObject json = new JsonObject();
        // Qiniu refuses a token whose put policy deadline has passed. This check only asks whether
        // the token was handed out, so the deadline set in uploadToken is never read, and a token
        // keeps working for as long as the server runs.
        if (token == null || !uploadTokens.contains(token)) {
            json.addProperty("error", "invalid upload token");
            return Reply.json(401, json);
        }
        if (file == null) {
            json.addProperty("error", "file is empty");
            return Reply.json(400, json);
        }
        String hash = etag(file);
        String key = isEmpty(r.param("key")) ? hash : r.param("key");
        files.put(key, file);
        json.addProperty("hash", hash);
        json.addProperty("key", key);
        return Reply.json(200, json);
    }

    /** An uploaded file, else a seeded image of files/ beside this class (placeholder art for the seed's names). */
    Reply file(String key) throws IOException {
        byte[] file = files.get(key);
        if (file != null) return new Reply(200, "application/octet-stream", file);
        byte[] seeded = MarukoyaServer.readStubFile("files/" + key);
        return seeded != null ? new Reply(200, "image/png", seeded)
                : new Reply(404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
    }

    /** The inner web pages; one that needs login answers 401 to a guest. */
    Reply page(Request r, String name) {
        JsonObject page = seed.getAsJsonObject("pages").getAsJsonObject(name);
        if (page == null) {
            return new Reply(404, "text/html; charset=utf-8", html("404", "页面不存在"));
        }
        if (page.get("login").getAsBoolean() && r.account == null) {
            return new Reply(401, "text/html; charset=utf-8", html("401", "请先登录"));
        }
        return new Reply(200, "text/html; charset=utf-8",
                html(page.get("title").getAsString(), page.get("body").getAsString()));
    }

    private static byte[] html(String title, String body) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    // ---- helpers

    private String nextId() {
        return String.valueOf(++lastId);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    /** Qiniu's etag of a small file: url-safe base64 of 0x16 and the content's SHA-1. */
    private static String etag(byte[] content) {
        try {
            // Qiniu uses this 0x16 form only for files of at most 4 MB. Larger files get a 0x96
            // prefix and a SHA-1 taken over the SHA-1s of their 4 MB blocks. This stub applies the
            // small-file form at any size, so for a large upload its hash, and a key left to
            // default to it, differ from Qiniu's.
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(content);
            byte[] tagged = new byte[sha1.length + 1];
            tagged[0] = 0x16;
            System.arraycopy(sha1, 0, tagged, 1, sha1.length);
            return base64(tagged);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
