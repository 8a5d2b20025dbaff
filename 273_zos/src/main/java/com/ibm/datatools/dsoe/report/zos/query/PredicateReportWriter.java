/*
 * Builds a predicate report in two parallel forms, an HTML table and a fixed-width text table, by
 * appending to the html and txt buffers inherited from QueryReportWriter.
 * writePredicateReportFiles drives the run: it first widens the inherited column widths to fit the
 * data, then writes the header, an optional legend, the column titles, one body block per
 * PredicateTableContent and a footer. Each body block nests three levels: table attributes, then
 * the table's referenced columns, then each column's predicate references. Every level writes the
 * HTML cells and the padded text fields for the same values side by side. Continuation rows start
 * with blank HTML cells and a recorded text indent, so later columns and references line up under
 * the first.
 */
package com.ibm.datatools.dsoe.report.zos.query;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.report.common.exception.QueryReportException;
import com.ibm.datatools.dsoe.report.common.utils.QueryReportWriter;
import com.ibm.datatools.dsoe.report.common.utils.ReportTraceLogger;

import java.util.List;

/**
 * The width fields such as TABLE_NAME_LENGTH, the textLineLength field, the html and txt buffers
 * and the format flags all come from QueryReportWriter; this subclass only raises the widths and
 * appends to the buffers.
 */
public class PredicateReportWriter extends QueryReportWriter {

    /**
     * Class label passed to every ReportTraceLogger entry, exit and error call in this writer.
     */
    private static String className = "PredicateReportFileWriter";

    /**
     * The flags are handed to QueryReportWriter; writePredicateReportFiles later reads showHtml,
     * showTxt and showLegend to pick the outputs and to decide whether a legend is drawn.
     */
    public PredicateReportWriter(boolean showHtml, boolean showTxt, boolean showLegend) {
        super(showHtml, showTxt, showLegend);
    }

    /**
     * Returns a two-slot array, or throws QueryReportException when neither format is chosen. The
     * list must be non-null, and setColumnLength reads each table's creator and name and each
     * column's name, cardinality and key values without null checks.
     */
    public StringBuffer[] writePredicateReportFiles(List<PredicateTableContent> predicateReport)
            throws QueryReportException {
        final String methodName = "writePredicateReportFiles";
        if (ReportTraceLogger.isTraceEnabled()) {
            ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
        }
        // The format check runs before anything is appended, so a rejected call leaves both
        // buffers untouched.
        if (!showHtml && !showTxt) {
            if (ReportTraceLogger.isTraceEnabled()) {
                ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className, methodName,
                        "The option of format is error:Neither HTML nor TXT is selected.");
            }

            OSCMessage mess = new OSCMessage("18010106");
            throw new QueryReportException(null, mess);

        }
        // Widths must be settled before createTitle pads the text headings and before any body
        // field is padded. Calling this later would leave the headings and the data rows out of
        // line.
        this.setColumnLength(predicateReport);
        this.createHeader("Predicate Report");
        if (showLegend) {
            this.createLegend();
        }
        // A blank text line and three HTML breaks separate the header, and the legend if shown,
        // from the table.
        txt.append("\r\n");
        html.append("<br><br><br>");

        html.append(
                "<table align=center width=100% border=1 cellspacing=\"0\" cellpadding=\"2\">");
        // Titles are written inside the table opened just above, so their th rows and the body
        // rows share one 24-column grid.
        createTitle();

        int size = predicateReport.size();

        // An empty list writes no body rows, but the title and the footer still appear.
        for (int i = 0; i < size; i++) {
            PredicateTableContent predicateTable = predicateReport.get(i);

            createBody(predicateTable);
        }
        createFooter();

        // Slot 0 holds the HTML buffer and slot 1 the text buffer. A format that was not selected
        // leaves its slot null, even though both buffers were filled.
        StringBuffer[] bufferList = new StringBuffer[2];
        if (showHtml) {
            bufferList[0] = html;
        }
        if (showTxt) {
            bufferList[1] = txt;

        }
        if (ReportTraceLogger.isTraceEnabled()) {
            ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
        }
        return bufferList;
    }

    /**
     * Scans every table and each of its referenced columns, and raises an inherited width whenever
     * a value would not fit. Widths are never lowered here, so they end at the largest values
     * needed.
     */
    private void setColumnLength(List<PredicateTableContent> predicateReport) {
        final String methodName = "getColumnLength";
        if (ReportTraceLogger.isTraceEnabled()) {
            ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
        }
        int size = predicateReport.size();
        for (int i = 0; i < size; i++) {
            PredicateTableContent predicateTable = predicateReport.get(i);
            // The table width must hold the creator, a dot and the name, plus two padding
            // characters. Example: a creator of 6 characters and a name of 9 give 15; with a width
            // of 16, 15 > 13, so the width becomes 18.
            if (predicateTable.getTbCreator().length() + predicateTable.getTbName().length() > TABLE_NAME_LENGTH
                    - 3) {
                TABLE_NAME_LENGTH = predicateTable.getTbCreator().length()
                        + predicateTable.getTbName().length() + 3;
            }

            int colSize = predicateTable.getPredicateReferColumns().size();
            for (int j = 0; j < colSize; j++) {
                PredicateColumnContent predColumn = (PredicateColumnContent) predicateTable.getPredicateReferColumns()
                        .get(j);
                // The column-name length is checked against COLUMN_NAME_LENGTH, the width the
                // body pads column names to. A column name longer than COLUMN_NAME_LENGTH - 2
                // therefore widens its text column.
                if (predColumn.getColName().length() > COLUMN_NAME_LENGTH - 2) {
                    COLUMN_NAME_LENGTH = predColumn.getColName().length() + 2;
                }
                // Cardinality, HIGH2KEY and LOW2KEY follow the same two-character rule as the
                // column name. Example: a 12-character LOW2KEY with LOW2KEY_LENGTH 10 gives 12 >
                // 8, so the width becomes 14.
                if (predColumn.getColCardf().length() > COLCARDF_LENGTH - 2) {
                    COLCARDF_LENGTH = predColumn.getColCardf().length() + 2;
                }
                if (predColumn.getHigh2Key().length() > HIGH2KEY_LENGTH - 2) {
                    HIGH2KEY_LENGTH = predColumn.getHigh2Key().length() + 2;
                }
                if (predColumn.getLow2Key().length() > LOW2KEY_LENGTH - 2) {
                    LOW2KEY_LENGTH = predColumn.getLow2Key().length() + 2;
                }
            }
        }
        if (ReportTraceLogger.isTraceEnabled()) {
            ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
        }

    }

    /**
     * Order matters here. creatPredTableAttributes opens the HTML row and writes the two table
     * cells, and createPredColumnsInfo continues that same row.
     */
    protected void createBody(PredicateTableContent predicateTable) {

        creatPredTableAttributes(predicateTable);
        createPredColumnsInfo(predicateTable);
    }

    /**
     * Writes one row per referenced column. The first row continues the row the table attributes
     * opened, and each later row starts with blank cells in place of the table cells. Each
     * column's references follow its six column cells on the same row.
     */
    private void createPredColumnsInfo(PredicateTableContent predicateTable) {
        final String methodName = "createPredColumnsInfo";
        if (ReportTraceLogger.isTraceEnabled()) {
            ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
        }
        int size = predicateTable.getPredicateReferColumns().size();

        for (int i = 0; i < size; i++) {
            PredicateColumnContent predColumn = (PredicateColumnContent) predicateTable.getPredicateReferColumns()
                    .get(i);

            /******************* html report ******************/

            String high2Key = ((predColumn.getHigh2Key() != null
                    && (predColumn.getHigh2Key().trim().length() != 0)) ? predColumn.getHigh2Key().trim()
                            : "&nbsp;");
            // Each value is trimmed, and a null or blank value becomes a non-breaking space, so no
            // HTML cell is left empty.
            String low2Key = ((predColumn.getLow2Key() != null
                    && (predColumn.getLow2Key().trim().length() != 0)) ? predColumn.getLow2Key().trim()
                            : "&nbsp;");
            String maxFreq = ((predColumn.getMaxFreq() != null
                    && (predColumn.getMaxFreq().trim().length() != 0)) ? predColumn.getMaxFreq().trim()
                            : "&nbsp;");
            String colName = ((predColumn.getColName() != null
                    && (predColumn.getColName().trim().length() != 0)) ? predColumn.getColName().trim()
                            : "&nbsp;");
            String colNo = ((predColumn.getColNo() != null
                    && (predColumn.getColNo().trim().length() != 0)) ? predColumn.getColNo().trim()
                            : "&nbsp;");
            // Blank values become "&nbsp;" so every HTML cell still renders, and the text pass
            // below uses a single space instead.
            html.append(
                    new StringBuilder("<td align=left>").append(colName).append("</td>").append("<td align=right>").append(colNo)
                            .append("</td>").append("<td align=right>").append(intValueOf(predColumn.getColCardf())).append("</td>")
                            .append("<td align=left>").append(high2Key).append("</td>").append("<td align=left>").append(low2Key)
                            .append("</td>").append("<td align=right>").append(maxFreq).append("</td>").toString());

            /******************* txt report ******************/

            int indentLength = this.markIndentPositon(txt);
            // indentLength is taken just above, before any field of this column is written, so it
            // marks where the column fields begin on the text line. blankTxtIndent uses it below
            // so that the next column's line starts at that same position.
            high2Key = ((predColumn.getHigh2Key() != null
                    && (predColumn.getHigh2Key().trim().length() != 0)) ? predColumn.getHigh2Key().trim() : " ");
            low2Key = ((predColumn.getLow2Key() != null
                    && (predColumn.getLow2Key().trim().length() != 0)) ? predColumn.getLow2Key().trim() : " ");
            maxFreq = ((predColumn.getMaxFreq() != null
                    && (predColumn.getMaxFreq().trim().length() != 0)) ? predColumn.getMaxFreq().trim() : " ");
            colName = ((predColumn.getColName() != null
                    && (predColumn.getColName().trim().length() != 0)) ? predColumn.getColName().trim() : " ");
            colNo = ((predColumn.getColNo() != null
                    && (predColumn.getColNo().trim().length() != 0)) ? predColumn.getColNo().trim() : " ");
            // Fields are padded to the widths fixed by setColumnLength. The three-argument
            // indentTxt call with 1 is used for exactly the fields the HTML row aligns right:
            // number, cardinality and maximum frequency.
            txt.append(this.indentTxt(colName, COLUMN_NAME_LENGTH));
            txt.append(this.indentTxt(colNo, COLUMN_NUM_LENGTH, 1));
            txt.append(this.indentTxt(intValueOf(predColumn.getColCardf()), COLCARDF_LENGTH, 1));
            txt.append(this.indentTxt(high2Key, HIGH2KEY_LENGTH));
            txt.append(this.indentTxt(low2Key, LOW2KEY_LENGTH));
            txt.append(this.indentTxt(maxFreq, MAX_FREQ_LENGTH, 1));

            // The reference loop ends this text line with its own CRLF, one for each reference;
            // nothing in this method ends the line.
            createPredReferenceInfo(predColumn);

            // This runs only between columns. The row is closed and a new one begins with 2 blank
            // cells standing in for table name and table number, the first two of the 24 columns.
            // After the last column, no row is closed in this method.
            if (i < size - 1) {
                html.append("</tr>");
                html.append(new StringBuilder("<tr>")
                        .append(this.drawBlankCells(2)).toString());

                txt.append(this.blankTxtIndent(indentLength));
            }
        }
        if (ReportTraceLogger.isTraceEnabled()) {
            ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
        }
    }

    /**
     * Appends 16 cells for each predicate reference of one column: the type, 7 right-table values
     * and 8 predicate attributes. Together with 2 table cells and 6 column cells, this makes 24
     * per row, matching the title rows. Each reference writes one text line ended by CRLF.
     */
    private void createPredReferenceInfo(PredicateColumnContent predColumn) {
        final String methodName = "createPredReferenceInfo";
        if (ReportTraceLogger.isTraceEnabled()) {
            ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
        }
        int size = predColumn.getPredicateReferences().size();
        for (int i = 0; i < size; i++) {
            PredicateRefContent refContent = (PredicateRefContent) predColumn.getPredicateReferences().get(i);
            /****************** html content ******************/
            html.append(new StringBuilder("<td align=left>").append(refContent.getType()).append("</td>").toString());

            // A null or blank right-table creator gives an empty cell. Otherwise the name is read
            // and trimmed as well, so a non-blank creator needs a non-null name.
            if (refContent.getRTbCreator() != null && refContent.getRTbCreator().trim().length() > 0) {
                html.append(new StringBuilder("<td align=left>").append(refContent.getRTbCreator().trim()).append(".")
                        .append(refContent.getRTbName().trim()).append("</td>").toString());
            } else {
                html.append("<td>&nbsp;</td>");
            }

            String rTabNo = ((refContent.getRTabNo() != null
                    && (refContent.getRTabNo().trim().length() != 0)) ? refContent.getRTabNo().trim()
                            : "&nbsp;");
            String rColName = ((refContent.getRColName() != null
                    && (refContent.getRColName().trim().length() != 0)) ? refContent.getRColName()
                            .trim() : "&nbsp;");
            String rColNo = ((refContent.getRColNo() != null
                    && (refContent.getRColNo().trim().length() != 0)) ? refContent.getRColNo().trim()
                            : "&nbsp;");
            html.append(new StringBuilder("<td align=right>").append(rTabNo).append("</td>").toString());
            html.append(new StringBuilder("<td align=left>").append(rColName).append("</td>").toString());
            html.append(new StringBuilder("<td align=right>").append(rColNo).append("</td>").toString());
            // getRColCardf is tested by length without a null check, so it must be non-null. An
            // empty value gives an empty cell instead of going through intValueOf.
            if (refContent.getRColCardf().length() > 0) {
                html.append(new StringBuilder("<td align=right>")
                        .append(intValueOf(refContent.getRColCardf())).append("</td>").toString());
            } else {
                html.append("<td>&nbsp;</td>");
            }

            String high2Key = ((refContent.getRHigh2Key() != null
                    && (refContent.getRHigh2Key().trim().length() != 0)) ? refContent.getRHigh2Key()
                            .trim() : "&nbsp;");
            String low2Key = ((refContent.getRLow2Key() != null
                    && (refContent.getRLow2Key().trim().length() != 0)) ? refContent.getRLow2Key()
                            .trim() : "&nbsp;");
            String marker = ((refContent.getMarker() != null
                    && (refContent.getMarker().trim().length() != 0)) ? refContent.getMarker().trim()
                            : "&nbsp;");
            html.append(new StringBuilder("<td align=left>").append(high2Key).append("</td>").toString());
            html.append(new StringBuilder("<td align=left>").append(low2Key).append("</td>").toString());
            // FF is formatted by decValueOf with 6 as its second argument in both outputs. The
            // flag values from BT through PTC are appended as returned, with no blank
            // substitution.
            html.append(new StringBuilder("<td align=right>").append(decValueOf(refContent.getFf(), 6))
                    .append("</td>").toString());
            html.append(new StringBuilder("<td align=left>").append(refContent.getBt()).append("</td>").toString());
            html.append(new StringBuilder("<td align=left>").append(refContent.getS1()).append("</td>").toString());
            html.append(new StringBuilder("<td align=left>").append(refContent.getJn()).append("</td>").toString());
            html.append(new StringBuilder("<td align=left>").append(refContent.getAj()).append("</td>").toString());
            html.append(new StringBuilder("<td align=left>").append(refContent.getPtc()).append("</td>").toString());
            html.append(new StringBuilder("<td align=left>").append(marker).append("</td>").toString());
            html.append(
                    new StringBuilder("<td align=right>").append(refContent.getPredNo()).append("</td>").toString());
            /****************** txt content ******************/

            int indentLength = this.markIndentPositon(txt);

            // indentLength, taken above before this reference's first text field, is where TYPE
            // starts. blankTxtIndent reuses it so that following references line up under the
            // first.
            high2Key = ((refContent.getRHigh2Key() != null
                    && (refContent.getRHigh2Key().trim().length() != 0)) ? refContent.getRHigh2Key().trim()
                            : " ");
            low2Key = ((refContent.getRLow2Key() != null
                    && (refContent.getRLow2Key().trim().length() != 0)) ? refContent.getRLow2Key().trim()
                            : " ");
            marker = ((refContent.getMarker() != null
                    && (refContent.getMarker().trim().length() != 0)) ? refContent.getMarker().trim()
                            : " ");
            txt.append(this.indentTxt(refContent.getType(), PRED_TYPE_LENGTH));

            // The right table name is padded to TABLE_NAME_LENGTH, the same width as the left
            // table name, so both sit under headings of equal width.
            if (refContent.getRTbCreator().length() > 0) {
                txt.append(this.indentTxt(new StringBuilder(String.valueOf(refContent.getRTbCreator())).append(".")
                        .append(refContent.getRTbName()).toString(), TABLE_NAME_LENGTH));
            } else {
                txt.append(this.indentTxt(" ", TABLE_NAME_LENGTH));
            }
            rTabNo = ((refContent.getRTabNo() != null
                    && (refContent.getRTabNo().trim().length() != 0)) ? refContent.getRTabNo().trim()
                            : " ");
            rColName = ((refContent.getRColName() != null
                    && (refContent.getRColName().trim().length() != 0)) ? refContent.getRColName().trim()
                            : " ");
            rColNo = ((refContent.getRColNo() != null
                    && (refContent.getRColNo().trim().length() != 0)) ? refContent.getRColNo().trim()
                            : " ");
            txt.append(this.indentTxt(intValueOf(refContent.getRTabNo()), TABLE_NUM_LENGTH, 1));
            txt.append(this.indentTxt(rColName, COLUMN_NAME_LENGTH));
            txt.append(this.indentTxt(rColNo, COLUMN_NUM_LENGTH, 1));
            // The same non-null requirement as in the HTML cell applies. An empty cardinality is
            // replaced by a padded space, so the fields after it keep their positions.
            if (refContent.getRColCardf().length() > 0) {
                txt.append(this.indentTxt(intValueOf(refContent.getRColCardf()), COLCARDF_LENGTH, 1));
            } else {
                txt.append(this.indentTxt(" ", COLCARDF_LENGTH));
            }
            txt.append(this.indentTxt(high2Key, HIGH2KEY_LENGTH));
            txt.append(this.indentTxt(low2Key, LOW2KEY_LENGTH));
            txt.append(this.indentTxt(decValueOf(refContent.getFf(), 6), FF_LENGTH, 1));
            txt.append(this.indentTxt(refContent.getBt(), BT_LENGTH));
            txt.append(this.indentTxt(refContent.getS1(), S1_LENGTH));
            txt.append(this.indentTxt(refContent.getJn(), JN_LENGTH));
            txt.append(this.indentTxt(refContent.getAj(), AJ_LENGTH));
            txt.append(this.indentTxt(refContent.getPtc(), PTC_LENGTH));
            txt.append(this.indentTxt(marker, MARKER_LENGTH));
            txt.append(this.indentTxt(refContent.getPredNo(), PRED_NUM_LENGTH, 1));
            txt.append("\r\n");
            // Between references, the HTML row is closed and reopened with 8 blank cells. These
            // cover the 2 table cells and 6 column cells that only the first reference row of a
            // column carries.
            if (i < size - 1) {
                html.append("</tr>");
                html.append(
                        new StringBuilder("<tr>").append(this.drawBlankCells(8)).toString());
                txt.append(this.blankTxtIndent(indentLength));
            }
        }
        if (ReportTraceLogger.isTraceEnabled()) {
            ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
        }
    }

    /**
     * Opens the HTML row with a tr tag and writes creator.name and the table number. The same two
     * fields start the text line, with the number right-aligned. Creator and name are printed as
     * stored, without trimming.
     */
    private void creatPredTableAttributes(PredicateTableContent predicateTable) {
        final String methodName = "creatPredTableAttributes";
        if (ReportTraceLogger.isTraceEnabled()) {
            ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
        }
        /***************** html report ******************/

        html.append(new StringBuilder("<tr><td align=left>")
                .append(predicateTable.getTbCreator()).append(".").append(predicateTable.getTbName()).append("</td>")
                .append("<td align=right>").append(predicateTable.getTabNo()).append("</td>").toString());
        /***************** txt report ******************/
        txt.append(this.indentTxt(new StringBuilder(String.valueOf(predicateTable.getTbCreator())).append(".")
                .append(predicateTable.getTbName()).toString(), TABLE_NAME_LENGTH));
        txt.append(this.indentTxt(predicateTable.getTabNo(), TABLE_NUM_LENGTH, 1));

        if (ReportTraceLogger.isTraceEnabled()) {
            ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
        }
    }

    /**
     * The first title row groups the 24 columns as 7 left-table, 2 unnamed, 7 right-table and 8
     * unnamed, and the second row names each column. The text heading uses the same widths in the
     * same order as the body rows, so each abbreviation sits over its field.
     */
    private void createTitle() {
        final String methodName = "createTitle";
        if (ReportTraceLogger.isTraceEnabled()) {
            ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
        }
        /**************** html report ******************/

        html.append(
                "<tr align=center><th COLSPAN=\"7\"  bgcolor=#DCDCDC style=\"font-size: 140%\">Left Table</th><th COLSPAN=\"2\"  bgcolor=#DCDCDC style=\"font-size: 140%\">&nbsp;</th><th COLSPAN=\"7\"  bgcolor=#DCDCDC style=\"font-size: 140%\">Right Table</th><th COLSPAN=\"8\"  bgcolor=#DCDCDC style=\"font-size: 140%\">&nbsp;</th></tr>");
        html.append(
                "<tr><th align=left bgcolor=#E6E6E6>Table Name</th><th align=left bgcolor=#E6E6E6>Table Number</th><th align=left bgcolor=#E6E6E6>Column Name</th><th align=left bgcolor=#E6E6E6>Column Number</th><th align=left bgcolor=#E6E6E6>COLCARDF</th><th align=left bgcolor=#E6E6E6>HIGH2KEY</th><th align=left bgcolor=#E6E6E6>LOW2KEY</th><th align=left bgcolor=#E6E6E6>Maximum Frequency</th><th align=left bgcolor=#E6E6E6>Predicate Type</th><th align=left bgcolor=#E6E6E6>Table Name</th><th align=left bgcolor=#E6E6E6>Table Number</th><th align=left bgcolor=#E6E6E6>Column Name</th><th align=left bgcolor=#E6E6E6>Column Number</th><th align=left bgcolor=#E6E6E6>COLCARDF</th><th align=left bgcolor=#E6E6E6>HIGH2KEY</th><th align=left bgcolor=#E6E6E6>LOW2KEY</th><th align=left bgcolor=#E6E6E6>FF</th><th align=left bgcolor=#E6E6E6>Boolean Term</th><th align=left bgcolor=#E6E6E6>Stage 1</th><th align=left bgcolor=#E6E6E6>Join</th><th align=left bgcolor=#E6E6E6>After Join</th><th align=left bgcolor=#E6E6E6>Transitive Closure</th><th align=left bgcolor=#E6E6E6>Marker</th><th align=left bgcolor=#E6E6E6>Predicate Number</th></tr>");

        /***************** txt report *******************/

        StringBuffer buf = new StringBuffer();
        buf.append(this.indentTxt("L_TABLE_NAME", TABLE_NAME_LENGTH));
        buf.append(this.indentTxt("L_TABLE_NUM", TABLE_NUM_LENGTH, 1));
        buf.append(this.indentTxt("L_COL", COLUMN_NAME_LENGTH));
        buf.append(this.indentTxt("L_COL_NUM", COLUMN_NUM_LENGTH, 1));
        buf.append(this.indentTxt("L_COLCARDF", COLCARDF_LENGTH, 1));
        buf.append(this.indentTxt("L_HIGH2KEY", HIGH2KEY_LENGTH));
        buf.append(this.indentTxt("L_LOW2KEY", LOW2KEY_LENGTH));
        buf.append(this.indentTxt("MAX_FREQ", MAX_FREQ_LENGTH, 1));
        buf.append(this.indentTxt("TYPE", PRED_TYPE_LENGTH));
        buf.append(this.indentTxt("R_TABLE", TABLE_NAME_LENGTH));
        buf.append(this.indentTxt("R_TABLE_NUM", TABLE_NUM_LENGTH, 1));
        buf.append(this.indentTxt("R_COL", COLUMN_NAME_LENGTH));
        buf.append(this.indentTxt("R_COL_NUM", COLUMN_NUM_LENGTH, 1));
        buf.append(this.indentTxt("R_COLCARDF", COLCARDF_LENGTH, 1));
        buf.append(this.indentTxt("R_HIGH2KEY", HIGH2KEY_LENGTH));
        buf.append(this.indentTxt("R_LOW2KEY", LOW2KEY_LENGTH));
        buf.append(this.indentTxt("FF", FF_LENGTH, 1));
        buf.append(this.indentTxt("BT", BT_LENGTH));
        buf.append(this.indentTxt("S1", S1_LENGTH));
        buf.append(this.indentTxt("JN", JN_LENGTH));
        buf.append(this.indentTxt("AJ", AJ_LENGTH));
        buf.append(this.indentTxt("PTC", PTC_LENGTH));
        buf.append(this.indentTxt("MARKER", MARKER_LENGTH));
        buf.append(this.indentTxt("PRED_NUM", PRED_NUM_LENGTH, 1));
        buf.append("\r\n");
        // The width of one heading line, CRLF included, is stored in the inherited textLineLength
        // before the table lines that frame the heading are drawn.
        textLineLength = buf.length();
        this.drawTableLine();
        txt.append(buf);
        this.drawTableLine();
        if (ReportTraceLogger.isTraceEnabled()) {
            ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
        }
    }

    /**
     * The HTML list has 19 names. Left Table and Right Table group the columns by side, so each
     * shared name such as Column Name covers both sides. The text list has 24 names with L_ and R_
     * prefixes, one for each text heading written by createTitle.
     */
    protected void createLegend() {
        final String methodName = "createLegend";
        if (ReportTraceLogger.isTraceEnabled()) {
            ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
        }
        String[] legendsForHtml = { "After Join", "Boolean Term", "Column Name", "Column Number", "COLCARDF", "FF",
                "HIGH2KEY", "Join", "Left Table", "LOW2KEY", "Marker", "Maximum Frequency", "Predicate Number",
                "Predicate Type", "Transitive Closure", "Right Table", "Table Name", "Table Number", "Stage 1" };
        String[] legendsForText = { "AJ", "BT", "FF", "JN", "L_TABLE_NAME", "L_TABLE_NUM", "L_COL", "L_COL_NUM",
                "L_COLCARDF", "L_HIGH2KEY", "L_LOW2KEY", "MARKER", "MAX_FREQ", "PRED_NUM", "TYPE", "PTC", "R_TABLE",
                "R_TABLE_NUM", "R_COL", "R_COL_NUM", "R_COLCARDF", "R_HIGH2KEY", "R_LOW2KEY", "S1" };
        // Rendering of both lists is left to the inherited two-array createLegend.
        this.createLegend(legendsForHtml, legendsForText);

        if (ReportTraceLogger.isTraceEnabled()) {
            ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
        }
    }
}
