// Stand-in for org.eclipse.rse.subsystems.files.core.servicesubsystem.FileServiceSubSystem of the remote system explorer
// (no registry serves it).
package org.eclipse.rse.subsystems.files.core.servicesubsystem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.PasswordPersistenceManager;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.SystemSignonInformation;
import org.eclipse.rse.core.subsystems.IConnectorService;
import org.eclipse.rse.core.subsystems.ISubSystem;
import org.eclipse.rse.services.clientserver.messages.SimpleSystemMessage;
import org.eclipse.rse.services.clientserver.messages.SystemMessageException;
import org.eclipse.rse.services.files.IFileService;
import org.eclipse.rse.services.files.IHostFile;
import org.eclipse.rse.services.files.LocalFileService;
import org.eclipse.rse.services.files.SftpFileService;
import org.eclipse.rse.subsystems.files.core.subsystems.IRemoteFile;

/**
 * The files of a host: a local host's through this machine's file system, another's over SFTP,
 * signed on with the password stored for the host and its default user.
 */
public class FileServiceSubSystem implements ISubSystem {

	private final IHost host;
	private final IFileService fileService;
	private final IConnectorService connectorService;

	public FileServiceSubSystem(IHost host) {
		this.host = host;
		if (isLocal(host)) {
			fileService = new LocalFileService();
			connectorService = new IConnectorService() {
				public boolean isConnected() {
					return true;
				}

				public void connect(IProgressMonitor monitor) {
				}

				public void disconnect(IProgressMonitor monitor) {
				}
			};
		} else {
			final SftpFileService sftp = new SftpFileService();
			fileService = sftp;
			connectorService = new IConnectorService() {
				public boolean isConnected() {
					return sftp.isConnected();
				}

				public void connect(IProgressMonitor monitor) throws Exception {
					SystemSignonInformation signon = PasswordPersistenceManager.getInstance().find(
							FileServiceSubSystem.this.host.getHostName(), FileServiceSubSystem.this.host.getDefaultUserId());
					sftp.connect(FileServiceSubSystem.this.host.getHostName(), FileServiceSubSystem.this.host.getDefaultUserId(),
							signon == null ? null : signon.getPassword());
				}

				public void disconnect(IProgressMonitor monitor) {
					sftp.disconnect();
				}
			};
		}
	}

	private static boolean isLocal(IHost host) {
		return host.getSystemType() == null || IRSESystemType.SYSTEMTYPE_LOCAL_ID.equals(host.getSystemType().getId());
	}

	public IHost getHost() {
		return host;
	}

	public String getHostName() {
		return host.getHostName();
	}

	public IConnectorService getConnectorService() {
		return connectorService;
	}

	public IFileService getFileService() {
		return fileService;
	}

	public boolean isConnected() {
		return connectorService.isConnected();
	}

	public void connect(IProgressMonitor monitor, boolean forcePrompt) throws Exception {
		if (!connectorService.isConnected()) {
			connectorService.connect(monitor);
		}
	}

	private IRemoteFile remoteFile(IHostFile file, IProgressMonitor monitor) throws SystemMessageException {
		return new RemoteFile(file, fileService.getEncoding(monitor));
	}

	/** The file or folder of the path (one that does not exist when nothing is there). */
	public IRemoteFile getRemoteFileObject(String path, IProgressMonitor monitor) throws SystemMessageException {
		String normal = path.length() > 1 && (path.endsWith("/") || path.endsWith(File.separator)) ? path.substring(0, path.length() - 1) : path; //$NON-NLS-1$
		int slash = Math.max(normal.lastIndexOf('/'), normal.lastIndexOf(File.separatorChar));
		if (slash < 0) {
			return remoteFile(fileService.getFile(null, normal, monitor), monitor);
		}
		if (slash == normal.length() - 1) {
			// the root
			return remoteFile(fileService.getFile(null, normal, monitor), monitor);
		}
		String parent = slash == 0 ? normal.substring(0, 1) : normal.substring(0, slash);
		return remoteFile(fileService.getFile(parent, normal.substring(slash + 1), monitor), monitor);
	}

	/** The files and/or folders (IFileService.FILE_TYPE_...) in the folder. */
	public IRemoteFile[] list(IRemoteFile parent, int fileType, IProgressMonitor monitor) throws SystemMessageException {
		IHostFile[] files = fileService.list(parent.getAbsolutePath(), fileType, monitor);
		IRemoteFile[] result = new IRemoteFile[files.length];
		for (int i = 0; i < files.length; i++) {
			result[i] = remoteFile(files[i], monitor);
		}
		return result;
	}

	/** The folder that holds the file; null for a root. */
	public IRemoteFile getParentFolder(IRemoteFile file, IProgressMonitor monitor) throws SystemMessageException {
		return file.getParentPath() == null ? null : getRemoteFileObject(file.getParentPath(), monitor);
	}

	public InputStream getInputStream(String remoteParent, String remoteFile, boolean isBinary, IProgressMonitor monitor)
			throws SystemMessageException {
		return fileService.getInputStream(remoteParent, remoteFile, isBinary, monitor);
	}

	public OutputStream getOutputStream(String remoteParent, String remoteFile, int options, IProgressMonitor monitor)
			throws SystemMessageException {
		return fileService.getOutputStream(remoteParent, remoteFile, options, monitor);
	}

	public IRemoteFile createFile(IRemoteFile file, IProgressMonitor monitor) throws SystemMessageException {
		return remoteFile(fileService.createFile(file.getParentPath(), file.getName(), monitor), monitor);
	}

	public IRemoteFile createFolder(IRemoteFile folder, IProgressMonitor monitor) throws SystemMessageException {
		return remoteFile(fileService.createFolder(folder.getParentPath(), folder.getName(), monitor), monitor);
	}

	/** Copies the local file to the host's file. */
	public void upload(String source, IRemoteFile destination, String encoding, IProgressMonitor monitor) throws SystemMessageException {
		// The encoding and monitor arguments are not used: the local file's bytes are copied as
		// they are, while the remote system explorer converts text files between the given
		// encoding and the host's.
		try (InputStream in = new FileInputStream(source);
				OutputStream out = fileService.getOutputStream(destination.getParentPath(), destination.getName(), IFileService.NONE, monitor)) {
			in.transferTo(out);
		} catch (IOException e) {
			throw failed("Cannot upload " + source + " to " + destination.getAbsolutePath(), e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** Copies the host's file to the local file. */
	public boolean download(IRemoteFile source, String destination, String encoding, IProgressMonitor monitor) throws SystemMessageException {
		// As in upload, the encoding is not used and the stream is always opened as binary, so
		// text is not converted on the way down.
		try (InputStream in = fileService.getInputStream(source.getParentPath(), source.getName(), true, monitor);
				OutputStream out = new FileOutputStream(destination)) {
			in.transferTo(out);
			return true;
		} catch (IOException e) {
			throw failed("Cannot download " + source.getAbsolutePath() + " to " + destination, e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private static SystemMessageException failed(String message, IOException e) {
		return new SystemMessageException(new SimpleSystemMessage("org.eclipse.rse.subsystems.files.core", 4, message, e.getMessage()), e); //$NON-NLS-1$
	}
}
