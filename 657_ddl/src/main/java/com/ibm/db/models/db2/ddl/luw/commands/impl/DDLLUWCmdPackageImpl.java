package com.ibm.db.models.db2.ddl.luw.commands.impl;

import com.ibm.db.models.db2.ddl.DDLPackage;
import com.ibm.db.models.db2.ddl.luw.commands.DDLLUWCmdFactory;
import com.ibm.db.models.db2.ddl.luw.commands.DDLLUWCmdPackage;
import com.ibm.db.models.db2.ddl.luw.commands.LuwCreateDatabaseStatement;
import com.ibm.db.models.db2.ddl.luw.commands.LuwDropDatabaseStatement;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class DDLLUWCmdPackageImpl extends EPackageImpl implements DDLLUWCmdPackage {
	private EClass luwCreateDatabaseStatementEClass = null;

	private EClass luwDropDatabaseStatementEClass = null;

	private DDLLUWCmdPackageImpl() {
		super(eNS_URI, DDLLUWCmdFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static DDLLUWCmdPackage init() {
		if (isInited) return (DDLLUWCmdPackage)EPackage.Registry.INSTANCE.getEPackage(DDLLUWCmdPackage.eNS_URI);

		// Obtain or create and register package
		DDLLUWCmdPackageImpl theDDLLUWCmdPackage = (DDLLUWCmdPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof DDLLUWCmdPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new DDLLUWCmdPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		DDLPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDDLLUWCmdPackage.createPackageContents();

		// Initialize created meta-data
		theDDLLUWCmdPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDDLLUWCmdPackage.freeze();

		EPackage.Registry.INSTANCE.put(DDLLUWCmdPackage.eNS_URI, theDDLLUWCmdPackage);
		return theDDLLUWCmdPackage;
	}

	public EClass getLuwCreateDatabaseStatement() {
		return luwCreateDatabaseStatementEClass;
	}

	public EClass getLuwDropDatabaseStatement() {
		return luwDropDatabaseStatementEClass;
	}

	public DDLLUWCmdFactory getDDLLUWCmdFactory() {
		return (DDLLUWCmdFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		luwCreateDatabaseStatementEClass = createEClass(LUW_CREATE_DATABASE_STATEMENT);

		luwDropDatabaseStatementEClass = createEClass(LUW_DROP_DATABASE_STATEMENT);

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
		DDLPackage theDDLPackage = (DDLPackage)EPackage.Registry.INSTANCE.getEPackage(DDLPackage.eNS_URI);

		// Add supertypes to classes
		luwCreateDatabaseStatementEClass.getESuperTypes().add(theDDLPackage.getCreateStatement());
		luwDropDatabaseStatementEClass.getESuperTypes().add(theDDLPackage.getDropStatement());

		// Initialize classes and features; add operations and parameters
		initEClass(luwCreateDatabaseStatementEClass, LuwCreateDatabaseStatement.class, "LuwCreateDatabaseStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwDropDatabaseStatementEClass, LuwDropDatabaseStatement.class, "LuwDropDatabaseStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} //DDLLUWCmdPackageImpl
