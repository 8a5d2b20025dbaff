package com.ibm.datatools.dsoe.ui.project;

/**
 * The kind of an older tuning project, kept as project_type in its registration file: a single
 * query or a workload project.
 */
public enum ProjectType
{
	unknown, singlequery, workload;

	/**
	 * The kind a project_type value names (workload or singlequery); unknown for any other value.
	 */
	public static ProjectType toProjectType(String value)
	{
		for (ProjectType type : values())
			if (type.name().equalsIgnoreCase(value))
				return type;
		return unknown;
	}
}
