package com.ibm.db.models.db2.luw.OracleWrapper;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.db2.luw.OracleWrapper.OracleWrapperPackage
 * @generated
 */
public interface OracleWrapperFactory extends EFactory {
	OracleWrapperFactory eINSTANCE = com.ibm.db.models.db2.luw.OracleWrapper.impl.OracleWrapperFactoryImpl.init();

	OracleNickname createOracleNickname();

	OracleWrapperPackage getOracleWrapperPackage();

} //OracleWrapperFactory
