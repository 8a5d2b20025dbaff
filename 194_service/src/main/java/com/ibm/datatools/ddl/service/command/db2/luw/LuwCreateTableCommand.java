/*
 * Builds CREATE TABLE DDL for a table taken from a change's after object or given as an LUWTable.
 * getDDL_internal writes the parenthesized column and period list, then, for LUW tables only, the
 * table-space, distribution, range-partition, dimension and storage clauses in a fixed order. For
 * a volatile table it also starts a second ALTER TABLE command. Each helper appends one clause and
 * writes nothing when its model part is absent or empty, and the dimension methods are protected
 * so subclasses can override them.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.luw.LuwServices;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWDataPartitionKey;
import com.ibm.db.models.db2.luw.LUWPartitionElement;
import com.ibm.db.models.db2.luw.LUWPartitionExpression;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWStorageTableCompressionMode;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * CREATE TABLE of an LUW table: its columns (each as the column definition command writes it) and
 * periods, table spaces, distribution key, range partitions, dimensions, compression, data capture,
 * restrict on drop and volatile cardinality.
 */
public class LuwCreateTableCommand extends LUWSQLCreateCommand {
	private static final String CREATE_TABLE = "CREATE TABLE"; //$NON-NLS-1$
	protected static final String ORGANIZE_BY_DIMENSIONS = "ORGANIZE BY DIMENSIONS"; //$NON-NLS-1$

	protected final Table table;
	protected final LUWTable luwTable;

	public LuwCreateTableCommand(Change change) {
		super(change);
		table = (Table) change.getAfterObject();
		// luwTable is null when the changed table is not an LUWTable; getDDL_internal then writes
		// only the column list.
		luwTable = table instanceof LUWTable ? (LUWTable) table : null;
	}

	public LuwCreateTableCommand(LUWTable table) {
		super(table);
		this.table = table;
		this.luwTable = table;
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		append(CREATE_TABLE);
		appendQualifiedName(table);
		appendWithSpace("("); //$NON-NLS-1$
		boolean first = true;
		// Each column is cast to LUWColumn and written by LuwColumnDefinitionCommand.getSingleDDL;
		// a comma goes before every column except the first, so columns A, B and C come out as A,
		// B, C.
		for (Object o : table.getColumns()) {
			if (!first) {
				append(","); //$NON-NLS-1$
			}
			first = false;
			appendWithSpace(new LuwColumnDefinitionCommand((LUWColumn) o).getSingleDDL());
		}
		if (luwTable != null) {
			for (Object o : luwTable.getPeriods()) {
				DB2Period period = (DB2Period) o;
				// A period that lacks either its begin column or its end column is skipped
				// entirely, comma included; each period that is written gets a leading comma
				// because it follows the columns.
				if (period.getBeginColumn() != null && period.getEndColumn() != null) {
					append(","); //$NON-NLS-1$
					appendWithSpace("PERIOD", period.getType().getName(), "(" + makeDelimitedID(period.getBeginColumn().getName()) //$NON-NLS-1$ //$NON-NLS-2$
							+ ", " + makeDelimitedID(period.getEndColumn().getName()) + ")"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
		appendWithSpace(")"); //$NON-NLS-1$
		// The steps below read properties found only on LUW tables, so other tables stop after the
		// closing parenthesis.
		if (luwTable == null) {
			return;
		}
		appendTableSpace("IN", luwTable.getRegularDataTableSpace()); //$NON-NLS-1$
		appendTableSpace("INDEX IN", luwTable.getIndexDataTableSpace()); //$NON-NLS-1$
		appendTableSpace("LONG IN", luwTable.getLOBDataTableSpace()); //$NON-NLS-1$
		appendDistributionKey(luwTable.getPartitionKey());
		appendDataPartitions();
		appendLUWOrganizeByInfo();
		if (luwTable.isRowCompression()) {
			appendWithSpace("COMPRESS YES"); //$NON-NLS-1$
			LUWStorageTableCompressionMode mode = luwTable.getCompressionMode();
			// Only the adaptive and static modes are named after COMPRESS YES; any other mode
			// leaves COMPRESS YES on its own.
			if (mode == LUWStorageTableCompressionMode.ADAPTIVE_LITERAL || mode == LUWStorageTableCompressionMode.STATIC_LITERAL) {
				appendWithSpace(mode.getName());
			}
		}
		if (luwTable.isValueCompression()) {
			appendWithSpace("VALUE COMPRESSION"); //$NON-NLS-1$
		}
		if (luwTable.getDataCapture() == DataCaptureType.CHANGES_LITERAL) {
			appendWithSpace("DATA CAPTURE CHANGES"); //$NON-NLS-1$
		}
		if (luwTable.isRestrictOnDrop()) {
			appendWithSpace("WITH RESTRICT ON DROP"); //$NON-NLS-1$
		}
		if (luwTable.isVolatile()) {
			// VOLATILE CARDINALITY is set by a separate ALTER TABLE statement that follows CREATE
			// TABLE, so this step stays last: anything appended after startNewCommand would become
			// part of the ALTER.
			startNewCommand();
			append("ALTER TABLE"); //$NON-NLS-1$
			appendQualifiedName(table);
			appendWithSpace("VOLATILE CARDINALITY"); //$NON-NLS-1$
		}
	}

	private void appendTableSpace(String keyword, LUWTableSpace tableSpace) {
		if (tableSpace != null) {
			appendWithSpace(keyword, makeDelimitedID(tableSpace.getName()));
		}
	}

	private void appendDistributionKey(LUWPartitionKey key) {
		// A missing or empty key writes no clause; key columns A and B give DISTRIBUTE BY HASH
		// with A and B delimited and separated by a comma.
		if (key == null || key.getColumns().isEmpty()) {
			return;
		}
		appendWithSpace("DISTRIBUTE BY HASH (" + columnNames(key.getColumns()) + ")"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void appendDataPartitions() {
		LUWDataPartitionKey key = luwTable.getDataPartitionKey();
		List<?> partitions = luwTable.getDataPartitions();
		// Range partitioning needs both a data partition key and at least one partition; if either
		// is missing, the whole clause is dropped.
		if (key == null || partitions.isEmpty()) {
			return;
		}
		StringBuilder columns = new StringBuilder();
		for (Object o : key.getPartitionExpressions()) {
			LUWPartitionExpression expression = (LUWPartitionExpression) o;
			if (columns.length() > 0) {
				columns.append(", "); //$NON-NLS-1$
			}
			columns.append(makeDelimitedID(expression.getColumn().getName()));
			// Every key column gets an explicit NULLS LAST or NULLS FIRST, chosen by isNullsLast.
			if (expression.isNullsLast()) {
				columns.append(" NULLS LAST"); //$NON-NLS-1$
			} else {
				columns.append(" NULLS FIRST"); //$NON-NLS-1$
			}
		}
		appendWithSpace("PARTITION BY RANGE (" + columns + ")", "("); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		boolean first = true;
		for (Object o : partitions) {
			LUWDataPartition partition = (LUWDataPartition) o;
			if (!first) {
				append(","); //$NON-NLS-1$
			}
			first = false;
			// A partition with a null or empty name starts directly with STARTING.
			if (partition.getName() != null && partition.getName().length() > 0) {
				appendWithSpace("PARTITION", makeDelimitedID(partition.getName())); //$NON-NLS-1$
			}
			StringBuilder starting = new StringBuilder();
			StringBuilder ending = new StringBuilder();
			// Starting and ending values are built in step, one entry per element, so both lists
			// have the same length; elements (1, 10) and (2, 20) give STARTING (1, 2) and ENDING
			// (10, 20).
			for (Object e : partition.getPartitionElements()) {
				LUWPartitionElement element = (LUWPartitionElement) e;
				if (starting.length() > 0) {
					starting.append(", "); //$NON-NLS-1$
					ending.append(", "); //$NON-NLS-1$
				}
				starting.append(element.getStarting());
				ending.append(element.getEnding());
			}
			// Each bound's inclusive flag selects INCLUSIVE or EXCLUSIVE on its own.
			appendWithSpace("STARTING (" + starting + ")", partition.isLowInclusive() ? "INCLUSIVE" : "EXCLUSIVE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			appendWithSpace("ENDING (" + ending + ")", partition.isHighInclusive() ? "INCLUSIVE" : "EXCLUSIVE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			appendTableSpace("IN", partition.getRegularDataTableSpace()); //$NON-NLS-1$
		}
		appendWithSpace(")"); //$NON-NLS-1$
	}

	/**
	 * ORGANIZE BY DIMENSIONS of the table's multidimensional clustering indexes.
	 */
	protected void appendLUWOrganizeByInfo() {
		List<Index> indexes = LuwServices.getMultidimensionalIndexes(table);
		// Without multidimensional indexes no ORGANIZE BY clause is written.
		if (!indexes.isEmpty()) {
			appendWithSpace(ORGANIZE_BY_DIMENSIONS);
			appendAllIndexDimensionColumns(indexes);
		}
	}

	/**
	 * The dimensions in parentheses: a dimension of one column by its name, of several as a
	 * parenthesized list.
	 */
	protected void appendAllIndexDimensionColumns(List<Index> indexes) {
		StringBuilder dims = new StringBuilder();
		for (Index index : indexes) {
			if (dims.length() > 0) {
				dims.append(", "); //$NON-NLS-1$
			}
			List<?> members = index.getMembers();
			// A one-member index gives a bare column name, and any other index is wrapped in its
			// own parentheses: indexes on A and on B, C give (A, (B, C)). An index with no members
			// gives ().
			if (members.size() == 1) {
				dims.append(makeDelimitedID(((IndexMember) members.get(0)).getColumn().getName()));
			} else {
				dims.append("("); //$NON-NLS-1$
				boolean first = true;
				for (Object m : members) {
					if (!first) {
						dims.append(", "); //$NON-NLS-1$
					}
					first = false;
					dims.append(makeDelimitedID(((IndexMember) m).getColumn().getName()));
				}
				dims.append(")"); //$NON-NLS-1$
			}
		}
		appendWithSpace("(" + dims + ")"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Joins delimited column names with ", " for the distribution key; every entry must be a
	 * Column.
	 */
	private static String columnNames(List<?> columns) {
		StringBuilder sb = new StringBuilder();
		for (Object o : columns) {
			if (sb.length() > 0) {
				sb.append(", "); //$NON-NLS-1$
			}
			sb.append(makeDelimitedID(((Column) o).getName()));
		}
		return sb.toString();
	}
}
