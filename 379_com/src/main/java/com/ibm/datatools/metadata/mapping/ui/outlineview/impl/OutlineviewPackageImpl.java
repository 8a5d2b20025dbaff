package com.ibm.datatools.metadata.mapping.ui.outlineview.impl;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.ui.outlineview.MappingContentProvider;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineviewFactory;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineviewPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class OutlineviewPackageImpl extends EPackageImpl implements OutlineviewPackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass iTreeContentProviderEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass mappingContentProviderEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass outlineViewTreeModelEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass outlineViewTreeNodeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass mslMappingSpecificationEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass mslMappingRootSpecificationEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType objectArrayEDataType = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType objectEDataType = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType viewerEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private OutlineviewPackageImpl() {
		super("http:///com/ibm/datatools/metadata/mapping/ui/outlineview.ecore", OutlineviewFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model. Meta-model objects are created first and then initialized.
	 * <p>Invocation of this method will not affect any packages that have
	 * already been initialized.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static OutlineviewPackage init() {
		if (isInited) return (OutlineviewPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/metadata/mapping/ui/outlineview.ecore");

		// Obtain or create and register package
		OutlineviewPackageImpl theOutlineviewPackage = (OutlineviewPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/metadata/mapping/ui/outlineview.ecore") instanceof OutlineviewPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/metadata/mapping/ui/outlineview.ecore") : new OutlineviewPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theOutlineviewPackage.createPackageContents();

		// Initialize created meta-data
		theOutlineviewPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theOutlineviewPackage.freeze();


		return theOutlineviewPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getITreeContentProvider() {
		return iTreeContentProviderEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getMappingContentProvider() {
		return mappingContentProviderEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getOutlineViewTreeModel() {
		return outlineViewTreeModelEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getOutlineViewTreeModel_Root() {
		return (EReference)outlineViewTreeModelEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getOutlineViewTreeNode() {
		return outlineViewTreeNodeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getOutlineViewTreeNode_Parent() {
		return (EReference)outlineViewTreeNodeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getOutlineViewTreeNode_Children() {
		return (EReference)outlineViewTreeNodeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getOutlineViewTreeNode_Label() {
		return (EAttribute)outlineViewTreeNodeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getOutlineViewTreeNode_AssociatedModelObject() {
		return (EAttribute)outlineViewTreeNodeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getMSLMappingSpecification() {
		return mslMappingSpecificationEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getMSLMappingRootSpecification() {
		return mslMappingRootSpecificationEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EDataType getObjectArray() {
		return objectArrayEDataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EDataType getObject() {
		return objectEDataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EDataType getViewer() {
		return viewerEDataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OutlineviewFactory getOutlineviewFactory() {
		return (OutlineviewFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		iTreeContentProviderEClass = createEClass(0);

		mappingContentProviderEClass = createEClass(1);

		outlineViewTreeModelEClass = createEClass(2);
		createEReference(outlineViewTreeModelEClass, 0);

		outlineViewTreeNodeEClass = createEClass(3);
		createEReference(outlineViewTreeNodeEClass, 0);
		createEReference(outlineViewTreeNodeEClass, 1);
		createEAttribute(outlineViewTreeNodeEClass, 2);
		createEAttribute(outlineViewTreeNodeEClass, 3);

		mslMappingSpecificationEClass = createEClass(4);

		mslMappingRootSpecificationEClass = createEClass(5);

		// Create data types
		objectArrayEDataType = createEDataType(6);
		objectEDataType = createEDataType(7);
		viewerEDataType = createEDataType(8);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("outlineview");
		setNsPrefix("outlineview");
		setNsURI("http:///com/ibm/datatools/metadata/mapping/ui/outlineview.ecore");

		// Add supertypes to classes
		mappingContentProviderEClass.getESuperTypes().add(this.getITreeContentProvider());

		// Initialize classes and features; add operations and parameters
		initEClass(iTreeContentProviderEClass, ITreeContentProvider.class, "ITreeContentProvider", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		EOperation op = addEOperation(iTreeContentProviderEClass, this.getObjectArray(), "getChildren"); //$NON-NLS-1$
		addEParameter(op, this.getObject(), "parentElement"); //$NON-NLS-1$

		op = addEOperation(iTreeContentProviderEClass, this.getObject(), "getParent"); //$NON-NLS-1$
		addEParameter(op, this.getObject(), "element"); //$NON-NLS-1$

		op = addEOperation(iTreeContentProviderEClass, ecorePackage.getEBoolean(), "hasChildren"); //$NON-NLS-1$
		addEParameter(op, this.getObject(), "element"); //$NON-NLS-1$

		op = addEOperation(iTreeContentProviderEClass, this.getObjectArray(), "getElements"); //$NON-NLS-1$
		addEParameter(op, this.getObject(), "inputElement"); //$NON-NLS-1$

		op = addEOperation(iTreeContentProviderEClass, null, "dispose"); //$NON-NLS-1$

		op = addEOperation(iTreeContentProviderEClass, null, "inputChanged"); //$NON-NLS-1$
		addEParameter(op, this.getViewer(), "viewer"); //$NON-NLS-1$
		addEParameter(op, this.getObject(), "oldInput"); //$NON-NLS-1$
		addEParameter(op, this.getObject(), "newInput"); //$NON-NLS-1$

		initEClass(mappingContentProviderEClass, MappingContentProvider.class, "MappingContentProvider", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(outlineViewTreeModelEClass, OutlineViewTreeModel.class, "OutlineViewTreeModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOutlineViewTreeModel_Root(), this.getOutlineViewTreeNode(), null, "root", null, 1, 1, OutlineViewTreeModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = addEOperation(outlineViewTreeModelEClass, null, "loadTree"); //$NON-NLS-1$
		addEParameter(op, this.getMSLMappingRootSpecification(), "mmrs"); //$NON-NLS-1$
		addEParameter(op, ecorePackage.getEString(), "filename"); //$NON-NLS-1$

		initEClass(outlineViewTreeNodeEClass, OutlineViewTreeNode.class, "OutlineViewTreeNode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOutlineViewTreeNode_Parent(), this.getOutlineViewTreeNode(), this.getOutlineViewTreeNode_Children(), "parent", null, 1, 1, OutlineViewTreeNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOutlineViewTreeNode_Children(), this.getOutlineViewTreeNode(), this.getOutlineViewTreeNode_Parent(), "children", null, 0, -1, OutlineViewTreeNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOutlineViewTreeNode_Label(), ecorePackage.getEString(), "label", null, 1, 1, OutlineViewTreeNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOutlineViewTreeNode_AssociatedModelObject(), this.getObject(), "associatedModelObject", null, 0, 1, OutlineViewTreeNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mslMappingSpecificationEClass, MSLMappingSpecification.class, "MSLMappingSpecification", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(mslMappingRootSpecificationEClass, MSLMappingRootSpecification.class, "MSLMappingRootSpecification", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		// Initialize data types
		initEDataType(objectArrayEDataType, Object[].class, "ObjectArray", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(objectEDataType, Object.class, "Object", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(viewerEDataType, Viewer.class, "Viewer", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http:///com/ibm/datatools/metadata/mapping/ui/outlineview.ecore");
	}

} //OutlineviewPackageImpl
