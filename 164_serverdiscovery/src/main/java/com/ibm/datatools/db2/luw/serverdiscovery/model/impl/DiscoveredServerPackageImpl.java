/*
 * Defines the metadata of the discovered-server model: three classes with their attributes and
 * containment references, published under one namespace URI. init builds the package in a fixed
 * order. It reuses or constructs the instance, loads the SQL model packages it depends on, and
 * creates the empty classes and features. It then fills in names, types and bounds, and freezes
 * the result. Feature getters find features by position, so the order of calls in
 * createPackageContents decides what each getter returns. Guard flags stop init and both build
 * steps from running twice.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.model.impl;

import com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerFactory;
import com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerPackage;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerTypeVersions;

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
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class DiscoveredServerPackageImpl extends EPackageImpl implements
		DiscoveredServerPackage {

	/**
	 * These stay null until createPackageContents runs, so the class getters return null and the
	 * feature getters throw NullPointerException if they are called earlier.
	 */
	private EClass luwDiscoveredServerEClass = null;
	private EClass luwDiscoveredServerTypeVersionsEClass = null;
	private EClass luwDiscoveredServerOptionEClass = null;

	/**
	 * Private, so instances come only from init; the superclass receives the namespace URI and the
	 * factory singleton that creates objects of this package's classes.
	 */
	private DiscoveredServerPackageImpl() {
		super("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore", DiscoveredServerFactory.eINSTANCE);
	}

	/**
	 * Static, so one flag records for the whole class whether init has already run.
	 */
	private static boolean isInited = false;

	public static DiscoveredServerPackage init() {
		// On any later call the package is taken from the registry instead of being built again.
		if (isInited)
			return (DiscoveredServerPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore");

		// Reuses a registered instance when it is of this class and otherwise constructs a new
		// one; the build steps below run on whichever object this yields.
		DiscoveredServerPackageImpl theDiscoveredServerPackage = (DiscoveredServerPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore") instanceof DiscoveredServerPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore") : new DiscoveredServerPackageImpl());

		// Set before the dependency packages are touched, so a nested call to init made while they
		// load returns early instead of starting a second build.
		isInited = true;

		// Calling eClass on each SQL model package forces that package to initialize now, so its
		// classifiers exist before this package's features are set up.
		SQLSchemaPackage.eINSTANCE.eClass();
		SQLConstraintsPackage.eINSTANCE.eClass();
		SQLDataTypesPackage.eINSTANCE.eClass();
		SQLExpressionsPackage.eINSTANCE.eClass();
		SQLRoutinesPackage.eINSTANCE.eClass();
		SQLStatementsPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();
		SQLAccessControlPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDiscoveredServerPackage.createPackageContents();

		// Initialize created meta-data
		theDiscoveredServerPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDiscoveredServerPackage.freeze();

		return theDiscoveredServerPackage;
	}

	public EClass getLUWDiscoveredServer() {
		return luwDiscoveredServerEClass;
	}

	/**
	 * Index 0 of the server class's feature list is the attribute created first for that class in
	 * createPackageContents.
	 */
	public EAttribute getLUWDiscoveredServer_WrapperID() {
		return (EAttribute)luwDiscoveredServerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 is the first reference created for the server class, which initializePackageContents
	 * makes a many-valued containment of type-versions objects.
	 */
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
		return (EAttribute)luwDiscoveredServerOptionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWDiscoveredServerOption_Description() {
		return (EAttribute)luwDiscoveredServerOptionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWDiscoveredServerOption_Hint() {
		return (EAttribute)luwDiscoveredServerOptionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Worked example: index 4 is the fifth createEAttribute call on the option class, and
	 * initializePackageContents names it isRequired and types it EBoolean. Inserting a feature
	 * earlier in the list would shift this getter onto a different feature.
	 */
	public EAttribute getLUWDiscoveredServerOption_IsRequired() {
		return (EAttribute)luwDiscoveredServerOptionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWDiscoveredServerOption_DefaultValue() {
		return (EAttribute)luwDiscoveredServerOptionEClass.getEStructuralFeatures().get(5);
	}

	public DiscoveredServerFactory getDiscoveredServerFactory() {
		// The cast throws ClassCastException if the factory set on this package is not a
		// DiscoveredServerFactory.
		return (DiscoveredServerFactory)getEFactoryInstance();
	}

	/**
	 * Instance flag, so a second call to createPackageContents does nothing instead of adding
	 * duplicate classes and features.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// The classifier IDs 0, 1 and 2 given here are the ones the factory's create switch uses.
		// Feature IDs within each class count up from 0 and must match the index each getter
		// reads.
		luwDiscoveredServerEClass = createEClass(0);
		createEAttribute(luwDiscoveredServerEClass, 0);
		createEReference(luwDiscoveredServerEClass, 1);
		createEReference(luwDiscoveredServerEClass, 2);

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
	 * Instance flag that makes initializePackageContents run once. That method assumes
	 * createPackageContents has already run, because the getters it calls read the created feature
	 * lists.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// The URI set here is the same string that init and the factory use for their registry
		// lookups.
		setName("model");
		setNsPrefix("com.ibm.datatools.db2.luw.serverdiscovery.model");
		setNsURI("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore");

		initEClass(luwDiscoveredServerEClass, LUWDiscoveredServer.class, "LUWDiscoveredServer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 0 and 1 make the attribute optional and single-valued; the null before them is
		// its default value.
		initEAttribute(getLUWDiscoveredServer_WrapperID(), ecorePackage.getEString(), "wrapperID", null, 0, 1, LUWDiscoveredServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -1 makes the reference many-valued. IS_COMPOSITE makes it a containment, so
		// a type-versions object belongs to at most one server, and proxies are not resolved when
		// it is read.
		initEReference(getLUWDiscoveredServer_TypeVersions(), this.getLUWDiscoveredServerTypeVersions(), null, "typeVersions", null, 0, -1, LUWDiscoveredServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWDiscoveredServer_DiscoveredOptions(), this.getLUWDiscoveredServerOption(), null, "discoveredOptions", null, 0, -1, LUWDiscoveredServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDiscoveredServerTypeVersionsEClass, LUWDiscoveredServerTypeVersions.class, "LUWDiscoveredServerTypeVersions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWDiscoveredServerTypeVersions_Type(), ecorePackage.getEString(), "type", null, 0, 1, LUWDiscoveredServerTypeVersions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A many-valued string attribute, so each type-versions object pairs one type string with
		// a list of version strings.
		initEAttribute(getLUWDiscoveredServerTypeVersions_Versions(), ecorePackage.getEString(), "versions", null, 0, -1, LUWDiscoveredServerTypeVersions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDiscoveredServerOptionEClass, LUWDiscoveredServerOption.class, "LUWDiscoveredServerOption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWDiscoveredServerOption_Name(), ecorePackage.getEString(), "name", null, 0, 1, LUWDiscoveredServerOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDiscoveredServerOption_Values(), ecorePackage.getEString(), "values", null, 0, -1, LUWDiscoveredServerOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDiscoveredServerOption_Description(), ecorePackage.getEString(), "description", null, 0, 1, LUWDiscoveredServerOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDiscoveredServerOption_Hint(), ecorePackage.getEString(), "hint", null, 0, 1, LUWDiscoveredServerOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The only non-string attribute in the model, typed as a boolean.
		initEAttribute(getLUWDiscoveredServerOption_IsRequired(), ecorePackage.getEBoolean(), "isRequired", null, 0, 1, LUWDiscoveredServerOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWDiscoveredServerOption_DefaultValue(), ecorePackage.getEString(), "defaultValue", null, 0, 1, LUWDiscoveredServerOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Places the package in a new resource under its namespace URI; this is the last build
		// step before init freezes the package.
		createResource("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore");
	}

}
