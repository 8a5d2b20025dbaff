package com.ibm.datatools.dsoe.pc.zos.html;

import com.ibm.datatools.dsoe.pc.constants.PCConstants;
import com.ibm.datatools.dsoe.pc.utils.PCReportUtils;
import com.ibm.datatools.dsoe.pc.zos.impl.PackageRecord;
import com.ibm.datatools.dsoe.pc.zos.impl.StatementDetail;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The HTML report of a package comparison: an overview with the database and date, a summary table
 * with a row per package and a table per package with a row per statement. The report is built in
 * html and written to reportFile.
 */
public abstract class HTMLReport
{
	protected File reportFile;
	protected Date date;
	protected String dbURL;
	protected String dbVersion;
	protected StringBuffer html = new StringBuffer();

	protected String htmlMigrationDesc = "<h1>Package Migration Comparison Report</h1>"
			+ "<p>Compares the access plan cost of the statements of each package bound in a source collection with the cost in a target collection.</p>";
	protected String htmlRebindDesc = "<h1>Package Rebind Comparison Report</h1>"
			+ "<p>Compares the access plan cost of the statements of each package before and after it was rebound.</p>";

	public HTMLReport(File reportFile, Date date)
	{
		this.reportFile = reportFile;
		this.date = date;
	}

	/**
	 * Writes the report of the packages analyzed (prList) and of those whose analysis failed
	 * (badPrList).
	 */
	public abstract void genReport(List<PackageRecord> prList, List<PackageRecord> badPrList);

	protected abstract void createOverview();

	protected abstract String[][] buildMainTableList(List<PackageRecord> goodPackageRecords, List<PackageRecord> badPackageRecords);

	protected abstract String[][] buildPackageTableList(HashMap<Integer, StatementDetail> queryHash);

	protected abstract void createMainTable(String[][] mainTableList);

	protected abstract void createPackageTable(PackageRecord packageRecord, String[][] packageTableList);

	/** The database URL, its version and the report date. */
	protected String createReportInfo(String dbURL, String dbVersion, Date date)
	{
		StringBuilder sb = new StringBuilder("<table>");
		infoRow(sb, PCConstants.HTML_REPORT_DB_URL, dbURL);
		infoRow(sb, PCConstants.HTML_REPORT_DB_VERSION, dbVersion);
		infoRow(sb, PCConstants.HTML_REPORT_DATE, date == null ? null : PCReportUtils.formatDateISO(date));
		return sb.append("</table>").toString();
	}

	/** When and on which member the source and the target explain ran. */
	protected String createMigrationPackageInfo(String oldExplainTime, String newExplainTime, String oldGroupMember, String newGroupMember)
	{
		return createPackageInfo(PCConstants.HTML_REPORT_SOURCE, PCConstants.HTML_REPORT_TARGET, oldExplainTime, newExplainTime, oldGroupMember,
				newGroupMember);
	}

	/** When and on which member the previous and the current explain ran. */
	protected String createRebindPackageInfo(String oldExplainTime, String newExplainTime, String oldGroupMember, String newGroupMember)
	{
		return createPackageInfo(PCConstants.HTML_REPORT_PREVIOUS, PCConstants.HTML_REPORT_CURRENT, oldExplainTime, newExplainTime, oldGroupMember,
				newGroupMember);
	}

	private String createPackageInfo(String oldLabel, String newLabel, String oldExplainTime, String newExplainTime, String oldGroupMember,
			String newGroupMember)
	{
		StringBuilder sb = new StringBuilder("<table>");
		infoRow(sb, oldLabel + " " + PCConstants.HTML_REPORT_EXPLAIN_TIME, oldExplainTime);
		infoRow(sb, newLabel + " " + PCConstants.HTML_REPORT_EXPLAIN_TIME, newExplainTime);
		infoRow(sb, oldLabel + " " + PCConstants.HTML_REPORT_GROUP_MEMBER, oldGroupMember);
		infoRow(sb, newLabel + " " + PCConstants.HTML_REPORT_GROUP_MEMBER, newGroupMember);
		return sb.append("</table>").toString();
	}

	private static void infoRow(StringBuilder sb, String label, String value)
	{
		String v = value == null || value.trim().length() == 0 ? "&nbsp;" : PCReportUtils.replaceHTMLCharacters(value.trim());
		sb.append("<tr><td><b>").append(label).append(":</b></td><td>").append(v).append("</td></tr>");
	}
}
