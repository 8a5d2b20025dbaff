package com.ibm.datatools.cac.models.idms.classicIDMS;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.cac.models.idms.classicIDMS.ClassicIDMSFactory
 * @model kind="package"
 * @generated
 */
public interface ClassicIDMSPackage extends EPackage {
	String eNAME = "classicIDMS";

	String eNS_URI = "http:///com/ibm/datatools/cac/models/idms/classicIDMS.ecore";

	String eNS_PREFIX = "classicIDMS";

	ClassicIDMSPackage eINSTANCE = com.ibm.datatools.cac.models.idms.classicIDMS.impl.ClassicIDMSPackageImpl.init();

	int CA_CIDMS_OBJECT = 0;

	int CA_CIDMS_OBJECT_FEATURE_COUNT = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 0;

	int CA_CIDMS_RECORD = 1;

	int CA_CIDMS_RECORD__LOCATION_MODE = ClassicIDMSPackage.CA_CIDMS_OBJECT_FEATURE_COUNT + 0;

	int CA_CIDMS_RECORD__COPYBOOK = ClassicIDMSPackage.CA_CIDMS_OBJECT_FEATURE_COUNT + 1;

	int CA_CIDMS_RECORD__MEMBER_OF_SET = ClassicIDMSPackage.CA_CIDMS_OBJECT_FEATURE_COUNT + 2;

	int CA_CIDMS_RECORD__OWNER_OF = ClassicIDMSPackage.CA_CIDMS_OBJECT_FEATURE_COUNT + 3;

	int CA_CIDMS_RECORD__MEMBER_OF = ClassicIDMSPackage.CA_CIDMS_OBJECT_FEATURE_COUNT + 4;

	int CA_CIDMS_RECORD__MEMBER_ATTRIBUTES = ClassicIDMSPackage.CA_CIDMS_OBJECT_FEATURE_COUNT + 5;

	int CA_CIDMS_RECORD_FEATURE_COUNT = ClassicIDMSPackage.CA_CIDMS_OBJECT_FEATURE_COUNT + 6;

	int CA_CIDMS_SET = 2;

	int CA_CIDMS_SET__OWNER = ClassicIDMSPackage.CA_CIDMS_OBJECT_FEATURE_COUNT + 0;

	int CA_CIDMS_SET__MEMBERS = ClassicIDMSPackage.CA_CIDMS_OBJECT_FEATURE_COUNT + 1;

	int CA_CIDMS_SET__CA_CIDMS_MEMBER_ATTRIBUTE = ClassicIDMSPackage.CA_CIDMS_OBJECT_FEATURE_COUNT + 2;

	int CA_CIDMS_SET_FEATURE_COUNT = ClassicIDMSPackage.CA_CIDMS_OBJECT_FEATURE_COUNT + 3;

	int CA_CIDMS_SCHEMA = 3;

	int CA_CIDMS_SCHEMA__SUBSCHEMA_NAME = ClassicIDMSPackage.CA_CIDMS_OBJECT_FEATURE_COUNT + 0;

	int CA_CIDMS_SCHEMA__VERSION = ClassicIDMSPackage.CA_CIDMS_OBJECT_FEATURE_COUNT + 1;

	int CA_CIDMS_SCHEMA__CA_CIDMS_RECORD = ClassicIDMSPackage.CA_CIDMS_OBJECT_FEATURE_COUNT + 2;

	int CA_CIDMS_SCHEMA__CA_CIDMS_SET = ClassicIDMSPackage.CA_CIDMS_OBJECT_FEATURE_COUNT + 3;

	int CA_CIDMS_SCHEMA_FEATURE_COUNT = ClassicIDMSPackage.CA_CIDMS_OBJECT_FEATURE_COUNT + 4;

	int CA_CIDMS_MEMBER_ATTRIBUTE = 4;

	int CA_CIDMS_MEMBER_ATTRIBUTE__AUTOMATIC = EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT + 0;

	int CA_CIDMS_MEMBER_ATTRIBUTE__IDMS_RECORD = EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT + 1;

	int CA_CIDMS_MEMBER_ATTRIBUTE_FEATURE_COUNT = EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT + 2;

	int LOCATION_MODE_TYPE = 5;

	EClass getCACidmsObject();

	EClass getCACidmsRecord();

	EAttribute getCACidmsRecord_LocationMode();

	EReference getCACidmsRecord_Copybook();

	EAttribute getCACidmsRecord_MemberOfSet();

	EReference getCACidmsRecord_OwnerOf();

	EReference getCACidmsRecord_MemberOf();

	EReference getCACidmsRecord_MemberAttributes();

	EClass getCACidmsSet();

	EReference getCACidmsSet_Owner();

	EReference getCACidmsSet_Members();

	EReference getCACidmsSet_CACidmsMemberAttribute();

	EClass getCACidmsSchema();

	EAttribute getCACidmsSchema_SubschemaName();

	EAttribute getCACidmsSchema_Version();

	EReference getCACidmsSchema_CACidmsRecord();

	EReference getCACidmsSchema_CACidmsSet();

	EClass getCACidmsMemberAttribute();

	EAttribute getCACidmsMemberAttribute_Automatic();

	EReference getCACidmsMemberAttribute_IdmsRecord();

	EEnum getLocationModeType();

	ClassicIDMSFactory getClassicIDMSFactory();

	interface Literals {
		EClass CA_CIDMS_OBJECT = eINSTANCE.getCACidmsObject();

		EClass CA_CIDMS_RECORD = eINSTANCE.getCACidmsRecord();

		EAttribute CA_CIDMS_RECORD__LOCATION_MODE = eINSTANCE.getCACidmsRecord_LocationMode();

		EReference CA_CIDMS_RECORD__COPYBOOK = eINSTANCE.getCACidmsRecord_Copybook();

		EAttribute CA_CIDMS_RECORD__MEMBER_OF_SET = eINSTANCE.getCACidmsRecord_MemberOfSet();

		EReference CA_CIDMS_RECORD__OWNER_OF = eINSTANCE.getCACidmsRecord_OwnerOf();

		EReference CA_CIDMS_RECORD__MEMBER_OF = eINSTANCE.getCACidmsRecord_MemberOf();

		EReference CA_CIDMS_RECORD__MEMBER_ATTRIBUTES = eINSTANCE.getCACidmsRecord_MemberAttributes();

		EClass CA_CIDMS_SET = eINSTANCE.getCACidmsSet();

		EReference CA_CIDMS_SET__OWNER = eINSTANCE.getCACidmsSet_Owner();

		EReference CA_CIDMS_SET__MEMBERS = eINSTANCE.getCACidmsSet_Members();

		EReference CA_CIDMS_SET__CA_CIDMS_MEMBER_ATTRIBUTE = eINSTANCE.getCACidmsSet_CACidmsMemberAttribute();

		EClass CA_CIDMS_SCHEMA = eINSTANCE.getCACidmsSchema();

		EAttribute CA_CIDMS_SCHEMA__SUBSCHEMA_NAME = eINSTANCE.getCACidmsSchema_SubschemaName();

		EAttribute CA_CIDMS_SCHEMA__VERSION = eINSTANCE.getCACidmsSchema_Version();

		EReference CA_CIDMS_SCHEMA__CA_CIDMS_RECORD = eINSTANCE.getCACidmsSchema_CACidmsRecord();

		EReference CA_CIDMS_SCHEMA__CA_CIDMS_SET = eINSTANCE.getCACidmsSchema_CACidmsSet();

		EClass CA_CIDMS_MEMBER_ATTRIBUTE = eINSTANCE.getCACidmsMemberAttribute();

		EAttribute CA_CIDMS_MEMBER_ATTRIBUTE__AUTOMATIC = eINSTANCE.getCACidmsMemberAttribute_Automatic();

		EReference CA_CIDMS_MEMBER_ATTRIBUTE__IDMS_RECORD = eINSTANCE.getCACidmsMemberAttribute_IdmsRecord();

		EEnum LOCATION_MODE_TYPE = eINSTANCE.getLocationModeType();
	}

} //ClassicIDMSPackage
