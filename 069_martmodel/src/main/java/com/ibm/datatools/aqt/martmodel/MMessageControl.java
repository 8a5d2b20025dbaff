package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MMessageControl</b></em>'.
 * @see com.ibm.datatools.aqt.martmodel.MartPackage#getMMessageControl()
 * @model
 * @generated
 */
public interface MMessageControl extends EObject {

	String getLanguage();

	void setLanguage(String value);

	String getTrace();

	void setTrace(String value);

	MSpTraceConfig getTraceConfig();

	void setTraceConfig(MSpTraceConfig value);

	MMessageControlVersion getVersion();

	void setVersion(MMessageControlVersion value);


	void unsetVersion();

	boolean isSetVersion();

	boolean isVersionOnly();

	void setVersionOnly(boolean value);


	void unsetVersionOnly();

	boolean isSetVersionOnly();

} // MMessageControl
