/*
 * Workload index analysis info for z/OS, adding a user scenario, a performance cost increase, a
 * version number and a link to an original info to the shared session state. The scenario and cost
 * increase join the XML written and read by the superclass. The scenario also changes how
 * performance improvement is reported.
 */
package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoWithVersion;
import com.ibm.datatools.dsoe.wia.common.WIAInfoType;
import com.ibm.datatools.dsoe.wia.util.WIAXMLUtil;
import com.ibm.datatools.dsoe.wia.zos.WIAUserScenario;
import com.ibm.datatools.dsoe.wia.zos.WorkloadIndexAnalysisInfoForZOS;

import org.w3c.dom.Element;

/**
 * This class is the implementation of WorkloadIndexAnalysisInfoForZOS
 */
public class WorkloadIndexAnalysisInfoForZOSImpl extends AbstractWIAInfoForZOS implements WorkloadIndexAnalysisInfoForZOS, WorkloadInfoWithVersion
{
	private double performanceCostIncreased = 0;
	private WIAUserScenario userScenario;
	/**
	 * A non-null original marks this info as a changed-constraint analysis, as getInfoType shows.
	 */
	private WorkloadIndexAnalysisInfoForZOSImpl origInfo = null;
	
	private int version = 0;
	

	public WorkloadIndexAnalysisInfoForZOSImpl()
	{
	}
	
	
	public void setUserScenario(WIAUserScenario userScenario) {
		this.userScenario = userScenario;
	}

	public double getEstimatedDASDSaved() {
		// Saved space is the negated usage, so a usage of -200 reports 200 saved.
		return -getEstimatedDASDUsage();
	}

	public double getPerformanceCostIncreased() {
		return performanceCostIncreased;
	}

	public void setPerformanceCostIncreased(double performanceCostIncreased) {
		this.performanceCostIncreased = performanceCostIncreased;
	}
	
	public EventStatusType getStatus()
	{
		return getWIAStatus().toEventStatusType();
	}


	@Override
	protected String attributeXML(){
		StringBuffer xml = new StringBuffer();
		xml.append(super.attributeXML());
		// UserScenario is written only when set, while PerformanceImpact is always written.
		if(userScenario != null)
			xml.append(WIAXMLUtil.getAttributeXML(Integer.valueOf(userScenario.toInteger()), "UserScenario"));
		xml.append(WIAXMLUtil.getAttributeXML(Double.valueOf(performanceCostIncreased), "PerformanceImpact"));
		return xml.toString();
	}
	
	@Override
	protected void readOtherElements(Element elem) throws OSCIOException{
		// The superclass runs first, so a bad phase fails the load before these attributes are
		// read.
		super.readOtherElements(elem);
		userScenario = WIAUserScenario.valueOf(WIAXMLUtil.readIntAttribute(elem, "UserScenario"));
		performanceCostIncreased = WIAXMLUtil.readDoubleAttribute(elem, "PerformanceImpact");
	}

	public WIAUserScenario getUserScenario() {
		return userScenario;
	}

	public void setOrigInfo(WorkloadIndexAnalysisInfoForZOSImpl origInfo) {
		this.origInfo = origInfo;
	}

	public WorkloadIndexAnalysisInfoForZOSImpl getOrigInfo() {
		return origInfo;
	}


	public WIAInfoType getInfoType() {
		return this.origInfo == null ? WIAInfoType.WIA_ZOS :  WIAInfoType.CHANGE_CHONSTRAIN_ZOS  ; 
	}
	
	/** {@inheritDoc} */
	@Override
	public double getPerformanceImprovement(){
		// In the HOUSE_CLEANING scenario, improvement is the negated cost increase, so an increase
		// of 5.0 reports -5.0. Other scenarios use the inherited value.
		if(userScenario == WIAUserScenario.HOUSE_CLEANING)
			return -getPerformanceCostIncreased();
		return super.getPerformanceImprovement();
	}


	/** Asks the running analysis to stop where it is. */
	public void cancel() {
		forceCancel();
	}

	/** No detail beyond the analysis itself. */
	public Object getDetail() {
		return null;
	}

	public int getVersion() {
		return version;
	}


	/**
	 * The value given as batchID is stored as the version returned by getVersion.
	 */
	public void setVersion(int batchID) {
		this.version = batchID;
	}
	
}
