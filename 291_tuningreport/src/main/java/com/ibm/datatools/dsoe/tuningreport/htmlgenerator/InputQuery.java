/*
 * Builds the HTML for the report's input-query section: a heading, optional source text, and then
 * the query lines laid out as a three-column table through BuildHTMLTable. Each annotation entry
 * is a String array whose first two elements fill the first two columns. qaWarnings maps a line
 * key to a list of QueryAdvisorWarning objects. Lines that have warnings get their first column
 * turned into red anchor links, and their third column lists links to the advice that starts or
 * ends there. buildhtml rebuilds inQuery on every call, so repeated calls give the same result for
 * the same inputs.
 */
package com.ibm.datatools.dsoe.tuningreport.htmlgenerator;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.tuningreport.ReportResource;
import com.ibm.datatools.dsoe.tuningreport.constants.ReportTags;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * This is for Input Query section in report.
 * 
 */
public class InputQuery
{
    /**
     * One row per annotation entry: [0] the line text, possibly wrapped in links; [1] the second
     * annotation element as given; [2] the warning comment or an empty string.
     */
    private String[][] inQuery;
    private List annotation;

    /**
     * Sets how annotation index i maps to qaWarnings keys and to warning positions: i itself when
     * true, i + 1 when false.
     */
    private boolean startFromZero = false;
    private Hashtable qaWarnings = null;
    private String sourceInfo = null;

    private static final String className = InputQuery.class.getName();

    // get the annotation object
    InputQuery(List annotation, Hashtable qaWarnings, boolean startFromZero, String sourceInfo)
    {
        if (Tracer.isEnabled()) Tracer.entry(29, className, "InputQuery", "");

        this.annotation = annotation;
        this.qaWarnings = qaWarnings;
        this.startFromZero = startFromZero;
        this.sourceInfo = sourceInfo;

        if (Tracer.isEnabled()) Tracer.exit(29, className, "InputQuery", "");
    }

    /*
     * build the html for Input query
     */
    public String buildhtml()
    {
        if (Tracer.isEnabled()) Tracer.entry(29, className, "buildhtml", "");

        final StringBuffer htmlstr = new StringBuffer();
        QueryAdvisorWarning aWarning = null;
        ArrayList<QueryAdvisorWarning> warnings = null;
        htmlstr.append("<a name=\"query\"></a>" + "<br><H2 ALIGN=\"LEFT\">"
            + ReportResource.getText("HTML_SQL_TITLE") + "</H2>\r\n");

        if (sourceInfo != null && !sourceInfo.equals(""))
            htmlstr.append("<p>"
                + ReportResource.getMessage("HTML_SQL_SOURCE_DESC",
                    new String[] { sourceInfo }));
        htmlstr.append("<p><font size=\"+1\"> " + ReportResource.getText("HTML_SQL_DESC")
            + "</font></p></a><br>\r\n");
        htmlstr.append(" <div id=\"SQLTextArea\">");

        // annotation must be non-null; its size fixes the number of table rows.
        final int len = annotation.size();
        inQuery = new String[len][3];
        String[] aline = new String[2];
        int j = 0;
        final StringBuffer adviceNumHrefs = new StringBuffer();
        for (int i = 0; i < len; i++)
        {
            aline = (String[]) annotation.get(i);
            if (qaWarnings != null)
            {
                // The int key is autoboxed to Integer, so the table must be keyed by Integer
                // values. For example, with startFromZero false, the third entry (i = 2) looks up
                // key 3; a missing key returns null and the line is copied unchanged.
                warnings = (ArrayList) qaWarnings.get(startFromZero ? i : (i + 1));
            }

            if (warnings != null && warnings.size() > 0)
            {
                // Only the first warning in the list supplies the anchor name and the link target
                // for the red line text.
                aWarning = (QueryAdvisorWarning) warnings.get(0);
                inQuery[i][0] = "<a name=\"" + aWarning.getQaWarningHref() + "\"><a href=\"#"
                    + aWarning.getAdviceHref() + "\"><font color=\"red\">" + aline[0] + "</a></a>";
                inQuery[i][1] = aline[1];

                // The shared buffer is cleared for each line so that links from earlier lines
                // don't carry over.
                adviceNumHrefs.setLength(0);
                for (j = 0; j < warnings.size(); j++)
                {
                    aWarning = (QueryAdvisorWarning) warnings.get(j);
                    // A warning adds a plain advice link on the line whose key equals position[0].
                    if (aWarning.getPosition() != null
                        && aWarning.getPosition().length > 0
                        && aWarning.getPosition()[0] == (startFromZero ? i : (i + 1)))
                    {
                        // The separator depends on whether anything was appended yet, so no
                        // leading ", " appears when earlier warnings were skipped.
                        if (adviceNumHrefs.length() > 0)
                            adviceNumHrefs.append(", ");
                        adviceNumHrefs.append("<a href=\"#" + aWarning.getAdviceHref()
                            + "\">Advice #" + Integer.toString(aWarning.getAdviceNum())
                            + "</a>");
                    }
                    // position[1] is read as an end line and adds an ENDING-prefixed link only
                    // when it lies after position[0], so a one-line span is listed once. With
                    // position {2, 5} and startFromZero false, i = 1 gets "Advice #n" and i = 4
                    // gets the ENDING link.
                    if (aWarning.getPosition() != null
                        && aWarning.getPosition().length > 1
                        && aWarning.getPosition()[1] > aWarning.getPosition()[0]
                        && aWarning.getPosition()[1] == (startFromZero ? i : (i + 1)))
                    {
                        if (adviceNumHrefs.length() > 0)
                            adviceNumHrefs.append(", ");
                        adviceNumHrefs.append(ReportResource.getText("ENDING") + " <a href=\"#"
                            + aWarning.getAdviceHref() + "\">Advice #"
                            + Integer.toString(aWarning.getAdviceNum()) + "</a>");
                    }
                }
                // When none of the line's warnings start or end on it, the red link stays but the
                // third column is empty.
                if (adviceNumHrefs.length() > 0)
                    inQuery[i][2] = "/* WARNING=" + adviceNumHrefs.toString() + " */ ";
                else
                    inQuery[i][2] = "";
            }
            else
            {
                inQuery[i][0] = aline[0];
                inQuery[i][1] = aline[1];
                inQuery[i][2] = "";
            }
        }
        // Passing null headers gives no header row; all three columns are left aligned.
        final BuildHTMLTable inputQueryTable = new BuildHTMLTable(null, new String[] { "left",
                "left", "left" }, inQuery, "0");
        htmlstr.append(inputQueryTable.getHTMLStr());
        htmlstr.append("</div>");

        htmlstr.append(ReportTags.backToTop);

        if (Tracer.isEnabled()) Tracer.exit(29, className, "buildhtml", "");

        return htmlstr.toString();
    }

}
