package com.ibm.db.models.informix;

import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.informix.InformixModelFactory
 * @model kind="package"
 * @generated
 */
public interface InformixModelPackage extends EPackage {
	String eNAME = "informix";

	String eNS_URI = "http:///com/ibm/db/models/informix/informix.ecore";

	String eNS_PREFIX = "InformixModel";

	InformixModelPackage eINSTANCE = com.ibm.db.models.informix.impl.InformixModelPackageImpl.init();

	int INFORMIX_SYNONYM = 0;

	int INFORMIX_SYNONYM__TABLE = SQLTablesPackage.TABLE_FEATURE_COUNT + 0;

	int INFORMIX_SYNONYM__TYPE = SQLTablesPackage.TABLE_FEATURE_COUNT + 1;

	int INFORMIX_SYNONYM_FEATURE_COUNT = SQLTablesPackage.TABLE_FEATURE_COUNT + 2;

	int INFORMIX_SYNONYM_TYPE = 1;

	EClass getInformixSynonym();

	EReference getInformixSynonym_Table();

	EAttribute getInformixSynonym_Type();

	EEnum getInformixSynonymType();

	InformixModelFactory getInformixModelFactory();

	interface Literals {
		EClass INFORMIX_SYNONYM = eINSTANCE.getInformixSynonym();

		EReference INFORMIX_SYNONYM__TABLE = eINSTANCE.getInformixSynonym_Table();

		EAttribute INFORMIX_SYNONYM__TYPE = eINSTANCE.getInformixSynonym_Type();

		EEnum INFORMIX_SYNONYM_TYPE = eINSTANCE.getInformixSynonymType();
	}

} //InformixModelPackage
