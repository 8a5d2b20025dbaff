package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUW91RebindCommandFactoryImpl extends EFactoryImpl implements LUW91RebindCommandFactory {
	public static LUW91RebindCommandFactory init() {
		try {
			LUW91RebindCommandFactory theLUW91RebindCommandFactory = (LUW91RebindCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUW91RebindCommandPackage.eNS_URI);
			if (theLUW91RebindCommandFactory != null) {
				return theLUW91RebindCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW91RebindCommandFactoryImpl();
	}

	public LUW91RebindCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUW91RebindCommandPackage.LUW91_REBIND_COMMAND: return createLUW91RebindCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUW91RebindCommand createLUW91RebindCommand() {
		LUW91RebindCommandImpl luw91RebindCommand = new LUW91RebindCommandImpl();
		return luw91RebindCommand;
	}

	public LUW91RebindCommandPackage getLUW91RebindCommandPackage() {
		return (LUW91RebindCommandPackage)getEPackage();
	}

} //LUW91RebindCommandFactoryImpl
