/*
 * String keys for task properties: processor name, workload name and group.
 */
package com.ibm.datatools.dsoe.wcc.task;

public interface TaskPropertiesType {
	public static final String PROCESSOR_NAME = "PROCESSOR_NAME";
	public static final String WORKLOAD_NAME = "NAME";
	public static final String GROUP_INFO = "GROUP";

}
