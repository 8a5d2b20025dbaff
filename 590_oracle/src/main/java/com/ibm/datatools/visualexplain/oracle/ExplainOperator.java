/*
 * Holds one row of an Oracle execution plan as a node of an operator tree for the visual explain
 * graph. setAttributes copies a plan-table row by column position into typed fields. Most setters
 * also mirror their value as a string into infoMap under a key taken from mapConstants, so
 * getAttrValue can return any mirrored attribute by that key name. Once the row is copied, setType
 * classifies the operator from the operation text, alone or joined with the options text, and
 * stores a numeric type plus short and long labels from ExplainOperatorConstants. Parent and child
 * links, table and index references, a descriptor and label views are attached separately through
 * their own setters.
 */
package com.ibm.datatools.visualexplain.oracle;

import com.ibm.datatools.visualexplain.oracle.impl.apg.OracleDescView;
import com.ibm.datatools.visualexplain.oracle.impl.apg.OracleDescriptor;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class ExplainOperator {

	/**
	 * Class name passed to every trace call in this class, so log entries show where they came
	 * from.
	 */
	private static final String className = ExplainOperator.class.getName();

	/**
	 * Descriptor attached through setDescriptor and null until then; being package-private, it can
	 * also be read or replaced directly by code in the same package.
	 */
	OracleDescriptor operatorDescriptor = null;
	/**
	 * Label views added through addLabelView, kept in insertion order; getLabelsView hands out
	 * this same list rather than a copy.
	 */
	ArrayList<OracleDescView> labelsView = new ArrayList<OracleDescView>();

	/**
	 * Returns the last alias stored by setObjectAlias, or null if none was stored.
	 */
	public String getObjectAlias() {
		return objectAlias;
	}

	/**
	 * Key names for infoMap, indexed by the numbers in the inline comments. Each setter picks its
	 * key by index, so reordering or inserting entries changes which key every setter writes.
	 * Index 20 holds the unformatted cost, next to the formatted one at index 8.
	 */
	private String mapConstants[] = { 
		/* 0 */ "NAME", 
		/* 1 */ "OBJECT_NAME",
		/* 2 */ "OBJECT_ALIAS", 
		/* 3 */ "OBJECT_OWNER", 
		/* 4 */ "OBJECT_TYPE",
		/* 5 */ "OPTIONS", 
		/* 6 */ "CPU_COST", 
		/* 7 */ "IO_COST", 
		/* 8 */ "COST",
		/* 9 */ "PARTITION_START",
		/* 10 */ "CARDINALITY", 
		/* 11 */ "PARTITION_STOP", 
		/* 12 */ "PARTITION_ID",
		/* 13 */ "ACCESS_PREDICATES", 
		/* 14 */ "FILTER_PREDICATES", 
		/* 15 */ "DISTRIBUTION",
		/* 16 */ "OTHER_TAG", 
		/* 17 */ "OTHER", 
		/* 18 */ "NODEID", 
		/* 19 */ "BYTES" ,
		/* 20 */ "COSTNF" };

	/**
	 * Stores the alias and mirrors it under "OBJECT_ALIAS"; a null alias is stored as a null map
	 * value, which getAttrValue cannot tell apart from a key that was never written.
	 */
	public void setObjectAlias(String objectAlias) {
		this.objectAlias = objectAlias;
		infoMap.put(mapConstants[2], this.objectAlias); 
	}

	/**
	 * Creates an empty operator with no parent, no children and no references. infoMap is created
	 * here before any setter can run, because the mirroring setters write into it without a null
	 * check.
	 */
	public ExplainOperator() {
		parentOperator = null;
		// Raw list with room for ten children before it grows; it accepts any number of them.
		childOperators = new ArrayList(10);
		tabReference = null;
		indexReference = null;
		infoMap = new HashMap<String, String>();
		descriptorId = null;
		labelViewId = null;
	}

	/**
	 * One-based position derived from id by setNodeIdfromId; setNodeId overwrites it without
	 * updating the "NODEID" entry in infoMap.
	 */
	int nodeId;
	/**
	 * labelViewId and descriptorId are plain identifiers kept only for their getters and are not
	 * mirrored into infoMap.
	 */
	String labelViewId = null;
	String descriptorId;

	/**
	 * Overrides the type chosen by setType without touching operationShortName or typeString, so
	 * the three can disagree afterwards.
	 */
	public void setOperatorType(int type) {
		operatorType = type;
	}

	public int getOperatorType() {
		return operatorType;
	}

	/**
	 * Parent link read by printParentandChildren; it is independent of parentId, which only
	 * records the number read from the row.
	 */
	public ExplainOperator getParentOperator() {
		return parentOperator;
	}

	/**
	 * Sets only the upward link; the parent's child list changes only through addChildren.
	 */
	public void setParentOperator(ExplainOperator inputParent) {
		parentOperator = inputParent;
	}

	public String getObjectOwner() {
		return objectOwner;
	}

	/**
	 * Mirrored under "OBJECT_OWNER", null included.
	 */
	public void setObjectOwner(String ownerName) {
		this.objectOwner = ownerName;
		infoMap.put(mapConstants[3], this.objectOwner);
	}

	/**
	 * Plan row id read from column 1; nodeId is derived from it, so it has to be set before
	 * setNodeIdfromId runs.
	 */
	private int id;

	private ExplainOperator parentOperator;
	private ArrayList<ExplainOperator> childOperators;

	private int operatorType;
	private String typeString;
	/**
	 * Parent row id read from column 2; this class does not turn it into a parentOperator link.
	 */
	private int parentId;

	/**
	 * Numeric row values; each may be null when its column is null, in which case its setter
	 * mirrors a single space instead of a number.
	 */
	private BigDecimal cardinality; 
	private BigDecimal cost;
	private BigDecimal cpuCost;
	private BigDecimal ioCost;
	private BigDecimal bytes;
	/**
	 * Operation text that drives setType; setType appends " SCAN" to it for an INDEX row whose
	 * options match none of the listed index scans.
	 */
	private String operation; 
	/**
	 * Short label taken from column 0 of operatorTypeArray, except the fixed "PXC" for PX
	 * COORDINATOR; null until setType runs.
	 */
	private String operationShortName;
	private String objectName;
	/**
	 * objectNode is stored but, unlike most row values, never mirrored into infoMap.
	 */
	private String objectNode;
	private String options;
	private String accessPredicates;
	private String filterPredicates;
	private String partStart;
	private String partStop;
	private String objectOwner;
	private String objectAlias;
	private String otherTag; 
	private String other;
	private String distribution;
	/**
	 * Table and index references start null and are set only through their setters.
	 */
	private Table tabReference;
	private Index indexReference;

	/**
	 * String view of the row keyed by mapConstants names: numbers are formatted for display, null
	 * numbers become a single space, and text is stored raw, possibly null.
	 */
	private HashMap<String, String> infoMap;

	
	/**
	 * Appends nothing to s_xmldata and returns dataViewcnt unchanged, so a caller counting data
	 * views sees no increase from this operator.
	 */
	public int addSelfToXML(StringBuffer s_xmldata, int ID, boolean sortList,
			boolean noArc, int dataViewcnt) {

		return dataViewcnt;

	}
	
	/**
	 * Long type label from column 1 of operatorTypeArray; null until setType runs.
	 */
	public String getTypeString() {
		return typeString;
	}

	/**
	 * Copies one plan row, read at rs's current position, into this operator. Columns are taken by
	 * position: 1 id, 2 parent id, 3 cardinality, 4 cost, 5 operation, 6 object name, 7 options, 8
	 * and 9 access and filter predicates, 10 and 11 partition start and stop, 12 object node, 13
	 * and 14 CPU and IO cost, 15 owner, 16 alias, 18 distribution, 19 other tag, 20 other, 22
	 * bytes. Columns 17 and 21 are not read, and the query behind rs has to keep this column
	 * order.
	 */
	public void setAttributes(ResultSet rs) {
		String methodName = "setAttributes(java.sql.ResultSet)";
		try {

			// Entry and exit are both traced, each with the text "Entry".
			OracleVELogTracer.entryTraceOnly(className, methodName, "Entry");

			// id comes first because setNodeIdfromId, right after it, computes nodeId as id + 1;
			// rs.getInt returns 0 for a SQL NULL, which would make this row look like the root.
			setId(rs.getInt(1)); 
			setNodeIdfromId();
			setParentId(rs.getInt(2));
			setCardinality(rs.getBigDecimal(3));
			setCost(rs.getBigDecimal(4));
			setOperation(rs.getString(5));
			setObjectName(rs.getString(6));
			setOptions(rs.getString(7));
			setAccessPredicates(rs.getString(8));
			setFilterPredicates(rs.getString(9));
			setPartStart(rs.getString(10));
			setPartStop(rs.getString(11));
			setObjectNode(rs.getString(12));
			setCpuCost(rs.getBigDecimal(13));
			setIoCost(rs.getBigDecimal(14));
			setObjectOwner(rs.getString(15));
			setObjectAlias(rs.getString(16));
			setDistribution(rs.getString(18));
			setOtherTag(rs.getString(19));
			setOther(rs.getString(20));
			setBytes(rs.getBigDecimal(22));
			// setType runs last because it reads both operation and options, which are set above
			// from columns 5 and 7.
			setType();
			OracleVELogTracer.exitTraceOnly(className, methodName, "Entry");
		} catch (SQLException exc) {
		}
	}

	/**
	 * Classifies the operator. operation alone is first compared with a list of exact names; if
	 * none matches, operation and options are joined with one space and compared with combined
	 * names, with bare TABLE ACCESS, INDEX and SORT as fallbacks for options not listed. Each
	 * match sets operatorType, then reads operationShortName from column 0 and typeString from
	 * column 1 of that row of operatorTypeArray. operation has to be non-null, since compareTo is
	 * called on it.
	 */
	public void setType() {

		String methodName = "setType()";
		OracleVELogTracer.entryTraceOnly(className, methodName, "Entry");

		// compareTo returning 0 means exact, case-sensitive equality, so the order of these
		// single-name checks does not change the result; "PARTITION RANGE", for example, can never
		// be caught by the "PARTITION" branch.
		if ((operation.compareTo("SELECT STATEMENT")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_QUERY;

			// Every branch does the same two-column lookup, so each type constant has to be a
			// valid row index into operatorTypeArray, with at least two columns in that row.
			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("NESTED LOOPS")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_NLOOPJOIN;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("MERGE JOIN")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_MERGEJOIN;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("HASH JOIN")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_HASHJOIN;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("UNION")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_UNION;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("UNION-ALL")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_UNIONALL;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("FILTER")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_FILTER;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("PARTITION RANGE")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_PARTITION_RANGE;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("PARTITION")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_PARTITION;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("AND-EQUAL")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_AND_EQUAL;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("BITMAP CONVERSION")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_BITMAP_CONV;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("BITMAP INDEX")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_BITMAP_INDX;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("BITMAP AND")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_BITMAP_AND;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("BITMAP")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_BITMAP;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("CONNECT BY")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_CONNECT_BY;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("CONNECT BY PUMP")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_CONNECT_BY_PUMP;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("CONCATENATION")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_CONCATENTATION;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("COUNT")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_COUNT;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("DOMAIN INDEX")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_DOMAIN_INDEX;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("FIRST ROW")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_FIRST_ROW;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("FOR UPDATE")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_FOR_UPDATE;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("INLIST ITERATOR")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_INLIST_ITERATOR;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("INTERSECTION")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_INTERSECTION;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("MINUS")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_MINUS;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("PX ITERATOR")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_PX_ITERATOR;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("PX COORDINATOR")) == 0) {
			// PX COORDINATOR takes the fixed short name "PXC" instead of the table's column 0
			// entry; its type string still comes from the table.
			this.operatorType = ExplainOperatorConstants.OPERATOR_PX_COORDINATOR;

			operationShortName = "PXC";

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("PX RECEIVE")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_PX_RECEIVE;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("PX SEND")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_PX_SEND;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("PX BLOCK")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_PX_BLOCK;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("PX PARTITION")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_PX_PARTITION;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("REMOTE")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_REMOTE;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("SEQUENCE")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_SEQUENCE;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("VIEW")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_VIEW;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("CUBE SCAN")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_CUBE_SCAN;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("MAT_VIEW")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_MAT_VIEW;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("TRANSPOSE")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_TRANSPOSE;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("UNPIVOT")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_UNPIVOT;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("HASH")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_HASH;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("BUFFER")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_BUFFER;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("FIXED TABLE")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_FIXED_TABLE;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("FAST")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_FAST;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("FAST DUAL")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_FAST_DUAL;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("WINDOW")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_WINDOW;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("LOAD TABLE CONVENTIONAL")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_LOAD_TABLE_CONVENTIONAL;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("INSERT STATEMENT")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_INSERT_STATEMENT;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("UPDATE STATEMENT")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_UPDATE_STATEMENT;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("UPDATE")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_UPDATE;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("DELETE STATEMENT")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_DELETE_STATEMENT;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("MERGE STATEMENT")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_MERGE_STMT;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("DELETE")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_DELETE;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("MERGE")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_MERGE;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("PIVOT")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_PIVOT;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("XPATH EVALUATION")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_XPATHEVAL;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("COLLECTION ITERATOR")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_COLLECTION_ITERATOR;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("TEMP TABLE TRANSFORMATION")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_TEMPTAB_TRANSFORM;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("LOAD AS SELECT")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_LOAD_AS_SELECT;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		}

		// A null options value is concatenated as the text "null", for example "TABLE ACCESS
		// null". That matches no combined name, so such a row reaches the operation-only fallbacks
		// below.
		String concatString = operation + " " + options;
		// Example: operation "TABLE ACCESS" with options "BY INDEX ROWID" gives "TABLE ACCESS BY
		// INDEX ROWID" and OPERATOR_TBIRID. With options "STORAGE FULL", no combined name matches,
		// and the TABLE ACCESS fallback further down yields OPERATOR_TABLESCAN.
		if ((concatString.compareTo("TABLE ACCESS FULL")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_TBFULL;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((concatString.compareTo("TABLE ACCESS SAMPLE")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_TBSAMPL;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((concatString.compareTo("TABLE ACCESS CLUSTER")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_TBCLUSTR;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((concatString.compareTo("TABLE ACCESS HASH")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_TBHASH;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((concatString.compareTo("TABLE ACCESS BY ROWID RANGE")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_TBRIDRNG;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((concatString.compareTo("TABLE ACCESS SAMPLE BY ROWID RANGE")) == 0) {

			this.operatorType = ExplainOperatorConstants.OPERATOR_TBSRIDRNG;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((concatString.compareTo("TABLE ACCESS BY USER ROWID")) == 0) {

			this.operatorType = ExplainOperatorConstants.OPERATOR_TBURID;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((concatString.compareTo("TABLE ACCESS BY INDEX ROWID")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_TBIRID;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((concatString.compareTo("TABLE ACCESS BY GLOBAL INDEX ROWID")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_TBGIRID;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((concatString.compareTo("TABLE ACCESS BY LOCAL INDEX ROWID")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_TBLIRID;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("TABLE ACCESS")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_TABLESCAN;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((concatString.compareTo("INDEX UNIQUE SCAN")) == 0) {

			this.operatorType = ExplainOperatorConstants.OPERATOR_IXUNIQUE;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((concatString.compareTo("INDEX RANGE SCAN")) == 0) {

			this.operatorType = ExplainOperatorConstants.OPERATOR_IXRANGE;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((concatString.compareTo("INDEX RANGE SCAN DESCENDING")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_IXRANGED;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;

		} else if ((concatString.compareTo("INDEX FULL SCAN")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_IXFULL;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;

		} else if ((concatString.compareTo("INDEX FULL SCAN DESCENDING")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_IXFULLD;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;

		} else if ((concatString.compareTo("INDEX FAST FULL SCAN")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_IXFASTFS;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;

		} else if ((concatString.compareTo("INDEX SKIP SCAN")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_IXSKIPS;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;

		} else if ((operation.compareTo("INDEX")) == 0) {
			operation = operation + " SCAN";
			this.operatorType = ExplainOperatorConstants.OPERATOR_INDEXSCAN;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((concatString.compareTo("SORT AGGREGATE")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_SORTAGG;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((concatString.compareTo("SORT UNIQUE")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_SORTUNIQ;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((concatString.compareTo("SORT GROUP BY")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_SORTGRP;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((concatString.compareTo("SORT JOIN")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_SORTJOIN;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((concatString.compareTo("SORT ORDER BY")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_SORTORDBY;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((concatString.compareTo("SORT GROUP BY PIVOT")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_SORTGRPP;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else if ((operation.compareTo("SORT")) == 0) {
			this.operatorType = ExplainOperatorConstants.OPERATOR_SORT;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		} else {
			this.operatorType = ExplainOperatorConstants.OPERATOR_DEFAULT;

			operationShortName = ExplainOperatorConstants.operatorTypeArray[this.operatorType][0];

			typeString = ExplainOperatorConstants.operatorTypeArray[this.operatorType][1];

			return;
		}

	}

	public int getId() {
		return id;
	}

	/**
	 * nodeId is recomputed only when setNodeIdfromId is called after this.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public BigDecimal getCardinality() {
		return cardinality;
	}

	/**
	 * Example: a cardinality of 1500 is mirrored as "1500" through BigDecimal's string form,
	 * unformatted, while a null cardinality is mirrored as a single space.
	 */
	public void setCardinality(BigDecimal cardinality) {
		this.cardinality = cardinality;
		if (this.cardinality != null) { 
			infoMap.put(mapConstants[10], new String("" + this.cardinality));
		} else {
			infoMap.put(mapConstants[10], " ");
		}
	}

	public BigDecimal getCost() {
		return cost;
	}

	/**
	 * A non-null cost is mirrored twice: formatted by Utility.formatCost under "COST" and as plain
	 * toString under "COSTNF". A null cost sets "COST" to a space but leaves any earlier "COSTNF"
	 * value in place.
	 */
	public void setCost(BigDecimal cost) {
		this.cost = cost;
		if (this.cost != null) {
			infoMap.put(mapConstants[8], Utility.formatCost(this.cost));

			infoMap.put(mapConstants[20], cost.toString());
		} else {
			infoMap.put(mapConstants[8], " ");
		}
	}

	public BigDecimal getCpuCost() {
		return cpuCost;
	}

	/**
	 * CPU cost is formatted through Utility.formatCost, as COST is, but no unformatted copy is
	 * kept.
	 */
	public void setCpuCost(BigDecimal cpuCost) {
		this.cpuCost = cpuCost;

		if (this.cpuCost != null) {
			infoMap.put(mapConstants[6], Utility.formatCost(this.cpuCost));
		} else {
			infoMap.put(mapConstants[6], " "); 
		}
	}

	public BigDecimal getIoCost() {
		return ioCost;
	}

	/**
	 * Same pattern for IO cost, under "IO_COST".
	 */
	public void setIoCost(BigDecimal ioCost) {
		this.ioCost = ioCost;
		if (this.ioCost != null) { 
			infoMap.put(mapConstants[7], Utility.formatCost(this.ioCost));
		} else {
			infoMap.put(mapConstants[7], " ");
		}
	}

	public String getOperation() {
		return operation;
	}

	/**
	 * Mirrored under "NAME"; setType later reads this field, not the map entry.
	 */
	public void setOperation(String operation) {
		this.operation = operation;

		infoMap.put(mapConstants[0], this.operation);
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
		infoMap.put(mapConstants[1], this.objectName);
	}

	public String getObjectNode() {
		return objectNode;
	}

	public void setObjectNode(String objectNode) {
		this.objectNode = objectNode;
	}

	public String getOptions() {
		return options;
	}

	/**
	 * options feeds the combined names in setType, so it has to be set before setType runs.
	 */
	public void setOptions(String options) {
		this.options = options;
		infoMap.put(mapConstants[5], this.options);
	}

	public String getAccessPredicates() {
		return accessPredicates;
	}

	/**
	 * Predicate text is mirrored raw, null included; the same holds for the filter predicates
	 * below.
	 */
	public void setAccessPredicates(String accessPredicates) {
		this.accessPredicates = accessPredicates;

		infoMap.put(mapConstants[13], this.accessPredicates);
	}

	public String getFilterPredicates() {
		return filterPredicates;
	}

	public void setFilterPredicates(String filterPredicates) {
		this.filterPredicates = filterPredicates;
		infoMap.put(mapConstants[14], this.filterPredicates);
	}

	public String getPartStart() {
		return partStart;
	}

	/**
	 * Partition start and stop are kept as text, not numbers, and mirrored raw under
	 * "PARTITION_START" and "PARTITION_STOP".
	 */
	public void setPartStart(String partStart) {
		this.partStart = partStart;
		infoMap.put(mapConstants[9], this.partStart);
	}

	public String getPartStop() {
		return partStop;
	}

	public void setPartStop(String partStop) {
		this.partStop = partStop;
		infoMap.put(mapConstants[11], this.partStop);
	}

	public String getOtherTag() {
		return otherTag;
	}

	/**
	 * other tag and other text are mirrored raw under "OTHER_TAG" and "OTHER".
	 */
	public void setOtherTag(String otherTag) {
		this.otherTag = otherTag;
		infoMap.put(mapConstants[16], this.otherTag);
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
		infoMap.put(mapConstants[17], this.other);
	}


	public String getDistribution() {
		return distribution;
	}


	/**
	 * Mirrored raw under "DISTRIBUTION".
	 */
	public void setDistribution(String distribution) {
		this.distribution = distribution;
		infoMap.put(mapConstants[15], this.distribution); 
	}


	public BigDecimal getBytes() {
		return bytes;
	}

	/**
	 * Bytes use the same formatter as the costs for display, with a space for null.
	 */
	public void setBytes(BigDecimal bytes) {
		this.bytes = bytes;
		if (this.bytes != null) { 
			infoMap.put(mapConstants[19], Utility.formatCost(this.bytes));
		} else {
			infoMap.put(mapConstants[19], " ");
		}

	}

	/**
	 * Appends without checking for duplicates or null and without setting the child's parent link.
	 */
	public void addChildren(ExplainOperator childOp) {
		childOperators.add(childOp);
	}

	/**
	 * Returns the live list, so changes made through it change this operator's children.
	 */
	public ArrayList<ExplainOperator> getChildOperators() {
		return childOperators;

	}

	/**
	 * Traces this operator's id, its parent's id and the ids of its children. id 0 is treated as
	 * the root; any other id calls parentOperator.getId(), so a non-root operator needs
	 * setParentOperator first or this call throws a NullPointerException.
	 */
	public void printParentandChildren() {
		String methodName = "printParentandChildren()";

		OracleVELogTracer.entryTraceOnly(className, methodName, "Entry");
		OracleVELogTracer.traceOnly(className, methodName, "MY ID " + this.id);

		if (id == 0) {
			OracleVELogTracer.traceOnly(className, methodName, "I am ROOT");
		} else {
			OracleVELogTracer.traceOnly(className, methodName, "Parent ID = "
					+ parentOperator.getId());
		}
		OracleVELogTracer.traceOnly(className, methodName, "CHILDREN");

		// Children are traced in the order they were added.
		for (int i = 0; i < this.childOperators.size(); i++) {
			OracleVELogTracer.traceOnly(className, methodName , 
                new String(" "+(this.childOperators.get(i).getId())));
		}
		OracleVELogTracer.exitTraceOnly(className, methodName, "Entry");
	}

	/**
	 * Replaces any earlier table reference; a null clears it.
	 */
	public void setTabReference(Table tabReference) {
		this.tabReference = tabReference;
	}

	public Table getTabReference() {
		return tabReference;
	}

	/**
	 * Replaces any earlier index reference; a null clears it.
	 */
	public void setIndexReference(Index indexReference) {
		this.indexReference = indexReference;
	}

	public Index getIndexReference() {
		return indexReference;
	}
	
	/**
	 * Looks up by the exact key names in mapConstants, such as "COST" or "OBJECT_NAME". Returns
	 * null for a key never written, for a key written with null, and for object node, which is not
	 * mirrored.
	 */
	public String getAttrValue(String inputAttribute) { // Generic get function
		// for all command attributes
		return infoMap.get(inputAttribute);
	}
	
	public int getNodeId() {
		return nodeId;
	}

	public void setNodeId(int nodeId) {
		this.nodeId = nodeId;
	}
 
	/**
	 * Example: row id 0 gives nodeId 1, mirrored as "1" under "NODEID"; this is the only place
	 * that key is written.
	 */
	public void setNodeIdfromId() {
		this.nodeId = id + 1;
		infoMap.put(mapConstants[18], new String("" + this.nodeId)); 
	}

	
	public String getLabelViewId() {
		return labelViewId;
	}

	
	public void setLabelViewId(String labelViewId) {
		this.labelViewId = labelViewId;
	}

	
	public String getDescriptorId() {
		return descriptorId;
	}

	
	public void setDescriptorId(String descriptorId) {
		this.descriptorId = descriptorId;
	}


	/**
	 * Replaces any previous descriptor.
	 */
	public void setDescriptor(OracleDescriptor descriptor) {
		this.operatorDescriptor = descriptor;
	}


	public OracleDescriptor getDescriptor() {
		return this.operatorDescriptor;
	}
	
	/**
	 * No duplicate check: the same view added twice appears twice.
	 */
	public void addLabelView(OracleDescView descView) {
		labelsView.add(descView);
	}

	/**
	 * Returns the live list, so additions made through it count as label views of this operator.
	 */
	public ArrayList<OracleDescView> getLabelsView() {
		return labelsView;
	}
	
	public String getOperationShortName() {
		return operationShortName;
	}
	
}
