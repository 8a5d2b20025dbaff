// Stand-in for com.ibm.xtools.umlviz.ui.internal.util.DomainElementInfo of the UML visualisation (another
// product, not served; kept with the model mapping stand-in it is built on): what a palette tool's creation made in
// the domain (source) model, passed from the creating command to the command that shows it as a UML element.
package com.ibm.xtools.umlviz.ui.internal.util;

public class DomainElementInfo {

	private Object domainElement;

	/** The domain element made (null until the creating command ran). */
	public Object getDomainElement() {
		return domainElement;
	}

	public void setDomainElement(Object domainElement) {
		this.domainElement = domainElement;
	}
}
