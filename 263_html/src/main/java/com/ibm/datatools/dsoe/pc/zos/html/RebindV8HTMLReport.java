/*
 * Builds an HTML rebind report that compares each package's previous and current costs, in service
 * units and milliseconds, as a summary table followed by one detail section per package. genReport
 * reads the database info, builds the summary rows, writes the header and summary table, writes a
 * section for each good package, and saves the page. Building the summary rows also fills
 * packageTables with per-statement rows, so that step must come before the section loop. A rebind
 * has a single collection, so every package reference is built with an empty string as the
 * old-collection part. The summary, the key lookup and the section anchor all do this, which keeps
 * links, keys and anchors equal.
 */
package com.ibm.datatools.dsoe.pc.zos.html;

import com.ibm.datatools.dsoe.pc.constants.PCConstants;
import com.ibm.datatools.dsoe.pc.constants.PCReportTags;
import com.ibm.datatools.dsoe.pc.html.BuildHTMLTable;
import com.ibm.datatools.dsoe.pc.utils.PCReportUtils;
import com.ibm.datatools.dsoe.pc.zos.impl.PackageDBInfo;
import com.ibm.datatools.dsoe.pc.zos.impl.PackageRecord;
import com.ibm.datatools.dsoe.pc.zos.impl.StatementDetail;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * RebindV8HTMLReport class provides the HTML format report of a package rebind analysis, this
 * class leverages the BuildHTMLTable to create the table objects and display it in the HTML format.
 * 
 * 
 */

public class RebindV8HTMLReport extends HTMLReport {

    /**
     * Maps a package reference to its per-statement rows. It is written in buildMainTableList and
     * read in genReport. If two good packages produce the same reference, the later rows replace
     * the earlier ones.
     */
    protected HashMap<String, String[][]> packageTables = new HashMap<String, String[][]>();

    /**
     * genReport replaces date with the current time before writing the report info and saving.
     */
    public RebindV8HTMLReport(File reportFile, Date date) {
        super(reportFile, date);
    }

    /**
     * This normalizes a name part exactly as buildMainTableList does for good records. Null or
     * blank becomes "&nbsp;" and anything else is trimmed.
     */
    private static String refPart(String part) {
        return (part == null || part.trim().length() == 0) ? "&nbsp;" : part.trim();
    }

    /**
     * Generate HTML format report of Rebind Analysis details.
     */
    @Override
    public void genReport(List<PackageRecord> prList, List<PackageRecord> badPrList) {

        // These fields must be set before createOverview, which passes them to createReportInfo.
        this.dbURL = PackageDBInfo.getDbUrl();
        this.dbVersion = PackageDBInfo.getDbVersion();
        this.date = new Date();
        // This must run before the section loop because it fills packageTables as a side effect.
        String[][] mainTableList = buildMainTableList(prList, badPrList);

        createOverview();
        createMainTable(mainTableList);

        html.append(PCReportTags.htmlPackageTableTitle);
        // Only prList records get a section below. Failed packages appear only as red summary
        // rows.
        html.append(PCReportTags.htmlRebindPackageSummaryDescPreV9);
        for (PackageRecord packageRecord : prList) {
            // An empty string takes the place of the old collection, since rebind has only one
            // collection. Null or blank parts become "&nbsp;", as in the summary builder, so the
            // key matches the one stored in packageTables.
            String packageRef =
                    PCReportUtils.buildPackageRef("", refPart(packageRecord.getNewCollectionName()),
                            refPart(packageRecord.getPackageName()),
                            refPart(packageRecord.getVersion()));
            // A reference missing from packageTables makes get return null, and that null is
            // passed on as the rows.
            createPackageTable(packageRecord, packageTables.get(packageRef));
        }
        html.append("</body></html>");
        // The buffer is written to reportFile once the closing tags are in place.
        PCReportUtils.saveReport(reportFile, html, date);
    }

    /**
     * Append the report title, description, report info and summary table heading.
     */
    @Override
    protected void createOverview() {
        html.append(PCReportTags.htmlRebindTitle);
        html.append(PCReportTags.htmlHEAD);
        // htmlRebindDesc has no class prefix, so it comes from this class or HTMLReport rather
        // than PCReportTags.
        html.append(htmlRebindDesc);
        html.append(createReportInfo(this.dbURL, this.dbVersion, this.date));
        html.append(PCReportTags.htmlSaveButton);
        html.append(PCReportTags.htmlSummaryTableTitle);
        html.append(PCReportTags.htmlRebindSummaryTableDescPreV9);

    }

    /**
     * Build main page table list from PackageRecord lists.
     * 
     * @param goodPackageRecords
     *            list of PackageRecord for which analysis is successful
     * @param badPackageRecords
     *            list of PackageRecord for which analysis failed
     * @return A two-dimensional array holding main page table list
     */
    @Override
    protected String[][] buildMainTableList(List<PackageRecord> goodPackageRecords,
            List<PackageRecord> badPackageRecords) {
        // There is one row per package with good rows first, and 11 columns to match the 11
        // sub-headers in createMainTable. For example, 2 good and 2 failed records give rows 0 to
        // 1 for good and 2 to 3 for failed.
        String[][] rebindMainTableList =
                new String[goodPackageRecords.size() + badPackageRecords.size()][11];
        int i = 0;
        for (PackageRecord packageRecord : goodPackageRecords) {
            String packageName = packageRecord.getPackageName();
            packageName =
                    (packageName == null || packageName.trim().length() == 0) ? "&nbsp;"
                            : packageName.trim();
            String packageVersion = packageRecord.getVersion();
            packageVersion =
                    (packageVersion == null || packageVersion.trim().length() == 0) ? "&nbsp;"
                            : packageVersion.trim();
            String newCollectionName = packageRecord.getNewCollectionName();
            newCollectionName =
                    (newCollectionName == null || newCollectionName.trim().length() == 0) ? "&nbsp;"
                            : newCollectionName.trim();
            // The empty first part stands for the old collection, and the same call shape is used
            // in genReport and createPackageTable.
            String packageRef =
                    PCReportUtils.buildPackageRef("", newCollectionName, packageName, packageVersion);

            // Column 0 links to the anchor that createPackageTable writes into the section
            // heading.
            rebindMainTableList[i][0] =
                    new StringBuilder("<a href=\"#").append(packageRef).append("\">")
                            .append(packageName).append("</a>").toString();
            rebindMainTableList[i][1] = packageVersion;
            // Unlike the migration report, the collection sits in column 2 and the query count in
            // column 3. Columns 4 to 6 hold service units as previous, current and difference, and
            // 7 to 9 hold milliseconds.
            rebindMainTableList[i][2] = newCollectionName;
            rebindMainTableList[i][3] =
                    (new Integer(packageRecord.getQueryHash().size())).toString();
            rebindMainTableList[i][4] =
                    (new Integer(packageRecord.getOldProcsuAggregate())).toString();
            rebindMainTableList[i][5] =
                    (new Integer(packageRecord.getNewProcsuAggregate())).toString();
            rebindMainTableList[i][6] =
                    (new Integer(packageRecord.getDiffInProcsuAggregate())).toString();
            rebindMainTableList[i][7] =
                    (new Integer(packageRecord.getOldProcmsAggregate())).toString();
            rebindMainTableList[i][8] =
                    (new Integer(packageRecord.getNewProcmsAggregate())).toString();
            rebindMainTableList[i][9] =
                    (new Integer(packageRecord.getDiffInProcmsAggregate())).toString();
            // The Float's string form is passed to decValueOf with the argument 1 to fill the
            // percentage column.
            rebindMainTableList[i][10] =
                    PCReportUtils.decValueOf(
                            (new Float(packageRecord.getPercentChange())).toString(), 1);
            // Load changes of each analyzed package
            packageTables.put(packageRef, buildPackageTableList(packageRecord.getQueryHash()));
            i++;
        }

        // Each non-blank part of a failed record is trimmed, prefixed with "*" and wrapped in red.
        // For example, a collection of "COLLX" shows as <font color="red">*COLLX</font>. No link
        // is made and no packageTables entry is added.
        for (PackageRecord packageRecord : badPackageRecords) {
            String packageName = packageRecord.getPackageName();
            packageName =
                    (packageName == null || packageName.trim().length() == 0) ? "&nbsp;"
                            : (new StringBuilder("*")).append(packageName.trim()).toString();
            String packageVersion = packageRecord.getVersion();
            packageVersion =
                    (packageVersion == null || packageVersion.trim().length() == 0) ? "&nbsp;"
                            : (new StringBuilder("*")).append(packageVersion.trim()).toString();
            String newCollectionName = packageRecord.getNewCollectionName();
            newCollectionName =
                    (newCollectionName == null || newCollectionName.trim().length() == 0) ? "&nbsp;"
                            : (new StringBuilder("*")).append(newCollectionName.trim()).toString();
            rebindMainTableList[i][0] =
                    new StringBuilder("<font color=\"red\">").append(packageName)
                            .append("</font>").toString();
            rebindMainTableList[i][1] =
                    new StringBuilder("<font color=\"red\">").append(packageVersion)
                            .append("</font>").toString();
            rebindMainTableList[i][2] =
                    new StringBuilder("<font color=\"red\">").append(newCollectionName)
                            .append("</font>").toString();
            // Failed packages have no query count or cost figures, so columns 3 to 10 are filled
            // with "&nbsp;".
            for (int j = 3; j < 11; j++) {
                rebindMainTableList[i][j] = "&nbsp;";
            }
            i++;
        }
        return rebindMainTableList;
    }

    /**
     * build the PackageRecord Table
     * 
     * @param queryHash
     *            statement details of one packageRecord
     * @return a table list
     */
    @Override
    protected String[][] buildPackageTableList(HashMap<Integer, StatementDetail> queryHash) {
        // There is one row per statement with 11 columns, matching the 11 sub-headers in
        // createPackageTable.
        String[][] rebindPackageTableList = new String[queryHash.size()][11];
        ArrayList<StatementDetail> stmtList = new ArrayList<StatementDetail>(queryHash.values());
        // Sorting by StatementDetail's natural order gives stable row order, since HashMap values
        // come out unordered.
        Collections.sort(stmtList);

        int i = 0;
        for (StatementDetail s : stmtList) {
            rebindPackageTableList[i][0] = (new Integer(s.getQueryNo())).toString();
            rebindPackageTableList[i][1] = s.getStmtType();
            rebindPackageTableList[i][2] = s.getOldCostCategory();
            rebindPackageTableList[i][3] = s.getNewCostCategory();

            // The millisecond columns 7 to 9 are filled before the service-unit columns 4 to 6.
            // Each cell is set by index, so the finished row is the same either way.
            rebindPackageTableList[i][7] = (new Integer(s.getOldProcms())).toString();
            rebindPackageTableList[i][8] = (new Integer(s.getNewProcms())).toString();
            rebindPackageTableList[i][9] =
                    (new Integer(s.getNewProcms() - s.getOldProcms())).toString();
            // Differences are new minus old. For example, a previous value of 80 and a current
            // value of 60 give -20.
            rebindPackageTableList[i][4] = (new Integer(s.getOldProcsu())).toString();
            rebindPackageTableList[i][5] = (new Integer(s.getNewProcsu())).toString();
            rebindPackageTableList[i][6] =
                    (new Integer(s.getNewProcsu() - s.getOldProcsu())).toString();
            // Here the percentage is boxed as a Double, not a Float, before its string form goes
            // to decValueOf with the argument 1.
            rebindPackageTableList[i][10] =
                    PCReportUtils.decValueOf((new Double(s.getPercentChange()))
                            .toString(), 1);
            i++;
        }
        return rebindPackageTableList;
    }

    /**
     * Create main page table as well as link to each package table
     * 
     * @param mainTableList
     *            table list of the main page
     */
    @Override
    protected void createMainTable(String[][] mainTableList) {
        // The group spans are 2+1+1+3+4=11. Package covers name and version, the two "&nbsp;"
        // groups sit over collection and query count, and the cost groups cover previous, current
        // and difference, with the milliseconds group also covering the percentage.
        BuildHTMLTable rebindMainTable =
                new BuildHTMLTable(
                        new String[] {
                                new StringBuilder("2%").append(PCConstants.HTML_REPORT_PACKAGE).toString(),
                                "&nbsp;",
                                "&nbsp;",
                                new StringBuilder("3%").append(PCConstants.HTML_REPORT_COST_IN_SU).toString(),
                                new StringBuilder("4%").append(PCConstants.HTML_REPORT_COST_IN_MS).toString() },
                        new String[] {
                                PCConstants.HTML_REPORT_NAME,
                                PCConstants.HTML_REPORT_VERSION,
                                PCConstants.HTML_REPORT_COLLECTION_NAME,
                                PCConstants.HTML_REPORT_NUMBER_OF_QUERIES,
                                PCConstants.HTML_REPORT_PREVIOUS, PCConstants.HTML_REPORT_CURRENT,
                                PCConstants.HTML_REPORT_DIFFERENCE,
                                PCConstants.HTML_REPORT_PREVIOUS, PCConstants.HTML_REPORT_CURRENT,
                                PCConstants.HTML_REPORT_DIFFERENCE,
                                PCConstants.HTML_REPORT_PERCENTAGE },
                        new String[] { "left", "left", "left", "right", "right", "right", "right",
                                "right", "right", "right", "right" }, mainTableList, "1");
        html.append(rebindMainTable.getHTMLStr());
        // The backToSummaryTable tag follows the summary table and each package section alike.
        html.append(PCReportTags.backToSummaryTable);
    }

    /**
     * Generate the PackageRecord table according to PackageRecord
     * 
     * @param packageRecord
     * @param rebindPackageTableList
     *            table list that format the table
     */
    @Override
    protected void createPackageTable(PackageRecord packageRecord,
            String[][] rebindPackageTableList) {

        // Group spans: 1+1+2+3+4=11. The "&nbsp;" groups cover the query-number and statement-type
        // columns.
        BuildHTMLTable rebindPackageTable =
                new BuildHTMLTable(
                        new String[] {
                                "&nbsp;",
                                "&nbsp;",
                                new StringBuilder("2%").append(PCConstants.HTML_REPORT_COST_CATEGORY).toString(),
                                new StringBuilder("3%").append(PCConstants.HTML_REPORT_COST_IN_SU).toString(),
                                new StringBuilder("4%").append(PCConstants.HTML_REPORT_COST_IN_MS).toString()
                        }, new String[] {
                                PCConstants.HTML_REPORT_QUERY_NUMBER,
                                PCConstants.HTML_REPORT_STMT_TYPE, PCConstants.HTML_REPORT_PREVIOUS,
                                PCConstants.HTML_REPORT_CURRENT, PCConstants.HTML_REPORT_PREVIOUS,
                                PCConstants.HTML_REPORT_CURRENT, PCConstants.HTML_REPORT_DIFFERENCE,
                                PCConstants.HTML_REPORT_PREVIOUS, PCConstants.HTML_REPORT_CURRENT,
                                PCConstants.HTML_REPORT_DIFFERENCE,
                                PCConstants.HTML_REPORT_PERCENTAGE }, new String[] { "right", "left",
                                "left", "left", "right", "right", "right", "right", "right",
                                "right", "right" }, rebindPackageTableList, "1");
        // The reference is rebuilt with the empty old-collection part and refPart so it matches
        // the summary link's href.
        String packageRef =
                PCReportUtils.buildPackageRef("", refPart(packageRecord.getNewCollectionName()),
                        refPart(packageRecord.getPackageName()), refPart(packageRecord.getVersion()));

        // The heading shows the reference and holds the anchor that the summary link targets.
        html.append((new StringBuilder("<h3>")).append(PCConstants.HTML_REPORT_PACKAGE)
                .append(" <a name=\"")
                .append(packageRef).append("\">")
                .append(packageRef)
                .append("</h3>").toString());
        // The old and new explain times and group members are taken from the record, with previous
        // values passed first.
        html.append(createRebindPackageInfo(packageRecord.getOldExplainTime(),
                packageRecord.getNewExplainTime(),
                packageRecord.getOldGroupMember(),
                packageRecord.getNewGroupMember()));
        html.append(rebindPackageTable.getHTMLStr());
        html.append(PCReportTags.backToSummaryTable);

    }

}
