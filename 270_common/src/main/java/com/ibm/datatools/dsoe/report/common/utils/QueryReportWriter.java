package com.ibm.datatools.dsoe.report.common.utils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base of the report writers: a report is written at once as HTML (html) and as plain text (txt),
 * with a header, an optional legend, tables and a footer. Text columns are padded to widths that
 * the writers widen to their longest value (the *_LENGTH fields); text lines end with CRLF.
 */
public class QueryReportWriter {

	protected StringBuffer html = new StringBuffer();

	protected StringBuffer txt = new StringBuffer();

	protected boolean showHtml;

	protected boolean showTxt;

	protected boolean showLegend;

	/** the length of the text table's heading line (with its CRLF): the width of the rule lines */
	protected int textLineLength = 80;

	protected int TABLE_NAME_LENGTH = 20;
	protected int TABLE_NUM_LENGTH = 14;
	protected int TABLE_SPACE_LENGTH = 20;
	protected int CORR_NAME_LENGTH = 18;
	protected int COLUMN_NAME_LENGTH = 20;
	protected int COLUMN_NUM_LENGTH = 12;
	protected int COLUMN_GROUP_LENGTH = 30;
	protected int COLCARDF_LENGTH = 14;
	protected int HIGH2KEY_LENGTH = 14;
	protected int LOW2KEY_LENGTH = 14;
	protected int MAX_FREQ_LENGTH = 12;
	protected int MCARDF_LENGTH = 14;
	protected int CARDF_LENGTH = 14;
	protected int NPAGESF_LENGTH = 12;
	protected int NACTIVEF_LENGTH = 12;
	protected int PARTS_LENGTH = 8;
	protected int SEG_SIZE_LENGTH = 10;
	protected int PAGE_SIZE_LENGTH = 10;
	protected int INDEX_NAME_LENGTH = 20;
	protected int KEY_COL_NAME_LENGTH = 20;
	protected int CLUSTERING_LENGTH = 12;
	protected int CLUSTER_RATIO_LENGTH = 15;
	protected int NLEAF_LENGTH = 10;
	protected int NLEVEL_LENGTH = 8;
	protected int IS_VARY_LENGTH = 8;
	protected int UR_LENGTH = 8;
	protected int DRF_LENGTH = 12;
	protected int EU_LENGTH = 8;
	protected int INDEX_ONLY_LENGTH = 12;
	protected int ONE_FETCH_LENGTH = 11;
	protected int GB_OB_DISTINCT_LENGTH = 16;
	protected int ORDER_LENGTH = 8;
	protected int PREDICATE_LENGTH = 40;
	protected int PRED_TYPE_LENGTH = 12;
	protected int PRED_NUM_LENGTH = 10;
	protected int FF_LENGTH = 12;
	protected int BT_LENGTH = 4;
	protected int S1_LENGTH = 4;
	protected int JN_LENGTH = 4;
	protected int AJ_LENGTH = 4;
	protected int PTC_LENGTH = 5;
	protected int MARKER_LENGTH = 8;

	public QueryReportWriter(boolean showHtml, boolean showTxt, boolean showLegend) {
		this.showHtml = showHtml;
		this.showTxt = showTxt;
		this.showLegend = showLegend;
	}

	/**
	 * The report's start: the HTML page head and title, the text title, both with the time the
	 * report is made.
	 */
	protected void createHeader(String title) {
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		html.append("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><title>")
				.append(title).append("</title></head><body>");
		html.append("<h2 align=center>").append(title).append("</h2><p align=center>").append(time).append("</p>");
		txt.append(title).append("\r\n").append(time).append("\r\n");
	}

	/**
	 * The legend: the HTML names, then the text report's column codes.
	 */
	protected void createLegend(String[] legendsForHtml, String[] legendsForText) {
		html.append("<p><b>Legend:</b> ");
		for (int i = 0; i < legendsForHtml.length; i++) {
			if (i > 0)
				html.append(", ");
			html.append(legendsForHtml[i]);
		}
		html.append("</p>");
		txt.append("\r\nLegend:\r\n");
		for (int i = 0; i < legendsForText.length; i++)
			txt.append("  ").append(legendsForText[i]).append("\r\n");
	}

	/**
	 * The report's end: closes the table the writer opened and the page.
	 */
	protected void createFooter() {
		html.append("</table></body></html>");
		txt.append("\r\n");
	}

	/**
	 * The text padded with blanks to the width, left aligned.
	 */
	protected String indentTxt(String text, int length) {
		return indentTxt(text, length, 0);
	}

	/**
	 * The text padded with blanks to the width: left aligned for 0, right aligned (numbers) for 1,
	 * with one blank after it to keep it off the next column. A longer text is kept whole.
	 */
	protected String indentTxt(String text, int length, int align) {
		String value = text == null ? "" : text;
		StringBuilder sb = new StringBuilder();
		if (align == 1) {
			sb.append(blankTxtIndent(length - 1 - value.length())).append(value).append(' ');
		} else {
			sb.append(value).append(blankTxtIndent(length - value.length()));
		}
		return sb.toString();
	}

	/**
	 * A run of count blanks (none for count below 1).
	 */
	protected String blankTxtIndent(int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++)
			sb.append(' ');
		return sb.toString();
	}

	/**
	 * The column where the buffer's last line now ends: where the next line of a multi-line
	 * cell is to start.
	 */
	protected int markIndentPositon(StringBuffer buffer) {
		int lineStart = buffer.lastIndexOf("\n") + 1;
		return buffer.length() - lineStart;
	}

	/**
	 * count empty HTML cells.
	 */
	protected String drawBlankCells(int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++)
			sb.append("<td>&nbsp;</td>");
		return sb.toString();
	}

	/**
	 * count empty HTML cells with the background colour.
	 */
	protected String indent(int count, String color) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++)
			sb.append("<td bgcolor=").append(color).append(">&nbsp;</td>");
		return sb.toString();
	}

	/**
	 * A rule line of '=' across the text table.
	 */
	protected void drawTableLine() {
		txt.append(repeat('=', textLineLength - 2)).append("\r\n");
	}

	/**
	 * A rule line of '-' from the indent to the table's right edge.
	 */
	protected void drawInnerLine(int indent) {
		txt.append(blankTxtIndent(indent)).append(repeat('-', textLineLength - 2 - indent)).append("\r\n");
	}

	/**
	 * A rule line of '-' from where the text's last line now ends to the table's right edge.
	 */
	protected void drawInnerLine() {
		txt.append(repeat('-', textLineLength - 2 - markIndentPositon(txt))).append("\r\n");
	}

	private static String repeat(char c, int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++)
			sb.append(c);
		return sb.toString();
	}

	/**
	 * A number read from catalog text (e.g. "1.5E7" or "120.0") as a whole number ("15000000",
	 * "120"); other text is given back as it is.
	 */
	public static String intValueOf(String value) {
		if (value == null)
			return "";
		try {
			return new BigDecimal(value.trim()).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (NumberFormatException e) {
			return value;
		}
	}

	/**
	 * A number read from text with scale decimals (e.g. "0.1234567", 6: "0.123457"); other text
	 * is given back as it is.
	 */
	public static String decValueOf(String value, int scale) {
		if (value == null)
			return "";
		try {
			return new BigDecimal(value.trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (NumberFormatException e) {
			return value;
		}
	}
}
