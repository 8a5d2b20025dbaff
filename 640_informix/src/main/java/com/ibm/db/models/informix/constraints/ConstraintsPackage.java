package com.ibm.db.models.informix.constraints;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.informix.constraints.ConstraintsFactory
 * @model kind="package"
 * @generated
 */
public interface ConstraintsPackage extends EPackage {
	String eNAME = "constraints";

	String eNS_URI = "http:///com/ibm/db/models/informix/constraints.ecore";

	String eNS_PREFIX = "InformixConstraints";

	ConstraintsPackage eINSTANCE = com.ibm.db.models.informix.constraints.impl.ConstraintsPackageImpl.init();

	int INFORMIX_TABLE_CONSTRAINT = 0;

	int INFORMIX_TABLE_CONSTRAINT__CONSTRAINT_MODE = SQLConstraintsPackage.TABLE_CONSTRAINT_FEATURE_COUNT + 0;

	int INFORMIX_TABLE_CONSTRAINT_FEATURE_COUNT = SQLConstraintsPackage.TABLE_CONSTRAINT_FEATURE_COUNT + 1;

	int INFORMIX_UNIQUE_CONSTRAINT = 1;

	int INFORMIX_UNIQUE_CONSTRAINT__CONSTRAINT_MODE = SQLConstraintsPackage.UNIQUE_CONSTRAINT_FEATURE_COUNT + 0;

	int INFORMIX_UNIQUE_CONSTRAINT_FEATURE_COUNT = SQLConstraintsPackage.UNIQUE_CONSTRAINT_FEATURE_COUNT + 1;

	int INFORMIX_PRIMARY_KEY = 2;

	int INFORMIX_PRIMARY_KEY__CONSTRAINT_MODE = SQLConstraintsPackage.PRIMARY_KEY_FEATURE_COUNT + 0;

	int INFORMIX_PRIMARY_KEY_FEATURE_COUNT = SQLConstraintsPackage.PRIMARY_KEY_FEATURE_COUNT + 1;

	int INFORMIX_FOREIGN_KEY = 3;

	int INFORMIX_FOREIGN_KEY__CONSTRAINT_MODE = SQLConstraintsPackage.FOREIGN_KEY_FEATURE_COUNT + 0;

	int INFORMIX_FOREIGN_KEY_FEATURE_COUNT = SQLConstraintsPackage.FOREIGN_KEY_FEATURE_COUNT + 1;

	int INFORMIX_CHECK_CONSTRAINT = 4;

	int INFORMIX_CHECK_CONSTRAINT__CONSTRAINT_MODE = SQLConstraintsPackage.CHECK_CONSTRAINT_FEATURE_COUNT + 0;

	int INFORMIX_CHECK_CONSTRAINT_FEATURE_COUNT = SQLConstraintsPackage.CHECK_CONSTRAINT_FEATURE_COUNT + 1;

	int INFORMIX_INDEX = 5;

	int INFORMIX_INDEX__STORAGE_SPACE = SQLConstraintsPackage.INDEX_FEATURE_COUNT + 0;

	int INFORMIX_INDEX_FEATURE_COUNT = SQLConstraintsPackage.INDEX_FEATURE_COUNT + 1;

	EClass getInformixTableConstraint();

	EAttribute getInformixTableConstraint_ConstraintMode();

	EClass getInformixUniqueConstraint();

	EClass getInformixPrimaryKey();

	EClass getInformixForeignKey();

	EClass getInformixCheckConstraint();

	EClass getInformixIndex();

	EReference getInformixIndex_StorageSpace();

	ConstraintsFactory getConstraintsFactory();

	interface Literals {
		EClass INFORMIX_TABLE_CONSTRAINT = eINSTANCE.getInformixTableConstraint();

		EAttribute INFORMIX_TABLE_CONSTRAINT__CONSTRAINT_MODE = eINSTANCE.getInformixTableConstraint_ConstraintMode();

		EClass INFORMIX_UNIQUE_CONSTRAINT = eINSTANCE.getInformixUniqueConstraint();

		EClass INFORMIX_PRIMARY_KEY = eINSTANCE.getInformixPrimaryKey();

		EClass INFORMIX_FOREIGN_KEY = eINSTANCE.getInformixForeignKey();

		EClass INFORMIX_CHECK_CONSTRAINT = eINSTANCE.getInformixCheckConstraint();

		EClass INFORMIX_INDEX = eINSTANCE.getInformixIndex();

		EReference INFORMIX_INDEX__STORAGE_SPACE = eINSTANCE.getInformixIndex_StorageSpace();
	}

} //ConstraintsPackage
