/*
 * Writes one operator node of a join tree into the element its parent created for it. It marks
 * that element as OPERATOR with the node's id, then adds Settings, Left and Right children. Each
 * child subtree writes itself into its own wrapper, so the whole tree is emitted recursively.
 */
package com.ibm.datatools.dsoe.vph.core.model.customization.impl;

import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OperatorNodeImpl extends AbstractNode implements IOperatorNode {

	private IPropertyContainer settings = null;

	public OperatorNodeImpl() {
		this.settings = VPHModelFactory.newPropertyContainerInstance();
	}

	public IPropertyContainer getSettings() {
		return this.settings;
	}

	@Override
	public void appendToXML(Document xmldoc, Element parent) {
		// Attributes go on the caller's element, not a new one, so the caller decides whether the
		// node appears under Root, Left or Right.
		parent.setAttribute("type", "OPERATOR");
		if (this.getId() != null)
			parent.setAttribute("id", this.getId()); //$NON-NLS-1$
		if (this.getSettings() != null) {
			Element settingsEle = xmldoc
					.createElement("Settings");
			this.getSettings().appendToXML(xmldoc, settingsEle);
			parent.appendChild(settingsEle);
		}

		// create the `Left` element
		if (this.getLeft() != null) {
			Element leftEle = xmldoc
					.createElement("Left");
			this.getLeft().appendToXML(xmldoc, leftEle);
			parent.appendChild(leftEle);
		}

		// create the `Right` element
		if (this.getRight() != null) {
			Element rightEle = xmldoc
					.createElement("Right");
			this.getRight().appendToXML(xmldoc, rightEle);
			parent.appendChild(rightEle);
		}
	}

}
