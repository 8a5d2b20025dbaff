/*
 * Renders a string matrix as an HTML table, with optional multi-row header labels, per-column
 * alignments, striped rows and highlighted cells. Each constructor puts its labels into the
 * three-level form labels[row][column][text, colspan, rowspan] and stores the data. getHTMLStr
 * wraps the output of getRows in table tags, but only when the data and alignment sizes agree.
 * getRows emits the header rows and then hands the body to getData or getDataInReverseOrder,
 * depending on reverseorder. All state is set at construction, so one builder can be rendered more
 * than once.
 */
package com.ibm.datatools.dsoe.common.util;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.trace.Tracer;

public class BuildHTMLTable {
	private String[][][] labels = null;
	private String[] alignments = null;
	private String[][] data = null;
	private String border = null;
	/**
	 * Default table width, used when a constructor gets a null width; the constructor that takes a
	 * boolean always keeps this default.
	 */
	private String width = "1024";
	private boolean reverseorder = false;
	private static final String className = BuildHTMLTable.class.getName();
	private int compID;
	
	
	public BuildHTMLTable(int compID, String[] labels, 
			String[] alignments, String[][] data, String border, String width) {
		this.compID = compID;
		if (width != null) {
			this.width = width;  
		}
		if (Tracer.isEnabled()) 
			Tracer.entry(this.compID, className, "BuildHTMLTable", "labels=" + (labels != null ? labels.toString() : "none") +
								"; alignments=" + (alignments != null ? alignments.toString() : "none") +
								"; number of columns=" + (data != null && data.length > 0 && data[0] != null ? data[0].length : 0) + 
								"; number of rows=" + (data != null ? data.length : 0) +
								"; border=" + border);
		// A flat label list becomes a single header row with only the text slot filled, so no
		// header cell gets a colspan or rowspan attribute.
		if (labels != null) {
			this.labels = new String[1][labels.length][1];
			for (int i=0; i < labels.length; ++i) {
				this.labels[0][i][0] = labels[i];
			}
		}
		this.alignments = alignments;
		this.data = data;
		this.border = border;
		this.reverseorder = false;
		if (Tracer.isEnabled())
			Tracer.exit(this.compID, className, "BuildHTMLTable", "");
	}
	
	public BuildHTMLTable(int compID, String[] labels, 
			String[] alignments, String[][] data, String border, boolean reverseorder) {
		
		this.compID = compID;
		if (Tracer.isEnabled()) Tracer.entry(this.compID, className, "BuildHTMLTable", "labels=" + (labels != null ? labels.toString() : "none") +
										"; alignments=" + (alignments != null ? alignments.toString() : "none") +
										"; number of columns=" + (data != null && data.length > 0 && data[0] != null ? data[0].length : 0) +
										"; number of rows=" + (data != null ? data.length : 0) +
										"; border=" + border + "; reverse order = " + (reverseorder ? "true" : "false")); 
		if (labels != null) {
			this.labels = new String[1][labels.length][1];
			for (int i=0; i < labels.length; ++i) {
				this.labels[0][i][0] = labels[i];
			}
			
		}
		this.alignments = alignments;
		this.data = data;
		this.border = border;
		this.reverseorder = reverseorder;
		if (Tracer.isEnabled()) Tracer.exit(this.compID, className, "BuildHTMLTable", "");
	}
	
	/*
	  NOTE: The labels array columns labels[i][x][0] must contain the column label names
	 *      labels[i][x][1] must contain the number colspan for the label  labels[i]
	 *      labels[i][x][2] must contain the number of rowspan for the label  labels[i]
	 */
	public BuildHTMLTable(int compID, String[][][] labels, String[] alignments, String[][] data, String border, String width) {
		
		// Labels are kept as given; shorter cell arrays simply omit the colspan or rowspan
		// attribute.
		this.compID = compID;
		if (Tracer.isEnabled()) Tracer.entry(this.compID, className, "BuildHTMLTable", "label depth=" +
											(labels != null ? Integer.toString(labels.length) : "0") + 
											"label width=" + (labels != null ? Integer.toString(labels[0].length) : "0") + 
											"; alignments=" + (alignments != null ? alignments.toString() : "none") +
											"; number of columns=" + (data != null && data.length > 0 && data[0] != null ? data[0].length : 0) +
											"; number of rows=" + (data != null ? data.length : 0) + 
											"; border=" + border  + "; table width=" + width);
		this.labels = labels;
		this.alignments = alignments;
		this.data = data;
		this.border = border;
		if (width != null) {
			this.width = width;
		}
		this.reverseorder = false;
		if (Tracer.isEnabled()) Tracer.exit(this.compID, className, "BuildHTMLTable", "");
	}
	
	public String getHTMLStr() {
		
		if (Tracer.isEnabled()) Tracer.entry(compID, className, "getHTMLStr", "");
		StringBuffer htmlstr = new StringBuffer();
		String head = "<table width=\"" + width + "\" cellpadding=\"2\" cellspacing=\"0\" border=\"" + border + "\" style=\"font-size: 8pt; vertical-align: top\"><tbody>\r\n";
		String tail = "</tbody></table>\r\n";
		htmlstr.append(head);
		// Rows are emitted when the data column count equals the alignment count, or when the data
		// is empty but a header row no wider than the alignments exists. For example, 3 rows of 4
		// cells with 4 alignments render, while 5 cells with 4 alignments leave an empty table.
		if ( (data != null && data.length > 0 && data[0].length == alignments.length) ||
				(data != null && data.length == 0 && labels != null && labels.length >= 1 && labels[0].length <= alignments.length)) {
			
			// Do data exist with correct dimensions. Add. //
			htmlstr.append(getRows());
		} else { 
			// Only data with more than one row is traced as a column mismatch; null, empty or
			// single-row data is traced as having no data.
			if (data != null && data.length > 1) {
				Tracer.trace(compID, className, "getHTMLStr", "Number of table label, alignment and data columns do not match");
			} else {
				Tracer.trace(compID, className, "getHTMLStr", "No data found for table");
			}
		}
		htmlstr.append(tail);
		if (Tracer.isEnabled()) Tracer.exit(compID, className, "getHTMLStr", "");
		return htmlstr.toString();
	}
	
	public String getRows() {
		
		if (Tracer.isEnabled()) Tracer.entry(compID, className, "getHTMLStr", "");
		StringBuffer htmlstr = new StringBuffer();
		int d=0, w=0, iRowspan=0;
		String colspan="", rowspan="";
		if (labels != null) {
			try {
				for (d=0; d < labels.length; ++d) {
					htmlstr.append("<tr valign=\"top\" style=\"color: white; background-color: #80b8d0; font-weight: bold; font-size: 10pt\">\r\n");
					for (w=0; w < labels[d].length; ++w) {
						if (labels[d][w] != null) {
							
							// The colspan string is parsed first, so a non-numeric value throws
							// here and is caught below, which ends all further header output.
							if (labels[d][w].length >= 2) {
								new Integer(labels[d][w][1]).intValue();
								colspan = " colspan=\""+labels[d][w][1]+"\"";
							} else {
								colspan = "";
							}
							if (labels[d][w].length >= 3) {
								iRowspan = new Integer(labels[d][w][2]);
								rowspan = " rowspan=\""+labels[d][w][2]+"\"";
							} else {
								iRowspan = 1;
								rowspan = "";
							}
						}
						// A header cell is left-aligned when its rowspan equals the number of
						// header rows and centered otherwise; with two header rows, a cell with
						// rowspan 2 is left-aligned. A null cell prints Column plus its index and
						// reuses the colspan, rowspan and iRowspan left by the previous cell.
						htmlstr.append("<th align=\""+((iRowspan == labels.length) ? "left" : "center")+"\""+colspan+rowspan+">"+
								(labels[d][w] == null ? "Column"+w : labels[d][w][0])+"</th>\r\n");
						
					}
					htmlstr.append("</tr>\r\n");
				}
			} catch (Exception ex) {
				if (Tracer.isEnabled()) Tracer.exception(compID, className, "getRows", ex);
			}
			htmlstr.append("\r\n");
		}
		
		if (data != null ) {
			if (!reverseorder) {
				htmlstr.append(getData());
			} else {
				htmlstr.append(getDataInReverseOrder());
			}
		}
		if (Tracer.isEnabled()) Tracer.exit(compID, className, "getHTMLStr", "");
		return htmlstr.toString();
	}
	
	private String getData() {
		
		if (Tracer.isEnabled()) Tracer.entry(compID, className, "getData", "");
		StringBuffer datastr = new StringBuffer();
		String oddRowBgColor  = "#cfcfcf";
		String evenRowBgColor = "white";
		String highlightCellColor = "#ffff80";
		int i=0, j=0;
		String bgcolor = "white";
		
		for (i=0; i < data.length; ++i) {
			if (labels != null) {
				// Striping applies only when labels exist: row 0 is white, row 1 gray, and so on;
				// without labels every row stays white.
				bgcolor =  (i % 2 == 0) ?  evenRowBgColor : oddRowBgColor; 
			}
			datastr.append("<tr valign=\"top\" bgcolor=\""+bgcolor+"\">\r\n");
			try {
				for(j=0; j < data[i].length; ++j) {
					// A cell whose text contains the red font tag gets the highlight background,
					// and null cells render empty; alignments[j] must exist for every column
					// index.
					datastr.append("<td align=\""+alignments[j]+"\""+(data[i][j] != null && data[i][j].contains("<font color=\"red\">") ? " bgcolor= "+highlightCellColor : "")+">"+
							(data[i][j] == null ? "" : data[i][j])+"</td>\r\n");
				}
			} catch (Exception ex) {
				// A failure in one row is traced, and the row is still closed, so the rows after
				// it keep their structure.
				Tracer.exception(compID, className, "getData", ex);
			}
			datastr.append("</tr>\r\n");
		}
		if (Tracer.isEnabled()) Tracer.exit(compID, className, "getData", "");
		// The whole data block goes through XMLUtil.replaceXMLStringAposToString before it is
		// returned.
		return XMLUtil.replaceXMLStringAposToString(datastr.toString());
	}
	
	private String getDataInReverseOrder() {
		
		if (Tracer.isEnabled()) Tracer.entry(compID, className, "getDataInReverseOrder", "");
		StringBuffer datastr = new StringBuffer();
		String oddRowBgColor  = "#cfcfcf";
		String evenRowBgColor = "white";
		String highlightCellColor = "#ffff80";
		int i=0, j=0;
		String bgcolor = "white";
		
		// Walks from the last row to the first, reading data[i-1], while the stripe parity uses i.
		// With 3 rows, data[2] is gray, data[1] white and data[0] gray.
		for (i=data.length; i > 0; --i) {
			if (labels != null) {
				bgcolor =  (i % 2 == 0) ?  evenRowBgColor : oddRowBgColor; 
			}
			datastr.append("<tr valign=\"top\" bgcolor=\""+bgcolor+"\">\r\n");
			try {
				for(j=0; j < data[i-1].length; ++j) {
					datastr.append("<td align=\""+alignments[j]+"\""+(data[i-1][j] != null && data[i-1][j].contains("<font color=\"red\">") ? " bgcolor= "+highlightCellColor : "")+">"+
							(data[i-1][j] == null ? "" : data[i-1][j])+"</td>\r\n");
				}
			} catch (Exception ex) {
				Tracer.trace(compID, className, "getDataInReverseOrder", "failed to get table data in reverse order. "  + ex.getMessage());
			}
			datastr.append("</tr>\r\n");
		}
		if (Tracer.isEnabled()) Tracer.exit(compID, className, "getDataInReverseOrder", "");
		return datastr.toString();
	}
}
