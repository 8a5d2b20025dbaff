package com.ibm.datatools.aqt.aeg.plan.parser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlanUtilities {

	/**
	 * Replaces the K/M/B/T-suffix with the multiplier and converts it to the corresponding double value.
	 * If no suffix is found, the value is formatted without change.
	 * @param rows the String representing the row counts. Can contain commas, K, M, B and T letters
	 * and Infinity string. Like "12", "1,346", "12K", "345.6M", "1.1B",
	 * "7T", "Infinity"
	 * @return the number of rows as a double or Infinity or NaN if the string does not
	 * describe a number
	 */
	public static double getFormattedRows (String rows) {
		// Thousands separators are dropped first so that the digit check and the parse see bare
		// numbers.
		rows = rows.replaceAll(",", "");
		
		if(rows.matches("\\d+")) {
			return Double.parseDouble(rows);
		} else if (rows.endsWith("K")) {
			return Double.parseDouble(rows.substring(0, rows.length()-1))*1000; 	
		} else if (rows.endsWith("M")) {
			return Double.parseDouble(rows.substring(0, rows.length()-1))*1000000; 
		} else if (rows.endsWith("B")) {
			return Double.parseDouble(rows.substring(0, rows.length()-1))*1000000000; 	
		} else if (rows.endsWith("T")) {
			// The trailing dot makes the literal a double; as an int literal 10^12 would not
			// compile.
			return Double.parseDouble(rows.substring(0, rows.length()-1))*1000000000000.;	
		} else if (rows.equalsIgnoreCase("Infinity")) {
			return Double.POSITIVE_INFINITY;
		} else {
			return Double.NaN;
		}
	}

	/**
	 * Converts a size to a number of bytes.
	 * @param size the string representing the size. Can be a plain number, or ends to KB, MB, GB or TB
	 * @return the number of bytes as a double or Infinity or NaN if the string does not
	 * describe a size
	 */
	public static double getFormattedSizeInBytes(String size) {
		size = size.replaceAll(",", "");

		if (size.matches("[\\d\\.]+")) {
			return Double.parseDouble(size);
		} else if (size.endsWith("KB")) {
			return Double.parseDouble(size.substring(0, size.length()-2))*1024;
		} else if (size.endsWith("MB")) {
			return Double.parseDouble(size.substring(0, size.length()-2))*1024*1024; 
		} else if (size.endsWith("GB")) {
			return Double.parseDouble(size.substring(0, size.length()-2))*1024*1024*1024; 	
		} else if (size.endsWith("TB")) {
			return Double.parseDouble(size.substring(0, size.length()-2))*1024*1024*1024*1024;
		} else if (size.equalsIgnoreCase("Infinity")) {
			return Double.POSITIVE_INFINITY;
		} else {
			return Double.NaN;
		}
	}

	/**
	 * removes "-ID_xxx" or "-UID_xxx" suffix from a table name 
	 */
	public static String netezza2Db2TableName(String name) {
		if (name == null || name.length() == 0) return name;
		
		Pattern p = Pattern.compile("\\-UID\\_[0-9a-fA-F]+$");
		Matcher m = p.matcher(name);
		if (m.find()) {
			return name.substring(0, m.start());
		}
		
		p = Pattern.compile("\\-ID\\_\\d+$");
		m = p.matcher(name);
		if (m.find()) {
			return name.substring(0, m.start());
		}
		
		return name;
	}

	/**
	 * Fixes table names in a string. The problem with Netezza plan files is that NZ appends -ID_x to table names it generates
	 * internally (in case of views/CTEs, for previously materialized temp tables etc.). This needs to be removed in order to get
	 * the real table names, as returned also by the system catalogue.
	 * @param string where table names should be looked for and cleaned up
	 * @return the cleaned up string
	 */
	public static String fixTableNames(String string) {
		//attention: does not handle ID or UID differently!

		while (true) {
			
			Pattern p = Pattern.compile("\\-ID\\_\\d+");
			Matcher m = p.matcher(string);
			return m.replaceAll("");
		}
	}

	/**
	 * Removes the leading '~' from these reserved column names wherever they appear in the text.
	 */
	public static String fixReservedColumnNames(String colname) {
		String result = colname.replaceAll("~CTID","CTID");
		result = result.replaceAll("~OID", "OID");
		result = result.replaceAll("~XMIN", "XMIN");
		result = result.replaceAll("~CMIN", "CMIN");
		result = result.replaceAll("~XMAX", "XMAX");
		result = result.replaceAll("~CMAX", "CMAX");
		result = result.replaceAll("~TABLEOID", "TABLEOID");
		result = result.replaceAll("~ROWID", "ROWID");
		result = result.replaceAll("~DATASLICEID", "DATASLICEID");
		result = result.replaceAll("~CREATEXID", "CREATEXID");
		result = result.replaceAll("~DELETEXID", "DELETEXID");

		return result;
	}

}
