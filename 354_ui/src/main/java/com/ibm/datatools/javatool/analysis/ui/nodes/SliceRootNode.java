/*
 * Marks the root of a slice tree; the constructor passes the AST node, analysis slice and privacy
 * flag unchanged to Slice.
 */
package com.ibm.datatools.javatool.analysis.ui.nodes;

import com.ibm.datatools.javatool.analysis.DatabaseColumnSlicing;

import org.eclipse.jdt.core.dom.ASTNode;

public class SliceRootNode extends Slice {
	boolean isPrivate;
	
	

	public SliceRootNode(ASTNode node, DatabaseColumnSlicing.Slice slice, boolean isPrivate) {
		super(node,slice,isPrivate);
	}

}
