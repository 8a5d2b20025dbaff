package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.LUW105FP5StartInstancePureScaleCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.LUW105FP5StartInstancePureScaleCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.LUW105FP5StartPureScaleInstanceCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUW105FP5StartInstancePureScaleCommandFactoryImpl extends EFactoryImpl implements LUW105FP5StartInstancePureScaleCommandFactory {
	public static LUW105FP5StartInstancePureScaleCommandFactory init() {
		try {
			LUW105FP5StartInstancePureScaleCommandFactory theLUW105FP5StartInstancePureScaleCommandFactory = (LUW105FP5StartInstancePureScaleCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUW105FP5StartInstancePureScaleCommandPackage.eNS_URI);
			if (theLUW105FP5StartInstancePureScaleCommandFactory != null) {
				return theLUW105FP5StartInstancePureScaleCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW105FP5StartInstancePureScaleCommandFactoryImpl();
	}

	public LUW105FP5StartInstancePureScaleCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUW105FP5StartInstancePureScaleCommandPackage.LUW105_FP5_START_PURE_SCALE_INSTANCE_COMMAND: return createLUW105FP5StartPureScaleInstanceCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUW105FP5StartPureScaleInstanceCommand createLUW105FP5StartPureScaleInstanceCommand() {
		LUW105FP5StartPureScaleInstanceCommandImpl luw105fp5StartPureScaleInstanceCommand = new LUW105FP5StartPureScaleInstanceCommandImpl();
		return luw105fp5StartPureScaleInstanceCommand;
	}

	public LUW105FP5StartInstancePureScaleCommandPackage getLUW105FP5StartInstancePureScaleCommandPackage() {
		return (LUW105FP5StartInstancePureScaleCommandPackage)getEPackage();
	}

} //LUW105FP5StartInstancePureScaleCommandFactoryImpl
