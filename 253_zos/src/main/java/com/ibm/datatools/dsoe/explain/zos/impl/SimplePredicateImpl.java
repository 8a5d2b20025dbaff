/*
 * Reads one simple predicate from a result set row. Each side is stored either as a column
 * reference, when its table number is positive, or as a side type looked up from the side's text;
 * the operator is read the same way. The query blocks and table references for both sides are
 * supplied later through the package-level setters. Column objects are then resolved lazily on the
 * first getLeftColumn or getRightColumn call. Index 0 of every two-element array is the left side
 * and index 1 is the right side.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.explain.zos.list.impl.PredicatesImpl;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;

public class SimplePredicateImpl extends PredicateImpl {
	
	private static final String className = SimplePredicateImpl.class.getName();
	
//	 L_HAND_SIDE
	private SideType left_hand_side;
//	 R_HAND_SIDE
	private SideType right_hand_side;
	private int lhs_tabno; //predicate lhs table no
	private int rhs_tabno; //predicate rhs table no
	private int lhs_qbno; //predicate lhs query block no
	private int rhs_qbno; //predicate rhs query block no
	private QueryBlockImpl[] lhsRhsQBs = new QueryBlockImpl[2];// lhs and rhs query block objects
	
	private ColumnImpl[] leftRightColumns = new ColumnImpl[2];//lhs and rhs column objects
	/**
	 * Column names are held here until the matching getter resolves them against the referenced
	 * table's column map.
	 */
	private String[] leftRightColumnNames = new String[2]; // a temp value to store lhs and rhs column names
	private TableRefImpl[] leftRightTables = new TableRefImpl[2];
//	 operator
	private PredicateOperator operator;

	protected boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		String methodName ="loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
	//	fill value
		super.loadData(data, epInfo);
		lhs_tabno = data.getInt("PLHS_TABNO");
		// A positive table number means the left side is a column, so its text is kept as a column
		// name and its query block number is read; the query block number is read only in this
		// branch.
		if(lhs_tabno > 0) {	
			leftRightColumnNames[0] = data.getString("PLEFT_HAND_SIDE");
			left_hand_side = SideType.COLUMN;
			lhs_qbno =data.getInt("PLHS_QBNO");
		}
		else {	
			left_hand_side =  SideType.getType(data.getString("PLEFT_HAND_SIDE"));	
			// An unrecognised side type only adds a warning and a trace entry, and loading
			// continues with a null side type.
			if(this.left_hand_side == null) {
				String[] tokens = { "LEFT_HAND_SIDE", "DSN_PREDICAT_TABLE"};
				OSCMessage msg = new OSCMessage("03010203",tokens);
				epInfo.addWarnings(msg);
				if(EPLogTracer.isTraceEnabled()) EPLogTracer.traceOnly(className, methodName, msg.toString());
			}
		}
		operator = PredicateOperator.getType(data.getString("PTYPE"));
		rhs_tabno = data.getInt("PRHS_TABNO");
		if(rhs_tabno > 0) {
			leftRightColumnNames[1] = data.getString("PRIGHT_HAND_SIDE");
			right_hand_side = SideType.COLUMN;
			rhs_qbno =data.getInt("PRHS_QBNO");
			}
		else{
			String temp = data.getString("PRIGHT_HAND_SIDE");
			if(temp == null){
				//a missing right hand side is looked up as "NULL"
				temp = "NULL"; 
			}
			// The same lookup and warning rule as for the left side applies, after the null text
			// has been replaced.
			this.right_hand_side =  SideType.getType(temp);
			if(this.right_hand_side == null) {
				String[] tokens = { "RIGHT_HAND_SIDE", "DSN_PREDICAT_TABLE"};
				OSCMessage msg = new OSCMessage("03010203",tokens);
				epInfo.addWarnings(msg);
				if(EPLogTracer.isTraceEnabled()) EPLogTracer.traceOnly(className, methodName, msg.toString());
			}
		}
		
		// The method always reports success, even when a side type could not be recognised.
		return true;
	}
	
//	 L_HAND_SIDE
	public SideType getLHS() {
		return left_hand_side; 
	}
//	 R_HAND_SIDE
	public SideType getRHS() {
		return right_hand_side; 
	}

	//	 referenced query block
	public QueryBlock getLeftQueryBlock(){
		return lhsRhsQBs[0];
	}

	//	 referenced query block
	public QueryBlock getRightQueryBlock(){
		return lhsRhsQBs[1];
	}	
	
	//	 referenced table
	public TableRef getLeftTable(){
		return this.leftRightTables[0];
	}

	//	 referenced table
	public TableRef getRightTable(){
		return this.leftRightTables[1];
	}	
	
//	 referenced column
	public Column getLeftColumn() {
		// A column is resolved only once: when none is cached, the name is known and a table
		// reference is set. If getTable returns null, nothing is cached and the next call tries
		// again. For example, a name C1 missing from the table's map produces a new ColumnImpl
		// named C1, bound to that table and put into the map, so later lookups of C1 on that table
		// find this same object.
		if(leftRightColumns[0] == null && leftRightColumnNames[0] != null && leftRightTables[0] != null) {
			TableImpl table = (TableImpl)leftRightTables[0].getTable();
			if(table != null){
				leftRightColumns[0] = (ColumnImpl)table.getWFNameColumnMap().get(leftRightColumnNames[0]);
				if(leftRightColumns[0] == null){
					leftRightColumns[0] = (ColumnImpl)EPElementFactory.generate(ColumnImpl.class.getName());
					leftRightColumns[0].setName(leftRightColumnNames[0]);
					leftRightColumns[0].setTable(table);
					table.getWFNameColumnMap().put(leftRightColumnNames[0], leftRightColumns[0]);
				}
			}
		}
		return (leftRightColumns[0]);
	}
	
	//	 referenced column
	public Column getRightColumn() {
		// Mirrors getLeftColumn, using index 1 for the right side.
		if(leftRightColumns[1] == null && leftRightColumnNames[1] != null && leftRightTables[1] != null) {
			TableImpl table = (TableImpl)leftRightTables[1].getTable();
			if(table != null){
				leftRightColumns[1] = (ColumnImpl)table.getWFNameColumnMap().get(leftRightColumnNames[1]);
				if(leftRightColumns[1] == null){
					leftRightColumns[1] = (ColumnImpl)EPElementFactory.generate(ColumnImpl.class.getName());
					leftRightColumns[1].setName(leftRightColumnNames[1]);
					leftRightColumns[1].setTable(table);
					table.getWFNameColumnMap().put(leftRightColumnNames[1], leftRightColumns[1]);
				}
			}
		}
		return (leftRightColumns[1]);
	}	
	
//	 empty
	public Predicates getChildren() {
		// A simple predicate has no children, so a new empty list is returned on each call.
		return new PredicatesImpl(new PredicateImpl[]{});
	}
	
	public PredicateOperator getOperator() {
		return operator;
	}
	
	/**
	 * The result is true when the superclass already says join. Otherwise it is true when both
	 * sides are columns on different table numbers; for example, tables 1 and 2 give true, while 1
	 * and 1 fall through to the superclass result.
	 */
	public boolean getJoin(){
		if(super.getJoin()){
			return super.getJoin();
		}
		else{
			if(left_hand_side == SideType.COLUMN && right_hand_side ==SideType.COLUMN && 
					lhs_tabno != rhs_tabno){
				return true;
			}
		}
		return super.getJoin();
	}
	
	/**
	 * The given array reference itself is stored, so later changes made through it are seen here.
	 */
	void setLeftRightColumns(ColumnImpl[] leftRightColumns) {
		this.leftRightColumns = leftRightColumns;
	}
	
	void setLeftRightTables(TableRefImpl[] lts) {
		this.leftRightTables = lts;
	}
	
	void setLhsRhsQBs(QueryBlockImpl[] lrqbs) {
		this.lhsRhsQBs = lrqbs;
	}

	/**
	 * The internal array is returned, not a copy.
	 */
	String[] getLeftRightColumnNames() {
		return leftRightColumnNames;
	}
	

	int getLhs_tabno() {
		return lhs_tabno;
	}

	int getRhs_tabno() {
		return rhs_tabno;
	}
	
	//release memory
	void dispose() {
		// Dispose swaps in fresh empty arrays, which drops any cached columns, tables and query
		// blocks; the table and query block numbers are left unchanged.
		if(EPLogTracer.isTraceEnabled()) EPLogTracer.traceOnly(className, "dispose()","Disposing current object");
		super.dispose();
		leftRightColumns =  new ColumnImpl[2];
		leftRightColumnNames = new String[2];
		leftRightTables = new TableRefImpl[2];
		lhsRhsQBs = new QueryBlockImpl[2];
		left_hand_side = null;
		right_hand_side= null;
		operator= null;
	}

	int getLhs_qbno() {
		return lhs_qbno;
	}

	int getRhs_qbno() {
		return rhs_qbno;
	}

}
