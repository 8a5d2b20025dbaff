package com.ibm.datatools.metadata.server.browser.core.model.impl;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink;
import com.ibm.datatools.metadata.server.browser.core.model.ModelFactory;
import com.ibm.datatools.metadata.server.browser.core.model.ModelPackage;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.core.model.NodeManager;
import com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>: diagrams, nodes, links and
 * the node manager of SQL objects. <!-- end-user-doc -->
 * 
 * @generated
 */
public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {

	/**
	 * @generated
	 */
	public ModelFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case ModelPackage.DIAGRAM:
			return createDiagram();
		case ModelPackage.NODE:
			return createNode();
		case ModelPackage.RELATIONSHIP_LINK:
			return createRelationshipLink();
		case ModelPackage.HIERARCHY_LINK:
			return createHierarchyLink();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @generated
	 */
	public Diagram createDiagram() {
		DiagramImpl diagram = new DiagramImpl();
		return diagram;
	}

	/**
	 * @generated
	 */
	public Node createNode() {
		NodeImpl node = new NodeImpl();
		return node;
	}

	/**
	 * The node manager of the SQL objects under a root object (a database or a server).
	 */
	public NodeManager createNodeManager(EObject rootObject) {
		return new SQLNodeManagerImpl(rootObject);
	}

	/**
	 * @generated
	 */
	public RelationshipLink createRelationshipLink() {
		RelationshipLinkImpl relationshipLink = new RelationshipLinkImpl();
		return relationshipLink;
	}

	/**
	 * @generated
	 */
	public HierarchyLink createHierarchyLink() {
		HierarchyLinkImpl hierarchyLink = new HierarchyLinkImpl();
		return hierarchyLink;
	}

	/**
	 * @generated
	 */
	public ModelPackage getModelPackage() {
		return ModelPackage.eINSTANCE;
	}
}
