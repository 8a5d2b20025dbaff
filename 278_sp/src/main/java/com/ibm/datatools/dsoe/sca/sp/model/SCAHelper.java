/*
 * Joins a mixed warning list into one text with one line per warning, using strings as they are
 * and exceptions by their message.
 */
package com.ibm.datatools.dsoe.sca.sp.model;

import com.ibm.datatools.dsoe.sca.sp.exception.DSOESPException;

import java.util.Iterator;
import java.util.List;

public class SCAHelper
{	
	/**
	 * convert the warning list to one warning message
	 * 
	 * @param arrayList
	 * 		warning list
	 * 
	 * @return warning messages, one per line
	 */
	public static String parseWarningMessage(List<Object> arrayList)
	{
		// A null or empty list gives an empty string, never null.
		if (arrayList == null || arrayList.isEmpty())
		{
			return "";
		}
		StringBuffer warningMsg = new StringBuffer();
		for (Iterator<Object> iterator = arrayList.iterator(); iterator.hasNext();)
		{
			Object warning = iterator.next();
			// Elements that are neither a String nor an Exception add no line; an exception whose
			// message is null adds the text null.
			if (warning instanceof String)
			{
				warningMsg.append((String) warning).append("\n");
			}
			else if (warning instanceof DSOESPException)
			{
				DSOESPException dse = (DSOESPException) warning;
				warningMsg.append(dse.getMessage()).append("\n");
			}
			else if (warning instanceof Exception)
			{
				Exception e = (Exception) warning;
				warningMsg.append(e.getMessage()).append("\n");
			}
		}

		return warningMsg.toString();
	}
}
