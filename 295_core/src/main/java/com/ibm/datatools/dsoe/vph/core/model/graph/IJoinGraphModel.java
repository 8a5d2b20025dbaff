package com.ibm.datatools.dsoe.vph.core.model.graph;

import com.ibm.datatools.dsoe.vph.core.model.IVPHGraph;

import java.util.List;

/**
 * Join graph for a statement, holding display options for predicates and one model per query
 * block.
 */
public interface IJoinGraphModel extends IVPHGraph {

	/**
	 * Options for showing local predicates
	 * 
	 * @return true for yes
	 */
	public boolean isShowLocalPredicates();

	/**
	 * Options for showing local predicates
	 * 
	 * @param showLocalPredicates
	 */
	public void setShowLocalPredicates(boolean showLocalPredicates);

	/**
	 * Options for showing join predicates
	 * 
	 * @return true for yes
	 */
	public boolean isShowJoinPredicates();

	/**
	 * Options for showing join predicates
	 * 
	 * @param showJoinPredicates
	 */
	public void setShowJoinPredicates(boolean showJoinPredicates);

	/**
	 * Query block models of the graph.
	 */
	public List<IJoinGraphQueryBlockModel> getQblocks();

}
