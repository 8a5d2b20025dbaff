/*
 * Renders a two-dimensional string array as an HTML table with optional header rows, per-column
 * alignment, border, width and striped rows. Every constructor stores labels in one shape,
 * labels[headerRow][cell], where index 0 is the text, 1 an optional colspan and 2 an optional
 * rowspan. getHTMLStr emits the table tags, checks that the column counts agree and calls getRows,
 * which writes the header rows and then the data rows through getData or getDataInReverseOrder.
 * Column mismatches and bad cells are logged or traced rather than thrown.
 */
package com.ibm.datatools.dsoe.tuningreport.htmlgenerator;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.tuningreport.TuningReportPlugin;

public class BuildHTMLTable
{
  /**
   * Null means no header rows, which also turns off row striping in getData.
   */
  private String[][][] labels = null;

  /**
   * One entry per data column, written as each td align value; getHTMLStr checks data and label
   * widths against its length.
   */
  private String[] alignments = null;

  private String[][] data = null;
  
  private String border = null;
  
  /**
   * Default width, replaced only through the labels-array constructor and only by a non-null
   * value.
   */
  private String width = "1100";
  
  private boolean reverseorder = false;
	private static final String className = BuildHTMLTable.class.getName();

  public BuildHTMLTable(String[] labels, String[] alignments, String[][] data, String border)
  {
      if(Tracer.isEnabled()) Tracer.entry(29, className, "BuildHTMLTable", 
              "labels=" + (labels != null ?labels.toString():"none") + 
              "; alignments=" + (alignments != null ? alignments.toString() : "none") +
              "; number of columns=" + ((data != null && data.length > 0 && data[0] != null ? data[0].length : 0)) + 
              "; number of rows=" + ((data != null ? data.length : 0)) + 
              "; border=" + border);      
      if(labels != null)
      {
          // Wraps each plain label as a one-element cell in a single header row, so no colspan or
          // rowspan is written; for example {"A","B"} becomes {{{"A"},{"B"}}}.
          this.labels = new String[1][labels.length][1];
          for (int i=0; i < labels.length; i++)
              this.labels[0][i][0] = labels[i];
      }
	  this.alignments = alignments;
	  this.data = data;
	  this.border = border;
	  reverseorder = false;
      if(Tracer.isEnabled()) Tracer.exit(29, className, "BuildHTMLTable", "");      
	}
	
	
	  /**
	   * @param reverseorder - reverse table rows order
	   */  
	  public BuildHTMLTable(String[] labels, String[] alignments, String[][] data, String border, boolean reverseorder)
	  {
	      if(Tracer.isEnabled()) Tracer.entry(29, className, "BuildHTMLTable", 
	              "labels=" + (labels != null ?labels.toString():"none") + 
	              "; alignments=" + (alignments != null ? alignments.toString() : "none") +
	              "; number of columns=" + ((data != null && data.length > 0 && data[0] != null ? data[0].length : 0)) + 
	              "; number of rows=" + ((data != null ? data.length : 0)) + 
	              "; border=" + border + "; reverse order = " + (reverseorder ? "true" : "false"));      
	      if(labels != null)
	      {
	          this.labels = new String[1][labels.length][1];
	          for (int i=0; i < labels.length; i++)
	              this.labels[0][i][0] = labels[i];
	      }
		  this.alignments = alignments;
		  this.data = data;
		  this.border = border;
		  this.reverseorder = reverseorder;
	      if(Tracer.isEnabled()) Tracer.exit(29, className, "BuildHTMLTable", "");      
		}
  
  public BuildHTMLTable(String[][][] labels, String[] alignments, String[][] data, String border, String width)
  {
      if(Tracer.isEnabled()) Tracer.entry(29, className, "BuildHTMLTable", 
              "label depth=" + (labels != null ? Integer.toString(labels.length) : "0") +
              "label width=" + (labels != null ? Integer.toString(labels[0].length) : "0") +
              "; alignments=" + (alignments != null ? alignments.toString() : "none") +
              "; number of columns=" + ((data != null && data.length > 0 && data[0] != null ? data[0].length : 0)) + 
              "; number of rows=" + ((data != null ? data.length : 0)) + 
              "; border=" + border + "; table width=" + width);      
      // Labels are taken as given, so each cell may carry a colspan at index 1 and a rowspan at
      // index 2 as numeric strings.
      this.labels = labels;
      this.alignments = alignments;
      this.data = data;
      this.border = border;
      if(width != null)
          this.width = width;
      reverseorder = false;
      if(Tracer.isEnabled()) Tracer.exit(29, className, "BuildHTMLTable", "");      
  }  
  
  public String getHTMLStr()
  {
    if(Tracer.isEnabled()) Tracer.entry(29, className, "getHTMLStr", "");        
    StringBuffer htmlstr = new StringBuffer();
    String head = "<p></p><table width=\""+ width + "\" cellpadding=\"2\" cellspacing=\"0\" border=\""+ border + "\" style=\"font-size: 8pt; vertical-align: top\"><tbody>"
                 + '\r' + '\n';
    String tail = "</tbody></table>" + '\r' + '\n';
    htmlstr.append(head);
    // Rows are written when the first data row has as many cells as there are alignments, or when
    // data is empty but the first header row has no more cells than alignments, which gives a
    // header-only table. For example, with three alignments, rows of three cells render and rows
    // of four do not.
    if ((data != null && data.length > 0 && data[0].length == alignments.length) || (data!= null && data.length == 0 && labels != null && labels.length >= 1 && labels[0].length <= alignments.length))
    {
        htmlstr.append(getRows());
    }
    else if(data != null && data.length > 1)
    {
        TuningReportPlugin.writeLog(2, 0, "Number of table label, alignment and data columns do not match", null);
        Tracer.trace(29, className, "getHTMLStr", "Number of table label, alignment and data columns do not match");
    }
    else
    {
        TuningReportPlugin.writeLog(1, 0, "No data found for table.", null);
        Tracer.trace(29, className, "getHTMLStr", "No data found for table");
    }
    htmlstr.append(tail);
    if(Tracer.isEnabled()) Tracer.exit(29, className, "getHTMLStr", "");        
    return htmlstr.toString();
  }
  
  /**
   * Public entry that writes the rows without the table tags and without the column check done by
   * getHTMLStr.
   */
  public String getRows()
  {
    if(Tracer.isEnabled()) Tracer.entry(29, className, "getHTMLStr", "");        
    StringBuffer htmlstr = new StringBuffer();
    int d =0,w=0, iCols=0, iRowspan = 0;
    String colspan = "";
    String rowspan = "";
    
    if (labels != null)
    {
        try
        {
        for (d=0; d < labels.length; d++)
        {
            htmlstr.append("<tr valign=\"top\" style=\"color: white; background-color: #80b8d0; font-weight: bold; font-size: 10pt\">").append('\r').append('\n');
            for (w=0; w < labels[d].length; w++)
            {
                // The span variables are reset only for non-null cells, so a null cell prints as
                // Column plus its index but keeps the spans of the cell before it.
                if (labels[d][w] != null)
                {
                    if (labels[d][w].length >= 2)
                    {
                        // A span that is not a numeric string throws here; the catch below traces
                        // it and stops header output at that cell, while the data rows are still
                        // written.
                        iCols += (new Integer(labels[d][w][1])).intValue();
                        colspan = " colspan=\""+labels[d][w][1]+"\"";
                    }
                    else
                    {
                        iCols ++;
                        colspan = "";
                    }
                    if (labels[d][w].length >= 3)
                    {
                        iRowspan = (new Integer(labels[d][w][2])).intValue();
                        rowspan = " rowspan=\""+labels[d][w][2]+"\"";   
                    } else {
                        iRowspan = 1;
                        rowspan = "";
                    }
                }
                // A cell is left-aligned when its rowspan equals the number of header rows and
                // centered otherwise; with two header rows, a cell with rowspan 2 is left-aligned
                // and a cell without a rowspan is centered.
                htmlstr.append("<th align=\""+(iRowspan == labels.length? "left" : "center")+"\"" + colspan + rowspan + ">" + (labels[d][w] == null? "Column"+w : labels[d][w][0]) + "</th>" + '\r' + '\n');
            }
            htmlstr.append("</tr>").append('\r').append('\n');
        }
        }
        catch(Exception ex)
        {
            if(Tracer.isEnabled()) Tracer.exception(29, className, "getRows", ex);
        }
        htmlstr.append('\r').append('\n');        
    }
    if (data != null)
    {
      if (!reverseorder)
              htmlstr.append(getData());
      else
          htmlstr.append(getDataInReverseOrder());
    }
    if(Tracer.isEnabled()) Tracer.exit(29, className, "getHTMLStr", "");        
    return htmlstr.toString();
  }
  
  /**
   * 
   * Description: Get the data rows of the table, used by {@link BuildHTMLTable#getHTMLStr()}
   * @return
   */
  private String getData()
  {
      if(Tracer.isEnabled()) Tracer.entry(29, className, "getData", "");        
      StringBuffer datastr = new StringBuffer();
      String oddRowBgColor = "#cfcfcf";
      String evenRowBgColor = "white";
      int i=0,j=0;
      String bgcolor = "white";
      for (i=0; i<data.length; i++)
      {
        // Striping applies only when labels exist: even indexes are white and odd ones grey, so
        // the first data row is white.
        if (labels != null) bgcolor = (i%2 == 0)? evenRowBgColor : oddRowBgColor;
        datastr.append("<tr valign=\"top\" bgcolor=\""+bgcolor+"\">" + '\r' + '\n');
        // Each row has its own try, so a failing row, for instance one with more cells than
        // alignments, is cut short but still gets its closing tag, and later rows continue.
        try
        {
          for (j=0; j<data[i].length; j++)
          {
            datastr.append("<td align=\"" + alignments[j] + "\">"
                + (data[i][j] == null? "" : data[i][j]) + "</td>" + '\r'
                + '\n');
          }
        }
        catch(Exception ex)
        {
          Tracer.exception(29, className, "getData", ex);
        }
        datastr.append("</tr>" + '\r' + '\n');
      }   
      if(Tracer.isEnabled()) Tracer.exit(29, className, "getData", "");        
      return datastr.toString();
  }
  
  /**
   * 
   * Description: Get the data rows of the table in reverse order, used by {@link BuildHTMLTable#getHTMLStr()}
   * @return
   */
  private String getDataInReverseOrder()
  {
      if(Tracer.isEnabled()) Tracer.entry(29, className, "getDataInReverseOrder", "");        
      StringBuffer datastr = new StringBuffer();
      String oddRowBgColor = "#cfcfcf";
      String evenRowBgColor = "white";
      int i=0,j=0;
      String bgcolor = "white";
      for (i=data.length; i>0; i--)
      {
        // Colour follows the one-based position i rather than the index i-1, so with three rows
        // the last row, emitted first at i=3, is grey and the colours alternate from there.
        if (labels != null) bgcolor = (i%2 == 0)? evenRowBgColor : oddRowBgColor;
        datastr.append("<tr valign=\"top\" bgcolor=\""+bgcolor+"\">" + '\r' + '\n');
        try
        {
          for (j=0; j<data[i-1].length; j++)
          {
            datastr.append("<td align=\"" + alignments[j] + "\">"
                + (data[i-1][j] == null? "" : data[i-1][j]) + "</td>" + '\r'
                + '\n');
          }
        }
        catch(Exception ex)
        {
          Tracer.trace(29, className, "getDataInReverseOrder", "failed to get table data in reverse order. " + ex.getMessage());
        }
        datastr.append("</tr>" + '\r' + '\n');
      }  
      if(Tracer.isEnabled()) Tracer.exit(29, className, "getDataInReverseOrder", "");        
      return datastr.toString();
  }  
 
}
