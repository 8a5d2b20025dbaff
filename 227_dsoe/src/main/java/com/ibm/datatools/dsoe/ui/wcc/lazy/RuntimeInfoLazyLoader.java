package com.ibm.datatools.dsoe.ui.wcc.lazy;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;

import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the runtime metrics of listed workload statements after the list is shown. An LUW
 * workload keeps them as a document per statement (its DETAIL in the runtime metrics table): read
 * ten statements at a time and set as the statements' attributes. A z/OS workload lists them with
 * the statements, so there is nothing more to read. The listeners hear the statements once loaded.
 */
public class RuntimeInfoLazyLoader
{
	private static final String CLASS_NAME = RuntimeInfoLazyLoader.class.getName();

	/** Statements read by one query: the query's IN list has ten markers. */
	private static final int BATCH = 10;

	/**
	 * Told the statements once their runtime metrics are loaded.
	 */
	public static interface IRuntimeInfoLoadedListener
	{
		public void handleRuntimeInfoLoaded(List input);
	}

	private DatabaseType dbType;

	private Connection conn;

	private volatile boolean cancelled;

	private List<IRuntimeInfoLoadedListener> listeners = new ArrayList<IRuntimeInfoLoadedListener>();

	public RuntimeInfoLazyLoader(DatabaseType dbType, Connection conn)
	{
		this.dbType = dbType;
		this.conn = conn;
	}

	public void addRuntimeInfoLoadedListener(IRuntimeInfoLoadedListener listener)
	{
		listeners.add(listener);
	}

	/**
	 * Stops a load that is running; its listeners are not told.
	 */
	public void cancel()
	{
		cancelled = true;
	}

	public void lazyLoadRunTimeInfo(List<SQL> sqls)
	{
		if (DatabaseType.DB2LUW.equals(dbType))
		{
			for (int from = 0; from < sqls.size() && !cancelled; from += BATCH)
			{
				loadBatch(sqls.subList(from, Math.min(from + BATCH, sqls.size())));
			}
		}
		if (cancelled)
		{
			return;
		}
		for (IRuntimeInfoLoadedListener listener : listeners)
		{
			listener.handleRuntimeInfoLoaded(sqls);
		}
	}

	private void loadBatch(List<SQL> batch)
	{
		Map<Integer, SQL> byInstID = new HashMap<Integer, SQL>();
		for (SQL sql : batch)
		{
			Object instID = sql.getAttr("INSTID");
			if (instID instanceof Number)
			{
				byInstID.put(((Number) instID).intValue(), sql);
			}
		}
		if (byInstID.isEmpty())
		{
			return;
		}
		Map<Integer, String> details = new HashMap<Integer, String>();
		PreparedStatement ps = null;
		try
		{
			ps = conn.prepareStatement(WCCLUWSQLs.getSQL(1050));
			Integer[] ids = byInstID.keySet().toArray(new Integer[byInstID.size()]);
			// every marker is bound: the last statement fills the markers left
			for (int i = 0; i < BATCH; i++)
			{
				ps.setInt(i + 1, ids[Math.min(i, ids.length - 1)]);
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next())
			{
				Blob detail = rs.getBlob("DETAIL");
				if (detail != null)
				{
					details.put(rs.getInt("INSTID"), new String(detail.getBytes(1, (int) detail.length())));
				}
			}
			rs.close();
		}
		catch (Exception e)
		{
			if (GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "loadBatch", "Failed to read the runtime metrics of the statements.");
			}
			return;
		}
		finally
		{
			if (ps != null)
			{
				try
				{
					ps.close();
				}
				catch (Exception e)
				{
				}
			}
		}
		Map<Integer, Map<String, Object>> attrs = WCCLUWUtil.transRuntimeAttr(conn, details);
		if (attrs == null)
		{
			return;
		}
		for (Map.Entry<Integer, Map<String, Object>> entry : attrs.entrySet())
		{
			SQL sql = byInstID.get(entry.getKey());
			if (sql == null || entry.getValue() == null)
			{
				continue;
			}
			for (Map.Entry<String, Object> attr : entry.getValue().entrySet())
			{
				sql.setAttr(attr.getKey(), attr.getValue());
			}
		}
	}
}
