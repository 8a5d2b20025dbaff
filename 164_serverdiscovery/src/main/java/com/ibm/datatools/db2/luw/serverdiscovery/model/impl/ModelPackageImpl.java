/*
 * Builds the Ecore metadata for a small server-discovery model and makes it available through
 * init(). The model has three classes: a discovered server, a type-with-versions entry and an
 * option. The server extends the LUW server class and owns lists of the other two. init() first
 * gets one package instance and loads the DB2 model package. It then calls createPackageContents()
 * to build empty classes and features, and initializePackageContents() to give them names, types,
 * bounds and containment. Last, it freezes the package. The typed getters find each feature by its
 * position in its class, so they depend on the order in which createPackageContents() adds the
 * features.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.model.impl;

import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerTypeVersions;
import com.ibm.datatools.db2.luw.serverdiscovery.model.ModelFactory;
import com.ibm.datatools.db2.luw.serverdiscovery.model.ModelPackage;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
  /**
   * Metaclass handle for discovered servers. It stays null until createPackageContents() runs, so
   * the feature getters below that read it cannot be used before then.
   */
  private EClass luwDiscoveredServerEClass = null;

  /**
   * The two fields below follow the same rule: each is assigned once in createPackageContents()
   * and read by the getters.
   */
  private EClass luwDiscoveredServerTypeVersionsEClass = null;

  private EClass luwDiscoveredServerOptionEClass = null;

  /**
   * Private, so instances come only from init(). It hands the namespace URI and the model's
   * factory to the EPackageImpl base.
   */
  private ModelPackageImpl() {
    super("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore", ModelFactory.eINSTANCE);
  }

  /**
   * Static guard for init(). Once it is true, later calls skip all building and look the package
   * up by its namespace URI in the global registry.
   */
  private static boolean isInited = false;

  /**
   * Returns the registered package, creating and initializing it on first use.
   */
public static ModelPackage init() {
  if (isInited) return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore");

  // Obtain or create and register package
  ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore") : new ModelPackageImpl());

  // Set before any metadata is built. A nested call to init() made while dependent packages load
  // then takes the registry path at the top instead of building a second time.
  isInited = true;

  // Make sure the DB2 model package is initialized
  DB2ModelPackage.eINSTANCE.eClass();

  // Create package meta-data objects
  theModelPackage.createPackageContents();

	// Initialize created meta-data
  theModelPackage.initializePackageContents();

  // Mark meta-data to indicate it can't be changed
  theModelPackage.freeze();


  // The returned package has been frozen, so callers should treat its metadata as read-only.
  return theModelPackage;
}

  public EClass getLUWDiscoveredServer() {
    return luwDiscoveredServerEClass;
  }

  /**
   * Indexes are positions in the class's own feature list, in the order createPackageContents()
   * adds them: wrapperID at 0, typeVersions at 1, discoveredOptions at 2.
   */
  public EAttribute getLUWDiscoveredServer_WrapperID() {
    return (EAttribute)luwDiscoveredServerEClass.getEStructuralFeatures().get(0);
  }

  public EReference getLUWDiscoveredServer_TypeVersions() {
    return (EReference)luwDiscoveredServerEClass.getEStructuralFeatures().get(1);
  }

  public EReference getLUWDiscoveredServer_DiscoveredOptions() {
    return (EReference)luwDiscoveredServerEClass.getEStructuralFeatures().get(2);
  }

  public EClass getLUWDiscoveredServerTypeVersions() {
    return luwDiscoveredServerTypeVersionsEClass;
  }

  public EAttribute getLUWDiscoveredServerTypeVersions_Type() {
    return (EAttribute)luwDiscoveredServerTypeVersionsEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getLUWDiscoveredServerTypeVersions_Versions() {
    return (EAttribute)luwDiscoveredServerTypeVersionsEClass.getEStructuralFeatures().get(1);
  }

  public EClass getLUWDiscoveredServerOption() {
    return luwDiscoveredServerOptionEClass;
  }

  public EAttribute getLUWDiscoveredServerOption_Name() {
    return (EAttribute)luwDiscoveredServerOptionEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getLUWDiscoveredServerOption_Values() {
    // Option features use the same positional rule: name 0, values 1, description 2, hint 3,
    // isRequired 4, defaultValue 5. Adding a feature in the middle shifts every later getter.
    return (EAttribute)luwDiscoveredServerOptionEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getLUWDiscoveredServerOption_Description() {
    return (EAttribute)luwDiscoveredServerOptionEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getLUWDiscoveredServerOption_Hint() {
    return (EAttribute)luwDiscoveredServerOptionEClass.getEStructuralFeatures().get(3);
  }

  public EAttribute getLUWDiscoveredServerOption_IsRequired() {
    return (EAttribute)luwDiscoveredServerOptionEClass.getEStructuralFeatures().get(4);
  }

  public EAttribute getLUWDiscoveredServerOption_DefaultValue() {
    return (EAttribute)luwDiscoveredServerOptionEClass.getEStructuralFeatures().get(5);
  }

  /**
   * The factory is the one given to the constructor, cast back to the model's own factory type.
   */
  public ModelFactory getModelFactory() {
    return (ModelFactory)getEFactoryInstance();
  }

  /**
   * Per-instance guard, so a second call leaves the classes already created untouched.
   */
  private boolean isCreated = false;

  /**
   * Creates the three classes with unnamed, untyped features and stores them in the fields; naming
   * and typing happen in initializePackageContents().
   */
  public void createPackageContents() {
    if (isCreated) return;
    isCreated = true;

	// Create classes and their features
    luwDiscoveredServerEClass = createEClass(0);
    // The numbers passed here for the server's features are not the 0-based positions its getters
    // use. The getters depend only on the order of these calls.
    createEAttribute(luwDiscoveredServerEClass, 16);
    createEReference(luwDiscoveredServerEClass, 17);
    createEReference(luwDiscoveredServerEClass, 18);

    // The type-versions and option classes number their features from 0, in the same order their
    // getters read them.
    luwDiscoveredServerTypeVersionsEClass = createEClass(1);
    createEAttribute(luwDiscoveredServerTypeVersionsEClass, 0);
    createEAttribute(luwDiscoveredServerTypeVersionsEClass, 1);

    luwDiscoveredServerOptionEClass = createEClass(2);
    createEAttribute(luwDiscoveredServerOptionEClass, 0);
    createEAttribute(luwDiscoveredServerOptionEClass, 1);
    createEAttribute(luwDiscoveredServerOptionEClass, 2);
    createEAttribute(luwDiscoveredServerOptionEClass, 3);
    createEAttribute(luwDiscoveredServerOptionEClass, 4);
    createEAttribute(luwDiscoveredServerOptionEClass, 5);
  }

  private boolean isInitialized = false;

  /**
   * Must run after createPackageContents(), because every init call below reads the fields and
   * features that method creates. Its own flag limits it to one run.
   */
  public void initializePackageContents() {
    if (isInitialized) return;
    isInitialized = true;

	// Initialize package
    setName("model");
    // This namespace URI matches the one init() uses for registry lookups, so the two must stay
    // equal.
    setNsPrefix("com.ibm.datatools.db2.luw.serverdiscovery.model");
    setNsURI("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore");

    // Obtain other dependent packages
    LUWPackage theLUWPackage = (LUWPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/db/models/db2/luw.ecore");
    
    // Add supertypes to classes
    luwDiscoveredServerEClass.getESuperTypes().add(theLUWPackage.getLUWServer());

    // Initialize classes and features; add operations and parameters
    initEClass(luwDiscoveredServerEClass, LUWDiscoveredServer.class, "LUWDiscoveredServer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // wrapperID is a single optional string, with bounds 0..1.
    initEAttribute(getLUWDiscoveredServer_WrapperID(), ecorePackage.getEString(), "wrapperID", null, 0, 1, LUWDiscoveredServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Both server references are containment lists with upper bound -1, meaning unbounded. Each
    // type-versions entry and each option is owned by its server, and proxies are not resolved.
    initEReference(getLUWDiscoveredServer_TypeVersions(), getLUWDiscoveredServerTypeVersions(), null, "typeVersions", null, 0, -1, LUWDiscoveredServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_CONTAINMENT, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getLUWDiscoveredServer_DiscoveredOptions(), getLUWDiscoveredServerOption(), null, "discoveredOptions", null, 0, -1, LUWDiscoveredServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_CONTAINMENT, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(luwDiscoveredServerTypeVersionsEClass, LUWDiscoveredServerTypeVersions.class, "LUWDiscoveredServerTypeVersions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getLUWDiscoveredServerTypeVersions_Type(), ecorePackage.getEString(), "type", null, 0, 1, LUWDiscoveredServerTypeVersions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // versions is many-valued, so one type entry carries a list of version strings.
    initEAttribute(getLUWDiscoveredServerTypeVersions_Versions(), ecorePackage.getEString(), "versions", null, 0, -1, LUWDiscoveredServerTypeVersions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(luwDiscoveredServerOptionEClass, LUWDiscoveredServerOption.class, "LUWDiscoveredServerOption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getLUWDiscoveredServerOption_Name(), ecorePackage.getEString(), "name", null, 0, 1, LUWDiscoveredServerOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // values is also a string list, while the other option attributes hold at most one value each.
    initEAttribute(getLUWDiscoveredServerOption_Values(), ecorePackage.getEString(), "values", null, 0, -1, LUWDiscoveredServerOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getLUWDiscoveredServerOption_Description(), ecorePackage.getEString(), "description", null, 0, 1, LUWDiscoveredServerOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getLUWDiscoveredServerOption_Hint(), ecorePackage.getEString(), "hint", null, 0, 1, LUWDiscoveredServerOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // isRequired is the only boolean feature in the package; every other attribute is a string.
    initEAttribute(getLUWDiscoveredServerOption_IsRequired(), ecorePackage.getEBoolean(), "isRequired", null, 0, 1, LUWDiscoveredServerOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getLUWDiscoveredServerOption_DefaultValue(), ecorePackage.getEString(), "defaultValue", null, 0, 1, LUWDiscoveredServerOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Create resource
    createResource("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore");
  }

} //ModelPackageImpl
