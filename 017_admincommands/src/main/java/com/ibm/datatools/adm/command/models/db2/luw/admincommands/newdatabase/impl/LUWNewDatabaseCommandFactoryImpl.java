package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseAutoResizableTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseAutomaticStorageTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCollatingSequenceEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand105FP5;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseDMSTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseFileSystemCachingEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseIncreaseSizeUnitEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseInitialAndMaximumSizeUnitEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseLocale;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseLocaleNamesEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabasePageSizeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseSMSTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceDefinition;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceTypeEnum;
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
public class LUWNewDatabaseCommandFactoryImpl extends EFactoryImpl implements LUWNewDatabaseCommandFactory {
	public static LUWNewDatabaseCommandFactory init() {
		try {
			LUWNewDatabaseCommandFactory theLUWNewDatabaseCommandFactory = (LUWNewDatabaseCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWNewDatabaseCommandPackage.eNS_URI);
			if (theLUWNewDatabaseCommandFactory != null) {
				return theLUWNewDatabaseCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWNewDatabaseCommandFactoryImpl();
	}

	public LUWNewDatabaseCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_COMMAND: return createLUWNewDatabaseCommand();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE: return createLUWNewDatabaseLocale();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_DEFINITION: return createLUWNewDatabaseTableSpaceDefinition();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE: return createLUWNewDatabaseTableSpace();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_SMS_TABLE_SPACE: return createLUWNewDatabaseSMSTableSpace();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_AUTO_RESIZABLE_TABLE_SPACE: return createLUWNewDatabaseAutoResizableTableSpace();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_DMS_TABLE_SPACE: return createLUWNewDatabaseDMSTableSpace();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_AUTOMATIC_STORAGE_TABLE_SPACE: return createLUWNewDatabaseAutomaticStorageTableSpace();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_COMMAND_ATTRIBUTES: return createLUWNewDatabaseCommandAttributes();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_COMMAND105_FP5: return createLUWNewDatabaseCommand105FP5();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_COLLATING_SEQUENCE_ENUM:
				return createLUWNewDatabaseCollatingSequenceEnumFromString(eDataType, initialValue);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE_NAMES_ENUM:
				return createLUWNewDatabaseLocaleNamesEnumFromString(eDataType, initialValue);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_PAGE_SIZE_ENUM:
				return createLUWNewDatabasePageSizeEnumFromString(eDataType, initialValue);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_TYPE_ENUM:
				return createLUWNewDatabaseTableSpaceTypeEnumFromString(eDataType, initialValue);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_FILE_SYSTEM_CACHING_ENUM:
				return createLUWNewDatabaseFileSystemCachingEnumFromString(eDataType, initialValue);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_INCREASE_SIZE_UNIT_ENUM:
				return createLUWNewDatabaseIncreaseSizeUnitEnumFromString(eDataType, initialValue);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_INITIAL_AND_MAXIMUM_SIZE_UNIT_ENUM:
				return createLUWNewDatabaseInitialAndMaximumSizeUnitEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_COLLATING_SEQUENCE_ENUM:
				return convertLUWNewDatabaseCollatingSequenceEnumToString(eDataType, instanceValue);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_LOCALE_NAMES_ENUM:
				return convertLUWNewDatabaseLocaleNamesEnumToString(eDataType, instanceValue);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_PAGE_SIZE_ENUM:
				return convertLUWNewDatabasePageSizeEnumToString(eDataType, instanceValue);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE_TYPE_ENUM:
				return convertLUWNewDatabaseTableSpaceTypeEnumToString(eDataType, instanceValue);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_FILE_SYSTEM_CACHING_ENUM:
				return convertLUWNewDatabaseFileSystemCachingEnumToString(eDataType, instanceValue);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_INCREASE_SIZE_UNIT_ENUM:
				return convertLUWNewDatabaseIncreaseSizeUnitEnumToString(eDataType, instanceValue);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_INITIAL_AND_MAXIMUM_SIZE_UNIT_ENUM:
				return convertLUWNewDatabaseInitialAndMaximumSizeUnitEnumToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public LUWNewDatabaseCommand createLUWNewDatabaseCommand() {
		LUWNewDatabaseCommandImpl luwNewDatabaseCommand = new LUWNewDatabaseCommandImpl();
		return luwNewDatabaseCommand;
	}

	public LUWNewDatabaseLocale createLUWNewDatabaseLocale() {
		LUWNewDatabaseLocaleImpl luwNewDatabaseLocale = new LUWNewDatabaseLocaleImpl();
		return luwNewDatabaseLocale;
	}

	public LUWNewDatabaseTableSpaceDefinition createLUWNewDatabaseTableSpaceDefinition() {
		LUWNewDatabaseTableSpaceDefinitionImpl luwNewDatabaseTableSpaceDefinition = new LUWNewDatabaseTableSpaceDefinitionImpl();
		return luwNewDatabaseTableSpaceDefinition;
	}

	public LUWNewDatabaseTableSpace createLUWNewDatabaseTableSpace() {
		LUWNewDatabaseTableSpaceImpl luwNewDatabaseTableSpace = new LUWNewDatabaseTableSpaceImpl();
		return luwNewDatabaseTableSpace;
	}

	public LUWNewDatabaseSMSTableSpace createLUWNewDatabaseSMSTableSpace() {
		LUWNewDatabaseSMSTableSpaceImpl luwNewDatabaseSMSTableSpace = new LUWNewDatabaseSMSTableSpaceImpl();
		return luwNewDatabaseSMSTableSpace;
	}

	public LUWNewDatabaseAutoResizableTableSpace createLUWNewDatabaseAutoResizableTableSpace() {
		LUWNewDatabaseAutoResizableTableSpaceImpl luwNewDatabaseAutoResizableTableSpace = new LUWNewDatabaseAutoResizableTableSpaceImpl();
		return luwNewDatabaseAutoResizableTableSpace;
	}

	public LUWNewDatabaseDMSTableSpace createLUWNewDatabaseDMSTableSpace() {
		LUWNewDatabaseDMSTableSpaceImpl luwNewDatabaseDMSTableSpace = new LUWNewDatabaseDMSTableSpaceImpl();
		return luwNewDatabaseDMSTableSpace;
	}

	public LUWNewDatabaseAutomaticStorageTableSpace createLUWNewDatabaseAutomaticStorageTableSpace() {
		LUWNewDatabaseAutomaticStorageTableSpaceImpl luwNewDatabaseAutomaticStorageTableSpace = new LUWNewDatabaseAutomaticStorageTableSpaceImpl();
		return luwNewDatabaseAutomaticStorageTableSpace;
	}

	public LUWNewDatabaseCommandAttributes createLUWNewDatabaseCommandAttributes() {
		LUWNewDatabaseCommandAttributesImpl luwNewDatabaseCommandAttributes = new LUWNewDatabaseCommandAttributesImpl();
		return luwNewDatabaseCommandAttributes;
	}

	public LUWNewDatabaseCommand105FP5 createLUWNewDatabaseCommand105FP5() {
		LUWNewDatabaseCommand105FP5Impl luwNewDatabaseCommand105FP5 = new LUWNewDatabaseCommand105FP5Impl();
		return luwNewDatabaseCommand105FP5;
	}

	public LUWNewDatabaseCollatingSequenceEnum createLUWNewDatabaseCollatingSequenceEnumFromString(EDataType eDataType, String initialValue) {
		LUWNewDatabaseCollatingSequenceEnum result = LUWNewDatabaseCollatingSequenceEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWNewDatabaseCollatingSequenceEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWNewDatabaseLocaleNamesEnum createLUWNewDatabaseLocaleNamesEnumFromString(EDataType eDataType, String initialValue) {
		LUWNewDatabaseLocaleNamesEnum result = LUWNewDatabaseLocaleNamesEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWNewDatabaseLocaleNamesEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWNewDatabasePageSizeEnum createLUWNewDatabasePageSizeEnumFromString(EDataType eDataType, String initialValue) {
		LUWNewDatabasePageSizeEnum result = LUWNewDatabasePageSizeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWNewDatabasePageSizeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWNewDatabaseTableSpaceTypeEnum createLUWNewDatabaseTableSpaceTypeEnumFromString(EDataType eDataType, String initialValue) {
		LUWNewDatabaseTableSpaceTypeEnum result = LUWNewDatabaseTableSpaceTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWNewDatabaseTableSpaceTypeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWNewDatabaseFileSystemCachingEnum createLUWNewDatabaseFileSystemCachingEnumFromString(EDataType eDataType, String initialValue) {
		LUWNewDatabaseFileSystemCachingEnum result = LUWNewDatabaseFileSystemCachingEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWNewDatabaseFileSystemCachingEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWNewDatabaseIncreaseSizeUnitEnum createLUWNewDatabaseIncreaseSizeUnitEnumFromString(EDataType eDataType, String initialValue) {
		LUWNewDatabaseIncreaseSizeUnitEnum result = LUWNewDatabaseIncreaseSizeUnitEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWNewDatabaseIncreaseSizeUnitEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWNewDatabaseInitialAndMaximumSizeUnitEnum createLUWNewDatabaseInitialAndMaximumSizeUnitEnumFromString(EDataType eDataType, String initialValue) {
		LUWNewDatabaseInitialAndMaximumSizeUnitEnum result = LUWNewDatabaseInitialAndMaximumSizeUnitEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWNewDatabaseInitialAndMaximumSizeUnitEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWNewDatabaseCommandPackage getLUWNewDatabaseCommandPackage() {
		return (LUWNewDatabaseCommandPackage)getEPackage();
	}

} //LUWNewDatabaseCommandFactoryImpl
