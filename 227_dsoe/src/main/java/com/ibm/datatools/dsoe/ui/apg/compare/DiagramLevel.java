package com.ibm.datatools.dsoe.ui.apg.compare;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.Diagram;

import java.util.ArrayList;
import java.util.List;

/**
 * The differences of two diagrams (query blocks) of the compared access plan graphs, paired by
 * position; a diagram that only one plan has is a level with no rows.
 */
public class DiagramLevel {
	private Diagram diagram1;
	private Diagram diagram2;
	private List<NodesLevel> nodes = new ArrayList<NodesLevel>();

	public DiagramLevel(Diagram diagram1, Diagram diagram2) {
		this.diagram1 = diagram1;
		this.diagram2 = diagram2;
	}

	public void addAllNodes(List<NodesLevel> levels) {
		for (NodesLevel level : levels) {
			level.setParent(this);
			nodes.add(level);
		}
	}

	public List<NodesLevel> getNodes() {
		return nodes;
	}

	public Object[] getChildren() {
		return nodes.toArray();
	}

	/** The first plan's diagram id, null when only the second plan has this diagram. */
	public String getDiagramId1() {
		return diagram1 == null ? null : diagram1.getId();
	}

	public String getDiagramId2() {
		return diagram2 == null ? null : diagram2.getId();
	}

	/** The names of both diagrams, e.g. "QB1 : QB1"; a missing side shows "-". */
	public String getDisplayString() {
		return name(diagram1) + " : " + name(diagram2);
	}

	private static String name(Diagram diagram) {
		if (diagram == null)
			return "-";
		return diagram.getName() != null ? diagram.getName() : diagram.getId();
	}
}
