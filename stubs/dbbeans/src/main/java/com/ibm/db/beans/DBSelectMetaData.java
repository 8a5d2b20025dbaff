// Stand-in for the database beans runtime (com.ibm.db.beans), which no registry serves: the Java class a
// select bean gives each column's values as (String or byte[]; others as the driver gives them).
package com.ibm.db.beans;

import java.util.HashMap;
import java.util.Map;

public class DBSelectMetaData {

	final Map<Integer, Class<?>> columnClasses = new HashMap<Integer, Class<?>>();

	public void setColumnClass(int column, Class<?> columnClass) {
		columnClasses.put(column, columnClass);
	}
}
