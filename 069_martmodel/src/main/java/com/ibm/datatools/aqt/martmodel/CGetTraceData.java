/*
 * EMF model object for a data request: a live list of content kinds, an unsettable
 * keep-configuration flag and an output location string.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CGetTraceData extends EObject {
	public EList<CGetTraceDataEnum> getContent();

	@Deprecated
	public String getConfidentiality();
	
	@Deprecated
	public void setConfidentiality(String value);

	public boolean isKeepConfiguration();
	public void setKeepConfiguration(boolean value);
	public void unsetKeepConfiguration();
	/**
	 * Tells whether keepConfiguration was explicitly set, apart from the boolean
	 * isKeepConfiguration returns.
	 */
	public boolean isSetKeepConfiguration();

	public String getOutputLocation();
	public void setOutputLocation(String value);
}
