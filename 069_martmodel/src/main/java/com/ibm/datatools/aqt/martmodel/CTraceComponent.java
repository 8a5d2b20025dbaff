/*
 * EMF model object for one trace component that combines an unsettable level, a name string and an
 * enumerated component name.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

public interface CTraceComponent extends EObject {
	public CTraceLevel getLevel();
	public void setLevel(CTraceLevel value);
	/**
	 * unsetLevel clears the level, and isSetLevel reports whether one was explicitly given.
	 */
	public void unsetLevel();
	public boolean isSetLevel();

	public String getName();
	public void setName(String value);

	public CTraceComponentName getCompName();
	public void setCompName(CTraceComponentName value);

}
