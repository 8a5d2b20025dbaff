package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>ExternalToolSpecificationType</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getExternalToolSpecificationType()
 * @model
 * @generated
 */
public interface ExternalToolSpecificationType extends EObject {

	ExternalToolCallbackType getCallback();

	void setCallback(ExternalToolCallbackType value);

	boolean isEnforceTableLoadSequence();

	void setEnforceTableLoadSequence(boolean value);


	void unsetEnforceTableLoadSequence();

	boolean isSetEnforceTableLoadSequence();

	boolean isLoadAppend();

	void setLoadAppend(boolean value);


	void unsetLoadAppend();

	boolean isSetLoadAppend();

	String getName();

	void setName(String value);

	String getUtilityNamePrefix();

	void setUtilityNamePrefix(String value);

} // ExternalToolSpecificationType
