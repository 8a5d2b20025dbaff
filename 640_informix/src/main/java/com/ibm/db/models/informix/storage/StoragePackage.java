package com.ibm.db.models.informix.storage;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.informix.storage.StorageFactory
 * @model kind="package"
 * @generated
 */
public interface StoragePackage extends EPackage {
	String eNAME = "storage";

	String eNS_URI = "http:///com/ibm/db/models/informix/storage.ecore";

	String eNS_PREFIX = "InformixStorage";

	StoragePackage eINSTANCE = com.ibm.db.models.informix.storage.impl.StoragePackageImpl.init();

	int INFORMIX_STORAGE_SPACE = 0;

	int INFORMIX_STORAGE_SPACE__TABLES = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int INFORMIX_STORAGE_SPACE__DATABASE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int INFORMIX_STORAGE_SPACE_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	EClass getInformixStorageSpace();

	EReference getInformixStorageSpace_Tables();

	EReference getInformixStorageSpace_Database();

	StorageFactory getStorageFactory();

	interface Literals {
		EClass INFORMIX_STORAGE_SPACE = eINSTANCE.getInformixStorageSpace();

		EReference INFORMIX_STORAGE_SPACE__TABLES = eINSTANCE.getInformixStorageSpace_Tables();

		EReference INFORMIX_STORAGE_SPACE__DATABASE = eINSTANCE.getInformixStorageSpace_Database();
	}

} //StoragePackage
