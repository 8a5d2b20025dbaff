/*
 * Models an operator node in a join sequence graph, whose display name is read from its property
 * container. It serialises itself and then its children into a DOM element supplied by the caller.
 * Properties are written first, then the optional Left and Right children, then each non-null
 * RightN child.
 */
package com.ibm.datatools.dsoe.vph.core.model.graph.impl;

import com.ibm.datatools.dsoe.vph.core.model.CommonPropertyConstant;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceOperatorNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class JoinSequenceOperatorNodeImpl extends AbstractJoinSequenceNode implements
		IJoinSequenceOperatorNode
{

	public String getDisplayName()
	{
		// Returns null when no display-name property exists. Otherwise the value is concatenated
		// with an empty string, so a null value comes back as the text "null".
		IProperty p = this.getProperties().findPropertyByName(
				CommonPropertyConstant.JOIN_SEQUENCE_OPERATOR_DISPLAY_NAME_PROPERTY_NAME);
		if (p == null) return null;
		return p.getValue() + "";
	}

	/**
	 * The caller creates `parent`, and this node only sets attributes and appends children to it.
	 * Each child is written recursively into its own wrapper element.
	 */
	public void appendToXML(Document xmldoc, Element parent)
	{

		parent.setAttribute("id", this.getId() + "");
		parent.setAttribute("type", "OPERATOR");

		// properties
		Element propertiesEle = xmldoc.createElement("Properties");
		this.getProperties().appendToXML(xmldoc, propertiesEle);
		parent.appendChild(propertiesEle);

		// right and left child
		if (this.getLeft() != null)
		{
			Element leftEle = xmldoc.createElement("Left");
			this.getLeft().appendToXML(xmldoc, leftEle);
			parent.appendChild(leftEle);
		}

		if (this.getRight() != null)
		{
			Element rightEle = xmldoc.createElement("Right");
			this.getRight().appendToXML(xmldoc, rightEle);
			parent.appendChild(rightEle);
		}

		// Null slots in RightN are skipped, but the index attribute keeps the child's original
		// position. For example, a list [a, null, b] yields RightN elements with index 0 and index
		// 2.
		for (int i = 0; i < this.getRightN().size(); i++)
		{
			if (this.getRightN().get(i) == null)
				continue;
			Element rightNEle = xmldoc.createElement("RightN"); //$NON-NLS-1$
			rightNEle.setAttribute("index", String.valueOf(i)); //$NON-NLS-1$
			this.getRightN().get(i).appendToXML(xmldoc, rightNEle);
			parent.appendChild(rightNEle);
		}

	}

}
