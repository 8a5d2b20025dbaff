package com.ibm.datatools.dsoe.vph.core.model.graph;

import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The join sequence diagram of one query block.
 */
public interface IJoinSequenceQueryBlockModel
{
	public String getQbno();
	public void setQbno(String qbno);
	public List<IJoinSequenceNode> getRoots();
	public void appendToXML(Document xmldoc, Element parent);
}
