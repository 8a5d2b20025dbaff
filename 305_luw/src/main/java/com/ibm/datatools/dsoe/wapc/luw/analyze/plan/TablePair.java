package com.ibm.datatools.dsoe.wapc.luw.analyze.plan;

import com.ibm.datatools.dsoe.wapc.common.api.JoinOperand;
import com.ibm.datatools.dsoe.wapc.common.result.JoinImpl;

import java.util.List;

/**
 * An occurrence of a table (or temporary table) in the source plan and the one it is matched with
 * in the target plan; either side may be missing. Each getter gives the source's value at index 0
 * and the target's at index 1; a missing side gives "" (null for joins and join targets), flags
 * are "Y" or "N".
 */
public class TablePair {

	private final String tableName;

	private TableOperandDescriptor sourceDescriptor;

	private TableOperandDescriptor targetDescriptor;

	public TablePair(String tableName) {
		this.tableName = tableName;
	}

	public String getTableName() {
		return tableName;
	}

	/** the source occurrence, or an empty descriptor when only the target has the table */
	public TableOperandDescriptor getSourceDescriptor() {
		return sourceDescriptor != null ? sourceDescriptor : new TableOperandDescriptor();
	}

	public void setSourceDescriptor(TableOperandDescriptor sourceDescriptor) {
		this.sourceDescriptor = sourceDescriptor;
	}

	/** the target occurrence, or an empty descriptor when only the source has the table */
	public TableOperandDescriptor getTargetDescriptor() {
		return targetDescriptor != null ? targetDescriptor : new TableOperandDescriptor();
	}

	public void setTargetDescriptor(TableOperandDescriptor targetDescriptor) {
		this.targetDescriptor = targetDescriptor;
	}

	private interface Value {
		String of(TableOperandDescriptor d);
	}

	private String[] values(Value v) {
		return new String[] { sourceDescriptor == null ? "" : text(v.of(sourceDescriptor)),
				targetDescriptor == null ? "" : text(v.of(targetDescriptor)) };
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}

	private static String flag(boolean b) {
		return b ? "Y" : "N";
	}

	public JoinImpl[] getJoin() {
		return new JoinImpl[] { sourceDescriptor == null ? null : (JoinImpl) sourceDescriptor.getJoin(),
				targetDescriptor == null ? null : (JoinImpl) targetDescriptor.getJoin() };
	}

	/** the operands each side's table is joined with (null for a side with no join) */
	@SuppressWarnings("unchecked")
	public List<JoinOperand>[] getJoinTarget() {
		return new List[] { sourceDescriptor == null || sourceDescriptor.getJoin() == null ? null
				: sourceDescriptor.getOtherOperands(),
				targetDescriptor == null || targetDescriptor.getJoin() == null ? null : targetDescriptor.getOtherOperands() };
	}

	public String[] getOperatorID() {
		return values(d -> d.getOperatorID());
	}

	public String[] getQName() {
		return values(d -> d.getqName());
	}

	public String[] getAccessType() {
		return values(d -> d.getAccessType());
	}

	public String[] getColumnOrganized() {
		return values(d -> flag(d.isColumnOrganized()));
	}

	public String[] getIndexOnly() {
		return values(d -> flag(d.isIndexOnly()));
	}

	public String[] getIndexName() {
		return values(d -> d.getIndexNames() == null ? "" : String.join(",", d.getIndexNames()));
	}

	public String[] getNONMatching() {
		return values(d -> flag(d.isNonMatching()));
	}

	public String[] getPreFetch() {
		return values(d -> d.getPrefetch());
	}

	public String[] isUsedForTEMP() {
		return values(d -> flag(d.isTEMP()));
	}

	public String[] getSort() {
		return values(d -> flag(d.isSort()));
	}

	/** the join sequence holds no grouping of a table's access: "N" on each side that has the table */
	public String[] getGroupby() {
		return values(d -> "N");
	}

	public String[] isTQ() {
		return values(d -> flag(d.isTQ()));
	}

	public String[] getTQReadType() {
		return values(d -> d.getTqReadType());
	}

	public String[] getTQSendType() {
		return values(d -> d.getTqSendType());
	}

	public String[] isInnerTable() {
		return values(d -> flag(d.isInnerTable()));
	}

	public String[] isOutterTable() {
		return values(d -> flag(d.isOuterTable()));
	}
}
