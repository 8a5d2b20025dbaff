package com.ibm.datatools.dsoe.dbconfig.report;

import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;

/**
 * The configuration report of a database for the tuning, as the status dialog shows it: an HTML
 * page naming the database, the time of the check and the license, with one row for each part
 * the configuration sets up (packages, explain tables, tuning tables, plan comparison tables, the
 * index advisor procedure, the accelerator catalog) and the status the dialog's last check gave it;
 * and the DDL the last table check found still to run (the statements of the tables to
 * migrate), which the report's dialog saves on request.
 */
public class HTMLReport
{
	private String timestamp;

	private Subsystem database;

	private String license;

	private String alias;

	private String report = ""; //$NON-NLS-1$

	private String ddls = ""; //$NON-NLS-1$

	public HTMLReport(String timestamp, Subsystem database, String license, String alias)
	{
		this.timestamp = timestamp;
		this.database = database;
		this.license = license;
		this.alias = alias;
	}

	/** Builds the page (kept for getReport) and the DDL still to run (for getDDLs). */
	public String buildHTMLReport()
	{
		StringBuffer html = new StringBuffer();
		html.append("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><title>") //$NON-NLS-1$
				.append(escape(DBCConstants.DBSTATUS_MENU_ITEM)).append("</title></head><body>\n"); //$NON-NLS-1$
		html.append("<h2>").append(escape(DBCConstants.DBSTATUS_MENU_ITEM)).append("</h2>\n"); //$NON-NLS-1$ //$NON-NLS-2$
		html.append("<table border=\"1\" cellpadding=\"4\">\n"); //$NON-NLS-1$
		row(html, "Database", alias); //$NON-NLS-1$
		row(html, "Checked", timestamp); //$NON-NLS-1$
		row(html, "License", license); //$NON-NLS-1$
		row(html, DBCConstants.SUBSYSTEM_STATUS_PKG_LABEL, String.valueOf(database.getPkgStatus()));
		row(html, DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_LABEL, String.valueOf(database.getExplainStatus()));
		row(html, DBCConstants.SUBSYSTEM_STATUS_TABLE_LABEL, String.valueOf(database.getTableStatus()));
		row(html, "Plan comparison tables", String.valueOf(database.getPlanComparisonTableStatus())); //$NON-NLS-1$
		row(html, DBCConstants.SUBSYSTEM_STATUS_DIALOG_IASP_STATUS_LABEL, String.valueOf(database.getIndexAdvisorSPStatus()));
		row(html, "Accelerator catalog", String.valueOf(database.getIdaaCatalogStatus())); //$NON-NLS-1$
		html.append("</table>\n"); //$NON-NLS-1$

		StringBuffer ddl = new StringBuffer();
		if (LUWTableManager.migrateDDLs != null)
		{
			for (int i = 0; i < LUWTableManager.migrateDDLs.size(); i++)
				ddl.append(LUWTableManager.migrateDDLs.get(i)).append('\n');
		}
		ddls = ddl.toString();
		if (ddls.length() > 0)
			html.append("<h3>DDL</h3>\n<pre>").append(escape(ddls)).append("</pre>\n"); //$NON-NLS-1$ //$NON-NLS-2$
		html.append("</body></html>\n"); //$NON-NLS-1$
		report = html.toString();
		return report;
	}

	/** The page of the last build (empty before the first). */
	public String getReport()
	{
		return report;
	}

	/** The DDL still to run, one statement a line (empty when none). */
	public String getDDLs()
	{
		return ddls;
	}

	private static void row(StringBuffer html, String name, String value)
	{
		html.append("<tr><td>").append(escape(name)).append("</td><td>").append(escape(value)) //$NON-NLS-1$ //$NON-NLS-2$
				.append("</td></tr>\n"); //$NON-NLS-1$
	}

	private static String escape(String text)
	{
		if (text == null)
			return ""; //$NON-NLS-1$
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '<')
				sb.append("&lt;"); //$NON-NLS-1$
			else if (c == '>')
				sb.append("&gt;"); //$NON-NLS-1$
			else if (c == '&')
				sb.append("&amp;"); //$NON-NLS-1$
			else if (c == '"')
				sb.append("&quot;"); //$NON-NLS-1$
			else
				sb.append(c);
		}
		return sb.toString();
	}
}
