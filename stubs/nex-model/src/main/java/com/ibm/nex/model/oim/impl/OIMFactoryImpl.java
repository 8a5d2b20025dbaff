// Stand-in for com.ibm.nex.model.oim.impl.OIMFactoryImpl of the test data management distributed model (served by no registry).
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
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class OIMFactoryImpl extends EFactoryImpl implements OIMFactory {
	public static OIMFactory init() {
		try {
			OIMFactory theOIMFactory = (OIMFactory)EPackage.Registry.INSTANCE.getEFactory(OIMPackage.eNS_URI);
			if (theOIMFactory != null) {
				return theOIMFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new OIMFactoryImpl();
	}

	public OIMFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case OIMPackage.COLUMN_ASSIGNMENT: return createColumnAssignment();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case OIMPackage.YES_NO_CHOICE:
				return createYesNoChoiceFromString(eDataType, initialValue);
			case OIMPackage.TRUE_FALSE_CHOICE:
				return createTrueFalseChoiceFromString(eDataType, initialValue);
			case OIMPackage.NAME_LABEL_CHOICE:
				return createNameLabelChoiceFromString(eDataType, initialValue);
			case OIMPackage.LEFT_CENTER_RIGHT_CHOICE:
				return createLeftCenterRightChoiceFromString(eDataType, initialValue);
			case OIMPackage.AND_OR_CHOICE:
				return createAndOrChoiceFromString(eDataType, initialValue);
			case OIMPackage.MOVE_COMPARE_CHOICE:
				return createMoveCompareChoiceFromString(eDataType, initialValue);
			case OIMPackage.DATA_OBJECTS_BOTH_CHOICE:
				return createDataObjectsBothChoiceFromString(eDataType, initialValue);
			case OIMPackage.INSERT_PROCESS_METHOD:
				return createInsertProcessMethodFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case OIMPackage.YES_NO_CHOICE:
				return convertYesNoChoiceToString(eDataType, instanceValue);
			case OIMPackage.TRUE_FALSE_CHOICE:
				return convertTrueFalseChoiceToString(eDataType, instanceValue);
			case OIMPackage.NAME_LABEL_CHOICE:
				return convertNameLabelChoiceToString(eDataType, instanceValue);
			case OIMPackage.LEFT_CENTER_RIGHT_CHOICE:
				return convertLeftCenterRightChoiceToString(eDataType, instanceValue);
			case OIMPackage.AND_OR_CHOICE:
				return convertAndOrChoiceToString(eDataType, instanceValue);
			case OIMPackage.MOVE_COMPARE_CHOICE:
				return convertMoveCompareChoiceToString(eDataType, instanceValue);
			case OIMPackage.DATA_OBJECTS_BOTH_CHOICE:
				return convertDataObjectsBothChoiceToString(eDataType, instanceValue);
			case OIMPackage.INSERT_PROCESS_METHOD:
				return convertInsertProcessMethodToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public ColumnAssignment createColumnAssignment() {
		ColumnAssignmentImpl columnAssignment = new ColumnAssignmentImpl();
		return columnAssignment;
	}

	public YesNoChoice createYesNoChoiceFromString(EDataType eDataType, String initialValue) {
		YesNoChoice result = YesNoChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertYesNoChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TrueFalseChoice createTrueFalseChoiceFromString(EDataType eDataType, String initialValue) {
		TrueFalseChoice result = TrueFalseChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTrueFalseChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public NameLabelChoice createNameLabelChoiceFromString(EDataType eDataType, String initialValue) {
		NameLabelChoice result = NameLabelChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertNameLabelChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LeftCenterRightChoice createLeftCenterRightChoiceFromString(EDataType eDataType, String initialValue) {
		LeftCenterRightChoice result = LeftCenterRightChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLeftCenterRightChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AndOrChoice createAndOrChoiceFromString(EDataType eDataType, String initialValue) {
		AndOrChoice result = AndOrChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAndOrChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public MoveCompareChoice createMoveCompareChoiceFromString(EDataType eDataType, String initialValue) {
		MoveCompareChoice result = MoveCompareChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertMoveCompareChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DataObjectsBothChoice createDataObjectsBothChoiceFromString(EDataType eDataType, String initialValue) {
		DataObjectsBothChoice result = DataObjectsBothChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDataObjectsBothChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public InsertProcessMethod createInsertProcessMethodFromString(EDataType eDataType, String initialValue) {
		InsertProcessMethod result = InsertProcessMethod.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertInsertProcessMethodToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public OIMPackage getOIMPackage() {
		return (OIMPackage)getEPackage();
	}

} //OIMFactoryImpl
