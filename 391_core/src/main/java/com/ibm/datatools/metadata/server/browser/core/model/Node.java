package com.ibm.datatools.metadata.server.browser.core.model;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;

/**
 * @generated
 */
public interface Node extends EObject {
	/**
	 * @generated
	 */
	String getLabel();

	/**
	 * @generated
	 */
	void setLabel(String value);

	/**
	 * @generated
	 */
	int getIconType();

	/**
	 * @generated
	 */
	void setIconType(int value);

	/**
	 * @generated
	 */
	boolean isShown();

	boolean isHidden();

	/**
	 * @generated
	 */
	void setShown(boolean value);

	void setHidden(boolean value);

	/**
	 * @generated
	 */
	boolean isCollapsed();

	/**
	 * @generated
	 */
	void setCollapsed(boolean value);

	/**
	 * @generated
	 */
	int getXPos();

	/**
	 * @generated
	 */
	void setXPos(int value);

	/**
	 * @generated
	 */
	int getYPos();

	/**
	 * @generated
	 */
	void setYPos(int value);

	/**
	 * @generated
	 */
	boolean isAllChildrenRetrieved();

	/**
	 * @generated
	 */
	boolean isAllPeersRetrieved();

	void setAllChildrenRetrieved(boolean value);

	void setAllPeersRetrieved(boolean value);

	/**
	 * @generated
	 */
	int getHeight();

	/**
	 * @generated
	 */
	void setHeight(int value);

	/**
	 * @generated
	 */
	int getWidth();

	/**
	 * @generated
	 */
	void setWidth(int value);

	/**
	 * @generated
	 */
	Diagram getDiagram();

	/**
	 * @generated
	 */
	void setDiagram(Diagram value);

	/**
	 * @generated
	 */
	EList getRelationshipSourceLinks();

	/**
	 * @generated
	 */
	void unsetRelationshipSourceLinks();

	/**
	 * @generated
	 */
	boolean isSetRelationshipSourceLinks();

	/**
	 * @generated
	 */
	EList getRelationshipTargetLinks();

	/**
	 * @generated
	 */
	void unsetRelationshipTargetLinks();

	/**
	 * @generated
	 */
	boolean isSetRelationshipTargetLinks();

	/**
	 * @generated
	 */
	EList getParentLinks();

	/**
	 * @generated
	 */
	void unsetParentLinks();

	/**
	 * @generated
	 */
	boolean isSetParentLinks();

	/**
	 * @generated
	 */
	EList getChildLinks();

	/**
	 * @generated
	 */
	EObject getEObject();

	/**
	 * @generated
	 */
	void setEObject(EObject value);

	/**
	 * @generated NOT
	 */
	public Node getParentNode();

	/**
	 * @generated NOT
	 */
	public EList getAllChildNodes();

	/**
	 * @generated NOT
	 */
	public EList getPeerNodes();

	/**
	 * @generated NOT
	 */
	public Node getLastPositionedSibling();

	/**
	 * @generated
	 */
	public BasicEList getCurrentDisplayChildNodes();

	public BasicEList getCurrentDisplaySiblingNodes();

	boolean areChildrenFiltered();

	void setChildrenFiltered(boolean on);

	/**
	 * @generated
	 */
	EditPart getDiagramNodeEditPart();

	/**
	 * @generated
	 */
	void setDiagramNodeEditPart(EditPart value);
}
