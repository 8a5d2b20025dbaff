/*
 * Lays out clustered graph nodes on square grids, one SubGrid per root cluster. layout stores the
 * clusters, keeps the root ones, groups them by their recursive leaf count, and builds SubGrids
 * from the largest count to the smallest. Each SubGrid makes one GridStructure per child Subgraph
 * plus one for the cluster itself, then places the middle node, its four neighbours and further
 * rings by edge weight using a GridOrderUtil. The returned list is the same one cleanup empties,
 * so callers must finish with it first.
 */
package com.ibm.datatools.diagram.er.internal.layout.providers.graph.grid;

import com.ibm.datatools.diagram.er.internal.layout.providers.graph.util.ClusterOrder;
import com.ibm.datatools.diagram.er.internal.layout.providers.graph.util.ClusterOrderUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.graph.Node;
import org.eclipse.draw2d.graph.Subgraph;

public class Grid implements IGrid {
	private static final boolean DEBUG = false;
	private static final boolean REMOVE = true;
	private static final boolean INNER = true;
	private List clusters;
	private List rootClusters;
	/**
	 * Keys are leaf counts in ascending order, and each value lists the root clusters with that
	 * count in insertion order.
	 */
	private Map rootClusterSize = new TreeMap();
	/**
	 * Grows with every layout call until cleanup clears it.
	 */
	private List subGridList = new LinkedList();

	/**
	 * Its constructor does all the placement, so a SubGrid is complete as soon as it exists;
	 * orderUtil is reused for each structure and re-primed by setUp every time.
	 */
	class SubGrid {
		private ClusterOrder cluster;
		private List gridStructures = new LinkedList();
		private GridOrderUtil orderUtil = new GridOrderUtil();

		public SubGrid(ClusterOrder cluster) {
			this.cluster = cluster;
			setupGrid();
			setupOverallGridStructure();
		}

		public List getGridStructuresList() {
			return gridStructures;
		}

		/**
		 * The cluster's own structure is added last by setupGrid, so outerGrid ends up as that
		 * one, while innerGrid holds the last child structure seen; each child is placed fully
		 * before the merge.
		 */
		public void setupOverallGridStructure() {
			Iterator iterator = null;
			GridStructure innerGrid = null;
			GridStructure outerGrid = null;

			for (iterator = gridStructures.iterator(); iterator.hasNext(); ) {
				GridStructure structure = (GridStructure)iterator.next();
				if (structure.isInner()) {
					innerGrid = structure;
					assignInnerNode(structure);
				}
				else {
					outerGrid = structure;
				}
			}
			mergeNode(innerGrid, outerGrid);
		}

		private void assignInnerNode(GridStructure structure) {
			assignInnerNode(1, structure.getRows(), 1, structure.getRows(), structure);
		}

		/**
		 * With no child subgraphs only the cluster's structure exists, so its nodes are placed as
		 * if inner. Otherwise the cluster's direct nodes go into rings around the last inner grid,
		 * and the outer structure is then dropped from the list.
		 */
		private void mergeNode(GridStructure innerGrid, GridStructure outerGrid) {
			if (gridStructures.size() == 1) {
				assignInnerNode(outerGrid);
				return;
			}
			Dimension dimension = mergeStructure(outerGrid);
			assignOuterNode(innerGrid, outerGrid, dimension);
			gridStructures.remove(outerGrid);
		}

		/**
		 * With exactly one other structure, the loop only sets cols and rows from that other
		 * structure, so the result is a square of its row count.
		 */
		private Dimension mergeStructure(GridStructure structure) {
			int cols = 0;
			int rows = 0;
			for (Iterator mergeIterator = gridStructures.iterator(); mergeIterator.hasNext(); ) {
				GridStructure mergeStructure = (GridStructure)mergeIterator.next();
				if (structure.equals(mergeStructure))
					continue;
				if (cols == 0) {
					rows = mergeStructure.getRows();
					cols = mergeStructure.getRows();
					continue;
				}
				System.out.println("##########################################################");
				System.out.println("##########################################################");
				System.out.println("                        MERGE");
				System.out.println("##########################################################");
				System.out.println("##########################################################");
				// With more structures the rest are stacked: after a first one of 5 rows, a 3-row
				// one gets rowDiff (5-3)/2 = 1, is translated by (5, 1), and the size becomes 5
				// columns by 8 rows.
				int rowDiff = 0;
				if (cols > mergeStructure.getRows())
					rowDiff = (cols - mergeStructure.getRows())/2;
				mergeStructure.translate(rows, rowDiff);
				rows += mergeStructure.getRows();
				cols = Math.max(cols, mergeStructure.getRows());
			}
			return new Dimension(cols, rows);
		}

		/**
		 * Only the cluster's direct non-subgraph nodes are queued, and ring numbering continues
		 * one past the inner grid's current ring count.
		 */
		private void assignOuterNode(GridStructure inner, GridStructure outer, Dimension dimension) {
			List tempList = new ArrayList();
			for (Iterator iterator = outer.getS().members.iterator(); iterator.hasNext(); ) {
				Node node = (Node)iterator.next();
				if (node instanceof Subgraph)
					continue;
				tempList.add(node);
			}
			orderUtil.setUp(tempList);
			positionNodes(inner, inner.getRings()+1);
		}

		private void assignInnerNode(int startRow, int endRow, int startColumn, int endColumn, GridStructure structure) {
			fillNodeMatrix(startRow, startRow+structure.getRows(), startColumn, endColumn, structure);
		}

		/**
		 * The member list is copied so that removing placed nodes leaves the subgraph's own
		 * members untouched.
		 */
		private void fillNodeMatrix(int startRow, int endRow, int startColumn, int endColumn, GridStructure structure) {
			orderUtil.setUp(new ArrayList(structure.getS().members));
			positionMiddle(orderUtil.findMiddle(), structure);
			positionImmediateFour(structure);
			positionNodes(structure, 3);
		}

		/**
		 * Offsets are right, above, below and left of the middle. The right cell takes the
		 * remaining node with most edges to the other remaining nodes; the others take the node
		 * best connected to what WeightUtil.getImmediateNeighboors returns for that cell. The loop
		 * stops early once nodes run out.
		 */
		private void positionImmediateFour(GridStructure structure) {
			int middleRow = structure.getMiddleRow();
			int middleColumn = structure.getMiddleColumn();
			int[][] array = {{middleRow, middleColumn+1}, {middleRow-1, middleColumn}, {middleRow+1, middleColumn}, {middleRow, middleColumn-1}};

			for (int i=0; (i<4) && orderUtil.hasNext(); i++) {
				int row = array[i][0];
				int column = array[i][1];
				if (i == 0) {
					position(row, column, orderUtil.findAll(REMOVE), structure);
				}
				else {
					List immediateNeighboors = WeightUtil.getImmediateNeighboors(row, column, structure);
					Node node = orderUtil.find(immediateNeighboors, REMOVE);
					position(row, column, node, structure);
				}
			}
		}

		/**
		 * Each pass sets the ring count to i and recomputes the square's top-left corner from the
		 * middle. Each attempt weighs every remaining node against the east, west, north and south
		 * sides and keeps the best.
		 */
		private void positionSquareNodes(GridStructure structure, int start) {
			Weight result = null;
			List list = null;
			for (int i=start; orderUtil.hasNext(); i++) {
				structure.setRings(i);
				int startRow = structure.getMiddleRow() - i + 1;
				int startColumn = structure.getMiddleColumn() - i + 1;
				int rows = structure.getRows(i);
				// For 5 rows this allows (4/2)*4 = 8 attempts; an attempt whose best cell is busy
				// is used up without placing anything, and the outer loop moves on to the next
				// ring until every node is placed.
				int totalMembers = ((rows-1)/2)*4;
				int count = 0;
				for (int j=0; (j<totalMembers) && (count<totalMembers) && orderUtil.hasNext(); j++) {
					result = null;
					list = orderUtil.getList();

					for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
						Node node = (Node)iterator.next();
						Weight e = WeightUtil.findVerticalWeight(node, startRow, startRow+rows-1, startColumn+rows-1, structure, true, false);
						Weight w = WeightUtil.findVerticalWeight(node, startRow, startRow+rows-1, startColumn, structure, false, false);
						Weight n = WeightUtil.findHorizontalWeight(node, startRow, startColumn, startColumn+rows-1, structure, true, false);
						Weight s = WeightUtil.findHorizontalWeight(node, startRow+rows-1, startColumn, startColumn+rows-1, structure, false, false);
						result = WeightUtil.findBestWeight(result, WeightUtil.findBestWeight(e, w, n, s));
					}
					if (position(result, result.node, structure)) {
						orderUtil.remove(result.node);
						count = count + 1;
					}
				}
			}
		}

		private void positionNodes(GridStructure structure, int start) {
			positionSquareNodes(structure, start);
		}

		private void positionMiddle(Node middle, GridStructure structure) {
			position(structure.getMiddleRow(), structure.getMiddleColumn(), middle, structure);
		}

		private void position(int row, int column, Node node, GridStructure structure) {
			structure.getGridPositionList().add(new GridPosition(row, column, node));
		}

		private boolean position(Weight w, Node node, GridStructure structure) {
			if (!w.isBusy()) {
				structure.getGridPositionList().add(new GridPosition(w.row, w.column, node));
				return true;
			}
			return false;
		}

		/**
		 * Children are added first and the cluster's own structure last, which
		 * setupOverallGridStructure depends on.
		 */
		private void setupGrid() {
			Subgraph[] tempNodes = getSubgraph();
			for (int i=0; i<tempNodes.length; i++) {
				setupGrid(tempNodes[i], INNER);
			}
			setupGrid(cluster.getCluster(), !INNER);
		}

		private void setupGrid(Subgraph subgraph, boolean inner) {
			int members = getMembers(subgraph);
			int rings = getRings(members);
			GridStructure structure = new GridStructure(rings, members, subgraph, inner);
			gridStructures.add(structure);
		}

		private Subgraph[] getSubgraph() {
			List tempList = new LinkedList();
			for (Iterator iterator = cluster.getCluster().members.iterator(); iterator.hasNext(); ) {
				Node node = (Node)iterator.next();
				if (node instanceof Subgraph)
					tempList.add(node);
			}
			return (Subgraph[])tempList.toArray(new Subgraph[tempList.size()]);
		}

		/**
		 * Rings hold 1, 4, 8, 12... nodes, so the cumulative capacity is 1, 5, 13, 25. For 5
		 * members the loop stops at 2 rings and for 6 it reaches 3; 0 or 1 members give 1.
		 */
		private int getRings(int members) {
			int rings = 1;
			if (members == 1)
				return rings;
			for (int i=rings; i<members; i+=((rings - 1)*4)) {
				rings = rings + 1;
			}
			return rings;
		}
	}

	/**
	 * Counts only direct leaf nodes; nested subgraphs are skipped, not expanded.
	 */
	private int getMembers(Subgraph graph) {
		int size = 0;
		Iterator it = graph.members.iterator();
		while(it.hasNext()) {
			Node node = (Node)it.next();
			if(node instanceof Subgraph)
				continue;
			size++;
		}
		return size;
	}

	/**
	 * Unlike getMembers, recurses so that nested subgraphs' leaves count too, which is the size
	 * used to order root clusters.
	 */
	private int getAllMembers(Subgraph graph) {
		int size = 0;
		Iterator it = graph.members.iterator();
		while(it.hasNext()) {
			Node node = (Node)it.next();
			if(node instanceof Subgraph) {
				size += getAllMembers((Subgraph)node);
				continue;
			}
			size++;
		}
		return size;
	}

	private void debugClusters() {
		System.out.println("Cluster Size -> : "+clusters.size());
		System.out.println("Root Cluster Size -> : "+rootClusters.size());
	}

	private void debugSubGrid(List subGridList) {
		for (Iterator subGridIT = subGridList.iterator(); subGridIT.hasNext(); ) {
			Grid.SubGrid subGrid = (Grid.SubGrid)subGridIT.next();
			List gridStructureList = subGrid.getGridStructuresList();
			System.out.println("Grid for Cluster -> : "+subGrid.cluster.getCluster().toString());

			for (Iterator iterator = gridStructureList.iterator(); iterator.hasNext(); ) {
				GridStructure structure = (GridStructure)iterator.next();
				System.out.println("\tNew Grid Structure -> rings : "+structure.getRings()+" -- members : "+structure.getMembers()+"  -- rows : "+structure.getRows());
				for (Iterator positionIT = structure.getGridPositionList().iterator(); positionIT.hasNext(); ) {
					GridPosition gridPosition = (GridPosition)positionIT.next();
					System.out.println("\t\tPosition for Node -> : "+DebugUtil.getEObject(gridPosition.node));
					System.out.println("\t\tRow -> : "+gridPosition.row);
					System.out.println("\t\tColumn -> : "+gridPosition.column);
				}
			}
		}
	}

	private void debugRootClusterSize() {
		Object[] keys = rootClusterSize.keySet().toArray();
		for (int i=(keys.length-1); i>=0; i--) {
			Integer size = (Integer)keys[i];
			List clusterList = (List)rootClusterSize.get(size);
			for (Iterator clusterIterator = clusterList.iterator(); clusterIterator.hasNext(); ) {
				ClusterOrder cluster = (ClusterOrder)clusterIterator.next();
				System.out.println("Cluster Size -> "+size.toString()+" -- For Cluster -> "+cluster.getCluster().toString());
			}
		}
	}

	private List getRootClusters() {
		List rootClusters = new LinkedList();
		for (Iterator it = clusters.iterator(); it.hasNext(); ) {
			ClusterOrder clusterOrder = (ClusterOrder)it.next();
			if (ClusterOrderUtil.isRootCluster(clusterOrder)) {
				rootClusters.add(clusterOrder);
			}
		}
		return rootClusters;
	}

	private void initializeRootClusterSize() {
		for (Iterator it = rootClusters.iterator(); it.hasNext(); ) {
			ClusterOrder cluster = (ClusterOrder)it.next();
			Integer size = new Integer(getAllMembers(cluster.getCluster()));
			List clusterOrderList = null;
			if (rootClusterSize.containsKey(size)) {
				clusterOrderList = (List)rootClusterSize.get(size);
			}
			else {
				clusterOrderList = new LinkedList();
			}
			clusterOrderList.add(cluster);
			rootClusterSize.put(size, clusterOrderList);
		}
	}

	/**
	 * Walks the keys from last to first, so the largest clusters get SubGrids first; sizes 3, 7, 3
	 * for a, b, c yield b, a, c.
	 */
	private void initializeSubGrid() {
		Object[] keys = rootClusterSize.keySet().toArray();
		for (int i=(keys.length-1); i>=0; i--) {
			Integer size = (Integer)keys[i];
			List clusterOrderList = (List)rootClusterSize.get(size);
			for (Iterator it = clusterOrderList.iterator(); it.hasNext(); ) {
				ClusterOrder clusterOrder = (ClusterOrder)it.next();
				subGridList.add(initializeSubGrid(clusterOrder));
			}
		}
	}

	private SubGrid initializeSubGrid(ClusterOrder cluster) {
		return new SubGrid(cluster);
	}

	private void initializeGridLayout() {
		initializeSubGrid();
	}

	private void initializeMembers(List clusters) {
		this.clusters = clusters;
		rootClusters = getRootClusters();
		initializeRootClusterSize();
	}

	private void debug() {
	}

	/**
	 * Also empties the list the caller passed to layout. clusters is null until layout runs, so
	 * calling this first throws NullPointerException.
	 */
	public void cleanup() {
		clusters.clear();
		rootClusters.clear();
		rootClusterSize.clear();
		subGridList.clear();
	}

	public List layout(List clusters) {
		initializeMembers(clusters);
		initializeGridLayout();
		debug();
		return subGridList;
	}
}
