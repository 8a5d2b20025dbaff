package com.ibm.datatools.metadata.server.browser.core.model;

import com.ibm.datatools.metadata.server.browser.core.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * 
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.metadata.server.browser.core.model.ModelFactory
 * @generated
 */
public interface ModelPackage extends EPackage {
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "model";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/datatools/metadata/server/browser/core/model.ecore";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.ibm.datatools.metadata.server.browser.core.model";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	ModelPackage eINSTANCE = ModelPackageImpl
			.init();

	/**
	 * The meta object id for the '{@link com.ibm.datatools.metadata.server.browser.core.model.impl.DiagramImpl
	 * <em>Diagram</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.datatools.metadata.server.browser.core.model.impl.DiagramImpl
	 * @see com.ibm.datatools.metadata.server.browser.core.model.impl.ModelPackageImpl#getDiagram()
	 * @generated
	 */
	int DIAGRAM = 0;

	/**
	 * The feature id for the '<em><b>Nodes</b></em>' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGRAM__NODES = 0;

	/**
	 * The feature id for the '<em><b>Links</b></em>' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGRAM__LINKS = 1;

	/**
	 * The feature id for the '<em><b>Manager</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGRAM__MANAGER = 2;

	/**
	 * The number of structural features of the '<em>Diagram</em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGRAM_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.metadata.server.browser.core.model.impl.NodeImpl
	 * <em>Node</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.datatools.metadata.server.browser.core.model.impl.NodeImpl
	 * @see com.ibm.datatools.metadata.server.browser.core.model.impl.ModelPackageImpl#getNode()
	 * @generated
	 */
	int NODE = 1;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE__LABEL = 0;

	/**
	 * The feature id for the '<em><b>Icon Type</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE__ICON_TYPE = 1;

	/**
	 * The feature id for the '<em><b>Visible</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE__VISIBLE = 2;

	/**
	 * The feature id for the '<em><b>Collapsed</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE__COLLAPSED = 3;

	/**
	 * The feature id for the '<em><b>XPos</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE__XPOS = 4;

	/**
	 * The feature id for the '<em><b>YPos</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE__YPOS = 5;

	/**
	 * The feature id for the '<em><b>All Children Retrieved</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE__ALL_CHILDREN_RETRIEVED = 6;

	/**
	 * The feature id for the '<em><b>Height</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE__HEIGHT = 7;

	/**
	 * The feature id for the '<em><b>Width</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE__WIDTH = 8;

	/**
	 * The feature id for the '<em><b>Diagram</b></em>' container reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE__DIAGRAM = 9;

	/**
	 * The feature id for the '<em><b>Relationship Source Links</b></em>' reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE__RELATIONSHIP_SOURCE_LINKS = 10;

	/**
	 * The feature id for the '<em><b>Relationship Target Links</b></em>'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE__RELATIONSHIP_TARGET_LINKS = 11;

	/**
	 * The feature id for the '<em><b>Child Links</b></em>' reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE__CHILD_LINKS = 12;

	/**
	 * The feature id for the '<em><b>Parent Links</b></em>' reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE__PARENT_LINKS = 13;

	/**
	 * The feature id for the '<em><b>EObject</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE__EOBJECT = 14;

	/**
	 * The number of structural features of the '<em>Node</em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE_FEATURE_COUNT = 16;

	/**
	 * The feature id for the '<em><b>All Peers Retrieved</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE__ALL_PEERS_RETRIEVED = 15;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.metadata.server.browser.core.model.impl.LinkImpl
	 * <em>Link</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.datatools.metadata.server.browser.core.model.impl.LinkImpl
	 * @see com.ibm.datatools.metadata.server.browser.core.model.impl.ModelPackageImpl#getLink()
	 * @generated
	 */
	int LINK = 2;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LINK__LABEL = 0;

	/**
	 * The feature id for the '<em><b>Visible</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LINK__VISIBLE = 1;

	/**
	 * The feature id for the '<em><b>Diagram</b></em>' container reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LINK__DIAGRAM = 2;

	/**
	 * The number of structural features of the '<em>Link</em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LINK_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.metadata.server.browser.core.model.impl.RelationshipLinkImpl
	 * <em>Relationship Link</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see com.ibm.datatools.metadata.server.browser.core.model.impl.RelationshipLinkImpl
	 * @see com.ibm.datatools.metadata.server.browser.core.model.impl.ModelPackageImpl#getRelationshipLink()
	 * @generated
	 */
	int RELATIONSHIP_LINK = 3;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_LINK__LABEL = LINK__LABEL;

	/**
	 * The feature id for the '<em><b>Visible</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_LINK__VISIBLE = LINK__VISIBLE;

	/**
	 * The feature id for the '<em><b>Diagram</b></em>' container reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_LINK__DIAGRAM = LINK__DIAGRAM;

	/**
	 * The feature id for the '<em><b>Relationship Target Node</b></em>' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_LINK__RELATIONSHIP_TARGET_NODE = LINK_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Relationship Source Node</b></em>' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_LINK__RELATIONSHIP_SOURCE_NODE = LINK_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Relationship Link</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_LINK_FEATURE_COUNT = LINK_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.metadata.server.browser.core.model.impl.HierarchyLinkImpl
	 * <em>Hierarchy Link</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see com.ibm.datatools.metadata.server.browser.core.model.impl.HierarchyLinkImpl
	 * @see com.ibm.datatools.metadata.server.browser.core.model.impl.ModelPackageImpl#getHierarchyLink()
	 * @generated
	 */
	int HIERARCHY_LINK = 4;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int HIERARCHY_LINK__LABEL = LINK__LABEL;

	/**
	 * The feature id for the '<em><b>Visible</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int HIERARCHY_LINK__VISIBLE = LINK__VISIBLE;

	/**
	 * The feature id for the '<em><b>Diagram</b></em>' container reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int HIERARCHY_LINK__DIAGRAM = LINK__DIAGRAM;

	/**
	 * The feature id for the '<em><b>Parent Node</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int HIERARCHY_LINK__PARENT_NODE = LINK_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Child Node</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int HIERARCHY_LINK__CHILD_NODE = LINK_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Hierarchy Link</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int HIERARCHY_LINK_FEATURE_COUNT = LINK_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.metadata.server.browser.core.model.impl.NodeManagerImpl
	 * <em>Node Manager</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see com.ibm.datatools.metadata.server.browser.core.model.impl.NodeManagerImpl
	 * @see com.ibm.datatools.metadata.server.browser.core.model.impl.ModelPackageImpl#getNodeManager()
	 * @generated
	 */
	int NODE_MANAGER = 5;

	/**
	 * The number of structural features of the '<em>Node Manager</em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NODE_MANAGER_FEATURE_COUNT = 0;

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.metadata.server.browser.core.model.Diagram
	 * <em>Diagram</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Diagram</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Diagram
	 * @generated
	 */
	EClass getDiagram();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.metadata.server.browser.core.model.Diagram#getNodes
	 * <em>Nodes</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the reference list '
	 *         <em>Nodes</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Diagram#getNodes()
	 * @see #getDiagram()
	 * @generated
	 */
	EReference getDiagram_Nodes();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.metadata.server.browser.core.model.Diagram#getLinks
	 * <em>Links</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the reference list '
	 *         <em>Links</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Diagram#getLinks()
	 * @see #getDiagram()
	 * @generated
	 */
	EReference getDiagram_Links();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.metadata.server.browser.core.model.Diagram#getManager
	 * <em>Manager</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the reference '
	 *         <em>Manager</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Diagram#getManager()
	 * @see #getDiagram()
	 * @generated
	 */
	EReference getDiagram_Manager();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.metadata.server.browser.core.model.Node
	 * <em>Node</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Node</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Node
	 * @generated
	 */
	EClass getNode();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.metadata.server.browser.core.model.Node#getLabel
	 * <em>Label</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '
	 *         <em>Label</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Node#getLabel()
	 * @see #getNode()
	 * @generated
	 */
	EAttribute getNode_Label();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.metadata.server.browser.core.model.Node#getIconType
	 * <em>Icon Type</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '
	 *         <em>Icon Type</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Node#getIconType()
	 * @see #getNode()
	 * @generated
	 */
	EAttribute getNode_IconType();

	/**
	 * Returns the meta object for the attribute '<em>Visible</em>' of the
	 * node. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '
	 *         <em>Visible</em>'.
	 * @see #getNode()
	 * @generated
	 */
	EAttribute getNode_Visible();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.metadata.server.browser.core.model.Node#isCollapsed
	 * <em>Collapsed</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '
	 *         <em>Collapsed</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Node#isCollapsed()
	 * @see #getNode()
	 * @generated
	 */
	EAttribute getNode_Collapsed();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.metadata.server.browser.core.model.Node#getXPos
	 * <em>XPos</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '
	 *         <em>XPos</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Node#getXPos()
	 * @see #getNode()
	 * @generated
	 */
	EAttribute getNode_XPos();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.metadata.server.browser.core.model.Node#getYPos
	 * <em>YPos</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '
	 *         <em>YPos</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Node#getYPos()
	 * @see #getNode()
	 * @generated
	 */
	EAttribute getNode_YPos();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.metadata.server.browser.core.model.Node#isAllChildrenRetrieved
	 * <em>All Children Retrieved</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '
	 *         <em>All Children Retrieved</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Node#isAllChildrenRetrieved()
	 * @see #getNode()
	 * @generated
	 */
	EAttribute getNode_AllChildrenRetrieved();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.metadata.server.browser.core.model.Node#getHeight
	 * <em>Height</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '
	 *         <em>Height</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Node#getHeight()
	 * @see #getNode()
	 * @generated
	 */
	EAttribute getNode_Height();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.metadata.server.browser.core.model.Node#getWidth
	 * <em>Width</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '
	 *         <em>Width</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Node#getWidth()
	 * @see #getNode()
	 * @generated
	 */
	EAttribute getNode_Width();

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.datatools.metadata.server.browser.core.model.Node#getDiagram
	 * <em>Diagram</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the container reference
	 *         '<em>Diagram</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Node#getDiagram()
	 * @see #getNode()
	 * @generated
	 */
	EReference getNode_Diagram();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.metadata.server.browser.core.model.Node#getRelationshipSourceLinks
	 * <em>Relationship Source Links</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the reference list '
	 *         <em>Relationship Source Links</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Node#getRelationshipSourceLinks()
	 * @see #getNode()
	 * @generated
	 */
	EReference getNode_RelationshipSourceLinks();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.metadata.server.browser.core.model.Node#getRelationshipTargetLinks
	 * <em>Relationship Target Links</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the reference list '
	 *         <em>Relationship Target Links</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Node#getRelationshipTargetLinks()
	 * @see #getNode()
	 * @generated
	 */
	EReference getNode_RelationshipTargetLinks();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.metadata.server.browser.core.model.Node#getParentLinks
	 * <em>Parent Links</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the reference list '
	 *         <em>Parent Links</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Node#getParentLinks()
	 * @see #getNode()
	 * @generated
	 */
	EReference getNode_ParentLinks();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.metadata.server.browser.core.model.Node#getChildLinks
	 * <em>Child Links</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the reference list '
	 *         <em>Child Links</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Node#getChildLinks()
	 * @see #getNode()
	 * @generated
	 */
	EReference getNode_ChildLinks();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.metadata.server.browser.core.model.Node#getEObject
	 * <em>EObject</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the reference '
	 *         <em>EObject</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Node#getEObject()
	 * @see #getNode()
	 * @generated
	 */
	EReference getNode_EObject();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.metadata.server.browser.core.model.Node#isAllPeersRetrieved
	 * <em>All Peers Retrieved</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @return the meta object for the attribute '
	 *         <em>All Peers Retrieved</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Node#isAllPeersRetrieved()
	 * @see #getNode()
	 * @generated
	 */
	EAttribute getNode_AllPeersRetrieved();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.metadata.server.browser.core.model.Link
	 * <em>Link</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Link</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Link
	 * @generated
	 */
	EClass getLink();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.metadata.server.browser.core.model.Link#getLabel
	 * <em>Label</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '
	 *         <em>Label</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Link#getLabel()
	 * @see #getLink()
	 * @generated
	 */
	EAttribute getLink_Label();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.metadata.server.browser.core.model.Link#isVisible
	 * <em>Visible</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '
	 *         <em>Visible</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Link#isVisible()
	 * @see #getLink()
	 * @generated
	 */
	EAttribute getLink_Visible();

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.datatools.metadata.server.browser.core.model.Link#getDiagram
	 * <em>Diagram</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the container reference
	 *         '<em>Diagram</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.Link#getDiagram()
	 * @see #getLink()
	 * @generated
	 */
	EReference getLink_Diagram();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink
	 * <em>Relationship Link</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Relationship Link</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink
	 * @generated
	 */
	EClass getRelationshipLink();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink#getRelationshipSourceNode
	 * <em>Relationship Source Node</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the reference '
	 *         <em>Relationship Source Node</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink#getRelationshipSourceNode()
	 * @see #getRelationshipLink()
	 * @generated
	 */
	EReference getRelationshipLink_RelationshipSourceNode();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink#getRelationshipTargetNode
	 * <em>Relationship Target Node</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the reference '
	 *         <em>Relationship Target Node</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink#getRelationshipTargetNode()
	 * @see #getRelationshipLink()
	 * @generated
	 */
	EReference getRelationshipLink_RelationshipTargetNode();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink
	 * <em>Hierarchy Link</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Hierarchy Link</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink
	 * @generated
	 */
	EClass getHierarchyLink();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink#getParentNode
	 * <em>Parent Node</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the reference '
	 *         <em>Parent Node</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink#getParentNode()
	 * @see #getHierarchyLink()
	 * @generated
	 */
	EReference getHierarchyLink_ParentNode();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink#getChildNode
	 * <em>Child Node</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the reference '
	 *         <em>Child Node</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink#getChildNode()
	 * @see #getHierarchyLink()
	 * @generated
	 */
	EReference getHierarchyLink_ChildNode();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.metadata.server.browser.core.model.NodeManager
	 * <em>Node Manager</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Node Manager</em>'.
	 * @see com.ibm.datatools.metadata.server.browser.core.model.NodeManager
	 * @generated
	 */
	EClass getNodeManager();

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ModelFactory getModelFactory();

} //ModelPackage
