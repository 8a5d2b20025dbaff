package com.ibm.datatools.javatool.core.util;

import com.ibm.datatools.javatool.core.DataCorePlugin;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IPackageDeclaration;
import org.eclipse.jdt.core.JavaModelException;
import org.osgi.service.prefs.BackingStoreException;

/**
 * 
 * Helper methods for acquiring the following project-level properties:
 * <ol>
 * <li>new schema and path specified for a compilation unit</li>
 * </ol>
 */
public class ProjectPropertiesHelper {

    
    /**
     * Key for the per-compilation-unit schema; it is also the key whose presence marks a unit as
     * having its own settings.
     */
    public static final String DEFAULT_SCHEMA = "defaultSchema"; //$NON-NLS-1$
    public static final String DEFAULT_PATH = "defaultPath"; //$NON-NLS-1$
    public static final String CMD_SCRIPT_PATH = "saveCmdScriptLocation"; //$NON-NLS-1$
    
    /**
     * Stores the given connection settings for the given compilation unit using the project-level preferences.
     * @param project - the project for which the connection settings will be saved
     * @param cuName - the fully qualified class name of the compilation unit
     * @param conSettings - the connection settings of the compilation unit to be saved
     */
    public static void setConnectionSettingsForCU(IProject project, String cuName, ConnectionSettings conSettings) {
    
	Assert.isNotNull(conSettings);
	IScopeContext context = new ProjectScope(project);
	// Each compilation unit gets its own child node named after its qualified class name, so two
	// units with the same name share one node.
	IEclipsePreferences cuNode = context.getNode("com.ibm.datatools.javatool.core" + "/" + cuName); //$NON-NLS-1$ //$NON-NLS-2$
	
	// A null schema removes the key, so later reads fall back to the project's current schema
	// instead of storing a stale value.
	if(conSettings.getSchema() != null) {
	    cuNode.put(DEFAULT_SCHEMA, conSettings.getSchema());
	}
	else {
	    cuNode.remove(DEFAULT_SCHEMA);
	}
	if(conSettings.getPath() != null) {
	    cuNode.put(DEFAULT_PATH, conSettings.getPath());
	} else
	    cuNode.remove(DEFAULT_PATH);

	// Flush writes the node to the project's preference store; a failure is only logged, so
	// callers cannot tell the settings were not persisted.
	try {
	    cuNode.flush();
	} catch(BackingStoreException e) {
	    DataCorePlugin.writeLog(IStatus.ERROR, 0, "Unable to save connection settings", e);
	}
    }

    /**
     * Retrieves the conneciton settings for the given compilation unit using the project-level preferences.
     * @param project - the project that contains the compilation unit
     * @param cuName - the fully qualified class name of the compilation unit
     * @return ConnectionSettings - the compilation unit's connection settings.  This may differ from the project settings
     */
    public static ConnectionSettings getConnectionSettingsForCU(IProject project, String cuName) {
    	IScopeContext context = new ProjectScope(project);
    	IEclipsePreferences cuNode = context.getNode("com.ibm.datatools.javatool.core" + "/" + cuName); //$NON-NLS-1$ //$NON-NLS-2$
    	
    	ConnectionSettings conSettings = new ConnectionSettings();

    	// Keys missing from the unit's node fall back to the project's current schema and path, so
    	// the result is never just the unit's own values.
    	conSettings.setSchema(cuNode.get(DEFAULT_SCHEMA, ProjectHelper.getCurrentSchemaInCatalogFormat(project)));
    	conSettings.setPath(cuNode.get(DEFAULT_PATH, ProjectHelper.getCurrentPath(project)));
    	
    	return conSettings;
        }
    
    
    /**
     * Removes the given compilation unit properties held in the project-level preferences.
     * @param project - the project that contains the compilation unit
     * @param cuName - the fully qualified class name of the compilation unit
     * @throws CoreException
     */
    public static void removeCUProps(IProject project, String cuName) throws CoreException {

	IScopeContext projectContext = new ProjectScope(project);
	IEclipsePreferences cuNode = projectContext.getNode("com.ibm.datatools.javatool.core" + "/" + cuName); //$NON-NLS-1$ //$NON-NLS-2$
 
	// Both keys are removed, so hasCUSpecificOptions reports false for this unit afterward.
	cuNode.remove(DEFAULT_SCHEMA);
	cuNode.remove(DEFAULT_PATH);
	
	try {
	    cuNode.flush();
	} catch(BackingStoreException e) {
	    DataCorePlugin.writeLog(IStatus.ERROR, 0,
		    "###ERROR... com.ibm.datatools.javatool.core.utils.ProjectPropertiesHelper.removeProjProps" //$NON-NLS-1$
		    + " - Couldn't remove properties for CU " + cuName, e); //$NON-NLS-1$
	    // Unlike the setters, a failed flush here is logged and also rethrown as a CoreException.
	    throw new CoreException(new Status(IStatus.ERROR, "com.ibm.datatools.javatool.core", 0, "Couldn't remove CompilationUnit properties", e)); //$NON-NLS-1$ //$NON-NLS-2$
	}
    }
    
    
    /**
     * Returns the fully qualified class name of a compilation unit based on a file following the pdq.xml naming convention.
     * @param file - the file that contains the pdq.xml naming convention. It must also be Java compilation unit.
     * @return String - the compilation unit property name
     */
    public static String getCUPropertyNameFrom_PDQXMLFile(File file) {
	
	String cuName = ""; //$NON-NLS-1$
	
	if(file != null) {
	 
	    Path p = new Path(file.getAbsolutePath());

	    cuName = p.lastSegment();
	    // Only the file name is kept; for example "Foo_pdq.xml" becomes "Foo.java". A name without
	    // "_pdq.xml" is returned unchanged.
	    if(cuName != null) 		/* The accepted suffix is "_pdq.xml", followed by ".java".  This must be replaced */
		cuName = cuName.replace("_pdq.xml", ".java"); //$NON-NLS-1$ //$NON-NLS-2$
		    
	}
	return cuName;
    }
    
    /**
     * Returns the fully qualified class name of the given compilation unit.
     * @param cu - the class whose fully qualified class name will be returned
     * @return String - the fully qualified class name.  Returns empty string if an error occurs.
     */
    public static String getCUPropertyName(ICompilationUnit cu) {
	
	String cuName = ""; //$NON-NLS-1$
	
	try {
	    IPackageDeclaration[] pkgs = cu.getPackageDeclarations();
	    String pkg = ""; //$NON-NLS-1$
	    // Only the first package declaration is used; a unit with none yields just its element
	    // name, such as "Foo.java".
	    if(pkgs.length > 0) {
		pkg = pkgs[0].getElementName();
		cuName = pkg + "." + cu.getElementName(); //$NON-NLS-1$
	    } else 
		cuName = cu.getElementName();
	    
	} catch(JavaModelException e) {
	    DataCorePlugin.writeLog(IStatus.ERROR, 0,
		    "###ERROR... com.ibm.datatools.javatool.core.utils.ProjectPropertiesHelper.getCUPropertyName" + 		//$NON-NLS-1$
		    " - Couldn't obtain CU property name for CU " + cu.getElementName(), e); //$NON-NLS-1$
	}
	return cuName;
    }
    
    /**
     * Returns whether the given compilation unit have its own connection settings distinct from the project
     * @param project - the Eclipse project where the given compilation unit is contained.
     * @param cu - the Java compilation unit object
     * @return boolean - true if there are compilation unit-specific connection settings.  False, otherwise.
     */
    public static boolean hasCUSpecificOptions(IProject project, ICompilationUnit cu) {

	String cuName = getCUPropertyName(cu);
	return hasCUSpecificOptions(project, cuName);
    }
    
    
    /**
     * Returns whether the given compilation unit have its own connection settings distinct from the project
     * @param project - the Eclipse project where the given compilation unit is contained.
     * @param cuName - the fully qualified class name of the compilation unit
     * @return boolean - true if there are compilation unit-specific connection settings.  False, otherwise.
     */    
    public static boolean hasCUSpecificOptions(IProject project, String cuName) {
	if(project != null) {
	    IScopeContext projectContext = new ProjectScope(project);
	    IEclipsePreferences cuNode = projectContext.getNode("com.ibm.datatools.javatool.core" + "/" + cuName); //$NON-NLS-1$ //$NON-NLS-2$
	    // Only the schema key is checked, so a unit with a stored path but no stored schema counts
	    // as having no specific options.
	    if(cuNode != null && cuNode.get(DEFAULT_SCHEMA, null) != null)
		return true;
	}
	
	return false;
    }
    
   
    /**
     * Save SQL error severity in project scope
     * @param aProj
     * @param severity
     */
    public static void setSQLErrorSeverity(IProject aProj, int severity) {
    	IScopeContext context = new ProjectScope(aProj);
    	IEclipsePreferences node = context.getNode("com.ibm.datatools.javatool.core"); //$NON-NLS-1$
    	final String SQL_ERROR_SEVERITY = "sqlErrorSeverity"; //$NON-NLS-1$
    	// This setter never flushes, so the value may not be persisted until something else
    	// flushes the node.
    	node.put(SQL_ERROR_SEVERITY, String.valueOf(severity));
    }
    
    /**
     * get SQL error severity from project scope
     * Default = 0
     * @param aProj
     * @return
     */
    public static int getSQLErrorSeverity(IProject aProj) {
    	IScopeContext[] scopeContext = new IScopeContext[1];
    	
    	scopeContext[0] = new ProjectScope(aProj);
    	IPreferencesService prefService = Platform.getPreferencesService();
    	final String SQL_ERROR_SEVERITY = "sqlErrorSeverity"; //$NON-NLS-1$
    	// Only project scope is searched, so an unset project value yields 0 rather than any
    	// workspace default.
    	return prefService.getInt("com.ibm.datatools.javatool.core", SQL_ERROR_SEVERITY, 0, scopeContext); //$NON-NLS-1$
    }
    
    /**
     * save whether to enable semantic check for this project
     * Default = Yes
     * @param aProj
     * @param validate
     */
    public static void setValidateSQLSemantics(IProject aProj, boolean validate) {
    	IScopeContext context = new ProjectScope(aProj);
    	IEclipsePreferences node = context.getNode("com.ibm.datatools.javatool.core"); //$NON-NLS-1$
    	final String VALIDATE_SQL_SEMANTICS = "validateSQLSemantics"; //$NON-NLS-1$
    	node.put(VALIDATE_SQL_SEMANTICS, String.valueOf(validate));
    }

    /**
     * Get whether to enable semantic check for this project
     * Default = Yes
     * @param aProj
     * @return
     */
    public static boolean isValidateSQLSemantics(IProject aProj) {
    	IScopeContext[] scopeContext = new IScopeContext[1];
    	
    	scopeContext[0] = new ProjectScope(aProj);
    	IPreferencesService prefService = Platform.getPreferencesService();
    	final String VALIDATE_SQL_SEMANTICS = "validateSQLSemantics"; //$NON-NLS-1$
    	// Semantic validation defaults to true when the project has no stored value.
    	return prefService.getBoolean("com.ibm.datatools.javatool.core", VALIDATE_SQL_SEMANTICS, true, scopeContext); //$NON-NLS-1$
    }
    /**
     * save whether to validate SQL errors against real database
     * @param aProj
     * @param validate
     */
    public static void setValidateSQLErrorsAgainstDatabase(IProject aProj, boolean validate) {
    	IScopeContext context = new ProjectScope(aProj);
    	IEclipsePreferences node = context.getNode("com.ibm.datatools.javatool.core"); //$NON-NLS-1$
    	final String VALIDATE_SQL_ERRORS = "validateSQLErrorAgainstDatabase";
    	node.put(VALIDATE_SQL_ERRORS, String.valueOf(validate));
    }

    /**
     * Get whether to whether to validate SQL errors against real database
     * @param aProj
     * @return
     */
    public static boolean isValidateSQLErrorsAgainstDatabase(IProject aProj) {
    	IScopeContext[] scopeContext = new IScopeContext[1];
    	
    	scopeContext[0] = new ProjectScope(aProj);
    	IPreferencesService prefService = Platform.getPreferencesService();
    	final String VALIDATE_SQL_ERRORS = "validateSQLErrorAgainstDatabase";
    	// Validation against the database defaults to false when the project has no stored value.
    	return prefService.getBoolean("com.ibm.datatools.javatool.core", VALIDATE_SQL_ERRORS, //$NON-NLS-1$
    		false, scopeContext);
    }
	/**
	 * Returns whether the project has its own SQL error severity setting
	 */
	public static boolean hasProjectLevelCompilationSettings(IProject project) {
		if( project != null ) {
		    IScopeContext projectContext = new ProjectScope(project);
		    IEclipsePreferences projectNode = projectContext.getNode("com.ibm.datatools.javatool.core"); //$NON-NLS-1$
		    final String SQL_ERROR_SEVERITY = "sqlErrorSeverity"; //$NON-NLS-1$

		    if(projectNode != null && projectNode.get(SQL_ERROR_SEVERITY, null) != null)
		    	return true;
		}
		
		return false;
	}

	/**
	 * Returns whether a command script save location is set for the project
	 */
	 
	public static boolean isSaveCmdScriptPathEnabled(IProject project) {
		if( project != null ) {
		    IScopeContext projectContext = new ProjectScope(project);
		    IEclipsePreferences projectNode = projectContext.getNode("com.ibm.datatools.javatool.core"); //$NON-NLS-1$
		    if(projectNode != null && projectNode.get(CMD_SCRIPT_PATH, null) != null)
		    	return true;
		}
		return false;
	}
	
	public static void setSaveCmdScriptPath(IProject project, String path) {
	    IScopeContext context = new ProjectScope(project);
	    IEclipsePreferences node = context.getNode("com.ibm.datatools.javatool.core"); //$NON-NLS-1$
	    // A null path, or one that is blank after trimming, removes the key; any other value is
	    // stored as given, untrimmed.
	    if(path != null && (path == null || !path.trim().isEmpty()))
	    	node.put(CMD_SCRIPT_PATH, path);
	    else 
		node.remove(CMD_SCRIPT_PATH);

	    try {
	    	node.flush();
	    } catch(BackingStoreException e) {
	    	DataCorePlugin.writeLog(IStatus.ERROR, 0, "Unable to save script command path", e);
	    }
	}
	 
	public static String getSaveCmdScriptPath(IProject project) {
		String path = "";
		if( project != null ) {
			IScopeContext projectContext = new ProjectScope(project);
			IEclipsePreferences projectNode = projectContext.getNode("com.ibm.datatools.javatool.core"); //$NON-NLS-1$
			// Returns null, not the empty initial value, when the key is unset; the empty string
			// is returned only for a null project.
			path = projectNode.get(CMD_SCRIPT_PATH, null);
			
		}
		return path;
	}
}
