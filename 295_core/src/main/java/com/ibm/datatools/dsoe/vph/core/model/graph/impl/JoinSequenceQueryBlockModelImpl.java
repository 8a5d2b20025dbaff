/*
 * Holds the root nodes of one query block's join sequence graph, keyed by a qbno string. It
 * serialises them as a single Diagram element.
 */
package com.ibm.datatools.dsoe.vph.core.model.graph.impl;

import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceQueryBlockModel;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class JoinSequenceQueryBlockModelImpl implements IJoinSequenceQueryBlockModel
{

	private String qbno = null;
	/**
	 * Created empty in the constructor, and the getter returns this same list, so callers add
	 * roots by changing it directly.
	 */
	private List<IJoinSequenceNode> roots = null;

	public JoinSequenceQueryBlockModelImpl()
	{
		roots = new ArrayList<IJoinSequenceNode>();
	}

	public String getQbno()
	{
		return qbno;
	}

	public void setQbno(String qbno)
	{
		this.qbno = qbno;
	}

	public List<IJoinSequenceNode> getRoots()
	{
		return this.roots;
	}

	/**
	 * Builds a Diagram element whose id is the qbno and whose name is built from it. Each root
	 * goes, in list order, into its own Root wrapper, and the Diagram is appended to `parent` only
	 * after all roots are written.
	 */
	public void appendToXML(Document xmldoc, Element parent)
	{
		Element diagramEle = xmldoc.createElement("Diagram");
		diagramEle.setAttribute("id", this.getQbno());
		diagramEle.setAttribute("name", "Query Blcok " + this.getQbno());

		// root nodes
		int count = this.roots.size();
		for (int i = 0; i < count; i++)
		{
			IJoinSequenceNode root = this.roots.get(i);
			Element rootEle = xmldoc.createElement("Root");
			root.appendToXML(xmldoc, rootEle);
			diagramEle.appendChild(rootEle);
		}

		parent.appendChild(diagramEle);
	}

}
