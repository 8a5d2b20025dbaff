/*
 * Builds an Ant deployment package for a collection of DB2 routines: an XML build file with one
 * createsp task whose settings are ${...} references into a companion properties file, plus copies
 * of routine files, deploy-time jars, native helper libraries and a launcher script in one output
 * folder. ScriptGen drives the run: it stores the inputs, genProjectSection fills the shared
 * CodeBuffer with the XML, and genPropertiesFile writes the matching values and reports each
 * routine's outcome to the Results View. Both files are written, and copyFiles runs, only when at
 * least one routine has source. The database type and version of the first routine's connection
 * profile decide which attributes, properties and jars are emitted. Group reporting state must be
 * set before ScriptGen runs, and getStatus reads the accumulated success flag afterwards.
 */
package com.ibm.datatools.db2.routines.export.scriptgen;

import com.ibm.datatools.common.ui.DatatoolsCommonUIPlugin;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.export.ExportPlugin;
import com.ibm.datatools.db2.routines.export.ExportPluginMessages;
import com.ibm.datatools.db2.routines.export.util.ExportServicesHandler;
import com.ibm.datatools.db2.routines.export.util.ExportUtility;
import com.ibm.datatools.externalservices.ExternalServicesPlugin;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.osgi.util.NLS;

/**
 *  This contains methods to generate the ANT xml file and the 
 *  properties file, which will be used to deploy SPs using ANT. 
 */
public class AntScriptGen {
	/** The projects properties where all properties are saved */
	protected PreferenceStore projProps;
	/** Name of this folder. Of the project selected by the user */
	protected String antFolderName;
	/** Name of the xml script file */
	protected String scriptName;
	/** Name of the directory to export to */
	protected String exportDir;
	/** Driver location passed by the user */
	protected String driverLocation;
	/** Collection of SPs to be exported */
	protected Collection routines;
	/** Delete existing routine when doing export */
	protected boolean doDrop = false;
	/** The user wants to export a ZIP file */
	protected boolean isZip = false;
	/** The user wants to export a SQL file */
	protected boolean isSQL = false;
	/** True if any of the selected SP is a SQLJ type */
	protected boolean isSQLJ = false;
	/** If the language plugins exist */
	protected boolean hasLanguagePlugins = false;
	/** holds the xml code */
	protected CodeBuffer buf;
	/** Folder in which the files are to be saved */
	private String tempFolder;
	/** Location of the trace properties file */
	private String traceoptionsfile;
	/** Files that have been generated so far */
	private ArrayList<String> generatedFiles;
	/** Folders that have been generated so far */
	private ArrayList<String> generatedFolders;
	/** For each Routine whether source was found */
	private Hashtable hasSource;
	/** Flag to indicate whether anything needs to be exported */
	private boolean routinesExported;
	/**
	 * Fetches routine source for hasSource when a routine needs it; a new one is created on each
	 * ScriptGen call.
	 */
	ExportServicesHandler handler = null;
	/** To display export operations in Results View */
	protected OperationCommand groupOperationCommand = null;
	/** List of individual operation commands */
	protected List<OperationCommand> outItemList;
	/** Group exported status, false once any routine failed to export */
	protected boolean groupExported;

	/**
	 * Runs the whole generation at once, so no group Results View command can be attached through
	 * this constructor. groupOperationCommand is still null when genPropertiesFile reports, so
	 * each routine gets its own top-level Results View entry.
	 */
	public AntScriptGen(String filename, Collection routines,
			String exportdir, String driverLocation, boolean doDrop,
			boolean isZip, boolean isSQL, boolean isSQLJ,
			ArrayList<String> generatedFiles,
			ArrayList<String> generatedFolders, String tempFolder) {
		// Starts from success; setStatus ANDs each result into this flag, so the value can only
		// drop while generation runs.
		groupExported = true;
		// ScriptGen does all the work here, so the object is finished, and its status readable,
		// when the constructor returns.
		this.ScriptGen(filename, routines, exportdir, driverLocation, doDrop,
				isZip, isSQL, isSQLJ, generatedFiles, generatedFolders,
				tempFolder);
	}
	/**
	 * Nothing is generated until ScriptGen is called, which lets a caller attach a group command
	 * and its out-item list first.
	 */
	public AntScriptGen(){
		groupExported = true;
	}

	/**
	 * Will initialize the variables and generate the ANT script. Also copies
	 * all the files required. It also checks whether it has the language
	 * plugins present.
	 * 
	 * @param filename
	 *            script name
	 * @param routines
	 *            to be exported
	 * @param exportdir
	 *            path where project should go
	 * @param driverLocation
	 *            the passed location
	 * @param doDrop
	 *            true if user wants to drop
	 * @param isZip
	 *            true if ZIP file is required
	 * @param isSQL
	 *            true if SQL file is required
	 * @param isSQLJ
	 *            true if SPs are of the SQLJ type
	 * @param generatedFiles
	 *            the collection of generated files
	 * @param generatedFolders
	 *            the collection of generated folders
	 * @param tempFolder
	 *            the folder name.
	 */
	public void ScriptGen(String filename, Collection routines,
			String exportdir, String driverLocation, boolean doDrop,
			boolean isZip, boolean isSQL, boolean isSQLJ,
			ArrayList<String> generatedFiles,
			ArrayList<String> generatedFolders, String tempFolder) {
		// Each call replaces the inputs and starts a fresh CodeBuffer, so XML from an earlier call
		// does not carry into this one. The two generated lists are the caller's own objects, and
		// the paths written below are appended to them.
		scriptName = filename;
		this.routines = routines;
		exportDir = exportdir;
		this.driverLocation = driverLocation;
		buf = new CodeBuffer();
		this.doDrop = doDrop;
		this.isZip = isZip;
		this.isSQL = isSQL;
		this.isSQLJ = isSQLJ;
		this.generatedFiles = generatedFiles;
		this.generatedFolders = generatedFolders;
		// tempFolder is later joined directly to file names, for example tempFolder + scriptName +
		// ".xml", so it has to end in a separator. When the name ends in two backslashes, one
		// trailing character is dropped here.
		if (tempFolder.endsWith("\\\\")){
			this.tempFolder = tempFolder.substring(0,tempFolder.length()-1);
		}
		else
			this.tempFolder = tempFolder;
		// Per-run cache of source lookups: genPropertiesFile fills it for every routine and
		// copyFiles reads it again.
		hasSource = new Hashtable();
		handler = new ExportServicesHandler();
		// Stays false until genPropertiesFile finds at least one routine with source; it gates
		// both the file writes and copyFiles.
		routinesExported = false;
		// Language jars are referenced and copied only when both nl1 jars can be located. This
		// flag must be set before getScriptFile, because the classpath generation reads it.
		if (ExportUtility.getDBServicesNL1JarFullPath() != null
				&& ExportUtility.getAntTaskNL1JarFullPath() != null)
			hasLanguagePlugins = true;
		else
			hasLanguagePlugins = false;
		// Order matters: getScriptFile sets routinesExported, and copyFiles relies on
		// traceoptionsfile and the hasSource cache that this step fills.
		getScriptFile(); // build the XML and properties files
		if (routinesExported)
			copyFiles();
	}

	/**
	 * Generates the ANT script
	 * @param routines
	 *            Collection of routines to be exported
	 * @return ANT script
	 */
	private String genProjectSection(Collection routines) {
		// Emits the project element with builddeploySps as default target, loads
		// scriptName.properties so the task's ${...} references resolve, exposes the environment
		// and CLASSPATH, then adds the init and builddeploySps targets. Returns the whole buffer
		// text, or null for an empty collection, which getScriptFile treats as nothing to write.
		if (routines.size() > 0) { // skip everything if no SPs were selected
			buf.put("<project name=\"").put(scriptName).put(
					"\" default=\"builddeploySps\" basedir=\".\">").nl();
			// indent and undent are paired around each nested element so the closing tags line up
			// with their openers.
			buf.indent();
			buf.nl();
			// This name must match the properties file that getScriptFile writes, which uses the
			// same scriptName plus .properties in the same folder.
			buf.put("<property file=\"" + scriptName + ".properties\"/>")
					.nl();
			// Environment variables become env.* properties, and cp copies CLASSPATH from them.
			buf.put("<property environment=\"env\"/>").nl();
			buf.put("<property name=\"cp\" value=\"${env.CLASSPATH}\"/>")
					.nl();
			buf.nl();
			// init must come first in the buffer and in the dependency chain, because
			// builddeploySps depends on it to declare the createsp task.
			createInitTarget();
			createBuildSpTarget();
			buf.undent();
			buf.put("</project>").nl();
			return buf.toString();
		}
		return null;
	}

	/**
	 * Generates the 'init' target
	 */
	private void createInitTarget() {
		// init only declares the createsp task; builddeploySps lists it in depends so the task
		// class is defined before it is used.
		buf.put("<target name=\"init\">").nl();
		buf.indent();
		createSpTaskDef();
		buf.undent();
		buf.put("</target>").nl();
	}

	/**
	 * Part of the <code>target</code> and <code>taskdef</code> tag
	 */
	private void createSpTaskDef() {
		// The task class is loaded from the nested classpath built next, so each jar the deploy
		// task needs at run time must appear in it.
		buf
				.put(
						"<taskdef name=\"createsp\" classname=\"com.ibm.datatools.db2.routines.deploy.java.DeployTask\">")
				.nl();
		buf.indent();
		createClasspath();
		buf.undent();
		buf.put("</taskdef>").nl();
	}

	/**
	 * Generates the classpath of the deploy task
	 */
	private void createClasspath() {
		// Driver jars come from the ${driverLocation} property, which genPropertiesFile sets to
		// the folder of the first driver path entry. The remaining jars live in the exported jar
		// folder.
		buf.put("<classpath>").nl();
		buf.indent();
		buf.put(createPathElement(new StringBuilder("${driverLocation}")
				.append(File.separator).append("db2java.zip").toString()))
				.nl();
		buf.put(createPathElement(new StringBuilder("${driverLocation}")
				.append(File.separator).append("db2jcc.jar").toString()))
				.nl();
		buf.put(createPathElement(new StringBuilder("${driverLocation}")
				.append(File.separator).append("db2jcc_license_cu.jar")
				.toString())).nl();
		buf.put(createPathElement(new StringBuilder("${driverLocation}")
				.append(File.separator).append("db2jcc_license_cisuz.jar")
				.toString())).nl();
		buf.put(createPathElement(new StringBuilder("${driverLocation}")
				.append(File.separator).append("jt400.jar").toString()))
				.nl();
		// Appends the jars that copyFiles places under the jar folder of the export, addressed
		// through ${basedir}.
		createJarStringForFileSystem();
		buf.undent();
		buf.put("</classpath>").nl();
	}

	/**
	 * Generate the 'builddeploySps' target
	 */
	private void createBuildSpTarget() {
		// Writes one createsp element whose attributes are mostly ${name} references into the
		// properties file. Which attributes appear depends on the first routine's profile version
		// and, for a 390 target, on whether that routine is SQL. genPropertiesFile writes the
		// values under parallel conditions, so an attribute added here needs its property added
		// there under the same test.
		Object[] obj = routines.toArray();
		// Nothing is written for an empty collection, which also keeps obj[0] from being read when
		// there is none.
		if (routines.size() > 0) {
			DB2Routine routine = (DB2Routine) obj[0];
			// The profile of the first routine's project stands for every routine in the export.
			IConnectionProfile profile = ProjectHelper
					.getConnectionProfile(ProjectHelper.getProject(routine));
			DB2Version dbNameVersion = DB2Version
					.getSharedInstance(profile);
			// depends="init" makes Ant run init first, so createsp is defined by the time this
			// element is executed.
			buf.put("<target name=\"builddeploySps\" depends=\"init\">").nl();
			buf.indent();
			buf.put("<createsp").nl();
			buf.indent();
			buf.put("user=\"${db.userid}\"").nl();
			buf.put("password=\"${db.password}\"").nl();
			buf.put("splocation_selected=\"${splocation_selected}\"").nl();
			// .conInfo and .options are fixed file names resolved against the build folder;
			// copyFiles places both files in the export folder root.
			buf.put("conInfo=\".conInfo\"").nl();
			buf.put("dbname=\"${db.name}\"").nl();
			buf.put("hostname=\"${db.hostname}\"").nl();
			buf.put("port=\"${db.port}\"").nl();
			// Working and library locations are both the folder holding the build file, where
			// copyFiles puts the routine resource files.
			buf.put("workingDirectory=\"${basedir}\"").nl();
			buf.put("libraryLocation=\"${basedir}\"").nl();
			buf.put("jdkLocation=\"${jdkLocation}\"").nl();
			// entry for schema:
			buf.put("currentSchemaName=\"${currentSchemaName}\"").nl();
			buf.put("jdbcDriver=\"${jdbcDriver}\"").nl();
			// SQLJ translator settings are referenced only when the export contains SQLJ routines
			// and the target is neither Derby nor Cloudscape; genPropertiesFile writes the two
			// values under the same test.
			if (isSQLJ && !dbNameVersion.isDerby() && !dbNameVersion.isIBMCloudscape()) {
				buf.put("sqljTranslatorPath=\"${sqljTranslatorPath}\"").nl();
				buf.put("sqljTranslatorClassname=\"${sqljTranslatorClassname}\"").nl();
			}
			buf.put("driverLocation=\"${driverLocation}\"").nl();
			// Binary and source-transfer attributes go to every non-Derby, non-Cloudscape target
			// except a 390 target below the isAtLeast(8,-1,5) level. genPropertiesFile uses the
			// same nesting.
			if (!dbNameVersion.isDerby() && !dbNameVersion.isIBMCloudscape()) {
				if (!dbNameVersion.isDB390() || 
						(dbNameVersion.isDB390() && dbNameVersion.isAtLeast(8,-1,5))) {
					buf.put("useBinaries=\"${useBinaries}\"").nl();
					buf.put("sourceToDB=\"${sourceToDB}\"").nl();
					buf.put("useridSourceDB=\"${useridSourceDB}\"").nl();
					buf.put("passwordSourceDB=\"${passwordSourceDB}\"").nl();
					// targetLoadLibrary is referenced for SQL exports to such a 390 target;
					// genPropertiesFile writes a value for it only when the version is exactly 8
					// or 9.
					if (isSQL && dbNameVersion.isDB390() && dbNameVersion.isAtLeast(8,-1,5)) {	
						buf.put("targetLoadLibrary=\"${targetLoadLibrary}\"").nl();
					}
				}
			}
			// Error and duplicate handling are referenced for every target; their values are fixed
			// or chosen by doDrop in genPropertiesFile.
			buf.put("errorHandling=\"${errorHandling}\"").nl();
			buf.put("duplicateHandling=\"${duplicateHandling}\"").nl();
			// compileOptions is referenced for non-UNO targets and for UNO targets passing
			// isAtMost(8,1).
			if (!dbNameVersion.isUNO() || 
					(dbNameVersion.isUNO() && dbNameVersion.isAtMost(8,1))) {
				buf.put("compileOptions=\"${compileOptions}\"").nl();
			}
			buf.put("fenced=\"${fenced}\"").nl();
			// 390 attributes depend on the first routine's language. SQL routines get prelink and
			// link options, other routines get useDSNTJSPP and verbose, and the test and debug
			// attributes also need the isAtLeast(8,-1,5) level.
			if (dbNameVersion.isDB390()) {
				if (!ExportUtility.isLanguageSQL(routine)) {
					buf.put("useDSNTJSPP=\"${useDSNTJSPP}\"").nl();
				}
				buf.put("collectionID=\"${collectionID}\"").nl();
				buf.put("wlmEnvironment=\"${wlmEnvironment}\"").nl();
				buf.put("buildUtility=\"${buildUtility}\"").nl();
				buf.put("buildOwner=\"${buildOwner}\"").nl();
				buf.put("precompileOptions=\"${precompileOptions}\"").nl();
				// Same version test as the binaries block, applied here to the test-time compile
				// and run-time options.
				if (dbNameVersion.isAtLeast(8,-1,5)) {
					buf.put("compileTestOptions=\"${compileTestOptions}\"").nl();
				}
				if (ExportUtility.isLanguageSQL(routine)) {
					buf.put("prelinkOptions=\"${prelinkOptions}\"").nl();
					buf.put("linkOptions=\"${linkOptions}\"").nl();
				}
				buf.put("bindOptions=\"${bindOptions}\"").nl();
				buf.put("runTimeOptions=\"${runTimeOptions}\"").nl();
				if (dbNameVersion.isAtLeast(8,-1,5)) {
					buf.put("runTimeTestOptions=\"${runTimeTestOptions}\"").nl();
				}
				if (!ExportUtility.isLanguageSQL(routine)) {
					buf.put("verbose=\"${verbose}\"").nl();
				}
				buf.put("stayResident=\"${stayResident}\"").nl();
				buf.put("externalSecurity=\"${externalSecurity}\"").nl();
				if (ExportUtility.isLanguageSQL(routine) && dbNameVersion.isAtLeast(8,-1,5)) {
					buf.put("forDebug=\"${forDebug}\"").nl();
				}
			}
			// Tracing and the trace options file close the attribute list for every target type;
			// the element is self-closing, so the first undent comes before "/>".
			buf.put("tracing=\"${tracing}\"").nl();
			buf.put("traceoptionsfile=\".options\"").nl();
			buf.undent();
			buf.put("/>").nl();
			buf.undent();
			buf.put("</target>").nl();
		}
	}

	/**
	 * Put a path tag
	 * 
	 * @param location :
	 *            the path location
	 * @return element to add to buffer
	 */
	private String createPathElement(String location) {
		// Wraps one path in a pathelement tag. The path is inserted as is, so ${...} references
		// stay for Ant to resolve at build time.
		return new StringBuilder("<pathelement path=\"").append(location)
				.append("\"/>").toString();
	}

	/**
	 * Gets the Jar file string
	 */
	private void createJarStringForFileSystem() {
		// Lists the deploy-time jars relative to ${basedir}/jar/, choosing the SWT jar by
		// operating system and the database-specific jars by the first routine's profile. The
		// paths use File.separator of the exporting machine. The definition-jar loop at the end
		// runs outside the first-routine test.
		String jarLoc = new StringBuilder("${basedir}").append(File.separator)
				.append("jar").append(File.separator).toString();

		Iterator itRoutines = routines.iterator();
		if (itRoutines.hasNext()) {
			DB2Routine routine = (DB2Routine) itRoutines.next();
			IConnectionProfile profile = ProjectHelper
					.getConnectionProfile(ProjectHelper.getProject(routine));
			DB2Version db2Version = DB2Version.getSharedInstance(profile);
			// Windows is detected by "Win" in os.name; any other system gets the GTK Linux SWT
			// jar. copyFiles makes the same test when copying that jar.
			if (System.getProperty("os.name").indexOf("Win") > -1)
				buf.put(
						createPathElement(new StringBuilder(jarLoc).append(
								"org.eclipse.swt.win32.win32.x86.jar")
								.toString())).nl();
			else
				buf.put(
						createPathElement(new StringBuilder(jarLoc).append(
								"org.eclipse.swt.gtk.linux.x86.jar").toString()))
						.nl();
			buf
					.put(
							createPathElement(new StringBuilder(jarLoc)
									.append(
											"com.ibm.datatools.db2.routines.deploy.java.jar")
									.toString())).nl();
			// Language jars sit in their own subfolder of the jar folder, which copyFiles creates
			// under the same hasLanguagePlugins test.
			if (hasLanguagePlugins) { // deploy nl1 jar file path
				buf
						.put(
								createPathElement(new StringBuilder(jarLoc)
										.append(
												"com.ibm.datatools.db2.routines.deploy.nl1")
										.append(File.separator).append(
												"com.ibm.datatools.db2.routines.deploy.nl1.jar")
										.toString())).nl();
			}
			buf
					.put(
							createPathElement(new StringBuilder(jarLoc)
									.append(
											"com.ibm.datatools.db2.routines.deploy.jar")
									.toString())).nl();
			buf.put(createPathElement(new StringBuilder(jarLoc).append(
					"ant.jar").toString())).nl();
			buf.put(
					createPathElement(new StringBuilder(jarLoc).append(
							"ant-launcher.jar").toString())).nl();
			buf.put(
					createPathElement(new StringBuilder(jarLoc).append(
							"com.ibm.datatools.common.jar").toString())).nl();
			buf.put(
					createPathElement(new StringBuilder(jarLoc).append(
							"com.ibm.datatools.common.ui.jar").toString()))
					.nl();
			buf
					.put(
							createPathElement(new StringBuilder(jarLoc)
									.append(
											"com.ibm.datatools.routines.dbservices.jar")
									.toString())).nl();
			buf
					.put(
							createPathElement(new StringBuilder(jarLoc)
									.append(
											"com.ibm.datatools.routines.dbservices.luw.jar")
									.toString())).nl();
			// At most one database-specific group is added, checked in the order UNO, 390, 400,
			// then Cloudscape or Derby. A profile matching none of them gets only the common jars.
			if (db2Version.isUNO()) {
				buf.put(
						createPathElement(new StringBuilder(jarLoc).append(
								"com.ibm.datatools.db2.luw.jar").toString()))
						.nl();
			}
			else if (db2Version.isDB390()) {
				buf
						.put(
								createPathElement(new StringBuilder(jarLoc)
										.append(
												"com.ibm.datatools.routines.dbservices.zseries.jar")
										.toString())).nl();
				buf
						.put(
								createPathElement(new StringBuilder(jarLoc)
										.append(
												"com.ibm.datatools.routines.dbservices.zseries.v9.jar")
										.toString())).nl(); // z/OS exclusive
				buf
						.put(
								createPathElement(new StringBuilder(jarLoc)
										.append(
												"com.ibm.datatools.db2.zseries.jar")
										.toString())).nl();
				buf.put(
						createPathElement(new StringBuilder(jarLoc).append(
								"datatools.db2.jar").toString())).nl();
				buf
						.put(
								createPathElement(new StringBuilder(jarLoc)
										.append(
												"com.ibm.datatools.routines.dbservices.java.jar")
										.toString())).nl();
				buf
						.put(
								createPathElement(new StringBuilder(jarLoc)
										.append(
												"com.ibm.datatools.routines.visitors.jar")
										.toString())).nl();
				buf
						.put(
								createPathElement(new StringBuilder(jarLoc)
										.append(
												"net.sourceforge.lpg.lpgjavaruntime.jar")
										.toString())).nl();
			} else if (db2Version.isDB400()) {
				buf
						.put(
								createPathElement(new StringBuilder(jarLoc)
										.append(
												"com.ibm.datatools.routines.dbservices.iseries.jar")
										.toString())).nl();
				buf
						.put(
								createPathElement(new StringBuilder(jarLoc)
										.append(
												"com.ibm.datatools.routines.dbservices.iseries.v5r4.jar")
										.toString())).nl(); // iSeries exclusive
				buf
						.put(
								createPathElement(new StringBuilder(jarLoc)
										.append(
												"com.ibm.datatools.db2.iseries.jar")
										.toString())).nl();
			} else if (db2Version.isIBMCloudscape() || db2Version.isDerby()) {
				buf.put(
						createPathElement(new StringBuilder(jarLoc).append(
								"com.ibm.datatools.db2.cloudscape.jar")
								.toString())).nl();
				buf.put(
						createPathElement(new StringBuilder(jarLoc).append(
								"derby.jar").toString())).nl();
			}

			if (hasLanguagePlugins) {// dbservices nl1 jar file path
				buf
						.put(
								createPathElement(new StringBuilder(jarLoc)
										.append(
												"com.ibm.datatools.routines.dbservices.nl1")
										.append(File.separator).append(
												"com.ibm.datatools.routines.dbservices.nl1.jar")
										.toString())).nl();
			}
			buf
					.put(
							createPathElement(new StringBuilder(jarLoc)
									.append(
											"com.ibm.datatools.externalservices.jar")
									.toString())).nl();
			buf.put(
					createPathElement(new StringBuilder(jarLoc).append(
							"org.eclipse.emf.common.jar").toString())).nl();
			buf.put(
					createPathElement(new StringBuilder(jarLoc).append(
							"com.ibm.db.jar").toString())).nl();
			buf.put(
					createPathElement(new StringBuilder(jarLoc).append(
							"com.ibm.datatools.sqlj.core.jar").toString()))
					.nl();
			buf.put(
					createPathElement(new StringBuilder(jarLoc).append(
							"org.eclipse.emf.ecore.jar").toString())).nl();
			buf
					.put(
							createPathElement(new StringBuilder(jarLoc)
									.append("org.eclipse.emf.ecore.xmi.jar")
									.toString())).nl();
			buf.put(
					createPathElement(new StringBuilder(jarLoc).append(
							"org.eclipse.core.resources.jar").toString()))
					.nl();
			buf.put(
					createPathElement(new StringBuilder(jarLoc).append(
							"org.eclipse.core.runtime.jar").toString()))
					.nl();
			buf.put(
					createPathElement(new StringBuilder(jarLoc).append(
							"org.eclipse.equinox.common.jar").toString()))
					.nl();
			buf.put(
					createPathElement(new StringBuilder(jarLoc).append(
							"org.eclipse.equinox.registry.jar").toString()))
					.nl();
			buf.put(
					createPathElement(new StringBuilder(jarLoc).append(
							"org.eclipse.core.jobs.jar").toString())).nl();
			buf
					.put(
							createPathElement(new StringBuilder(jarLoc)
									.append(
											"com.ibm.datatools.routines.core.jar")
									.toString())).nl();
			buf
					.put(
							createPathElement(new StringBuilder(jarLoc)
									.append(
											"com.ibm.datatools.routines.core.java.jar")
									.toString())).nl();
			buf.put(
					createPathElement(new StringBuilder(jarLoc).append(
							"com.ibm.datatools.core.jar").toString()))
					.nl();
			buf
					.put(
							createPathElement(new StringBuilder(jarLoc)
									.append(
											"org.eclipse.datatools.connectivity.jar")
											.toString())).nl();
			buf
					.put(
							createPathElement(new StringBuilder(jarLoc)
									.append(
											"org.eclipse.datatools.connectivity.sqm.core.jar")
									.toString())).nl();
			buf
					.put(
							createPathElement(new StringBuilder(jarLoc)
									.append(
											"org.eclipse.datatools.modelbase.sql.jar")
									.toString())).nl();
			buf
					.put(
							createPathElement(new StringBuilder(jarLoc)
									.append(
											"org.eclipse.datatools.modelbase.dbdefinition.jar")
									.toString())).nl();
			buf.put(
					createPathElement(new StringBuilder(jarLoc).append(
							"com.ibm.db.models.db2.jar").toString())).nl();
			buf
					.put(
							createPathElement(new StringBuilder(jarLoc)
									.append(
											"com.ibm.db.models.db2.routine.extensions.jar")
									.toString())).nl();
			buf.put(
					createPathElement(new StringBuilder(jarLoc).append(
							"org.eclipse.osgi.jar").toString())).nl();
			buf.put(
					createPathElement(new StringBuilder(jarLoc).append(
							"com.ibm.icu.jar").toString())).nl();
			buf
					.put(
							createPathElement(new StringBuilder(jarLoc)
									.append("jdtcore.jar").toString())).nl();
			buf
					.put(
							createPathElement(new StringBuilder(jarLoc)
									.append(" org.eclipse.jdt.ui.jar")
									.toString())).nl();
			buf.put(
					createPathElement(new StringBuilder(jarLoc).append(
							"org.eclipse.jface.jar").toString())).nl();
			buf.put(
					createPathElement(new StringBuilder(jarLoc).append(
							"org.eclipse.text.jar").toString())).nl();
			buf
					.put(
							createPathElement(new StringBuilder(jarLoc)
									.append("org.eclipse.jface.text.jar")
									.toString())).nl();

			buf
					.put(
							createPathElement(new StringBuilder(jarLoc)
									.append("com.ibm.datatools.project.dev.jar")
									.toString())).nl();
			buf
					.put(
							createPathElement(new StringBuilder(jarLoc)
									.append(
											"com.ibm.datatools.project.dev.routines.jar")
									.toString())).nl();
		} // end if first sp exists for export.

		// Definition jars do not depend on the routines. An id that occurs in several entries is
		// listed once, keyed on the first element of each entry, and copyFiles copies each entry
		// to jar/<id>.jar.
		String[][] dbDefs = com.ibm.datatools.common.util.Utility
				.getDatabaseDefinitionLocations();
		ArrayList listedDBDefs = new ArrayList();
		for (int d = 0; d < dbDefs.length; d++) {
			if (!listedDBDefs.contains(dbDefs[d][0])) {// skip repeat entries.
				buf.put(
						createPathElement(new StringBuilder(jarLoc).append(
								dbDefs[d][0]).append(".jar").toString()))
						.nl();
				listedDBDefs.add(dbDefs[d][0]);
			}
		}

	}

	/**
	 * Generates script and properties file
	 */
	private void getScriptFile() {
		// The XML is generated first and the properties second, because genPropertiesFile decides
		// routinesExported. Any exception, including one from a malformed driver path, is logged,
		// clears routinesExported so copyFiles is skipped, and marks the group status as failed.
		try {
			String generatedString = genProjectSection(routines);
			if (generatedString != null) {
				String propertiesFileContent = genPropertiesFile();
				if (routinesExported) {
					// tempFolder is concatenated without a separator. With tempFolder C:\out\ and
					// scriptName deploy, the files are C:\out\deploy.xml and
					// C:\out\deploy.properties.
					File xmlfile = new File(tempFolder + this.scriptName
							+ ".xml");
					File propertiesFile = new File(tempFolder + this.scriptName
							+ ".properties");
					com.ibm.datatools.routines.core.util.Utility.writeFile(
							generatedString, xmlfile);
					com.ibm.datatools.routines.core.util.Utility.writeFile(
							propertiesFileContent, propertiesFile);
					// Both paths are reported to the caller after writing; if either write throws,
					// neither path is added.
					generatedFiles.add(tempFolder + this.scriptName + ".xml");
					generatedFiles.add(tempFolder + this.scriptName //$NON-NLS-1$
							+ ".properties"); //$NON-NLS-1$
				}
			}
		} catch (Exception ex) {
			ExportPlugin.getPlugin().writeLog(IStatus.ERROR, 0,
					ex.getMessage(), ex);
			routinesExported = false;
			setStatus(false);
		}
	}

	/**
	 * Generates the content of the properties file and reports the export
	 * status of each routine.
	 * 
	 * @return properties file content, or null if there are no routines
	 */
	private String genPropertiesFile() {
		// Builds the key=value text that createBuildSpTarget's ${...} references resolve against.
		// Credentials, database name, host, port and driver come from the first routine's
		// connection profile, and build options from the routine preference store. It also creates
		// one Results View entry per routine, checks its source and sets routinesExported. The
		// routine list, tracing and 390 build options are written only when at least one routine
		// had source. Returns null for an empty collection.
		Object[] obj = routines.toArray();
		if (routines.size() > 0) {
			Routine routine = (Routine) obj[0];
			IPreferenceStore ps = null;
			boolean useDSNJTSPP = true;
			IConnectionProfile profile = ProjectHelper
					.getConnectionProfile(ProjectHelper.getProject(routine));
			String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
			String dbName = ConnectionProfileUtility.getDatabaseName(profile);
			String url = ConnectionProfileUtility.getURL(profile);
			String driver = ConnectionProfileUtility.getDriverClass(profile);
			DB2Version dbNameVersion = DB2Version.getSharedInstance(profile);
			// isAtLeastV7 decides, for 390 Java routines, whether the DSNTJSPP preference is read;
			// below that level useDSNJTSPP stays true.
			boolean isAtLeastV7 = dbNameVersion.isAtLeast(7);
			// Initialisations
			ps = RoutinePreferences.getPreferenceStore();
			// Defaults are initialised on the store before any preference is read.
			RoutinePreferences.initializeDefaultPreferences(ps);
			if (ExportUtility.is390(routine)) {
				if (isAtLeastV7)
					useDSNJTSPP = ps
							.getBoolean("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP");
				else
					useDSNJTSPP = true;
			}

			StringBuffer stringBuf = new StringBuffer(); // buffer for properties
															// contents

			if (uidpwd[0] != null && uidpwd[0].length() > 0) {
				stringBuf.append("db.userid=").append(uidpwd[0]).append('\n');
			} else {
				stringBuf
						.append("db.userid=").append(
								System.getProperty("user.name")).append('\n');
			}
			stringBuf.append("db.password=").append(
					uidpwd[1] == null ? "" : uidpwd[1]).append('\n');

			// A missing database name still writes the db.name key, with an empty value.
			if (dbName != null && dbName.length() > 0)
				stringBuf.append("db.name=").append(dbName).append('\n');
			else
				stringBuf.append("db.name=").append('\n');
			// Parse URL for host & port
			stringBuf.append("db.hostname=").append(
					ExportUtility.getHostFromURL(url, driver)).append('\n');
			if (!dbNameVersion.isIBMCloudscape()) {
				String port = ExportUtility.getPortFromURL(url, driver);
				stringBuf.append("db.port=").append(port).append('\n');
			}
			String currentSchema = "";
			// currentSchemaName:
			IProject project = ProjectHelper.getProject(routine);
			if (project != null)
				currentSchema = ProjectHelper.getCurrentSchema(project);
			if (currentSchema == null)
				currentSchema = "";
			stringBuf.append("#\n").append("currentSchemaName=").append(
					currentSchema).append('\n');

			// The JDK location comes from the build preferences and is passed through
			// getFileString like every other path written here.
			String jdkHome = ExportUtility.getFileString(ps
					.getString("BUILD_GEN_JAVA_HOME"));
			stringBuf.append("#\n").append("jdkLocation=").append(
					jdkHome).append('\n');

			String tempDriverLocation = null;
			// only the first entry of a path list is used
			int pathSeparatorIndex = driverLocation.indexOf(File.pathSeparator);
			if (pathSeparatorIndex > -1)
				tempDriverLocation = driverLocation.substring(0,
						pathSeparatorIndex);
			else
				tempDriverLocation = driverLocation;

			// Cuts off the last path segment to leave the folder, so C:\drivers\db2jcc.jar becomes
			// C:\drivers. An entry with no File.separator makes substring throw, which
			// getScriptFile catches and reports as a failed export.
			tempDriverLocation = tempDriverLocation.substring(0, tempDriverLocation.lastIndexOf(File.separator));
			tempDriverLocation = ExportUtility.getFileString(tempDriverLocation);
			// These comment lines name the driver classes and their jar files as a guide for
			// editing the file by hand; the Cloudscape line notes that no location is needed.
			stringBuf.append("#\n").append(
					"# driverLocation: foldername where JDBC driver is located:\n");
			if (!dbNameVersion.isIBMCloudscape())
				stringBuf.append("# ")
						.append("COM.ibm.db2.jdbc.app.DB2Driver")
						.append(": db2java.zip\n");
			stringBuf.append("# ").append(
					"com.ibm.db2.jcc.DB2Driver").append(
					": db2jcc.jar\n");
			// The 400 driver and its jar are listed only for 400 targets.
			if (dbNameVersion.isDB400())
				stringBuf.append("# ").append(
						"com.ibm.as400.access.AS400JDBCDriver")
						.append(": jt400.jar\n");
			if (dbNameVersion.isIBMCloudscape())
				stringBuf.append("# ").append(
						"rg.apache.derby.jdbc.EmbeddedDriver").append(
						": no value required\n");
			stringBuf.append("driverLocation=").append(
					tempDriverLocation).append('\n');
			// jdbc driver location
			if (!dbNameVersion.isIBMCloudscape()) {
				// The commented jdbcDriver line shows the choices; the active key follows and is
				// taken from the profile.
				stringBuf.append("#\n").append("# jdbcDriver=").append(
						"COM.ibm.db2.jdbc.app.DB2Driver")
						.append(" | ").append('\n');
				stringBuf.append("# \t\t ");
				stringBuf.append("com.ibm.db2.jcc.DB2Driver").append(
						" \n");
				if (dbNameVersion.isDB400()) {
					stringBuf.append("# \t\t ");
					stringBuf.append(
							"com.ibm.as400.access.AS400JDBCDriver")
							.append(" \n");
				}
			} else {
				stringBuf.append("# jdbcDriver=").append(
						"org.apache.derby.jdbc.EmbeddedDriver").append(
						" | \n");
				stringBuf.append("# \t\t ").append(
						"com.ibm.db2.jcc.DB2Driver").append(" \n");
			}

			// A null driver class leaves jdbcDriver empty.
			if (driver != null)
				stringBuf.append("jdbcDriver=").append(driver).append('\n');
			else
				stringBuf.append("jdbcDriver=").append(
						'\n');
			// Same test as the SQLJ attributes in createBuildSpTarget; the translator path and
			// class come from the build preferences.
			if (isSQLJ && !dbNameVersion.isDerby() && !dbNameVersion.isIBMCloudscape()) {
				stringBuf.append("sqljTranslatorPath=").append(
						ExportUtility.getFileString(ps.getString("BUILD_GEN_SQLJ_PATH")))
						.append('\n');
				stringBuf.append("sqljTranslatorClassname=").append(ps.getString("BUILD_GEN_SQLJ_CLASS"))
				.append('\n');
			}
			// Same nesting as the binaries attribute test in createBuildSpTarget. useBinaries and
			// sourceToDB are written as false here, and the source-database credentials repeat the
			// target credentials with the same fallbacks.
			if (!dbNameVersion.isDerby() && !dbNameVersion.isIBMCloudscape()) {
				if (!dbNameVersion.isDB390() || 
						(dbNameVersion.isDB390() && dbNameVersion.isAtLeast(8,-1,5))) {
					stringBuf.append("#\n").append(
							"# useBinaries= true | false \n");
					stringBuf.append("useBinaries=").append(
							"false")
							.append(" \n");
					stringBuf.append("#\n").append(
							"# sourceToDB= true | false \n");
					stringBuf.append("sourceToDB=").append(
							"false"
							).append(" \n");
					stringBuf.append("#\n").append("# useridSourceDB: ")
							.append(ExportPluginMessages.EXPORT_USERNAME_SOURCE).append('\n');
					if (uidpwd[0] != null && uidpwd[0].length() > 0) {
						stringBuf.append("useridSourceDB=").append(uidpwd[0])
								.append('\n');
					} else {
						stringBuf.append("useridSourceDB=").append(
								System.getProperty("user.name")).append('\n');
					}
					stringBuf.append("passwordSourceDB=").append(
							uidpwd[1] == null ? "" : uidpwd[1]).append('\n');
					// A target load library is written only for SQL exports to a 390 target at
					// exactly version 8 or 9; any other level gets no key.
					if (isSQL && dbNameVersion.isDB390() && dbNameVersion.isExactly(8)) {
						stringBuf.append("targetLoadLibrary=").append("DSN810.RUNLIB.LOAD").append(" \n");
					} else if (isSQL && dbNameVersion.isDB390() && dbNameVersion.isExactly(9)) {
						stringBuf.append("targetLoadLibrary=").append("DSN910.RUNLIB.LOAD").append(" \n");	
					}
				}
			}
			stringBuf.append("#\n").append(
					"# errorHandling= STOP | STOP_ROLLBACK | IGNORE \n");
			stringBuf.append("errorHandling=").append(
					"STOP_ROLLBACK").append(" \n");
			stringBuf.append("#\n").append(
					"# duplicateHandling= IGNORE | ERRORS | DROP \n");
			// doDrop maps to DROP, otherwise duplicates are reported as ERRORS; errorHandling is
			// fixed at STOP_ROLLBACK.
			if (doDrop)
				stringBuf.append("duplicateHandling=").append("DROP").append(" \n");
			else
				stringBuf.append("duplicateHandling=").append("ERRORS").append(" \n");

			// For a 390 routine, compileOptions comes from the preference store, chosen by
			// language and, for Java, by useDSNJTSPP. Other targets get an empty value under the
			// same UNO test as the compileOptions attribute, and UNO targets above that level get
			// no key.
			if (ExportUtility.is390(routine)) {
				stringBuf.append("precompileOptions=").append(" \n");
				if (ExportUtility.isLanguageSQL(routine))
					stringBuf.append("compileOptions=").append(ps.getString("BLD_SQL_390_COMPILE_OPTIONS"))
							.append('\n');
				else {
					if (useDSNJTSPP)
						stringBuf.append("compileOptions=").append(ps.getString("BLD_JAVA_390_COMPILE_OPTIONS"))
								.append('\n');
					else
						stringBuf.append("compileOptions=").append(ps.getString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS"))
								.append('\n');
				}
			} else if (!dbNameVersion.isUNO() || 
					   (dbNameVersion.isUNO() && dbNameVersion.isAtMost(8,1))) {
				stringBuf.append("compileOptions=").append(" \n");
			}

			stringBuf.append("#\n").append("# fenced= true | false \n");
			// fenced is written as false for every target.
			stringBuf.append("fenced=").append("false").append(" \n");

			String routineString = "";
			// Each routine gets its own Results View entry labelled with its unique identifier
			// followed by its parameter signature in parentheses.
			for (int i = 0; i < routines.size(); i++) {
				routine = (DB2Routine) obj[i];
				String identifier = new StringBuilder(
						ModelUtil.getTitleBarUniqueIdentifier(routine, profile))
						.append("(").append(
								ModelUtil.getParameterSignature(routine, true,
										true)).append(")").toString();
				// The entry carries the routine name, profile name and database name alongside the
				// label.
				OperationCommand outItem = new OperationCommand(
						7, NLS.bind(
								ExportPluginMessages.EXPORT_OPERATION,
								new Object[] { identifier }), routine.getName(),
						profile.getName(), dbName);
				// With a group command set, entries are nested under it and added to outItemList,
				// which must then have been set; otherwise each entry is top-level.
				if (groupOperationCommand==null){
					ResultsViewAPI.getInstance().createNewInstance(outItem, null);
				} else{
					ResultsViewAPI.getInstance().createSubInstance(groupOperationCommand, outItem, null);
					outItemList.add(outItem);
				}
				ResultsViewAPI.getInstance().appendStatusMessage(outItem,
						OperationCommand.getStatusString(1));

				// Routines with source add their resource file name to routineString, comma
				// separated. For three routines whose files are a, b and c, all with source, the
				// value is a,b,c. A routine without source marks the group as failed but does not
				// stop the loop.
				if (hasSource(routine, outItem, true)) {
					routineString = routineString
							+ routine.eResource().getURI().lastSegment();
					if (i != routines.size() - 1)
						routineString = routineString + ",";

					ResultsViewAPI.getInstance().updateStatus(outItem, 3);

					ResultsViewAPI.getInstance().appendStatusMessage(
							outItem,
							NLS.bind(ExportPluginMessages.EXPORT_SUCCESS,
									new Object[] { routine.getName() }));
				} else {
					setStatus(false);
					ResultsViewAPI.getInstance().updateStatus(outItem, 6);

					ResultsViewAPI.getInstance().appendStatusMessage(
							outItem,
							NLS.bind(
									ExportPluginMessages.EXPORT_FAILURE,
									new Object[] { routine.getName() }));
				}

			} // end loop on routines
			// nothing is exported if no routine had its source
			if (routineString.trim().equals(""))
				routinesExported = false;
			else {
				// From here the export goes ahead: routinesExported lets getScriptFile write both
				// files and lets ScriptGen run copyFiles.
				routinesExported = true;
				stringBuf.append("splocation_selected=").append(routineString)
						.append('\n');
				stringBuf.append("#\n").append("# tracing= true | false \n");
				// tracing reads the process-trace preference, using the common UI plugin's key,
				// from the routine preference store.
				stringBuf.append("tracing=").append(ps.getString(DatatoolsCommonUIPlugin.PROCESS_TRACE))
						.append('\n');

				String optionsFile = "";
				// The trace options file is looked for as .options directly in the platform
				// install folder. If resolving the install URL fails, the error is logged and the
				// path is left empty.
				URL installLocation = Platform.getInstallLocation().getURL();
				try {
					optionsFile = FileLocator.resolve(installLocation)
							.getPath();
				} catch (IOException ext) {
					ExportPlugin.getPlugin().writeLog(IStatus.ERROR, 0, ext.getMessage(),ext);
					optionsFile = "";
				}
				// On Windows the resolved URL path starts with a slash before the drive letter, so
				// everything up to the first slash is removed: /C:/eclipse/ becomes C:/eclipse/.
				if (com.ibm.datatools.routines.core.util.Utility.isWindows()) {
					optionsFile = optionsFile.substring(optionsFile
							.indexOf("/") + 1);
				}
				File file = new File(ExportUtility.getFileString(optionsFile)
						+ ".options");
				// traceoptionsfile is set on both paths of this branch, and copyFiles, which runs
				// only after this branch, reads it.
				if (file.exists()) {
					traceoptionsfile = ExportUtility.getFileString(optionsFile)
							+ ".options";
				} else {
					traceoptionsfile = "";
				}

				// After the loop, routine holds the last element of the collection, so these 390
				// options follow the last routine's type and language, while the compileOptions
				// choice earlier followed the first.
				if (ExportUtility.is390(routine)) {
					if (!ExportUtility.isLanguageSQL(routine)) {
						// Java routines: below isAtLeastV7 useDSNTJSPP is written empty; otherwise
						// the stored preference is written, the same preference that set
						// useDSNJTSPP earlier.
						if (isAtLeastV7)
							stringBuf.append("useDSNTJSPP=").append(ps.getString("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP"))
									.append('\n');
						else
							stringBuf.append("useDSNTJSPP=").append('\n');
						stringBuf.append("collectionID=").append(ps.getString("SP_JAVA_TAG_COLLID"))
								.append('\n');
						// WLM environment, build utility and bind options come from the DSNTJSPP
						// or the notDSNTJSPP preference set, chosen by isAtLeastV7 and
						// useDSNJTSPP. buildUtility is written as schema.name, so schema S and
						// name P give S.P, and it is empty on the notDSNTJSPP path.
						if (isAtLeastV7 && !useDSNJTSPP)
							stringBuf.append("wlmEnvironment=").append(ps.getString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT"))
									.append('\n');
						else
							stringBuf.append("wlmEnvironment=").append(ps.getString("BLD_JAVA_390_WLM_ENVIRONMENT"))
									.append('\n');
						if (!isAtLeastV7 || (isAtLeastV7 && useDSNJTSPP))
							stringBuf.append("buildUtility=").append(ps.getString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA")).append(
											'.').append(ps.getString("BLD_JAVA_390_BUILD_UTILITY_NAME"))
									.append('\n');
						else
							stringBuf.append("buildUtility=").append('\n');
						stringBuf.append("buildOwner=").append('\n');
						if (useDSNJTSPP)
							stringBuf.append("bindOptions= ").append(ps.getString("BLD_JAVA_390_BIND_OPTIONS"))
									.append('\n');
						else
							stringBuf.append("bindOptions= ").append(ps.getString("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS"))
									.append('\n');
						stringBuf.append("verbose=").append('\n');
						stringBuf.append("stayResident=").append(ps.getString("BLD_JAVA_390_STAY_RESIDENT"))
								.append('\n');
						stringBuf.append("externalSecurity=").append(ps.getString("BLD_JAVA_390_EXTERNAL_SECURITY"))
								.append('\n');
					} else { // SQL-only attributes
						// SQL routines take their options from the BLD_SQL_390 preferences. The
						// debug variants need the isAtLeast(8,-1,5) level, and at that level
						// forDebug is written as false.
						stringBuf.append("collectionID=").append(ps.getString("SP_SQL_TAG_COLLID")).append('\n');
						stringBuf.append("wlmEnvironment=").append(ps.getString("BLD_SQL_390_WLM_ENVIRONMENT")).append('\n');
						stringBuf.append("buildUtility=").append(ps.getString("BLD_SQL_390_BUILD_UTILITY_SCHEMA")).append(
								'.').append(ps.getString("BLD_SQL_390_BUILD_UTILITY_NAME")).append('\n');
						stringBuf.append("buildOwner=").append('\n');
						if (dbNameVersion.isAtLeast(8,-1,5))
							stringBuf.append("compileTestOptions=").append(ps.getString("BLD_SQL_390_COMPILE_OPTIONS_DEBUG")).append('\n');
						stringBuf.append("prelinkOptions=").append(ps.getString("BLD_SQL_390_PRELINK_OPTIONS")).append('\n');
						stringBuf.append("linkOptions=").append(ps.getString("BLD_SQL_390_LINK_OPTIONS")).append('\n');

						stringBuf.append("bindOptions=").append(ps.getString("BLD_SQL_390_BIND_OPTIONS")).append('\n');
						stringBuf.append("runTimeOptions=").append(ps.getString("BLD_SQL_390_RUNTIME_OPTIONS")).append('\n');
						if (dbNameVersion.isAtLeast(8,-1,5))
							stringBuf.append("runTimeTestOptions=").append(ps.getString("BLD_SQL_390_RUNTIME_OPTIONS_DEBUG")).append('\n');
						stringBuf.append("stayResident=").append(ps.getString("BLD_SQL_390_STAY_RESIDENT")).append('\n');
						stringBuf.append("externalSecurity=").append(ps.getString("BLD_SQL_390_EXTERNAL_SECURITY")).append('\n');
						if (dbNameVersion.isAtLeast(8,-1,5))
							stringBuf.append("forDebug=").append("false \n");
					}// end isSQL
				}// end is390
			}
			return stringBuf.toString();
		}
		return null;
	}

	/** Checks whether the source of the routine is available, fetching it
	 * when needed. The result is cached per routine.
	 * @param routine
	 *            to be checked
	 * @param outItem
	 *            display error
	 * @param showOutputViewMsgs
	 *            whether it is to be displayed
	 * @return true if this source is present
	 */
	private boolean hasSource(Routine routine, OperationCommand outItem,
			boolean showOutputViewMsgs) {
		// Answers from the cache when the routine was checked before, so the source is fetched at
		// most once per ScriptGen call. Otherwise, if the routine needs its source fetched, its
		// Results View entry is updated and the handler fetches it; a routine that needs no fetch
		// counts as having source. copyFiles passes a null outItem, but by then genPropertiesFile
		// has cached every routine, so that call is answered from the cache and reaches neither
		// the Results View nor the handler.
		boolean sourceFound;
		if (hasSource.containsKey(routine)) {
			sourceFound = ((Boolean) hasSource.get(routine)).booleanValue();
		} else {
			if (com.ibm.datatools.routines.core.util.Utility
					.needToGetSource((DB2Routine) routine)) {
				ResultsViewAPI.getInstance().updateStatus(outItem, 2);

				sourceFound = handler
						.getSource(routine, outItem, showOutputViewMsgs);
			} else {
				sourceFound = true;
			}
			// Failures are cached too, so copyFiles skips a routine whose fetch failed without
			// trying again.
			hasSource.put(routine, new Boolean(sourceFound));
		}
		return sourceFound;
	}

	/**
	 * Copy all necessary Files.
	 */
	private void copyFiles() {

		// Assembles the export folder: the jar subfolder with the deploy-time jars, the database
		// definition files, native helper libraries for this operating system, each routine's
		// resource file and, for non-SQL exports, its source file, plus the connection info, the
		// options file and a launcher script. The caller's generatedFiles and generatedFolders
		// lists are passed to each ExportUtility call.
		Iterator itRoutines = routines.iterator();
		if (itRoutines.hasNext()) {
			Routine routine = (Routine) itRoutines.next();
			IConnectionProfile profile = ProjectHelper
					.getConnectionProfile(ProjectHelper.getProject(routine));
			DB2Version db2Version = DB2Version.getSharedInstance(profile);
			ConnectionProfileUtility.getDatabaseDefinition(profile);
			// copyTo is the folder that createJarStringForFileSystem addresses as ${basedir}/jar/,
			// with tempFolder as the build folder.
			String copyTo = new StringBuilder(tempFolder).append("jar").append(
					File.separator).toString();

			// The nl1 subfolders receive the language jars copied further down under the same
			// hasLanguagePlugins test.
			if (hasLanguagePlugins) {
				ExportUtility
						.createFolder(
								generatedFiles,
								new StringBuilder(copyTo)
										.append(
												"com.ibm.datatools.routines.dbservices.nl1")
										.append(File.separator).toString());
				ExportUtility
						.createFolder(
								generatedFiles,
								new StringBuilder(copyTo)
										.append(
												"com.ibm.datatools.db2.routines.deploy.nl1")
										.append(File.separator).toString());
			}
			ExportUtility.createFolder(generatedFolders, copyTo);

			// Definition files for the profile's own database type go to a folder named by
			// normalizeDatabaseDefinitionName directly under the export folder.
			String databaseType = db2Version.normalizeDatabaseDefinitionName();
			ExportUtility.copy(generatedFiles, ExportUtility
					.getDatabaseDefFullPath(databaseType), new StringBuilder(
					tempFolder).append(databaseType).toString());

			// Each known definition bundle is copied into the jar folder as <id>.jar, the names
			// createJarStringForFileSystem listed; a repeated id is copied again to the same
			// target name.
			String[][] dbDefs = com.ibm.datatools.common.util.Utility.getDatabaseDefinitionLocations();
			for (int d = 0; d < dbDefs.length; d++)
				ExportUtility.copy(generatedFiles, ExportUtility
						.getDatabaseDefBundlePath(dbDefs[d]), new StringBuilder(
						copyTo).append(dbDefs[d][0]).append(".jar").toString());

			// Same os.name test as the classpath, so the copied SWT jar matches the one the script
			// names.
			if (System.getProperty("os.name").indexOf("Win") > -1)
				ExportUtility.copy(generatedFiles, ExportUtility
						.getSWTWin32JarFullPath(), new StringBuilder(copyTo)
						.append("org.eclipse.swt.win32.win32.x86.jar")
						.toString());
			else
				ExportUtility.copy(generatedFiles, ExportUtility
						.getSWTLinuxJarFullPath(), new StringBuilder(copyTo)
						.append("org.eclipse.swt.gtk.linux.x86.jar")
						.toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getProjectDevJarFullPath(), new StringBuilder(copyTo)
					.append("com.ibm.datatools.project.dev.jar").toString());
			ExportUtility
					.copy(
							generatedFiles,
							ExportUtility.getProjectDevRoutinesJarFullPath(),
							new StringBuilder(copyTo)
									.append(
											"com.ibm.datatools.project.dev.routines.jar")
									.toString());
			// The Ant jars are shipped in the jar folder because the classpath names them there as
			// well.
			ExportUtility.copy(generatedFiles, ExportUtility.getAntJarFullPath(),
					new StringBuilder(copyTo).append("ant.jar").toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getAntLauncherJarFullPath(), new StringBuilder(copyTo)
					.append("ant-launcher.jar").toString());
			// The deploy task jar holds the class named in the taskdef.
			ExportUtility.copy(generatedFiles, ExportUtility.getAntTaskJarFullPath(),
					new StringBuilder(copyTo).append(
							"com.ibm.datatools.db2.routines.deploy.java.jar")
							.toString());
			// deploy task nl1 jar
			if (hasLanguagePlugins) {
				// Copied into the nl1 subfolder, the same relative path the classpath names.
				ExportUtility.copy(generatedFiles, ExportUtility
						.getAntTaskNL1JarFullPath(), new StringBuilder(copyTo)
						.append("com.ibm.datatools.db2.routines.deploy.nl1")
						.append(File.separator).append(
								"com.ibm.datatools.db2.routines.deploy.nl1.jar")
						.toString());
			}
			ExportUtility.copy(generatedFiles, ExportUtility
					.getDeployJarFullPath(), new StringBuilder(copyTo).append(
					"com.ibm.datatools.db2.routines.deploy.jar").toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getDatatoolsCommonJarFullPath(), new StringBuilder(copyTo)
					.append("com.ibm.datatools.common.jar").toString());
			ExportUtility
					.copy(
							generatedFiles,
							ExportUtility.getDatatoolsCommonUIJarFullPath(),
							new StringBuilder(copyTo).append(
									"com.ibm.datatools.common.ui.jar").toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getDatatoolsCoreJarFullPath(), new StringBuilder(copyTo)
					.append("com.ibm.datatools.core.jar").toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getDBServicesJarFullPath(), new StringBuilder(copyTo)
					.append("com.ibm.datatools.routines.dbservices.jar")
					.toString());
			ExportUtility
					.copy(
							generatedFiles,
							ExportUtility.getDBServicesLUWJarFullPath(),
							new StringBuilder(copyTo)
									.append(
											"com.ibm.datatools.routines.dbservices.luw.jar")
									.toString());
			// Database-specific jars follow the same UNO, 390, 400, Cloudscape-or-Derby order as
			// the classpath, with extra java service jars for some types.
			if (db2Version.isUNO()) {
				ExportUtility.copy(generatedFiles, ExportUtility
						.getDatatoolsLUWFullPath(), new StringBuilder(copyTo)
						.append("com.ibm.datatools.db2.luw.jar")
						.toString());
				ExportUtility
						.copy(
								generatedFiles,
								ExportUtility.getDBServicesLUWJavaJarFullPath(),
								new StringBuilder(copyTo)
										.append(
												"com.ibm.datatools.routines.dbservices.luw.java.jar")
										.toString());
			}
			else if (db2Version.isDB390()) {
				ExportUtility
						.copy(
								generatedFiles,
								ExportUtility.getDBServicesZSeriesJarFullPath(),
								new StringBuilder(copyTo)
										.append(
												"com.ibm.datatools.routines.dbservices.zseries.jar")
										.toString());
				ExportUtility
						.copy(
								generatedFiles,
								ExportUtility
										.getDBServicesZSeriesJavaJarFullPath(),
								new StringBuilder(copyTo)
										.append(
												"com.ibm.datatools.routines.dbservices.zseries.java.jar")
										.toString());
				ExportUtility
						.copy(
								generatedFiles,
								ExportUtility
										.getDBServicesZSeriesV9JarFullPath(),
								new StringBuilder(copyTo)
										.append(
												"com.ibm.datatools.routines.dbservices.zseries.v9.jar")
										.toString()); // z/OS exclusive
				ExportUtility.copy(generatedFiles, ExportUtility
						.getDatatoolsZSeriesFullPath(), new StringBuilder(
						copyTo).append("com.ibm.datatools.db2.zseries.jar")
						.toString());
				ExportUtility
						.copy(
								generatedFiles,
								ExportUtility.getDatatoolsDB2FullPath(),
								new StringBuilder(copyTo).append("datatools.db2.jar")
										.toString());

				ExportUtility.copy(generatedFiles, ExportUtility
						.getRoutinesVisitorsFullPath(), new StringBuilder(copyTo)
						.append("com.ibm.datatools.routines.visitors.jar")
						.toString());
				ExportUtility.copy(generatedFiles, ExportUtility.getLPGFullPath(),
						new StringBuilder(copyTo).append(
								"net.sourceforge.lpg.lpgjavaruntime.jar").toString());
				ExportUtility
						.copy(
								generatedFiles,
								ExportUtility.getDBServicesLUWJavaJarFullPath(),
								new StringBuilder(copyTo).append(
										"com.ibm.datatools.routines.dbservices.luw.java.jar").toString());
			} else if (db2Version.isDB400()) {
				ExportUtility
						.copy(
								generatedFiles,
								ExportUtility.getDBServicesISeriesJarFullPath(),
								new StringBuilder(copyTo)
										.append(
												"com.ibm.datatools.routines.dbservices.iseries.jar")
										.toString());
				ExportUtility
						.copy(
								generatedFiles,
								ExportUtility
										.getDBServicesISeriesJavaJarFullPath(),
								new StringBuilder(copyTo)
										.append(
												"com.ibm.datatools.routines.dbservices.iseries.java.jar")
										.toString());
				ExportUtility
						.copy(
								generatedFiles,
								ExportUtility
										.getDBServicesISeriesV5R4JarFullPath(),
								new StringBuilder(copyTo)
										.append(
												"com.ibm.datatools.routines.dbservices.iseries.v5r4.jar")
										.toString()); // iSeries exclusive
				ExportUtility.copy(generatedFiles, ExportUtility
						.getDatatoolsISeriesFullPath(), new StringBuilder(copyTo)
						.append("com.ibm.datatools.db2.iseries.jar").toString());
			} else if (db2Version.isIBMCloudscape() || db2Version.isDerby()) {
				ExportUtility
						.copy(
								generatedFiles,
								ExportUtility.getDatatoolsCloudscapeFullPath(),
								new StringBuilder(copyTo)
										.append("com.ibm.datatools.db2.cloudscape.jar")
										.toString());
				ExportUtility.copy(generatedFiles, ExportUtility
						.getDatatoolsDerbyFullPath(), new StringBuilder(copyTo)
						.append("derby.jar").toString());
			}
			if (hasLanguagePlugins) {// dbservices nl1 jar
				ExportUtility
						.copy(
								generatedFiles,
								ExportUtility.getDBServicesNL1JarFullPath(),
								new StringBuilder(copyTo)
										.append(
												"com.ibm.datatools.routines.dbservices.nl1")
										.append(File.separator).append(
												"com.ibm.datatools.routines.dbservices.nl1.jar")
										.toString());
			}
			ExportUtility
					.copy(
							generatedFiles,
							ExportUtility.getExternalServicesJarFullPath(),
							new StringBuilder(copyTo)
									.append("com.ibm.datatools.externalservices.jar")
									.toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getCommonJarFullPath(), new StringBuilder(copyTo).append(
					"org.eclipse.emf.common.jar").toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getDatabeanJarFullPath(), new StringBuilder(copyTo).append(
					"com.ibm.db.jar").toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getSQLJCoreJarFullPath(), new StringBuilder(copyTo).append(
					"com.ibm.datatools.sqlj.core.jar").toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getRoutinesCoreJarFullPath(), new StringBuilder(copyTo)
					.append("com.ibm.datatools.routines.core.jar").toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getRoutinesCoreJavaJarFullPath(), new StringBuilder(copyTo)
					.append("com.ibm.datatools.routines.core.java.jar")
					.toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getConnectivityJarFullPath(), new StringBuilder(copyTo)
					.append("org.eclipse.datatools.connectivity.jar").toString());
			ExportUtility
					.copy(
							generatedFiles,
							ExportUtility.getSQMCoreJarFullPath(),
							new StringBuilder(copyTo)
									.append("org.eclipse.datatools.connectivity.sqm.core.jar")
									.toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getEcoreJarFullPath(), new StringBuilder(copyTo).append(
					"org.eclipse.emf.ecore.jar").toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getEcoreXmiJarFullPath(), new StringBuilder(copyTo).append(
					"org.eclipse.emf.ecore.xmi.jar").toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getResourcesJarFullPath(), new StringBuilder(copyTo).append(
					"org.eclipse.core.resources.jar").toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getRuntimeJarFullPath(), new StringBuilder(copyTo).append(
					"org.eclipse.core.runtime.jar").toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getEquinoxCommonJarFullPath(), new StringBuilder(copyTo)
					.append("org.eclipse.equinox.common.jar").toString());
			ExportUtility
					.copy(generatedFiles, ExportUtility
							.getEquinoxRegistryJarFullPath(), new StringBuilder(
							copyTo).append("org.eclipse.equinox.registry.jar")
							.toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getCoreJobsJarFullPath(), new StringBuilder(copyTo).append(
					"org.eclipse.core.jobs.jar").toString());

			ExportUtility.copy(generatedFiles, ExportUtility
					.getModelsSQLJarFullPath(), new StringBuilder(copyTo).append(
					"org.eclipse.datatools.modelbase.sql.jar").toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getModelsDBDefJarFullPath(), new StringBuilder(copyTo)
					.append("org.eclipse.datatools.modelbase.dbdefinition.jar")
					.toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getModelsDB2JarFullPath(), new StringBuilder(copyTo).append(
					"com.ibm.db.models.db2.jar").toString());
			ExportUtility
					.copy(
							generatedFiles,
							ExportUtility.getModelsRoutineExtensionsJarFullPath(),
							new StringBuilder(copyTo)
									.append(
											"com.ibm.db.models.db2.routine.extensions.jar")
									.toString());
			ExportUtility.copy(generatedFiles, ExportUtility.getOSGIJarFullPath(),
					new StringBuilder(copyTo).append("org.eclipse.osgi.jar")
							.toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getJFaceJarFullPath(), new StringBuilder(copyTo).append(
					"org.eclipse.jface.jar").toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getJFaceTextJarFullPath(), new StringBuilder(copyTo).append(
					"org.eclipse.jface.text.jar").toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getEclipseTextJarFullPath(), new StringBuilder(copyTo)
					.append("org.eclipse.text.jar").toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getDatatoolsIcuFullPath(), new StringBuilder(copyTo).append(
					"com.ibm.icu.jar").toString());
			ExportUtility.copy(generatedFiles, ExportUtility.getJdtCoreFullPath(),
					new StringBuilder(copyTo).append("jdtcore.jar").toString());
			ExportUtility.copy(generatedFiles, ExportUtility
					.getJdtUICoreFullPath(), new StringBuilder(copyTo).append(
					" org.eclipse.jdt.ui.jar").toString());
			ExportUtility
					.copy(
							generatedFiles,
							ExportUtility.getDBServicesJavaJarFullPath(),
							new StringBuilder(copyTo)
									.append(
											"com.ibm.datatools.routines.dbservices.java.jar")
									.toString());

			// Parser jars are copied only for SQL exports to a 390 target whose first routine is
			// not a native SQL procedure.
			if (isSQL && db2Version.isDB390() && !com.ibm.datatools.routines.core.util.Utility.isNativeSQLSP(routine, profile)) { // native sql sp doesn't parse
				ExportUtility.copy(generatedFiles, ExportUtility
						.getLPG2JarFullPath(), new StringBuilder(copyTo).append(
						"com.ibm.db.parsers.lpgruntime.jar").toString());
				ExportUtility
						.copy(
								generatedFiles,
								ExportUtility.getLexerJarFullPath(),
								new StringBuilder(copyTo)
										.append("com.ibm.db.parsers.sql.db2.common.lexer.jar")
										.toString());
				ExportUtility
						.copy(
								generatedFiles,
								ExportUtility.getParserCommonTextJarFullPath(),
								new StringBuilder(copyTo)
										.append(
												"com.ibm.db.parsers.sql.db2.common.jar")
										.toString());
				ExportUtility
						.copy(
								generatedFiles,
								ExportUtility.getParserZOSJarFullPath(),
								new StringBuilder(copyTo)
										.append(
												"com.ibm.db.parsers.sql.db2.zseries.jar")
										.toString());
			}
			// Native helper libraries come from the win32 fragment as .dll files on Windows,
			// otherwise from the external services plugin's fragment as lib*.so files, and go to
			// the export folder root.
			if (com.ibm.datatools.routines.core.util.Utility.isWindows()) {
				ExportUtility
						.copy(
								generatedFiles,
								new StringBuilder(
										ExportUtility
												.getPathName("com.ibm.datatools.externalservices.win32"))
										.append("extsvcdbutil.dll").toString(),
								new StringBuilder(tempFolder).append(
										"extsvcdbutil.dll").toString());
				ExportUtility
						.copy(
								generatedFiles,
								new StringBuilder(
										ExportUtility
												.getPathName("com.ibm.datatools.externalservices.win32"))
										.append("extsvcosutil.dll").toString(),
								new StringBuilder(tempFolder).append(
										"extsvcosutil.dll").toString());
			} else {
				ExportUtility
						.copy(
								generatedFiles,
								new StringBuilder(
										ExportUtility
												.getFragmentLocation(ExternalServicesPlugin
														.getDefault().getBundle()))
										.append("libextsvcdbutil.so").toString(),
								new StringBuilder(tempFolder).append(
										"libextsvcdbutil.so").toString());
				ExportUtility
						.copy(
								generatedFiles,
								new StringBuilder(
										ExportUtility
												.getFragmentLocation(ExternalServicesPlugin
														.getDefault().getBundle()))
										.append("libextsvcosutil.so").toString(),
								new StringBuilder(tempFolder).append(
										"libextsvcosutil.so").toString());
			}
			// For non-SQL exports the source folder is JavaSource, or JavaSource plus the schema
			// name when the first routine has a schema that is not implicit. The condition groups
			// as (DB2Routine with an implicit schema) or no schema, so a null schema never reaches
			// getSchema().getName().
			String subfolder = "";
			if (!isSQL) {
				if (routine instanceof DB2Routine
						&& ((DB2Routine) routine).isImplicitSchema()
						|| routine.getSchema() == null)
					subfolder = "JavaSource";
				else
					subfolder = new StringBuilder("JavaSource").append(
							File.separator).append(routine.getSchema().getName())
							.toString();
			}
			Object[] obj = routines.toArray();
			// Only routines with source are copied; the resource file goes to the export folder
			// root, matching the names written to splocation_selected.
			for (int i = 0; i < routines.size(); i++) {
				routine = (Routine) obj[i];
				if (hasSource(routine, null, true)) {
					ExportUtility
							.copy(
									generatedFiles,
									new StringBuilder(
											com.ibm.datatools.routines.core.util.Utility
													.getRoutineProjectLocation((DB2Routine) routine))
											.append(File.separator)
											.append(
													routine.eResource()
															.getURI()
															.lastSegment())
											.toString(),
									new StringBuilder(tempFolder).append(
											routine.eResource().getURI()
													.lastSegment()).toString());
					if (!isSQL) {
						// The source file keeps its project-relative path: its parent folder is
						// created under the export folder first. For a file name a/b/C.java, the
						// folder tempFolder + a/b is created and the file is copied to tempFolder
						// + a/b/C.java.
						DB2Source rs = (DB2Source) routine.getSource();
						ExportUtility
								.createFolder(
										generatedFolders,
										new StringBuilder(tempFolder)
												.append(
														rs
																.getFileName()
																.substring(
																		0,
																		rs
																				.getFileName()
																				.lastIndexOf(
																						File.separator)))
												.toString());
						ExportUtility.copy(generatedFiles, new StringBuilder(
								com.ibm.datatools.routines.core.util.Utility
										.getRoutineProjectLocation((DB2Routine) routine)).append(
								File.separator).append(rs.getFileName())
								.toString(), new StringBuilder(tempFolder)
								.append(rs.getFileName()).toString());
					}// end not SQL
				}// end has source
			}// end for loop
			// The subfolder computed from the first routine is created after the loop.
			if (!isSQL)
				ExportUtility.createFolder(generatedFolders, new StringBuilder(
						tempFolder).append(subfolder).toString());
			// .conInfo comes from the first routine's project, the file the conInfo attribute
			// names.
			ExportUtility.copy(generatedFiles, new StringBuilder(com.ibm.datatools.routines.core.util.Utility
							.getRoutineProjectLocation((DB2Routine) obj[0]))
					.append(File.separator).append(".conInfo").toString(),
					new StringBuilder(tempFolder).append(".conInfo").toString());
			// The export plugin's default .options is copied first; when a trace options file was
			// found in the install folder, it is copied afterwards to the same target name.
			ExportUtility.copy(generatedFiles, new StringBuilder(ExportUtility.getPathName(
					"com.ibm.datatools.db2.routines.export")).append(".options")
					.toString(), new StringBuilder(tempFolder).append(".options")
					.toString());
			// launcher script for Windows or Unix
			if (com.ibm.datatools.routines.core.util.Utility.isWindows()) {
				ExportUtility.copy(generatedFiles, new StringBuilder(ExportUtility
						.getPathName("com.ibm.datatools.db2.routines.export"))
						.append("ant.bat").toString(), new StringBuilder(tempFolder)
						.append("ant.bat").toString());
			} else {
				ExportUtility.copy(generatedFiles, new StringBuilder(ExportUtility
						.getPathName("com.ibm.datatools.db2.routines.export"))
						.append("ant.pl").toString(), new StringBuilder(
						tempFolder).append("ant.pl").toString());
			}
			// traceoptionsfile is set by genPropertiesFile before copyFiles runs; an empty value
			// means none was found and no second copy is made.
			if (!traceoptionsfile.trim().equals(""))
				ExportUtility.copy(generatedFiles, traceoptionsfile,
						new StringBuilder(tempFolder).append(".options").toString());
		} // end if first sp

	}// end copyFiles

	/**
	 * @return the groupOperationCommand
	 */
	public OperationCommand getGroupOperationCommand() {
		return groupOperationCommand;
	}

	/**
	 * @param groupcommand
	 *           the groupOperationCommand to set
	 */
	public void setGroupOperationCommand(OperationCommand groupcommand) {
		// Must be set before ScriptGen for routine entries to be nested under it, and
		// setOutItemList must then be called too, because each nested entry is added to that list.
		this.groupOperationCommand = groupcommand;
	}

	/**
	 * Sets List of operation commands to use if a global op command is used
	 * 
	 * @param outItems
	 *            list of operation commands
	 */
	public void setOutItemList(List<OperationCommand> outItems) {
		// genPropertiesFile appends to this list rather than replacing it, and uses it only when a
		// group command is set.
		this.outItemList = outItems;
	}

	/**
	 * Gets the group exported status
	 * @return boolean
	 */
	public boolean getStatus() {
		// False if any routine lacked source or generation threw; meaningful only after ScriptGen
		// has run.
		return groupExported;
	}

	/**
	 * sets the group exported status
	 * 
	 * @param status
	 *            status of the last export
	 */
	public void setStatus(boolean status) {
		// Failures stick: the flag is ANDed, so setStatus(false) followed by setStatus(true) still
		// gives false. ScriptGen does not reset it, so a second run on the same object keeps
		// failures from the first.
		groupExported = groupExported && status;
	}

}
