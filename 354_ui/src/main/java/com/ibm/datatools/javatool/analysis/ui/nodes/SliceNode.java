/*
 * Child entry of the slice tree; each constructor builds the node through its parent class, and
 * the setters add children after construction.
 */
package com.ibm.datatools.javatool.analysis.ui.nodes;

import com.ibm.datatools.javatool.analysis.DatabaseColumnSlicing;

import java.util.Collection;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.swt.graphics.Image;

public class SliceNode  extends Slice {
	
	public SliceNode(ASTNode node, DatabaseColumnSlicing.Slice context,Image icon) {
		
		
		super(node,context);
		
		
	}

	public SliceNode(ASTNode node, DatabaseColumnSlicing.Slice context) {
		super(node,context);
		
		
	}

	public SliceNode(ASTNode node, DatabaseColumnSlicing.Slice context, boolean isPrivate) {
		super(node,context,isPrivate);
	}
	
	/**
	 * Appends, so children found by the constructor are kept.
	 */
	public void setSubNodes(Collection<SliceNode> nodes) {
		subNodes.addAll(nodes);
	}
	
	public void setSubNode(SliceNode node) {
		subNodes.add(node);
	}

	
	
}
