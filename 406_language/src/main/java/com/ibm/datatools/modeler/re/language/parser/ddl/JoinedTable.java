/*
 * Models a join of two table expressions as a binary tree whose leaves are source entities and
 * whose inner nodes are further joins. The node takes its correlation name from its left side and
 * falls back to the right. Its walks for dependencies, column lookup and entity listing each visit
 * the left subtree before the right, so results keep the written order of the joined items.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;

import java.util.Vector;

/**
 *
 * Represents a table expression that is created by the join syntax.
 * <p>
 * This table expr behaves like a SourceEntity, but may contain
 * additional attributes from the joining algorithm.
 *
 */
public class JoinedTable extends TableExpression {
	
	/**
	 * Holds a JoinType value; the two-argument constructor sets it to INNER_JOIN.
	 */
	private byte joined_type=0;
	
	private TableExpression right_table;
	
	private TableExpression left_table;
	
	public interface JoinType {
	
		byte INNER_JOIN = 0;
		byte LEFT_OUTER_JOIN = 1;
		byte RIGHT_OUTER_JOIN = 2;
		byte FULL_OUTER_JOIN = 3;
		byte CROSS_JOIN = 4;
		byte LEFT_EXCEPTION_JOIN = 5;
		byte RIGHT_EXCEPTION_JOIN = 6;
		
	}
	
    public JoinedTable(TableExpression l_table, TableExpression r_table) {
    	left_table=l_table;
    	right_table=r_table;
    	
    	// For (A JOIN B) JOIN C, the outer node ends up with A's correlation name, because each
    	// level copies its left child's name.
    	if(left_table!=null)
    		setCorrelationName(left_table.getCorrelationName());
    	else if(right_table!=null)
    		setCorrelationName(right_table.getCorrelationName());
    	else
    		setCorrelationName("XXXXX");	//Change this to no dummy name.
    	
    	joined_type = JoinType.INNER_JOIN;
    }
    public JoinedTable(TableExpression l_table, TableExpression r_table, byte join_type) {
    	left_table=l_table;
    	right_table=r_table;
    	
    	if(left_table!=null)
    		setCorrelationName(left_table.getCorrelationName());
    	else if(right_table!=null)
    		setCorrelationName(right_table.getCorrelationName());
    	else
    		setCorrelationName("XXXXX");	//Change this to no dummy name.
    	
    	joined_type = join_type;
    }
    public void addDependencies(IView v) {
    	if(left_table!=null)
    		left_table.addDependencies(v);
    	if(right_table!=null)
    		right_table.addDependencies(v);
    }
	/**
	 * Depth-first search that returns the first source entity whose entity has the column,
	 * ignoring case. The right side is tried only when the left found none. Null means no leaf has
	 * the column; operands that are neither joins nor source entities are never searched.
	 */
	public SourceEntity getSourceEntity(String columnName) {
		SourceEntity se=null;
		if(left_table instanceof JoinedTable)
			se= ((JoinedTable)left_table).getSourceEntity(columnName);			
		else if(left_table instanceof SourceEntity) {
			if( ((SourceEntity)left_table).getEntity().containsColumnIgnoreCase(columnName) == true)
				se = (SourceEntity)left_table;
		};
		if(se!=null) return se;
		if(right_table instanceof JoinedTable)
			se= ((JoinedTable)right_table).getSourceEntity(columnName);			
		else if(right_table instanceof SourceEntity) {
			if( ((SourceEntity)right_table).getEntity().containsColumnIgnoreCase(columnName) == true)
				se = (SourceEntity)right_table;
		};
		return se;
	}
	/**
	 * Appends the leaf source entities to v from left to right; operands that are neither joins
	 * nor source entities add nothing.
	 */
	public void getSourceEntities(Vector v){
		if(left_table instanceof JoinedTable)
			((JoinedTable)left_table).getSourceEntities(v);
		else if(left_table instanceof SourceEntity)
			v.addElement((SourceEntity)left_table);
		if(right_table instanceof JoinedTable)
			((JoinedTable)right_table).getSourceEntities(v);
		else if(right_table instanceof SourceEntity)
			v.addElement((SourceEntity)right_table);
	}
	
}
