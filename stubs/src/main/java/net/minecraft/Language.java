// Stand-in for Minecraft's language storage: reads every assets/*/lang/en_us.json on the class path.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Language {
    /**
     * Matches only %s and %n$s; Minecraft's translation formatting also turns %% into a literal
     * percent sign, which this stub leaves as it is.
     */
    private static final Pattern ARGUMENT = Pattern.compile("%(?:(\\d+)\\$)?s");
    private static Map<String, String> translations;

    private Language() {
    }

    public static synchronized String get(String key) {
        if (translations == null) {
            translations = load();
        }
        return translations.getOrDefault(key, key);
    }

    /** Fills %s and %1$s with the arguments in turn; a missing key shows as the key itself. */
    public static String format(String key, Object[] args) {
        String pattern = get(key);
        Matcher matcher = ARGUMENT.matcher(pattern);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (matcher.find()) {
            int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
            matcher.appendReplacement(out, Matcher.quoteReplacement(index < args.length ? String.valueOf(args[index]) : ""));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    /**
     * Merges the en_us.json of every namespace found, a later file's key replacing an earlier one;
     * Minecraft's own server-side language reads only the minecraft namespace.
     */
    private static Map<String, String> load() {
        Map<String, String> map = new HashMap<>();
        try {
            Enumeration<URL> roots = Language.class.getClassLoader().getResources("assets");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(Path.of(root.toURI()))) {
                        for (Path namespace : namespaces) {
                            Path lang = namespace.resolve("lang/en_us.json");
                            if (Files.isRegularFile(lang)) {
                                try (Reader reader = Files.newBufferedReader(lang, StandardCharsets.UTF_8)) {
                                    read(reader, map);
                                }
                            }
                        }
                    }
                } else if ("jar".equals(root.getProtocol())) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        JarEntry entry = entries.nextElement();
                        if (entry.getName().matches("assets/[^/]+/lang/en_us\\.json")) {
                            try (Reader reader = new InputStreamReader(jar.getInputStream(entry), StandardCharsets.UTF_8)) {
                                read(reader, map);
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read language files", e);
        }
        return map;
    }

    private static void read(Reader reader, Map<String, String> map) {
        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
        json.entrySet().forEach(entry -> map.put(entry.getKey(), entry.getValue().getAsString()));
    }
}
