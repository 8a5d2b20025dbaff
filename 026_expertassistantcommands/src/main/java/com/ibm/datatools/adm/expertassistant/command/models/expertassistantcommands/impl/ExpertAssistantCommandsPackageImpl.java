package com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.impl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsFactory;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ExpertAssistantCommandsPackageImpl extends EPackageImpl implements ExpertAssistantCommandsPackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass expertAssistantCommandEClass = null;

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
	private ExpertAssistantCommandsPackageImpl() {
		super("http:///com/ibm/datatools/adm/expertassistant/command/models/expertassistantcommands", ExpertAssistantCommandsFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all
	 * dependent packages before doing anything else.  This method drives
	 * initialization for interdependent packages directly, in parallel
	 * with this package, itself.
	 * <p>Of this package and its interdependencies, all packages which
	 * have not yet been registered by their URI values are first created
	 * and registered.  The packages are then initialized in two steps:
	 * meta-model objects for all of the packages are created before any
	 * are initialized, since one package's meta-model objects may refer to
	 * those of another.
	 * <p>Invocation of this method will not affect any packages that have
	 * already been initialized.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static ExpertAssistantCommandsPackage init() {
		if (isInited) return (ExpertAssistantCommandsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/expertassistant/command/models/expertassistantcommands");

		// Obtain or create and register package
		ExpertAssistantCommandsPackageImpl theExpertAssistantCommandsPackage = (ExpertAssistantCommandsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/expertassistant/command/models/expertassistantcommands") instanceof ExpertAssistantCommandsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/expertassistant/command/models/expertassistantcommands") : new ExpertAssistantCommandsPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		AdminCommandsPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theExpertAssistantCommandsPackage.createPackageContents();

		// Initialize created meta-data
		theExpertAssistantCommandsPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theExpertAssistantCommandsPackage.freeze();

		return theExpertAssistantCommandsPackage;
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getExpertAssistantCommand() {
		return expertAssistantCommandEClass;
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getExpertAssistantCommand_PrecedingCommands() {
		return (EReference)expertAssistantCommandEClass.getEStructuralFeatures().get(0);
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getExpertAssistantCommand_MainCommand() {
		return (EReference)expertAssistantCommandEClass.getEStructuralFeatures().get(1);
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getExpertAssistantCommand_SubsequentCommands() {
		return (EReference)expertAssistantCommandEClass.getEStructuralFeatures().get(2);
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getExpertAssistantCommand_ParentOfPrecedingCommand() {
		return (EReference)expertAssistantCommandEClass.getEStructuralFeatures().get(3);
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getExpertAssistantCommand_ParentOfsubsequentCommand() {
		return (EReference)expertAssistantCommandEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EReference getExpertAssistantCommand_SupportingCommands() {
		return (EReference)expertAssistantCommandEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EReference getExpertAssistantCommand_Parent() {
		return (EReference)expertAssistantCommandEClass.getEStructuralFeatures().get(6);
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ExpertAssistantCommandsFactory getExpertAssistantCommandsFactory() {
		return (ExpertAssistantCommandsFactory)getEFactoryInstance();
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
		expertAssistantCommandEClass = createEClass(0);
		createEReference(expertAssistantCommandEClass, 0);
		createEReference(expertAssistantCommandEClass, 1);
		createEReference(expertAssistantCommandEClass, 2);
		createEReference(expertAssistantCommandEClass, 3);
		createEReference(expertAssistantCommandEClass, 4);
		createEReference(expertAssistantCommandEClass, 5);
		createEReference(expertAssistantCommandEClass, 6);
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
		setName("expertassistantcommands");
		setNsPrefix("ExpertAssistantCommands");
		setNsURI("http:///com/ibm/datatools/adm/expertassistant/command/models/expertassistantcommands");

		// Obtain other dependent packages
		AdminCommandsPackage theAdminCommandsPackage = (AdminCommandsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/admincommands");

		// Initialize classes and features; add operations and parameters
		initEClass(expertAssistantCommandEClass, ExpertAssistantCommand.class, "ExpertAssistantCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getExpertAssistantCommand_PrecedingCommands(), this.getExpertAssistantCommand(), this.getExpertAssistantCommand_ParentOfPrecedingCommand(), "precedingCommands", null, 0, -1, ExpertAssistantCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getExpertAssistantCommand_MainCommand(), theAdminCommandsPackage.getAdminCommand(), null, "mainCommand", null, 1, 1, ExpertAssistantCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getExpertAssistantCommand_SubsequentCommands(), this.getExpertAssistantCommand(), this.getExpertAssistantCommand_ParentOfsubsequentCommand(), "subsequentCommands", null, 0, -1, ExpertAssistantCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getExpertAssistantCommand_ParentOfPrecedingCommand(), this.getExpertAssistantCommand(), this.getExpertAssistantCommand_PrecedingCommands(), "parentOfPrecedingCommand", null, 1, 1, ExpertAssistantCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getExpertAssistantCommand_ParentOfsubsequentCommand(), this.getExpertAssistantCommand(), this.getExpertAssistantCommand_SubsequentCommands(), "parentOfsubsequentCommand", null, 1, 1, ExpertAssistantCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEReference(getExpertAssistantCommand_SupportingCommands(), this.getExpertAssistantCommand(), this.getExpertAssistantCommand_Parent(), "supportingCommands", null, 0, -1, ExpertAssistantCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getExpertAssistantCommand_Parent(), this.getExpertAssistantCommand(), this.getExpertAssistantCommand_SupportingCommands(), "parent", null, 0, 1, ExpertAssistantCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http:///com/ibm/datatools/adm/expertassistant/command/models/expertassistantcommands");
	}

} //ExpertAssistantCommandsPackageImpl
