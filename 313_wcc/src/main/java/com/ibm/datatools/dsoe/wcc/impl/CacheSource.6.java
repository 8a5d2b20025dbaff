package com.ibm.datatools.dsoe.wcc.impl;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class CacheSource extends SourceImpl
{
	/**
	 * Selects the 32-bit counters or the additional 64-bit B columns and five extra suspension
	 * times. It changes which execution count guards the method, which columns are averaged, and
	 * the parameter array sizes.
	 */
	boolean isV10NFMAbove = false;
	
	private String className = "com.ibm.db2zos.osc.dc.wcc.impl.CacheSource";

	/*
	 * this method consolidates the runtime information either using insert or update
	 */
	private void updateRuntime(ResultSet rsExistingRuntimeInfo, ResultSet rsNewRuntimeInfo,
			int queryInstanceId, boolean accumulateRuntime, String memberName, boolean forceUpdate) throws DataAccessException
	{
		// Three outcomes: a new capture with zero executions only logs a warning; a null
		// rsExistingRuntimeInfo runs statement 3004 or 3037 with the new figures; an existing row
		// runs 2018/2098 to accumulate or 2019/2099 to replace.
		String methodName = "updateRuntime(PreparedStatement prepStmt_update_runtime, ResultSet rs_existing_runtime_info, ResultSet rs_new_runtime_info,"
				+ "int query_instance_id)";

		if (WCCConst.isTraceEnabled())
		{
			WCCConst.entryTraceOnly(className, methodName, "starts to update runtime informaiton for query: " + queryInstanceId);
		}

		// rsNewRuntimeInfo must already be on a row. Columns 4 to 23 are read by position, so the
		// select list order of the new capture decides what each value holds.
		try
		{
			// get the runtime information from the new record set
			int STAT_EXEC = rsNewRuntimeInfo.getInt(4);
			int STAT_GPAG = rsNewRuntimeInfo.getInt(5);
			int STAT_SYNR = rsNewRuntimeInfo.getInt(6);
			int STAT_WRIT = rsNewRuntimeInfo.getInt(7);
			int STAT_EROW = rsNewRuntimeInfo.getInt(8);
			int STAT_PROW = rsNewRuntimeInfo.getInt(9);
			int STAT_SORT = rsNewRuntimeInfo.getInt(10);
			int STAT_INDX = rsNewRuntimeInfo.getInt(11);
			int STAT_RSCN = rsNewRuntimeInfo.getInt(12);
			int STAT_PGRP = rsNewRuntimeInfo.getInt(13);
			float STAT_ELAP = rsNewRuntimeInfo.getFloat(14);
			float STAT_CPU = rsNewRuntimeInfo.getFloat(15);
			float STAT_SUS_SYNIO = rsNewRuntimeInfo.getFloat(16);
			float STAT_SUS_LOCK = rsNewRuntimeInfo.getFloat(17);
			float STAT_SUS_SWIT = rsNewRuntimeInfo.getFloat(18);
			float STAT_SUS_GLCK = rsNewRuntimeInfo.getFloat(19);
			float STAT_SUS_OTHR = rsNewRuntimeInfo.getFloat(20);
			float STAT_SUS_OTHW = rsNewRuntimeInfo.getFloat(21);
			int STAT_RIDLIMT = rsNewRuntimeInfo.getInt(22);
			int STAT_RIDSTOR = rsNewRuntimeInfo.getInt(23);
			
			// timestamps of the runtime info and of the cached statement
			Timestamp STAT_TS = rsNewRuntimeInfo.getTimestamp("STAT_TS");
			Timestamp CACHED_TS = rsNewRuntimeInfo.getTimestamp("EXPLAIN_TS");
			
			
			//v10 specific 
			
			long STAT_EXECB=0;
			long STAT_GPAGB = 0;
			long STAT_SYNRB = 0;
			long STAT_WRITB = 0;
			long STAT_EROWB = 0;
			long STAT_PROWB = 0;
			long STAT_SORTB = 0;
			long STAT_INDXB = 0;
			long STAT_RSCNB = 0;
			long STAT_PGRPB = 0;
			long STAT_RIDLIMTB = 0;
			long STAT_RIDSTORB = 0;
			float STAT_SUS_LATCH = 0F;
			float STAT_SUS_PLATCH = 0F;
			float STAT_SUS_DRAIN = 0F;
			float STAT_SUS_CLAIM = 0F;
			float STAT_SUS_LOG = 0F;
			
			
			// These columns are read by label only in V10 mode, so the new result set must carry
			// them then, or the read fails with SQLException. Otherwise they stay 0 and are never
			// bound.
			if (isV10NFMAbove ){
			STAT_EXECB = rsNewRuntimeInfo.getLong("STAT_EXECB");
			STAT_GPAGB = rsNewRuntimeInfo.getLong("STAT_GPAGB");
			STAT_SYNRB = rsNewRuntimeInfo.getLong("STAT_SYNRB");
			STAT_WRITB = rsNewRuntimeInfo.getLong("STAT_WRITB");
			STAT_EROWB =rsNewRuntimeInfo.getLong("STAT_EROWB");
			STAT_PROWB = rsNewRuntimeInfo.getLong("STAT_PROWB");
			STAT_SORTB = rsNewRuntimeInfo.getLong("STAT_SORTB");
			STAT_INDXB = rsNewRuntimeInfo.getLong("STAT_INDXB");
			STAT_RSCNB = rsNewRuntimeInfo.getLong("STAT_RSCNB");
			STAT_PGRPB = rsNewRuntimeInfo.getLong("STAT_PGRPB");
			STAT_RIDLIMTB = rsNewRuntimeInfo.getLong("STAT_RIDLIMTB");
			STAT_RIDSTORB = rsNewRuntimeInfo.getLong("STAT_RIDSTORB");
			
			STAT_SUS_LATCH=rsNewRuntimeInfo.getFloat("STAT_SUS_LATCH");
			STAT_SUS_PLATCH = rsNewRuntimeInfo.getFloat("STAT_SUS_PLATCH");
			STAT_SUS_DRAIN = rsNewRuntimeInfo.getFloat("STAT_SUS_DRAIN");
			STAT_SUS_CLAIM = rsNewRuntimeInfo.getFloat("STAT_SUS_CLAIM");
			STAT_SUS_LOG=rsNewRuntimeInfo.getFloat("STAT_SUS_LOG");
			}
			
			float AVG_STAT_GPAG = 0;
			float AVG_STAT_SYNR = 0;
			float AVG_STAT_WRIT = 0;
			float AVG_STAT_EROW = 0;
			float AVG_STAT_PROW = 0;
			float AVG_STAT_SORT = 0;
			float AVG_STAT_INDX = 0;
			float AVG_STAT_RSCN = 0;
			float AVG_STAT_PGRP = 0;
			float AVG_STAT_ELAP = 0;
			float AVG_STAT_CPU = 0;
			float AVG_STAT_SUS_SYNIO = 0;
			float AVG_STAT_SUS_LOCK = 0;
			float AVG_STAT_SUS_SWIT = 0;
			float AVG_STAT_SUS_GLCK = 0;
			float AVG_STAT_SUS_OTHR = 0;
			float AVG_STAT_SUS_OTHW = 0;
			float AVG_STAT_RIDLIMT = 0;
			float AVG_STAT_RIDSTOR = 0;

			ParaType hvType[] = null;
			Object hvData[] = null;

			// The zero check uses the execution count of the active mode. That is what keeps every
			// later division by STAT_EXEC or STAT_EXECB from dividing by zero. With zero
			// executions nothing is written and the method returns normally.
			if ((!isV10NFMAbove  && STAT_EXEC==0)
				|| (isV10NFMAbove && STAT_EXECB ==0)
				)
			{
				// No insert or update runs in this case, so any existing row is left as it was.
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.warningLogTrace(className, methodName, "there is no runtime information in the newly captured sql: " + queryInstanceId);
				}

			}
			else if (rsExistingRuntimeInfo != null)
			{
				// there is, we need to consolidate
				Timestamp ENDTS = rsExistingRuntimeInfo.getTimestamp("ENDTS");
				Timestamp BEGINTS = rsExistingRuntimeInfo.getTimestamp("BEGINTS");

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.traceOnly(className, methodName, "ENDTS: " + ENDTS + " STAT_TS: " + STAT_TS + " BEGINTS: " + BEGINTS + " CACHED_TS: "
									+ CACHED_TS);
				}

				 // When a row already exists, the accumulateRuntime argument is never used as
				 // passed: it is always recomputed here. forceUpdate wins and makes the new
				 // capture replace the stored figures; otherwise the two timestamp matches decide.
				 if(forceUpdate) {
					 accumulateRuntime = false; 
				 } else if ((ENDTS.compareTo(STAT_TS) == 0)
						&& (BEGINTS.compareTo(CACHED_TS) == 0))
				{

					accumulateRuntime = false; // turn off accumulation when it is already accumulated with runtime update
				}
				else
				{

					accumulateRuntime = true;
				}

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.traceOnly(className, methodName, "accumulate runtime: " + accumulateRuntime);

				}

				if (accumulateRuntime)
				{

					// In V10 mode only the counters switch to the B columns. The elapsed, CPU and
					// suspension totals still come from the float columns read by position, and
					// the five extra suspension times are bound but not averaged.
					if (isV10NFMAbove )
					{
						long EXIST_STAT_EXEC = rsExistingRuntimeInfo.getLong("STAT_EXECB");
						long TOTAL_STAT_EXEC = STAT_EXECB + EXIST_STAT_EXEC;

						// Combined average = (new total + existing total) / (new executions +
						// existing executions). Example: new GPAG 300 over 10 executions and
						// existing 500 over 30 give 800 / 40 = 20. If the combined count is 0,
						// every average stays 0.
						if (TOTAL_STAT_EXEC != 0)
						{
							AVG_STAT_GPAG = ((float) STAT_GPAGB + rsExistingRuntimeInfo.getLong("STAT_GPAGB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SYNR = ((float) STAT_SYNRB + rsExistingRuntimeInfo.getLong("STAT_SYNRB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_WRIT = ((float) STAT_WRITB + rsExistingRuntimeInfo.getLong("STAT_WRITB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_EROW = ((float) STAT_EROWB + rsExistingRuntimeInfo.getLong("STAT_EROWB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_PROW = ((float) STAT_PROWB + rsExistingRuntimeInfo.getLong("STAT_PROWB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SORT = ((float) STAT_SORTB + rsExistingRuntimeInfo.getLong("STAT_SORTB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_INDX = ((float) STAT_INDXB + rsExistingRuntimeInfo.getLong("STAT_INDXB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_RSCN = ((float) STAT_RSCNB + rsExistingRuntimeInfo.getLong("STAT_RSCNB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_PGRP = ((float) STAT_PGRPB + rsExistingRuntimeInfo.getLong("STAT_PGRPB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_ELAP = (STAT_ELAP + rsExistingRuntimeInfo.getFloat("STAT_ELAP"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_CPU = (STAT_CPU + rsExistingRuntimeInfo.getFloat("STAT_CPU"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_SYNIO = (STAT_SUS_SYNIO + rsExistingRuntimeInfo.getFloat("STAT_SUS_SYNIO"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_LOCK = (STAT_SUS_LOCK + rsExistingRuntimeInfo.getFloat("STAT_SUS_LOCK"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_SWIT = (STAT_SUS_SWIT + rsExistingRuntimeInfo.getFloat("STAT_SUS_SWIT"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_GLCK = (STAT_SUS_GLCK + rsExistingRuntimeInfo.getFloat("STAT_SUS_GLCK"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_OTHR = (STAT_SUS_OTHR + rsExistingRuntimeInfo.getFloat("STAT_SUS_OTHR"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_OTHW = (STAT_SUS_OTHW + rsExistingRuntimeInfo.getFloat("STAT_SUS_OTHW"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_RIDLIMT = ((float) STAT_RIDLIMTB + rsExistingRuntimeInfo.getLong("STAT_RIDLIMTB"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_RIDSTOR = ((float) STAT_RIDSTORB + rsExistingRuntimeInfo.getLong("STAT_RIDSTORB"))
									/ TOTAL_STAT_EXEC;
						}
					}
					else
					{
						// not V10: 32-bit counters
						int EXIST_STAT_EXEC = rsExistingRuntimeInfo.getInt("STAT_EXEC");
						int TOTAL_STAT_EXEC = STAT_EXEC + EXIST_STAT_EXEC;

						if (TOTAL_STAT_EXEC != 0)
						{
							// The float cast makes the division fractional; without it, a total of
							// 7 over 2 executions would store 3 instead of 3.5.
							AVG_STAT_GPAG = ((float) STAT_GPAG + rsExistingRuntimeInfo.getInt("STAT_GPAG"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SYNR = ((float) STAT_SYNR + rsExistingRuntimeInfo.getInt("STAT_SYNR"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_WRIT = ((float) STAT_WRIT + rsExistingRuntimeInfo.getInt("STAT_WRIT"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_EROW = ((float) STAT_EROW + rsExistingRuntimeInfo.getInt("STAT_EROW"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_PROW = ((float) STAT_PROW + rsExistingRuntimeInfo.getInt("STAT_PROW"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SORT = ((float) STAT_SORT + rsExistingRuntimeInfo.getInt("STAT_SORT"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_INDX = ((float) STAT_INDX + rsExistingRuntimeInfo.getInt("STAT_INDX"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_RSCN = ((float) STAT_RSCN + rsExistingRuntimeInfo.getInt("STAT_RSCN"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_PGRP = ((float) STAT_PGRP + rsExistingRuntimeInfo.getInt("STAT_PGRP"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_ELAP = (STAT_ELAP + rsExistingRuntimeInfo.getFloat("STAT_ELAP"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_CPU = (STAT_CPU + rsExistingRuntimeInfo.getFloat("STAT_CPU"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_SYNIO = (STAT_SUS_SYNIO + rsExistingRuntimeInfo.getFloat("STAT_SUS_SYNIO"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_LOCK = (STAT_SUS_LOCK + rsExistingRuntimeInfo.getFloat("STAT_SUS_LOCK"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_SWIT = (STAT_SUS_SWIT + rsExistingRuntimeInfo.getFloat("STAT_SUS_SWIT"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_GLCK = (STAT_SUS_GLCK + rsExistingRuntimeInfo.getFloat("STAT_SUS_GLCK"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_OTHR = (STAT_SUS_OTHR + rsExistingRuntimeInfo.getFloat("STAT_SUS_OTHR"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_SUS_OTHW = (STAT_SUS_OTHW + rsExistingRuntimeInfo.getFloat("STAT_SUS_OTHW"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_RIDLIMT = ((float) STAT_RIDLIMT + rsExistingRuntimeInfo.getInt("STAT_RIDLIMT"))
									/ TOTAL_STAT_EXEC;
							AVG_STAT_RIDSTOR = ((float) STAT_RIDSTOR + rsExistingRuntimeInfo.getInt("STAT_RIDSTOR"))
									/ TOTAL_STAT_EXEC;
						}

					}

					// Array size = fixed slots + 1 when memberName is present + 17 V10 slots. This
					// branch has 41 fixed slots, so the size is 41, 42, 58 or 59.
					if (isV10NFMAbove )
					{
						if (memberName == null)
						{
							hvType = new ParaType[58];
							hvData = new Object[58];
						}
						else
						{
							hvType = new ParaType[59];
							hvData = new Object[59];
						}
					}
					else
					{
						if (memberName == null)
						{
							hvType = new ParaType[41];
							hvData = new Object[41];
						}
						else
						{
							hvType = new ParaType[42];
							hvData = new Object[42];
						}

					}
					
					// Slot order must match the parameter markers of the statement run below. The
					// index counter only covers the variable tail, so adding or moving a fixed
					// slot means shifting every later literal index and the array sizes above.
					hvType[0] = ParaType.TIMESTAMP;
					// Only the new capture's raw values are bound here; the averages are the only
					// values that reflect the combined executions.
					hvData[0] = STAT_TS;

					hvType[1] = ParaType.INTEGER;
					// In V10 mode the 32-bit values are still bound to these INTEGER slots, in
					// addition to the 64-bit ones at the end.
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

					// In the accumulate and replace branches the query instance id comes after all
					// measures; the branch with no existing row binds it first.
					hvType[40] = ParaType.INTEGER;
					hvData[40] = new Integer(queryInstanceId);

					// The optional member name always comes before the V10 slots, so the tail
					// starts at 41 or 42 here.
					int index = 41;

					if (memberName != null)
					{

						hvType[index] = ParaType.VARCHAR; // add member name
						hvData[index++] = memberName;
					}

					if (isV10NFMAbove)
					{
						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_EXECB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_GPAGB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_SYNRB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_WRITB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_EROWB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_PROWB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_SORTB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_INDXB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_RSCNB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_PGRPB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_RIDLIMTB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_RIDSTORB;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_LATCH;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_PLATCH;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_DRAIN;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_CLAIM;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_LOG;

					}

					// A member name selects a different statement id, because its parameter list
					// has the extra VARCHAR slot.
					if (memberName == null)
					{
						executor.executeUpdate(2018, hvType, hvData);
					}
					else
					{
						executor.executeUpdate(2098, hvType, hvData);
					}
				}
				else
				{
					// Replacing: the averages cover only the new capture. Its execution count is
					// nonzero because of the opening check.
					if (isV10NFMAbove )
					{
						// average over the newly captured executions only
						AVG_STAT_GPAG = (float) STAT_GPAGB / STAT_EXECB;
						AVG_STAT_SYNR = (float) STAT_SYNRB / STAT_EXECB;
						AVG_STAT_WRIT = (float) STAT_WRITB / STAT_EXECB;
						AVG_STAT_EROW = (float) STAT_EROWB / STAT_EXECB;
						AVG_STAT_PROW = (float) STAT_PROWB / STAT_EXECB;
						AVG_STAT_SORT = (float) STAT_SORTB / STAT_EXECB;
						AVG_STAT_INDX = (float) STAT_INDXB / STAT_EXECB;
						AVG_STAT_RSCN = (float) STAT_RSCNB / STAT_EXECB;
						AVG_STAT_PGRP = (float) STAT_PGRPB / STAT_EXECB;
						AVG_STAT_ELAP = STAT_ELAP / STAT_EXECB;
						AVG_STAT_CPU = STAT_CPU / STAT_EXECB;
						AVG_STAT_SUS_SYNIO = STAT_SUS_SYNIO / STAT_EXECB;
						AVG_STAT_SUS_LOCK = STAT_SUS_LOCK / STAT_EXECB;
						AVG_STAT_SUS_SWIT = STAT_SUS_SWIT / STAT_EXECB;
						AVG_STAT_SUS_GLCK = STAT_SUS_GLCK / STAT_EXECB;
						AVG_STAT_SUS_OTHR = STAT_SUS_OTHR / STAT_EXECB;
						AVG_STAT_SUS_OTHW = STAT_SUS_OTHW / STAT_EXECB;
						AVG_STAT_RIDLIMT = (float) STAT_RIDLIMTB / STAT_EXECB;
						AVG_STAT_RIDSTOR = (float) STAT_RIDSTORB / STAT_EXECB;
					}
					else
					{
						// average over the newly captured executions only
						AVG_STAT_GPAG = (float) STAT_GPAG / STAT_EXEC;
						AVG_STAT_SYNR = (float) STAT_SYNR / STAT_EXEC;
						AVG_STAT_WRIT = (float) STAT_WRIT / STAT_EXEC;
						AVG_STAT_EROW = (float) STAT_EROW / STAT_EXEC;
						AVG_STAT_PROW = (float) STAT_PROW / STAT_EXEC;
						AVG_STAT_SORT = (float) STAT_SORT / STAT_EXEC;
						AVG_STAT_INDX = (float) STAT_INDX / STAT_EXEC;
						AVG_STAT_RSCN = (float) STAT_RSCN / STAT_EXEC;
						AVG_STAT_PGRP = (float) STAT_PGRP / STAT_EXEC;
						AVG_STAT_ELAP = STAT_ELAP / STAT_EXEC;
						AVG_STAT_CPU = STAT_CPU / STAT_EXEC;
						AVG_STAT_SUS_SYNIO = STAT_SUS_SYNIO / STAT_EXEC;
						AVG_STAT_SUS_LOCK = STAT_SUS_LOCK / STAT_EXEC;
						AVG_STAT_SUS_SWIT = STAT_SUS_SWIT / STAT_EXEC;
						AVG_STAT_SUS_GLCK = STAT_SUS_GLCK / STAT_EXEC;
						AVG_STAT_SUS_OTHR = STAT_SUS_OTHR / STAT_EXEC;
						AVG_STAT_SUS_OTHW = STAT_SUS_OTHW / STAT_EXEC;
						AVG_STAT_RIDLIMT = (float) STAT_RIDLIMT / STAT_EXEC;
						AVG_STAT_RIDSTOR = (float) STAT_RIDSTOR / STAT_EXEC;
					}

					{
						// This branch has one more fixed slot than the accumulate branch
						// (EXPLAIN_TS at 0). That gives 42 fixed slots and sizes of 42, 43, 59 or
						// 60.
						if (isV10NFMAbove )
						{
							if (memberName == null)
							{
								hvType = new ParaType[59];
								hvData = new Object[59];
							}
							else
							{
								hvType = new ParaType[60];
								hvData = new Object[60];
							}
						}
						else
						{
							if (memberName == null)
							{
								hvType = new ParaType[42];
								hvData = new Object[42];

							}
							else
							{
								hvType = new ParaType[43];
								hvData = new Object[43];
							}

						}

						hvType[0] = ParaType.TIMESTAMP;
						hvData[0] = rsNewRuntimeInfo.getTimestamp("EXPLAIN_TS");
						
						hvType[1] = ParaType.TIMESTAMP;
						hvData[1] = rsNewRuntimeInfo.getTimestamp("STAT_TS");

						hvType[2] = ParaType.INTEGER;
						hvData[2] = new Integer(STAT_EXEC);

						hvType[3] = ParaType.INTEGER;
						hvData[3] = new Integer(STAT_GPAG);

						hvType[4] = ParaType.INTEGER;
						hvData[4] = new Integer(STAT_SYNR);

						hvType[5] = ParaType.INTEGER;
						hvData[5] = new Integer(STAT_WRIT);

						hvType[6] = ParaType.INTEGER;
						hvData[6] = new Integer(STAT_EROW);

						hvType[7] = ParaType.INTEGER;
						hvData[7] = new Integer(STAT_PROW);

						hvType[8] = ParaType.INTEGER;
						hvData[8] = new Integer(STAT_SORT);

						hvType[9] = ParaType.INTEGER;
						hvData[9] = new Integer(STAT_INDX);

						hvType[10] = ParaType.INTEGER;
						hvData[10] = new Integer(STAT_RSCN);

						hvType[11] = ParaType.INTEGER;
						hvData[11] = new Integer(STAT_PGRP);

						hvType[12] = ParaType.FLOAT;
						hvData[12] = new Float(STAT_ELAP);

						hvType[13] = ParaType.FLOAT;
						hvData[13] = new Float(STAT_CPU);

						hvType[14] = ParaType.FLOAT;
						hvData[14] = new Float(STAT_SUS_SYNIO);

						hvType[15] = ParaType.FLOAT;
						hvData[15] = new Float(STAT_SUS_LOCK);

						hvType[16] = ParaType.FLOAT;
						hvData[16] = new Float(STAT_SUS_SWIT);

						hvType[17] = ParaType.FLOAT;
						hvData[17] = new Float(STAT_SUS_GLCK);

						hvType[18] = ParaType.FLOAT;
						hvData[18] = new Float(STAT_SUS_OTHR);

						hvType[19] = ParaType.FLOAT;
						hvData[19] = new Float(STAT_SUS_OTHW);

						hvType[20] = ParaType.INTEGER;
						hvData[20] = new Integer(STAT_RIDLIMT);

						hvType[21] = ParaType.INTEGER;
						hvData[21] = new Integer(STAT_RIDSTOR);

						hvType[22] = ParaType.FLOAT;
						hvData[22] = new Float(AVG_STAT_GPAG);

						hvType[23] = ParaType.FLOAT;
						hvData[23] = new Float(AVG_STAT_SYNR);

						hvType[24] = ParaType.FLOAT;
						hvData[24] = new Float(AVG_STAT_WRIT);

						hvType[25] = ParaType.FLOAT;
						hvData[25] = new Float(AVG_STAT_EROW);

						hvType[26] = ParaType.FLOAT;
						hvData[26] = new Float(AVG_STAT_PROW);

						hvType[27] = ParaType.FLOAT;
						hvData[27] = new Float(AVG_STAT_SORT);

						hvType[28] = ParaType.FLOAT;
						hvData[28] = new Float(AVG_STAT_INDX);

						hvType[29] = ParaType.FLOAT;
						hvData[29] = new Float(AVG_STAT_RSCN);

						hvType[30] = ParaType.FLOAT;
						hvData[30] = new Float(AVG_STAT_PGRP);

						hvType[31] = ParaType.FLOAT;
						hvData[31] = new Float(AVG_STAT_ELAP);

						hvType[32] = ParaType.FLOAT;
						hvData[32] = new Float(AVG_STAT_CPU);

						hvType[33] = ParaType.FLOAT;
						hvData[33] = new Float(AVG_STAT_SUS_SYNIO);

						hvType[34] = ParaType.FLOAT;
						hvData[34] = new Float(AVG_STAT_SUS_LOCK);

						hvType[35] = ParaType.FLOAT;
						hvData[35] = new Float(AVG_STAT_SUS_SWIT);

						hvType[36] = ParaType.FLOAT;
						hvData[36] = new Float(AVG_STAT_SUS_GLCK);

						hvType[37] = ParaType.FLOAT;
						hvData[37] = new Float(AVG_STAT_SUS_OTHR);

						hvType[38] = ParaType.FLOAT;
						hvData[38] = new Float(AVG_STAT_SUS_OTHW);

						hvType[39] = ParaType.FLOAT;
						hvData[39] = new Float(AVG_STAT_RIDLIMT);

						hvType[40] = ParaType.FLOAT;
						hvData[40] = new Float(AVG_STAT_RIDSTOR);

						hvType[41] = ParaType.INTEGER;
						hvData[41] = new Integer(queryInstanceId);

						int index = 42;

						if (memberName != null)
						{

							hvType[index] = ParaType.VARCHAR; //add memberName
							hvData[index++] = memberName;
						}

						if (isV10NFMAbove)
						{
							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_EXECB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_GPAGB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_SYNRB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_WRITB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_EROWB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_PROWB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_SORTB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_INDXB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_RSCNB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_PGRPB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_RIDLIMTB;

							hvType[index] = ParaType.LONG; // v10 special 64bit
							hvData[index++] = STAT_RIDSTORB;

							hvType[index] = ParaType.FLOAT; // v10 special
							hvData[index++] = STAT_SUS_LATCH;

							hvType[index] = ParaType.FLOAT; // v10 special
							hvData[index++] = STAT_SUS_PLATCH;

							hvType[index] = ParaType.FLOAT; // v10 special
							hvData[index++] = STAT_SUS_DRAIN;

							hvType[index] = ParaType.FLOAT; // v10 special
							hvData[index++] = STAT_SUS_CLAIM;

							hvType[index] = ParaType.FLOAT; // v10 special
							hvData[index++] = STAT_SUS_LOG;

						}

						if (memberName == null)
						{
							executor.executeUpdate(2019, hvType, hvData);
						}
						else
						{
							executor.executeUpdate(2099, hvType, hvData);
						}
					}
				}
			}
			else
			{
				// no existing runtime row: average over the newly captured executions

				if (isV10NFMAbove )
				{
					AVG_STAT_GPAG = (float) STAT_GPAGB / STAT_EXECB;
					AVG_STAT_SYNR = (float) STAT_SYNRB / STAT_EXECB;
					AVG_STAT_WRIT = (float) STAT_WRITB / STAT_EXECB;
					AVG_STAT_EROW = (float) STAT_EROWB / STAT_EXECB;
					AVG_STAT_PROW = (float) STAT_PROWB / STAT_EXECB;
					AVG_STAT_SORT = (float) STAT_SORTB / STAT_EXECB;
					AVG_STAT_INDX = (float) STAT_INDXB / STAT_EXECB;
					AVG_STAT_RSCN = (float) STAT_RSCNB / STAT_EXECB;
					AVG_STAT_PGRP = (float) STAT_PGRPB / STAT_EXECB;
					AVG_STAT_ELAP = STAT_ELAP / STAT_EXECB;
					AVG_STAT_CPU = STAT_CPU / STAT_EXECB;
					AVG_STAT_SUS_SYNIO = STAT_SUS_SYNIO / STAT_EXECB;
					AVG_STAT_SUS_LOCK = STAT_SUS_LOCK / STAT_EXECB;
					AVG_STAT_SUS_SWIT = STAT_SUS_SWIT / STAT_EXECB;
					AVG_STAT_SUS_GLCK = STAT_SUS_GLCK / STAT_EXECB;
					AVG_STAT_SUS_OTHR = STAT_SUS_OTHR / STAT_EXECB;
					AVG_STAT_SUS_OTHW = STAT_SUS_OTHW / STAT_EXECB;
					AVG_STAT_RIDLIMT = (float) STAT_RIDLIMTB / STAT_EXECB;
					AVG_STAT_RIDSTOR = (float) STAT_RIDSTORB / STAT_EXECB;
				}
				else
				{
					AVG_STAT_GPAG = (float) STAT_GPAG / STAT_EXEC;
					AVG_STAT_SYNR = (float) STAT_SYNR / STAT_EXEC;
					AVG_STAT_WRIT = (float) STAT_WRIT / STAT_EXEC;
					AVG_STAT_EROW = (float) STAT_EROW / STAT_EXEC;
					AVG_STAT_PROW = (float) STAT_PROW / STAT_EXEC;
					AVG_STAT_SORT = (float) STAT_SORT / STAT_EXEC;
					AVG_STAT_INDX = (float) STAT_INDX / STAT_EXEC;
					AVG_STAT_RSCN = (float) STAT_RSCN / STAT_EXEC;
					AVG_STAT_PGRP = (float) STAT_PGRP / STAT_EXEC;
					AVG_STAT_ELAP = STAT_ELAP / STAT_EXEC;
					AVG_STAT_CPU = STAT_CPU / STAT_EXEC;
					AVG_STAT_SUS_SYNIO = STAT_SUS_SYNIO / STAT_EXEC;
					AVG_STAT_SUS_LOCK = STAT_SUS_LOCK / STAT_EXEC;
					AVG_STAT_SUS_SWIT = STAT_SUS_SWIT / STAT_EXEC;
					AVG_STAT_SUS_GLCK = STAT_SUS_GLCK / STAT_EXEC;
					AVG_STAT_SUS_OTHR = STAT_SUS_OTHR / STAT_EXEC;
					AVG_STAT_SUS_OTHW = STAT_SUS_OTHW / STAT_EXEC;
					AVG_STAT_RIDLIMT = (float) STAT_RIDLIMT / STAT_EXEC;
					AVG_STAT_RIDSTOR = (float) STAT_RIDSTOR / STAT_EXEC;
				}

				{

					// Same sizing as the replace branch: 42 fixed slots with queryInstanceId
					// first, then the optional member name and 17 V10 slots.
					if (isV10NFMAbove)
					{
						if (memberName == null)
						{
							hvType = new ParaType[59];
							hvData = new Object[59];
						}
						else
						{
							hvType = new ParaType[60];
							hvData = new Object[60];
						}
					}
					else
					{
						if (memberName == null)
						{
							hvType = new ParaType[42];
							hvData = new Object[42];
						}
						else
						{
							hvType = new ParaType[43];
							hvData = new Object[43];
						}

					}

					hvType[0] = ParaType.INTEGER;
					hvData[0] = new Integer(queryInstanceId);

					hvType[1] = ParaType.TIMESTAMP;
					hvData[1] = rsNewRuntimeInfo.getTimestamp("EXPLAIN_TS");

					hvType[2] = ParaType.TIMESTAMP;
					hvData[2] = rsNewRuntimeInfo.getTimestamp("STAT_TS");
					
					hvType[3] = ParaType.INTEGER;
					hvData[3] = new Integer(STAT_EXEC);

					hvType[4] = ParaType.INTEGER;
					hvData[4] = new Integer(STAT_GPAG);

					hvType[5] = ParaType.INTEGER;
					hvData[5] = new Integer(STAT_SYNR);

					hvType[6] = ParaType.INTEGER;
					hvData[6] = new Integer(STAT_WRIT);

					hvType[7] = ParaType.INTEGER;
					hvData[7] = new Integer(STAT_EROW);

					hvType[8] = ParaType.INTEGER;
					hvData[8] = new Integer(STAT_PROW);

					hvType[9] = ParaType.INTEGER;
					hvData[9] = new Integer(STAT_SORT);

					hvType[10] = ParaType.INTEGER;
					hvData[10] = new Integer(STAT_INDX);

					hvType[11] = ParaType.INTEGER;
					hvData[11] = new Integer(STAT_RSCN);

					hvType[12] = ParaType.INTEGER;
					hvData[12] = new Integer(STAT_PGRP);

					hvType[13] = ParaType.FLOAT;
					hvData[13] = new Float(STAT_ELAP);

					hvType[14] = ParaType.FLOAT;
					hvData[14] = new Float(STAT_CPU);

					hvType[15] = ParaType.FLOAT;
					hvData[15] = new Float(STAT_SUS_SYNIO);

					hvType[16] = ParaType.FLOAT;
					hvData[16] = new Float(STAT_SUS_LOCK);

					hvType[17] = ParaType.FLOAT;
					hvData[17] = new Float(STAT_SUS_SWIT);

					hvType[18] = ParaType.FLOAT;
					hvData[18] = new Float(STAT_SUS_GLCK);

					hvType[19] = ParaType.FLOAT;
					hvData[19] = new Float(STAT_SUS_OTHR);

					hvType[20] = ParaType.FLOAT;
					hvData[20] = new Float(STAT_SUS_OTHW);
					
					hvType[21] = ParaType.INTEGER;
					hvData[21] = new Integer(STAT_RIDLIMT);

					hvType[22] = ParaType.INTEGER;
					hvData[22] = new Integer(STAT_RIDSTOR);

					hvType[23] = ParaType.FLOAT;
					hvData[23] = new Float(AVG_STAT_GPAG);

					hvType[24] = ParaType.FLOAT;
					hvData[24] = new Float(AVG_STAT_SYNR);

					hvType[25] = ParaType.FLOAT;
					hvData[25] = new Float(AVG_STAT_WRIT);

					hvType[26] = ParaType.FLOAT;
					hvData[26] = new Float(AVG_STAT_EROW);

					hvType[27] = ParaType.FLOAT;
					hvData[27] = new Float(AVG_STAT_PROW);

					hvType[28] = ParaType.FLOAT;
					hvData[28] = new Float(AVG_STAT_SORT);

					hvType[29] = ParaType.FLOAT;
					hvData[29] = new Float(AVG_STAT_INDX);

					hvType[30] = ParaType.FLOAT;
					hvData[30] = new Float(AVG_STAT_RSCN);

					hvType[31] = ParaType.FLOAT;
					hvData[31] = new Float(AVG_STAT_PGRP);

					hvType[32] = ParaType.FLOAT;
					hvData[32] = new Float(AVG_STAT_ELAP);

					hvType[33] = ParaType.FLOAT;
					hvData[33] = new Float(AVG_STAT_CPU);

					hvType[34] = ParaType.FLOAT;
					hvData[34] = new Float(AVG_STAT_SUS_SYNIO);

					hvType[35] = ParaType.FLOAT;
					hvData[35] = new Float(AVG_STAT_SUS_LOCK);

					hvType[36] = ParaType.FLOAT;
					hvData[36] = new Float(AVG_STAT_SUS_SWIT);

					hvType[37] = ParaType.FLOAT;
					hvData[37] = new Float(AVG_STAT_SUS_GLCK);

					hvType[38] = ParaType.FLOAT;
					hvData[38] = new Float(AVG_STAT_SUS_OTHR);

					hvType[39] = ParaType.FLOAT;
					hvData[39] = new Float(AVG_STAT_SUS_OTHW);

				
					hvType[40] = ParaType.FLOAT;
					hvData[40] = new Float(AVG_STAT_RIDLIMT);

					hvType[41] = ParaType.FLOAT;
					hvData[41] = new Float(AVG_STAT_RIDSTOR);

					
					int index = 42;

					if (memberName != null)
					{

						hvType[index] = ParaType.VARCHAR; //add member name
						hvData[index++] = memberName;
					}

					if (isV10NFMAbove)
					{
						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_EXECB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_GPAGB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_SYNRB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_WRITB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_EROWB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_PROWB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_SORTB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_INDXB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_RSCNB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_PGRPB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_RIDLIMTB;

						hvType[index] = ParaType.LONG; // v10 special 64bit
						hvData[index++] = STAT_RIDSTORB;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_LATCH;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_PLATCH;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_DRAIN;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_CLAIM;

						hvType[index] = ParaType.FLOAT; // v10 special
						hvData[index++] = STAT_SUS_LOG;

					}

					if (memberName == null)
					{
						executor.executeUpdate(3004, hvType, hvData);
					}
					else
					{
						executor.executeUpdate(3037, hvType, hvData);
					}

				}
			}

		}
		catch (SQLException sqle)
		{
			// JDBC and OSCSQLException failures map to the same message id, and
			// ConnectionFailException maps to its own. All three rethrow with the cause attached,
			// so the exit trace below runs only on success.
			DataAccessException dae = new DataAccessException(sqle, new OSCMessage("14010102") );

			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(dae,className, methodName, "fail to consolidate runtime information because of JDBC error.");
			}
			throw dae;
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
			}
			throw new DataAccessException( cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102") );

			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(dae,className, methodName, "fail to consolidate runtime information because of JDBC error.");
			}
			throw dae;
		}

		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exitTraceOnly(className, methodName, "succeeds to update runtime informaiton for query: " + queryInstanceId);
			}
		}
	}
}
