// Stand-in for com.ibm.nex.model.oef.impl.OEFFactoryImpl of the test data management export file model (served by no registry).
package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.AccessDefinition;
import com.ibm.nex.model.oef.AccessDefinitionRelationship;
import com.ibm.nex.model.oef.AgeType;
import com.ibm.nex.model.oef.Aging;
import com.ibm.nex.model.oef.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oef.AndOrChoice;
import com.ibm.nex.model.oef.Column;
import com.ibm.nex.model.oef.ColumnAssignment;
import com.ibm.nex.model.oef.ColumnMap;
import com.ibm.nex.model.oef.CurrencyOptions;
import com.ibm.nex.model.oef.DataObjectsBothChoice;
import com.ibm.nex.model.oef.DefaultKeyScanChoice;
import com.ibm.nex.model.oef.DeleteBeforeInsertProcessMethod;
import com.ibm.nex.model.oef.DormantInitialSelectedChoice;
import com.ibm.nex.model.oef.ExtractRequest;
import com.ibm.nex.model.oef.InsertProcessMethod;
import com.ibm.nex.model.oef.InsertRequest;
import com.ibm.nex.model.oef.InsertTableMethod;
import com.ibm.nex.model.oef.InsertTableSettings;
import com.ibm.nex.model.oef.LeftCenterRightChoice;
import com.ibm.nex.model.oef.MapSourceType;
import com.ibm.nex.model.oef.MoveCompareChoice;
import com.ibm.nex.model.oef.NameLabelChoice;
import com.ibm.nex.model.oef.NoneLocalNamedChoice;
import com.ibm.nex.model.oef.OEFFactory;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.PointAndShootState;
import com.ibm.nex.model.oef.Relationship;
import com.ibm.nex.model.oef.ReportOptions;
import com.ibm.nex.model.oef.Status;
import com.ibm.nex.model.oef.Table;
import com.ibm.nex.model.oef.TableAssignment;
import com.ibm.nex.model.oef.TableMap;
import com.ibm.nex.model.oef.TrueFalseChoice;
import com.ibm.nex.model.oef.YesNoChoice;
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
public class OEFFactoryImpl extends EFactoryImpl implements OEFFactory {
	public static OEFFactory init() {
		try {
			OEFFactory theOEFFactory = (OEFFactory)EPackage.Registry.INSTANCE.getEFactory(OEFPackage.eNS_URI);
			if (theOEFFactory != null) {
				return theOEFFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new OEFFactoryImpl();
	}

	public OEFFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case OEFPackage.COLUMN: return createColumn();
			case OEFPackage.TABLE: return createTable();
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP: return createAccessDefinitionRelationship();
			case OEFPackage.POINT_AND_SHOOT_STATE: return createPointAndShootState();
			case OEFPackage.ACCESS_DEFINITION: return createAccessDefinition();
			case OEFPackage.COLUMN_ASSIGNMENT: return createColumnAssignment();
			case OEFPackage.RELATIONSHIP: return createRelationship();
			case OEFPackage.TABLE_ASSIGNMENT: return createTableAssignment();
			case OEFPackage.TABLE_MAP: return createTableMap();
			case OEFPackage.COLUMN_MAP: return createColumnMap();
			case OEFPackage.EXTRACT_REQUEST: return createExtractRequest();
			case OEFPackage.CURRENCY_OPTIONS: return createCurrencyOptions();
			case OEFPackage.AGING: return createAging();
			case OEFPackage.REPORT_OPTIONS: return createReportOptions();
			case OEFPackage.INSERT_TABLE_SETTINGS: return createInsertTableSettings();
			case OEFPackage.INSERT_REQUEST: return createInsertRequest();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case OEFPackage.YES_NO_CHOICE:
				return createYesNoChoiceFromString(eDataType, initialValue);
			case OEFPackage.TRUE_FALSE_CHOICE:
				return createTrueFalseChoiceFromString(eDataType, initialValue);
			case OEFPackage.NAME_LABEL_CHOICE:
				return createNameLabelChoiceFromString(eDataType, initialValue);
			case OEFPackage.LEFT_CENTER_RIGHT_CHOICE:
				return createLeftCenterRightChoiceFromString(eDataType, initialValue);
			case OEFPackage.AND_OR_CHOICE:
				return createAndOrChoiceFromString(eDataType, initialValue);
			case OEFPackage.STATUS:
				return createStatusFromString(eDataType, initialValue);
			case OEFPackage.DORMANT_INITIAL_SELECTED_CHOICE:
				return createDormantInitialSelectedChoiceFromString(eDataType, initialValue);
			case OEFPackage.DEFAULT_KEY_SCAN_CHOICE:
				return createDefaultKeyScanChoiceFromString(eDataType, initialValue);
			case OEFPackage.NONE_LOCAL_NAMED_CHOICE:
				return createNoneLocalNamedChoiceFromString(eDataType, initialValue);
			case OEFPackage.MOVE_COMPARE_CHOICE:
				return createMoveCompareChoiceFromString(eDataType, initialValue);
			case OEFPackage.MAP_SOURCE_TYPE:
				return createMapSourceTypeFromString(eDataType, initialValue);
			case OEFPackage.DATA_OBJECTS_BOTH_CHOICE:
				return createDataObjectsBothChoiceFromString(eDataType, initialValue);
			case OEFPackage.INSERT_PROCESS_METHOD:
				return createInsertProcessMethodFromString(eDataType, initialValue);
			case OEFPackage.DELETE_BEFORE_INSERT_PROCESS_METHOD:
				return createDeleteBeforeInsertProcessMethodFromString(eDataType, initialValue);
			case OEFPackage.ALWAYS_NEVER_PROMPT_CHOICE:
				return createAlwaysNeverPromptChoiceFromString(eDataType, initialValue);
			case OEFPackage.AGE_TYPE:
				return createAgeTypeFromString(eDataType, initialValue);
			case OEFPackage.INSERT_TABLE_METHOD:
				return createInsertTableMethodFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case OEFPackage.YES_NO_CHOICE:
				return convertYesNoChoiceToString(eDataType, instanceValue);
			case OEFPackage.TRUE_FALSE_CHOICE:
				return convertTrueFalseChoiceToString(eDataType, instanceValue);
			case OEFPackage.NAME_LABEL_CHOICE:
				return convertNameLabelChoiceToString(eDataType, instanceValue);
			case OEFPackage.LEFT_CENTER_RIGHT_CHOICE:
				return convertLeftCenterRightChoiceToString(eDataType, instanceValue);
			case OEFPackage.AND_OR_CHOICE:
				return convertAndOrChoiceToString(eDataType, instanceValue);
			case OEFPackage.STATUS:
				return convertStatusToString(eDataType, instanceValue);
			case OEFPackage.DORMANT_INITIAL_SELECTED_CHOICE:
				return convertDormantInitialSelectedChoiceToString(eDataType, instanceValue);
			case OEFPackage.DEFAULT_KEY_SCAN_CHOICE:
				return convertDefaultKeyScanChoiceToString(eDataType, instanceValue);
			case OEFPackage.NONE_LOCAL_NAMED_CHOICE:
				return convertNoneLocalNamedChoiceToString(eDataType, instanceValue);
			case OEFPackage.MOVE_COMPARE_CHOICE:
				return convertMoveCompareChoiceToString(eDataType, instanceValue);
			case OEFPackage.MAP_SOURCE_TYPE:
				return convertMapSourceTypeToString(eDataType, instanceValue);
			case OEFPackage.DATA_OBJECTS_BOTH_CHOICE:
				return convertDataObjectsBothChoiceToString(eDataType, instanceValue);
			case OEFPackage.INSERT_PROCESS_METHOD:
				return convertInsertProcessMethodToString(eDataType, instanceValue);
			case OEFPackage.DELETE_BEFORE_INSERT_PROCESS_METHOD:
				return convertDeleteBeforeInsertProcessMethodToString(eDataType, instanceValue);
			case OEFPackage.ALWAYS_NEVER_PROMPT_CHOICE:
				return convertAlwaysNeverPromptChoiceToString(eDataType, instanceValue);
			case OEFPackage.AGE_TYPE:
				return convertAgeTypeToString(eDataType, instanceValue);
			case OEFPackage.INSERT_TABLE_METHOD:
				return convertInsertTableMethodToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public Column createColumn() {
		ColumnImpl column = new ColumnImpl();
		return column;
	}

	public Table createTable() {
		TableImpl table = new TableImpl();
		return table;
	}

	public AccessDefinitionRelationship createAccessDefinitionRelationship() {
		AccessDefinitionRelationshipImpl accessDefinitionRelationship = new AccessDefinitionRelationshipImpl();
		return accessDefinitionRelationship;
	}

	public PointAndShootState createPointAndShootState() {
		PointAndShootStateImpl pointAndShootState = new PointAndShootStateImpl();
		return pointAndShootState;
	}

	public AccessDefinition createAccessDefinition() {
		AccessDefinitionImpl accessDefinition = new AccessDefinitionImpl();
		return accessDefinition;
	}

	public ColumnAssignment createColumnAssignment() {
		ColumnAssignmentImpl columnAssignment = new ColumnAssignmentImpl();
		return columnAssignment;
	}

	public Relationship createRelationship() {
		RelationshipImpl relationship = new RelationshipImpl();
		return relationship;
	}

	public TableAssignment createTableAssignment() {
		TableAssignmentImpl tableAssignment = new TableAssignmentImpl();
		return tableAssignment;
	}

	public TableMap createTableMap() {
		TableMapImpl tableMap = new TableMapImpl();
		return tableMap;
	}

	public ColumnMap createColumnMap() {
		ColumnMapImpl columnMap = new ColumnMapImpl();
		return columnMap;
	}

	public ExtractRequest createExtractRequest() {
		ExtractRequestImpl extractRequest = new ExtractRequestImpl();
		return extractRequest;
	}

	public CurrencyOptions createCurrencyOptions() {
		CurrencyOptionsImpl currencyOptions = new CurrencyOptionsImpl();
		return currencyOptions;
	}

	public Aging createAging() {
		AgingImpl aging = new AgingImpl();
		return aging;
	}

	public ReportOptions createReportOptions() {
		ReportOptionsImpl reportOptions = new ReportOptionsImpl();
		return reportOptions;
	}

	public InsertTableSettings createInsertTableSettings() {
		InsertTableSettingsImpl insertTableSettings = new InsertTableSettingsImpl();
		return insertTableSettings;
	}

	public InsertRequest createInsertRequest() {
		InsertRequestImpl insertRequest = new InsertRequestImpl();
		return insertRequest;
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

	public Status createStatusFromString(EDataType eDataType, String initialValue) {
		Status result = Status.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DormantInitialSelectedChoice createDormantInitialSelectedChoiceFromString(EDataType eDataType, String initialValue) {
		DormantInitialSelectedChoice result = DormantInitialSelectedChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDormantInitialSelectedChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DefaultKeyScanChoice createDefaultKeyScanChoiceFromString(EDataType eDataType, String initialValue) {
		DefaultKeyScanChoice result = DefaultKeyScanChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDefaultKeyScanChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public NoneLocalNamedChoice createNoneLocalNamedChoiceFromString(EDataType eDataType, String initialValue) {
		NoneLocalNamedChoice result = NoneLocalNamedChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertNoneLocalNamedChoiceToString(EDataType eDataType, Object instanceValue) {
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

	public MapSourceType createMapSourceTypeFromString(EDataType eDataType, String initialValue) {
		MapSourceType result = MapSourceType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertMapSourceTypeToString(EDataType eDataType, Object instanceValue) {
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

	public DeleteBeforeInsertProcessMethod createDeleteBeforeInsertProcessMethodFromString(EDataType eDataType, String initialValue) {
		DeleteBeforeInsertProcessMethod result = DeleteBeforeInsertProcessMethod.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDeleteBeforeInsertProcessMethodToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AlwaysNeverPromptChoice createAlwaysNeverPromptChoiceFromString(EDataType eDataType, String initialValue) {
		AlwaysNeverPromptChoice result = AlwaysNeverPromptChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAlwaysNeverPromptChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AgeType createAgeTypeFromString(EDataType eDataType, String initialValue) {
		AgeType result = AgeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAgeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public InsertTableMethod createInsertTableMethodFromString(EDataType eDataType, String initialValue) {
		InsertTableMethod result = InsertTableMethod.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertInsertTableMethodToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public OEFPackage getOEFPackage() {
		return (OEFPackage)getEPackage();
	}

} //OEFFactoryImpl
