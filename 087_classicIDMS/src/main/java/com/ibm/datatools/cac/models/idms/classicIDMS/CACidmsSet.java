package com.ibm.datatools.cac.models.idms.classicIDMS;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CACidmsSet</b></em>'.
 * @model
 * @generated
 */
public interface CACidmsSet extends CACidmsObject {
	/**
	 * Returns the value of the '<em><b>Owner</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link CACidmsRecord#getOwnerOf() <em>OwnerOf</em>}'.
	 * @generated
	 */
	CACidmsRecord getOwner();

	/**
	 * Sets the value of the '{@link #getOwner() <em>Owner</em>}' reference.
	 * @generated
	 */
	void setOwner(CACidmsRecord value);

	/**
	 * Returns the value of the '<em><b>Members</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link CACidmsRecord#getMemberOf() <em>MemberOf</em>}'.
	 * @generated
	 */
	EList getMembers();

	/**
	 * Returns the value of the '<em><b>CACidmsMemberAttribute</b></em>' containment reference list.
	 * @generated
	 */
	EList getCACidmsMemberAttribute();
} // CACidmsSet
