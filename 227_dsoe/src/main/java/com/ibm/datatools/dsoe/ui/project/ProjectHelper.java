/*
 * Keeps per-project settings in a ".projInfo" properties file inside each workspace project, and
 * writes a ".conInfo" file that describes the project's database connection profile. Settings are
 * cached in a static map keyed by project name. Reads go through getProjProperty, which loads the
 * file on first use and caches it. setProjProperty changes the cached Properties and rewrites the
 * whole file only when the value differs. setConnectionKey stores the profile name, then looks up
 * that profile and writes its user ID, URL, database, vendor, version and driver details, keeping
 * the password only as a session property of the project.
 */
package com.ibm.datatools.dsoe.ui.project;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.ui.project.impl.ProjectHandler;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

public class ProjectHelper {

	/**
	 * Qualifier name for the project session property that holds the connection password; the
	 * password is never put into the connection file.
	 */
	private final static String PASSWORD = "password";

	private final static String USERID = "userid";

	private final static String DRIVER_NAME = "driverName";

	private final static String DRIVER_ID = "driverDefinitionID";

	private final static String PROVIDER_ID = "profileProviderID";

	private final static String LOAD_PATH = "jarList";

	private final static String VERSION = "version";

	private final static String PRODUCT = "product";

	private final static String DATABASE_NAME = "databaseName";

	private final static String DATABASE_PRODUCT_VERSION = "databaseProductVersion";

	private final static String IDENTIFIER_QUOTE_STRING = "IdentiferQuoteString";

	private final static String URL = "url";

	private final static String CONNECTION_NAME = "conName";

	public final static String CONNECTION_KEY = "ConnectionKey";

	public final static String CONNECTION_NAME2 = "ConnectionName";

	public final static String CONNECTION_INFO = ".conInfo";

	public final static String PROJECT = "Project";

	public final static String PROJECT_NAME = "Name";

	public final static String PROJECT_INFO = ".projInfo";

	public final static String PROJECT_ANNOTATION = "ProjectAnnotation";

	public final static String UI_CUSTOMIZATION_HOME = "UICustomizationHome";

	public final static String CURRENT_SCHEMA = "currentSchema";

	public final static String CURRENT_SCHEMA_TO_USERID = "useridCurrentSchema";

	public final static String GENERATE_SCHEMA = "generateSchema";

	/**
	 * Maps a project name to its loaded Properties and is created lazily by
	 * getProjPropertyHashMap. Entries are added but never removed, so once a file is loaded, edits
	 * to it made outside these methods are not seen; readers and setters share the same Properties
	 * object.
	 */
	private static HashMap myProjProperties;

	private static HashMap getProjPropertyHashMap() {
		if (myProjProperties == null) {
			myProjProperties = new HashMap();
		}
		return myProjProperties;
	}

	public static String getConnectionKey(IProject aProj) {
		return getPropertyValue(aProj, CONNECTION_NAME2);
	}

	/**
	 * Returns null for a null project or key, for a key absent from the file, and for a project
	 * whose info file failed to load.
	 */
	public static String getPropertyValue(IProject aProj, String aKey) {
		if (aProj == null || aKey == null) {
			return null;
		}
		return getPropertyValue(getProjProperty(aProj), aKey);
	}

	private static String getPropertyValue(Properties aProperty, String aKey) {
		if (aProperty == null || aKey == null) {
			return null;
		}
		return (String) aProperty.get(aKey);
	}

	/**
	 * On a cache miss the file is loaded. A missing file yields an empty Properties, which is
	 * cached, so a later setter creates the file. A failed load yields null and is not cached, so
	 * the next call tries again.
	 */
	private static Properties getProjProperty(IProject aProj) {
		Properties p = null;
		if (aProj != null) {
			p = (Properties) getProjPropertyHashMap().get(aProj.getName());
			if (p == null) {
				p = loadProjProperty(aProj);
				if (p != null) {
					setProjProperty(aProj, p);
				}
			}
		}
		return p;
	}

	/**
	 * Loads the project info file; the project is refreshed first unless its
	 * info is already cached.
	 */
	private static Properties loadProjProperty(IProject aProj) {

		if (aProj == null) {
			return null;
		}

		// Refresh only before a project's first load: refreshLocal syncs the workspace with the
		// disk, so exists and getContents see info files that saveProperties wrote through
		// java.io.
		if (!getProjPropertyHashMap().containsKey(aProj.getName())) {

			try {
				aProj.refreshLocal(IProject.DEPTH_INFINITE, null);

			} catch (CoreException e1) {
				GUIUtil.exceptionTraceOnly(e1,ProjectHelper.class.getName(),"loadProjProperty","Refresh Local failed.");

			}
		}

		Properties properties = new Properties();
		InputStream input = null;

		try {
			IFile f = getProjInfoFile(aProj);	
			if (f.exists()) {
				input = f.getContents();
				properties.load(input);
                // Cached only after a successful load; a failed load returns null, so nothing is
                // cached that a setter would write back over the file.
                getProjPropertyHashMap().put(aProj.getName(), properties);
			}
		} catch (Exception e) {
			GUIUtil.exceptionTraceOnly(e,ProjectHelper.class.getName(),"loadProjProperty","Load project property failed.");
			// Any failure, including a CoreException from getContents, makes the whole load count
			// as failed.
			properties = null;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
		}

		return properties;
	}

	private static void setProjProperty(IProject aProj, Properties aProperty) {
		if (aProj == null || aProperty == null) {
			return;
		}
		String name = aProj.getName();
		getProjPropertyHashMap().put(name, aProperty);
	}

	private static IFile getProjInfoFile(IProject aProj) {
		return aProj.getFile(PROJECT_INFO);
	}

	/**
	 * The project setting is written before the connection file. A null name leaves the settings
	 * unchanged but still rewrites .projInfo (see setProjProperty), and writes no connection file.
	 */
	public static void setConnectionKey(IProject aProj, String aConName) {
		setProjProperty(aProj, CONNECTION_NAME2, aConName);
		saveConnectionInfo(aProj, aConName);
	
	}

	private static void saveConnectionInfo(IProject aProj, String conName) {
		if (aProj == null || conName == null) {
			return;
		}

		// An unknown profile name gives no profile, and the overload below then writes nothing.
		IConnectionProfile profile = ProfileManager.getInstance()
				.getProfileByName(conName);
		saveConnectionInfo(aProj, profile);
	}

	private static void saveConnectionInfo(IProject aProj,
			IConnectionProfile profile) {

		if (profile != null) {
			Properties p = new Properties();
			// set name
			setPropertyValue(p, CONNECTION_NAME, profile.getName());
			// Element 0 is taken as the user ID and element 1, when the array is longer than one,
			// as the password.
			String[] uidPwd = ConnectionProfileUtility.getUidPwd(profile);
			// set uid
			setPropertyValue(p, USERID, uidPwd[0]);
			// set url
			setPropertyValue(p, URL, ConnectionProfileUtility.getURL(profile));
			// set db name
			setPropertyValue(p, DATABASE_NAME, ConnectionProfileUtility
					.getDatabaseName(profile));
			// set vendor and version
			String[] vv = ConnectionProfileUtility.getVendorVersion(profile);
			// Element 0 is stored as the product and element 1 as its version.
			setPropertyValue(p, PRODUCT, vv[0]);
			setPropertyValue(p, VERSION, vv[1]);
			// set load path
			setPropertyValue(p, LOAD_PATH, ConnectionProfileUtility
					.getDriverPath(profile));
			// set driver name
			setPropertyValue(p, DRIVER_NAME, ConnectionProfileUtility
					.getDriverClass(profile));
			// set driver definition id
			setPropertyValue(p, DRIVER_ID, ConnectionProfileUtility
					.getDriverDefinitionID(profile));
			setPropertyValue(p, PROVIDER_ID, ConnectionProfileUtility
					.getProviderID(profile));

			String path = getConInfoFileName(aProj);
			// The connection file is rebuilt from scratch on each call; any value that came back
			// null is simply absent, because setPropertyValue skips null values.
			saveProperties(aProj, p, path);
			try {
				QualifiedName qualifiedName = new QualifiedName(aProj
						.getName(), PASSWORD);
				// Session properties live only in memory; a null value removes the stored
				// password, and a CoreException here is ignored.
				aProj.setSessionProperty(qualifiedName,
						uidPwd.length > 1 ? uidPwd[1] : null);
			} catch (CoreException e) {

			}

		}

	}

	private static void saveProperties(IProject aProj, Properties p,
			String fileName) {
		OutputStream output = null;
		try {
			IFile file = ProjectHandler.createFile(fileName);
			// Writes straight to the file's location on disk rather than through the workspace
			// API, which is why loading refreshes the project first; an IOException is only
			// logged.
			output = new FileOutputStream(file.getLocation().toFile());
			p.store(output, null);
		} catch (IOException e) {
			GUIUtil.exceptionTraceOnly(e,ProjectHelper.class.getName(),"saveConnectionProperties","Save connection properties failed.");
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * @return true if the key already held the same value
	 */
	private static boolean setPropertyValue(Properties aProperty, String aKey,
			String aValue) {

		if (aProperty == null || aKey == null || aValue == null) {
			return false;
		}

		// Properties.setProperty returns the previous value, or null for a new key. Example:
		// setting "currentSchema" to "A" when it already holds "A" returns true, while a new key
		// returns false and counts as a change.
		String previousValue = (String) aProperty.setProperty(aKey, aValue);
		return aValue.equals(previousValue);

	}

	/**
	 * Saves the project properties only when the value has changed.
	 */
	public static void setProjProperty(IProject aProj, String aKey, String aValue) {
		Properties p = getProjProperty(aProj);
		if (p != null) {

			// A null key or value also makes setPropertyValue return false, so the unchanged
			// properties are rewritten to disk.
			boolean saveProperties = !setPropertyValue(p, aKey, aValue);
			if (saveProperties) {
				String path = getProjInfoFileName(aProj);
				saveProperties(aProj, p, path);

			}
		}
	}

	private static String getConInfoFileName(IProject aProj) {
		// Example: a project named "P" gives "P/.conInfo" where the separator is "/";
		// getProjInfoFileName builds "P/.projInfo" the same way.
		String conFileName = aProj.getName()+ File.separator + CONNECTION_INFO;
		return conFileName;
	}

	private static String getProjInfoFileName(IProject aProj) {
		String path = aProj.getName() + File.separator +PROJECT_INFO;
		return path;
	}

}
