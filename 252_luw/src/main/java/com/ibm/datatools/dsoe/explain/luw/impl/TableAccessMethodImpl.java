package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.TableAccessMethod;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.explain.luw.list.impl.ExplainOperatorsImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * How the plan summary found a table read: the access method is a set of flags (table scan,
 * fetch, index scan, index only, index ANDing ...) that the summary sets while it walks the
 * operators around the table, with the correlation name the table is read under and the index
 * scan operators used.
 */
public class TableAccessMethodImpl implements TableAccessMethod {

	static final int TABLE_SCAN = 1;
	static final int XML_SCAN = 2;
	static final int FETCH = 4;
	static final int SHIP = 0x10;
	static final int INDEX_SCAN = 0x100;
	static final int INDEX_ONLY = 0x200;
	static final int MULTIPLE_INDEX = 0x400;
	static final int INDEX_ANDING = 0x800;
	static final int NONMATCHING_INDEX = 0x1000;
	static final int RCT_SCAN = 0x2000;
	static final int XML_INDEX_ANDOR = 0x4000;
	static final int INDEX_ORING = 0x8000;
	static final int LIST_PREFETCH = 0x10000;
	static final int SEQUENTIAL_FETCH = 0x20000;
	static final int INSERT_TARGET = 0x1000000;
	static final int DELETE_TARGET = 0x2000000;
	static final int UPDATE_TARGET = 0x4000000;

	private int accessMethod;
	private String correlationName;
	private String schemaName;
	private String tableName;
	private ExplainObject baseObject;
	private ArrayList<ExplainOperator> indexOperators;

	/**
	 * Starts the method over for a table read under a correlation name.
	 */
	public void initialize(String correlationName, String schemaName, String tableName) {
		this.correlationName = correlationName;
		this.schemaName = schemaName;
		this.tableName = tableName;
	}

	/** adds the flags to the access method */
	public void setAccessMthod(int flags) {
		this.accessMethod |= flags;
	}

	public void setTableScan() {
		accessMethod |= TABLE_SCAN;
	}

	public void setSequentialFetch() {
		accessMethod |= SEQUENTIAL_FETCH;
	}

	public void setNonMatchingIndex() {
		accessMethod |= NONMATCHING_INDEX;
	}

	public void setMultipleIndex() {
		accessMethod |= MULTIPLE_INDEX;
	}

	/** a table read at a remote site replaces any flag set before */
	public void setShip() {
		accessMethod = SHIP;
	}

	public void setINSERTTarget() {
		accessMethod |= INSERT_TARGET;
	}

	public void setUPDATETarget() {
		accessMethod |= UPDATE_TARGET;
	}

	public void setDELETEarget() {
		accessMethod |= DELETE_TARGET;
	}

	public void setCorrelationName(String correlationName) {
		this.correlationName = correlationName;
	}

	public void setBaseObject(ExplainObject baseObject) {
		this.baseObject = baseObject;
	}

	public ExplainObject getBaseObject() {
		return baseObject;
	}

	public void setIndexOperators(ArrayList<ExplainOperator> indexOperators) {
		this.indexOperators = indexOperators;
	}

	/**
	 * True when the method reads the table under the name (a method without a name matches no
	 * name).
	 */
	public boolean isCorrelationNameMatched(String corrName) {
		return correlationName != null && correlationName.length() > 0 && correlationName.equals(corrName);
	}

	private boolean is(int flag) {
		return (accessMethod & flag) == flag;
	}

	/**
	 * The access method in words, the flags set joined by commas.
	 */
	public String getAccessMethod() {
		StringBuilder sb = new StringBuilder();
		String[] names = { "TABLE SCAN", "XML SCAN", "FETCH", "SHIP", "INDEX SCAN", "INDEX ONLY",
				"MULTIPLE INDEX", "INDEX ANDING", "NON-MATCHING INDEX", "RANGE CLUSTERED TABLE SCAN",
				"XML INDEX ANDING/ORING", "INDEX ORING", "LIST PREFETCH", "SEQUENTIAL FETCH",
				"INSERT TARGET", "DELETE TARGET", "UPDATE TARGET" };
		int[] flags = { TABLE_SCAN, XML_SCAN, FETCH, SHIP, INDEX_SCAN, INDEX_ONLY, MULTIPLE_INDEX,
				INDEX_ANDING, NONMATCHING_INDEX, RCT_SCAN, XML_INDEX_ANDOR, INDEX_ORING, LIST_PREFETCH,
				SEQUENTIAL_FETCH, INSERT_TARGET, DELETE_TARGET, UPDATE_TARGET };
		for (int i = 0; i < flags.length; i++) {
			if (is(flags[i])) {
				if (sb.length() > 0)
					sb.append(", ");
				sb.append(names[i]);
			}
		}
		return sb.toString();
	}

	public String getCorrelationName() {
		return correlationName;
	}

	public String getTableName() {
		return tableName;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public boolean isTableScan() {
		return is(TABLE_SCAN);
	}

	public boolean isIndexScan() {
		return is(INDEX_SCAN);
	}

	public boolean isNonMatchingIndex() {
		return is(NONMATCHING_INDEX);
	}

	public boolean isListPrefetch() {
		return is(LIST_PREFETCH);
	}

	public boolean isIndexOnly() {
		return is(INDEX_ONLY);
	}

	public boolean isSequentialFetch() {
		return is(SEQUENTIAL_FETCH);
	}

	public boolean isMultipleIndex() {
		return is(MULTIPLE_INDEX);
	}

	public boolean isIndexAnding() {
		return is(INDEX_ANDING);
	}

	public boolean isIndexORing() {
		return is(INDEX_ORING);
	}

	public boolean isXMLIndexAndOr() {
		return is(XML_INDEX_ANDOR);
	}

	public boolean isXMLScan() {
		return is(XML_SCAN);
	}

	public boolean isRCTScan() {
		return is(RCT_SCAN);
	}

	public ExplainOperators getIndexOperators() {
		if (indexOperators == null)
			return null;
		ExplainOperatorImpl[] ops = new ExplainOperatorImpl[indexOperators.size()];
		for (int i = 0; i < ops.length; i++)
			ops[i] = (ExplainOperatorImpl) indexOperators.get(i);
		return new ExplainOperatorsImpl(ops);
	}

	public List<ExplainOperator> getIndexScanOperatorList() {
		return indexOperators == null ? new ArrayList<ExplainOperator>() : indexOperators;
	}

	/**
	 * The method as text, each line starting with the indentation.
	 */
	public String print(String inden) {
		String ls = System.getProperty("line.separator");
		StringBuilder sb = new StringBuilder();
		sb.append(inden).append("Table : ").append(schemaName).append(".").append(tableName).append(ls);
		sb.append(inden).append("Correlation name : ").append(correlationName).append(ls);
		sb.append(inden).append("Access method : ").append(getAccessMethod());
		if (indexOperators != null) {
			for (ExplainOperator op : indexOperators) {
				sb.append(ls).append(inden).append("Index operator : ").append(op.getType()).append(" (")
						.append(op.getID()).append(")");
			}
		}
		return sb.toString();
	}

	/**
	 * Prints the method to the standard output (the statement is named for its query number).
	 */
	public void print(ExplainStatement expStmt) {
		System.out.println(print("      "));
	}
}
