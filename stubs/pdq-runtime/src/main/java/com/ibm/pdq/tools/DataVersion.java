// Stand-in for the data access runtime's version lookup com.ibm.pdq.tools.DataVersion (the database maker's, not to be
// used): the name and version of the runtime, read from the manifest of its jar where PDQPlugin finds it.
package com.ibm.pdq.tools;

import java.io.IOException;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.eclipse.core.runtime.IPath;

public class DataVersion {

	/** The runtime jar's title and version, or "" where there is no runtime jar or it names neither. */
	public static String getProductNameAndVersion() throws IOException {
		IPath jar = PDQPlugin.getJarPath("pdq.jar"); //$NON-NLS-1$
		if (jar == null)
			return ""; //$NON-NLS-1$
		try (JarFile file = new JarFile(jar.toFile())) {
			Manifest manifest = file.getManifest();
			if (manifest == null)
				return ""; //$NON-NLS-1$
			Attributes main = manifest.getMainAttributes();
			String title = main.getValue(Attributes.Name.IMPLEMENTATION_TITLE);
			String version = main.getValue(Attributes.Name.IMPLEMENTATION_VERSION);
			return ((title == null ? "" : title) + " " + (version == null ? "" : version)).trim(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/** The name and version of the runtime jar this class is loaded from (its manifest's), "" where it names neither. */
	public static String getVersion() {
		Package p = DataVersion.class.getPackage();
		String title = p.getImplementationTitle();
		String version = p.getImplementationVersion();
		return ((title == null ? "" : title) + " " + (version == null ? "" : version)).trim(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** The features a licence of the runtime unlocks: no licence is here, so none. */
	public static String getFeatures() {
		return ""; //$NON-NLS-1$
	}

	/** Whether the runtime can run here: a JDBC driver is present. */
	public static boolean validate() {
		return java.sql.DriverManager.getDrivers().hasMoreElements();
	}

	/** The configuration the tools log as they start: the runtime, the Java and the operating system they run on. */
	public static String getConfiguration() {
		String runtime;
		try {
			runtime = getProductNameAndVersion();
		} catch (IOException e) {
			runtime = ""; //$NON-NLS-1$
		}
		return runtime + " Java " + System.getProperty("java.version") + " (" + System.getProperty("java.vendor") + "), " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				+ System.getProperty("os.name") + ' ' + System.getProperty("os.version"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
