package com.ibm.datatools.aqt.martmodel;

import java.math.BigInteger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MSpTraceConfig</b></em>'.
 * @see com.ibm.datatools.aqt.martmodel.MartPackage#getMSpTraceConfig()
 * @model
 * @generated
 */
public interface MSpTraceConfig extends EObject {

	EList<MSpTraceComponent> getComponent();

	CTraceLevel getDefaultLevel();

	void setDefaultLevel(CTraceLevel value);


	void unsetDefaultLevel();

	boolean isSetDefaultLevel();

	boolean isKeepTrace();

	void setKeepTrace(boolean value);


	void unsetKeepTrace();

	boolean isSetKeepTrace();

	String getLocation();

	void setLocation(String value);

	BigInteger getTraceFileSizeInMB();

	void setTraceFileSizeInMB(BigInteger value);


	void unsetTraceFileSizeInMB();

	boolean isSetTraceFileSizeInMB();

} // MSpTraceConfig
