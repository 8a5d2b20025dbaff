/*
 * Builds the table report into the html and txt buffers of QueryReportWriter side by side.
 * writeTableReportFiles checks the format flags, sets the text width, writes the header and the
 * optional legend, and opens one HTML table. It then calls createBody once for each table content
 * and ends with the footer. Every cell goes through row, which writes the same cells to both
 * buffers, so the two formats are built in step even when only one of them is returned.
 */
package com.ibm.datatools.dsoe.report.zos.query;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.report.common.exception.QueryReportException;
import com.ibm.datatools.dsoe.report.common.utils.QueryReportWriter;
import com.ibm.datatools.dsoe.report.zos.common.ColGroupMcard;
import com.ibm.datatools.dsoe.report.zos.common.IndexColumnContent;
import com.ibm.datatools.dsoe.report.zos.common.IndexContent;
import com.ibm.datatools.dsoe.report.zos.common.TableContent;
import com.ibm.datatools.dsoe.report.zos.common.TableReferenceContent;

import java.util.List;

/**
 * Writes the table report of a statement (the table contents of its query report) as HTML and
 * text: for each table its table space, its statistics, its references in the statement (table
 * number, correlation name, qualified rows), its indexes with their key columns, and the
 * cardinalities of its column groups.
 */
public class TableReportWriter extends QueryReportWriter {

	/**
	 * The three flags are the base class's showHtml, showTxt and showLegend, which
	 * writeTableReportFiles reads.
	 */
	public TableReportWriter(boolean showHtml, boolean showTxt, boolean showLegend) {
		super(showHtml, showTxt, showLegend);
	}

	/**
	 * The report: [0] HTML, [1] text (null for a format not chosen).
	 */
	public StringBuffer[] writeTableReportFiles(List<TableContent> tableReport) throws QueryReportException {
		// The refusal comes before anything is appended, so a writer with no format chosen
		// produces no output.
		if (!showHtml && !showTxt)
			throw new QueryReportException(null, new OSCMessage("18010106"));
		// The width is set before the header is written and before any line is drawn.
		textLineLength = 100;
		createHeader("Table Report");
		// The two arrays are parallel: the first holds each term's description and the second
		// holds the five terms themselves, in the same order.
		if (showLegend)
			createLegend(new String[] { "CARDF: rows of the table", "NPAGESF: pages with rows", "NACTIVEF: active pages",
					"QUALIFIED ROWS: rows the plan expects to qualify", "CLUSTER RATIO: percent of rows in clustering order" },
					new String[] { "CARDF", "NPAGESF", "NACTIVEF", "QUALIFIED ROWS", "CLUSTER RATIO" });
		// This one HTML table is opened here and holds the rows of every table's section.
		html.append("<br><table align=center width=100% border=1 cellspacing=\"0\" cellpadding=\"2\">");
		for (int i = 0; i < tableReport.size(); i++)
			createBody(tableReport.get(i), i);
		createFooter();
		// Both buffers are always filled, but only the chosen ones are placed in the array, so an
		// unchosen slot stays null.
		StringBuffer[] buffers = new StringBuffer[2];
		if (showHtml)
			buffers[0] = html;
		if (showTxt)
			buffers[1] = txt;
		return buffers;
	}

	/**
	 * Writes one HTML row and one text line from the same cells. A null or blank cell becomes
	 * &nbsp; in HTML only, and the text line gets the cell as it is.
	 */
	private void row(String[] cells, boolean heading) {
		html.append("<tr>");
		for (int i = 0; i < cells.length; i++) {
			String cell = cells[i] == null || cells[i].trim().length() == 0 ? "&nbsp;" : cells[i];
			html.append(heading ? "<th align=left bgcolor=#E6E6E6>" : "<td align=left>").append(cell)
					.append(heading ? "</th>" : "</td>");
		}
		// Pads the row to the six columns that the title row spans, so a three-cell row gets three
		// blank cells and the six-cell index row gets none.
		html.append(drawBlankCells(6 - cells.length)).append("</tr>");
		txt.append(blankTxtIndent(2));
		for (int i = 0; i < cells.length; i++)
			txt.append(indentTxt(cells[i], 18));
		txt.append("\r\n");
	}

	/**
	 * tableNumber is zero-based and is shown one-based. The parts come in a fixed order: table
	 * space, table, references, each index with its key columns, then column groups.
	 */
	private void createBody(TableContent table, int tableNumber) {
		String name = table.getTbCreater() + "." + table.getTbName();
		html.append("<tr><th align=left COLSPAN=\"6\" bgcolor=#DCDCDC>").append(tableNumber + 1).append(". ").append(name)
				.append("</th></tr>");
		txt.append("\r\n");
		drawTableLine();
		txt.append("== ").append(tableNumber + 1).append(" ").append(name).append(" ==\r\n");
		drawTableLine();
		row(new String[] { "TABLE SPACE", "NACTIVEF", "PARTS", "SEGSIZE", "PAGE SIZE" }, true);
		// The table space is shown as database.tablespace, and each count is formatted through
		// intValueOf.
		row(new String[] { table.getDbName() + "." + table.getTsName(), intValueOf(table.getNactivef()), intValueOf(table.getPart()),
				intValueOf(table.getSegSize()), intValueOf(table.getPageSize()) }, false);
		row(new String[] { "TABLE", "CARDF", "NPAGESF" }, true);
		row(new String[] { name, intValueOf(table.getCardf()), intValueOf(table.getNpagesf()) }, false);
		List<TableReferenceContent> refs = table.getReferences();
		// The references block, with its separating line, appears only when the table has at least
		// one reference.
		if (refs != null && !refs.isEmpty()) {
			drawInnerLine(2);
			row(new String[] { "TABLE NUMBER", "CORRELATION NAME", "QUALIFIED ROWS" }, true);
			for (int i = 0; i < refs.size(); i++)
				row(new String[] { refs.get(i).getTabNo(), refs.get(i).getCorrelationName(), intValueOf(refs.get(i).getQualifiedRows()) },
						false);
		}
		List<IndexContent> indexes = table.getIndexes();
		// A null index list is skipped. Each index gets its own separator and its own heading row,
		// so the heading repeats for every index.
		if (indexes != null)
			for (int i = 0; i < indexes.size(); i++) {
				IndexContent index = indexes.get(i);
				drawInnerLine(2);
				row(new String[] { "INDEX", "CLUSTERING", "UNIQUE RULE", "NLEAF", "NLEVEL", "CLUSTER RATIO" }, true);
				// The cluster ratio is put in the row as it is, without intValueOf, unlike the
				// leaf and level counts.
				row(new String[] { index.getIxcreator() + "." + index.getIxname(), index.getClustering(), index.getUniqueRule(),
						intValueOf(index.getNleaf()), intValueOf(index.getNlevel()), index.getClusterRatio() }, false);
				List<IndexColumnContent> columns = index.getIndexColumns();
				// The key-column heading is written only for an index that has columns, so it
				// never stands alone.
				if (columns != null && !columns.isEmpty()) {
					row(new String[] { "KEY COLUMN", "POSITION", "COLCARDF", "MCARDF" }, true);
					for (int j = 0; j < columns.size(); j++) {
						IndexColumnContent col = columns.get(j);
						row(new String[] { col.getColName(), col.getIndexPosition(), intValueOf(col.getColCardf()), intValueOf(col.getMCardf()) },
								false);
					}
				}
			}
		List<ColGroupMcard> groups = table.getColGroupsMcard();
		// Column groups are shown only when the list is non-null and non-empty.
		if (groups != null && !groups.isEmpty()) {
			drawInnerLine(2);
			row(new String[] { "COLUMN GROUP", "MCARDF" }, true);
			for (int i = 0; i < groups.size(); i++)
				row(new String[] { groups.get(i).getColGroupName(), intValueOf(groups.get(i).getMcardf()) }, false);
		}
	}
}
