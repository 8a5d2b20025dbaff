package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MSpTraceConfig</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getMSpTraceConfig()
 * @model
 * @generated
 */
public interface MSpTraceConfig extends EObject {

	EList<MSpTraceComponent> getComponent();

	boolean isForceFlush();

	void setForceFlush(boolean value);


	void unsetForceFlush();

	boolean isSetForceFlush();

	Object getKeepTrace();

	void setKeepTrace(Object value);


	void unsetKeepTrace();

	boolean isSetKeepTrace();

	String getLocation();

	void setLocation(String value);


	void unsetLocation();

	boolean isSetLocation();

	long getTraceFileSizeInMB();

	void setTraceFileSizeInMB(long value);


	void unsetTraceFileSizeInMB();

	boolean isSetTraceFileSizeInMB();

} // MSpTraceConfig
