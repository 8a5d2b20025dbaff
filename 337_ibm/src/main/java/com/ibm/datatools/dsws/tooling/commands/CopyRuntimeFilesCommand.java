/*
 * Copies the jar of the runtime bundle, as the OSGi framework has it on disk, into WEB-INF/lib of
 * the web project's content folder. It then refreshes the project so the workspace sees the copy.
 * It reads webServiceName and webProjectName from the shared model and logs and shows a progress
 * line first. A missing piece or a failure is reported as an ERROR status rather than thrown.
 */
package com.ibm.datatools.dsws.tooling.commands;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;
import com.ibm.datatools.dsws.tooling.shared.DSWSEclipseUtil;
import com.ibm.datatools.dsws.tooling.shared.DSWSProjectUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.osgi.framework.Bundle;

/**
 * Puts the data web services runtime (the generator bundle that holds it) into the library folder of the service's
 * web project (webProjectName) as dswsRuntime.jar, the archive the generated deployment descriptors name.
 */
public class CopyRuntimeFilesCommand extends DSWSCommand {

	/**
	 * Symbolic name looked up with Platform.getBundle; when no bundle of that name is installed,
	 * the step ends with an error status.
	 */
	public static final String RUNTIME_BUNDLE = "com.ibm.datatools.dsws.generator"; //$NON-NLS-1$

	/**
	 * Fixed target name, independent of the bundle's own file name, so a later run overwrites the
	 * earlier copy.
	 */
	public static final String RUNTIME_JAR = "dswsRuntime.jar"; //$NON-NLS-1$

	public CopyRuntimeFilesCommand() {
		super();
		setName(DSWSToolingMessages.TASK_LABEL_DSWS_COPY_RUNTIME_FILES);
		setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_COPY_RUNTIME_FILES);
	}

	public IStatus execute(IProgressMonitor monitor) {
		String webServiceName = (String) model.get("webServiceName"); //$NON-NLS-1$
		String webProjectName = (String) model.get("webProjectName"); //$NON-NLS-1$
		String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_COPY_RUNTIME_FILES, new Object[] { webServiceName });
		DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null);
		monitor.subTask(msg);
		try {
			Bundle runtime = Platform.getBundle(RUNTIME_BUNDLE);
			// getBundleFileLocation yields the file or folder the bundle was installed from, and
			// orElse(null) folds an absent location into the null check below.
			File source = runtime == null ? null : FileLocator.getBundleFileLocation(runtime).orElse(null);
			IProject project = DSWSProjectUtil.getProject(webProjectName);
			IPath webContent = DSWSEclipseUtil.getWebContentPath(project);
			// A bundle installed as a folder fails isFile, so only a packed bundle is copied. This
			// error binds RUNTIME_JAR where the catch block binds the exception text.
			if (source == null || !source.isFile() || webContent == null) {
				String error = NLS.bind(DSWSToolingMessages.MSG_ERROR_CANNOT_COPY_FILES, new Object[] { webProjectName, RUNTIME_JAR });
				DSWSTooling.getDefault().writeLog(IStatus.ERROR, 0, error, null);
				return new Status(IStatus.ERROR, DSWSTooling.PLUGIN_ID, 0, error, null);
			}
			File lib = webContent.append("WEB-INF").append("lib").toFile(); //$NON-NLS-1$ //$NON-NLS-2$
			// Creates WEB-INF/lib when it is missing and does nothing when it is present; the
			// result is not checked, so a folder that cannot be made surfaces as an exception from
			// the copy.
			lib.mkdirs();
			Files.copy(source.toPath(), new File(lib, RUNTIME_JAR).toPath(), StandardCopyOption.REPLACE_EXISTING);
			// The copy went through java.nio outside the workspace, so without this refresh the
			// resource tree would not list the jar.
			project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
			return Status.OK_STATUS;
		} catch (Exception e) {
			DSWSTooling.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			return new Status(IStatus.ERROR, DSWSTooling.PLUGIN_ID, 0,
					NLS.bind(DSWSToolingMessages.MSG_ERROR_CANNOT_COPY_FILES, new Object[] { webProjectName, e.getMessage() }), e);
		} finally {
			// Counts 100 units of work on every path, the early error return and exceptions
			// included.
			monitor.worked(100);
		}
	}
}
