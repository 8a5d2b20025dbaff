/*
 * Keeps one node of a diagram tree: its id, type encoding, alignment and parent, and its children,
 * filed both in one list of all children and in one of six alignment lists chosen by the add
 * method called. Descriptor and label lookups go through the diagram to its document, where the
 * node's descriptor ids are resolved on each call. The label descriptor's label, tooltip and state
 * views become Labels that wrap each datum, and with no diagram or document these lookups give
 * null or empty results.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import java.util.ArrayList;
import java.util.List;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.APGDocumentVersion;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocument;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Alignment;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Data;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataView;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataViews;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Descriptor;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Diagram;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Label;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.LabelIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Labels;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Node;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.NodeLinks;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Nodes;

/**
 * A node of a diagram: its type encoding, its place under its parent (alignment), its label
 * descriptor (labelViewId: the descriptor whose label and tooltip views give the node's labels)
 * and its detail descriptor (descriptLink).
 */
public class NodeImpl implements Node {

	private String id;
	private String nodeTypeEncoding;
	private Alignment alignment;
	private String descriptLink;
	private String labelViewId;
	private Diagram diagram;
	private Node parent;
	/**
	 * Every add method appends here as well as to one alignment list, so this holds all children
	 * in add order across alignments; a child added twice is listed twice.
	 */
	private final List<Node> children = new ArrayList<Node>();
	private final List<Node> hlChildren = new ArrayList<Node>();
	private final List<Node> hmChildren = new ArrayList<Node>();
	private final List<Node> hrChildren = new ArrayList<Node>();
	private final List<Node> vaChildren = new ArrayList<Node>();
	private final List<Node> vmChildren = new ArrayList<Node>();
	private final List<Node> vbChildren = new ArrayList<Node>();

	public String getNodeId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNodeTypeEncoding() {
		return nodeTypeEncoding;
	}

	public void setNodeTypeEncoding(String nodeTypeEncoding) {
		this.nodeTypeEncoding = nodeTypeEncoding;
	}

	public Alignment getAlignment() {
		return alignment;
	}

	public void setAlignment(Alignment alignment) {
		this.alignment = alignment;
	}

	public String getDescriptLink() {
		return descriptLink;
	}

	public void setDescriptLink(String descriptLink) {
		this.descriptLink = descriptLink;
	}

	public void setLabelViewId(String labelViewId) {
		this.labelViewId = labelViewId;
	}

	public Diagram getDiagram() {
		return diagram;
	}

	public void setDiagram(Diagram diagram) {
		this.diagram = diagram;
	}

	public Node getParentNode() {
		return parent;
	}

	public void setParent(Node parent) {
		this.parent = parent;
	}

	/**
	 * Neither the child's parent nor its diagram is set here; callers set those themselves.
	 */
	private void addChild(List<Node> aligned, Node child) {
		aligned.add(child);
		children.add(child);
	}

	public void addHLChildNode(Node child) {
		addChild(hlChildren, child);
	}

	public void addHMChildNode(Node child) {
		addChild(hmChildren, child);
	}

	public void addHRChildNode(Node child) {
		addChild(hrChildren, child);
	}

	public void addVAChildNode(Node child) {
		addChild(vaChildren, child);
	}

	public void addVMChildNode(Node child) {
		addChild(vmChildren, child);
	}

	public void addVBChildNode(Node child) {
		addChild(vbChildren, child);
	}

	public Nodes getHLChildNodes() {
		// Each getter copies the list, so children added later don't appear in a Nodes already
		// returned.
		return new NodesImpl(hlChildren);
	}

	public Nodes getHMChildNodes() {
		return new NodesImpl(hmChildren);
	}

	public Nodes getHRChildNodes() {
		return new NodesImpl(hrChildren);
	}

	public Nodes getVAChildNodes() {
		return new NodesImpl(vaChildren);
	}

	public Nodes getVMChildNodes() {
		return new NodesImpl(vmChildren);
	}

	public Nodes getVBChildNodes() {
		return new NodesImpl(vbChildren);
	}

	/** All children in the order they were added. */
	public Nodes getChildNodes() {
		return new NodesImpl(children);
	}

	public Nodes getHChildNodes() {
		// Concatenates by alignment, not by add order: after addHMChildNode(a) then
		// addHLChildNode(b), the result is [b, a].
		List<Node> h = new ArrayList<Node>(hlChildren);
		h.addAll(hmChildren);
		h.addAll(hrChildren);
		return new NodesImpl(h);
	}

	public Nodes getVChildNodes() {
		List<Node> v = new ArrayList<Node>(vaChildren);
		v.addAll(vmChildren);
		v.addAll(vbChildren);
		return new NodesImpl(v);
	}

	public boolean hasChild() {
		return !children.isEmpty();
	}

	public boolean hasLeftChild() {
		return !hlChildren.isEmpty();
	}

	public boolean hasBelowChild() {
		return !vbChildren.isEmpty();
	}

	public NodeLinks getNodeLinks() {
		return null;
	}

	private AccessPlanGraphDocument getDocument() {
		return diagram == null ? null : diagram.getAccessPlanGraphDocument();
	}

	public Descriptor getDescriptor() {
		AccessPlanGraphDocument doc = getDocument();
		// descriptLink is resolved afresh on every call, so the node holds only the id and never a
		// descriptor object.
		return doc == null ? null : doc.getDescriptorByID(descriptLink);
	}

	private Descriptor getLabelDescriptor() {
		AccessPlanGraphDocument doc = getDocument();
		return doc == null ? null : doc.getDescriptorByID(labelViewId);
	}

	public String getLabelDescriptorType() {
		Descriptor d = getLabelDescriptor();
		return d == null ? null : d.getType();
	}

	private DataView getLabelDescriptorView(String type) {
		Descriptor d = getLabelDescriptor();
		if (d == null) {
			return null;
		}
		DataViews views = d.getDataViews();
		// A descriptor without views, or without a view of this type, gives null.
		return views == null ? null : views.getDataViewByType(type);
	}

	public DataView getLabelView() {
		return getLabelDescriptorView("label");
	}

	private Labels labelsOf(String viewType) {
		List<Label> labels = new ArrayList<Label>();
		DataView view = getLabelDescriptorView(viewType);
		if (view != null) {
			// A non-null view means the label descriptor was just found, so this second lookup of
			// the same id is expected to find it again.
			for (DataIterator it = getLabelDescriptor().getDatasByDataView(view).iterator(); it.hasNext();) {
				labels.add(new DataLabel(it.next()));
			}
		}
		// Always returns a Labels, empty when no descriptor or view exists, so callers such as
		// getDisplayedLabel_A can call size without a null check.
		return new NodeLabels(labels);
	}

	public Labels getLabels() {
		return labelsOf("label");
	}

	public Labels getTipLabels() {
		return labelsOf("tooltip");
	}

	public Labels getStateLabels() {
		return labelsOf("state");
	}

	private static String textOf(Labels labels, String labelName) {
		Label label = labels.getLabelByName(labelName);
		// A name with no label gives null here, whereas getDisplayedLabel_A and _B give an empty
		// string.
		return label == null ? null : label.getValue();
	}

	public String getLabelTextByName(String labelName) {
		return textOf(getLabels(), labelName);
	}

	public String getTipLabelTextByName(String labelName) {
		return textOf(getTipLabels(), labelName);
	}

	public String getStateLabelTextByName(String labelName) {
		return textOf(getStateLabels(), labelName);
	}

	/** The first label's value (the upper line of the node's figure). */
	public String getDisplayedLabel_A() {
		Labels labels = getLabels();
		// Labels are rebuilt from the document on every call; with no label view the size is 0 and
		// an empty string is returned.
		return labels.size() > 0 ? labels.getLabelAt(0).getValue() : "";
	}

	/** The second label's value (the lower line of the node's figure). */
	public String getDisplayedLabel_B() {
		Labels labels = getLabels();
		return labels.size() > 1 ? labels.getLabelAt(1).getValue() : "";
	}

	public boolean isUpperFontSmaller() {
		return false;
	}

	/** The number of the node's id (n5 gives 5). */
	public String getDisplayedNumber() {
		// Only leading non-digits are removed: node12a gives 12a, abc gives an empty string, and
		// an id that starts with a digit is returned unchanged.
		return id == null ? null : id.replaceFirst("^[^0-9]*", "");
	}

	public APGDocumentVersion getDocumentVersion() {
		AccessPlanGraphDocument doc = getDocument();
		// Without a diagram or a document this falls back to DTDVERSION.
		return doc != null && doc.isCommonSchemaDocument() ? APGDocumentVersion.COMMON_SCHEMA : APGDocumentVersion.DTDVERSION;
	}

	/** A label shown on a node: a descriptor's datum, its name and first value. */
	private static class DataLabel implements Label {
		private final Data data;

		DataLabel(Data data) {
			this.data = data;
		}

		public String getName() {
			return data.getName();
		}

		public String getValue() {
			List values = data.getDataValues();
			// Only the first value is shown; a null or empty value list gives an empty string, and
			// a null first element becomes the text null through String.valueOf.
			return values == null || values.isEmpty() ? "" : String.valueOf(values.get(0));
		}

		public String getGroup() {
			return data.getGroup();
		}
	}

	private static class NodeLabels implements Labels {
		private final List<Label> labels;

		NodeLabels(List<Label> labels) {
			// The list is kept as given, not copied; labelsOf builds a new one for each call, so
			// no other code holds it.
			this.labels = labels;
		}

		public int size() {
			return labels.size();
		}

		public LabelIterator iterator() {
			final java.util.Iterator<Label> i = labels.iterator();
			return new LabelIterator() {
				public Label next() {
					return i.next();
				}

				public boolean hasNext() {
					return i.hasNext();
				}
			};
		}

		public Label getLabelByName(String name) {
			for (Label label : labels) {
				// The first label in list order with that name wins; labels with a null name never
				// match, and a null name finds nothing.
				if (label.getName() != null && label.getName().equals(name)) {
					return label;
				}
			}
			return null;
		}

		public Label getLabelAt(int index) {
			// An index outside the list throws IndexOutOfBoundsException, which is why
			// getDisplayedLabel_A and _B check size first.
			return labels.get(index);
		}
	}
}
