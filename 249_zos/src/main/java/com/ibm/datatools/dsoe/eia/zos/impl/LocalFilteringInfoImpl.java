package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.eia.zos.FilteringElement;
import com.ibm.datatools.dsoe.eia.zos.LocalFilteringInfo;
import com.ibm.datatools.dsoe.eia.zos.util.EIALogTracer;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Summary: LocalFilteringInfoImpl
 */
public class LocalFilteringInfoImpl extends EIAElement implements LocalFilteringInfo {
		
	
	/** Class name for logging purpose. */
	private static final String className = LocalFilteringInfoImpl.class.getName();

	/**
	 * Matchmostfiltering
	 */
	private int matchMostFilteringLoc = -1;

	/**
	 * The matching
	 */
	private FilteringElementImpl[] filteringElements;

	/**
	 * Reference to the IndexAssessment
	 */
	private IndexAssessmentImpl ixAssessment = null;	
		
	/**
	 * The equalcount
	 */
	int equalMatchingCount = -1;

	/**
	 * Constructor
	 */
	LocalFilteringInfoImpl() {

	}


	/**
	 * The value is -1 until it is set or parsed from XML, and it is reset to -1 on dispose.
	 */
	@Override
	public int matchMostFiltering() {
		return matchMostFilteringLoc;
	}

	@Override
	public FilteringElement[] getFilteringElements() {
		return this.filteringElements;
	}

	@Override
	void dispose() {
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, "dispose()",
					"Disposing current object");
		}

		if (this.filteringElements != null) {
			for (int i = 0; i < this.filteringElements.length; i++) {
				this.filteringElements[i].dispose();
				EIAFactory.drop(this.filteringElements[i]);
			}
			this.filteringElements = null;
		}
		this.matchMostFilteringLoc = -1;
		this.ixAssessment = null;	
		equalMatchingCount = -1;
	}

	/**
	 * Sets the matching location
	 * 
	 * @param mostFilteringLoc
	 *            the new matchmostfiltering location
	 */
	void setMatchMostFilteringLoc(int mostFilteringLoc) {
		this.matchMostFilteringLoc = mostFilteringLoc;
	}

	/**
	 * Sets the filtering elements.
	 * 
	 * @param filteringElements
	 *            the filtering elements
	 */
	void setFilteringElements(FilteringElementImpl[] filteringElements) {

		this.filteringElements = filteringElements;
		if(filteringElements == null)	{
			return;	
		}
		
		// Re-sort the filterelement according to the key order
		KeyIterator keyIterEp = this.ixAssessment.getIndexEP().getKeys().iterator();
		int loc = 0;
		while (keyIterEp.hasNext()) {
			Key keyEp = keyIterEp.next();
			for (int i = loc; i < filteringElements.length; i++) {
				if (this.filteringElements[i].getColumName().equals(keyEp.getColumn().getName())) {
					FilteringElementImpl fel = this.filteringElements[i];
					this.filteringElements[i] = this.filteringElements[loc];
					this.filteringElements[loc] = fel;
					loc++;
					break;
				}
			}
		}
	}

	/**
	 * To xml string.
	 * 
	 * @param indent
	 *            the indent
	 * 
	 * @return the xML string
	 */
	String toXMLString(String indent) {

		String methodName = "getXMLString()";

		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, methodName,
					"Generates the XML String...");
		}

		StringBuffer xmlStr = new StringBuffer(2000);

		// element
		xmlStr.append(indent + "<" + "localinfo");

		// the matchMostFilteringLoc attribute
		xmlStr.append(" " + "matchMostFilteringLoc"
				+ " = \"" + matchMostFilteringLoc + "\"");

		xmlStr.append(">\n");

		// handle filtering elements
		int len = 0;
		if (this.filteringElements != null) {
			len = this.filteringElements.length;
		}

		for (int i = 0; i < len; i++) {
			xmlStr.append(this.filteringElements[i].toXMLString(indent + "  "));
		}
		xmlStr.append(indent + "</" + "localinfo" + ">\n");
		return xmlStr.toString();
	}

	/**
	 * Parses the xml string.
	 * 
	 * @param node
	 *            the node
	 * 
	 * @return true, if parses the xml string
	 */
	boolean parseXMLString(Element node) {

		String methodName = "parseXMLString(Element node)";

		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, methodName,
					"Parses the XML String...");
		}

		boolean retValue = true;

		// Parse the match most filtering location attribute
		NamedNodeMap attributes = node.getAttributes();
		// The matchMostFilteringLoc attribute is required. If it is absent, getNamedItem returns
		// null and this line throws a NullPointerException.
		this.matchMostFilteringLoc = EIACommon
				.getInt(attributes.getNamedItem(
						"matchMostFilteringLoc")
						.getNodeValue());

		// Parse the filteringElements

		NodeList childNodes = node
				.getElementsByTagName("filterelmt");

		// With no filterelmt descendants, the existing filteringElements are left unchanged and
		// not cleared. The method always returns true.
		if (childNodes.getLength() > 0) {
			this.filteringElements = new FilteringElementImpl[childNodes
					.getLength()];
			for (int i = 0; i < childNodes.getLength(); i++) {
				this.filteringElements[i] = (FilteringElementImpl) EIAFactory
						.generate(FilteringElementImpl.class.getName());
				this.filteringElements[i]
						.parseXMLString((Element) childNodes.item(i));
			}
			return retValue;
		}
		return retValue;
	}
	
	/**
	 * Sets the ix assessment.
	 * 
	 * @param ixAssessment
	 *            the new ix assessment
	 */
	void setIxAssessment(IndexAssessmentImpl ixAssessment) {
		this.ixAssessment = ixAssessment;

	}
	
	/**
	 * Get the equal count of filterelements
	 * 
	 * @return int 
	 *            the equal count value, -1 for noexist
	 */
	int getEqualMatchCount(){
		
		int retValue = 0;
		
		if(this.filteringElements == null)
			return -1;
		
		if(this.equalMatchingCount >= 0)
			return this.equalMatchingCount;
		else {
			for(int i=0; i<this.filteringElements.length; i++) {
                 // Only elements with a single predicate that is both matching and equal are
                 // counted.
                 if(this.filteringElements[i].getPredicates().size() == 1){
					PredicateImpl pred = (PredicateImpl)this.filteringElements[i].getPredicates().iterator().next();
					if(pred.isMatching() && pred.isEqual()){
						retValue++;
					}
				}
			}
			return retValue;
		}		
	}
	
	/**
	 * Return if there is range matching in localinfo
	 * 
	 * @return boolean 
	 *            true means has range matching; false means not.
	 */
	boolean hasRangeMatching(){
		boolean retValue = false;
		
		if(this.filteringElements == null)
			return false;	
		else {
			
			for(int i=0; i<this.filteringElements.length; i++) {
		        if(this.filteringElements[i].getPredicates().size() == 1){
					PredicateImpl pred = (PredicateImpl)this.filteringElements[i].getPredicates().iterator().next();
					if(pred.isMatching() && !pred.isEqual() && !pred.isIn()){
						retValue = true;
						break;
					}
				}
			}
			return retValue;
		}		
	}

}
