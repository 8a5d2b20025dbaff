package com.ibm.datatools.db2.routines.export.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.osgi.framework.Bundle;

import com.ibm.datatools.common.util.DB2Version;

/**
 * What the export of routines needs to write its Ant deploy script folder: the files and folders it
 * makes (recorded so that they can be zipped and removed), the full paths of the plug-ins whose jars
 * the script runs with, the host and port of the connection URL, the kind of routine.
 */
public class ExportUtility {

	private ExportUtility() {
	}

	/**
	 * The file or folder a plug-in is installed as, or null when the plug-in is not installed.
	 */
	public static String getBundleFullPath(String bundleId) {
		Bundle bundle = Platform.isRunning() ? Platform.getBundle(bundleId) : null;
		if (bundle == null) {
			return null;
		}
		try {
			File file = FileLocator.getBundleFile(bundle);
			return file == null ? null : file.getAbsolutePath();
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * The folder of a plug-in with a separator at the end (where its own files, such as ant.bat, are).
	 */
	public static String getPathName(String bundleId) {
		String path = getBundleFullPath(bundleId);
		return path == null ? "" : path + File.separator; //$NON-NLS-1$
	}

	/**
	 * The folder of the first fragment of the bundle (its native libraries), with a separator at the end.
	 */
	public static String getFragmentLocation(Bundle host) {
		Bundle[] fragments = Platform.isRunning() ? Platform.getFragments(host) : null;
		if (fragments == null || fragments.length == 0) {
			return ""; //$NON-NLS-1$
		}
		String path = getBundleFullPath(fragments[0].getSymbolicName());
		return path == null ? "" : path + File.separator; //$NON-NLS-1$
	}

	/** The plug-in holding the database definition of a database type such as DB2 UDB_V9.1. */
	public static String getDatabaseDefFullPath(String databaseType) {
		return getBundleFullPath("org.eclipse.datatools.enablement.ibm.db2"); //$NON-NLS-1$
	}

	/** The plug-in of a database definition row (its plug-in ID first). */
	public static String getDatabaseDefBundlePath(String[] dbDef) {
		return dbDef == null || dbDef.length == 0 ? null : getBundleFullPath(dbDef[0]);
	}

	public static String getAntJarFullPath() {
		return getBundleFullPath("org.apache.ant"); //$NON-NLS-1$
	}

	public static String getAntLauncherJarFullPath() {
		return getBundleFullPath("org.apache.ant"); //$NON-NLS-1$
	}

	public static String getAntTaskJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.db2.routines.deploy.java"); //$NON-NLS-1$
	}

	public static String getAntTaskNL1JarFullPath() {
		return getBundleFullPath("com.ibm.datatools.db2.routines.deploy.nl1"); //$NON-NLS-1$
	}

	public static String getCommonJarFullPath() {
		return getBundleFullPath("org.eclipse.emf.common"); //$NON-NLS-1$
	}

	public static String getConnectivityJarFullPath() {
		return getBundleFullPath("org.eclipse.datatools.connectivity"); //$NON-NLS-1$
	}

	public static String getCoreJobsJarFullPath() {
		return getBundleFullPath("org.eclipse.core.jobs"); //$NON-NLS-1$
	}

	public static String getDBServicesISeriesJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.routines.dbservices.iseries"); //$NON-NLS-1$
	}

	public static String getDBServicesISeriesJavaJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.routines.dbservices.iseries.java"); //$NON-NLS-1$
	}

	public static String getDBServicesISeriesV5R4JarFullPath() {
		return getBundleFullPath("com.ibm.datatools.routines.dbservices.iseries.v5r4"); //$NON-NLS-1$
	}

	public static String getDBServicesJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.routines.dbservices"); //$NON-NLS-1$
	}

	public static String getDBServicesJavaJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.routines.dbservices.java"); //$NON-NLS-1$
	}

	public static String getDBServicesLUWJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.routines.dbservices.luw"); //$NON-NLS-1$
	}

	public static String getDBServicesLUWJavaJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.routines.dbservices.luw.java"); //$NON-NLS-1$
	}

	public static String getDBServicesNL1JarFullPath() {
		return getBundleFullPath("com.ibm.datatools.routines.dbservices.nl1"); //$NON-NLS-1$
	}

	public static String getDBServicesZSeriesJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.routines.dbservices.zseries"); //$NON-NLS-1$
	}

	public static String getDBServicesZSeriesJavaJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.routines.dbservices.zseries.java"); //$NON-NLS-1$
	}

	public static String getDBServicesZSeriesV9JarFullPath() {
		return getBundleFullPath("com.ibm.datatools.routines.dbservices.zseries.v9"); //$NON-NLS-1$
	}

	public static String getDatabeanJarFullPath() {
		return getBundleFullPath("com.ibm.db.beans"); //$NON-NLS-1$
	}

	public static String getDatatoolsCloudscapeFullPath() {
		return getBundleFullPath("com.ibm.datatools.db2.cloudscape"); //$NON-NLS-1$
	}

	public static String getDatatoolsCommonJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.common"); //$NON-NLS-1$
	}

	public static String getDatatoolsCommonUIJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.common.ui"); //$NON-NLS-1$
	}

	public static String getDatatoolsCoreJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.core"); //$NON-NLS-1$
	}

	public static String getDatatoolsDB2FullPath() {
		return getBundleFullPath("com.ibm.datatools.db2"); //$NON-NLS-1$
	}

	public static String getDatatoolsDerbyFullPath() {
		return getBundleFullPath("org.apache.derby"); //$NON-NLS-1$
	}

	public static String getDatatoolsISeriesFullPath() {
		return getBundleFullPath("com.ibm.datatools.db2.iseries"); //$NON-NLS-1$
	}

	public static String getDatatoolsIcuFullPath() {
		return getBundleFullPath("com.ibm.icu"); //$NON-NLS-1$
	}

	public static String getDatatoolsLUWFullPath() {
		return getBundleFullPath("com.ibm.datatools.db2.luw"); //$NON-NLS-1$
	}

	public static String getDatatoolsZSeriesFullPath() {
		return getBundleFullPath("com.ibm.datatools.db2.zseries"); //$NON-NLS-1$
	}

	public static String getDeployJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.db2.routines.deploy"); //$NON-NLS-1$
	}

	public static String getEclipseTextJarFullPath() {
		return getBundleFullPath("org.eclipse.text"); //$NON-NLS-1$
	}

	public static String getEcoreJarFullPath() {
		return getBundleFullPath("org.eclipse.emf.ecore"); //$NON-NLS-1$
	}

	public static String getEcoreXmiJarFullPath() {
		return getBundleFullPath("org.eclipse.emf.ecore.xmi"); //$NON-NLS-1$
	}

	public static String getEquinoxCommonJarFullPath() {
		return getBundleFullPath("org.eclipse.equinox.common"); //$NON-NLS-1$
	}

	public static String getEquinoxRegistryJarFullPath() {
		return getBundleFullPath("org.eclipse.equinox.registry"); //$NON-NLS-1$
	}

	public static String getExternalServicesJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.externalservices"); //$NON-NLS-1$
	}

	public static String getJFaceJarFullPath() {
		return getBundleFullPath("org.eclipse.jface"); //$NON-NLS-1$
	}

	public static String getJFaceTextJarFullPath() {
		return getBundleFullPath("org.eclipse.jface.text"); //$NON-NLS-1$
	}

	public static String getJdtCoreFullPath() {
		return getBundleFullPath("org.eclipse.jdt.core"); //$NON-NLS-1$
	}

	public static String getJdtUICoreFullPath() {
		return getBundleFullPath("org.eclipse.jdt.ui"); //$NON-NLS-1$
	}

	public static String getLPG2JarFullPath() {
		return getBundleFullPath("com.ibm.db.parsers.lpgruntime"); //$NON-NLS-1$
	}

	public static String getLPGFullPath() {
		return getBundleFullPath("lpg.runtime"); //$NON-NLS-1$
	}

	public static String getLexerJarFullPath() {
		return getBundleFullPath("com.ibm.db.parsers.sql.db2.common.lexer"); //$NON-NLS-1$
	}

	public static String getModelsDB2JarFullPath() {
		return getBundleFullPath("com.ibm.db.models.db2"); //$NON-NLS-1$
	}

	public static String getModelsDBDefJarFullPath() {
		return getBundleFullPath("org.eclipse.datatools.modelbase.dbdefinition"); //$NON-NLS-1$
	}

	public static String getModelsRoutineExtensionsJarFullPath() {
		return getBundleFullPath("com.ibm.db.models.db2.routine.extensions"); //$NON-NLS-1$
	}

	public static String getModelsSQLJarFullPath() {
		return getBundleFullPath("org.eclipse.datatools.modelbase.sql"); //$NON-NLS-1$
	}

	public static String getOSGIJarFullPath() {
		return getBundleFullPath("org.eclipse.osgi"); //$NON-NLS-1$
	}

	public static String getParserCommonTextJarFullPath() {
		return getBundleFullPath("com.ibm.db.parsers.sql.db2.common"); //$NON-NLS-1$
	}

	public static String getParserZOSJarFullPath() {
		return getBundleFullPath("com.ibm.db.parsers.sql.db2.zos"); //$NON-NLS-1$
	}

	public static String getProjectDevJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.project.dev"); //$NON-NLS-1$
	}

	public static String getProjectDevRoutinesJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.project.dev.routines"); //$NON-NLS-1$
	}

	public static String getResourcesJarFullPath() {
		return getBundleFullPath("org.eclipse.core.resources"); //$NON-NLS-1$
	}

	public static String getRoutinesCoreJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.routines.core"); //$NON-NLS-1$
	}

	public static String getRoutinesCoreJavaJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.routines.core.java"); //$NON-NLS-1$
	}

	public static String getRoutinesVisitorsFullPath() {
		return getBundleFullPath("com.ibm.datatools.routines.visitors"); //$NON-NLS-1$
	}

	public static String getRuntimeJarFullPath() {
		return getBundleFullPath("org.eclipse.core.runtime"); //$NON-NLS-1$
	}

	public static String getSQLJCoreJarFullPath() {
		return getBundleFullPath("com.ibm.datatools.sqlj.core"); //$NON-NLS-1$
	}

	public static String getSQMCoreJarFullPath() {
		return getBundleFullPath("org.eclipse.datatools.connectivity.sqm.core"); //$NON-NLS-1$
	}

	public static String getSWTLinuxJarFullPath() {
		return getBundleFullPath("org.eclipse.swt"); //$NON-NLS-1$
	}

	public static String getSWTWin32JarFullPath() {
		return getBundleFullPath("org.eclipse.swt"); //$NON-NLS-1$
	}

	/**
	 * Copies a file (or a folder with its content) and records the copy in generatedFiles; false when
	 * the source is not there or the copy fails.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static boolean copy(List generatedFiles, String from, String to) {
		if (from == null || to == null) {
			return false;
		}
		File source = new File(from);
		File target = new File(to);
		if (!source.exists()) {
			return false;
		}
		try {
			if (source.isDirectory()) {
				target.mkdirs();
				String[] children = source.list();
				boolean copied = true;
				for (int i = 0; children != null && i < children.length; i++) {
					if (!copy(generatedFiles, new File(source, children[i]).getPath(), new File(target, children[i]).getPath())) {
						copied = false;
					}
				}
				return copied;
			} else {
				if (target.getParentFile() != null) {
					target.getParentFile().mkdirs();
				}
				Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				generatedFiles.add(target.getPath());
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Copies one file and records the copy; a missing source or a failed copy is thrown.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static boolean copyFile(List generatedFiles, String from, String to) throws IOException {
		File source = new File(from);
		if (!source.isFile()) {
			throw new java.io.FileNotFoundException(from);
		}
		File target = new File(to);
		if (target.getParentFile() != null) {
			target.getParentFile().mkdirs();
		}
		Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		generatedFiles.add(target.getPath());
		return true;
	}

	/** Makes a folder (and its parents) and records it. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static boolean createFolder(List generated, String folder) {
		File file = new File(folder);
		boolean made = file.isDirectory() || file.mkdirs();
		if (made) {
			generated.add(file.getPath());
		}
		return made;
	}

	/** Removes the folders made by the export, with what is in them. */
	@SuppressWarnings("rawtypes")
	public static void deleteFolders(List folders) {
		for (int i = folders.size() - 1; i >= 0; i--) {
			delete(new File(folders.get(i).toString()));
		}
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		file.delete();
	}

	/** A path as the properties file of the script reads it: backslashes doubled. */
	public static String getFileString(String path) {
		return path == null ? "" : path.replace("\\", "\\\\"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The host of a JDBC URL (jdbc:db2://host:port/db, jdbc:derby://host:port/db); localhost otherwise. */
	public static String getHostFromURL(String url, String driver) {
		String rest = afterSlashes(url);
		if (rest == null) {
			return "localhost"; //$NON-NLS-1$
		}
		int end = indexOfAny(rest, ":/;"); //$NON-NLS-1$
		return end < 0 ? rest : rest.substring(0, end);
	}

	/** The port of a JDBC URL, or "" when it names none. */
	public static String getPortFromURL(String url, String driver) {
		String rest = afterSlashes(url);
		if (rest == null) {
			return ""; //$NON-NLS-1$
		}
		int colon = rest.indexOf(':');
		int slash = indexOfAny(rest, "/;"); //$NON-NLS-1$
		if (colon < 0 || (slash >= 0 && slash < colon)) {
			return ""; //$NON-NLS-1$
		}
		return slash < 0 ? rest.substring(colon + 1) : rest.substring(colon + 1, slash);
	}

	private static String afterSlashes(String url) {
		int i = url == null ? -1 : url.indexOf("//"); //$NON-NLS-1$
		return i < 0 ? null : url.substring(i + 2);
	}

	private static int indexOfAny(String s, String chars) {
		for (int i = 0; i < s.length(); i++) {
			if (chars.indexOf(s.charAt(i)) >= 0) {
				return i;
			}
		}
		return -1;
	}

	public static boolean isLanguageSQL(Routine routine) {
		return "SQL".equalsIgnoreCase(routine.getLanguage()); //$NON-NLS-1$
	}

	/** Whether the routine's database is DB2 for z/OS. */
	public static boolean is390(Routine routine) {
		return routine.getSchema() != null && routine.getSchema().getDatabase() != null
				&& DB2Version.isDB2OS390(org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin.getDefault()
						.getDatabaseDefinitionRegistry().getDefinition(routine.getSchema().getDatabase()));
	}
}
