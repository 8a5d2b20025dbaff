/*
 * Builds a display label from a DataInfo: only its name for current data, otherwise the name, then
 * prepend, then the formatted last-modified date.
 */
package com.ibm.datatools.javatool.plus.ui.widgets;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;

import java.text.DateFormat;

public class DisplayFormatter {

	public  static String format(DataInfo dataInfo, String prepend, DateFormat dateFormatter) {

		StringBuilder sb = new StringBuilder(dataInfo.getName());
		if(!dataInfo.isCurrentData()){
			sb.append(prepend);
			sb.append(dateFormatter.format(dataInfo.getLastModifiedDate()));
		}
		return sb.toString();
	}
}
