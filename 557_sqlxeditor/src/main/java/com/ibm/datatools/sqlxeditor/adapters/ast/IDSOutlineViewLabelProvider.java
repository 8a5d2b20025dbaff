package com.ibm.datatools.sqlxeditor.adapters.ast;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.outline.OutlineNodeFactory;
import com.ibm.datatools.sqlxeditor.outline.OutlineNodeInformation;
import com.ibm.db.parsers.sql.ids.InformixParser;
import com.ibm.db.parsers.xquery.Ast.Ast;

import lpg.runtime.IAst;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The IDSOutlineViewLabelProvider is based on LabelProvider
 * It is coupled with the IDS version of SQL Models
 * 
 *
 */
public class IDSOutlineViewLabelProvider extends LabelProvider {

	/**
	 * Constructor
	 */
	public IDSOutlineViewLabelProvider() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object object) {
		// XQuery Ast nodes get their text and image from OutlineNodeFactory. Any other object is
		// handled as an IDS parse tree node.
		if (object instanceof Ast)
			return getNodeInfo(object).getText();
		
		return getNodeLabel(object);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object object) {
		if (object instanceof Ast)
			return getNodeInfo(object).getImage();
		
		return getNodeImage(object);
	}
	
	/**
	 * Returns the outline node information for an XQuery AST node
	 */
	private OutlineNodeInformation getNodeInfo(Object inObj) {
		// A new factory is created for every text and image request.
		OutlineNodeFactory nodeFactory = new OutlineNodeFactory();
			    
		OutlineNodeInformation nodeInfo = nodeFactory.getNodeInfo(inObj);
		
		return nodeInfo;
	}
	
	/**
	 * @param inObj the IDS parse tree node
	 * @return the label for the node, or its class name if it has no specific label
	 */
	private String getNodeLabel(Object inObj) {
		
		// Each statement kind maps to a resource key. The first matching test decides the label.
		if (inObj instanceof InformixParser.select_stmt)
			return SQLXEditorResources.getString("SQLStatement.type.select_statement"); //$NON-NLS-1$
				

		if (inObj instanceof InformixParser.subquery_base)
			return SQLXEditorResources.getString("SQLStatement.type.select"); //$NON-NLS-1$
		
		if (inObj instanceof InformixParser.insert_stmt)
			return SQLXEditorResources.getString("SQLStatement.type.insert"); //$NON-NLS-1$
			
		if (inObj instanceof InformixParser.update_stmt)
			return SQLXEditorResources.getString("SQLStatement.type.update"); //$NON-NLS-1$
		
		if (inObj instanceof InformixParser.delete_stmt)
			return SQLXEditorResources.getString("SQLStatement.type.delete"); //$NON-NLS-1$
		
		if (inObj instanceof InformixParser.subquery_primaryList)
			return SQLXEditorResources.getString("SQLStatement.type.union"); //$NON-NLS-1$
	
			
		// Node types not listed above are labelled with their fully qualified class name. Objects
		// reaching this point must be IAst, or the cast throws ClassCastException.
		return ((IAst)inObj).getClass().getName();
	}
	
	/**
	 * @param inObj the IDS parse tree node
	 * @return the image for the node, or null if it has no specific image
	 */
	private Image getNodeImage(Object  inObj) {
	
		if (inObj instanceof InformixParser.subquery_base)
			return SQLXEditorResources.getImage("QuerySelect"); //$NON-NLS-1$
		
		if (inObj instanceof InformixParser.select_stmt)
			return SQLXEditorResources.getImage("QuerySelectStatement"); //$NON-NLS-1$
		
		if (inObj instanceof InformixParser.insert_stmt)
			return SQLXEditorResources.getImage("QueryInsertStatement"); //$NON-NLS-1$
		
		if (inObj instanceof InformixParser.update_stmt)
			return SQLXEditorResources.getImage("QueryUpdateStatement"); //$NON-NLS-1$
		
		if (inObj instanceof InformixParser.delete_stmt)
			return SQLXEditorResources.getImage("QueryDeleteStatement"); //$NON-NLS-1$
		
		if (inObj instanceof InformixParser.subquery_primaryList)
			return SQLXEditorResources.getImage("QueryCombinedOperatorUnion"); //$NON-NLS-1$
		
		// Node types not listed above get no image.
		return null;
	}

}
