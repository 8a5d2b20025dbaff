/*
 * Builds instances of the mart model's classes and turns its enumerated data types into strings
 * and back, acting as the EMF factory for the model's package. Callers get a factory through
 * init(), which prefers the factory already registered for the package's namespace and otherwise
 * makes a new one. The generic create, createFromString and convertToString methods switch on the
 * classifier ID of the EClass or EDataType they are given and hand off to a typed method. Classes
 * use IDs 0 to 46 and data types use 47 to 88. Each data type has a plain form and an Object form,
 * and the Object form delegates to the plain one.
 */
package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.CCancelTasks;
import com.ibm.datatools.aqt.martmodel.CControlCommand;
import com.ibm.datatools.aqt.martmodel.CControlCommandVersion;
import com.ibm.datatools.aqt.martmodel.CControlResult;
import com.ibm.datatools.aqt.martmodel.CControlResultVersion;
import com.ibm.datatools.aqt.martmodel.CDescription;
import com.ibm.datatools.aqt.martmodel.CGetTraceData;
import com.ibm.datatools.aqt.martmodel.CGetTraceDataEnum;
import com.ibm.datatools.aqt.martmodel.CImpact;
import com.ibm.datatools.aqt.martmodel.CInfo;
import com.ibm.datatools.aqt.martmodel.CObjectType;
import com.ibm.datatools.aqt.martmodel.CParameter;
import com.ibm.datatools.aqt.martmodel.CSourceVersion;
import com.ibm.datatools.aqt.martmodel.CTargetVersion;
import com.ibm.datatools.aqt.martmodel.CTaskIdentifier;
import com.ibm.datatools.aqt.martmodel.CTraceComponent;
import com.ibm.datatools.aqt.martmodel.CTraceConfig;
import com.ibm.datatools.aqt.martmodel.CTraceLevel;
import com.ibm.datatools.aqt.martmodel.CTraceProfile;
import com.ibm.datatools.aqt.martmodel.CTraceProfileName;
import com.ibm.datatools.aqt.martmodel.CharEncodingType;
import com.ibm.datatools.aqt.martmodel.ChildCardinality;
import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.DataType;
import com.ibm.datatools.aqt.martmodel.DocumentRoot;
import com.ibm.datatools.aqt.martmodel.FKColumn;
import com.ibm.datatools.aqt.martmodel.FMartStatus;
import com.ibm.datatools.aqt.martmodel.FMartStatus1;
import com.ibm.datatools.aqt.martmodel.FMartStatusVersion;
import com.ibm.datatools.aqt.martmodel.FStatus;
import com.ibm.datatools.aqt.martmodel.FTaskProgress;
import com.ibm.datatools.aqt.martmodel.GuiConfig;
import com.ibm.datatools.aqt.martmodel.IsDimensionTable;
import com.ibm.datatools.aqt.martmodel.IsFactTable;
import com.ibm.datatools.aqt.martmodel.LMartList;
import com.ibm.datatools.aqt.martmodel.LMartListVersion;
import com.ibm.datatools.aqt.martmodel.MDiagnostics;
import com.ibm.datatools.aqt.martmodel.MMessage;
import com.ibm.datatools.aqt.martmodel.MMessageControl;
import com.ibm.datatools.aqt.martmodel.MMessageControlVersion;
import com.ibm.datatools.aqt.martmodel.MMessageOutput;
import com.ibm.datatools.aqt.martmodel.MMessageOutputVersion;
import com.ibm.datatools.aqt.martmodel.MSeverity;
import com.ibm.datatools.aqt.martmodel.MSpTraceComponent;
import com.ibm.datatools.aqt.martmodel.MSpTraceConfig;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.MartModel;
import com.ibm.datatools.aqt.martmodel.MartModelVersion;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.NonPKColumn;
import com.ibm.datatools.aqt.martmodel.PKColumn;
import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.ReferenceType;
import com.ibm.datatools.aqt.martmodel.SApplyType;
import com.ibm.datatools.aqt.martmodel.SFileEntry;
import com.ibm.datatools.aqt.martmodel.SFiles;
import com.ibm.datatools.aqt.martmodel.SInformation;
import com.ibm.datatools.aqt.martmodel.SMigration;
import com.ibm.datatools.aqt.martmodel.SPackage;
import com.ibm.datatools.aqt.martmodel.SPackageVersion;
import com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommand;
import com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommandVersion;
import com.ibm.datatools.aqt.martmodel.STransferType;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.UTablePartitions;
import com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecification;
import com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecificationVersion;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class MartFactoryImpl extends EFactoryImpl implements MartFactory {
	/**
	 * Returns the registered factory, or creates the default factory implementation.
	 */
  public static MartFactory init() {
		// The lookup and the cast to MartFactory both sit inside the try. If the entry registered
		// under the namespace is not a MartFactory, the resulting ClassCastException is caught
		// like any other failure of the lookup.
		try {
			MartFactory theMartFactory = (MartFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.ibm.com/xmlns/prod/dwa"); 
			// A factory already registered for the namespace is returned as is, so callers who go
			// through init share that instance rather than each building their own.
			if (theMartFactory != null) {
				return theMartFactory;
			}
		}
		catch (Exception exception) {
			// The exception is only logged and never rethrown, so a broken registry entry makes
			// init fall back instead of failing.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered or the lookup threw. The new factory is not put into
		// the registry here, so two calls that both reach this line return two distinct factories.
		return new MartFactoryImpl();
	}

	/**
	 * Maps a metamodel class to a new instance of its implementation class, so generic EMF code
	 * can build objects without knowing the concrete types. Only classes, IDs 0 to 46, are valid
	 * here. Data types are built from strings through createFromString instead.
	 */
	public EObject create(EClass eClass) {
		// Only the classifier ID is read, not the EClass's package. These case values therefore
		// have to agree with the IDs the package assigns. For example, an EClass whose ID is 41
		// yields a new Table, and one whose ID is 8 yields a new Column.
		switch (eClass.getClassifierID()) {
			case 0: return createCCancelTasks();
			case 1: return createCControlCommand();
			case 2: return createCControlResult();
			case 3: return createCDescription();
			case 4: return createCGetTraceData();
			case 5: return createCImpact();
			case 6: return createCInfo();
			case 7: return createCObjectType();
			case 8: return createColumn();
			case 9: return createCParameter();
			case 10: return createCSourceVersion();
			case 11: return createCTargetVersion();
			case 12: return createCTaskIdentifier();
			case 13: return createCTraceComponent();
			case 14: return createCTraceConfig();
			case 15: return createCTraceProfile();
			case 16: return createCTraceProfileName();
			case 17: return createDocumentRoot();
			case 18: return createFMartStatus();
			case 19: return createFMartStatus1();
			case 20: return createFTaskProgress();
			case 21: return createGuiConfig();
			case 22: return createLMartList();
			// Case 24 is listed before 23. A switch matches by value, so the order of the labels
			// has no effect on which branch runs.
			case 24: return createMartModel();
			case 23: return createMart();
			case 25: return createMDiagnostics();
			case 26: return createMMessage();
			case 27: return createMMessageControl();
			case 28: return createMMessageOutput();
			case 29: return createMSpTraceComponent();
			case 30: return createMSpTraceConfig();
			case 31: return createReference();
			case 32: return createReferenceColumnType();
			case 33: return createSApplyType();
			case 34: return createSFileEntry();
			case 35: return createSFiles();
			case 36: return createSInformation();
			case 37: return createSMigration();
			case 38: return createSPackage();
			case 39: return createSSoftwareMaintenanceCommand();
			case 40: return createSTransferType();
			case 41: return createTable();
			case 42: return createPKColumn();
			case 43: return createNonPKColumn();
			case 44: return createFKColumn();
			case 45: return createUTablePartitions();
			case 46: return createUUpdateMartTableSpecification();
			// Data type IDs, 47 and above, land here as well as unknown IDs, because data types
			// have no instances to construct. The message carries the EClass's name to help find
			// the mismatch.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Parses a string into the enumerator of the given data type by dispatching on its classifier
	 * ID. IDs 47 to 67 go to the plain parsers and 68 to 88 to the Object parsers. Every branch
	 * either returns a non-null enumerator or throws, because each parser rejects strings it
	 * cannot match.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			// IDs 47 to 67 are the plain enumerations, one per data type, in the same order as the
			// Object block that follows.
			case 47:
				return createCControlCommandVersionFromString(eDataType, initialValue);
			case 48:
				return createCControlResultVersionFromString(eDataType, initialValue);
			case 49:
				return createCGetTraceDataEnumFromString(eDataType, initialValue);
			case 50:
				return createCharEncodingTypeFromString(eDataType, initialValue);
			case 51:
				return createChildCardinalityFromString(eDataType, initialValue);
			case 52:
				return createCTraceLevelFromString(eDataType, initialValue);
			case 53:
				return createDataTypeFromString(eDataType, initialValue);
			case 54:
				return createFMartStatusVersionFromString(eDataType, initialValue);
			case 55:
				return createFStatusFromString(eDataType, initialValue);
			case 56:
				return createIsDimensionTableFromString(eDataType, initialValue);
			case 57:
				return createIsFactTableFromString(eDataType, initialValue);
			case 58:
				return createLMartListVersionFromString(eDataType, initialValue);
			case 59:
				return createMartModelVersionFromString(eDataType, initialValue);
			case 60:
				return createMMessageControlVersionFromString(eDataType, initialValue);
			case 61:
				return createMMessageOutputVersionFromString(eDataType, initialValue);
			case 62:
				return createMSeverityFromString(eDataType, initialValue);
			case 63:
				return createParentCardinalityFromString(eDataType, initialValue);
			case 64:
				return createReferenceTypeFromString(eDataType, initialValue);
			case 65:
				return createSPackageVersionFromString(eDataType, initialValue);
			case 66:
				return createSSoftwareMaintenanceCommandVersionFromString(eDataType, initialValue);
			case 67:
				return createUUpdateMartTableSpecificationVersionFromString(eDataType, initialValue);
			// IDs 68 to 88 are the Object variants, each exactly 21 above its plain counterpart.
			// For example, 68 pairs with 47 (CControlCommandVersion) and 88 with 67
			// (UUpdateMartTableSpecificationVersion).
			case 68:
				return createCControlCommandVersionObjectFromString(eDataType, initialValue);
			case 69:
				return createCControlResultVersionObjectFromString(eDataType, initialValue);
			case 70:
				return createCGetTraceDataEnumObjectFromString(eDataType, initialValue);
			case 71:
				return createCharEncodingTypeObjectFromString(eDataType, initialValue);
			case 72:
				return createChildCardinalityObjectFromString(eDataType, initialValue);
			case 73:
				return createCTraceLevelObjectFromString(eDataType, initialValue);
			case 74:
				return createDataTypeObjectFromString(eDataType, initialValue);
			case 75:
				return createFMartStatusVersionObjectFromString(eDataType, initialValue);
			case 76:
				return createFStatusObjectFromString(eDataType, initialValue);
			case 77:
				return createIsDimensionTableObjectFromString(eDataType, initialValue);
			case 78:
				return createIsFactTableObjectFromString(eDataType, initialValue);
			case 79:
				return createLMartListVersionObjectFromString(eDataType, initialValue);
			case 80:
				return createMartModelVersionObjectFromString(eDataType, initialValue);
			case 81:
				return createMMessageControlVersionObjectFromString(eDataType, initialValue);
			case 82:
				return createMMessageOutputVersionObjectFromString(eDataType, initialValue);
			case 83:
				return createMSeverityObjectFromString(eDataType, initialValue);
			case 84:
				return createParentCardinalityObjectFromString(eDataType, initialValue);
			case 85:
				return createReferenceTypeObjectFromString(eDataType, initialValue);
			case 86:
				return createSPackageVersionObjectFromString(eDataType, initialValue);
			case 87:
				return createSSoftwareMaintenanceCommandVersionObjectFromString(eDataType, initialValue);
			case 88:
				return createUUpdateMartTableSpecificationVersionObjectFromString(eDataType, initialValue);
			// Class IDs 0 to 46 end up here along with any unknown ID, so asking for a class to be
			// parsed from a string always throws.
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * The reverse of createFromString, using the same ID table: 47 to 67 for the plain forms and
	 * 68 to 88 for the Object forms. Every converter shown returns null for a null value, so a
	 * null attribute serialises as null rather than throwing.
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 47:
				return convertCControlCommandVersionToString(eDataType, instanceValue);
			case 48:
				return convertCControlResultVersionToString(eDataType, instanceValue);
			case 49:
				return convertCGetTraceDataEnumToString(eDataType, instanceValue);
			case 50:
				return convertCharEncodingTypeToString(eDataType, instanceValue);
			case 51:
				return convertChildCardinalityToString(eDataType, instanceValue);
			case 52:
				return convertCTraceLevelToString(eDataType, instanceValue);
			case 53:
				return convertDataTypeToString(eDataType, instanceValue);
			case 54:
				return convertFMartStatusVersionToString(eDataType, instanceValue);
			case 55:
				return convertFStatusToString(eDataType, instanceValue);
			case 56:
				return convertIsDimensionTableToString(eDataType, instanceValue);
			case 57:
				return convertIsFactTableToString(eDataType, instanceValue);
			case 58:
				return convertLMartListVersionToString(eDataType, instanceValue);
			case 59:
				return convertMartModelVersionToString(eDataType, instanceValue);
			case 60:
				return convertMMessageControlVersionToString(eDataType, instanceValue);
			case 61:
				return convertMMessageOutputVersionToString(eDataType, instanceValue);
			case 62:
				return convertMSeverityToString(eDataType, instanceValue);
			case 63:
				return convertParentCardinalityToString(eDataType, instanceValue);
			case 64:
				return convertReferenceTypeToString(eDataType, instanceValue);
			case 65:
				return convertSPackageVersionToString(eDataType, instanceValue);
			case 66:
				return convertSSoftwareMaintenanceCommandVersionToString(eDataType, instanceValue);
			case 67:
				return convertUUpdateMartTableSpecificationVersionToString(eDataType, instanceValue);
			// The Object forms from 68 onward reuse the plain converter for the type 21 IDs below.
			// For example, 83 (MSeverity Object) ends up in convertMSeverityToString.
			case 68:
				return convertCControlCommandVersionObjectToString(eDataType, instanceValue);
			case 69:
				return convertCControlResultVersionObjectToString(eDataType, instanceValue);
			case 70:
				return convertCGetTraceDataEnumObjectToString(eDataType, instanceValue);
			case 71:
				return convertCharEncodingTypeObjectToString(eDataType, instanceValue);
			case 72:
				return convertChildCardinalityObjectToString(eDataType, instanceValue);
			case 73:
				return convertCTraceLevelObjectToString(eDataType, instanceValue);
			case 74:
				return convertDataTypeObjectToString(eDataType, instanceValue);
			case 75:
				return convertFMartStatusVersionObjectToString(eDataType, instanceValue);
			case 76:
				return convertFStatusObjectToString(eDataType, instanceValue);
			case 77:
				return convertIsDimensionTableObjectToString(eDataType, instanceValue);
			case 78:
				return convertIsFactTableObjectToString(eDataType, instanceValue);
			case 79:
				return convertLMartListVersionObjectToString(eDataType, instanceValue);
			case 80:
				return convertMartModelVersionObjectToString(eDataType, instanceValue);
			case 81:
				return convertMMessageControlVersionObjectToString(eDataType, instanceValue);
			case 82:
				return convertMMessageOutputVersionObjectToString(eDataType, instanceValue);
			case 83:
				return convertMSeverityObjectToString(eDataType, instanceValue);
			case 84:
				return convertParentCardinalityObjectToString(eDataType, instanceValue);
			case 85:
				return convertReferenceTypeObjectToString(eDataType, instanceValue);
			case 86:
				return convertSPackageVersionObjectToString(eDataType, instanceValue);
			case 87:
				return convertSSoftwareMaintenanceCommandVersionObjectToString(eDataType, instanceValue);
			case 88:
				return convertUUpdateMartTableSpecificationVersionObjectToString(eDataType, instanceValue);
			// As in the other dispatchers, class IDs and unknown IDs are rejected with an
			// exception that names the data type.
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each call returns a fresh CCancelTasksImpl. The factory adds no setup after construction.
	 * create() reaches this for classifier ID 0.
	 */
	@Override
	public CCancelTasks createCCancelTasks() {
		CCancelTasksImpl cCancelTasks = new CCancelTasksImpl();
		return cCancelTasks;
	}

	/**
	 * Fresh ColumnImpl per call; create() routes classifier ID 8 here. PKColumn, NonPKColumn and
	 * FKColumn have their own methods at IDs 42 to 44, so this one never returns those.
	 */
	@Override
	public Column createColumn() {
		ColumnImpl column = new ColumnImpl();
		return column;
	}

	/**
	 * Returns a new CParameterImpl; create() picks this for ID 9.
	 */
	@Override
	public CParameter createCParameter() {
		CParameterImpl cParameter = new CParameterImpl();
		return cParameter;
	}

	/**
	 * Returns a new CSourceVersionImpl; create() picks this for ID 10.
	 */
	@Override
	public CSourceVersion createCSourceVersion() {
		CSourceVersionImpl cSourceVersion = new CSourceVersionImpl();
		return cSourceVersion;
	}

	/**
	 * Returns a new CTargetVersionImpl; create() picks this for ID 11.
	 */
	@Override
	public CTargetVersion createCTargetVersion() {
		CTargetVersionImpl cTargetVersion = new CTargetVersionImpl();
		return cTargetVersion;
	}

	/**
	 * Returns a new CTaskIdentifierImpl; create() picks this for ID 12.
	 */
	@Override
	public CTaskIdentifier createCTaskIdentifier() {
		CTaskIdentifierImpl cTaskIdentifier = new CTaskIdentifierImpl();
		return cTaskIdentifier;
	}

	/**
	 * Returns a new ReferenceColumnTypeImpl; create() picks this for ID 32.
	 */
	@Override
	public ReferenceColumnType createReferenceColumnType() {
		ReferenceColumnTypeImpl referenceColumnType = new ReferenceColumnTypeImpl();
		return referenceColumnType;
	}

	/**
	 * Returns a new DocumentRootImpl; create() picks this for ID 17. Nothing is placed in it here.
	 */
	@Override
	public DocumentRoot createDocumentRoot() {
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	/**
	 * Returns a new GuiConfigImpl; create() picks this for ID 21.
	 */
	@Override
	public GuiConfig createGuiConfig() {
		GuiConfigImpl guiConfig = new GuiConfigImpl();
		return guiConfig;
	}

	/**
	 * Returns a new MartModelImpl; create() picks this for ID 24, whose case label sits ahead of
	 * 23 in the switch.
	 */
	@Override
	public MartModel createMartModel() {
		MartModelImpl martModel = new MartModelImpl();
		return martModel;
	}

	/**
	 * Returns a new MartImpl; create() picks this for ID 23.
	 */
	@Override
	public Mart createMart() {
		MartImpl mart = new MartImpl();
		return mart;
	}

	/**
	 * Returns a new ReferenceImpl; create() picks this for ID 31.
	 */
	@Override
	public Reference createReference() {
		ReferenceImpl reference = new ReferenceImpl();
		return reference;
	}

	/**
	 * Returns a new TableImpl with nothing filled in; create() picks this for ID 41.
	 */
	@Override
	public Table createTable() {
		TableImpl table = new TableImpl();
		return table;
	}

	/**
	 * Returns a new PKColumnImpl; create() picks this for ID 42.
	 */
	@Override
	public PKColumn createPKColumn() {
		PKColumnImpl pkColumn = new PKColumnImpl();
		return pkColumn;
	}

	/**
	 * Returns a new NonPKColumnImpl; create() picks this for ID 43.
	 */
	@Override
	public NonPKColumn createNonPKColumn() {
		NonPKColumnImpl nonPKColumn = new NonPKColumnImpl();
		return nonPKColumn;
	}

	/**
	 * Returns a new FKColumnImpl; create() picks this for ID 44.
	 */
	@Override
	public FKColumn createFKColumn() {
		FKColumnImpl fkColumn = new FKColumnImpl();
		return fkColumn;
	}

	/**
	 * Returns a new UTablePartitionsImpl; create() picks this for ID 45.
	 */
	@Override
	public UTablePartitions createUTablePartitions() {
		UTablePartitionsImpl uTablePartitions = new UTablePartitionsImpl();
		return uTablePartitions;
	}

	/**
	 * Returns a new UUpdateMartTableSpecificationImpl; create() picks this for ID 46, the highest
	 * class ID.
	 */
	@Override
	public UUpdateMartTableSpecification createUUpdateMartTableSpecification() {
		UUpdateMartTableSpecificationImpl uUpdateMartTableSpecification = new UUpdateMartTableSpecificationImpl();
		return uUpdateMartTableSpecification;
	}

	/**
	 * Looks the string up through the enumeration's static get. A null from get means no literal
	 * matched. Instead of passing that null on, the method throws an IllegalArgumentException
	 * naming the rejected value and the data type. createFromString reaches it for ID 47, and also
	 * for ID 68 through the Object variant.
	 */
	public CControlCommandVersion createCControlCommandVersionFromString(EDataType eDataType, String initialValue) {
		CControlCommandVersion result = CControlCommandVersion.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null maps to null. Any other value is returned as its own toString, and the value is not
	 * checked to be a CControlCommandVersion. Converting a value to a string and parsing it back
	 * gives the same value only if the enumeration's get accepts what its toString produces.
	 */
	public String convertCControlCommandVersionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Same pattern as the CControlCommandVersion parser: get, then throw on null. Reached for ID
	 * 48 directly and for ID 69 through the Object form.
	 */
	public CControlResultVersion createCControlResultVersionFromString(EDataType eDataType, String initialValue) {
		CControlResultVersion result = CControlResultVersion.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null in, null out; otherwise the value's toString. Used for ID 48 and, through the Object
	 * form, ID 69.
	 */
	public String convertCControlResultVersionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parses ID 49 strings, and ID 70 strings through the Object form. An unmatched string throws
	 * rather than returning null.
	 */
	public CGetTraceDataEnum createCGetTraceDataEnumFromString(EDataType eDataType, String initialValue) {
		CGetTraceDataEnum result = CGetTraceDataEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 49 and 70.
	 */
	public String convertCGetTraceDataEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Returns a new CControlCommandImpl; create() picks this for ID 1.
	 */
	@Override
	public CControlCommand createCControlCommand() {
		CControlCommandImpl cControlCommand = new CControlCommandImpl();
		return cControlCommand;
	}

	/**
	 * Returns a new CControlResultImpl; create() picks this for ID 2.
	 */
	@Override
	public CControlResult createCControlResult() {
		CControlResultImpl cControlResult = new CControlResultImpl();
		return cControlResult;
	}

	/**
	 * Returns a new CDescriptionImpl; create() picks this for ID 3.
	 */
	@Override
	public CDescription createCDescription() {
		CDescriptionImpl cDescription = new CDescriptionImpl();
		return cDescription;
	}

	/**
	 * Returns a new CGetTraceDataImpl for ID 4. It is a class and is distinct from the
	 * CGetTraceDataEnum data type at ID 49.
	 */
	@Override
	public CGetTraceData createCGetTraceData() {
		CGetTraceDataImpl cGetTraceData = new CGetTraceDataImpl();
		return cGetTraceData;
	}

	/**
	 * Returns a new CImpactImpl; create() picks this for ID 5.
	 */
	@Override
	public CImpact createCImpact() {
		CImpactImpl cImpact = new CImpactImpl();
		return cImpact;
	}

	/**
	 * Returns a new CInfoImpl; create() picks this for ID 6.
	 */
	@Override
	public CInfo createCInfo() {
		CInfoImpl cInfo = new CInfoImpl();
		return cInfo;
	}

	/**
	 * Returns a new CObjectTypeImpl; create() picks this for ID 7.
	 */
	@Override
	public CObjectType createCObjectType() {
		CObjectTypeImpl cObjectType = new CObjectTypeImpl();
		return cObjectType;
	}

	/**
	 * Returns a new CTraceComponentImpl; create() picks this for ID 13.
	 */
	@Override
	public CTraceComponent createCTraceComponent() {
		CTraceComponentImpl cTraceComponent = new CTraceComponentImpl();
		return cTraceComponent;
	}

	/**
	 * Returns a new CTraceConfigImpl; create() picks this for ID 14.
	 */
	@Override
	public CTraceConfig createCTraceConfig() {
		CTraceConfigImpl cTraceConfig = new CTraceConfigImpl();
		return cTraceConfig;
	}

	/**
	 * Returns a new CTraceProfileImpl; create() picks this for ID 15.
	 */
	@Override
	public CTraceProfile createCTraceProfile() {
		CTraceProfileImpl cTraceProfile = new CTraceProfileImpl();
		return cTraceProfile;
	}

	/**
	 * Returns a new CTraceProfileNameImpl; create() picks this for ID 16.
	 */
	@Override
	public CTraceProfileName createCTraceProfileName() {
		CTraceProfileNameImpl cTraceProfileName = new CTraceProfileNameImpl();
		return cTraceProfileName;
	}

	/**
	 * Returns a new FMartStatusImpl; create() picks this for ID 18.
	 */
	@Override
	public FMartStatus createFMartStatus() {
		FMartStatusImpl fMartStatus = new FMartStatusImpl();
		return fMartStatus;
	}

	/**
	 * Returns a new FMartStatus1Impl for ID 19. It is a separate class from FMartStatus at ID 18.
	 */
	@Override
	public FMartStatus1 createFMartStatus1() {
		FMartStatus1Impl fMartStatus1 = new FMartStatus1Impl();
		return fMartStatus1;
	}

	/**
	 * Returns a new FTaskProgressImpl; create() picks this for ID 20.
	 */
	@Override
	public FTaskProgress createFTaskProgress() {
		FTaskProgressImpl fTaskProgress = new FTaskProgressImpl();
		return fTaskProgress;
	}

	/**
	 * Returns a new LMartListImpl; create() picks this for ID 22.
	 */
	@Override
	public LMartList createLMartList() {
		LMartListImpl lMartList = new LMartListImpl();
		return lMartList;
	}

	/**
	 * Returns a new MDiagnosticsImpl; create() picks this for ID 25.
	 */
	@Override
	public MDiagnostics createMDiagnostics() {
		MDiagnosticsImpl mDiagnostics = new MDiagnosticsImpl();
		return mDiagnostics;
	}

	/**
	 * Returns a new MMessageImpl; create() picks this for ID 26.
	 */
	@Override
	public MMessage createMMessage() {
		MMessageImpl mMessage = new MMessageImpl();
		return mMessage;
	}

	/**
	 * Returns a new MMessageControlImpl; create() picks this for ID 27.
	 */
	@Override
	public MMessageControl createMMessageControl() {
		MMessageControlImpl mMessageControl = new MMessageControlImpl();
		return mMessageControl;
	}

	/**
	 * Returns a new MMessageOutputImpl; create() picks this for ID 28.
	 */
	@Override
	public MMessageOutput createMMessageOutput() {
		MMessageOutputImpl mMessageOutput = new MMessageOutputImpl();
		return mMessageOutput;
	}

	/**
	 * Returns a new MSpTraceComponentImpl; create() picks this for ID 29.
	 */
	@Override
	public MSpTraceComponent createMSpTraceComponent() {
		MSpTraceComponentImpl mSpTraceComponent = new MSpTraceComponentImpl();
		return mSpTraceComponent;
	}

	/**
	 * Returns a new MSpTraceConfigImpl; create() picks this for ID 30.
	 */
	@Override
	public MSpTraceConfig createMSpTraceConfig() {
		MSpTraceConfigImpl mSpTraceConfig = new MSpTraceConfigImpl();
		return mSpTraceConfig;
	}

	/**
	 * Returns a new SApplyTypeImpl; create() picks this for ID 33.
	 */
	@Override
	public SApplyType createSApplyType() {
		SApplyTypeImpl sApplyType = new SApplyTypeImpl();
		return sApplyType;
	}

	/**
	 * Returns a new SFileEntryImpl; create() picks this for ID 34.
	 */
	@Override
	public SFileEntry createSFileEntry() {
		SFileEntryImpl sFileEntry = new SFileEntryImpl();
		return sFileEntry;
	}

	/**
	 * Returns a new SFilesImpl; create() picks this for ID 35.
	 */
	@Override
	public SFiles createSFiles() {
		SFilesImpl sFiles = new SFilesImpl();
		return sFiles;
	}

	/**
	 * Returns a new SInformationImpl; create() picks this for ID 36.
	 */
	@Override
	public SInformation createSInformation() {
		SInformationImpl sInformation = new SInformationImpl();
		return sInformation;
	}

	/**
	 * Returns a new SMigrationImpl; create() picks this for ID 37.
	 */
	@Override
	public SMigration createSMigration() {
		SMigrationImpl sMigration = new SMigrationImpl();
		return sMigration;
	}

	/**
	 * Returns a new SPackageImpl; create() picks this for ID 38.
	 */
	@Override
	public SPackage createSPackage() {
		SPackageImpl sPackage = new SPackageImpl();
		return sPackage;
	}

	/**
	 * Returns a new SSoftwareMaintenanceCommandImpl; create() picks this for ID 39.
	 */
	@Override
	public SSoftwareMaintenanceCommand createSSoftwareMaintenanceCommand() {
		SSoftwareMaintenanceCommandImpl sSoftwareMaintenanceCommand = new SSoftwareMaintenanceCommandImpl();
		return sSoftwareMaintenanceCommand;
	}

	/**
	 * Returns a new STransferTypeImpl; create() picks this for ID 40.
	 */
	@Override
	public STransferType createSTransferType() {
		STransferTypeImpl sTransferType = new STransferTypeImpl();
		return sTransferType;
	}

	/**
	 * Parses ID 50 strings, and ID 71 strings through the Object form. An unmatched string throws
	 * with the value and the data type name.
	 */
	public CharEncodingType createCharEncodingTypeFromString(EDataType eDataType, String initialValue) {
		CharEncodingType result = CharEncodingType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 50 and 71.
	 */
	public String convertCharEncodingTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parses ID 51 and, through the Object form, ID 72. It throws rather than return null for an
	 * unmatched string.
	 */
	public ChildCardinality createChildCardinalityFromString(EDataType eDataType, String initialValue) {
		ChildCardinality result = ChildCardinality.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 51 and 72.
	 */
	public String convertChildCardinalityToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parses ID 53 and, through the Object form, ID 74. An unknown data type name throws here, so
	 * a caller gets either a DataType or an exception.
	 */
	public DataType createDataTypeFromString(EDataType eDataType, String initialValue) {
		DataType result = DataType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 53 and 74.
	 */
	public String convertDataTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parses ID 54 and, through the Object form, ID 75; it throws on no match.
	 */
	public FMartStatusVersion createFMartStatusVersionFromString(EDataType eDataType, String initialValue) {
		FMartStatusVersion result = FMartStatusVersion.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 54 and 75.
	 */
	public String convertFMartStatusVersionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parses ID 57 and, through the Object form, ID 78; it throws on no match.
	 */
	public IsFactTable createIsFactTableFromString(EDataType eDataType, String initialValue) {
		IsFactTable result = IsFactTable.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 57 and 78.
	 */
	public String convertIsFactTableToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parses ID 58 and, through the Object form, ID 79; it throws on no match.
	 */
	public LMartListVersion createLMartListVersionFromString(EDataType eDataType, String initialValue) {
		LMartListVersion result = LMartListVersion.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 58 and 79.
	 */
	public String convertLMartListVersionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parses ID 59 and, through the Object form, ID 80. An unrecognised string throws instead of
	 * leaving the version unset.
	 */
	public MartModelVersion createMartModelVersionFromString(EDataType eDataType, String initialValue) {
		MartModelVersion result = MartModelVersion.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 59 and 80.
	 */
	public String convertMartModelVersionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parses ID 60 and, through the Object form, ID 81; it throws on no match.
	 */
	public MMessageControlVersion createMMessageControlVersionFromString(EDataType eDataType, String initialValue) {
		MMessageControlVersion result = MMessageControlVersion.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 60 and 81.
	 */
	public String convertMMessageControlVersionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parses ID 61 and, through the Object form, ID 82; it throws on no match.
	 */
	public MMessageOutputVersion createMMessageOutputVersionFromString(EDataType eDataType, String initialValue) {
		MMessageOutputVersion result = MMessageOutputVersion.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 61 and 82.
	 */
	public String convertMMessageOutputVersionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parses ID 63 and, through the Object form, ID 84; it throws on no match.
	 */
	public ParentCardinality createParentCardinalityFromString(EDataType eDataType, String initialValue) {
		ParentCardinality result = ParentCardinality.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 63 and 84.
	 */
	public String convertParentCardinalityToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parses ID 64 and, through the Object form, ID 85; it throws on no match.
	 */
	public ReferenceType createReferenceTypeFromString(EDataType eDataType, String initialValue) {
		ReferenceType result = ReferenceType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 64 and 85.
	 */
	public String convertReferenceTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parses ID 65 and, through the Object form, ID 86; it throws on no match.
	 */
	public SPackageVersion createSPackageVersionFromString(EDataType eDataType, String initialValue) {
		SPackageVersion result = SPackageVersion.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 65 and 86.
	 */
	public String convertSPackageVersionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parses ID 66 and, through the Object form, ID 87; it throws on no match.
	 */
	public SSoftwareMaintenanceCommandVersion createSSoftwareMaintenanceCommandVersionFromString(EDataType eDataType, String initialValue) {
		SSoftwareMaintenanceCommandVersion result = SSoftwareMaintenanceCommandVersion.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 66 and 87.
	 */
	public String convertSSoftwareMaintenanceCommandVersionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parses ID 67 and, through the Object form, ID 88; it throws on no match.
	 */
	public UUpdateMartTableSpecificationVersion createUUpdateMartTableSpecificationVersionFromString(EDataType eDataType, String initialValue) {
		UUpdateMartTableSpecificationVersion result = UUpdateMartTableSpecificationVersion.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 67 and 88.
	 */
	public String convertUUpdateMartTableSpecificationVersionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * The eDataType argument is ignored, and the plain parser gets the package literal for the
	 * base type instead. A failure for ID 68 therefore reports that literal's name, not the name
	 * of the data type that was passed in.
	 */
	public CControlCommandVersion createCControlCommandVersionObjectFromString(EDataType eDataType, String initialValue) {
		return createCControlCommandVersionFromString(MartPackage.Literals.CCONTROL_COMMAND_VERSION, initialValue);
	}

	/**
	 * Ignores its eDataType argument and reuses the plain converter, so IDs 68 and 47 give
	 * identical strings.
	 */
	public String convertCControlCommandVersionObjectToString(EDataType eDataType, Object instanceValue) {
		return convertCControlCommandVersionToString(MartPackage.Literals.CCONTROL_COMMAND_VERSION, instanceValue);
	}

	/**
	 * ID 69 entry point. It discards eDataType and parses exactly as ID 48 does.
	 */
	public CControlResultVersion createCControlResultVersionObjectFromString(EDataType eDataType, String initialValue) {
		return createCControlResultVersionFromString(MartPackage.Literals.CCONTROL_RESULT_VERSION, initialValue);
	}

	/**
	 * ID 69 conversion. It gives the same string as ID 48 for the same value.
	 */
	public String convertCControlResultVersionObjectToString(EDataType eDataType, Object instanceValue) {
		return convertCControlResultVersionToString(MartPackage.Literals.CCONTROL_RESULT_VERSION, instanceValue);
	}

	/**
	 * ID 70 entry point. It discards eDataType and parses as ID 49.
	 */
	public CGetTraceDataEnum createCGetTraceDataEnumObjectFromString(EDataType eDataType, String initialValue) {
		return createCGetTraceDataEnumFromString(MartPackage.Literals.CGET_TRACE_DATA_ENUM, initialValue);
	}

	/**
	 * ID 70 conversion, shared with ID 49.
	 */
	public String convertCGetTraceDataEnumObjectToString(EDataType eDataType, Object instanceValue) {
		return convertCGetTraceDataEnumToString(MartPackage.Literals.CGET_TRACE_DATA_ENUM, instanceValue);
	}

	/**
	 * Parses ID 52 and, through the Object form, ID 73. An unmatched level string throws.
	 */
	public CTraceLevel createCTraceLevelFromString(EDataType eDataType, String initialValue) {
		CTraceLevel result = CTraceLevel.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 52 and 73.
	 */
	public String convertCTraceLevelToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parses ID 55 and, through the Object form, ID 76; it throws on no match.
	 */
	public FStatus createFStatusFromString(EDataType eDataType, String initialValue) {
		FStatus result = FStatus.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 55 and 76.
	 */
	public String convertFStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parses ID 56 and, through the Object form, ID 77; it throws on no match.
	 */
	public IsDimensionTable createIsDimensionTableFromString(EDataType eDataType, String initialValue) {
		IsDimensionTable result = IsDimensionTable.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 56 and 77.
	 */
	public String convertIsDimensionTableToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parses ID 62 and, through the Object form, ID 83. An unmatched severity string throws.
	 */
	public MSeverity createMSeverityFromString(EDataType eDataType, String initialValue) {
		MSeverity result = MSeverity.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null-preserving toString conversion for IDs 62 and 83.
	 */
	public String convertMSeverityToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * ID 71 entry point. It discards eDataType and parses as ID 50.
	 */
	public CharEncodingType createCharEncodingTypeObjectFromString(EDataType eDataType, String initialValue) {
		return createCharEncodingTypeFromString(MartPackage.Literals.CHAR_ENCODING_TYPE, initialValue);
	}

	/**
	 * ID 71 conversion, identical to ID 50.
	 */
	public String convertCharEncodingTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return convertCharEncodingTypeToString(MartPackage.Literals.CHAR_ENCODING_TYPE, instanceValue);
	}

	/**
	 * ID 72 entry point. It discards eDataType and parses as ID 51.
	 */
	public ChildCardinality createChildCardinalityObjectFromString(EDataType eDataType, String initialValue) {
		return createChildCardinalityFromString(MartPackage.Literals.CHILD_CARDINALITY, initialValue);
	}

	/**
	 * ID 72 conversion, identical to ID 51.
	 */
	public String convertChildCardinalityObjectToString(EDataType eDataType, Object instanceValue) {
		return convertChildCardinalityToString(MartPackage.Literals.CHILD_CARDINALITY, instanceValue);
	}

	/**
	 * ID 74 entry point. It discards eDataType and parses as ID 53, so error text names the
	 * DATA_TYPE literal.
	 */
	public DataType createDataTypeObjectFromString(EDataType eDataType, String initialValue) {
		return createDataTypeFromString(MartPackage.Literals.DATA_TYPE, initialValue);
	}

	/**
	 * ID 74 conversion, identical to ID 53.
	 */
	public String convertDataTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return convertDataTypeToString(MartPackage.Literals.DATA_TYPE, instanceValue);
	}

	/**
	 * ID 75 entry point. It discards eDataType and parses as ID 54.
	 */
	public FMartStatusVersion createFMartStatusVersionObjectFromString(EDataType eDataType, String initialValue) {
		return createFMartStatusVersionFromString(MartPackage.Literals.FMART_STATUS_VERSION, initialValue);
	}

	/**
	 * ID 75 conversion, identical to ID 54.
	 */
	public String convertFMartStatusVersionObjectToString(EDataType eDataType, Object instanceValue) {
		return convertFMartStatusVersionToString(MartPackage.Literals.FMART_STATUS_VERSION, instanceValue);
	}

	/**
	 * ID 78 entry point. It discards eDataType and parses as ID 57.
	 */
	public IsFactTable createIsFactTableObjectFromString(EDataType eDataType, String initialValue) {
		return createIsFactTableFromString(MartPackage.Literals.IS_FACT_TABLE, initialValue);
	}

	/**
	 * ID 78 conversion, identical to ID 57.
	 */
	public String convertIsFactTableObjectToString(EDataType eDataType, Object instanceValue) {
		return convertIsFactTableToString(MartPackage.Literals.IS_FACT_TABLE, instanceValue);
	}

	/**
	 * ID 79 entry point. It discards eDataType and parses as ID 58.
	 */
	public LMartListVersion createLMartListVersionObjectFromString(EDataType eDataType, String initialValue) {
		return createLMartListVersionFromString(MartPackage.Literals.LMART_LIST_VERSION, initialValue);
	}

	/**
	 * ID 79 conversion, identical to ID 58.
	 */
	public String convertLMartListVersionObjectToString(EDataType eDataType, Object instanceValue) {
		return convertLMartListVersionToString(MartPackage.Literals.LMART_LIST_VERSION, instanceValue);
	}

	/**
	 * ID 80 entry point. It discards eDataType and parses as ID 59.
	 */
	public MartModelVersion createMartModelVersionObjectFromString(EDataType eDataType, String initialValue) {
		return createMartModelVersionFromString(MartPackage.Literals.MART_MODEL_VERSION, initialValue);
	}

	/**
	 * ID 80 conversion, identical to ID 59.
	 */
	public String convertMartModelVersionObjectToString(EDataType eDataType, Object instanceValue) {
		return convertMartModelVersionToString(MartPackage.Literals.MART_MODEL_VERSION, instanceValue);
	}

	/**
	 * ID 81 entry point. It discards eDataType and parses as ID 60.
	 */
	public MMessageControlVersion createMMessageControlVersionObjectFromString(EDataType eDataType, String initialValue) {
		return createMMessageControlVersionFromString(MartPackage.Literals.MMESSAGE_CONTROL_VERSION, initialValue);
	}

	/**
	 * ID 81 conversion, identical to ID 60.
	 */
	public String convertMMessageControlVersionObjectToString(EDataType eDataType, Object instanceValue) {
		return convertMMessageControlVersionToString(MartPackage.Literals.MMESSAGE_CONTROL_VERSION, instanceValue);
	}

	/**
	 * ID 82 entry point. It discards eDataType and parses as ID 61.
	 */
	public MMessageOutputVersion createMMessageOutputVersionObjectFromString(EDataType eDataType, String initialValue) {
		return createMMessageOutputVersionFromString(MartPackage.Literals.MMESSAGE_OUTPUT_VERSION, initialValue);
	}

	/**
	 * ID 82 conversion, identical to ID 61.
	 */
	public String convertMMessageOutputVersionObjectToString(EDataType eDataType, Object instanceValue) {
		return convertMMessageOutputVersionToString(MartPackage.Literals.MMESSAGE_OUTPUT_VERSION, instanceValue);
	}

	/**
	 * ID 84 entry point. It discards eDataType and parses as ID 63.
	 */
	public ParentCardinality createParentCardinalityObjectFromString(EDataType eDataType, String initialValue) {
		return createParentCardinalityFromString(MartPackage.Literals.PARENT_CARDINALITY, initialValue);
	}

	/**
	 * ID 84 conversion, identical to ID 63.
	 */
	public String convertParentCardinalityObjectToString(EDataType eDataType, Object instanceValue) {
		return convertParentCardinalityToString(MartPackage.Literals.PARENT_CARDINALITY, instanceValue);
	}

	/**
	 * ID 85 entry point. It discards eDataType and parses as ID 64.
	 */
	public ReferenceType createReferenceTypeObjectFromString(EDataType eDataType, String initialValue) {
		return createReferenceTypeFromString(MartPackage.Literals.REFERENCE_TYPE, initialValue);
	}

	/**
	 * ID 85 conversion, identical to ID 64.
	 */
	public String convertReferenceTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return convertReferenceTypeToString(MartPackage.Literals.REFERENCE_TYPE, instanceValue);
	}

	/**
	 * ID 86 entry point. It discards eDataType and parses as ID 65.
	 */
	public SPackageVersion createSPackageVersionObjectFromString(EDataType eDataType, String initialValue) {
		return createSPackageVersionFromString(MartPackage.Literals.SPACKAGE_VERSION, initialValue);
	}

	/**
	 * ID 86 conversion, identical to ID 65.
	 */
	public String convertSPackageVersionObjectToString(EDataType eDataType, Object instanceValue) {
		return convertSPackageVersionToString(MartPackage.Literals.SPACKAGE_VERSION, instanceValue);
	}

	/**
	 * ID 87 entry point. It discards eDataType and parses as ID 66.
	 */
	public SSoftwareMaintenanceCommandVersion createSSoftwareMaintenanceCommandVersionObjectFromString(EDataType eDataType, String initialValue) {
		return createSSoftwareMaintenanceCommandVersionFromString(MartPackage.Literals.SSOFTWARE_MAINTENANCE_COMMAND_VERSION, initialValue);
	}

	/**
	 * ID 87 conversion, identical to ID 66.
	 */
	public String convertSSoftwareMaintenanceCommandVersionObjectToString(EDataType eDataType, Object instanceValue) {
		return convertSSoftwareMaintenanceCommandVersionToString(MartPackage.Literals.SSOFTWARE_MAINTENANCE_COMMAND_VERSION, instanceValue);
	}

	/**
	 * ID 88 entry point, the last data type ID. It discards eDataType and parses as ID 67.
	 */
	public UUpdateMartTableSpecificationVersion createUUpdateMartTableSpecificationVersionObjectFromString(EDataType eDataType, String initialValue) {
		return createUUpdateMartTableSpecificationVersionFromString(MartPackage.Literals.UUPDATE_MART_TABLE_SPECIFICATION_VERSION, initialValue);
	}

	/**
	 * ID 88 conversion, identical to ID 67.
	 */
	public String convertUUpdateMartTableSpecificationVersionObjectToString(EDataType eDataType, Object instanceValue) {
		return convertUUpdateMartTableSpecificationVersionToString(MartPackage.Literals.UUPDATE_MART_TABLE_SPECIFICATION_VERSION, instanceValue);
	}

	/**
	 * ID 73 entry point. It discards eDataType and parses as ID 52.
	 */
	public CTraceLevel createCTraceLevelObjectFromString(EDataType eDataType, String initialValue) {
		return createCTraceLevelFromString(MartPackage.Literals.CTRACE_LEVEL, initialValue);
	}

	/**
	 * ID 73 conversion, identical to ID 52.
	 */
	public String convertCTraceLevelObjectToString(EDataType eDataType, Object instanceValue) {
		return convertCTraceLevelToString(MartPackage.Literals.CTRACE_LEVEL, instanceValue);
	}

	/**
	 * ID 76 entry point. It discards eDataType and parses as ID 55.
	 */
	public FStatus createFStatusObjectFromString(EDataType eDataType, String initialValue) {
		return createFStatusFromString(MartPackage.Literals.FSTATUS, initialValue);
	}

	/**
	 * ID 76 conversion, identical to ID 55.
	 */
	public String convertFStatusObjectToString(EDataType eDataType, Object instanceValue) {
		return convertFStatusToString(MartPackage.Literals.FSTATUS, instanceValue);
	}

	/**
	 * ID 77 entry point. It discards eDataType and parses as ID 56.
	 */
	public IsDimensionTable createIsDimensionTableObjectFromString(EDataType eDataType, String initialValue) {
		return createIsDimensionTableFromString(MartPackage.Literals.IS_DIMENSION_TABLE, initialValue);
	}

	/**
	 * ID 77 conversion, identical to ID 56.
	 */
	public String convertIsDimensionTableObjectToString(EDataType eDataType, Object instanceValue) {
		return convertIsDimensionTableToString(MartPackage.Literals.IS_DIMENSION_TABLE, instanceValue);
	}

	/**
	 * ID 83 entry point. It discards eDataType and parses as ID 62.
	 */
	public MSeverity createMSeverityObjectFromString(EDataType eDataType, String initialValue) {
		return createMSeverityFromString(MartPackage.Literals.MSEVERITY, initialValue);
	}

	/**
	 * ID 83 conversion, identical to ID 62.
	 */
	public String convertMSeverityObjectToString(EDataType eDataType, Object instanceValue) {
		return convertMSeverityToString(MartPackage.Literals.MSEVERITY, instanceValue);
	}

	/**
	 * Narrows the inherited getEPackage result to MartPackage. A null package comes back as null,
	 * and a package of another type raises a ClassCastException.
	 */
	@Override
	public MartPackage getMartPackage() {
		return (MartPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static MartPackage getPackage() {
		return MartPackage.eINSTANCE;
	}

} //MartFactoryImpl
