/*
 * Builds an index assessment report for one IndexAssessInfo as an HTML page and as a fixed-width
 * text document, then writes either or both to timestamped files. writeRIAReport drives the work.
 * It stores the options and measures every table, index, key column and predicate to size twelve
 * text columns. It then writes a header, one block per table reference with its indexes, their key
 * columns and predicates, and a footer. The html and txt StringBuffers are shared instance state
 * that each create method appends to, and initialize must set the column widths and ROW_WIDTH
 * before any text cell is padded or any separator line is drawn.
 */
package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.eia.zos.FilteringElement;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessInfo;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessment;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessmentIterator;
import com.ibm.datatools.dsoe.eia.zos.IndexSupportedCharacteristic;
import com.ibm.datatools.dsoe.eia.zos.Predicate;
import com.ibm.datatools.dsoe.eia.zos.PredicateIterator;
import com.ibm.datatools.dsoe.eia.zos.TableRef;
import com.ibm.datatools.dsoe.eia.zos.TableRefIterator;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.util.XMLUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

/**
 * Holds per-report state, so one instance builds one report at a time; writeRIAReport resets the
 * buffers, flags and widths on each call.
 */
public class WorkloadIndexReporter {
    /**
     * HTML form of the report; writeOut saves it only when showHtml is set.
     */
    private StringBuffer html;

    /**
     * Plain-text form using CRLF line ends and space-padded columns whose widths come from
     * columnLengthArray.
     */
    private StringBuffer txt;

    /**
     * When set, createHeader adds a legend for the shortened capability column names to both
     * outputs.
     */
    private boolean SHOW_LEGEND = false;

    private boolean showHtml;

    private boolean showTxt;

    /**
     * Prefix for saved file names; writeRIAReport makes it either blank or ending in
     * File.separator, so file names are appended to it directly.
     */
    private String OUTPUT_DIRECTORY;

    /**
     * Text column widths by index: 0 TABLE, 1 CORR_NAME, 2 INDEX, 3 INDEX_ONLY, 4 ONE_FETCH, 5
     * GB_OB_DISTINCT, 6 EQUAL_UNIQUE, 7 KEYCOL, 8 ORDER, 9 COLUMN_CARD, 10 MULTI_COL_CARD, 11
     * PRED. Each width counts the leading space that indentTxt adds.
     */
    private int[] columnLengthArray;

    /**
     * Length of the = and - separator lines, which is the widest text row as computed by
     * getRowWidth.
     */
    private int ROW_WIDTH;

    /**
     * Base text column width; several defaults in getColumnLength derive from it, and the
     * one-argument indentTxt pads to it.
     */
    private static final int DEFAULT_SPACE_LENGTH = 15;

    /**
     * Spaces placed before index and key rows in the text output; getRowWidth adds the same amount
     * to those rows' widths.
     */
    private static final int TXT_HEADER_INDENT = 5;

    /**
     * Number of empty HTML cells placed before index and key rows.
     */
    private static final int HTML_HEADER_INDENT = 1;

    /**
     * Class name passed to every WIATraceLogger call.
     */
    private String className = this.getClass().getName();

    public WorkloadIndexReporter() {

    }

    /**
     * Produces one report and returns the full paths of the saved files, HTML first, or null when
     * neither format is requested. The flags and the directory must be stored before initialize
     * and createHeader run, because createHeader reads SHOW_LEGEND, and writeOut and saveFile read
     * the flags and OUTPUT_DIRECTORY. Exceptions from saving reach the caller.
     */
    private String[] writeRIAReport(IndexAssessInfo iaInfo, boolean generateHtmlReport,
            boolean generateTxtReport, boolean showLegendTable, String directory) throws Exception {
        String methodName = "writeRIAReport(IndexAssessInfo, boolean, boolean, boolean, String)";
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
        this.SHOW_LEGEND = showLegendTable;
        this.showHtml = generateHtmlReport;
        this.showTxt = generateTxtReport;
        this.html = new StringBuffer("");
        this.txt = new StringBuffer("");
        // Appends a separator so file names can be concatenated; on a system using /, reports
        // becomes reports/. A blank value is left unchanged.
        if (!directory.trim().equals("") && !directory.endsWith(File.separator)) {
            directory += File.separator;
        }
        this.OUTPUT_DIRECTORY = directory;
        // Must come before createHeader and the body, since it sets the column widths and
        // ROW_WIDTH that every padded cell and separator line uses.
        initialize(iaInfo);
        // write the report header
        createHeader();

        // loop all tables in one statement
        TableRefIterator tableIt = iaInfo.getTableRefs().iterator();
        while (tableIt.hasNext())
        {
            // Each table reference gives one block; the extra CRLF pair after its closing = line
            // leaves two blank lines before the next block.
            TableRef table = (TableRef) tableIt.next();
            // write table block
            createBody(table);
            // SPLIT LINE
            txt.append("\r\n\r\n");

        }
        // write the report footer
        createFooter();
        // write out the file
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
        // Files are saved only after both buffers are complete.
        return writeOut();
    }

    /**
     * Closes the single main table that createHeader opened, then closes the page.
     */
    private void createFooter() {
        html.append("</table><br></body></html>");
    }

    /**
     * Writes one table reference's block. In text this is a QB/PLAN banner, then the table row
     * framed by = lines, and for each index assessment a - line followed by the index row and its
     * key rows. The same sequence of calls fills the HTML table.
     */
    private void createBody(TableRef table) {
        String methodName = "createBody(TableRef)";
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
        txt.append("== QB:" + table.getQBlockNo() + ",  PLAN: " + table.getPlanNo() + " ==\r\n");
        drawTableLine();
        createTableTitle(table);
        createTableContent(table);
        IndexAssessmentIterator indexIt = table.getAssessments().iterator();
        while (indexIt.hasNext()) {
            IndexAssessment index = (IndexAssessment) indexIt.next();
            drawInnerLine();
            createIndexTitle();
            createIndexContent(index);
        }
        drawTableLine();
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
    }

    /**
     * Turns the four supported characteristics into Y or N and writes the index row, then the key
     * header and one row per filtering element. The text columns follow the title order
     * INDEX_ONLY, ONE_FETCH, EQUAL_UNIQUE, GB_OB_DISTINCT, so EQUAL_UNIQUE is padded to width 6
     * and GB_OB_DISTINCT to width 5 of columnLengthArray.
     */
    private void createIndexContent(IndexAssessment index) {
        String methodName = "createIndexContent(IndexAssessment)";
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
        String strIndexOnly, strOneFetch, strGBOBDis, strEqualUni;
        if (index.supportCharater(IndexSupportedCharacteristic.INDEX_ONLY)) {
            strIndexOnly = "Y";
        }
        else {
            strIndexOnly = "N";
        }
        if (index.supportCharater(IndexSupportedCharacteristic.ONE_FETCH)) {
            strOneFetch = "Y";
        }
        else {
            strOneFetch = "N";
        }
        if (index.supportCharater(IndexSupportedCharacteristic.GB_OB_DISTINCT)) {
            strGBOBDis = "Y";
        }
        else {
            strGBOBDis = "N";
        }
        if (index.supportCharater(IndexSupportedCharacteristic.EQUAL_UNIQUE)) {
            strEqualUni = "Y";
        }
        else {
            strEqualUni = "N";
        }
        // One leading empty cell moves the index row right of the table column, matching
        // createIndexTitle.
        html.append("<tr>" + ident(HTML_HEADER_INDENT));
        html.append("<td align=center bgcolor=#e6befa>" + index.getCreator() + "." + index.getName()
                + "</td>"
                + "<td align=center bgcolor=#e6befa>" + strIndexOnly + "</td>" + "<td align=center "
                + "bgcolor=#e6befa>" + strOneFetch + "</td>" + "<td align=center "
                + "bgcolor=#e6befa>" + strEqualUni + "</td>" + "<td align=center bgcolor=#e6befa>"
                + strGBOBDis + "</td>");
        // The text row is prefixed with TXT_HEADER_INDENT spaces, the same indent that getRowWidth
        // adds for index rows.
        txt.append(blankTxtIndent(TXT_HEADER_INDENT));
        txt.append(indentTxt(index.getCreator() + "." + index.getName(),
                columnLengthArray[2]));
        txt.append(indentTxt(strIndexOnly, columnLengthArray[3]));
        txt.append(indentTxt(strOneFetch, columnLengthArray[4]));
        txt.append(indentTxt(strEqualUni, columnLengthArray[6]));
        txt.append(indentTxt(strGBOBDis, columnLengthArray[5]));
        txt.append("\r\n");
        drawInnerLine();
        createKeysTitle();
        // An index with no filtering elements ends right after its key header.
        FilteringElement[] filterEles = index.getFilteringElements();
        for (int i = 0, iSize = filterEles.length; i < iSize; i++) {
            FilteringElement filterEle = filterEles[i];
            createKeyContent(filterEle);
        }
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
    }

    /**
     * Writes the four key column cells without ending the row. createKeyFF then appends the PRED
     * cell or cells and the line break, so the two must always run together.
     */
    private void createKeyContent(FilteringElement filterEle) {
        String methodName = "createKeyContent(FilteringElement)";
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
        html.append("<tr>" + ident(HTML_HEADER_INDENT));
        html.append(

        "<td align=center bgcolor=#c8ffc8>" + filterEle.getColumName() + "</td>"
                + "<td align=center bgcolor=#c8ffc8>" + filterEle.getOrderType().toString()
                + "</td>" + "<td align=center bgcolor=#c8ffc8>" + filterEle.getColumnCard()
                + "</td>"

                + "<td align=center bgcolor=#c8ffc8>" + filterEle.getMultiColumnCard() + "</td>");
        txt.append(blankTxtIndent(TXT_HEADER_INDENT));
        txt.append(indentTxt(filterEle.getColumName(), columnLengthArray[7]));
        txt.append(indentTxt(filterEle.getOrderType().toString(),
                columnLengthArray[8]));
        txt.append(indentTxt(String.valueOf(filterEle.getColumnCard()),
                columnLengthArray[9]));
        txt.append(indentTxt(String.valueOf(filterEle.getMultiColumnCard()),
                columnLengthArray[10]));

        createKeyFF(filterEle);

        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
    }

    /**
     * Completes a key row with its predicates, local ones before join ones. Each predicate shows
     * its text plus (FF:filter factor). When there are several, each further predicate starts a
     * new row aligned under the PRED column in both formats.
     */
    private void createKeyFF(FilteringElement filterEle) {
        String methodName = "createKeyFF(FilteringElement)";
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
        PredicateIterator predIt = (filterEle.getPredicates()).iterator();
        ArrayList<Predicate> filteredPreds = sortPredicates(predIt);

        // With no predicates the row still gets an empty cell in HTML and its line ending in text.
        if (filteredPreds.size() == 0) {
            html.append(ident(HTML_HEADER_INDENT));
            txt.append("\r\n");
            return;
        }

        for (int i = 0; i < filteredPreds.size(); i++) {
            Predicate pred = (Predicate) filteredPreds.get(i);
            String predValue = pred.getText() + " (FF:" + pred.getFilterFactor() + ")";
            // Only the HTML cell passes the predicate text through
            // XMLUtil.ReplaceSpecialCharacters; the text report keeps predValue as is.
            html.append("<td align=center bgcolor=#ffc8cd>" + XMLUtil.ReplaceSpecialCharacters(pred.getText()) + "&nbsp (FF:"
                    + pred.getFilterFactor() + ")" + "</td>");
            // Records the column where PRED starts on the current text line before the predicate
            // is appended. With default widths that is 5 + 15 + 12 + 15 + 15 = 62, so each later
            // predicate line begins with 62 spaces.
            int indentLength = markIndetPositon(txt);
            txt.append(indentTxt(predValue, columnLengthArray[11]));
            txt.append("\r\n");
            // Between predicates a new HTML row opens with five empty cells, one indent cell plus
            // four key cells, so the next predicate falls in the PRED column.
            if (i < filteredPreds.size() - 1) {
                html.append("</tr>");
                html.append("<tr>");
                html.append(ident(TXT_HEADER_INDENT));
                txt.append(blankTxtIndent(indentLength));
            }
        }

        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
    }

    /**
     * Splits the predicates while keeping their order: non-join ones come first, then join ones.
     * For example J1, L1, J2, L2 becomes L1, L2, J1, J2. The iterator is consumed by this call.
     */
    private ArrayList sortPredicates(PredicateIterator predIt) {
        String methodName = "sortPredicates(PredicateIterator)";
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
        ArrayList localPreds = new ArrayList();
        ArrayList joinPreds = new ArrayList();
        while (predIt.hasNext())
        {
            Predicate pred = (Predicate) predIt.next();
            if (pred.isJoin()) {
                joinPreds.add(pred);
            }
            else
                localPreds.add(pred);
        }
        localPreds.addAll(joinPreds);
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
        return localPreds;
    }

    /**
     * Header for key rows; its five text widths are the ones createKeyContent and createKeyFF pad
     * to, so headings and values line up.
     */
    private void createKeysTitle() {
        html.append("<tr>" + ident(HTML_HEADER_INDENT));
        html.append("<th>KEYCOL</th><th>ORDER</th>" + "<th>COLUMN_CARD</th>"
                + "<th>MULTI_COL_CARD</th>" + "<th>PRED</th></tr>");
        txt.append(blankTxtIndent(TXT_HEADER_INDENT));
        txt.append(indentTxt("KEYCOL", columnLengthArray[7]));
        txt.append(indentTxt("ORDER", columnLengthArray[8]));
        txt.append(indentTxt("COLUMN_CARD", columnLengthArray[9]));
        txt.append(indentTxt("MULTI_COL_CARD", columnLengthArray[10]));
        txt.append(indentTxt("PRED", columnLengthArray[11]));
        txt.append("\r\n");
    }

    /**
     * Writes the table row. A null correlation name is shown as blank. In HTML, four empty cells
     * follow the two data cells to fill the six columns of the banner. The text row has no indent,
     * matching getRowWidth.
     */
    private void createTableContent(TableRef table) {
        String methodName = "createTableContent(TableRef)";
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
        String correlation;
        if (table.getCorrelationName() == null) {
            correlation = "";
        }
        else {
            correlation = table.getCorrelationName();
        }
        html.append("<td align=center bgcolor=#ffffc8><font color=blue>" + table.getCreator()
                + "." + table.getName() + "</td>"
                + "<td align=center "
                + "bgcolor=#ffffc8><font color=blue>" + correlation + "</font></td> ");
        html.append(ident(4));
        txt.append(indentTxt(table.getCreator() + "." + table.getName(),
                columnLengthArray[0]));
        txt.append(indentTxt(correlation, columnLengthArray[1]));
        txt.append("\r\n");
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
    }

    /**
     * Writes the black HTML banner, which spans six columns and shows the query block and plan
     * numbers, then the TABLE and CORR_NAME headings. The text banner is written by createBody
     * instead.
     */
    private void createTableTitle(TableRef table) {
        String methodName = "createTableTitle";
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
        html.append("<tr><th  align=left colspan=6 height=0.1 bgcolor=black>"
                + "<font color=white>QB:" + table.getQBlockNo() + "&nbsp PLAN:"
                + table.getPlanNo() + "</font></th></tr>");

        html.append("<tr><th>TABLE</th><th>CORR_NAME</th>");
        html.append(ident(4) + "</tr>");
        txt.append(indentTxt("TABLE", columnLengthArray[0]));
        txt.append(indentTxt("CORR_NAME", columnLengthArray[1]));
        txt.append("\r\n");
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
    }

    /**
     * Header for index rows: one indent cell and five headings make six HTML columns, and the text
     * headings use the same indent and widths as createIndexContent.
     */
    private void createIndexTitle() {
        String methodName = "createIndexTitle";
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
        html.append("<tr>" + ident(HTML_HEADER_INDENT));
        html.append("<th>INDEX</th><th>INDEX_ONLY</th>" + "<th>ONE_FETCH</th>"
                + "<th>EQUAL_UNIQUE</th>" + "<th>GB_OB_DISTINCT</th></tr>");
        txt.append(blankTxtIndent(TXT_HEADER_INDENT));
        txt.append(indentTxt("INDEX", columnLengthArray[2]));
        txt.append(indentTxt("INDEX_ONLY", columnLengthArray[3]));
        txt.append(indentTxt("ONE_FETCH", columnLengthArray[4]));
        txt.append(indentTxt("EQUAL_UNIQUE", columnLengthArray[6]));
        txt.append(indentTxt("GB_OB_DISTINCT", columnLengthArray[5]));
        txt.append("\r\n");
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
    }

    /**
     * Saves each requested buffer as IndexReport plus a timestamp and the matching extension, and
     * returns the full paths with HTML first, or null when no flag is set. Both files share one
     * timestamp, so a pair can be matched by name.
     */
    private String[] writeOut() throws Exception {
        String methodName = "writeOut()";
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
        // Timestamp.toString gives year-month-day hour:minute:second.fraction. Colons are replaced
        // with hyphens because Windows file systems reject them in names; the space between date
        // and time stays.
        String now = (new Timestamp(new Date().getTime())).toString();
        now = now.replaceAll(":", "-");
        if (showHtml) {
            saveFile(html.toString(), "IndexReport" + now + ".html");
        }
        if (showTxt) {
            saveFile(txt.toString(), "IndexReport" + now + ".txt");
        }
        // return the file names
        String[] fileNames = null;
        if (showHtml && showTxt) {
            fileNames = new String[2];
            fileNames[0] = OUTPUT_DIRECTORY + "IndexReport" + now + ".html";
            fileNames[1] = OUTPUT_DIRECTORY + "IndexReport" + now + ".txt";
        }
        else if (showHtml) {
            fileNames = new String[1];
            fileNames[0] = OUTPUT_DIRECTORY + "IndexReport" + now + ".html";
        }
        else if (showTxt) {
            fileNames = new String[1];
            fileNames[0] = OUTPUT_DIRECTORY + "IndexReport" + now + ".txt";
        }
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
        return fileNames;
    }

    /**
     * Clears both buffers and derives the text layout from the whole input before any output is
     * written, since each width depends on the longest value anywhere in the report.
     */
    private void initialize(IndexAssessInfo iaInfo) {
        String methodName = "initialize(IndexAssessInfo)";
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
        html = new StringBuffer("");
        txt = new StringBuffer("");
        columnLengthArray = getColumnLength(iaInfo);
        ROW_WIDTH = getRowWidth(columnLengthArray);
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
    }

    /**
     * Returns the widest of three text row kinds. The table row has no indent and spans columns 0
     * and 1. The index row spans 2 to 6 and the key row 7 to 11, each after TXT_HEADER_INDENT
     * spaces. With default widths these come to 30, 72 and 77, so ROW_WIDTH is 77.
     */
    private int getRowWidth(int[] maxLength) {
        int row1width = maxLength[0] + maxLength[1];

        int row2width = TXT_HEADER_INDENT; // init space length
        for (int i = 2; i <= 6; i++) {
            row2width += maxLength[i];
        }

        int row3width = TXT_HEADER_INDENT; // init space length
        for (int i = 7; i <= 11; i++) {
            row3width += maxLength[i];
        }
        return java.lang.Math.max(row1width, java.lang.Math.max(row2width, row3width));
    }

    /**
     * Starts from fixed default widths and only ever widens a column to fit a longer value, adding
     * room for the spaces indentTxt places around it. Columns 3 to 6 and ORDER column 8 are never
     * measured, so they keep their defaults.
     */
    private int[] getColumnLength(IndexAssessInfo iaInfo) {
        String methodName = "getColumnLength(IndexAssessInfo)";
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
        // Defaults in column order. INDEX_ONLY and ORDER get 12 and ONE_FETCH gets 10, which still
        // fits its 9-character heading plus the leading space.
        int[] maxLength = {
                DEFAULT_SPACE_LENGTH, DEFAULT_SPACE_LENGTH, DEFAULT_SPACE_LENGTH, DEFAULT_SPACE_LENGTH - 3,
                DEFAULT_SPACE_LENGTH - 5, DEFAULT_SPACE_LENGTH, DEFAULT_SPACE_LENGTH,
                DEFAULT_SPACE_LENGTH, DEFAULT_SPACE_LENGTH - 3, DEFAULT_SPACE_LENGTH,
                DEFAULT_SPACE_LENGTH, DEFAULT_SPACE_LENGTH
        };

        TableRefIterator tableIt = iaInfo.getTableRefs().iterator();
        while (tableIt.hasNext()) {
            TableRef table = (TableRef) tableIt.next();
            // get the maximum length of table name
            if (table.getCreator().length()
                    + table.getName().length() > maxLength[0] - 3) {
                maxLength[0] = table.getCreator().length()
                        + table.getName().length() + 3;
            }
            // get the maximum length of alias name
            if (table.getCorrelationName() != null
                    && table.getCorrelationName().length() > maxLength[1] - 2) {
                maxLength[1] = table.getCorrelationName().length() + 2;
            }

            // loop to get the length of all columns in index
            IndexAssessmentIterator indexIt = table.getAssessments().iterator();
            while (indexIt.hasNext()) {
                IndexAssessment index = (IndexAssessment) indexIt.next();
                // get the maximum length of index
                if (index.getCreator().length()
                        + index.getName().length() > maxLength[2] - 3) {
                    maxLength[2] = index.getCreator().length()
                            + index.getName().length() + 3;
                }

                FilteringElement[] filterEles = index.getFilteringElements();
                for (int i = 0, iSize = filterEles.length; i < iSize; i++) {
                    FilteringElement filterEle = filterEles[i];
                    // get the maximum length of KEYCOL
                    if (filterEle.getColumName().length() > maxLength[7] - 2) {
                        maxLength[7] = filterEle.getColumName().length() + 2;
                    }
                    // get the maximum length of COLUMN_CARD
                    if (String.valueOf(filterEle.getColumnCard()).length() > maxLength[9] - 2) {
                        maxLength[9] = String.valueOf(
                                filterEle.getColumnCard()).length() + 2;
                    }
                    // get the maximum length of MULTI_COL_CARD
                    if (String.valueOf(filterEle.getMultiColumnCard()).length() > maxLength[10] - 2) {
                        maxLength[10] = String.valueOf(
                                filterEle.getMultiColumnCard()).length() + 2;
                    }

                    // loop in PRED
                    PredicateIterator predIt = (filterEle.getPredicates()).iterator();
                    while (predIt.hasNext())
                    {
                        Predicate pred = (Predicate) predIt.next();
                        // get the maximum length of PRED
                        String predValue = pred.getText() + " (FF:" + pred.getFilterFactor() + ")";
                        if (predValue.length() > maxLength[11] - 2) {
                            maxLength[11] = predValue.length() + 2;
                        }
                    }
                }
            }
        }
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }
        return maxLength;

    }

    /**
     * Writes the HTML head, the page title and the centred text title, then the optional legend.
     * It ends by opening the one HTML table that all rows go into and that createFooter closes.
     */
    private void createHeader() {
        html.append("<html><HEAD><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><style type=\"text/css\"> "
                + "h1 {color:red;text-align: center}"
                + "h2{color:blue;text-align: center} "
                + "h3 {color:blue;text-align: left}"
                + "h4{color:blue;text-align: left} "
                + "h5{color:blue;text-align: left} "

                + "fieldset{margin-left:10px;margin-right:10px;margin-bottom:10px;margin-top:10px} "
                + "body {background-color: #f5f5dc;font-family:Times;font-size:10pt}"
                + "p {font-family: times}" + "ul{font-size: 90%}" + "hr {color:navy}" + "</style>");
        html.append("</style><TITLE>IndexReport</TITLE></HEAD>");
        html.append("<BODY >" + "<h2> Index &nbsp Report </h2>" + "<br>" + "<hr width=100%>"
                + "<br>");

        txt.append("\r\n                                                   \t Index Report \r\n");
        txt.append("\r\n");
        // The legend uses its own HTML table, which is closed before the main table opens.
        if (SHOW_LEGEND) {
            html.append("<table align=center bgcolor=#ffffc8 width=100% border=1 borderColor=lightsteelblue borderColorDark=silver borderColorLight=gray  >");
            html.append("<tr><th>&nbsp</th><th>Legend for column names that have been truncated</th></tr>");
            html.append("<tr align=left><th>INDEX_ONLY "
                    + "</th><td>  --The access path does not require any data pages because "
                    + "the access information is available in the index.  </td></tr>"
                    + "<tr align=left><th>ONE_FETCH "
                    + "</th><td>   --Retrieving only one row.  </td></tr>"
                    + "<tr align=left><th>EQUAL_UNIQUE "
                    + "</th><td> --An index that is fully matched and unique, and in "
                    + "which all matching predicates are equal-predicates.   </td></tr>"
                    + "<tr align=left><th>GB_OB_DIST "
                    + "</th><td>  --Avoiding sort for GROUP BY, ORDER BY and DISTINCT. </td></tr>"
                    + "</table><br>");
            txt.append("+---------------------------------------------------------------------------------------------------------------------------+\r\n");
            txt.append("+  Legend for column names that have been truncated                                                                         +\r\n");
            txt.append("+ INDEX_ONLY    --The access path does not require any data pages because the access information is available in the index. +\r\n");
            txt.append("+ ONE_FETCH     --Retrieving only one row.                                                                                  +\r\n");
            txt.append("+ EQUAL_UNIQUE  --An index that is fully matched and unique, and in which all matching predicates are equal-predicates.     +\r\n");
            txt.append("+ GB_OB_DIST    --Avoiding sort for GROUP BY, ORDER BY and DISTINCT.                                                        +\r\n");
            txt.append("+---------------------------------------------------------------------------------------------------------------------------+\r\n");
            txt.append("\r\n");
            txt.append("\r\n");
        }
        html.append("<table align=center width=80% border=1 borderColor=lightsteelblue "
                + "borderColorDark=silver borderColorLight=gray  >");

    }

    /**
     * Returns n empty HTML cells, used to indent rows and to pad them to six columns.
     */
    private String ident(int n) {
        StringBuffer temp = new StringBuffer("");
        for (int i = 0; i < n; i++) {
            temp.append("<td>&nbsp</td>");
        }
        return temp.toString();
    }

    /**
     * Pads or truncates to DEFAULT_SPACE_LENGTH by the same rules as the two-argument form with
     * length 15.
     */
    private String indentTxt(String str) {
        String methodName = "indentTxt";
        if (str == null || str.length() == 0) {
            str = " ";
        }
        int length = DEFAULT_SPACE_LENGTH - str.length();
        if (length <= 0) {
            if (WIATraceLogger.isTraceEnabled()) {
                WIATraceLogger.logWarning(className, methodName,
                        "The value of DEFAULT_SPACE_LENGTH is not big enough");
            }
            // For example, a 20-character value becomes its first 11 characters, a tilde, its last
            // 2 characters and a space, 15 in all.
            String strTemp = str.substring(0, 11) + "~" + str.substring(str.length() - 2) + " ";
            return strTemp;
        }
        String spaceAppend = "";
        for (int i = 0; i < length - 1; i++) {
            spaceAppend += " ";
        }
        return " " + str + spaceAppend;
    }

    /**
     * Returns str as a text cell of exactly length characters: a leading space, the value, then
     * trailing spaces. Null or empty values become a blank cell, and a negative length returns $$$
     * after a console message.
     */
    private String indentTxt(String str, int length) {
        String methodName = "indentTxt";
        if (length < 0) {
            System.out.println("The value of given DEFAULT_SPACE_LENGTH is less than 0.");
            return "$$$";
        }
        if (str == null || str.length() == 0) {
            str = " ";
        }
        int space = length - str.length();
        // A value that exactly fills the width is truncated too, since the leading space leaves no
        // room for it. The result keeps length - 4 characters, a tilde, the last two characters
        // and a space; with length 12, ABCDEFGHIJKLMN becomes ABCDEFGH~MN plus a space. This
        // substring needs a length of at least 4.
        if (space <= 0) {
            if (WIATraceLogger.isTraceEnabled()) {
                WIATraceLogger
                        .logWarning(className, methodName,
                                "The value of given DEFAULT_SPACE_LENGTH is not big enough");
            }
            String strTemp = str.substring(0, length - 4) + "~" + str.substring(str.length() - 2)
                    + " ";
            return strTemp;
        }
        // For example, ORDER at width 12 gives one space, the 5 letters and 6 trailing spaces.
        String spaceAppend = "";
        for (int i = 0; i < space - 1; i++) {
            spaceAppend += " ";
        }
        return " " + str + spaceAppend;
    }

    /**
     * Returns index spaces, used for row indents and to align continuation predicate lines.
     */
    private StringBuffer blankTxtIndent(int index) {
        StringBuffer temp = new StringBuffer("");
        for (int i = 0; i < index; i++) {
            temp.append(" ");
        }
        return temp;
    }

    /**
     * Draws a dashed line roughly as long as all twelve widths together. The 26-character pattern
     * is repeated sum / 25 + 1 times; the defaults sum to 169, which gives 7 repeats and 182
     * characters.
     */
    private void drawTxtLine() {
        int length = 0;
        for (int i = 0; i < columnLengthArray.length; i++) {
            length += columnLengthArray[i];
        }
        for (int i = 0; i < length / 25 + 1; i++) {
            txt.append("- - - - - - - - - - - - - ");
        }
        txt.append("\r\n");
    }

    /**
     * Writes value as UTF-8 to OUTPUT_DIRECTORY plus fileName, first creating the directory if it
     * does not exist. A failed mkdirs is only logged. The writer is closed again in finally, and
     * closing an already closed Writer has no effect.
     */
    private void saveFile(String value, String fileName) throws Exception {
        String methodName = "saveFile(String, String)";

        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, null);
        }

        File file = new File(OUTPUT_DIRECTORY);
        boolean result = file.exists();
        if (result) {
            if (WIATraceLogger.isTraceEnabled()) {
                WIATraceLogger.traceInfo(className, methodName, "Directory " + OUTPUT_DIRECTORY
                        + " exists\n");
            }
        }
        else {
            boolean success = (new File(OUTPUT_DIRECTORY)).mkdirs();
            if (!success) {
                if (WIATraceLogger.isTraceEnabled()) {
                    WIATraceLogger.logError(className, methodName, "Directory " + OUTPUT_DIRECTORY
                            + " creation failed.\n");
                }
            }
            else {
                if (WIATraceLogger.isTraceEnabled()) {
                    WIATraceLogger.traceInfo(className, methodName, "Directory " + OUTPUT_DIRECTORY
                            + " creation OK.");
                }
            }
        }
        BufferedWriter bw = null;
        try
        {
            // OUTPUT_DIRECTORY is either empty or already ends with a separator
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
                    OUTPUT_DIRECTORY + fileName), "UTF-8"));
            bw.write(value);
            if (WIATraceLogger.isTraceEnabled()) {
                WIATraceLogger.logInfo(className, methodName, "Write the file " + OUTPUT_DIRECTORY
                        + fileName + " to the disk.\n");
            }
            bw.flush();
            bw.close();

            if (WIATraceLogger.isTraceEnabled()) {
                WIATraceLogger.traceExit(className, methodName, null);
            }
        }
        catch (Exception e)
        {
            // The exception is rethrown unchanged, so callers of writeOut see the original
            // failure.
            throw e;
        }
        finally
        {
            if (bw != null) {
                bw.close();
            }
        }
    }

    /**
     * Returns how many characters follow the last CRLF, which is the column where the next append
     * lands on the current line. A buffer ending in CRLF then ABC gives length - (length - 5) - 2
     * = 3.
     */
    private int markIndetPositon(StringBuffer txtBuffer) {
        int result = txtBuffer.lastIndexOf("\r\n");
        return txtBuffer.length() - result - 2;
    }

    /**
     * Draws the = line that opens and closes each table block; initialize must already have set
     * ROW_WIDTH.
     */
    private void drawTableLine() {
        for (int i = 0; i < ROW_WIDTH; i++) {
            txt.append("=");
        }
        txt.append("\r\n");
    }

    /**
     * Draws the - line placed before each index row and before its key header.
     */
    private void drawInnerLine() {
        for (int i = 0; i < ROW_WIDTH; i++) {
            txt.append("-");
        }
        txt.append("\r\n");
    }

    /**
     * Returns null without reading its argument; report content is built only through
     * writeRIAReport.
     */
    public String getReportInTXT(
            WorkloadIndexVerificationInfo workloadIndexVerificationInfo) {
        return null;
    }

    /**
     * Returns null without reading its argument, like getReportInTXT.
     */
    public String getReportInHTML(
            WorkloadIndexVerificationInfo workloadIndexVerificationInfo) {

        return null;
    }

    /**
     * Returns null without using path.
     */
    public String saveAsTXT(String path) {

        return null;
    }

    /**
     * Returns null without using path.
     */
    public String saveASHTML(String path) {

        return null;
    }
}
