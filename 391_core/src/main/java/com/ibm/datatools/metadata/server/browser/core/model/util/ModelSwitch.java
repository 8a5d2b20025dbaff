package com.ibm.datatools.metadata.server.browser.core.model.util;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink;
import com.ibm.datatools.metadata.server.browser.core.model.Link;
import com.ibm.datatools.metadata.server.browser.core.model.ModelPackage;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.core.model.NodeManager;
import com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy: it calls the
 * <code>caseXXX</code> method for each class of the model, from the object's class up its
 * super types, until one of them returns a non-null result. <!-- end-user-doc -->
 * 
 * @generated
 */
public class ModelSwitch {

	/**
	 * @generated
	 */
	protected static ModelPackage modelPackage;

	/**
	 * @generated
	 */
	public ModelSwitch() {
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	/**
	 * @generated
	 */
	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * @generated
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List eSuperTypes = theEClass.getESuperTypes();
			return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch((EClass) eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * @generated
	 */
	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case ModelPackage.DIAGRAM: {
			Diagram diagram = (Diagram) theEObject;
			Object result = caseDiagram(diagram);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case ModelPackage.NODE: {
			Node node = (Node) theEObject;
			Object result = caseNode(node);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case ModelPackage.LINK: {
			Link link = (Link) theEObject;
			Object result = caseLink(link);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case ModelPackage.RELATIONSHIP_LINK: {
			RelationshipLink relationshipLink = (RelationshipLink) theEObject;
			Object result = caseRelationshipLink(relationshipLink);
			if (result == null)
				result = caseLink(relationshipLink);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case ModelPackage.HIERARCHY_LINK: {
			HierarchyLink hierarchyLink = (HierarchyLink) theEObject;
			Object result = caseHierarchyLink(hierarchyLink);
			if (result == null)
				result = caseLink(hierarchyLink);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case ModelPackage.NODE_MANAGER: {
			NodeManager nodeManager = (NodeManager) theEObject;
			Object result = caseNodeManager(nodeManager);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * @generated
	 */
	public Object caseDiagram(Diagram object) {
		return null;
	}

	/**
	 * @generated
	 */
	public Object caseNode(Node object) {
		return null;
	}

	/**
	 * @generated
	 */
	public Object caseLink(Link object) {
		return null;
	}

	/**
	 * @generated
	 */
	public Object caseRelationshipLink(RelationshipLink object) {
		return null;
	}

	/**
	 * @generated
	 */
	public Object caseHierarchyLink(HierarchyLink object) {
		return null;
	}

	/**
	 * @generated
	 */
	public Object caseNodeManager(NodeManager object) {
		return null;
	}

	/**
	 * @generated
	 */
	public Object defaultCase(EObject object) {
		return null;
	}
}
