// Stand-in for org.eclipse.rse.services.files.IHostFile of the remote system explorer (no registry serves it).
package org.eclipse.rse.services.files;

/** A file or folder as the file service finds it. */
public interface IHostFile {

	String getName();

	/** The folder that holds it. */
	String getParentPath();

	String getAbsolutePath();

	boolean exists();

	boolean isDirectory();

	boolean isFile();

	long getSize();

	long getModifiedDate();

	/** Null when the service does not know them. */
	IHostFilePermissions getPermissions();
}
