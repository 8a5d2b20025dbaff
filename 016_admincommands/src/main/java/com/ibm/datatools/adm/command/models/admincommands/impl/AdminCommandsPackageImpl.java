/*
 * Builds and holds the Ecore metadata for the admin-commands model: four classes, their attributes
 * and references, a few operations on the command class, and a three-literal enum. Callers reach
 * it through init(). init() reuses any instance already in the EPackage registry, loads the SQL
 * model packages it depends on, runs createPackageContents and then initializePackageContents, and
 * freezes the result. The creation step only allocates each class and its features in a fixed
 * order. The initialization step names and types them, links the opposite ends of the two-way
 * references, and creates a resource under the namespace URI. Every feature getter reads the
 * feature list by position, so its index must match the creation order.
 */
package com.ibm.datatools.adm.command.models.admincommands.impl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;

import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class AdminCommandsPackageImpl extends EPackageImpl implements
		AdminCommandsPackage {
	/**
	 * These handles stay null until createPackageContents assigns them, so every getter below
	 * depends on init() having run first.
	 */
	private EClass adminCommandAnnotationEClass = null;

	private EClass adminCommandEClass = null;

	private EClass commandObjectEClass = null;

	private EClass adminCommandAttributesEClass = null;

	private EEnum adminCommandExecutionRunnerEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see AdminCommandsPackage#eNS_URI
	 * @see #init()
	 */
	private AdminCommandsPackageImpl() {
		// Hands the namespace URI and the factory singleton to the superclass, which ties this
		// package to the factory that creates its objects.
		super(eNS_URI, AdminCommandsFactory.eINSTANCE);
	}

	/**
	 * Static guard, so init() builds the package at most once per loaded class.
	 */
	private static boolean isInited = false;

	/**
	 * This method is used to initialize {@link AdminCommandsPackage#eINSTANCE}
	 * when that field is accessed. Clients should not invoke it directly.
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static AdminCommandsPackage init() {
		// Second and later calls skip construction and return whatever the registry holds for the
		// namespace URI.
		if (isInited)
			return (AdminCommandsPackage) EPackage.Registry.INSTANCE
					.getEPackage(AdminCommandsPackage.eNS_URI);

		// Create the package (this must be done first, otherwise the package URI is not marked as registered already)
		AdminCommandsPackageImpl theAdminCommandsPackage = (AdminCommandsPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(AdminCommandsPackage.eNS_URI) instanceof AdminCommandsPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(AdminCommandsPackage.eNS_URI)
				: new AdminCommandsPackageImpl());

		// The flag is set before the dependencies are touched, so a nested call to init() while
		// they load takes the early return instead of building a second instance.
		isInited = true;

		// Initialize simple dependencies
		SQLSchemaPackage.eINSTANCE.eClass();
		// Each eClass() call here only forces that package's static eINSTANCE to load and
		// register. The schema package loaded just above is the one later fetched from the
		// registry to type the sqlObject reference.
		SQLConstraintsPackage.eINSTANCE.eClass();
		SQLDataTypesPackage.eINSTANCE.eClass();
		SQLExpressionsPackage.eINSTANCE.eClass();
		SQLRoutinesPackage.eINSTANCE.eClass();
		SQLStatementsPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();
		SQLAccessControlPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theAdminCommandsPackage.createPackageContents();

		// Initialize created meta-data
		theAdminCommandsPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theAdminCommandsPackage.freeze();

		// The returned package is frozen, so its metadata can no longer be edited.
		return theAdminCommandsPackage;
	}

	public EClass getAdminCommandAnnotation() {
		return adminCommandAnnotationEClass;
	}

	/**
	 * Feature getters index the class's feature list in creation order: key at 0, value at 1,
	 * adminCommand at 2.
	 */
	public EAttribute getAdminCommandAnnotation_Key() {
		return (EAttribute) adminCommandAnnotationEClass
				.getEStructuralFeatures().get(0);
	}

	public EReference getAdminCommandAnnotation_Value() {
		return (EReference) adminCommandAnnotationEClass
				.getEStructuralFeatures().get(1);
	}

	public EReference getAdminCommandAnnotation_AdminCommand() {
		return (EReference) adminCommandAnnotationEClass
				.getEStructuralFeatures().get(2);
	}

	public EClass getAdminCommand() {
		return adminCommandEClass;
	}

	/**
	 * Positions follow createPackageContents: annotations at 0, commandObjects at 1,
	 * executionRunner at 2.
	 */
	public EReference getAdminCommand_Annotations() {
		return (EReference) adminCommandEClass.getEStructuralFeatures().get(0);
	}

	public EReference getAdminCommand_CommandObjects() {
		return (EReference) adminCommandEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAdminCommand_ExecutionRunner() {
		return (EAttribute) adminCommandEClass.getEStructuralFeatures().get(2);
	}

	public EEnum getAdminCommandExecutionRunner() {
		return adminCommandExecutionRunnerEEnum;
	}

	public EClass getCommandObject() {
		return commandObjectEClass;
	}

	/**
	 * sqlObject was created first and adminCommand second, hence positions 0 and 1.
	 */
	public EReference getCommandObject_SqlObject() {
		return (EReference) commandObjectEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCommandObject_AdminCommand() {
		return (EReference) commandObjectEClass.getEStructuralFeatures().get(1);
	}

	public EClass getAdminCommandAttributes() {
		return adminCommandAttributesEClass;
	}

	/**
	 * Name and title were created first and second, so they sit at positions 0 and 1.
	 */
	public EAttribute getAdminCommandAttributes_Name() {
		return (EAttribute) adminCommandAttributesEClass
				.getEStructuralFeatures().get(0);
	}

	public EAttribute getAdminCommandAttributes_Title() {
		return (EAttribute) adminCommandAttributesEClass
				.getEStructuralFeatures().get(1);
	}
	
	/**
	 * ReferencedObject is read at position 3 and DBAWatchCommandEntry at 4, while description,
	 * declared further down, sits at 2. Positions follow creation order, not the order of these
	 * getters.
	 */
	public EAttribute getAdminCommandAttributes_ReferencedObject() {
		return (EAttribute) adminCommandAttributesEClass
				.getEStructuralFeatures().get(3);
	}

	public EAttribute getAdminCommandAttributes_DBAWatchCommandEntry() {
		return (EAttribute) adminCommandAttributesEClass
				.getEStructuralFeatures().get(4);
	}
	
	public EAttribute getAdminCommandAttributes_Description() {
		return (EAttribute) adminCommandAttributesEClass
				.getEStructuralFeatures().get(2);
	}

	public AdminCommandsFactory getAdminCommandsFactory() {
		// Returns the factory given to the constructor, cast to the model's factory interface.
		return (AdminCommandsFactory) getEFactoryInstance();
	}

	/**
	 * Lets createPackageContents run only once; a repeated call returns without replacing the
	 * fields.
	 */
	private boolean isCreated = false;

	/**
	 * Only allocates the classes, their features and the enum under their numeric IDs. Names,
	 * types, bounds and flags are left for initializePackageContents, which must run afterwards.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		adminCommandAnnotationEClass = createEClass(ADMIN_COMMAND_ANNOTATION);
		// The order of these create calls fixes each feature's position in the list that the
		// getters index into.
		createEAttribute(adminCommandAnnotationEClass,
				ADMIN_COMMAND_ANNOTATION__KEY);
		createEReference(adminCommandAnnotationEClass,
				ADMIN_COMMAND_ANNOTATION__VALUE);
		createEReference(adminCommandAnnotationEClass,
				ADMIN_COMMAND_ANNOTATION__ADMIN_COMMAND);

		adminCommandEClass = createEClass(ADMIN_COMMAND);
		createEReference(adminCommandEClass, ADMIN_COMMAND__ANNOTATIONS);
		createEReference(adminCommandEClass, ADMIN_COMMAND__COMMAND_OBJECTS);
		createEAttribute(adminCommandEClass, ADMIN_COMMAND__EXECUTION_RUNNER);

		commandObjectEClass = createEClass(COMMAND_OBJECT);
		createEReference(commandObjectEClass, COMMAND_OBJECT__SQL_OBJECT);
		createEReference(commandObjectEClass, COMMAND_OBJECT__ADMIN_COMMAND);

		adminCommandAttributesEClass = createEClass(ADMIN_COMMAND_ATTRIBUTES);
		createEAttribute(adminCommandAttributesEClass,
				ADMIN_COMMAND_ATTRIBUTES__NAME);
		createEAttribute(adminCommandAttributesEClass,
				ADMIN_COMMAND_ATTRIBUTES__TITLE);
		// Description is created third, so it takes position 2. The two attributes after it are
		// created with literal IDs 3 and 4 and take those positions.
		createEAttribute(adminCommandAttributesEClass,
				ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION);
		// referencedObject
		createEAttribute(adminCommandAttributesEClass, 3);
		// DBAWatchCommandEntry
		createEAttribute(adminCommandAttributesEClass, 4);

		// The enum gets its literals only later, in initializePackageContents.
		adminCommandExecutionRunnerEEnum = createEEnum(ADMIN_COMMAND_EXECUTION_RUNNER);
	}

	/**
	 * Same run-once guard for the initialization step.
	 */
	private boolean isInitialized = false;

	/**
	 * Fills in each element created earlier through the getters above, so createPackageContents
	 * must already have run. It also pairs each container reference with its opposite.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage(EcorePackage.eNS_URI);
		// The schema package is fetched from the registry, so it must already be registered;
		// init() forces that beforehand.
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage) EPackage.Registry.INSTANCE
				.getEPackage(SQLSchemaPackage.eNS_URI);

		// Initialize classes and features; add operations and parameters
		initEClass(adminCommandAnnotationEClass,
				AdminCommandAnnotation.class, "AdminCommandAnnotation", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 0 and 1 make key an optional single string.
		initEAttribute(getAdminCommandAnnotation_Key(),
				ecorePackage.getEString(), "key", null, 0, 1,
				AdminCommandAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// value may point to any EObject, is not contained, and may hold a proxy that is resolved
		// on access.
		initEReference(getAdminCommandAnnotation_Value(),
				theEcorePackage.getEObject(), null, "value", null, 0, 1,
				AdminCommandAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This end is the opposite of AdminCommand.annotations, so changing either end updates the
		// other. Because annotations is the containment side, this end refers to the container.
		initEReference(getAdminCommandAnnotation_AdminCommand(),
				this.getAdminCommand(), this.getAdminCommand_Annotations(),
				"adminCommand", null, 0, 1, AdminCommandAnnotation.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// AdminCommand is the only one of the four classes marked abstract in the model.
		initEClass(adminCommandEClass, AdminCommand.class, "AdminCommand",
				IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Upper bound -1 means unbounded. Being composite, the annotations list owns its elements.
		initEReference(getAdminCommand_Annotations(),
				this.getAdminCommandAnnotation(),
				this.getAdminCommandAnnotation_AdminCommand(), "annotations",
				null, 0, -1, AdminCommand.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// commandObjects is likewise a many-valued containment whose opposite is
		// CommandObject.adminCommand.
		initEReference(getAdminCommand_CommandObjects(),
				this.getCommandObject(),
				this.getCommandObject_AdminCommand(), "commandObjects", null,
				0, -1, AdminCommand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// executionRunner is typed by the enum defined in this package, so its values are the
		// three literals added below.
		initEAttribute(getAdminCommand_ExecutionRunner(),
				this.getAdminCommandExecutionRunner(), "executionRunner", null, 0, 1,
				AdminCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Operations are metadata only. getAnnotation takes one optional string key and returns at
		// most one annotation.
		EOperation op = addEOperation(adminCommandEClass, this
				.getAdminCommandAnnotation(), "getAnnotation", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// getProgressInformation is declared to return a single int, and
		// hasAtLeastOneCommandObject a single boolean.
		addEOperation(adminCommandEClass,
				ecorePackage.getEInt(), "getProgressInformation", 0, 1,
				IS_UNIQUE, IS_ORDERED);

		addEOperation(adminCommandEClass,
				ecorePackage.getEBoolean(), "hasAtLeastOneCommandObject",
				0, 1, IS_UNIQUE, IS_ORDERED);

		// These two operations are declared with a null type.
		addEOperation(adminCommandEClass, null, "setModelChangeNotifier", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEOperation(adminCommandEClass, null, "getModelChangeNotifier", 0, 1,
				IS_UNIQUE, IS_ORDERED);

		initEClass(commandObjectEClass, CommandObject.class, "CommandObject",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// sqlObject is typed by SQLObject from the schema package, is not contained, and may hold
		// an unresolved proxy.
		initEReference(getCommandObject_SqlObject(), theSQLSchemaPackage
				.getSQLObject(), null, "sqlObject", null, 0, 1,
				CommandObject.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Lower bound 1 makes the owning command required, unlike the optional adminCommand end on
		// annotations.
		initEReference(getCommandObject_AdminCommand(), this.getAdminCommand(),
				this.getAdminCommand_CommandObjects(), "adminCommand", null,
				1, 1, CommandObject.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(adminCommandAttributesEClass, AdminCommandAttributes.class,
				"AdminCommandAttributes", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAdminCommandAttributes_Name(), ecorePackage
				.getEString(), "name", null, 0, 1,
				AdminCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdminCommandAttributes_Title(), ecorePackage
				.getEString(), "title", null, 0, 1,
				AdminCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdminCommandAttributes_Description(),
				ecorePackage.getEString(), "description", null, 0, 1,
				AdminCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// referencedObject and DBAWatchCommandEntry are typed EJavaObject, so they hold arbitrary
		// Java objects.
		initEAttribute(getAdminCommandAttributes_ReferencedObject(),
				ecorePackage.getEJavaObject(), "referencedObject", null, 0, 1,
				AdminCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdminCommandAttributes_DBAWatchCommandEntry(),
				ecorePackage.getEJavaObject(), "DBAWatchCommandEntry", null, 0, 1,
				AdminCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEEnum(adminCommandExecutionRunnerEEnum,
				AdminCommandExecutionRunner.class, "AdminCommandExecutionRunner");
		// The order of these calls sets the literal order: CLP, JDBC, then DB2_CLIENT_CLP.
		addEEnumLiteral(adminCommandExecutionRunnerEEnum, AdminCommandExecutionRunner.CLP);
		addEEnumLiteral(adminCommandExecutionRunnerEEnum, AdminCommandExecutionRunner.JDBC);
		addEEnumLiteral(adminCommandExecutionRunnerEEnum, AdminCommandExecutionRunner.DB2_CLIENT_CLP);

		// Create resource
		createResource(eNS_URI);
	}

}
