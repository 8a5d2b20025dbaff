package com.ibm.db.models.volumetrics.impl;

import com.ibm.db.models.volumetrics.FieldVolumetrics;
import com.ibm.db.models.volumetrics.VolumetricsFactory;
import com.ibm.db.models.volumetrics.VolumetricsPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class VolumetricsPackageImpl extends EPackageImpl implements VolumetricsPackage {
	private EClass fieldVolumetricsEClass = null;

	private VolumetricsPackageImpl() {
		super(eNS_URI, VolumetricsFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static VolumetricsPackage init() {
		if (isInited) return (VolumetricsPackage)EPackage.Registry.INSTANCE.getEPackage(VolumetricsPackage.eNS_URI);

		// Obtain or create and register package
		VolumetricsPackageImpl theVolumetricsPackage = (VolumetricsPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof VolumetricsPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new VolumetricsPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLSchemaPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theVolumetricsPackage.createPackageContents();

		// Initialize created meta-data
		theVolumetricsPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theVolumetricsPackage.freeze();

		EPackage.Registry.INSTANCE.put(VolumetricsPackage.eNS_URI, theVolumetricsPackage);
		return theVolumetricsPackage;
	}

	public EClass getFieldVolumetrics() {
		return fieldVolumetricsEClass;
	}

	public EAttribute getFieldVolumetrics_AverageLength() {
		return (EAttribute)fieldVolumetricsEClass.getEStructuralFeatures().get(0);
	}

	public VolumetricsFactory getVolumetricsFactory() {
		return (VolumetricsFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		fieldVolumetricsEClass = createEClass(FIELD_VOLUMETRICS);
		createEAttribute(fieldVolumetricsEClass, FIELD_VOLUMETRICS__AVERAGE_LENGTH);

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
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(SQLSchemaPackage.eNS_URI);

		// Add supertypes to classes
		fieldVolumetricsEClass.getESuperTypes().add(theSQLSchemaPackage.getObjectExtension());

		// Initialize classes and features; add operations and parameters
		initEClass(fieldVolumetricsEClass, FieldVolumetrics.class, "FieldVolumetrics", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFieldVolumetrics_AverageLength(), ecorePackage.getEInt(), "averageLength", null, 0, 1, FieldVolumetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //VolumetricsPackageImpl
