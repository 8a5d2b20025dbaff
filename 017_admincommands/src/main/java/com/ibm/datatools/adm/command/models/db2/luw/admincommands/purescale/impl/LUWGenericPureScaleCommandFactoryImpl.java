package com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUWGenericPureScaleCommandFactoryImpl extends EFactoryImpl implements LUWGenericPureScaleCommandFactory {
	public static LUWGenericPureScaleCommandFactory init() {
		try {
			LUWGenericPureScaleCommandFactory theLUWGenericPureScaleCommandFactory = (LUWGenericPureScaleCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWGenericPureScaleCommandPackage.eNS_URI);
			if (theLUWGenericPureScaleCommandFactory != null) {
				return theLUWGenericPureScaleCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWGenericPureScaleCommandFactoryImpl();
	}

	public LUWGenericPureScaleCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUWGenericPureScaleCommandPackage getLUWGenericPureScaleCommandPackage() {
		return (LUWGenericPureScaleCommandPackage)getEPackage();
	}

} //LUWGenericPureScaleCommandFactoryImpl
