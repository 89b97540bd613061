/*
 * Android resource step for a Maven build without the Android SDK or Gradle.
 * Run by exec-maven-plugin in generate-sources as:  java build-tools/AndroidResources.java --key=value ...
 * (single-file source launcher, Java 11+; needs Debian's aapt2 from package `aapt`).
 *
 * In:  target/android/aars-main.txt, aars-test.txt  (AAR paths, ':'-separated, from dependency:build-classpath)
 *      src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
 * Out: target/classes               <- classes.jar + libs/*.jar of every compile/runtime AAR
 *      target/test-classes          <- same for test-only AARs (androidx.test:monitor from Robolectric)
 *      target/generated-sources/android-r/<pkg>/R.java   app R (final) + one R per AAR package (its R.txt symbols)
 *                                   + full R for each --extra-packages=a.b,c.d (library code kept as source)
 *      target/android/resources.apk  manifest + app res + AAR res + assets, linked by aapt2
 *      target/android/R.txt          all symbols with their ids
 *      target/generated-test-resources/android/com/android/tools/test_config.properties  (read by Robolectric)
 *
 * AAR res written for newer aapt2 than Debian's (Android 10) are adapted first:
 *   - <macro> definitions are expanded and removed (aapt2 < 31 does not know them)
 *   - res dirs qualified -vNN with NN above the framework's API level are dropped
 *   - android: attributes unknown to the framework-res.apk (API 29), e.g. android:lStar:
 *     dropped from styles/XML; in <declare-styleable> they are dropped before linking and put back
 *     into R.styleable afterwards with their real id (read from android-all's android.R$attr),
 *     so library code that reads R.styleable.X_android_lStar still works on Robolectric's SDK.
 */

import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {
  static Path basedir, build, work, framework, androidAll;
  static String appPackage;
  static int frameworkApi = 29;
  static String aapt2 = "aapt2";
  static boolean verbose = false;

  public static void main(String[] args) throws Exception {
    long t0 = System.nanoTime();
    Map<String, String> opt = new HashMap<>();
    for (String a : args) {
      int eq = a.indexOf('=');
      if (!a.startsWith("--") || eq < 0) throw new IllegalArgumentException("bad argument " + a);
      opt.put(a.substring(2, eq), a.substring(eq + 1));
    }
    basedir = Paths.get(opt.getOrDefault("basedir", ".")).toAbsolutePath().normalize();
    build = Paths.get(opt.getOrDefault("build", basedir.resolve("target").toString())).toAbsolutePath();
    work = build.resolve("android");
    framework = Paths.get(opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
    androidAll = opt.containsKey("android-all") ? Paths.get(opt.get("android-all")) : null;
    appPackage = opt.get("package");
    frameworkApi = Integer.parseInt(opt.getOrDefault("framework-api", "29"));
    aapt2 = opt.getOrDefault("aapt2", "aapt2");
    verbose = Boolean.parseBoolean(opt.getOrDefault("verbose", "false"));
    Path manifest = basedir.resolve(opt.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
    Path appRes = basedir.resolve(opt.getOrDefault("res", "src/main/res"));
    Path assets = basedir.resolve(opt.getOrDefault("assets", "src/main/assets"));
    if (opt.containsKey("sources")) copySources(opt.get("sources"), opt.get("exclude-list"));
    if (!Files.isRegularFile(framework))
      fail(framework + " is missing: apt-get install android-framework-res");
    if (appPackage == null) appPackage = attr(read(manifest), "package");

    List<Path> mainAars = readList(work.resolve("aars-main.txt"));
    List<Path> allAars = readList(work.resolve("aars-test.txt"));
    for (Path p : mainAars) if (!allAars.contains(p)) allAars.add(p);

    // 1. unpack every AAR once; classes into target/classes or target/test-classes
    List<Aar> aars = new ArrayList<>();
    Set<String> names = new HashSet<>();
    for (Path file : allAars) {
      Aar a = new Aar(file, mainAars.contains(file));
      names.add(a.name);
      a.unpack();
      a.extractClasses(a.main ? build.resolve("classes") : build.resolve("test-classes"));
      aars.add(a);
    }
    warnStale(build.resolve("classes"), names);
    warnStale(build.resolve("test-classes"), names);

    // 2. adapt + compile each main AAR's res (cached per AAR)
    Set<String> fw = frameworkNames();
    Map<String, String> macros = new HashMap<>();
    List<Aar> withRes = new ArrayList<>();
    for (Aar a : aars) if (a.main && a.hasRes()) { withRes.add(a); a.collectMacros(macros); }
    for (Aar a : withRes) if (!a.compiled()) { a.adapt(fw, macros); a.compile(); }

    // 3. app res (never adapted: write it for API 29's aapt2), link: lowest priority first, app last
    Path flat = work.resolve("flat");
    Files.createDirectories(flat);
    Path appFlat = flat.resolve("_app.zip");
    Files.deleteIfExists(appFlat);
    if (Files.isDirectory(appRes)) run(aapt2, "compile", "--dir", appRes.toString(), "-o", appFlat.toString());
    List<String> link = new ArrayList<>(List.of(aapt2, "link", "-I", framework.toString(),
        "--manifest", manifest.toString(), "--auto-add-overlay",
        "--output-text-symbols", work.resolve("R.txt").toString(),
        "-o", work.resolve("resources.apk").toString()));
    List<Aar> rev = new ArrayList<>(withRes);
    Collections.reverse(rev); // Maven order: direct deps first -> they must win -> come last
    for (Aar a : rev) { link.add("-R"); link.add(a.flat().toString()); }
    if (Files.exists(appFlat)) { link.add("-R"); link.add(appFlat.toString()); }
    if (Files.isDirectory(assets)) { link.add("-A"); link.add(assets.toString()); }
    for (Aar a : withAssets(aars)) { link.add("-A"); link.add(a.dir.resolve("assets").toString()); }
    run(link.toArray(new String[0]));

    // 4. R.txt: put back the android attrs taken out of <declare-styleable>, then write R.java files
    Symbols all = Symbols.parse(read(work.resolve("R.txt")));
    Map<String, Set<String>> fix = new TreeMap<>();
    for (Aar a : withRes) a.readFixups(fix);
    if (!fix.isEmpty()) all.addAndroidAttrs(fix, androidAttrIds(fix));
    Files.writeString(work.resolve("R.txt"), all.toText());
    Path gen = build.resolve("generated-sources/android-r");
    deleteTree(gen);
    writeR(gen, appPackage, all, all, true);
    Map<String, Symbols> libs = new TreeMap<>();
    int missing = 0;
    for (Aar a : aars) {
      if (!a.main || a.pkg == null || a.pkg.equals(appPackage)) continue;
      Path rtxt = a.dir.resolve("R.txt");
      if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
      Symbols own = Symbols.parse(read(rtxt));
      libs.computeIfAbsent(a.pkg, k -> new Symbols()).mergeNames(own);
    }
    // packages of library code kept as source in this project (their R = all symbols, like aapt2 --extra-packages)
    for (String x : opt.getOrDefault("extra-packages", "").split("[,:]"))
      if (!x.isBlank() && !x.trim().equals(appPackage)) writeR(gen, x.trim(), all, all, false);
    StringBuilder missingBy = new StringBuilder();
    for (Map.Entry<String, Symbols> e : libs.entrySet()) {
      int m = writeR(gen, e.getKey(), e.getValue(), all, false);
      if (m > 0) missingBy.append(' ').append(e.getKey()).append('=').append(m);
      missing += m;
    }
    if (missing > 0)
      System.out.println("[android-resources] note: " + missing + " symbols of library R.txt files are not in the"
          + " linked table, left 0 (resources of older dependency versions, or only in dropped -vNN dirs):" + missingBy);

    // 5. Robolectric's build-system API file
    Path cfg = build.resolve("generated-test-resources/android/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "# written by build-tools/AndroidResources.java\n"
        + "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + work.resolve("resources.apk") + "\n"
        + "android_custom_package=" + appPackage + "\n");
    System.out.printf("[android-resources] %d AARs (%d with res), R for %d packages, resources.apk %d KB, %.1fs%n",
        aars.size(), withRes.size(), libs.size() + 1, Files.size(work.resolve("resources.apk")) / 1024,
        (System.nanoTime() - t0) / 1e9);
  }

  /** Copies the source roots into target/generated-sources/app-src, less the files named in the exclude list
   *  (paths relative to the project, one a line, # comments): both compilers compile that copy. */
  static void copySources(String roots, String excludeList) throws IOException {
    Set<String> out = new HashSet<>();
    if (excludeList != null && Files.exists(basedir.resolve(excludeList)))
      for (String l : Files.readAllLines(basedir.resolve(excludeList))) {
        l = l.strip();
        if (!l.isEmpty() && !l.startsWith("#")) out.add(l);
      }
    Path dest = build.resolve("generated-sources/app-src");
    deleteTree(dest);
    int n = 0;
    for (String root : roots.split(",")) {
      Path r = basedir.resolve(root.strip());
      if (!Files.isDirectory(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          if (out.contains(basedir.relativize(f).toString().replace('\\', '/'))) continue;
          Path t = dest.resolve(r.relativize(f).toString());
          Files.createDirectories(t.getParent());
          Files.copy(f, t, StandardCopyOption.COPY_ATTRIBUTES);
          n++;
        }
      }
    }
    System.out.printf("[android-resources] %d source files to compile, %d left out (%s)%n", n, out.size(), excludeList);
  }

  static List<Aar> withAssets(List<Aar> aars) {
    List<Aar> l = new ArrayList<>();
    for (Aar a : aars) if (a.main && Files.isDirectory(a.dir.resolve("assets"))) l.add(a);
    return l;
  }

  // ---------------------------------------------------------------- AAR
  static class Aar {
    final Path file; final boolean main; final String name; final Path dir; String pkg;
    Aar(Path file, boolean main) {
      this.file = file; this.main = main;
      String n = file.getFileName().toString();
      this.name = n.endsWith(".aar") ? n.substring(0, n.length() - 4) : n;
      this.dir = work.resolve("aars").resolve(name);
    }
    void unpack() throws IOException {
      Path done = dir.resolve(".unpacked");
      if (!Files.exists(done) || Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(file)) < 0) {
        deleteTree(dir);
        Files.deleteIfExists(flat());
        unzip(file, dir, e -> true);
        Files.writeString(done, file.toString());
      }
      Path m = dir.resolve("AndroidManifest.xml");
      if (Files.exists(m)) pkg = attr(read(m), "package");
    }
    void extractClasses(Path into) throws IOException {
      Path stamp = into.resolve("META-INF/android-aars/" + name);
      if (Files.exists(stamp)) return;
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs")))
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
      for (Path j : jars)
        unzip(j, into, e -> !e.equals("META-INF/MANIFEST.MF") && !e.endsWith("module-info.class")
            && !e.matches("META-INF/[^/]+\\.(SF|RSA|DSA)"));
      Files.createDirectories(stamp.getParent());
      Files.writeString(stamp, file.toString());
    }
    boolean hasRes() throws IOException {
      Path r = dir.resolve("res");
      if (!Files.isDirectory(r)) return false;
      try (Stream<Path> s = Files.walk(r)) { return s.anyMatch(Files::isRegularFile); }
    }
    Path flat() { return work.resolve("flat").resolve(name + ".zip"); }
    boolean compiled() { return Files.exists(flat()); }
    void collectMacros(Map<String, String> macros) throws IOException {
      // definitions are kept beside the unpacked res, since adapt() removes them from the files
      Path saved = dir.resolve("android-macros.properties");
      Properties props = new Properties();
      if (Files.exists(saved)) {
        try (Reader r = Files.newBufferedReader(saved, StandardCharsets.UTF_8)) { props.load(r); }
      } else {
        Pattern p = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        for (Path f : xmlFiles(dir.resolve("res"))) {
          if (!f.getParent().getFileName().toString().startsWith("values")) continue;
          Matcher m = p.matcher(read(f));
          while (m.find()) props.setProperty(m.group(1), m.group(2).trim());
        }
        if (!compiled())
          try (Writer w = Files.newBufferedWriter(saved, StandardCharsets.UTF_8)) { props.store(w, null); }
      }
      for (String k : props.stringPropertyNames()) macros.put(k, props.getProperty(k));
    }
    /** Make the res readable for Android 10's aapt2 with an API 29 framework. */
    void adapt(Set<String> fw, Map<String, String> macros) throws IOException {
      Path res = dir.resolve("res");
      // drop res dirs for newer platforms (values-v31, color-v31, ...)
      try (Stream<Path> s = Files.list(res)) {
        for (Path d : s.collect(Collectors.toList())) {
          for (String q : d.getFileName().toString().split("-"))
            if (q.matches("v\\d+") && Integer.parseInt(q.substring(1)) > frameworkApi) {
              log(name + ": drop " + d.getFileName());
              deleteTree(d);
              break;
            }
        }
      }
      Pattern macroDef = Pattern.compile("[ \\t]*<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>[ \\t]*\\r?\\n?", Pattern.DOTALL);
      Pattern macroRef = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
      Pattern styleable = Pattern.compile("<declare-styleable\\s+name=\"([^\"]+)\"\\s*>(.*?)</declare-styleable>", Pattern.DOTALL);
      Pattern androidAttrDecl = Pattern.compile("[ \\t]*<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>[ \\t]*\\r?\\n?");
      Pattern androidItem = Pattern.compile("[ \\t]*<item\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*>.*?</item>[ \\t]*\\r?\\n?", Pattern.DOTALL);
      Pattern androidXmlAttr = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");
      StringBuilder fixups = new StringBuilder();
      for (Path f : xmlFiles(res)) {
        String s = read(f), o = s;
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        if (s.contains("macro")) {
          s = macroDef.matcher(s).replaceAll("");
          s = replace(s, macroRef, m -> {
            String v = macros.get(m.group(1));
            if (v == null) throw new IllegalStateException(f + ": unknown macro " + m.group(1));
            return v;
          });
        }
        if (values) {
          s = replace(s, styleable, m -> {
            String body = replace(m.group(2), androidAttrDecl, a -> {
              if (fw.contains("attr/" + a.group(1))) return a.group();
              fixups.append(m.group(1)).append(' ').append(a.group(1)).append('\n');
              return "";
            });
            return m.group().replace(m.group(2), body);
          });
          s = replace(s, androidItem, m -> fw.contains("attr/" + m.group(1)) ? m.group() : "");
        } else {
          s = replace(s, androidXmlAttr, m -> fw.contains("attr/" + m.group(1)) ? m.group() : "");
        }
        if (!s.equals(o)) { log(name + ": adapted " + res.relativize(f)); Files.writeString(f, s); }
      }
      Files.writeString(dir.resolve("android-fixups.txt"), fixups.toString());
    }
    void compile() throws Exception {
      Files.createDirectories(flat().getParent());
      Path tmp = flat().resolveSibling(name + ".tmp.zip");
      run(aapt2, "compile", "--dir", dir.resolve("res").toString(), "-o", tmp.toString());
      Files.move(tmp, flat(), StandardCopyOption.REPLACE_EXISTING);
    }
    void readFixups(Map<String, Set<String>> fix) throws IOException {
      Path f = dir.resolve("android-fixups.txt");
      if (!Files.exists(f)) return;
      for (String l : Files.readAllLines(f)) {
        String[] p = l.trim().split(" ");
        if (p.length == 2) fix.computeIfAbsent(p[0].replace('.', '_'), k -> new TreeSet<>()).add(p[1]);
      }
    }
  }

  // ---------------------------------------------------------------- R.txt model
  static class Symbols {
    // type -> name -> value ("0x7f010000" or "{ 0x.., 0x.. }" for int[] styleable, or index for int styleable)
    final Map<String, Map<String, String>> byType = new TreeMap<>();
    final Set<String> arrays = new HashSet<>(); // styleable names that are int[]

    static Symbols parse(String text) {
      Symbols s = new Symbols();
      for (String line : text.split("\n")) {
        line = line.trim();
        if (line.isEmpty()) continue;
        String[] p = line.split(" ", 4);
        boolean arr = p[0].equals("int[]");
        s.byType.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], p.length > 3 ? p[3] : "0");
        if (arr) s.arrays.add(p[2]);
      }
      return s;
    }
    void mergeNames(Symbols o) {
      o.byType.forEach((t, m) -> byType.computeIfAbsent(t, k -> new TreeMap<>()).putAll(m));
      arrays.addAll(o.arrays);
    }
    String toText() {
      StringBuilder b = new StringBuilder();
      byType.forEach((t, m) -> m.forEach((n, v) ->
          b.append(t.equals("styleable") && arrays.contains(n) ? "int[] " : "int ").append(t).append(' ')
              .append(n).append(' ').append(v).append('\n')));
      return b.toString();
    }
    static List<Integer> ids(String arr) {
      String in = arr.replace("{", "").replace("}", "").trim();
      List<Integer> l = new ArrayList<>();
      if (!in.isEmpty()) for (String x : in.split(",")) l.add(Integer.decode(x.trim()));
      return l;
    }
    /** Insert framework attrs unknown to aapt2's framework into styleables, re-sorted, indices recomputed. */
    void addAndroidAttrs(Map<String, Set<String>> fix, Map<String, Integer> attrIds) {
      Map<String, String> st = byType.get("styleable");
      for (Map.Entry<String, Set<String>> e : fix.entrySet()) {
        String sname = e.getKey();
        if (st == null || !st.containsKey(sname)) continue;
        List<Integer> old = ids(st.get(sname));
        List<Integer> neu = new ArrayList<>(old);
        for (String a : e.getValue()) {
          Integer id = attrIds.get(a);
          if (id != null && !neu.contains(id)) neu.add(id);
        }
        neu.sort(Comparator.comparingLong(i -> i & 0xffffffffL));
        // re-index the existing entries of this styleable
        for (Map.Entry<String, String> x : new ArrayList<>(st.entrySet())) {
          String n = x.getKey();
          if (arrays.contains(n) || !n.startsWith(sname + "_")) continue;
          int oi = Integer.parseInt(x.getValue().trim());
          if (oi < old.size()) st.put(n, Integer.toString(neu.indexOf(old.get(oi))));
        }
        for (String a : e.getValue()) {
          Integer id = attrIds.get(a);
          if (id != null) st.put(sname + "_android_" + a, Integer.toString(neu.indexOf(id)));
        }
        st.put(sname, "{ " + neu.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", ")) + " }");
      }
    }
  }

  /** R.java for pkg with the names in `names` and the values from `all`. Returns how many were missing. */
  static int writeR(Path gen, String pkg, Symbols names, Symbols all, boolean isFinal) throws IOException {
    int missing = 0;
    StringBuilder b = new StringBuilder();
    b.append("/* Generated by build-tools/AndroidResources.java from aapt2's R.txt. Do not edit. */\n");
    b.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    String mod = isFinal ? "public static final " : "public static ";
    for (Map.Entry<String, Map<String, String>> t : names.byType.entrySet()) {
      b.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
      Map<String, String> vals = all.byType.getOrDefault(t.getKey(), Map.of());
      for (String n : t.getValue().keySet()) {
        String v = vals.get(n);
        boolean arr = t.getKey().equals("styleable") && (all.arrays.contains(n) || names.arrays.contains(n));
        if (v == null) { missing++; v = arr ? "{ }" : "0"; }
        if (arr) b.append("    ").append(mod).append("int[] ").append(n).append(" = ").append(v).append(";\n");
        else b.append("    ").append(mod).append("int ").append(n).append(" = ").append(v).append(";\n");
      }
      b.append("  }\n");
    }
    b.append("}\n");
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, b.toString());
    return missing;
  }

  // ---------------------------------------------------------------- framework
  /** "type/name" of every resource in framework-res.apk (cached). */
  static Set<String> frameworkNames() throws Exception {
    Path cache = work.resolve("framework-names.txt");
    if (!Files.exists(cache) || Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(framework)) < 0) {
      String dump = runOut(aapt2, "dump", "resources", framework.toString());
      Pattern p = Pattern.compile("^\\s*resource 0x[0-9a-f]+ ([a-z-]+/[A-Za-z0-9_.]+)", Pattern.MULTILINE);
      Matcher m = p.matcher(dump);
      StringBuilder b = new StringBuilder();
      while (m.find()) b.append(m.group(1)).append('\n');
      Files.createDirectories(work);
      Files.writeString(cache, b.toString());
    }
    return new HashSet<>(Files.readAllLines(cache));
  }

  /** ids of android.R.attr.X from the android-all jar Robolectric runs (the real platform ids). */
  static Map<String, Integer> androidAttrIds(Map<String, Set<String>> fix) throws Exception {
    Map<String, Integer> ids = new HashMap<>();
    if (androidAll == null || !Files.exists(androidAll)) {
      System.out.println("[android-resources] WARNING no android-all jar: " + fix + " stay out of R.styleable");
      return ids;
    }
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      Class<?> c = Class.forName("android.R$attr", false, cl);
      for (Set<String> s : fix.values())
        for (String a : s) {
          try { Field f = c.getField(a); ids.put(a, f.getInt(null)); }
          catch (NoSuchFieldException e) { System.out.println("[android-resources] WARNING android:attr/" + a + " unknown to android-all"); }
        }
    }
    return ids;
  }

  // ---------------------------------------------------------------- helpers
  static void warnStale(Path classes, Set<String> names) throws IOException {
    Path d = classes.resolve("META-INF/android-aars");
    if (!Files.isDirectory(d)) return;
    try (Stream<Path> s = Files.list(d)) {
      List<String> stale = s.map(p -> p.getFileName().toString()).filter(n -> !names.contains(n)).collect(Collectors.toList());
      if (!stale.isEmpty())
        System.out.println("[android-resources] WARNING " + classes + " still holds classes of " + stale + ": run mvn clean");
    }
  }
  static String replace(String s, Pattern p, java.util.function.Function<Matcher, String> f) {
    Matcher m = p.matcher(s);
    StringBuilder b = new StringBuilder();
    while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(f.apply(m)));
    m.appendTail(b);
    return b.toString();
  }
  static List<Path> xmlFiles(Path root) throws IOException {
    if (!Files.isDirectory(root)) return List.of();
    try (Stream<Path> s = Files.walk(root)) {
      return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).sorted().collect(Collectors.toList());
    }
  }
  static List<Path> readList(Path f) throws IOException {
    List<Path> l = new ArrayList<>();
    if (!Files.exists(f)) return l;
    for (String s : read(f).trim().split(File.pathSeparator)) if (!s.isBlank()) l.add(Paths.get(s.trim()));
    return l;
  }
  static String attr(String xml, String name) {
    Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(xml);
    return m.find() ? m.group(1) : null;
  }
  static String read(Path p) throws IOException { return Files.readString(p, StandardCharsets.UTF_8); }
  static void unzip(Path zip, Path into, java.util.function.Predicate<String> want) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || !want.test(n)) continue;
        Path out = into.resolve(n).normalize();
        if (!out.startsWith(into)) throw new IOException("bad zip entry " + n);
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
  static void run(String... cmd) throws Exception {
    String out = runOut(cmd);
    if (verbose && !out.isBlank()) System.out.print(out);
  }
  static String runOut(String... cmd) throws Exception {
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw fail(cmd[0] + " not found: apt-get install aapt android-framework-res");
    }
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) {
      System.err.print(out);
      throw fail(String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length())) + " ... failed");
    }
    return out;
  }
  static void log(String s) { if (verbose) System.out.println("[android-resources] " + s); }
  static RuntimeException fail(String msg) {
    System.err.println("[android-resources] ERROR " + msg);
    System.exit(1);
    return new RuntimeException(msg);
  }
}
