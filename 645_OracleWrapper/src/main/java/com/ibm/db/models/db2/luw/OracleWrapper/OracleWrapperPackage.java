package com.ibm.db.models.db2.luw.OracleWrapper;

import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.db2.luw.OracleWrapper.OracleWrapperFactory
 * @model kind="package"
 * @generated
 */
public interface OracleWrapperPackage extends EPackage {
	String eNAME = "OracleWrapper";

	String eNS_URI = "http:///com/ibm/db/models/db2/luw/OracleWrapper.ecore";

	String eNS_PREFIX = "OracleWrapper";

	OracleWrapperPackage eINSTANCE = com.ibm.db.models.db2.luw.OracleWrapper.impl.OracleWrapperPackageImpl.init();

	int ORACLE_NICKNAME = 0;

	int ORACLE_NICKNAME__HISTORY_TABLE = LUWPackage.LUW_NICKNAME__HISTORY_TABLE;

	int ORACLE_NICKNAME__TEMPORAL_TABLE = LUWPackage.LUW_NICKNAME__TEMPORAL_TABLE;

	int ORACLE_NICKNAME__PERIODS = LUWPackage.LUW_NICKNAME__PERIODS;

	int ORACLE_NICKNAME__MASKS = LUWPackage.LUW_NICKNAME__MASKS;

	int ORACLE_NICKNAME__PERMISSIONS = LUWPackage.LUW_NICKNAME__PERMISSIONS;

	int ORACLE_NICKNAME__ORGANIZE_BY = LUWPackage.LUW_NICKNAME__ORGANIZE_BY;

	int ORACLE_NICKNAME__DATA_CAPTURE = LUWPackage.LUW_NICKNAME__DATA_CAPTURE;

	int ORACLE_NICKNAME__ACTIVATE_COLUMN_ACCESS_CONTROL = LUWPackage.LUW_NICKNAME__ACTIVATE_COLUMN_ACCESS_CONTROL;

	int ORACLE_NICKNAME__ACTIVATE_ROW_ACCESS_CONTROL = LUWPackage.LUW_NICKNAME__ACTIVATE_ROW_ACCESS_CONTROL;

	int ORACLE_NICKNAME__SERVER = LUWPackage.LUW_NICKNAME__SERVER;

	int ORACLE_NICKNAME__OPTIONS = LUWPackage.LUW_NICKNAME__OPTIONS;

	int ORACLE_NICKNAME__REMOTE_DATA_SET = LUWPackage.LUW_NICKNAME__REMOTE_DATA_SET;

	int ORACLE_NICKNAME_FEATURE_COUNT = LUWPackage.LUW_NICKNAME_FEATURE_COUNT + 0;

	EClass getOracleNickname();

	OracleWrapperFactory getOracleWrapperFactory();

	interface Literals {
		EClass ORACLE_NICKNAME = eINSTANCE.getOracleNickname();
	}

} //OracleWrapperPackage
