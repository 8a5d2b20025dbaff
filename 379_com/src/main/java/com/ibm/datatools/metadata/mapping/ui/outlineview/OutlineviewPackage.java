package com.ibm.datatools.metadata.mapping.ui.outlineview;

import com.ibm.datatools.metadata.mapping.ui.outlineview.impl.OutlineviewPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 */
public interface OutlineviewPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "outlineview";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "http:///com/ibm/datatools/metadata/mapping/ui/outlineview.ecore";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "outlineview";

	/**
	 * The singleton instance of the package.
	 */
	OutlineviewPackage eINSTANCE = OutlineviewPackageImpl.init();

	/**
	 * The meta object id for the '{@link org.eclipse.jface.viewers.ITreeContentProvider <em>ITree Content Provider</em>}' class.
	 * @see org.eclipse.jface.viewers.ITreeContentProvider
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.impl.OutlineviewPackageImpl#getITreeContentProvider()
	 */
	int ITREE_CONTENT_PROVIDER = 0;

	/**
	 * The number of structural features of the '<em>ITree Content Provider</em>' class.
	 */
	int ITREE_CONTENT_PROVIDER_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.MappingContentProvider <em>Mapping Content Provider</em>}' class.
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.MappingContentProvider
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.impl.OutlineviewPackageImpl#getMappingContentProvider()
	 */
	int MAPPING_CONTENT_PROVIDER = 1;

	/**
	 * The number of structural features of the '<em>Mapping Content Provider</em>' class.
	 */
	int MAPPING_CONTENT_PROVIDER_FEATURE_COUNT = ITREE_CONTENT_PROVIDER_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel <em>Outline View Tree Model</em>}' class.
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.impl.OutlineviewPackageImpl#getOutlineViewTreeModel()
	 */
	int OUTLINE_VIEW_TREE_MODEL = 2;

	/**
	 * The feature id for the '<em><b>Root</b></em>' containment reference.
	 */
	int OUTLINE_VIEW_TREE_MODEL__ROOT = 0;

	/**
	 * The number of structural features of the '<em>Outline View Tree Model</em>' class.
	 */
	int OUTLINE_VIEW_TREE_MODEL_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode <em>Outline View Tree Node</em>}' class.
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.impl.OutlineviewPackageImpl#getOutlineViewTreeNode()
	 */
	int OUTLINE_VIEW_TREE_NODE = 3;

	/**
	 * The feature id for the '<em><b>Parent</b></em>' container reference.
	 */
	int OUTLINE_VIEW_TREE_NODE__PARENT = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 */
	int OUTLINE_VIEW_TREE_NODE__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 */
	int OUTLINE_VIEW_TREE_NODE__LABEL = 2;

	/**
	 * The feature id for the '<em><b>Associated Model Object</b></em>' attribute.
	 */
	int OUTLINE_VIEW_TREE_NODE__ASSOCIATED_MODEL_OBJECT = 3;

	/**
	 * The number of structural features of the '<em>Outline View Tree Node</em>' class.
	 */
	int OUTLINE_VIEW_TREE_NODE_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification <em>MSL Mapping Specification</em>}' class.
	 * @see com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.impl.OutlineviewPackageImpl#getMSLMappingSpecification()
	 */
	int MSL_MAPPING_SPECIFICATION = 4;

	/**
	 * The number of structural features of the '<em>MSL Mapping Specification</em>' class.
	 */
	int MSL_MAPPING_SPECIFICATION_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification <em>MSL Mapping Root Specification</em>}' class.
	 * @see com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.impl.OutlineviewPackageImpl#getMSLMappingRootSpecification()
	 */
	int MSL_MAPPING_ROOT_SPECIFICATION = 5;

	/**
	 * The number of structural features of the '<em>MSL Mapping Root Specification</em>' class.
	 */
	int MSL_MAPPING_ROOT_SPECIFICATION_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link java.lang.Object[] <em>Object Array</em>}' data type.
	 * @see java.lang.Object[]
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.impl.OutlineviewPackageImpl#getObjectArray()
	 */
	int OBJECT_ARRAY = 6;

	/**
	 * The meta object id for the '{@link java.lang.Object <em>Object</em>}' data type.
	 * @see java.lang.Object
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.impl.OutlineviewPackageImpl#getObject()
	 */
	int OBJECT = 7;

	/**
	 * The meta object id for the '{@link org.eclipse.jface.viewers.Viewer <em>Viewer</em>}' data type.
	 * @see org.eclipse.jface.viewers.Viewer
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.impl.OutlineviewPackageImpl#getViewer()
	 */
	int VIEWER = 8;

	/**
	 * Returns the meta object for class '{@link org.eclipse.jface.viewers.ITreeContentProvider <em>ITree Content Provider</em>}'.
	 * @return the meta object for class '<em>ITree Content Provider</em>'.
	 * @see org.eclipse.jface.viewers.ITreeContentProvider
	 */
	EClass getITreeContentProvider();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.MappingContentProvider <em>Mapping Content Provider</em>}'.
	 * @return the meta object for class '<em>Mapping Content Provider</em>'.
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.MappingContentProvider
	 */
	EClass getMappingContentProvider();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel <em>Outline View Tree Model</em>}'.
	 * @return the meta object for class '<em>Outline View Tree Model</em>'.
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel
	 */
	EClass getOutlineViewTreeModel();

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel#getRoot <em>Root</em>}'.
	 * @return the meta object for the containment reference '<em>Root</em>'.
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel#getRoot()
	 * @see #getOutlineViewTreeModel()
	 */
	EReference getOutlineViewTreeModel_Root();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode <em>Outline View Tree Node</em>}'.
	 * @return the meta object for class '<em>Outline View Tree Node</em>'.
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode
	 */
	EClass getOutlineViewTreeNode();

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getParent <em>Parent</em>}'.
	 * @return the meta object for the container reference '<em>Parent</em>'.
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getParent()
	 * @see #getOutlineViewTreeNode()
	 */
	EReference getOutlineViewTreeNode_Parent();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getChildren <em>Children</em>}'.
	 * @return the meta object for the containment reference list '<em>Children</em>'.
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getChildren()
	 * @see #getOutlineViewTreeNode()
	 */
	EReference getOutlineViewTreeNode_Children();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getLabel <em>Label</em>}'.
	 * @return the meta object for the attribute '<em>Label</em>'.
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getLabel()
	 * @see #getOutlineViewTreeNode()
	 */
	EAttribute getOutlineViewTreeNode_Label();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getAssociatedModelObject <em>Associated Model Object</em>}'.
	 * @return the meta object for the attribute '<em>Associated Model Object</em>'.
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getAssociatedModelObject()
	 * @see #getOutlineViewTreeNode()
	 */
	EAttribute getOutlineViewTreeNode_AssociatedModelObject();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification <em>MSL Mapping Specification</em>}'.
	 * @return the meta object for class '<em>MSL Mapping Specification</em>'.
	 * @see com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification
	 */
	EClass getMSLMappingSpecification();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification <em>MSL Mapping Root Specification</em>}'.
	 * @return the meta object for class '<em>MSL Mapping Root Specification</em>'.
	 * @see com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification
	 */
	EClass getMSLMappingRootSpecification();

	/**
	 * Returns the meta object for data type '{@link java.lang.Object[] <em>Object Array</em>}'.
	 * @return the meta object for data type '<em>Object Array</em>'.
	 * @see java.lang.Object[]
	 */
	EDataType getObjectArray();

	/**
	 * Returns the meta object for data type '{@link java.lang.Object <em>Object</em>}'.
	 * @return the meta object for data type '<em>Object</em>'.
	 * @see java.lang.Object
	 */
	EDataType getObject();

	/**
	 * Returns the meta object for data type '{@link org.eclipse.jface.viewers.Viewer <em>Viewer</em>}'.
	 * @return the meta object for data type '<em>Viewer</em>'.
	 * @see org.eclipse.jface.viewers.Viewer
	 */
	EDataType getViewer();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	OutlineviewFactory getOutlineviewFactory();

} // OutlineviewPackage
