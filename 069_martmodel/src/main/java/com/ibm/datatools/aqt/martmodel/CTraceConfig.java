/*
 * Declares the model object for trace configuration: an active and a default trace-profile name, a
 * live list of trace profiles, and a list of profile names marked for removal.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CTraceConfig extends EObject {

	CTraceProfileName getActiveTraceProfile();

	void setActiveTraceProfile(CTraceProfileName activeTraceProfile);

	CTraceProfileName getDefaultTraceProfile();

	void setDefaultTraceProfile(CTraceProfileName defaultTraceProfile);

	EList<CTraceProfile> getTraceProfile();

	EList<CTraceProfileName> getRemoveTraceProfile();

}
