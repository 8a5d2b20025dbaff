package com.ibm.db.models.informix.impl;

import com.ibm.db.models.informix.InformixModelFactory;
import com.ibm.db.models.informix.InformixModelPackage;
import com.ibm.db.models.informix.InformixSynonym;
import com.ibm.db.models.informix.InformixSynonymType;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class InformixModelPackageImpl extends EPackageImpl implements InformixModelPackage {
	private EClass informixSynonymEClass = null;

	private EEnum informixSynonymTypeEEnum = null;

	private InformixModelPackageImpl() {
		super(eNS_URI, InformixModelFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static InformixModelPackage init() {
		if (isInited) return (InformixModelPackage)EPackage.Registry.INSTANCE.getEPackage(InformixModelPackage.eNS_URI);

		// Obtain or create and register package
		InformixModelPackageImpl theInformixModelPackage = (InformixModelPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof InformixModelPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new InformixModelPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLTablesPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theInformixModelPackage.createPackageContents();

		// Initialize created meta-data
		theInformixModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theInformixModelPackage.freeze();

		EPackage.Registry.INSTANCE.put(InformixModelPackage.eNS_URI, theInformixModelPackage);
		return theInformixModelPackage;
	}

	public EClass getInformixSynonym() {
		return informixSynonymEClass;
	}

	public EReference getInformixSynonym_Table() {
		return (EReference)informixSynonymEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getInformixSynonym_Type() {
		return (EAttribute)informixSynonymEClass.getEStructuralFeatures().get(1);
	}

	public EEnum getInformixSynonymType() {
		return informixSynonymTypeEEnum;
	}

	public InformixModelFactory getInformixModelFactory() {
		return (InformixModelFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		informixSynonymEClass = createEClass(INFORMIX_SYNONYM);
		createEReference(informixSynonymEClass, INFORMIX_SYNONYM__TABLE);
		createEAttribute(informixSynonymEClass, INFORMIX_SYNONYM__TYPE);

		// Create enums
		informixSynonymTypeEEnum = createEEnum(INFORMIX_SYNONYM_TYPE);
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
		SQLTablesPackage theSQLTablesPackage = (SQLTablesPackage)EPackage.Registry.INSTANCE.getEPackage(SQLTablesPackage.eNS_URI);

		// Add supertypes to classes
		informixSynonymEClass.getESuperTypes().add(theSQLTablesPackage.getTable());

		// Initialize classes and features; add operations and parameters
		initEClass(informixSynonymEClass, InformixSynonym.class, "InformixSynonym", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getInformixSynonym_Table(), theSQLTablesPackage.getTable(), null, "table", null, 0, 1, InformixSynonym.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixSynonym_Type(), this.getInformixSynonymType(), "type", "PUBLIC", 0, 1, InformixSynonym.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(informixSynonymTypeEEnum, InformixSynonymType.class, "InformixSynonymType");
		addEEnumLiteral(informixSynonymTypeEEnum, InformixSynonymType.PUBLIC_LITERAL);
		addEEnumLiteral(informixSynonymTypeEEnum, InformixSynonymType.PRIVATE_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

} //InformixModelPackageImpl
