/*
 * Holds prebuilt HTML fragments and fixed name strings for the tuning report page. All of them are
 * built once, when the class is initialized, so localized text from ReportResource and OSCMessage
 * is read at that moment and not again. A page is assembled as htmlHEAD1, then section content
 * with its legends and back-links, then endHTML, which closes the body and html tags that
 * htmlHEAD1 leaves open. The CSS in htmlHEAD1 ties into the other fragments: its print rules hide
 * the backto and buttons ids used by the back-link divs, and P.pagebreak forces the page break
 * that pgbr emits.
 */
package com.ibm.datatools.dsoe.tuningreport.constants;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.tuningreport.ReportResource;
import com.ibm.datatools.querytuner.api.core.QTMsgs;

public class ReportTags {
    /**
     * Every fragment ends its lines with CR LF; this rule plus paragraph starts a new printed page
     * through the P.pagebreak style in htmlHEAD1.
     */
    public static final String pgbr = "<hr><P CLASS=\"pagebreak\">" + '\r' + '\n';
    /**
     * English fallback, kept only if the static block below cannot read the localized message; the
     * block runs after this initializer because static initializers run in textual order.
     */
    public static String HTML_REPORT_TITLE = "IBM Query Tuner Report";
    static {
        try {
            HTML_REPORT_TITLE = new OSCMessage("HTML_REPORT_TITLE").getString();
        } catch (ResourceReaderException e) {
            // A read failure is printed, not rethrown, so class loading still succeeds with the
            // fallback title.
            e.printStackTrace();
        }
    }
    /**
     * The title and H1 use QTMsgs.QT_TUNING_REPORT_TITLE rather than HTML_REPORT_TITLE. The body
     * opens with the anchor named main, which is the target of backToTop, and the description
     * message receives the BACK_TO_TOP text as its argument.
     */
    public static final String htmlHEAD1 = "<html><head><title>" + '\r' +'\n' + QTMsgs.QT_TUNING_REPORT_TITLE + "</title>" + '\r' +'\n'
            + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"> " + '\r' + '\n'
            + "<style type=\"text/css\">" + '\r' + '\n'
            + "@media screen, handheld,projection, tty, tv {" + '\r' + '\n'
            + "<!--" + '\r' + '\n'
            + "#SQLTextArea { padding: 2px; height: 300px; width: 1100px; border: medium groove #CCCCCC;background-color: #efefef; overflow: auto;}" + '\r' + '\n'
            + "-->" + '\r' + '\n'
            + "}" + '\r' + '\n'
            + "@media print {" + '\r' + '\n'
            + "#backto, #buttons {  display : none; }" + '\r' + '\n'
            + "table { border : medium groove #CCCCCC; }" + '\r' + '\n'
            + "th { border : 1px;  border-right: hidden; border-left: hidden; border-top: hidden; }" + '\r' + '\n'
            + "body { color : #000000; background : #ffffff; font-family : \"Times New Roman\", Times, serif; font-size : 12pt; }" + '\r' + '\n'
            + "a { color : black; }" + '\r' + '\n'
            + "}" + '\r' + '\n'
            + "td.lpad { padding-left: 25px;font-size: xx-small;}" + '\r' + '\n'
            + "H1 { color =\"#183890\";face =\"Arial\";}" + '\r' + '\n'
            + "H2 { background =\"#4868a8\";width =\"1100\";color =\"white\"; height: 35px;padding-left: 5px;}" + '\r' + '\n'
            + "P.pagebreak { page-break-before: always }" + '\r' + '\n'
            + "ul { margin-left: 10; padding : 0 }" + '\r' + '\n'
            + "li { margin-left: 10; padding-bottom:10px }" + '\r' + '\n'
            + "</style>" + '\r' + '\n'
            + "</head>" + '\r' + '\n'
            + "<body link=\"#183890\" vlink=\"purple\" alink=\"navy\" text=\"#4a4a4a\" style=\"color: #303030; font-family: Arial\" bgcolor=\"white\">" + '\r' + '\n'
            + "<a name=\"main\"></a>" + '\r' + '\n'
            + "<H1 ALIGN=\"LEFT\">" + QTMsgs.QT_TUNING_REPORT_TITLE + "</H1>" + '\r' + '\n'
            + "<p>" + ReportResource.getMessage("HTML_REPORT_DESC", new String[] { ReportResource.getText("BACK_TO_TOP") }) + "</p>" + '\r' + '\n';

    /**
     * Defines the page function lm, which passes its argument straight to document.execCommand.
     */
    public static final String javaScriptExCmd = "<script language=\"JavaScript\">function lm(z){document.execCommand(z);}</script>";
    /**
     * Two legend variants share the HTML_APG_LEGEND heading: this one lists eight terms and
     * apgLegend_zos lists four, and callers choose which variant to emit.
     */
    public static final String apgLegend_luw = "<p>" + ReportResource.getText("HTML_APG_LEGEND") + '\r' + '\n'
            + "<font size=\"-2\"><ul><li style=\"padding:0\">BSARG = " + ReportResource.getText("HTML_APG_JOIN_LEGEND_BSARG") + '\r' + '\n'
            + "</li><li style=\"padding:0\">DPSTART = " + ReportResource.getText("HTML_APG_JOIN_LEGEND_DPSTART") + '\r' + '\n'
            + "</li><li style=\"padding:0\">DPSTOP = " + ReportResource.getText("HTML_APG_JOIN_LEGEND_DPSTOP") + '\r' + '\n'
            + "</li><li style=\"padding:0\">JOIN = " + ReportResource.getText("HTML_APG_JOIN_LEGEND_JOIN") + '\r' + '\n'
            + "</li><li style=\"padding:0\">RESID = " + ReportResource.getText("HTML_APG_JOIN_LEGEND_RESID") + '\r' + '\n'
            + "</li><li style=\"padding:0\">SARG = " + ReportResource.getText("HTML_APG_JOIN_LEGEND_SARG") + '\r' + '\n'
            + "</li><li style=\"padding:0\">START = " + ReportResource.getText("HTML_APG_JOIN_LEGEND_START") +'\r' + '\n'
            + "</li><li style=\"padding:0\">STOP = " + ReportResource.getText("HTML_APG_JOIN_LEGEND_STOP") + '\r' + '\n'
            + "</li></ul></font></p>" + '\r' + '\n';
    public static final String apgLegend_zos = "<p>" + ReportResource.getText("HTML_APG_LEGEND") + '\r' + '\n' 
            + "<font size=\"-2\"><ul><li style=\"padding:0\">Matching = " + ReportResource.getText("HTML_APG_JOIN_LEGEND_MATCHING") + '\r' + '\n' 
            + "</li><li style=\"padding:0\">Screening = " + ReportResource.getText("HTML_APG_JOIN_LEGEND_SCREENING") + '\r' + '\n' 
            + "</li><li style=\"padding:0\">Stage 1 = " + ReportResource.getText("HTML_APG_JOIN_LEGEND_STAGE1") + '\r' + '\n' 
            + "</li><li style=\"padding:0\">Stage 2 = " + ReportResource.getText("HTML_APG_JOIN_LEGEND_STAGE2") + "</li></ul></p>";
    /**
     * Back-links sit in divs with id backto, so the print CSS hides them; each link only works on
     * a page that holds an anchor of the matching name, which for backToTop is main from
     * htmlHEAD1.
     */
    public static final String backToTop = "<div id=\"backto\" name=\"backto\">" + '\r' + '\n' 
            + "<p align=\"right\"><a href=\"#main\">" + ReportResource.getText("BACK_TO_TOP") + "</a></p></div>";
    public static final String backToAPG = "<div id=\"backto\" name=\"backto\"><p align=right><a href=\"#apg\"><font size=\"-1\">"
            + ReportResource.getText("BACK_TO_APG") + "</font></a></p></div>";
    public static final String backToCatalog = "<div id=\"backto\" name=\"backto\">" + '\r' + '\n' + "<p align=\"right\"><a href=\"#catalogInfo\"><font size=\"-1\">"
            + ReportResource.getText("BACK_TO_CATALOG") + "</font></a></p></div>";
    public static final String backToDDL = "<div id=\"backto\" name=\"backto\">" + '\r' + '\n' + "<p align=\"right\"><a href=\"#script\"><font size=\"-1\">"
            + ReportResource.getText("BACK_TO_RECOMM_ACTION") + "</font></a></p></div>";
    public static final String endHTML = "</body></html>";

    /**
     * Fixed identifier strings; code that matches on them must use these exact spellings.
     */
    public static final String predicateIdhref = "predicateIdHref";
    public static final String advicehref = "adviceHref";
    public static final String qaWarninghref = "qaWarningHref";

    public static final String apgNodeIdhref = "apgNodeIdHref";
    public static final String apgTbscanhref = "apgTbscanHref";
    public static final String apgIxscanhref = "apgIxscanHref";
    public static final String apgJoinhref = "apgJoinHref";
}
