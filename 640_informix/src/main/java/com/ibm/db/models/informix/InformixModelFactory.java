package com.ibm.db.models.informix;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.informix.InformixModelPackage
 * @generated
 */
public interface InformixModelFactory extends EFactory {
	InformixModelFactory eINSTANCE = com.ibm.db.models.informix.impl.InformixModelFactoryImpl.init();

	InformixSynonym createInformixSynonym();

	InformixModelPackage getInformixModelPackage();

} //InformixModelFactory
