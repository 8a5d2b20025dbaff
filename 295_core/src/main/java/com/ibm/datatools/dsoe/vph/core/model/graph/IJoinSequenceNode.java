package com.ibm.datatools.dsoe.vph.core.model.graph;

import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A node of a join sequence diagram: an operator or a table reference.
 */
public interface IJoinSequenceNode
{
	public IJoinSequenceNode getLeft();
	public void setLeft(IJoinSequenceNode left);
	public IJoinSequenceNode getRight();
	public void setRight(IJoinSequenceNode right);
	public IPropertyContainer getProperties();
	public void setProperties(IPropertyContainer properties);
	public String getId();
	public void setId(String id);
	public boolean isOperatable();
	public void setOperatable(boolean operatable);
	public void appendToXML(Document xmldoc, Element parent);

	/**
	 * The inputs after the right one of an operator that takes more than two (input i+2 at index
	 * i; a position not filled is null).
	 */
	public java.util.List<IJoinSequenceNode> getRightN();

	/** puts the node at that position of the further right inputs */
	public void addRightNAt(IJoinSequenceNode node, int index);
}
