/*
 * EMF item provider for an outline entry built from a DB2 LUW parse tree. The constructor walks
 * the tree once. Afterwards, two plain properties, an int statement type and an object node type,
 * are read and written through getters and setters.
 */
package com.ibm.datatools.sqlxeditor.providers;

import com.ibm.db.parsers.sql.db2.luw.DB2ParserLUW;

import java.util.Iterator;
import java.util.List;

import lpg.runtime.IAst;

import org.eclipse.emf.edit.provider.ItemProvider;

public class OutlineItemProvider extends ItemProvider {
	
	private int myStatementType;
	private Object myAstNodeType;
	
	public OutlineItemProvider(IAst ast){
		constructTree(ast);
	}
	
	private void constructTree(IAst ast){		
	
		// Only a Goal root is examined; any other node leaves the provider unchanged. The
		// statement type stays at the int default of 0 unless a caller sets it.
		if(ast instanceof DB2ParserLUW.Goal){ 
			DB2ParserLUW.Goal goal = (DB2ParserLUW.Goal)ast;
			DB2ParserLUW.SQLStatementList statementList = goal.getSQLStatementList();
			List childList = statementList.getChildren();
			for(Iterator iter = childList.iterator(); iter.hasNext();){
				Object obj = iter.next();
				if(obj instanceof IAst){
					IAst child = (IAst)obj;
					if(child instanceof DB2ParserLUW._cursor_specification){		
						
					}else if(child instanceof DB2ParserLUW._update_statement__searched){
						
					}
				}
			}
			
		}
		return;
	}
	
	
	public int getStatementType(){
		return myStatementType;
	}
	
	public void setStatementType(int statementType){
	 myStatementType = statementType;	
	}
	
	public Object getNodeObjectType(){
		return myAstNodeType;
	}
	
	public void setNodeObjectType(Object astNodeType){
		myAstNodeType = astNodeType;
	}
	
}
