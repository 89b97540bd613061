package com.solvodor.scanner.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import static com.solvodor.scanner.server.ScannerServer.obj;

/**
 * 文字识别（tesseract）、表格、格式转换（LibreOffice headless、poppler-utils）和文件存放；生成的文件在 /files/ 下载。
 * 没有工具能做的转换（PDF 转 PPT，或工具未安装）报 Failed。
 */
class Media {
    static final String LANGS = "chi_sim+eng";
    static final Map<String, JsonObject> JOBS = new ConcurrentHashMap<>();
    static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "scanner-server-convert");
        t.setDaemon(true);
        return t;
    });
    static Path dir;

    interface Work {
        JsonObject run(Path work) throws Exception;
    }

    static String save(byte[] data, String ext) throws IOException {
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        Files.write(dir.resolve(name), data);
        return name;
    }

    static List<String> saveAll(ScannerServer.Req r, List<ScannerServer.Part> parts) throws IOException {
        List<String> urls = new ArrayList<>();
        for (ScannerServer.Part p : parts) urls.add(r.base + "files/" + save(p.data(), ext(p.filename(), ".jpg")));
        return urls;
    }

    static ScannerServer.Raw file(String name) throws IOException {
        Path f = dir.resolve(name);
        if (name.contains("..") || !Files.isRegularFile(f)) return new ScannerServer.Raw("text/plain", null);
        String type = Map.of("png", "image/png", "jpg", "image/jpeg", "pdf", "application/pdf", "xls", "application/vnd.ms-excel",
                "html", "text/html; charset=utf-8", "docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                .getOrDefault(ext(name, "").replace(".", ""), "application/octet-stream");
        return new ScannerServer.Raw(type, Files.readAllBytes(f));
    }

    /** 首页横幅和优惠券横幅用的图 */
    static synchronized String banner() {
        Path f = dir.resolve("banner.png");
        if (!Files.exists(f)) {
            BufferedImage im = new BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = im.createGraphics();
            g.setColor(new Color(0x2F7BFF));
            g.fillRect(0, 0, 750, 300);
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 56));
            g.drawString("Scan to text", 60, 170);
            try {
                ImageIO.write(im, "png", f.toFile());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return "banner.png";
    }

    static byte[] b64(String s) {
        if (s == null || s.isEmpty()) throw new ScannerServer.ApiError(1, "没有图片");
        return Base64.getMimeDecoder().decode(s.substring(s.indexOf(',') + 1));
    }

    static BufferedImage image(byte[] data) throws IOException {
        BufferedImage im = ImageIO.read(new ByteArrayInputStream(data));
        if (im == null) throw new ScannerServer.ApiError(1, "无法读取图片");
        return im;
    }

    /** api/ocr/discernWords：tesseract 的 TSV 结果按行、段落组成 DiscernWordsEntity */
    static JsonObject discernWords(byte[] img) throws Exception {
        Path in = Files.createTempFile(dir, "ocr", ".img");
        Files.write(in, img);
        Map<String, List<String>> lines = new LinkedHashMap<>();
        Map<String, List<Double>> confs = new LinkedHashMap<>();
        for (String row : run(dir, "tesseract", in.toString(), "stdout", "-l", LANGS, "tsv").split("\n")) {
            String[] c = row.split("\t");
            if (c.length < 12 || !c[0].equals("5") || c[11].isBlank()) continue;
            String key = c[2] + "/" + c[3] + "/" + c[4];
            lines.computeIfAbsent(key, k -> new ArrayList<>()).add(c[11].trim());
            confs.computeIfAbsent(key, k -> new ArrayList<>()).add(Math.max(0, Double.parseDouble(c[10])) / 100);
        }
        Files.delete(in);
        JsonArray words = new JsonArray(), paragraphs = new JsonArray();
        Map<String, JsonArray> byParagraph = new LinkedHashMap<>();
        int i = 0;
        for (String key : lines.keySet()) {
            List<Double> p = confs.get(key);
            double avg = p.stream().mapToDouble(d -> d).average().orElse(0);
            words.add(obj("words", join(lines.get(key)), "probability", obj("average", avg,
                    "min", p.stream().mapToDouble(d -> d).min().orElse(0), "variance", p.stream().mapToDouble(d -> (d - avg) * (d - avg)).average().orElse(0))));
            byParagraph.computeIfAbsent(key.substring(0, key.lastIndexOf('/')), k -> new JsonArray()).add(i++);
        }
        byParagraph.values().forEach(idx -> paragraphs.add(obj("words_result_idx", idx)));
        return obj("log_id", System.currentTimeMillis(), "direction", 0, "words_result_num", words.size(), "words_result", words,
                "paragraphs_result_num", paragraphs.size(), "paragraphs_result", paragraphs);
    }

    /** 中文字之间不加空格，其余词之间加一个 */
    static String join(List<String> words) {
        StringBuilder b = new StringBuilder();
        for (String w : words) {
            if (b.length() > 0 && (b.charAt(b.length() - 1) < 0x2E80 || w.charAt(0) < 0x2E80)) b.append(' ');
            b.append(w);
        }
        return b.toString();
    }

    /** 识别出的每行是表格的一行，两个以上空格或制表符分列 */
    static List<String[]> table(String text) {
        List<String[]> rows = new ArrayList<>();
        for (String line : text.split("\n")) if (!line.isBlank()) rows.add(line.trim().split("\\s{2,}|\\t"));
        return rows;
    }

    static String ocrText(Path img) throws Exception {
        return run(dir, "tesseract", img.toString(), "stdout", "-l", LANGS, "-c", "preserve_interword_spaces=1");
    }

    /** api/ocr/toExcel2：{excel: .xls（SpreadsheetML）, preview: .html} */
    static JsonObject toExcel(ScannerServer.Req r, byte[] img) throws Exception {
        Path in = Files.createTempFile(dir, "table", ".img");
        Files.write(in, img);
        List<String[]> rows = table(ocrText(in));
        Files.delete(in);
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><table border=\"1\">");
        for (String[] row : rows) html.append("<tr><td>").append(String.join("</td><td>", esc(row))).append("</td></tr>");
        return obj("excel", r.base + "files/" + save(xls(rows), ".xls"),
                "preview", r.base + "files/" + save((html + "</table></body></html>").getBytes(StandardCharsets.UTF_8), ".html"));
    }

    static byte[] xls(List<String[]> rows) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\"?>\n<?mso-application progid=\"Excel.Sheet\"?>\n<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\""
                + " xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\"><Worksheet ss:Name=\"Sheet1\"><Table>");
        for (String[] row : rows) {
            b.append("<Row>");
            for (String cell : esc(row)) b.append("<Cell><Data ss:Type=\"String\">").append(cell).append("</Data></Cell>");
            b.append("</Row>");
        }
        return b.append("</Table></Worksheet></Workbook>").toString().getBytes(StandardCharsets.UTF_8);
    }

    static String[] esc(String[] row) {
        return Stream.of(row).map(s -> s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).toArray(String[]::new);
    }

    /** 转换任务：立刻给 token，后台做完后 getFileUrlList 报 Done（fileUrl 或 imageUrls）或 Failed */
    static String job(Work work) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject job = obj("token", token, "status", "Processing");
        JOBS.put(token, job);
        WORKER.submit(() -> {
            try {
                Path w = Files.createTempDirectory(dir, "job");
                DocStore.merge(job, work.run(w)).addProperty("status", "Done");
            } catch (Exception e) {
                System.out.println("[scanner-server] 转换失败 " + token + ": " + e);
                job.addProperty("status", "Failed");
            }
        });
        return token;
    }

    static List<JsonObject> jobs(JsonArray tokens) {
        List<JsonObject> out = new ArrayList<>();
        if (tokens != null) for (JsonElement t : tokens) if (JOBS.containsKey(t.getAsString())) out.add(JOBS.get(t.getAsString()));
        return out;
    }

    /** api/ocr/fileTransfor：1 PDF→Word，2 PDF→Excel，3 PDF→PPT（无工具），4 Word→PDF，5 PDF→图片，6 PDF→长图 */
    static String fileTransfor(ScannerServer.Req r, List<ScannerServer.Part> parts, int type) {
        if (parts.isEmpty()) throw new ScannerServer.ApiError(1, "没有文件");
        ScannerServer.Part part = parts.get(0);
        return job(w -> {
            Path in = w.resolve("in" + ext(part.filename(), type == 4 ? ".docx" : ".pdf"));
            Files.write(in, part.data());
            return switch (type) {
                case 1 -> url(r, office(w, in, "docx", "--infilter=writer_pdf_import"));
                case 2 -> url(r, save(xls(table(run(w, "pdftotext", "-layout", in.toString(), "-"))), ".xls"));
                case 4 -> url(r, office(w, in, "pdf"));
                case 5 -> {
                    JsonArray urls = new JsonArray();
                    for (BufferedImage page : pages(w, in)) urls.add(r.base + "files/" + save(jpg(page), ".jpg"));
                    yield obj("imageUrls", urls);
                }
                case 6 -> url(r, save(jpg(stack(pages(w, in))), ".jpg"));
                default -> throw new IOException("没有可用的转换工具: type " + type);
            };
        });
    }

    /** api/ocr/imageFileTransfor：图片转 1 Word，2 Excel，4 PDF */
    static String imageFileTransfor(ScannerServer.Req r, List<ScannerServer.Part> parts, int fileType) {
        List<byte[]> images = parts.stream().map(ScannerServer.Part::data).toList();
        return job(w -> imagesTo(r, w, images, fileType));
    }

    /** api/ocr/imageTransform：getImageFileUrl 存下的图片（按地址）转 Word */
    static String imageTransform(ScannerServer.Req r, JsonArray urls) throws IOException {
        List<byte[]> images = new ArrayList<>();
        for (JsonElement u : urls == null ? new JsonArray() : urls) {
            String s = u.getAsString(), name = s.substring(s.lastIndexOf('/') + 1);
            if (!s.startsWith(r.base + "files/") || !Files.isRegularFile(dir.resolve(name))) throw new ScannerServer.ApiError(1, "图片不存在: " + s);
            images.add(Files.readAllBytes(dir.resolve(name)));
        }
        return job(w -> imagesTo(r, w, images, 1));
    }

    static JsonObject imagesTo(ScannerServer.Req r, Path w, List<byte[]> images, int fileType) throws Exception {
        if (images.isEmpty()) throw new IOException("没有图片");
        if (fileType == 4) {
            List<BufferedImage> list = new ArrayList<>();
            for (byte[] b : images) list.add(image(b));
            return url(r, save(pdf(list), ".pdf"));
        }
        StringBuilder text = new StringBuilder();
        for (byte[] b : images) {
            Path in = Files.createTempFile(w, "img", ".img");
            Files.write(in, b);
            text.append(ocrText(in)).append('\n');
        }
        if (fileType == 2) return url(r, save(xls(table(text.toString())), ".xls"));
        Path txt = w.resolve("text.txt");
        Files.writeString(txt, text);
        return url(r, office(w, txt, "docx"));
    }

    static JsonObject url(ScannerServer.Req r, String name) {
        return obj("fileUrl", r.base + "files/" + name);
    }

    /** LibreOffice headless 转换，结果存入文件目录 */
    static String office(Path w, Path in, String to, String... filter) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("soffice", "-env:UserInstallation=" + dir.resolve("lo-profile").toUri(), "--headless"));
        cmd.addAll(List.of(filter));
        cmd.addAll(List.of("--convert-to", to, "--outdir", w.resolve("out").toString(), in.toString()));
        run(w, cmd.toArray(new String[0]));
        String base = in.getFileName().toString().replaceFirst("\\.[^.]*$", "");
        Path out = w.resolve("out").resolve(base + "." + to);
        if (!Files.isRegularFile(out)) throw new IOException("LibreOffice 没有输出 " + to);
        return save(Files.readAllBytes(out), "." + to);
    }

    static List<BufferedImage> pages(Path w, Path pdf) throws Exception {
        run(w, "pdftoppm", "-png", "-r", "100", pdf.toString(), w.resolve("page").toString());
        List<BufferedImage> pages = new ArrayList<>();
        try (Stream<Path> s = Files.list(w)) {
            for (Path p : s.filter(p -> p.getFileName().toString().matches("page-\\d+\\.png")).sorted().toList()) pages.add(ImageIO.read(p.toFile()));
        }
        if (pages.isEmpty()) throw new IOException("PDF 没有页面");
        return pages;
    }

    static BufferedImage stack(List<BufferedImage> pages) {
        int width = pages.stream().mapToInt(BufferedImage::getWidth).max().orElse(1), height = pages.stream().mapToInt(BufferedImage::getHeight).sum();
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        int y = 0;
        for (BufferedImage p : pages) {
            g.drawImage(p, 0, y, null);
            y += p.getHeight();
        }
        return out;
    }

    static byte[] jpg(BufferedImage im) throws IOException {
        BufferedImage rgb = new BufferedImage(im.getWidth(), im.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, im.getWidth(), im.getHeight());
        g.drawImage(im, 0, 0, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(rgb, "jpg", out);
        return out.toByteArray();
    }

    /** 每张图一页（JPEG 原样嵌入）的 PDF */
    static byte[] pdf(List<BufferedImage> images) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < images.size(); i++) kids.append(3 + 3 * i).append(" 0 R ");
        write(b, "%PDF-1.4\n");
        object(b, offsets, "<</Type/Catalog/Pages 2 0 R>>");
        object(b, offsets, "<</Type/Pages/Count " + images.size() + "/Kids[" + kids + "]>>");
        for (int i = 0; i < images.size(); i++) {
            BufferedImage im = images.get(i);
            int n = 3 + 3 * i, w = im.getWidth(), h = im.getHeight();
            byte[] jpeg = jpg(im);
            String draw = "q " + w + " 0 0 " + h + " 0 0 cm /I0 Do Q";
            object(b, offsets, "<</Type/Page/Parent 2 0 R/MediaBox[0 0 " + w + " " + h + "]/Resources<</XObject<</I0 " + (n + 2) + " 0 R>>>>/Contents " + (n + 1) + " 0 R>>");
            object(b, offsets, "<</Length " + draw.length() + ">>stream\n" + draw + "\nendstream");
            offsets.add(b.size());
            write(b, (n + 2) + " 0 obj\n<</Type/XObject/Subtype/Image/Width " + w + "/Height " + h
                    + "/ColorSpace/DeviceRGB/BitsPerComponent 8/Filter/DCTDecode/Length " + jpeg.length + ">>stream\n");
            b.write(jpeg);
            write(b, "\nendstream\nendobj\n");
        }
        int xref = b.size();
        StringBuilder t = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int o : offsets) t.append(String.format("%010d 00000 n \n", o));
        write(b, t + "trailer\n<</Size " + (offsets.size() + 1) + "/Root 1 0 R>>\nstartxref\n" + xref + "\n%%EOF\n");
        return b.toByteArray();
    }

    static void object(ByteArrayOutputStream b, List<Integer> offsets, String body) {
        offsets.add(b.size());
        write(b, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    static void write(ByteArrayOutputStream b, String s) {
        b.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }

    static String ext(String name, String def) {
        int i = name == null ? -1 : name.lastIndexOf('.');
        return i < 0 ? def : name.substring(i).toLowerCase();
    }

    /** 运行命令，返回标准输出；失败或超时抛异常（命令不存在时也是） */
    static String run(Path cwd, String... cmd) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(cwd.toFile()).redirectError(ProcessBuilder.Redirect.DISCARD);
        pb.environment().put("OMP_THREAD_LIMIT", "1");//tesseract 的多线程在忙的机器上会慢几百倍
        Process p = pb.start();
        byte[] out = p.getInputStream().readAllBytes();
        if (!p.waitFor(180, TimeUnit.SECONDS) || p.exitValue() != 0) {
            p.destroyForcibly();
            throw new IOException(cmd[0] + " 失败");
        }
        return new String(out, StandardCharsets.UTF_8);
    }
}
