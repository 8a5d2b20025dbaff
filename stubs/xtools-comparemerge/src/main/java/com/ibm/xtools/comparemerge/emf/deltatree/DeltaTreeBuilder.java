// Stand-in for com.ibm.xtools.comparemerge.emf.deltatree.DeltaTreeBuilder of the compare-merge framework (another
// product, not served): the delta tree as the composites nest the deltas (hierarchy), or every delta on its own
// (flat), under the groups of a grouper when one is given. System deltas are not shown; a composite none of whose
// deltas shows is dropped.
package com.ibm.xtools.comparemerge.emf.deltatree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.internal.nodes.EmfStructureNode;

public class DeltaTreeBuilder implements IDeltaTreeBuilder {

	private final String id;
	private final String displayName;
	private final boolean flat;
	private final IDeltaTreeGrouper grouper;

	public DeltaTreeBuilder(String id, String displayName, boolean flat, IDeltaTreeGrouper grouper) {
		this.id = id;
		this.displayName = displayName;
		this.flat = flat;
		this.grouper = grouper;
	}

	public String getID() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public List buildTree(List deltas, IDeltaTreeFilter[] filters, IDeltaTreeContext context) {
		List nodes = new ArrayList();
		for (Iterator it = deltas.iterator(); it.hasNext();) {
			add((Delta) it.next(), nodes, filters, context);
		}
		if (grouper == null) {
			return nodes;
		}
		Map groups = new LinkedHashMap();
		for (Iterator it = nodes.iterator(); it.hasNext();) {
			EmfStructureNode node = (EmfStructureNode) it.next();
			String group = grouper.getGroup(node.getAdapter(Delta.class));
			EmfStructureNode groupNode = (EmfStructureNode) groups.get(group);
			if (groupNode == null) {
				groupNode = new EmfStructureNode(group, null, context.getMergeManager());
				groups.put(group, groupNode);
			}
			groupNode.addChild(node);
		}
		return new ArrayList(groups.values());
	}

	private void add(Delta delta, List nodes, IDeltaTreeFilter[] filters, IDeltaTreeContext context) {
		if (delta instanceof CompositeDelta) {
			if (flat) {
				for (Iterator it = ((CompositeDelta) delta).getDeltas().iterator(); it.hasNext();) {
					add((Delta) it.next(), nodes, filters, context);
				}
				return;
			}
			EmfStructureNode node = new EmfStructureNode(null, delta, context.getMergeManager());
			List children = new ArrayList();
			for (Iterator it = ((CompositeDelta) delta).getDeltas().iterator(); it.hasNext();) {
				add((Delta) it.next(), children, filters, context);
			}
			if (children.isEmpty()) {
				return;
			}
			if (delta.isSystemDelta()) {
				nodes.addAll(children);
				return;
			}
			for (Iterator it = children.iterator(); it.hasNext();) {
				node.addChild((EmfStructureNode) it.next());
			}
			nodes.add(node);
			return;
		}
		if (delta.isSystemDelta()) {
			return;
		}
		for (int i = 0; filters != null && i < filters.length; i++) {
			if (filters[i].isFilterOutDelta(delta, context)) {
				return;
			}
		}
		nodes.add(new EmfStructureNode(null, delta, context.getMergeManager()));
	}
}
