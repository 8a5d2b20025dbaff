package com.ibm.datatools.dsoe.wcc.profile;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Folds runtime statistics read for a statement into summary records kept per query instance. All
 * statement access goes through the shared static staExecutor, which is used without a null check,
 * so it must be assigned before addRuntimeInfo runs.
 */
public class CheckMonitor {
	/** static sql executor */
	private static StaticSQLExecutor staExecutor = null;
	private static String className = "com.ibm.datatools.dsoe.wcc.profile.CheckMonitor";

	/**
	 * Adds the runtime statistics of a query instance to its summary records.
	 * Type 1 inserts new summary records; types 2 and 3 merge the statistics
	 * with the existing summary records (type 2 only when the cached timestamp changed).
	 */
	private static void addRuntimeInfo(int stmtRuntimeInfoId, int queryInstanceId, int type)
			throws DataAccessException {
		
		final String methodName = "addRuntimeInfo(int stmtRuntimeInfoId, int queryInstanceId)";
		if(WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to add runtime info for query instance "
				+ queryInstanceId);
		
		// Any SQLException or OSCSQLException becomes a DataAccessException with message 14010102,
		// and a failed connection one with 14010101. Trace output is written only when tracing is
		// enabled, but the exception is always rethrown.
		try {
			String groupMember = null;
			boolean dataSharingEnv = false;

			// These arrays first bind stmtRuntimeInfoId and a null group member for query 1123.
			// Slot 0 is later overwritten with queryInstanceId and slot 1 with each row's group
			// member for the lookup of existing records.
			ParaType[] hvType = { ParaType.INTEGER, ParaType.VARCHAR };
			Object[] hvData = { new Integer(stmtRuntimeInfoId), groupMember };

			ResultSet rs = staExecutor.executeQuery(1123,
					hvType, hvData);

			while (rs.next()) {
				groupMember = rs.getString("GROUP_MEMBER");
				// A null or blank GROUP_MEMBER counts as no member, and a non-blank one is trimmed
				// before it is bound. dataSharingEnv is never reset inside the loop, so once one
				// row carries a member, later rows also use the data-sharing statements 1035, 2100
				// and 3038.
				if (groupMember != null && groupMember.trim().length() != 0) {
					hvData[1] = groupMember.trim();
					groupMember = groupMember.trim();
					dataSharingEnv = true;
				} else
					hvData[1] = null;
				
				ResultSet rsExisting = null;
				// Existing records are looked up only for types other than 1, so rsExisting stays
				// null for type 1. The type 2 and type 3 blocks below dereference it without a
				// check and rely on this.
				if (type != 1) {
					if (dataSharingEnv) {
						hvData[0] = new Integer(queryInstanceId);
						rsExisting = staExecutor.executeQuery(1035,
								hvType, hvData);
					} else {
						hvData[0] = new Integer(queryInstanceId);
						rsExisting = staExecutor.executeQuery(1017,
								hvType, hvData);
					}
				}

				Timestamp CACHED_TS = rs.getTimestamp("CACHED_TS");
				// STAT_EXEC is the execution count of this row. Every average below divides by it,
				// alone or summed with the existing record's count.
				int STAT_EXEC = rs.getInt("STAT_EXEC");
				int EXCEPTION_COUNT = rs.getInt("EXCEPTION_COUNT");
				int STAT_GPAG = rs.getInt("STAT_GPAG");
				int STAT_SYNR = rs.getInt("STAT_SYNR");
				int STAT_WRIT = rs.getInt("STAT_WRIT");
				int STAT_EROW = rs.getInt("STAT_EROW");
				int STAT_PROW = rs.getInt("STAT_PROW");
				int STAT_SORT = rs.getInt("STAT_SORT");
				int STAT_INDX = rs.getInt("STAT_INDX");
				int STAT_RSCN = rs.getInt("STAT_RSCN");
				int STAT_PGRP = rs.getInt("STAT_PGRP");
				float STAT_ELAP = rs.getFloat("STAT_ELAP");
				float STAT_CPU = rs.getFloat("STAT_CPU");
				float STAT_SUS_SYNIO = rs.getFloat("STAT_SUS_SYNIO");
				float STAT_SUS_LOCK = rs.getFloat("STAT_SUS_LOCK");
				float STAT_SUS_SWIT = rs.getFloat("STAT_SUS_SWIT");
				float STAT_SUS_GLCK = rs.getFloat("STAT_SUS_GLCK");
				float STAT_SUS_OTHR = rs.getFloat("STAT_SUS_OTHR");
				float STAT_SUS_OTHW = rs.getFloat("STAT_SUS_OTHW");
				int STAT_RIDLIMT = rs.getInt("STAT_RIDLIMT");
				int STAT_RIDSTOR = rs.getInt("STAT_RIDSTOR");

				float AVG_STAT_GPAG = 0, AVG_STAT_SYNR = 0, AVG_STAT_WRIT = 0;
				float AVG_STAT_EROW = 0, AVG_STAT_PROW = 0, AVG_STAT_SORT = 0;
				float AVG_STAT_INDX = 0, AVG_STAT_RSCN = 0, AVG_STAT_PGRP = 0;
				float AVG_STAT_ELAP = 0, AVG_STAT_CPU = 0, AVG_STAT_SUS_SYNIO = 0;
				float AVG_STAT_SUS_LOCK = 0, AVG_STAT_SUS_SWIT = 0, AVG_STAT_SUS_GLCK = 0;
				float AVG_STAT_SUS_OTHR = 0, AVG_STAT_SUS_OTHW = 0, AVG_STAT_RIDLIMT = 0;
				float AVG_STAT_RIDSTOR = 0;

				Timestamp existingCachedTS = null;

				// Type 2 merges an existing record only when its BEGINTS is null or differs from
				// this row's CACHED_TS. An equal timestamp skips that record.
				if (type == 2) {
					boolean hasMemberInfo= false;
					while (rsExisting.next()) {
						hasMemberInfo = true;
						existingCachedTS = rsExisting.getTimestamp("BEGINTS");
						if (existingCachedTS != null
								&& existingCachedTS.compareTo(CACHED_TS) == 0)
						{
							if(WCCConst.isTraceEnabled())
								WCCConst.traceOnly(className, methodName, "the cached timestamp is not changed from " + existingCachedTS + " to " + CACHED_TS
									+ " for query instance " + queryInstanceId + " group member " + groupMember);
							// Skipping leaves type at 2. If no record was merged, the type 1/2
							// block below writes this row through 2072 or 2100 with its own
							// statistics alone.
							continue;
							}
						else
						{
							if(WCCConst.isTraceEnabled())
								WCCConst.traceOnly(className, methodName, "the cached timestamp is changed from " + existingCachedTS + " to " + CACHED_TS
									+ " for query instance " + queryInstanceId + " group member " + groupMember); 
						}

						// Averages are combined sums over combined executions. For example, 4 new
						// executions with GPAG 100 and 6 existing with GPAG 200 give 10 executions
						// and an average of 300 / 10 = 30.0. When both execution counts are 0, the
						// averages stay 0 instead of dividing by zero.
						if ((STAT_EXEC + rsExisting.getInt("STAT_EXEC")) != 0) {
							// The float cast on the first term makes the sum and the quotient
							// floating point. Without it, a total of 7 over 2 executions would
							// give 3 instead of 3.5.
							AVG_STAT_GPAG = ((float) STAT_GPAG + rsExisting
									.getInt("STAT_GPAG"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SYNR = ((float) STAT_SYNR + rsExisting
									.getInt("STAT_SYNR"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_WRIT = ((float) STAT_WRIT + rsExisting
									.getInt("STAT_WRIT"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));

							AVG_STAT_EROW = ((float) STAT_EROW + rsExisting
									.getInt("STAT_EROW"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_PROW = ((float) STAT_PROW + rsExisting
									.getInt("STAT_PROW"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SORT = ((float) STAT_SORT + rsExisting
									.getInt("STAT_SORT"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_INDX = ((float) STAT_INDX + rsExisting
									.getInt("STAT_INDX"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_RSCN = ((float) STAT_RSCN + rsExisting
									.getInt("STAT_RSCN"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_PGRP = ((float) STAT_PGRP + rsExisting
									.getInt("STAT_PGRP"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));

							AVG_STAT_ELAP = (STAT_ELAP + rsExisting
									.getFloat("STAT_ELAP"))
									/ (STAT_EXEC + rsExisting
											.getFloat("STAT_EXEC"));
							AVG_STAT_CPU = (STAT_CPU + rsExisting
									.getFloat("STAT_CPU"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_SYNIO = (STAT_SUS_SYNIO + rsExisting
									.getFloat("STAT_SUS_SYNIO"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_LOCK = (STAT_SUS_LOCK + rsExisting
									.getFloat("STAT_SUS_LOCK"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_SWIT = (STAT_SUS_SWIT + rsExisting
									.getFloat("STAT_SUS_SWIT"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_GLCK = (STAT_SUS_GLCK + rsExisting
									.getFloat("STAT_SUS_GLCK"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_OTHR = (STAT_SUS_OTHR + rsExisting
									.getFloat("STAT_SUS_OTHR"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_OTHW = (STAT_SUS_OTHW + rsExisting
									.getFloat("STAT_SUS_OTHW"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_RIDLIMT = ((float) STAT_RIDLIMT + rsExisting
									.getInt("STAT_RIDLIMT"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_RIDSTOR = ((float) STAT_RIDSTOR + rsExisting
									.getInt("STAT_RIDSTOR"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
						}

						// Fresh 44-slot arrays are built in one fixed order: 0 PUSHOUT_TS, 1 to 20
						// the summed totals, 21 to 39 the averages, 40 the exception count, 41
						// queryInstanceId, 42 this row's CACHED_TS, 43 the group member. The same
						// layout is passed to 2072, 2100, 3016 and 3038, so a change here must
						// keep all of them aligned.
						hvType = new ParaType[44];
						hvData = new Object[44];

						hvType[0] = ParaType.TIMESTAMP;
						hvData[0] = rs.getTimestamp("PUSHOUT_TS");

						hvType[1] = ParaType.INTEGER;
						hvData[1] = new Integer(STAT_EXEC
								+ rsExisting.getInt("STAT_EXEC"));
						hvType[2] = ParaType.INTEGER;
						hvData[2] = new Integer(STAT_GPAG
								+ rsExisting.getInt("STAT_GPAG"));
						hvType[3] = ParaType.INTEGER;
						hvData[3] = new Integer(STAT_SYNR
								+ rsExisting.getInt("STAT_SYNR"));
						hvType[4] = ParaType.INTEGER;
						hvData[4] = new Integer(STAT_WRIT
								+ rsExisting.getInt("STAT_WRIT"));
						hvType[5] = ParaType.INTEGER;
						hvData[5] = new Integer(STAT_EROW
								+ rsExisting.getInt("STAT_EROW"));
						hvType[6] = ParaType.INTEGER;
						hvData[6] = new Integer(STAT_PROW
								+ rsExisting.getInt("STAT_PROW"));
						hvType[7] = ParaType.INTEGER;
						hvData[7] = new Integer(STAT_SORT
								+ rsExisting.getInt("STAT_SORT"));

						hvType[8] = ParaType.INTEGER;
						hvData[8] = new Integer(STAT_INDX
								+ rsExisting.getInt("STAT_INDX"));
						hvType[9] = ParaType.INTEGER;
						hvData[9] = new Integer(STAT_RSCN
								+ rsExisting.getInt("STAT_RSCN"));
						hvType[10] = ParaType.INTEGER;
						hvData[10] = new Integer(STAT_PGRP
								+ rsExisting.getInt("STAT_PGRP"));

						hvType[11] = ParaType.FLOAT;
						hvData[11] = new Float(STAT_ELAP
								+ rsExisting.getFloat("STAT_ELAP"));
						hvType[12] = ParaType.FLOAT;
						hvData[12] = new Float(STAT_CPU
								+ rsExisting.getFloat("STAT_CPU"));
						hvType[13] = ParaType.FLOAT;
						hvData[13] = new Float(STAT_SUS_SYNIO
								+ rsExisting.getFloat("STAT_SUS_SYNIO"));
						hvType[14] = ParaType.FLOAT;
						hvData[14] = new Float(STAT_SUS_LOCK
								+ rsExisting.getFloat("STAT_SUS_LOCK"));
						hvType[15] = ParaType.FLOAT;
						hvData[15] = new Float(STAT_SUS_SWIT
								+ rsExisting.getFloat("STAT_SUS_SWIT"));
						hvType[16] = ParaType.FLOAT;
						hvData[16] = new Float(STAT_SUS_GLCK
								+ rsExisting.getFloat("STAT_SUS_GLCK"));
						hvType[17] = ParaType.FLOAT;
						hvData[17] = new Float(STAT_SUS_OTHR
								+ rsExisting.getFloat("STAT_SUS_OTHR"));
						hvType[18] = ParaType.FLOAT;
						hvData[18] = new Float(STAT_SUS_OTHW
								+ rsExisting.getFloat("STAT_SUS_OTHW"));
						hvType[19] = ParaType.INTEGER;
						hvData[19] = new Integer(STAT_RIDLIMT
								+ rsExisting.getInt("STAT_RIDLIMT"));
						hvType[20] = ParaType.INTEGER;
						hvData[20] = new Integer(STAT_RIDSTOR
								+ rsExisting.getInt("STAT_RIDSTOR"));

						hvType[21] = ParaType.FLOAT;
						hvData[21] = new Float(AVG_STAT_GPAG);
						hvType[22] = ParaType.FLOAT;
						hvData[22] = new Float(AVG_STAT_SYNR);
						hvType[23] = ParaType.FLOAT;
						hvData[23] = new Float(AVG_STAT_WRIT);
						hvType[24] = ParaType.FLOAT;
						hvData[24] = new Float(AVG_STAT_EROW);
						hvType[25] = ParaType.FLOAT;
						hvData[25] = new Float(AVG_STAT_PROW);
						hvType[26] = ParaType.FLOAT;
						hvData[26] = new Float(AVG_STAT_SORT);

						hvType[27] = ParaType.FLOAT;
						hvData[27] = new Float(AVG_STAT_INDX);
						hvType[28] = ParaType.FLOAT;
						hvData[28] = new Float(AVG_STAT_RSCN);
						hvType[29] = ParaType.FLOAT;
						hvData[29] = new Float(AVG_STAT_PGRP);
						hvType[30] = ParaType.FLOAT;
						hvData[30] = new Float(AVG_STAT_ELAP);
						hvType[31] = ParaType.FLOAT;
						hvData[31] = new Float(AVG_STAT_CPU);
						hvType[32] = ParaType.FLOAT;
						hvData[32] = new Float(AVG_STAT_SUS_SYNIO);
						hvType[33] = ParaType.FLOAT;
						hvData[33] = new Float(AVG_STAT_SUS_LOCK);
						hvType[34] = ParaType.FLOAT;
						hvData[34] = new Float(AVG_STAT_SUS_SWIT);

						hvType[35] = ParaType.FLOAT;
						hvData[35] = new Float(AVG_STAT_SUS_GLCK);
						hvType[36] = ParaType.FLOAT;
						hvData[36] = new Float(AVG_STAT_SUS_OTHR);
						hvType[37] = ParaType.FLOAT;
						hvData[37] = new Float(AVG_STAT_SUS_OTHW);
						hvType[38] = ParaType.FLOAT;
						hvData[38] = new Float(AVG_STAT_RIDLIMT);
						hvType[39] = ParaType.FLOAT;
						hvData[39] = new Float(AVG_STAT_RIDSTOR);

						hvType[40] = ParaType.INTEGER;
						hvData[40] = new Integer(EXCEPTION_COUNT
								+ rsExisting.getInt("EXCEPTION_COUNT"));
						hvType[41] = ParaType.INTEGER;
						hvData[41] = new Integer(queryInstanceId);
						hvType[42] = ParaType.TIMESTAMP;
						// The stored timestamp is this row's CACHED_TS, not the BEGINTS of the
						// record being merged.
						hvData[42] = rs.getTimestamp("CACHED_TS");
						hvType[43] = ParaType.VARCHAR;
						hvData[43] = groupMember;

						if (!dataSharingEnv) {
							staExecutor.executeUpdate(2072,
									hvType, hvData);
						} else
							staExecutor.executeUpdate(
									2100,
									hvType, hvData);
						
						// Setting type to 0 keeps the type 1/2 block below from writing this row a
						// second time with only its own statistics. Because type is the parameter
						// itself, the 0 also holds for the remaining rows of rs. Their lookups
						// then match no block.
						type = 0;
					}
					rsExisting.close();
					
					// In data sharing, a member with no existing record is inserted instead of
					// merged. Outside data sharing, type stays 2, so the row falls through to the
					// update below with its own values.
					if (hasMemberInfo == false && dataSharingEnv)
					{
						if(WCCConst.isTraceEnabled())
							WCCConst.traceOnly(className, methodName, "there is no record for stmt instance: " + queryInstanceId 
								+ ", group member: " + groupMember + ", type: " + type +
								" in the detail data sharing runtime info table. Change type to 1 and insert the record.");
						type = 1; 
					}
				}

				// Type 3 merges every existing record regardless of its timestamp and does not
				// change type. The type 1/2 block below is reached from here only when a
				// data-sharing member has no record.
				if (type == 3) {
					boolean hasMemberInfo = false;
					while (rsExisting.next()) {
						hasMemberInfo = true;
						if ((STAT_EXEC + rsExisting.getInt("STAT_EXEC")) != 0) {
							AVG_STAT_GPAG = ((float) STAT_GPAG + rsExisting
									.getInt("STAT_GPAG"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SYNR = ((float) STAT_SYNR + rsExisting
									.getInt("STAT_SYNR"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_WRIT = ((float) STAT_WRIT + rsExisting
									.getInt("STAT_WRIT"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));

							AVG_STAT_EROW = ((float) STAT_EROW + rsExisting
									.getInt("STAT_EROW"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_PROW = ((float) STAT_PROW + rsExisting
									.getInt("STAT_PROW"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SORT = ((float) STAT_SORT + rsExisting
									.getInt("STAT_SORT"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_INDX = ((float) STAT_INDX + rsExisting
									.getInt("STAT_INDX"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_RSCN = ((float) STAT_RSCN + rsExisting
									.getInt("STAT_RSCN"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_PGRP = ((float) STAT_PGRP + rsExisting
									.getInt("STAT_PGRP"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));

							AVG_STAT_ELAP = (STAT_ELAP + rsExisting
									.getFloat("STAT_ELAP"))
									/ (STAT_EXEC + rsExisting
											.getFloat("STAT_EXEC"));
							AVG_STAT_CPU = (STAT_CPU + rsExisting
									.getFloat("STAT_CPU"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_SYNIO = (STAT_SUS_SYNIO + rsExisting
									.getFloat("STAT_SUS_SYNIO"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_LOCK = (STAT_SUS_LOCK + rsExisting
									.getFloat("STAT_SUS_LOCK"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_SWIT = (STAT_SUS_SWIT + rsExisting
									.getFloat("STAT_SUS_SWIT"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_GLCK = (STAT_SUS_GLCK + rsExisting
									.getFloat("STAT_SUS_GLCK"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_OTHR = (STAT_SUS_OTHR + rsExisting
									.getFloat("STAT_SUS_OTHR"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_SUS_OTHW = (STAT_SUS_OTHW + rsExisting
									.getFloat("STAT_SUS_OTHW"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_RIDLIMT = ((float) STAT_RIDLIMT + rsExisting
									.getInt("STAT_RIDLIMT"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
							AVG_STAT_RIDSTOR = ((float) STAT_RIDSTOR + rsExisting
									.getInt("STAT_RIDSTOR"))
									/ (STAT_EXEC + rsExisting
											.getInt("STAT_EXEC"));
						}

						hvType = new ParaType[44];
						hvData = new Object[44];

						hvType[0] = ParaType.TIMESTAMP;
						hvData[0] = rs.getTimestamp("PUSHOUT_TS");

						hvType[1] = ParaType.INTEGER;
						hvData[1] = new Integer(STAT_EXEC
								+ rsExisting.getInt("STAT_EXEC"));
						hvType[2] = ParaType.INTEGER;
						hvData[2] = new Integer(STAT_GPAG
								+ rsExisting.getInt("STAT_GPAG"));
						hvType[3] = ParaType.INTEGER;
						hvData[3] = new Integer(STAT_SYNR
								+ rsExisting.getInt("STAT_SYNR"));
						hvType[4] = ParaType.INTEGER;
						hvData[4] = new Integer(STAT_WRIT
								+ rsExisting.getInt("STAT_WRIT"));
						hvType[5] = ParaType.INTEGER;
						hvData[5] = new Integer(STAT_EROW
								+ rsExisting.getInt("STAT_EROW"));
						hvType[6] = ParaType.INTEGER;
						hvData[6] = new Integer(STAT_PROW
								+ rsExisting.getInt("STAT_PROW"));
						hvType[7] = ParaType.INTEGER;
						hvData[7] = new Integer(STAT_SORT
								+ rsExisting.getInt("STAT_SORT"));

						hvType[8] = ParaType.INTEGER;
						hvData[8] = new Integer(STAT_INDX
								+ rsExisting.getInt("STAT_INDX"));
						hvType[9] = ParaType.INTEGER;
						hvData[9] = new Integer(STAT_RSCN
								+ rsExisting.getInt("STAT_RSCN"));
						hvType[10] = ParaType.INTEGER;
						hvData[10] = new Integer(STAT_PGRP
								+ rsExisting.getInt("STAT_PGRP"));

						hvType[11] = ParaType.FLOAT;
						hvData[11] = new Float(STAT_ELAP
								+ rsExisting.getFloat("STAT_ELAP"));
						hvType[12] = ParaType.FLOAT;
						hvData[12] = new Float(STAT_CPU
								+ rsExisting.getFloat("STAT_CPU"));
						hvType[13] = ParaType.FLOAT;
						hvData[13] = new Float(STAT_SUS_SYNIO
								+ rsExisting.getFloat("STAT_SUS_SYNIO"));
						hvType[14] = ParaType.FLOAT;
						hvData[14] = new Float(STAT_SUS_LOCK
								+ rsExisting.getFloat("STAT_SUS_LOCK"));
						hvType[15] = ParaType.FLOAT;
						hvData[15] = new Float(STAT_SUS_SWIT
								+ rsExisting.getFloat("STAT_SUS_SWIT"));
						hvType[16] = ParaType.FLOAT;
						hvData[16] = new Float(STAT_SUS_GLCK
								+ rsExisting.getFloat("STAT_SUS_GLCK"));
						hvType[17] = ParaType.FLOAT;
						hvData[17] = new Float(STAT_SUS_OTHR
								+ rsExisting.getFloat("STAT_SUS_OTHR"));
						hvType[18] = ParaType.FLOAT;
						hvData[18] = new Float(STAT_SUS_OTHW
								+ rsExisting.getFloat("STAT_SUS_OTHW"));
						hvType[19] = ParaType.INTEGER;
						hvData[19] = new Integer(STAT_RIDLIMT
								+ rsExisting.getInt("STAT_RIDLIMT"));
						hvType[20] = ParaType.INTEGER;
						hvData[20] = new Integer(STAT_RIDSTOR
								+ rsExisting.getInt("STAT_RIDSTOR"));

						hvType[21] = ParaType.FLOAT;
						hvData[21] = new Float(AVG_STAT_GPAG);
						hvType[22] = ParaType.FLOAT;
						hvData[22] = new Float(AVG_STAT_SYNR);
						hvType[23] = ParaType.FLOAT;
						hvData[23] = new Float(AVG_STAT_WRIT);
						hvType[24] = ParaType.FLOAT;
						hvData[24] = new Float(AVG_STAT_EROW);
						hvType[25] = ParaType.FLOAT;
						hvData[25] = new Float(AVG_STAT_PROW);
						hvType[26] = ParaType.FLOAT;
						hvData[26] = new Float(AVG_STAT_SORT);

						hvType[27] = ParaType.FLOAT;
						hvData[27] = new Float(AVG_STAT_INDX);
						hvType[28] = ParaType.FLOAT;
						hvData[28] = new Float(AVG_STAT_RSCN);
						hvType[29] = ParaType.FLOAT;
						hvData[29] = new Float(AVG_STAT_PGRP);
						hvType[30] = ParaType.FLOAT;
						hvData[30] = new Float(AVG_STAT_ELAP);
						hvType[31] = ParaType.FLOAT;
						hvData[31] = new Float(AVG_STAT_CPU);
						hvType[32] = ParaType.FLOAT;
						hvData[32] = new Float(AVG_STAT_SUS_SYNIO);
						hvType[33] = ParaType.FLOAT;
						hvData[33] = new Float(AVG_STAT_SUS_LOCK);
						hvType[34] = ParaType.FLOAT;
						hvData[34] = new Float(AVG_STAT_SUS_SWIT);

						hvType[35] = ParaType.FLOAT;
						hvData[35] = new Float(AVG_STAT_SUS_GLCK);
						hvType[36] = ParaType.FLOAT;
						hvData[36] = new Float(AVG_STAT_SUS_OTHR);
						hvType[37] = ParaType.FLOAT;
						hvData[37] = new Float(AVG_STAT_SUS_OTHW);
						hvType[38] = ParaType.FLOAT;
						hvData[38] = new Float(AVG_STAT_RIDLIMT);
						hvType[39] = ParaType.FLOAT;
						hvData[39] = new Float(AVG_STAT_RIDSTOR);

						hvType[40] = ParaType.INTEGER;
						hvData[40] = new Integer(EXCEPTION_COUNT
								+ rsExisting.getInt("EXCEPTION_COUNT"));
						hvType[41] = ParaType.INTEGER;
						hvData[41] = new Integer(queryInstanceId);
						hvType[42] = ParaType.TIMESTAMP;
						hvData[42] = rs.getTimestamp("CACHED_TS");
						hvType[43] = ParaType.VARCHAR;
						hvData[43] = groupMember;

						if (!dataSharingEnv) {
							staExecutor.executeUpdate(2072,
									hvType, hvData);
						} else
							staExecutor.executeUpdate(
									2100,
									hvType, hvData);
					}
					rsExisting.close();
					
					// Outside data sharing, a missing record leaves type at 3, and nothing is
					// written for this row.
					if (dataSharingEnv && hasMemberInfo == false)
					{
						if(WCCConst.isTraceEnabled())
							WCCConst.traceOnly(className, methodName, "there is no record for stmt instance: " + queryInstanceId 
								+ ", group member: " + groupMember + ", type: " + type +
								" in the detail data sharing runtime info table. Change type to 1 and insert the record.");
						type = 1; 
					}
				}

				if (type == 1
						|| type == 2) {
					// A zero execution count is stored as 1, so each average equals its total. For
					// example, GPAG 50 with 0 executions is saved as 1 execution and an average of
					// 50.0.
					if (STAT_EXEC == 0)
						STAT_EXEC = 1;

					AVG_STAT_GPAG = (float) STAT_GPAG / (float) STAT_EXEC;
					AVG_STAT_SYNR = (float) STAT_SYNR / (float) STAT_EXEC;
					AVG_STAT_WRIT = (float) STAT_WRIT / (float) STAT_EXEC;
					AVG_STAT_EROW = (float) STAT_EROW / (float) STAT_EXEC;
					AVG_STAT_PROW = (float) STAT_PROW / (float) STAT_EXEC;
					AVG_STAT_SORT = (float) STAT_SORT / (float) STAT_EXEC;
					AVG_STAT_INDX = (float) STAT_INDX / (float) STAT_EXEC;
					AVG_STAT_RSCN = (float) STAT_RSCN / (float) STAT_EXEC;
					AVG_STAT_PGRP = (float) STAT_PGRP / (float) STAT_EXEC;

					AVG_STAT_ELAP = (float) STAT_ELAP / (float) STAT_EXEC;
					AVG_STAT_CPU = (float) STAT_CPU / (float) STAT_EXEC;
					AVG_STAT_SUS_SYNIO = (float) STAT_SUS_SYNIO
							/ (float) STAT_EXEC;
					AVG_STAT_SUS_LOCK = (float) STAT_SUS_LOCK
							/ (float) STAT_EXEC;
					AVG_STAT_SUS_SWIT = (float) STAT_SUS_SWIT
							/ (float) STAT_EXEC;
					AVG_STAT_SUS_GLCK = (float) STAT_SUS_GLCK
							/ (float) STAT_EXEC;
					AVG_STAT_SUS_OTHR = (float) STAT_SUS_OTHR
							/ (float) STAT_EXEC;
					AVG_STAT_SUS_OTHW = (float) STAT_SUS_OTHW
							/ (float) STAT_EXEC;
					AVG_STAT_RIDLIMT = (float) STAT_RIDLIMT
							/ (float) STAT_EXEC;
					AVG_STAT_RIDSTOR = (float) STAT_RIDSTOR
							/ (float) STAT_EXEC;

					hvType = new ParaType[44];
					hvData = new Object[44];

					hvType[0] = ParaType.TIMESTAMP;
					hvData[0] = rs.getTimestamp("PUSHOUT_TS");

					hvType[1] = ParaType.INTEGER;
					hvData[1] = new Integer(STAT_EXEC);
					hvType[2] = ParaType.INTEGER;
					hvData[2] = new Integer(STAT_GPAG);
					hvType[3] = ParaType.INTEGER;
					hvData[3] = new Integer(STAT_SYNR);
					hvType[4] = ParaType.INTEGER;
					hvData[4] = new Integer(STAT_WRIT);
					hvType[5] = ParaType.INTEGER;
					hvData[5] = new Integer(STAT_EROW);
					hvType[6] = ParaType.INTEGER;
					hvData[6] = new Integer(STAT_PROW);
					hvType[7] = ParaType.INTEGER;
					hvData[7] = new Integer(STAT_SORT);

					hvType[8] = ParaType.INTEGER;
					hvData[8] = new Integer(STAT_INDX);
					hvType[9] = ParaType.INTEGER;
					hvData[9] = new Integer(STAT_RSCN);
					hvType[10] = ParaType.INTEGER;
					hvData[10] = new Integer(STAT_PGRP);

					hvType[11] = ParaType.FLOAT;
					hvData[11] = new Float(STAT_ELAP);
					hvType[12] = ParaType.FLOAT;
					hvData[12] = new Float(STAT_CPU);
					hvType[13] = ParaType.FLOAT;
					hvData[13] = new Float(STAT_SUS_SYNIO);
					hvType[14] = ParaType.FLOAT;
					hvData[14] = new Float(STAT_SUS_LOCK);
					hvType[15] = ParaType.FLOAT;
					hvData[15] = new Float(STAT_SUS_SWIT);
					hvType[16] = ParaType.FLOAT;
					hvData[16] = new Float(STAT_SUS_GLCK);
					hvType[17] = ParaType.FLOAT;
					hvData[17] = new Float(STAT_SUS_OTHR);
					hvType[18] = ParaType.FLOAT;
					hvData[18] = new Float(STAT_SUS_OTHW);
					hvType[19] = ParaType.INTEGER;
					hvData[19] = new Integer(STAT_RIDLIMT);
					hvType[20] = ParaType.INTEGER;
					hvData[20] = new Integer(STAT_RIDSTOR);

					hvType[21] = ParaType.FLOAT;
					hvData[21] = new Float(AVG_STAT_GPAG);
					hvType[22] = ParaType.FLOAT;
					hvData[22] = new Float(AVG_STAT_SYNR);
					hvType[23] = ParaType.FLOAT;
					hvData[23] = new Float(AVG_STAT_WRIT);
					hvType[24] = ParaType.FLOAT;
					hvData[24] = new Float(AVG_STAT_EROW);
					hvType[25] = ParaType.FLOAT;
					hvData[25] = new Float(AVG_STAT_PROW);
					hvType[26] = ParaType.FLOAT;
					hvData[26] = new Float(AVG_STAT_SORT);

					hvType[27] = ParaType.FLOAT;
					hvData[27] = new Float(AVG_STAT_INDX);
					hvType[28] = ParaType.FLOAT;
					hvData[28] = new Float(AVG_STAT_RSCN);
					hvType[29] = ParaType.FLOAT;
					hvData[29] = new Float(AVG_STAT_PGRP);
					hvType[30] = ParaType.FLOAT;
					hvData[30] = new Float(AVG_STAT_ELAP);
					hvType[31] = ParaType.FLOAT;
					hvData[31] = new Float(AVG_STAT_CPU);
					hvType[32] = ParaType.FLOAT;
					hvData[32] = new Float(AVG_STAT_SUS_SYNIO);
					hvType[33] = ParaType.FLOAT;
					hvData[33] = new Float(AVG_STAT_SUS_LOCK);
					hvType[34] = ParaType.FLOAT;
					hvData[34] = new Float(AVG_STAT_SUS_SWIT);

					hvType[35] = ParaType.FLOAT;
					hvData[35] = new Float(AVG_STAT_SUS_GLCK);
					hvType[36] = ParaType.FLOAT;
					hvData[36] = new Float(AVG_STAT_SUS_OTHR);
					hvType[37] = ParaType.FLOAT;
					hvData[37] = new Float(AVG_STAT_SUS_OTHW);
					hvType[38] = ParaType.FLOAT;
					hvData[38] = new Float(AVG_STAT_RIDLIMT);
					hvType[39] = ParaType.FLOAT;
					hvData[39] = new Float(AVG_STAT_RIDSTOR);

					hvType[40] = ParaType.INTEGER;
					hvData[40] = new Integer(EXCEPTION_COUNT);
					hvType[41] = ParaType.INTEGER;
					hvData[41] = new Integer(queryInstanceId);
					hvType[42] = ParaType.TIMESTAMP;
					hvData[42] = rs.getTimestamp("CACHED_TS");
					hvType[43] = ParaType.VARCHAR;
					hvData[43] = groupMember;
					// Type 1 inserts through 3016 or 3038. Type 2 reaching this point updates
					// through 2072 or 2100 with this row's values alone, not summed with an
					// existing record.
					if (type == 1) {
						if (!dataSharingEnv)
							staExecutor.executeUpdate(3016,
									hvType, hvData);
						else
							staExecutor.executeUpdate(3038,
									hvType, hvData);
					} else if (type == 2) {
						if (!dataSharingEnv) {
							staExecutor.executeUpdate(2072,
									hvType, hvData);
						} else
							staExecutor.executeUpdate(
									2100,
									hvType, hvData);
					}
				}			
			}
			rs.close();
			// The per-instance detail rows from 1037 are read only after every row of 1123 has
			// been written. Each is then passed to mergeRuntimeInfo, and calls without any group
			// member skip this step.
			if (dataSharingEnv) {
				ParaType[] hvDetailType = { ParaType.INTEGER };
				Object[] hvDetailData = { new Integer(queryInstanceId) };
				rs = staExecutor.executeQuery(1037,
						hvDetailType, hvDetailData);
				while (rs.next())
					mergeRuntimeInfo(queryInstanceId, rs);
				rs.close();
			}

		} catch (SQLException sqle) {
			DataAccessException dae = new DataAccessException(sqle,
					new OSCMessage("14010102"));
			if(WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to retrieve runtime information because of JDBC error.");
			throw dae;
		} catch (ConnectionFailException cfe) {
			if(WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			throw new DataAccessException(cfe,
					new OSCMessage("14010101"));

		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose,
					new OSCMessage("14010102"));
			if(WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(dae, className, methodName, "fail to retrieve runtime information because of JDBC error.");
			throw dae;
		}
		
		if(WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to add runtime info for query instance "
				+ queryInstanceId);
	}
}
