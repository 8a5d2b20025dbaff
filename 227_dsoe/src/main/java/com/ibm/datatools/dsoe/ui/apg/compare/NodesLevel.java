package com.ibm.datatools.dsoe.ui.apg.compare;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.Node;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.NodeIterator;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the access plan graph comparison: two nodes at the same place of the compared plans
 * with their differences, or a node that only one plan has. The nodes a row covers are not
 * compared again: for a node of one plan only, that is the node and all the nodes below it.
 */
public class NodesLevel {
	private Node node1;
	private Node node2;
	private DiagramLevel parent;
	private List<Different> differents = new ArrayList<Different>();
	private List<Node> highlight1 = new ArrayList<Node>();
	private List<Node> highlight2 = new ArrayList<Node>();

	public NodesLevel(Node node1, Node node2) {
		this.node1 = node1;
		this.node2 = node2;
		if (node1 != null && node2 != null) {
			highlight1.add(node1);
			highlight2.add(node2);
		} else if (node1 != null) {
			addSubtree(node1, highlight1);
		} else if (node2 != null) {
			addSubtree(node2, highlight2);
		}
	}

	private static void addSubtree(Node node, List<Node> nodes) {
		nodes.add(node);
		if (node.getChildNodes() == null)
			return;
		NodeIterator it = node.getChildNodes().iterator();
		while (it.hasNext())
			addSubtree(it.next(), nodes);
	}

	public Node getNode1() {
		return node1;
	}

	public Node getNode2() {
		return node2;
	}

	/** The nodes of the first plan this row covers. */
	public List<Node> getHighlightNodes1() {
		return highlight1;
	}

	/** The nodes of the second plan this row covers. */
	public List<Node> getHighlightNodes2() {
		return highlight2;
	}

	public void setDifferents(List<Different> differents) {
		this.differents = differents;
	}

	public List<Different> getDifferents() {
		return differents;
	}

	public Object[] getChildren() {
		return differents.toArray();
	}

	void setParent(DiagramLevel parent) {
		this.parent = parent;
	}

	public DiagramLevel getParent() {
		return parent;
	}

	/**
	 * The operator labels and numbers of both nodes, e.g. "NLJOIN (3) : HSJOIN (3)"; a side the
	 * row has no node for shows "-".
	 */
	public String getDisplayString() {
		return label(node1) + " : " + label(node2);
	}

	private static String label(Node node) {
		if (node == null)
			return "-";
		String number = node.getDisplayedNumber();
		return (number == null || number.length() == 0) ? node.getDisplayedLabel_A()
				: node.getDisplayedLabel_A() + " (" + number + ")";
	}
}
