package com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUWVerifyDB2PureClusterStatusCommandFactoryImpl extends EFactoryImpl implements LUWVerifyDB2PureClusterStatusCommandFactory {
	public static LUWVerifyDB2PureClusterStatusCommandFactory init() {
		try {
			LUWVerifyDB2PureClusterStatusCommandFactory theLUWVerifyDB2PureClusterStatusCommandFactory = (LUWVerifyDB2PureClusterStatusCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWVerifyDB2PureClusterStatusCommandPackage.eNS_URI);
			if (theLUWVerifyDB2PureClusterStatusCommandFactory != null) {
				return theLUWVerifyDB2PureClusterStatusCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWVerifyDB2PureClusterStatusCommandFactoryImpl();
	}

	public LUWVerifyDB2PureClusterStatusCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND: return createLUWVerifyDB2PureClusterStatusCommand();
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND: return createLUW105VerifyDB2PureClusterStatusCommand();
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_ATTRIBUTES: return createLUW105VerifyDB2PureClusterStatusCommandAttributes();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUWVerifyDB2PureClusterStatusCommand createLUWVerifyDB2PureClusterStatusCommand() {
		LUWVerifyDB2PureClusterStatusCommandImpl luwVerifyDB2PureClusterStatusCommand = new LUWVerifyDB2PureClusterStatusCommandImpl();
		return luwVerifyDB2PureClusterStatusCommand;
	}

	public LUW105VerifyDB2PureClusterStatusCommand createLUW105VerifyDB2PureClusterStatusCommand() {
		LUW105VerifyDB2PureClusterStatusCommandImpl luw105VerifyDB2PureClusterStatusCommand = new LUW105VerifyDB2PureClusterStatusCommandImpl();
		return luw105VerifyDB2PureClusterStatusCommand;
	}

	public LUW105VerifyDB2PureClusterStatusCommandAttributes createLUW105VerifyDB2PureClusterStatusCommandAttributes() {
		LUW105VerifyDB2PureClusterStatusCommandAttributesImpl luw105VerifyDB2PureClusterStatusCommandAttributes = new LUW105VerifyDB2PureClusterStatusCommandAttributesImpl();
		return luw105VerifyDB2PureClusterStatusCommandAttributes;
	}

	public LUWVerifyDB2PureClusterStatusCommandPackage getLUWVerifyDB2PureClusterStatusCommandPackage() {
		return (LUWVerifyDB2PureClusterStatusCommandPackage)getEPackage();
	}

} //LUWVerifyDB2PureClusterStatusCommandFactoryImpl
