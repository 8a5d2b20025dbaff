package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.eia.zos.FilteringElement;
import com.ibm.datatools.dsoe.eia.zos.JoinProcessingInfo;
import com.ibm.datatools.dsoe.eia.zos.util.EIALogTracer;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The Class JoinProcessingInfoImpl.
 */
public class JoinProcessingInfoImpl extends EIAElement implements JoinProcessingInfo {

	
	/** Class name for logging purpose. */
	private static final String className = JoinProcessingInfoImpl.class.getName();

	
	/** The filtering elements. */
	private FilteringElementImpl[] filteringElements = null;
	
	/** The ix assessment. */
	private IndexAssessmentImpl ixAssessment = null;

	
	/** The equal matching count. */
	int equalMatchingCount = -1;

	/**
	 * Constructor.
	 */
	JoinProcessingInfoImpl() {

	}

	/**
	 * get filtering elements.
	 * 
	 * @return the filtering elements
	 * 
	 * @see com.ibm.datatools.dsoe.eia.zos.JoinProcessingInfo#getFilteringElements()
	 */
	@Override
	public FilteringElement[] getFilteringElements() {
		return this.filteringElements;
	}

	/**
	 * Each filtering element is released through EIAFactory.drop after being disposed. The fields
	 * are reset to their initial values, -1 and null, so the object can be reused.
	 */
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
		this.ixAssessment = null;
		this.equalMatchingCount = -1;
	}


	/**
	 * Sets the filtering elements.
	 * 
	 * @param filteringElements
	 *            the filtering elements
	 */
	void setFilteringElements(FilteringElementImpl[] filteringElements) {

		// Calls accumulate: the new array is appended to any earlier one and not replaced. For
		// example, 2 existing elements plus 3 new ones give 5, and all 5 are then re-sorted.
		if (filteringElements == null)
			return;

		if (this.filteringElements != null) {
			FilteringElementImpl[] tFElements = new FilteringElementImpl[this.filteringElements.length
					+ filteringElements.length];
			System.arraycopy(this.filteringElements, 0, tFElements, 0,
					this.filteringElements.length);
			System.arraycopy(filteringElements, 0, tFElements,
					this.filteringElements.length, filteringElements.length);
			this.filteringElements = tFElements;
		} else
			this.filteringElements = filteringElements;
		
		// Re-sort the filterelement according to the key order
		KeyIterator keyIterEp = this.ixAssessment.getIndexEP().getKeys().iterator();
		int loc = 0;
		while (keyIterEp.hasNext()) {
			Key keyEp = keyIterEp.next();
			for (int i = loc; i < this.filteringElements.length; i++) {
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

		StringBuffer xmlStr = new StringBuffer(1000);

		// element
		xmlStr.append(indent + "<" + "joininfo");
		xmlStr.append(">\n");

		// the filtering elements
		int len = 0;
		if (this.filteringElements != null) {
			len = this.filteringElements.length;
		}

		for (int i = 0; i < len; i++) {
			xmlStr.append(this.filteringElements[i].toXMLString(indent + "  "));
		}

		xmlStr.append(indent + "</" + "joininfo" + ">\n");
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
		

		// Parse the filteringElements
		NodeList childNodes = node.getElementsByTagName("filterelmt");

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
                 // Only elements with exactly one predicate count. An element whose single
                 // predicate is matching and equal adds 1; elements with several predicates are
                 // skipped.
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
	 * Return if there is range matching in joininfo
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
					// A range predicate here means a matching predicate that is neither an
					// equality nor an IN list. The first one found ends the scan.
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
