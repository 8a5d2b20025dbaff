package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SLogicalGroup</b></em>'.
 * @model
 * @generated
 */
public interface SLogicalGroup extends EObject {
	/**
	 * Returns the value of the '<em><b>ID</b></em>' attribute.
	 * @generated
	 */
	int getID();

	/**
	 * Sets the value of the '{@link #getID() <em>ID</em>}' attribute.
	 * @generated
	 */
	void setID(int value);

	/**
	 * Returns the value of the '<em><b>SROs</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link SRO#getSLogicalGroup() <em>SLogicalGroup</em>}'.
	 * @generated
	 */
	EList getSROs();

	/**
	 * Returns the value of the '<em><b>Server</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link CACServer#getLogicalGroup() <em>LogicalGroup</em>}'.
	 * @generated
	 */
	CACServer getServer();

	/**
	 * Sets the value of the '{@link #getServer() <em>Server</em>}' reference.
	 * @generated
	 */
	void setServer(CACServer value);
} // SLogicalGroup
