// Stand-in for org.eclipse.rse.subsystems.files.core.subsystems.IRemoteFile of the remote system explorer (no registry serves it).
package org.eclipse.rse.subsystems.files.core.subsystems;

import java.util.Date;

import org.eclipse.rse.services.files.IHostFilePermissions;

/** A file or folder of a host's file subsystem. */
public interface IRemoteFile {

	String getName();

	String getAbsolutePath();

	String getParentPath();

	boolean exists();

	boolean isDirectory();

	boolean isFile();

	long getLength();

	long getLastModified();

	Date getLastModifiedDate();

	/** The encoding its text is in (the host's). */
	String getEncoding();

	IHostFilePermissions getPermissions();
}
