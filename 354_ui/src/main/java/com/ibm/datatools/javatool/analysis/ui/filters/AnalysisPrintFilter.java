/*
 * Keeps a SliceNode in a JFace viewer only when it, if it is a leaf, or some leaf below it has
 * source text containing a standard-output print call; other elements always pass. select seeds
 * the static map and walks the subtree depth first, storing a Boolean per AST node. It clears the
 * map before returning.
 */
package com.ibm.datatools.javatool.analysis.ui.filters;

import com.ibm.datatools.javatool.analysis.ui.nodes.SliceNode;

import java.util.HashMap;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ReturnStatement;
import org.eclipse.jdt.core.dom.ThrowStatement;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class AnalysisPrintFilter  extends ViewerFilter{
	
	boolean isPrintFilter = false;
	private static HashMap<ASTNode, Object> astNodeHash = new HashMap<ASTNode, Object>(20);

	public AnalysisPrintFilter(boolean isFilter){
		this.isPrintFilter = isFilter;
	}
	
	public boolean select(Viewer viewer, Object parentElement,
			Object element) {
		ASTNode n = null;
		if(element instanceof SliceNode) {
			SliceNode filterSlice = (SliceNode) element;
			n =  filterSlice.getASTNode();
			this.astNodeHash.put(n, new Boolean(false));
			boolean result = isAstNodePrint(filterSlice, n);
			this.astNodeHash.clear();
			return result;
		}
		return true;
		
	}	
	
	/**
	 * Leaves store their own test result, and an inner node is stored true only when a SliceNode
	 * child is true after all children are walked. Each child is seeded false first, so the lookup
	 * never finds a missing key.
	 */
	private boolean isAstNodePrint(SliceNode filterSlice, ASTNode n) {
		Object[] children = filterSlice.getChildren().toArray();
		ASTNode aNode = null;
		
		if ( children.length==0 ) {
			if(isPrintFilteredElement(n)) {
				this.astNodeHash.put(n, new Boolean(true));
				return true;
			} else {
				this.astNodeHash.put(n, new Boolean(false));
				return false;
			}
		}
	
	
		for (int i=0; i<children.length; i++) {
			if(children[i] instanceof SliceNode) {
				SliceNode sNode = (SliceNode) children[i];
				aNode = sNode.getASTNode();
				this.astNodeHash.put(aNode, new Boolean(false));
				isAstNodePrint(sNode, aNode);
			} 
		}
		
		Boolean isChildrenFiltered = false;
		for (int i=0; i<children.length; i++) {
			if(children[i] instanceof SliceNode) {
				SliceNode sNode = (SliceNode) children[i];
				aNode = sNode.getASTNode();
				if( (Boolean) this.astNodeHash.get(aNode)) {
					this.astNodeHash.put(n, new Boolean(true));
					isChildrenFiltered = true;
					break;
				}
			}
		}
		if (isChildrenFiltered) return true;
		
		return false;
	}
	
	private boolean isPrintFilteredElement(ASTNode n) {
		// A return or throw statement never matches, even when its text contains the print call.
		// The text covers the whole subtree of any other node.
		boolean isReturn = (n instanceof ReturnStatement) || (n instanceof ThrowStatement);
		if(!isReturn && n.toString().contains("System.out.print")) return true;
		return false;
	}
	

}
