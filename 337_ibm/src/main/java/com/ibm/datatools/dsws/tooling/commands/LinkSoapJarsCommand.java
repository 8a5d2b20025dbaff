/*
 * Lists the files ending in .jar directly inside soapEngineDirectory and copies each into
 * WEB-INF/lib of the web project's content folder, then refreshes the project. When no directory
 * is set, it holds no jars, or the project has no content folder, the step does nothing and
 * returns OK. Copy failures become an ERROR status.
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
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * Puts the archives of the SOAP engine (the JAR files of the directory soapEngineDirectory names, where the server
 * does not bring its own engine) into the library folder of the service's web project.
 */
public class LinkSoapJarsCommand extends DSWSCommand {

	public LinkSoapJarsCommand() {
		super();
		setName(DSWSToolingMessages.TASK_LABEL_DSWS_LINK_SOAP_JARS);
		setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_LINK_SOAP_JARS);
	}

	public IStatus execute(IProgressMonitor monitor) {
		String directory = (String) model.get("soapEngineDirectory"); //$NON-NLS-1$
		String webProjectName = (String) model.get("webProjectName"); //$NON-NLS-1$
		// listFiles returns null when the path is not a readable directory; that case and an empty
		// directory both end in the OK return below. The filter is case-sensitive and does not
		// search subfolders, so a.JAR or lib/b.jar is left out.
		File[] jars = directory == null || directory.length() == 0 ? null : new File(directory).listFiles((dir, name) -> name.endsWith(".jar")); //$NON-NLS-1$
		try {
			if (jars == null || jars.length == 0) {
				return Status.OK_STATUS;
			}
			// The progress line is written only when there is something to copy, and it names the
			// source directory rather than the service.
			String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_LINK_SOAP_JARS, new Object[] { directory });
			DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null);
			monitor.subTask(msg);
			IProject project = DSWSProjectUtil.getProject(webProjectName);
			IPath webContent = DSWSEclipseUtil.getWebContentPath(project);
			if (webContent == null) {
				return Status.OK_STATUS;
			}
			File lib = webContent.append("WEB-INF").append("lib").toFile(); //$NON-NLS-1$ //$NON-NLS-2$
			lib.mkdirs();
			for (File jar : jars) {
				// Each jar keeps its file name, and a file of that name already in lib is
				// replaced.
				Files.copy(jar.toPath(), new File(lib, jar.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			// The copies bypassed the workspace, so the refresh makes them visible in the project.
			project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
			return Status.OK_STATUS;
		} catch (Exception e) {
			DSWSTooling.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			return new Status(IStatus.ERROR, DSWSTooling.PLUGIN_ID, 0,
					NLS.bind(DSWSToolingMessages.MSG_ERROR_CANNOT_COPY_FILES, new Object[] { webProjectName, e.getMessage() }), e);
		} finally {
			// Counts the work on every return, including the ones with nothing to copy.
			monitor.worked(100);
		}
	}
}
