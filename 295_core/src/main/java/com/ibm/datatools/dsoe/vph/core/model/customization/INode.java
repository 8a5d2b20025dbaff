package com.ibm.datatools.dsoe.vph.core.model.customization;


import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A node of a join sequence rule tree.
 */
public interface INode
{
	public INode getLeft();
	public void setLeft(INode left);
	public INode getRight();
	public void setRight(INode right);
	public void appendToXML(Document xmldoc, Element parent);

	/** the node's identifier in its join sequence (null when it has none) */
	public String getId();

	public void setId(String id);
}
