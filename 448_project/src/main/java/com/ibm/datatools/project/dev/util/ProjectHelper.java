/*
 * Keeps per-project settings (connection name, current schema and path, annotation,
 * generate-schema flag, UI customization home) in the project properties held by
 * CoreProjectHelper. It also writes a connection profile's details to a .conInfo file in the
 * project and rebuilds a profile from that file when the workspace has no profile of that name.
 * The usual path is that setConnectionKey stores the name and writes .conInfo. Later
 * getConnectionProfile, getConnectionProfileByName or getConnectionInfo look the name up in
 * ProfileManager and fall back to restoreConProfile, which recreates the profile and remaps its
 * driver definition. Other helpers find data projects, explorer nodes and virtual folders, decide
 * folder visibility and file extensions, and create hidden temporary projects bound to a
 * connection.
 */
package com.ibm.datatools.project.dev.util;

import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.dialogs.ExistingJDBCConnectionsWizard;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.CoreProjectHelper;
import com.ibm.datatools.common.util.CoreProjectHelperConstants;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ProductEditionUtility;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.SpecifyExistingConnectionsWizardPage;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.IGenericNode;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IQueryFolder;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.node.IWSDLFolder;
import com.ibm.datatools.project.dev.node.IXMLDocumentsFolder;
import com.ibm.datatools.project.dev.node.IXMLFolder;
import com.ibm.datatools.project.dev.node.IXMLMappingsFolder;
import com.ibm.datatools.project.dev.node.IXSDFolder;
import com.ibm.datatools.project.dev.node.IXSLTFolder;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.impl.ProjectExplorerContentProvider;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.TestFolder;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.DBRequirement;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.internal.resources.ResourceException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IConnectionProfileProvider;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.drivers.models.TemplateDescriptor;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.PlatformResourceURIHandlerImpl;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Helper methods for data development projects.
 */
public class ProjectHelper implements CoreProjectHelperConstants {

    // project properties
    public static final String PROJECT_ANNOTATION = "ProjectAnnotation"; //$NON-NLS-1$
    /** The annotation of an SQL object that names its project, and the detail holding the name. */
    public static final String PROJECT = "Project"; //$NON-NLS-1$
    /**
     * Detail key under the PROJECT annotation; annotateWithProjectName keeps at most one detail
     * with this key, holding the project name.
     */
    public static final String PROJECT_NAME = "Name"; //$NON-NLS-1$
    /**
     * Property read by getUICustomizationSource, which turns a missing value into an empty string.
     */
    public static final String UI_CUSTOMIZATION_HOME = "UICustomizationHome"; //$NON-NLS-1$
    /**
     * Holds the schema in catalog format; getCurrentSchema reads it only when the
     * useridCurrentSchema property is not "true".
     */
    public static final String CURRENT_SCHEMA = "currentSchema"; //$NON-NLS-1$
    /**
     * Stored as the text "true" or "false" by setCurrentSchemaToUserID; a missing value reads as
     * false.
     */
    public static final String CURRENT_SCHEMA_TO_USERID = "useridCurrentSchema"; //$NON-NLS-1$
    /**
     * Stored as "true" or "false"; a missing or unparsable value makes isGenerateSchema return
     * false.
     */
    public static final String GENERATE_SCHEMA = "generateSchema"; //$NON-NLS-1$
    /**
     * When this property is absent, getCurrentPath falls back to the connection profile's default
     * path.
     */
    public static final String CURRENT_PATH = "currentPath"; //$NON-NLS-1$
    public static final String TMP_PROJECT_SUFFIX = "."; //$NON-NLS-1$
    
    /**
     * @param aProj
     */
    public static void removeProjProperty(IProject aProj) {
        // Drops the whole property set CoreProjectHelper holds for the project, not a single key.
        CoreProjectHelper.getInstance().removeProjProperty(aProj);
    }

    /**
     * @param aProj
     * @return
     */
    private static Properties getProjProperty(IProject aProj) {
        // The returned Properties is the store that every getPropertyValue(IProject, String) call
        // reads from.
        return CoreProjectHelper.getInstance().getProjProperty(aProj);
    }
    
    /**
     * @param aProj
     * @param aKey
     * @param aValue
     */
    public static void setProjProperty(IProject aProj, String aKey, String aValue) {
        CoreProjectHelper.getInstance().setProjProperty(aProj, aKey, aValue);
    }

    /**
     * @param aProj
     * @return
     */
    public static String getConnectionKey(IProject aProj) {
    	// Returns null when setConnectionKey was never called for the project. Callers use that
    	// null to skip profile lookup and restore entirely.
    	return getPropertyValue(aProj, "ConnectionName"); //$NON-NLS-1$
    }
    /**
     * @param aProj
     * @param aCurrentSchema
     * 
     * Stores the given schema, in catalog format, as the project's currentSchema property.
     */
    public static void setCurrentSchema(IProject aProj, String aCurrentSchema) {
        // The profile may be null; the catalog conversion then receives whatever definition
        // ConnectionProfileUtility returns for a null profile.
        IConnectionProfile profile = getConnectionProfile(aProj);
        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
        // Stored in catalog form so that getCurrentSchema can turn it back into SQL form with the
        // same database definition.
        String currentSchema = SQLIdentifier.toCatalogFormat(aCurrentSchema, dbDef);
        ProjectHelper.setProjProperty(aProj, CURRENT_SCHEMA, currentSchema);
    }

    
    /**
     * Set the currentSchema property to the given user id.
     * 
     * @param aProject
     * @param userid
     */
    public static void setIDSSchemaFromUserId(IProject aProject, String userid) {
    	// Unlike setCurrentSchema, the value is stored exactly as given, with no catalog-format
    	// conversion.
    	ProjectHelper.setProjProperty(aProject, CURRENT_SCHEMA, userid);
    }
    
    /**
     * @param aProj
     * @return String
     * 
     * useridCurrentSchema, true = use the user id of the connection (or the system user) as the schema
     * useridCurrentSchema, false = use the currentSchema stored in the project properties
     */
    public static String getCurrentSchema(IProject aProj) {
        String currentSchema = null;
        // Both the profile and its database definition are needed. The profile supplies the user
        // id, and the definition drives the identifier conversions below.
        IConnectionProfile profile = getConnectionProfile(aProj);
        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
        // if useridCurrentSchema, true = user default
        if (isCurrentSchemaToUserID(aProj)) {
            // user default
            if (profile != null) {
                // Used only when useridCurrentSchema is true and a profile exists. If the profile
                // is null, currentSchema stays null and the method returns an empty string.
                String userName = ConnectionProfileUtility.getUID(profile);
                // A blank or whitespace-only UID counts as missing. For example, " admin " is
                // trimmed to "admin" before conversion, while "   " falls back to the system user.
                if ((userName != null) && (userName.trim().length() > 0)) {
                    currentSchema = SQLIdentifier.convertAuthID(userName.trim(), dbDef);
                } else {
                    // Falls back to the JVM's user.name property, converted with the same
                    // authorization-id rules as a real UID.
                    currentSchema = SQLIdentifier.convertAuthID(System.getProperty("user.name"), dbDef); //$NON-NLS-1$
                }
            }
        } else {
            // Missing property yields null here, which the next check turns into an empty string.
            currentSchema = ProjectHelper.getPropertyValue(aProj, CURRENT_SCHEMA);
        }
        // An empty string comes back whenever no schema could be found or there is no database
        // definition. This includes a stored schema on a project whose profile is missing or
        // closed.
        if ((currentSchema == null) || (dbDef == null)) {
            currentSchema = ""; //$NON-NLS-1$
        } else {
            // Converts the catalog-form value into SQL form, such as a delimited identifier, as
            // dbDef requires.
            currentSchema = SQLIdentifier.toSQLFormat(currentSchema, dbDef);
        }
        return currentSchema;
    }

    /**
     * @param aProj
     * @return String
     */
    public static String getCurrentSchemaInCatalogFormat(IProject aProj) {
        // getCurrentSchema returns SQL form or an empty string, so this converts back to catalog
        // form. The profile is looked up a second time here.
        String currentSchema = ProjectHelper.getCurrentSchema(aProj);
        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(getConnectionProfile(aProj));
        currentSchema = SQLIdentifier.toCatalogFormat(currentSchema, dbDef);
        return currentSchema;
    }

    /**
     * @param aProj
     * @param aCurrentPath
     */
    public static void setCurrentPath(IProject aProj, String aCurrentPath) {
        setProjProperty(aProj, CURRENT_PATH, aCurrentPath);
    }
    
    /**
     * Retrieves the current path from the project properties. If it can not be found, falls back to the connection profile's default path.
     * @param aProj
     * @return String
     */
    public static String getCurrentPath(IProject aProj) {
        String currentPath = null;
        // The project property takes precedence even if it holds an empty string; only a null
        // value triggers the fallback.
        currentPath = getPropertyValue(aProj, CURRENT_PATH);
        if (currentPath == null ){
        	// getConnectionProfile returns null for a closed or null project, so the fallback then
        	// depends on how getDefaultPath treats a null profile.
        	currentPath = ConnectionProfileUtility.getDefaultPath(getConnectionProfile(aProj));
        }
        return currentPath;
    }
    
    /**
     * @param aProj
     * @param aUserIDCurrentSchema
     * @see ProjectHelper.getCurrentSchema(IProject)
     */
    public static void setCurrentSchemaToUserID(IProject aProj, boolean aUserIDCurrentSchema) {
        // Stored as text because project properties hold strings only.
        setProjProperty(aProj, CURRENT_SCHEMA_TO_USERID, Boolean.toString(aUserIDCurrentSchema));
    }

    /**
     * @param aProj
     * @return boolean
     * @see ProjectHelper.getCurrentSchema(IProject)
     */
    public static boolean isCurrentSchemaToUserID(IProject aProj) {
        String bValue = getPropertyValue(aProj, CURRENT_SCHEMA_TO_USERID);
        // Boolean.valueOf accepts null and any text other than "true" (ignoring case) as false, so
        // an unset property means the stored schema is used.
        return (Boolean.valueOf(bValue)).booleanValue();
    }

    /**
     * @param aProj
     * @param aProjectAnnotation
     */
    public static void setProjectAnnotation(IProject aProj, String aProjectAnnotation) {
        // Usually the "name:url" string built by createProjectAnnotation.
        setProjProperty(aProj, PROJECT_ANNOTATION, aProjectAnnotation);
    }

    /**
     * @param aProj
     * @return Annotation if found
     */
    public static String getProjectAnnotation(IProject aProj) {
        // Null if the annotation was never set.
        return getPropertyValue(aProj, PROJECT_ANNOTATION);
    }

    /**
     * Fetch the IConnectionProfile and delegate to {@link ProjectHelper#createProjectAnnotation(IConnectionProfile)}
     * @param aProj
     * @return String
     */
    public static String createProjectAnnotation(IProject aProj) {
        // Uses the lookup that falls back to restoring from .conInfo. Unlike getConnectionProfile,
        // it neither checks whether the project is open nor runs the vendor check.
        IConnectionProfile myConProfile = getConnectionProfileByName(aProj);
        return createProjectAnnotation(myConProfile);
    }

    /**
     * @param myConProfile
     * @return String
     */
    public static String createProjectAnnotation(IConnectionProfile myConProfile) {
        if (myConProfile != null) {
            // The URL is taken from the profile at call time, so the annotation reflects the
            // profile's current URL.
            String conurl = ConnectionProfileUtility.getURL(myConProfile);
            ReuseStringBuffer pa = ReuseStringBuffer.getBuffer();
            String name = myConProfile.getName();
            // The result has the form "name:url". For example, a profile named SAMPLE whose URL is
            // U yields "SAMPLE:U".
            pa.append(name).append(':').append(conurl);
            return ReuseStringBuffer.toString(pa);
        } else {
            // A missing profile produces an empty annotation rather than null.
            return ""; //$NON-NLS-1$
        }
    }

    /**
     * @param aProj
     * @param aConName
     */
    public static void setConnectionKey(IProject aProj, String aConName) {
    	// The property is set first so the connection name is recorded even when the profile
    	// lookup in saveConnectionInfo finds nothing.
    	ProjectHelper.setProjProperty(aProj, "ConnectionName", aConName); //$NON-NLS-1$
        // Overwrites .conInfo with the named profile's current details. If no profile has that
        // name, the file is left as it was.
        saveConnectionInfo(aProj, aConName);
    }

    /**
     * @param aProj
     * @return String
     */
    public static String getDatabaseName(IProject aProj) {
        // Read from the saved .conInfo file, not from the live profile, so it works when no
        // profile exists in the workspace.
        return getConProfilePropertyValue(aProj, "databaseName"); //$NON-NLS-1$
    }

    /**
     * Get the value stored for the given <code>key</code> in the connection information file of <code>aProj</code>.
     * @param aProj the project whose connection information file is read
     * @param key the property key
     * @return String of value fetched, or null if the project is closed or the file can not be read
     */
    public static String getConProfilePropertyValue(IProject aProj, String key) {
        String url = null;
        // A closed project yields null without touching the file.
        if (aProj.isOpen()) {
            try {
                IFile conFile = getConInfoFile(aProj);
                // Refreshes first so that changes to .conInfo made outside the workspace are seen
                // by getContents instead of raising an out-of-sync error.
                conFile.refreshLocal(IResource.DEPTH_INFINITE, null);
                InputStream input = conFile.getContents();
                Properties properties = new Properties();
                properties.load(input);
                input.close();
                // Null when the key is not in the file. Any failure above, such as a missing
                // .conInfo, is swallowed and also yields null.
                url = properties.getProperty(key);
            } catch (Exception e) {
            }
        }
        return url;
    }

    /**
     * @param aProj
     * @param uiCustSource
     */
    public static void setUICustomizationSource(IProject aProj, String uiCustSource) {
        // Sets the value read back by getUICustomizationSource.
        setProjProperty(aProj, UI_CUSTOMIZATION_HOME, uiCustSource);
    }

    /**
     * Retrieve the project property {@link ProjectHelper#UI_CUSTOMIZATION_HOME} set for the Data Project
     * @param aProj
     * @return String if the property ({@link ProjectHelper#UI_CUSTOMIZATION_HOME}) is found on the project return its value, or return
     * empty <code>String</code> if not
     */
    public static String getUICustomizationSource(IProject aProj) {
        // The null check turns a missing property into an empty string for callers.
        String home = getPropertyValue(aProj, UI_CUSTOMIZATION_HOME);
        return ((home != null) ? home : ""); //$NON-NLS-1$
    }

    /**
     * @return the connection information defined for this project.
     */
    public static ConnectionInfo getConnectionInfo(IProject aProj) {
        ConnectionInfo conInfo = null;
        // Without a stored connection name, the method returns null and never touches .conInfo.
        String conName = getConnectionKey(aProj);
        if (conName != null) {
            IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(conName);
            // The second argument false is passed to ConnectionProfileUtility.getConnectionInfo. A
            // null result, including when no profile has that name, triggers the restore below.
            conInfo = ConnectionProfileUtility.getConnectionInfo(profile, false);
            if (conInfo == null) {
                // Rebuilds the profile from .conInfo when needed and registers this project as
                // dependent on the resulting connection info.
                conInfo = restoreConInfo(aProj);
            }
        }
        return conInfo;
    	
    }
    
    /**
     * @param aProj
     * @return IConnectionProfile
     */
    public static IConnectionProfile getConnectionProfileByName(IProject aProj) {
        IConnectionProfile profile = null;
        String conName = getConnectionKey(aProj);
        if (conName != null) {
            // First tries the live workspace profile; only when that name is unknown does it
            // recreate one from the project's .conInfo.
            profile = ProfileManager.getInstance().getProfileByName(conName);
            if (profile == null) {
                profile = restoreConProfile(aProj);
            }
        }
        return profile;
    }    
    
    /**
     * @return the connection profile defined for this project.
     */
    public static IConnectionProfile getConnectionProfile(IProject aProj) {
        // Closed or null projects yield null before any property or profile lookup.
        if((aProj == null) || (!aProj.isOpen())){
        	return null;
        }
        IConnectionProfile profile = null;
        String conName = getConnectionKey(aProj);
        if (conName != null) {
            profile = ProfileManager.getInstance().getProfileByName(conName);
            if (profile == null) {
                // restoreConProfile carries its own vendor check, so a restored profile is
                // screened by the same rule as a found one.
                profile = restoreConProfile(aProj);
            }
            else {
            	// Element 0 of the vendor/version pair is the vendor name tested below.
            	String[] vendorVersion = ProductEditionUtility.getVendorVersion(profile);
                // If current database is Oracle or Sybase, return null for profile and close current project
            	if (ProductEditionUtility.isOracleOrSybaseDB(vendorVersion[0])) {
            		// Closing the project and warning the user happen only if it is still open. A
            		// repeat call on the now-closed project returns null at the first check.
            		try {
            			if (aProj.isOpen()) {
            				aProj.close(new NullProgressMonitor());
                          
                            String msg = ResourceLoader.bind(ResourceLoader.DATABASE_TYPE_NOT_SUPPORT, aProj.getName());
                            String[] buttonLabels = new String[] { IDialogConstants.OK_LABEL };
                            // The dialog is parented to the active shell of Display.getCurrent(),
                            // so this path expects to run on the UI thread.
                            MessageDialog msgDialog = new MessageDialog(Display.getCurrent().getActiveShell(), null, null, msg, MessageDialog.WARNING, buttonLabels, 0);
                            msgDialog.open();
            			}
                    }
                    catch (CoreException e) {
                        // A failure to close is only printed; the method still returns null for
                        // the profile.
                        e.printStackTrace();
                    }

            		// Callers get null for an unsupported vendor just as they do for a missing
            		// profile.
            		return null;
            	}
            }
        }
        return profile;
    }

    /**
     * Compares the URL saved in the project's .conInfo with the profile's URL element by element.
     * Elements 0 to 4 must match, and element 5 is ignored.
     */
    protected  static boolean matchesSufficiently(IProject project, IConnectionProfile profile) {
    	// parseURL splits the URL into parts; index 1 is compared with "db2" and an empty index 2
    	// marks the form without a host.
    	String[] purl = 
    		ConnectionProfileUtility.parseURL(ProjectHelper.getConProfilePropertyValue(project, "url")); //$NON-NLS-1$
    	// Convert Type 2 to a dummy Type 4 for comparison purposes.
    	if(purl!= null && purl[1].equalsIgnoreCase("db2") && purl[2].length() == 0) //$NON-NLS-1$
    		purl = ProjectHelper.convertURLToType4(purl);
        // The profile's URL gets the same treatment, so a host-less URL on either side can still
        // match a URL that names the host.
        String[] curl = 
        	ConnectionProfileUtility.parseURL(ConnectionProfileUtility.getURL(profile));
        // Convert Type 2 to a dummy Type 4 for comparison purposes.
        if(curl != null && curl[1].equalsIgnoreCase("db2") && curl[2].length() == 0)
        	curl = ProjectHelper.convertURLToType4(curl);
        // The curl[0] null check also rejects the all-null array that convertURLToType4 returns
        // when no catalog alias matches.
        if(curl != null && purl != null && curl[0] != null && curl[0].equals(purl[0]) && curl[1].equals(purl[1]) && curl[2].equals(purl[2]) &&
        		curl[3].equals(purl[3]) && curl[4].equals(purl[4])) { 
        	return true;
        }
        else {
        	return false;
        }
    }
    /**
     * Converts a Type 2 URL to a dummy Type 4 URL by fetching the host name and port to supply the URL.
     * @param urlElements - a String array obtained from a URL by parsing.
     * @return a String[] representing the elements in the URL to be converted.
     */
    public static String[] convertURLToType4(String[] urlElements) {
       // Six slots match the parsed URL layout. If no alias matches, every slot stays null.
       String[] t4Elements = new String[6];
       String[] alias, hostname, port, dbname;
       // ClientUtil fills four parallel arrays of catalog entries. Entry i's alias, host, port and
       // database name all share index i.
       int i = 0, count = ClientUtil.getAliasCount();
       alias = new String[count];
       hostname = new String[count];
       port = new String[count];
       dbname = new String[count];
       ClientUtil.getHostInfo(alias, hostname, port, dbname);
       for(; i<alias.length; i++) {
       	// The alias is compared, trimmed and ignoring case, with element 4 of the parsed URL. The
       	// loop stops at the first match, so i equals alias.length when nothing matched.
       	if(alias[i].trim().equalsIgnoreCase(urlElements[4])) 
       		break;
       }
       if (i< alias.length) {
           // Scheme parts 0 and 1 and trailing part 5 are copied unchanged; the host, port and
           // database name come from the matched catalog entry.
           t4Elements[0] = urlElements[0];
           t4Elements[1] = urlElements[1];
           t4Elements[2] = hostname[i].trim();
           // Maps the loopback address to "localhost" so it compares equal to a URL that names
           // localhost.
           if(t4Elements[2].equals("127.0.0.1")) //$NON-NLS-1$
        		t4Elements[2] = "localhost"; //$NON-NLS-1$
           t4Elements[3] = port[i].trim();
           t4Elements[4] = dbname[i].trim();
           t4Elements[5] = urlElements[5];
       }
       return t4Elements; 
    }
    
    /**
     * Reads the counter SmartUtil finds after the quote character, removes it, adds one and
     * reattaches it through concatName. The limit of 128 is passed to concatName.
     */
    protected static String getNextVersion(String oldversion) {
		int count = SmartUtil.getIDCounter(oldversion, '\'');
		String newversion = SmartUtil.removeIDCounter(oldversion, '\'');
		count++;
		newversion = SmartUtil.concatName(newversion, count, 128,
				'\'');
		return newversion;
	}
	
    /**
     * @return the connection information defined for the project with the given name.
     */
    public static ConnectionInfo getConnectionInfo(String aProjName) {
        ConnectionInfo conInfo = null;
        // Only open projects with the database development nature are searched, so any other name
        // yields null.
        IProject proj = ProjectHelper.findProject(aProjName);
        if (proj != null) {
            conInfo = getConnectionInfo(proj);
        }
        return conInfo;
    }

    /**
     * @param aProj
     * @return Database
     */
    public static Database getDatabase(IProject aProj) {
        ConnectionInfo conInfo = getConnectionInfo(aProj);
        // Returns the database shared through the connection info, or null when none could be
        // found or restored.
        Database db = (conInfo == null) ? null : conInfo.getSharedDatabase();
        return db;
    }

    /**
     * @param anSQLObj
     * @return Database
     */
    public static Database getDatabase(SQLObject anSQLObj) {
        // A null project name flows through findProject and getConnectionKey as null, so the
        // result is null.
        String projName = getProjectName(anSQLObj);
        IProject proj = findProject(projName);
        Database db = getDatabase(proj);
        return db;
    }

    /**
     * @param aProj
     * @return DatabaseDefinition
     */
    public static DatabaseDefinition getDatabaseDefintion(IProject aProj) {
        // Goes through getConnectionProfile, so a closed project or an unsupported vendor gives
        // whatever ConnectionProfileUtility returns for a null profile.
        IConnectionProfile profile = getConnectionProfile(aProj);
        return ConnectionProfileUtility.getDatabaseDefinition(profile);
    }

    /**
     * Find the Eclipse IProject associated with the given virtual folder.
     */
    public static IProject getProject(IVirtual aFolder) {
        IProject proj = null;
        // Only folders whose direct parent is the project node resolve; a nested folder yields
        // null.
        INode parent = aFolder.getParent();
        if (parent instanceof IDatabaseDevelopmentProject) {
            proj = ((IDatabaseDevelopmentProject) parent).getProject();
        }
        return proj;
    }

    /**
     * Find the Eclipse IProject associated with the given generic node.
     */
    public static IProject getProject(IGenericNode aNode) {
        IProject proj = null;
        // A generic node sits one level below its folder, so the grandparent is checked. getParent
        // must not return null at the first level.
        INode parent = aNode.getParent().getParent();
        if (parent instanceof IDatabaseDevelopmentProject) {
            proj = ((IDatabaseDevelopmentProject) parent).getProject();
        }
        return proj;
    }

    /**
     * Annotates the SQLObject with the project information.
     * @param aProjName
     * @param anSQLObj
     */
    public static void annotateWithProjectName(String aProjName, SQLObject anSQLObj) {
        if (aProjName != null && anSQLObj != null) {
            // Both arguments must be non-null; otherwise the object is left untouched.
            EAnnotation annotation = anSQLObj.getEAnnotation(PROJECT);
            if (annotation == null) {
                annotation = anSQLObj.addEAnnotation(PROJECT);
            }
            else if (anSQLObj.getEAnnotationDetail(annotation,PROJECT_NAME) != null) {
                // The old detail is removed first so that the annotation ends up with a single
                // Name detail holding the new value.
                anSQLObj.removeEAnnotationDetail(annotation, PROJECT_NAME);
            }
            anSQLObj.addEAnnotationDetail(annotation, PROJECT_NAME,aProjName);
        }
    }

    /**
     * Find the project Name associated with the given SQLObject.
     */
    public static String getProjectName(SQLObject anSQLObj) {
        // Resolves through the object's EMF resource. An object not in a resource, or one whose
        // resource maps to no workspace file, yields null.
        Resource res = anSQLObj.eResource();
        IFile file = EMFUtilities2.getIFile(res);
        String projName = (file != null) ? file.getProject().getName() : null;
        return projName;
    }

    /**
     * Find the Eclipse IProject associated with the given SQLObject.
     */
    public static IProject getProject(SQLObject anSQLObj) {
        // Same resolution as getProjectName but returns the project handle itself.
        Resource res = anSQLObj.eResource();
        IFile file = EMFUtilities2.getIFile(res);
        IProject proj = (file != null) ? file.getProject() : null;
        return proj;
    }

    /**
     * @param resource
     * @return
     */
    public static String getResourcePath(Resource resource) {
        StringBuffer sb = new StringBuffer();
        // Segment 0 is skipped. For example, segments [proj, a, b.sql] give "/a/b.sql" with a "/"
        // separator.
        String[] segments = resource.getURI().segments();
        int n = segments.length;
        for (int j = 1; j < n; j++) {
            // A segment that already contains the separator is appended without adding one.
            sb.append(((segments[j].indexOf(java.io.File.separator) != -1) ? segments[j] : java.io.File.separator + segments[j]));
        }
        return sb.toString();
    }

    /**
     * Return the handle to the IProject with the given name.
     */
    public static IProject findProject(String aProjName) {
        IProject proj = null;
        // Matching is exact and case-sensitive; a null name returns null without scanning.
        if (aProjName != null) {
            Iterator iter = getDataProjects().iterator();
            IProject p = null;
            while (iter.hasNext()) {
                p = (IProject) iter.next();
                if (aProjName.equals(p.getName())) {
                    proj = p;
                    break;
                }
            }
        }
        return proj;
    }

    /**
     * Return a list of all data projects in the workspace.
     */
    public static List getDataProjects() {
        List list = new ArrayList();
        IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
        for (int i = 0; i < projects.length; i++) {
            // Closed projects are skipped because their natures cannot be read.
            if (projects[i].exists() && projects[i].isOpen()) {
                boolean isDevNature = false;
                try {
                    // A failure to read the nature counts as not a data project.
                    isDevNature = projects[i].hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature"); //$NON-NLS-1$
                } catch (CoreException e) {
                }
                if (isDevNature) {
                    list.add(projects[i]);
                }
            }
        }
        return (list);
    }

    /**
     * Return the Eclipse project that contains the given file.
     */
    public static IProject getProject(IFile aFile) {
        // Null-safe: a null file gives a null project.
        return (aFile != null) ? aFile.getProject() : null;
    }

    /**
     * Return list of all the SQL statements in the project of the given folder. It returns all files with the .sql, .db2 or .ddl extension.
     */
    public static IResource[] getSQLStatements(IVirtual aFolder) {
        // Only works when the folder's direct parent is the project node; otherwise an empty array
        // is returned.
        INode projNode = aFolder.getParent();
        if (projNode instanceof IDatabaseDevelopmentProject) {
            return getSQLStatements(((IDatabaseDevelopmentProject) projNode).getProject());
        }
        return new IResource[0];
    }

    /**
     * Return the top-level members of the given project with the .sql, .db2 or .ddl extension.
     */
    public static IResource[] getSQLStatements(IProject aProj) {
        List sqlStmts = new ArrayList();
        try {
            // Only the project's top-level members are scanned, not subfolders.
            IResource[] all = aProj.members();
            for (int i = 0; i < all.length; i++) {
                String ext = all[i].getFileExtension();
                // The extension test ignores case. A resource with no extension has a null ext and
                // never matches, because equalsIgnoreCase(null) is false.
                if ("sql".equalsIgnoreCase(ext) || "db2".equalsIgnoreCase(ext) || "ddl".equalsIgnoreCase(ext)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    sqlStmts.add(all[i]);
                }
            }
        } catch (CoreException e) {

        }
        IResource[] resources = new IResource[sqlStmts.size()];
        for (int i = 0; i < resources.length; i++) {
            resources[i] = (IResource) sqlStmts.get(i);
        }
        return (resources);
    }

    /**
     * Get the children of the given class type. Note: folders can contain other folders - for now 1 level.
     */
    public static List getChildren(IDatabaseDevelopmentProject aProj, Class aClass) {
        // Returns the children of the first child whose runtime class is exactly aClass;
        // subclasses do not match, unlike getFolder.
        List elements = (List) aProj.getChildren();
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).getClass().equals(aClass)) {
                return ((IVirtual) elements.get(i)).getChildren();
            }
        }
        // A fresh empty list is returned when no child has that class.
        return (new ArrayList());

    }

    /**
     * @param aProj
     * @param selected
     */
    public static void setGenerateSchema(IProject aProj, boolean selected) {
        // Written through CoreProjectHelper directly, which is the same path setProjProperty uses.
        CoreProjectHelper.getInstance().setProjProperty(aProj, GENERATE_SCHEMA, Boolean.toString(selected));
    }

    /**
     * @param aProj
     * @return true if the generateSchema property is set
     */
    public static boolean isGenerateSchema(IProject aProj) {
        boolean selected = false;
        try {
            String StringValue = getPropertyValue(aProj, GENERATE_SCHEMA);
            // A missing property parses as false, so schema generation is off by default.
            selected = (Boolean.valueOf(StringValue)).booleanValue();
        } catch (Exception e) {
        }
        return selected;
    }

    /**
     * @param aProj
     * @return true if the schema should not be generated
     */
    public static boolean isOmitSchema(IProject aProj) {
        // The plain negation of isGenerateSchema, so an unset property means omit.
        return !isGenerateSchema(aProj);
    }

    private static void saveConnectionInfo(IProject aProj, String conName) {
        if ((aProj != null) && (conName != null)) {
            // If no profile has this name, the overload below does nothing and .conInfo keeps its
            // previous content.
            IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(conName);
            saveConnectionInfo(aProj, profile);
        }
    }

    private static void saveConnectionInfo(IProject aProj, IConnectionProfile profile) {
        if (profile != null) {
            // Element 0 is the user id written to the file, and element 1 is the password kept
            // only as a session property below.
            String[] uidPwd = ConnectionProfileUtility.getUidPwd(profile);
            String url = ConnectionProfileUtility.getURL(profile);
            String dbName = ConnectionProfileUtility.getDatabaseName(profile);
            String[] vv = ConnectionProfileUtility.getVendorVersion(profile);
            String driverPath = ConnectionProfileUtility.getDriverPath(profile);
            String driverClass = ConnectionProfileUtility.getDriverClass(profile);
            String driverID = ConnectionProfileUtility.getDriverDefinitionID(profile);
            String providerID = ConnectionProfileUtility.getProviderID(profile);
            Properties p = new Properties();
            // setPropertyValue skips null values, so any detail the profile lacks is simply absent
            // from the file. restoreConProfile then leaves that setting unset.
            setPropertyValue(p, "conName", profile.getName()); //$NON-NLS-1$
            setPropertyValue(p, "userid", uidPwd[0]); //$NON-NLS-1$
            setPropertyValue(p, "url", url); //$NON-NLS-1$
            setPropertyValue(p, "databaseName", dbName); //$NON-NLS-1$
            setPropertyValue(p, "product", vv[0]); //$NON-NLS-1$
            setPropertyValue(p, "version", vv[1]); //$NON-NLS-1$
            setPropertyValue(p, "jarList", driverPath); //$NON-NLS-1$
            setPropertyValue(p, "driverName", driverClass); //$NON-NLS-1$
            setPropertyValue(p, "driverDefinitionID", driverID); //$NON-NLS-1$
            setPropertyValue(p, "profileProviderID", providerID); //$NON-NLS-1$
            
            setPropertyValue(p, "driverDefinitionType", ConnectionProfileUtility.getDriverDefinitionType(profile));
            
            // Replaces the whole .conInfo file with these keys. These keys are read back by
            // restoreConProfile and getConProfilePropertyValue.
            saveConnectionProperties(aProj, p);
            try {
                // Qualified Name for the session property including the
                // project name and
                // a key without the generic plugin ID
                QualifiedName qualifiedName = new QualifiedName(aProj.getName(), "password");
                // Session properties live only in memory for the running workbench, so the
                // password is not written to .conInfo and is not restored with it.
                aProj.setSessionProperty(qualifiedName, uidPwd[1]);
            } catch (CoreException e) {

            }
        }
    }

    private static void saveConnectionInfo(IProject aProj, ConnectionInfo conInfo) {
        if (conInfo != null) {
            IConnectionProfile profile = conInfo.getConnectionProfile();
            // The profile comes from the connection info, which must carry one; the identifier
            // quote string below also needs the live connection info.
            String[] uidPwd = ConnectionProfileUtility.getUidPwd(profile);
            String url = ConnectionProfileUtility.getURL(profile);
            String dbName = ConnectionProfileUtility.getDatabaseName(profile);
            String[] vv = ConnectionProfileUtility.getVendorVersion(profile);
            String driverPath = ConnectionProfileUtility.getDriverPath(profile);
            String driverClass = ConnectionProfileUtility.getDriverClass(profile);
            String driverID = ConnectionProfileUtility.getDriverDefinitionID(profile);
            String providerID = ConnectionProfileUtility.getProviderID(profile);
            Properties p = new Properties();
            setPropertyValue(p, "conName", profile.getName()); //$NON-NLS-1$
            setPropertyValue(p, "userid", uidPwd[0]); //$NON-NLS-1$
            setPropertyValue(p, "url", url); //$NON-NLS-1$
            setPropertyValue(p, "databaseName", dbName); //$NON-NLS-1$
            setPropertyValue(p, "product", vv[0]); //$NON-NLS-1$
            setPropertyValue(p, "version", vv[1]); //$NON-NLS-1$
            setPropertyValue(p, "jarList", driverPath); //$NON-NLS-1$
            setPropertyValue(p, "driverName", driverClass); //$NON-NLS-1$
            setPropertyValue(p, "driverDefinitionID", driverID); //$NON-NLS-1$
            setPropertyValue(p, "profileProviderID", providerID); //$NON-NLS-1$
            
            // Beyond the profile-based variant, this one also writes the product version again
            // under its own key, plus the identifier quote string.
            setPropertyValue(p, "databaseProductVersion", vv[1]); //$NON-NLS-1$
            setPropertyValue(p, "IdentiferQuoteString", SQLIdentifier.getDelimiterString(conInfo)); //$NON-NLS-1$
            
            setPropertyValue(p, "driverDefinitionType", ConnectionProfileUtility.getDriverDefinitionType(profile));

            saveConnectionProperties(aProj, p);
            try {
                // Qualified Name for the session property including the
                // project name and
                // a key without the generic plugin ID
                QualifiedName qualifiedName = new QualifiedName(aProj.getName(), "password");
                aProj.setSessionProperty(qualifiedName, uidPwd[1]);
            } catch (CoreException e) {

            }
        }
    }

    /**
     * @param aProj
     * @param p
     */
    private static void saveConnectionProperties(IProject aProj, Properties p) {
        OutputStream output = null;
        try {
        	// The target is the path "<project>/.conInfo" opened through EMF's platform resource
        	// handler, so the file is created or replaced in the workspace.
        	output = PlatformResourceURIHandlerImpl.WorkbenchHelper.createPlatformResourceOutputStream(getConInfoFileName(aProj), null);
            p.store(output, null);
        } catch (IOException e) {
            // Write failures are logged with severity 4 and otherwise ignored; callers get no
            // signal.
            DevPlugin.writeLog(4, 0, e.getMessage(), e);
        } finally {
            if (output != null) {
                try {
                    output.close();
                    // The caller's Properties is emptied after a successful close, so it cannot be
                    // reused after this call.
                    p.clear();
                } catch (IOException e) {
                }
            }
        }
    }

    private static boolean setPropertyValue(Properties aProperty, String aKey, String aValue) {
        // Null inputs are ignored and reported as false, which is why null profile details never
        // reach the file.
        if ((aProperty == null) || (aKey == null) || (aValue == null)) {
            return (false);
        }
        String previousValue = (String) aProperty.setProperty(aKey, aValue);
        // True only when the key already held the same value. For example, setting "url" to U
        // twice returns false, then true. Callers here ignore the result.
        return (aValue.equals(previousValue));
    }

    private static String getPropertyValue(Properties aProperty, String aKey) {
        String value = null;
        if ((aProperty == null) || (aKey == null)) {
            return value;
        }
        // Uses Hashtable.get rather than getProperty, so defaults chained into the Properties are
        // not consulted.
        value = (String) aProperty.get(aKey);
        return value;

    }

    /**
     * @return value of the given key from the given project's properties.
     */
    public static String getPropertyValue(IProject aProj, String aKey) {
        String value = null;
        // Null project or key gives null without touching CoreProjectHelper.
        if ((aProj != null) && (aKey != null)) {
            Properties properties = ProjectHelper.getProjProperty(aProj);
            value = getPropertyValue(properties, aKey);
        }
        return value;
    }

    /**
     * @return the connection information stored within this project.
     */
    public static ConnectionInfo restoreConInfo(IProject aProj) {
        // The .conInfo handle is taken even if the file does not exist; the restore then fails
        // inside and returns null.
        IFile aFile = getConInfoFile(aProj);
        return restoreConInfo(aFile, aProj);
    }

    /**
     * @return the connection information stored with the this file.
     */
    public static ConnectionInfo restoreConInfo(IFile aFile) {
        // With no project there is no connection name to look up, and no project is registered as
        // dependent.
        return ProjectHelper.restoreConInfo(aFile, null);
    }
    
    /**
     * @param aProj
     * @return IConnectionProfile
     */
    public static IConnectionProfile restoreConProfile(IProject aProj) {
        // Unlike getConnectionProfile, this restores without first checking whether the project is
        // open.
        IFile aFile = getConInfoFile(aProj);
        return restoreConProfile(aFile, aProj);
    }

    /**
     * @param profile
     * @return String
     */
    protected static String getProfileProviderID(IConnectionProfile profile) {
        // This LUW provider id is the default when no registered provider has the matching display
        // name.
        String pid = "org.eclipse.datatools.enablement.ibm.db2.luw.connectionProfile";
        DB2Version version = DB2Version.getSharedInstance(profile);
        String pname = null;
        // The version checks run in order; anything not recognised as z/OS, i5/OS or Derby is
        // mapped to the Linux, UNIX and Windows provider name.
        if (version.isDB390()) {
            pname = "DB2 for z/OS";
        } else if (version.isDB400()) {
            pname = "DB2 for i5/OS";
        }else if (version.isDerby()) { 
        	pname = "Cloudscape";
        } 
        else {
            pname = "DB2 for Linux, UNIX, and Windows";
        }
        Map providers = ConnectionProfileManager.getInstance().getProviders();
        Iterator p = providers.keySet().iterator();
        while (p.hasNext()) {
            String id = (String) p.next();
            IConnectionProfileProvider provider = (IConnectionProfileProvider) providers.get(id);
            // Providers are matched by display name, and the first match in the map's iteration
            // order wins.
            if (provider.getName().equals(pname)) {
                pid = id;
                break;
            }
        }
        return pid;
    }
    /**
     * This method will restore the connection profile
     * @param aFile
     * @return
     */
    protected static IConnectionProfile restoreConProfile(IFile aFile, IProject aProj) {
        IConnectionProfile profile = null;
        if (aFile != null) {
            InputStream input = null;
            try {
                input = aFile.getContents();
                Properties properties = new Properties();
                // Reads the key/value pairs that saveConnectionInfo wrote.
                properties.load(input);
                String url = properties.getProperty("url"); //$NON-NLS-1$
                String dbProduct = properties.getProperty("product"); //$NON-NLS-1$
                // If current database is Oracle or Sybase, return null for profile and close current project
                if (dbProduct == null || !ProductEditionUtility.isOracleOrSybaseDB(dbProduct)) {
                    String dbVersion = properties.getProperty("version"); //$NON-NLS-1$
                    String dbName = properties.getProperty("databaseName"); //$NON-NLS-1$
                    // The profile name comes from the project's ConnectionName property, not from
                    // the conName key inside the file.
                    String conName = getConnectionKey(aProj);
                    String driverName = properties.getProperty("driverName"); //$NON-NLS-1$
                    String driverID = properties.getProperty("driverDefinitionID"); //$NON-NLS-1$
                    String providerID = properties.getProperty("profileProviderID"); //$NON-NLS-1$
                    String userid = properties.getProperty("userid"); //$NON-NLS-1$
                    ProfileManager proMgr = ProfileManager.getInstance();
                    // An existing profile with that name is returned as is; the file's values are
                    // used only to create a missing one.
                    profile = proMgr.getProfileByName(conName);
                    Properties proProperties = new Properties();
                    if (profile == null) {
                        if (url != null) {
                            // Each saved value is copied under the connectivity property name the
                            // profile expects. Values absent from the file are simply not set.
                            proProperties.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
                        }
                        if (driverID != null) {
                            proProperties.setProperty("org.eclipse.datatools.connectivity.driverDefinitionID", driverID);
                        }
                        if (driverName != null) {
                            proProperties.setProperty("org.eclipse.datatools.connectivity.db.driverClass", driverName);
                        }
                        if (dbName != null) {
                            proProperties.setProperty("org.eclipse.datatools.connectivity.db.databaseName", dbName);
                        }
                        if (dbProduct != null) {
                            proProperties.setProperty("org.eclipse.datatools.connectivity.db.vendor", dbProduct);
                        }
                        if (dbVersion != null) {
                            proProperties.setProperty("org.eclipse.datatools.connectivity.db.version", dbVersion);
                        }
                        if (userid != null) {
                            // The user id is written under both the generic uid key and the
                            // database username key.
                            proProperties.setProperty("org.eclipse.datatools.connectivity.uid", userid);
                            proProperties.setProperty("org.eclipse.datatools.connectivity.db.username", userid);
                        }
                        String jarList = properties.getProperty("jarList"); //$NON-NLS-1$
                        if (jarList != null) {
                            // Kept under the plain jarList key so that
                            // locateDriverDefinitionInNewWorkspace can read it from the new
                            // profile's base properties.
                            proProperties.setProperty("jarList", jarList);
                        }
                        String driverDefnType = properties.getProperty("driverDefinitionType"); //$NON-NLS-1$
                        if (driverDefnType != null) {
                            proProperties.setProperty("org.eclipse.datatools.connectivity.drivers.defnType", driverDefnType);
                        }
                        if (providerID == null) {
                            // Used only for files without a profileProviderID entry; the provider
                            // is chosen by name from the DB2Version of the profile looked up
                            // above.
                            providerID = getProfileProviderID(profile);
                        }
                        // Creates the profile with an empty description, then fetches it again by
                        // name to obtain the registered instance.
                        proMgr.createProfile(conName, "", providerID, proProperties);
                        profile = proMgr.getProfileByName(conName);
                        
                        // ensure the driver exists in the new workspace
                        locateDriverDefinitionInNewWorkspace(profile);
                        
                    }
                    input.close();
                    properties.clear();
                    proProperties.clear();
                } else {
                	// Mirrors getConnectionProfile: the project is closed and the user warned, and
                	// null is returned.
                	if (aProj.isOpen()) {
        				aProj.close(new NullProgressMonitor());
                        String msg = ResourceLoader.bind(ResourceLoader.DATABASE_TYPE_NOT_SUPPORT, aProj.getName());
                        String[] buttonLabels = new String[] { IDialogConstants.OK_LABEL };
                        MessageDialog msgDialog = new MessageDialog(Display.getCurrent().getActiveShell(), null, null, msg, MessageDialog.WARNING, buttonLabels, 0);
                        msgDialog.open();
        			}
                    input.close();
                    properties.clear();
                	return null;
                }
            } catch (ResourceException e) {
            } catch (Exception e) {
                DevPlugin.writeLog(4, 0, e.getMessage(), e);
            } finally {
                // The stream may already be closed on the normal paths; closing again here covers
                // the exception paths.
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return profile;
    }

    /**
     * @param currentConnectionProfile
     */
    public static void locateDriverDefinitionInNewWorkspace(IConnectionProfile currentConnectionProfile) {

    	// Reads the jar list, driver id and driver template type that restoreConProfile stored on
    	// the profile.
    	Properties baseProperties = currentConnectionProfile.getBaseProperties();
    	String jarList = baseProperties.getProperty("jarList", null); //$NON-NLS-1$
    	String driverDefinitionID = baseProperties.getProperty("org.eclipse.datatools.connectivity.driverDefinitionID", null); //$NON-NLS-1$
    	String driverTemplateID = baseProperties.getProperty("org.eclipse.datatools.connectivity.drivers.defnType", null); //$NON-NLS-1$
    	
    	// The template descriptor supplies a default name for a newly created driver definition;
    	// it may be null for an unknown template.
    	TemplateDescriptor templateDescriptor = TemplateDescriptor.getDriverTemplateDescriptor(driverTemplateID);
    	
    	DriverInstance driverInstance = DriverManager.getInstance().getDriverInstanceByID(driverDefinitionID);
    	
    	// Remapping happens only when a jar list was saved and either no driver has the saved id
    	// or that driver uses a different jar list. Otherwise the existing driver is kept.
    	if ((driverInstance == null && jarList != null) ||
    			(driverInstance != null && jarList != null && !jarList.equals(driverInstance.getJarList()))) {

    		// Only drivers built from the same template are candidates for reuse.
    		DriverInstance[] driverInstances =
    			DriverManager.getInstance().getDriverInstancesByTemplate(driverTemplateID);
    		
    		String existingDriverDefinitionID = null;
    		
    		// does a driver instance for this template with the correct jar list already exist?
    		for (int driverIndex = 0; driverIndex < driverInstances.length; driverIndex++) {
    			// Jar lists must match exactly as strings; the first driver with an identical list
    			// is reused.
    			if (jarList.equals(driverInstances[driverIndex].getJarList())) {
    				existingDriverDefinitionID = driverInstances[driverIndex].getId();
    				break;
    			}
    		}
    		
    		// mapping to existing driver definition found, use that
    		if (existingDriverDefinitionID != null) {
    			// Pointing the profile at the reused driver requires writing the updated base
    			// properties back under the profile's provider id.
    			baseProperties.setProperty("org.eclipse.datatools.connectivity.driverDefinitionID", //$NON-NLS-1$
							existingDriverDefinitionID);
    			currentConnectionProfile.setProperties(currentConnectionProfile.getProviderId(),
							baseProperties);    			
    		}
    		// must create new driver definition
    		else {

    			// start with the connection profile name, then the template name.
    			String driverDefinitionNameBase = currentConnectionProfile.getName();
    			if (templateDescriptor != null) {
    				// The template's default name overrides the profile name whenever a descriptor
    				// exists.
    				driverDefinitionNameBase = templateDescriptor.getDefaultDefinitionName();
    			}
    			// Ensures the new driver name does not collide with any existing driver instance.
    			String uniqueDriverInstanceName = generateUniqueDriverDefinitionName(driverDefinitionNameBase);
    			DriverInstance newDriverInstance =
					DriverManager.getInstance().createNewDriverInstance(driverTemplateID,
							uniqueDriverInstanceName, jarList);

    			// If the driver manager could not create the instance, the profile keeps its
    			// original driver id.
    			if (newDriverInstance != null) {
    				baseProperties.setProperty("org.eclipse.datatools.connectivity.driverDefinitionID", //$NON-NLS-1$
							newDriverInstance.getId());
        			currentConnectionProfile.setProperties(currentConnectionProfile.getProviderId(),
							baseProperties);	
    			}
    		}
    	} // else, proceed with existing driver instance

    }

    private static String generateUniqueDriverDefinitionName(String baseDriverInstanceName) {
		int index = 0;
		if (baseDriverInstanceName == null) {
			// A null base becomes the literal "0", so numbering continues as "01", "02" and so on.
			baseDriverInstanceName = "0";
		}
		String testName = baseDriverInstanceName;
		// Appends 1, 2, 3 and so on until a free name is found. For example, with "X" and "X1"
		// taken, the result is "X2".
		while (DriverManager.getInstance().getDriverInstanceByName(testName) != null) {
			index++;
			testName = baseDriverInstanceName + String.valueOf(index);
		}
		return testName;
	}

	/**
     * This method will restore the connection info
     * @param aFile
     * @return
     */
    public static ConnectionInfo restoreConInfo(IFile aFile, IProject aProj) {
        ConnectionInfo conInfo = null;
        // Recreates or finds the profile first, then obtains its connection info with the same
        // false flag that getConnectionInfo(IProject) uses.
        IConnectionProfile profile = restoreConProfile(aFile, aProj);
        conInfo = ConnectionProfileUtility.getConnectionInfo(profile, false);
        if (conInfo != null) {
            // Registers the project as dependent on the connection info only when a project was
            // given.
            if (aProj != null) conInfo.addDependentProject(aProj);
        }
        return conInfo;    	
    }    

    /**
     * Display the connection wizard so the user can specify a connection to a database.
     */

    public static IConnectionProfile askUserForConnectionProfile() {
        ExistingJDBCConnectionsWizard wizard = new ExistingJDBCConnectionsWizard();
        // The wizard runs with a progress monitor, which the dialog must provide.
        wizard.setNeedsProgressMonitor(true); 

        WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
        // A minimum page size of 300 by 350 keeps the connection list usable; create must be
        // called before open.
        dialog.setMinimumPageSize(300, 350);
        dialog.create();
        int dialogResult = dialog.open();
        if (dialogResult == Window.OK) {
            // Only an OK result returns the selection; cancel or close returns null.
            return wizard.getSelectedConnectionProfile();
        } 
        
        return null;

    }
    
    /**
     * @param connectionProfile
     * @return
     */
    protected static IConnectionProfile displayConnectionWizard(IConnectionProfile connectionProfile) {
        if (connectionProfile != null) {
            // The page is seeded with the given profile's name. With a null profile no dialog is
            // shown and null is returned.
            SpecifyExistingConnectionsWizardPage existing = new SpecifyExistingConnectionsWizardPage(connectionProfile.getName());
            Wizard wizard = new Wizard() {
                // Finish always succeeds because the page itself holds the user's choice; nothing
                // is read back from it here.
                public boolean performFinish() {
                    return true;
                }
            };
            wizard.addPage(existing);
            WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
            dialog.create();
            dialog.open();
        }
        // The same profile passed in is returned, whatever the user did in the dialog.
        return connectionProfile;
    }

    /**
     * @param aConInfo
     * @return
     */
    protected static IConnectionProfile displayConnectionWizard(ConnectionInfo aConInfo) {
        IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
        IConnectionProfile connectionProfile = null;
        for (int i = 0; i < profiles.length; i++) {
            // Picks the first profile that is not connected and whose name equals the connection
            // info's name, ignoring case. Connected profiles are skipped.
            if ((profiles[i].getConnectionState() != IConnectionProfile.CONNECTED_STATE) && profiles[i].getName().equalsIgnoreCase(aConInfo.getName())) {
                connectionProfile = profiles[i];
                break;
            }
        }
        // When no profile qualifies, null is passed on and no dialog appears.
        return displayConnectionWizard(connectionProfile);
    }

    private static IFile getConInfoFile(IProject aProj) {
        // A handle to the file in the project root; it may not exist yet.
        return aProj.getFile(".conInfo"); //$NON-NLS-1$
    }

    private static String getProjInfoFileName(IProject aProj) {
        // Path form "<project name><separator>.projInfo", relative to the workspace root.
        return aProj.getName() + java.io.File.separator + ".projInfo"; //$NON-NLS-1$
    }

    private static String getConInfoFileName(IProject aProj) {
        // Same form as the IFile handle from getConInfoFile, but as a string for the EMF platform
        // output stream in saveConnectionProperties.
        return aProj.getName() + java.io.File.separator + ".conInfo"; //$NON-NLS-1$
    }

    private static IFile getProjInfoFile(IProject aProj) {
        // A handle to the .projInfo file in the project root.
        return aProj.getFile(".projInfo"); //$NON-NLS-1$
    }

    /**
     * Find the project node in the project explorer that represents the project with the given name
     */
    public static IDatabaseDevelopmentProject getProjectNode(String aProjName) {
        // Resolves the name among open data projects first; an unknown name passes null on to the
        // explorer lookup.
        return getProjectNode(ProjectHelper.findProject(aProjName));
    }

    /**
     * Find the project node in the project explorer that represents the given project
     */
    public static IDatabaseDevelopmentProject getProjectNode(IProject aProj) {
        // The node comes from the shared explorer content provider, so it exists only once the
        // explorer has built the project node.
        return ProjectExplorerContentProvider.getInstance().getRootProject(aProj);
    }

    /**
     * Return the virtual folder within the given project that is of type folderType.
     */
    public static IVirtual getFolder(String aProjName, Class aFolderType) {
        return ProjectHelper.getFolder(ProjectHelper.findProject(aProjName), aFolderType);
    }

    /**
     * Return the virtual folder within the given project that is of type folderType.
     */
    public static IVirtual getFolder(IProject aProj, Class aFolderType) {
        IVirtual folder = null;
        // A missing project node gives null before the folder scan.
        if (ProjectHelper.getProjectNode(aProj) == null) return null;
        List folders = ProjectHelper.getProjectNode(aProj).getChildren();
        for (int i = 0; i < folders.size(); i++) {
            IVirtual f = (IVirtual) folders.get(i);
            // Subclasses match here, unlike getChildren, and the first matching child in list
            // order is returned.
            if (aFolderType.isAssignableFrom(f.getClass())) {
                folder = f;
                break;
            }
        }
        return folder;
    }

    /**
     * Return true if the given underlying XMLSchemaDocuments are the same.
     */
    public static boolean areEqual(DB2XMLSchemaDocument one, DB2XMLSchemaDocument two, IProject aProj) {
        // A null document on either side is never equal, even when both are null.
        if ( one == null || two == null ) {
            return false;
        }
        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(getConnectionProfile(aProj));
        // The delimiter from the project's database definition lets SQLIdentifier compare names
        // with the right quoting rules.
        char delim = SQLIdentifier.getDelimiter(dbDef);
        // is the name the same
        if (SQLIdentifier.equals(one.getName(), two.getName(), delim)) {
            String oneSchemaLocation = one.getSchemaLocation();
            String oneTargetNamespace = one.getTargetNamespace();
            String twoSchemaLocation = two.getSchemaLocation();
            String twoTargetNamespace = two.getTargetNamespace();
            // NULL is a valid value
            boolean sameTargetNamespace = (oneTargetNamespace == null && twoTargetNamespace == null) || (oneTargetNamespace != null && oneTargetNamespace.equals(twoTargetNamespace));
            boolean sameLocation = (oneSchemaLocation == null && twoSchemaLocation == null) || (oneSchemaLocation != null && oneSchemaLocation.equals(twoSchemaLocation));
            // The name, schema location and target namespace must all agree.
            if (sameLocation && sameTargetNamespace) return true;
        }
        return false;
    }

    /**
     * Return true if the underlying database is a 390 database, meaning that the version is a z/series database.
     */
    public static boolean is390(IProject aProj) {
        boolean is390 = false;
        // A closed project or an unsupported vendor gives no profile, so the result is false.
        IConnectionProfile profile = getConnectionProfile(aProj);
        if (profile != null) {
            DB2Version ver = DB2Version.getSharedInstance(profile);
            is390 = ver.isDB390();
        }
        return is390;
    }

    /**
     * Return true if the underlying database is a z/Series database
     */
    public static boolean isZSeriesNature(IProject aProj) {
        boolean isZSeriesNature = false;
        try {
            // An open project answers through its nature; a closed project falls back to the
            // product name in its database definition.
            if (aProj.isOpen()) {
                isZSeriesNature = aProj.hasNature("com.ibm.datatools.project.dev.ZSeriesNature"); //$NON-NLS-1$
            } else {
				DatabaseDefinition dbDef = getDatabaseDefintion(aProj);
				isZSeriesNature = (dbDef != null) && "DB2 UDB zSeries".equals(dbDef.getProduct()); //$NON-NLS-1$
            }
        } catch (CoreException e) {
            // A nature lookup failure is logged with severity 4 and reported as false.
            DevPlugin.writeLog(4, 0, e.getMessage(), e);
        }
        return isZSeriesNature;
    }

    /**
     * Return true if the underlying project is accessible and has the Data or Data Access Development nature.
     */
    public static boolean projectHasDataNature(IProject project) {
        try {
            // Inaccessible projects, meaning missing or closed ones, are rejected before natures
            // are read.
            if (!project.isAccessible()) return (false);
            // Either of the two natures is enough.
            if (!(project.hasNature("com.ibm.datatools.javatool.core.datanature") || project.hasNature("com.ibm.datatools.javatool.core.dataAccessDevNature"))) return (false); //$NON-NLS-1$ //$NON-NLS-2$
        } catch (CoreException e) {
            DevPlugin.writeLog(4, 0, e.getMessage(), e);
            return (false);
        }
        return (true);
    }

    /**
     * Return true if the database supports the new XML datatype.
     */
    public static boolean isSupported(DB2Version aVer, Class aClass, String aLang, boolean isXMLSupported) {
        boolean isSupported = false; // assume not supported
        if (aVer == null || aClass == null) return isSupported;
        // All four conditions must hold: DB2Version.isUNO, a class that is DB2XMLSchema or a
        // subtype, the XML flag, and a version of at least 9 per isAtLeast.
        if (aVer.isUNO() && DB2XMLSchema.class.isAssignableFrom(aClass) && isXMLSupported && aVer.isAtLeast(9)) isSupported = true;
        return isSupported;
    }

    /**
     * Return true if the folder should be supported by the version of the database.
     */
    public static boolean showFolder(FolderDefinition folder, IProject project) {
        // Each early return means the folder is hidden: no project, no usable profile, or no model
        // objects declared.
        if (project == null) return false;
        IConnectionProfile profile = getConnectionProfile(project);
        if (profile == null) return false;
        if (folder.getSqlModelObjects().isEmpty()) return false;
        DatabaseDefinition dbDefinition = ConnectionProfileUtility.getDatabaseDefinition(profile);
        DB2Version db2version = DB2Version.getSharedInstance(profile);
        // Each model class maps to one SQLModelObject. The folder is supported if any filter of
        // any model object accepts the database.
        Iterator sqlClassIt = folder.getSqlModelObjects().keySet().iterator();
        boolean isSupported = false;
        while (sqlClassIt.hasNext()) {
            Class sqlClass = (Class) sqlClassIt.next();
            // one model object a class, as the folder display extension point declares them
            for (SQLModelObject sql : Collections.singletonList((SQLModelObject) folder.getSqlModelObjects().get(sqlClass))) {
                Iterator dbIt = sql.getDbFilters().iterator();
                boolean supported = false;
                while (dbIt.hasNext()) {
                    DBRequirement dbfilter = (DBRequirement) dbIt.next();
                    // A filter passes when the database definition and DB2Version meet its
                    // requirements; the loop keeps checking the rest, but one pass is enough.
                    if (dbfilter.meetsRequirements(dbDefinition, db2version)) {
                        supported = true;
                    }
                }
                isSupported = (supported || isSupported);
            }
        }
        if (isSupported == false) return false;
        // Even a supported folder may still be hidden by its own project check.
        return folder.validateFolder(project);
    }

    /**
     * Return the file extensions supported by the underlying virtual folder.
     */
    public static String[] getSupportedFileExtensions(IVirtual aVirtualFolder) {
        List list = new ArrayList();
        // The branches are checked in this order and only the first match counts. For example, a
        // folder that is both an IXMLFolder and an IXSDFolder gets all five XML extensions.
        if (aVirtualFolder instanceof IQueryFolder) {
            list.add("sql"); //$NON-NLS-1$
            list.add("db2"); //$NON-NLS-1$
            list.add("ddl"); //$NON-NLS-1$
        } else if (aVirtualFolder instanceof TestFolder) {
            list.add("launch"); //$NON-NLS-1$
        }else if (aVirtualFolder instanceof IXMLFolder) {
            list.add("xml"); //$NON-NLS-1$
            list.add("xsd"); //$NON-NLS-1$
            list.add("wsdl"); //$NON-NLS-1$
            list.add("xsl"); //$NON-NLS-1$
            list.add("map"); //$NON-NLS-1$
        } else if (aVirtualFolder instanceof IXMLDocumentsFolder) {
            list.add("xml"); //$NON-NLS-1$
        } else if (aVirtualFolder instanceof IXSDFolder) {
            list.add("xsd"); //$NON-NLS-1$
        } else if (aVirtualFolder instanceof IWSDLFolder) {
            list.add("wsdl"); //$NON-NLS-1$
        } else if (aVirtualFolder instanceof IXSLTFolder) {
            list.add("xsl"); //$NON-NLS-1$
        } else if (aVirtualFolder instanceof IXMLMappingsFolder) {
            list.add("map"); //$NON-NLS-1$
        } else if (aVirtualFolder instanceof IGenericFolder) {
        	IGenericFolder genfo = (IGenericFolder) aVirtualFolder;
        	// Generic folders supply their own extensions, added as returned.
        	list.addAll(genfo.getSupportedFileExtensions());
        }
        // Copies the list into an array in insertion order; an unrecognised folder type gives an
        // empty array.
        String[] fileExtensions = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            fileExtensions[i] = (String) list.get(i);
        }
        return fileExtensions;
    }  
    
    /**
     * Return true if the underlying virtual folder can contain the underlying SQLObject.
     */
    public static boolean isCompatible(IVirtual aVirtualFolder, SQLObject anSQLObject) {
        // Null arguments are never compatible.
        if (aVirtualFolder == null || anSQLObject == null) return false;
        if (aVirtualFolder instanceof IGenericFolder) {
            IGenericFolder genfo = (IGenericFolder) aVirtualFolder;
            Iterator it = genfo.getSupportedModelClasses().iterator();
            while (it.hasNext()) {
            	Class clazz = (Class) it.next();
            	// For generic folders, the object matches if its class is any declared model class
            	// or a subclass of one.
            	if (clazz.isAssignableFrom(anSQLObject.getClass())) return true;
            }
        } 
        if (anSQLObject instanceof SQLStatement) {
            // SQL statements are accepted by query folders, including generic folders that also
            // implement IQueryFolder.
            if (aVirtualFolder instanceof IQueryFolder) return true;
        }
        return false;
    }

    /**
     * Return true if the given project has the Database Development nature.
     */
    public static boolean projectHasDataDevelopmentNature(IProject project) {
        try {
            if (!project.hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature")) { //$NON-NLS-1$
                return false;
            } else
                return true;
        } catch (CoreException e) {
            // Unlike the other nature checks, failures here are logged with severity 2 before
            // returning false.
            DevPlugin.writeLog(2, 0, e.getMessage(), e);
        }
        return false;
    }    
    	

    public static IProject getTemporaryProjectForConnection(ConnectionInfo connInfo) {
    	// The connection info's name becomes both the connection key and the base of the temporary
    	// project name.
    	return getTemporaryProjectForConnection(connInfo.getName());    	
    }

    public static  IProject getTemporaryProjectForConnection(IConnectionProfile profile) {
    	return getTemporaryProjectForConnection(profile.getName());
     }

     private static IProject getTemporaryProjectForConnection(String projectName)  {
         
         // Math.round(Math.random()) yields 0 or 1, so a profile named P gives a project named
         // ".P0" or ".P1", and repeated calls can reuse one of two projects.
         IProject project = getProject("."+projectName+Math.round(Math.random()));
         try {
			if (!project.exists()) {
                // A new project is created, opened and then hidden. An existing one is only
                // reopened below, keeping its hidden state.
                project.create(null);
                project.open(null);
                project.setHidden(true); 
			}
            project.open(null);
		} catch (Exception e) {
			// Creation or open failures are printed only; the method still goes on to write
			// properties on the handle.
			e.printStackTrace();
		}
         // Setting the key also writes .conInfo. It must run before the annotation, because
         // createProjectAnnotation(IProject) reads the ConnectionName property to find the
         // profile.
         ProjectHelper.setConnectionKey(project, projectName);
         ProjectHelper.setProjectAnnotation(project,
         		 ProjectHelper.createProjectAnnotation(project));
         
         
         return project;
    }
    
	private static org.eclipse.core.resources.IProject getProject(String projectName) {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		// Returns a handle that need not exist; getTemporaryProjectForConnection checks exists
		// before creating.
		IProject project = root.getProject(projectName);
		return project;
	}
    
}
