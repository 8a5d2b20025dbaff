/*
 * Builds two kinds of copy of a query block tree. getCopy rebuilds every JoinSequenceNodeImpl with
 * the same class, id and property objects. getHiddenQBCopy does the same but replaces each nested
 * query block with that block's first child. Nodes of other IJoinSequenceNode implementations are
 * shared with the source rather than copied.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IQueryBlock;

import java.util.List;

public class QueryBlockImpl extends JoinSequenceNodeImpl implements IQueryBlock {
	public QueryBlockImpl(String id) {
		super(id);
	}

	public List<IJoinSequenceNode> getRoots() {
		return getChildren();
	}

	public IQueryBlock getHiddenQBCopy() {
		QueryBlockImpl copy = new QueryBlockImpl(getId());
		copy.getProperties().addAll(getProperties());
		for (IJoinSequenceNode root : getRoots())
			copy.getChildren().add(withoutBlocks(root));
		return copy;
	}

	public IQueryBlock getCopy() {
		// copy(this) builds a QueryBlockImpl for a QueryBlockImpl, so the cast holds.
		return (IQueryBlock) copy(this);
	}

	/** the node and the nodes below it copied, each copy holding the same properties */
	private static IJoinSequenceNode copy(IJoinSequenceNode node) {
		if (!(node instanceof JoinSequenceNodeImpl))
			return node;
		JoinSequenceNodeImpl copy = node instanceof QueryBlockImpl ? new QueryBlockImpl(node.getId())
				: node instanceof TableReferenceNodeImpl ? new TableReferenceNodeImpl(node.getId())
						: new OperatorNodeImpl(node.getId());
		copy.getProperties().addAll(((JoinSequenceNodeImpl) node).getProperties());
		for (IJoinSequenceNode child : node.getChildren())
			copy.getChildren().add(copy(child));
		return copy;
	}

	/** the node with each nested query block below it replaced by the block's first top node */
	private static IJoinSequenceNode withoutBlocks(IJoinSequenceNode node) {
		// Skips a chain of blocks, so block, then block, then join yields the join; a block with
		// no children stays as it is.
		while (node instanceof IQueryBlock && !node.getChildren().isEmpty())
			node = node.getChildren().get(0);
		// Leaves are returned uncopied and stay shared with the source tree; so are empty blocks
		// and nodes of other implementations.
		if (node.getChildren().isEmpty() || !(node instanceof JoinSequenceNodeImpl))
			return node;
		JoinSequenceNodeImpl copy = node instanceof TableReferenceNodeImpl ? new TableReferenceNodeImpl(node.getId())
				: new OperatorNodeImpl(node.getId());
		for (IProperty p : ((JoinSequenceNodeImpl) node).getProperties())
			copy.getProperties().add(p);
		for (IJoinSequenceNode child : node.getChildren())
			copy.getChildren().add(withoutBlocks(child));
		return copy;
	}
}
