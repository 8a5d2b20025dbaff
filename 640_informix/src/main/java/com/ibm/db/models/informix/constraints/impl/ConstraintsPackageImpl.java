package com.ibm.db.models.informix.constraints.impl;

import com.ibm.db.models.informix.constraints.ConstraintsFactory;
import com.ibm.db.models.informix.constraints.ConstraintsPackage;
import com.ibm.db.models.informix.constraints.InformixCheckConstraint;
import com.ibm.db.models.informix.constraints.InformixForeignKey;
import com.ibm.db.models.informix.constraints.InformixIndex;
import com.ibm.db.models.informix.constraints.InformixPrimaryKey;
import com.ibm.db.models.informix.constraints.InformixTableConstraint;
import com.ibm.db.models.informix.constraints.InformixUniqueConstraint;
import com.ibm.db.models.informix.storage.StoragePackage;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class ConstraintsPackageImpl extends EPackageImpl implements ConstraintsPackage {
	private EClass informixTableConstraintEClass = null;

	private EClass informixUniqueConstraintEClass = null;

	private EClass informixPrimaryKeyEClass = null;

	private EClass informixForeignKeyEClass = null;

	private EClass informixCheckConstraintEClass = null;

	private EClass informixIndexEClass = null;

	private ConstraintsPackageImpl() {
		super(eNS_URI, ConstraintsFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static ConstraintsPackage init() {
		if (isInited) return (ConstraintsPackage)EPackage.Registry.INSTANCE.getEPackage(ConstraintsPackage.eNS_URI);

		// Obtain or create and register package
		ConstraintsPackageImpl theConstraintsPackage = (ConstraintsPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ConstraintsPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ConstraintsPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLConstraintsPackage.eINSTANCE.eClass();
		StoragePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theConstraintsPackage.createPackageContents();

		// Initialize created meta-data
		theConstraintsPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theConstraintsPackage.freeze();

		EPackage.Registry.INSTANCE.put(ConstraintsPackage.eNS_URI, theConstraintsPackage);
		return theConstraintsPackage;
	}

	public EClass getInformixTableConstraint() {
		return informixTableConstraintEClass;
	}

	public EAttribute getInformixTableConstraint_ConstraintMode() {
		return (EAttribute)informixTableConstraintEClass.getEStructuralFeatures().get(0);
	}

	public EClass getInformixUniqueConstraint() {
		return informixUniqueConstraintEClass;
	}

	public EClass getInformixPrimaryKey() {
		return informixPrimaryKeyEClass;
	}

	public EClass getInformixForeignKey() {
		return informixForeignKeyEClass;
	}

	public EClass getInformixCheckConstraint() {
		return informixCheckConstraintEClass;
	}

	public EClass getInformixIndex() {
		return informixIndexEClass;
	}

	public EReference getInformixIndex_StorageSpace() {
		return (EReference)informixIndexEClass.getEStructuralFeatures().get(0);
	}

	public ConstraintsFactory getConstraintsFactory() {
		return (ConstraintsFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		informixTableConstraintEClass = createEClass(INFORMIX_TABLE_CONSTRAINT);
		createEAttribute(informixTableConstraintEClass, INFORMIX_TABLE_CONSTRAINT__CONSTRAINT_MODE);

		informixUniqueConstraintEClass = createEClass(INFORMIX_UNIQUE_CONSTRAINT);

		informixPrimaryKeyEClass = createEClass(INFORMIX_PRIMARY_KEY);

		informixForeignKeyEClass = createEClass(INFORMIX_FOREIGN_KEY);

		informixCheckConstraintEClass = createEClass(INFORMIX_CHECK_CONSTRAINT);

		informixIndexEClass = createEClass(INFORMIX_INDEX);
		createEReference(informixIndexEClass, INFORMIX_INDEX__STORAGE_SPACE);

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
		SQLConstraintsPackage theSQLConstraintsPackage = (SQLConstraintsPackage)EPackage.Registry.INSTANCE.getEPackage(SQLConstraintsPackage.eNS_URI);
		StoragePackage theStoragePackage = (StoragePackage)EPackage.Registry.INSTANCE.getEPackage(StoragePackage.eNS_URI);

		// Add supertypes to classes
		informixTableConstraintEClass.getESuperTypes().add(theSQLConstraintsPackage.getTableConstraint());
		informixUniqueConstraintEClass.getESuperTypes().add(theSQLConstraintsPackage.getUniqueConstraint());
		informixUniqueConstraintEClass.getESuperTypes().add(this.getInformixTableConstraint());
		informixPrimaryKeyEClass.getESuperTypes().add(theSQLConstraintsPackage.getPrimaryKey());
		informixPrimaryKeyEClass.getESuperTypes().add(this.getInformixTableConstraint());
		informixForeignKeyEClass.getESuperTypes().add(theSQLConstraintsPackage.getForeignKey());
		informixForeignKeyEClass.getESuperTypes().add(this.getInformixTableConstraint());
		informixCheckConstraintEClass.getESuperTypes().add(theSQLConstraintsPackage.getCheckConstraint());
		informixCheckConstraintEClass.getESuperTypes().add(this.getInformixTableConstraint());
		informixIndexEClass.getESuperTypes().add(theSQLConstraintsPackage.getIndex());

		// Initialize classes and features; add operations and parameters
		initEClass(informixTableConstraintEClass, InformixTableConstraint.class, "InformixTableConstraint", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInformixTableConstraint_ConstraintMode(), ecorePackage.getEInt(), "constraintMode", null, 0, 1, InformixTableConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(informixUniqueConstraintEClass, InformixUniqueConstraint.class, "InformixUniqueConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(informixPrimaryKeyEClass, InformixPrimaryKey.class, "InformixPrimaryKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(informixForeignKeyEClass, InformixForeignKey.class, "InformixForeignKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(informixCheckConstraintEClass, InformixCheckConstraint.class, "InformixCheckConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(informixIndexEClass, InformixIndex.class, "InformixIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getInformixIndex_StorageSpace(), theStoragePackage.getInformixStorageSpace(), null, "storageSpace", null, 0, 1, InformixIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //ConstraintsPackageImpl
