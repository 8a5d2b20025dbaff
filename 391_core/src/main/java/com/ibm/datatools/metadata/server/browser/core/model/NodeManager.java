package com.ibm.datatools.metadata.server.browser.core.model;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IEditorInput;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Node Manager</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.ibm.datatools.metadata.server.browser.core.model.ModelPackage#getNodeManager()
 * @model
 * @generated
 */
public interface NodeManager extends EObject, IEditorInput{

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @model
	 * @generated
	 */
	void setOriginalObject(EObject originalObject);

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @model
	 * @generated
	 */
	EObject getOriginalObject();

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @model
	 * @generated
	 */
	Node getNode(EObject model, Diagram diagram);

	EList getChildren(Node parent);

	EList getPeers(Node node);
	
	Node initialize(EObject object, Diagram diagram);

	Node getRootNode();

	boolean belongsInBrowser(EObject eObject);

	void addToTree(EObject eObject);

	BasicEList sortChildren(BasicEList nodes, Node parent);

	void findAndSelectEObject(EObject eObject);

	void setTree(Tree tree);

	Tree getTree();

	void setDiagram(Diagram diagram);

	Diagram getDiagram();

	void fixDecendents(ICatalogObject parent);

} // NodeManager
