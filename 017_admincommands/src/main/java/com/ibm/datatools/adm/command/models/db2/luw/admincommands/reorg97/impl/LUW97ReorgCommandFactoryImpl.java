package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgTableCommand;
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
public class LUW97ReorgCommandFactoryImpl extends EFactoryImpl implements LUW97ReorgCommandFactory {
	public static LUW97ReorgCommandFactory init() {
		try {
			LUW97ReorgCommandFactory theLUW97ReorgCommandFactory = (LUW97ReorgCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUW97ReorgCommandPackage.eNS_URI);
			if (theLUW97ReorgCommandFactory != null) {
				return theLUW97ReorgCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW97ReorgCommandFactoryImpl();
	}

	public LUW97ReorgCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUW97ReorgCommandPackage.LUW97_REORG_INDEX_COMMAND: return createLUW97ReorgIndexCommand();
			case LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND: return createLUW97ReorgTableCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case LUW97ReorgCommandPackage.LUW97_REORG_INDEX_ACTION_TYPE:
				return createLUW97ReorgIndexActionTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case LUW97ReorgCommandPackage.LUW97_REORG_INDEX_ACTION_TYPE:
				return convertLUW97ReorgIndexActionTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public LUW97ReorgIndexCommand createLUW97ReorgIndexCommand() {
		LUW97ReorgIndexCommandImpl luw97ReorgIndexCommand = new LUW97ReorgIndexCommandImpl();
		return luw97ReorgIndexCommand;
	}

	public LUW97ReorgTableCommand createLUW97ReorgTableCommand() {
		LUW97ReorgTableCommandImpl luw97ReorgTableCommand = new LUW97ReorgTableCommandImpl();
		return luw97ReorgTableCommand;
	}

	public LUW97ReorgIndexActionType createLUW97ReorgIndexActionTypeFromString(EDataType eDataType, String initialValue) {
		LUW97ReorgIndexActionType result = LUW97ReorgIndexActionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUW97ReorgIndexActionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUW97ReorgCommandPackage getLUW97ReorgCommandPackage() {
		return (LUW97ReorgCommandPackage)getEPackage();
	}

} //LUW97ReorgCommandFactoryImpl
