package com.ibm.db.models.volumetrics;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.volumetrics.VolumetricsFactory
 * @model kind="package"
 * @generated
 */
public interface VolumetricsPackage extends EPackage {
	String eNAME = "volumetrics";

	String eNS_URI = "http:///com/ibm/db/models/volumetrics.ecore";

	String eNS_PREFIX = "volumetrics";

	VolumetricsPackage eINSTANCE = com.ibm.db.models.volumetrics.impl.VolumetricsPackageImpl.init();

	int FIELD_VOLUMETRICS = 0;

	int FIELD_VOLUMETRICS__AVERAGE_LENGTH = SQLSchemaPackage.OBJECT_EXTENSION_FEATURE_COUNT + 0;

	int FIELD_VOLUMETRICS_FEATURE_COUNT = SQLSchemaPackage.OBJECT_EXTENSION_FEATURE_COUNT + 1;

	EClass getFieldVolumetrics();

	EAttribute getFieldVolumetrics_AverageLength();

	VolumetricsFactory getVolumetricsFactory();

	interface Literals {
		EClass FIELD_VOLUMETRICS = eINSTANCE.getFieldVolumetrics();

		EAttribute FIELD_VOLUMETRICS__AVERAGE_LENGTH = eINSTANCE.getFieldVolumetrics_AverageLength();
	}

} //VolumetricsPackage
