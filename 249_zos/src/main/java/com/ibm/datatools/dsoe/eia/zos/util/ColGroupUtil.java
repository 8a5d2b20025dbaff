/*
 * Helpers for column groups. hasSameColumnNames reports whether a list of names and a group's
 * columns have the same count, with each listed name present in the group. getFrequency returns -1
 * for any input.
 */
package com.ibm.datatools.dsoe.eia.zos.util;

import com.ibm.datatools.dsoe.explain.zos.ColGroup;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;

import java.util.ArrayList;
import java.util.HashMap;

public class ColGroupUtil {
	
	private static final String className = ColGroupUtil.class.getName();
	
	
	/**
	 * check if column names is the same as a column group
	 * 
	 * @param colGroup
	 * @param columnNames
	 * @return
	 */
	public static boolean hasSameColumnNames(ColGroup colGroup, ArrayList columnNames) {
		String methodName = "columnNamesMatchColGroup(ColGroup colGroup, ArrayList columnNames)"; //$NON-NLS-1$
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.entryTraceOnly(className, methodName, "Starts to check whether colums match a column group."); //$NON-NLS-1$
		}

		boolean keyInColGroup = true;
		
		// A count mismatch rejects the group at once, so a group with extra columns never matches.
		if (columnNames.size() != colGroup.getColumns().size()) {
			keyInColGroup = false;
		} else {
			// The loop stops at the first name that is not found, since keyInColGroup is reset to
			// false before each search. The group's column order is not compared.
			for (int i=0;i<columnNames.size() && keyInColGroup; ++i) {
				String columnName = (String) columnNames.get(i);
				keyInColGroup = false;
				ColumnIterator colIter = colGroup.getColumns().iterator();
				while (colIter.hasNext()) {
					String colNameInColGroup = colIter.next().getName();
					if (colNameInColGroup.equals(columnName)) {
						keyInColGroup = true;
						break;
					}
				}
			}
		}

		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.exitTraceOnly(className, methodName, "Result: " + keyInColGroup); //$NON-NLS-1$
		}

		return keyInColGroup;
	}

	/**
	 * Not implemented; always returns -1.
	 * @param colGroup
	 * @param colNameValueMap
	 * @return
	 */
	public static double getFrequency(ColGroup colGroup, HashMap colNameValueMap) {
		// Callers treat this negative value as a missing frequency.
		return -1;
		
	}
	

}
