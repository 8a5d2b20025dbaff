package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;

/**
 * A internal class implements the thread for getting explain information.
 */
public class ExplainThread extends Thread
{
	// specifies the class name of the ExplainThread class
	// for logger/tracer.
	private static final String className = ExplainThread.class.getName();

	// store ExplainParameters object to access input parameters.
	// Refer ExplainParameters class.
	private ExplainParameters epParas;
	// store ExplainInfoImpl object to access explain information.
	// Refer ExplainInfoImpl class.
	private ExplainInfoImpl epInfo;
	// store the Connection object.
	private Connection conn;
	// store the corresponding OSC DynamicSQLExecutor.
	private DynamicSQLExecutor dSQLExecutor;

	// special register values before explain and whether they were changed
	private String oldSqlID;
	private boolean isSQLIDbeingSet = false;

	private String oldSchema;
	private boolean isSchemabeingSet = false;

	private String oldHint;
	private boolean isHintbeingSet = false;

	private String oldMqt;
	private boolean isMqtbeingSet = false;

	private String oldMqtAge;
	private boolean isMqtAgebeingSet = false;

	private String oldQUERY_ACCELERATION;
	private boolean isQUERY_ACCELERATIONbeingSet = false;

	private String oldGET_ACCEL_ARCHIVE;
	private boolean isGET_ACCEL_ARCHIVEbeingSet = false;

	private String oldDegree;
	private boolean isDegreebeingSet = false;

	private String oldTEMPORAL_SYSTEM_TIME;
	private boolean isTEMPORAL_SYSTEM_TIMEbeingSet = false;

	private String oldTEMPORAL_BUSINESS_TIME;
	private boolean isTEMPORAL_BUSINESS_TIMEbeingSet = false;

	private String oldGET_ARCHIVE;
	private boolean isGET_ARCHIVEbeingSet = false;

	private int dbVersion;

	private int dbMode;

	private boolean isV11NFMCompWithV10R1 = false;

	private boolean isV11NFMAbove = false;

	private void setDBEnviroment() throws ExplainException
	{
		String methodName = "setDBEnviroment()";
		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to set environment parameters of the database.");
		}
		// set up a transaction
		startTransaction();
		// get a SQLExecutor
		if (dSQLExecutor == null)
		{
			dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		}
		ResultSet rsRegister = null;
		// refers to the SQL token which has problem when being set.
		String token = null;
		String sql = "";

		try
		{
			boolean isV8cm = dbVersion == 8 && dbMode < 5; //V8cm

			if (isV8cm)
			{
				sql = "select CURRENT SQLID AS SQLID,CURRENT DEGREE AS DEGREE,CURRENT OPTIMIZATION HINT AS OPTPROHINT from sysibm.sysdummy1";
			}
			else
			{
				sql = "select CURRENT SCHEMA AS SCHEMA,CURRENT SQLID AS SQLID,CURRENT DEGREE AS DEGREE,CURRENT OPTIMIZATION HINT AS OPTPROHINT,CURRENT MAINTAINED TABLE TYPES AS MQT,CURRENT REFRESH AGE AS MQTAGE";
				//support query acceleration
				if (ConnectionFactory.isQueryAccelerationSupported(conn))
				{
					sql += ", CURRENT QUERY ACCELERATION AS QUERY_ACCELERATION";
				}
				//support query acceleration archive
				if (ConnectionFactory.isQueryAcceACCEL_ARCHIVESupported(conn))
				{
					sql += ", CURRENT GET_ACCEL_ARCHIVE AS GET_ACCEL_ARCHIVE";
				}
				//V11NFM above and not compatible with V10
				if (isV11NFMAbove && !isV11NFMCompWithV10R1)
				{
					sql += ", CURRENT TEMPORAL SYSTEM_TIME AS TEMPORAL_SYSTEM_TIME";
					sql += ", CURRENT TEMPORAL BUSINESS_TIME AS TEMPORAL_BUSINESS_TIME";
					sql += ", SYSIBMADM.GET_ARCHIVE AS GET_ARCHIVE";
				}
				sql += " from sysibm.sysdummy1";
			}
			// read the special registers as they are before explain
			try
			{
				//query the information of the database special register.
				sql += " WITH UR";
				dSQLExecutor.setSQLStatement(sql);
				rsRegister = dSQLExecutor.executeQuery();

				// get old values
				rsRegister.next();
				// get old CURRENT SQLID before explain statements
				oldSqlID = rsRegister.getString("SQLID");
				if (oldSqlID != null)
				{
					oldSqlID = oldSqlID.trim();
				}
				if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.infoLogTrace(className, methodName, "SQLID before explain: " + oldSqlID);
				}

				if (!isV8cm)
				{
					// get old SCHEMA before explain statements
					oldSchema = rsRegister.getString("SCHEMA");
					if (oldSchema != null)
					{
						oldSchema = oldSchema.trim();
					}
					if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
					{
						EPLogTracer.infoLogTrace(className, methodName, "Schema before explain:" + oldSchema);
					}

					// query table types regsiter
					oldMqt = rsRegister.getString("MQT");

					// query table types age regsiter
					oldMqtAge = String.valueOf(rsRegister.getString("MQTAGE"));

					//collect the column names of the result set, since the optional registers may be missing
					HashSet<String> colNameSet = new HashSet<String>();
					ResultSetMetaData rsMetaData = rsRegister.getMetaData();
					int colCount = rsMetaData.getColumnCount();
					for (int i = 0; i < colCount; i++)
					{
						colNameSet.add(rsMetaData.getColumnName(i + 1));
					}

					//get CURRENT QUERY ACCELERATION
					if (colNameSet.contains("QUERY_ACCELERATION"))
					{
						oldQUERY_ACCELERATION = rsRegister.getString("QUERY_ACCELERATION");
					}
					
					//get CURRENT GET_ACCEL_ARCHIVE
					if (colNameSet.contains("GET_ACCEL_ARCHIVE"))
					{
						oldGET_ACCEL_ARCHIVE = rsRegister.getString("GET_ACCEL_ARCHIVE");
					}
					
					// get CURRENT TEMPORAL SYSTEM_TIME
					if (colNameSet.contains("TEMPORAL_SYSTEM_TIME"))
					{
						oldTEMPORAL_SYSTEM_TIME = rsRegister.getString("TEMPORAL_SYSTEM_TIME");
					}
					
					// get CURRENT TEMPORAL BUSINESS_TIME
					if (colNameSet.contains("TEMPORAL_BUSINESS_TIME"))
					{
						oldTEMPORAL_BUSINESS_TIME = rsRegister.getString("TEMPORAL_BUSINESS_TIME");
					}
					
					// get SYSIBMADM.GET_ARCHIVE
					if (colNameSet.contains("GET_ARCHIVE"))
					{
						oldGET_ARCHIVE = rsRegister.getString("GET_ARCHIVE");
					}
					
					// get CURRENT DEGREE before explain statements
					oldDegree = rsRegister.getString("DEGREE").trim();
					// get OPTIMIZATION HINT before explain statements
					oldHint = rsRegister.getString("OPTPROHINT").trim();
				}
				// close register object
				rsRegister.close();
			}
			catch (SQLException e)
			{
				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.exceptionTraceOnly(e, className, methodName,
						"Failed to get special register: CURRENT SCHEMA");
				}
			}

			//compare user's SQLID with oldSQLID
			if (epParas.getSQLID() != null)
			{
				if (!epParas.getSQLID().equals(oldSqlID))
				{ // set if specify other SQLID
					token = "CURRENT SQLID";
					dSQLExecutor.setSQLStatement("SET CURRENT SQLID = '" + escapeLiteral(epParas.getSQLID()) + "'");
					dSQLExecutor.executeUpdate();
					isSQLIDbeingSet = true;
					if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
					{
						EPLogTracer.infoLogTrace(className, methodName, "REEXPLAIN=YES, SQLID set from " + oldSqlID
							+ " to " + epParas.getSQLID());
					}
				}
				else
				{
					// user specified the same SQLID
					oldSqlID = null;
					if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
					{
						EPLogTracer
							.infoLogTrace(
								className,
								methodName,
								"REEXPLAIN=YES, User specified SQLID equals to the current SQLID, so SQLID was not set.");
					}
				}
			}
			else
			{
				// user did not specify the SQLID, set SQLID to be 'current
				// sqlid', then we don't need to reset back
				epParas.setSQLID(oldSqlID);
				oldSqlID = null;
				if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
				{
					EPLogTracer
						.infoLogTrace(
							className,
							methodName,
							"User did specify the SQLID so SQLID was not set and the SQLID in the epParas was set to current SQLID:"
								+ oldSqlID);
				}
			}

			if (!isV8cm)
			{

			//compare user's Schema with oldSchema
			if (epParas.getSCHEMA() != null)
			{
				if (isSQLIDbeingSet || !epParas.getSCHEMA().equals(oldSchema))
				{ // set CURRENT SCHEMA if CURRENT SQLID was set or the schema differs
					token = "SCHEMA";
					dSQLExecutor.setSQLStatement("SET CURRENT SCHEMA = \"" + escapeIdentifier(epParas.getSCHEMA()) + "\"");
					dSQLExecutor.executeUpdate();
					isSchemabeingSet = true;
					if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
					{
						EPLogTracer.infoLogTrace(className, methodName, "Schema set from " + oldSchema + " to "
							+ epParas.getSCHEMA());
					}
				}
				else
				{
					oldSchema = null;
					if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
					{
						EPLogTracer.infoLogTrace(className, methodName,
							"User specified schema equals to current schema, so schema was not set.");
					}
				}
			}
			else
			{ // user did not specify the Schema
				epParas.setSCHEMA(oldSchema);
				oldSchema = null;
				if (EPLogTracer.isLogEnabled() || EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.infoLogTrace(className, methodName,
						"User did not specify the schema so schema was not set.");
				}
			}
			}
			//compare user's CURRENT DEGREE with oldDegree

			if (epParas.getDEGREE() != null)
			{
				if (!epParas.getDEGREE().equals(oldDegree))
				{ // user's CURRENT DEGREE differs from the current one
					token = "CURRENT DEGREE";
					dSQLExecutor.setSQLStatement("SET CURRENT DEGREE = '" + escapeLiteral(epParas.getDEGREE()) + "'");
					dSQLExecutor.executeUpdate();
					isDegreebeingSet = true;
				}
				else
				{
					// user specified the same CURRENT DEGREE as original
					// CURRENT DEGREE
					epParas.setDEGREE(oldDegree);
					oldDegree = null;
				}
			}
			else
			{
				epParas.setDEGREE(oldDegree);
				oldDegree = null;
			}

			//compare user's CURRRENT OPTIMIZATION HINT with oldHint
			String hint = epParas.getHINT();
			if (hint == null)
			{
				hint = "";
			}
			if (!hint.equalsIgnoreCase(oldHint))
			{
				token = "CURRENT OPTIMIZATION HINT";
				dSQLExecutor.setSQLStatement("SET CURRENT OPTIMIZATION HINT = '" + escapeLiteral(hint) + "'");
				dSQLExecutor.executeUpdate();
				isHintbeingSet = true;
				// collect the warnings raised by setting the hint
				List sqlWarnings = dSQLExecutor.getWarnings();
				epInfo.getWarnings().addAll(sqlWarnings);

			}
			else
			{
				// user's OPTIMIZATION HINT equals the current one
				epParas.setHINT(oldHint);
				oldHint = null;
			}

			if (!isV8cm)
			{

			//compare user's CURRENT MAINTAINED TABLE TYPES with oldMqt
			if (epParas.getMQT() != null)
			{
				if (!epParas.getMQT().equals(oldMqt))
				{
					token = "CURRENT MAINTAINED TABLE TYPES";
					dSQLExecutor.setSQLStatement("SET CURRENT MAINTAINED TABLE TYPES " + epParas.getMQT());
					dSQLExecutor.executeUpdate();
					isMqtbeingSet = true;
				}
				else
				{
					// user specified the same MAINTAINED TABLE TYPES
					epParas.setMQT(oldMqt);
					oldMqt = null;
				}
			}
			else
			{
				// user did not specify the table types
				epParas.setMQT(oldMqt);
				oldMqt = null;
			}

			//compare user's CURRENT REFRESH AGE with oldMqtAge
			if (epParas.getMQT_AGE() != null)
			{
				/*  values may differ only in format,
				 *  e.g. 0.0000 E+001 -> 0, 0 -> 0.00000 E+001 213.0000 -> 213 213 -> 213.0000
				 */
				if (epParas.getMQT_AGE().equals(oldMqtAge) || this.isToNumberEqual(epParas.getMQT_AGE(), oldMqtAge))
				{// user specified the same refresh age
					String oldMqtAge_format = oldMqtAge;
					int temp = oldMqtAge.indexOf(".");
					if (temp != -1)
						oldMqtAge_format = oldMqtAge.substring(0, temp);
					epParas.setMQTAGE(oldMqtAge_format);
					oldMqtAge = null;
				}
				else
				{
					token = "CURRENT REFRESH AGE";
					dSQLExecutor.setSQLStatement("SET CURRENT REFRESH AGE " + epParas.getMQT_AGE());
					dSQLExecutor.executeUpdate();
					isMqtAgebeingSet = true;
				}
			}
			else
			{
				// user did not specify the table types AGE
				String oldMqtAge_format = oldMqtAge;
				int temp = oldMqtAge.indexOf(".");
				if (temp != -1)
					oldMqtAge_format = oldMqtAge.substring(0, temp);
				epParas.setMQTAGE(oldMqtAge_format);
				oldMqtAge = null;
			}

			//compare user's CURRENT QUERY ACCELERATION with oldQUERY_ACCELERATION
			//support CURRENT QUERY ACCELERATION special register
			boolean isQueryAccelerationSupprt = ConnectionFactory.isQueryAccelerationSupported(conn);
			if (isQueryAccelerationSupprt)
			{
				epInfo.setIsQueryAccelerationSupprt(true);
			}
			if (epParas.getQUERY_ACCELERATION() != null)
			{
				if (!epParas.getQUERY_ACCELERATION().equals(oldQUERY_ACCELERATION) && isQueryAccelerationSupprt)
				{
					token = "CURRENT QUERY ACCELERATION";
					dSQLExecutor.setSQLStatement("SET CURRENT QUERY ACCELERATION " + epParas.getQUERY_ACCELERATION());
					dSQLExecutor.executeUpdate();
					isQUERY_ACCELERATIONbeingSet = true;
				}
				else
				{
					// same QUERY ACCELERATION or not supported
					epParas.setQUERY_ACCELERATION(oldQUERY_ACCELERATION);
					oldQUERY_ACCELERATION = null;
				}
			}
			else
			{
				// user did not specify the QUERY ACCELERATION
				epParas.setQUERY_ACCELERATION(oldQUERY_ACCELERATION);
				oldQUERY_ACCELERATION = null;
			}

			//compare user's GET_ACCEL_ARCHIVE with oldGET_ACCEL_ARCHIVE
			//support query acceleration archive
			boolean isQueryAccelerationArchiveSupprt = ConnectionFactory.isQueryAcceACCEL_ARCHIVESupported(conn);
			if (isQueryAccelerationArchiveSupprt)
			{
				epInfo.setIsQueryAccelerationArchiveSupprt(true);
			}
			if (epParas.getGET_ACCEL_ARCHIVE() != null)
			{
				if (!epParas.getGET_ACCEL_ARCHIVE().equals(oldGET_ACCEL_ARCHIVE) && isQueryAccelerationArchiveSupprt)
				{
					token = "CURRENT GET_ACCEL_ARCHIVE";
					dSQLExecutor.setSQLStatement("SET CURRENT GET_ACCEL_ARCHIVE " + epParas.getGET_ACCEL_ARCHIVE());
					dSQLExecutor.executeUpdate();
					isGET_ACCEL_ARCHIVEbeingSet = true;
				}
				else
				{
					// same GET_ACCEL_ARCHIVE or not supported
					epParas.setGET_ACCEL_ARCHIVE(oldGET_ACCEL_ARCHIVE);
					oldGET_ACCEL_ARCHIVE = null;
				}
			}
			else
			{
				// user did not specify the GET_ACCEL_ARCHIVE
				epParas.setGET_ACCEL_ARCHIVE(oldGET_ACCEL_ARCHIVE);
				oldGET_ACCEL_ARCHIVE = null;
			}
			
			//compare user's CURRENT TEMPORAL SYSTEM_TIME with oldTEMPORAL_SYSTEM_TIME
			if (epParas.getTEMPORAL_SYSTEM_TIME() != null)
			{
				if (!epParas.getTEMPORAL_SYSTEM_TIME().equals(oldTEMPORAL_SYSTEM_TIME) && isV11NFMAbove
					&& !isV11NFMCompWithV10R1)
				{
					token = "CURRENT TEMPORAL SYSTEM_TIME";
					dSQLExecutor.setSQLStatement("SET CURRENT TEMPORAL SYSTEM_TIME "
						+ epParas.getTEMPORAL_SYSTEM_TIME());
					dSQLExecutor.executeUpdate();
					isTEMPORAL_SYSTEM_TIMEbeingSet = true;
				}
				else
				{
					// same CURRENT TEMPORAL SYSTEM_TIME or not supported
					epParas.setTEMPORAL_SYSTEM_TIME(oldTEMPORAL_SYSTEM_TIME);
					oldTEMPORAL_SYSTEM_TIME = null;
				}
			}
			else
			{
				// user did not specify the CURRENT TEMPORAL SYSTEM_TIME
				epParas.setTEMPORAL_SYSTEM_TIME(oldTEMPORAL_SYSTEM_TIME);
				oldTEMPORAL_SYSTEM_TIME = null;
			}
			
			//compare user's CURRENT TEMPORAL BUSINESS_TIME with oldTEMPORAL_BUSINESS_TIME
			if (epParas.getTEMPORAL_BUSINESS_TIME() != null)
			{
				if (!epParas.getTEMPORAL_BUSINESS_TIME().equals(oldTEMPORAL_BUSINESS_TIME) && isV11NFMAbove
					&& !isV11NFMCompWithV10R1)
				{
					token = "CURRENT TEMPORAL BUSINESS_TIME";
					dSQLExecutor.setSQLStatement("SET CURRENT TEMPORAL BUSINESS_TIME "
						+ epParas.getTEMPORAL_BUSINESS_TIME());
					dSQLExecutor.executeUpdate();
					isTEMPORAL_BUSINESS_TIMEbeingSet = true;
				}
				else
				{
					// same CURRENT TEMPORAL BUSINESS_TIME or not supported
					epParas.setTEMPORAL_BUSINESS_TIME(oldTEMPORAL_BUSINESS_TIME);
					oldTEMPORAL_BUSINESS_TIME = null;
				}
			}
			else
			{
				// user did not specify the CURRENT TEMPORAL BUSINESS_TIME
				epParas.setTEMPORAL_BUSINESS_TIME(oldTEMPORAL_BUSINESS_TIME);
				oldTEMPORAL_BUSINESS_TIME = null;
			}
			
			//compare user's SYSIBMADM.GET_ARCHIVE with oldGET_ARCHIVE
			if (epParas.getGET_ARCHIVE() != null)
			{
				if (!epParas.getGET_ARCHIVE().equals(oldGET_ARCHIVE) && isV11NFMAbove && !isV11NFMCompWithV10R1)
				{
					token = "SYSIBMADM.GET_ARCHIVE";
					dSQLExecutor.setSQLStatement("SET SYSIBMADM.GET_ARCHIVE = '" + escapeLiteral(epParas.getGET_ARCHIVE()) + "'");
					dSQLExecutor.executeUpdate();
					isGET_ARCHIVEbeingSet = true;
				}
				else
				{
					// same GET_ARCHIVE or not supported
					epParas.setGET_ARCHIVE(oldGET_ARCHIVE);
					oldGET_ARCHIVE = null;
				}
			}
			else
			{
				// user did not specify the GET_ARCHIVE
				epParas.setGET_ARCHIVE(oldGET_ARCHIVE);
				oldGET_ARCHIVE = null;
			}
			}
		}
		catch (OSCSQLException e)
		{
			String[] tokens =
			{ token, e.getSqlCode(), e.getSqlState() };
			OSCMessage msg = new OSCMessage("03010503", tokens);
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
			}
			throw new ExplainException(e, msg);
		}
		catch (ConnectionFailException e)
		{
			OSCMessage msg = new OSCMessage("03010504");
			if (EPLogTracer.isTraceEnabled())
			{
				EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
			}
			throw new ExplainException(e, msg);

		}

		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to set environment parameters of the database.");
		}
	}
	
	private static String escapeLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	private static String escapeIdentifier(String value)
	{
		return value == null ? null : value.replace("\"", "\"\"");
	}

	boolean isToNumberEqual(String paramMQT_AGE, String oldMqtAge)
	{

		boolean isEqual = false;
		try
		{
			isEqual = Double.valueOf(paramMQT_AGE).equals(Double.valueOf(oldMqtAge));
		}
		catch (NumberFormatException e)
		{
			isEqual = false;
		}
		return isEqual;

	}
}
