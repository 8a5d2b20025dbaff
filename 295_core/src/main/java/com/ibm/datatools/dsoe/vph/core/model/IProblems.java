package com.ibm.datatools.dsoe.vph.core.model;

import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The problems found while a hint was validated or deployed.
 */
public interface IProblems
{
	public int size();
	public IProblemIterator iterator();
	public void appendToXML(Document xmldoc, Element parent);
	public List<IProblem> getAllProblems();
}
