// Stand-in for the database beans runtime (com.ibm.db.beans), which no registry serves: a select bean runs its
// query and keeps the rows it returns (at most the maximum set) in its cache, read by row and column from 1.
package com.ibm.db.beans;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DBSelect extends DBStatement {

	private int maxRows;

	private int columnCount;

	private final List<Object[]> rows = new ArrayList<Object[]>();

	private final DBSelectMetaData metaData = new DBSelectMetaData();

	public void setMaxRows(int maxRows) {
		this.maxRows = maxRows;
	}

	public DBSelectMetaData getMetaData() {
		return metaData;
	}

	public void execute() throws SQLException {
		prepare(false).setMaxRows(maxRows);
		cache(statement.executeQuery());
	}

	protected void cache(ResultSet rs) throws SQLException {
		rows.clear();
		if (rs == null) {
			return;
		}
		columnCount = rs.getMetaData().getColumnCount();
		while (rs.next()) {
			Object[] row = new Object[columnCount];
			for (int i = 1; i <= columnCount; i++) {
				Class<?> c = metaData.columnClasses.get(i);
				row[i - 1] = c == String.class ? rs.getString(i) : c == byte[].class ? rs.getBytes(i) : rs.getObject(i);
			}
			rows.add(row);
		}
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() throws SQLException {
		return columnCount;
	}

	public Object getCacheValueAt(int row, int column) throws SQLException {
		if (row < 1 || row > rows.size() || column < 1 || column > columnCount) {
			throw new SQLException("No value at row " + row + ", column " + column); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return rows.get(row - 1)[column - 1];
	}
}
