package com.ibm.datatools.cac.models.idms.classicIDMS.impl;

import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsMemberAttribute;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsObject;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsRecord;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsSchema;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsSet;
import com.ibm.datatools.cac.models.idms.classicIDMS.ClassicIDMSFactory;
import com.ibm.datatools.cac.models.idms.classicIDMS.ClassicIDMSPackage;
import com.ibm.datatools.cac.models.idms.classicIDMS.LocationModeType;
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
public class ClassicIDMSFactoryImpl extends EFactoryImpl implements ClassicIDMSFactory {
	public static ClassicIDMSFactory init() {
		try {
			ClassicIDMSFactory theClassicIDMSFactory = (ClassicIDMSFactory)EPackage.Registry.INSTANCE.getEFactory(ClassicIDMSPackage.eNS_URI);
			if (theClassicIDMSFactory != null) {
				return theClassicIDMSFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ClassicIDMSFactoryImpl();
	}

	public ClassicIDMSFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ClassicIDMSPackage.CA_CIDMS_OBJECT: return createCACidmsObject();
			case ClassicIDMSPackage.CA_CIDMS_RECORD: return createCACidmsRecord();
			case ClassicIDMSPackage.CA_CIDMS_SET: return createCACidmsSet();
			case ClassicIDMSPackage.CA_CIDMS_SCHEMA: return createCACidmsSchema();
			case ClassicIDMSPackage.CA_CIDMS_MEMBER_ATTRIBUTE: return createCACidmsMemberAttribute();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case ClassicIDMSPackage.LOCATION_MODE_TYPE:
				return createLocationModeTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case ClassicIDMSPackage.LOCATION_MODE_TYPE:
				return convertLocationModeTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public CACidmsObject createCACidmsObject() {
		CACidmsObjectImpl caCidmsObject = new CACidmsObjectImpl();
		return caCidmsObject;
	}

	public CACidmsRecord createCACidmsRecord() {
		CACidmsRecordImpl caCidmsRecord = new CACidmsRecordImpl();
		return caCidmsRecord;
	}

	public CACidmsSet createCACidmsSet() {
		CACidmsSetImpl caCidmsSet = new CACidmsSetImpl();
		return caCidmsSet;
	}

	public CACidmsSchema createCACidmsSchema() {
		CACidmsSchemaImpl caCidmsSchema = new CACidmsSchemaImpl();
		return caCidmsSchema;
	}

	public CACidmsMemberAttribute createCACidmsMemberAttribute() {
		CACidmsMemberAttributeImpl caCidmsMemberAttribute = new CACidmsMemberAttributeImpl();
		return caCidmsMemberAttribute;
	}

	public LocationModeType createLocationModeTypeFromString(EDataType eDataType, String initialValue) {
		LocationModeType result = LocationModeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLocationModeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ClassicIDMSPackage getClassicIDMSPackage() {
		return (ClassicIDMSPackage)getEPackage();
	}

} //ClassicIDMSFactoryImpl
