package com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUWUnquiesceCommandFactoryImpl extends EFactoryImpl implements LUWUnquiesceCommandFactory {
	public static LUWUnquiesceCommandFactory init() {
		try {
			LUWUnquiesceCommandFactory theLUWUnquiesceCommandFactory = (LUWUnquiesceCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWUnquiesceCommandPackage.eNS_URI);
			if (theLUWUnquiesceCommandFactory != null) {
				return theLUWUnquiesceCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWUnquiesceCommandFactoryImpl();
	}

	public LUWUnquiesceCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWUnquiesceCommandPackage.LUW_UN_QUIESCE_COMMAND: return createLUWUnQuiesceCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUWUnQuiesceCommand createLUWUnQuiesceCommand() {
		LUWUnQuiesceCommandImpl luwUnQuiesceCommand = new LUWUnQuiesceCommandImpl();
		return luwUnQuiesceCommand;
	}

	public LUWUnquiesceCommandPackage getLUWUnquiesceCommandPackage() {
		return (LUWUnquiesceCommandPackage)getEPackage();
	}

} //LUWUnquiesceCommandFactoryImpl
