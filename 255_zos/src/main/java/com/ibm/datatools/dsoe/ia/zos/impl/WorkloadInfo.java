package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.sql.Timestamp;

/**
 * The result of an analysis of a workload: when it began and ended, its status, its detail, and
 * its cancel; it is saved to and loaded from a file.
 */
public interface WorkloadInfo
{
	Timestamp getBeginTS();

	Timestamp getEndTS();

	EventStatusType getStatus();

	void cancel();

	Object getDetail();

	/** saves the result to the file; the file's name */
	String save(String fileName) throws DSOEException;

	/** loads the result saved in the file */
	boolean load(String fileName) throws DSOEException;
}
