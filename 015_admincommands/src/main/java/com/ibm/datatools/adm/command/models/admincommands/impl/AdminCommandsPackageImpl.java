/*
 * Builds and registers the runtime metamodel for admin commands: four classes (annotation,
 * command, command object, attributes) and one enum of execution runners, with their features and
 * operations. init() is the entry point. It reuses an instance of this class already in the global
 * EMF registry or builds a new one, forces the SQL model packages to load, and calls
 * createPackageContents() to make the bare classifiers and features. It then calls
 * initializePackageContents() to give them names, types, bounds and opposites, freezes the package
 * and registers it under its namespace URI. The feature getters depend on the creation order,
 * because they fetch features by position in each class's feature list.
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

public class AdminCommandsPackageImpl extends EPackageImpl implements AdminCommandsPackage
{
  /**
   * Each classifier handle stays null until createPackageContents() assigns it, so the getters
   * below return null if called before that.
   */
  private EClass adminCommandAnnotationEClass = null;

  private EClass adminCommandEClass = null;

  private EClass commandObjectEClass = null;

  private EClass adminCommandAttributesEClass = null;

  /**
   * The enum handle is created last in createPackageContents(); its literals are added only during
   * initializePackageContents().
   */
  private EEnum adminCommandExecutionRunnerEEnum = null;

  /**
   * Private, so instances come only from init(). The superclass gets the namespace URI and the
   * factory singleton, and getAdminCommandsFactory() later returns that factory through
   * getEFactoryInstance().
   */
  private AdminCommandsPackageImpl()
  {
    super("http:///com/ibm/datatools/adm/command/models/admincommands", AdminCommandsFactory.eINSTANCE);
  }

  /**
   * Static guard: once it is true, later init() calls only look the package up in the registry and
   * never build it a second time.
   */
  private static boolean isInited = false;

  public static AdminCommandsPackage init()
  {
    if (isInited)
    {
      return (AdminCommandsPackage) EPackage.Registry.INSTANCE
          .getEPackage("http:///com/ibm/datatools/adm/command/models/admincommands");
    }

    // An instance of this class already registered under the URI is reused. Any other entry, or no
    // entry, leads to a new instance, which replaces that entry when it is registered at the end.
    AdminCommandsPackageImpl theAdminCommandsPackage = (AdminCommandsPackageImpl) (EPackage.Registry.INSTANCE
        .get("http:///com/ibm/datatools/adm/command/models/admincommands") instanceof AdminCommandsPackageImpl ? EPackage.Registry.INSTANCE
        .get("http:///com/ibm/datatools/adm/command/models/admincommands")
        : new AdminCommandsPackageImpl());

    // Set before the dependent packages are touched, so a re-entrant init() call takes the
    // early-return branch instead of building another instance.
    isInited = true;

    // Reading each SQL model package's eINSTANCE forces that package to initialize and register
    // itself. initializePackageContents() relies on this when it fetches the SQL schema package
    // from the registry.
    SQLSchemaPackage.eINSTANCE.eClass();
    SQLConstraintsPackage.eINSTANCE.eClass();
    SQLDataTypesPackage.eINSTANCE.eClass();
    SQLExpressionsPackage.eINSTANCE.eClass();
    SQLRoutinesPackage.eINSTANCE.eClass();
    SQLStatementsPackage.eINSTANCE.eClass();
    SQLTablesPackage.eINSTANCE.eClass();
    SQLAccessControlPackage.eINSTANCE.eClass();

    // Order matters: the features must exist before they are initialized, because initialization
    // reaches them through the positional getters. freeze() then marks the metamodel as complete.
    theAdminCommandsPackage.createPackageContents();
    theAdminCommandsPackage.initializePackageContents();
    theAdminCommandsPackage.freeze();

    EPackage.Registry.INSTANCE
        .put("http:///com/ibm/datatools/adm/command/models/admincommands", theAdminCommandsPackage);
    return theAdminCommandsPackage;
  }

  public EClass getAdminCommandAnnotation()
  {
    return adminCommandAnnotationEClass;
  }

  public EAttribute getAdminCommandAnnotation_Key()
  {
    // Index 0 is the first feature created for this class in createPackageContents(). If those
    // creation calls are reordered, these casts select the wrong feature or throw
    // ClassCastException.
    return (EAttribute) adminCommandAnnotationEClass.getEStructuralFeatures().get(0);
  }

  public EReference getAdminCommandAnnotation_Value()
  {
    return (EReference) adminCommandAnnotationEClass.getEStructuralFeatures().get(1);
  }

  public EReference getAdminCommandAnnotation_AdminCommand()
  {
    return (EReference) adminCommandAnnotationEClass.getEStructuralFeatures().get(2);
  }

  public EClass getAdminCommand()
  {
    return adminCommandEClass;
  }

  public EReference getAdminCommand_Annotations()
  {
    return (EReference) adminCommandEClass.getEStructuralFeatures().get(0);
  }

  public EReference getAdminCommand_CommandObjects()
  {
    return (EReference) adminCommandEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getAdminCommand_ExecutionRunner()
  {
    return (EAttribute) adminCommandEClass.getEStructuralFeatures().get(2);
  }

  public EClass getCommandObject()
  {
    return commandObjectEClass;
  }

  public EReference getCommandObject_SqlObject()
  {
    // Index 0 is sqlObject and index 1 is adminCommand, following the creation order for
    // COMMAND_OBJECT.
    return (EReference) commandObjectEClass.getEStructuralFeatures().get(0);
  }

  public EReference getCommandObject_AdminCommand()
  {
    return (EReference) commandObjectEClass.getEStructuralFeatures().get(1);
  }

  public EClass getAdminCommandAttributes()
  {
    return adminCommandAttributesEClass;
  }

  public EAttribute getAdminCommandAttributes_Name()
  {
    return (EAttribute) adminCommandAttributesEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getAdminCommandAttributes_Title()
  {
    return (EAttribute) adminCommandAttributesEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getAdminCommandAttributes_ReferencedObject()
  {
    // Index 3, not 2: referencedObject is the fourth attribute created for this class, after name
    // (0), title (1) and description (2).
    return (EAttribute) adminCommandAttributesEClass.getEStructuralFeatures().get(3);
  }

  public EEnum getAdminCommandExecutionRunner()
  {
    return adminCommandExecutionRunnerEEnum;
  }

  public EAttribute getAdminCommandAttributes_Description()
  {
    // Index 2 matches description, the third attribute created for ADMIN_COMMAND_ATTRIBUTES.
    return (EAttribute) adminCommandAttributesEClass.getEStructuralFeatures().get(2);
  }

  public AdminCommandsFactory getAdminCommandsFactory()
  {
    // The cast holds because the constructor passed AdminCommandsFactory.eINSTANCE as the factory.
    return (AdminCommandsFactory) getEFactoryInstance();
  }

  private boolean isCreated = false;

  /**
   * Runs at most once per instance. Each create call appends a feature with the given ID to its
   * class, so the order of the calls here fixes the indexes the getters use.
   */
  public void createPackageContents()
  {
    if (isCreated)
      return;
    isCreated = true;

    adminCommandAnnotationEClass = createEClass(ADMIN_COMMAND_ANNOTATION);
    createEAttribute(adminCommandAnnotationEClass, ADMIN_COMMAND_ANNOTATION__KEY);
    createEReference(adminCommandAnnotationEClass, ADMIN_COMMAND_ANNOTATION__VALUE);
    createEReference(adminCommandAnnotationEClass, ADMIN_COMMAND_ANNOTATION__ADMIN_COMMAND);

    adminCommandEClass = createEClass(ADMIN_COMMAND);
    createEReference(adminCommandEClass, ADMIN_COMMAND__ANNOTATIONS);
    createEReference(adminCommandEClass, ADMIN_COMMAND__COMMAND_OBJECTS);
    createEAttribute(adminCommandEClass, ADMIN_COMMAND__EXECUTION_RUNNER);

    commandObjectEClass = createEClass(COMMAND_OBJECT);
    createEReference(commandObjectEClass, COMMAND_OBJECT__SQL_OBJECT);
    createEReference(commandObjectEClass, COMMAND_OBJECT__ADMIN_COMMAND);

    adminCommandAttributesEClass = createEClass(ADMIN_COMMAND_ATTRIBUTES);
    createEAttribute(adminCommandAttributesEClass, ADMIN_COMMAND_ATTRIBUTES__NAME);
    createEAttribute(adminCommandAttributesEClass, ADMIN_COMMAND_ATTRIBUTES__TITLE);
    createEAttribute(adminCommandAttributesEClass, ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION);
    createEAttribute(adminCommandAttributesEClass, ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT);

    adminCommandExecutionRunnerEEnum = createEEnum(ADMIN_COMMAND_EXECUTION_RUNNER);
  }

  private boolean isInitialized = false;

  /**
   * Runs at most once per instance and must follow createPackageContents(), since every init call
   * here fills in a classifier or feature object created there.
   */
  public void initializePackageContents()
  {
    if (isInitialized)
    {
      return;
    }
    isInitialized = true;

    // Update the package name and prefix
    //
    setName("admincommands");
    setNsPrefix("AdminCommands");
    setNsURI("http:///com/ibm/datatools/adm/command/models/admincommands");

    // Obtain other dependent packages
    //
    EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
    SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage) EPackage.Registry.INSTANCE
        .getEPackage("http:///org/eclipse/datatools/modelbase/sql/schema.ecore");

    // Initialize classes and features; add operations and parameters
    //
    initEClass(adminCommandAnnotationEClass, AdminCommandAnnotation.class, "AdminCommandAnnotation", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // key is an optional single string, 0..1, and is not an ID.
    initEAttribute(getAdminCommandAnnotation_Key(), ecorePackage.getEString(), "key", null, 0, 1,
        AdminCommandAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // value may point to any EObject. It has no opposite and no containment, and it resolves
    // proxies on access.
    initEReference(getAdminCommandAnnotation_Value(), theEcorePackage.getEObject(), null, "value", null, 0, 1,
        AdminCommandAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
        !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // adminCommand is the opposite of AdminCommand.annotations. It is the container side of that
    // containment, so proxy resolution is off.
    initEReference(getAdminCommandAnnotation_AdminCommand(), getAdminCommand(), getAdminCommand_Annotations(),
        "adminCommand", null, 0, 1, AdminCommandAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // AdminCommand is abstract, so concrete command subclasses supply the instances.
    initEClass(adminCommandEClass, AdminCommand.class, "AdminCommand", IS_ABSTRACT, !IS_INTERFACE,
        IS_GENERATED_INSTANCE_CLASS);
    // An upper bound of -1 means unbounded. Both lists are containment, so annotations and command
    // objects are owned by the command, and adding one elsewhere removes it from here.
    initEReference(getAdminCommand_Annotations(), getAdminCommandAnnotation(), getAdminCommandAnnotation_AdminCommand(),
        "annotations", null, 0, -1, AdminCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
        !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getAdminCommand_CommandObjects(), getCommandObject(), getCommandObject_AdminCommand(),
        "commandObjects", null, 0, -1, AdminCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
        !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // executionRunner is a single value typed by the enum whose literals are added below.
    initEAttribute(getAdminCommand_ExecutionRunner(), getAdminCommandExecutionRunner(), "executionRunner", null, 0, 1,
        AdminCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);

    // Operations are declared here only for reflection, and their behaviour lives in the instance
    // classes. getAnnotation takes one string parameter named key and returns at most one
    // annotation.
    EOperation op = addEOperation(adminCommandEClass, getAdminCommandAnnotation(), "getAnnotation", 0, 1, IS_UNIQUE,
        IS_ORDERED);
    addEParameter(op, ecorePackage.getEString(), "key", 0, 1, IS_UNIQUE, IS_ORDERED);

    addEOperation(adminCommandEClass, ecorePackage.getEInt(), "getProgressInformation", 0, 1, IS_UNIQUE,
        IS_ORDERED);
    addEOperation(adminCommandEClass, ecorePackage.getEBoolean(), "hasAtLeastOneCommandObject", 0, 1,
        IS_UNIQUE, IS_ORDERED);
    // A null return type declares these two operations as void in the metamodel.
    addEOperation(adminCommandEClass, null, "setModelChangeNotifier", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEOperation(adminCommandEClass, null, "getModelChangeNotifier", 0, 1, IS_UNIQUE, IS_ORDERED);

    initEClass(commandObjectEClass, CommandObject.class, "CommandObject", !IS_ABSTRACT, !IS_INTERFACE,
        IS_GENERATED_INSTANCE_CLASS);
    initEReference(getCommandObject_SqlObject(), theSQLSchemaPackage.getSQLObject(), null, "sqlObject", null, 0, 1,
        CommandObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
        !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // The lower bound of 1 marks the owning command as required. This is the opposite end of
    // commandObjects and is carried by the object's container link.
    initEReference(getCommandObject_AdminCommand(), getAdminCommand(), getAdminCommand_CommandObjects(), "adminCommand",
        null, 1, 1, CommandObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES,
        !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(adminCommandAttributesEClass, AdminCommandAttributes.class, "AdminCommandAttributes", !IS_ABSTRACT,
        !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getAdminCommandAttributes_Name(), ecorePackage.getEString(), "name", null, 0, 1,
        AdminCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getAdminCommandAttributes_Title(), ecorePackage.getEString(), "title", null, 0, 1,
        AdminCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    initEAttribute(getAdminCommandAttributes_Description(), ecorePackage.getEString(), "description", null, 0, 1,
        AdminCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
        !IS_DERIVED, IS_ORDERED);
    // referencedObject holds an arbitrary Java object through EJavaObject rather than a modelled
    // reference.
    initEAttribute(getAdminCommandAttributes_ReferencedObject(), ecorePackage.getEJavaObject(), "referencedObject",
        null, 0, 1, AdminCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
        IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Literals are added in the order CLP, JDBC, DB2_CLIENT_CLP, and that order sets their
    // position in the enum.
    initEEnum(adminCommandExecutionRunnerEEnum, AdminCommandExecutionRunner.class, "AdminCommandExecutionRunner");
    addEEnumLiteral(adminCommandExecutionRunnerEEnum, AdminCommandExecutionRunner.CLP);
    addEEnumLiteral(adminCommandExecutionRunnerEEnum, AdminCommandExecutionRunner.JDBC);
    addEEnumLiteral(adminCommandExecutionRunnerEEnum, AdminCommandExecutionRunner.DB2_CLIENT_CLP);

    // Create resource
    createResource("http:///com/ibm/datatools/adm/command/models/admincommands");
  }

} // AdminCommandsPackageImpl
