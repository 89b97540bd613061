package com.solvodor.scanner.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the maker's app server (api/ApiService.java): every endpoint the app calls, answered in its
 * envelope {code, message, data}, with users, sessions (header "sessionid"), orders and documents kept in memory.
 * Payment is never taken: orders stay unpaid unless a test calls {@link #markPaid(String)}.
 * Start: {@link #start(int)} (0 = a free port) or main [port]; the app is pointed at it by -Dscanner.server=http://127.0.0.1:PORT/
 */
public class ScannerServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final AtomicLong IDS = new AtomicLong();
    static final Map<String, User> SESSIONS = new ConcurrentHashMap<>();
    static final Map<Long, User> USERS = new ConcurrentHashMap<>();
    static final Map<String, String> CODES = new ConcurrentHashMap<>();
    static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();
    static final Map<String, Object> CONFIG = new ConcurrentHashMap<>();
    static final List<JsonObject> FEEDBACK = Collections.synchronizedList(new ArrayList<>());
    static HttpServer server;
    static Path dir;

    static final Map<String, Integer> SCHEMES = Map.of("conversionPrice", 1, "excelPrice", 2, "oldImagePrice", 3, "wordPrice", 4, "certificatePrice", 5);
    /** 会员套餐按时长从长到短：会员页把第一个当最长的（返回挽留、退出问卷只在它满一年时给） */
    static final List<Product> PRODUCTS = new ArrayList<>(List.of(new Product("3", "永久会员", 0, 36500, 9800, 19800),
            new Product("2", "年度会员", 0, 365, 6800, 12000), new Product("1", "月度会员", 0, 30, 1800, 3000)));

    static {
        for (int t = 1; t <= 5; t++) {
            for (int n : new int[]{1, 5, 10}) PRODUCTS.add(new Product(t + "0" + n, n + "次", t, n, n * 250 + 50, n * 500));
        }
    }

    record Product(String id, String name, int type, int quantity, int price, int initial) {
        JsonObject json() {
            return obj("id", id, "name", name, "intro", type == 0 ? name + "，全部功能不限次数" : name + "使用次数", "remark", type == 0 ? "限时优惠" : "",
                    "discountPrice", String.valueOf(price), "initialPrice", String.valueOf(initial), "quantity", quantity);
        }
    }

    static class Order {
        final String no = "SO" + System.currentTimeMillis() + IDS.incrementAndGet();
        final User user;
        final Product product;
        int status;

        Order(User user, Product product) {
            this.user = user;
            this.product = product;
        }
    }

    static class User {
        final long id = 10000 + IDS.incrementAndGet(), created = System.currentTimeMillis();
        boolean guest = true;
        String mobile = "", nickName = "用户" + id, intro = "", wx, qq, wxName = "", qqName = "";
        int role;
        long vipUntil;
        final int[] trial = {3, 3, 3};//literacyFreeNum, translateFreeNum, excelFreeNum
        final int[] bought = new int[6];//getUserSurplusCount 的 type 1..5
        final Set<Integer> takenIn = new HashSet<>();
        final Map<Integer, Long> coupons = new ConcurrentHashMap<>();
        final DocStore docs = new DocStore();

        boolean vip() {
            return vipUntil > System.currentTimeMillis();
        }

        String vipTime() {
            return vipUntil == 0 ? "" : time(vipUntil);
        }

        JsonObject json() {
            return obj("id", id, "appId", 1, "mobile", mobile, "nickName", nickName, "intro", intro, "vipTime", vipTime(), "coinAmount", 0,
                    "avatar", "", "bindApple", false, "bindMobile", !mobile.isEmpty(), "bindWx", wx != null, "bindQq", qq != null,
                    "wxName", wxName, "qqName", qqName, "isVip", vip(), "isGuest", guest ? 1 : 0, "userCreateTime", time(created));
        }
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** 非信封的回答：下载文件、网页、百度接口的原样 JSON */
    record Raw(String type, byte[] body) {
    }

    record Part(String filename, byte[] data) {
    }

    static class Req {
        final HttpExchange ex;
        final String path, base;
        final Map<String, String> q = new HashMap<>();
        final Map<String, List<Part>> parts = new HashMap<>();
        JsonObject json = new JsonObject();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.contains("multipart/") && b.find()) multipart(body, b.group(1));
            else if (type.contains("x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8));
            else if (body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) json = e.getAsJsonObject();
            }
        }

        void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
        }

        void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            for (int pos = indexOf(body, delim, 0), next; pos >= 0; pos = next) {
                int head = pos + delim.length + 2, data = indexOf(body, "\r\n\r\n".getBytes(), head) + 4;
                next = indexOf(body, delim, data);
                if (data < 4 || next < 0) return;
                String headers = new String(body, head, data - 4 - head, StandardCharsets.UTF_8);
                Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(headers), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) continue;
                byte[] bytes = Arrays.copyOfRange(body, data, next - 2);
                if (file.find()) parts.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(new Part(file.group(1), bytes));
                else q.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }

        String s(String k) {
            JsonElement e = json.get(k);
            return e != null && e.isJsonPrimitive() ? e.getAsString() : q.get(k);
        }

        int i(String k, int def) {
            String v = s(k);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        }

        List<Part> parts(String name) {
            return parts.getOrDefault(name, List.of());
        }

        User session() {
            String id = ex.getRequestHeaders().getFirst("sessionid");
            return id == null ? null : SESSIONS.get(id);
        }

        User user() {
            User u = session();
            if (u == null) throw new ApiError(1009, "登录已失效，请重新登录");
            return u;
        }
    }

    /** 在回环地址上启动（port 0 取空闲端口），返回端口；再次调用先停掉旧的，状态清空 */
    public static synchronized int start(int port) throws IOException {
        stop();
        System.setProperty("java.awt.headless", "true");
        for (Map<?, ?> m : List.of(SESSIONS, USERS, CODES, ORDERS, CONFIG)) m.clear();
        FEEDBACK.clear();
        dir = Files.createTempDirectory("scanner-server");
        Media.dir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ScannerServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "scanner-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** 测试用：把订单标为已支付并发放商品（会员天数或次数） */
    public static void markPaid(String orderNo) {
        Order o = ORDERS.get(orderNo);
        if (o == null || o.status == 1) return;
        o.status = 1;
        if (o.product.type == 0) o.user.vipUntil = Math.max(o.user.vipUntil, System.currentTimeMillis()) + o.product.quantity * 86400000L;
        else o.user.bought[o.product.type] += o.product.quantity;
    }

    /** 最近一次发给该手机号的验证码（本服务器不发短信，也打印在标准输出） */
    public static String verifyCode(String mobile) {
        return CODES.get(mobile);
    }

    /** 测试用：覆盖 getConfig 的某个字段 */
    public static void setConfig(String key, Object value) {
        CONFIG.put(key, value);
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Scanner replacement server on http://127.0.0.1:" + port + "/  (app: -Dscanner.server=http://127.0.0.1:" + port + "/)");
    }

    static void handle(HttpExchange ex) throws IOException {
        Raw raw;
        try {
            Req r = new Req(ex);
            Object data = route(r, r.path);
            raw = data instanceof Raw ? (Raw) data : envelope(0, "success", data);
        } catch (ApiError e) {
            raw = envelope(e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            raw = envelope(500, "服务器错误: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.body == null ? 404 : 200, raw.body == null || raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream o = ex.getResponseBody()) {
            if (raw.body != null) o.write(raw.body);
        }
    }

    static Raw envelope(int code, String message, Object data) {
        return new Raw("application/json; charset=utf-8", GSON.toJson(obj("code", code, "message", message, "data", data)).getBytes(StandardCharsets.UTF_8));
    }

    static Object route(Req r, String p) throws Exception {
        return switch (p) {
            case "api/app/getConfig" -> config(r, r.session());
            case "api/user/loginByUserToken" -> login(newUser(), 1);
            case "api/user/getVerifyCode", "api/user/getVerifyCodeByBindMobile" -> issueCode(r.s("mobile"));
            case "api/user/loginByMobile" -> loginByMobile(r);
            case "api/user/checkAccountStatus" -> obj("result", 0, "popupText", "", "content", r.s("content"), "checkType", r.i("checkType", 0));
            case "api/user/loginByWx" -> login(account(r.s("code"), true, "微信用户"), 0);
            case "api/user/loginByWxInfo" -> login(account(r.s("openid"), true, r.s("nickName")), 0);
            case "api/user/loginByQq" -> login(account(r.s("openid"), false, r.s("nickName")), 0);
            case "api/user/updateInfo" -> updateInfo(r);
            case "api/user/logout" -> logout(r);
            case "api/user/bindMobile" -> bindMobile(r);
            case "api/user/unbindAccountByType" -> unbind(r);
            case "api/user/bindWx", "api/user/bindQq" -> {
                boolean wx = p.endsWith("Wx");
                bindOther(r.user(), r.s(wx ? "code" : "openid"), wx, wx ? "微信用户" : r.s("nickName"));
                yield null;
            }
            case "api/user/getUserRoleTypeList" -> List.of(role(1, "学生"), role(2, "教师"), role(3, "上班族"), role(4, "其他"));
            case "api/user/bindUserRole" -> {
                r.user().role = r.i("userRoleTypeId", -1);
                yield "绑定成功";
            }
            case "api/user/feedback" -> feedback(r);
            case "api/scanner/user/cpcInfo" -> r.user().docs.capacity(r.user().vip(), true);
            case "api/scanner/user/function/config" -> {
                int[] t = r.user().trial;
                yield obj("literacyFreeNum", t[0], "translateFreeNum", t[1], "excelFreeNum", t[2]);
            }
            case "api/scanner/user/getUserSurplusCount" -> surplus(r.user(), r.i("type", 0));
            case "api/ocr/reportUseScan" -> spend(r.user(), 5);
            case "api/ocr/discernWords" -> Media.discernWords(Media.b64(r.s("imageBase64Str")));
            case "api/ocr/toExcel2" -> {
                spend(r.user(), 2);
                yield Media.toExcel(r, Media.b64(r.s("image")));
            }
            case "api/ocr/imageToColour" -> {
                spend(r.user(), 3);
                yield obj("fileUrl", r.base + "files/" + Media.save(StandIns.colourise(Media.b64(r.s("imageBase64Str"))), ".jpg"));
            }
            case "api/ocr/removeNotes" -> StandIns.removeNotes(Media.b64(r.s("imageBaseStr")));
            case "api/ocr/fileTransfor" -> {
                spend(r.user(), 1);
                yield Media.fileTransfor(r, r.parts("file"), r.i("type", 0));
            }
            case "api/ocr/imageFileTransfor" -> obj("token", Media.imageFileTransfor(r, r.parts("files"), r.i("fileType", 0)));
            case "api/customer/getImageFileUrl" -> Media.saveAll(r, r.parts("imageFile"));
            case "api/ocr/imageTransform" -> Media.imageTransform(r, r.json.getAsJsonArray("imageList"));
            case "api/ocr/getFileUrlList" -> Media.jobs(r.json.getAsJsonArray("tokenList"));
            case "api/doc/sync" -> r.user().docs.sync(r, r.user().vip());
            case "api/rcb/del" -> r.user().docs.delete(r.json);
            case "api/rcb/restore" -> r.user().docs.restore(r.json);
            case "api/order/getPrice" -> price(r);
            case "api/order/createOrder" -> createOrder(r);
            case "api/order/queryOrder" -> {
                Order o = ORDERS.get(String.valueOf(r.s("orderNo")));
                if (o == null || o.user != r.user()) throw new ApiError(1, "订单不存在");
                yield obj("orderNo", o.no, "orderStatus", o.status);
            }
            case "api/order/getCoupons" -> coupons(r.user(), r.s("scheme"));
            case "api/scanner/user/reportUserCoupon" -> {
                r.user().coupons.put(r.i("type", 0), System.currentTimeMillis() + r.i("validTime", 0) * 1000L);
                yield null;
            }
            case "api/scanner/listUserFeedback" -> List.of(
                    obj("name", "李同学", "position", "大学生", "content", "拍照转文字很准，省了很多抄笔记的时间。", "image", "", "labels", List.of("文字识别", "好用")),
                    obj("name", "王女士", "position", "财务", "content", "表格识别直接出 Excel，报销单整理快多了。", "image", "", "labels", List.of("表格识别")));
            case "api/vip/desc/list" -> List.of();
            case "api/app/activity/list" -> activities(r, r.user());
            case "api/app/activity/takeIn" -> {
                r.user().takenIn.add(r.i("appActivityId", 0));
                yield null;
            }
            case "api/scanner/user/getSurveyTypeList" -> List.of(survey(10, 0), survey(40, 0));
            case "api/scanner/user/getFactorsTypeList" -> survey(r.i("surveyTypeId", 40), 0).getAsJsonArray("subTypeList");
            case "api/scanner/user/addUserSurvey" -> {
                FEEDBACK.add(obj("userId", r.user().id, "surveyTypeId", r.s("surveyTypeId"), "content", r.s("content"), "factorsContent", r.s("factorsContent")));
                yield "提交成功";
            }
            case "api/scanner/user/getUserMaterial" -> obj("result", 0, "validTime", 0);
            case "api/app/checkVersion" -> CONFIG.get("appUpdate");//测试用 setConfig("appUpdate", {isUpdate, url})
            case "api/ad/unlockContent", "api/ad/report" -> null;
            case "api/trans/vip/translate" -> json(StandIns.translate(r.s("q"), r.s("from"), r.s("to")));
            case "rest/2.0/image-classify/v1/body_seg" -> json(obj("log_id", System.currentTimeMillis(), "foreground", StandIns.segment(Media.b64(r.s("image")))));
            default -> prefixed(r, p);
        };
    }

    static Object prefixed(Req r, String p) throws IOException {
        String[] s = p.split("/");
        String last = s[s.length - 1];
        if (p.startsWith("api/ad/view/")) {//one ad for the position (also with ?contentId=)
            String image = r.base + "files/" + Media.banner();
            return List.of(obj("adTitle", "广告 " + last, "adDescription", "广告位 " + last, "adIconUrl", image, "adImageUrl", image, "adClickUrl", r.base + "html/" + last));
        }
        if (p.startsWith("api/ad/click/") || p.startsWith("api/push/deviceToken/")) return null;
        if (p.startsWith("api/doc/")) return r.user().docs.changes(r.user().vip(), Integer.parseInt(last));
        if (p.startsWith("api/rcb/list/")) return r.user().docs.recycleBin(Integer.parseInt(last));
        if (p.startsWith("api/scanner/user/function/use/")) {
            int i = List.of("literacyFreeNum", "translateFreeNum", "excelFreeNum").indexOf(last);
            if (i < 0) throw new ApiError(1, "未知功能: " + last);
            int[] t = r.user().trial;
            t[i] = Math.max(0, t[i] - 1);
            return null;
        }
        if (p.startsWith("files/")) return Media.file(last);
        if (p.startsWith("pay/")) {
            Order o = ORDERS.get(last);
            return html(o == null ? "订单不存在" : "订单 " + o.no + "：" + o.product.name + "，¥" + o.product.price / 100.0
                    + "，" + (o.status == 1 ? "已支付" : "待支付（替代服务器不收款）"));
        }
        if (p.startsWith("html/")) return html(last);
        throw new ApiError(404, "未知接口: " + p);
    }

    static JsonObject config(Req r, User u) {
        JsonObject c = obj("isShowVip", "1", "isShowAd", "1", "isShowlaunchscreen", "1", "isAdConfirm", "1", "isLogin", u == null ? 0 : 1,
                "isGuest", u == null || u.guest ? "1" : "0", "vipIsValid", u != null && u.vip() ? 1 : 0, "vipTime", u == null ? "" : u.vipTime(),
                "zuid", u == null ? "" : String.valueOf(u.id), "isBindRole", u != null && u.role != 0 ? 1 : 0, "isShowGiude", 1, "isShowGiudevip", 1,
                "isShowIdentity", 1, "isEnabledOldPhoto", 1, "oldPphotoRepair", 1, "formRecognition", 1, "formatConversion", 1, "FilterSelected", 2,
                "isShowCoupon", "1", "isNewShowCoupon", "1", "isShowCouple8", 1, "isShowCouple9", 1, "isShowBenefits", "1", "isCopyVIP", "0",
                "theLoginBeforePayment", "0", "isShowShopButton", "0", "isShowMyRewardButton", "0", "couponId", "", "couponMoney", "1000",
                "vipPrivilege", "文字识别不限次##表格识别不限次##格式转换##云端同步 10G##无广告", "buyDesc", "会员开通后立即生效##虚拟商品，开通后不支持退款",
                "feedback", "请留下您的问题和联系方式，我们会尽快回复。", "agreementStatus", 1, "agreementUrl", r.base + "html/member_agreement",
                "couple4banner", r.base + "files/" + Media.banner(), "serviceMobile", "", "serviceweixin", "", "filingName", "", "filingNumber", "",
                "wxAppId", "wx_replacement_app", "toutiaoAppid", "", "gdtAppid", "", "ksAppid", "",
                "banner", GSON.toJson(List.of(obj("iconPath", r.base + "files/" + Media.banner(), "iconName", "拍照识字", "urlType", 1,
                        "url", "com.solvodor.scanner.ui.other.CameraActivity", "extend", "1", "minVersionCode", 0))));
        for (int i = 1; i <= 7; i++) c.addProperty("isShowCouple" + i, "1");
        if (u != null) {
            c.addProperty("literacyFreeNum", String.valueOf(u.trial[0]));
            c.addProperty("translateFreeNum", String.valueOf(u.trial[1]));
            c.addProperty("excelFreeNum", String.valueOf(u.trial[2]));
            JsonObject cap = u.docs.capacity(u.vip(), false);
            c.add("capacity", cap.get("capacity"));
            c.add("usedCapacity", cap.get("usedCapacity"));
        }
        CONFIG.forEach((k, v) -> c.add(k, GSON.toJsonTree(v)));
        return c;
    }

    static User newUser() {
        User u = new User();
        USERS.put(u.id, u);
        return u;
    }

    static JsonObject login(User u, int isLogin) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(sid, u);
        return obj("sessionid", sid, "user", u.json(), "vipTime", u.vipTime(), "vipIsValid", u.vip() ? 1 : 0, "isLogin", isLogin);
    }

    static String issueCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new ApiError(1, "请输入正确的手机号");
        String code = String.format("%06d", new Random().nextInt(1000000));
        CODES.put(mobile, code);
        System.out.println("[scanner-server] 短信验证码 " + mobile + ": " + code);
        return "验证码已发送";
    }

    static void checkCode(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(CODES.get(mobile))) throw new ApiError(1, "验证码错误");
        CODES.remove(mobile);
    }

    static JsonObject loginByMobile(Req r) {
        String mobile = r.s("mobile");
        checkCode(mobile, r.s("verifyCode"));
        User u = USERS.values().stream().filter(x -> mobile.equals(x.mobile)).findFirst().orElseGet(ScannerServer::newUser);
        u.mobile = mobile;
        u.guest = false;
        return login(u, 0);
    }

    /** 微信、QQ 登录：code/openid 即账号（没有真的第三方登录） */
    static User account(String id, boolean wx, String name) {
        if (id == null || id.isEmpty()) throw new ApiError(1, "授权失败");
        return USERS.values().stream().filter(x -> id.equals(wx ? x.wx : x.qq)).findFirst()
                .orElseGet(() -> bindOther(newUser(), id, wx, name));
    }

    static User bindOther(User u, String id, boolean wx, String name) {
        if (id == null || id.isEmpty()) throw new ApiError(1, "授权失败");
        if (wx) {
            u.wx = id;
            u.wxName = name == null ? "" : name;
        } else {
            u.qq = id;
            u.qqName = name == null ? "" : name;
        }
        u.guest = false;
        return u;
    }

    static JsonObject updateInfo(Req r) {
        User u = r.user();
        if (r.s("nickName") != null) u.nickName = r.s("nickName");
        if (r.s("intro") != null) u.intro = r.s("intro");
        return u.json();
    }

    static Object logout(Req r) {
        User u = r.user();
        SESSIONS.remove(r.ex.getRequestHeaders().getFirst("sessionid"));
        if ("1".equals(r.s("isCloseAccount"))) {
            USERS.remove(u.id);
            SESSIONS.values().removeIf(x -> x == u);
        }
        return null;
    }

    static Object bindMobile(Req r) {
        User u = r.user();
        String mobile = r.s("mobile");
        checkCode(mobile, r.s("verifyCode"));
        if (USERS.values().stream().anyMatch(x -> x != u && mobile.equals(x.mobile))) throw new ApiError(1, "该手机号已绑定其他账号");
        u.mobile = mobile;
        u.guest = false;
        return null;
    }

    static Object unbind(Req r) {
        User u = r.user();
        switch (r.i("type", 3)) {
            case 1 -> u.wx = null;
            case 2 -> u.qq = null;
            default -> {
                if (!u.mobile.equals(r.s("mobile"))) throw new ApiError(1, "手机号不一致");
                u.mobile = "";
            }
        }
        return null;
    }

    static Object feedback(Req r) throws IOException {
        List<String> files = Media.saveAll(r, r.parts("files"));
        FEEDBACK.add(obj("userId", r.user().id, "contacts", r.s("contacts"), "type", r.s("type"), "data", r.s("data"), "files", files));
        return null;
    }

    static JsonObject surplus(User u, int type) {
        int free = type == 2 ? u.trial[2] : type == 4 ? u.trial[0] : 0;
        return obj("rechargeCount", type > 0 && type < 6 ? u.bought[type] : 0, "freeCount", free, "vipCount", 0);
    }

    /** 用掉一次已购次数：会员的 1/3/4 类不限次；非会员先用免费次数（由 App 上报 function/use） */
    static Object spend(User u, int type) {
        boolean vip = u.vip();
        if (vip && type != 2 && type != 5) return null;
        if (!vip && surplus(u, type).get("freeCount").getAsInt() > 0) return null;
        u.bought[type] = Math.max(0, u.bought[type] - 1);
        return null;
    }

    static JsonObject price(Req r) {
        Integer type = r.i("priceType", 1) == 3 ? SCHEMES.get(String.valueOf(r.s("scheme"))) : Integer.valueOf(0);
        if (type == null) throw new ApiError(1, "未知价格方案");
        JsonArray prices = new JsonArray();
        PRODUCTS.stream().filter(p -> p.type == type).forEach(p -> prices.add(p.json()));
        return obj("payPrices", prices, "payWays", List.of(obj("id", "1", "name", "微信支付", "image", ""), obj("id", "2", "name", "支付宝", "image", "")));
    }

    static JsonObject createOrder(Req r) {
        User u = r.user();
        Product p = PRODUCTS.stream().filter(x -> x.id.equals(r.s("payPriceId"))).findFirst().orElseThrow(() -> new ApiError(1, "商品不存在"));
        Order o = new Order(u, p);
        ORDERS.put(o.no, o);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        return obj("orderNo", o.no, "payUrl", "2".equals(r.s("payWayId")) ? r.base + "pay/" + o.no : null,
                "payParam", obj("appid", "wx_replacement_app", "partnerid", "0000000000", "prepayid", o.no, "paypackage", "Sign=WXPay",
                        "noncestr", o.no, "timestamp", ts, "sign", Integer.toHexString((o.no + ts).hashCode())));
    }

    /** 优惠券：每个 coupleN 两张，上报展示后按上报的有效期过期 */
    static JsonObject coupons(User u, String scheme) {
        int n = scheme == null ? 0 : Integer.parseInt("0" + scheme.replaceAll("\\D", ""));
        Long until = u.coupons.get(n);
        JsonArray list = new JsonArray();
        if (until == null || until > System.currentTimeMillis()) {
            for (int money : new int[]{1000, 500}) {
                list.add(obj("id", n + "0" + money / 500, "money", money, "name", "立减" + money / 100 + "元",
                        "configJson", obj("validTime", 1800, "createTime", System.currentTimeMillis(), "intro", "开通会员可用", "remark", "限时优惠券")));
            }
        }
        return obj("payCoupons", list);
    }

    static List<JsonObject> activities(Req r, User u) {
        long left = Math.max(0, (u.created + 86400000L - System.currentTimeMillis()) / 1000);
        JsonArray prices = new JsonArray();
        PRODUCTS.stream().filter(p -> p.type == 0).forEach(p -> prices.add(p.json()));
        return List.of(obj("id", 1, "appId", 1, "title", "新人限时特惠", "intro", "新用户 24 小时内开通会员立减 10 元", "url", r.base + "html/flash_sale",
                "status", left > 0 ? 1 : 0, "takeIn", u.takenIn.contains(1), "duration", 86400, "remainingTime", left, "peopleNumber", USERS.size(),
                "prompt", "", "payPrices", GSON.toJson(prices), "payCoupons", List.of(obj("id", 1, "money", 1000, "name", "限时立减10元")),
                "currentTime", System.currentTimeMillis()));
    }

    static JsonObject role(int id, String name) {
        return obj("userRoleTypeId", id, "name", name);
    }

    static JsonObject survey(int id, int parent) {
        String[] names = id == 40 ? new String[]{"价格有点贵", "功能用不上", "还想再体验一下", "其他"} : new String[]{"学习", "办公", "生活"};
        JsonArray subs = new JsonArray();
        for (int i = 0; i < names.length; i++) subs.add(obj("id", id + i + 1, "name", names[i], "parentId", id, "subTypeList", List.of()));
        return obj("id", id, "name", id == 40 ? "未开通会员的原因" : "使用场景", "parentId", parent, "subTypeList", subs);
    }

    static Raw html(String text) {
        return new Raw("text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static Raw json(JsonObject o) {
        return new Raw("application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
