package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoRunstatsAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoRunstatsPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.BackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameterTypes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DatabaseLoggingTypeOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DaysOfWeek;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DictionaryOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ModeOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MonthsOfYear;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.OccurrenceOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ParameterValues;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.PolicyType;
import java.util.Map;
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
public class LUWConfigureAutomaticMaintenanceCommandFactoryImpl extends EFactoryImpl implements LUWConfigureAutomaticMaintenanceCommandFactory {
	public static LUWConfigureAutomaticMaintenanceCommandFactory init() {
		try {
			LUWConfigureAutomaticMaintenanceCommandFactory theLUWConfigureAutomaticMaintenanceCommandFactory = (LUWConfigureAutomaticMaintenanceCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWConfigureAutomaticMaintenanceCommandPackage.eNS_URI);
			if (theLUWConfigureAutomaticMaintenanceCommandFactory != null) {
				return theLUWConfigureAutomaticMaintenanceCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWConfigureAutomaticMaintenanceCommandFactoryImpl();
	}

	public LUWConfigureAutomaticMaintenanceCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWConfigureAutomaticMaintenanceCommandPackage.LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND: return createLUWConfigureAutomaticMaintenanceCommand();
			case LUWConfigureAutomaticMaintenanceCommandPackage.PARTITION_PARAMETERS_MAP_ENTRY: return (EObject)createPartitionParametersMapEntry();
			case LUWConfigureAutomaticMaintenanceCommandPackage.MAINTENANCE_WINDOWS_INFORMATION: return createMaintenanceWindowsInformation();
			case LUWConfigureAutomaticMaintenanceCommandPackage.AUTO_RUNSTATS_POLICY_INFORMATION: return createAutoRunstatsPolicyInformation();
			case LUWConfigureAutomaticMaintenanceCommandPackage.AUTO_REORG_POLICY_INFORMATION: return createAutoReorgPolicyInformation();
			case LUWConfigureAutomaticMaintenanceCommandPackage.AUTO_BACKUP_POLICY_INFORMATION: return createAutoBackupPolicyInformation();
			case LUWConfigureAutomaticMaintenanceCommandPackage.LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES: return createLUWConfigureAutomaticMaintenanceCommandAttributes();
			case LUWConfigureAutomaticMaintenanceCommandPackage.CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS: return createConfigureAutomaticMaintenanceParameters();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_TYPE:
				return createPolicyTypeFromString(eDataType, initialValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.OCCURRENCE_OPTIONS:
				return createOccurrenceOptionsFromString(eDataType, initialValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.DAYS_OF_WEEK:
				return createDaysOfWeekFromString(eDataType, initialValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.MONTHS_OF_YEAR:
				return createMonthsOfYearFromString(eDataType, initialValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.MODE_OPTIONS:
				return createModeOptionsFromString(eDataType, initialValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.DICTIONARY_OPTIONS:
				return createDictionaryOptionsFromString(eDataType, initialValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.BACKUP_MEDIA_TYPE:
				return createBackupMediaTypeFromString(eDataType, initialValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.MAINTENANCE_WINDOW_ATTRIBUTES:
				return createMaintenanceWindowAttributesFromString(eDataType, initialValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.AUTO_BACKUP_ATTRIBUTES:
				return createAutoBackupAttributesFromString(eDataType, initialValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.AUTO_REORG_ATTRIBUTES:
				return createAutoReorgAttributesFromString(eDataType, initialValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.AUTO_RUNSTATS_ATTRIBUTES:
				return createAutoRunstatsAttributesFromString(eDataType, initialValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.DATABASE_LOGGING_TYPE_OPTIONS:
				return createDatabaseLoggingTypeOptionsFromString(eDataType, initialValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.PARAMETER_VALUES:
				return createParameterValuesFromString(eDataType, initialValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETER_TYPES:
				return createConfigureAutomaticMaintenanceParameterTypesFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_TYPE:
				return convertPolicyTypeToString(eDataType, instanceValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.OCCURRENCE_OPTIONS:
				return convertOccurrenceOptionsToString(eDataType, instanceValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.DAYS_OF_WEEK:
				return convertDaysOfWeekToString(eDataType, instanceValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.MONTHS_OF_YEAR:
				return convertMonthsOfYearToString(eDataType, instanceValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.MODE_OPTIONS:
				return convertModeOptionsToString(eDataType, instanceValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.DICTIONARY_OPTIONS:
				return convertDictionaryOptionsToString(eDataType, instanceValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.BACKUP_MEDIA_TYPE:
				return convertBackupMediaTypeToString(eDataType, instanceValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.MAINTENANCE_WINDOW_ATTRIBUTES:
				return convertMaintenanceWindowAttributesToString(eDataType, instanceValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.AUTO_BACKUP_ATTRIBUTES:
				return convertAutoBackupAttributesToString(eDataType, instanceValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.AUTO_REORG_ATTRIBUTES:
				return convertAutoReorgAttributesToString(eDataType, instanceValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.AUTO_RUNSTATS_ATTRIBUTES:
				return convertAutoRunstatsAttributesToString(eDataType, instanceValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.DATABASE_LOGGING_TYPE_OPTIONS:
				return convertDatabaseLoggingTypeOptionsToString(eDataType, instanceValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.PARAMETER_VALUES:
				return convertParameterValuesToString(eDataType, instanceValue);
			case LUWConfigureAutomaticMaintenanceCommandPackage.CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETER_TYPES:
				return convertConfigureAutomaticMaintenanceParameterTypesToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public LUWConfigureAutomaticMaintenanceCommand createLUWConfigureAutomaticMaintenanceCommand() {
		LUWConfigureAutomaticMaintenanceCommandImpl luwConfigureAutomaticMaintenanceCommand = new LUWConfigureAutomaticMaintenanceCommandImpl();
		return luwConfigureAutomaticMaintenanceCommand;
	}

	public Map.Entry<Integer, ConfigureAutomaticMaintenanceParameters> createPartitionParametersMapEntry() {
		PartitionParametersMapEntryImpl partitionParametersMapEntry = new PartitionParametersMapEntryImpl();
		return partitionParametersMapEntry;
	}

	public MaintenanceWindowsInformation createMaintenanceWindowsInformation() {
		MaintenanceWindowsInformationImpl maintenanceWindowsInformation = new MaintenanceWindowsInformationImpl();
		return maintenanceWindowsInformation;
	}

	public AutoRunstatsPolicyInformation createAutoRunstatsPolicyInformation() {
		AutoRunstatsPolicyInformationImpl autoRunstatsPolicyInformation = new AutoRunstatsPolicyInformationImpl();
		return autoRunstatsPolicyInformation;
	}

	public AutoReorgPolicyInformation createAutoReorgPolicyInformation() {
		AutoReorgPolicyInformationImpl autoReorgPolicyInformation = new AutoReorgPolicyInformationImpl();
		return autoReorgPolicyInformation;
	}

	public AutoBackupPolicyInformation createAutoBackupPolicyInformation() {
		AutoBackupPolicyInformationImpl autoBackupPolicyInformation = new AutoBackupPolicyInformationImpl();
		return autoBackupPolicyInformation;
	}

	public LUWConfigureAutomaticMaintenanceCommandAttributes createLUWConfigureAutomaticMaintenanceCommandAttributes() {
		LUWConfigureAutomaticMaintenanceCommandAttributesImpl luwConfigureAutomaticMaintenanceCommandAttributes = new LUWConfigureAutomaticMaintenanceCommandAttributesImpl();
		return luwConfigureAutomaticMaintenanceCommandAttributes;
	}

	public ConfigureAutomaticMaintenanceParameters createConfigureAutomaticMaintenanceParameters() {
		ConfigureAutomaticMaintenanceParametersImpl configureAutomaticMaintenanceParameters = new ConfigureAutomaticMaintenanceParametersImpl();
		return configureAutomaticMaintenanceParameters;
	}

	public PolicyType createPolicyTypeFromString(EDataType eDataType, String initialValue) {
		PolicyType result = PolicyType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertPolicyTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public OccurrenceOptions createOccurrenceOptionsFromString(EDataType eDataType, String initialValue) {
		OccurrenceOptions result = OccurrenceOptions.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertOccurrenceOptionsToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DaysOfWeek createDaysOfWeekFromString(EDataType eDataType, String initialValue) {
		DaysOfWeek result = DaysOfWeek.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDaysOfWeekToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public MonthsOfYear createMonthsOfYearFromString(EDataType eDataType, String initialValue) {
		MonthsOfYear result = MonthsOfYear.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertMonthsOfYearToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ModeOptions createModeOptionsFromString(EDataType eDataType, String initialValue) {
		ModeOptions result = ModeOptions.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertModeOptionsToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DictionaryOptions createDictionaryOptionsFromString(EDataType eDataType, String initialValue) {
		DictionaryOptions result = DictionaryOptions.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDictionaryOptionsToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public BackupMediaType createBackupMediaTypeFromString(EDataType eDataType, String initialValue) {
		BackupMediaType result = BackupMediaType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertBackupMediaTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public MaintenanceWindowAttributes createMaintenanceWindowAttributesFromString(EDataType eDataType, String initialValue) {
		MaintenanceWindowAttributes result = MaintenanceWindowAttributes.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertMaintenanceWindowAttributesToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AutoBackupAttributes createAutoBackupAttributesFromString(EDataType eDataType, String initialValue) {
		AutoBackupAttributes result = AutoBackupAttributes.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAutoBackupAttributesToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AutoReorgAttributes createAutoReorgAttributesFromString(EDataType eDataType, String initialValue) {
		AutoReorgAttributes result = AutoReorgAttributes.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAutoReorgAttributesToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AutoRunstatsAttributes createAutoRunstatsAttributesFromString(EDataType eDataType, String initialValue) {
		AutoRunstatsAttributes result = AutoRunstatsAttributes.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAutoRunstatsAttributesToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DatabaseLoggingTypeOptions createDatabaseLoggingTypeOptionsFromString(EDataType eDataType, String initialValue) {
		DatabaseLoggingTypeOptions result = DatabaseLoggingTypeOptions.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDatabaseLoggingTypeOptionsToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ParameterValues createParameterValuesFromString(EDataType eDataType, String initialValue) {
		ParameterValues result = ParameterValues.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertParameterValuesToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ConfigureAutomaticMaintenanceParameterTypes createConfigureAutomaticMaintenanceParameterTypesFromString(EDataType eDataType, String initialValue) {
		ConfigureAutomaticMaintenanceParameterTypes result = ConfigureAutomaticMaintenanceParameterTypes.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertConfigureAutomaticMaintenanceParameterTypesToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWConfigureAutomaticMaintenanceCommandPackage getLUWConfigureAutomaticMaintenanceCommandPackage() {
		return (LUWConfigureAutomaticMaintenanceCommandPackage)getEPackage();
	}

} //LUWConfigureAutomaticMaintenanceCommandFactoryImpl
