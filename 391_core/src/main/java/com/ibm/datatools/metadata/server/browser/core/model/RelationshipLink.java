package com.ibm.datatools.metadata.server.browser.core.model;

import org.eclipse.gef.EditPart;

/**
 * @generated
 */
public interface RelationshipLink extends Link {
	/**
	 * @generated
	 */
	public Node getRelationshipSourceNode();

	/**
	 * @generated
	 */
	public void setRelationshipSourceNode(Node value);

	/**
	 * @generated
	 */
	public Node getRelationshipTargetNode();

	/**
	 * @generated
	 */
	public void setRelationshipTargetNode(Node value);

	/**
	 * @generated
	 */
	public EditPart getConnectionEditPart();

	/**
	 * @generated
	 */
	public void setConnectionEditPart(EditPart value);

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	public int getSourceType();

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	public int getTargetType();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	public void setSourceType(int type);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	public void setTargetType(int type);
}
