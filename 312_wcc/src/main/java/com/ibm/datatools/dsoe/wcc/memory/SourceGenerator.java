package com.ibm.datatools.dsoe.wcc.memory;

import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.wcc.MonitorStatusType;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.impl.SourceImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;

/**
 * Factory class for creating the implementation object of source with the
 * information of the source.
 * 
 *
 */
public class SourceGenerator {
	/**
	 * Used only as the class label in log and trace entries.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.memory.SourceGenerator";

	/**
	 * Create the Source object. the fields of the object are set. The new
	 * objects are generated when the pool has no free objects.
	 * 
	 * @param filter
	 *            the filter of the source.
	 * @param workload
	 *            the workload the source belongs to.
	 * 
	 * @return the object created.
	 * 
	 */
	public static final SourceImpl generate(Filter filter, WorkloadImpl workload)
			throws DataAccessException, IllegalArgumentException, DuplicateNameException {

		String methodName = "generate(Filter filter, WorkloadImpl workload)"; //$NON-NLS-1$

		// The message string is only built when logging or tracing is on.
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName, new StringBuilder(
					"starts to generate a source ").append(filter.getName())
					.append(" with user input information").toString());
		}

		// The filter's type is mapped to a SourceType code, which selects the pool in
		// SourceFactory. A code without its own pool gives a plain SourceImpl.
		int type = SourceType.getSourceType(filter.getType()).toInt();
		// The object may be recycled. Any recycled object was already reset when it was dropped.
		SourceImpl source = SourceFactory.create(type);
		// Name and description are taken from the filter itself.
		source.setAttributes(workload, filter.getName(), filter.getDescription(), filter);

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, methodName, new StringBuilder(
					"succeeds to generate a source ").append(filter.getName()).append(
					" with user input information").toString());
		}

		return source;
	}

	/**
	 * Create the Source object with the given attributes.
	 * 
	 * @param type
	 *            type of the source.
	 * @param id
	 *            ID of the source.
	 * @param name
	 *            name of the source.
	 * @param description
	 *            description of the source.
	 * @param filter
	 *            filter of the source.
	 * 
	 * @return the object created.
	 * 
	 */
	public static final SourceImpl generate(int type, int id, String name, String description,
			Filter filter, WorkloadImpl workload, int queryCount, WorkloadStatusType srcStatus,
			WorkloadStatusType consolidationStatus, MonitorStatusType monitorStatus,
			int profileId, String isMonitorEnabled) {

		String methodName = "generate(int type, int id, String name,"//$NON-NLS-1$
				+ "String description, Filter filter, WorkloadImpl workload,"//$NON-NLS-1$
				+ "int queryCount, WorkloadStatusType srcStatus,"//$NON-NLS-1$
				+ "WorkloadStatusType consolidationStatus, boolean profileEnabled,"//$NON-NLS-1$
				+ "int profileId)";//$NON-NLS-1$

		// Only tracing records this overload, unlike the filter overload, which also logs.
		// workload must be non-null here when tracing is on.
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, new StringBuilder(
					"starts to generate source ").append(name).append(" for workload ")
					.append(workload.getName()).toString());
		}

		// type is passed straight through as the pool code. Codes 1 to 9 and 21 to 23 are pooled,
		// and others yield a plain SourceImpl.
		SourceImpl source = SourceFactory.create(type);
		source.setAttributes(id, name, description, filter, type, workload, queryCount, srcStatus,
				consolidationStatus, monitorStatus, profileId, isMonitorEnabled);

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, new StringBuilder(
					"succeeds to generate source ").append(name).append(" for workload ").append(
					workload.getName()).toString());
		}

		return source;
	}

}
