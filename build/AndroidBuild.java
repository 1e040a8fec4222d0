/*
 * Build helper run by maven-antrun at generate-sources (java build/AndroidBuild.java target).
 * Maven puts no AAR on a class path and cannot link Android resources, so this program:
 *  1. unzips the classes of each AAR that maven-dependency-plugin copied (target/aars/main into
 *     target/classes, the test-only ones of target/aars/test into target/test-classes);
 *  2. copies each AAR's res/ with the two rewrites Debian's aapt v1 needs;
 *  3. derives public.xml from the first commit's ai/amuse/game/R.java, so every resource that
 *     exists keeps the id R.java gives it, and links all resources with aapt into
 *     target/resources.ap_ plus the R classes of the libraries (the app's own generated R is
 *     discarded: R.java stays the only one);
 *  4. fails when a resource came out with an id other than R.java's;
 *  5. writes the test_config.properties that Robolectric reads.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs as a one-shot program: main does every step in sequence, and the static helpers below keep
 * no state, so each run starts again from the files on disk.
 */
public class AndroidBuild {
    /**
     * Passed to aapt with -I so that android: resources and attributes in the manifest and in res
     * resolve against the platform's framework resources.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Matches one constant written as name = 0xhex wherever it sits, so both a field initializer
     * and an assignment in a static block count; e.g. app_name = 0x7f0b0001 gives app_name and
     * 0x7f0b0001.
     */
    static final Pattern ENTRY = Pattern.compile("(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+)");
    /**
     * Captures a nested class's name and its body up to that same class's private constructor,
     * through the \1 back-reference. DOTALL lets the body span lines, and the lazy match stops at
     * the first such constructor, so a class without one is not picked up.
     */
    static final Pattern BLOCK = Pattern.compile("public static final class (\\w+) \\{(.*?)private \\1\\(\\)", Pattern.DOTALL);

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]).toAbsolutePath();
        // The working directory is taken as the project root, so the src/main paths below resolve
        // only when the program runs from there.
        Path base = Paths.get("").toAbsolutePath();
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path libRes = target.resolve("aar-res"), genR = target.resolve("generated-sources/r");
        // Only these two outputs are cleared: otherwise res copied from an AAR that has since been
        // dropped would still be linked. classes and test-classes are not cleared.
        deleteTree(libRes);
        deleteTree(genR);
        Files.createDirectories(genR);

        // libDirs collects each library's res folder for an -S flag; packages collects the library
        // packages that aapt also writes R classes for.
        List<String> libDirs = new ArrayList<>(), packages = new ArrayList<>();
        // File names of the main AARs, so the test pass below can skip an AAR that is already
        // unpacked into classes.
        Set<String> mainAars = new HashSet<>();
        // list returns the AARs sorted, so the unpack order is the same on every run, and so is
        // which AAR's copy wins when two contain the same class file.
        for (Path aar : list(target.resolve("aars/main"))) {
            mainAars.add(aar.getFileName().toString());
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                unpackClasses(zip, classes);
                String pkg = null;
                boolean hasR = false;
                // Each AAR gets its own folder named after its file, e.g. lib-1.0.aar gives
                // target/aar-res/lib-1.0/res, so same-named res files of different libraries don't
                // overwrite each other.
                Path res = libRes.resolve(aar.getFileName().toString().replace(".aar", "")).resolve("res");
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.getName().equals("AndroidManifest.xml")) {
                        // Takes the first package attribute found in the manifest text; if there
                        // is none, pkg stays null and the library gets no R class.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                        if (m.find()) pkg = m.group(1);
                    } else if (e.getName().equals("R.txt")) {
                        // An absent or blank R.txt leaves hasR false, so no R class is generated
                        // for that library.
                        hasR = !read(zip, e).isBlank();
                    } else if (e.getName().startsWith("res/") && !e.isDirectory()) {
                        // Drops the leading res/ (four characters), so the file keeps its folder
                        // and name inside the copy.
                        Path out = res.resolve(e.getName().substring(4));
                        Files.createDirectories(out.getParent());
                        byte[] bytes = zip.getInputStream(e).readAllBytes();
                        // Only XML files in values folders are rewritten, as UTF-8 text; every
                        // other res file is written byte for byte. The id rewrite matches only
                        // self-closing tags whose name is made of word characters.
                        if (e.getName().startsWith("res/values") && e.getName().endsWith(".xml")) {
                            bytes = new String(bytes, StandardCharsets.UTF_8)
                                    .replaceAll("<id name=\"(\\w+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                    .replace("<attr name=\"android:lStar\"/>", "<attr format=\"float\" name=\"android_lStar\"/>")
                                    .getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(out, bytes);
                    }
                }
                if (Files.isDirectory(res)) libDirs.add(res.toString());
                // Both are needed: a package to name the R class after, and a non-empty R.txt.
                if (hasR && pkg != null) packages.add(pkg);
            }
        }
        // Test AARs contribute only classes, to test-classes; their res is neither copied nor
        // linked.
        for (Path aar : list(target.resolve("aars/test"))) {
            // An AAR in both folders is recognised by its file name and unpacked only once, into
            // classes.
            if (mainAars.contains(aar.getFileName().toString())) continue;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                unpackClasses(zip, testClasses);
            }
        }

        // public.xml and the id items, from R.java, for the resources that src/main/res defines
        Map<String, Map<String, String>> given = parseR(read(base.resolve("src/main/java/ai/amuse/game/R.java")));
        Path res = base.resolve("src/main/res");
        // Holds keys like string/app_name for what the app's own res defines; it decides which
        // R.java entries are pinned and checked.
        Set<String> defined = definedResources(res);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Walks R.java in its own order. Every id goes into ids.xml, which declares it so aapt
        // creates it even when no layout does, and also into public.xml. Other types are pinned
        // only when src/main/res defines them, so public.xml leaves out resources that
        // src/main/res doesn't define.
        given.forEach((type, entries) -> entries.forEach((name, id) -> {
            if (type.equals("id")) ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
            if (type.equals("id") || defined.contains(type + "/" + name))
                pub.append("  <public type=\"").append(type).append("\" name=\"").append(name)
                        .append("\" id=\"").append(id).append("\"/>\n");
        }));
        // public.xml and ids.xml must sit in a values folder, so they go under
        // target/public-res/values, and the parent target/public-res is the -S folder handed to
        // aapt.
        Path publicRes = target.resolve("public-res/values");
        Files.createDirectories(publicRes);
        Files.writeString(publicRes.resolve("public.xml"), pub + "</resources>\n");
        Files.writeString(publicRes.resolve("ids.xml"), ids + "</resources>\n");

        // -f overwrites earlier outputs, -m writes R under package folders in the -J directory,
        // and --auto-add-overlay lets later -S folders add resources the first one lacks. The
        // app's res comes first, so aapt takes its definitions over the libraries'.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-S", res.toString(), "-S", publicRes.getParent().toString()));
        for (String dir : libDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        // --extra-packages, colon-separated (e.g. a:b), makes aapt write the R class again in each
        // library package; -F receives the linked resources and -J the R sources.
        cmd.addAll(List.of("-F", target.resolve("resources.ap_").toString(), "-J", genR.toString(),
                "--extra-packages", String.join(":", packages)));
        // inheritIO sends aapt's messages into the build log; a non-zero exit stops the build
        // before any R is read.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // aapt writes the app's R here because of the manifest's package; it is read for the check
        // below and then deleted.
        Path appR = genR.resolve("ai/amuse/game/R.java");
        Map<String, Map<String, String>> linked = parseLinkedR(read(appR));
        Files.delete(appR);
        List<String> wrong = new ArrayList<>();
        given.forEach((type, entries) -> entries.forEach((name, id) -> {
            // Checks exactly the entries that public.xml pinned: every id, and other types only
            // when src/main/res defines them.
            if (!defined.contains(type + "/" + name) && !type.equals("id")) return;
            String got = linked.getOrDefault(type, Map.of()).get(name);
            // A missing entry counts as wrong. Ids are compared as numbers, so 0x7F0B0001 and
            // 0x7f0b0001 agree even though the texts differ.
            if (got == null || Long.decode(got).longValue() != Long.decode(id).longValue())
                wrong.add(type + "/" + name + " R.java " + id + " linked " + got);
        }));
        // Every mismatch is gathered first, so one failing build lists all of them.
        if (!wrong.isEmpty()) throw new IllegalStateException("resource ids differ from R.java: " + wrong);

        // Written under test-classes so the file sits on the test class path. It points at the
        // app's manifest and at the resources.ap_ just linked, and names ai.amuse.game as the R
        // package.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=ai.amuse.game\n");
    }

    static void unpackClasses(ZipFile aar, Path into) throws IOException {
        for (ZipEntry e : Collections.list(aar.entries())) {
            String n = e.getName();
            if (!(n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) continue;
            try (ZipInputStream jar = new ZipInputStream(aar.getInputStream(e))) {
                for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                    String name = c.getName();
                    // Skips folders, the jar manifest, module-info classes, multi-release versions
                    // and signature files, so one flat set of classes and resources lands in the
                    // output directory.
                    if (c.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")
                            || name.startsWith("META-INF/versions/") || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA)"))
                        continue;
                    Path out = into.resolve(name);
                    Files.createDirectories(out.getParent());
                    // ZipInputStream stops at the end of the current entry, so this copies just
                    // that one file; REPLACE_EXISTING lets a later jar's file of the same name
                    // win.
                    Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** type -> name -> id, both forms of the hand-written R.java (initialised and static blocks). */
    static Map<String, Map<String, String>> parseR(String text) {
        // LinkedHashMap keeps R.java's order for public.xml; a type declared twice keeps only its
        // later entries.
        Map<String, Map<String, String>> out = new LinkedHashMap<>();
        Matcher b = BLOCK.matcher(text);
        while (b.find()) {
            Map<String, String> entries = new LinkedHashMap<>();
            Matcher m = ENTRY.matcher(b.group(2));
            while (m.find()) entries.put(m.group(1), m.group(2));
            out.put(b.group(1), entries);
        }
        return out;
    }

    /**
     * Reads aapt's R line by line: a class line sets the current type, and each later int field
     * with a hex value is filed under that type.
     */
    static Map<String, Map<String, String>> parseLinkedR(String text) {
        Map<String, Map<String, String>> out = new HashMap<>();
        String type = null;
        for (String line : text.split("\n")) {
            Matcher c = Pattern.compile("public static final class (\\w+)").matcher(line);
            if (c.find()) type = c.group(1);
            // Only int fields with a single hex value match, so int[] styleable arrays are left
            // out.
            Matcher m = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+);").matcher(line);
            if (type != null && m.find()) out.computeIfAbsent(type, k -> new HashMap<>()).put(m.group(1), m.group(2));
        }
        return out;
    }

    /** "type/name" of every resource in src/main/res: files by folder, values by element. */
    static Set<String> definedResources(Path res) throws IOException {
        // For files, the folder name gives the type, e.g. drawable-hdpi/icon.png gives
        // drawable/icon; each values file gives one key per matching element.
        Set<String> out = new HashSet<>();
        // Only these elements count. Other value kinds, such as plurals or bool, never enter the
        // set, so their R.java ids are neither pinned nor checked. An item with a type attribute
        // counts as that type.
        Pattern value = Pattern.compile("<(string|color|style|dimen|item|array|string-array)\\b([^>]*?)name=\"([\\w.]+)\"");
        for (Path dir : list(res)) {
            // Everything after the first dash is dropped, so values-night and layout-land count as
            // values and layout.
            String type = dir.getFileName().toString().split("-")[0];
            for (Path f : list(dir)) {
                if (type.equals("values")) {
                    Matcher m = value.matcher(read(f));
                    while (m.find()) {
                        Matcher t = Pattern.compile("type=\"(\\w+)\"").matcher(m.group(2));
                        String kind = m.group(1).equals("item") && t.find() ? t.group(1) : m.group(1);
                        // string-array is filed as array, and dots become underscores as they do
                        // in R field names, e.g. style Theme.App gives style/Theme_App.
                        out.add(kind.replace("string-array", "array") + "/" + m.group(3).replace('.', '_'));
                    }
                } else {
                    // Everything from the first dot on is dropped, so icon.9.png gives
                    // drawable/icon.
                    out.add(type + "/" + f.getFileName().toString().replaceAll("\\..*$", ""));
                }
            }
        }
        return out;
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder, such as an absent aars/test, reads as empty instead of failing.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().collect(Collectors.toList());
        }
    }

    static String read(Path p) throws IOException {
        return Files.readString(p);
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        return new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Sorted in reverse, so each file and sub-folder is deleted before the folder that
            // holds it.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
