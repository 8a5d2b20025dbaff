package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MMessage</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getMMessage()
 * @model
 * @generated
 */
public interface MMessage extends EObject {

	String getText();

	void setText(String value);

	String getDescription();

	void setDescription(String value);

	String getAction();

	void setAction(String value);

	String getReasonCode();

	void setReasonCode(String value);

	MSeverity getSeverity();

	void setSeverity(MSeverity value);


	void unsetSeverity();

	boolean isSetSeverity();

} // MMessage
