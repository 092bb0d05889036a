package server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The in-memory store of the server stand-in: the collections of school.json, changed by the
 * writes that the app sends. Every value is kept as the JSON value it came in as (text for the
 * fields the app posts).
 */
final class SchoolData {

    static final String DATA_FILE = "stubs/server/school.json";

    private final Map<String, Object> root;

    private SchoolData(Map<String, Object> root) {
        this.root = root;
    }

    /**
     * Reads stubs/server/school.json from the working directory (the project root), or
     * server/school.json from the class path.
     */
    static SchoolData load() throws IOException {
        String text;
        Path path = Paths.get(DATA_FILE);
        if (Files.exists(path)) {
            text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = SchoolData.class.getResourceAsStream("/server/school.json")) {
                if (in == null) {
                    throw new IOException("Data file not found: " + path.toAbsolutePath());
                }
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return new SchoolData(SchoolServer.GSON.fromJson(text, Map.class));
    }

    List<Map<String, Object>> list(String name) {
        Object value = root.get(name);
        if (!(value instanceof List)) {
            value = new ArrayList<>();
            root.put(name, value);
        }
        return (List<Map<String, Object>>) value;
    }

    Map<String, Object> obj(String name) {
        Object value = root.get(name);
        if (!(value instanceof Map)) {
            value = new LinkedHashMap<>();
            root.put(name, value);
        }
        return (Map<String, Object>) value;
    }

    static String str(Map<String, Object> row, String key) {
        Object value = row == null ? null : row.get(key);
        if (value == null) {
            return "";
        }
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    Map<String, Object> find(String name, String key, String value) {
        for (Map<String, Object> row : list(name)) {
            if (str(row, key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    List<Map<String, Object>> where(String name, String key, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : list(name)) {
            if (str(row, key).equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * The record with that id, or a 404 error naming what was not found.
     */
    Map<String, Object> require(String name, String key, String value, String what) {
        Map<String, Object> row = find(name, key, value);
        if (row == null) {
            throw new SchoolServer.ApiError(404, what + " not found: " + value);
        }
        return row;
    }

    /**
     * One more than the largest numeric id in the collection.
     */
    String nextId(String name, String key, long floor) {
        long max = floor;
        for (Map<String, Object> row : list(name)) {
            try {
                max = Math.max(max, Long.parseLong(str(row, key)));
            } catch (NumberFormatException e) {
                // ids that are not numbers do not count
            }
        }
        return String.valueOf(max + 1);
    }

    Map<String, Object> school(String schoolId) {
        return require("schools", "s_id", schoolId, "School");
    }

    /**
     * The school a request is about, from whichever school key the caller uses.
     */
    Map<String, Object> requireSchool(SchoolServer.Req req) {
        return school(req.requireNumber("selected_school_id", "schools_id", "school_id", "s_school_idFk",
                "st_school_idFk", "sttw_school_idFK"));
    }

    /**
     * The schools of the area a request names: its school, else its markaz, tehsil or district.
     * A request that names no area is refused.
     */
    List<Map<String, Object>> schoolsInArea(SchoolServer.Req req) {
        String schoolId = req.first("schools_id", "school_id", "selected_school_id");
        if (!schoolId.isEmpty()) {
            List<Map<String, Object>> one = new ArrayList<>();
            one.add(school(schoolId));
            return one;
        }
        String markaz = req.first("markazes_id", "markaz_id");
        if (!markaz.isEmpty()) {
            return where("schools", "s_markaz_idFk", markaz);
        }
        String tehsil = req.first("tehsils_id", "tehsil_id");
        if (!tehsil.isEmpty()) {
            return where("schools", "s_tehsil_idFk", tehsil);
        }
        String district = req.first("districts_id", "district_id");
        if (!district.isEmpty()) {
            return where("schools", "s_district_idFk", district);
        }
        throw new SchoolServer.ApiError(400, "Required parameter missing: schools_id, markazes_id, tehsils_id or districts_id");
    }

    static List<String> ids(List<Map<String, Object>> schools) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> school : schools) {
            ids.add(str(school, "s_id"));
        }
        return ids;
    }

    String name(String listName, String id) {
        Map<String, Object> row = find(listName, "id", id);
        return row == null ? "" : str(row, "name");
    }

    String subjectName(String subjectId) {
        Object subjects = obj("configuration").get("teacher_subjects");
        if (subjects instanceof List) {
            for (Map<String, Object> row : (List<Map<String, Object>>) subjects) {
                if (str(row, "sts_id").equals(subjectId)) {
                    return str(row, "sts_name");
                }
            }
        }
        return "";
    }

    String className(String classId) {
        Map<String, Object> row = find("classes", "class_id", classId);
        return row == null ? "" : str(row, "c_name");
    }

    String sectionName(String sectionId) {
        Map<String, Object> row = find("sections", "scs_id", sectionId);
        return row == null ? "" : str(row, "scs_name");
    }

    static Map<String, Object> copy(Map<String, Object> row) {
        return new LinkedHashMap<>(row);
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }
}
