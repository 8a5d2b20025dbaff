package com.ibm.db.models.db2.luw.BlastWrapper;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.db2.luw.BlastWrapper.BlastWrapperPackage
 * @generated
 */
public interface BlastWrapperFactory extends EFactory {
	BlastWrapperFactory eINSTANCE = com.ibm.db.models.db2.luw.BlastWrapper.impl.BlastWrapperFactoryImpl.init();

	BlastNickname createBlastNickname();

	BlastWrapperPackage getBlastWrapperPackage();

} //BlastWrapperFactory
