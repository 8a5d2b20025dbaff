// Stand-in for the local file service of the remote system explorer (no registry serves it).
package org.eclipse.rse.services.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFileAttributes;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.rse.services.clientserver.messages.SimpleSystemMessage;
import org.eclipse.rse.services.clientserver.messages.SystemMessageException;

/** The files of this machine. */
public class LocalFileService implements IFileService {

	public IHostFile getFile(String remoteParent, String name, IProgressMonitor monitor) {
		return hostFile(remoteParent == null ? new File(name) : new File(remoteParent, name));
	}

	public IHostFile[] list(String remoteParent, int fileType, IProgressMonitor monitor) throws SystemMessageException {
		File[] children = new File(remoteParent).listFiles();
		if (children == null) {
			throw error("Cannot list " + remoteParent, null); //$NON-NLS-1$
		}
		List<IHostFile> result = new ArrayList<IHostFile>();
		for (File child : children) {
			if (fileType == FILE_TYPE_FILES_AND_FOLDERS || (fileType == FILE_TYPE_FOLDERS) == child.isDirectory()) {
				result.add(hostFile(child));
			}
		}
		return result.toArray(new IHostFile[result.size()]);
	}

	public InputStream getInputStream(String remoteParent, String remoteFile, boolean isBinary, IProgressMonitor monitor)
			throws SystemMessageException {
		try {
			return new FileInputStream(new File(remoteParent, remoteFile));
		} catch (IOException e) {
			throw error("Cannot read " + remoteFile + " in " + remoteParent, e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public OutputStream getOutputStream(String remoteParent, String remoteFile, int options, IProgressMonitor monitor)
			throws SystemMessageException {
		try {
			return new FileOutputStream(new File(remoteParent, remoteFile), (options & APPEND) != 0);
		} catch (IOException e) {
			throw error("Cannot write " + remoteFile + " in " + remoteParent, e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public IHostFile createFile(String remoteParent, String fileName, IProgressMonitor monitor) throws SystemMessageException {
		File file = new File(remoteParent, fileName);
		try {
			file.createNewFile();
		} catch (IOException e) {
			throw error("Cannot create " + file, e); //$NON-NLS-1$
		}
		return hostFile(file);
	}

	public IHostFile createFolder(String remoteParent, String folderName, IProgressMonitor monitor) throws SystemMessageException {
		File folder = new File(remoteParent, folderName);
		if (!folder.isDirectory() && !folder.mkdirs()) {
			throw error("Cannot create " + folder, null); //$NON-NLS-1$
		}
		return hostFile(folder);
	}

	public String getEncoding(IProgressMonitor monitor) {
		return Charset.defaultCharset().name();
	}

	private static IHostFile hostFile(File file) {
		IHostFilePermissions permissions = null;
		if (file.exists()) {
			try {
				PosixFileAttributes attributes = Files.readAttributes(file.toPath(), PosixFileAttributes.class);
				int bits = 0;
				for (PosixFilePermission p : attributes.permissions()) {
					bits |= 0400 >> p.ordinal();
				}
				permissions = HostFile.permissions(bits, attributes.owner().getName(), attributes.group().getName());
			} catch (IOException | UnsupportedOperationException e) {
				permissions = null;
			}
		}
		File absolute = file.getAbsoluteFile();
		// a root is named by its path ("/"), which is where it is listed
		return new HostFile(absolute.getParent(), absolute.getParent() == null ? absolute.getPath() : absolute.getName(), file.exists(), file.isDirectory(), file.length(),
				file.lastModified(), permissions);
	}

	/**
	 * This stub's SimpleSystemMessage keeps only the text and detail, so the plug-in ID and ERROR
	 * severity given here are lost, unlike the explorer's class, which keeps both.
	 */
	static SystemMessageException error(String message, Throwable cause) {
		return new SystemMessageException(new SimpleSystemMessage("org.eclipse.rse.services", IStatus.ERROR, message, //$NON-NLS-1$
				cause == null ? null : cause.getMessage()), cause);
	}
}
