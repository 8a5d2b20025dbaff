package com.ibm.datatools.dsws.tooling.commands;

import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;
import com.ibm.datatools.dsws.tooling.shared.DSWSEclipseUtil;
import com.ibm.datatools.dsws.tooling.shared.DSWSProjectUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;

import java.sql.Connection;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;

/**
 * Generates the service's files (its description, configuration and deployment artifacts) from its metadata and the
 * database of the data project's connection (connectionProfile): the web artifacts into the content folder of its
 * web project (webModulePath, else that of webProjectName), the EAR artifacts into its EAR project's (earModulePath,
 * else that of earProjectName) when it has one.
 */
public class GenerateDSWSFilesCommand extends DSWSCommand {

	public GenerateDSWSFilesCommand() {
		super();
		setName(DSWSToolingMessages.TASK_LABEL_DSWS_GENERATE_FILES);
		setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_GENERATE_FILES);
	}

	public IStatus execute(IProgressMonitor monitor) {
		ToolingServiceMetadata metadata = (ToolingServiceMetadata) model.get("toolingServiceMetadata"); //$NON-NLS-1$
		String webServiceName = (String) model.get("webServiceName"); //$NON-NLS-1$
		String webProjectName = (String) model.get("webProjectName"); //$NON-NLS-1$
		String earProjectName = (String) model.get("earProjectName"); //$NON-NLS-1$
		String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_GENERATE_FILES, new Object[] { webServiceName });
		DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null);
		monitor.subTask(msg);
		try {
			if (metadata.getArtifactGenerator() instanceof J2EEArtifactGenerator) {
				J2EEArtifactGenerator generator = (J2EEArtifactGenerator) metadata.getArtifactGenerator();
				String web = contentPath("webModulePath", webProjectName); //$NON-NLS-1$
				if (web != null) {
					generator.setPathToWebContentDir(web);
				}
				String ear = contentPath("earModulePath", earProjectName); //$NON-NLS-1$
				generator.setGenerateEARArtifacts(ear != null);
				if (ear != null) {
					generator.setPathToEarContentDir(ear);
				}
			}
			Connection connection = DSWSTooling.getConnection((IConnectionProfile) model.get("connectionProfile")); //$NON-NLS-1$
			metadata.generate(connection);
			refresh(webProjectName, monitor);
			refresh(earProjectName, monitor);
			refresh(metadata.getProjectName(), monitor);
			return Status.OK_STATUS;
		} catch (DSWSException e) {
			DSWSTooling.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			return new Status(IStatus.ERROR, DSWSTooling.PLUGIN_ID, 0,
					NLS.bind(DSWSToolingMessages.MSG_ERROR_CANNOT_GENERATE_FILES, new Object[] { webServiceName, e.getMessage() }), e);
		} finally {
			monitor.worked(100);
		}
	}

	/** The content folder on the file system: as the model gives it, else the named project's; null for none. */
	private String contentPath(String key, String projectName) {
		Object given = model.get(key);
		if (given != null) {
			return given instanceof IPath ? ((IPath) given).toOSString() : given.toString();
		}
		if (projectName == null) {
			return null;
		}
		IProject project = DSWSProjectUtil.getProject(projectName);
		IPath path = project.exists() ? DSWSEclipseUtil.getWebContentPath(project) : null;
		return path == null ? null : path.toOSString();
	}

	private static void refresh(String projectName, IProgressMonitor monitor) {
		if (projectName == null) {
			return;
		}
		IProject project = DSWSProjectUtil.getProject(projectName);
		try {
			if (project.exists()) {
				project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
			}
		} catch (CoreException e) {
			// the files are there; the workspace shows them after its next refresh
		}
	}
}
