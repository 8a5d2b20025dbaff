/*
 * Creates, checks, migrates and drops the WSA repository tables under the fixed DB2OSC qualifier,
 * passing the DDL and status lookups to TableManagerUtil, GenericTableManager and
 * TableStatusManager. enable reads the current table status, creates each missing table and then
 * calls validFormat, which recomputes the status type and throws if any table has an unknown or
 * old format. migrate upgrades old-version tables, runs the same validation and then saves the
 * status. checkEnabled turns the status type into true, false or an exception. All public methods
 * are static and synchronized on the class, and enable adds to a shared warnings list that callers
 * read with getWarning and empty with clearWarning.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * 
 * The WSATableManager could be used to manage the repository tables, that includes
 * 
 * <li>enable WSA feature.
 * <li>disable WSA feature.
 * <li>migrate WSA tables if they are in old format.
 * 
 * <br>
 */
public class WSATableManager
{
	/**
	 * Class name passed as the source of every trace and log entry.
	 */
	private static String className = WSATableManager.class.getName();
	private static String file_prefix = "file:" + File.separator;
	/**
	 * Schema used by every table operation here; it also prefixes each table name placed in
	 * warning and error tokens, as in DB2OSC.NAME.
	 */
	private final static String qualifier = "DB2OSC";

	private static DDLManager ddl_v9 = null;

	/**
	 * Shared across calls and holds OSCMessage objects; enable only ever adds to it, so it grows
	 * until clearWarning is called.
	 */
	private static List warnings = new ArrayList();

	/**
	 * disable WSA feature
	 * 
	 * @param connection
	 * @return boolean
	 * @throws TableManagerException
	 */
	public synchronized static boolean disable(Connection connection) throws TableManagerException
	{
		String methodName = "boolean disable(Connection connection)";
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.entryTraceOnly(className, methodName, "Began to disable the WSA tables for " + qualifier + '.');
		}
		try
		{
			// Checked failures from the drop are traced and wrapped with the same message code,
			// whatever their type.
			TableManagerUtil.disable(connection, TableType.WSA, qualifier);
		}
		catch (OSCSQLException oscSqlE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(oscSqlE, className, methodName, "Failed to disable the WSA tables for "
						+ qualifier + '.');
			}
			throw new TableManagerException(oscSqlE, new OSCMessage("17020102",
					"WSA Tables"));
		}
		catch (ConnectionFailException conFailE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(conFailE, className, methodName, "Failed to disable the WSA tables for "
						+ qualifier + '.');
			}
			throw new TableManagerException(conFailE, new OSCMessage("17020102",
					"WSA Tables"));
		}
		catch (XMLParserFailException xmlE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(xmlE, className, methodName, "Failed to disable the WSA tables for "
						+ qualifier + '.');
			}
			throw new TableManagerException(xmlE, new OSCMessage("17020102",
					"WSA Tables"));
		}
		catch (StaticSQLExecutorException staticSqlE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(staticSqlE, className, methodName, "Failed to disable the WSA tables for "
						+ qualifier + '.');
			}
			throw new TableManagerException(staticSqlE, new OSCMessage("17020102",
					"WSA Tables"));
		}
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.exitTraceOnly(className, methodName, "Succeeded to disable the WSA tables for " + qualifier
					+ '.');
		}
		// Reached whenever the drop does not throw, so this method returns true or throws and
		// never returns false.
		return true;
	}

	/**
	 * enable WSA feature
	 * 
	 * @param connection
	 * @param db_name
	 * @param ts_name
	 * @return boolean
	 * @throws TableManagerException
	 */
	public synchronized static boolean enable(Connection connection, String db_name, String ts_name)
			throws TableManagerException
	{
		String methodName = "boolean enable(Connection connection, String db_name, String ts_name, String aux_ts_name)";
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
		{
			AdminConst.entryLogTrace(className, methodName, "Began to create WSA tables.");
		}
		// Declared outside the try so the finally block can save it; if the status lookup throws,
		// it is still null when passed to saveTableStatus.
		TableStatus ots = null;
		try
		{
			// The version decides whether anything is created; below 8 nothing is created and the
			// method ends by returning false, with the status still saved.
			int dbVersion = ConnectionFactory.getDBVersion(connection);
			ots = TableManagerUtil.getTableStatusFromDB(connection, TableType.WSA, qualifier);
			ArrayList<String> missingTb = ots.getMissingTables();
			ArrayList<TableProperties> existingTbs = ots.getExistingTables();
			if (dbVersion >= 8)
			{
				// Existing tables do not stop creation; they become one warning whose token joins
				// qualified names with ", ", so tables A and B give "DB2OSC.A, DB2OSC.B", and only
				// the first is logged on its own.
				if (existingTbs.size() > 0)
				{
					String existingTbName = "";
					for (int i = 0, length = existingTbs.size(); i < length; i++)
					{
						if (i == 0)
						{
							existingTbName = new StringBuilder().append(qualifier).append('.')
									.append(existingTbs.get(i).getName()).toString();
							if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
							{
								AdminConst.infoLogTrace(className, methodName, new StringBuilder()
										.append("existing table: ").append(existingTbs.get(i).getName()).toString());
							}
						}
						else
						{
							existingTbName = new StringBuilder().append(existingTbName).append(", ").append(qualifier)
									.append('.').append(existingTbs.get(i).getName()).toString();
						}
					}
					String[] warningToken =
					{ existingTbName };
					warnings.add(new OSCMessage("17020117", warningToken));
				}
				// Passed to createTable; it is false only for version 8 with a database mode below
				// 5, and true for version 8 with mode 5 or more and for every later version.
				boolean isVolatile = true;
				if (dbVersion == 8 && ConnectionFactory.getDbMode(connection) < 5)
				{
					isVolatile = false;
				}

				// Each missing table is created, removed from the missing list and added to the
				// existing list, so ots reflects what was built when validFormat and the final
				// save read it.
				Iterator<String> itr = missingTb.iterator();
				while (itr.hasNext())
				{
					String missingTbName = itr.next();
					if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					{
						AdminConst.infoLogTrace(className, methodName, new StringBuilder().append("Missed table: ")
								.append(missingTbName).toString());
					}
					// The WSA table manager is fetched again for each missing table.
					GenericTableManager tableManager = GenericTableManager.getTableManager(TableType.WSA);
					tableManager.createTable(connection, qualifier, missingTbName, db_name, ts_name, null, isVolatile);
					// Committing after each table keeps tables already built in place if a later
					// createTable call throws.
					if (!connection.getAutoCommit())
					{
						connection.commit();
					}
					itr.remove();
					TableProperties otp = new TableProperties();
					otp.setName(missingTbName);
					otp.setQualifier(qualifier);
					existingTbs.add(otp);
				}
				// This may throw after tables were created; the finally block still saves the
				// updated status.
				validFormat(ots);
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				{
					AdminConst.exitLogTrace(className, methodName, "Succeeded to create WSA tables.");
				}
				return true;
			}
			else
			{
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				{
					AdminConst.exitLogTrace(className, methodName,
							"Failed to create WSA tables because the version is not supported.");
				}
			}
		}
		catch (SQLException sqlE)
		{
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionLogTrace(sqlE, className, methodName, "Failed to create WSA tables.");
			}
			throw new TableManagerException(sqlE, new OSCMessage("17020101", "WSA TABLES"));
		}
		catch (XMLParserFailException e)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to check whether the WSA tables are created for " + qualifier + '.');
			}
			throw new TableManagerException(e, new OSCMessage("17020106", "WSA"));
		}
		catch (StaticSQLExecutorException e)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to check whether the WSA tables are created for " + qualifier + '.');
			}
			throw new TableManagerException(e, new OSCMessage("17020106", "WSA"));
		}
		catch (OSCSQLException oscSqlEx)
		{
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionLogTrace(oscSqlEx, className, methodName, "Failed to create WSA tables.");
			}
			throw new TableManagerException(oscSqlEx, new OSCMessage("17020101",
					"WSA TABLES"));
		}
		catch (ConnectionFailException conFailEx)
		{
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionLogTrace(conFailEx, className, methodName, "Failed to create WSA tables.");
			}
			throw new TableManagerException(conFailEx, new OSCMessage("17020101",
					"WSA Tables"));
		}
		finally
		{
			// Runs on every exit, including the successful return, the unsupported-version path
			// and any exception.
			TableStatusManager.saveTableStatus(connection, ots);
		}
		// Reached only when the database version is below 8.
		return false;
	}

	/**
	 * check whether WSA is enabled
	 * 
	 * @param connection
	 * @return boolean
	 * @throws TableManagerException
	 */
	public synchronized static boolean checkEnabled(Connection connection) throws TableManagerException
	{
		String methodName = "int checkEnabled(Connection connection)";
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.entryTraceOnly(className, methodName,
					"Began to check whether the WSA tables are created for " + qualifier + '.');
		}
		// Uses TableManagerUtil.getTableStatus, while enable and migrate call
		// getTableStatusFromDB.
		TableStatus ts = getTableStatus(connection);
		TableStatusType tbStatusType = ts.getStatusType();
		String tbStatusTypeString = tbStatusType.toString();
		boolean status = false;
		String errorToken = "";
		// MISSING gives false and CORRECT_FORMAT gives true; UNKNOWN_FORMAT with unknown tables
		// throws 17020115, and OLD_VERSION always throws 17020116. UNKNOWN_FORMAT with an empty
		// list, or any other status type, leaves false.
		if (tbStatusTypeString.equals(TableStatusType.MISSING.toString()))
		{
			// Missing Table
			status = false;
		}
		else if (tbStatusTypeString.equals(TableStatusType.UNKNOWN_FORMAT.toString()))
		{
			// Other Table
			ArrayList<String> otherTb = ts.getUnknownTables();
			if (otherTb.size() > 0)
			{
				for (int i = 0, length = otherTb.size(); i < length; i++)
				{
					if (i == 0)
					{
						errorToken = new StringBuilder().append(errorToken).append(qualifier).append('.')
								.append(otherTb.get(i)).toString();
					}
					else
					{
						errorToken = new StringBuilder().append(errorToken).append(", ").append(qualifier).append('.')
								.append(otherTb.get(i)).toString();

					}
				}
				if (AdminConst.isTraceEnabled())
				{
					AdminConst.exitTraceOnly(className, methodName, new StringBuilder()
							.append("The format of tables ").append(errorToken).append(" is not supported.")
							.toString());
				}
				// Thrown with no cause, since the failure comes from the table format and not from
				// an exception.
				throw new TableManagerException(null, new OSCMessage("17020115",
						errorToken));
			}
		}
		else if (tbStatusTypeString.equals(TableStatusType.OLD_VERSION.toString()))
		{
			// old table version
			Iterator<String> oldVerTabsIt = ts.getOldVersionTables().keySet().iterator();
			while (oldVerTabsIt.hasNext())
			{
				// The first key gets no separator and later keys get "," with no space, so A and B
				// give "DB2OSC.A,DB2OSC.B"; the order follows HashMap iteration.
				if (errorToken.length() > 0)
				{
					errorToken = new StringBuilder().append(errorToken).append(',').append(qualifier).append('.')
							.append(oldVerTabsIt.next()).toString();
					continue;
				}
				errorToken = new StringBuilder().append(errorToken).append(qualifier).append('.')
						.append(oldVerTabsIt.next()).toString();
			}
			String[] tokens =
			{ errorToken };
			if (AdminConst.isTraceEnabled())
			{

				AdminConst.exitTraceOnly(className, methodName, new StringBuilder()
						.append("The format of the tables ").append(errorToken).append(" is out of date.").toString());
			}
			throw new TableManagerException(null, new OSCMessage("17020116", tokens));
		}
		else if (tbStatusTypeString.equals(TableStatusType.CORRECT_FORMAT.toString()))
		{
			// correct format table for checkEnabled
			status = true;
		}
		return status;
	}

	/**
	 * maintain function is not used for WSA tables, always returns false
	 * 
	 * @param connection
	 * @param creator
	 * @param timestamp
	 * @return boolean
	 * @throws TableManagerException
	 */
	public synchronized static boolean maintain(Connection connection, String creator, Timestamp timestamp)
			throws TableManagerException
	{
		return false;

	}

	/**
	 * migrate WSA repository tables
	 * 
	 * @param con
	 * @param db_name
	 * @param ts_name
	 * @throws TableManagerException
	 */
	public synchronized static void migrate(Connection con, String db_name, String ts_name)
			throws TableManagerException
	{
		String methodName = "void migrate(Connection con, String qualifier, String bakDbName, String bakTsName, String bakQryAuxTs)";
		TableStatus ts = null;
		try
		{
			// Reads a fresh status from the database so that only tables now at an old version are
			// migrated.
			ts = TableManagerUtil.getTableStatusFromDB(con, TableType.WSA, qualifier);
			HashMap oldVerTabs = ts.getOldVersionTables();
			if (oldVerTabs.size() > 0)
			{
				Iterator<String> iterator = oldVerTabs.keySet().iterator();
				while (iterator.hasNext())
				{
					String tabName = iterator.next();
					// The map values are Integer version IDs, unboxed here and passed to the table
					// manager as the version to migrate from.
					int versionID = (Integer) oldVerTabs.get(tabName);
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.traceOnly(className, methodName, new StringBuilder()
								.append("old version table: ").append(tabName).append(" version is: ")
								.append(versionID).toString());
					}
					GenericTableManager tableManager = GenericTableManager.getTableManager(TableType.WSA);
					tableManager.migrate(con, qualifier, tabName, versionID, db_name, ts_name,null, false);
					// Removing each migrated table from the map keeps validFormat from reporting
					// it as old.
					iterator.remove();
				}
			}
			// Unlike enable, the save is not in a finally block, so the status is not saved when a
			// migration or the validation throws.
			validFormat(ts);
			TableStatusManager.saveTableStatus(con, ts);
			return;
		}
		catch (OSCSQLException oscSqlE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(oscSqlE, className, methodName,
						"Failed to check whether the WSA tables are created for " + qualifier + '.');
			}
			throw new TableManagerException(oscSqlE, new OSCMessage("17020106", "WSA"));
		}
		catch (ConnectionFailException conFailE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(conFailE, className, methodName,
						"Failed to check whether the WSA tables are created for " + qualifier + '.');
			}
			throw new TableManagerException(conFailE, new OSCMessage("17020106", "WSA"));
		}
		catch (XMLParserFailException xmlE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(xmlE, className, methodName,
						"Failed to check whether the WSA tables are created for " + qualifier + '.');
			}
			throw new TableManagerException(xmlE, new OSCMessage("17020106", "WSA"));
		}
		catch (StaticSQLExecutorException staticSqlE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(staticSqlE, className, methodName,
						"Failed to check whether the WSA tables are created for " + qualifier + '.');
			}
			throw new TableManagerException(staticSqlE, new OSCMessage("17020106", "WSA"));
		}
		catch (SQLException sqlE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(sqlE, className, methodName, "Failed to create WSA tables for "
						+ qualifier + '.');
			}
			throw new TableManagerException(sqlE, new OSCMessage("17020101", "WSA TABLES"));
		}
	}

	/**
	 * repair is not implemented; only the entry is traced
	 * 
	 * @param con
	 * @param db_name
	 * @param ts_name
	 * @param tname
	 * @throws TableManagerException
	 */
	static synchronized void repair(Connection con, String db_name, String ts_name, String tname)
			throws TableManagerException
	{
		String methodName = "repair(Connection con,String db_name, String ts_name, String tname)";
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
		{
			AdminConst.entryLogTrace(className, methodName, new StringBuilder().append("Began to repair the table ")
					.append(tname).append('.').toString());
		}

	}

	/**
	 * Synchronized like enable, so clearing cannot interleave with enable adding a warning.
	 */
	public synchronized static void clearWarning()
	{
		warnings.clear();
	}

	public synchronized static List getWarning()
	{
		// Returns a copy, so a caller's list is not changed by later enable or clearWarning calls.
		return new ArrayList(warnings);
	}

	/**
	 * Wraps each checked lookup failure into a TableManagerException with code 17020106; it is not
	 * synchronized itself and is called here only from checkEnabled, which is.
	 */
	private static TableStatus getTableStatus(Connection connection) throws TableManagerException
	{
		String methodName = "TableStatus getTableStatus(Connection connection)";
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.entryTraceOnly(className, methodName, "Began to get the status of the WSA tables of "
					+ qualifier + '.');
		}
		TableStatus ts = null;
		try
		{
			ts = TableManagerUtil.getTableStatus(connection, TableType.WSA, qualifier);

		}
		catch (OSCSQLException oscSqlE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(oscSqlE, className, methodName,
						"Failed to check whether the WSA tables are created for " + qualifier + '.');
			}
			throw new TableManagerException(oscSqlE, new OSCMessage("17020106", "WSA"));
		}
		catch (ConnectionFailException conFailE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(conFailE, className, methodName,
						"Failed to check whether the WSA tables are created for " + qualifier + '.');
			}
			throw new TableManagerException(conFailE, new OSCMessage("17020106", "WSA"));
		}
		catch (XMLParserFailException xmlE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(xmlE, className, methodName,
						"Failed to check whether the WSA tables are created for " + qualifier + '.');
			}
			throw new TableManagerException(xmlE, new OSCMessage("17020106", "WSA"));
		}
		catch (StaticSQLExecutorException staticSqlE)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(staticSqlE, className, methodName,
						"Failed to check whether the WSA tables are created for " + qualifier + '.');
			}
			throw new TableManagerException(staticSqlE, new OSCMessage("17020106", "WSA"));
		}
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.exitTraceOnly(className, methodName, "Succeeded to get the status of WSA tables of "
					+ qualifier + '.');
		}
		return ts;
	}

	/**
	 * Returns normally only when there are neither unknown-format nor old-version tables.
	 */
	private static void validFormat(TableStatus ots) throws TableManagerException
	{
		String methodName = "validFormat(TableStatus ots)";
		// The status type is recomputed first, because enable and migrate have changed the table
		// lists since it was read.
		TableStatusManager.updateTableStatusType(ots);
		List otherTb = ots.getUnknownTables();
		HashMap<String, Integer> oldTb = ots.getOldVersionTables();
		// Unknown tables are checked before old ones, so when both exist only 17020115 is thrown.
		if (otherTb.size() > 0)
		{
			String errorToken = "";
			for (int i = 0, length = otherTb.size(); i < length; i++)
			{
				if (i == 0)
				{
					errorToken = new StringBuilder().append(errorToken).append(qualifier).append('.')
							.append((String) otherTb.get(i)).toString();
				}
				else
				{
					errorToken = new StringBuilder().append(errorToken).append(", ").append(qualifier).append('.')
							.append((String) otherTb.get(i)).toString();
				}
			}

			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			{
				AdminConst.infoLogTrace(className, methodName,
						new StringBuilder().append("Unsupported table: ").append(errorToken).toString());
			}
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			{
				AdminConst.exitLogTrace(className, methodName, "Failed to create WSA tables.");
			}
			throw new TableManagerException(null, new OSCMessage("17020115",
					errorToken));
		}
		if (oldTb.size() > 0)
		{
			String errorToken = "";
			Iterator oldVerTabsIt = oldTb.keySet().iterator();
			// Same joining as in checkEnabled: "," with no space after the first qualified name.
			while (oldVerTabsIt.hasNext())
			{
				if (errorToken.length() > 0)
				{
					errorToken = new StringBuilder().append(errorToken).append(',').append(qualifier).append('.')
							.append((String) oldVerTabsIt.next()).toString();
					continue;
				}
				errorToken = new StringBuilder().append(errorToken).append(qualifier).append('.')
						.append((String) oldVerTabsIt.next()).toString();
			}
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			{
				AdminConst.infoLogTrace(className, methodName,
						new StringBuilder().append("Old table: ").append(errorToken).toString());
			}
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			{
				AdminConst.exitLogTrace(className, methodName, "Failed to create WSA tables.");
			}
			throw new TableManagerException(null, new OSCMessage("17020116",
					errorToken));
		}
	}

}
