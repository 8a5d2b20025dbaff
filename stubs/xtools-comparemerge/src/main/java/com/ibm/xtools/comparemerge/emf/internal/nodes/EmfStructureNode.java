// Stand-in for com.ibm.xtools.comparemerge.emf.internal.nodes.EmfStructureNode of the compare-merge framework (another
// product, not served): a node of the delta tree: a delta (named by the session's difference renderer) or a group.
package com.ibm.xtools.comparemerge.emf.internal.nodes;

import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.msl.controller.MSLMergeManager;
import com.ibm.xtools.comparemerge.ui.internal.utils.StructureNode;

public class EmfStructureNode extends StructureNode {

	private final String label;
	private final Delta delta;
	private final MSLMergeManager mergeManager;

	public EmfStructureNode(String label, Delta delta, MSLMergeManager mergeManager) {
		this.label = label;
		this.delta = delta;
		this.mergeManager = mergeManager;
	}

	public String getShortName() {
		return label != null ? label : mergeManager.getDifferenceRenderer().renderShortName(delta);
	}

	public <T> T getAdapter(Class<T> adapter) {
		return delta != null && adapter.isInstance(delta) ? adapter.cast(delta) : super.getAdapter(adapter);
	}

	public String toString() {
		return getShortName();
	}
}
