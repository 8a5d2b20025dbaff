// Stand-in for org.eclipse.rse.services.files.IHostFilePermissions of the remote system explorer (no registry serves it).
package org.eclipse.rse.services.files;

/** A file's permission bits (as chmod writes them) and owners. */
public interface IHostFilePermissions {

	int getPermissionBits();

	String getUserOwner();

	String getGroupOwner();
}
