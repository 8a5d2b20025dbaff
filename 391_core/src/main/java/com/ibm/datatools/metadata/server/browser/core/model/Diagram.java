package com.ibm.datatools.metadata.server.browser.core.model;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * @generated
 */
public interface Diagram extends EObject {
	/**
	 * @generated
	 */
	EList getNodes();

	/**
	 * @generated
	 */
	EList getLinks();

	/**
	 * @generated
	 */
	public NodeManager getManager();

	/**
	 * @generated
	 */
	public void setManager(NodeManager value);

	/**
	 * @generated
	 */
	BasicEMap getOriginalToNode();

	/**
	 * @generated
	 */
	EList getNodesAtPostion00();

	/**
	 * @generated
	 */
	EList getTypeSortedNodesAtPostion00();

	/**
	 * @generated
	 */
	boolean isFullLayoutRefreshNeeded();

	/**
	 * @generated
	 */
	void setFullLayoutRefreshNeeded(boolean refreshNeeded);

	/**
	 * @generated
	 */
	BasicEMap getModelToNodeEditPart();

	/**
	 * @generated
	 */
	void deleteAll();

	/**
	 * @generated
	 */
	BasicEList getDecendents();
}
