package com.ibm.datatools.dsws.tooling.ui.wizards.deploy;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.dialogs.CheckboxYesNoMessageDialog;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.osgi.util.NLS;
import org.eclipse.wst.server.core.IRuntime;
import org.eclipse.wst.server.core.IServer;

public class CopyPureQueryDriversHelper {

	private IProject project = null;
	private IServer server = null;
	private boolean hasMissingFiles = false;
	private boolean hasOldFiles = false;
	private boolean copyFilesSuccessful = true;
	private boolean hasCopiedFiles = false;
	private String targetPath = null;
	private static final String TARGET_VERSION = "2.2"; //$NON-NLS-1$
	/**
	 * Each entry is {source folder, jar base name}. The folders are resolved once, when the class
	 * is loaded.
	 */
	private static final String SOURCE_FILES[][] = new String[][] {
			{ getSourcePDQPathAsString(), "pdq" }, //$NON-NLS-1$
			{ getSourcePDQMGMTPathAsString(), "pdqmgmt" } //$NON-NLS-1$
	};
	private static final String TARGET_PATH_WASCE = 
		File.separator + "repository" + File.separator //$NON-NLS-1$
		+ "com" + File.separator + "ibm" + File.separator; //$NON-NLS-1$ //$NON-NLS-2$

	
	public CopyPureQueryDriversHelper(IProject project, IServer server) {
		setProject(project);
		setServer(server);
		if (!isSupportedWebServer())
			return;
		if (!DSWSToolingUI.getDefault().isPricedPQVersion())
			return;
		
		// Example for Tomcat 5 at /opt/tc: /opt/tc/common/lib/. For WAS CE at /opt/ce the base is
		// /opt/ce/repository/com/ibm/, and getTargetPath appends "pdq/2.2/".
		IRuntime runtime = getServer().getRuntime();
		if (DSWSTooling.isTypeWASCE(getServer())) {
			targetPath = runtime.getLocation().toOSString() + TARGET_PATH_WASCE;
		} else if (DSWSTooling.isTypeTomcat(getServer())) {
			targetPath = runtime.getLocation().toOSString() + File.separator;
			if (DSWSTooling.isTypeTomcat5(getServer())) {
				targetPath += "common" + File.separator; //$NON-NLS-1$
			}
			targetPath += "lib" + File.separator; //$NON-NLS-1$
		}

	}

	/**
	 * Returns true whenever a copy was attempted, even if some files failed. The supported-server
	 * and priced-version checks are repeated here because the constructor leaves targetPath null
	 * when either fails.
	 */
	public boolean process() {
		if (!isSupportedWebServer())
			return false;
		if (!DSWSToolingUI.getDefault().isPricedPQVersion())
			return false;
		
		checkFileState();
		// Missing jars are copied without asking. Outdated jars go by the "copyNewPQDrivers"
		// setting: "0" asks the user, "1" copies silently, and any other value skips the copy.
		if (hasMissingFiles)
			copyFiles();
		else if (hasOldFiles) {
			boolean isYes = false;
			boolean isDialogOnRequest = DSWSToolingUI.getDefault().getUserSetting("copyNewPQDrivers", "0").equals("0"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			boolean noDialogAlwaysYes = DSWSToolingUI.getDefault().getUserSetting("copyNewPQDrivers", "0").equals("1"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (isDialogOnRequest) {
				CheckboxYesNoMessageDialog msgDialog = 
					DSWSToolingUI.getDefault().createCheckboxYesNoMessageDialog(
							3,
							"copyNewPQDrivers", //$NON-NLS-1$
							DSWSToolingUIMessages.COPY_NEW_PQ_DRIVERS_TITLE,
							NLS.bind(DSWSToolingUIMessages.COPY_NEW_PQ_DRIVERS_TEXT, new String[] { getServer().getName() }),
							DSWSToolingUIMessages.DO_NOT_SHOW_AGAIN_LABEL);				
				isYes = msgDialog.isYes();
			} else
				isYes = noDialogAlwaysYes;
			if (isYes)
				copyFiles();
		}
		// copyFilesSuccessful starts true, so this warning appears only after a copy that failed.
		// Setting "ignoreCopyPQDriversFailed" to anything but "0" suppresses it.
		if (!copyFilesSuccessful) {
			// show warning that pureQuery drivers could not be copied into server
			if (DSWSToolingUI.getDefault().getUserSetting("ignoreCopyPQDriversFailed", "0").equals("0")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				DSWSToolingUI.getDefault().createCheckboxOKMessageDialog(
					1,
					"ignoreCopyPQDriversFailed", //$NON-NLS-1$
					DSWSToolingUIMessages.COPY_PQ_DRIVERS_FAILED_TITLE,
					NLS.bind(DSWSToolingUIMessages.COPY_PQ_DRIVERS_FAILED_TEXT, new String[] { getServer().getName() }),
					DSWSToolingUIMessages.DO_NOT_SHOW_AGAIN_LABEL);				
			}			
		}
		
		return hasCopiedFiles;
	}

	private static String getSourcePDQPathAsString() {
		IPath path = DSWSTooling.getSourcePDQJarPath();
		// Strips the file name from the absolute jar path, leaving only its folder.
		return DSWSTooling.replace(path.makeAbsolute().toOSString(), path.lastSegment(), ""); //$NON-NLS-1$
	}

	private static String getSourcePDQMGMTPathAsString() {
		IPath path = DSWSTooling.getSourcePDQMGMTJarPath();
		return DSWSTooling.replace(path.makeAbsolute().toOSString(), path.lastSegment(), ""); //$NON-NLS-1$
	}

	/**
	 * Gets target path for pureQuery jar files. For Tomcat this is the server's
	 * library folder; for WAS CE it has the following format: <pre> 
	 * TARGET_PATH_WASCE + [base name] + "/" + TARGET_VERSION + "/"
	 * </pre>	 
	 * @param s source entry containing the source folder and the jar base name, e.g. "pdq"
	 * @return target path of jar file depending on given base name. pdq.jar will be put
	 * in target folder TARGET_PATH_WASCE + "pdq" while pdqmgmt.jar will be put in folder
	 * TARGET_PATH_WASCE + "pdqmgmt"
	 */
	private String getTargetPath(String[] s) {
		// On Tomcat both jars share one lib folder and are told apart only by their base names.
		if (DSWSTooling.isTypeTomcat(getServer()))
			return targetPath;
		else
			return targetPath + s[1] + File.separator + TARGET_VERSION + File.separator;
	}

	/**
	 * Gets target filename for pureQuery jar file. The target file name takes
	 * the form [base name]-[version].jar
	 * @param s source entry containing the source folder and the jar base name, e.g. "pdq"
	 * @return the target name, e.g. pdq.jar becomes pdq-2.2.jar
	 */
	private String getTargetFilename(String[] s) {
		// Example: base name "pdq" gives "pdq-2.2.jar".
		return s[1] + '-' + TARGET_VERSION + ".jar"; //$NON-NLS-1$
	}

	/**
	 * Copies every entry in SOURCE_FILES, even when only one jar is missing or outdated.
	 */
	private void copyFiles() {
		hasCopiedFiles = true;
		// Reset so that a failure from an earlier call does not carry over into the warning in
		// process().
		copyFilesSuccessful = true;
		for (int i = 0; i < SOURCE_FILES.length; i++) {
			boolean isSuccessful = DSWSToolingUI.copyFile(
					SOURCE_FILES[i][0],
					getTargetPath(SOURCE_FILES[i]), 
					SOURCE_FILES[i][1] + ".jar", //$NON-NLS-1$
					getTargetFilename(SOURCE_FILES[i]),
					true);
			if (!isSuccessful) { 
				// remember the failure but keep copying the remaining files
				copyFilesSuccessful = false;
			}
		}
	}

	/**
	 * checks state of pureQuery jars to be copied into the appropriate target path
	 * and sets both hasMissingFiles, hasOldFiles depending on missing or outdated
	 * target jar files
	 */
	private void checkFileState() {
		hasMissingFiles = false;
		hasOldFiles = false;
		for (int i = 0; i < SOURCE_FILES.length; i++) {
			
			// if target folder does not exist, create folders as well
			File targetDir = new File(getTargetPath(SOURCE_FILES[i]));
			if (!targetDir.exists()) 
				targetDir.mkdirs();
						
			File targetFile = new File(getTargetPath(SOURCE_FILES[i]) + getTargetFilename(SOURCE_FILES[i]));
			if (!targetFile.exists()) {
				hasMissingFiles = true;
				DSWSToolingUI.getDefault().writeLog(
						2, 0,
						NLS.bind(DSWSToolingUIMessages.SOURCE_PQ_DRIVER_NOT_FOUND_AT_TARGET, new String[] { targetFile.toString() }),
						null, false);
			}

			File sourceFile = new File(SOURCE_FILES[i][0] + File.separator + SOURCE_FILES[i][1] + ".jar"); //$NON-NLS-1$
			if (sourceFile != null && targetFile != null && sourceFile.exists() && targetFile.exists()) {
				// A jar counts as outdated only when the source was modified after the target.
				// Equal timestamps are treated as current.
				if (sourceFile.lastModified() > targetFile.lastModified()) {
					hasOldFiles = true;
					DSWSToolingUI.getDefault().writeLog(
							2, 0,
							NLS.bind(DSWSToolingUIMessages.SOURCE_PQ_DRIVER_NEWER_THAN_TARGET, new String[] { targetFile.toString() }),
							null, false);
				}
			}
		}
	}

	private IServer getServer() {
		return server;
	}

	private void setServer(IServer server) {
		this.server = server;
	}

	private IProject getProject() {
		return project;
	}

	private void setProject(IProject project) {
		this.project = project;
	}

	/**
	 * Determines whether runtime associated with current server is WASCE or a Tomcat runtime.
	 * @return true if runtime is WASCE runtime or a Tomcat runtime, false otherwise
	 */
	private boolean isSupportedWebServer() {
		if (DSWSTooling.isTypeWASCE(getServer()) || DSWSTooling.isTypeTomcat(getServer())) 
			return true;
		else
			return false;
	}
}
