package com.ibm.datatools.exprbuilder.impl;

import com.ibm.datatools.exprbuilder.EBElement;
import com.ibm.datatools.exprbuilder.EBElementContainer;
import com.ibm.datatools.exprbuilder.EBRoot;
import com.ibm.datatools.exprbuilder.ExpressionbuilderFactory;
import com.ibm.datatools.exprbuilder.ExpressionbuilderPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class ExpressionbuilderPackageImpl extends EPackageImpl implements ExpressionbuilderPackage
{
	 
	private EClass ebElementContainerEClass = null;

	private EClass ebRootEClass = null;

	private EClass ebElementEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.</p>
	 * <!-- begin-user-doc -->
	 * This is the private parent constructor.  Use init() to get an instance of the package instead.
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private ExpressionbuilderPackageImpl()
	{
		super("http:///com/ibm/datatools/exprbuilder.ecore", ExpressionbuilderFactory.eINSTANCE);
		 
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model.
	 * <p>Invocation of this method will not affect a package that has
	 * already been initialized; the registered package is returned instead.</p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the expression builder package.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ExpressionbuilderPackage init()
	{
		if (isInited) return (ExpressionbuilderPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/exprbuilder.ecore");

		// Obtain or create and register package
		ExpressionbuilderPackageImpl theExpressionbuilderPackage = (ExpressionbuilderPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/exprbuilder.ecore") instanceof ExpressionbuilderPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/exprbuilder.ecore") : new ExpressionbuilderPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theExpressionbuilderPackage.createPackageContents();

		// Initialize created meta-data
		theExpressionbuilderPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theExpressionbuilderPackage.freeze();

		return theExpressionbuilderPackage;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.EBElementContainer <em>EB Element Container</em>}'.
	 * <!-- begin-user-doc -->
	 * An EB Element Container is an EB Element that holds a list of EB Elements.
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>EB Element Container</em>'.
	 * @see com.ibm.datatools.exprbuilder.EBElementContainer
	 */
	@Override
	public EClass getEBElementContainer()
	{
		return ebElementContainerEClass;
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.exprbuilder.EBElementContainer#getChildList <em>Child List</em>}'.
	 * <!-- begin-user-doc --> 
	 * Returns the meta object for the reference list '<em>Child List</em>'.
	 * <!-- end-user-doc -->
	 * 
	 * @return The meta object for the reference list '<em>Child List</em>'.
	 * @see com.ibm.datatools.exprbuilder.EBElementContainer#getChildList()
	 * @see #getEBElementContainer()
	 * 
	 */
	@Override
	public EReference getEBElementContainer_ChildList()
	{
		return (EReference)ebElementContainerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.EBElementContainer#getSupportsAutoComplete <em>Supports Auto Complete</em>}'.
	 * <!-- begin-user-doc --> 
	 * Returns the meta object for the attribute '<em>Supports Auto Complete</em>'.
	 * <!-- end-user-doc -->
	 * 
	 * @return The meta object for the attribute '<em>Supports Auto Complete</em>'.
	 * @see com.ibm.datatools.exprbuilder.EBElementContainer#getSupportsAutoComplete()
	 * @see #getEBElementContainer()
	 * 
	 */
	@Override
	public EAttribute getEBElementContainer_SupportsAutoComplete()
	{
		return (EAttribute)ebElementContainerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.EBRoot <em>EB Root</em>}'.
	 * <!-- begin-user-doc -->
	 * EB Root is a sub class of EBElementContainer.
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>EB Root</em>'.
	 * @see com.ibm.datatools.exprbuilder.EBRoot
	 */
	@Override
	public EClass getEBRoot()
	{
		return ebRootEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.EBElement <em>EB Element</em>}'.
	 * <!-- begin-user-doc -->
	 * An EB Element can be held in an EBElementContainer.
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>EB Element</em>'.
	 * @see com.ibm.datatools.exprbuilder.EBElement
	 */
	@Override
	public EClass getEBElement()
	{
		return ebElementEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.EBElement#getLabel <em>Label</em>}'.
	 * <!-- begin-user-doc --> 
	 * Returns the meta object for the attribute '<em>Label</em>'.
	 * <!-- end-user-doc -->
	 * 
	 * @return The meta object for the attribute '<em>Label</em>'.
	 * @see com.ibm.datatools.exprbuilder.EBElement#getLabel()
	 * @see #getEBElement()
	 * 
	 */
	@Override
	public EAttribute getEBElement_Label()
	{
		return (EAttribute)ebElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.EBElement#getInsertText <em>Insert Text</em>}'.
	 * <!-- begin-user-doc --> 
	 * Returns the meta object for the attribute '<em>Insert Text</em>'.
	 * <!-- end-user-doc -->
	 * 
	 * @return The meta object for the attribute '<em>Insert Text</em>'.
	 * @see com.ibm.datatools.exprbuilder.EBElement#getInsertText()
	 * @see #getEBElement()
	 * 
	 */
	@Override
	public EAttribute getEBElement_InsertText()
	{
		return (EAttribute)ebElementEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.EBElement#getHelpText <em>Help Text</em>}'.
	 * <!-- begin-user-doc --> 
	 * Returns the meta object for the attribute '<em>Help Text</em>'.
	 * <!-- end-user-doc -->
	 * 
	 * @return The meta object for the attribute '<em>Help Text</em>'.
	 * @see com.ibm.datatools.exprbuilder.EBElement#getHelpText()
	 * @see #getEBElement()
	 * 
	 */
	@Override
	public EAttribute getEBElement_HelpText()
	{
		return (EAttribute)ebElementEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.EBElement#getAutoCompleteInsertText <em>Auto Complete Insert Text</em>}'.
	 * <!-- begin-user-doc --> 
	 * Returns the meta object for the attribute '<em>Auto Complete Insert Text</em>'.
	 * <!-- end-user-doc -->
	 * 
	 * @return The meta object for the attribute '<em>Auto Complete Insert Text</em>'.
	 * @see com.ibm.datatools.exprbuilder.EBElement#getAutoCompleteInsertText()
	 * @see #getEBElement()
	 * 
	 */
	@Override
	public EAttribute getEBElement_AutoCompleteInsertText()
	{
		return (EAttribute)ebElementEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 */
	@Override
	public ExpressionbuilderFactory getExpressionbuilderFactory()
	{
		return (ExpressionbuilderFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void createPackageContents()
	{
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		ebElementContainerEClass = createEClass(0);
		createEReference(ebElementContainerEClass, 4);
		createEAttribute(ebElementContainerEClass, 5);

		ebRootEClass = createEClass(1);

		ebElementEClass = createEClass(2);
		createEAttribute(ebElementEClass, 0);
		createEAttribute(ebElementEClass, 1);
		createEAttribute(ebElementEClass, 2);
		createEAttribute(ebElementEClass, 3);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void initializePackageContents()
	{
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("exprbuilder");
		setNsPrefix("exprbuilder");
		setNsURI("http:///com/ibm/datatools/exprbuilder.ecore");

		// Add supertypes to classes
		ebElementContainerEClass.getESuperTypes().add(getEBElement());
		ebRootEClass.getESuperTypes().add(getEBElementContainer());

		// Initialize classes and features; add operations and parameters
		initEClass(ebElementContainerEClass, 
			EBElementContainer.class, "EBElementContainer", false, false, true);
		initEReference(getEBElementContainer_ChildList(), this.getEBElement(),
			null, "childList", null, 0, -1, EBElementContainer.class, false, false, true, false, true, false, false, false, true);
		initEAttribute(getEBElementContainer_SupportsAutoComplete(), ecorePackage.getEBooleanObject(), "supportsAutoComplete", null, 0, 1, EBElementContainer.class, false, false, true, false, false, true, false, true);

		initEClass(ebRootEClass, EBRoot.class, "EBRoot", false, false, true);

		initEClass(ebElementEClass, EBElement.class, "EBElement", false, false, true);
		initEAttribute(getEBElement_Label(), ecorePackage.getEString(), "label", null, 0, 1, EBElement.class, false, false, true, false, false, true, false, true);
		initEAttribute(getEBElement_InsertText(), ecorePackage.getEString(), "insertText", null, 0, 1, EBElement.class, false, false, true, false, false, true, false, true);
		initEAttribute(getEBElement_HelpText(), ecorePackage.getEString(), "helpText", null, 0, 1, EBElement.class, false, false, true, false, false, true, false, true);
		initEAttribute(getEBElement_AutoCompleteInsertText(), ecorePackage.getEString(), "autoCompleteInsertText", null, 0, 1, EBElement.class, false, false, true, false, false, true, false, true);

		// Create resource
		createResource("http:///com/ibm/datatools/exprbuilder.ecore");
	}

}
