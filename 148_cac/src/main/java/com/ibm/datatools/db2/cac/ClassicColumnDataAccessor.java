/*
 * Reads column values as the default accessor does, except that a DECIMAL value returned as a
 * String is parsed into a number by the shared BigDecimalFormat; other results pass through
 * unchanged.
 */
package com.ibm.datatools.db2.cac;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.eclipse.datatools.sqltools.data.internal.core.common.DefaultColumnDataAccessor;
import org.eclipse.datatools.sqltools.data.internal.core.common.data.BigDecimalFormat;

public class ClassicColumnDataAccessor extends DefaultColumnDataAccessor {

	@Override
	public Object read(ResultSet rs, int col, int type, boolean snippet)
			throws SQLException, IOException {
		Object obj = super.read(rs, col, type, snippet);
		if(type == Types.DECIMAL & obj instanceof String)
			obj = BigDecimalFormat.getInstance().parse(obj.toString());
		return obj;
	}
	
}
