package com.ibm.db.models.informix.impl;

import com.ibm.db.models.informix.InformixModelFactory;
import com.ibm.db.models.informix.InformixModelPackage;
import com.ibm.db.models.informix.InformixSynonym;
import com.ibm.db.models.informix.InformixSynonymType;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class InformixModelFactoryImpl extends EFactoryImpl implements InformixModelFactory {
	public static InformixModelFactory init() {
		try {
			InformixModelFactory theInformixModelFactory = (InformixModelFactory)EPackage.Registry.INSTANCE.getEFactory(InformixModelPackage.eNS_URI);
			if (theInformixModelFactory != null) {
				return theInformixModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new InformixModelFactoryImpl();
	}

	public InformixModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case InformixModelPackage.INFORMIX_SYNONYM: return createInformixSynonym();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case InformixModelPackage.INFORMIX_SYNONYM_TYPE:
				return createInformixSynonymTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case InformixModelPackage.INFORMIX_SYNONYM_TYPE:
				return convertInformixSynonymTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public InformixSynonym createInformixSynonym() {
		InformixSynonymImpl informixSynonym = new InformixSynonymImpl();
		return informixSynonym;
	}

	public InformixSynonymType createInformixSynonymTypeFromString(EDataType eDataType, String initialValue) {
		InformixSynonymType result = InformixSynonymType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertInformixSynonymTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public InformixModelPackage getInformixModelPackage() {
		return (InformixModelPackage)getEPackage();
	}

} //InformixModelFactoryImpl
