/*
 * Part of the backend stand-in (see BackendServer): reads a multipart/form-data body into the
 * request's parameters. A file part puts its file name under the part's name, and repeated names
 * are joined with commas.
 */
package server;

import java.nio.charset.StandardCharsets;

class Multipart {

  static void parse(BackendServer.Req req) {
    String type = req.contentType;
    int at = type.indexOf("boundary=");
    if (at < 0) {
      return;
    }
    String boundary = type.substring(at + 9).split(";")[0].replace("\"", "").trim();
    // ISO-8859-1 keeps one char per byte, so file bytes do not disturb the split.
    String body = new String(req.body, StandardCharsets.ISO_8859_1);
    for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
      int split = part.indexOf("\r\n\r\n");
      if (split < 0) {
        continue;
      }
      String headers = part.substring(0, split);
      String content = part.substring(split + 4);
      if (content.endsWith("\r\n")) {
        content = content.substring(0, content.length() - 2);
      }
      String name = attribute(headers, "name");
      if (name == null) {
        continue;
      }
      String fileName = attribute(headers, "filename");
      String value = fileName != null ? fileName
          : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
      String old = req.params.get(name);
      req.params.put(name, old == null || old.isEmpty() ? value : value.isEmpty() ? old : old + "," + value);
    }
  }

  private static String attribute(String headers, String key) {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
    return m.find() ? m.group(1) : null;
  }
}
