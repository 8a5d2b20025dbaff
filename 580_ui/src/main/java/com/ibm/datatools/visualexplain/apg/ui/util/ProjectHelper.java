package com.ibm.datatools.visualexplain.apg.ui.util;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.visualexplain.apg.ui.VisualExplainAPGUIPlugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Properties;

import org.eclipse.core.internal.resources.ResourceException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.emf.ecore.resource.impl.URIConverterImpl.WorkbenchHelper;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfoImpl;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * This class maintains utility information for Projects.
 */
public class ProjectHelper {
	// Properties name of connectionInfo.
	private static final String PASSWORD = "password";
	private static final String USERID = "userid";
	private static final String DRIVER_NAME = "driverName";
	private static final String LOAD_PATH = "loadPath";
	private static final String VERSION = "version";
	private static final String PRODUCT = "product";
	private static final String DATABASE_NAME = "databaseName";
	private static final String DATABASE_PRODUCT_VERSION = "databaseProductVersion";
	private static final String IDENTIFIER_QUOTE_STRING = "IdentiferQuoteString";
	private static final String URL = "url";
	private static final String CONNECTION_NAME = "conName";
	
	/** may be used by other classes */
	public static final String CONNECTION_KEY = "ConnectionKey";
	/** may be used by other classes */
	public static final String CONNECTION_NAME2 = "ConnectionName";
	/** may be used by other classes */
	public static final String CONNECTION_INFO = ".conInfo";
	/** may be used by other classes */
	public static final String PROJECT = "Project";
	/** may be used by other classes */
	public static final String PROJECT_NAME = "Name";
	/** may be used by other classes */
	public static final String PROJECT_INFO = ".projInfo";
	
	public static final String CURRENT_SCHEMA = "currentSchema";
	public static final String CURRENT_SCHEMA_TO_USERID = "useridCurrentSchema";
	/** may be used by other classes */
	public static final String GENERATE_SCHEMA = "generateSchema";
	private static HashMap<String, Properties> myProjProperties = null;

public ProjectHelper() {
	super();
}
/**
 * This method getProjPropertyHashMap.
 * @return myProjProperties
 */
private static HashMap<String, Properties> getProjPropertyHashMap() {
	if (myProjProperties == null) {
		myProjProperties = new HashMap<String, Properties>();
	}
	return myProjProperties;
}
/**
 * This method setProjProperty.
 * @param aProj
 * @param aProperty
 */
private static void setProjProperty(IProject aProj, Properties aProperty) {
	if (aProj == null)
		return;
	if (aProperty == null)
		return;
	String name = aProj.getName();
	getProjPropertyHashMap().put(name, aProperty);
}
/**
 * This method removeProjProperty.
 * @param aProj
 */
public static void removeProjProperty(IProject aProj) {
	if (aProj == null)
		return;
	if (getProjPropertyHashMap().containsKey(aProj.getName())) {
		getProjPropertyHashMap().remove(aProj.getName());
	}
}
/**
 * This method getProjProperty.
 * @param aProj
 * @return p
 */
private static Properties getProjProperty(IProject aProj) {
	// Properties are cached per project name; a miss reads the .projInfo file once, and the loaded
	// object, even an empty one when the file is absent, stays cached until removeProjProperty
	// drops it.
	Properties p = null;
	if (aProj != null) {
		p = getProjPropertyHashMap().get(aProj.getName());
		if (p == null) {
			p = loadProjProperty(aProj);
			if (p != null)
				setProjProperty(aProj, p);
		}
	}
	return p;
}
/**
 * This method loadProjProperty.
 * @param aProj
 * @return properties
 */
private static Properties loadProjProperty(IProject aProj) {
	Properties properties = new Properties();
	InputStream input = null;
	try {
		IFile f = getProjInfoFile(aProj);
		if (f.exists()) {
			input = f.getContents();
			properties.load(input);
			// The cache entry is written here as soon as the file loads, so getProjProperty's own
			// put afterwards stores the same object again.
			getProjPropertyHashMap().put(aProj.getName(), properties);
		}
	} catch (Exception e) {
		VisualExplainAPGUIPlugin.writeLog(
			IStatus.ERROR,
			IStatus.OK,
			e.getMessage(),
			e);
		properties = null;
	} finally {
		if (input != null) {
			try {
				input.close();
			} catch (java.io.IOException ioe) {
			}
		}
	}
	// On a missing file this returns an empty Properties, so callers see a project with no
	// settings; an unreadable file gives null, so nothing is cached that a setter would write over it.
	return properties;
}
/**
 * This method setProjProperty.
 * @param aProj
 * @param aKey
 * @param aValue
 */
public static void setProjProperty(IProject aProj, String aKey, String aValue) {
	Properties p = getProjProperty(aProj);
	if (p != null) {
		// setPropertyValue returns true when the stored value already equals aValue, so the file
		// is rewritten only on a real change; a null key or value also returns false and still
		// triggers a save of the unchanged cache.
		boolean saveProperties = !setPropertyValue(p, aKey, aValue);		
		if (saveProperties) {
			saveProjProperties(aProj);
		}
	}
}
/**
 * This method saveProjProperties.
 * @param aProj
 */
private static void saveProjProperties(IProject aProj) {
	if (aProj != null) {
		// Only the cached copy is written, so a project never read through getProjProperty has
		// nothing saved here.
		Properties p = getProjPropertyHashMap().get(aProj.getName());
		if (p != null) {
			OutputStream os = null;
			try {
				// The path is the project name joined to ".projInfo", resolved as a platform
				// resource path rather than through the IFile used for reading.
				os = WorkbenchHelper.createPlatformResourceOutputStream(getProjInfoFileName(aProj));
				p.store(os, null);
			} catch (java.io.IOException ioe) {
				VisualExplainAPGUIPlugin.writeLog(
					IStatus.ERROR,
					IStatus.OK,
					ioe.getMessage(),
					ioe);
			} finally {
				if (os != null) {
					try {
						os.close();
					} catch (java.io.IOException ioe) {
						VisualExplainAPGUIPlugin.writeLog(
							IStatus.ERROR,
							IStatus.OK,
							ioe.getMessage(),
							ioe);
						removeProjProperty(aProj);
					}
				}
			}		
		}		
	}
}
/**
 * This method setCurrentSchema.
 * @param aProj
 * @param aCurrentSchema
 */
public static void setCurrentSchema(IProject aProj, String aCurrentSchema) {
   // The schema is stored in catalog format and turned back into SQL format by getCurrentSchema,
   // so both directions must use the same connection info.
   String currentSchema = SQLIdentifier.toCatalogFormat(aCurrentSchema, getConnectionInfo(aProj));
	setProjProperty(aProj, CURRENT_SCHEMA, currentSchema);
}
/**
 * This method getCurrentSchema.
 * @param aProj
 * @return currentSchema
 */
public static String getCurrentSchema(IProject aProj) {
	String currentSchema = null;
	ConnectionInfo conInfo = getConnectionInfo(aProj);
	// When the user-ID flag is set, the stored currentSchema value is ignored and the schema comes
	// from the connection's user name, or from the OS "user.name" property when that is blank.
	if (isCurrentSchemaToUserID(aProj)) {		
		if (conInfo != null) { 		
			String userName = conInfo.getUserName();
			if (userName == null || userName.trim().length() <= 0) {
				currentSchema = SQLIdentifier.convertAuthID(System.getProperty("user.name"), conInfo);
			} else {
				currentSchema = SQLIdentifier.convertAuthID(userName.trim(), conInfo);
 		    }
		}
	} else {
		currentSchema = getPropertyValue(aProj, CURRENT_SCHEMA);
	}
	// Without a connection there is no way to format the schema, so an empty string is returned
	// even if a schema is stored.
	if (currentSchema != null && conInfo != null) {
		return SQLIdentifier.toSQLFormat(currentSchema, conInfo);
	} else {
		return "";
	}
}
/**
 * This method getCurrentSchemaInCatalogFormat.
 * @param aProj
 * @return currentSchema
 */
public static String getCurrentSchemaInCatalogFormat(IProject aProj) {
	String currentSchema = getCurrentSchema(aProj);
   return SQLIdentifier.toCatalogFormat(currentSchema, getConnectionInfo(aProj));
}
/**
 * This method setCurrentSchemaToUserID.
 * @param aProj
 * @param aUserIDCurrentSchema
 */
public static void setCurrentSchemaToUserID(IProject aProj, boolean aUserIDCurrentSchema) {
	setProjProperty(aProj, CURRENT_SCHEMA_TO_USERID, Boolean.toString(aUserIDCurrentSchema));
}
/**
 * This method isCurrentSchemaToUserID.
 * @param aProj
 * @return bValue
 */
public static boolean isCurrentSchemaToUserID(IProject aProj) {
	String bValue = getPropertyValue(aProj, CURRENT_SCHEMA_TO_USERID);
	// A missing property gives null, and Boolean.valueOf(null) is false, so the flag defaults to
	// off.
	return Boolean.valueOf(bValue).booleanValue();
}
/**
 * This method setConnectionKey.
 * @param aProj
 * @param aConName
 */
public static void setConnectionKey(IProject aProj, String aConName) {
	// The connection name is stored first and a snapshot of that connection is then written to
	// .conInfo, so the project can still rebuild it when the connection manager no longer knows
	// the name.
	setProjProperty(aProj, CONNECTION_NAME2, aConName);	
	saveConnectionInfo(aProj, aConName);
}
/**
 * This method getConnectionKey.
 * @param aProj
 * @return value
 */
public static String getConnectionKey(IProject aProj) {
	return getPropertyValue(aProj, CONNECTION_NAME2);
}
/**
 * This method getConnectionInfo.
 * @param aProj
 * @param errorIfNoConn
 * @return conInfo
 */
public static ConnectionInfo getConnectionInfo(IProject aProj, boolean errorIfNoConn) {
	ConnectionInfo conInfo = getConnectionInfo(aProj);
	
	if (conInfo == null && errorIfNoConn) {
		VisualExplainAPGUIPlugin.writeLog(
			IStatus.ERROR,
			IStatus.OK,
			"###Error..com.ibm.datatools.javatool.utils.ProjectHelper:Project=" + aProj +
			" has no connection",
			null);
	}
	
	return conInfo;
}
/**
 * This method getConnectionInfo.
 * @param aProj
 * @return conInfo, or null if the project has no connection key
 */
public static ConnectionInfo getConnectionInfo(IProject aProj) {
	// A project without a stored connection key always yields null; with a key, the live
	// connection is preferred and the .conInfo snapshot is used only as a fallback.
	String conKey = getConnectionKey(aProj);
	ConnectionInfo conInfo;
	if (null != conKey) {
		conInfo = getProfileConnectionInfo(conKey);
		if (conInfo == null) {
			conInfo = restoreConInfo(aProj);
		}
		return conInfo;
	}
	return null;		
}

/**
 * This method setGenerateSchema.
 * @param aProj project
 * @param selected status
 */
public static void setGenerateSchema(IProject aProj, boolean selected) {
	setProjProperty(aProj, GENERATE_SCHEMA, Boolean.toString(selected));
}

/**
 * @param aProj
 * @return true if generate schema is on
 */
public static boolean isGenerateSchema(IProject aProj) {

	boolean selected = false;
	try {
		String StringValue = getPropertyValue(aProj, GENERATE_SCHEMA);
		selected = (Boolean.valueOf(StringValue)).booleanValue();
	} catch (Exception ex) {
		selected = false;		
	}
	return selected;
}

/**
 * @param aProj
 * @return true if omit schema is on
 */
public static boolean isOmitSchema(IProject aProj) {	
	// Omit and generate are two views of one stored flag; with no stored value generate is false,
	// so omit is true.
	return !isGenerateSchema(aProj);
}

/**
 * @param aProj
 * @param aConName
 */
private static void saveConnectionInfo(IProject aProj, String aConName) {
	if (aProj == null || aConName == null)
		return;

	ConnectionInfo conInfo = getProfileConnectionInfo(aConName);

	if (conInfo != null) { 
		Properties p = new Properties();
		// setPropertyValue skips null values, so any null field of the connection is simply absent
		// from the saved file and comes back as null on restore.
		setPropertyValue(p, CONNECTION_NAME, conInfo.getName());
		setPropertyValue(p, USERID, conInfo.getUserName());
		setPropertyValue(p, URL, conInfo.getURL());
		setPropertyValue(p, DATABASE_NAME, conInfo.getDatabaseName());
		setPropertyValue(
			p,
			PRODUCT,
			conInfo.getDatabaseDefinition().getProduct());
		setPropertyValue(
			p,
			VERSION,
			conInfo.getDatabaseDefinition().getVersion());
		setPropertyValue(p, DRIVER_NAME, conInfo.getDriverClassName());
		setPropertyValue(p, DATABASE_PRODUCT_VERSION, conInfo.getDatabaseProductVersion());
		setPropertyValue(p, IDENTIFIER_QUOTE_STRING, conInfo.getIdentifierQuoteString());
		OutputStream output = null;
		try {
			output = WorkbenchHelper.createPlatformResourceOutputStream(getConInfoFileName(aProj));
			p.store(output, null);

			// the password is kept only as a session property of the project
			try {
				QualifiedName qualifiedName =
					new QualifiedName(aProj.getName(), PASSWORD);
				aProj.setSessionProperty(
					qualifiedName,
					conInfo.getProperties().getProperty(PASSWORD));
			} catch (CoreException e) {}

		} catch (java.io.IOException ioe) {
			VisualExplainAPGUIPlugin.writeLog(
				IStatus.ERROR,
				IStatus.OK,
				ioe.getMessage(),
				ioe);
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (java.io.IOException ioe) {
				}
			}
		}

	}

}
/**
 * This method setPropertyValue.
 * @param aProperty
 * @param aKey
 * @param aValue
 * @return true if the value was already set to aValue
 */
private static boolean setPropertyValue(Properties aProperty, String aKey, String aValue) {
	if (aProperty == null)
		return false;
	if (aKey == null)
		return false;
	if (aValue == null)
		return false;

	// Properties.setProperty returns the old value, or null for a new key, so a first-time set
	// compares unequal and counts as a change.
	String previousValue = (String) aProperty.setProperty(aKey, aValue);
	return aValue.equals(previousValue);
}
/**
 * This method getPropertyValue.
 * @param aProperty
 * @param aKey
 * @return the value, or null
 */
private static String getPropertyValue(Properties aProperty, String aKey) {
	if (aProperty == null)
		return null;
	if (aKey == null)
		return null;

	return (String) aProperty.get(aKey);
}
/**
 * This method getPropertyValue.
 * @param aProj
 * @param aKey
 * @return the value, or null
 */
public static String getPropertyValue(IProject aProj, String aKey) {
	if (aProj != null && aKey != null) {
		return getPropertyValue(getProjProperty(aProj), aKey);
	} else {
		return null;
	}
}
/**
 * This method restoreConInfo.
 * @param aProj
 * @return the restored connection info, or null
 */
public static ConnectionInfo restoreConInfo(IProject aProj) {
	return restoreConInfo(getConInfoFile(aProj));
}

public static ConnectionInfo restoreConInfo(IFile file) {

	ConnectionInfo conInfo = null;
	if (file != null) {
		InputStream input = null;
		try {
			input = file.getContents();
			Properties properties = new Properties();
			properties.load(input);

			// A connection belongs to its connection profile: the snapshot gives the profile's name.
			conInfo = getProfileConnectionInfo(properties.getProperty(CONNECTION_NAME));
		} catch (ResourceException re) {
	    // Resource does not exist		
		}
		catch (Exception ex) {
			VisualExplainAPGUIPlugin.writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (java.io.IOException ioe) {
				}
			}
		}
	}
	return (conInfo);	
}
/**
 * This method getConInfoFile.
 * @param aProj
 * @return IFile
 */
private static IFile getConInfoFile(IProject aProj) {
	return aProj.getFile(CONNECTION_INFO);
}
/**
 * This method getProjInfoFileName.
 * @param aProj
 * @return the project info file name
 */
private static String getProjInfoFileName(IProject aProj) {
	// This platform-path form is used for writing, while getProjInfoFile gives the IFile form of
	// the same file used for reading.
	return aProj.getName() + File.separator + PROJECT_INFO;
}
/**
 * This method getConInfoFileName.
 * @param aProj
 * @return the connection info file name
 */
private static String getConInfoFileName(IProject aProj) {
	return aProj.getName() + File.separator + CONNECTION_INFO;
}
/**
 * This method getProjInfoFile.
 * @param aProj
 * @return IFile
 */
private static IFile getProjInfoFile(IProject aProj) {
	return aProj.getFile(PROJECT_INFO);
}

/**
 * The connection of the connection profile of that name (its managed ConnectionInfo), or null when
 * there is no such profile or it is not connected.
 */
private static ConnectionInfo getProfileConnectionInfo(String profileName) {
	if (profileName == null)
		return null;
	IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(profileName);
	if (profile == null)
		return null;
	IManagedConnection mc = profile.getManagedConnection(ConnectionInfo.class.getName());
	if (mc == null || mc.getConnection() == null)
		return null;
	Object raw = mc.getConnection().getRawConnection();
	return raw instanceof ConnectionInfo ? (ConnectionInfo) raw : null;
}
}
