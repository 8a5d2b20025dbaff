package com.ibm.db.models.volumetrics;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.volumetrics.VolumetricsPackage
 * @generated
 */
public interface VolumetricsFactory extends EFactory {
	VolumetricsFactory eINSTANCE = com.ibm.db.models.volumetrics.impl.VolumetricsFactoryImpl.init();

	FieldVolumetrics createFieldVolumetrics();

	VolumetricsPackage getVolumetricsPackage();

} //VolumetricsFactory
