package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.impl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWStoragePathDetails;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class LUWManageStorageCommandPackageImpl extends EPackageImpl implements LUWManageStorageCommandPackage {
	private EClass luwManageStorageCommandEClass = null;

	private EClass luwStoragePathDetailsEClass = null;

	private EClass luwManageStorageCommandAttributesEClass = null;

	private LUWManageStorageCommandPackageImpl() {
		super(eNS_URI, LUWManageStorageCommandFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static LUWManageStorageCommandPackage init() {
		if (isInited) return (LUWManageStorageCommandPackage)EPackage.Registry.INSTANCE.getEPackage(LUWManageStorageCommandPackage.eNS_URI);

		// Obtain or create and register package
		LUWManageStorageCommandPackageImpl theLUWManageStorageCommandPackage = (LUWManageStorageCommandPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof LUWManageStorageCommandPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new LUWManageStorageCommandPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		AdminCommandsPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		Object registeredLUWGenericCommandPackage = EPackage.Registry.INSTANCE.getEPackage(LUWGenericCommandPackage.eNS_URI);
		LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl)(registeredLUWGenericCommandPackage instanceof LUWGenericCommandPackageImpl ? registeredLUWGenericCommandPackage : LUWGenericCommandPackage.eINSTANCE);

		// Create package meta-data objects
		theLUWManageStorageCommandPackage.createPackageContents();
		theLUWGenericCommandPackage.createPackageContents();

		// Initialize created meta-data
		theLUWManageStorageCommandPackage.initializePackageContents();
		theLUWGenericCommandPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theLUWManageStorageCommandPackage.freeze();

		EPackage.Registry.INSTANCE.put(LUWManageStorageCommandPackage.eNS_URI, theLUWManageStorageCommandPackage);
		return theLUWManageStorageCommandPackage;
	}

	public EClass getLUWManageStorageCommand() {
		return luwManageStorageCommandEClass;
	}

	public EReference getLUWManageStorageCommand_NewStoragePaths() {
		return (EReference)luwManageStorageCommandEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWManageStorageCommand_CurrentStoragePaths() {
		return (EReference)luwManageStorageCommandEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLUWStoragePathDetails() {
		return luwStoragePathDetailsEClass;
	}

	public EAttribute getLUWStoragePathDetails_Path() {
		return (EAttribute)luwStoragePathDetailsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWStoragePathDetails_PartitionNumber() {
		return (EAttribute)luwStoragePathDetailsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWStoragePathDetails_TotalSpace() {
		return (EAttribute)luwStoragePathDetailsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWStoragePathDetails_UsedSpace() {
		return (EAttribute)luwStoragePathDetailsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWStoragePathDetails_FreeSpace() {
		return (EAttribute)luwStoragePathDetailsEClass.getEStructuralFeatures().get(4);
	}

	public EClass getLUWManageStorageCommandAttributes() {
		return luwManageStorageCommandAttributesEClass;
	}

	public EAttribute getLUWManageStorageCommandAttributes_MemoryInformationFromDatabaseAvailable() {
		return (EAttribute)luwManageStorageCommandAttributesEClass.getEStructuralFeatures().get(0);
	}

	public LUWManageStorageCommandFactory getLUWManageStorageCommandFactory() {
		return (LUWManageStorageCommandFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		luwManageStorageCommandEClass = createEClass(LUW_MANAGE_STORAGE_COMMAND);
		createEReference(luwManageStorageCommandEClass, LUW_MANAGE_STORAGE_COMMAND__NEW_STORAGE_PATHS);
		createEReference(luwManageStorageCommandEClass, LUW_MANAGE_STORAGE_COMMAND__CURRENT_STORAGE_PATHS);

		luwStoragePathDetailsEClass = createEClass(LUW_STORAGE_PATH_DETAILS);
		createEAttribute(luwStoragePathDetailsEClass, LUW_STORAGE_PATH_DETAILS__PATH);
		createEAttribute(luwStoragePathDetailsEClass, LUW_STORAGE_PATH_DETAILS__PARTITION_NUMBER);
		createEAttribute(luwStoragePathDetailsEClass, LUW_STORAGE_PATH_DETAILS__TOTAL_SPACE);
		createEAttribute(luwStoragePathDetailsEClass, LUW_STORAGE_PATH_DETAILS__USED_SPACE);
		createEAttribute(luwStoragePathDetailsEClass, LUW_STORAGE_PATH_DETAILS__FREE_SPACE);

		luwManageStorageCommandAttributesEClass = createEClass(LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES);
		createEAttribute(luwManageStorageCommandAttributesEClass, LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__MEMORY_INFORMATION_FROM_DATABASE_AVAILABLE);

	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage)EPackage.Registry.INSTANCE.getEPackage(LUWGenericCommandPackage.eNS_URI);
		AdminCommandsPackage theAdminCommandsPackage = (AdminCommandsPackage)EPackage.Registry.INSTANCE.getEPackage(AdminCommandsPackage.eNS_URI);

		// Add supertypes to classes
		luwManageStorageCommandEClass.getESuperTypes().add(theLUWGenericCommandPackage.getLUWGenericCommand());
		luwManageStorageCommandAttributesEClass.getESuperTypes().add(theAdminCommandsPackage.getAdminCommandAttributes());

		// Initialize classes and features; add operations and parameters
		initEClass(luwManageStorageCommandEClass, LUWManageStorageCommand.class, "LUWManageStorageCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLUWManageStorageCommand_NewStoragePaths(), this.getLUWStoragePathDetails(), null, "newStoragePaths", null, 0, -1, LUWManageStorageCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLUWManageStorageCommand_CurrentStoragePaths(), this.getLUWStoragePathDetails(), null, "currentStoragePaths", null, 0, -1, LUWManageStorageCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwStoragePathDetailsEClass, LUWStoragePathDetails.class, "LUWStoragePathDetails", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWStoragePathDetails_Path(), ecorePackage.getEString(), "path", null, 0, 1, LUWStoragePathDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWStoragePathDetails_PartitionNumber(), ecorePackage.getEInt(), "partitionNumber", null, 0, 1, LUWStoragePathDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWStoragePathDetails_TotalSpace(), ecorePackage.getEInt(), "totalSpace", null, 0, 1, LUWStoragePathDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWStoragePathDetails_UsedSpace(), ecorePackage.getEInt(), "usedSpace", null, 0, 1, LUWStoragePathDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWStoragePathDetails_FreeSpace(), ecorePackage.getEInt(), "freeSpace", null, 0, 1, LUWStoragePathDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwManageStorageCommandAttributesEClass, LUWManageStorageCommandAttributes.class, "LUWManageStorageCommandAttributes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWManageStorageCommandAttributes_MemoryInformationFromDatabaseAvailable(), ecorePackage.getEBoolean(), "memoryInformationFromDatabaseAvailable", null, 0, 1, LUWManageStorageCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //LUWManageStorageCommandPackageImpl
