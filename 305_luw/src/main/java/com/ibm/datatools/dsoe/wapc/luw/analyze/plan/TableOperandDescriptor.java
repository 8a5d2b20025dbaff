package com.ibm.datatools.dsoe.wapc.luw.analyze.plan;

import com.ibm.datatools.dsoe.wapc.common.api.JoinOperand;
import com.ibm.datatools.dsoe.wapc.common.result.JoinImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * One table (or temporary table) operand of a join in an LUW access plan, as the plan comparison
 * describes it: the join sequence node it stands for, its table and correlation name, how it is
 * accessed (access type, indexes, index only, non-matching, prefetch, sort), its kind (MQT, fact
 * or dimension table, column organized, common subexpression, temporary table with the operand
 * it is built from, table queue with its read and send types) and its side of the join.
 */
public class TableOperandDescriptor {

	private String id;
	private String tableName;
	private String qName;
	private String tableType;
	private boolean CSE;
	private boolean columnOrganized;
	private boolean TEMP;
	private boolean sort;
	private String operatorID;
	private String accessType;
	private boolean dimentionTable;
	private boolean factTable;
	private List<String> indexNames;
	private boolean indexOnly;
	private boolean MQT;
	private String MQTName;
	private boolean nonMatching;
	private List<String> outputStreamColumns;
	private String prefetch;
	private boolean outerTable;
	private boolean innerTable;
	private boolean TQ;
	private String tqReadType;
	private String tqSendType;
	private TableOperandDescriptor sourceTable4Temp;
	private JoinImpl join;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getqName() {
		return qName;
	}

	public void setqName(String qName) {
		this.qName = qName;
	}

	public void setTableType(String tableType) {
		this.tableType = tableType;
	}

	public boolean isCSE() {
		return CSE;
	}

	public void setCSE(boolean cse) {
		this.CSE = cse;
	}

	public void setColumnOrganized(boolean columnOrganized) {
		this.columnOrganized = columnOrganized;
	}

	public void setTEMP(boolean temp) {
		this.TEMP = temp;
	}

	public void setSort(boolean sort) {
		this.sort = sort;
	}

	public String getOperatorID() {
		return operatorID;
	}

	public void setOperatorID(String operatorID) {
		this.operatorID = operatorID;
	}

	public void setAccessType(String accessType) {
		this.accessType = accessType;
	}

	public boolean isDimentionTable() {
		return dimentionTable;
	}

	public void setDimentionTable(boolean dimentionTable) {
		this.dimentionTable = dimentionTable;
	}

	public boolean isFactTable() {
		return factTable;
	}

	public void setFactTable(boolean factTable) {
		this.factTable = factTable;
	}

	public void setIndexNames(List<String> indexNames) {
		this.indexNames = indexNames;
	}

	public void setIndexOnly(boolean indexOnly) {
		this.indexOnly = indexOnly;
	}

	public boolean isMQT() {
		return MQT;
	}

	public void setMQT(boolean mqt) {
		this.MQT = mqt;
	}

	public void setMQTName(String mqtName) {
		this.MQTName = mqtName;
	}

	public void setNonMatching(boolean nonMatching) {
		this.nonMatching = nonMatching;
	}

	public void setOutputStreamColumns(List<String> outputStreamColumns) {
		this.outputStreamColumns = outputStreamColumns;
	}

	public void setPrefetch(String prefetch) {
		this.prefetch = prefetch;
	}

	public void setOuterTable(boolean outerTable) {
		this.outerTable = outerTable;
	}

	public void setInnerTable(boolean innerTable) {
		this.innerTable = innerTable;
	}

	public boolean isTQ() {
		return TQ;
	}

	public void setTQ(boolean tq) {
		this.TQ = tq;
	}

	public void setTqReadType(String tqReadType) {
		this.tqReadType = tqReadType;
	}

	public void setTqSendType(String tqSendType) {
		this.tqSendType = tqSendType;
	}

	public TableOperandDescriptor getSourceTable4Temp() {
		return sourceTable4Temp;
	}

	public void setSourceTable4Temp(TableOperandDescriptor sourceTable4Temp) {
		this.sourceTable4Temp = sourceTable4Temp;
	}

	public JoinImpl getJoin() {
		return join;
	}

	public void setJoin(JoinImpl join) {
		this.join = join;
	}

	public String getAccessType() {
		return accessType;
	}

	public boolean isColumnOrganized() {
		return columnOrganized;
	}

	public boolean isIndexOnly() {
		return indexOnly;
	}

	public List<String> getIndexNames() {
		return indexNames;
	}

	public boolean isNonMatching() {
		return nonMatching;
	}

	public String getPrefetch() {
		return prefetch;
	}

	public boolean isTEMP() {
		return TEMP;
	}

	public boolean isSort() {
		return sort;
	}

	public String getTqReadType() {
		return tqReadType;
	}

	public String getTqSendType() {
		return tqSendType;
	}

	public boolean isInnerTable() {
		return innerTable;
	}

	public boolean isOuterTable() {
		return outerTable;
	}

	public List<String> getOutputStreamColumns() {
		return outputStreamColumns;
	}

	/** the operands of this operand's join other than this one (empty when it is in no join) */
	public List<JoinOperand> getOtherOperands() {
		List<JoinOperand> others = new ArrayList<JoinOperand>();
		if (join != null)
			for (JoinOperand o : join.getOperands())
				if (id == null || !id.equals(o.getJoinSequenceNodeID()))
					others.add(o);
		return others;
	}

	/** whether the other operand, of either plan, stands for the same table reference: table and correlation name */
	public boolean equalAsTableReference(TableOperandDescriptor other) {
		return other != null && tableName != null && qName != null && tableName.equals(other.tableName)
				&& qName.equals(other.qName);
	}

	/** whether the other operand, of the same plan, is the same node or the same table reference */
	public boolean equalAsTableReferenceOnOneSide(TableOperandDescriptor other) {
		return other != null && (id != null && id.equals(other.id) || equalAsTableReference(other));
	}
}
