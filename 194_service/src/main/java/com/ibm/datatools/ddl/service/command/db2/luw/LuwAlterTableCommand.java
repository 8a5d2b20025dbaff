package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWColumnChange;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWTableChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * ALTER TABLE of a table's own options (volatile, compression, value compression, data capture,
 * restrict on drop added or dropped, distribution key); the base of the commands that alter a table's columns and
 * periods, which share its statement header and its order of column changes.
 */
public class LuwAlterTableCommand extends LUWSQLAlterCommand {
	protected static final String ALTER_TABLE = "ALTER TABLE"; //$NON-NLS-1$
	protected final LUWTable beforeTable;
	protected final LUWTable afterTable;

	public LuwAlterTableCommand(Change tableChange) {
		super(tableChange);
		beforeTable = tableChange.getBeforeObject() instanceof LUWTable ? (LUWTable) tableChange.getBeforeObject() : null;
		afterTable = tableChange.getAfterObject() instanceof LUWTable ? (LUWTable) tableChange.getAfterObject() : null;
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		if (beforeTable == null || afterTable == null) {
			return;
		}
		appendAlterStatementHeader();
		int length = commandString.length();
		if (beforeTable.isVolatile() != afterTable.isVolatile()) {
			appendWithSpace(afterTable.isVolatile() ? "VOLATILE CARDINALITY" : "NOT VOLATILE CARDINALITY"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (beforeTable.isRowCompression() != afterTable.isRowCompression()) {
			appendWithSpace(afterTable.isRowCompression() ? "COMPRESS YES" : "COMPRESS NO"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (beforeTable.isValueCompression() != afterTable.isValueCompression()) {
			appendWithSpace(afterTable.isValueCompression() ? "ACTIVATE VALUE COMPRESSION" : "DEACTIVATE VALUE COMPRESSION"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		DataCaptureType capture = afterTable.getDataCapture();
		if (capture != null && !capture.equals(beforeTable.getDataCapture())) {
			appendWithSpace("DATA CAPTURE", capture == DataCaptureType.CHANGES_LITERAL ? "CHANGES" : "NONE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (!beforeTable.isRestrictOnDrop() && afterTable.isRestrictOnDrop()) {
			appendWithSpace("ADD RESTRICT ON DROP"); //$NON-NLS-1$
		} else if (beforeTable.isRestrictOnDrop() && !afterTable.isRestrictOnDrop()) {
			appendWithSpace("DROP RESTRICT ON DROP"); //$NON-NLS-1$
		}
		if (LUWTableChange.isDistributionChanged(beforeTable, afterTable)) {
			appendDistribution(afterTable.getPartitionKey());
		}
		if (commandString.length() == length) {
			// no option of the table itself changed: no statement
			commandString.setLength(0);
		}
	}

	private void appendDistribution(LUWPartitionKey key) {
		if (key == null || key.getColumns().isEmpty()) {
			return;
		}
		appendWithSpace("ADD DISTRIBUTE BY HASH ("); //$NON-NLS-1$
		boolean first = true;
		for (Object o : key.getColumns()) {
			if (!first) {
				append(","); //$NON-NLS-1$
			}
			first = false;
			appendWithSpace(makeDelimitedID(((Column) o).getName()));
		}
		append(")"); //$NON-NLS-1$
	}

	/**
	 * Appends ALTER TABLE and the table's qualified name.
	 */
	protected void appendAlterStatementHeader() {
		append(ALTER_TABLE);
		appendQualifiedName((Table) (changeObject != null ? changeObject : afterTable));
	}

	/**
	 * The column changes of the table change: those of the table's columns in the table's column
	 * order, then those of dropped columns in their former order.
	 */
	protected List<LUWColumnChange> getOrderedColumnChanges() {
		List<LUWColumnChange> ordered = new ArrayList<LUWColumnChange>();
		Change change = getChange();
		if (change == null) {
			return ordered;
		}
		addColumnChanges(change, afterTable, ordered);
		addColumnChanges(change, beforeTable, ordered);
		for (Change child : change.getChildChanges()) {
			if (child instanceof LUWColumnChange && !ordered.contains(child)) {
				ordered.add((LUWColumnChange) child);
			}
		}
		return ordered;
	}

	private static void addColumnChanges(Change change, Table table, List<LUWColumnChange> into) {
		if (table == null) {
			return;
		}
		for (Object o : table.getColumns()) {
			Change child = change.getChildChange((Column) o);
			if (child instanceof LUWColumnChange && !into.contains(child)) {
				into.add((LUWColumnChange) child);
			}
		}
	}

	/**
	 * The periods in the order DB2 takes them: SYSTEM_TIME before BUSINESS_TIME.
	 */
	protected List<DB2Period> getOrderedPeriods(List<DB2Period> periods) {
		List<DB2Period> ordered = new ArrayList<DB2Period>(periods);
		Collections.sort(ordered, new Comparator<DB2Period>() {
			@Override
			public int compare(DB2Period a, DB2Period b) {
				return a.getType().getValue() - b.getType().getValue();
			}
		});
		return ordered;
	}
}
