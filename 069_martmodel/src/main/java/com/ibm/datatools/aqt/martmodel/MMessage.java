package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MMessage</b></em>'.
 * @see com.ibm.datatools.aqt.martmodel.MartPackage#getMMessage()
 * @model
 * @generated
 */
public interface MMessage extends EObject {

	String getText();

	void setText(String value);

	MDiagnostics getDiagnostics();

	void setDiagnostics(MDiagnostics value);

	String getReasonCode();

	void setReasonCode(String value);

	MSeverity getSeverity();

	void setSeverity(MSeverity value);


	void unsetSeverity();

	boolean isSetSeverity();

} // MMessage
