package com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWQuiesceMemberChoicesEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceScopeEnum;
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
public class LUWStopInstanceCommandFactoryImpl extends EFactoryImpl implements LUWStopInstanceCommandFactory {
	public static LUWStopInstanceCommandFactory init() {
		try {
			LUWStopInstanceCommandFactory theLUWStopInstanceCommandFactory = (LUWStopInstanceCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWStopInstanceCommandPackage.eNS_URI);
			if (theLUWStopInstanceCommandFactory != null) {
				return theLUWStopInstanceCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWStopInstanceCommandFactoryImpl();
	}

	public LUWStopInstanceCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWStopInstanceCommandPackage.LUW_STOP_INSTANCE_COMMAND: return createLUWStopInstanceCommand();
			case LUWStopInstanceCommandPackage.LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND: return createLUWStopDatabaseManagerPureScaleCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case LUWStopInstanceCommandPackage.LUW_STOP_INSTANCE_SCOPE_ENUM:
				return createLUWStopInstanceScopeEnumFromString(eDataType, initialValue);
			case LUWStopInstanceCommandPackage.LUW_QUIESCE_MEMBER_CHOICES_ENUM:
				return createLUWQuiesceMemberChoicesEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case LUWStopInstanceCommandPackage.LUW_STOP_INSTANCE_SCOPE_ENUM:
				return convertLUWStopInstanceScopeEnumToString(eDataType, instanceValue);
			case LUWStopInstanceCommandPackage.LUW_QUIESCE_MEMBER_CHOICES_ENUM:
				return convertLUWQuiesceMemberChoicesEnumToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public LUWStopInstanceCommand createLUWStopInstanceCommand() {
		LUWStopInstanceCommandImpl luwStopInstanceCommand = new LUWStopInstanceCommandImpl();
		return luwStopInstanceCommand;
	}

	public LUWStopDatabaseManagerPureScaleCommand createLUWStopDatabaseManagerPureScaleCommand() {
		LUWStopDatabaseManagerPureScaleCommandImpl luwStopDatabaseManagerPureScaleCommand = new LUWStopDatabaseManagerPureScaleCommandImpl();
		return luwStopDatabaseManagerPureScaleCommand;
	}

	public LUWStopInstanceScopeEnum createLUWStopInstanceScopeEnumFromString(EDataType eDataType, String initialValue) {
		LUWStopInstanceScopeEnum result = LUWStopInstanceScopeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWStopInstanceScopeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWQuiesceMemberChoicesEnum createLUWQuiesceMemberChoicesEnumFromString(EDataType eDataType, String initialValue) {
		LUWQuiesceMemberChoicesEnum result = LUWQuiesceMemberChoicesEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWQuiesceMemberChoicesEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWStopInstanceCommandPackage getLUWStopInstanceCommandPackage() {
		return (LUWStopInstanceCommandPackage)getEPackage();
	}

} //LUWStopInstanceCommandFactoryImpl
