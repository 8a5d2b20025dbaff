package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MMessageControl</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getMMessageControl()
 * @model
 * @generated
 */
public interface MMessageControl extends EObject {

	String getCompatibilityLevel();

	void setCompatibilityLevel(String value);

	String getLanguage();

	void setLanguage(String value);


	void unsetLanguage();

	boolean isSetLanguage();

	MSpTraceConfig getTraceConfig();

	void setTraceConfig(MSpTraceConfig value);

	MSpEnvironment getEnvironment();

	void setEnvironment(MSpEnvironment value);

	MMessageControlVersion getVersion();

	void setVersion(MMessageControlVersion value);


	void unsetVersion();

	boolean isSetVersion();

	boolean isVersionOnly();

	void setVersionOnly(boolean value);


	void unsetVersionOnly();

	boolean isSetVersionOnly();

} // MMessageControl
