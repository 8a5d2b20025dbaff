/*
 * Keeps per-project settings in a ".projInfo" properties file in each project, cached in memory by
 * project name, and writes a snapshot of the project's connection profile to a ".conInfo" file.
 * Reads go through getProjProperty, which loads the file on first use. Writes go through
 * setProjProperty, which changes the cached copy and rewrites the file unless the value stayed the
 * same. The connection is found through the profile name stored under "ConnectionName", and only a
 * connected profile yields a ConnectionInfo. The current schema is either the stored value or the
 * connection's user ID, converted between catalog and SQL forms by SQLIdentifier.
 */
package com.ibm.datatools.dsoe.common.ui.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.dsoe.common.ui.CommonUIUtilPlugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfoImpl;
import org.eclipse.emf.ecore.resource.impl.URIConverterImpl;

public class ProjectHelper
{

	/**
	 * Key of the session property holding the password; saveConnectionInfo uses it to read the
	 * password from the connection and store it on the project, never in the .conInfo file.
	 */
	private final static String PASSWORD = "password";

	/**
	 * USERID through CONNECTION_NAME are the keys of the .conInfo file; restoreConInfo reads them
	 * back, so changing a value leaves that field unread in files already written.
	 */
	private final static String USERID = "userid";

	private final static String DRIVER_NAME = "driverName";

	private final static String LOAD_PATH = "loadPath";

	private final static String VERSION = "version";

	private final static String PRODUCT = "product";

	private final static String DATABASE_NAME = "databaseName";

	private final static String DATABASE_PRODUCT_VERSION = "databaseProductVersion";

	private final static String IDENTIFIER_QUOTE_STRING = "IdentiferQuoteString";

	private final static String URL = "url";

	private final static String CONNECTION_NAME = "conName";

	public static final String CONNECTION_KEY = "ConnectionKey";

	/**
	 * Key in .projInfo holding the connection profile name; getConnectionInfo(IProject) looks the
	 * profile up by this value.
	 */
	public static final String CONNECTION_NAME2 = "ConnectionName";

	public static final String CONNECTION_INFO = ".conInfo";

	public static final String PROJECT = "Project";

	public static final String PROJECT_NAME = "Name";

	public static final String PROJECT_INFO = ".projInfo";

	public static final String CURRENT_SCHEMA = "currentSchema";

	/**
	 * When this key is "true", getCurrentSchema ignores the stored CURRENT_SCHEMA and derives the
	 * schema from the user ID.
	 */
	public static final String CURRENT_SCHEMA_TO_USERID = "useridCurrentSchema";

	public final static String GENERATE_SCHEMA = "generateSchema";

	/**
	 * Cache of settings by project name, created on first use; an entry stays until
	 * removeProjProperty drops it, so later changes to the file on disk are not seen.
	 */
	private static HashMap<String, Properties> myProjProperties = null;

	private static HashMap<String, Properties> getProjPropertyHashMap()
	{
		if (myProjProperties == null)
		{
			myProjProperties = new HashMap<String, Properties>();
		}
		return myProjProperties;
	}

	/**
	 * Replaces any cached entry for a project of the same name; null arguments are ignored.
	 */
	private static void setProjProperty(IProject aProj, Properties aProperty)
	{
		if (aProj != null && aProperty != null)
		{
			String name = aProj.getName();
			getProjPropertyHashMap().put(name, aProperty);
		}
	}

	/**
	 * Dropping the entry makes the next read reload the file from disk.
	 */
	public static void removeProjProperty(IProject aProj)
	{
		if (aProj != null && getProjPropertyHashMap().containsKey(aProj.getName()))
		{
			getProjPropertyHashMap().remove(aProj.getName());
		}
	}

	/**
	 * Loads the settings on first use. loadProjProperty returns null only on a read error, so a
	 * project with no file is cached as an empty set.
	 */
	private static Properties getProjProperty(IProject aProj)
	{
		Properties p = null;
		if (aProj != null)
		{
			p = (Properties) getProjPropertyHashMap().get(aProj.getName());
			// A cache miss loads from disk; a read failure gives null and is not cached, so the
			// next call tries again.
			if (p == null)
			{
				p = loadProjProperty(aProj);
				if (p != null)
				{
					setProjProperty(aProj, p);
				}
			}
		}
		return p;
	}

	/**
	 * A missing file yields empty properties and a read error yields null. Errors are logged, not
	 * thrown. On success the result is also put in the cache.
	 */
	private static Properties loadProjProperty(IProject aProj)
	{
		IFile f = null;
		InputStream input = null;
		Properties properties = new Properties();

		try
		{
			f = getProjInfoFile(aProj);
			// A missing file leaves the properties empty, so the project starts with no settings.
			if (f.exists())
			{

				input = f.getContents();

				properties.load(input);

				getProjPropertyHashMap().put(aProj.getName(), properties);
			}
		} catch (Exception e)
		{
			CommonUIUtilPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			// Null tells callers the file could not be read, as distinct from an empty but
			// readable one.
			properties = null;
		} finally
		{
			if (input != null)
			{
				try
				{
					input.close();
				} catch (IOException _ignore)
				{}
			}
		}

		return properties;
	}

	public static void setProjProperty(IProject aProj, String aKey, String aValue)
	{
		Properties p = getProjProperty(aProj);

		if (p != null)
		{
			// setPropertyValue returns true only when the new value equals the old one, so an
			// unchanged value skips the disk write. A null key or value also returns false, which
			// rewrites the file without changing it.
			boolean saveProperties = !setPropertyValue(p, aKey, aValue);

			if (saveProperties)
			{
				saveProjProperties(aProj);
			}
		}
	}

	private static void saveProjProperties(IProject aProj)
	{
		if (aProj == null)
		{
			return;
		}

		// Saves the cached copy, which setProjProperty has just changed in place.
		Properties p = (Properties) getProjPropertyHashMap().get(aProj.getName());

		if (p != null)
		{
			OutputStream os = null;

			try
			{
				// Path example: project "Demo" gives "Demo" + separator + ".projInfo", opened as a
				// platform resource in the workspace.
				os = URIConverterImpl.WorkbenchHelper.createPlatformResourceOutputStream(getProjInfoFileName(aProj));

				p.store(os, null);

			} catch (IOException e)
			{
				CommonUIUtilPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			} finally
			{
				if (os != null)
				{
					try
					{
						os.close();
					} catch (IOException e)
					{
						CommonUIUtilPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
						// After a failed close the file may not match the cache, so the entry is
						// dropped to force a reload from disk.
						removeProjProperty(aProj);
					}
				}
			}
		}
	}

	public static void setCurrentSchema(IProject aProj, String aCurrentSchema)
	{
		// Stored in catalog form; getCurrentSchema turns it back into SQL form using the same
		// connection.
		String currentSchema = SQLIdentifier.toCatalogFormat(aCurrentSchema, getConnectionInfo(aProj));
		setProjProperty(aProj, CURRENT_SCHEMA, currentSchema);
	}

	public static String getCurrentSchema(IProject aProj)
	{
		String currentSchema = null;

		ConnectionInfo conInfo = getConnectionInfo(aProj);
		// Example: with the flag set and a profile user of " abc ", the trimmed "abc" goes through
		// convertAuthID. A blank user falls back to the operating system's "user.name".
		if (isCurrentSchemaToUserID(aProj))
		{
			if (conInfo != null)
			{
				IConnectionProfile profile = conInfo.getConnectionProfile();

				String userName = ConnectionProfileUtility.getUID(profile);

				if (userName != null && userName.trim().length() > 0)
				{
					currentSchema = SQLIdentifier.convertAuthID(userName.trim(), conInfo);
				} else
				{
					currentSchema = SQLIdentifier.convertAuthID(System.getProperty("user.name"), conInfo);
				}
			}
		} else
		{
			currentSchema = getPropertyValue(aProj, CURRENT_SCHEMA);
		}

		// Without a connected profile no conversion is possible, so the result is "" even when a
		// schema is stored.
		if (currentSchema != null && conInfo != null)
		{
			return SQLIdentifier.toSQLFormat(currentSchema, conInfo);
		}

		return "";
	}

	public static String getCurrentSchemaInCatalogFormat(IProject aProj)
	{
		String currentSchema = getCurrentSchema(aProj);
		return SQLIdentifier.toCatalogFormat(currentSchema, getConnectionInfo(aProj));
	}

	public static void setCurrentSchemaToUserID(IProject aProj, boolean aUserIDCurrentSchema)
	{
		setProjProperty(aProj, CURRENT_SCHEMA_TO_USERID, Boolean.toString(aUserIDCurrentSchema));
	}

	public static boolean isCurrentSchemaToUserID(IProject aProj)
	{
		String bValue = getPropertyValue(aProj, CURRENT_SCHEMA_TO_USERID);
		// An unset key gives null, which Boolean.valueOf reads as false.
		return Boolean.valueOf(bValue);
	}

	public static void setConnectionKey(IProject aProj, String aConName)
	{
		setProjProperty(aProj, CONNECTION_NAME2, aConName);
		// Besides storing the name, writes a snapshot of the profile to .conInfo, which needs the
		// profile to be connected.
		saveConnectionInfo(aProj, aConName);
	}

	public static String getConnectionKey(IProject aProj)
	{
		return getPropertyValue(aProj, CONNECTION_NAME2);
	}

	public static ConnectionInfo getConnectionInfo(IProject aProj, boolean errorIfNoConn)
	{
		ConnectionInfo conInfo = getConnectionInfo(aProj);
		if (conInfo == null && errorIfNoConn)
		{
			CommonUIUtilPlugin.writeLog(IStatus.ERROR, 0,
					"###Error..com.ibm.datatools.javatool.utils.ProjectHelper:Project=" + aProj + " has no connection", null);
		}
		return conInfo;
	}

	public static ConnectionInfo getConnectionInfo(IProject aProj)
	{
		String connectionName = getConnectionKey(aProj);
		return getConnectionInfo(connectionName);
	}

	public static ConnectionInfo getConnectionInfo(String connectionName)
	{
		IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByName(connectionName);
		if (connectionProfile == null)
		{
			return null;
		}

		// Only a connected profile has a managed connection with a live connection; otherwise null
		// is returned, as for an unknown name.
		IManagedConnection managedConnection = connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
		if (managedConnection != null && managedConnection.getConnection() != null)
		{
			IConnection sqmConnection = managedConnection.getConnection();
			// The raw connection of this managed connection type is cast straight to
			// ConnectionInfo.
			ConnectionInfo connectionInfo = (ConnectionInfo) sqmConnection.getRawConnection();
			return connectionInfo;
		}
		return null;
	}

	public static String getLoadingPath(ConnectionInfo connectionInfo)
	{

		// connectionInfo must not be null. The driver definition ID leads to the driver instance,
		// and its jar list is the result; it is null when either is missing.
		IConnectionProfile connectionProfile = connectionInfo.getConnectionProfile();
		String driverID = connectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.driverDefinitionID");
		String jarList = null;
		if (driverID != null)
		{
			DriverInstance driverInstance = DriverManager.getInstance().getDriverInstanceByID(driverID);

			if (driverInstance != null)
			{
				jarList = driverInstance.getJarList();
			}
		}
		return jarList;
	}

	public static void setGenerateSchema(IProject aProj, boolean selected)
	{
		setProjProperty(aProj, GENERATE_SCHEMA, Boolean.toString(selected));
	}

	public static boolean isGenerateSchema(IProject aProj)
	{
		boolean selected = false;
		try
		{
			// An unset value reads as false, so isOmitSchema is true by default.
			String StringValue = getPropertyValue(aProj, GENERATE_SCHEMA);
			selected = Boolean.valueOf(StringValue);
		} catch (Exception _ignore)
		{
		}
		return selected;
	}

	public static boolean isOmitSchema(IProject aProject)
	{
		return !isGenerateSchema(aProject);
	}

	@SuppressWarnings("deprecation")
	private static void saveConnectionInfo(IProject aProj, String aConName)
	{
		if (aProj == null || aConName == null)
		{
			return;
		}

		ConnectionInfo conInfo = getConnectionInfo(aConName);
		if (conInfo != null)
		{
			IConnectionProfile profile = conInfo.getConnectionProfile();

			String url = ConnectionProfileUtility.getURL(profile);
			String[] uidPwd = ConnectionProfileUtility.getUidPwd(profile);
			String dbName = ConnectionProfileUtility.getDatabaseName(profile);
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			String driverPath = ConnectionProfileUtility.getDriverPath(profile);
			String driverClass = ConnectionProfileUtility.getDriverClass(profile);

			// setPropertyValue skips null values, so any field the profile lacks is simply absent
			// from the file.
			Properties p = new Properties();
			setPropertyValue(p, CONNECTION_NAME, profile.getName());
			setPropertyValue(p, USERID, uidPwd[0]);
			setPropertyValue(p, URL, url);
			setPropertyValue(p, DATABASE_NAME, dbName);
			setPropertyValue(p, PRODUCT, dbDef.getProduct());
			setPropertyValue(p, VERSION, dbDef.getVersion());
			setPropertyValue(p, LOAD_PATH, driverPath);
			setPropertyValue(p, DRIVER_NAME, driverClass);
			// Both this key and VERSION come from the same database definition version.
			setPropertyValue(p, DATABASE_PRODUCT_VERSION, dbDef.getVersion());
			setPropertyValue(p, IDENTIFIER_QUOTE_STRING, conInfo.getIdentifierQuoteString());

			OutputStream output = null;

			try
			{
				output = URIConverterImpl.WorkbenchHelper.createPlatformResourceOutputStream(getConInfoFileName(aProj));
				p.store(output, null);

				try
				{
					// keep the password in the session properties instead of the file
					QualifiedName qualifiedName = new QualifiedName(aProj.getName(), PASSWORD);
					// Session properties are held in memory only, so the password is not written
					// to disk and is gone after a restart. A failure here is ignored once the file
					// itself has been written.
					aProj.setSessionProperty(qualifiedName, conInfo.getProperties().getProperty(PASSWORD));
				} catch (CoreException e0)
				{
				}

			} catch (IOException e)
			{
				CommonUIUtilPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			} finally
			{
				if (output != null)
				{
					try
					{
						output.close();
					} catch (IOException _ignore)
					{}
				}
			}
		}
	}

	private static boolean setPropertyValue(Properties aProperty, String aKey, String aValue)
	{
		if (aProperty != null && aKey != null && aValue != null)
		{
			String previousValue = (String) aProperty.setProperty(aKey, aValue);
			// Properties.setProperty returns the previous value or null; e.g. setting "a" over "a"
			// gives true, "a" over "b" or over nothing gives false.
			return aValue.equals(previousValue);
		}
		return false;
	}

	private static String getPropertyValue(Properties aProperty, String aKey)
	{
		if (aProperty != null && aKey != null)
		{
			return (String) aProperty.get(aKey);
		}
		return null;
	}

	public static String getPropertyValue(IProject aProj, String aKey)
	{
		if (aProj != null && aKey != null)
		{
			return getPropertyValue(getProjProperty(aProj), aKey);
		}
		return null;
	}

	public static ConnectionInfo restoreConInfo(IProject aProj)
	{

		IFile file = getConInfoFile(aProj);
		return restoreConInfo(file);

	}

	public static ConnectionInfo restoreConInfo(IFile file)
	{

		ConnectionInfo conInfo = null;
		String conName;
		if (file != null)
		{
			InputStream input = null;
			try
			{
				// This stream is closed in the finally block.
				input = file.getContents();

				Properties properties = new Properties();
				properties.load(input);

				// The stored profile name is used to find the live connection, whose fields are
				// then overwritten from the file.
				conName = properties.getProperty(CONNECTION_NAME);

				// If no connected profile has this name, conInfo is null, the next call throws,
				// and the logged failure makes the method return null.
				conInfo = getConnectionInfo(conName);
				conInfo.setDriverClassName(properties.getProperty(DRIVER_NAME));
				conInfo.setLoadingPath(properties.getProperty(LOAD_PATH));
				conInfo.setDatabaseName(properties.getProperty(DATABASE_NAME));
				conInfo.setURL(properties.getProperty(URL));

				// A file without a user ID leaves the live connection's user name as it is.
				if (properties.getProperty(USERID) != null)
				{
					conInfo.setUserName(properties.getProperty(USERID));
				}

				((ConnectionInfoImpl) conInfo).setIdentifierQuoteString(properties.getProperty(IDENTIFIER_QUOTE_STRING));
				((ConnectionInfoImpl) conInfo).setDatabaseProductVersion(properties.getProperty(DATABASE_PRODUCT_VERSION));

			} catch (Exception ex)
			{
				CommonUIUtilPlugin.writeLog(ex);
			} finally
			{
				if (input != null)
				{
					try
					{
						input.close();
					} catch (IOException _ignore)
					{}
				}
			}
		}

		return conInfo;
	}

	private static IFile getConInfoFile(IProject aProj)
	{
		return aProj.getFile(CONNECTION_INFO);
	}

	private static String getProjInfoFileName(IProject aProj)
	{
		return aProj.getName() + File.separator + PROJECT_INFO;
	}

	private static String getConInfoFileName(IProject aProj)
	{
		return aProj.getName() + File.separator + CONNECTION_INFO;
	}

	private static IFile getProjInfoFile(IProject aProj)
	{
		return aProj.getFile(PROJECT_INFO);
	}

	/**
	 * Makes the project explorer of the given view ID, when it is open, show the resource as it is
	 * now: the resource is refreshed from the file system, which the explorers follow.
	 */
	public static void refreshProjectExplorer(String viewId, IResource resource)
	{
		// Returns quietly when there is no workbench, e.g. in a headless run.
		if (resource == null || !org.eclipse.ui.PlatformUI.isWorkbenchRunning())
			return;
		org.eclipse.ui.IWorkbenchWindow window = org.eclipse.ui.PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// Does nothing unless the view is open in the active page of the active window.
		if (window == null || window.getActivePage() == null || window.getActivePage().findView(viewId) == null)
			return;
		try
		{
			// DEPTH_INFINITE refreshes the resource and all its descendants.
			resource.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
		}
		catch (CoreException e)
		{
			CommonUIUtilPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
	}
}
