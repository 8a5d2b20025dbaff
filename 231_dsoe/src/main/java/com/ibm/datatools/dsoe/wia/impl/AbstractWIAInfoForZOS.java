/*
 * Adds z/OS session state to the common analysis info: the current phase, a session ID and an
 * index recommendation policy. It carries that state through the inherited XML save and load.
 * attributeXML appends these values after the superclass attributes, and readOtherElements reads
 * them back, rejecting an unknown phase. getPropertiesKeyTag pairs configuration property keys
 * with the XML tags that hold them.
 */
package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendPolicy;
import com.ibm.datatools.dsoe.wia.common.imp.AbstractWIAInfo;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.util.WIAXMLUtil;
import com.ibm.datatools.dsoe.wia.zos.WIAPhase;

import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * This class defines the common information for the index analysis sessions on zOS. 
 *
 */
public abstract class AbstractWIAInfoForZOS extends AbstractWIAInfo
{
	private static final String CLASS_NAME = AbstractWIAInfoForZOS.class.getName();
    
	private WIAPhase currentPhase;
	private int sessionID;
	private WIAIndexRecommendPolicy indexRecommendPolicy;
    
	public WIAIndexRecommendPolicy getIndexRecommendPolicy() {
		return indexRecommendPolicy;
	}

	public void setIndexRecommendPolicy(WIAIndexRecommendPolicy indexRecommendPolicy){
		this.indexRecommendPolicy = indexRecommendPolicy;
	}
	
	public WIAPhase getPhase()
	{
		return currentPhase;
	}
	public void setPhase(WIAPhase currentPhase)
	{
		this.currentPhase = currentPhase;
	}
	
	public int getSessionID()
	{
		return sessionID;
	}

	public void setSessionID(int sessionID )
	{
		this.sessionID = sessionID ;
	}
	
	/**
	 * Each entry is {property key, XML tag}, and a new list is built on every call, so callers may
	 * change it freely.
	 */
	@SuppressWarnings("nls")
	protected List<String[]> getPropertiesKeyTag()
	{
		List<String[]> ret = new LinkedList<String[]>();
        
		// property key and the matching XML tag
		ret.add(new String[]{"IXSPACE","MaxIndexSpace"});
		ret.add(new String[]{"MAX_IX_PER_TABLE","MaxIndexPerTable"});
		ret.add(new String[]{"MAX_IX_LIST","MaxIndexList"});
		ret.add(new String[]{"HIGH_SIGNIFICANCE_THRESHOLD","HighSignificanceThreshold"});
		ret.add(new String[]{"MEDIUM_SIGNIFICANCE_THRESHOLD","MediumSignificanceThreshold"});
		ret.add(new String[]{"CLEAN_SPACE","ConfigCleanSpace"});
		ret.add(new String[]{"REGRESS_TOLERANCE","RegressTolerance"});	
		return ret;
	}
	
	@Override
	protected String attributeXML() {
		StringBuffer xml = new StringBuffer();
		xml.append(super.attributeXML());
		xml.append(WIAXMLUtil.getAttributeXML(currentPhase, "Phase"));
		xml.append(WIAXMLUtil.getAttributeXML(Integer.valueOf(sessionID), "SessionID"));
		// The policy attribute is written only when a policy is set, while phase and session ID
		// are always written.
		if(indexRecommendPolicy != null)
			xml.append(WIAXMLUtil.getAttributeXML(Integer.valueOf(indexRecommendPolicy.toInteger()), "RecommendPolicy"));
		return xml.toString();
	}

	protected void readOtherElements(Element elem) throws OSCIOException {
		final String METHOD_NAME = "readOtherElements";
		// The phase is resolved first. If WIAPhase.valueOf gives null for the stored text, an
		// error is logged when logging or tracing is on, and an OSCIOException naming the Phase
		// attribute and its raw value is thrown, so nothing after it is read.
		String strPhase = elem.getAttribute("Phase");
		currentPhase = WIAPhase.valueOf(strPhase);
		if(currentPhase==null){
			OSCMessage msg = new OSCMessage("24010802", new String[]{"Phase", strPhase});
			if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()){
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of wrong phase: " + strPhase);
			}
			throw new OSCIOException(null, msg);
		}else if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Phase loaded: " + currentPhase.toString());
		}
		sessionID = WIAXMLUtil.readIntAttribute(elem, "SessionID");
		// The policy is rebuilt through WIAIndexRecommendPolicy.valueOf from the integer that
		// toInteger produced when saving.
		int policy = WIAXMLUtil.readIntAttribute(elem, "RecommendPolicy");
		indexRecommendPolicy = WIAIndexRecommendPolicy.valueOf(policy);
	}
	

	
}
