package com.ibm.datatools.cac.models.idms.classicIDMS;

import com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CACidmsRecord</b></em>'.
 * @model
 * @generated
 */
public interface CACidmsRecord extends CACidmsObject {
	/**
	 * Returns the value of the '<em><b>LocationMode</b></em>' attribute.
	 * @generated
	 */
	LocationModeType getLocationMode();

	/**
	 * Sets the value of the '{@link #getLocationMode() <em>LocationMode</em>}' attribute.
	 * @generated
	 */
	void setLocationMode(LocationModeType value);

	/**
	 * Returns the value of the '<em><b>Copybook</b></em>' containment reference.
	 * @generated
	 */
	CopybookObject getCopybook();

	/**
	 * Sets the value of the '{@link #getCopybook() <em>Copybook</em>}' reference.
	 * @generated
	 */
	void setCopybook(CopybookObject value);

	/**
	 * Returns the value of the '<em><b>MemberOfSet</b></em>' attribute.
	 * @generated
	 */
	boolean isMemberOfSet();

	/**
	 * Sets the value of the '{@link #isMemberOfSet() <em>MemberOfSet</em>}' attribute.
	 * @generated
	 */
	void setMemberOfSet(boolean value);

	/**
	 * Returns the value of the '<em><b>OwnerOf</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link CACidmsSet#getOwner() <em>Owner</em>}'.
	 * @generated
	 */
	EList getOwnerOf();

	/**
	 * Returns the value of the '<em><b>MemberOf</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link CACidmsSet#getMembers() <em>Members</em>}'.
	 * @generated
	 */
	EList getMemberOf();

	/**
	 * Returns the value of the '<em><b>MemberAttributes</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link CACidmsMemberAttribute#getIdmsRecord() <em>IdmsRecord</em>}'.
	 * @generated
	 */
	EList getMemberAttributes();
} // CACidmsRecord
