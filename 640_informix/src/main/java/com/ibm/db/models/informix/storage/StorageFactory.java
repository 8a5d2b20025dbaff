package com.ibm.db.models.informix.storage;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.informix.storage.StoragePackage
 * @generated
 */
public interface StorageFactory extends EFactory {
	StorageFactory eINSTANCE = com.ibm.db.models.informix.storage.impl.StorageFactoryImpl.init();

	InformixStorageSpace createInformixStorageSpace();

	StoragePackage getStoragePackage();

} //StorageFactory
