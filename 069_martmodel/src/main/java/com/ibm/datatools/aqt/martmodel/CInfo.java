/*
 * EMF model object grouping a trace configuration, a state string and a source product version,
 * each with its own getter and setter.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

public interface CInfo extends EObject {
	public CTraceConfig getTraceConfig();
	public void setTraceConfig(CTraceConfig value);

	public String getState();
	public void setState(String value);

	public CSourceVersion getSourceProductVersion();
	public void setSourceProductVersion(CSourceVersion value);
}
