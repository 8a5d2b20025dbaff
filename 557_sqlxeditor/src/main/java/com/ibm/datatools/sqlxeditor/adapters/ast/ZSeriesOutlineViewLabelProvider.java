package com.ibm.datatools.sqlxeditor.adapters.ast;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.outline.OutlineNodeFactory;
import com.ibm.datatools.sqlxeditor.outline.OutlineNodeInformation;
import com.ibm.db.parsers.sql.db2.zseries.DB2ParserZSeries;
import com.ibm.db.parsers.xquery.Ast.Ast;

import lpg.runtime.IAst;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provides labels and icons for z/OS outline nodes
 */
public class ZSeriesOutlineViewLabelProvider extends LabelProvider{

	/**
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object object) {
		// Nodes of the imported Ast class take their text from OutlineNodeFactory; every other
		// object goes through the SQL node checks.
		if(object instanceof Ast){
			OutlineNodeInformation info = getNodeInfo(object);
			return info.getText();
		} else {
			return getNodeLabel(object);
		} 
	}

	/**
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(Object)
	 */
	public Image getImage(Object object)  {
		if(object instanceof Ast){
			OutlineNodeInformation info = getNodeInfo(object);
			return info.getImage();
		} else {
			return getNodeImage(object);
		} 
	}
	 
	/**
	 * Find the information for this node
	 * @param inObj
	 * @return
	 */
	private OutlineNodeInformation getNodeInfo(Object inObj){
		
		// A new factory is created for every lookup.
		OutlineNodeFactory nodeFactory = new OutlineNodeFactory();
		OutlineNodeInformation nodeInfo = nodeFactory.getNodeInfo(inObj);
		
		return nodeInfo;
	} 
	
	/**
	 * Any object that is not an Ast is assumed to be an IAst. The casts below throw
	 * ClassCastException for anything else.
	 */
	private String getNodeLabel(Object inObj){
		
		//First we will try to early exit by checking for a compile time type
		if(inObj instanceof com.ibm.db.parsers.sql.db2.zseries.DB2ParserZSeries._query_expression){
			return SQLXEditorResources.getString("SQLStatement.type.select_statement"); //$NON-NLS-1$
		}else if(inObj instanceof com.ibm.db.parsers.sql.db2.zseries.DB2ParserZSeries._query_specification){	
			return SQLXEditorResources.getString("SQLStatement.type.select"); //$NON-NLS-1$
		}else if(inObj instanceof com.ibm.db.parsers.sql.db2.zseries.DB2ParserZSeries._insert_statement){	
			return SQLXEditorResources.getString("SQLStatement.type.insert"); //$NON-NLS-1$
		}
		else if(inObj instanceof com.ibm.db.parsers.sql.db2.zseries.DB2ParserZSeries._update_statement__searched){	
			return SQLXEditorResources.getString("SQLStatement.type.update"); //$NON-NLS-1$

		}
		else if(inObj instanceof com.ibm.db.parsers.sql.db2.zseries.DB2ParserZSeries._delete_statement__searched){	
			return SQLXEditorResources.getString("SQLStatement.type.delete"); //$NON-NLS-1$
		}
		else if (inObj instanceof com.ibm.db.parsers.sql.db2.zseries.DB2ParserZSeries.QueryExpressionBodyUNION) {
		        return SQLXEditorResources.getString("SQLStatement.type.union");
		}
		else if (inObj instanceof com.ibm.db.parsers.sql.db2.zseries.DB2ParserZSeries.WITH_Clause) {
		        return SQLXEditorResources.getString("SQLStatement.type.with");
		}
		else if (inObj instanceof DB2ParserZSeries.XQueryFunction){
			return SQLXEditorResources.getString("XQueryNode.XQuery");
		}
		
		//Because the ZSeries database is in multiple versions...
		//we do not know what class the node is instantiated from
		//but we will check the strings to verify the class type
		//and the extra parser to use.
		//Java class parser and labels are otherwise the same
		else {

			//The V9 parser class name
			String zParser = "com.ibm.db.parsers.sql.db2.zseries.v9.DB2ParserZSeriesV9";
			
			//Get the class name of the incoming object
			String className = ((IAst) inObj).getClass().getName();
			
			//Break it out into parser and class file
			int indexOfAt = className.indexOf("$");
			// Nested node classes are named outer$Inner. For example,
			// "com.ibm.db.parsers.sql.db2.zseries.v9.DB2ParserZSeriesV9$Goal" splits into the V9
			// parser name and "Goal".
			if(indexOfAt > 0) {
				String thisParserString = className.substring(0, indexOfAt);
				
				//Compare the parser names
				if(thisParserString.compareTo(zParser) == 0){
					
					//The statement type is given by the class of the first child
					IAst firstChild = (IAst) ((IAst) inObj).getChildren().get(0);
					
					// This check covers only a null first child; an empty child list fails at
					// get(0) above.
					if (firstChild != null){
						String firstClassName = firstChild.getClass().getName();
						
						indexOfAt = firstClassName.indexOf("$");
						if(indexOfAt > 0) {
							// The text after the dollar is the child's simple class name; both
							// "_update_stmt0" and "_update_stmt1" mean an update.
							String otssClassString = firstClassName.substring(indexOfAt+1, firstClassName.length());
							
							if(otssClassString.compareTo("_select_stmt") == 0){
								return SQLXEditorResources.getString("SQLStatement.type.select_statement");
							} else if(otssClassString.compareTo("_delete_stmt") == 0){
								return SQLXEditorResources.getString("SQLStatement.type.delete");
							} else if(otssClassString.compareTo("_insert_stmt") == 0){
								return SQLXEditorResources.getString("SQLStatement.type.insert");
							}
							else if(otssClassString.compareTo("_update_stmt0") == 0 ||
									otssClassString.compareTo("_update_stmt1") == 0){
								return SQLXEditorResources.getString("SQLStatement.type.update");
							}
						}
					}
				}
				// Any nested class not matched above gets a null label. Only classes without a
				// dollar fall through to their full class name.
				return null;
			}
		} 
		
		
		//not an inner class of a parser
		return ((IAst) inObj).getClass().getName();
	}
	
	/**
	 * Mirrors getNodeLabel, but unmatched nodes get null rather than a class name. Keep the node
	 * types here in step with the labels.
	 */
	private Image getNodeImage(Object inObj){
		
		//First we will try to early exit by checking for a compile time type
		if(inObj instanceof com.ibm.db.parsers.sql.db2.zseries.DB2ParserZSeries._query_specification){	
			return SQLXEditorResources.getImage("QuerySelect"); 
		}
		if(inObj instanceof com.ibm.db.parsers.sql.db2.zseries.DB2ParserZSeries._query_expression){	
			return SQLXEditorResources.getImage("QuerySelectStatement"); 
		}
		if(inObj instanceof com.ibm.db.parsers.sql.db2.zseries.DB2ParserZSeries._insert_statement){	
			return SQLXEditorResources.getImage("QueryInsertStatement"); 
		}
		if(inObj instanceof com.ibm.db.parsers.sql.db2.zseries.DB2ParserZSeries._update_statement__searched)
		{	
			return SQLXEditorResources.getImage("QueryUpdateStatement"); 
		}
		if(inObj instanceof com.ibm.db.parsers.sql.db2.zseries.DB2ParserZSeries._delete_statement__searched)
		{	
			return SQLXEditorResources.getImage("QueryDeleteStatement"); 
		}
		else if (inObj instanceof com.ibm.db.parsers.sql.db2.zseries.DB2ParserZSeries.QueryExpressionBodyUNION) {
		        return SQLXEditorResources.getImage("QueryCombinedOperatorUnion");
		}
		else if (inObj instanceof com.ibm.db.parsers.sql.db2.zseries.DB2ParserZSeries.WITH_Clause) {
		        return SQLXEditorResources.getImage("WithTableSpecification");
		}
		else if (inObj instanceof DB2ParserZSeries.XQueryFunction){
			return SQLXEditorResources.getImage("XQuery");
		}
		//Because the ZSeries database is in multiple versions...
		//we do not know what class the node is instantiated from
		//but we will check the strings to verify the class type
		//and the extra parser to use.
		//Java class parser and labels are otherwise the same
		else {

			//The V9 parser class name
			String zParser = "com.ibm.db.parsers.sql.db2.zseries.v9.DB2ParserZSeriesV9";
			
			//Get the class name of the incoming object
			String className = ((IAst) inObj).getClass().getName();
			
			//Break it out into parser and class file
			int indexOfAt = className.indexOf("$");
			// Same V9 lookup by class name as getNodeLabel; classes without a dollar get no image.
			if(indexOfAt > 0) {
				String thisParserString = className.substring(0, indexOfAt);
				
				//Compare the parser names
				if(thisParserString.compareTo(zParser) == 0){
					
					//The statement type is given by the class of the first child
					IAst firstChild = (IAst) ((IAst) inObj).getChildren().get(0);
					
					if (firstChild != null){
						String firstClassName = firstChild.getClass().getName();
						
						indexOfAt = firstClassName.indexOf("$");
						if(indexOfAt > 0) {
							String otssClassString = firstClassName.substring(indexOfAt+1, firstClassName.length());
							
							if(otssClassString.compareTo("_select_stmt") == 0){							
								return SQLXEditorResources.getImage("QuerySelectStatement"); 
							} else if(otssClassString.compareTo("_delete_stmt") == 0){
								return SQLXEditorResources.getImage("QueryDeleteStatement");
							} else if(otssClassString.compareTo("_insert_stmt") == 0){
								return SQLXEditorResources.getImage("QueryInsertStatement");
							}
							else if(otssClassString.compareTo("_update_stmt0") == 0 ||
									otssClassString.compareTo("_update_stmt1") == 0){
								return SQLXEditorResources.getImage("QueryUpdateStatement");
							}
						}
					}
				}
			}
		}
		
		//no image for this node
		return null; 
	}
}
