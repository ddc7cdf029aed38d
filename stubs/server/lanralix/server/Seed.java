package lanralix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** The seed data: every stubs/data/NAME.json, parsed, under NAME. */
public final class Seed {
    private Seed() {
    }

    /** stubs/data from the working directory (the project root under Maven and the start command). */
    static File dataDir() {
        File d = new File("stubs/data");
        if (!d.isDirectory()) {
            d = new File(System.getProperty("lanralix.data", "stubs/data"));
        }
        return d;
    }

    static Map<String, JsonElement> load(File dir) throws IOException {
        Map<String, JsonElement> m = new HashMap<>();
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                String name = f.getName().substring(0, f.getName().length() - 5);
                m.put(name, JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
            }
        }
        return m;
    }
}
