// Rewrites copies of AAR res/ folders into syntax that Debian's aapt (aapt1) accepts.
// Usage: java AarResCompat.java <outDir> <resDir>...   (each resDir is copied to <outDir>/NNN-<name>/res)
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class AarResCompat {
    /**
     * Matches one <macro name="...">body</macro> element; DOTALL lets a body span lines, and the
     * lazy body stops at the first closing tag. Group 1 is the name and group 2 the body.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Matches an API qualifier only at the very end of a folder name, so "values-v31" gives 31
     * while "values-v31-land" does not match.
     */
    static final Pattern QUALIFIER_V = Pattern.compile("-v(\\d+)$");

    /**
     * Runs two passes: every macro from every resource dir is gathered first, so a dir can use
     * macros that a later argument defines, and only then is each dir copied and rewritten.
     */
    public static void main(String[] args) throws IOException {
        Path out = Paths.get(args[0]);
        List<Path> resDirs = new ArrayList<>();
        for (int i = 1; i < args.length; i++) resDirs.add(Paths.get(args[i]));
        // 1. macros of every res dir (material defines them, other AARs use them)
        Map<String, String> macros = new HashMap<>();
        for (Path res : resDirs) {
            for (Path f : xmlFiles(res)) {
                // Only files whose parent folder name starts with "values" are scanned for
                // definitions; HashMap.put lets a later file overwrite an earlier macro with the
                // same name.
                if (!f.getParent().getFileName().toString().startsWith("values")) continue;
                String s = read(f);
                // A plain contains check skips the regex on files with no macros.
                if (!s.contains("<macro")) continue;
                Matcher m = MACRO.matcher(s);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        // Output folders are numbered in argument order; for example, the first argument
        // ".../foo/res" is written to <outDir>/000-foo/res, because the name is the parent of the
        // res folder.
        int n = 0;
        for (Path res : resDirs) {
            String name = res.getParent().getFileName().toString();
            Path target = out.resolve(String.format("%03d-%s", n++, name)).resolve("res");
            for (Path f : allFiles(res)) {
                Path rel = res.relativize(f);
                // Takes the first path component, such as "values-v31"; a file lying directly in
                // res gets "".
                String dir = rel.getNameCount() > 1 ? rel.getName(0).toString() : "";
                Matcher v = QUALIFIER_V.matcher(dir);
                // Drops any file under a folder qualified for API 30 or higher: "layout-v30" is
                // skipped and "values-v29" is kept.
                if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                Path dest = target.resolve(rel);
                Files.createDirectories(dest.getParent());
                // Non-XML files are copied byte for byte, overwriting any earlier copy.
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String s = read(f);
                // Macros are expanded in every XML file, layouts included, and not only in values
                // files.
                s = expandMacros(s, macros);
                if (dir.startsWith("values")) s = rewriteValues(s);
                else s = s.replace("\"@id/", "\"@+id/");
                Files.write(dest, s.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    static String expandMacros(String s, Map<String, String> macros) {
        s = MACRO.matcher(s).replaceAll("");
        if (!s.contains("@macro/")) return s;
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String r = macros.containsKey(m.group(1)) ? macros.get(m.group(1)) : m.group(0);
            while (r.startsWith("@macro/") && macros.containsKey(r.substring(7))) r = macros.get(r.substring(7));
            // quoteReplacement keeps any $ or \ in a body literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String rewriteValues(String s) {
        // <id name="x"/> -> <item type="id" name="x"/>
        s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // Handles the empty open/close form of <id>, after the line above handled the self-closing
        // form; a value like 50%p in a dimen below becomes a fraction-format item.
        s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // fraction dimens
        s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([-0-9.]+%p?)</dimen>",
                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // android: attrs in styleables take no format; drop duplicate attrs inside one styleable
        Matcher m = Pattern.compile("<declare-styleable[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL).matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group();
            // Removes format from android: attrs when format follows the name; the next line
            // covers format written before the name.
            block = block.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            block = block.replaceAll("(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "$1$2");
            Set<String> seen = new HashSet<>();
            // Matches each attr element, self-closing or with a body, inside one styleable.
            Matcher a = Pattern.compile("<attr\\s+name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL).matcher(block);
            StringBuilder bb = new StringBuilder();
            while (a.find()) a.appendReplacement(bb, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(bb);
            m.appendReplacement(sb, Matcher.quoteReplacement(bb.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        return allFiles(res).stream().filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }

    /**
     * Sorting makes the walk order fixed, which fixes the output order and which duplicate macro
     * wins; try-with-resources closes the walk stream.
     */
    static List<Path> allFiles(Path res) throws IOException {
        try (Stream<Path> st = Files.walk(res)) {
            return st.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    static String read(Path f) throws IOException {
        return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
    }
}
