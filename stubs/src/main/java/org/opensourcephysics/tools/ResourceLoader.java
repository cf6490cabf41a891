// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.opensourcephysics.tools;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Finds resources under search paths: on the classpath, or where a path is a URL. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** A path from the top of the applet's code base, which is the classpath here. */
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The resource under the first search path that has it, or null. */
  public static URL getResource(String name) {
    for (String path : searchPaths) {
      URL url = ResourceLoader.class.getClassLoader().getResource((path + name).replaceFirst("^/", ""));
      if (url == null) {
        try {
          url = new URL(path + name);
          url.openStream().close();
        } catch (IOException notThere) {
          url = null;
        }
      }
      if (url != null) return url;
    }
    return null;
  }
}
