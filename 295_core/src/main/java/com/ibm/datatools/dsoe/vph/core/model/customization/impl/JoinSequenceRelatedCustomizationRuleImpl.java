/*
 * Models a join-sequence customization rule for one query block number (qbno) and writes it to
 * XML. The rule is written as a JoinSequenceRule element. That element gets one Root child per
 * root node, and each node fills its own Root element.
 */
package com.ibm.datatools.dsoe.vph.core.model.customization.impl;

import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class JoinSequenceRelatedCustomizationRuleImpl extends
		AbstractHintCustomizationRule implements
		IJoinSequenceRelatedCustomizationRule {

	private String qbno = null;

	/**
	 * Created empty in the constructor and returned live by getRoots, so callers add nodes through
	 * that list; list order becomes the order of the Root elements.
	 */
	private List<INode> roots = null;

	public JoinSequenceRelatedCustomizationRuleImpl() {
		this.roots = new ArrayList<INode>();
	}

	public String getQbno() {
		return this.qbno;
	}

	public void setQbno(String qbno) {
		this.qbno = qbno;
	}

	public List<INode> getRoots() {
		return this.roots;
	}

	@Override
	public void appendToXML(Document xmldoc, Element parent) {
		Element ruleEle = xmldoc
				.createElement("JoinSequenceRule");
		ruleEle.setAttribute("id", this.getId() + "");
		// A qbno that was never set stays null and is written as the text "null", because the
		// concatenation turns null into that string.
		ruleEle.setAttribute("qbno", this.getQbno()
				+ "");

		// create a Root element for each root node
		int count = this.roots.size();
		for (int i = 0; i < count; i++) {

			INode root = this.roots.get(i);
			Element rootEle = xmldoc
					.createElement("Root");
			// The node writes into the Root element created for it rather than making its own, so
			// the wrapper must exist before the call.
			root.appendToXML(xmldoc, rootEle);
			ruleEle.appendChild(rootEle);
		}

		parent.appendChild(ruleEle);

	}
}
