package com.ibm.datatools.appmgmt.metadata.datatransfer;

import java.util.Date;
import java.util.List;

/**
 * A set of performance data: the current workbench data or a saved set (a directory holding a
 * folder per project).
 */
public interface DataInfo {

	/** Where a set's performance data comes from: the client profiler or the performance monitor. */
	enum PerformanceDataType { _profiler, _OPM }

	String getName();

	/** The directory of the set. */
	String getPath();

	Date getLastModifiedDate();

	boolean isCurrentData();

	/** The projects the set holds data of. */
	List<String> getProjects();

	/** The directory holding a project's data in this set. */
	String getPathForProject(String projectName);

	/** The directory holding a project's performance files (profiles) in this set. */
	String getPathForPerformanceInfo(String projectName);
}
