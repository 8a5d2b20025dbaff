// Stand-in for com.ibm.nex.model.oim.impl.OIMPackageImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.impl;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.OIMFactory;
import com.ibm.nex.model.oim.OIMPackage;
import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class OIMPackageImpl extends EPackageImpl implements OIMPackage {
	private EClass columnAssignmentEClass = null;

	private EEnum yesNoChoiceEEnum = null;

	private EEnum trueFalseChoiceEEnum = null;

	private EEnum nameLabelChoiceEEnum = null;

	private EEnum leftCenterRightChoiceEEnum = null;

	private EEnum andOrChoiceEEnum = null;

	private EEnum moveCompareChoiceEEnum = null;

	private EEnum dataObjectsBothChoiceEEnum = null;

	private EEnum insertProcessMethodEEnum = null;

	private OIMPackageImpl() {
		super(eNS_URI, OIMFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static OIMPackage init() {
		if (isInited) return (OIMPackage)EPackage.Registry.INSTANCE.getEPackage(OIMPackage.eNS_URI);

		// Obtain or create and register package
		OIMPackageImpl theOIMPackage = (OIMPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof OIMPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new OIMPackageImpl());

		isInited = true;

		// Initialize simple dependencies

		// Create package meta-data objects
		theOIMPackage.createPackageContents();

		// Initialize created meta-data
		theOIMPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theOIMPackage.freeze();

		EPackage.Registry.INSTANCE.put(OIMPackage.eNS_URI, theOIMPackage);
		return theOIMPackage;
	}

	public EClass getColumnAssignment() {
		return columnAssignmentEClass;
	}

	public EAttribute getColumnAssignment_Left() {
		return (EAttribute)columnAssignmentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getColumnAssignment_Right() {
		return (EAttribute)columnAssignmentEClass.getEStructuralFeatures().get(1);
	}

	public EEnum getYesNoChoice() {
		return yesNoChoiceEEnum;
	}

	public EEnum getTrueFalseChoice() {
		return trueFalseChoiceEEnum;
	}

	public EEnum getNameLabelChoice() {
		return nameLabelChoiceEEnum;
	}

	public EEnum getLeftCenterRightChoice() {
		return leftCenterRightChoiceEEnum;
	}

	public EEnum getAndOrChoice() {
		return andOrChoiceEEnum;
	}

	public EEnum getMoveCompareChoice() {
		return moveCompareChoiceEEnum;
	}

	public EEnum getDataObjectsBothChoice() {
		return dataObjectsBothChoiceEEnum;
	}

	public EEnum getInsertProcessMethod() {
		return insertProcessMethodEEnum;
	}

	public OIMFactory getOIMFactory() {
		return (OIMFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		columnAssignmentEClass = createEClass(COLUMN_ASSIGNMENT);
		createEAttribute(columnAssignmentEClass, COLUMN_ASSIGNMENT__LEFT);
		createEAttribute(columnAssignmentEClass, COLUMN_ASSIGNMENT__RIGHT);

		// Create enums
		yesNoChoiceEEnum = createEEnum(YES_NO_CHOICE);
		trueFalseChoiceEEnum = createEEnum(TRUE_FALSE_CHOICE);
		nameLabelChoiceEEnum = createEEnum(NAME_LABEL_CHOICE);
		leftCenterRightChoiceEEnum = createEEnum(LEFT_CENTER_RIGHT_CHOICE);
		andOrChoiceEEnum = createEEnum(AND_OR_CHOICE);
		moveCompareChoiceEEnum = createEEnum(MOVE_COMPARE_CHOICE);
		dataObjectsBothChoiceEEnum = createEEnum(DATA_OBJECTS_BOTH_CHOICE);
		insertProcessMethodEEnum = createEEnum(INSERT_PROCESS_METHOD);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages

		// Add supertypes to classes

		// Initialize classes and features; add operations and parameters
		initEClass(columnAssignmentEClass, ColumnAssignment.class, "ColumnAssignment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getColumnAssignment_Left(), ecorePackage.getEString(), "left", null, 0, 1, ColumnAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnAssignment_Right(), ecorePackage.getEString(), "right", null, 0, 1, ColumnAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(yesNoChoiceEEnum, YesNoChoice.class, "YesNoChoice");
		addEEnumLiteral(yesNoChoiceEEnum, YesNoChoice.NO);
		addEEnumLiteral(yesNoChoiceEEnum, YesNoChoice.YES);

		initEEnum(trueFalseChoiceEEnum, TrueFalseChoice.class, "TrueFalseChoice");
		addEEnumLiteral(trueFalseChoiceEEnum, TrueFalseChoice.FALSE);
		addEEnumLiteral(trueFalseChoiceEEnum, TrueFalseChoice.TRUE);

		initEEnum(nameLabelChoiceEEnum, NameLabelChoice.class, "NameLabelChoice");
		addEEnumLiteral(nameLabelChoiceEEnum, NameLabelChoice.NAME);
		addEEnumLiteral(nameLabelChoiceEEnum, NameLabelChoice.LABEL);

		initEEnum(leftCenterRightChoiceEEnum, LeftCenterRightChoice.class, "LeftCenterRightChoice");
		addEEnumLiteral(leftCenterRightChoiceEEnum, LeftCenterRightChoice.LEFT);
		addEEnumLiteral(leftCenterRightChoiceEEnum, LeftCenterRightChoice.CENTER);
		addEEnumLiteral(leftCenterRightChoiceEEnum, LeftCenterRightChoice.RIGHT);

		initEEnum(andOrChoiceEEnum, AndOrChoice.class, "AndOrChoice");
		addEEnumLiteral(andOrChoiceEEnum, AndOrChoice.AND);
		addEEnumLiteral(andOrChoiceEEnum, AndOrChoice.OR);

		initEEnum(moveCompareChoiceEEnum, MoveCompareChoice.class, "MoveCompareChoice");
		addEEnumLiteral(moveCompareChoiceEEnum, MoveCompareChoice.MOVE);
		addEEnumLiteral(moveCompareChoiceEEnum, MoveCompareChoice.COMPARE);

		initEEnum(dataObjectsBothChoiceEEnum, DataObjectsBothChoice.class, "DataObjectsBothChoice");
		addEEnumLiteral(dataObjectsBothChoiceEEnum, DataObjectsBothChoice.DATA);
		addEEnumLiteral(dataObjectsBothChoiceEEnum, DataObjectsBothChoice.OBJECTS);
		addEEnumLiteral(dataObjectsBothChoiceEEnum, DataObjectsBothChoice.BOTH);

		initEEnum(insertProcessMethodEEnum, InsertProcessMethod.class, "InsertProcessMethod");
		addEEnumLiteral(insertProcessMethodEEnum, InsertProcessMethod.INSERT);
		addEEnumLiteral(insertProcessMethodEEnum, InsertProcessMethod.UPDATE);
		addEEnumLiteral(insertProcessMethodEEnum, InsertProcessMethod.BOTH);

		// Create resource
		createResource(eNS_URI);
	}

} //OIMPackageImpl
