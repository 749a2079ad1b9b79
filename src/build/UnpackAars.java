// Build helper, run by Maven in generate-sources: copies each AAR's classes.jar into a classes
// folder and, as AARs ship only R.txt, writes and compiles an R class for each AAR's package
// (ids only matter, one per type and name, clear of the app's), unless the sources hold one.
// Usage: java UnpackAars.java <source root> (<folder of AARs> <classes folder>)...
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.tools.ToolProvider;

/**
 * Reads the source root once from args[0] and handles each following pair of arguments as one
 * folder of AARs and its classes folder.
 */
public class UnpackAars {
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * Shared by every unpack call in one run, so a given type and name keeps one id across all
     * folders. Each new "type/name" key takes 0x7f200000 plus the count of keys already held: the
     * first gets 0x7f200000, the second 0x7f200001.
     */
    private static final Map<String, Integer> ids = new HashMap<>();

    public static void main(String[] args) throws IOException {
        // Starting at 1 and stepping by 2 keeps pairs whole. With four arguments only the pair 1,2
        // runs, and args[3] is ignored.
        for (int i = 1; i + 1 < args.length; i += 2) {
            unpack(Path.of(args[0]), Path.of(args[i]), Path.of(args[i + 1]));
        }
    }

    private static void unpack(Path sourceRoot, Path aars, Path classes) throws IOException {
        // package -> type -> names
        Map<String, Map<String, TreeSet<String>>> rClasses = new TreeMap<>();
        // Only direct entries of the folder are listed, and each is opened as a zip.
        try (var files = Files.list(aars)) {
            for (Path aar : files.toList()) {
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    ZipEntry jar = zip.getEntry("classes.jar");
                    // Classes are copied before the R checks, so an AAR with no R.txt still
                    // contributes its classes.
                    if (jar != null) unjar(zip.getInputStream(jar), classes);
                    ZipEntry rTxt = zip.getEntry("R.txt");
                    Matcher m = PACKAGE.matcher(read(zip, zip.getEntry("AndroidManifest.xml")));
                    // An AAR is skipped for R when it has no R.txt or its manifest has no package
                    // attribute.
                    if (rTxt == null || !m.find()) continue;
                    String pkg = m.group(1);
                    if (Files.exists(sourceRoot.resolve(pkg.replace('.', '/')).resolve("R.java"))) continue;
                    // AARs that share a package merge into one R class; the sorted maps and sets
                    // drop duplicate names and fix the output order.
                    var types = rClasses.computeIfAbsent(pkg, k -> new TreeMap<>());
                    for (String line : read(zip, rTxt).split("\n")) {
                        String[] f = line.trim().split(" ");
                        // An R.txt line such as "int string app_name 0x7f0b0001" adds app_name
                        // under string and drops the value. "int[]" arrays and styleable entries
                        // are skipped.
                        if (f.length < 3 || !f[0].equals("int") || f[1].equals("styleable")) continue;
                        types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(f[2]);
                    }
                }
            }
        }
        Path src = Files.createTempDirectory("aar-r");
        // These two options are why the check below needs more than two arguments before anything
        // is compiled.
        List<String> javacArgs = new ArrayList<>(List.of("-d", classes.toString()));
        for (var entry : rClasses.entrySet()) {
            StringBuilder java = new StringBuilder("package " + entry.getKey() + ";\npublic final class R {\n");
            entry.getValue().forEach((type, names) -> {
                java.append("  public static final class ").append(type).append(" {\n");
                for (String name : names) {
                    int id = ids.computeIfAbsent(type + "/" + name, k -> 0x7f200000 + ids.size());
                    java.append("    public static int ").append(name).append(" = ").append(id).append(";\n");
                }
                java.append("  }\n");
            });
            // The folder is named with the dotted package; javac does not need the source path to
            // match the package.
            Path file = Files.createDirectories(src.resolve(entry.getKey())).resolve("R.java");
            Files.writeString(file, java.append("}\n"));
            javacArgs.add(file.toString());
        }
        // A non-zero compiler result fails the whole run.
        if (javacArgs.size() > 2
                && ToolProvider.getSystemJavaCompiler().run(null, null, null, javacArgs.toArray(new String[0])) != 0) {
            throw new IOException("R classes did not compile");
        }
    }

    private static String read(ZipFile zip, ZipEntry entry) throws IOException {
        try (InputStream in = zip.getInputStream(entry)) {
            return new String(in.readAllBytes());
        }
    }

    private static void unjar(InputStream in, Path classes) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            // Entries are read one after another, and Files.copy drains only the current entry.
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path target = classes.resolve(e.getName());
                Files.createDirectories(target.getParent());
                // A class already present from an earlier AAR is overwritten.
                Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
