/*
 * Defines and registers the EMF metamodel for server profiles: three concrete classes, an
 * IAdaptable interface class and a ConnectionProfileApp data type, all under one namespace URI.
 * init() is the entry point. It gets or constructs the package, runs createPackageContents to
 * build the classes and their features in ID order, runs initializePackageContents to name and
 * type those features, and then freezes the package. The feature getters read features by list
 * position, so they give correct results only after createPackageContents has run. Those positions
 * must also stay in step with the IDs used there and in the factory's switch statements.
 */
package com.ibm.datatools.server.profile.framework.core.model.impl;

import com.ibm.datatools.common.util.ConnectionProfileApp;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkFactory;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkPackage;

import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ServerProfileFrameworkPackageImpl extends EPackageImpl implements ServerProfileFrameworkPackage {
	/**
	 * Filled in by createPackageContents; until then, this field and the other metamodel fields
	 * below are null, and so are their getters' results.
	 */
	private EClass iServerProfileNatureEClass = null;

	private EClass iServerProfileEClass = null;

	private EClass eStringToEStringMapEntryEClass = null;

	private EClass iAdaptableEClass = null;

	/**
	 * Backs the connectionProfileApp attribute of IServerProfile; the factory converts its values
	 * to and from strings through data type ID 4.
	 */
	private EDataType connectionProfileAppEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private ServerProfileFrameworkPackageImpl() {
		super("http:///com/ibm/datatools/server/profile/framework/core/serverProfileFramework.ecore", ServerProfileFrameworkFactory.eINSTANCE);
	}

	/**
	 * Static, so within a class loader the package is built at most once; later init calls just
	 * read the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.  
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ServerProfileFrameworkPackage init() {
		// On repeat calls the package comes from the registry, where the constructor's super call
		// registered it under the namespace URI.
		if (isInited) return (ServerProfileFrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/server/profile/framework/core/serverProfileFramework.ecore");

		// Obtain or create and register package
		ServerProfileFrameworkPackageImpl theServerProfileFrameworkPackage = (ServerProfileFrameworkPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/server/profile/framework/core/serverProfileFramework.ecore") instanceof ServerProfileFrameworkPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/server/profile/framework/core/serverProfileFramework.ecore") : new ServerProfileFrameworkPackageImpl());

		// Set before the contents are built, so a call to init made during the build returns the
		// registered package instead of starting a second build.
		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theServerProfileFrameworkPackage.createPackageContents();

		// Initialize created meta-data
		theServerProfileFrameworkPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theServerProfileFrameworkPackage.freeze();

		// The returned object is the one the registry holds under the namespace URI, so later init
		// calls hand back this same instance.
		return theServerProfileFrameworkPackage;
	}

	@Override
	public EClass getIServerProfileNature() {
		return iServerProfileNatureEClass;
	}

	@Override
	public EAttribute getIServerProfileNature_Name() {
		// Index 0 is the first feature added to this class in createPackageContents. Every feature
		// getter here follows the same position rule; for example, version at index 5 is the sixth
		// feature created on the profile class.
		return (EAttribute)iServerProfileNatureEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getIServerProfileNature_NatureId() {
		return (EAttribute)iServerProfileNatureEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getIServerProfileNature_Properties() {
		return (EReference)iServerProfileNatureEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getIServerProfile() {
		return iServerProfileEClass;
	}

	@Override
	public EAttribute getIServerProfile_Name() {
		return (EAttribute)iServerProfileEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getIServerProfile_ConnectionProfileName() {
		return (EAttribute)iServerProfileEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getIServerProfile_Natures() {
		// Index 2 on the profile class is a reference, not an attribute, because
		// createPackageContents made feature 2 with createEReference; reordering those calls would
		// make these casts fail.
		return (EReference)iServerProfileEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getIServerProfile_ConnectionProfileApp() {
		// Sits at index 3, after the natures reference and before product.
		return (EAttribute)iServerProfileEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getIServerProfile_Product() {
		return (EAttribute)iServerProfileEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getIServerProfile_Version() {
		return (EAttribute)iServerProfileEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getEStringToEStringMapEntry() {
		return eStringToEStringMapEntryEClass;
	}

	@Override
	public EAttribute getEStringToEStringMapEntry_Key() {
		return (EAttribute)eStringToEStringMapEntryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getEStringToEStringMapEntry_Value() {
		return (EAttribute)eStringToEStringMapEntryEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getIAdaptable() {
		return iAdaptableEClass;
	}

	@Override
	public EDataType getConnectionProfileApp() {
		return connectionProfileAppEDataType;
	}

	@Override
	public ServerProfileFrameworkFactory getServerProfileFrameworkFactory() {
		return (ServerProfileFrameworkFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// With the flag set before any work, repeat calls do nothing, and so does a call made
		// while the build is still under way.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		iServerProfileNatureEClass = createEClass(0);
		// Each feature is appended to its class in call order, so the ID passed here becomes its
		// list index for the getters above.
		createEAttribute(iServerProfileNatureEClass, 0);
		createEAttribute(iServerProfileNatureEClass, 1);
		createEReference(iServerProfileNatureEClass, 2);

		iServerProfileEClass = createEClass(1);
		createEAttribute(iServerProfileEClass, 0);
		createEAttribute(iServerProfileEClass, 1);
		createEReference(iServerProfileEClass, 2);
		createEAttribute(iServerProfileEClass, 3);
		createEAttribute(iServerProfileEClass, 4);
		createEAttribute(iServerProfileEClass, 5);

		eStringToEStringMapEntryEClass = createEClass(2);
		createEAttribute(eStringToEStringMapEntryEClass, 0);
		createEAttribute(eStringToEStringMapEntryEClass, 1);

		// IAdaptable gets a class with no features; its role here is to be a supertype of
		// IServerProfile.
		iAdaptableEClass = createEClass(3);

		// Create data types
		connectionProfileAppEDataType = createEDataType(4);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Needs createPackageContents to have run first; otherwise the metamodel fields and
		// getters used below are null, and the first call on them throws a NullPointerException.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("model");
		setNsPrefix("serverProfileFramework");
		// This is the URI the constructor and init use for the registry. After the data type is
		// set up, the package also gets its own resource under this URI.
		setNsURI("http:///com/ibm/datatools/server/profile/framework/core/serverProfileFramework.ecore");

		// Obtain other dependent packages
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		iServerProfileEClass.getESuperTypes().add(this.getIAdaptable());

		// Initialize classes and features; add operations and parameters
		initEClass(iServerProfileNatureEClass, IServerProfileNature.class, "IServerProfileNature", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 0 and 1 make a nature's name optional and single-valued; natureId below has the
		// same bounds.
		initEAttribute(getIServerProfileNature_Name(), ecorePackage.getEString(), "name", null, 0, 1, IServerProfileNature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIServerProfileNature_NatureId(), ecorePackage.getEString(), "natureId", null, 0, 1, IServerProfileNature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 means unbounded. Because the reference is composite, each nature
		// contains its key/value entries.
		initEReference(getIServerProfileNature_Properties(), this.getEStringToEStringMapEntry(), null, "properties", null, 0, -1, IServerProfileNature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iServerProfileEClass, IServerProfile.class, "IServerProfile", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A lower bound of 1 marks name as required; connectionProfileName, product and version
		// below are required in the same way.
		initEAttribute(getIServerProfile_Name(), ecorePackage.getEString(), "name", null, 1, 1, IServerProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIServerProfile_ConnectionProfileName(), ecorePackage.getEString(), "connectionProfileName", null, 1, 1, IServerProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Composite, so a profile contains its natures; like properties, this list has no upper
		// bound.
		initEReference(getIServerProfile_Natures(), this.getIServerProfileNature(), null, "natures", null, 0, -1, IServerProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient and derived and typed with the custom data type, so this value is left out
		// when the model is serialized.
		initEAttribute(getIServerProfile_ConnectionProfileApp(), this.getConnectionProfileApp(), "connectionProfileApp", null, 0, 1, IServerProfile.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getIServerProfile_Product(), ecorePackage.getEString(), "product", null, 1, 1, IServerProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIServerProfile_Version(), ecorePackage.getEString(), "version", null, 1, 1, IServerProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The instance class is Map.Entry and the class has key and value attributes, so EMF
		// treats it as a map entry class and properties acts as a string-to-string map.
		initEClass(eStringToEStringMapEntryEClass, Map.Entry.class, "EStringToEStringMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToEStringMapEntry_Key(), theEcorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEStringToEStringMapEntry_Value(), theEcorePackage.getEString(), "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Abstract and an interface, bound to the Eclipse runtime IAdaptable. After it, the
		// ConnectionProfileApp data type is set up as serializable and bound to the
		// ConnectionProfileApp class.
		initEClass(iAdaptableEClass, IAdaptable.class, "IAdaptable", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		// Initialize data types
		initEDataType(connectionProfileAppEDataType, ConnectionProfileApp.class, "ConnectionProfileApp", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http:///com/ibm/datatools/server/profile/framework/core/serverProfileFramework.ecore");
	}

} //ServerProfileFrameworkPackageImpl
