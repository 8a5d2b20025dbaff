/*
 * Renders the recommended statistics DDL statements as an HTML block: an anchor named runstats, a
 * heading, a three-column table built by BuildHTMLTable, and a link back to the DDL section. The
 * constructor only stores the row array, and buildhtml does all of the rendering.
 */
package com.ibm.datatools.dsoe.tuningreport.htmlgenerator;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.tuningreport.ReportResource;
import com.ibm.datatools.dsoe.tuningreport.constants.ReportTags;

public class RunStats extends DDLStmt
{
    /**
     * Each row supplies cells in the order advice number, statement number, statement text,
     * matching the header and alignment arrays in buildhtml; the constructor's trace accepts null.
     */
    private String[][] saDDLs = null;
    private static final String className = RunStats.class.getName();

    public RunStats(String[][] saDDLs)
    {
        if (Tracer.isEnabled())
        {
            Tracer.entry(29, className, "RunStats",
                "num of SA DDLs = " + ((saDDLs != null) ? saDDLs.length : 0));
        }
        this.saDDLs = saDDLs;
        if (Tracer.isEnabled())
        {
            Tracer.exit(29, className, "RunStats", "");
        }
    }

    public String buildhtml()
    {
        if (Tracer.isEnabled())
        {
            Tracer.entry(29, className, "buildhtml", "");
        }

        final StringBuffer htmlstr = new StringBuffer();
        htmlstr.append("<a name=\"runstats\"><br>" + "<p><font size=\"+1\">"
            + ReportResource.getText("HTML_RECOMMENDED_ACTION_SA_DDL") + "</font></p>");

        // Only the first header is wrapped in bold; the columns are centered, centered and left
        // aligned.
        final BuildHTMLTable table = new BuildHTMLTable(new String[] {
            "<b>" + ReportResource.getText("HTML_RECOMMENDED_ACTION_SA_TABLE_ADVICE_NO") + "</b>",
            ReportResource.getText("HTML_RECOMMENDED_ACTION_SA_TABLE_STMT_NO"),
            ReportResource.getText("HTML_RECOMMENDED_ACTION_SA_TABLE_STMT_TEXT") }, new String[] {
            "center", "center", "left" }, saDDLs, "1");

        htmlstr.append(table.getHTMLStr());
        htmlstr.append(ReportTags.backToDDL);

        if (Tracer.isEnabled())
        {
            Tracer.exit(29, className, "buildhtml", "");
        }

        return htmlstr.toString();
    }
}
