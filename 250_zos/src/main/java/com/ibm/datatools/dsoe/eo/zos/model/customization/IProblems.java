package com.ibm.datatools.dsoe.eo.zos.model.customization;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describe interface IProblems.
 *
 */
public interface IProblems {
	
	/**
	 * @return	return problem set size
	 */
	public abstract int size();
	
	/**
	 * @return	return problem set iterator
	 */
	public abstract IProblemIterator iterator();
	
	/**
	 * append the problem set to the element
	 */
	public abstract void appendToXML(Document xmldoc, Element parent);
	
	/**
	 * @return return the list of all problems
	 */
	public List<IProblem> getAllProblems();

}
