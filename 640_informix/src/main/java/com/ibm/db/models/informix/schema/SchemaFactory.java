package com.ibm.db.models.informix.schema;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.informix.schema.SchemaPackage
 * @generated
 */
public interface SchemaFactory extends EFactory {
	SchemaFactory eINSTANCE = com.ibm.db.models.informix.schema.impl.SchemaFactoryImpl.init();

	InformixDatabase createInformixDatabase();

	SchemaPackage getSchemaPackage();

} //SchemaFactory
