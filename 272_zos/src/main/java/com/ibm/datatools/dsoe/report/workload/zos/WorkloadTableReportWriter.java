/*
 * Turns a list of TableContent records into two parallel reports: an HTML table and a fixed-width
 * plain-text layout, both appended to the html and txt buffers inherited from QueryReportWriter.
 * writeTableReportFiles drives the work. It first widens the inherited column-width fields to fit
 * the longest names, then writes the header and optional legend. Next, createBody runs once per
 * table. It emits the table space, table, index with key columns, and column-group sections,
 * always in that order, and both formats are written side by side. The text widths must be settled
 * before any row is drawn, because every indentTxt call pads to them.
 */
package com.ibm.datatools.dsoe.report.workload.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.report.common.ReportNLSMessages;
import com.ibm.datatools.dsoe.report.common.exception.QueryReportException;
import com.ibm.datatools.dsoe.report.common.utils.QueryReportWriter;
import com.ibm.datatools.dsoe.report.common.utils.ReportTraceLogger;
import com.ibm.datatools.dsoe.report.zos.common.ColGroupMcard;
import com.ibm.datatools.dsoe.report.zos.common.IndexColumnContent;
import com.ibm.datatools.dsoe.report.zos.common.IndexContent;
import com.ibm.datatools.dsoe.report.zos.common.TableContent;

import java.util.List;

/**
 * TableReportWriter is responsible for transferring the input of writeTableReportFiles() to the
 * HTML and TXT report content.
 * 
 */
public class WorkloadTableReportWriter extends QueryReportWriter {
	/**
	 * Spaces placed before every text line of the table, index and column-group sections, so that
	 * these lines sit under the table space line, which has no indent.
	 */
	private final static int TXT_HEADER_INDENT = 5;

	/**
	 * Count of blank leading cells that HTML rows of nested sections start with, so they line up
	 * under the table space row.
	 */
	private final static int HTML_HEADER_INDENT = 2;

	/**
	 * Only createColGroupInfo reads or writes this field; the local variable of the same name in
	 * createIndexColumnsInfo hides it there.
	 */
	private int indentLength = TXT_HEADER_INDENT; // Default value of indent of column group name

	private static String className;

	static {
		// Class label passed to every ReportTraceLogger entry, exit and error call in this class.
		className = "TableReportWriter";
	}

	/**
	 * Constructor
	 * 
	 * @param showHtml
	 *            whether the HTML report will be added
	 * @param showTxt
	 *            whether the TXT report will be added
	 * @param showLegend
	 *            whether the legend message will be added
	 */
	public WorkloadTableReportWriter(boolean showHtml, boolean showTxt, boolean showLegend) {
		// The three flags are kept by the superclass and are later read back as showHtml, showTxt
		// and showLegend in writeTableReportFiles.
		super(showHtml, showTxt, showLegend);
	}

	/**
	 * Makes one pass over every table, index and key column and raises the inherited text column
	 * widths so that the longest value fits. Widths here only grow, never shrink. Each width keeps
	 * two spare characters beyond the value length, so a width is raised once a value exceeds
	 * width minus 2. A null list or null name throws NullPointerException.
	 */
	private void setColumnLength(List<TableContent> tableReport) {
		String methodName = "getColumnLength";
		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.entryTrace(ReportTraceLogger.WL_ID, className, methodName);
		}

		int tableSize = tableReport.size();

		for (int i = 0; i < tableSize; i++) {
			TableContent tableContent = tableReport.get(i);

			// The db and ts names are printed joined by a dot, so the dot uses one of the two
			// spare characters. For example, "DB1" (3) plus "TS01" (4) gives 7. If
			// TABLE_SPACE_LENGTH is 8, then 7 > 6, and the width becomes 9.
			if (tableContent.getDbName().length() + tableContent.getTsName().length() > TABLE_SPACE_LENGTH - 2)
				TABLE_SPACE_LENGTH = tableContent.getDbName().length()
						+ tableContent.getTsName().length() + 2;

			if (tableContent.getTbCreater().length() + tableContent.getTbName().length() > TABLE_NAME_LENGTH - 2)
				TABLE_NAME_LENGTH = tableContent.getTbCreater().length()
						+ tableContent.getTbName().length() + 2;

			// CARDF is held as a string, so its printed length, not its numeric value, decides the
			// width.
			if (tableContent.getCardf().length() > CARDF_LENGTH - 2)
				CARDF_LENGTH = tableContent.getCardf().length() + 2;

			List<IndexContent> indexes = tableContent.getIndexes();
			int size = indexes.size();

			for (int j = 0; j < size; j++) {
				IndexContent index = indexes.get(j);

				// Index names are printed as creator.name, so both lengths count, as for table
				// names above.
				if (index.getIxcreator().length() + index.getIxname().length() > INDEX_NAME_LENGTH - 2)
					INDEX_NAME_LENGTH = index.getIxcreator().length() + index.getIxname().length()
							+ 2;

				List<IndexColumnContent> columns = index.getIndexColumns();
				int colsize = columns.size();

				for (int k = 0; k < colsize; k++) {
					IndexColumnContent column = columns.get(k);

					// KEY_COL_NAME is one shared column, so it grows to the longest key column of
					// any index of any table.
					if (column.getColName().length() > COLUMN_NAME_LENGTH - 2)
						COLUMN_NAME_LENGTH = column.getColName().length() + 2;
				}
			}
		}

		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.exitTrace(ReportTraceLogger.WL_ID, className, methodName);
		}

	}

	/**
	 * Method to generate the table report content
	 * 
	 * @param tableReport
	 *            table report content
	 * @return the content of table report
	 * @throws QueryReportException
	 */
	public StringBuffer[] writeTableReportFiles(List<TableContent> tableReport)
			throws QueryReportException {
		String methodName = "writeTableReportFiles";
		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.entryTrace(ReportTraceLogger.WL_ID, className, methodName);
		}

		// At least one output format must be chosen. Otherwise no trace is written beyond the
		// error and message 18010106 is thrown before any buffer is touched.
		if (!showHtml && !showTxt) {
			if (ReportTraceLogger.isTraceEnabled()) {
				ReportTraceLogger
						.errorLogTrace(ReportTraceLogger.WL_ID, className, methodName,
								"The option of format is error:" + "Neither HTML nor TXT is selected.");
			}

			OSCMessage mess = new OSCMessage("18010106");
			throw new QueryReportException(null, mess);
		}

		// Widths must be computed before createHeader and createBody, because every padded text
		// cell uses them.
		setColumnLength(tableReport);
		createHeader(ReportNLSMessages.TABLE_REPORT);

		if (showLegend)
			createLegend();

		// The whole report is a single HTML table; every section row appended by createBody goes
		// inside it.
		html.append("<br><br>");
		html.append("<table align=center width=100% border=1 cellspacing=\"0\" cellpadding=\"2\">"); //add border and padding to html table
		int tableSize = tableReport.size();

		// Tables are written in list order. The loop index is passed on and shown 1-based in the
		// text banner, so the first table reads "== 1 ==". An empty list yields only the header,
		// legend and footer.
		for (int i = 0; i < tableSize; i++) {
			// Create body for html and text file

			createBody(tableReport.get(i), i);

			// Blank lines that separate one table's text block from the next.
			txt.append("\r\n\r\n");
		}
		createFooter();

		// Slot 0 holds the HTML buffer and slot 1 the text buffer. A format that was not chosen
		// leaves its slot null, even though both buffers were filled.
		StringBuffer[] bufferList = new StringBuffer[2];

		if (showHtml)
			bufferList[0] = html;
		if (showTxt)
			bufferList[1] = txt;

		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.exitTrace(ReportTraceLogger.WL_ID, className, methodName);
		}

		return bufferList;
	}

	/**
	 * Create the body message for one table of two files
	 * 
	 * @param tableContent
	 *            the report content of one table
	 * @param tableNumber
	 *            the number of current table
	 */
	protected void createBody(TableContent tableContent, int tableNumber) {

		txt.append("\r\n");

		// A banner line holding the 1-based table number sits between two separator lines in the
		// text output only; HTML gets no number row.
		drawTableLine();

		(txt).append(new StringBuilder("== ").append(tableNumber + 1).append(" ==\r\n").toString());

		drawTableLine();

		// Title before data: each section writes its header row in both formats, then its values,
		// so the HTML cells and text columns stay in step.
		createTableSpaceTitle();

		createTableSpaceInfo(tableContent);

		txt.append(blankTxtIndent(TXT_HEADER_INDENT));
		drawInnerLine();

		createTableTitle();

		// The row opened here is finished by the blank cells and </tr> appended next, so that the
		// HTML table row has the same length as the other section rows.
		creatTableAttributes(tableContent);

		(html).append(new StringBuilder(String.valueOf(drawBlankCells(HTML_HEADER_INDENT + 3)))
				.append("</tr>").toString());

		// Each inner separator line is indented so it only spans the nested sections, not the
		// table space line.
		txt.append(blankTxtIndent(TXT_HEADER_INDENT));
		drawInnerLine();

		createIndexTitle();
		createIndexInfo(tableContent);
		// createIndexInfo leaves the last index row open, so it is closed here. With no indexes no
		// row was opened, and nothing may be closed.
		if (!tableContent.getIndexes().isEmpty())
			html.append("</tr>");

		txt.append(blankTxtIndent(TXT_HEADER_INDENT));
		drawInnerLine();

		createColGroupInfo(tableContent);

		txt.append("\r\n");
	}

	/**
	 * Writes a header row and then one row per column group, with the name and its MCARDF value in
	 * both formats, and ends the HTML with a spacer row.
	 */
	private void createColGroupInfo(TableContent tableContent) {
		String methodName = "createColGroupInfo";
		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.entryTrace(ReportTraceLogger.WL_ID, className, methodName);
		}

		List<ColGroupMcard> colGroups = tableContent.getColGroupsMcard();

		int size = colGroups.size();

		for (int i = 0; i < size; i++) {
			ColGroupMcard colGroup = colGroups.get(i);

			if (colGroup.getColGroupName().length() > indentLength) {
				indentLength = TXT_HEADER_INDENT;
			}
		}

		// draw title
		txt.append(blankTxtIndent(TXT_HEADER_INDENT));
		// The column-group header reuses the MCARDF width that the index section's key columns
		// use, so the two MCARDF columns align in the text output.
		txt.append(indentTxt("COLUMN_GROUP", COLUMN_GROUP_LENGTH));
		txt.append(indentTxt("MCARDF", MCARDF_LENGTH, 1));
		txt.append("\r\n");

		// Two leading blanks, two header cells and TXT_HEADER_INDENT + 2 trailing blanks make up
		// the column-group header row.
		html.append(
				new StringBuilder("<tr>").append(drawBlankCells(HTML_HEADER_INDENT)).toString());
		html.append(
				"<th align=left bgcolor=#E6E6E6>Column Group</th><th align=left bgcolor=#E6E6E6>MCARDF</th>");
		html.append(new StringBuilder(String.valueOf(drawBlankCells(TXT_HEADER_INDENT + 2)))
				.append("</tr>").toString());

		for (int i = 0; i < size; i++) {
			ColGroupMcard colGroup = colGroups.get(i);

			String name = colGroup.getColGroupName();
			// The last character of each group name is dropped before printing, so "ABC" is shown
			// as "(AB)" in text and "AB" in HTML. An empty name throws
			// StringIndexOutOfBoundsException.
			name = name.substring(0, name.length() - 1);

			txt.append(blankTxtIndent(TXT_HEADER_INDENT));
			txt.append(indentTxt(new StringBuilder("(").append(name).append(")").toString(),
					COLUMN_GROUP_LENGTH));
			txt.append(new StringBuilder(
					String.valueOf(indentTxt(intValueOf(colGroup.getMcardf()), MCARDF_LENGTH, 1)))
							.append("\r\n").toString());

			// Two leading blank cells, the same count as HTML_HEADER_INDENT, so group rows align
			// with the header row above.
			html.append(new StringBuilder("<tr>").append(drawBlankCells(2)).toString());
			html.append(new StringBuilder("<td align=left>").append(name).append("</td>")
					.append("<td align=right>").append(intValueOf(colGroup.getMcardf()))
					.append("</td>").toString());
			// No second row for col group.
			html.append(new StringBuilder(String.valueOf(drawBlankCells(TXT_HEADER_INDENT + 2)))
					.append("</tr>").toString());
		}
		// A spacer row of one non-breaking cell plus trailing blanks separates this table from the
		// next in the HTML output.
		html.append("<tr>");
		html.append("<td>&nbsp;</td>");

		html.append(new StringBuilder(String.valueOf(drawBlankCells(HTML_HEADER_INDENT + 8)))
				.append("</tr>").toString());

		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.exitTrace(ReportTraceLogger.WL_ID, className, methodName);
		}
	}

	/**
	 * Writes the data line for the table space: the qualified db.ts name and then its numeric
	 * attributes. Numbers are right-aligned in both formats.
	 */
	private void createTableSpaceInfo(TableContent tableContent) {
		String methodName = "createTableSpaceInfo";
		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.entryTrace(ReportTraceLogger.WL_ID, className, methodName);
		}

		// Each numeric value is passed through intValueOf before it is appended. The HTML row is
		// left open here and is finished by the blank cells appended next.
		html
				.append(new StringBuilder("<td align=left>").append(tableContent.getDbName())
						.append(".").append(tableContent.getTsName()).append("</td>")
						.append("<td align=right>").append(intValueOf(tableContent.getNactivef()))
						.append("</td> ").append("<td align=right>")
						.append(intValueOf(tableContent.getPart())).append("</td>")
						.append("<td align=right>")
						.append(intValueOf(tableContent.getSegSize()))
						.append("</td>").append("<td align=right>")
						.append(intValueOf(tableContent.getPageSize())).append("</td>").toString());
		// Trailing blanks close out the width of the table space row; createBody then opens the
		// next row itself.
		html.append(drawBlankCells(HTML_HEADER_INDENT + 4));

		// draw table space info
		txt.append(indentTxt(
				new StringBuilder(String.valueOf(tableContent.getDbName())).append(".")
						.append(tableContent.getTsName()).toString(),
				TABLE_SPACE_LENGTH));
		// Numeric text cells use the three-argument indentTxt, the same as their headers, so that
		// values line up under their titles.
		txt.append(indentTxt(
				new StringBuilder(String.valueOf(intValueOf(tableContent.getNactivef()))).toString(),
				NACTIVEF_LENGTH, 1));
		txt.append(indentTxt(
				new StringBuilder(String.valueOf(intValueOf(tableContent.getPart()))).toString(),
				PARTS_LENGTH, 1));
		txt.append(indentTxt(
				new StringBuilder(String.valueOf(intValueOf(tableContent.getSegSize()))).toString(),
				SEG_SIZE_LENGTH, 1));
		txt.append(indentTxt(
				new StringBuilder(String.valueOf(intValueOf(tableContent.getPageSize()))).toString(),
				PAGE_SIZE_LENGTH, 1));
		txt.append("\r\n");

		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.exitTrace(ReportTraceLogger.WL_ID, className, methodName);
		}
	}

	/**
	 * Writes the table space header in both formats. This is the only section header without a
	 * leading indent, since the table space line starts at the left edge.
	 */
	private void createTableSpaceTitle() {
		String methodName = "createTableSpaceTitle";
		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.entryTrace(ReportTraceLogger.WL_ID, className, methodName);
		}

		html.append(
				"<tr><th align=left bgcolor=#E6E6E6>Table Space</th><th align=left bgcolor=#E6E6E6>NACTIVEF</th><th align=left bgcolor=#E6E6E6>Partitions</th><th align=left bgcolor=#E6E6E6>Segment Size</th><th align=left bgcolor=#E6E6E6>Page Size</th>");
		// Trailing header cells are filled with the header background color, so the shaded band
		// spans the full row.
		html.append(new StringBuilder(String.valueOf(indent(HTML_HEADER_INDENT + 4, "#E6E6E6")))
				.append("</tr>").toString());

		// draw title
		txt.append(indentTxt("TABLE_SPACE", TABLE_SPACE_LENGTH));
		txt.append(indentTxt("NACTIVEF", NACTIVEF_LENGTH, 1));
		txt.append(indentTxt("PARTS", PARTS_LENGTH, 1));
		txt.append(indentTxt("SEG_SIZE", SEG_SIZE_LENGTH, 1));
		txt.append(indentTxt("PG_SIZE", PAGE_SIZE_LENGTH, 1));
		txt.append("\r\n");

		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.exitTrace(ReportTraceLogger.WL_ID, className, methodName);
		}
	}

	/**
	 * Writes the table header. It is indented by HTML_HEADER_INDENT cells in HTML and by
	 * TXT_HEADER_INDENT spaces in text.
	 */
	private void createTableTitle() {
		String methodName = "createTableTitle";
		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.entryTrace(ReportTraceLogger.WL_ID, className, methodName);
		}

		html.append(new StringBuilder("<tr>").append(drawBlankCells(HTML_HEADER_INDENT))
				.toString());
		html.append(
				"<th align=left bgcolor=#E6E6E6>Table Name</th><th align=left bgcolor=#E6E6E6>CARDF</th><th align=left bgcolor=#E6E6E6>NPAGESF</th><th align=left bgcolor=#E6E6E6>Correlation Name</th>");
		// The shaded filler count here is TXT_HEADER_INDENT, that is five cells.
		html.append(new StringBuilder(String.valueOf(indent(TXT_HEADER_INDENT, "#E6E6E6")))
				.append("</tr>").toString());

		txt.append(blankTxtIndent(TXT_HEADER_INDENT));
		txt.append(indentTxt("TABLE", TABLE_NAME_LENGTH));
		txt.append(indentTxt("CARDF", CARDF_LENGTH, 1));
		txt.append(indentTxt("NPAGESF", NACTIVEF_LENGTH, 1));
		txt.append(indentTxt("CORR_NAME", CORR_NAME_LENGTH));
		txt.append("\r\n");

		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.exitTrace(ReportTraceLogger.WL_ID, className, methodName);
		}
	}

	/**
	 * Writes the index header. It is the widest section, and its HTML row closes inline, with no
	 * filler cells.
	 */
	private void createIndexTitle() {
		String methodName = "createIndexTitle";
		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.entryTrace(ReportTraceLogger.WL_ID, className, methodName);
		}

		html.append(new StringBuilder("<tr>").append(drawBlankCells(HTML_HEADER_INDENT))
				.toString());
		// The last three headers (key column name, COLCARDF, MCARDF) belong to the per-column
		// cells that createIndexColumnsInfo appends onto each index row.
		html.append(
				"<th align=left bgcolor=#E6E6E6>Index Name</th><th align=left bgcolor=#E6E6E6>Clustering</th><th align=left bgcolor=#E6E6E6>Unique Rule</th><th align=left bgcolor=#E6E6E6>NLEAF</th><th align=left bgcolor=#E6E6E6>NLEVEL</th><th align=left bgcolor=#E6E6E6>Cluster Ratio</th><th align=left bgcolor=#E6E6E6>Key Column Name</th><th align=left bgcolor=#E6E6E6>COLCARDF</th><th align=left bgcolor=#E6E6E6>MCARDF</th></tr>");

		// draw title
		txt.append(blankTxtIndent(TXT_HEADER_INDENT));
		txt.append(indentTxt("INDEX", INDEX_NAME_LENGTH));
		txt.append(indentTxt("CLUSTERING", CLUSTERING_LENGTH));
		txt.append(indentTxt("UR", UR_LENGTH));
		txt.append(indentTxt("NLEAF", NLEAF_LENGTH, 1));
		txt.append(indentTxt("NLEVEL", NLEVEL_LENGTH, 1));
		txt.append(indentTxt("CR", CLUSTER_RATIO_LENGTH, 1));
		txt.append(indentTxt("KEY_COL_NAME", COLUMN_NAME_LENGTH));
		txt.append(indentTxt("COLCARDF", COLCARDF_LENGTH, 1));
		txt.append(indentTxt("MCARDF", MCARDF_LENGTH, 1));
		txt.append("\r\n");

		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.exitTrace(ReportTraceLogger.WL_ID, className, methodName);
		}
	}

	/**
	 * Writes the table's own attributes: the creator.name, CARDF and NPAGESF. The HTML row stays
	 * open for createBody to pad and close.
	 */
	private void creatTableAttributes(TableContent tableContent) {
		String methodName = "creatTableAttributes";
		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.entryTrace(ReportTraceLogger.WL_ID, className, methodName);
		}

		html.append(new StringBuilder("<tr>").append(drawBlankCells(HTML_HEADER_INDENT))
				.toString());
		// Creator and name are joined by a dot, matching the width computed for TABLE_NAME_LENGTH
		// in setColumnLength.
		html.append(new StringBuilder("<td align=left>").append(tableContent.getTbCreater())
				.append(".").append(tableContent.getTbName()).append("</td>")
				.append("<td align=right>").append(intValueOf(tableContent.getCardf()))
				.append("</td>").append("<td align=right>")
				.append(intValueOf(tableContent.getNpagesf())).append("</td>").toString());

		// draw table attributes
		txt.append(blankTxtIndent(TXT_HEADER_INDENT));
		txt.append(indentTxt(
				new StringBuilder(String.valueOf(tableContent.getTbCreater())).append(".")
						.append(tableContent.getTbName()).toString(),
				TABLE_NAME_LENGTH));
		txt.append(indentTxt(intValueOf(tableContent.getCardf()), CARDF_LENGTH, 1));
		// The TXT line is ended here, before createBody draws the next separator.
		txt.append(indentTxt(intValueOf(tableContent.getNpagesf()), NPAGESF_LENGTH, 1));
		txt.append("\r\n");

		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.exitTrace(ReportTraceLogger.WL_ID, className, methodName);
		}
	}

	/**
	 * Writes one row per index: the six index attributes, followed by its key columns on the same
	 * row and on continuation rows.
	 */
	private void createIndexInfo(TableContent tableContent) {
		String methodName = "createIndexInfo";
		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.entryTrace(ReportTraceLogger.WL_ID, className, methodName);
		}

		List<IndexContent> indexes = tableContent.getIndexes();
		int size = indexes.size();

		for (int i = 0; i < size; i++) {
			IndexContent index = indexes.get(i);

			// Index attributes line
			html.append(new StringBuilder("<tr>").append(drawBlankCells(HTML_HEADER_INDENT - 0))
					.toString());

			// Only the first character of the unique rule is shown. An empty unique rule throws
			// StringIndexOutOfBoundsException.
			html.append(new StringBuilder("<td align=left>").append(index.getIxcreator())
					.append(".").append(index.getIxname()).append("</td>")
					.append("<td align=left>").append(index.getClustering()).append("</td>")
					.append("<td align=left>").append(index.getUniqueRule().substring(0, 1))
					.append("</td>").append("<td align=right>").append(index.getNleaf())
					.append("</td>").append("<td align=right>").append(index.getNlevel())
					.append("</td>").toString());

			// The cluster ratio is a string and is printed as is, with no intValueOf conversion,
			// unlike the counts.
			String cr = index.getClusterRatio();
			html.append(new StringBuilder("<td align=right>").append(cr).append("</td>").toString());

			txt.append(blankTxtIndent(TXT_HEADER_INDENT));
			txt.append(indentTxt(
					new StringBuilder(String.valueOf(index.getIxcreator())).append(".")
							.append(index.getIxname()).toString(),
					INDEX_NAME_LENGTH));
			txt.append(indentTxt(index.getClustering(), CLUSTERING_LENGTH));
			txt.append(indentTxt(index.getUniqueRule().substring(0, 1), UR_LENGTH));
			txt.append(indentTxt(index.getNleaf(), NLEAF_LENGTH, 1));
			txt.append(indentTxt(index.getNlevel(), NLEVEL_LENGTH, 1));
			txt.append(indentTxt(cr, CLUSTER_RATIO_LENGTH, 1));

			// Key columns are appended onto the row that was just started, so the first column
			// shares the index's line.
			createIndexColumnsInfo(index);
			// Every index row except the last is closed here; createBody closes the last one.
			if (i < size - 1)
				html.append("</tr>");
		}

		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.exitTrace(ReportTraceLogger.WL_ID, className, methodName);
		}
	}

	/**
	 * Appends an index's key columns in index-position order. The first column goes onto the
	 * current row, and each further column opens an indented continuation row.
	 */
	private void createIndexColumnsInfo(IndexContent index) {
		String methodName = "createIndexColumnsInfo";
		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.entryTrace(ReportTraceLogger.WL_ID, className, methodName);
		}

		List<IndexColumnContent> indexColumns = index.getIndexColumns();
		int size = indexColumns.size();
		IndexColumnContent column;
		int position;
		IndexColumnContent[] orderedIndexCols = new IndexColumnContent[size];

		// order the columns by their position in the index
		for (int i = 0; i < size; i++) {
			column = indexColumns.get(i);
			// Positions are 1-based strings. For example, "2" lands in slot 1. A non-numeric
			// position throws NumberFormatException, and a position above the column count throws
			// ArrayIndexOutOfBoundsException.
			position = Integer.parseInt((column).getIndexPosition()) - 1;

			// Two columns with the same position leave another slot null, and the second loop then
			// throws NullPointerException on it.
			orderedIndexCols[position] = column;
		}

		int indentLength;

		// This loop walks the slots in index order, so the output follows key position rather than
		// list order.
		for (int i = 0; i < size; i++) {
			column = orderedIndexCols[i];

			html.append(new StringBuilder("<td align=left>").append((column).getColName())
					.append("</td>").toString());

			html.append(new StringBuilder("<td align=right>")
					.append(intValueOf((column).getColCardf())).append("</td>").toString());
			html.append(new StringBuilder("<td align=right>")
					.append(intValueOf((column).getMCardf())).append("</td>").toString());

			// The result is taken before the first column is written, and it is passed to
			// blankTxtIndent for each later column, so continuation lines start in the same text
			// column.
			indentLength = markIndentPositon(txt);

			txt.append(indentTxt((column).getColName(), COLUMN_NAME_LENGTH));
			txt.append(indentTxt(intValueOf((column).getColCardf()), COLCARDF_LENGTH, 1));
			txt.append(indentTxt(intValueOf((column).getMCardf()), MCARDF_LENGTH, 1));
			txt.append("\r\n");

			// The row is left open after the last key column. The caller closes it for every index
			// except the last, and createBody then closes the final one by adding "</tr>".
			if (i < size - 1) {
				// The finished row is closed and a new one is opened. HTML_HEADER_INDENT + 6
				// blanks equals the two leading blanks plus the six index attribute cells, so the
				// key column cells stay under their headers.
				html.append("</tr>");
				html.append("<tr>");
				html.append(drawBlankCells(HTML_HEADER_INDENT + 6));
				txt.append(blankTxtIndent(indentLength));
			}
		}

		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.exitTrace(ReportTraceLogger.WL_ID, className, methodName);
		}
	}

	/**
	 * Supplies the legend labels for this report, and the superclass renders them.
	 */
	protected void createLegend() {
		String methodName = "createLegend";
		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.entryTrace(ReportTraceLogger.WL_ID, className, methodName);
		}

		// The two arrays are parallel, with 21 entries each. Each HTML label sits at the same
		// index as the text header it explains, so an entry added to one must be added to the
		// other at the same index.
		String[] legendsForHtml = { "CARDF", "COLCARDF", "Column Group", "Correlation Name",
				"Cluster Ratio", "Clustering", "Index Name", "Key Column Name", "NACTIVEF", "NLEAF",
				"NLEVEL", "NPAGESF", "MCARDF", "Page Size", "Partitions", "Qualified Rows",
				"Segment Size", "Table Name", "Table Space", "Table Number", "Unique Rule" };
		String[] legendsForText = { "CARDF", "COLCARDF", "COLUMN_GROUP", "CORR_NAME", "CR",
				"CLUSTERING", "INDEX", "KEY_COL_NAME", "NACTIVEF", "NLEAF", "NLEVEL", "NPAGESF",
				"MCARDF", "PG_SIZE", "PARTS", "QUAL_ROWS", "SEG_SIZE", "TABLE", "TABLE_SPACE",
				"TABLE_NUM", "UR" };

		// The superclass overload receives the two arrays and lays them out in both formats.
		createLegend(legendsForHtml, legendsForText);

		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.exitTrace(ReportTraceLogger.WL_ID, className, methodName);
		}
	}

}
