/*
 * Builds an HTML migration report that compares each package's source and target costs, in service
 * units and milliseconds, as a summary table followed by one detail section per package. genReport
 * drives the flow: it reads the database URL and version, builds the summary rows, writes the
 * header and summary table, then writes a section for each successfully analyzed package and saves
 * the page. Building the summary rows also fills packageTables with each good package's
 * per-statement rows, keyed by a package reference string. The section loop reads that map, so
 * buildMainTableList must run before it. The same reference string is used as the link target in
 * the summary and as the anchor name in each section, so all three places must normalize name
 * parts the same way.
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
 * MigrationV8HTMLReport class provides the HTML format report of a package migration analysis, this
 * class leverages the BuildHTMLTable to create the table objects and display it in the HTML format.
 * 
 *
 */

public class MigrationV8HTMLReport extends HTMLReport {
    /**
     * Maps a package reference, built from trimmed or "&nbsp;" name parts, to that package's
     * per-statement rows. buildMainTableList writes it and genReport reads it. If two good
     * packages produce the same reference, the later put replaces the earlier rows, so both
     * sections show the later package's statements.
     */
    protected HashMap<String, String[][]> packageTables = new HashMap<String, String[][]>();

    /**
     * genReport later replaces date with the current time before it writes the report info and
     * saves.
     */
    public MigrationV8HTMLReport(File reportFile, Date date) {
        super(reportFile, date);
    }

    /**
     * Generate HTML format report of migration analysis details.
     */
    @Override
    public void genReport(List<PackageRecord> prList, List<PackageRecord> badPrList) {

        // createOverview reads dbURL and dbVersion through createReportInfo, so both must be set
        // before it runs.
        this.dbURL = PackageDBInfo.getDbUrl();
        this.dbVersion = PackageDBInfo.getDbVersion();
        this.date = new Date();
        // The summary rows are built first because this call also fills packageTables, which the
        // section loop below reads.
        String[][] mainTableList = buildMainTableList(prList, badPrList);

        // The order of appends sets the page order: header and info, then the summary table, then
        // the package sections.
        createOverview();
        createMainTable(mainTableList);

        html.append(PCReportTags.htmlPackageTableTitle);
        // v8
        html.append(PCReportTags.htmlMigrationPackageSummaryDescPreV9);
        // Only records from prList get a detail section. Failed packages appear only as red rows
        // in the summary and never get a packageTables entry.
        for (PackageRecord packageRecord : prList) {
            // This key must equal the one put into packageTables in buildMainTableList, so blank
            // or null parts are replaced with "&nbsp;" the same way the summary builder does.
            String packageRef =
                    PCReportUtils.buildPackageRef(refPart(packageRecord.getOldCollectionName()),
                            refPart(packageRecord.getNewCollectionName()),
                            refPart(packageRecord.getPackageName()),
                            refPart(packageRecord.getVersion()));
            // A key that is missing from packageTables makes get return null, and that null is
            // passed straight on as the table rows.
            createPackageTable(packageRecord, packageTables.get(packageRef));
        }
        // The buffer is closed off here, so nothing should be appended after this line.
        html.append("</body></html>");

        // The whole accumulated buffer is written to reportFile along with the refreshed date.
        PCReportUtils.saveReport(reportFile, html, date);
    }

    /**
     * Append the report title, description, report info and summary table heading.
     */
    @Override
    protected void createOverview() {
        html.append(PCReportTags.htmlReportTitle);
        html.append(PCReportTags.htmlHEAD);
        // htmlMigrationDesc is referenced without a class prefix, so it comes from this class or
        // HTMLReport rather than PCReportTags.
        html.append(htmlMigrationDesc);
        // This uses the values set at the start of genReport. Calling it on its own would use
        // whatever those fields held before.
        html.append(createReportInfo(this.dbURL, this.dbVersion, this.date));
        html.append(PCReportTags.htmlSaveButton);
        html.append(PCReportTags.htmlSummaryTableTitle);
        // v8
        html.append(PCReportTags.htmlMigrationSummaryTableDescPreV9);
    }

    /**
     * Build main page table list from PackageRecord lists.
     * 
     * @param goodPackageRecords
     *            list of PackageRecord for which analysis is successful
     * @param badPackageRecords
     *            list of PackageRecord for which analysis failed
     * 
     * @return A two-dimensional array holding main page table list
     */
    @Override
    protected String[][] buildMainTableList(List<PackageRecord> goodPackageRecords,
            List<PackageRecord> badPackageRecords) {
        // Each package gets one row, with good rows first and failed rows after them. For example,
        // 3 good and 1 failed record give 4 rows, and the failed one sits at index 3. The 12
        // columns match the 12 sub-headers in createMainTable.
        String[][] migrationMainTableList =
                new String[goodPackageRecords.size() + badPackageRecords.size()][12];

        // The row index carries on across both loops, so failed rows continue right after the last
        // good row.
        int i = 0;
        String packageName;
        String packageVersion;
        String oldCollectionName;
        String newCollectionName;

        // Blank or null name parts become "&nbsp;" so the HTML cell is not empty. Non-blank parts
        // are trimmed so they match the trimmed key used in genReport.
        for (PackageRecord packageRecord : goodPackageRecords) {
            packageName = packageRecord.getPackageName();
            packageName =
                    (packageName == null || packageName.trim().length() == 0) ? "&nbsp;"
                            : packageName.trim();
            packageVersion = packageRecord.getVersion();
            packageVersion =
                    (packageVersion == null || packageVersion.trim().length() == 0) ? "&nbsp;"
                            : packageVersion.trim();
            oldCollectionName = packageRecord.getOldCollectionName();
            oldCollectionName =
                    (oldCollectionName == null || oldCollectionName.trim().length() == 0) ? "&nbsp;"
                            : oldCollectionName.trim();
            newCollectionName = packageRecord.getNewCollectionName();
            newCollectionName =
                    (newCollectionName == null || newCollectionName.trim().length() == 0) ? "&nbsp;"
                            : newCollectionName.trim();
            // The key is built from the normalized parts. For example, a collection of " COLL1 "
            // contributes "COLL1" and a null version contributes "&nbsp;". This matches what
            // refPart produces in genReport and createPackageTable.
            String packageRef =
                    PCReportUtils.buildPackageRef(oldCollectionName, newCollectionName, packageName,
                            packageVersion);
            // Column 0 links to the anchor named packageRef, which createPackageTable writes into
            // the section heading.
            migrationMainTableList[i][0] =
                    new StringBuilder("<a href=\"#").append(packageRef).append("\">")
                            .append(packageName).append("</a>").toString();
            migrationMainTableList[i][1] = packageVersion;
            // The query count is the number of entries in the record's statement map, which is
            // also the number of detail rows built for it.
            migrationMainTableList[i][2] =
                    (new Integer(packageRecord.getQueryHash().size())).toString();
            // Columns 3 and 4 hold the source and target collections. Columns 5 to 7 hold service
            // units as source, target and difference, and 8 to 10 hold milliseconds in the same
            // order.
            migrationMainTableList[i][3] = oldCollectionName;
            migrationMainTableList[i][4] = newCollectionName;
            migrationMainTableList[i][5] =
                    (new Integer(packageRecord.getOldProcsuAggregate())).toString();
            migrationMainTableList[i][6] =
                    (new Integer(packageRecord.getNewProcsuAggregate())).toString();
            migrationMainTableList[i][7] =
                    (new Integer(packageRecord.getDiffInProcsuAggregate())).toString();
            migrationMainTableList[i][8] =
                    (new Integer(packageRecord.getOldProcmsAggregate())).toString();
            migrationMainTableList[i][9] =
                    (new Integer(packageRecord.getNewProcmsAggregate())).toString();
            migrationMainTableList[i][10] =
                    (new Integer(packageRecord.getDiffInProcmsAggregate())).toString();
            // The Float's string form is passed to decValueOf with the argument 1, which fills the
            // percentage column.
            migrationMainTableList[i][11] =
                    PCReportUtils.decValueOf((new Float(
                            packageRecord.getPercentChange())).toString(), 1);
            // Load changes of each analyzed package
            packageTables.put(packageRef, buildPackageTableList(packageRecord.getQueryHash()));
            i++;
        }

        // Each non-blank part of a failed record is trimmed and prefixed with "*", then wrapped in
        // a red font tag. For example, a name of "PKGA " becomes <font color="red">*PKGA</font>.
        // Blank parts stay "&nbsp;" but are still wrapped. These rows get no link.
        for (PackageRecord packageRecord : badPackageRecords) {
            packageName = packageRecord.getPackageName();
            packageName =
                    (packageName == null || packageName.trim().length() == 0) ? "&nbsp;"
                            : (new StringBuilder("*")).append(packageName.trim()).toString();
            packageVersion = packageRecord.getVersion();
            packageVersion =
                    (packageVersion == null || packageVersion.trim().length() == 0) ? "&nbsp;"
                            : (new StringBuilder("*")).append(packageVersion.trim()).toString();
            oldCollectionName = packageRecord.getOldCollectionName();
            oldCollectionName =
                    (oldCollectionName == null || oldCollectionName.trim().length() == 0) ? "&nbsp;"
                            : (new StringBuilder("*")).append(oldCollectionName.trim()).toString();
            newCollectionName = packageRecord.getNewCollectionName();
            newCollectionName =
                    (newCollectionName == null || newCollectionName.trim().length() == 0) ? "&nbsp;"
                            : (new StringBuilder("*")).append(newCollectionName.trim()).toString();
            migrationMainTableList[i][0] =
                    new StringBuilder("<font color=\"red\">").append(packageName)
                            .append("</font>").toString();
            migrationMainTableList[i][1] =
                    new StringBuilder("<font color=\"red\">").append(packageVersion)
                            .append("</font>").toString();
            // Failed packages have no query count or cost figures, so this cell and columns 5 to
            // 11 are filled with "&nbsp;".
            migrationMainTableList[i][2] = "&nbsp;";
            migrationMainTableList[i][3] =
                    new StringBuilder("<font color=\"red\">").append(oldCollectionName)
                            .append("</font>").toString();
            migrationMainTableList[i][4] =
                    new StringBuilder("<font color=\"red\">").append(newCollectionName)
                            .append("</font>").toString();
            for (int j = 5; j < 12; j++) {
                migrationMainTableList[i][j] = "&nbsp;";
            }
            i++;
        }
        return migrationMainTableList;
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
        // createPackageTable. An empty map gives a zero-row table.
        String[][] migrationPackageTableList = new String[queryHash.size()][11];
        ArrayList<StatementDetail> stmtList = new ArrayList<StatementDetail>(queryHash.values());
        // HashMap values come out in no set order, so sorting by StatementDetail's natural order
        // gives the rows a stable sequence.
        Collections.sort(stmtList);

        int i = 0;
        for (StatementDetail s : stmtList) {
            migrationPackageTableList[i][0] = (new Integer(s.getQueryNo())).toString();
            migrationPackageTableList[i][1] = s.getStmtType();
            migrationPackageTableList[i][2] = s.getOldCostCategory();
            migrationPackageTableList[i][3] = s.getNewCostCategory();
            migrationPackageTableList[i][4] = (new Integer(s.getOldProcsu())).toString();
            migrationPackageTableList[i][5] = (new Integer(s.getNewProcsu())).toString();
            // Differences are computed here as new minus old. For example, an old value of 120 and
            // a new value of 150 give 30, and a drop gives a negative number.
            migrationPackageTableList[i][6] =
                    (new Integer(s.getNewProcsu() - s.getOldProcsu())).toString();
            migrationPackageTableList[i][7] = (new Integer(s.getOldProcms())).toString();
            migrationPackageTableList[i][8] = (new Integer(s.getNewProcms())).toString();
            migrationPackageTableList[i][9] =
                    (new Integer(s.getNewProcms() - s.getOldProcms())).toString();
            // The percentage is formatted the same way as the summary column, from the Float's
            // string form with the argument 1.
            migrationPackageTableList[i][10] =
                    PCReportUtils.decValueOf(
                            (new Float(s.getPercentChange())).toString(), 1);
            i++;
        }
        return migrationPackageTableList;
    }

    /**
     * Create main page table as well as link to each package table
     * 
     * @param mainTableList
     *            table list of the main page
     */
    @Override
    protected void createMainTable(String[][] mainTableList) {
        // The leading digits of the group headers are spans: 3+2+3+4=12, one for each data column.
        // Package covers name, version and query count. Collection covers source and target. The
        // two cost groups cover source, target and difference, and the milliseconds group also
        // covers the percentage. Text columns are left-aligned and numeric ones right-aligned.
        BuildHTMLTable migrationMainTable =
                new BuildHTMLTable(
                        new String[] {
                                new StringBuilder("3%").append(PCConstants.HTML_REPORT_PACKAGE)
                                        .toString(),
                                new StringBuilder("2%").append(
                                        PCConstants.HTML_REPORT_COLLECTION_NAME).toString(),
                                new StringBuilder("3%").append(PCConstants.HTML_REPORT_COST_IN_SU)
                                        .toString(),
                                new StringBuilder("4%").append(PCConstants.HTML_REPORT_COST_IN_MS)
                                        .toString() },
                        new String[] {
                                PCConstants.HTML_REPORT_NAME,
                                PCConstants.HTML_REPORT_VERSION,
                                PCConstants.HTML_REPORT_NUMBER_OF_QUERIES,
                                PCConstants.HTML_REPORT_SOURCE,
                                PCConstants.HTML_REPORT_TARGET,
                                PCConstants.HTML_REPORT_SOURCE,
                                PCConstants.HTML_REPORT_TARGET,
                                PCConstants.HTML_REPORT_DIFFERENCE,
                                PCConstants.HTML_REPORT_SOURCE,
                                PCConstants.HTML_REPORT_TARGET,
                                PCConstants.HTML_REPORT_DIFFERENCE,
                                PCConstants.HTML_REPORT_PERCENTAGE },
                        new String[] { "left", "left", "right", "left", "left", "right", "right",
                                "right", "right", "right", "right", "right" }, mainTableList, "1");
        // The backToSummaryTable tag is appended after the summary table and after every package
        // section.
        html.append(migrationMainTable.getHTMLStr());
        html.append(PCReportTags.backToSummaryTable);
    }

    /**
     * Generate the PackageRecord table according to PackageRecord
     * 
     * @param packageRecord
     * @param migrationPackageTableList
     *            table list that format the table
     */
    @Override
    protected void createPackageTable(PackageRecord packageRecord,
            String[][] migrationPackageTableList) {
        // The two "&nbsp;" groups sit over the query-number and statement-type columns. The spans
        // are 1+1+2+3+4=11, matching the row width.
        BuildHTMLTable migrationPackageTable =
                new BuildHTMLTable(
                        new String[] {
                                "&nbsp;",
                                "&nbsp;",
                                new StringBuilder("2%").append(
                                        PCConstants.HTML_REPORT_COST_CATEGORY).toString(),
                                new StringBuilder("3%").append(PCConstants.HTML_REPORT_COST_IN_SU)
                                        .toString(),
                                new StringBuilder("4%").append(PCConstants.HTML_REPORT_COST_IN_MS)
                                        .toString() },
                        new String[] { PCConstants.HTML_REPORT_QUERY_NUMBER,
                                PCConstants.HTML_REPORT_STMT_TYPE, PCConstants.HTML_REPORT_SOURCE,
                                PCConstants.HTML_REPORT_TARGET, PCConstants.HTML_REPORT_SOURCE,
                                PCConstants.HTML_REPORT_TARGET, PCConstants.HTML_REPORT_DIFFERENCE,
                                PCConstants.HTML_REPORT_SOURCE, PCConstants.HTML_REPORT_TARGET,
                                PCConstants.HTML_REPORT_DIFFERENCE,
                                PCConstants.HTML_REPORT_PERCENTAGE }, new String[] { "right",
                                "left", "left", "left", "right", "right", "right", "right", "right",
                                "right", "right" }, migrationPackageTableList, "1");
        // The reference is rebuilt with refPart so it equals both the packageTables key and the
        // href written in the summary row.
        String packageRef =
                PCReportUtils.buildPackageRef(refPart(packageRecord.getOldCollectionName()),
                        refPart(packageRecord.getNewCollectionName()),
                        refPart(packageRecord.getPackageName()),
                        refPart(packageRecord.getVersion()));
        // The heading shows the reference text and holds the anchor that the summary link jumps
        // to.
        html.append((new StringBuilder("<h3>")).append(PCConstants.HTML_REPORT_PACKAGE)
                .append(" <a name=\"").append(packageRef).append("\">").append(packageRef)
                .append("</h3>").toString());
        // The old and new explain times and group members come straight from the record, with old
        // values passed first.
        html.append(createMigrationPackageInfo(packageRecord.getOldExplainTime(),
                packageRecord.getNewExplainTime(), packageRecord.getOldGroupMember(),
                packageRecord.getNewGroupMember()));
        html.append(migrationPackageTable.getHTMLStr());
        html.append(PCReportTags.backToSummaryTable);
    }

    /**
     * This normalizes one name part the way buildMainTableList does for good records. For example,
     * null or "  " becomes "&nbsp;", and " V1 " becomes "V1".
     */
    private static String refPart(String part) {
        return (part == null || part.trim().length() == 0) ? "&nbsp;" : part.trim();
    }

}
