package com.ibm.datatools.metadata.mapping.ui.outlineview.impl;

import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineviewFactory;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineviewPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class OutlineviewPackageImpl extends EPackageImpl implements OutlineviewPackage {

    /**
     * Creates an instance of the model <b>Package</b> for the package's
     * namespace URI and factory.
     * <p>Note: the correct way to obtain the package is via the static
     * factory method {@link #init init()}, which also performs
     * initialization of the package, or returns the registered package,
     * if one already exists.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #init()
     * @generated
     */
    private OutlineviewPackageImpl() {
        super("http:///com/ibm/datatools/metadata/mapping/ui/outlineview.ecore", OutlineviewFactory.eINSTANCE);
    }

    private EClass iTreeContentProviderEClass = null;

    private EClass mappingContentProviderEClass = null;

    private EClass outlineViewTreeModelEClass = null;

    private EClass outlineViewTreeNodeEClass = null;

    private EClass mslMappingSpecificationEClass = null;

    private EClass mslMappingRootSpecificationEClass = null;

    private EDataType objectArrayEDataType = null;

    private EDataType objectEDataType = null;

    private EDataType viewerEDataType = null;

    private static boolean isInited = false;

    /**
     * Creates and initializes the <b>Package</b> for this model, or returns
     * the registered package if it has already been initialized.
     * <p>Invocation of this method will not affect a package that has
     * already been initialized.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated
     */
    public static OutlineviewPackage init() {
        if (isInited)
            return (OutlineviewPackage) EPackage.Registry.INSTANCE
                .getEPackage("http:///com/ibm/datatools/metadata/mapping/ui/outlineview.ecore");

        // Obtain the registered package or create a new one
        OutlineviewPackageImpl theOutlineviewPackage = (OutlineviewPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http:///com/ibm/datatools/metadata/mapping/ui/outlineview.ecore") instanceof OutlineviewPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http:///com/ibm/datatools/metadata/mapping/ui/outlineview.ecore")
            : new OutlineviewPackageImpl());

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
     * Returns the meta object for class '{@link org.eclipse.jface.viewers.ITreeContentProvider <em>ITree Content Provider</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>ITree Content Provider</em>'.
     * @see org.eclipse.jface.viewers.ITreeContentProvider
     * @generated
     */
    public EClass getITreeContentProvider() {
        return iTreeContentProviderEClass;
    }

    /**
     * Returns the meta object for class '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.MappingContentProvider <em>Mapping Content Provider</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Mapping Content Provider</em>'.
     * @see com.ibm.datatools.metadata.mapping.ui.outlineview.MappingContentProvider
     * @generated
     */
    public EClass getMappingContentProvider() {
        return mappingContentProviderEClass;
    }

    /**
     * Returns the meta object for class '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel <em>Tree Model</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Tree Model</em>'.
     * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel
     * @generated
     */
    public EClass getOutlineViewTreeModel() {
        return outlineViewTreeModelEClass;
    }

    /**
     * Returns the meta object for the reference '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel#getRoot <em>Root</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Root</em>'.
     * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel#getRoot()
     * @see #getOutlineViewTreeModel()
     * @generated
     */
    public EReference getOutlineViewTreeModel_Root() {
        return (EReference) outlineViewTreeModelEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode <em>Tree Node</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Tree Node</em>'.
     * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode
     * @generated
     */
    public EClass getOutlineViewTreeNode() {
        return outlineViewTreeNodeEClass;
    }

    /**
     * Returns the meta object for the reference '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getParent <em>Parent</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Parent</em>'.
     * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getParent()
     * @see #getOutlineViewTreeNode()
     * @generated
     */
    public EReference getOutlineViewTreeNode_Parent() {
        return (EReference) outlineViewTreeNodeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference list '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getChildren <em>Children</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference list '<em>Children</em>'.
     * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getChildren()
     * @see #getOutlineViewTreeNode()
     * @generated
     */
    public EReference getOutlineViewTreeNode_Children() {
        return (EReference) outlineViewTreeNodeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getLabel <em>Label</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Label</em>'.
     * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getLabel()
     * @see #getOutlineViewTreeNode()
     * @generated
     */
    public EAttribute getOutlineViewTreeNode_Label() {
        return (EAttribute) outlineViewTreeNodeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the attribute '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getAssociatedModelObject <em>Associated Model Object</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Associated Model Object</em>'.
     * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode#getAssociatedModelObject()
     * @see #getOutlineViewTreeNode()
     * @generated
     */
    public EAttribute getOutlineViewTreeNode_AssociatedModelObject() {
        return (EAttribute) outlineViewTreeNodeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for class '{@link com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification <em>MSL Mapping Specification</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>MSL Mapping Specification</em>'.
     * @see com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification
     * @generated
     */
    public EClass getMSLMappingSpecification() {
        return mslMappingSpecificationEClass;
    }

    /**
     * Returns the meta object for class '{@link com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification <em>MSL Mapping Root Specification</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>MSL Mapping Root Specification</em>'.
     * @see com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification
     * @generated
     */
    public EClass getMSLMappingRootSpecification() {
        return mslMappingRootSpecificationEClass;
    }

    /**
     * Returns the meta object for data type '<em>Object Array</em>' ({@code java.lang.Object[]}).
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for data type '<em>Object Array</em>'.
     * @model instanceClass="java.lang.Object[]"
     * @generated
     */
    public EDataType getObjectArray() {
        return objectArrayEDataType;
    }

    /**
     * Returns the meta object for data type '{@link java.lang.Object <em>Object</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for data type '<em>Object</em>'.
     * @see java.lang.Object
     * @model instanceClass="java.lang.Object"
     * @generated
     */
    public EDataType getObject() {
        return objectEDataType;
    }

    /**
     * Returns the meta object for data type '{@link org.eclipse.jface.viewers.Viewer <em>Viewer</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for data type '<em>Viewer</em>'.
     * @see org.eclipse.jface.viewers.Viewer
     * @model instanceClass="org.eclipse.jface.viewers.Viewer"
     * @generated
     */
    public EDataType getViewer() {
        return viewerEDataType;
    }

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    public OutlineviewFactory getOutlineviewFactory() {
        return (OutlineviewFactory) getEFactoryInstance();
    }

    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void createPackageContents() {
        if (isCreated)
            return;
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

    private boolean isInitialized = false;

    static Class iTreeContentProviderClass;

    static Class mappingContentProviderClass;

    static Class outlineViewTreeModelClass;

    static Class outlineViewTreeNodeClass;

    static Class mslMappingSpecificationClass;

    static Class mslMappingRootSpecificationClass;

    static Class objectArrayClass;

    static Class objectClass;

    static Class viewerClass;

    /**
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void initializePackageContents() {
        if (isInitialized)
            return;
        isInitialized = true;

        // Initialize package
        setName("outlineview");
        setNsPrefix("outlineview");
        setNsURI("http:///com/ibm/datatools/metadata/mapping/ui/outlineview.ecore");

        // Add supertypes to classes
        mappingContentProviderEClass.getESuperTypes().add(this.getITreeContentProvider());

        // Initialize classes and features; add operations and parameters
        EClass iTreeContentProviderEClass_ = iTreeContentProviderEClass;
        Class iTreeContentProviderClass_ = iTreeContentProviderClass;
        if (iTreeContentProviderClass_ == null) {
            try {
                iTreeContentProviderClass_ = Class.forName("org.eclipse.jface.viewers.ITreeContentProvider");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            iTreeContentProviderClass = iTreeContentProviderClass_;
        }
        initEClass(iTreeContentProviderEClass_, iTreeContentProviderClass_, "ITreeContentProvider", true,
            true, false);

        EOperation op = addEOperation(iTreeContentProviderEClass, this.getObjectArray(), "getChildren");
        addEParameter(op, this.getObject(), "parentElement");

        op = addEOperation(iTreeContentProviderEClass, this.getObject(), "getParent");
        addEParameter(op, this.getObject(), "element");

        op = addEOperation(iTreeContentProviderEClass, ecorePackage.getEBoolean(), "hasChildren");
        addEParameter(op, this.getObject(), "element");

        op = addEOperation(iTreeContentProviderEClass, this.getObjectArray(), "getElements");
        addEParameter(op, this.getObject(), "inputElement");

        op = addEOperation(iTreeContentProviderEClass, null, "dispose");

        op = addEOperation(iTreeContentProviderEClass, null, "inputChanged");
        addEParameter(op, this.getViewer(), "viewer");

        addEParameter(op, this.getObject(), "oldInput");

        addEParameter(op, this.getObject(), "newInput");

        EClass mappingContentProviderEClass_ = mappingContentProviderEClass;
        Class mappingContentProviderClass_ = mappingContentProviderClass;
        if (mappingContentProviderClass_ == null) {
            try {
                mappingContentProviderClass_ = Class
                    .forName("com.ibm.datatools.metadata.mapping.ui.outlineview.MappingContentProvider");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            mappingContentProviderClass = mappingContentProviderClass_;
        }
        initEClass(mappingContentProviderEClass_, mappingContentProviderClass_, "MappingContentProvider", false,
            false, true);

        EClass outlineViewTreeModelEClass_ = outlineViewTreeModelEClass;
        Class outlineViewTreeModelClass_ = outlineViewTreeModelClass;
        if (outlineViewTreeModelClass_ == null) {
            try {
                outlineViewTreeModelClass_ = Class
                    .forName("com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            outlineViewTreeModelClass = outlineViewTreeModelClass_;
        }
        initEClass(outlineViewTreeModelEClass_, outlineViewTreeModelClass_, "OutlineViewTreeModel", false,
            false, true);

        EReference theOutlineViewTreeModel_RootEReference = getOutlineViewTreeModel_Root();
        EClass theOutlineViewTreeModelEClass_ = getOutlineViewTreeNode();
        outlineViewTreeModelClass_ = outlineViewTreeModelClass;
        if (outlineViewTreeModelClass_ == null) {
            try {
                outlineViewTreeModelClass_ = Class
                    .forName("com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            outlineViewTreeModelClass = outlineViewTreeModelClass_;
        }
        initEReference(theOutlineViewTreeModel_RootEReference, theOutlineViewTreeModelEClass_, null, "root", null, 1,
            1, outlineViewTreeModelClass_, false, false, true, false,
            true, false, true, false, true);

        op = addEOperation(outlineViewTreeModelEClass, null, "loadTree");
        addEParameter(op, this.getMSLMappingRootSpecification(), "mmrs");

        addEParameter(op, ecorePackage.getEString(), "filename");

        EClass outlineViewTreeNodeEClass_ = outlineViewTreeNodeEClass;
        Class outlineViewTreeNodeClass_ = outlineViewTreeNodeClass;
        if (outlineViewTreeNodeClass_ == null) {
            try {
                outlineViewTreeNodeClass_ = Class
                    .forName("com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            outlineViewTreeNodeClass = outlineViewTreeNodeClass_;
        }
        initEClass(outlineViewTreeNodeEClass_, outlineViewTreeNodeClass_, "OutlineViewTreeNode", false,
            false, true);

        EReference theOutlineViewTreeNode_ParentEReference = getOutlineViewTreeNode_Parent();
        EClass theOutlineViewTreeNodeEClass_ = getOutlineViewTreeNode();
        EReference theOutlineViewTreeNode_ChildrenEReference = getOutlineViewTreeNode_Children();
        outlineViewTreeNodeClass_ = outlineViewTreeNodeClass;
        if (outlineViewTreeNodeClass_ == null) {
            try {
                outlineViewTreeNodeClass_ = Class
                    .forName("com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            outlineViewTreeNodeClass = outlineViewTreeNodeClass_;
        }
        initEReference(theOutlineViewTreeNode_ParentEReference, theOutlineViewTreeNodeEClass_,
            theOutlineViewTreeNode_ChildrenEReference, "parent", null, 1, 1, outlineViewTreeNodeClass_, false,
            false, true, false, true, false, true, false,
            true);

        EReference theOutlineViewTreeNode_ChildrenEReference0 = getOutlineViewTreeNode_Children();
        theOutlineViewTreeNodeEClass_ = getOutlineViewTreeNode();
        EReference theOutlineViewTreeNode_ParentEReference0 = getOutlineViewTreeNode_Parent();
        outlineViewTreeNodeClass_ = outlineViewTreeNodeClass;
        if (outlineViewTreeNodeClass_ == null) {
            try {
                outlineViewTreeNodeClass_ = Class
                    .forName("com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            outlineViewTreeNodeClass = outlineViewTreeNodeClass_;
        }
        initEReference(theOutlineViewTreeNode_ChildrenEReference0, theOutlineViewTreeNodeEClass_,
            theOutlineViewTreeNode_ParentEReference0, "children", null, 0, -1, outlineViewTreeNodeClass_,
            false, false, true, false, true, false, true,
            false, true);

        EAttribute theOutlineViewTreeNode_LabelEAttribute = getOutlineViewTreeNode_Label();
        EDataType theEStringEDataType_ = ecorePackage.getEString();
        outlineViewTreeNodeClass_ = outlineViewTreeNodeClass;
        if (outlineViewTreeNodeClass_ == null) {
            try {
                outlineViewTreeNodeClass_ = Class
                    .forName("com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            outlineViewTreeNodeClass = outlineViewTreeNodeClass_;
        }
        initEAttribute(theOutlineViewTreeNode_LabelEAttribute, theEStringEDataType_, "label", null, 1, 1,
            outlineViewTreeNodeClass_, false, false, true, false, false, true,
            false, true);

        EAttribute theOutlineViewTreeNode_AssociatedModelObjectEAttribute = getOutlineViewTreeNode_AssociatedModelObject();
        EDataType theObjectEDataType_ = this.getObject();
        outlineViewTreeNodeClass_ = outlineViewTreeNodeClass;
        if (outlineViewTreeNodeClass_ == null) {
            try {
                outlineViewTreeNodeClass_ = Class
                    .forName("com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            outlineViewTreeNodeClass = outlineViewTreeNodeClass_;
        }
        initEAttribute(theOutlineViewTreeNode_AssociatedModelObjectEAttribute, theObjectEDataType_,
            "associatedModelObject", null, 0, 1, outlineViewTreeNodeClass_, false, false, true,
            false, false, true, false, true);

        EClass mslMappingSpecificationEClass_ = mslMappingSpecificationEClass;
        Class mslMappingSpecificationClass_ = mslMappingSpecificationClass;
        if (mslMappingSpecificationClass_ == null) {
            try {
                mslMappingSpecificationClass_ = Class
                    .forName("com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            mslMappingSpecificationClass = mslMappingSpecificationClass_;
        }
        initEClass(mslMappingSpecificationEClass_, mslMappingSpecificationClass_, "MSLMappingSpecification", true,
            true, false);

        EClass mslMappingRootSpecificationEClass_ = mslMappingRootSpecificationEClass;
        Class mslMappingRootSpecificationClass_ = mslMappingRootSpecificationClass;
        if (mslMappingRootSpecificationClass_ == null) {
            try {
                mslMappingRootSpecificationClass_ = Class
                    .forName("com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            mslMappingRootSpecificationClass = mslMappingRootSpecificationClass_;
        }
        initEClass(mslMappingRootSpecificationEClass_, mslMappingRootSpecificationClass_,
            "MSLMappingRootSpecification", true, true, false);

        // Initialize data types
        EDataType objectArrayEDataType_ = objectArrayEDataType;
        Class objectArrayClass_ = objectArrayClass;
        if (objectArrayClass_ == null) {
            try {
                objectArrayClass_ = Class.forName("[Ljava.lang.Object;");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            objectArrayClass = objectArrayClass_;
        }
        initEDataType(objectArrayEDataType_, objectArrayClass_, "ObjectArray", true, false);

        EDataType objectEDataType_ = objectEDataType;
        Class objectClass_ = objectClass;
        if (objectClass_ == null) {
            try {
                objectClass_ = Class.forName("java.lang.Object");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            objectClass = objectClass_;
        }
        initEDataType(objectEDataType_, objectClass_, "Object", true, false);

        EDataType viewerEDataType_ = viewerEDataType;
        Class viewerClass_ = viewerClass;
        if (viewerClass_ == null) {
            try {
                viewerClass_ = Class.forName("org.eclipse.jface.viewers.Viewer");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            viewerClass = viewerClass_;
        }
        initEDataType(viewerEDataType_, viewerClass_, "Viewer", true, false);

        // Create resource
        createResource("http:///com/ibm/datatools/metadata/mapping/ui/outlineview.ecore");
    }

}
