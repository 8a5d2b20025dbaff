// Stand-in for the remote files of the remote system explorer's file subsystems (no registry serves them).
package org.eclipse.rse.subsystems.files.core.servicesubsystem;

import java.util.Date;

import org.eclipse.rse.services.files.IHostFile;
import org.eclipse.rse.services.files.IHostFilePermissions;
import org.eclipse.rse.subsystems.files.core.subsystems.IRemoteFile;

/** A host file as its subsystem found it, with the host's encoding. */
class RemoteFile implements IRemoteFile {

	private final IHostFile file;
	private final String encoding;

	RemoteFile(IHostFile file, String encoding) {
		this.file = file;
		this.encoding = encoding;
	}

	public String getName() {
		return file.getName();
	}

	public String getAbsolutePath() {
		return file.getAbsolutePath();
	}

	public String getParentPath() {
		return file.getParentPath();
	}

	public boolean exists() {
		return file.exists();
	}

	public boolean isDirectory() {
		return file.isDirectory();
	}

	public boolean isFile() {
		return file.isFile();
	}

	public long getLength() {
		return file.getSize();
	}

	public long getLastModified() {
		return file.getModifiedDate();
	}

	public Date getLastModifiedDate() {
		return new Date(file.getModifiedDate());
	}

	public String getEncoding() {
		return encoding;
	}

	public IHostFilePermissions getPermissions() {
		return file.getPermissions();
	}

	public String toString() {
		return getAbsolutePath();
	}
}
