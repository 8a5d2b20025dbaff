// Stand-in for com.ibm.nex.model.oim.OIMPackage of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.nex.model.oim.OIMFactory
 * @model kind="package"
 * @generated
 */
public interface OIMPackage extends EPackage {
	String eNAME = "oim";

	String eNS_URI = "http:///com/ibm/nex/model/oim.ecore";

	String eNS_PREFIX = "oim";

	OIMPackage eINSTANCE = com.ibm.nex.model.oim.impl.OIMPackageImpl.init();

	int COLUMN_ASSIGNMENT = 0;

	int COLUMN_ASSIGNMENT__LEFT = 0 + 0;

	int COLUMN_ASSIGNMENT__RIGHT = 0 + 1;

	int COLUMN_ASSIGNMENT_FEATURE_COUNT = 0 + 2;

	int YES_NO_CHOICE = 1;

	int TRUE_FALSE_CHOICE = 2;

	int NAME_LABEL_CHOICE = 3;

	int LEFT_CENTER_RIGHT_CHOICE = 4;

	int AND_OR_CHOICE = 5;

	int MOVE_COMPARE_CHOICE = 6;

	int DATA_OBJECTS_BOTH_CHOICE = 7;

	int INSERT_PROCESS_METHOD = 8;

	EClass getColumnAssignment();

	EAttribute getColumnAssignment_Left();

	EAttribute getColumnAssignment_Right();

	EEnum getYesNoChoice();

	EEnum getTrueFalseChoice();

	EEnum getNameLabelChoice();

	EEnum getLeftCenterRightChoice();

	EEnum getAndOrChoice();

	EEnum getMoveCompareChoice();

	EEnum getDataObjectsBothChoice();

	EEnum getInsertProcessMethod();

	OIMFactory getOIMFactory();

	interface Literals {
		EClass COLUMN_ASSIGNMENT = eINSTANCE.getColumnAssignment();

		EAttribute COLUMN_ASSIGNMENT__LEFT = eINSTANCE.getColumnAssignment_Left();

		EAttribute COLUMN_ASSIGNMENT__RIGHT = eINSTANCE.getColumnAssignment_Right();

		EEnum YES_NO_CHOICE = eINSTANCE.getYesNoChoice();

		EEnum TRUE_FALSE_CHOICE = eINSTANCE.getTrueFalseChoice();

		EEnum NAME_LABEL_CHOICE = eINSTANCE.getNameLabelChoice();

		EEnum LEFT_CENTER_RIGHT_CHOICE = eINSTANCE.getLeftCenterRightChoice();

		EEnum AND_OR_CHOICE = eINSTANCE.getAndOrChoice();

		EEnum MOVE_COMPARE_CHOICE = eINSTANCE.getMoveCompareChoice();

		EEnum DATA_OBJECTS_BOTH_CHOICE = eINSTANCE.getDataObjectsBothChoice();

		EEnum INSERT_PROCESS_METHOD = eINSTANCE.getInsertProcessMethod();
	}

} //OIMPackage
