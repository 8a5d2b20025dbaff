package com.ibm.datatools.deployment.provider.routines.deploy.batch.export;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.deployment.provider.routines.RoutinesProviderPlugin;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.internal.utils.FileUtil;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

/**
 * Utility class for the automatic generation of Build Utility bridge for z/OS procedures deployed to Linux/UNIX/Windows for the SQLM case.
 */
public class ExportForSQLExternalZOS
{
	/**
	 * Keys of the generated properties file. Each value comes from the server profile, the
	 * connection profile or the routine under deploy.
	 */
	public static final String BUILD_NAME = "buildName";
	public static final String BUILD_FUNCTION = "buildFunction";
	public static final String PROC_NAME = "procedureName";
	public static final String PROC_FILE = "procedureFile";
	public static final String BIND_OPTS = "bindOptions";
	public static final String COMPILE_OPTS = "compileOptions";
	public static final String PRECOMPILE_OPTS = "precompileOptions";
	public static final String PRELINK_OPTS = "prelinkOptions";
	public static final String LINK_OPTS = "linkOptions";
	public static final String BUILD_OWNER = "buildOwner";
	public static final String DB_URL =	"databaseURL";
	public static final String DRIVER_CLASS = "driverClass"; 

	/**
	 * Base name of the bridge. The bundle's /batch folder must hold both its .class and .java
	 * files.
	 */
	private static final String BUILD_UTILITY_APP = "BuildUtilityBridge";
	
	private static final String BUILD_UTILITY_APP_CLASS = BUILD_UTILITY_APP + ".class";
	private static final String BUILD_UTILITY_APP_SRC = BUILD_UTILITY_APP + ".java";
	
	/**
	 * Generates the properties file for a routine under deploy.
	 * 
	 * @param procName the SQLName
	 * @param procFile the procedure file
	 * @param baseFolder the base folder
	 * @param profile the load profile
	 * @return the absolute path of the generated properties file
	 * @throws FileNotFoundException: file cannot be found
	 * @throws IOException : IO exception
	 */
	public static String exportProcedurePropertiesFile(String procName,
			String procFile, File baseFolder, IServerProfile profile)
			throws FileNotFoundException, IOException {

		// If the profile lacks the stored-procedure nature, the file holds only the routine and
		// connection keys set below.
		Properties props = generatePropertiesFromProfile(profile);
		props.setProperty(BUILD_FUNCTION, "BUILD");
		props.setProperty(PROC_NAME, procName);
		props.setProperty(PROC_FILE, procFile);
		// The connection profile is looked up by the name stored in the server profile. The URL
		// and driver class are read from it.
		IConnectionProfile cp = ProfileManager.getInstance()
				.getProfileByName(profile.getConnectionProfileName());
		props.setProperty(DB_URL, ConnectionProfileUtility.getURL(cp));
		props.setProperty(DRIVER_CLASS,
				ConnectionProfileUtility.getDriverClass(cp));
		// One file per routine and profile. For example, procName P1 and profile Dev give
		// P1_Dev.properties. An existing file of that name is overwritten.
		String filename = procName + "_" + profile.getName() + ".properties";
		File propsFile = new File(baseFolder, filename);
		String comments = "";
		FileOutputStream out = new FileOutputStream(propsFile);
		try {
			props.store(out, comments);
		} finally {
			out.close();
		}

		return propsFile.getAbsolutePath();

	}

	/**
	 * Generate properties from profile.
	 * 
	 * @param profile the load profile
	 * @return the properties
	 */
	private static Properties generatePropertiesFromProfile(IServerProfile profile) {
		Properties props = new Properties();
		IServerProfileNature nature = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature");
		// Without the stored-procedure nature, an empty Properties is returned.
		if(nature!=null)
		{
			// Properties rejects null values. Each key read here must be present in the nature, or
			// setProperty throws NullPointerException.
			Map<String, String> nprops = nature.getProperties().map();
			props.setProperty(BUILD_NAME, nprops.get("com.ibm.datatools.deployment.provider.routines.buildUtility_extSQL"));
			props.setProperty(COMPILE_OPTS, nprops.get("com.ibm.datatools.deployment.provider.routines.compileOptions_extSQL"));
			props.setProperty(PRECOMPILE_OPTS, nprops.get("com.ibm.datatools.deployment.provider.routines.precompileOptions_extSQL"));
			props.setProperty(PRELINK_OPTS, nprops.get("com.ibm.datatools.deployment.provider.routines.prelinkOptions"));  
			props.setProperty(LINK_OPTS, nprops.get("com.ibm.datatools.deployment.provider.routines.linkOptions"));
			props.setProperty(BUILD_OWNER, nprops.get("com.ibm.datatools.deployment.provider.routines.buildOwner_extSQL"));
			
			// Bind options are read from the pureQuery nature, not from the stored-procedure
			// nature.
			IServerProfileNature pqNature = profile.getNatureById("com.ibm.datatools.deployment.provider.purequery.nature");
			if (pqNature != null) {
				Map<String, String> baseProps = pqNature.getProperties().map();
				props.setProperty(BIND_OPTS, baseProps.get("com.ibm.datatools.deployment.provider.purequery.commonStaticBindOptions"));
			}
		}
		return props;

	}

	/**
	 * Exports the Build Utility
	 * @param baseFolder the root folder
	 * @throws URISyntaxException :  URISytntax exception
	 * @throws CoreException :  core exception
	 * @throws IOException : IO exception
	 */
	public static void exportBuildUtility(File baseFolder)
			throws URISyntaxException, CoreException, IOException {

		// toFileURL gives a file: URL for the bundle entry, so it can be opened as a File even
		// when the bundle is packed.
		File sourceClassFile = new File(FileLocator
				.toFileURL(
						RoutinesProviderPlugin.getDefault().getBundle()
								.getResource("/batch/" + BUILD_UTILITY_APP_CLASS)).getPath());

		File sourceJavaFile = new File(FileLocator
				.toFileURL(
						RoutinesProviderPlugin.getDefault().getBundle()
								.getResource("/batch/" + BUILD_UTILITY_APP_SRC)).getPath());

		// Both copies go directly into baseFolder under their own names and replace any files
		// already there.
		File targetClassFile = new File(baseFolder, BUILD_UTILITY_APP_CLASS);
		File targetJavaFile = new File(baseFolder, BUILD_UTILITY_APP_SRC);
		
		FileUtil.transferStreams(new FileInputStream(sourceClassFile),
				new FileOutputStream(targetClassFile),
				targetClassFile.getAbsolutePath(), null);
		
		FileUtil.transferStreams(new FileInputStream(sourceJavaFile),
				new FileOutputStream(targetJavaFile),
				targetJavaFile.getAbsolutePath(), null);
	}

	/**
	 * Copies a file character by character.
	 * 
	 * @param source the source file
	 * @param target the source target
	 * @throws IOException : IO exception
	 */
	@SuppressWarnings("unused")
	private static void copyFile(File source, File target) throws IOException {
	    FileWriter fw= new FileWriter(target);
	    FileReader fr= new FileReader(source);
	    int c= -1;
	    while((c= fr.read())!=-1)
	        fw.write(c);
	    fw.flush();
	    fw.close();
	    fr.close();		
	}

}
