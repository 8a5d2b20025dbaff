/*
 * Wraps a list of problems for counting, iterating and writing as XML. The list is the one given,
 * or a new empty one when null is given.
 */
package com.ibm.datatools.dsoe.eo.zos.model.customization.impl;

import com.ibm.datatools.dsoe.eo.zos.model.customization.IProblem;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IProblemIterator;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IProblems;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ProblemsImpl implements IProblems {
	private final List<IProblem> problems;

	public ProblemsImpl(List<IProblem> problems) {
		// The given list is kept, not copied, so getAllProblems returns it and changes to it show
		// here.
		this.problems = problems == null ? new ArrayList<IProblem>() : problems;
	}

	public int size() {
		return problems.size();
	}

	/**
	 * The iterator passes hasNext and next to the list's iterator and offers no remove.
	 */
	public IProblemIterator iterator() {
		final Iterator<IProblem> it = problems.iterator();
		return new IProblemIterator() {
			public boolean hasNext() {
				return it.hasNext();
			}

			public IProblem next() {
				return it.next();
			}
		};
	}

	/** a Problem element (type, message, its properties) for each problem */
	public void appendToXML(Document xmldoc, Element parent) {
		for (IProblem p : problems) {
			Element e = xmldoc.createElement("Problem");
			// String.valueOf writes "null" when a problem has no type.
			e.setAttribute("type", String.valueOf(p.getType()));
			// A missing message is written as an empty attribute instead of leaving it out.
			e.setAttribute("message", p.getMessage() == null ? "" : p.getMessage());
			p.getProperties().appendToXML(xmldoc, e);
			parent.appendChild(e);
		}
	}

	public List<IProblem> getAllProblems() {
		return problems;
	}
}
