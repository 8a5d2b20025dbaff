// Stand-in for com.ibm.nex.model.oim.distributed.impl.DistributedFactoryImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.AgeType;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.CommitDeleteMethod;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.DefaultKeyScanChoice;
import com.ibm.nex.model.oim.distributed.DeleteBeforeInsertProcessMethod;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.InsertTableMethod;
import com.ibm.nex.model.oim.distributed.InsertTableSettings;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.Relationship;
import com.ibm.nex.model.oim.distributed.ReportOptions;
import com.ibm.nex.model.oim.distributed.Status;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;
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
public class DistributedFactoryImpl extends EFactoryImpl implements DistributedFactory {
	public static DistributedFactory init() {
		try {
			DistributedFactory theDistributedFactory = (DistributedFactory)EPackage.Registry.INSTANCE.getEFactory(DistributedPackage.eNS_URI);
			if (theDistributedFactory != null) {
				return theDistributedFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DistributedFactoryImpl();
	}

	public DistributedFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DistributedPackage.COLUMN: return createColumn();
			case DistributedPackage.TABLE: return createTable();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP: return createAccessDefinitionRelationship();
			case DistributedPackage.POINT_AND_SHOOT_STATE: return createPointAndShootState();
			case DistributedPackage.ACCESS_DEFINITION: return createAccessDefinition();
			case DistributedPackage.RELATIONSHIP: return createRelationship();
			case DistributedPackage.TABLE_ASSIGNMENT: return createTableAssignment();
			case DistributedPackage.TABLE_MAP: return createTableMap();
			case DistributedPackage.COLUMN_MAP: return createColumnMap();
			case DistributedPackage.EXTRACT_REQUEST: return createExtractRequest();
			case DistributedPackage.CURRENCY_OPTIONS: return createCurrencyOptions();
			case DistributedPackage.AGING: return createAging();
			case DistributedPackage.REPORT_OPTIONS: return createReportOptions();
			case DistributedPackage.INSERT_TABLE_SETTINGS: return createInsertTableSettings();
			case DistributedPackage.INSERT_REQUEST: return createInsertRequest();
			case DistributedPackage.COLUMN_MAP_ENTRY_ASSIGNMENT: return createColumnMapEntryAssignment();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case DistributedPackage.STATUS:
				return createStatusFromString(eDataType, initialValue);
			case DistributedPackage.DORMANT_INITIAL_SELECTED_CHOICE:
				return createDormantInitialSelectedChoiceFromString(eDataType, initialValue);
			case DistributedPackage.DEFAULT_KEY_SCAN_CHOICE:
				return createDefaultKeyScanChoiceFromString(eDataType, initialValue);
			case DistributedPackage.NONE_LOCAL_NAMED_CHOICE:
				return createNoneLocalNamedChoiceFromString(eDataType, initialValue);
			case DistributedPackage.MAP_SOURCE_TYPE:
				return createMapSourceTypeFromString(eDataType, initialValue);
			case DistributedPackage.DELETE_BEFORE_INSERT_PROCESS_METHOD:
				return createDeleteBeforeInsertProcessMethodFromString(eDataType, initialValue);
			case DistributedPackage.ALWAYS_NEVER_PROMPT_CHOICE:
				return createAlwaysNeverPromptChoiceFromString(eDataType, initialValue);
			case DistributedPackage.AGE_TYPE:
				return createAgeTypeFromString(eDataType, initialValue);
			case DistributedPackage.INSERT_TABLE_METHOD:
				return createInsertTableMethodFromString(eDataType, initialValue);
			case DistributedPackage.COMMIT_DELETE_METHOD:
				return createCommitDeleteMethodFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case DistributedPackage.STATUS:
				return convertStatusToString(eDataType, instanceValue);
			case DistributedPackage.DORMANT_INITIAL_SELECTED_CHOICE:
				return convertDormantInitialSelectedChoiceToString(eDataType, instanceValue);
			case DistributedPackage.DEFAULT_KEY_SCAN_CHOICE:
				return convertDefaultKeyScanChoiceToString(eDataType, instanceValue);
			case DistributedPackage.NONE_LOCAL_NAMED_CHOICE:
				return convertNoneLocalNamedChoiceToString(eDataType, instanceValue);
			case DistributedPackage.MAP_SOURCE_TYPE:
				return convertMapSourceTypeToString(eDataType, instanceValue);
			case DistributedPackage.DELETE_BEFORE_INSERT_PROCESS_METHOD:
				return convertDeleteBeforeInsertProcessMethodToString(eDataType, instanceValue);
			case DistributedPackage.ALWAYS_NEVER_PROMPT_CHOICE:
				return convertAlwaysNeverPromptChoiceToString(eDataType, instanceValue);
			case DistributedPackage.AGE_TYPE:
				return convertAgeTypeToString(eDataType, instanceValue);
			case DistributedPackage.INSERT_TABLE_METHOD:
				return convertInsertTableMethodToString(eDataType, instanceValue);
			case DistributedPackage.COMMIT_DELETE_METHOD:
				return convertCommitDeleteMethodToString(eDataType, instanceValue);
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

	public ColumnMapEntryAssignment createColumnMapEntryAssignment() {
		ColumnMapEntryAssignmentImpl columnMapEntryAssignment = new ColumnMapEntryAssignmentImpl();
		return columnMapEntryAssignment;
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

	public MapSourceType createMapSourceTypeFromString(EDataType eDataType, String initialValue) {
		MapSourceType result = MapSourceType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertMapSourceTypeToString(EDataType eDataType, Object instanceValue) {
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

	public CommitDeleteMethod createCommitDeleteMethodFromString(EDataType eDataType, String initialValue) {
		CommitDeleteMethod result = CommitDeleteMethod.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCommitDeleteMethodToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DistributedPackage getDistributedPackage() {
		return (DistributedPackage)getEPackage();
	}

} //DistributedFactoryImpl
