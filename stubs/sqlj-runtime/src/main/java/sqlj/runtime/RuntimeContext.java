// Stand-in for sqlj.runtime.RuntimeContext of the SQLJ runtime: the runtime's default connection
// (no caller sets one, so there is none) and the loader of a class's profiles.
package sqlj.runtime;

import java.sql.Connection;

import sqlj.runtime.profile.Loader;

public class RuntimeContext {

	private static final RuntimeContext runtime = new RuntimeContext();

	public static RuntimeContext getRuntime() {
		return runtime;
	}

	public Connection getDefaultConnection() {
		return null;
	}

	/** The loader of the profiles of the given class: its class loader's classes and resources. */
	public Loader getLoaderForClass(Class clazz) {
		ClassLoader cl = clazz.getClassLoader() != null ? clazz.getClassLoader() : ClassLoader.getSystemClassLoader();
		return new Loader() {
			public Class loadClass(String className) throws ClassNotFoundException {
				return Class.forName(className, true, cl);
			}

			public java.io.InputStream getResourceAsStream(String name) {
				return cl.getResourceAsStream(name);
			}
		};
	}
}
