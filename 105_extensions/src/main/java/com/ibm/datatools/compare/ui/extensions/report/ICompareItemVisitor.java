package com.ibm.datatools.compare.ui.extensions.report;

import com.ibm.datatools.compare.CompareItem;

import org.w3c.dom.Element;

/**
 * Visits the compare items of a comparison while a report's XML document is built, adding what it
 * finds under the parent element.
 */
public interface ICompareItemVisitor {

	public void visit(CompareItem currentNode, Element parent);
}
