// Stand-in for the host files of the remote system explorer's file services (no registry serves them).
package org.eclipse.rse.services.files;

/** A file or folder as found: its place, kind, size, time and permissions. */
public class HostFile implements IHostFile {

	private final String parentPath;
	private final String name;
	private final boolean exists;
	private final boolean directory;
	private final long size;
	private final long modified;
	private final IHostFilePermissions permissions;

	public HostFile(String parentPath, String name, boolean exists, boolean directory, long size, long modified,
			IHostFilePermissions permissions) {
		this.parentPath = parentPath;
		this.name = name;
		this.exists = exists;
		this.directory = directory;
		this.size = size;
		this.modified = modified;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public String getParentPath() {
		return parentPath;
	}

	public String getAbsolutePath() {
		if (parentPath == null) {
			return name;
		}
		return parentPath.endsWith("/") || parentPath.endsWith(java.io.File.separator) ? parentPath + name : parentPath + "/" + name; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public boolean exists() {
		return exists;
	}

	public boolean isDirectory() {
		return exists && directory;
	}

	public boolean isFile() {
		return exists && !directory;
	}

	public long getSize() {
		return size;
	}

	public long getModifiedDate() {
		return modified;
	}

	public IHostFilePermissions getPermissions() {
		return permissions;
	}

	/** Permission bits and owners as found. */
	public static IHostFilePermissions permissions(final int bits, final String user, final String group) {
		return new IHostFilePermissions() {
			public int getPermissionBits() {
				return bits;
			}

			public String getUserOwner() {
				return user;
			}

			public String getGroupOwner() {
				return group;
			}
		};
	}
}
