package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRInstanceBitSize;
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
public class LUWSetupHADRCommandFactoryImpl extends EFactoryImpl implements LUWSetupHADRCommandFactory {
	public static LUWSetupHADRCommandFactory init() {
		try {
			LUWSetupHADRCommandFactory theLUWSetupHADRCommandFactory = (LUWSetupHADRCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWSetupHADRCommandPackage.eNS_URI);
			if (theLUWSetupHADRCommandFactory != null) {
				return theLUWSetupHADRCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWSetupHADRCommandFactoryImpl();
	}

	public LUWSetupHADRCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWSetupHADRCommandPackage.LUW_SETUP_HADR_COMMAND: return createLUWSetupHADRCommand();
			case LUWSetupHADRCommandPackage.LUW_SETUP_HADR_COMMAND_ATTRIBUTES: return createLUWSetupHADRCommandAttributes();
			case LUWSetupHADRCommandPackage.LUW_SETUP_HADR_CLIENT_REROUTE: return createLUWSetupHADRClientReroute();
			case LUWSetupHADRCommandPackage.LUW_SETUP_HADR_COPY_OBJECT: return createLUWSetupHADRCopyObject();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case LUWSetupHADRCommandPackage.LUW_SETUP_HADR_INSTANCE_BIT_SIZE:
				return createLUWSetupHADRInstanceBitSizeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case LUWSetupHADRCommandPackage.LUW_SETUP_HADR_INSTANCE_BIT_SIZE:
				return convertLUWSetupHADRInstanceBitSizeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public LUWSetupHADRCommand createLUWSetupHADRCommand() {
		LUWSetupHADRCommandImpl luwSetupHADRCommand = new LUWSetupHADRCommandImpl();
		return luwSetupHADRCommand;
	}

	public LUWSetupHADRCommandAttributes createLUWSetupHADRCommandAttributes() {
		LUWSetupHADRCommandAttributesImpl luwSetupHADRCommandAttributes = new LUWSetupHADRCommandAttributesImpl();
		return luwSetupHADRCommandAttributes;
	}

	public LUWSetupHADRClientReroute createLUWSetupHADRClientReroute() {
		LUWSetupHADRClientRerouteImpl luwSetupHADRClientReroute = new LUWSetupHADRClientRerouteImpl();
		return luwSetupHADRClientReroute;
	}

	public LUWSetupHADRCopyObject createLUWSetupHADRCopyObject() {
		LUWSetupHADRCopyObjectImpl luwSetupHADRCopyObject = new LUWSetupHADRCopyObjectImpl();
		return luwSetupHADRCopyObject;
	}

	public LUWSetupHADRInstanceBitSize createLUWSetupHADRInstanceBitSizeFromString(EDataType eDataType, String initialValue) {
		LUWSetupHADRInstanceBitSize result = LUWSetupHADRInstanceBitSize.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWSetupHADRInstanceBitSizeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWSetupHADRCommandPackage getLUWSetupHADRCommandPackage() {
		return (LUWSetupHADRCommandPackage)getEPackage();
	}

} //LUWSetupHADRCommandFactoryImpl
