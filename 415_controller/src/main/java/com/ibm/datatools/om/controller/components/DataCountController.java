/*
 * execute first clears the options' table row count map. It then runs one SELECT COUNT(*) for each
 * table of the source tree on the source connection's shared JDBC connection. Filters and row
 * limits are matched to a table by its position in getAllTables. The total is the sum of the
 * capped counts.
 */
package com.ibm.datatools.om.controller.components;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.SQLObjectTree;
import com.ibm.datatools.om.common.util.OMUtil;

import java.sql.Connection;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;

/**
 * The rows a movement copies: each source table's rows (those its filter selects, at most its row
 * limit, where the options give them), kept by table name for the data movement tab, and their sum.
 * No rows when the options copy objects only.
 */
public class DataCountController {

	private static DataCountController _INSTANCE = null;

	public static DataCountController getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new DataCountController();
		}
		return _INSTANCE;
	}

	private DataCountController() {
	}

	public Integer execute(OMOptionsInfo omOptionsInfo, IProgressMonitor monitor) throws Exception {
		OMUtil.handleNullMonitor(monitor);
		// Cleared first, so counts of an earlier run never outlive a run that finds no tree or
		// copies no data.
		omOptionsInfo.getTableRowcountMap().clear();
		SQLObjectTree tree = omOptionsInfo.getSrcSQLObjectTree();
		if (tree == null || !omOptionsInfo.isCopyDatabaseObjandData())
			return 0;
		// Only with select-all-rows off and a table list present are filters and limits used;
		// otherwise every table counts all of its rows.
		boolean subset = !omOptionsInfo.isSelectAllRows() && omOptionsInfo.getAllTables() != null;
		List<PersistentTable> subsetTables = subset ? omOptionsInfo.getAllTables() : null;
		Connection conn = omOptionsInfo.getSourceConnectionInfo().getSharedConnection();
		int total = 0;
		for (PersistentTable table : tree.getAll_tables()) {
			OMUtil.handleCanceledMonitor(monitor);
			String filter = null;
			Integer limit = null;
			// getAllTables, getFilters and getRowLimits are parallel lists. A table missing from
			// getAllTables gets -1 and so no filter or limit. Example: tables [EMP], filters
			// ["DEPT = 2"], limits [1] gives EMP index 0 and DEPT index -1.
			int index = subset ? subsetTables.indexOf(table) : -1;
			if (index >= 0) {
				filter = get(omOptionsInfo.getFilters(), index);
				limit = get(omOptionsInfo.getRowLimits(), index);
			}
			StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM "); //$NON-NLS-1$
			sql.append(OMUtil.quoteStrings(table.getSchema().getName(), true)).append('.')
					.append(OMUtil.quoteStrings(table.getName(), true));
			// A blank or whitespace-only filter adds no WHERE clause.
			if (filter != null && filter.trim().length() > 0)
				sql.append(" WHERE ").append(filter); //$NON-NLS-1$
			String counted = OMUtil.getRowCount(conn, sql.toString());
			// A null count is taken as 0 rows; text that does not parse as an int throws
			// NumberFormatException.
			int rows = counted == null ? 0 : Integer.parseInt(counted.trim());
			// A limit of 0 or less means no cap. Example: EMP counts 2 rows under "DEPT = 2",
			// limit 1 caps it to 1.
			if (limit != null && limit.intValue() > 0 && rows > limit.intValue())
				rows = limit.intValue();
			// Keyed by table name only, so equally named tables of two schemas share one entry,
			// though both add to the total.
			omOptionsInfo.getTableRowcountMap().put(table.getName(), new String[] { String.valueOf(rows) });
			total += rows;
		}
		return total;
	}

	/**
	 * Yields null for a null list or an index past its end, so shorter filter or limit lists leave
	 * later tables unfiltered or uncapped.
	 */
	private static <T> T get(List<T> list, int index) {
		return list != null && index < list.size() ? list.get(index) : null;
	}
}
