package com.ibm.db.models.volumetrics.impl;

import com.ibm.db.models.volumetrics.FieldVolumetrics;
import com.ibm.db.models.volumetrics.VolumetricsFactory;
import com.ibm.db.models.volumetrics.VolumetricsPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class VolumetricsFactoryImpl extends EFactoryImpl implements VolumetricsFactory {
	public static VolumetricsFactory init() {
		try {
			VolumetricsFactory theVolumetricsFactory = (VolumetricsFactory)EPackage.Registry.INSTANCE.getEFactory(VolumetricsPackage.eNS_URI);
			if (theVolumetricsFactory != null) {
				return theVolumetricsFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new VolumetricsFactoryImpl();
	}

	public VolumetricsFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case VolumetricsPackage.FIELD_VOLUMETRICS: return createFieldVolumetrics();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public FieldVolumetrics createFieldVolumetrics() {
		FieldVolumetricsImpl fieldVolumetrics = new FieldVolumetricsImpl();
		return fieldVolumetrics;
	}

	public VolumetricsPackage getVolumetricsPackage() {
		return (VolumetricsPackage)getEPackage();
	}

} //VolumetricsFactoryImpl
