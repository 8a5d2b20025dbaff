/*
 * Builds and registers the EMF metadata for a model of three classes: a discovered server that
 * extends the LUW server class from the DB2 model and owns lists of type-version entries and
 * options, the type-version entries themselves, and the options. On first use, init obtains the
 * package, builds its classes and features with createPackageContents, fills in names, types,
 * multiplicities and the supertype with initializePackageContents, then freezes it. The feature
 * getters read features back by their position in each class's local feature list, so they depend
 * on the creation order in createPackageContents. The classifier IDs 0, 1 and 2 given to the
 * classes are the values the switch in this document dispatches on.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.model.impl;

import com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerFactory;
import com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerPackage;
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
public class ModelPackageImpl extends EPackageImpl implements ModelPackage, DiscoveredServerPackage
{
	/**
	 * This and the next two class fields stay null until createPackageContents runs, so the
	 * getters and initializePackageContents need that call to have happened first.
	 */
	private EClass luwDiscoveredServerEClass = null;

	private EClass luwDiscoveredServerTypeVersionsEClass = null;

	private EClass luwDiscoveredServerOptionEClass = null;

	/**
	 * Per EMF, the superclass constructor also registers the new package in the global registry
	 * under the namespace URI it is given, which is what lets init's registry lookups find it.
	 */
	private ModelPackageImpl()
	{
		super("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore", ModelFactory.eINSTANCE);
	}

	/**
	 * Shared by all callers: once it is set, init skips every building step and answers from the
	 * registry.
	 */
	private static boolean isInited = false;

	/**
	 * This method is used to initialize {@link ModelPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ModelPackage init()
	{
		// After the first call, the package is read back from the registry; on the first call, a
		// ModelPackageImpl already registered under the URI is reused, and otherwise a new one is
		// constructed.
		if (isInited) return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore");

		// Obtain or create and register package
		ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore") : new ModelPackageImpl());

		// Set before any contents are built, so a call to init made while building is under way
		// returns the registry entry instead of starting a second build.
		isInited = true;

		// Obtain or create and register interdependencies
		DB2ModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theModelPackage.createPackageContents();

		// Initialize created meta-data
		theModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theModelPackage.freeze();

		return theModelPackage;
	}


	@Override
	public EClass getLUWDiscoveredServer()
	{
		return luwDiscoveredServerEClass;
	}

	@Override
	public EAttribute getLUWDiscoveredServer_WrapperID()
	{
		// Index 0 is the first feature created for this class in createPackageContents; the
		// positions, not the feature IDs 16 to 18 passed there, decide which feature each of this
		// class's three getters returns.
		return (EAttribute)luwDiscoveredServerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getLUWDiscoveredServer_TypeVersions()
	{
		return (EReference)luwDiscoveredServerEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getLUWDiscoveredServer_DiscoveredOptions()
	{
		return (EReference)luwDiscoveredServerEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getLUWDiscoveredServerTypeVersions()
	{
		return luwDiscoveredServerTypeVersionsEClass;
	}

	@Override
	public EAttribute getLUWDiscoveredServerTypeVersions_Type()
	{
		return (EAttribute)luwDiscoveredServerTypeVersionsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLUWDiscoveredServerTypeVersions_Versions()
	{
		return (EAttribute)luwDiscoveredServerTypeVersionsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getLUWDiscoveredServerOption()
	{
		return luwDiscoveredServerOptionEClass;
	}

	@Override
	public EAttribute getLUWDiscoveredServerOption_Name()
	{
		// Positions 0 to 5 follow the six createEAttribute calls for the option class, and
		// initializePackageContents looks each feature up through these getters before naming and
		// typing it, so the creation order and these indexes must stay aligned.
		return (EAttribute)luwDiscoveredServerOptionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLUWDiscoveredServerOption_Values()
	{
		return (EAttribute)luwDiscoveredServerOptionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getLUWDiscoveredServerOption_Description()
	{
		return (EAttribute)luwDiscoveredServerOptionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getLUWDiscoveredServerOption_Hint()
	{
		return (EAttribute)luwDiscoveredServerOptionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getLUWDiscoveredServerOption_IsRequired()
	{
		return (EAttribute)luwDiscoveredServerOptionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getLUWDiscoveredServerOption_DefaultValue()
	{
		return (EAttribute)luwDiscoveredServerOptionEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public ModelFactory getModelFactory()
	{
		// Both factory getters cast the same factory instance that was handed to the superclass
		// constructor, so the two names return one object.
		return (ModelFactory)getEFactoryInstance();
	}

	/**
	 * The factory under its other name.
	 */
	public DiscoveredServerFactory getDiscoveredServerFactory()
	{
		return (DiscoveredServerFactory)getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents so that a second call returns at once and keeps the existing
	 * class objects.
	 */
	private boolean isCreated = false;

	public void createPackageContents()
	{
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		luwDiscoveredServerEClass = createEClass(0);
		// Feature IDs for the server class start at 16, while the other two classes start at 0;
		// the getters ignore these IDs and count local features by creation order instead.
		createEAttribute(luwDiscoveredServerEClass, 16);
		createEReference(luwDiscoveredServerEClass, 17);
		createEReference(luwDiscoveredServerEClass, 18);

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

	/**
	 * Guards initializePackageContents in the same way; that method must run after
	 * createPackageContents, because it dereferences the class fields, which are null before then.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents()
	{
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("model");
		setNsPrefix("com.ibm.datatools.db2.luw.serverdiscovery.model");
		// This is the same namespace string used for the registry lookups in init and passed to
		// the constructor.
		setNsURI("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore");

		// Obtain other dependent packages
		LUWPackage theLUWPackage = (LUWPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/db/models/db2/luw.ecore");

		// Add supertypes to classes
		luwDiscoveredServerEClass.getESuperTypes().add(theLUWPackage.getLUWServer());

		// Initialize classes and features; add operations and parameters
		initEClass(luwDiscoveredServerEClass, LUWDiscoveredServer.class, "LUWDiscoveredServer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 0 and 1 make wrapperID an optional single string with no default value.
		initEAttribute(getLUWDiscoveredServer_WrapperID(), ecorePackage.getEString(), "wrapperID", null, 0, 1, LUWDiscoveredServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 makes typeVersions an unbounded list, and IS_COMPOSITE makes it a
		// containment, so each entry has this server as its container and proxies are not
		// resolved.
		initEReference(getLUWDiscoveredServer_TypeVersions(), this.getLUWDiscoveredServerTypeVersions(), null, "typeVersions", null, 0, -1, LUWDiscoveredServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// discoveredOptions is an unbounded containment list in the same way, holding option
		// objects.
		initEReference(getLUWDiscoveredServer_DiscoveredOptions(), this.getLUWDiscoveredServerOption(), null, "discoveredOptions", null, 0, -1, LUWDiscoveredServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDiscoveredServerTypeVersionsEClass, LUWDiscoveredServerTypeVersions.class, "LUWDiscoveredServerTypeVersions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWDiscoveredServerTypeVersions_Type(), ecorePackage.getEString(), "type", null, 0, 1, LUWDiscoveredServerTypeVersions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// versions is a multi-valued string attribute, so one type can list many versions; the
		// metadata marks its entries as unique.
		initEAttribute(getLUWDiscoveredServerTypeVersions_Versions(), ecorePackage.getEString(), "versions", null, 0, -1, LUWDiscoveredServerTypeVersions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDiscoveredServerOptionEClass, LUWDiscoveredServerOption.class, "LUWDiscoveredServerOption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWDiscoveredServerOption_Name(), ecorePackage.getEString(), "name", null, 0, 1, LUWDiscoveredServerOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDiscoveredServerOption_Values(), ecorePackage.getEString(), "values", null, 0, -1, LUWDiscoveredServerOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDiscoveredServerOption_Description(), ecorePackage.getEString(), "description", null, 0, 1, LUWDiscoveredServerOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDiscoveredServerOption_Hint(), ecorePackage.getEString(), "hint", null, 0, 1, LUWDiscoveredServerOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// isRequired is the only attribute typed as an Ecore boolean; every other attribute in
		// this package is a string.
		initEAttribute(getLUWDiscoveredServerOption_IsRequired(), ecorePackage.getEBoolean(), "isRequired", null, 0, 1, LUWDiscoveredServerOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDiscoveredServerOption_DefaultValue(), ecorePackage.getEString(), "defaultValue", null, 0, 1, LUWDiscoveredServerOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore");
	}

} //ModelPackageImpl
