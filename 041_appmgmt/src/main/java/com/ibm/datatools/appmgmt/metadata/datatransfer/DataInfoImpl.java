/*
 * A saved set of data in one directory, with its name, time and path fixed when it is built. Its
 * projects are the names of the directory's immediate subdirectories, and a project's data and its
 * performance files both resolve to the subdirectory of that name, whether or not it exists.
 */
package com.ibm.datatools.appmgmt.metadata.datatransfer;

import java.util.Date;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A saved set of performance data: a directory with a sub-directory per project.
 */
public class DataInfoImpl implements DataInfo {

	private final String name;
	/**
	 * Milliseconds since the epoch, as Date(long) takes them; each call to getLastModifiedDate
	 * makes a new Date.
	 */
	private final long lastModifiedTime;
	private final String path;

	public DataInfoImpl(String name, long lastModifiedTime, String path) {
		this.name = name;
		this.lastModifiedTime = lastModifiedTime;
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public Date getLastModifiedDate() {
		return new Date(lastModifiedTime);
	}

	public boolean isCurrentData() {
		return false;
	}

	public List<String> getProjects() {
		List<String> projects = new ArrayList<String>();
		// listFiles returns null when the path is not a readable directory, which gives an empty
		// list; plain files at the top level are skipped.
		File[] dirs = new File(path).listFiles();
		if (dirs != null) {
			for (File dir : dirs) {
				if (dir.isDirectory()) {
					projects.add(dir.getName());
				}
			}
		}
		return projects;
	}

	public String getPathForProject(String projectName) {
		// E.g. path /data/set1 and project P give /data/set1/P; a relative path is made absolute
		// against the working directory.
		return new File(path, projectName).getAbsolutePath();
	}

	public String getPathForPerformanceInfo(String projectName) {
		return getPathForProject(projectName);
	}
}
