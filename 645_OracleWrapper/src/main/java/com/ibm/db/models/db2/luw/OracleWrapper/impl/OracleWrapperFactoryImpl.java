package com.ibm.db.models.db2.luw.OracleWrapper.impl;

import com.ibm.db.models.db2.luw.OracleWrapper.OracleNickname;
import com.ibm.db.models.db2.luw.OracleWrapper.OracleWrapperFactory;
import com.ibm.db.models.db2.luw.OracleWrapper.OracleWrapperPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class OracleWrapperFactoryImpl extends EFactoryImpl implements OracleWrapperFactory {
	public static OracleWrapperFactory init() {
		try {
			OracleWrapperFactory theOracleWrapperFactory = (OracleWrapperFactory)EPackage.Registry.INSTANCE.getEFactory(OracleWrapperPackage.eNS_URI);
			if (theOracleWrapperFactory != null) {
				return theOracleWrapperFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new OracleWrapperFactoryImpl();
	}

	public OracleWrapperFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case OracleWrapperPackage.ORACLE_NICKNAME: return createOracleNickname();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public OracleNickname createOracleNickname() {
		OracleNicknameImpl oracleNickname = new OracleNicknameImpl();
		return oracleNickname;
	}

	public OracleWrapperPackage getOracleWrapperPackage() {
		return (OracleWrapperPackage)getEPackage();
	}

} //OracleWrapperFactoryImpl
