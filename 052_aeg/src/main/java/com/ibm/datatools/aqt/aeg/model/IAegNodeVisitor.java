/*
 * Declares one visit overload per concrete plan node type. Each node's accept method calls
 * visitor.visit(this), so Java picks the overload from the node's own class. A new node type needs
 * an overload here and in every implementing visitor.
 */
package com.ibm.datatools.aqt.aeg.model;

/**
 * Interface for the visitor pattern to be used with the AEG model
 * 
 */
public interface IAegNodeVisitor {
	void visit(AegTableNode node);
	void visit(AegUnionAllNode node);
	void visit(AegNLJoinNode node);
	void visit(AegMSJoinNode node);
	void visit(AegHSJoinNode node);
	void visit(AegDiskBasedHSJoinNode node);
	void visit(AegAggregationNode node);
	void visit(AegBroadcastNode node);
	void visit(AegGroupByNode node);
	void visit(AegQueryNode node);
	void visit(AegRedistNode node);
	void visit(AegReturnNode node);
	void visit(AegSortNode node);
	void visit(AegTBScanNode node);
	void visit(AegUniqueNode node);
	void visit(AegSubQueryNode node);
	void visit(AegLimitNode node);
	void visit(AegResultNode node);
	void visit(AegDeleteNode node);
	void visit(AegInsertNode node);
}
