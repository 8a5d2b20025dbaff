package com.ibm.datatools.dsoe.wia.util;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DAConst;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Connection;

/**
 * Utility class for DB2 version 8 connections running in a mode below 5 (V8 CM).
 *
 */
public class V8cmUtil {
	private final static String className = V8cmUtil.class.getName();

	public static boolean isV8cm(Connection connection) {
		String methodName = "checkV8cm";
		boolean isV8cm = false;

		try {
			// If the version or mode lookup fails, the failure is traced when enabled and the
			// connection is reported as not V8 CM.
			int version = ConnectionFactory.getDBVersion(connection);
			int mode = ConnectionFactory.getDbMode(connection);

			if (version == 8 && mode < 5)
				isV8cm = true;
			else
				isV8cm = false;
		} catch (OSCSQLException e) {
			if (DAConst.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Failed when checking DB version.");
			isV8cm = false;
		}
		
		return isV8cm;
	}

	
	/*
	 * Shortens an index name to at most 18 characters: names longer than that
	 * have "_VIRT_IDX_" removed and, if still too long, keep only their last
	 * 18 characters.
	 */
	public static String getIndexName4V8cm(String indexName) {

		if (indexName == null)
			return indexName;

		if (indexName.length() <= 18)
			return indexName;

		// Every occurrence is removed. Example: "T1_VIRT_IDX_00000001" (20 chars) becomes
		// "T100000001". If the name is still too long, only its last 18 characters are kept.
		indexName = indexName.replaceAll("_VIRT_IDX_", "");
		if (indexName.length() <= 18)
			return indexName;

		return indexName.substring(indexName.length() - 18);
	}
}
