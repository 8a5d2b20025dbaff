/*
 * Creates, checks and drops the SA tables in the DB2OSC schema and keeps a shared list of warnings
 * raised while creating them. getTableStatus wraps the status lookup in TableManagerUtil and turns
 * each of its four checked failures into a TableManagerException with message 17020106, while
 * checkEnabled turns that status into true, false or an exception that names the bad tables.
 * enable reads the status from the database, records a warning for tables already there, creates
 * each missing table, checks the format and then saves the status it reached. All public methods
 * except getTableStatus are synchronized on the class, so they share one lock with the static
 * warnings list.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Provides a set of functions to manage SA tables for DB2OSC.
 */
public class SATableManager
{

	/**
	 * Passed as the class name to every trace call.
	 */
	private static final String className = SATableManager.class.getName();

	/**
	 * Schema used both for every table lookup and as the prefix in the messages built here.
	 */
	private static final String qualifier = "DB2OSC";

	//warnings about tables that already existed when the SA tables were enabled
	private static List warnings = new ArrayList();

	/**
	 * Checks whether the schema 'DB2OSC' contains SA tables or not.
	 * 
	 * @param connection
	 *            a JDBC Connection
	 * @return true if the SA tables exist in the correct format
	 * @throws TableManagerException
	 */
	public static synchronized boolean checkEnabled(Connection connection)
			throws TableManagerException
	{

		// Used only as the label in trace output.
		String methodName = "int checkEnabled(Connection connection)";
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.entryTraceOnly(className, methodName,
					"Began to check whether the SA tables are created for DB2OSC.");
		}

		// Any lookup failure reaches the caller as the TableManagerException thrown by
		// getTableStatus.
		TableStatus ts = getTableStatus(connection);

		TableStatusType tbStatusType = ts.getStatusType();
		if (tbStatusType == null)
			return false;
		// Types are matched by their string form, so a type whose string matches none of the four
		// branches leaves status false.
		String tbStatusTypeString = tbStatusType.toString();
		boolean status = false;

		String errorToken = "";
		if (tbStatusTypeString.equals(TableStatusType.MISSING.toString()))
		{
			status = false;
		}
		else if (tbStatusTypeString.equals(TableStatusType.UNKNOWN_FORMAT.toString()))
		{

			// An UNKNOWN_FORMAT status whose unknown list is empty skips the throw and returns
			// false.
			ArrayList<String> otherTb = ts.getUnknownTables();
			if (otherTb.size() > 0)
			{
				int length = otherTb.size();
				// Joins names with a comma and space, so unknown tables A and B give "DB2OSC.A,
				// DB2OSC.B".
				for (int i = 0; i < length; i++)
				{
					if (i == 0)
					{
						errorToken += "DB2OSC." + otherTb.get(i);
					}
					else
					{
						errorToken += ", DB2OSC." + otherTb.get(i);
					}
				}

				if (AdminConst.isTraceEnabled())
					AdminConst.exitTraceOnly(className, methodName,
							"The format of tables " + errorToken + " is not supported.");

				throw new TableManagerException(null, new OSCMessage(
						"17020115", errorToken));

			}

		}
		else if (tbStatusTypeString.equals(TableStatusType.OLD_VERSION.toString()))
		{

			// Only the keys of the old-version map are reported; they are joined with a bare
			// comma, so X and Y give "DB2OSC.X,DB2OSC.Y".
			Iterator<String> oldVerTabsIt = ts.getOldVersionTables().keySet().iterator();
			while (oldVerTabsIt.hasNext())
			{
				if (errorToken.length() > 0)
					errorToken += "," + qualifier + "." + oldVerTabsIt.next();
				else
					errorToken += qualifier + "." + oldVerTabsIt.next();

			}
			// The joined names go into a one-element token array for message 17020116.
			String[] tokens = new String[]
			{ errorToken };
			if (AdminConst.isTraceEnabled())
				AdminConst.exitTraceOnly(className, methodName, "The format of the tables "
						+ errorToken + " is out of date.");

			throw new TableManagerException(null, new OSCMessage(
					"17020116", tokens));

		}
		else if (tbStatusTypeString.equals(TableStatusType.CORRECT_FORMAT.toString()))
		{
			// The only case that returns true.
			status = true;

		}

		return status;

	}

	/**
	 * Gets SA tables status
	 * 
	 * @param connection
	 *            a JDBC Connection
	 * @return the status of the SA tables
	 * @throws TableManagerException
	 */
	public static TableStatus getTableStatus(Connection connection) throws TableManagerException
	{

		String methodName = "TableStatus getTableStatus(Connection connection)";
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.entryTraceOnly(className, methodName,
					"Began to get the status of the SA tables of DB2OSC.");
		}

		TableStatus ts = null;

		try
		{
			// Any other failure from this call is not caught here and leaves the method unchanged.
			ts = TableManagerUtil.getTableStatus(connection, TableType.SA, qualifier);

		}
		catch (OSCSQLException oscSqlE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(oscSqlE, className, methodName,
						"Failed to check whether the SA tables are created for DB2OSC.");
			}
			throw new TableManagerException(oscSqlE, new OSCMessage(
					"17020106", "SA"));

		}
		catch (ConnectionFailException conFailE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(conFailE, className, methodName,
						"Failed to check whether the SA tables are created for DB2OSC.");
			}
			throw new TableManagerException(conFailE, new OSCMessage(
					"17020106", "SA"));

		}
		catch (XMLParserFailException xmlE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(xmlE, className, methodName,
						"Failed to check whether the SA tables are created for DB2OSC.");
			}
			throw new TableManagerException(xmlE, new OSCMessage(
					"17020106", "SA"));

		}
		catch (StaticSQLExecutorException staticSqlE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(staticSqlE, className, methodName,
						"Failed to check whether the SA tables are created for DB2OSC.");
			}
			throw new TableManagerException(staticSqlE, new OSCMessage(
					"17020106", "SA"));

		}

		if (AdminConst.isTraceEnabled())
			AdminConst.exitTraceOnly(className, methodName,
					"Succeeded to get the status of SA tables of DB2OSC.");

		return ts;

	}

	/**
	 * Validate the format of SA tables
	 * 
	 * @param ots
	 *            the table status to validate
	 * @throws TableManagerException
	 */
	private static void validFormat(TableStatus ots) throws TableManagerException
	{

		String methodName = "validFormat(TableStatus ots)";

		// Recomputes the status type from the lists before the unknown tables are read, so it must
		// come first.
		TableStatusManager.updateTableStatusType(ots);

		ArrayList<String> otherTb = ots.getUnknownTables();
		// Only unknown tables cause a failure here; missing or old-version tables pass.
		if (otherTb.size() > 0)
		{
			String errorToken = "";
			int length = otherTb.size();
			for (int i = 0; i < length; i++)
			{
				if (i == 0)
				{
					errorToken += "DB2OSC." + otherTb.get(i);
				}
				else
				{
					errorToken += ", DB2OSC." + otherTb.get(i);
				}
			}

			if (AdminConst.isTraceEnabled())
				AdminConst.exitTraceOnly(className, methodName, "Unsupported table: " + errorToken);
			// Uses the same message and token format as the unknown-format branch of checkEnabled.
			throw new TableManagerException(null, new OSCMessage(
					"17020115", errorToken));

		}
	}

	/**
	 * Creates SA tables.
	 * 
	 * @param connection
	 *            a JDBC Connection
	 * @param db_name
	 *            database name
	 * @param ts_name
	 *            table space name
	 * @param aux_ts_name
	 *            auxiliary table space name
	 * @return true, if succeed
	 * @throws TableManagerException
	 */
	public synchronized static boolean enable(Connection connection, String db_name,
			String ts_name, String aux_ts_name) throws TableManagerException
	{

		String methodName = "boolean enable(Connection connection, String db_name, String ts_name, String aux_ts_name)";
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.entryTraceOnly(className, methodName, "Begin to create SA tables.");
		}

		TableStatus ots = null;

		try
		{

			// Read before the status so that the volatile choice below can use it.
			int dbVersion = ConnectionFactory.getDBVersion(connection);
			// Reads the status from the database rather than through getTableStatus, so the
			// failures of this call are handled by the catches of this method.
			ots = TableManagerUtil.getTableStatusFromDB(connection, TableType.SA, qualifier);
			ArrayList<String> missingTb = ots.getMissingTables();

			ArrayList<TableProperties> existingTbs = ots.getExistingTables();
			// Tables that exist before any creation give one warning that lists them all, such as
			// "DB2OSC.T1, DB2OSC.T2"; with none, no warning is added.
			if (existingTbs.size() > 0)
			{
				String existingTbName = "";

				int length = existingTbs.size();
				for (int i = 0; i < length; i++)
				{
					if (i == 0)
					{
						existingTbName = "DB2OSC." + existingTbs.get(i).getName();
					}
					else
					{
						existingTbName += ", DB2OSC." + existingTbs.get(i).getName();
					}

				}

				String[] warningToken = new String[]
				{ existingTbName };
				// The warning stays in the shared list until clearWarning is called, so repeated
				// calls add one entry each.
				warnings.add(new OSCMessage("17020117", warningToken));
			}
			// For example version 8 with mode 4 gives non-volatile tables, while version 8 with
			// mode 5 or any other version gives volatile ones.
			boolean isVolatile = true;
			//for version 8 and db2 mode less than 5, use non volatile table
			if (dbVersion == 8 && ConnectionFactory.getDbMode(connection) < 5)
				isVolatile = false;

			Iterator<String> itr = missingTb.iterator();

			while (itr.hasNext())
			{
				String missingTbName = itr.next();

				if (AdminConst.isTraceEnabled())
					AdminConst.traceOnly(className, methodName, "Missed table: " + missingTbName);

				// The manager is fetched again for each missing table.
				GenericTableManager tableManager = GenericTableManager
						.getTableManager(TableType.SA);
				tableManager.createTable(connection, qualifier, missingTbName, db_name, ts_name,
						aux_ts_name, isVolatile);

				//commit after each created table when auto-commit is off
				if (!connection.getAutoCommit())
					connection.commit();
				// Removing through the iterator shrinks the missing list of ots in place, so after
				// a failure the saved status lists only the tables not yet created.
				itr.remove();

				// Each new table is added to the existing list with only its name and qualifier
				// set, which keeps the two lists of ots in step with the tables created so far.
				TableProperties otp = new TableProperties();
				otp.setName(missingTbName);
				otp.setQualifier(qualifier);
				existingTbs.add(otp);
			}

			//check the existing tables
			validFormat(ots);

			if (AdminConst.isTraceEnabled())
				AdminConst.exitTraceOnly(className, methodName, "Succeeded to create SA tables.");
			return true;

		}
		catch (SQLException sqlE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(sqlE, className, methodName,
						"Failed to create SA tables.");
			}
			throw new TableManagerException(sqlE, new OSCMessage(
					"17020101", "SA TABLES"));

		}
		catch (DSOEException oscSqlEx)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(oscSqlEx, className, methodName,
						"Failed to create SA tables.");
			}
			throw new TableManagerException(oscSqlEx, new OSCMessage(
					"17020101", "SA TABLES"));

		}
		finally
		{
			// Runs on success and on failure; ots is still null here if the version or status
			// lookup failed, and otherwise holds the lists updated up to the last table created.
			TableStatusManager.saveTableStatus(connection, ots);
		}

	}

	/**
	 * Removes SA tables.
	 * 
	 * @param connection
	 *            a JDBC Connection
	 * @return true, if succeed
	 * @throws TableManagerException
	 */
	public synchronized static boolean disable(Connection connection) throws TableManagerException
	{
		String methodName = "boolean disable(Connection connection)";
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.entryTraceOnly(className, methodName,
					"Began to disable the SA tables for DB2OSC.");
		}

		try
		{
			// Dropping the tables is left to TableManagerUtil; this method only wraps its four
			// checked failures in message 17020102.
			TableManagerUtil.disable(connection, TableType.SA, qualifier);

		}
		catch (OSCSQLException oscSqlE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(oscSqlE, className, methodName,
						"Failed to disable the SA tables for DB2OSC.");
			}
			throw new TableManagerException(oscSqlE, new OSCMessage(
					"17020102", "SA Tables"));

		}
		catch (ConnectionFailException conFailE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(conFailE, className, methodName,
						"Failed to disable the SA tables for DB2OSC.");
			}
			throw new TableManagerException(conFailE, new OSCMessage(
					"17020102", "SA Tables"));

		}
		catch (XMLParserFailException xmlE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(xmlE, className, methodName,
						"Failed to disable the SA tables for DB2OSC.");
			}
			throw new TableManagerException(xmlE, new OSCMessage(
					"17020102", "SA Tables"));

		}
		catch (StaticSQLExecutorException staticSqlE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(staticSqlE, className, methodName,
						"Failed to disable the SA tables for DB2OSC.");
			}
			throw new TableManagerException(staticSqlE, new OSCMessage(
					"17020102", "SA Tables"));

		}

		if (AdminConst.isTraceEnabled())
			AdminConst.exitTraceOnly(className, methodName,
					"Succeeded to disable the SA tables for DB2OSC.");
		// The method returns true or throws; it never returns false.
		return true;

	}

	/**
	 * Empties the shared list; warnings from earlier enable calls remain until this is called.
	 */
	public synchronized static void clearWarning()
	{
		warnings.clear();
	}

	/**
	 * This returns a copy of the shared list, taken while no enable adds to it.
	 */
	public synchronized static List getWarning()
	{
		// The copy lets callers go through the warnings while a later enable adds to the shared
		// list.
		return new ArrayList(warnings);
	}
}
