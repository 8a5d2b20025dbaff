// Stand-in for the database beans runtime (com.ibm.db.beans), which no registry serves: the parameters of a
// bean's statement by position (name, mode, SQL type and Java class), as the generated beans declare them.
package com.ibm.db.beans;

import java.util.ArrayList;
import java.util.List;

public class DBParameterMetaData {

	final List<String> names = new ArrayList<String>();

	final List<Integer> modes = new ArrayList<Integer>();

	final List<Integer> types = new ArrayList<Integer>();

	public void setParameter(int position, String name, int mode, int sqlType, Class<?> javaClass) {
		while (names.size() < position) {
			names.add(null);
			modes.add(java.sql.DatabaseMetaData.procedureColumnIn);
			types.add(java.sql.Types.OTHER);
		}
		names.set(position - 1, name);
		modes.set(position - 1, mode);
		types.set(position - 1, sqlType);
	}
}
