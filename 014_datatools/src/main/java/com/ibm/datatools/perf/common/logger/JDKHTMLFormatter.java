/*
 * Renders java.util.logging records as HTML table rows labelled with the component and
 * subcomponent names from LogProperties. SEVERE records get bold red text and WARNING records bold
 * text, both always timestamped. Other levels read the record's parameter array to decide whether
 * to show the timestamp and whether to use a bordered, optionally colored table built by
 * formatBorder.
 */
package com.ibm.datatools.perf.common.logger;

import java.text.DateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public class JDKHTMLFormatter extends Formatter {
	public static final String HTML = "HTML";
	private LogProperties logProperties = null;

	public JDKHTMLFormatter(LogProperties logProperties) {
		this.logProperties = logProperties;
	}
	public String format(LogRecord record){
	   String[] parms = null;
		// Levels are compared by identity, so only the standard SEVERE and WARNING constants take
		// these fixed layouts that ignore parameters.
		if (record.getLevel() == Level.SEVERE){
			return formatSevere(record);
		} else if (record.getLevel() == Level.WARNING){
			return formatWarning(record);
		} 
		// parameters: [0] "0" hides the timestamp, [1] background color, a third entry adds a border
		parms = (String[])record.getParameters();
		boolean border = false;
		String color  = "";
		boolean printtime =true;

	
		if ( parms!=null && parms.length>0){
			if (parms[0].equalsIgnoreCase("0")){
				 printtime =false;
			}
		} 
		if ( parms!=null && parms.length>1){
			color = parms[1];
		}
		// Any third entry, whatever its value, selects the bordered layout.
		if (parms!=null && parms.length > 2) {
			border = true;
			return formatBorder(record, border, color);
		}
			
		// The raw message is inserted as is: placeholders such as {0} are not filled from the
		// parameters and HTML characters are not escaped.
		String mymessage = record.getMessage();

		String timestamp = "";
        if(printtime)
        	timestamp = getTime(record);
        
		String compStr = logProperties.getCompName()+" "+ logProperties.getSubCompName();
		String html = "<table width='100%'> <tr>"+
		             "<td>"+compStr+"</td>"+
		             "<td>"+timestamp+"</td>"+
		             "<td width='70%'>"+mymessage+"</td>"+
					"</tr>"+
					"</table>"+
					"<p>";
		return html;

	}
	private String getTime(LogRecord record){
		Date logdate = new Date(record.getMillis());  
		// A new default-locale date-time formatter is made on each call.
		DateFormat dtf = DateFormat.getDateTimeInstance();
		String timestamp = dtf.format(logdate);
		return timestamp;
	}
	private String formatSevere(LogRecord record){
		String mymessage = record.getMessage();
		String timestamp = getTime(record);
		String compStr = logProperties.getCompName()+" "+ logProperties.getSubCompName();
	    String html ="<table width='100%'><tr><td>"+compStr+"</td>"+
					 "<td>"+timestamp+"</td>"+
	        	 	 "<td width='70%'>" +
	        	 	 "<b>" +
	        	 	 "<font color="+ "#FF0000" +">"+mymessage+"</font>"+
	        	 	 "</b>" +
	        	 	 "</td>"+
	        	 	 "</tr></table>"+
	        	 	 "<p>";
	   return html;
	}
	private String formatWarning(LogRecord record){
		String mymessage = record.getMessage();
		String timestamp = getTime(record);
		String compStr = logProperties.getCompName()+" "+ logProperties.getSubCompName();
		String html ="<table width='100%'><tr><td>"+compStr+"</td>"+
					 "<td>"+timestamp+"</td>"+
		        	 "<td width='70%'>" +
		        	 "<b>" +mymessage+
		        	 "</b>" +
		        	 "</td>"+
		        	 "</tr>"+
		        	 "</table>"+
		        	 "<p>";
		    
		    return html;
	}
	private String formatBorder(LogRecord record, boolean border, String color){
		String mymessage = record.getMessage();
		Object[] parms = record.getParameters();
		// printtime is not passed in, so the "0" rule for hiding the timestamp is applied again
		// here.
		String timestamp = (parms != null && parms.length > 0 && "0".equalsIgnoreCase((String)parms[0])) ? "" : getTime(record);
		String compStr = logProperties.getCompName()+" "+ logProperties.getSubCompName();
		// For parameters {"1", "#EEEEEE", "x"} this opens as <table width='100%' bgcolor=#EEEEEE
		// border ><tr>, followed by the same three cells as the plain layout with the message in
		// bold.
		String html ="<table width='100%' ";
	
		if (color.length() > 0){
			html = html + "bgcolor="+color;
		}
		if  (border){
		    html = html+" border";
		}
		html = html+" ><tr>"+
		        "<td>"+compStr+"</td>"+
	            "<td>"+timestamp+"</td>"+
	            "<td width='70%'> <b> "+mymessage+
	            "</b> </td>"+
	            "</tr>"+
	            "</table>"+
	            "<p>";
	   
		return html;
	}
}
