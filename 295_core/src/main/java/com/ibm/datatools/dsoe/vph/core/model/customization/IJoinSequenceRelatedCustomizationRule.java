package com.ibm.datatools.dsoe.vph.core.model.customization;

import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A plan level rule giving the join sequence of a query block as a tree of operator and table reference nodes.
 */
public interface IJoinSequenceRelatedCustomizationRule extends IPlanLevelCustomizationRule
{
	public String getQbno();
	public void setQbno(String qbno);
	public List<INode> getRoots();
	public void appendToXML(Document xmldoc, Element parent);
}
