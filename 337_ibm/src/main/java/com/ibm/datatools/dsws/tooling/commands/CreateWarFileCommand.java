/*
 * Zips the web content folder in memory. Those bytes are written either alone as a .war, or as one
 * more entry in a zip of the EAR project's content folder written as .ear. The file goes to
 * DEFAULT_DIRECTORY_WEB_SERVICES/<service> under the data project's location, named data project
 * name plus service name, and the data project is then refreshed. A missing web content folder or
 * data project skips the step with OK, and exceptions become an ERROR status.
 */
package com.ibm.datatools.dsws.tooling.commands;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;
import com.ibm.datatools.dsws.tooling.shared.DSWSEclipseUtil;
import com.ibm.datatools.dsws.tooling.shared.DSWSProjectUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * Packages the service for deployment by hand, into its folder of the data project: a web archive (.war) of its web
 * project's content, or, for SOAP over JMS services and WAS servers, an enterprise archive (.ear) of its EAR
 * project's content holding that web archive. The archive is named as DeleteWarFileCommand finds it.
 */
public class CreateWarFileCommand extends DSWSCommand {

	public CreateWarFileCommand() {
		super();
		setName(DSWSToolingMessages.TASK_LABEL_DSWS_CREATE_WAR_FILE);
		setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_CREATE_WAR_FILE);
	}

	public IStatus execute(IProgressMonitor monitor) {
		ToolingServiceMetadata metadata = (ToolingServiceMetadata) model.get("toolingServiceMetadata"); //$NON-NLS-1$
		String dataProjectName = (String) model.get("dataProjectName"); //$NON-NLS-1$
		String webServiceName = (String) model.get("webServiceName"); //$NON-NLS-1$
		String webProjectName = (String) model.get("webProjectName"); //$NON-NLS-1$
		// An EAR is wanted for SOAP over JMS bindings or for a server of WAS type. It is written
		// only if the model also names an EAR project that has a content folder; otherwise the
		// plain .war is written.
		boolean ear = metadata.isServiceBindingSOAP_JMS() || (metadata.hasServer() && metadata.isTypeWAS());
		String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_CREATE_WAR_FILE, new Object[] { webServiceName });
		DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null);
		monitor.subTask(msg);
		IProject dataProject = DSWSProjectUtil.getProject(dataProjectName);
		try {
			IPath web = DSWSEclipseUtil.getWebContentPath(DSWSProjectUtil.getProject(webProjectName));
			if (web == null || !dataProject.exists()) {
				// Returning OK rather than an error lets the job go on when there is nothing to
				// package.
				return Status.OK_STATUS;
			}
			// Example: data project DP and service S give <DP
			// location>/<DEFAULT_DIRECTORY_WEB_SERVICES>/S/DPS.war, or DPS.ear in the EAR case.
			File folder = dataProject.getLocation().append(DSWSToolingMessages.DEFAULT_DIRECTORY_WEB_SERVICES).append(webServiceName).toFile();
			folder.mkdirs();
			// The whole web archive is built in memory before anything is written.
			byte[] war = zip(web.toFile(), null, null);
			String earProjectName = (String) model.get("earProjectName"); //$NON-NLS-1$
			IPath earContent = ear && earProjectName != null ? DSWSEclipseUtil.getWebContentPath(DSWSProjectUtil.getProject(earProjectName)) : null;
			if (earContent != null) {
				// The inner entry is named after the web project (webProjectName.war), while the
				// outer file takes the data project plus service name.
				Files.write(new File(folder, dataProjectName + webServiceName + ".ear").toPath(), //$NON-NLS-1$
						zip(earContent.toFile(), webProjectName + ".war", war)); //$NON-NLS-1$
			} else {
				Files.write(new File(folder, dataProjectName + webServiceName + ".war").toPath(), war); //$NON-NLS-1$
			}
			// Files.write bypassed the workspace, so the refresh makes the new archive appear in
			// the data project.
			dataProject.refreshLocal(IResource.DEPTH_INFINITE, monitor);
			return Status.OK_STATUS;
		} catch (Exception e) {
			DSWSTooling.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			return new Status(IStatus.ERROR, DSWSTooling.PLUGIN_ID, 0,
					NLS.bind(DSWSToolingMessages.MSG_ERROR_CANNOT_CREATE_WAR_FILE, new Object[] { webServiceName, e.getMessage() }), e);
		} finally {
			monitor.worked(100);
		}
	}

	/** The archive of a folder's files under their relative paths, with one more entry when given. */
	static byte[] zip(File root, String extraName, byte[] extra) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the ZipOutputStream at the end of this block writes the archive's central
		// directory. toByteArray must come after the close or the bytes would not form a complete
		// archive.
		try (ZipOutputStream out = new ZipOutputStream(bytes)) {
			// The empty prefix keeps entry names relative to root, so root/WEB-INF/web.xml becomes
			// WEB-INF/web.xml.
			add(out, root, ""); //$NON-NLS-1$
			if (extraName != null) {
				// The extra entry follows all files; a file of the same name already added from
				// root makes putNextEntry throw a ZipException for a duplicate entry.
				out.putNextEntry(new ZipEntry(extraName));
				out.write(extra);
				out.closeEntry();
			}
		}
		return bytes.toByteArray();
	}

	private static void add(ZipOutputStream out, File dir, String prefix) throws IOException {
		File[] files = dir.listFiles();
		// listFiles returns null when dir is not a directory or cannot be read, and then nothing
		// is added.
		if (files == null) {
			return;
		}
		for (File file : files) {
			String name = prefix + file.getName();
			if (file.isDirectory()) {
				// Directories get no entry of their own, only their files under '/'-separated
				// paths, so empty folders do not appear in the archive.
				add(out, file, name + "/"); //$NON-NLS-1$
			} else {
				out.putNextEntry(new ZipEntry(name));
				// Streams the file into the open entry, which closeEntry finishes before the next
				// putNextEntry.
				Files.copy(file.toPath(), (OutputStream) out);
				out.closeEntry();
			}
		}
	}
}
