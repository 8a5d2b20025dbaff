package com.ibm.datatools.metadata.server.browser.core.model;

import org.eclipse.gef.EditPart;

/**
 * @generated
 */
public interface HierarchyLink extends Link {
	/**
	 * @generated
	 */
	public Node getParentNode();

	/**
	 * @generated
	 */
	public void setParentNode(Node value);

	/**
	 * @generated
	 */
	public Node getChildNode();

	/**
	 * @generated
	 */
	public void setChildNode(Node value);

	/**
	 * @generated
	 */
	public EditPart getConnectionEditPart();

	/**
	 * @generated
	 */
	public void setConnectionEditPart(EditPart value);
}
