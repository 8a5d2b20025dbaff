/*
 * Reads and writes routine and PL/SQL package definitions in a workspace project, either as EMF
 * model files whose extension ends with the XMI postfix or as plain SQL text files whose metadata
 * lives in Eclipse persistent and session properties keyed by file name. Saving a text file parses
 * the source to refresh the name and to reset the build flag and alter time. Saving a model file
 * parses the source and copies its name, schema, source and parameters into the loaded model
 * before the model is saved. Routine properties are first put as workspace-root session
 * properties, read back as a fallback while a file has no persistent value, and moved onto the
 * file by session2Persistence. Other helpers find a routine's kind, language, Java source file,
 * DB2 version, parse errors and connection, deep-copy parsed data types into a model, and pack
 * validated line numbers into byte-coded properties.
 */
package com.ibm.datatools.project.dev.routines.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;
import com.ibm.datatools.project.dev.routines.internal.LUWPLSQLPackage;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.ddl.luw.LuwCreatePLSQLPackageBodyStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreatePLSQLPackageStatement;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.WeakHashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.AttributeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Method;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class RoutinePersistenceHelper {

	/**
	 * Size of the read buffer in getFileContent, and the number of bytes held in each
	 * validated-line property chunk written by saveValidateLines and read by
	 * getValidateLineFromProperties.
	 */
	private static int MAXSIZE = 2048;

	/**
	 * For a model file, loads the routine through RoutinePersistence and returns the body of its
	 * source. For any other file, returns the whole decoded text. Returns null only for a null
	 * file.
	 */
	public static String getRoutineSource(IFile iFile) {

		if (iFile == null) {
			return null;
		}
		// The test is on the end of the extension, so any extension ending in the XMI postfix
		// takes the model path.
		if (iFile.getFileExtension().endsWith(DevUIConstants.ROUTINE_XMI_POSTFIX)) {
			Routine routine = RoutinePersistence.loadDB2Routine(iFile, true);
			return routine.getSource().getBody();
		} else {
			return getFileContent(iFile);
		}
	}

	/**
	 * Stores edited source. For a model file, the text is parsed into the loaded model and the
	 * model's resource is saved. For a text file, the file's properties are refreshed from the
	 * parsed text and the text is written in the file's charset. A null file does nothing.
	 */
	public static void saveRoutineSource(IFile iFile, String source) {

		if (iFile == null) {
			return;
		}

		if (iFile.getFileExtension().endsWith(DevUIConstants.ROUTINE_XMI_POSTFIX)) {
			// A missing model file is first created holding the source text, so that there is a
			// file for loadDB2Routine to read before the model's resource is saved.
			if (!iFile.exists()) {
				saveFileConent(iFile, source);
			}
			Routine routine = RoutinePersistence.loadDB2Routine(iFile, true);
			// The parsed name, schema, source and parameters go into the model before the body is
			// set. copyRoutineSourceAndParameters replaces the whole Source object, so a body set
			// earlier would be lost with the old Source.
			updateModel(iFile, source, routine);
			routine.getSource().setBody(source);
			RoutinePersistence.save(routine.eResource());
		} else {
			// Persistent properties can only be set on an existing resource. A new text file
			// therefore gets its content here but no name, build or alter-time property.
			if(iFile.exists()){
				RoutineModelHelper.clearRoutineFromCache(iFile);
				updateRoutineMateData(iFile, source);
			}
			saveFileConent(iFile, source);		
		}
	}

	/**
	 * Parses source with the file's parser. When that gives a routine, its name, schema name,
	 * source, parameters and implicit-schema flag are moved onto targetRoutine and the
	 * last-altered timestamp is cleared. A source that does not parse leaves the target unchanged.
	 */
	private static void updateModel(IFile iFile, String source, Routine targetRoutine) {
		Routine routine = RoutineModelHelper.parserRoutine(iFile, source);
		if (routine != null) {
			targetRoutine.setName(routine.getName());
			if (routine.getSchema() != null) {
				// The target's schema is a root of its resource and takes the new name. A target
				// without one gets a new schema, added to that resource so that it is saved too.
				Schema schema = targetRoutine.getSchema();
				if (schema == null) {
					schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
					targetRoutine.setSchema(schema);
					if (targetRoutine.eResource() != null)
						targetRoutine.eResource().getContents().add(schema);
				}
				schema.setName(routine.getSchema().getName());
			}

			copyRoutineSourceAndParameters(routine, targetRoutine);
			// Only the parsed routine is tested, so the cast requires the target to be a
			// DB2Routine whenever the parsed routine is one.
			if (routine instanceof DB2Routine) {
				((DB2Routine) targetRoutine).setImplicitSchema(((DB2Routine) routine).isImplicitSchema());
			}
			
			// clear old last altered info
			targetRoutine.setLastAlteredTS("");
		}
	}

	/**
	 * Adds the routine and the objects it contains to the project through RoutinePersistence,
	 * marks it not built, records its properties as session properties under the stored file's
	 * name, and writes its source into that file. For text files it then sets the file's metadata
	 * from the routine that was passed in, not from the resource's first root.
	 */
	public static void saveRoutineToProj(Routine routine, IProject proj) {
		
		Resource res = RoutinePersistence.addContainedObjects(routine, proj, false, false, true);
		// Only the first root object of the resource is treated as the routine; a trigger's is the routine wrapping it.
		if (res.getContents() != null && res.getContents().size() > 0) {
			Routine r = res.getContents().get(0) instanceof Routine ? (Routine) res.getContents().get(0) : routine;
			// Only the name of the resource's file is used, so the file looked up sits at the top
			// level of the project.
			IFile file = proj.getFile(EMFUtilities2.getIFile(r.eResource()).getName());
			// OraclePackage is excluded here because the next branch handles it with its two
			// sources. A routine of neither kind is added to the project but is not marked or
			// written here.
			if (routine instanceof DB2Routine && !(routine instanceof OraclePackage)) {
				// Expects at least one extended option; only the first is changed. The flag is
				// cleared before setProp2Session, so the session copy also says not built and
				// holds the routine's values while the file has none.
				DB2ExtendedOptions extOpt = (DB2ExtendedOptions) ((DB2Routine) r).getExtendedOptions().get(0);
				extOpt.setBuilt(false);
				setProp2Session(file.getName(), r);
				saveRoutineSource(file, ((DB2Routine) r).getSource().getBody());
			} else if (routine instanceof OraclePackage) {
				OracleExtendedOption extOpt = (OracleExtendedOption) ((OraclePackage) r).getExtendedOptions().get(0);
				extOpt.setBuilt(false);
				setProp2Session(file.getName(), r);
				// Spec and body are joined by saveMultiRoutineSource with its separator line.
				saveMultiRoutineSource(file,
						new String[] { ((OraclePackage) r).getSource().getBody(), ((OraclePackage) r).getPackageBody().getBody() });
			}
			
			// Model files keep this data inside the model, so only text files get it as
			// properties.
			if(!file.getFileExtension().endsWith(DevUIConstants.ROUTINE_XMI_POSTFIX))
			{
				RoutineModelHelper.initMetaData(file, routine);
			}
			
		}
		
	}
	
	/**
	 * 
	 * set routine name ,last alter time,ready to build state
	 * @param iFile
	 * @param source
	 */
	private static void updateRoutineMateData(IFile iFile, String source){
		// The name comes from parsing the new text. When parsing gives nothing, the name property
		// is left as it was. A parsed routine without a name stores the file name from
		// getRoutineFileName instead. The build flag and alter time are reset in every case.
		DB2Routine routine = RoutineModelHelper.parserRoutine(iFile, source);
		if(routine != null){
			
			persistenceRoutineMetaData(iFile,DevUIConstants.ROUTINE_PROPERTY_KEY_NAME,routine.getName(),RoutineModelHelper.getRoutineFileName(iFile));
			
		}
		//set ready to build state
		persistenceRoutineMetaData(iFile,DevUIConstants.ROUTINE_PROPERTY_KEY_ISBUILD,"false","false");
		//set last alter time
		persistenceRoutineMetaData(iFile,DevUIConstants.ROUTINE_PROPERTY_KEY_ALTER_TIIME,"","");
	}
	
	/**
	 * Sets one persistent property of the file, qualified by the file name, to value, or to
	 * defaultValue when value is null. If that fails, it tries once more with defaultValue. If the
	 * retry also fails, only the first failure's message is traced and nothing is thrown.
	 */
	private static void persistenceRoutineMetaData(IFile iFile, String key, String value, String defaultValue){
		
		try {
			iFile.setPersistentProperty(getQualifiedName(iFile.getName(), key),value!=null?value:defaultValue);
		} catch (CoreException e) {
			try {
				iFile.setPersistentProperty(getQualifiedName(iFile.getName(), key),defaultValue);
			} catch (CoreException e1) {
				
				RoutinesDevProjPlugin.TRACE.trace(e.getMessage());
			}
		}
	
	}
	
	/**
	 * Builds the key used for every per-file property in this class. The file name is the
	 * qualifier and the property key is the local name, so files with the same name share
	 * session-property keys on the workspace root.
	 */
	public static QualifiedName getQualifiedName(String qualified,String localName)
	{
		
		return new QualifiedName(qualified, localName);
	}

	/**
	 * Returns the package spec and body as two strings, or a one-element array for routines that
	 * are not packages. A pkgxmi file is loaded as a PL/SQL package model and other model files as
	 * DB2 routines. Text files are split at the separator line, so "spec\n!@!@\nbody" gives
	 * {"spec", "body"} and text without the separator gives one element.
	 */
	public static String[] getMultiRoutineSource(IFile iFile) {

		if (iFile == null) {
			return null;
		}
		
		// This exact-match test comes first, so a pkgxmi file is loaded with loadPLPackage even if
		// its extension also ends with the XMI postfix.
		if(iFile.getFileExtension().equals("pkgxmi"))
		{
			Routine routine = RoutinePersistence.loadPLPackage(iFile,true);
			if (routine instanceof OraclePackage) {
				String specific = ((OraclePackage)routine).getSource().getBody();
				String body = ((OraclePackage)routine).getPackageBody().getBody();
				return new String[] { specific, body };
			}else
				return new String[] { routine.getSource().getBody() };
		}
		else if (iFile.getFileExtension().endsWith(DevUIConstants.ROUTINE_XMI_POSTFIX)) {
			Routine routine = RoutinePersistence.loadDB2Routine(iFile,true);
			if (routine instanceof PLSQLPackage) {
				String specific = ((PLSQLPackage)routine).getSource().getBody();
				String body = ((PLSQLPackage)routine).getPackageBody().getBody();	
				return new String[] { specific, body };
			}else
				return new String[] { routine.getSource().getBody() };
		} else {
			String source = getFileContent(iFile);
			// String.split drops trailing empty parts, so text that ends with the separator gives
			// only the spec.
			return source.split("\n!@!@\n");
		}
	}

	/**
	 * Writes a package spec and body; source must hold at least two elements. They are joined with
	 * the same separator that getMultiRoutineSource splits on, and the joined text is parsed once
	 * to learn the package name. Model files get both bodies, a cleared alter time and the parsed
	 * name, and are saved. Text files get refreshed properties and the joined text.
	 */
	public static void saveMultiRoutineSource(IFile iFile, String[] source) {

		if (iFile == null) {
			return;
		}
		String packageSource = source[0] + "\n!@!@\n" + source[1];
		OraclePackage pkg = RoutineModelHelper.parserPackage(iFile, packageSource);
		if (iFile.getFileExtension().endsWith(DevUIConstants.ROUTINE_XMI_POSTFIX)) {
			Routine routine = RoutinePersistence.loadPLPackage(iFile,true);
			// A loaded package of neither type keeps its old source bodies but still gets the
			// cleared alter time and the new name.
			if (routine instanceof PLSQLPackage) {
				((PLSQLPackage)routine).getSource().setBody(source[0]);
				((PLSQLPackage)routine).getPackageBody().setBody(source[1]);
			}
			else if (routine instanceof OraclePackage) {
				((OraclePackage)routine).getSource().setBody(source[0]);
				((OraclePackage)routine).getPackageBody().setBody(source[1]);
				
			}
			// clear old last altered info
			routine.setLastAlteredTS("");
			// When the text does not parse into a package, the stored name stays as it was.
			if (pkg != null) {
				routine.setName(pkg.getName());
			}
			RoutinePersistence.save(routine.eResource());
		} else {
			if(iFile.exists())
			{
				RoutineModelHelper.clearRoutineFromCache(iFile);
				updatePackageMateData(iFile, pkg);
			}
			saveFileConent(iFile, packageSource);			
		}
	}

	/**
	 * Resets the build flag to "false" and the alter time to empty, and stores the package name
	 * when the text parsed. Unlike updateRoutineMateData, there is no fallback to the file name.
	 */
	private static void updatePackageMateData(IFile iFile, OraclePackage pkg) {
		Map<String,String> persistenceProperites = new HashMap<String,String>();
		persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ISBUILD, String.valueOf(false));
		persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ALTER_TIIME, "");
		if(pkg != null)
		{
			persistenceProperites.put(DevUIConstants.ROUTINE_PROPERTY_KEY_NAME,pkg.getName());
		}
		setPersistenceProperties(iFile, persistenceProperites);
	}

	public static String getJavaFileName(IFile iFile) {
		if (iFile == null) {
			return null;
		}
		if (iFile.getFileExtension().endsWith(DevUIConstants.ROUTINE_XMI_POSTFIX)) {
			DB2Routine routine = RoutinePersistence.loadDB2Routine(iFile);
			DB2Source source = (DB2Source) routine.getSource();
			return source.getFileName();
		} else {
			String fileName = iFile.getName();
			// Drops the extension and its dot: "myproc.javaspsql" has length 16 and an extension
			// of length 9, so the first 16 - 9 - 1 = 6 characters, "myproc", remain.
			fileName = fileName.substring(0, iFile.getName().length() - iFile.getFileExtension().length() - 1);
			IProject prj = ProjectHelper.getProject(iFile);
			IFolder folder = prj.getFolder("RoutineJavaSource").getFolder(fileName);
			IFile classFile = getJavaClassFile(folder);
			if (classFile != null) {
				String javaSourceFileName = classFile.getLocation().toOSString();
				String workspacePath = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString() + File.separator
						+ iFile.getProject().getName();
				// The +1 also drops the separator after the project directory, leaving a
				// project-relative path that starts with RoutineJavaSource.
				if (javaSourceFileName.startsWith(workspacePath))
					return javaSourceFileName.substring(workspacePath.length() + 1);
				return javaSourceFileName;
			}
		}

		return null;
	}

	/**
	 * Searches depth first through the folder's files on disk, in the order File.listFiles returns
	 * them, for the first file whose name ends with java or sqlj. A subfolder is searched fully
	 * before the entries after it. File.listFiles gives null when the folder does not exist on
	 * disk or cannot be read, which ends the search with null, as does finding no match.
	 */
	private static IFile getJavaClassFile(IFolder iFolder) {
		if (iFolder == null) {
			return null;
		}
		IFile javaFile = null;
		File systemFile = iFolder.getLocation().toFile();
		java.io.File[] files = systemFile.listFiles();
		if (files == null) {
			return null;
		}
		for (File file2 : files) {
			if (file2.isDirectory()) {
				javaFile = getJavaClassFile(iFolder.getFolder(file2.getName()));
				if (javaFile != null) {
					return javaFile;
				}
			} else {
				if (file2.getName().endsWith("java") || file2.getName().endsWith("sqlj")) {
					javaFile = iFolder.getFile(file2.getName());
					return javaFile;
				}
			}
		}
		return javaFile;
	}

	/**
	 * Parses source with the parser chosen from the file's DB2 version and returns its formatted
	 * errors. When no parser exists for that version, the list is empty, not null.
	 */
	public static List<ParseError> getErrorList(IFile iFile, String source) {

		ParserManager parserManager = getParserManager(iFile);
		
		if (parserManager == null) {
			return new ArrayList<ParseError>();
		}
		parserManager.parse(source);
		List<ParseError> list = parserManager.getFormattedErrorList();
		return list;
	}

	/**
	 * The parser is used as given and must not be null; it is not checked here.
	 */
	public static List<ParseError> getErrorList(ParserManager parserManager, String source) {
		parserManager.parse(source);
		List<ParseError> list = parserManager.getFormattedErrorList();
		return list;
	}

	/**
	 * Parses spec and body separately and asks LUWPLSQLPackage for the errors, with fromSpec
	 * passed through. Returns null when either source is missing. The casts require that the
	 * parsed statements are a package spec and a package body.
	 */
	public static List<ParseError> getErrorListForPLSQLPackage(String[] sources, boolean fromSpec) {
		if (sources[0] == null || sources[1] == null) {
			return null;
		}
		LuwCreatePLSQLPackageStatement specObject = (LuwCreatePLSQLPackageStatement) PLSQLModelHelper.parseSQL(sources[0], "\\");
		LuwCreatePLSQLPackageBodyStatement bodyObject = (LuwCreatePLSQLPackageBodyStatement) PLSQLModelHelper.parseSQL(sources[1], "\\");

		LUWPLSQLPackage pakg = new LUWPLSQLPackage(specObject, bodyObject);
		List<ParseError> elist = pakg.getErrorList(fromSpec);
		return elist;
	}

	/**
	 * Maps the DB2 version's product to a parser database type and family, then asks the shared
	 * factory for a matching parser. A found parser gets its statement terminator set before it is
	 * returned.
	 */
	private static ParserManager getParserManager(IFile iFile) {
		ParserManagerFactory factory = ParserManagerFactory.getInstance();
		
		DB2Version version = getDB2Version(iFile);
		String databaseType = DatabaseTypeAndVersion.getTypeForID(version.getProduct());
		String databaseFamily = DatabaseTypeAndVersion.getFamilyForType(databaseType);
		ParserManager parserManager = factory.getParserManager(new DatabaseTypeAndVersion(databaseFamily, databaseType, version
				.getVersion(), version.getRelease(), version.getMod()));
		if (parserManager != null) {
			parserManager.setStatementTerminator("\\@");
		}
		return parserManager;
	}

	/**
	 * Turns each parse error into its message text, in the same order; a null error list gives
	 * null.
	 */
	public static List<String> getErrorSList(IFile iFile, String source) {
		List<ParseError> errorList = getErrorList(iFile, source);
		List<String> errorSList = null;
		if (errorList != null) {

			errorSList = new ArrayList<String>();
			for (ParseError e : errorList) {
				errorSList.add(e.getErrorMessageText());
			}
			return errorSList;
		}
		return errorSList;
	}

	/**
	 * Uses the project's connection when the file has a project. Otherwise the profile named in
	 * the file's CONNECTIONINFONAME property is looked up. Its connection info is asked for first
	 * with false and, if that gives null, with true. Returns null when nothing is found.
	 */
	public static ConnectionInfo getConnectionInfo(IFile iFile) {

		ConnectionInfo connInfo = null;
		IProject project = ProjectHelper.getProject(iFile);
		if (project != null) {
			connInfo = ProjectHelper.getConnectionInfo(project);
		} else {
			String profileName = getPersistencePropertyValue(iFile, DevUIConstants.CONNECTIONINFONAME);
			if (profileName != null) {
				IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(profileName);
				if (profile != null) {
					connInfo = ConnectionProfileUtility.getConnectionInfo(profile, false);
					if (connInfo == null) {
						connInfo = ConnectionProfileUtility.getConnectionInfo(profile, true);
					}
				}
			}
		}
		return connInfo;
	}

	/**
	 * Same lookup as getConnectionInfo, but returns the profile itself.
	 */
	public static IConnectionProfile getConnProfile(IFile iFile) {

		IConnectionProfile profile = null;
		IProject project = ProjectHelper.getProject(iFile);
		if (project != null) {
			profile = ProjectHelper.getConnectionProfile(project);
		} else {
			String profileName = getPersistencePropertyValue(iFile, DevUIConstants.CONNECTIONINFONAME);
			if (profileName != null) {
				profile = ProfileManager.getInstance().getProfileByName(profileName);
			}
		}
		return profile;
	}

	/**
	 * Writes source encoded in the file's charset. An existing file has its content replaced
	 * (forced, keeping local history); a missing one is created (forced). Any failure, including
	 * an unsupported charset or a null source, is only traced, so the caller cannot tell that
	 * nothing was written.
	 */
	public static void saveFileConent(IFile iFile, String source) {

		try {
			String encoding = iFile.getCharset();
			java.io.InputStream in = new java.io.ByteArrayInputStream(source.getBytes(encoding));
			if (iFile.exists()) {
				iFile.setContents(in, true, true, new NullProgressMonitor());
			} else {
				iFile.create(in, true, new NullProgressMonitor());
			}

			in.close();
		} catch (CoreException e) {
			RoutinesDevProjPlugin.TRACE.trace(e.getMessage());
		} catch (IOException e) {
			RoutinesDevProjPlugin.TRACE.trace(e.getMessage());
		} catch (Throwable e) {
			RoutinesDevProjPlugin.TRACE.trace(e.getMessage());
		}

	}

	/**
	 * Reads the whole file and decodes it with the file's charset. Any failure is traced and gives
	 * an empty string rather than null.
	 */
	private static String getFileContent(IFile iFile) {

		InputStream in = null;
		try {
			in = iFile.getContents();
			// The stream is read to its end, so the whole content is returned.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[MAXSIZE];
			int n;
			// Chunks of up to MAXSIZE bytes are collected until read returns -1 at the end of the
			// stream.
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			// Decodes with the same charset that saveFileConent encodes with, so written text
			// reads back unchanged.
			return new String(out.toByteArray(), iFile.getCharset());
		} catch (CoreException e) {
			RoutinesDevProjPlugin.TRACE.trace(e.getMessage());
		} catch (Exception e) {
			RoutinesDevProjPlugin.TRACE.trace(e.getMessage());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					RoutinesDevProjPlugin.TRACE.trace(e.getMessage());
				}
			}
		}
		RoutinesDevProjPlugin.TRACE.trace("File content is empty, it shouldn't arrival here;");
		return "";
	}

	/**
	 * A model file's routine name comes from its model. For a text file, the name property is
	 * used. If reading that property fails, the parsed routine's name is used instead. When both
	 * give nothing, getRoutineFileName supplies the name, and a property that is simply absent
	 * goes straight to that file name.
	 */
	public static String getRoutineName(IFile iFile) {
		if (iFile.getFileExtension().endsWith(DevUIConstants.ROUTINE_XMI_POSTFIX)) {
			return RoutineModelHelper.getModel(iFile).getName();
		}
		ProjectHelper.getProject(iFile).getName();
		String routineName = null;
		
		// routine name is kept in the file's persistent properties
		try {
			routineName = iFile.getPersistentProperty(getQualifiedName(iFile.getName(),DevUIConstants.ROUTINE_PROPERTY_KEY_NAME));
		} catch (CoreException e) {
			
			DB2Routine routine = RoutineModelHelper.getDB2Routine(iFile);
			
			if (routine != null) {

				routineName = routine.getName();
			
			}
		}
		
		return routineName != null ? routineName:RoutineModelHelper.getRoutineFileName(iFile);
	}

	/**
	 * Caches exact file extensions to routine kinds for getRoutineType and is filled on first use.
	 * The javaspsql, udfxmi and spxmi extensions are not in it and are worked out on each call.
	 */
	private static HashMap<String, RoutineType> suffixToRoutineTypeMap;

	/**
	 * Routine kinds. DB2SP, DB2UDF and DB2JSP act as groups of the specific kinds when passed to
	 * isOf.
	 */
	public static enum RoutineType {
		DB2SQLSP, DB2PLSQLSP, DB2JAVASP, DB2SQLJSP, ORACLEPACKAGE, PLSQLPACKAGE, DB2SQLUDF, DB2PLSQLUDF, DB2TRIGGER, DB2SP, DB2UDF, DB2JSP;
		/**
		 * Tests whether this kind is t or belongs to t's group. The six kinds listed in the switch
		 * are matched only by equality. For any other t, the letters of t's name must appear in
		 * this name in the same order. For DB2SP the pattern is \w*D\w*B\w*2\w*S\w*P\w*, which
		 * DB2SQLSP and DB2JAVASP match but DB2SQLUDF does not, since no P follows its S.
		 */
		public boolean isOf(RoutineType t) {
			if (t == this)
				return true;
			switch (t) {
			case DB2SQLSP:
			case DB2PLSQLSP:
			case DB2JAVASP:
			case DB2SQLJSP:
			case DB2SQLUDF:
			case DB2PLSQLUDF:
				return false;
			default:
				// matches when this name contains the letters of t's name in order
				char[] nameChars = t.name().toCharArray();
				StringBuffer sb = new StringBuffer();
				sb.append("\\w*");
				for (char c : nameChars) {
					sb.append(c);
					sb.append("\\w*");
				}
				return name().matches(sb.toString());
			}
		}
	}

	/**
	 * Works out the routine kind from the file extension; extensions in the map decide at once. A
	 * javaspsql file is SQLJ when its Java file name ends with sqlj, and Java otherwise. udfxmi
	 * and spxmi files are read as models and decided by language and, for Java procedures, by the
	 * SQLJ option. Any other extension gives null. The map lookup is case-sensitive, while these
	 * three names are compared ignoring case.
	 */
	public static RoutineType getRoutineType(IFile file) {
		if (suffixToRoutineTypeMap == null) {
			suffixToRoutineTypeMap = new HashMap<String, RoutineType>();
			suffixToRoutineTypeMap.put("pkgxmi", RoutineType.PLSQLPACKAGE);
			suffixToRoutineTypeMap.put("pkgsql", RoutineType.PLSQLPACKAGE);
			suffixToRoutineTypeMap.put("triggersql", RoutineType.DB2TRIGGER);
			suffixToRoutineTypeMap.put("triggersql", RoutineType.DB2TRIGGER);
			suffixToRoutineTypeMap.put("spsql", RoutineType.DB2SQLSP);
			suffixToRoutineTypeMap.put("udfsql", RoutineType.DB2SQLUDF);
			suffixToRoutineTypeMap.put("plspsql", RoutineType.DB2PLSQLSP);
			suffixToRoutineTypeMap.put("pludfsql", RoutineType.DB2PLSQLUDF);
		}

		String fileName = file.getFileExtension();

		RoutineType type = suffixToRoutineTypeMap.get(fileName);
		if (type == null) {
			if (fileName.equalsIgnoreCase("javaspsql")) {
				// The stored property is tried before getJavaFileName, which for text files
				// searches the disk.
				String sourceFile = getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_JAVAFILENAME);
				sourceFile = sourceFile == null ? getJavaFileName(file) : sourceFile;
				if (sourceFile != null && sourceFile.endsWith("sqlj"))
					return RoutineType.DB2SQLJSP;
				return RoutineType.DB2JAVASP;
			}
			if (fileName.equalsIgnoreCase("udfxmi")) {
				Routine routine = RoutineModelHelper.getModel(file);
				if ("PL/SQL".equalsIgnoreCase(routine.getLanguage())) {
					return RoutineType.DB2PLSQLUDF;
				}
				return RoutineType.DB2SQLUDF;
			}
			if (fileName.equalsIgnoreCase("spxmi")) {
				Routine routine = RoutineModelHelper.getModel(file);
				if ("PL/SQL".equalsIgnoreCase(routine.getLanguage())) {
					return RoutineType.DB2PLSQLSP;
				}
				if ("Java".equalsIgnoreCase(routine.getLanguage())) {
					if (routine instanceof com.ibm.db.models.db2.DB2Procedure
							&& ((com.ibm.db.models.db2.DB2Procedure) routine).getJavaOptions().isSqlj()) {
						return RoutineType.DB2SQLJSP;
					}
					return RoutineType.DB2JAVASP;
				}
				return RoutineType.DB2SQLSP;
			}
		}
		return type;
	}

	/**
	 * Answers true for every file.
	 */
	public static boolean isDebuggable(IFile file) {
		return true;
	}

	/**
	 * Sets each map entry as a persistent property qualified by the file name. Nothing happens for
	 * a file that does not exist. A failing key is traced and the remaining keys are still set.
	 */
	public static void setPersistenceProperties(IFile iFile, Map<String, String> map) {

		if (!iFile.exists())
			return;
		for (Iterator<String> it = map.keySet().iterator(); it.hasNext();) {
			String key = (String) it.next();

			QualifiedName qname = new QualifiedName(iFile.getName(), key);
			try {
				iFile.setPersistentProperty(qname, map.get(key));
			} catch (CoreException e) {
				RoutinesDevProjPlugin.TRACE.trace(e.getMessage());
			}
		}
	}

	/**
	 * Reads one file property. Model files answer from the model through getValueFromModel. For
	 * text files, the validated-line key is decoded from its chunked properties and every other
	 * key is read as a persistent property. When that gives null, or the file does not exist, the
	 * workspace-root session property with the same file name and key is returned. Read failures
	 * are traced and give null.
	 */
	public static String getPersistencePropertyValue(IFile iFile, String key) {
		if (iFile == null) {
			return null;
		}

		if (iFile.getFileExtension().endsWith(DevUIConstants.ROUTINE_XMI_POSTFIX)) {
			return getValueFromModel(iFile, key);
		}

		String value = null;
		try {
			if (iFile.exists()) {
				if (DevUIConstants.ROUTINE_PROPERTY_KEY_VALID_LINE.equalsIgnoreCase(key)) {
					value = getValidateLineFromProperties(iFile);
				} else {
					value = iFile.getPersistentProperty(new QualifiedName(iFile.getName(), key));
				}
			}
			if (value == null) {
				value = (String) ResourcesPlugin.getWorkspace().getRoot().getSessionProperty(new QualifiedName(iFile.getName(), key));
			}

		} catch (CoreException e) {
			RoutinesDevProjPlugin.TRACE.trace(e.getMessage());
		}
		return value;
	}

	/**
	 * Maps a property key to the matching value of the routine in a model file. The build and
	 * debug flags come from the first extended option and are "false" when the routine has none.
	 * Keys with no match give null.
	 */
	private static String getValueFromModel(IFile iFile, String key) {
		Routine routine = RoutineModelHelper.getModel(iFile);
		if (DevUIConstants.ROUTINE_PROPERTY_KEY_NAME.equalsIgnoreCase(key)) {
			return routine.getName();
		} else if (DevUIConstants.ROUTINE_PROPERTY_KEY_ALTER_TIIME.equals(key)) {
			return routine.getLastAlteredTS();
		} else if (DevUIConstants.ROUTINE_PROPERTY_KEY_LANGUAGE.equals(key)) {
			return routine.getLanguage();
		} else {
			// find annotation start
			EAnnotation ea = routine.getEAnnotation(DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE);
			if (DevUIConstants.ROUTINE_PROPERTY_KEY_VALID_LINE.equals(key)) {
				if (ea == null)
					return null;
				return (String) ea.getDetails().get(DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE);
			} else if (DevUIConstants.ROUTINE_PROPERTY_KEY_SCHEMA.equals(key)) {
				return routine.getSchema().getName();
			} else if (DevUIConstants.ROUTINE_PROPERTY_KEY_SPECIFIC_NAME.equals(key)) {
				return routine.getSpecificName();
			} else if (DevUIConstants.ROUTINE_PROPERTY_KEY_JAVA_PKGNAME.equals(key)) {
				return ((com.ibm.db.models.db2.DB2Source) routine.getSource()).getPackageName();
			} else if (routine instanceof com.ibm.db.models.db2.DB2Routine) {
				com.ibm.db.models.db2.DB2Routine db2Routine = (com.ibm.db.models.db2.DB2Routine) routine;
				if (DevUIConstants.ROUTINE_PROPERTY_KEY_ISBUILD.equalsIgnoreCase(key)) {
					if (db2Routine.getExtendedOptions().isEmpty()) {
						return String.valueOf(false);
					}
					DB2ExtendedOptions exopt = (DB2ExtendedOptions) db2Routine.getExtendedOptions().get(0);
					return String.valueOf(exopt.isBuilt());
				} else if (DevUIConstants.ROUTINE_PROPERTY_KEY_ISFORDEBUG.equalsIgnoreCase(key)) {
					if (db2Routine.getExtendedOptions().isEmpty()) {
						return String.valueOf(false);
					}
					DB2ExtendedOptions exopt = (DB2ExtendedOptions) db2Routine.getExtendedOptions().get(0);
					return String.valueOf(exopt.isForDebug());
				}
			} else if (routine instanceof OraclePackage) {
				OraclePackage oraclePKG = (OraclePackage) routine;

				if (DevUIConstants.ROUTINE_PROPERTY_KEY_ISBUILD.equalsIgnoreCase(key)) {
					if (oraclePKG.getExtendedOptions().isEmpty()) {
						return String.valueOf(false);
					}
					OracleExtendedOption exopt = (OracleExtendedOption) oraclePKG.getExtendedOptions().get(0);
					return String.valueOf(exopt.isBuilt());
				} else if (DevUIConstants.ROUTINE_PROPERTY_KEY_ISFORDEBUG.equalsIgnoreCase(key)) {
					if (oraclePKG.getExtendedOptions().isEmpty()) {
						return String.valueOf(false);
					}
					OracleExtendedOption exopt = (OracleExtendedOption) oraclePKG.getExtendedOptions().get(0);
					return String.valueOf(exopt.isForDebug());
				}

			}

		}
		return null;
	}

	/**
	 * Model files, meaning any extension ending in xmi, answer from the model. For text files, a
	 * missing or blank language property falls back by extension: SQL for spsql and udfsql, PL/SQL
	 * for plspsql, pludfsql and pkgsql, and Java for javaspsql. Other extensions return the
	 * property as read.
	 */
	public static String getLanguage(IFile iFile) {
		String fileExtension = iFile.getFileExtension();
		if (fileExtension.endsWith("xmi")) {
			return getValueFromModel(iFile, DevUIConstants.ROUTINE_PROPERTY_KEY_LANGUAGE);
		}
		String launguage = getPersistencePropertyValue(iFile, DevUIConstants.ROUTINE_PROPERTY_KEY_LANGUAGE);
		if (launguage == null || "".equals(launguage.trim())) {
			if ("spsql".equals(fileExtension) || "udfsql".equals(fileExtension)) {
				launguage = "SQL";
			} else if ("plspsql".equals(fileExtension)
					|| "pludfsql".equals(fileExtension)
					|| "pkgsql".equals(fileExtension)) {
				launguage = "PL/SQL";
			} else if ("javaspsql".equals(fileExtension)) {
				launguage = "Java";
			}
		}
		return launguage;
	}

	/**
	 * Stores the properties from createRoutineProperties as session properties on the workspace
	 * root, qualified by fileName. A null value removes that key, since setSessionProperty treats
	 * null as removal. Failures are traced per key.
	 */
	public static void setProp2Session(String fileName, Routine routine) {
		Map<String, String> map = createRoutineProperties(routine);
		for (Iterator<String> it = map.keySet().iterator(); it.hasNext();) {
			String propKey = (String) it.next();
			QualifiedName qname = new QualifiedName(fileName, propKey);
			try {
				ResourcesPlugin.getWorkspace().getRoot().setSessionProperty(qname, map.get(propKey));
			} catch (CoreException e) {
				RoutinesDevProjPlugin.TRACE.trace(e.getMessage());
			}
		}
	}

	/**
	 * Removes every session property on the workspace root whose qualifier equals the given file
	 * name, ignoring case.
	 */
	public static void clearSessionProp(String filenName) {
		try {
			Map<QualifiedName, Object> map = ResourcesPlugin.getWorkspace().getRoot().getSessionProperties();
			Iterator<QualifiedName> it = map.keySet().iterator();
			if (it == null)
				return;
			while (it.hasNext()) {
				QualifiedName qname = it.next();
				if (qname != null) {
					if (qname.getQualifier().equalsIgnoreCase(filenName)) {
						ResourcesPlugin.getWorkspace().getRoot().setSessionProperty(qname, null);
					}
				}
			}
		} catch (CoreException e) {
			RoutinesDevProjPlugin.TRACE.trace(e.getMessage());
		}

	}

	/**
	 * Moves the session properties held for this file's name, compared ignoring case, onto the
	 * file as persistent properties, each value stored as its String.valueOf text. Every matching
	 * session entry is removed, and one with a null value is removed without being copied. A
	 * CoreException ends the loop and is traced.
	 */
	public static void session2Persistence(IFile ifile) {
		String filenName = ifile.getName();
		try {
			Map<QualifiedName, Object> map = ResourcesPlugin.getWorkspace().getRoot().getSessionProperties();
			Iterator<QualifiedName> it = map.keySet().iterator();
			if (it == null)
				return;
			while (it.hasNext()) {
				QualifiedName qname = it.next();
				if (qname != null) {
					if (qname.getQualifier().equalsIgnoreCase(filenName)) {
						if (map.get(qname) != null)
							ifile.setPersistentProperty(qname, String.valueOf(map.get(qname)));
						ResourcesPlugin.getWorkspace().getRoot().setSessionProperty(qname, null);
					}
				}
			}
		} catch (CoreException e) {
			RoutinesDevProjPlugin.TRACE.trace(e.getMessage());
		}

	}

	/**
	 * Collects the routine's properties as strings for session storage. Every routine gets its
	 * external name, language, name and specific name, plus its schema when it has one and its
	 * alter time when that is not blank. An OraclePackage adds its flags and child specific names
	 * and returns there. A DB2Routine adds build, debug, fenced and implicit-schema values,
	 * procedure or function details, and ZSeriesRoutineExtOptions values when its first option is
	 * of that type. Values may be null. Both kinds need at least one extended option.
	 */
	public static Map<String, String> createRoutineProperties(Routine routine) {
		Map<String, String> props = new HashMap<String, String>();
		props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_EXTERNAL_NAME, ((Routine) routine).getExternalName());
		props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_LANGUAGE, ((Routine) routine).getLanguage());
		props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_NAME, ((Routine) routine).getName());
		if (routine.getLastAlteredTS() != null && !routine.getLastAlteredTS().trim().isEmpty()) {
			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ALTER_TIIME, routine.getLastAlteredTS());
		}
			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_SPECIFIC_NAME, routine.getSpecificName());
		if (routine.getSchema() != null) {

			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_SCHEMA, routine.getSchema().getName());
		}
		if (routine instanceof OraclePackage) {
			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_IMPLICIT_SCHEMA, String.valueOf(((OraclePackage) routine).isImplicitSchema()));
			OracleExtendedOption extOpt = (OracleExtendedOption) ((OraclePackage) routine).getExtendedOptions().get(0);
			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ISBUILD, String.valueOf(extOpt.isBuilt()));
			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ISFORDEBUG, String.valueOf(extOpt.isForDebug()));
			EList list = ((OraclePackage) routine).getPackageElements();
			// Child routines are numbered from 0 in list order, skipping elements that are not
			// routines, and the count goes under the bare key. With three elements of which two
			// are routines, the keys end in _0 and _1 and the count is "2".
			int i = 0;
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				Object object = iterator.next();
				if (object instanceof Routine) {
					Routine child = (Routine) object;

					props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_CHILDREN_SPECIFICS + "_" + i, child.getSpecificName());
					i++;
				}
			}
			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_CHILDREN_SPECIFICS, String.valueOf(i));

			return props;
		}
		if (routine instanceof com.ibm.db.models.db2.DB2Routine) {

			DB2ExtendedOptions extOpt = (DB2ExtendedOptions) ((DB2Routine) routine).getExtendedOptions().get(0);
			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ISBUILD, String.valueOf(extOpt.isBuilt()));
			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ISFORDEBUG, String.valueOf(extOpt.isForDebug()));
			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_FENCED, ((DB2Routine) routine).getFenced());
			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_IMPLICIT_SCHEMA, String.valueOf(((DB2Routine) routine).isImplicitSchema()));
			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_FENCED, ((DB2Routine) routine).getFenced());
			if (routine instanceof com.ibm.db.models.db2.DB2Procedure) {
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_VERSION, ((com.ibm.db.models.db2.DB2Procedure) routine).getVersion());
				// For a DB2Procedure the language must not be null, since equalsIgnoreCase is
				// called on it.
				if(((Routine) routine).getLanguage().equalsIgnoreCase("java"))
				{
					props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_JAVAFILENAME, ((com.ibm.db.models.db2.DB2Source) routine.getSource()).getFileName());
					// The jar name is stored only when a jar is assigned.
					if (((com.ibm.db.models.db2.DB2Procedure) routine).getJavaOptions().getJar() != null) {
						props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_JAVA_JARNAME, ((com.ibm.db.models.db2.DB2Procedure) routine).getJavaOptions().getJar().getName());
					}
					props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_JAVA_PKGNAME, ((com.ibm.db.models.db2.DB2Source) routine.getSource()).getPackageName());
					props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ISSQLJ, String.valueOf(((com.ibm.db.models.db2.DB2Procedure) routine).getJavaOptions().isSqlj()));
					props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_SQLJ_ROOTPACKAGE, ((com.ibm.db.models.db2.DB2Source) routine.getSource()).getDb2PackageName());
					props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_MAXRESULTSETS, String.valueOf(((com.ibm.db.models.db2.DB2Procedure) routine).getMaxResultSets()));
					if(((com.ibm.db.models.db2.DB2Procedure) routine).getJavaOptions() != null 
							&&((com.ibm.db.models.db2.DB2Procedure) routine).getJavaOptions().getJar() != null)
					{
						props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_JAR_PATH,String.valueOf(((com.ibm.db.models.db2.DB2Procedure) routine).getJavaOptions().getJar().getPath()));
					}
				}
			}
			if (routine instanceof com.ibm.db.models.db2.DB2UserDefinedFunction) {
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_FUNCTIONTYPE, ((com.ibm.db.models.db2.DB2UserDefinedFunction) routine).getFunctionType());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_VERSION, ((com.ibm.db.models.db2.DB2UserDefinedFunction) routine).getVersion());

			}			
			
			
			//MVS prop
			if(((DB2Routine) routine).getExtendedOptions().size() > 0
					&& ((DB2Routine) routine).getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions)
			{
				ZSeriesRoutineExtOptions extOpts = 	(ZSeriesRoutineExtOptions) ((DB2Routine) routine).getExtendedOptions().get(0);
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_BUILD_NAME, extOpts.getBuildName());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_BUILD_SCHEMA, extOpts.getBuildSchema());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_PRECOMPILEOPTS, extOpts.getPreCompileOpts());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_COMPILEOPTS, extOpts.getCompileOpts());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_PRELINKOPTS, extOpts.getPrelinkOpts());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_LINKOPTS, extOpt.getLinkOpts());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_BINDOPTS, extOpts.getBindOpts());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_COLID, extOpts.getColid());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_RUNTIMEOPTS, extOpts.getRunTimeOpts());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_WLM, extOpts.getWlm());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_BUILDOWNER, extOpts.getBuildOwner());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_PKGOWNER, extOpts.getPackageOwner());
			}
		}
		return props;
	}
	
	/**
	 * Works like createRoutineProperties, but for a routine freshly parsed from text. It adds no
	 * build, debug or alter-time values, and the specific name only when it is not blank. No
	 * extended option is required, since the ZSeries check tests the list's size first. The
	 * ZSeries part leaves out the prelink and link options.
	 */
	public static Map<String, String> createParserRoutineProperties(Routine routine) {
		Map<String, String> props = new HashMap<String, String>();
		props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_EXTERNAL_NAME, ((Routine) routine).getExternalName());
		props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_LANGUAGE, ((Routine) routine).getLanguage());
		props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_NAME, ((Routine) routine).getName());
		if (routine.getSpecificName() != null && !routine.getSpecificName().trim().isEmpty()) {
			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_SPECIFIC_NAME, routine.getSpecificName());
		}
		
		if (routine.getSchema() != null) {

			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_SCHEMA, routine.getSchema().getName());
		}
		if (routine instanceof OraclePackage) {
			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_IMPLICIT_SCHEMA, String.valueOf(((OraclePackage) routine).isImplicitSchema()));

			EList list = ((OraclePackage) routine).getPackageElements();
			int i = 0;
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				Object object = iterator.next();
				if (object instanceof Routine) {
					Routine child = (Routine) object;

					props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_CHILDREN_SPECIFICS + "_" + i, child.getSpecificName());
					i++;
				}
			}
			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_CHILDREN_SPECIFICS, String.valueOf(i));

			return props;
		}
		if (routine instanceof com.ibm.db.models.db2.DB2Routine) {

			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_FENCED, ((DB2Routine) routine).getFenced());
			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_IMPLICIT_SCHEMA, String.valueOf(((DB2Routine) routine).isImplicitSchema()));
			props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_FENCED, ((DB2Routine) routine).getFenced());
			if (routine instanceof com.ibm.db.models.db2.DB2Procedure) {
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_VERSION, ((com.ibm.db.models.db2.DB2Procedure) routine).getVersion());
				if(((Routine) routine).getLanguage().equalsIgnoreCase("java"))
				{
					props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_JAVAFILENAME, ((com.ibm.db.models.db2.DB2Source) routine.getSource()).getFileName());
					props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_JAVA_JARNAME, ((com.ibm.db.models.db2.DB2Procedure) routine).getJavaOptions().getJar().getName());
					props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_JAVA_PKGNAME, ((com.ibm.db.models.db2.DB2Source) routine.getSource()).getPackageName());
					props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_ISSQLJ, String.valueOf(((com.ibm.db.models.db2.DB2Procedure) routine).getJavaOptions().isSqlj()));
					props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_SQLJ_ROOTPACKAGE, ((com.ibm.db.models.db2.DB2Source) routine.getSource()).getDb2PackageName());
					props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_MAXRESULTSETS, String.valueOf(((com.ibm.db.models.db2.DB2Procedure) routine).getMaxResultSets()));
					if(((com.ibm.db.models.db2.DB2Procedure) routine).getJavaOptions() != null 
							&&((com.ibm.db.models.db2.DB2Procedure) routine).getJavaOptions().getJar() != null)
					{
						props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_JAR_PATH,String.valueOf(((com.ibm.db.models.db2.DB2Procedure) routine).getJavaOptions().getJar().getPath()));
					}
				}
			}
			if (routine instanceof com.ibm.db.models.db2.DB2UserDefinedFunction) {
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_FUNCTIONTYPE, ((com.ibm.db.models.db2.DB2UserDefinedFunction) routine).getFunctionType());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_VERSION, ((com.ibm.db.models.db2.DB2UserDefinedFunction) routine).getVersion());

			}
			
			if(((DB2Routine) routine).getExtendedOptions().size() > 0
					&& ((DB2Routine) routine).getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions)
			{
				ZSeriesRoutineExtOptions extOpts = 	(ZSeriesRoutineExtOptions) ((DB2Routine) routine).getExtendedOptions().get(0);
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_BUILD_NAME, extOpts.getBuildName());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_BUILD_SCHEMA, extOpts.getBuildSchema());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_PRECOMPILEOPTS, extOpts.getPreCompileOpts());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_COMPILEOPTS, extOpts.getCompileOpts());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_COLID, extOpts.getColid());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_RUNTIMEOPTS, extOpts.getRunTimeOpts());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_WLM, extOpts.getWlm());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_BUILDOWNER, extOpts.getBuildOwner());
				props.put(DevUIConstants.ROUTINE_PROPERTY_KEY_PKGOWNER, extOpts.getPackageOwner());
			}
		}
		return props;
	}	
	
	/*
	 * return true when is sqlj, false if not .
	 */
	public static boolean isSQLJ(IFile file) {
		// Relies on getJavaFileName, so a text file with no source found under RoutineJavaSource
		// gives false.
		String javaFile = getJavaFileName(file);
		if (javaFile != null && javaFile.endsWith("sqlj"))
			return true;
		return false;
	}
	
	
	/**
	 * Copy the values associated with the Source coming from a foreign Routine instance to
	 *  the local Source instance in the local Routine instance.  
	 * @param src
	 * @param dest
	 */
	protected static void copyRoutineSourceAndParameters(Routine src, Routine dest) {
		
		// keep the file name of the current source
		String db2Sourcefn = null;
		
		// The destination's file name is read before setSource replaces the Source and is written
		// onto the copy afterwards. The copy thus keeps the name the model had rather than the
		// parsed one.
		if (dest.getSource() instanceof com.ibm.db.models.db2.DB2Source) {
			com.ibm.db.models.db2.DB2Source db2Source = (com.ibm.db.models.db2.DB2Source) dest.getSource();
			if (db2Source != null && db2Source.getFileName() != null) {
				db2Sourcefn = db2Source.getFileName();
			}
		}		

		// EcoreUtil.copy makes a deep copy of the Source and the objects it contains, so the
		// destination does not share them with the parsed routine.
		Source newSrc = (Source) EcoreUtil.copy(src.getSource());
		
		// NOW we can replace the old source
		dest.setSource(newSrc);		

		if (db2Sourcefn != null && newSrc instanceof com.ibm.db.models.db2.DB2Source) {
			((com.ibm.db.models.db2.DB2Source) newSrc).setFileName(db2Sourcefn);
		}

		// Parameters are replaced, not merged: the old ones are cleared and each source parameter
		// is copied in order.
		dest.getParameters().clear();
		
		for (Iterator<Parameter> iter = src.getParameters().iterator(); iter.hasNext();) {
				
			Parameter currentParm = iter.next();
			
			Parameter newParm = (Parameter) EcoreUtil.copy((Parameter) currentParm);

			// getCopy returns null for a missing type and for user-defined types other than
			// distinct and structured ones. Such a parameter instead refers to the same type
			// object as the source parameter, with no copy made.
			DataType copiedDT = getCopy(currentParm.getDataType());
			
			if (copiedDT != null) {
				newParm.setDataType(copiedDT);
				dest.getParameters().add(newParm);
			} else {
				UserDefinedType udt = RoutinePersistenceHelper.getCopy((UserDefinedType)currentParm.getReferencedType());
				newParm.setReferencedType(udt);
				
				dest.getParameters().add(newParm);
			}
		}

		//copy extended options from parser model if it is parsed from a COBOL or PLI file.
		if(("COBOL".equals(src.getLanguage()) || "PLI".equals(src.getLanguage())) &&
				src instanceof com.ibm.db.models.db2.DB2Routine) {
			// The source's first extended option is copied and becomes the destination's only one;
			// the destination's earlier options are dropped.
			EList opts = ((com.ibm.db.models.db2.DB2Routine)src).getExtendedOptions();
			if(opts!=null && opts.size()>0 &&
					((com.ibm.db.models.db2.DB2Routine)dest).getExtendedOptions()!=null) {
				DB2ExtendedOptions opt = (DB2ExtendedOptions) opts.get(0);
				DB2ExtendedOptions targetOpt = null;
				targetOpt = (DB2ExtendedOptions) EcoreUtil.copy(opt);
				((com.ibm.db.models.db2.DB2Routine)dest).getExtendedOptions().clear();
				((com.ibm.db.models.db2.DB2Routine)dest).getExtendedOptions().add(targetOpt);
			}
		}
	}
	
	
	/**
	 * Finds the DB2 version for the file. An open project uses its VERSIONSTRING property when
	 * that contains "||", and otherwise the version of its connection profile. Without an open
	 * project, the profile named in the file's CONNECTIONINFONAME property is used, or the default
	 * version when there is none.
	 */
	public static DB2Version getDB2Version(IFile iFile) {
		DB2Version db2Version = null;
		IProject project = ProjectHelper.getProject(iFile);
		if (project != null && project.isOpen()) {
			
			String versionString = null;
			try {
				versionString = project.getPersistentProperty(
						new QualifiedName(project.getName(),"VERSIONSTRING"));
				
				if (versionString != null) {
					if (! versionString.contains("||")) {
						versionString = null;
					}
				}
			} catch (CoreException e) {
				e.printStackTrace();
			}
			if (versionString == null || versionString.trim().isEmpty())
				db2Version = DB2Version.getSharedInstance(ProjectHelper.getConnectionProfile(project));
			else {
				// The property holds four parts, product||version||release||mod, so "P||11||5||0"
				// gives product P with 11, 5 and 0. Fewer than four parts or a non-numeric number
				// throws an exception that is not caught here.
				String[] versions = versionString.split("\\|\\|");
				db2Version = DB2Version.getSharedInstance(versions[0], Integer.valueOf(versions[1]), 
						Integer.valueOf(versions[2]), Integer.valueOf(versions[3]));
			}
			
		} else {
			
			String profileName = getPersistencePropertyValue(iFile, DevUIConstants.CONNECTIONINFONAME);
			if (profileName != null) {
				IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(profileName);
				db2Version = DB2Version.getSharedInstance(profile);
			} else {
				db2Version = DB2Version.getDefault();				
			}
		}
		
		return db2Version;
	}
	
	/**
	 * Given a UserDefinedType instance from a foreign model return the
	 *  instance to reference in the local model; the type itself is returned.
	 * @param srcType
	 * @return the given UserDefinedType, or null if none
	 */
	
	private static UserDefinedType getCopy(UserDefinedType srcType) {
		return srcType;		
	}
	
	/**
	 * Given a DataType instance from a foreign model return a
	 *  corresponding instance in the local model.
	 *  
	 * If not possible return null.
	 * @param srcDataType
	 * @return corresponding instance of type DataType 
	 */
	public static DataType getCopy(DataType srcDataType) {
		// Predefined and distinct types are deep-copied, and their character sets, schema and
		// predefined representation are copied too. Structured types are copied together with
		// their attributes and methods. Any other type, and null, give null.
		DataType newDT = null;
		
		if (srcDataType != null) {
			if (srcDataType instanceof PredefinedDataType) {
				newDT = (PredefinedDataType) EcoreUtil.copy((PredefinedDataType) srcDataType);
				if (srcDataType instanceof CharacterStringDataType) {
					newDT = copyCharacterSet((CharacterStringDataType) srcDataType, (CharacterStringDataType)newDT);
				}
			} else if (srcDataType instanceof DistinctUserDefinedType) {
				DistinctUserDefinedType newdt = (DistinctUserDefinedType) EcoreUtil
						.copy((DistinctUserDefinedType) srcDataType);
				// The schema is copied as well, so the new distinct type does not point at the
				// foreign model's schema object.
				if (((DistinctUserDefinedType) srcDataType).getSchema() != null) {
					newdt.setSchema((Schema) EcoreUtil.copy(((DistinctUserDefinedType) srcDataType).getSchema()));
				}
				PredefinedDataType pdt = ((DistinctUserDefinedType) srcDataType).getPredefinedRepresentation();
				if (pdt != null ) {
					PredefinedDataType pdt1 = (PredefinedDataType) EcoreUtil.copy(pdt);
					if (pdt instanceof CharacterStringDataType) {
						pdt1 = (PredefinedDataType) copyCharacterSet((CharacterStringDataType) pdt, (CharacterStringDataType)pdt1);
					}
					newdt.setPredefinedRepresentation(pdt1);
				}
				newDT = newdt;
			}

			else if (srcDataType instanceof StructuredUserDefinedType) {
				// On the first call the map is only created. On later calls, a structured type
				// already in it is returned itself instead of a copy. The map is static and
				// weak-keyed, so entries last across calls for as long as the source type stays
				// reachable elsewhere.
				if (structuredTypeCopies__ == null) {
					structuredTypeCopies__ = new WeakHashMap<DataType, DataType>();
				} else {
					// if the source type has already been copied, ignore the structured
					//   type to avoid recursive loop.
					if (structuredTypeCopies__.containsKey(srcDataType)) {
						return srcDataType;
					}
				}
				StructuredUserDefinedType oldST = (StructuredUserDefinedType) srcDataType;
				StructuredUserDefinedType newST = (StructuredUserDefinedType) EcoreUtil.copy(oldST);
				newDT = newST;
				structuredTypeCopies__.put(srcDataType, newST);
				for (Iterator<AttributeDefinition> iter = oldST.getAttributes().iterator(); iter.hasNext();) {
					AttributeDefinition ad = (AttributeDefinition) EcoreUtil.copy((AttributeDefinition) iter.next());
					newST.getAttributes().add(ad);
				}
				for (Iterator<Method> iter = oldST.getMethods().iterator(); iter.hasNext();) {
					Method meth = (Method) EcoreUtil.copy((Method) iter.next());
					newST.getMethods().add(meth);
				}
			}
		}
		return newDT;
	}
	
	/**
	 * Copies the character set of a CharacterStringDataType onto its new copy.
	 */
	protected static CharacterStringDataType copyCharacterSet(CharacterStringDataType srcDataType, CharacterStringDataType newType) {
		// Given the parameter type, this test holds for any non-null srcDataType; a null one skips
		// the copy. A missing character set leaves newType unchanged.
		if (srcDataType instanceof CharacterStringDataType) {
			CharacterSet cs = srcDataType.getCharacterSet();
			 if (cs != null) {
				 CharacterSet csCopy = (CharacterSet) EcoreUtil.copy(cs);
				 newType.setCharacterSet(csCopy);
			 }
		}
		return newType;
	}	
	
	/**
	 * A map used to keep track of cyclic data type dependencies while
	 *  using the EcoreUtil.copy() capability to create new instances
	 *  from foreign model objects. 
	 */
	protected static WeakHashMap<DataType, DataType> structuredTypeCopies__ = null;
	
	/**
	 * Works like getJavaFileName, but the result is always absolute. Model files join the
	 * workspace location, the project name and the DB2Source file name. Text files give the found
	 * file's location. Returns null when no file is given or no source is found.
	 */
	public static String getJavaAbsoluteFileName(IFile iFile) {
		if (iFile == null) {
			return null;
		}
		String workspacePath = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString() + File.separator
				+ iFile.getProject().getName();
		if (iFile.getFileExtension().endsWith(DevUIConstants.ROUTINE_XMI_POSTFIX)) {
			DB2Routine routine = RoutinePersistence.loadDB2Routine(iFile);
			DB2Source source = (DB2Source) routine.getSource();
			return workspacePath + File.separator + source.getFileName();
		} else {
			String fileName = iFile.getName();
			fileName = fileName.substring(0, iFile.getName().length() - iFile.getFileExtension().length() - 1);
			IProject prj = ProjectHelper.getProject(iFile);
			IFolder folder = prj.getFolder("RoutineJavaSource").getFolder(fileName);
			IFile classFile = getJavaClassFile(folder);
			if (classFile != null) {
				String javaSourceFileName = classFile.getLocation().toOSString();				
				return javaSourceFileName;
			}
		}

		return null;

	}

	
	/**
	 * Carries the build state and the validated-line annotation from an earlier routine to its
	 * replacement. The new routine counts as built when the old one was built or built for debug,
	 * so old built=false, forDebug=true gives new built=true, forDebug=true. Both routines must be
	 * of the same kind with at least one extended option. The annotation is added only when the
	 * old lines are not blank.
	 */
	public static void copyValidateLine(Routine originalRoutine, Routine newRoutine) {

		if (originalRoutine instanceof DB2Routine) {
			DB2ExtendedOptions newExtOpt = (DB2ExtendedOptions) ((DB2Routine) newRoutine).getExtendedOptions().get(0);
			DB2ExtendedOptions originalExtOpt = (DB2ExtendedOptions) ((DB2Routine) originalRoutine).getExtendedOptions().get(0);
			newExtOpt.setBuilt(originalExtOpt.isBuilt() || originalExtOpt.isForDebug());
			newExtOpt.setForDebug(originalExtOpt.isForDebug());
		} else if (originalRoutine instanceof OraclePackage) {
			OracleExtendedOption newExtOpt = (OracleExtendedOption) ((OraclePackage) newRoutine).getExtendedOptions().get(0);
			OracleExtendedOption originalExtOpt = (OracleExtendedOption) ((OraclePackage) originalRoutine).getExtendedOptions().get(0);
			newExtOpt.setBuilt(originalExtOpt.isBuilt() || originalExtOpt.isForDebug());
			newExtOpt.setForDebug(originalExtOpt.isForDebug());
		}
		EAnnotation origianlAnnotaion = originalRoutine.getEAnnotation(DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE);
		String validLines = null;
		if (origianlAnnotaion != null)
			validLines = originalRoutine.getEAnnotationDetail(origianlAnnotaion, DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE);
		if (validLines != null && !validLines.trim().isEmpty()) {
			EAnnotation annotation = newRoutine.addEAnnotation(DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE);
			newRoutine.addEAnnotationDetail(annotation, DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE, validLines);
		}
		
	}

	/**
	 * Returns the validated lines as comma-separated numbers. Model files hold them in an
	 * annotation. Text files hold them as chunks written by saveValidateLines, which are decoded
	 * here. A missing counter property gives null.
	 */
	public static String getValidateLineFromProperties(IFile ifile) {
		if (ifile.getFileExtension().endsWith(DevUIConstants.ROUTINE_XMI_POSTFIX)) {
			Routine routine = RoutineModelHelper.getModel(ifile);
			EAnnotation ea = routine.getEAnnotation(DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE);
			if (ea == null)
				return null;
			return (String) ea.getDetails().get(DevUIConstants.ROUTINE_ANNOTATION_VALIDLINE);
		} else {
			String counterStr = getPersistencePropertyValue(ifile, DevUIConstants.ROUTINE_PROPERTY_KEY_VALID_LINE_COUNTER);
			int vCounter = 0;
			StringBuilder sb = new StringBuilder();
			if (counterStr == null)
				return null;
			vCounter = Integer.parseInt(counterStr);
			// The rows allocated here are replaced by the bytes of each stored chunk inside the
			// loop.
			byte[][] b = new byte[vCounter][MAXSIZE];
			int lastValue = -1, newValue = 0, marker = 0, bValue = 0;
			// -1 bytes advance the 128 block, -2 ends the data
			for (int i = 0; i < vCounter; i++) {
				// ISO-8859-1 turns each char back into the byte saveValidateLines wrote, so -1 and
				// -2 come back as the same signed values.
				b[i] = getPersistencePropertyValue(ifile, DevUIConstants.ROUTINE_PROPERTY_KEY_VALIDATE_LINES + i).getBytes(Charset.forName("ISO-8859-1"));
				for (int j = 0; j < b[i].length; j++) {
					bValue = Byte.valueOf(b[i][j]);
					if (bValue == -2)
						break;
					else if (bValue == -1) {
						marker++;
					} else {
						// A value is its byte plus 128 for every -1 seen so far. For the chunk
						// 5,-1,2,-1,44,-2: 5 gives 5; then marker is 1 and 2 gives 130; then
						// marker is 2 and 44 gives 300; then -2 stops, giving "5,130,300,". A
						// value below the previous one is moved up one more block.
						newValue = bValue + marker * 128;
						if (newValue < lastValue) {
							marker += 1;
							newValue = bValue + marker * 128;
						}
						lastValue = newValue;
						sb.append(newValue);
						sb.append(",");
					}
				}
			}
			return sb.toString();
		}

	}

	/**
	 * Packs comma-separated line numbers into string properties. Each number becomes its remainder
	 * by 128, preceded by one -1 byte for each 128 block passed since the previous number, and -2
	 * ends the data. Null or blank input stores nothing. The bytes are split into chunks of
	 * MAXSIZE stored under numbered keys, with the chunk count under the counter key.
	 */
	public static void saveValidateLines(IFile ifile, String lines) {
		if (lines == null || lines.trim().isEmpty() ) return;

		// each line number is stored as value % 128, with -1 bytes for every 128 block passed and -2 at the end
		StringTokenizer st = new StringTokenizer(lines, ",");
		List<Byte> list = new ArrayList<Byte>();
		int tempValue = 0, counter = 0, lastCounter = 0;
		while (st.hasMoreElements()) {
			tempValue = Integer.parseInt((String) st.nextElement());
			counter = tempValue / 128;
			// For "5,130,300" the list becomes 5; then -1 and 2, since 130 is block 1 with
			// remainder 2; then -1 and 44, since 300 is block 2 with remainder 44; then -2.
			if (counter != lastCounter) {
				for (; counter != lastCounter; lastCounter++) {
					list.add(((byte) -1));
				}
			}
			list.add(Byte.parseByte(String.valueOf(tempValue%128)));
			lastCounter = counter;
		}
		list.add((byte) -2);
		Map<String, String> map = new HashMap<String, String>();
		// Allows one chunk more than the number of full chunks, so 6 bytes give 6 / 2048 + 1 = 1
		// chunk. Bytes after -2 in its chunk stay 0 and are skipped, since the reader leaves a
		// chunk at -2.
		int vCounter = list.size() / MAXSIZE + 1;
		byte[][] b = new byte[vCounter][MAXSIZE];
		
		int i = 0, j = 0;
		for (Byte bValue : list) {

			b[i][j] = bValue;
			j++;
			// A full chunk moves the write position to the start of the next row.
			if (j == MAXSIZE) {
				j = 0;
				i++;
			}
		}
		for (int k = 0; k < vCounter; k++) {
			// The bytes become a String through ISO-8859-1, which maps each byte to one char. The
			// reader's getBytes() uses the same charset, so it gives the same bytes back.
			map.put(DevUIConstants.ROUTINE_PROPERTY_KEY_VALIDATE_LINES + k, new String(b[k], Charset.forName("ISO-8859-1")));
		}
		map.put(DevUIConstants.ROUTINE_PROPERTY_KEY_VALID_LINE_COUNTER, String.valueOf(vCounter));
		// The properties are written only if the file exists, since setPersistenceProperties does
		// nothing otherwise.
		RoutinePersistenceHelper.setPersistenceProperties(ifile, map);

	}
	
	/**
	 * Reports whether the routine has a parameter of a user-defined type, scanning the parameters
	 * in order. It stops with false at the first parameter without a data type, so later
	 * parameters are not looked at.
	 */
	protected static boolean checkHasUDT(Routine routine) {
		if (routine.getParameters() == null) {
			return false;
		}
		
		for (Iterator iter = routine.getParameters().iterator(); iter.hasNext();) {
			Parameter p = (Parameter) iter.next();
			DataType dt = p.getDataType();
			if (dt == null) {
				return false;
			}
			if (dt instanceof UserDefinedType) {
				return true;
			}
		}
		return false;
	}
	
}
