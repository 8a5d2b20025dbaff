/*
 * Collection of problems built on a copied list, with XML output and a typed list view.
 */
package com.ibm.datatools.dsoe.vph.core.model.impl;

import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblemIterator;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ProblemsImpl extends BaseElements implements
		IProblems
{

	public ProblemsImpl(List lst)
	{
		super(lst);
	}

	/**
	 * Each call returns a new iterator that starts at the first element.
	 */
	public IProblemIterator iterator()
	{
		return new ProblemIteratorImpl(this.getAllElements());
	}

	/**
	 * Writes one Problem element per entry, with ruleid, type and message attributes, appended
	 * straight to `parent` with no wrapper element.
	 */
	public void appendToXML(Document xmldoc, Element parent)
	{
		IProblemIterator its = this.iterator();
		while (its.hasNext())
		{
			IProblem p = its.next();
			Element pele = xmldoc.createElement("Problem");
			pele.setAttribute("ruleid", p.getRuleId());
			pele.setAttribute("type", p.getType().getType());
			pele.setAttribute("message", p.getMessage());
			parent.appendChild(pele);
		}
	}
	
	/**
	 * Builds a new typed list on each call, so changing the result does not change this
	 * collection.
	 */
	public List<IProblem> getAllProblems(){
		List<IProblem> problems = new ArrayList<IProblem>();
		
		List lst = this.getAllElements();
		
		for(int i=0; i<lst.size(); i++){
			problems.add((IProblem) lst.get(i));
		}
		
		return problems;
	}

}
