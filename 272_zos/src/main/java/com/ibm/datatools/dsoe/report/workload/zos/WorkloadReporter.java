package com.ibm.datatools.dsoe.report.workload.zos;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.report.zos.common.TableContent;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The table report of a z/OS workload: each table its statements reference, from the latest
 * explain of each statement, with its table space, indexes, column group cardinalities and the
 * references of the statements to it. The configuration of the last initialize decides whether
 * the table report is made (WORKLOAD_SHOW_TABLE_REPORT).
 */
public class WorkloadReporter
{
	private static Properties config = new Properties();

	/** Keeps the report options of the preferences for the reports made later. */
	public boolean initialize(Properties props) throws DSOEException
	{
		synchronized (WorkloadReporter.class)
		{
			config = props == null ? new Properties() : (Properties) props.clone();
		}
		return true;
	}

	private static synchronized boolean showTableReport()
	{
		// the preferences and the report dialog give YES or NO
		return !"NO".equalsIgnoreCase(config.getProperty("WORKLOAD_SHOW_TABLE_REPORT", "YES")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The tables of the workload in the order its statements first reference them; a table
	 * referenced by several statements is reported once, with the references of all of them.
	 */
	public List<TableContent> generateReport(Connection conn, Workload workload) throws WorkloadReportException
	{
		List<TableContent> result = new ArrayList<TableContent>();
		if (!showTableReport())
			return result;
		Map<String, TableContent> byTable = new LinkedHashMap<String, TableContent>();
		SQLCollection statements = null;
		try
		{
			statements = workload.getStatements(conn);
			SQLIterator it = statements.iterator();
			while (it.hasNext())
			{
				SQL sql = it.next();
				ExplainInfo info = latestExplain(workload, sql);
				if (info == null || info.getQuery() == null || info.getQuery().getTables() == null)
					continue;
				TableIterator tables = info.getQuery().getTables().iterator();
				while (tables.hasNext())
				{
					Table table = tables.next();
					String key = table.getCreator() + "." + table.getName(); //$NON-NLS-1$
					TableContent content = new TableReportGenerator(table, info).creatOneTableReport();
					TableContent first = byTable.get(key);
					if (first == null)
						byTable.put(key, content);
					else if (content.getReferences() != null && first.getReferences() != null)
						first.getReferences().addAll(content.getReferences());
				}
			}
		}
		catch (WorkloadReportException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new WorkloadReportException(e, null);
		}
		finally
		{
			if (statements != null)
			{
				try
				{
					statements.close();
				}
				catch (Exception e)
				{
					// the report is made all the same
				}
			}
		}
		result.addAll(byTable.values());
		return result;
	}

	private static ExplainInfo latestExplain(Workload workload, SQL sql) throws Exception
	{
		List stamps = workload.listExplainTimestamp(sql);
		if (stamps == null || stamps.isEmpty())
			return null;
		Timestamp latest = null;
		for (Object o : stamps)
			if (o instanceof Timestamp && (latest == null || ((Timestamp) o).after(latest)))
				latest = (Timestamp) o;
		return latest == null ? null : workload.getExplainInfo(sql, latest);
	}

	/**
	 * Makes the report on a thread of its own: the list returned is filled when the caller is
	 * told the report is COMPLETED (or FAILED, the exception as the notification's data). Declares
	 * DSOEException as its callers catch it (as initialize).
	 */
	public List<TableContent> asyncGenerateReport(final Connection conn, final Workload workload, final Notifiable caller)
			throws DSOEException
	{
		final List<TableContent> result = Collections.synchronizedList(new ArrayList<TableContent>());
		Thread t = new Thread("Workload table report") //$NON-NLS-1$
		{
			public void run()
			{
				Notification n = new Notification();
				n.sender = WorkloadReporter.this;
				try
				{
					result.addAll(generateReport(conn, workload));
					n.message = SQLInfoStatus.COMPLETED;
					n.data = result;
				}
				catch (Exception e)
				{
					n.message = SQLInfoStatus.FAILED;
					n.data = e;
				}
				if (caller != null)
					caller.notify(n);
			}
		};
		t.start();
		return result;
	}
}
