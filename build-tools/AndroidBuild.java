import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.tools.ToolProvider;

/**
 * The Android part of the Maven build, run by maven-antrun in phase initialize:
 *   java AndroidBuild.java aars=F classes=D [testAars=F testClasses=D] manifest=M res=D work=D
 *        committedR=SRC omitR=pkg,pkg framework=framework-res.apk [aapt=aapt]
 * 1. every AAR listed in F (dependency:build-classpath output): classes.jar + libs/*.jar -> D (Maven puts no
 *    AAR on a class path); res/ and AndroidManifest.xml -> work/aars/NN-name;
 * 2. rewrites the aapt2-only syntax that Debian's aapt (v1) rejects: <id name=x/>, format= on android: attrs,
 *    @+id/ ids defined only in layouts (predeclared in values/, for forward references); the app's own ids
 *    are declared in its res/values/ids.xml;
 * 3. aapt package (app res first) -> work/resources.ap_ and R.java for the app and every AAR package;
 * 4. compiles the library R classes into D, except omitR (the app's and androidx.cardview: committed R.java),
 *    and fails when a committed R.java disagrees with the ids aapt assigned (fields with no resource are skipped).
 * Skips all of it when its inputs are unchanged since the last run.
 */
public class AndroidBuild {
  static final Pattern PKG = Pattern.compile("package=\"([^\"]+)\"");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  static final Pattern ANDROID_ATTR_FMT = Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*>)");
  static final Pattern PLUS_ID = Pattern.compile("\"@\\+id/([A-Za-z0-9_.]+)\"");
  static final Pattern FIELD = Pattern.compile("final class (\\w+)|int(\\[\\])? (\\w+)\\s*=\\s*(\\{[^}]*\\}|[0-9a-fx]+);");

  public static void main(String[] argv) throws Exception {
    Map<String, String> a = new HashMap<>(Map.of("aapt", "aapt", "testAars", "", "omitR", ""));
    for (String s : argv) {
      a.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
    }
    Path work = Path.of(a.get("work")), classes = Path.of(a.get("classes")), res = Path.of(a.get("res"));
    List<Path> aars = list(a.get("aars")), testAars = list(a.get("testAars"));
    String stamp = inputsHash(a, aars, testAars, res);
    Path stampFile = work.resolve("inputs.sha256");
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.isDirectory(classes)) {
      System.out.println("AndroidBuild: inputs unchanged, nothing to do");
      return;
    }
    long t0 = System.currentTimeMillis();
    deleteTree(work.resolve("aars"));
    deleteTree(work.resolve("gen"));
    List<String> cmd = new ArrayList<>(List.of(a.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", a.get("manifest"), "-I", a.get("framework"), "-S", res.toString()));
    Set<String> packages = new LinkedHashSet<>();
    int n = 0;
    for (Path aar : aars) {
      String name = String.format("%02d-%s", n++, aar.getFileName().toString().replaceAll("\\.aar$", ""));
      Path dir = work.resolve("aars").resolve(name);
      String pkg = unpack(aar, classes, dir);
      if (Files.isDirectory(dir.resolve("res")) && rewriteRes(dir.resolve("res")) > 0) {
        cmd.addAll(List.of("-S", dir.resolve("res").toString()));
        packages.add(pkg);
      }
    }
    for (Path aar : testAars) {
      unpack(aar, Path.of(a.get("testClasses")), null);
    }
    String appPkg = match(PKG, Files.readString(Path.of(a.get("manifest"))));
    Set<String> omit = new TreeSet<>(Arrays.asList(a.get("omitR").split(",")));
    packages.remove(appPkg);
    packages.removeAll(omit);
    cmd.addAll(List.of("--extra-packages", String.join(":", packages), "-J", work.resolve("gen").toString(),
        "-F", work.resolve("resources.ap_").toString(), "--output-text-symbols", work.toString()));
    Files.createDirectories(work.resolve("gen"));
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    long t1 = System.currentTimeMillis();
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    Files.writeString(work.resolve("aapt.log"), out);
    if (p.waitFor() != 0) {
      throw new IllegalStateException("aapt failed:\n" + out);
    }
    long t2 = System.currentTimeMillis();
    List<String> javac = new ArrayList<>(List.of("-nowarn", "-proc:none", "-encoding", "UTF-8", "-d", classes.toString()));
    for (String pkg : packages) {
      javac.add(work.resolve("gen").resolve(pkg.replace('.', '/')).resolve("R.java").toString());
    }
    if (ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0) {
      throw new IllegalStateException("compiling the library R classes failed");
    }
    List<String> drift = new ArrayList<>();
    omit.add(appPkg);
    for (String pkg : omit) {
      Path committed = Path.of(a.get("committedR")).resolve(pkg.replace('.', '/')).resolve("R.java");
      if (Files.exists(committed)) {
        Map<String, String> want = fields(committed);
        Map<String, String> got = fields(work.resolve("gen").resolve(appPkg.replace('.', '/')).resolve("R.java"));
        want.forEach((k, v) -> {
          if (got.containsKey(k) && !v.equals(got.get(k))) {
            drift.add(pkg + ".R." + k + ": committed " + v + ", aapt " + got.get(k));
          }
        });
      }
    }
    if (!drift.isEmpty()) {
      throw new IllegalStateException("committed R ids differ from aapt's (fix res/values/public.xml):\n  "
          + String.join("\n  ", drift));
    }
    Files.writeString(stampFile, stamp);
    System.out.printf("AndroidBuild: %d AARs (%d with res) unpacked in %d ms, aapt %d ms, %d R classes %d ms%n",
        aars.size(), packages.size(), t1 - t0, t2 - t1, packages.size(), System.currentTimeMillis() - t2);
  }

  /** classes.jar and libs/*.jar -> classes; res/ and AndroidManifest.xml -> dir (if not null). Returns the package. */
  static String unpack(Path aar, Path classes, Path dir) throws IOException {
    String pkg = null;
    try (ZipFile zip = new ZipFile(aar.toFile())) {
      for (ZipEntry e : zip.stream().toList()) {
        String name = e.getName();
        if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
          try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
            for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
              if (!c.isDirectory() && !c.getName().equals("META-INF/MANIFEST.MF") && !c.getName().endsWith("module-info.class")) {
                copy(jar, classes, c.getName());
              }
            }
          }
        } else if (name.equals("AndroidManifest.xml")) {
          try (InputStream in = zip.getInputStream(e)) {
            pkg = match(PKG, new String(in.readAllBytes(), StandardCharsets.UTF_8));
          }
        }
        if (dir != null && !e.isDirectory() && (name.startsWith("res/") || name.equals("AndroidManifest.xml"))) {
          try (InputStream in = zip.getInputStream(e)) {
            copy(in, dir, name);
          }
        }
      }
    }
    return pkg;
  }

  /** The aapt2-only syntax aapt1 rejects. Returns the number of resource files (0: nothing to link). */
  static int rewriteRes(Path res) throws IOException {
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(Files::isRegularFile).toList();
    }
    for (Path f : files) {
      if (!f.toString().endsWith(".xml")) {
        continue;
      }
      String s = Files.readString(f), o = s;
      s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
      Matcher m = ANDROID_ATTR_FMT.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        m.appendReplacement(sb, Matcher.quoteReplacement(
            m.group().contains("name=\"android:") ? m.group(1) + m.group(2) : m.group()));
      }
      s = m.appendTail(sb).toString();
      if (!s.equals(o)) {
        Files.writeString(f, s);
      }
    }
    predeclareIds(res, res);
    return files.size();
  }

  /** Every @+id/ of res's layouts, menus, ... -> out/values/aapt1_predeclared_ids.xml. Returns their number. */
  static int predeclareIds(Path res, Path out) throws IOException {
    Set<String> ids = new TreeSet<>();
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(x -> x.toString().endsWith(".xml")).toList()) {
        if (!f.getParent().getFileName().toString().startsWith("values")) {
          PLUS_ID.matcher(Files.readString(f)).results().forEach(r -> ids.add(r.group(1)));
        }
      }
    }
    if (!ids.isEmpty()) {
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      ids.forEach(i -> sb.append("  <item type=\"id\" name=\"").append(i).append("\"/>\n"));
      Files.createDirectories(out.resolve("values"));
      Files.writeString(out.resolve("values/aapt1_predeclared_ids.xml"), sb.append("</resources>\n"));
    }
    return ids.size();
  }

  /** "type.name" -> value of every int / int[] field in an R.java. */
  static Map<String, String> fields(Path rJava) throws IOException {
    Map<String, String> f = new HashMap<>();
    String type = "";
    Matcher m = FIELD.matcher(Files.readString(rJava).replaceAll("(?s)/\\*.*?\\*/", ""));
    while (m.find()) {
      if (m.group(1) != null) {
        type = m.group(1);
      } else {
        String v = m.group(4);
        f.put(type + "." + m.group(3), v.startsWith("{") ? Arrays.stream(v.replaceAll("[{}\\s]", "").split(","))
            .filter(x -> !x.isEmpty()).map(x -> String.valueOf(Long.decode(x).intValue())).toList().toString()
            : String.valueOf(Long.decode(v).intValue()));
      }
    }
    return f;
  }

  static String inputsHash(Map<String, String> args, List<Path> aars, List<Path> testAars, Path res) throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    List<Path> files = new ArrayList<>(aars);
    files.addAll(testAars);
    files.add(Path.of(args.get("manifest")));
    if (args.containsKey("tool")) {
      files.add(Path.of(args.get("tool")));
    }
    try (Stream<Path> s = Files.walk(res)) {
      s.filter(Files::isRegularFile).sorted().forEach(files::add);
    }
    try (Stream<Path> s = Files.walk(Path.of(args.get("committedR")))) {
      s.filter(x -> x.getFileName().toString().equals("R.java")).sorted().forEach(files::add);
    }
    md.update(new TreeSet<>(args.entrySet().stream().map(Object::toString).toList()).toString().getBytes());
    for (Path f : files) {
      md.update((f + ":" + Files.size(f) + ":" + Files.getLastModifiedTime(f) + "\n").getBytes());
    }
    return HexFormat.of().formatHex(md.digest());
  }

  static List<Path> list(String file) throws IOException {
    if (file.isEmpty() || !Files.exists(Path.of(file))) {
      return List.of();
    }
    return Arrays.stream(Files.readString(Path.of(file)).trim().split(java.io.File.pathSeparator))
        .filter(s -> !s.isBlank()).map(Path::of).sorted().toList();
  }

  static String match(Pattern p, String s) {
    Matcher m = p.matcher(s);
    return m.find() ? m.group(1) : null;
  }

  static void copy(InputStream in, Path root, String name) throws IOException {
    Path target = root.resolve(name).normalize();
    if (target.startsWith(root)) {
      Files.createDirectories(target.getParent());
      Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static void deleteTree(Path dir) throws IOException {
    if (Files.exists(dir)) {
      try (Stream<Path> s = Files.walk(dir)) {
        for (Path p : s.sorted((x, y) -> y.compareTo(x)).toList()) {
          Files.delete(p);
        }
      }
    }
  }
}
