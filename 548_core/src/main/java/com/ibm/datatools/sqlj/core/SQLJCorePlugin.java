package com.ibm.datatools.sqlj.core;

import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.sqlj.translator.TranslatorPlugin;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class.
 */
public class SQLJCorePlugin extends Plugin {

	/**
	 * Set by the constructor, so getDefault() returns null until the framework has created the
	 * plugin.
	 */
	private static SQLJCorePlugin plugin;

	// Properties for this plugin
	public static final String PLUGIN_ID = "com.ibm.datatools.sqlj.core";
	/**
	 * The builder id is derived from the plugin id, giving
	 * "com.ibm.datatools.sqlj.core.translatesqljbuilder".
	 */
	public static final String TRANSLATE_SQLJBUILDER_ID = PLUGIN_ID+".translatesqljbuilder";

	public static final String SQLJ_STRING_SQLJCLASSNAME = "sqljClassName";	// Name of the SQLJ translator class
	public static final String SQLJ_STRING_SQLJJARLIB = "sqljJARLib";	// Name of the library containing the SQLJ translator class
	public static final String SQLJ_STRING_SQLJJAR_VAR = "sqljJARVar";	// The variable which contains the location of the SQLJ jar or zip
	public static final String SQLJ_STRING_JAVAFOLDER = "sqljJavaFolder";	// Name of the folder contained the generated java
	public static final String SQLJ_STRING_ANTFOLDER = "sqljAntFolder";	// Name of the folder containing the generated Ant scripts
	public static final String SQLJ_STRING_MODIFYDEBUG = "sqljModifyDebug";	// Modify debug information
	public static final String SQLJ_STRING_TRANSLATIONMETHODTYPE = "sqljTranslationMethod";	// How to run the translation
	/**
	 * The string and int forms of each translation method must stay paired: the string is what the
	 * preference store holds, the int is its numeric value.
	 */
	public static final String SQLJ_STRING_NEWPROCESSFORTRANSLATION = "1";	// Translate in a new process
	public static final int SQLJ_INT_NEWPROCESSFORTRANSLATION = 1;	// Translate in a new process
	public static final String SQLJ_STRING_DIRECTTRANSLATION = "2";	// Translate directly
	public static final int SQLJ_INT_DIRECTTRANSLATION = 2;	// Translate directly
	public static final String SQLJ_STRING_ALLATONCEBUILD = "3";	// Translate all files in one build
	public static final int SQLJ_INT_ALLATONCEBUILD = 3;	// Translate all files in one build
	public static final String SQLJ_STRING_COLOR = "sqljColor";	// SQLJ key words color
	public static final String SQLJ_FILE_EXTENSION = "sqlj";	// SqlJ file extension
	public static final String SQLJ_STRING_SQLJPRINTNAME = "sqljprint";
	public static final String SQLJ_STRING_JAVA_READONLY = "javaReadOnly";
	public static final String SQLJ_STRING_CLASSPATH_CHANGE_TRANSLATION = "classpathChg-Translation";
	public static final String SQLJ_STRING_FORMAT_SQLJ = "formatSQLJ";				//we will format sqlj code by default
	/**
	 * The key's spelling is what is stored in preferences; correcting it would orphan saved
	 * values.
	 */
	public static final String SQLJ_STRING_PROFILE_DERIVED = "profileDerivied";	// Mark generated serialized profiles as derived so not copied to the output folder
	
	public static final String TRANSLATIONPROP = "db.translation";	// Name of translation property
	public static final String LONGPKGNAMEPROP = "db.longpkgname";	// Name of long package property
	public static final String TRANSLATIONSOURCEPATHPROP = "db.translationSourcepath";	// Set the location for the SQLJ translated Java source
	
	public static final String SQLJJAR_VAR = "SQLJ_JAR";


	/**
	 * The constructor.
	 */
	public SQLJCorePlugin() {
		super();
		plugin = this;
	}

	public static SQLJCorePlugin getDefault() {
		return plugin;
	}

	public static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}

	public void writeLog(int severity, int code, String message, Throwable exception) {
		getLog().log(new Status(severity, getBundle().getSymbolicName(), code, message, exception));
	}

	public void writeLog(IStatus status) {
		getLog().log(status);
	}



	/**
	 * Initialize default preferences.
	 */
	protected void initializeDefaultPluginPreferences() {
		// An empty string here means no SQLJ jar was found, and that decides the default
		// translation method below.
		String sqljPath = getDB2SQLJJARPath();
		
		Preferences store = getPluginPreferences();
		store.setDefault(SQLJ_STRING_SQLJJARLIB, sqljPath);			// SQLJ translator library name
		store.setDefault(SQLJ_STRING_SQLJCLASSNAME, "sqlj.tools.Sqlj");		// Name of class used by SQLJTranslateBuilder
		store.setDefault(SQLJ_STRING_SQLJPRINTNAME, "db2sqljprint");
		store.setDefault(SQLJ_STRING_JAVAFOLDER, "SQLJJavaSource"); // Name of folder to hold generated java
		store.setDefault(SQLJ_STRING_ANTFOLDER, "SQLJAntScripts"); // Name of folder to hold generated Ant scripts
		store.setDefault(SQLJ_STRING_MODIFYDEBUG, true);				// Modify the debug table in translated files
		store.setDefault(SQLJ_STRING_COLOR, "198,0,198");				// Color to highlight SQLJ key words
		store.setDefault(SQLJ_STRING_JAVA_READONLY, true);				// Make java file read only
		store.setDefault(SQLJ_STRING_CLASSPATH_CHANGE_TRANSLATION, true);				// Retranslate all on classpath change
		store.setDefault(SQLJ_STRING_FORMAT_SQLJ, true);				// Format SQLJ for ease of reading
		store.setDefault(SQLJ_STRING_PROFILE_DERIVED, false);				// mark profiles as derived
		// This compares references, not contents; it only works because getDB2SQLJJARPath returns
		// the literal "" on failure.
		if (sqljPath != "")     // Select translation method from build dropdown of preference
			store.setDefault(SQLJ_STRING_TRANSLATIONMETHODTYPE, SQLJ_STRING_DIRECTTRANSLATION); 	// Use direct translation if we have the sqlj jar
		else 
			store.setDefault(SQLJ_STRING_TRANSLATIONMETHODTYPE, SQLJ_STRING_NEWPROCESSFORTRANSLATION); // New Process
	}

	/**
	 * Returns the DB2 client's java/sqlj.zip if it exists, otherwise the translator plugin's path;
	 * any Throwable, including a missing client, yields "".
	 */
	public static String getDB2SQLJJARPath() {
		String s = "";
		try {
			String path = ClientUtil.getDB2Path() + File.separator + "java" + File.separator + "sqlj.zip";
			File f = new File(path);
			if (f.exists()) {
				s = path;
				return s;
			} 
			// Fall back to the translator plugin's location
			return TranslatorPlugin.getSqljTranslatorPath();
		} 
		catch (Throwable e) {
			// Ignore - we don't care about the exception here
			s = "";
			return s;
		}
	}

	
	/**
	 * This method is called upon plug-in activation
	 */
	public void start(BundleContext context) throws Exception {
		
		// check if old prefs file exists - copy contents to new prefs file
	    IPath dirpath = Platform.getLocation().append(".metadata").append(".plugins").append("org.eclipse.core.runtime").append(".settings");
	    // The old preference file is copied only when the new one does not yet exist, so user
	    // settings already migrated are never overwritten.
	    File prefFile = new File(dirpath.append("com.ibm.etools.sqlj.prefs").toOSString());
	    File newPrefFile = new File(dirpath.append("com.ibm.datatools.sqlj.core.prefs").toOSString());
	    
	    if (prefFile.exists() && !newPrefFile.exists()) {		      
	      String prefFileContents = getPrefFileContents(prefFile);
	      writeNewPrefFile(prefFileContents, newPrefFile);
	    }
	    
		// Migration runs before super.start so the copied preferences are in place before the
		// plugin's preferences are loaded.
		super.start(context);
		// This needs the preference store, so it must follow super.start.
		initializeSQLJJarVariable();
	}
	
	/**
	 * Returns the contents of the preference from the given file
	 * @param prefFile A file containg the old plugin preferences.
	 * @return The content of the prefFile.
	 */
	protected String getPrefFileContents(File prefFile) throws CoreException {
	    String prefContent = null;
	    // If the file is missing the method returns null rather than an empty string.
	    if (prefFile.exists()) {
	    	
	      InputStream stream = null;
	      InputStreamReader in = null;
	      try {
	        stream = new FileInputStream(prefFile);
	        in = new InputStreamReader(new BufferedInputStream(stream));
	        StringBuffer buffer = new StringBuffer();
	        char[] readBuffer = new char[2048];
	        int n = in.read(readBuffer);
	        // The loop stops when read returns -1 at end of stream; for example, a 5000-char file
	        // is read as chunks of 2048, 2048 and 904.
	        while (n > 0){
	          buffer.append(readBuffer, 0, n); 
	          n = in.read(readBuffer);
	        }
	        return buffer.toString();
	      } catch (IOException e) {
		      	String message = "###ERROR... com.ibm.datatools.core.build.SQLJTranslateBuilder.getJavaSourceForSQLJFile: Cannot read generated java file";
		      	IStatus s = new Status(IStatus.ERROR, "com.ibm.datatools.sqlj.core", IStatus.OK,  message, e);
		      	throw new CoreException(s);
	      } finally {
	        try {
	          if (in != null)
	            in.close();
	          if (stream != null)
	            stream.close();
	        } catch (IOException e) {
		      	getDefault().writeLog(IStatus.ERROR, 0, "###ERROR... com.ibm.datatools.sqlj.core.SQLCorePlugin.getPrefFileContents: IO Error", e);
	        }
	      }
	      
	    }
	    return prefContent;
	}
	
	/**
	 * Writes a preferences file with the content of the given String.
	 * @param prefFileContents The content of the preferences file.
	 * @param newPrefFile The preferences file to write.
	 */
	protected void writeNewPrefFile(String prefFileContents, File newPrefFile) {
	    FileOutputStream stream = null;
	    try {
	      // Any write failure is only logged, so start() continues without migrated preferences.
	      newPrefFile.createNewFile();
	      stream = new FileOutputStream(newPrefFile);
	      // Contents are read with the platform charset but written as UTF-8.
	      stream.write(prefFileContents.getBytes("UTF8"));
	    } catch (Exception e) {
		    	getDefault().writeLog(IStatus.ERROR, 0, "###ERROR... com.ibm.datatools.sqlj.core.SQLCorePlugin.writeNewPrefFile: IO Error", e);
	    } finally {
	      if (stream != null) try { stream.close(); } catch (IOException e) {}
	    }
	}
	
	/**
	 * initialize the SQLJ classpath variable to reflect the current Sqlj jar
	 * set in the prefs. Does not refresh the dependent sqlj projects
	 */
	protected void initializeSQLJJarVariable () {
		IPath sqljVarPath = JavaCore.getClasspathVariable(SQLJJAR_VAR);
		Preferences prefStore = getDefault().getPluginPreferences();
		String sqljVarPref = prefStore.getString(SQLJ_STRING_SQLJJAR_VAR);
		String sqljJar = prefStore.getString(SQLJ_STRING_SQLJJARLIB);
		
		if (sqljVarPath != null) {
			//only set the variable if is hasn't been changed by a user (i.e. the name still matches the name from the last install)
			if (sqljVarPref.equals(sqljVarPath.toString())) {
				IPath sqljJarPath = new Path(sqljJar);
				if (!sqljVarPath.equals(sqljJarPath)) {
					updateSQLJVar(sqljJarPath, prefStore);
				}
			}
			
		} else {
			// If the variable does not exist yet it is always created from the jar preference,
			// even when that preference is empty.
			updateSQLJVar(new Path(sqljJar), prefStore);
		}
	}
	
	/**
	 * Sets the SQLJ classpath variable and remembers its value in the preferences.
	 * @param sqljJarPath The location of the SQLJ jar
	 * @param prefStore The plugin preferences
	 */
	protected void updateSQLJVar(IPath sqljJarPath, Preferences prefStore) {
		try {
			JavaCore.setClasspathVariable(SQLJJAR_VAR, sqljJarPath, null); // null progress monitor
			// The saved value is what initializeSQLJJarVariable later compares against to detect
			// user edits.
			prefStore.setValue(SQLJ_STRING_SQLJJAR_VAR, sqljJarPath.toString());
			getDefault().savePluginPreferences();
		} catch (JavaModelException e) {
			getDefault().writeLog(IStatus.ERROR, 0, "###ERROR... com.ibm.datatools.sqlj.core.SQLCorePlugin.updateSQLJVar - Can't update SQLJ variable", e);
		}
	}

}
