/*
 * One graph node: two displayed label strings, type encoding, ID, label view, alignment,
 * descriptor and node links, plus navigation to its parent, its diagram and its child nodes, both
 * as six sets named after the Alignment constants HL to VB and as combined H, V and full sets.
 * Three label groups (plain, tip and state) each come as a Labels collection and as text looked up
 * by label name, and the node also reports its document version and whether it has children.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface Node {
	public String getDisplayedLabel_A();
	public String getDisplayedLabel_B();
	public String getNodeTypeEncoding();
	public String getNodeId();
	public DataView getLabelView();
	public Alignment getAlignment();
	public String getDescriptLink();
	public Descriptor getDescriptor();
	public String getLabelDescriptorType();
	
	public NodeLinks getNodeLinks();
	
	//model related methods.
	public Node getParentNode();
	public Nodes getHLChildNodes();
	public Nodes getHMChildNodes();
	public Nodes getHRChildNodes();
	
	public Nodes getVAChildNodes();
	public Nodes getVMChildNodes();
	public Nodes getVBChildNodes();
	
	public Nodes getChildNodes();

	public Nodes getHChildNodes();
	public Nodes getVChildNodes();
	
	public Diagram getDiagram();
	
	public boolean isUpperFontSmaller();
	
	public String getDisplayedNumber();
	
	
	public Labels getLabels();
	public Labels getTipLabels();
	public Labels getStateLabels();
	public String getLabelTextByName(String labelName);
	public String getTipLabelTextByName(String labelName);
	public String getStateLabelTextByName(String labelName);
	public APGDocumentVersion getDocumentVersion();
	public boolean hasChild();
	public boolean hasLeftChild();
	public boolean hasBelowChild();
	
}
