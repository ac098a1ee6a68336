// Stand-in for the host plugin's settings file: one YAML map keyed by full path.
package com.evtezo.tokens.utils;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileSystem {
    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public FileSystem(File file) throws IOException {
        this.file = file;
        if (file.exists()) try (Reader in = new FileReader(file)) { values.putAll(new Yaml().load(in)); }
    }

    public void set(String path, Object value) { values.put(path, value); }
    public String getString(String path) { return Objects.toString(values.get(path), null); }
    public List<String> getStringList(String path) { return (List<String>) values.getOrDefault(path, Collections.emptyList()); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
    public long getLong(String path) { return ((Number) values.getOrDefault(path, 0)).longValue(); }
    public void save() throws IOException { try (Writer out = new FileWriter(file)) { new Yaml().dump(values, out); } }
}
