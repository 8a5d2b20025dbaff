// Stand-in for sqlj.runtime.profile.Loader of the SQLJ runtime: loads a profile's classes and
// resources.
package sqlj.runtime.profile;

import java.io.InputStream;

public interface Loader {

	Class loadClass(String className) throws ClassNotFoundException;

	InputStream getResourceAsStream(String name);
}
