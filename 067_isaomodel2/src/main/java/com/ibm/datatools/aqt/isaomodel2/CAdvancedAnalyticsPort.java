package com.ibm.datatools.aqt.isaomodel2;

import java.math.BigInteger;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CAdvancedAnalyticsPort</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCAdvancedAnalyticsPort()
 * @model
 * @generated
 */
public interface CAdvancedAnalyticsPort extends EObject {

	BigInteger getValue();

	void setValue(BigInteger value);

	boolean isEnabled();

	void setEnabled(boolean value);


	void unsetEnabled();

	boolean isSetEnabled();

	boolean isExternal();

	void setExternal(boolean value);


	void unsetExternal();

	boolean isSetExternal();

} // CAdvancedAnalyticsPort
