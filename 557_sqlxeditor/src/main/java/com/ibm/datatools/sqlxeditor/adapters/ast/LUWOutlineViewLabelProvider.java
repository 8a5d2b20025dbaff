package com.ibm.datatools.sqlxeditor.adapters.ast;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.outline.OutlineNodeFactory;
import com.ibm.datatools.sqlxeditor.outline.OutlineNodeInformation;
import com.ibm.db.parsers.sql.db2.luw.DB2ParserLUW;
import com.ibm.db.parsers.xquery.Ast.Ast;

import lpg.runtime.IAst;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Returns the appropriate labels for SQL statement nodes.  This needs to differ
 * from the label provider used by the outline view for XQuery nodes.
 *
 */
public class LUWOutlineViewLabelProvider extends LabelProvider {

	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		// XQuery nodes get their text from OutlineNodeFactory. Everything else goes to
		// getNodeLabel and must be an IAst from the LUW parser.
		if (element instanceof Ast) {			
			OutlineNodeInformation info = getNodeInfo(element);
			return info.getText();
		}
		else
			return getNodeLabel(element);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		
		// Images follow the same split as getText, so XQuery nodes and SQL nodes stay in step.
		if (element instanceof Ast) {
			
			OutlineNodeInformation info = getNodeInfo(element);		
			return info.getImage();
		}
		else 
			return getNodeImage(element);

	}
	
	
	/**
	 * Get the outline node info for the incoming node
	 * 
	 * @param inObj
	 * @return
	 */
	private OutlineNodeInformation getNodeInfo(Object inObj) {
		
		// A new factory is built on every call, so no node information is cached between labels.
		OutlineNodeFactory nodeFactory = new OutlineNodeFactory();
		OutlineNodeInformation nodeInfo = nodeFactory.getNodeInfo(inObj);		

		return nodeInfo;
	}
	
	
	/**
	 * Get the label for the specified SQL node
	 * 
	 * @param inObj
	 * @return
	 */
	private String getNodeLabel(Object inObj) {
		
		// Each branch maps one parser node type to a resource key. A new outline type needs a
		// branch both here and in getNodeImage.
		if (inObj instanceof DB2ParserLUW._query_expression) {
			
			return SQLXEditorResources.getString("SQLStatement.type.select_statement"); //$NON-NLS-1$
		}
		else if (inObj instanceof DB2ParserLUW._query_specification) {
			return SQLXEditorResources.getString("SQLStatement.type.select"); //$NON-NLS-1$
		}
		else if (inObj instanceof DB2ParserLUW._insert_statement) {
			return SQLXEditorResources.getString("SQLStatement.type.insert"); //$NON-NLS-1$
		}
		else if (inObj instanceof DB2ParserLUW._update_statement__searched) {
			return SQLXEditorResources.getString("SQLStatement.type.update"); //$NON-NLS-1$
		}
		else if (inObj instanceof DB2ParserLUW._delete_statement__searched) {
			return SQLXEditorResources.getString("SQLStatement.type.delete"); //$NON-NLS-1$
		}
		else if (inObj instanceof DB2ParserLUW.QueryExpressionBodyUNION) {
			return SQLXEditorResources.getString("SQLStatement.type.union"); //$NON-NLS-1$
		}
		else if (inObj instanceof DB2ParserLUW.WITH_Clause) {
			return SQLXEditorResources.getString("SQLStatement.type.with"); //$NON-NLS-1$
		}
		else if (inObj instanceof DB2ParserLUW.XQueryFunction) {
			// Embedded XQuery function nodes get a fixed XQuery label, not factory-built text.
			return SQLXEditorResources.getString("XQueryNode.XQuery"); //$NON-NLS-1$
		}
		else {
			// Unmatched nodes fall back to their class name. The cast means a non-IAst element
			// that is not an Ast throws ClassCastException.
			return ((IAst)inObj).getClass().getName();
		}
	}
	
	
	/**
	 * Get the image for the specified SQL node
	 * 
	 * @param inObj
	 * @return
	 */
	private Image getNodeImage(Object inObj) {
		// The branch order differs from getNodeLabel, but each type is tested separately, so the
		// result is the same.
		if (inObj instanceof DB2ParserLUW._query_specification) {
			return SQLXEditorResources.getImage("QuerySelect"); //$NON-NLS-1$
		}
		else if (inObj instanceof DB2ParserLUW._query_expression) {
			return SQLXEditorResources.getImage("QuerySelectStatement"); //$NON-NLS-1$
		}
		else if (inObj instanceof DB2ParserLUW._insert_statement) {
			return SQLXEditorResources.getImage("QueryInsertStatement"); //$NON-NLS-1$
		}
		else if (inObj instanceof DB2ParserLUW._update_statement__searched) {
			return SQLXEditorResources.getImage("QueryUpdateStatement"); //$NON-NLS-1$
		}
		else if (inObj instanceof DB2ParserLUW._delete_statement__searched) {
			return SQLXEditorResources.getImage("QueryDeleteStatement"); //$NON-NLS-1$
		}
		else if (inObj instanceof DB2ParserLUW.QueryExpressionBodyUNION) {
			return SQLXEditorResources.getImage("QueryCombinedOperatorUnion"); //$NON-NLS-1$
		}
		else if (inObj instanceof DB2ParserLUW.WITH_Clause) {
			return SQLXEditorResources.getImage("WithTableSpecification"); //$NON-NLS-1$
		}
		else if (inObj instanceof DB2ParserLUW.XQueryFunction) {
			// Types without a branch return null, which a JFace LabelProvider shows as no image.
			return SQLXEditorResources.getImage("XQuery"); //$NON-NLS-1$
		}
		else
			return null;
	}
	

}
