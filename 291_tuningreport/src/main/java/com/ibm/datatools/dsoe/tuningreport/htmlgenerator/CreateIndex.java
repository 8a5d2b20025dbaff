/*
 * Renders the index recommendation section. It writes a heading with the anchor indexes and then,
 * when iaDDLs has rows, the improvement percentage and the disk use formatted by
 * ReportUtils.decValueOf. After that come a bordered three-column table of iaDDLs and a back-link
 * to the recommended-action anchor. Each iaDDLs row must have exactly three cells to match the
 * three alignments, or BuildHTMLTable skips the rows.
 */
package com.ibm.datatools.dsoe.tuningreport.htmlgenerator;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.tuningreport.ReportResource;
import com.ibm.datatools.dsoe.tuningreport.constants.ReportTags;
import com.ibm.datatools.dsoe.tuningreport.utils.ReportUtils;

public class CreateIndex extends DDLStmt
{

	private String[][] iaDDLs = null;
	private Double diskUsed = 0.0;
	private Double percentImproved = 0.0;

	private static final String className = CreateIndex.class.getName();

	public CreateIndex(String[][] iaDDLs, Double diskUsed, Double percentImproved)
	{
		if (Tracer.isEnabled())
			Tracer.entry(29, className, "CreateIndex", "");

		this.iaDDLs = iaDDLs;
		this.diskUsed = diskUsed;
		this.percentImproved = percentImproved;

		if (Tracer.isEnabled())
			Tracer.exit(29, className, "CreateIndex", "");
	}

	public String buildhtml()
	{
		if (Tracer.isEnabled())
			Tracer.entry(29, className, "buildhtml", "");

		StringBuffer htmlstr = new StringBuffer();
		htmlstr.append("<a name=\"indexes\"><br><p>" + "<font size=\"+1\">" + ReportResource.getText("HTML_RECOMMENDED_ACTION_IA_DDL") + "</font>" + "</p>");
		// diskUsed and percentImproved are read only inside this branch, so they must be non-null
		// whenever rows exist. With no rows the table still shows its header, since three labels
		// fit three alignments.
		if (this.iaDDLs.length > 0)
		{
		  htmlstr.append("<font size=\"-1\">"+ ReportResource.getMessage("HTML_RECOMMENDED_ACTION_IA_DDL_PERCENT_GAIN", new String[] {ReportUtils.decValueOf(this.percentImproved.toString(), 3)}) + "<br>");
		  htmlstr.append(ReportResource.getMessage("HTML_RECOMMENDED_ACTION_IA_DDL_DISK_SPACE_USE",new String[] {ReportUtils.decValueOf(this.diskUsed.toString(), 3)})+"</font><br>");
		}
		// Build table showing Index Advisor results
		BuildHTMLTable table = null;
		table = new BuildHTMLTable(new String[] {
				"<b>" + ReportResource.getText("HTML_RECOMMENDED_ACTION_IA_INDEX_ADVICE_NO") + "</b>",
				ReportResource.getText("HTML_RECOMMENDED_ACTION_IA_INDEX_STMT_NO"),
				ReportResource.getText("HTML_RECOMMENDED_ACTION_IA_INDEX_STMT_TEXT") }, new String[] { "center", "center", "left" },
				this.iaDDLs, "1");
		htmlstr.append(table.getHTMLStr());
		htmlstr.append(ReportTags.backToDDL);

		if (Tracer.isEnabled())
			Tracer.exit(29, className, "buildhtml", "");

		return htmlstr.toString();
	}

}
