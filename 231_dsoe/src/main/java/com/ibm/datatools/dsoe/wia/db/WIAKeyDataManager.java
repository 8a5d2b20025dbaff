/*
 * Writes and reads the key-column rows that belong to an index ID through a shared
 * BatchStaticSQLExecutor. insert sends all keys of one index as a single batch, and
 * selectByIndexID rebuilds WIAKeyData objects from the stored rows. changeToNonkey rewrites the
 * trailing keys of an index together with its stored order string, where each character lines up
 * with one key sequence number.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;

public class WIAKeyDataManager
{
	private static final String CLASS_NAME = WIAKeyDataManager.class.getName();
	private BatchStaticSQLExecutor sqlExec = null;

	public WIAKeyDataManager(BatchStaticSQLExecutor sqlExec)
	{
		this.sqlExec = sqlExec;
	}

	public void insert(int indexID, WIAKeyData[] keys) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException
	{
		ParaType paraTypes[] = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.CHAR };

		// Flat parameter list: each key contributes five values in paraTypes order, so three keys
		// give fifteen entries for the batch.
		LinkedList<Object> paras = new LinkedList<Object>();

		for (WIAKeyData key : keys)
		{
			paras.add(key.getSessionID());
			paras.add(indexID);
			// A positive column ID is used as is; otherwise the ID comes from the attached column
			// data, which must then be non-null.
			paras.add(key.getColumnID() > 0 ? key.getColumnID() : key.getColumnData().getID());
			paras.add(key.getSequence());
			// A null order is stored as "A".
			paras.add((key.getOrder() != null) ? key.getOrder().toShortString() : "A");
		}

		sqlExec.executeBatchUpdate(7, paraTypes, paras.toArray());
	}

	public WIAKeyData[] selectByIndexID(int indexID) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException
	{
		String METHOD_NAME = "selectByIndexID(Connection,int)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to select keys by index ID "
					+ indexID);

		ParaType paraTypes[] = { ParaType.INTEGER };

		Object paras[] = { new Integer(indexID) };
		LinkedList<WIAKeyData> keyList = new LinkedList<WIAKeyData>();

		ResultSet rs = sqlExec.executeQuery(51, paraTypes, paras);
		try
		{

		while (rs.next())
		{
			int sessionID = rs.getInt("SESSION_ID");
			int columnID = rs.getInt("COLUMN_ID");
			int sequence = rs.getInt("SEQUENCE");
			String order = rs.getString("ORDER");
			int columnNo = rs.getInt("COL_NO");

			// Each row gets its own instance from the object factory, cleared before its fields
			// are set from the row.
			WIAKeyData key = (WIAKeyData) WIAObjectFactory.generate(WIAKeyData.class.getName());
			key.clear();
			key.setSessionID(sessionID);
			key.setIndexID(indexID);
			key.setColumnID(columnID);
			key.setSequence(sequence);
			key.setOrder(WIAKeyOrder.parse(order));
			key.setColumnNo(columnNo);
			keyList.add(key);

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "generate a key with "
						+ "SESSION_ID" + ": " + sessionID + ", " + "COLUMN_ID"
						+ ": " + columnID + ", " + "SEQUENCE" + ": " + sequence + ", "
						+ "ORDER" + ": " + order + ", " + "COL_NO" + ": "
						+ columnNo);
		}
		}
		finally
		{
			// Closing in finally releases the result set even when reading a row throws.
			rs.close();
		}

		WIAKeyData keys[] = new WIAKeyData[keyList.size()];
		keys = keyList.toArray(keys);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + keys.length + " keys by index ID "
					+ indexID);

		return keys;
	}

	// Turns the last includeColumnsCnt key columns into include columns and rewrites the index order.
	public void changeToNonkey(Integer indexId, String oldKeyOrder, int includeColumnsCnt)
			throws ConnectionFailException, OSCSQLException
	{
		ParaType paraTypes1[] = { ParaType.INTEGER, ParaType.INTEGER };
		LinkedList<Object> paras1 = new LinkedList<Object>();
		for (int i = 0; i < includeColumnsCnt; i++)
		{
			paras1.add(indexId);
			// Sequence numbers are counted down from the last key: with a five-character order and
			// includeColumnsCnt 2, rows for sequences 5 and 4 are batched.
			paras1.add(oldKeyOrder.length() - i);
		}
		sqlExec.executeBatchUpdate(75, paraTypes1, paras1.toArray());

		// Keeps the leading characters and pads with one "I" per converted column, e.g. "AAD" with
		// count 1 becomes "AAI"; a count above the order's length makes substring throw.
		String newOrder = oldKeyOrder.substring(0, oldKeyOrder.length() - includeColumnsCnt);
		for (int i = 0; i < includeColumnsCnt; i++)
		{
			newOrder += "I";
		}
		ParaType[] paraTypes2 = { ParaType.VARCHAR, ParaType.INTEGER };
		Object[] paras2 = { newOrder, indexId };
		sqlExec.executeUpdate(76, paraTypes2, paras2);
	}
}
