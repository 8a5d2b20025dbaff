/*
 * Builds a complete XHTML deployment report in memory from an IDeploymentResult and writes it to a
 * file as UTF-8. generateReport calls generateHTMLreport, which appends the doctype, then a head
 * with the title and a link to report.css, then the body. The body holds a banner, a summary table
 * (group name, timestamp, overall status and one linked status row per profile), and then one
 * detail section per profile. Each detail section shows the profile output, an artifact table when
 * there are artifact results, and a property table for each nature of the profile snapshot. Text
 * taken from results goes through escapeHtml, while localized labels from DeploymentResourceLoader
 * are appended as they are.
 */
package com.ibm.datatools.deployment.manager.core.deploy.results;

import com.ibm.datatools.deployment.manager.core.DeploymentManagerActivator;
import com.ibm.datatools.deployment.manager.core.DeploymentResourceLoader;
import com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;

/**
 * This class generates an HTML Report for a given deployment results
 */
public class HTMLDeploymentReportGenerator {
    
    /**
     * Matched case-insensitively against nature names in getTranslatedProviderName, which swaps in
     * a localized label for the DB Connection and Deploy natures.
     */
    private static String routineNatureName = "DB Connection";
    private static String sqlScriptNatureName = "Deploy";


    /**
     * The generator keeps no per-report state, since every call builds its own buffer, so one
     * instance can produce any number of reports.
     */
    public HTMLDeploymentReportGenerator() {

    }


    /**
     * Generate a deployment report
     * 
     * @param result, the IDeploymentResult for which to generate a report
     * @param reportFile, the File which will contain this report. If the File
     *        already exists, it will be overwritten
     */
    public void generateReport(IDeploymentResult result, File reportFile) {
        // The whole document is built before the file is opened, so an exception thrown while
        // building leaves an existing report file untouched.
        StringBuffer sb = new StringBuffer();
        generateHTMLreport(result, sb);


        PrintWriter pw = null;
        try {
            if (!reportFile.exists()) {
                reportFile.createNewFile();
            }
            // A PrintWriter on a File truncates any existing content, which is what gives the
            // overwrite behaviour promised above. The "UTF8" encoding matches the charset declared
            // in the meta tag written by generateHeader.
            pw = new PrintWriter(reportFile, "UTF8"); //$NON-NLS-1$
            pw.write(sb.toString());
        } catch (FileNotFoundException e) {
            // Failures are only logged with the group name and never propagate, so a caller cannot
            // tell from the return whether the report was written.
            DeploymentManagerActivator.writeLog(IStatus.ERROR, IStatus.OK,
                    NLS.bind(DeploymentResourceLoader.HTMLDeploymentReportGenerator_ERROR_GENERATING_REPORT_WITH_NAME, result.getGroupName()), e);
        } catch (IOException e) {
            DeploymentManagerActivator.writeLog(IStatus.ERROR, IStatus.OK,
                    NLS.bind(DeploymentResourceLoader.HTMLDeploymentReportGenerator_ERROR_GENERATING_REPORT_WITH_NAME, result.getGroupName()), e);
        } finally {
            // Closing flushes the buffered text to disk. PrintWriter records write errors
            // internally instead of throwing, so only failures to create or open the file reach
            // the catch blocks.
            if (pw != null) {
                pw.close();
            }
        }
    }


    /**
     * The order of steps is fixed: doctype, opening HTML tag, head, body, closing tag.
     */
    private void generateHTMLreport(IDeploymentResult result, StringBuffer sb) {
        sb.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">").append("\n\n"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("<HTML xmlns=\"http://www.w3.org/1999/xhtml\">").append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
        generateHeader(result, sb);
        generateBody(result, sb);
        sb.append("</HTML>").append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
    }


    private void generateBody(IDeploymentResult result, StringBuffer sb) {

        sb.append("<BODY>").append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("<div id=\"container\">\n"); //$NON-NLS-1$
        generateBannerSection(result, sb);

        generateSubHeaderSection(result, sb);
        // Numbering starts at 1 and must advance once per profile, because displayProfileResults
        // uses it to build the id "TopSection"+n. The back link below then points to that id. For
        // example, the second profile gets id TopSection2, and its link targets #TopSection2.
        int profilecount = 0;
        for (IProfileDeploymentResult pres : result.getProfileResults()) {
            profilecount++;
            displayProfileResults(pres, sb, profilecount);
            sb.append("<div class=\"divSpacer\"></div>\n"); //$NON-NLS-1$
            sb.append("<div class=\"AnchorLink\" style=\"border-bottom: #3d3d3d 1px solid; padding-bottom:10px;\">\n"); //$NON-NLS-1$
            sb.append("<a href=\"#TopPage\">").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_TopofthePage).append("</a> | <a href=\"#TopSection").append(profilecount).append("\">").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_TopoftheSection).append("</a>\n"); //$NON-NLS-1$ //$NON-NLS-2$
            sb.append("</div>\n\n"); //$NON-NLS-1$
        }
        sb.append("</div>\n"); //$NON-NLS-1$
        sb.append("</BODY>\n"); //$NON-NLS-1$
    }


    /**
     * The same localized label serves as both the tooltip and the visible banner text. The TopPage
     * anchor here is the target of every "top of the page" link.
     */
    private void generateBannerSection(IDeploymentResult result, StringBuffer sb) {
        sb.append("<!--Banner Div -->\n"); //$NON-NLS-1$
        sb.append("<div class=\"banner\"><a name=\"TopPage\" id=\"TopPage\"></a>\n"); //$NON-NLS-1$
        sb.append("	<table class=\"basicheaderText\" width=\"100%\">\n"); //$NON-NLS-1$
        sb.append("	<tr><td title=\"").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_DeployResultsOverview).append("\" width=\"40%\">").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_DeployResultsOverview).append("</td>\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        sb.append("	</tr>\n"); //$NON-NLS-1$
        sb.append("	</table>\n"); //$NON-NLS-1$
        sb.append("</div>\n"); //$NON-NLS-1$
    }


    /**
     * Writes a two-column summary. The left table holds the group name, the timestamp and the
     * overall status; the right table holds one row per profile with its status.
     */
    private void generateSubHeaderSection(IDeploymentResult result, StringBuffer sb) {
        sb.append("<!--Sub Header Text -->\n"); //$NON-NLS-1$
        sb.append("<div class=\"subSection\">\n"); //$NON-NLS-1$
        sb.append("	<table>\n"); //$NON-NLS-1$
        sb.append("		<tr>\n"); //$NON-NLS-1$
        sb.append("		<td width=\"60%\">\n"); //$NON-NLS-1$
        sb.append("			<table class=\"subSecTable\">\n"); //$NON-NLS-1$
        sb.append("				<tr>\n"); //$NON-NLS-1$
        sb.append("					<td width=\"20%\"  class=\"sub1DescrBold\">"); //$NON-NLS-1$
        sb.append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_GroupName);
        sb.append("</td>\n"); //$NON-NLS-1$
        sb.append("					<td width=\"80%\"  class=\"sub1Descr\">"); //$NON-NLS-1$
        // The group name comes from the result, so it is escaped; labels on neighbouring lines are
        // inserted as they are.
        sb.append(escapeHtml(result.getGroupName()));
        sb.append("</td>\n"); //$NON-NLS-1$
        sb.append("				</tr>\n"); //$NON-NLS-1$
        sb.append("				<tr>\n"); //$NON-NLS-1$
        sb.append("					<td class=\"sub1DescrBold\">"); //$NON-NLS-1$
        sb.append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_DeploymentTimestamp);
        sb.append("</td>\n"); //$NON-NLS-1$
        sb.append("					<td  class=\"sub1Descr\">\n"); //$NON-NLS-1$
        // toLocaleString formats the timestamp with the JVM's default locale, so the same result
        // can read differently on different machines.
        sb.append(result.getTimestamp().toLocaleString());
        sb.append("</td>"); //$NON-NLS-1$
        sb.append("				</tr>\n"); //$NON-NLS-1$
        sb.append("				<tr>\n"); //$NON-NLS-1$
        sb.append("					<td class=\"sub1DescrBold\">"); //$NON-NLS-1$
        sb.append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_DeploymentResults);
        sb.append("</td>\n"); //$NON-NLS-1$
        int status = result.getStatus();
        // Only OK, WARNING and ERROR produce a value cell. Any other status value, such as
        // IStatus.INFO, leaves this row with just its label cell.
        switch (status) {
        case IStatus.OK:
            sb.append("					<td class=\"sub1Descr\" style=\"font:Arial, Helvetica, sans-serif; font-weight:bold; font-size:12px; color:#008000;\">"); //$NON-NLS-1$
            sb.append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_CompletedWithSuccess);
            sb.append("</td>\n"); //$NON-NLS-1$
            break;
        case IStatus.WARNING:
            sb.append("					<td class=\"sub1Descr\" style=\"font:Arial, Helvetica, sans-serif; font-weight:bold; font-size:12px; color:#ffff00;\">"); //$NON-NLS-1$
            sb.append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_CompletedWithWarnings);
            sb.append("</td>\n"); //$NON-NLS-1$
            break;
        case IStatus.ERROR:
            sb.append("					<td class=\"sub1Descr\" style=\"font:Arial, Helvetica, sans-serif; font-weight:bold; font-size:12px; color:#ff0000;\">"); //$NON-NLS-1$
            sb.append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_CompletedWithErrors);
            sb.append("</td>\n"); //$NON-NLS-1$
            break;
        }
        sb.append("				</tr>\n"); //$NON-NLS-1$
        sb.append("			</table>\n"); //$NON-NLS-1$
        sb.append("		</td>\n"); //$NON-NLS-1$

        sb.append("		<td valign=\"top\">\n"); //$NON-NLS-1$
        sb.append("			<table class=\"subSecTable\">\n"); //$NON-NLS-1$

        sb.append("				<tr>\n"); //$NON-NLS-1$
        sb.append("					<td class=\"sub1DescrBold\" width=\"1px\">"); //$NON-NLS-1$
        sb.append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_DeploymentProfiles);
        sb.append("</td>\n"); //$NON-NLS-1$
        sb.append("					<td  class=\"sub1DescrBold\">"); //$NON-NLS-1$
        sb.append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_Results);
        sb.append("</td>\n"); //$NON-NLS-1$
        sb.append("				</tr>\n"); //$NON-NLS-1$

        // Profile rows follow the order of getProfileResults, the same order that generateBody
        // uses for the detail sections.
        for (IProfileDeploymentResult pres : result.getProfileResults()) {
            sb.append("				<tr>\n"); //$NON-NLS-1$
            sb.append("					<td class=\"sub1Descr\">"); //$NON-NLS-1$
            String profileName = pres.getProfileSnapshot().getName();
            // The escaped profile name is used both as the link fragment and as the text.
            // displayProfileResults writes the same escaped name as the anchor's name attribute,
            // so each link lands on its profile's section.
            sb.append("<a href=\"#" + escapeHtml(profileName) + "\" class=\"msgLink\">" + escapeHtml(profileName) + "</a>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            sb.append("</td>\n"); //$NON-NLS-1$

            // Same three-way colour mapping as the overall status; a profile with any other status
            // value gets a row with only its name cell.
            switch (pres.getStatus()) {
            case IStatus.OK:
                sb.append("					<td class=\"sub1Descr\" style=\"font:Arial, Helvetica, sans-serif; font-weight:bold; font-size:12px; color:#008000;\">"); //$NON-NLS-1$
                sb.append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_CompletedWithSuccess);
                sb.append("</td>\n"); //$NON-NLS-1$
                break;
            case IStatus.WARNING:
                sb.append("					<td class=\"sub1Descr\" style=\"font:Arial, Helvetica, sans-serif; font-weight:bold; font-size:12px; color:#ffff00;\">"); //$NON-NLS-1$
                sb.append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_CompletedWithWarnings);
                sb.append("</td>\n"); //$NON-NLS-1$
                break;
            case IStatus.ERROR:
                sb.append("					<td class=\"sub1Descr\" style=\"font:Arial, Helvetica, sans-serif; font-weight:bold; font-size:12px; color:#ff0000;\">"); //$NON-NLS-1$
                sb.append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_CompletedWithErrors);
                sb.append("</td>\n"); //$NON-NLS-1$
                break;
            }

            sb.append("				</tr>\n"); //$NON-NLS-1$
        }
        sb.append("			</table>\n"); //$NON-NLS-1$
        sb.append("		</td>\n"); //$NON-NLS-1$
        sb.append("		</tr>\n"); //$NON-NLS-1$
        sb.append("		</table>\n"); //$NON-NLS-1$
        sb.append("	</div>\n"); //$NON-NLS-1$
    }


    /**
     * @param pres
     * @param sb
     * @param sectionNumber
     */
    private void displayProfileResults(IProfileDeploymentResult pres, StringBuffer sb, int sectionNumber) {
        sb.append("<div class=\"tableLayout\">\n"); //$NON-NLS-1$
        // The anchor carries two targets. Its name, the profile name, is the target of the summary
        // links, and its id, TopSection plus the section number, is the target of the "top of the
        // section" link written after the section.
        sb.append("	<div class=\"banner\"><a name=\"" + escapeHtml(pres.getProfileSnapshot().getName()) + "\" id=\"TopSection" + sectionNumber + "\"></a>\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        sb.append("		<div class=\"headerText\" title=\"").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_DeployResultDetails).append("\">").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_DeployResultDetails).append(" ").append(escapeHtml(pres.getProfileSnapshot().getName())).append("</div>\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        sb.append("	</div>\n"); //$NON-NLS-1$

        sb.append("	<table cellpadding=\"0\" cellspacing=\"0\">\n"); //$NON-NLS-1$
        sb.append("		<tr class=\"trHeader\">\n"); //$NON-NLS-1$
        sb.append("			<td width=\"10%\" class=\"tdCell\" title=\"") //$NON-NLS-1$
                .append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_ProfileDeploymentOutput).append("\">").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_ProfileDeploymentOutput).append("</td>\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        sb.append("		</tr>\n"); //$NON-NLS-1$
        sb.append("		<tr class=\"trCellWhite\">\n"); //$NON-NLS-1$
        // The profile output is escaped and split into lines by convertNewLineToBRTag, which
        // requires getOutput to return a non-null string.
        sb.append("			<td class=\"tdCell\">").append(convertNewLineToBRTag(pres.getOutput())).append("</td>\n"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("		</tr>\n"); //$NON-NLS-1$
        sb.append("	</table>\n"); //$NON-NLS-1$

        // When there are no artifact results the table is omitted entirely, so the section shows
        // only the output and the nature tables.
        if (!pres.getArtifactResults().isEmpty()) {
            displayArtifactDeploymentDetails(pres, sb);
        }

        displayProfileSnapshot(pres.getProfileSnapshot(), sb);

        sb.append("</div>\n"); //$NON-NLS-1$
    }


    /**
     * @param pres
     * @param sb
     */
    private void displayArtifactDeploymentDetails(IProfileDeploymentResult pres, StringBuffer sb) {
        sb.append("	<table cellpadding=\"0\" cellspacing=\"0\">\n"); //$NON-NLS-1$
        sb.append("		<tr class=\"trHeader\">\n"); //$NON-NLS-1$
        sb.append("			<td width=\"10%\" class=\"tdCell\" title=\"").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_Artifact).append("\">").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_Artifact).append("</td>\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        sb.append("			<td width=\"10%\" class=\"tdCell\" title=\"").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_Status).append("\">").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_Status).append("</td>\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        sb.append("			<td width=\"80%\" class=\"tdCell\" title=\"").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_Output).append("\">").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_Output).append("</td>\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        sb.append("		</tr>\n"); //$NON-NLS-1$

        // Artifact rows appear in the order of getArtifactResults. The file path and the deploy
        // output are escaped, but the status labels are not.
        for (IArtifactDeploymentResult ares : pres.getArtifactResults()) {
            sb.append("		<tr class=\"trCellWhite\">\n"); //$NON-NLS-1$
            sb.append("			<td class=\"tdCell\">").append(escapeHtml(ares.getArtifact().getFilePath())).append("</td>\n"); //$NON-NLS-1$ //$NON-NLS-2$
            // A status other than OK, WARNING or ERROR writes no status cell, so that row has two
            // cells under three headers.
            switch (ares.getStatus()) {
            case IStatus.OK:
                sb.append("			<td class=\"tdCell\">").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_Successful).append("</td>\n"); //$NON-NLS-1$ //$NON-NLS-2$
                break;
            case IStatus.WARNING:
                sb.append("			<td class=\"tdCell\">").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_Warnings).append("</td>\n"); //$NON-NLS-1$ //$NON-NLS-2$
                break;
            case IStatus.ERROR:
                sb.append("			<td class=\"tdCell\">").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_Errors).append("</td>\n"); //$NON-NLS-1$ //$NON-NLS-2$
                break;
            }

            sb.append("			<td class=\"tdCell\">"); //$NON-NLS-1$
            // The deploy output must be non-null, because convertNewLineToBRTag calls split on it
            // directly.
            sb.append(convertNewLineToBRTag(ares.getDeployOutput()));
            sb.append("			</td>\n"); //$NON-NLS-1$
            sb.append("		</tr>\n"); //$NON-NLS-1$
        }

        sb.append("	</table>\n"); //$NON-NLS-1$
    }


    /**
     * @param profileSnapshot
     * @param sb
     */
    private void displayProfileSnapshot(IServerProfile profileSnapshot, StringBuffer sb) {
        // Writes one titled property table for each nature of the snapshot, in the order
        // getNatures returns them.
        for (IServerProfileNature n : profileSnapshot.getNatures()) {
            displayProfileNatureSnaphot(profileSnapshot.getName(), n, sb);
        }
    }


    /**
     * @param profileName
     * @param n
     * @param sb
     */
    private void displayProfileNatureSnaphot(String profileName, IServerProfileNature n, StringBuffer sb) {
        // Known nature names are replaced by localized labels; any other name is shown as it is,
        // after escaping.
        String natureName = getTranslatedProviderName(n.getName());
        sb.append("<div class=\"tableLayout\">\n"); //$NON-NLS-1$
        sb.append("	<div class=\"banner\">\n"); //$NON-NLS-1$
        sb.append("		<div class=\"headerText\" title=\"").append(escapeHtml(natureName)).append("\">").append(escapeHtml(natureName)).append(
                ": ").append(escapeHtml(profileName)).append("</div>\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        sb.append("	</div>\n"); //$NON-NLS-1$

        sb.append("	<table cellpadding=\"0\" cellspacing=\"0\">\n"); //$NON-NLS-1$
        sb.append("		<tr class=\"trHeader\">\n"); //$NON-NLS-1$
        sb.append("			<td width=\"10%\" class=\"tdCell\" title=\"").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_Property).append("\">").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_Property).append("</td>\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        sb.append("			<td width=\"90%\" class=\"tdCell\" title=\"").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_Value).append("\">").append(DeploymentResourceLoader.HTMLDeploymentReportGenerator_Value).append("</td>\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        sb.append("		</tr>\n"); //$NON-NLS-1$

        int rowCount = 0;
        for (Map.Entry<String, String> e : n.getProperties().entrySet()) {
            // The post-increment checks the old count, so the first row (count 0) is white, the
            // second grey, the third white, and so on.
            if (rowCount++ % 2 == 0) {
                sb.append("		<tr class=\"trCellWhite\">\n"); //$NON-NLS-1$
            } else {
                sb.append("		<tr class=\"trCellGrey\">\n"); //$NON-NLS-1$
            }
            // Only the part after the last dot of the key is shown. For example, "a.b.port"
            // becomes "port", a key with no dot stays unchanged, and a key ending in a dot becomes
            // an empty string.
            String keyString = e.getKey().indexOf(".") != -1 ? e.getKey().substring(
                    e.getKey().lastIndexOf(".") + 1) : e.getKey(); //$NON-NLS-1$
            // Null or empty values are written as a non-breaking space so the cell is never empty.
            // Non-empty values are escaped, while the "&nbsp;" entity itself must stay unescaped.
            String valueString = e.getValue() != null && e.getValue().length() != 0 ? escapeHtml(e.getValue()) : "&nbsp;"; //$NON-NLS-1$ //$NON-NLS-2$
            sb.append("			<td class=\"tdCell\">").append(escapeHtml(keyString)).append("</td>\n"); //$NON-NLS-1$ //$NON-NLS-2$
            sb.append("			<td class=\"tdCell\">").append(valueString).append("</td>\n"); //$NON-NLS-1$ //$NON-NLS-2$
            sb.append("		</tr>\n"); //$NON-NLS-1$
        }

        sb.append("	</table>\n"); //$NON-NLS-1$
        sb.append("</div>\n"); //$NON-NLS-1$
    }


    /**
     * report.css is linked by a relative path, so the stylesheet only applies if it sits in the
     * same folder as the report file.
     */
    private void generateHeader(IDeploymentResult result, StringBuffer sb) {

        sb.append("<HEAD>\n"); //$NON-NLS-1$
        sb.append("	<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n"); //$NON-NLS-1$
        sb.append("	<TITLE>\n"); //$NON-NLS-1$
        // NLS.bind fills the message's first placeholder with the escaped group name and its
        // second with the locale-formatted timestamp.
        String title = NLS.bind(DeploymentResourceLoader.HTMLDeploymentReportGenerator_DeploymentForMessage,
                escapeHtml(result.getGroupName()), result.getTimestamp().toLocaleString());
        sb.append("		" + title); //$NON-NLS-1$
        sb.append("	</TITLE>\n"); //$NON-NLS-1$
        sb
                .append("<link href=\"report.css\" rel=\"stylesheet\" type=\"text/css\" />\n"); //$NON-NLS-1$
        sb.append("</HEAD>\n"); //$NON-NLS-1$
    }


    /**
     * Each line is escaped first and then followed by a literal <br/>, so the break tags stay
     * markup while the text cannot inject any. String.split drops trailing empty strings: "a\nb\n"
     * yields two lines, while "" yields one empty line and returns "<br/>\n". A "\r" before each
     * "\n" is kept in the line text.
     */
    private String convertNewLineToBRTag(String original) {
        StringBuffer converted = new StringBuffer();
        // A null argument throws a NullPointerException here, because there is no null check
        // before split.
        for (String s : original.split("\n")) {
            converted.append(escapeHtml(s)).append("<br/>\n");
        }
        return converted.toString();
    }

    /**
     * Replaces the five HTML-significant characters with entities in a single pass, so one call
     * never escapes its own output twice. For example, a<b&"c" becomes a&lt;b&amp;&quot;c&quot;.
     */
    private String escapeHtml(String text) {
        if (text == null) {
            // Null is passed straight through. StringBuffer.append then writes it as the text
            // "null", and the callers above do not check for it.
            return null;
        }
        StringBuffer escaped = new StringBuffer();
        for (char c : text.toCharArray()) {
            switch (c) {
            case '&': escaped.append("&amp;"); break; //$NON-NLS-1$
            case '<': escaped.append("&lt;"); break; //$NON-NLS-1$
            case '>': escaped.append("&gt;"); break; //$NON-NLS-1$
            case '"': escaped.append("&quot;"); break; //$NON-NLS-1$
            case '\'': escaped.append("&#39;"); break; //$NON-NLS-1$
            default: escaped.append(c);
            }
        }
        return escaped.toString();
    }
    
    /**
     * Returns the proper user visible name for a provider or DB component type if the provided
     * name is predefined to have a different display name
     * @param providerName to check translated name for
     * @return translated provider name to be displayed
     */
    private String getTranslatedProviderName(String providerName) {
    	// The comparison ignores case, so a nature named "deploy" or "DB CONNECTION" is also given
    	// the localized label.
    	if (routineNatureName.equalsIgnoreCase(providerName)) {
    		return DeploymentResourceLoader.HTMLDeploymentReportGenerator_DBConnection;
    	} else if (sqlScriptNatureName.equalsIgnoreCase(providerName)) {
    		return DeploymentResourceLoader.HTMLDeploymentReportGenerator_Deploy;
    	}
    	return providerName;
    }
}
