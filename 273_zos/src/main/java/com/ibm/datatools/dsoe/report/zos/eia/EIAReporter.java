/*
 * Builds an index report from an IndexAssessInfo in two forms at once: HTML table markup in the
 * inherited html buffer and fixed-width text in the inherited txt buffer. writeEIAReport first
 * sizes the text columns by scanning every table reference, index assessment and filtering element
 * (initialize, then getColumnLength). It then writes the header and the optional legend. For each
 * table reference it writes a title and the table row, then for each index assessment an index row
 * followed by one row per key column together with that key's predicates. The HTML rows are laid
 * out so each spans nine cells, so the header rows, data rows and blank fillers must keep their
 * cell counts in step. Both buffers are replaced at the start of every writeEIAReport call.
 */
package com.ibm.datatools.dsoe.report.zos.eia;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.eia.zos.FilteringElement;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessInfo;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessment;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessmentIterator;
import com.ibm.datatools.dsoe.eia.zos.IndexSupportedCharacteristic;
import com.ibm.datatools.dsoe.eia.zos.Predicate;
import com.ibm.datatools.dsoe.eia.zos.PredicateIterator;
import com.ibm.datatools.dsoe.eia.zos.TableRef;
import com.ibm.datatools.dsoe.eia.zos.TableRefIterator;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.report.common.utils.QueryReportWriter;
import com.ibm.datatools.dsoe.report.common.utils.ReportTraceLogger;

import java.util.ArrayList;

/**
 * Description: this writer is responsible to create report for Index Evaluator
 * 
 * 
 */
public class EIAReporter extends QueryReportWriter {

	/**
	 * Runtime class name, so trace entries from a subclass carry the subclass's name.
	 */
	private String className = this.getClass().getName();

	public EIAReporter(boolean showhtml, boolean showtxt, boolean showlegend) {
		super(showhtml, showtxt, showlegend);
	}

	/**
	 * Index and key lines in the text output are pushed right by TXT_HEADER_INDENT.
	 * HTML_HEADER_INDENT is a multiplier for filler cells: 1*3+4 = 7 in the table heading row and
	 * 1*5 = 5 on extra predicate rows.
	 */
	private final static int TXT_HEADER_INDENT = 5, HTML_HEADER_INDENT = 1;

	/**
	 * Prepare format data for index report
	 * 
	 * @param iaInfo :IndexAssessInfo object
	 * @param showhtml
	 * @param showtxt
	 * 
	 * @return StringBuffer[], array[0] saves html info, array[1] saves txt info
	 * @throws Exception 
	 */

	public StringBuffer[] writeEIAReport(IndexAssessInfo iaInfo, AnnotateInfo annotateInfo, boolean showhtml,
			boolean showtxt) throws Exception {
		final String methodName = "writeRIAReport(IndexAssessInfo, boolean, boolean, boolean, String)";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		// The code here fills both buffers whatever the flags say; the flags also decide which
		// buffers are put in the returned array.
		this.showHtml = showhtml;
		this.showTxt = showtxt;
		this.html = new StringBuffer("");
		this.txt = new StringBuffer("");

		// Must run before anything is appended, because it widens the text column widths from
		// every table, index and key, and all the indentTxt calls below use those widths.
		initialize(iaInfo);

		// Create report header
		createHeader("Index Report");

		// The HTML labels and the text abbreviations keep the same order, 18 entries each, so
		// position i names the same column in both arrays (position 0 is Data Repeat Factor and
		// DRF).
		String[] legendsForHtml = new String[] { "Data Repeat Factor", "Cluster Ratio", "Clustering", "COLCARDF", "Correlation Name",
                "Equal Unique", "FF", "GB_OB_DIST", "Index Name", "Index Only", "Key Column Name", "MCARDF", "ONE_FETCH", 
                "Key Order", "Plan", "Predicate", "Query Block", "Table Name" };
		
		String[] legendsForText = new String[] { "DRF", "CR", "CLUSTERING", "COLCARDF","CORR_NAME", "EU", "FF", "GB_OB_DIST", 
				"INDEX", "INDEX_ONLY", "KEY_COL_NAME", "MCARDF", "ONE_FETCH", "ORDER", "PLAN", "PREDICATE", "QB", "TABLE" };
		if (showLegend)
			createLegend(legendsForHtml, legendsForText);

		// Create table content head
		html.append("<table align=center width=100% border=1 cellspacing=\"0\" cellpadding=\"2\">");

		// Table references are written in iterator order; an IndexAssessInfo with no table
		// references yields only the header, the optional legend and the footer.
		TableRefIterator tables = iaInfo.getTableRefs().iterator();
		while (tables.hasNext()) {
			TableRef table = (TableRef) tables.next();

			createBody(table);
			// Blank lines separate the tables' blocks in the text output only.
			txt.append("\r\n\r\n");
		}

		// create the table end tag
		createFooter();

		// Slot 0 holds the HTML and slot 1 the text; a slot whose flag is false stays null, so
		// callers must check for null.
		StringBuffer[] bufferList = new StringBuffer[2];
		if (showhtml)
			bufferList[0] = html;
		if (showtxt)
			bufferList[1] = txt;
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		return bufferList;
	}


	/**
	 * create the table body
	 */
	private void createBody(TableRef table) {
		final String methodName = "createBody(TableRef)";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		// create table title
		txt.append("\r\n");
		// The text banner reads like "== QB:1,  PLAN: 2 ==" between two rule lines; the HTML title
		// row comes from createTableTitle instead.
		drawTableLine();
		txt.append("== QB:" + table.getQBlockNo() + ",  " + "PLAN" + ": " + table.getPlanNo()
				+ " ==\r\n");
		drawTableLine();
		createTableTitle(table);
		
		// create table content
		createTableContent(table);

		// Each index assessment gets a separator line, its heading row and its content row, and
		// createIndexContent then adds the key rows beneath it. A table with no assessments gets
		// only the table row and the closing line.
		IndexAssessmentIterator indexes = table.getAssessments().iterator();
		while (indexes.hasNext()) {
			IndexAssessment index = indexes.next();
			drawInnerLine(TXT_HEADER_INDENT);
			// create index title
			createIndexTitle();
			// create index content
			createIndexContent(index);
		}
		
		// Closes the last index block, or follows the table row directly when there were no
		// assessments.
		drawInnerLine(TXT_HEADER_INDENT);
		
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	private void createIndexContent(IndexAssessment index) {
		final String methodName = "createIndexContent(IndexAssessment)";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		String indexOnly = "";
		String oneFetch = "";
		String gbob = "";
		String eu = "";

		// Each of the four characteristics becomes Y when supportCharater reports it and N
		// otherwise.
		if (index.supportCharater(IndexSupportedCharacteristic.INDEX_ONLY))
			indexOnly = "Y";
		else
			indexOnly = "N";

		if (index.supportCharater(IndexSupportedCharacteristic.ONE_FETCH))
			oneFetch = "Y";
		else
			oneFetch = "N";

		if (index.supportCharater(IndexSupportedCharacteristic.GB_OB_DISTINCT))
			gbob = "Y";
		else
			gbob = "N";

		if (index.supportCharater(IndexSupportedCharacteristic.EQUAL_UNIQUE))
			eu = "Y";
		else
			eu = "N";

		Index indexEp = index.getIndexEP();
		String clustering = "";
		String clusterRatio = "";
		// DRF and cluster ratio are shown scaled by 100: a value of 0.25 becomes the string "25.0"
		// before decValueOf with 1. A value of exactly -1.0 is passed through unscaled as "-1.0".
		String drf = "";

		// index stats without a data repeat factor report -1.0
		if (indexEp.getDRF() == -1.0)
			drf = "-1.0";
		else
			drf = decValueOf(new Double(indexEp.getDRF() * 100).toString(), 1);

		if (indexEp.getClustering())
			clustering = "Y";
		else
			clustering = "N";

		// index stats without a cluster ratio report -1.0
		if (indexEp.getClusterRatio() == -1.0)
			clusterRatio = "-1.0";
		else
			clusterRatio = decValueOf(new Double(indexEp.getClusterRatio() * 100).toString(), 1);

		// The leading blank cell sits under the Table Name column; with the eight value cells the
		// row spans nine cells, matching createIndexTitle.
		html.append("<tr>").append(drawBlankCells(1));
		html.append("<td align=left>")
				.append(index.getCreator())
				.append(".")
				.append(index.getName())
				.append("</td>")
				.append("<td align=left>")
				.append(indexOnly)
				.append("</td>")
				.append("<td align=left>")
				.append(oneFetch)
				.append("</td>")
				.append("<td align=left>")
				.append(eu)
				.append("</td>")
				.append("<td align=left>")
				.append(gbob)
				.append("</td>")
				.append("<td align=right>")
				.append(drf)
				.append("</td>")
				.append("<td align=left>")
				.append(clustering)
				.append("</td>")
				.append("<td align=right>")
				.append(clusterRatio)
				.append("</td>");

		// Text values follow the heading order and width fields of createIndexTitle. DRF gets the
		// extra argument 1 here as its heading does, and the name column uses the width widened in
		// getColumnLength.
		txt.append(blankTxtIndent(TXT_HEADER_INDENT));
		txt.append(indentTxt(index.getCreator() + "." + index.getName(), INDEX_NAME_LENGTH));
		txt.append(indentTxt(indexOnly, INDEX_ONLY_LENGTH));
		txt.append(indentTxt(oneFetch, ONE_FETCH_LENGTH));
		txt.append(indentTxt(eu, EU_LENGTH));
		txt.append(indentTxt(gbob, GB_OB_DISTINCT_LENGTH));
		txt.append(indentTxt(drf, DRF_LENGTH, 1));
		txt.append(indentTxt(clustering, CLUSTERING_LENGTH));
		txt.append(indentTxt(clusterRatio, CLUSTER_RATIO_LENGTH));
		txt.append("\r\n");

		// Each index row is followed by a separator, the key heading, and one row per filtering
		// element in array order; an empty array leaves only the heading.
		drawInnerLine(TXT_HEADER_INDENT);
		// create key column title
		createKeysTitle();
		// create key content
		FilteringElement[] keys = index.getFilteringElements();
		for (int i = 0, count = keys.length; i < count; i++) {
			FilteringElement key = (FilteringElement) keys[i];
			createKeyContent(key);
		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	private void createKeyContent(FilteringElement key) {
		final String methodName = "createKeyContent(FilteringElement)";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		// Key rows begin with one indent cell instead of a blank cell. The four key cells here
		// plus the four cells createKeyFF adds complete the nine-cell row.
		html.append("<tr>").append(indent(1,"white"));

		// Both cardinalities are cast to int, dropping any fraction, so 1234.7 shows as 1234, in
		// both HTML and text.
		html.append("<td align=left>")
				.append(key.getColumName())
				.append("</td>")
				.append("<td align=left>")
				.append(key.getOrderType().toString())
				.append("</td>")
				.append("<td align=right>")
				.append((int) key.getColumnCard())
				.append("</td>")
				.append("<td align=right>")
				.append((int) key.getMultiColumnCard())
				.append("</td>");

		// Text values use the same widths and the same extra argument 1 on the numeric columns as
		// createKeysTitle, so headings and values line up.
		txt.append(blankTxtIndent(TXT_HEADER_INDENT));
		txt.append(indentTxt(key.getColumName(), KEY_COL_NAME_LENGTH));
		txt.append(indentTxt(key.getOrderType().toString(), ORDER_LENGTH));
		txt.append(indentTxt(String.valueOf((int) key.getColumnCard()), COLCARDF_LENGTH, 1));
		txt.append(indentTxt(String.valueOf((int) key.getMultiColumnCard()),
				MCARDF_LENGTH, 1));
		// create ff and predicate
		createKeyFF(key);
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	private void createKeyFF(FilteringElement key) {
		final String methodName = "createKeyFF(FilteringElement)";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		// Predicates are reordered local-first before anything is written; see sortPredicates.
		PredicateIterator preds = key.getPredicates().iterator();
		ArrayList<Predicate> sortedPreds = sortPredicates(preds);

		// With no predicates, four blank cells fill FF, Predicate and the two trailing columns
		// (1+4+4 = 9 cells), and the text line is ended.
		if (sortedPreds.size() == 0) {
			html.append(drawBlankCells(4));
			txt.append("\r\n");
			return;
		} else {
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID, className, methodName,
						"Number of predicates = " + sortedPreds.size() + ".");

			// The first predicate continues the key's own row. Each later one starts a new HTML
			// row with five blank cells, under the blank, key name, order, COLCARDF and MCARDF
			// columns, and a new text line.
			for (int i = 0; i < sortedPreds.size(); i++) {
				Predicate pred = (Predicate) sortedPreds.get(i);

				double ffactor = pred.getFilterFactor();
				// The filter factor goes through Double.toString and then decValueOf with 6, where
				// DRF and cluster ratio use 1.
				String ff = decValueOf(new Double(ffactor).toString(), 6);
				
				html.append(new StringBuilder("<td align=right>").append(ff).append("</td>").toString());
				// Predicate text goes through XMLUtil.replaceStringToXMLString for the HTML cell
				// only; the text report prints it unchanged.
				html.append("<td align=left>")
						.append(XMLUtil.replaceStringToXMLString(pred.getText()))
						.append("</td>");

				// Two blank cells fill the trailing header columns, so each predicate row still
				// spans nine cells.
				html.append(drawBlankCells(2));
				
				// Taken from txt before this predicate's FF is appended, and reused as the blank
				// indent for the next predicate's text line.
				int indentLength = markIndentPositon(txt);
				txt.append(indentTxt(ff, FF_LENGTH, 1))
					.append(indentTxt(pred.getText(), PREDICATE_LENGTH))
					.append("\r\n");
				// There is no row break after the last predicate; its text line has already ended
				// above.
				if (i < sortedPreds.size() - 1) {
					html.append("</tr>");
					html.append("<tr>")
						.append(drawBlankCells((HTML_HEADER_INDENT*5)));
					txt.append(blankTxtIndent(indentLength));
				}
			}
		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	/**
	 * Order the predicates for one key column: local predicates come first followed by join
	 * predicates
	 * 
	 * @param preds
	 * @return ArrayList of resorted predicates
	 */
	private ArrayList<Predicate> sortPredicates(PredicateIterator preds) {
		final String methodName = "sortPredicates(PredicateIterator)";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		// Predicates are split by isJoin and then joined local-first, each group keeping iteration
		// order: [J1, L1, J2, L2] becomes [L1, L2, J1, J2]. An empty iterator gives an empty list.
		ArrayList<Predicate> local_preds = new ArrayList<Predicate>();
		ArrayList<Predicate> join_preds = new ArrayList<Predicate>();

		while (preds.hasNext()) {
			Predicate pred = (Predicate) preds.next();

			if (pred.isJoin())
				join_preds.add(pred);
			else
				local_preds.add(pred);
		}

		// The local list is reused as the result, so no third list is built.
		local_preds.addAll(join_preds);

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);

		return local_preds;
	}

	/**
	 * create key column title
	 */
	private void createKeysTitle() {
		// One blank cell, six labels and two empty header cells, nine cells in all.
		html.append("<tr>")
				.append(drawBlankCells(1))
				.append("<th align=left bgcolor=#E6E6E6>Key Column Name</th>")
				.append("<th align=left bgcolor=#E6E6E6>Key Order</th>")
				.append("<th align=left bgcolor=#E6E6E6>COLCARDF</th>")
				.append("<th align=left bgcolor=#E6E6E6>MCARDF</th>")
				.append("<th align=left bgcolor=#E6E6E6>FF</th>")
				.append("<th align=left bgcolor=#E6E6E6>Predicate</th>")
				.append("<th bgcolor=#E6E6E6>&nbsp;</th>").append("<th bgcolor=#E6E6E6>&nbsp;</th></tr>");

		// Text headings use the same width fields and the same extra argument 1 on the numeric
		// columns as createKeyContent and createKeyFF.
		txt.append(blankTxtIndent(TXT_HEADER_INDENT));
		txt.append(indentTxt("KEY_COL_NAME", KEY_COL_NAME_LENGTH));
		txt.append(indentTxt("ORDER", ORDER_LENGTH));
		txt.append(indentTxt("COLCARDF", COLCARDF_LENGTH, 1));
		txt.append(indentTxt("MCARDF", MCARDF_LENGTH, 1));
		txt.append(indentTxt("FF", FF_LENGTH, 1));
		txt.append(indentTxt("PREDICATE", PREDICATE_LENGTH));
		txt.append("\r\n");
	}

	/**
	 * Creates the main body for a Table
	 */
	private void createTableContent(TableRef table) {
		final String methodName = "createTableContent(TableRef)";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		// A null correlation name is printed as an empty string in text, and as &nbsp; in HTML so
		// the cell is not left empty.
		String tableCorrName = "";
		if (table.getCorrelationName() == null)
			tableCorrName = "";
		else
			tableCorrName = table.getCorrelationName();
		// flat html output
		html.append("<td align=left>")
				.append(table.getCreator())
				.append(".")
				.append(table.getName())
				.append("</td>")
				.append("<td align=left>")
				.append("".equals(tableCorrName) ? "&nbsp;" : tableCorrName)
				.append("</td> ")
				.append(drawBlankCells(7));
		// flat text output
		txt.append(indentTxt(table.getCreator() + "." + table.getName(), TABLE_NAME_LENGTH));
		txt.append(indentTxt(tableCorrName, CORR_NAME_LENGTH));
		txt.append("\r\n");
		
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	/**
	 * Creates the Table Title for a block
	 */
	private void createTableTitle(TableRef table) {
		final String methodName = "createTableTitle";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		// The title spans six columns plus three blank header cells, giving the nine-cell width
		// used by every row.
		html.append("<tr><th align=left COLSPAN=\"6\" style=\"font-size: 120%\" bgcolor=#DCDCDC>")
				.append("Query Block")
				.append(":")
				.append(table.getQBlockNo())
				.append("&nbsp ")
				.append("Plan")
				.append(":")
				.append(table.getPlanNo())
				.append("</th>")
				.append("<th bgcolor=").append("#DCDCDC").append(">&nbsp;</th>")
				.append("<th bgcolor=").append("#DCDCDC").append(">&nbsp;</th>")
				.append("<th bgcolor=").append("#DCDCDC").append(">&nbsp;</th>")
				.append("</tr>");
		html.append("<tr><th align=left bgcolor=#E6E6E6>")
				.append("Table Name")
				.append("</th><th align=left bgcolor=#E6E6E6>")
				.append("Correlation Name")
				.append("</th>");

		// HTML_HEADER_INDENT * 3 + 4 = 7 filler cells after the two headings make nine.
		html.append(indent(HTML_HEADER_INDENT * 3 + 4, "#E6E6E6")).append("</tr>");

		// Widths come from TABLE_NAME_LENGTH and CORR_NAME_LENGTH as sized in getColumnLength, so
		// table rows line up with these headings.
		txt.append(indentTxt("TABLE", TABLE_NAME_LENGTH));
		txt.append(indentTxt("CORR_NAME", CORR_NAME_LENGTH));
		txt.append("\r\n");

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	/**
	 * Creates the IndexAssessment Title for each IndexAssessment
	 */
	private void createIndexTitle() {
		final String methodName = "createIndexTitle";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		// One blank cell then eight labels, matching the row from createIndexContent.
		html.append("<tr>")
				.append(drawBlankCells(1))
				.append("<th align=left bgcolor=#E6E6E6>Index Name</th>")
				.append("<th align=left bgcolor=#E6E6E6>Index Only</th>")
				.append("<th align=left bgcolor=#E6E6E6>ONE_FETCH</th>")
				.append("<th align=left bgcolor=#E6E6E6>Equal Unique</th>")
				.append("<th align=left bgcolor=#E6E6E6>GB_OB_DIST</th>")
				.append("<th align=left bgcolor=#E6E6E6>Data Repeat Factor</th>")
				.append("<th align=left bgcolor=#E6E6E6>Clustering</th>")
				.append("<th align=left bgcolor=#E6E6E6>Cluster Ratio</th>").append("</tr>");

		txt.append(blankTxtIndent(TXT_HEADER_INDENT));
		txt.append(indentTxt("INDEX", INDEX_NAME_LENGTH));
		txt.append(indentTxt("INDEX_ONLY", INDEX_ONLY_LENGTH));
		txt.append(indentTxt("ONE_FETCH", ONE_FETCH_LENGTH));
		txt.append(indentTxt("EU", EU_LENGTH));
		txt.append(indentTxt("GB_OB_DIST", GB_OB_DISTINCT_LENGTH));
		txt.append(indentTxt("DRF", DRF_LENGTH, 1));
		txt.append(indentTxt("CLUSTERING", CLUSTERING_LENGTH));
		txt.append(indentTxt("CR", CLUSTER_RATIO_LENGTH));
		txt.append("\r\n");

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	private void initialize(IndexAssessInfo iaInfo) {

		final String methodName = "initialize(IndexAssessInfo)";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		// Fresh buffers are created before the widths are computed, so no output from an earlier
		// report carries over.
		html = new StringBuffer("");
		txt = new StringBuffer("");
		getColumnLength(iaInfo);

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	/**
	 * Widths only grow: each field is raised when a value plus its padding would not fit, and
	 * nothing here lowers them. Table and index names add 3 characters (the dot joining creator
	 * and name, plus two). For example, creator SYSIBM (6) and name SYSTABLES (9) give 15, which
	 * raises any width below 18 to 18.
	 */
	private void getColumnLength(IndexAssessInfo iaInfo) {
		final String methodName = "getColumnLength(IndexAssessInfo)";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		TableRefIterator tables = iaInfo.getTableRefs().iterator();
		while (tables.hasNext()) {
			TableRef table = (TableRef) tables.next();

			if (table.getCreator().length() + table.getName().length() > TABLE_NAME_LENGTH - 3)
				TABLE_NAME_LENGTH = table.getCreator().length() + table.getName().length() + 3;

			// Only non-null correlation names are measured, since null ones print as empty.
			if (table.getCorrelationName() != null && table.getCorrelationName().length() > CORR_NAME_LENGTH - 2)
				CORR_NAME_LENGTH = table.getCorrelationName().length() + 2;

			IndexAssessmentIterator indexes = table.getAssessments().iterator();
			while (indexes.hasNext()) {
				IndexAssessment index = indexes.next();

				if (index.getCreator().length() + index.getName().length() > INDEX_NAME_LENGTH - 3)
					INDEX_NAME_LENGTH = index.getCreator().length() + index.getName().length() + 3;

				// process filtering elements
				FilteringElement[] keys = index.getFilteringElements();

				for (int i = 0; i < keys.length; i++) {
					FilteringElement key = (FilteringElement) keys[i];

					if (key.getColumName().length() > KEY_COL_NAME_LENGTH - 2)
						KEY_COL_NAME_LENGTH = key.getColumName().length() + 2;

					// Cardinality widths are measured on String.valueOf of the double, so 1234.0
					// counts as 6 characters, while the rows print the int form.
					if (String.valueOf(key.getColumnCard()).length() > COLCARDF_LENGTH - 2)
						COLCARDF_LENGTH = String.valueOf(key.getColumnCard()).length() + 2;

					if (String.valueOf(key.getMultiColumnCard()).length() > MCARDF_LENGTH - 2)
						MCARDF_LENGTH = String.valueOf(key.getMultiColumnCard()).length() + 2;
				}
			}
		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

}
