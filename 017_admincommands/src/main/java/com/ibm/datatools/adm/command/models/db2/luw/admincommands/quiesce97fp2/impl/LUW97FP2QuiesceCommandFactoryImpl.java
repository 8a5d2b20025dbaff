package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUW97FP2QuiesceCommandFactoryImpl extends EFactoryImpl implements LUW97FP2QuiesceCommandFactory {
	public static LUW97FP2QuiesceCommandFactory init() {
		try {
			LUW97FP2QuiesceCommandFactory theLUW97FP2QuiesceCommandFactory = (LUW97FP2QuiesceCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUW97FP2QuiesceCommandPackage.eNS_URI);
			if (theLUW97FP2QuiesceCommandFactory != null) {
				return theLUW97FP2QuiesceCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW97FP2QuiesceCommandFactoryImpl();
	}

	public LUW97FP2QuiesceCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUW97FP2QuiesceCommandPackage.LUW97_FP2_QUIESCE_COMMAND: return createLUW97FP2QuiesceCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUW97FP2QuiesceCommand createLUW97FP2QuiesceCommand() {
		LUW97FP2QuiesceCommandImpl luw97fp2QuiesceCommand = new LUW97FP2QuiesceCommandImpl();
		return luw97fp2QuiesceCommand;
	}

	public LUW97FP2QuiesceCommandPackage getLUW97FP2QuiesceCommandPackage() {
		return (LUW97FP2QuiesceCommandPackage)getEPackage();
	}

} //LUW97FP2QuiesceCommandFactoryImpl
