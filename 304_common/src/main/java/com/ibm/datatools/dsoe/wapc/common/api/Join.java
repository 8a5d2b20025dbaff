package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * 
 * 
 * 
 *  Join operation in a query block Join graph is created with 2 operands. One of the operand is either a table or the
 * result of previous join operation. The {@link QueryBlock#getJoins()} will return join graph. Each join has 2 leaf
 * nodes, either leaf nodes can be a table or a join as well. It is possible the two join operands are from same table.
 * For structure of join: outer operand --> join --> inner operand
 * 
 * No example related to this step, here is one for example, {@link Join} graph could be
 * 
 * 
 *         A --- Operand \ \ join --- 1 \Operand ----- \ / \ B - Operand \ \ join --- ----- \ / \C ------ Operand /
 */
public interface Join {

	/**
	 * A join is located by two operands
	 * 
	 * @return
	 */
	public String getOperatorID();

	/**
	 * Return Join Method ( Nested Loop Join : NLJ, Merge Scan Join : MSJ, Hybrid Join : HBJ
	 * 
	 * @return
	 */
	public String getJoinMethod();

	/**
	 * Join Type Inner Join, left/full outer join, pairwise Join, Star join
	 * 
	 * @return
	 */
	public String getJoinType();

	/**
	 * If it a star join
	 * 
	 * @return
	 */
	public boolean isStarJoin();

	/**
	 * A join has exactly 2 operands. this get the inner one; Check {@link JoinOperand}
	 * 
	 * @return
	 */
	public JoinOperand getInnerOperand();

	/**
	 * A join has 2 operands, this get the out one; Check {@link JoinOperand}
	 * 
	 * @return
	 */
	public JoinOperand getOuterOperand();

	/**
	 * Get the fact table for a star join. Null if it is not a star join
	 * 
	 * @return
	 */
	public JoinOperand getFactTable();

	/**
	 * Get the dimension table for a star join. Null if it is not a star join
	 * 
	 * @return
	 */
	public JoinOperand[] getDimensionTables();

	/**
	 * Joins are linked and formed as a sequence , like TableA
	 * 
	 * @return a string like 0dc59119f1 A->(0dc59119f1)B..
	 */
	public String getJoinSequenceID();

	/**
	 * Get the highlight operand node id, this is used for mapping operand to graph inner node
	 * 
	 * @return
	 */
	public String getHighLightOperandNodeID();

	/**
	 * Check if another join equals to the instance
	 * 
	 * @return
	 */
	public boolean equals(Join join);
}
