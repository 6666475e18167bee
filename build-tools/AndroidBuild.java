/*
 * Prepares an app's resources and library classes for a Maven build. main reads key=value
 * arguments and stops at once when the stamp of input sizes and times matches the last run.
 * Otherwise it unpacks every AAR's jars into the class folders and its res/ into work/aars,
 * rewrites those resources for aapt1, and runs one aapt package over the app's and the libraries'
 * resources. It then compiles the library R classes aapt generated and compares the committed
 * R.java files with them. The stamp is written last, so any failure makes the next run start over.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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
 * What the Android Gradle plugin would do for this app, as far as Maven and Robolectric need it. Run by the
 * pom in phase initialize with key=value arguments:
 *   aars, testAars   files listing the AARs (dependency:build-classpath output)
 *   classes, testClasses   where the AARs' classes.jar and libs/*.jar are unpacked (Maven puts no AAR on a
 *                    class path)
 *   manifest, res    the app's manifest and resources;  work  the output folder (work/resources.ap_)
 *   committedR       the source folder with the committed R.java files;  omitR  packages whose R is committed
 *   framework        Debian's framework-res.apk;  tool  this file (a change of it reruns the build)
 * Debian's aapt (v1) links the app's resources first, then every AAR's, after rewriting what only aapt2
 * accepts. It writes the .ap_ that Robolectric reads and the R classes of the libraries, which are compiled
 * here. The committed R.java files must agree with the ids aapt gave (res/values/public.xml pins them);
 * committed fields without a resource are not checked. Nothing is done while the inputs are unchanged.
 */
public class AndroidBuild {
  /**
   * Captures the first package="…" value in a manifest; find returns null when there is none.
   */
  static final Pattern MANIFEST_PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
  /** aapt2 syntax that aapt1 rejects: {@code <id name="x"/>}, format= on android: attrs, forward @id refs. */
  static final Pattern ID_ELEMENT = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  /**
   * Matches a whole opening <attr …> tag, self-closing or not, so its format= can be removed in
   * place.
   */
  static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*>");
  static final Pattern NEW_ID = Pattern.compile("\"@\\+id/([\\w.]+)\"");
  /**
   * Group 1 is a class name. Otherwise group 2 marks an array, group 3 is the field name and group
   * 4 its value, as a {…} list, a hex literal or a decimal literal.
   */
  static final Pattern R_FIELD = Pattern.compile("class (\\w+)|int(\\[\\])? (\\w+)\\s*=\\s*(\\{[^}]*\\}|0x[0-9a-fA-F]+|\\d+);");

  public static void main(String[] args) throws Exception {
    // testAars and omitR default to empty, so their lookups below never return null. Every other
    // key must be given.
    Map<String, String> opt = new HashMap<>(Map.of("testAars", "", "omitR", ""));
    for (String arg : args) {
      // Splits at the first '=', so a value may itself contain '='. A repeated key keeps its last
      // value.
      opt.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
    }
    Path work = Path.of(opt.get("work")), res = Path.of(opt.get("res")), manifest = Path.of(opt.get("manifest"));
    Path apk = work.resolve("resources.ap_"), classes = Path.of(opt.get("classes"));
    List<Path> aars = aarList(opt.get("aars")), testAars = aarList(opt.get("testAars"));
    Path stamp = work.resolve("inputs.txt");
    String inputs = describe(inputs(opt, aars, testAars));
    // Up to date needs both the class folder and an identical stamp. A deleted class folder forces
    // a rebuild even when no input changed.
    if (Files.isDirectory(classes) && Files.exists(stamp) && Files.readString(stamp).equals(inputs)) {
      System.out.println("AndroidBuild: up to date");
      return;
    }
    // Unpacked resources and generated R files from the last run are deleted, so nothing from a
    // removed AAR survives. The class folders are not cleaned; their files are overwritten one by
    // one.
    clean(work.resolve("aars"));
    clean(work.resolve("gen"));
    // -m creates package folders under -J, --auto-add-overlay lets a later -S folder add resources
    // the earlier ones lack, and -I links against the framework. The app's res is the first -S,
    // and aapt gives the first folder that defines a resource precedence.
    List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-I", opt.get("framework"), "-S", res.toString()));
    Set<String> libraryPackages = new LinkedHashSet<>();
    for (int i = 0; i < aars.size(); i++) {
      // The index prefix keeps two AARs with the same file name apart. aarList sorts the paths, so
      // the index is stable between runs.
      Path dir = work.resolve("aars").resolve(i + "-" + aars.get(i).getFileName());
      String pkg = unpack(aars.get(i), classes, dir);
      if (Files.isDirectory(dir.resolve("res"))) {
        rewriteForAapt1(dir.resolve("res"));
        aapt.addAll(List.of("-S", dir.resolve("res").toString()));
        libraryPackages.add(pkg);
      }
    }
    for (Path aar : testAars) {
      unpack(aar, Path.of(opt.get("testClasses")), null);
    }
    String appPackage = find(MANIFEST_PACKAGE, Files.readString(manifest));
    // Packages with a committed R, plus the app's own, get no generated R compiled, so the
    // committed sources stay their only R classes. The LinkedHashSet keeps one entry per package
    // in AAR order.
    List<String> committed = new ArrayList<>(Arrays.asList(opt.get("omitR").split(",")));
    committed.add(appPackage);
    libraryPackages.removeAll(committed);
    Path gen = Files.createDirectories(work.resolve("gen"));
    // --extra-packages, joined with ':', makes aapt write an R.java for each library package, with
    // the same ids as the app's R.
    aapt.addAll(List.of("--extra-packages", String.join(":", libraryPackages), "-J", gen.toString(),
        "-F", apk.toString()));
    run(aapt, work.resolve("aapt.log"));

    List<String> javac = new ArrayList<>(List.of("-nowarn", "-proc:none", "-encoding", "UTF-8", "-d", classes.toString()));
    libraryPackages.forEach(pkg -> javac.add(rJava(gen, pkg).toString()));
    if (ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0) {
      throw new IllegalStateException("compiling the libraries' R classes failed");
    }
    // The app's generated R is the reference for every committed package, since the one aapt run
    // gives each resource one id.
    checkCommittedR(committed, Path.of(opt.get("committedR")), rJava(gen, appPackage));
    // Written only after every step succeeded, so a failed run is repeated next time.
    Files.writeString(stamp, inputs);
    System.out.printf("AndroidBuild: %d AARs, %d with resources%n", aars.size(), libraryPackages.size());
  }

  /** Unpacks the AAR's classes into classes and, if dir is given, its res/ and manifest into dir. */
  static String unpack(Path aar, Path classes, Path dir) throws IOException {
    String pkg = null;
    try (ZipFile zip = new ZipFile(aar.toFile())) {
      for (ZipEntry entry : zip.stream().filter(e -> !e.isDirectory()).toList()) {
        String name = entry.getName();
        // && binds tighter than ||: this matches classes.jar, or any .jar under libs/.
        if (name.equals("classes.jar") || name.startsWith("libs/") && name.endsWith(".jar")) {
          try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
            for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
              // Each jar's manifest and module-info are left out because all jars share one class
              // folder. A later AAR's class of the same name replaces the earlier one.
              if (!c.isDirectory() && !c.getName().equals("META-INF/MANIFEST.MF") && !c.getName().endsWith("module-info.class")) {
                // Files.copy reads the ZipInputStream only to the end of the current entry, so
                // getNextEntry then continues with the following file.
                copy(jar, classes.resolve(c.getName()));
              }
            }
          }
        } else if (name.equals("AndroidManifest.xml")) {
          try (InputStream in = zip.getInputStream(entry)) {
            pkg = find(MANIFEST_PACKAGE, new String(in.readAllBytes(), StandardCharsets.UTF_8));
          }
        }
        if (dir != null && (name.startsWith("res/") || name.equals("AndroidManifest.xml"))) {
          try (InputStream in = zip.getInputStream(entry)) {
            copy(in, dir.resolve(name));
          }
        }
      }
    }
    return pkg;
  }

  /** Rewrites a library's resources into what aapt1 accepts; its new ids are declared up front. */
  static void rewriteForAapt1(Path res) throws IOException {
    Set<String> ids = new TreeSet<>();
    try (Stream<Path> files = Files.walk(res)) {
      for (Path file : files.filter(f -> f.toString().endsWith(".xml")).toList()) {
        String text = Files.readString(file);
        // First <id name="x"/> becomes <item type="id" name="x"/>. Then every <attr> tag whose
        // name starts with android: loses its format= attributes, so <attr name="android:text"
        // format="string"/> becomes <attr name="android:text"/>. quoteReplacement keeps any $ or \
        // in the tag literal.
        String fixed = ATTR.matcher(ID_ELEMENT.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>")).replaceAll(
            a -> Matcher.quoteReplacement(a.group().contains("name=\"android:") ? a.group().replaceAll("\\s+format=\"[^\"]*\"", "") : a.group()));
        if (!fixed.equals(text)) {
          Files.writeString(file, fixed);
        }
        // Files under values, values-v21 and similar folders are skipped; ids are collected from
        // layouts, menus and other folders.
        if (!file.getParent().getFileName().toString().startsWith("values")) {
          // Each "@+id/x", such as android:id="@+id/title", becomes an id item, so a file may
          // refer to an id before the file that creates it is read.
          NEW_ID.matcher(text).results().forEach(m -> ids.add(m.group(1)));
        }
      }
    }
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    ids.forEach(id -> xml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n"));
    Files.createDirectories(res.resolve("values"));
    // Written after the walk, so this file is never scanned itself. With no ids it holds an empty
    // resources element.
    Files.writeString(res.resolve("values/aapt1_ids.xml"), xml.append("</resources>\n"));
  }

  /** Fails when a committed R.java has another value than aapt gave the same resource. */
  static void checkCommittedR(List<String> packages, Path sources, Path generated) throws IOException {
    Map<String, String> assigned = rFields(generated);
    List<String> wrong = new ArrayList<>();
    for (String pkg : packages) {
      Path committed = rJava(sources, pkg);
      if (Files.exists(committed)) {
        rFields(committed).forEach((field, value) -> {
          // Committed fields that aapt did not generate are ignored. All mismatches are collected
          // before failing.
          if (assigned.containsKey(field) && !assigned.get(field).equals(value)) {
            wrong.add(pkg + ".R." + field + " = " + value + ", aapt gave " + assigned.get(field));
          }
        });
      }
    }
    if (!wrong.isEmpty()) {
      throw new IllegalStateException("pin these in res/values/public.xml:\n  " + String.join("\n  ", wrong));
    }
  }

  /** "type.name" -> value (ints as decimal, arrays as lists) of an R.java. */
  static Map<String, String> rFields(Path rJava) throws IOException {
    Map<String, String> fields = new HashMap<>();
    String type = "";
    // Block comments are removed first, so words like class or int inside javadoc cannot match.
    Matcher m = R_FIELD.matcher(Files.readString(rJava).replaceAll("(?s)/\\*.*?\\*/", ""));
    while (m.find()) {
      if (m.group(1) != null) {
        type = m.group(1);
      } else if (m.group(4).startsWith("{")) {
        fields.put(type + "." + m.group(3), Arrays.stream(m.group(4).replaceAll("[{}\\s]", "").split(","))
            .filter(v -> !v.isEmpty()).map(v -> String.valueOf(Long.decode(v).intValue())).toList().toString());
      } else {
        // Long.decode reads hex and decimal, so 0x7f010000 and 2130771968 give equal strings.
        // intValue wraps, so 0xffffffff gives -1.
        fields.put(type + "." + m.group(3), String.valueOf(Long.decode(m.group(4)).intValue()));
      }
    }
    return fields;
  }

  static List<Path> inputs(Map<String, String> opt, List<Path> aars, List<Path> testAars) throws IOException {
    List<Path> inputs = new ArrayList<>(aars);
    inputs.addAll(testAars);
    inputs.add(Path.of(opt.get("manifest")));
    inputs.add(Path.of(opt.get("tool")));
    for (String folder : List.of(opt.get("res"), opt.get("committedR"))) {
      try (Stream<Path> files = Files.walk(Path.of(folder))) {
        // Path.endsWith compares whole name elements, so only files named exactly R.java count.
        files.filter(Files::isRegularFile).filter(f -> folder.equals(opt.get("res")) || f.endsWith("R.java"))
            .forEach(inputs::add);
      }
    }
    return inputs;
  }

  /** One line an input: its path, size and time, so that any change of the inputs shows. */
  static String describe(List<Path> inputs) throws IOException {
    StringBuilder sb = new StringBuilder();
    for (Path input : inputs) {
      sb.append(input).append(' ').append(Files.size(input)).append(' ').append(Files.getLastModifiedTime(input)).append('\n');
    }
    return sb.toString();
  }

  /**
   * Reads a list split on the path separator (':' on Unix, ';' on Windows). A blank option or a
   * missing file means no AARs. Sorting makes the index prefixes and the stamp independent of the
   * listing order.
   */
  static List<Path> aarList(String file) throws IOException {
    if (file.isEmpty() || !Files.exists(Path.of(file))) {
      return List.of();
    }
    return Arrays.stream(Files.readString(Path.of(file)).trim().split(java.io.File.pathSeparator))
        .filter(s -> !s.isBlank()).map(Path::of).sorted().toList();
  }

  static void run(List<String> command, Path log) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
    // All output is read before waitFor, so the process cannot block on a full pipe. stderr is
    // merged into it.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    Files.writeString(log, String.join(" ", command) + "\n" + out);
    if (p.waitFor() != 0) {
      throw new IllegalStateException("aapt failed:\n" + out);
    }
  }

  static Path rJava(Path root, String pkg) {
    return root.resolve(pkg.replace('.', '/')).resolve("R.java");
  }

  static String find(Pattern p, String s) {
    Matcher m = p.matcher(s);
    return m.find() ? m.group(1) : null;
  }

  static void copy(InputStream in, Path target) throws IOException {
    Files.createDirectories(target.getParent());
    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
  }

  static void clean(Path dir) throws IOException {
    if (Files.exists(dir)) {
      try (Stream<Path> s = Files.walk(dir)) {
        // Reverse order puts every path after its own contents, so each folder is empty when it is
        // deleted.
        for (Path p : s.sorted((a, b) -> b.compareTo(a)).toList()) {
          Files.delete(p);
        }
      }
    }
  }
}
