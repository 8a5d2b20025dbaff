package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.IndexLostReason;
import com.ibm.datatools.dsoe.wia.WIALoserIndexRecommendation;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.util.XMLUtil;

import org.w3c.dom.Element;

/**
 * This is the default implementation of the WIALoserIndexRecommendation interface.
 * 
 *
 */
public class WIALoserIndexRecommendationImpl extends WIAIndexRecommendationImpl 
	implements WIALoserIndexRecommendation {
	
	private static final String CLASS_NAME = WIALoserIndexRecommendationImpl.class.getName();
	
	/**
	 * Starts as NONE and goes back to NONE on dispose; both the XML writer and the read trace
	 * dereference it, so it must not be null.
	 */
	private IndexLostReason lostReason = IndexLostReason.NONE;
	
	/**
	 * <p>Sets the lost reason for this index.</p>
	 * @param lostReason the lost reason
	 */
	public void setLostReason(IndexLostReason lostReason) {
		this.lostReason = lostReason;
	}
	
	/**
	 * <p>Gets the lost reason for this index.</p>
	 * @return the lost reason
	 */
	@Override
	public IndexLostReason getLostReason()
	{
		return lostReason;
	}
	
	/**
	 * <p>Gets the tag name for recommended index</p>
	 * @return tag name
	 */
	@Override
	protected String getIndexTag(){
		return "LoserIndex";
	}
	
	/**
	 * get other attributes XML
	 * @return LostReason
	 */
	@Override
	protected String getOtherAttribXML()
	{
		StringBuffer xml = new StringBuffer();
		xml.append("LostReason = \"");
		// The fragment ends with a space so it stays separated from whatever attribute text
		// follows it.
		xml.append(XMLUtil.ReplaceSpecialCharacters(lostReason.toString()));
		xml.append("\" ");
		return xml.toString();
	}
	
	/**
	 * read lost reason 
	 * @param idxRecommendationRoot
	 */
	protected void readOtherInElement(Element idxRecommendationRoot){
		final String METHOD_NAME = "readOtherAttribute";
		
		String reasonStr = idxRecommendationRoot.getAttribute("LostReason");
		// A missing LostReason attribute reaches parse as an empty string.
		lostReason = IndexLostReason.parse(reasonStr);
		
		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "set lost reason: " + lostReason.name());
		}
	}
	
	/**
	 * <p>Disposes object of this class</p>
	 */
	public void dispose() {
		// The base recommendation is disposed first, then the lost reason is reset.
		super.dispose();
		lostReason = IndexLostReason.NONE;
	}
}
