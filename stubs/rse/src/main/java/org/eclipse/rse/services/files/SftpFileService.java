// Stand-in for the SSH file service of the remote system explorer (no registry serves it); hands on to the Apache MINA
// sshd SFTP client.
package org.eclipse.rse.services.files;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.keyverifier.AcceptAllServerKeyVerifier;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.sftp.client.SftpClient;
import org.apache.sshd.sftp.client.SftpClientFactory;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.rse.services.clientserver.messages.SystemMessageException;

/**
 * The files of a host over SFTP, signed on with a user's password. The port is 22 unless the
 * system property {@value #PORT_PROPERTY} names another.
 */
public class SftpFileService implements IFileService {

	public static final String PORT_PROPERTY = "rse.ssh.port"; //$NON-NLS-1$

	private static final long TIMEOUT_MS = 30000;

	private SshClient client;
	private ClientSession session;
	private SftpClient sftp;

	public synchronized void connect(String host, String user, String password) throws SystemMessageException {
		int port = Integer.getInteger(PORT_PROPERTY, 22).intValue();
		client = SshClient.setUpDefaultClient();
		client.setServerKeyVerifier(AcceptAllServerKeyVerifier.INSTANCE);
		client.start();
		try {
			session = client.connect(user, host, port).verify(TIMEOUT_MS).getSession();
			session.addPasswordIdentity(password == null ? "" : password); //$NON-NLS-1$
			session.auth().verify(TIMEOUT_MS);
			sftp = SftpClientFactory.instance().createSftpClient(session);
		} catch (IOException e) {
			disconnect();
			throw LocalFileService.error("Cannot reach the files of " + user + "@" + host + ":" + port, e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	public synchronized boolean isConnected() {
		return sftp != null && sftp.isOpen();
	}

	public synchronized void disconnect() {
		try {
			if (sftp != null) {
				sftp.close();
			}
			if (session != null) {
				session.close();
			}
		} catch (IOException e) {
			// closing: nothing more to do
		}
		if (client != null) {
			client.stop();
		}
		sftp = null;
		session = null;
		client = null;
	}

	private static String path(String parent, String name) {
		return parent == null ? name : parent.endsWith("/") ? parent + name : parent + "/" + name; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private SftpClient sftp() throws SystemMessageException {
		if (!isConnected()) {
			throw LocalFileService.error("Not connected", null); //$NON-NLS-1$
		}
		return sftp;
	}

	private static IHostFile hostFile(String parent, String name, SftpClient.Attributes a) {
		if (a == null) {
			return new HostFile(parent, name, false, false, 0, 0, null);
		}
		return new HostFile(parent, name, true, a.isDirectory(), a.getSize(),
				a.getModifyTime() == null ? 0 : a.getModifyTime().toMillis(),
				HostFile.permissions(a.getPermissions() & 0777, a.getOwner(), a.getGroup()));
	}

	public IHostFile getFile(String remoteParent, String name, IProgressMonitor monitor) throws SystemMessageException {
		try {
			return hostFile(remoteParent, name, sftp().stat(path(remoteParent, name)));
		} catch (IOException e) {
			return hostFile(remoteParent, name, null);
		}
	}

	public IHostFile[] list(String remoteParent, int fileType, IProgressMonitor monitor) throws SystemMessageException {
		List<IHostFile> result = new ArrayList<IHostFile>();
		try {
			for (SftpClient.DirEntry entry : sftp().readDir(remoteParent)) {
				String name = entry.getFilename();
				if (".".equals(name) || "..".equals(name)) { //$NON-NLS-1$ //$NON-NLS-2$
					continue;
				}
				boolean folder = entry.getAttributes().isDirectory();
				if (fileType == FILE_TYPE_FILES_AND_FOLDERS || (fileType == FILE_TYPE_FOLDERS) == folder) {
					result.add(hostFile(remoteParent, name, entry.getAttributes()));
				}
			}
		} catch (IOException e) {
			throw LocalFileService.error("Cannot list " + remoteParent, e); //$NON-NLS-1$
		}
		return result.toArray(new IHostFile[result.size()]);
	}

	public InputStream getInputStream(String remoteParent, String remoteFile, boolean isBinary, IProgressMonitor monitor)
			throws SystemMessageException {
		try {
			return sftp().read(path(remoteParent, remoteFile));
		} catch (IOException e) {
			throw LocalFileService.error("Cannot read " + path(remoteParent, remoteFile), e); //$NON-NLS-1$
		}
	}

	public OutputStream getOutputStream(String remoteParent, String remoteFile, int options, IProgressMonitor monitor)
			throws SystemMessageException {
		try {
			return (options & APPEND) != 0
					? sftp().write(path(remoteParent, remoteFile), SftpClient.OpenMode.Write, SftpClient.OpenMode.Create, SftpClient.OpenMode.Append)
					: sftp().write(path(remoteParent, remoteFile));
		} catch (IOException e) {
			throw LocalFileService.error("Cannot write " + path(remoteParent, remoteFile), e); //$NON-NLS-1$
		}
	}

	public IHostFile createFile(String remoteParent, String fileName, IProgressMonitor monitor) throws SystemMessageException {
		try {
			sftp().write(path(remoteParent, fileName), SftpClient.OpenMode.Write, SftpClient.OpenMode.Create).close();
		} catch (IOException e) {
			throw LocalFileService.error("Cannot create " + path(remoteParent, fileName), e); //$NON-NLS-1$
		}
		return getFile(remoteParent, fileName, monitor);
	}

	public IHostFile createFolder(String remoteParent, String folderName, IProgressMonitor monitor) throws SystemMessageException {
		try {
			sftp().mkdir(path(remoteParent, folderName));
		} catch (IOException e) {
			throw LocalFileService.error("Cannot create " + path(remoteParent, folderName), e); //$NON-NLS-1$
		}
		return getFile(remoteParent, folderName, monitor);
	}

	/** SFTP moves bytes as they are: text is taken to be in UTF-8. */
	public String getEncoding(IProgressMonitor monitor) {
		return "UTF-8"; //$NON-NLS-1$
	}
}
