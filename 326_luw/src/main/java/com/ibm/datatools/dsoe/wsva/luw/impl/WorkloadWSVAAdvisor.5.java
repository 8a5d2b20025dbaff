package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.wsva.luw.WAQTMart;
import com.ibm.datatools.dsoe.wsva.luw.WAQTTR;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;
import com.ibm.datatools.dsoe.wsva.luw.WSVAViewAdvisor;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class WorkloadWSVAAdvisor implements WSVAViewAdvisor {
	// Class to store the joins and tables found in the complete workload
	private WorkloadJoinAnalyzer joinInfo = null;

	// Store the join information of the input workload
	private WorkloadJoin[] joins = null;

	// The list of Statsviews
	private LinkedList<WSVAView> statsviewList = null;

	/**
	 * Break the remaining cyclic joins in the supplied Statsviews
	 */
	private void breakJoinCycles() {
		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "breakJoinCycles", "Break join cycles in Statsviews "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		for (WAQTMart waqtm : statsviewList) {
			if (WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Break cycles in " + waqtm.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			// If empty Statsview or one with no joins then move to next
			if (waqtm.getNumStatements() == 0 || waqtm.getJoinIDList() == null || waqtm.getJoinIDList().isEmpty() || waqtm.getTableList() == null
					|| waqtm.getTableList().isEmpty()) {
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Empty Statsview "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				continue;
			}

			WSVAViewImpl m = (WSVAViewImpl) waqtm;

			// Make a list of the joins left in the Statsview which are the cycles
			HashMap<Integer, WAQTQueryJoin> joinMap = new HashMap<Integer, WAQTQueryJoin>();

			// Make a list of the tables left in the Statsview
			HashMap<Integer, WAQTTableRef> tableMap = new HashMap<Integer, WAQTTableRef>();

			// List of joins to be removed because you broke a cycle
			ArrayList<Integer> joinsToRemove = new ArrayList<Integer>();

			ArrayList<Integer> joinList = m.getJoinIDList();
			ArrayList<WAQTTR> tableList = m.getTableList();

			// Make a list of the numbers given to the tables and set counters to 0
			ArrayList<Integer> tableNumList = new ArrayList<Integer>();
			// These are indexed by the join tree number set below. That number equals the table's
			// position in tableList, so it runs from 0 to size minus 1.
			Integer[] tableNumInEdges = new Integer[tableList.size()];
			Integer[] tableNumOutEdges = new Integer[tableList.size()];

			// Assign an ID to the tables and initialize their edge counts
			for (int i = 0; i < tableList.size(); i++) {
				WAQTTableRef table = (WAQTTableRef) tableList.get(i);

				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Table " + table.getTableSchema() + "." + table.getTableName() + //$NON-NLS-1$ //$NON-NLS-2$; //$NON-NLS-3$
							" is assigned id " + i); //$NON-NLS-1$

				// Store the table number in the table
				table.putJoinTreeNum(i);

				// Store the table number in a list and set the edge counters to 0
				tableNumList.add(i);
				tableNumInEdges[i] = 0;
				tableNumOutEdges[i] = 0;
				tableMap.put(i, table);
			}

			// Map the joins of the Statsview and set the direction of the 1:N joins
			for (Integer joinID : joinList) {
				WorkloadJoin join = joins[joinID];
				joinMap.put(joinID, join);
				// The table reference is looked up through joinInfo by schema and name. This only
				// matches the numbering set above if it is the same object found in this
				// Statsview's table list.
				WAQTTableRef leftTable = joinInfo.getTableRef(join.getLeftTableSchema(), join.getLeftTableName());
				WAQTTableRef rightTable = joinInfo.getTableRef(join.getRightTableSchema(), join.getRightTableName());
				double leftCard = leftTable.getTableCard();
				double rightCard = rightTable.getTableCard();
				join.putTableNum(1, leftTable.getJoinTreeNum());
				join.putTableNum(2, rightTable.getJoinTreeNum());

				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Join " + joinID + " uses left table " + leftTable.getJoinTreeNum() + //$NON-NLS-1$ //$NON-NLS-2$; //$NON-NLS-3$
							" and right table " + rightTable.getJoinTreeNum()); //$NON-NLS-1$

				// Set the direction of the 1-N and N-1 joins
				if (join.get1NJoinLeft() || join.get1NJoinRight()) {
					// The direction points away from the side flagged as 1:N. When both sides are
					// flagged, it points toward the table with the smaller cardinality, with ties
					// going to the left table.
					if (join.get1NJoinRight()) {
						if (join.get1NJoinLeft()) {
							// In off chance both are 1:N then choose based on the table cardinalities
							if (leftCard >= rightCard)
								join.putDirection(2);
							else
								join.putDirection(1);
						} else
							join.putDirection(2);
					} else
						join.putDirection(1);
				}
			}

			// Iterate over the list of joins and try to resolve their direction
			for (Integer joinID : joinList) {
				WorkloadJoin join = joins[joinID];
				double leftCard = tableMap.get(join.getTableNum(1)).getTableCard();
				double rightCard = tableMap.get(join.getTableNum(2)).getTableCard();
				WAQTTableRef leftTable = tableMap.get(join.getTableNum(1));
				WAQTTableRef rightTable = tableMap.get(join.getTableNum(2));

				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Join " + joinID + " uses left table " + join.getTableNum(1) + //$NON-NLS-1$ //$NON-NLS-2$; //$NON-NLS-3$
							" and right table " + join.getTableNum(2)); //$NON-NLS-1$

				// Determine the direction of the M:N join
				if (join.get1NJoinRight() || join.get1NJoinLeft()) {
					// Just ignore since you've already examined it and won't change
				} else {
					// Derive the direction from a 1:N join on the left table, else from a M:N join that
					// already has a direction, else from the fact info and the cardinalities
					WorkloadJoin first1NJoin = null;
					WorkloadJoin firstNMJoin = null;
					int joinOrder1N = 0;
					int joinOrderNM = 0;
					WAQTTableRef table = tableMap.get(join.getTableNum(1));
					ArrayList<Integer> tabJoinIDList = table.getJoins();
					for (Integer tabJoinID : tabJoinIDList) {
						// Make sure the join is one that occurs in the Statsview that you haven't removed it
						if (joinMap.containsKey(tabJoinID)) {
							if (WSVATraceLogger.isTraceEnabled())
								WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Found a join " + tabJoinID + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
										" in Statsview that is on table " + join.getTableNum(1)); //$NON-NLS-1$
							WorkloadJoin join2 = joins[tabJoinID];

							// Check to see if you can find a 1:N join to determine the other one
							if (first1NJoin == null && (join2.get1NJoinRight() || join2.get1NJoinLeft())) {
								// Ignore a join that gives no table order relative to the current join
								if (join.joinOnSameTablesAsJoin(join2) == 0)
									continue;
								first1NJoin = join2;
								joinOrder1N = join.joinOnSameTablesAsJoin(join2);
							}

							// You can't find a 1:N so just do a M:N and hope for the best
							if (firstNMJoin == null && !(join2.get1NJoinRight() || join2.get1NJoinLeft())) {
								// Ignore a join that gives no table order relative to the current join
								if (join.joinOnSameTablesAsJoin(join2) == 0)
									continue;
								firstNMJoin = join2;
								joinOrderNM = join.joinOnSameTablesAsJoin(join2);
							}
						}
					}

					// If you found a join either 1:N or M:N use the result to determine the direction
					// of the current M:N join
					if (first1NJoin != null) {
						// The chosen join's direction is translated through the table order
						// between the two joins. For example, a join on the same tables in the
						// same order keeps the direction.
						join.putDirection(determineDirection(first1NJoin.getDirection(), joinOrder1N));
					} else if (firstNMJoin != null && firstNMJoin.getDirection() != 0) {
						join.putDirection(determineDirection(firstNMJoin.getDirection(), joinOrderNM));
					} else {
						// With no usable neighbour, the direction points from the fact table
						// toward the non-fact table. If both or neither are fact tables, it points
						// toward the table with the smaller cardinality, as the 1:N tie-break
						// does.
						if (leftTable.getFactInfo() && !rightTable.getFactInfo())
							join.putDirection(2);
						else if (!leftTable.getFactInfo() && rightTable.getFactInfo())
							join.putDirection(1);
						else if (leftCard >= rightCard)
							join.putDirection(2);
						else
							join.putDirection(1);
					}
				}

				// Construct the table's internal input and output count necessary to decide if a leaf
				// exists for a cycle when removing edges
				if (join.getDirection() == 1) {
					if (WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Join " + joinID + " is directed from left to right"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					int tableNum = join.getTableNum(2);
					// Direction 1 means the edge runs from the left table to the right table, so
					// the right table gains an input edge and the left table gains an output edge.
					// Direction 2 is the reverse. Any value other than 1 is counted as direction
					// 2.
					tableNumInEdges[tableNum] = tableNumInEdges[tableNum] + 1;
					tableNum = join.getTableNum(1);
					tableNumOutEdges[tableNum] = tableNumOutEdges[tableNum] + 1;
				} else {
					if (WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Join " + joinID + " is directed from right to left"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					int tableNum = join.getTableNum(1);
					tableNumInEdges[tableNum] = tableNumInEdges[tableNum] + 1;
					tableNum = join.getTableNum(2);
					tableNumOutEdges[tableNum] = tableNumOutEdges[tableNum] + 1;
				}
			}

			// For each table find if no input or no output edges. If you find one then remove it and
			// decrement the remaining count. When no leaf is left, remove the cheapest cyclic joins
			// until a new leaf appears.
			leafLoop: while (!tableNumList.isEmpty() && !joinMap.isEmpty()) {
				// Mark that you found no leaves
				boolean leavesFound = false;

				// Iterate over all the remaining tables looking for one that can be a leaf
				int i = 0;
				while (i < tableNumList.size()) {
					Integer tableID = tableNumList.get(i);
					// If your input edge count is 0 you are a source (leaf)
					if (tableNumInEdges[tableID] <= 0) {
						if (WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Table " + tableID + " has no input edges so remove it"); //$NON-NLS-1$ //$NON-NLS-2$; //$NON-NLS-3$

						// Delete the table as being no longer valid, so future searches will not find it
						tableNumList.remove(i);

						// Mark that you made been able to make at least one leaf so the graph structure
						// for this iteration has changed
						leavesFound = true;

						WAQTTableRef table = tableMap.get(tableID);
						ArrayList<Integer> joinIDList = table.getJoins();

						// Remove the non-cycle joins on the table from the list since you only care about
						// cyclic joins
						// Find all the joins to other tables that are mapped to this source and
						// decrement from the other table count the input edges count
						for (Integer joinID : joinIDList) {
							// Make sure the join is one that occurs in the Statsview that you haven't removed it
							if (joinMap.containsKey(joinID)) {
								if (WSVATraceLogger.isTraceEnabled())
									WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", //$NON-NLS-1$
											"Found a join " + joinID + " with the leaf so remove it as non-cycle join"); //$NON-NLS-1$ //$NON-NLS-2$; //$NON-NLS-3$

								WorkloadJoin join = (WorkloadJoin) joinMap.get(joinID);
								// The join is taken out of joinMap before the counts change.
								// Because each join lives only once in joinMap, a later visit from
								// the other end table skips it and never decrements a count twice.
								joinMap.remove(joinID);
								Integer joinDirection = join.getDirection();
								Integer leftTableID = join.getTableNum(1);
								Integer rightTableID = join.getTableNum(2);

								Integer otherTableID = -1;

								// Decrement the other table with an input edge
								if (leftTableID.intValue() == tableID.intValue() && joinDirection == 1) {
									otherTableID = rightTableID;
								} else if (rightTableID.intValue() == tableID.intValue() && joinDirection == 2) {
									otherTableID = leftTableID;
								}
								if (otherTableID != -1) {
									if (WSVATraceLogger.isTraceEnabled())
										WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Decrement the input edges count for table " + otherTableID); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
									// A join from a source only adds to the input count of the
									// other table when it points away from the source. Any other
									// orientation already had that count handled, so the count is
									// left alone to keep it matching the joins still in joinMap.
									tableNumInEdges[otherTableID] = tableNumInEdges[otherTableID] - 1;
								}
							}
						}
						continue;
					}
					// If your output edge count is 0 you are a sink (leaf)
					else if (tableNumOutEdges[tableID] <= 0) {
						if (WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Table " + tableID + " has no output edges so remove it"); //$NON-NLS-1$ //$NON-NLS-2$; //$NON-NLS-3$

						// Delete the table as being no longer valid, so future searches will not find it
						tableNumList.remove(i);

						// Mark that you made been able to make at least one leaf so the graph structure
						// for this iteration has changed
						leavesFound = true;

						WAQTTableRef table = tableMap.get(tableID);
						ArrayList<Integer> joinIDList = table.getJoins();

						// Remove the non-cycle joins on the table from the list since you only care about
						// cyclic joins
						// Find all the joins to other tables that are mapped to this sink and
						// decrement from the other table count the output edges count
						for (Integer joinID : joinIDList) {
							// Make sure the join is one that occurs in the Statsview that you haven't removed it
							if (joinMap.containsKey(joinID)) {
								if (WSVATraceLogger.isTraceEnabled())
									WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", //$NON-NLS-1$
											"Found a join " + joinID + " with the leaf so remove it as non-cycle join"); //$NON-NLS-1$ //$NON-NLS-2$; //$NON-NLS-3$

								WorkloadJoin join = (WorkloadJoin) joinMap.get(joinID);
								joinMap.remove(joinID);
								Integer joinDirection = join.getDirection();
								Integer leftTableID = join.getTableNum(1);
								Integer rightTableID = join.getTableNum(2);

								Integer otherTableID = -1;

								// Decrement the other table with an output edge
								if (rightTableID.intValue() == tableID.intValue() && joinDirection == 1) {
									otherTableID = leftTableID;
								} else if (leftTableID.intValue() == tableID.intValue() && joinDirection == 2) {
									otherTableID = rightTableID;
								}
								if (otherTableID != -1) {
									if (WSVATraceLogger.isTraceEnabled())
										WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Decrement the output edges count for table " + otherTableID); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
									// This mirrors the source case. Only an edge pointing into the
									// sink added to the other table's output count.
									tableNumOutEdges[otherTableID] = tableNumOutEdges[otherTableID] - 1;
								}
							}
						}
						continue;
					}
					i++;
				}

				// Removing leaves may have made new ones so check the tables again
				if (leavesFound) {
					if (WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", //$NON-NLS-1$ //$NON-NLS-2$
								"We found at least one leaf so go back and check if more leaves were made"); //$NON-NLS-1$
					// Peeling is always preferred over cutting. Joins are only removed as cycle
					// breakers once no source or sink is left.
					continue;
				}

				// Order the cyclic join edges in order from least cost of removal to highest cost and
				// remove the least cost each time.
				StackMap<Double, WAQTQueryJoin> joinCostStackMap = new StackMap<Double, WAQTQueryJoin>();
				if (joinMap != null && !joinMap.isEmpty()) {
					WorkloadJoin[] joinInfoList = new WorkloadJoin[joinMap.size()];
					joinInfoList = joinMap.values().toArray(joinInfoList);

					// Order the joins by their removal cost
					for (WorkloadJoin join : joinInfoList) {
						// Costs are computed only for the joins still left after peeling, which
						// are the cyclic ones.
						joinCostStackMap.add(calculateMNJoinRemvovalCost(join.getId(), m, true), join);
					}

					// Go through the cyclic joins in cost order and remove the lowest cost join until a
					// leaf is made
					while (!joinCostStackMap.isEmpty()) {
						// The cheapest remaining join is popped first. Joins that are popped
						// without creating a leaf are still removed, so several cyclic joins can
						// be cut before the outer loop looks for leaves again.
						WorkloadJoin removeJoin = (WorkloadJoin) joinCostStackMap.pop(joinCostStackMap.firstKey());
						if (WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Remove cycle join edge " + removeJoin.getId()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						joinMap.remove(Integer.valueOf(removeJoin.getId()));
						joinsToRemove.add(Integer.valueOf(removeJoin.getId()));

						// Get the ids of the original joined tables and put the target in the input and the
						// other in the output
						Integer joinDirection = removeJoin.getDirection();
						Integer leftTableID = removeJoin.getTableNum(1);
						Integer rightTableID = removeJoin.getTableNum(2);

						Integer inputTableID = -1;
						Integer outputTableID = -1;
						if (joinDirection == 1) {
							inputTableID = rightTableID;
							outputTableID = leftTableID;
						} else {
							inputTableID = leftTableID;
							outputTableID = rightTableID;
						}

						if (WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", //$NON-NLS-1$ //$NON-NLS-2$
									"Decrement input count of table " + inputTableID + " and output edge count for table " + outputTableID); //$NON-NLS-1$ //$NON-NLS-2$

						// Decrement the edge of the input by one because removing the edge
						tableNumInEdges[inputTableID] = tableNumInEdges[inputTableID] - 1;

						// Decrement the edge of the output by one because removing the edge
						tableNumOutEdges[outputTableID] = tableNumOutEdges[outputTableID] - 1;

						// You can break out when from removing a join you can assume a new leaf or source was found
						if (tableNumInEdges[inputTableID] <= 0 || tableNumOutEdges[outputTableID] <= 0) {
							if (WSVATraceLogger.isTraceEnabled())
								WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", //$NON-NLS-1$ //$NON-NLS-2$
										"We were able to generate a leaf input count " + tableNumInEdges[inputTableID] + " and output count " //$NON-NLS-1$ //$NON-NLS-2$
												+ tableNumOutEdges[outputTableID]);
							break;
						}

						// Otherwise continue removing joins until you find a leaf or empty the join list
					}

				}
				// Just check to make sure we have a join list but just an error check
				else {
					if (WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Empty join list found so no need to remove anything"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}

			// Nothing more to do if no join was removed
			if (joinsToRemove.size() == 0) {
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "No edges removed but not an error"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				continue;
			}

			// Now remove the blocks that correspond to the removed joins to cut the edge in the Statsview
			// too
			for (Integer joinID : joinsToRemove) {
				if (WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Remove cycle join edge " + joinID); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				// Only the query blocks of the removed join that also belong to this Statsview are
				// dropped. This cuts the edge from the view itself, not just from the local graph.
				ArrayList<Integer[]> blocks = getStatsviewBlocks(joins[joinID].getQueryBlockList(), m.getQBlockIDList());
				if (blocks.size() > 0) {
					if (WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "breakJoinCycles", "Remove blocks for cycle join edge " + joinID); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					removeBlocks(blocks, m, true);
				}
			}
		}

		if (WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "breakJoinCycles", "Finished frefinement join break cycles"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
