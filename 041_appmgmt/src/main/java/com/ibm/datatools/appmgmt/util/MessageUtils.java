package com.ibm.datatools.appmgmt.util;

import java.util.List;

public class MessageUtils {
	
	/**
	 * Joins names with the platform line separator, none after the last; an empty list gives "".
	 */
	public static String formatIntoString (List<String> names){
		//required to support both linux and windows
		
		String separator = System.getProperty("line.separator");
		 
		//the separator is only needed between elements
		boolean needSeparator = false;
		StringBuilder sb = new StringBuilder();
		for ( String name: names ){

			if ( needSeparator ){
				sb.append(separator);
			}
			sb.append(name);
			needSeparator = true;
		}
		return sb.toString();
	}

}
