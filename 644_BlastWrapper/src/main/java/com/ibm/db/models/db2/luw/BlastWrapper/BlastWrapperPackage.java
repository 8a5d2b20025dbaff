package com.ibm.db.models.db2.luw.BlastWrapper;

import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.db2.luw.BlastWrapper.BlastWrapperFactory
 * @model kind="package"
 * @generated
 */
public interface BlastWrapperPackage extends EPackage {
	String eNAME = "BlastWrapper";

	String eNS_URI = "http:///com/ibm/db/models/db2/luw/BlastWrapper.ecore";

	String eNS_PREFIX = "BlastWrapper";

	BlastWrapperPackage eINSTANCE = com.ibm.db.models.db2.luw.BlastWrapper.impl.BlastWrapperPackageImpl.init();

	int BLAST_NICKNAME = 0;

	int BLAST_NICKNAME__HISTORY_TABLE = LUWPackage.LUW_NICKNAME__HISTORY_TABLE;

	int BLAST_NICKNAME__TEMPORAL_TABLE = LUWPackage.LUW_NICKNAME__TEMPORAL_TABLE;

	int BLAST_NICKNAME__PERIODS = LUWPackage.LUW_NICKNAME__PERIODS;

	int BLAST_NICKNAME__MASKS = LUWPackage.LUW_NICKNAME__MASKS;

	int BLAST_NICKNAME__PERMISSIONS = LUWPackage.LUW_NICKNAME__PERMISSIONS;

	int BLAST_NICKNAME__ORGANIZE_BY = LUWPackage.LUW_NICKNAME__ORGANIZE_BY;

	int BLAST_NICKNAME__DATA_CAPTURE = LUWPackage.LUW_NICKNAME__DATA_CAPTURE;

	int BLAST_NICKNAME__ACTIVATE_COLUMN_ACCESS_CONTROL = LUWPackage.LUW_NICKNAME__ACTIVATE_COLUMN_ACCESS_CONTROL;

	int BLAST_NICKNAME__ACTIVATE_ROW_ACCESS_CONTROL = LUWPackage.LUW_NICKNAME__ACTIVATE_ROW_ACCESS_CONTROL;

	int BLAST_NICKNAME__SERVER = LUWPackage.LUW_NICKNAME__SERVER;

	int BLAST_NICKNAME__OPTIONS = LUWPackage.LUW_NICKNAME__OPTIONS;

	int BLAST_NICKNAME__REMOTE_DATA_SET = LUWPackage.LUW_NICKNAME__REMOTE_DATA_SET;

	int BLAST_NICKNAME_FEATURE_COUNT = LUWPackage.LUW_NICKNAME_FEATURE_COUNT + 0;

	EClass getBlastNickname();

	BlastWrapperFactory getBlastWrapperFactory();

	interface Literals {
		EClass BLAST_NICKNAME = eINSTANCE.getBlastNickname();
	}

} //BlastWrapperPackage
