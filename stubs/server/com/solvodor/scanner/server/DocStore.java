package com.solvodor.scanner.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * 一个用户的云端文档：文件夹、文档、页面（SynEntity 的 folders/docs/files），每条带 serverId 和 version；
 * 图片（Base64 上传）存成文件，拉取时给下载地址。删除（status 2）的记录进回收站。
 */
class DocStore {
    static final String[] KINDS = {"folders", "docs", "files"};
    static final long FREE = 100L << 20, VIP = 10L << 30;

    int version;
    long used;
    final Map<String, Map<Long, JsonObject>> tables = new HashMap<>();
    /** 客户端 localId → serverId，按种类 */
    final Map<String, Map<Long, Long>> locals = new HashMap<>();
    final Map<Long, Long> bytes = new HashMap<>();

    DocStore() {
        for (String k : KINDS) {
            tables.put(k, new LinkedHashMap<>());
            locals.put(k, new HashMap<>());
        }
    }

    /** POST /api/doc/sync：存下上传的记录，回给每条 localId、serverId、version、parentServerId */
    synchronized JsonObject sync(ScannerServer.Req r, boolean vip) throws IOException {
        JsonObject out = new JsonObject();
        for (String kind : KINDS) {
            JsonElement in = r.json.get(kind);
            if (in == null || !in.isJsonArray()) continue;
            JsonArray saved = new JsonArray();
            for (JsonElement e : in.getAsJsonArray()) saved.add(put(r, kind, e.getAsJsonObject().deepCopy(), vip));
            out.add(kind, saved);
        }
        return merge(out, capacity(vip, false));
    }

    JsonObject put(ScannerServer.Req r, String kind, JsonObject in, boolean vip) throws IOException {
        Long localId = id(in, "localId"), sid = id(in, "serverId");
        if (sid == null && localId != null) sid = locals.get(kind).get(localId);
        if (sid == null) sid = ScannerServer.IDS.incrementAndGet();
        if (localId != null) locals.get(kind).put(localId, sid);
        JsonObject old = tables.get(kind).get(sid), o = old == null ? in : merge(old.deepCopy(), in);
        Long parent = null;
        if (kind.equals("docs")) parent = parent(o, in, "folderServerId", "folderLocalId", "folders");
        if (kind.equals("files")) parent = parent(o, in, "docServerId", "docLocalId", "docs");
        for (String key : new String[]{"cover", "filePath", "originalFilePath"}) {
            String v = in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : "";
            if (v.length() > 100 && !v.contains(".") && !v.startsWith("http")) {
                byte[] data = Media.b64(v);
                if (!vip && used + data.length > FREE) throw new ScannerServer.ApiError(100001, "云空间已满");
                used += data.length;
                bytes.merge(sid, (long) data.length, Long::sum);
                o.addProperty(key, r.base + "files/" + Media.save(data, data[0] == (byte) 0x89 ? ".png" : ".jpg"));
            } else if (v.isEmpty() && old != null && old.has(key)) o.add(key, old.get(key));
        }
        for (String key : new String[]{"localId", "folderLocalId", "docLocalId", "files", "parentServerId"}) o.remove(key);
        o.addProperty("serverId", sid);
        o.addProperty("version", ++version);
        tables.get(kind).put(sid, o);
        JsonObject back = o.deepCopy();
        back.addProperty("localId", localId);
        back.addProperty("parentServerId", parent);
        return back;
    }

    /** 上级的 serverId 只按这次上传的字段定（移出文件夹时两者都为空） */
    Long parent(JsonObject o, JsonObject in, String serverKey, String localKey, String parentKind) {
        Long p = id(in, serverKey), local = id(in, localKey);
        if (p == null && local != null) p = locals.get(parentKind).get(local);
        o.addProperty(serverKey, p);
        return p;
    }

    /** GET /api/doc/{version}：version 之后改过的记录 */
    synchronized JsonObject changes(boolean vip, int since) {
        JsonObject out = new JsonObject();
        for (String kind : KINDS) {
            JsonArray list = new JsonArray();
            tables.get(kind).values().stream().filter(o -> o.get("version").getAsInt() > since).forEach(list::add);
            out.add(kind, list);
        }
        return merge(out, capacity(vip, false));
    }

    /** GET /api/rcb/list/{page}：删掉的文件夹和不在已删文件夹里的文档，每页 20 条 */
    synchronized JsonObject recycleBin(int page) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject f : tables.get("folders").values()) {
            if (deleted(f)) all.add(bin(f, "rcbDocCount", children("docs", "folderServerId", f).size()));
        }
        for (JsonObject d : tables.get("docs").values()) {
            JsonObject folder = d.has("folderServerId") && !d.get("folderServerId").isJsonNull()
                    ? tables.get("folders").get(d.get("folderServerId").getAsLong()) : null;
            if (!deleted(d) || folder != null && deleted(folder)) continue;
            JsonObject b = bin(d, "rbcFileCount", children("files", "docServerId", d).size());
            // 带上上传时的 localId：回收站列表用它在本机查封面页
            locals.get("docs").forEach((l, sid) -> { if (sid == d.get("serverId").getAsLong()) b.addProperty("localId", l); });
            all.add(b);
        }
        JsonArray folders = new JsonArray(), docs = new JsonArray();
        all.stream().skip((long) Math.max(0, page - 1) * 20).limit(20).forEach(o -> (o.has("rcbDocCount") ? folders : docs).add(o));
        JsonObject out = new JsonObject();
        out.add("folders", folders);
        out.add("docs", docs);
        out.addProperty("version", version);
        return out;
    }

    JsonObject bin(JsonObject o, String countKey, int count) {
        JsonObject c = o.deepCopy();
        long deleted = c.has("deleteTime") && !c.get("deleteTime").isJsonNull() ? c.get("deleteTime").getAsLong() : System.currentTimeMillis();
        c.addProperty("surplusDay", Math.max(0, 30 - (System.currentTimeMillis() - deleted) / 86400000L));
        c.addProperty(countKey, count);
        return c;
    }

    /** POST /api/rcb/restore {folderIds|docIds}：恢复（文件夹连同其中删掉的文档，文档连同其页面），版本前进以便拉取 */
    synchronized Object restore(JsonObject ids) {
        for (JsonObject f : pick(ids, "folderIds", "folders")) {
            undelete(f);
            children("docs", "folderServerId", f).stream().filter(DocStore::deleted).forEach(this::undeleteDoc);
        }
        pick(ids, "docIds", "docs").forEach(this::undeleteDoc);
        return null;
    }

    /** 页面只恢复随文档一起删掉的（删除时间与文档相同），之前单独删掉的页面不回来 */
    void undeleteDoc(JsonObject doc) {
        children("files", "docServerId", doc).stream()
                .filter(p -> deleted(p) && Objects.equals(p.get("deleteTime"), doc.get("deleteTime"))).forEach(this::undelete);
        undelete(doc);
    }

    void undelete(JsonObject o) {
        o.addProperty("status", 1);
        o.remove("deleteTime");
        o.addProperty("version", ++version);
    }

    /** POST /api/rcb/del {folderIds|docIds}：彻底删除（连同文档和页面），释放空间 */
    synchronized Object delete(JsonObject ids) {
        for (JsonObject f : pick(ids, "folderIds", "folders")) {
            children("docs", "folderServerId", f).forEach(this::remove);
            tables.get("folders").remove(f.get("serverId").getAsLong());
        }
        pick(ids, "docIds", "docs").forEach(this::remove);
        return null;
    }

    void remove(JsonObject doc) {
        for (JsonObject file : children("files", "docServerId", doc)) free(tables.get("files").remove(file.get("serverId").getAsLong()));
        free(tables.get("docs").remove(doc.get("serverId").getAsLong()));
    }

    void free(JsonObject o) {
        Long b = bytes.remove(o.get("serverId").getAsLong());
        if (b != null) used -= b;
    }

    List<JsonObject> pick(JsonObject ids, String key, String kind) {
        List<JsonObject> out = new ArrayList<>();
        if (ids.has(key)) {
            for (JsonElement e : ids.getAsJsonArray(key)) {
                JsonObject o = tables.get(kind).get(e.getAsLong());
                if (o != null) out.add(o);
            }
        }
        return out;
    }

    List<JsonObject> children(String kind, String parentKey, JsonObject parent) {
        long id = parent.get("serverId").getAsLong();
        return tables.get(kind).values().stream()
                .filter(o -> o.has(parentKey) && !o.get(parentKey).isJsonNull() && o.get(parentKey).getAsLong() == id).toList();
    }

    static boolean deleted(JsonObject o) {
        return o.has("status") && o.get("status").getAsInt() == 2;
    }

    /** cpcInfo（字节）和 SynEntity（可读大小）用的容量字段 */
    synchronized JsonObject capacity(boolean vip, boolean cpc) {
        long limit = vip ? VIP : FREE;
        JsonObject o = ScannerServer.obj("capacity", size(limit), "usedCapacity", size(used), "remainCapacity", size(Math.max(0, limit - used)));
        if (cpc) {
            o.addProperty("cpc", String.valueOf(limit));
            o.addProperty("usedCpc", String.valueOf(used));
        }
        o.addProperty("version", version);
        return o;
    }

    static String size(long b) {
        return b >= 1L << 30 ? String.format(Locale.ROOT, "%.2fG", b / (double) (1L << 30)) : String.format(Locale.ROOT, "%.2fM", b / (double) (1L << 20));
    }

    static JsonObject merge(JsonObject a, JsonObject b) {
        b.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
        return a;
    }

    static Long id(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsLong();
    }
}
