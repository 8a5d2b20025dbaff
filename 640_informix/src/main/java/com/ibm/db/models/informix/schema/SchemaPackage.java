package com.ibm.db.models.informix.schema;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.informix.schema.SchemaFactory
 * @model kind="package"
 * @generated
 */
public interface SchemaPackage extends EPackage {
	String eNAME = "schema";

	String eNS_URI = "http:///com/ibm/db/models/informix/schema.ecore";

	String eNS_PREFIX = "InformixSchema";

	SchemaPackage eINSTANCE = com.ibm.db.models.informix.schema.impl.SchemaPackageImpl.init();

	int INFORMIX_DATABASE = 0;

	int INFORMIX_DATABASE__LOGGING = SQLSchemaPackage.DATABASE_FEATURE_COUNT + 0;

	int INFORMIX_DATABASE__DBSPACES = SQLSchemaPackage.DATABASE_FEATURE_COUNT + 1;

	int INFORMIX_DATABASE_FEATURE_COUNT = SQLSchemaPackage.DATABASE_FEATURE_COUNT + 2;

	EClass getInformixDatabase();

	EAttribute getInformixDatabase_Logging();

	EReference getInformixDatabase_Dbspaces();

	SchemaFactory getSchemaFactory();

	interface Literals {
		EClass INFORMIX_DATABASE = eINSTANCE.getInformixDatabase();

		EAttribute INFORMIX_DATABASE__LOGGING = eINSTANCE.getInformixDatabase_Logging();

		EReference INFORMIX_DATABASE__DBSPACES = eINSTANCE.getInformixDatabase_Dbspaces();
	}

} //SchemaPackage
