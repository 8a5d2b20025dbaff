package com.ibm.datatools.dsoe.wcc.impl;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Source backed by a workload. It records query instances of that workload, together with their
 * runtime statistics, using the source's type to pick the statements and host variables.
 */
public class SourceImpl implements Source
{

	protected int id;

	protected int type = 0;

	protected WorkloadImpl workload;

	protected StaticSQLExecutor executor = null;

	/**
	 * Used only as the class name in trace records.
	 */
	private String className = "com.ibm.db2zos.osc.dc.wcc.impl.SourceImpl";


	/**
	 * add query instance to database, together with its runtime statistics
	 * 
	 * @return the id of the new query instance
	 */
	private int addQueryInstance(SQL sql)
			throws DataAccessException,
				ConnectionFailException,
				OSCSQLException,
				SQLException
	{
		String methodName = "addQueryInstance(SQL sql)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to  add query instance");

		int queryInstanceId = 0;

		ParaType[] hvType = null;
		Object[] hvData = null;

		ResultSet rs = null;

		try
		{
			switch (type)
			{
				case 1 :
				case 2 :
					hvType = new ParaType[13];
					hvType[0] = ParaType.INTEGER;
					hvType[1] = ParaType.INTEGER;
					hvType[2] = ParaType.INTEGER;
					hvType[3] = ParaType.VARCHAR;
					hvType[4] = ParaType.VARCHAR;

					hvType[5] = ParaType.VARCHAR;
					hvType[6] = ParaType.VARCHAR;
					hvType[7] = ParaType.INTEGER;

					hvType[8] = ParaType.CHAR;
					hvType[9] = ParaType.CHAR;
					hvType[10] = ParaType.CHAR;
					hvType[11] = ParaType.CHAR;
					hvType[12] = ParaType.VARCHAR;

					hvData = new Object[13];
					hvData[0] = new Integer(workload.getId());
					hvData[1] = new Integer(id);
					// STMT_TEXT_ID is passed as returned, with no cast, and bound as INTEGER.
					// Every branch puts workload id, source id and this value in slots 0 to 2.
					hvData[2] = sql.getAttr("STMT_TEXT_ID");
					hvData[3] = (String) sql.getAttr("PLNAME");
					hvData[4] = (String) sql.getAttr("COLLID");
					hvData[5] = (String) sql.getAttr("NAME");
					hvData[6] = (String) sql.getAttr("VERSION");
					hvData[7] = (Integer) sql.getAttr("SECTNOI");
					hvData[8] = (String) sql.getAttr("ISOLATION");
					hvData[9] = (String) sql.getAttr("DEGREE");
					hvData[10] = (String) sql.getAttr("SQLRULES");
					hvData[11] = (String) sql.getAttr("DYNAMICRULES");
					hvData[12] = (String) sql.getAttr("PATHSCHEMAS");

					rs = executor.executeQuery(1076, hvType, hvData);
					break;
				case 4 :
				case 5 :
				case 6 :
					hvType = new ParaType[3];
					hvType[0] = ParaType.INTEGER;
					hvType[1] = ParaType.INTEGER;
					hvType[2] = ParaType.INTEGER;

					hvData = new Object[3];
					hvData[0] = new Integer(workload.getId());
					hvData[1] = new Integer(id);
					hvData[2] = sql.getAttr("STMT_TEXT_ID");

					rs = executor.executeQuery(1077, hvType, hvData);
					break;
				case 7 :
					hvType = new ParaType[10];
					hvType[0] = ParaType.INTEGER;
					hvType[1] = ParaType.INTEGER;
					hvType[2] = ParaType.INTEGER;
					hvType[3] = ParaType.VARCHAR;
					hvType[4] = ParaType.VARCHAR;

					hvType[5] = ParaType.VARCHAR;
					hvType[6] = ParaType.VARCHAR;
					hvType[7] = ParaType.CHAR;
					hvType[8] = ParaType.TIMESTAMP;
					hvType[9] = ParaType.TIMESTAMP;

					hvData = new Object[10];
					hvData[0] = new Integer(workload.getId());
					hvData[1] = new Integer(id);
					hvData[2] = sql.getAttr("STMT_TEXT_ID");
					hvData[3] = (String) sql.getAttr("OWNER");
					hvData[4] = (String) sql.getAttr("NAME");
					hvData[5] = (String) sql.getAttr("TYPE");
					hvData[6] = (String) sql.getAttr("SUBTYPE");
					hvData[7] = (String) sql.getAttr("RESTRICTED");

					// A missing CREATED or LAST_USED is replaced by the database's current
					// timestamp. A present value must be in Timestamp.valueOf's yyyy-mm-dd
					// hh:mm:ss[.f] form, or IllegalArgumentException escapes.
					if (sql.getAttr("CREATED") != null)
						hvData[8] = Timestamp.valueOf(sql.getAttr("CREATED")
								.toString());
					else
						hvData[8] = WCCConst
								.getCurrentTimestamp(workload.getConnection());
					if (sql.getAttr("LAST_USED") != null)
						hvData[9] = Timestamp.valueOf(sql.getAttr("LAST_USED")
								.toString());
					else
						hvData[9] = WCCConst
								.getCurrentTimestamp(workload.getConnection());
					rs = executor.executeQuery(1078, hvType, hvData);
					break;
				case 8 :
					hvType = new ParaType[7];
					hvType[0] = ParaType.INTEGER;
					hvType[1] = ParaType.INTEGER;
					hvType[2] = ParaType.INTEGER;
					hvType[3] = ParaType.VARCHAR;
					hvType[4] = ParaType.VARCHAR;

					hvType[5] = ParaType.TIMESTAMP;
					hvType[6] = ParaType.TIMESTAMP;

					hvData = new Object[7];
					hvData[0] = new Integer(workload.getId());
					hvData[1] = new Integer(id);
					hvData[2] = sql.getAttr("STMT_TEXT_ID");
					hvData[3] = (String) sql.getAttr("OBJOWNER");
					hvData[4] = (String) sql.getAttr("OBJNAME");

					// Date and time are used only as a pair. If either is missing, the current
					// database timestamp is used instead.
					if (sql.getAttr("FDATE") != null
							&& sql.getAttr("FTIME") != null)
					{
						hvData[5] = getTimestamp(sql.getAttr("FDATE")
								.toString(), sql.getAttr("FTIME").toString());
					}
					else
					{
						hvData[5] = WCCConst
								.getCurrentTimestamp(workload.getConnection());
					}

					if (sql.getAttr("LDATE") != null
							&& sql.getAttr("LTIME") != null)
					{
						hvData[6] = getTimestamp(sql.getAttr("LDATE")
								.toString(), sql.getAttr("LTIME").toString());
					}
					else
					{
						hvData[6] = WCCConst
								.getCurrentTimestamp(workload.getConnection());
					}
					rs = executor.executeQuery(1080, hvType, hvData);
					break;
			}
			// If several rows come back, the last row's first column wins. If none do, the id
			// stays 0. Only types 1, 2 and 4 to 8 assign rs; this loop needs one of them.
			while (rs.next())
			{
				queryInstanceId = rs.getInt(1);
			}
			// Closed here because rs is reassigned to the runtime query in the workload branch.
			rs.close();

			// Both checks are made up front because they fix the array sizes and the extra columns
			// further down.
			boolean isV10 = WCCConst.isDB2V10(executor.getConnection());
			boolean isV11 = WCCConst.isDB2V11(executor.getConnection());

			// Sources other than WORKLOAD store only an execution count against the new instance.
			// A WORKLOAD source instead copies the full runtime statistics recorded for the
			// instance in INSTID.
			if (type != SourceType.WORKLOAD.toInt().intValue())
			{
				ParaType[] hvRuntimeType;
				hvRuntimeType = new ParaType[2];
				hvRuntimeType[0] = ParaType.INTEGER;
				hvRuntimeType[1] = ParaType.INTEGER;
				Object[] hvRuntimeData = new Object[2];
				// The count defaults to 1. Only QMFHPO takes it from RUN_CT, whose text must parse
				// as an int, or NumberFormatException escapes.
				hvRuntimeData[0] = new Integer(1);
				hvRuntimeData[1] = new Integer(queryInstanceId);

				if (type == SourceType.QMFHPO.toInt().intValue())
				{
					if (sql.getAttr("RUN_CT") != null)
						hvRuntimeData[0] = Integer.valueOf(sql
								.getAttr("RUN_CT").toString());
					else
						hvRuntimeData[0] = new Integer(1);
				}

				executor.executeUpdate(3011, hvRuntimeType, hvRuntimeData);
			}
			else
			{
				ParaType[] retrieveRuntimeType;
				retrieveRuntimeType = new ParaType[1];
				retrieveRuntimeType[0] = ParaType.INTEGER;
				Object[] retrieveRuntimeData = new Object[1];
				retrieveRuntimeData[0] = sql.getAttr("INSTID");

				rs = executor.executeQuery(1017, retrieveRuntimeType,
						retrieveRuntimeData);

				ParaType[] insertRuntimeType = null;
				Object[] insertRuntimeData = null;
				// Slots 0 to 42 are always filled. V10 and V11 add 17 more at 43 to 59 (12 LONG
				// and 5 FLOAT), so the arrays must be 60 long there. If a column is added on
				// either path, both this size and the statement's parameter list must change
				// together.
				if (!isV10 && !isV11)
				{
					insertRuntimeType = new ParaType[43];
					insertRuntimeData = new Object[43];
				}
				else
				{
					insertRuntimeType = new ParaType[60];
					insertRuntimeData = new Object[60];
				}
				// Each row overwrites the same arrays, so only the last row's values are inserted.
				// The insert runs once, after the loop, and is skipped when INSTID has no runtime
				// rows.
				boolean runtimeExist = false;
				while (rs.next())
				{
					runtimeExist = true;
					int STAT_EXEC = rs.getInt("STAT_EXEC");
					// A zero execution count is raised to 1 before anything uses it. The
					// per-execution averages below divide by it and would otherwise give Infinity
					// or NaN. The raw count stored in slot 1 also becomes 1.
					if (STAT_EXEC == 0)
					{
						STAT_EXEC = 1;
					}

					insertRuntimeType[0] = ParaType.TIMESTAMP;
					insertRuntimeData[0] = rs.getTimestamp("ENDTS");
					insertRuntimeType[1] = ParaType.INTEGER;
					insertRuntimeData[1] = new Integer(STAT_EXEC);
					insertRuntimeType[2] = ParaType.INTEGER;
					insertRuntimeData[2] = new Integer(rs.getInt("STAT_GPAG"));
					insertRuntimeType[3] = ParaType.INTEGER;
					insertRuntimeData[3] = new Integer(rs.getInt("STAT_SYNR"));
					insertRuntimeType[4] = ParaType.INTEGER;
					insertRuntimeData[4] = new Integer(rs.getInt("STAT_WRIT"));
					insertRuntimeType[5] = ParaType.INTEGER;
					insertRuntimeData[5] = new Integer(rs.getInt("STAT_EROW"));
					insertRuntimeType[6] = ParaType.INTEGER;
					insertRuntimeData[6] = new Integer(rs.getInt("STAT_PROW"));
					insertRuntimeType[7] = ParaType.INTEGER;
					insertRuntimeData[7] = new Integer(rs.getInt("STAT_SORT"));
					insertRuntimeType[8] = ParaType.INTEGER;
					insertRuntimeData[8] = new Integer(rs.getInt("STAT_INDX"));
					insertRuntimeType[9] = ParaType.INTEGER;
					insertRuntimeData[9] = new Integer(rs.getInt("STAT_RSCN"));
					insertRuntimeType[10] = ParaType.INTEGER;
					insertRuntimeData[10] = new Integer(rs.getInt("STAT_PGRP"));
					insertRuntimeType[11] = ParaType.FLOAT;
					insertRuntimeData[11] = new Float(rs.getFloat("STAT_ELAP"));
					insertRuntimeType[12] = ParaType.FLOAT;
					insertRuntimeData[12] = new Float(rs.getFloat("STAT_CPU"));
					insertRuntimeType[13] = ParaType.FLOAT;
					insertRuntimeData[13] = new Float(rs
							.getFloat("STAT_SUS_SYNIO"));
					insertRuntimeType[14] = ParaType.FLOAT;
					insertRuntimeData[14] = new Float(rs
							.getFloat("STAT_SUS_LOCK"));
					insertRuntimeType[15] = ParaType.FLOAT;
					insertRuntimeData[15] = new Float(rs
							.getFloat("STAT_SUS_SWIT"));
					insertRuntimeType[16] = ParaType.FLOAT;
					insertRuntimeData[16] = new Float(rs
							.getFloat("STAT_SUS_GLCK"));
					insertRuntimeType[17] = ParaType.FLOAT;
					insertRuntimeData[17] = new Float(rs
							.getFloat("STAT_SUS_OTHR"));
					insertRuntimeType[18] = ParaType.FLOAT;
					insertRuntimeData[18] = new Float(rs
							.getFloat("STAT_SUS_OTHW"));
					insertRuntimeType[19] = ParaType.INTEGER;
					insertRuntimeData[19] = new Integer(rs
							.getInt("STAT_RIDLIMT"));
					insertRuntimeType[20] = ParaType.INTEGER;
					insertRuntimeData[20] = new Integer(rs
							.getInt("STAT_RIDSTOR"));
					insertRuntimeType[21] = ParaType.FLOAT;
					// The cast to float makes this a real division, not an integer one. For
					// example, STAT_GPAG 7 over STAT_EXEC 2 gives 3.5 rather than 3. Slots 21 to
					// 39 hold the per-execution values of slots 2 to 20, in the same order.
					insertRuntimeData[21] = new Float(
							(float) ((Integer) insertRuntimeData[2]).intValue() / STAT_EXEC);
					insertRuntimeType[22] = ParaType.FLOAT;
					insertRuntimeData[22] = new Float(
							(float) ((Integer) insertRuntimeData[3]).intValue() / STAT_EXEC);
					insertRuntimeType[23] = ParaType.FLOAT;
					insertRuntimeData[23] = new Float(
							(float) ((Integer) insertRuntimeData[4]).intValue() / STAT_EXEC);
					insertRuntimeType[24] = ParaType.FLOAT;
					insertRuntimeData[24] = new Float(
							(float) ((Integer) insertRuntimeData[5]).intValue() / STAT_EXEC);
					insertRuntimeType[25] = ParaType.FLOAT;
					insertRuntimeData[25] = new Float(
							(float) ((Integer) insertRuntimeData[6]).intValue() / STAT_EXEC);
					insertRuntimeType[26] = ParaType.FLOAT;
					insertRuntimeData[26] = new Float(
							(float) ((Integer) insertRuntimeData[7]).intValue() / STAT_EXEC);
					insertRuntimeType[27] = ParaType.FLOAT;
					insertRuntimeData[27] = new Float(
							(float) ((Integer) insertRuntimeData[8]).intValue() / STAT_EXEC);
					insertRuntimeType[28] = ParaType.FLOAT;
					insertRuntimeData[28] = new Float(
							(float) ((Integer) insertRuntimeData[9]).intValue() / STAT_EXEC);
					insertRuntimeType[29] = ParaType.FLOAT;
					insertRuntimeData[29] = new Float(
							(float) ((Integer) insertRuntimeData[10]).intValue() / STAT_EXEC);
					insertRuntimeType[30] = ParaType.FLOAT;
					insertRuntimeData[30] = new Float(
							((Float) insertRuntimeData[11]).floatValue() / STAT_EXEC);
					insertRuntimeType[31] = ParaType.FLOAT;
					insertRuntimeData[31] = new Float(
							((Float) insertRuntimeData[12]).floatValue() / STAT_EXEC);
					insertRuntimeType[32] = ParaType.FLOAT;
					insertRuntimeData[32] = new Float(
							((Float) insertRuntimeData[13]).floatValue() / STAT_EXEC);
					insertRuntimeType[33] = ParaType.FLOAT;
					insertRuntimeData[33] = new Float(
							((Float) insertRuntimeData[14]).floatValue() / STAT_EXEC);
					insertRuntimeType[34] = ParaType.FLOAT;
					insertRuntimeData[34] = new Float(
							((Float) insertRuntimeData[15]).floatValue() / STAT_EXEC);
					insertRuntimeType[35] = ParaType.FLOAT;
					insertRuntimeData[35] = new Float(
							((Float) insertRuntimeData[16]).floatValue() / STAT_EXEC);
					insertRuntimeType[36] = ParaType.FLOAT;
					insertRuntimeData[36] = new Float(
							((Float) insertRuntimeData[17]).floatValue() / STAT_EXEC);
					insertRuntimeType[37] = ParaType.FLOAT;
					insertRuntimeData[37] = new Float(
							((Float) insertRuntimeData[18]).floatValue() / STAT_EXEC);
					insertRuntimeType[38] = ParaType.FLOAT;
					insertRuntimeData[38] = new Float(
							(float) ((Integer) insertRuntimeData[19]).intValue() / STAT_EXEC);
					insertRuntimeType[39] = ParaType.FLOAT;
					insertRuntimeData[39] = new Float(
							(float) ((Integer) insertRuntimeData[20]).intValue() / STAT_EXEC);
					insertRuntimeType[40] = ParaType.INTEGER;
					insertRuntimeData[40] = new Integer(rs
							.getInt("EXCEPTION_COUNT"));
					insertRuntimeType[41] = ParaType.INTEGER;
					insertRuntimeData[41] = new Integer(queryInstanceId);
					insertRuntimeType[42] = ParaType.TIMESTAMP;
					insertRuntimeData[42] = rs.getTimestamp("BEGINTS");

					// Starts right after BEGINTS in slot 42, so the extra columns keep the order
					// the statement expects.
					int index = 43;
					if (isV10 || isV11)
					{
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_EXECB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_GPAGB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_SYNRB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_WRITB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_EROWB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_PROWB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_SORTB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_INDXB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_RSCNB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs.getLong("STAT_PGRPB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs
								.getLong("STAT_RIDLIMTB");
						insertRuntimeType[index] = ParaType.LONG;
						insertRuntimeData[index++] = rs
								.getLong("STAT_RIDSTORB");
						insertRuntimeType[index] = ParaType.FLOAT;
						insertRuntimeData[index++] = rs
								.getFloat("STAT_SUS_LATCH");
						insertRuntimeType[index] = ParaType.FLOAT;
						insertRuntimeData[index++] = rs
								.getFloat("STAT_SUS_PLATCH");
						insertRuntimeType[index] = ParaType.FLOAT;
						insertRuntimeData[index++] = rs
								.getFloat("STAT_SUS_DRAIN");
						insertRuntimeType[index] = ParaType.FLOAT;
						insertRuntimeData[index++] = rs
								.getFloat("STAT_SUS_CLAIM");
						insertRuntimeType[index] = ParaType.FLOAT;
						insertRuntimeData[index++] = rs
								.getFloat("STAT_SUS_LOG");
					}

				}
				// Closes the runtime result set before the insert, whether or not it had rows.
				rs.close();
				if (runtimeExist)
				{
					executor.executeUpdate(3016, insertRuntimeType,
							insertRuntimeData);
				}
			}
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			throw cfe;
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to add query instance because of JDBC error.");
			throw ose;
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to add query instance because of JDBC error.");
			throw sqle;
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to  add query instance");

		return queryInstanceId;
	}

	/**
	 * get timestamp for QMFHPO; falls back to the current timestamp when
	 * the date or time is missing or cannot be parsed
	 * 
	 * @return Timestamp
	 */
	private Timestamp getTimestamp(String date, String time)
			throws DataAccessException
	{
		Timestamp timestamp = null;
		if (date == null || time == null)
		{
			timestamp = WCCConst.getCurrentTimestamp(workload.getConnection());
			return timestamp;
		}
		try
		{
			// The two parts are joined with one space, so date must be yyyy-mm-dd and time
			// hh:mm:ss[.f] for Timestamp.valueOf to accept them.
			timestamp = java.sql.Timestamp.valueOf(date + " " + time);
		}
		catch (Exception e)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className,
						"get timestamp for QMFHPO",
						"the date and time is incorrect");
		}
		finally
		{
			// This runs after both success and failure, so a null is never returned. Fetching the
			// current timestamp can still throw DataAccessException.
			if (timestamp == null)
				timestamp = WCCConst.getCurrentTimestamp(workload
						.getConnection());
		}

		return timestamp;
	}

}
