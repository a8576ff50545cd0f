package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the update server (UpdateChecker's UPDATE_HOST): answers every version request
 * with an info element for each app that it knows.
 */
public class UpdateServer {
  /** The apps' info elements' attributes, by package name. */
  public final Map<String, Map<String, String>> apps = new LinkedHashMap<>();
  /** How many version requests it has answered. */
  public int requests;

  void seedApp(String[] f) {
    Map<String, String> info = new LinkedHashMap<>();
    info.put("package", f[1]);
    info.put("currentVersion", f[2]);
    info.put("prefCurrentVersion", f[3]);
    info.put("name", f[4]);
    info.put("text", f[5]);
    info.put("update", f[6]);
    info.put("noUpdateText", "");
    info.put("noUpdateLink", "");
    info.put("otherAppText", "Try " + f[4] + " too!");
    apps.put(f[1], info);
  }

  synchronized String answer() {
    requests++;
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<apps>\n");
    for (Map<String, String> info : apps.values()) {
      xml.append("  <info");
      for (Map.Entry<String, String> a : info.entrySet()) {
        xml.append(' ').append(a.getKey()).append("=\"").append(a.getValue().replace("&", "&amp;")
            .replace("\"", "&quot;").replace("<", "&lt;")).append('"');
      }
      xml.append("/>\n");
    }
    return xml.append("</apps>\n").toString();
  }
}
