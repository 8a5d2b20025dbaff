package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommandPackage;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUW97FP2StartInstanceCommandAdapterFactory extends AdapterFactoryImpl {
	protected static LUW97FP2StartInstanceCommandPackage modelPackage;

	public LUW97FP2StartInstanceCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUW97FP2StartInstanceCommandPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected LUW97FP2StartInstanceCommandSwitch<Adapter> modelSwitch =
		new LUW97FP2StartInstanceCommandSwitch<Adapter>() {
			@Override
			public Adapter caseLUW97FP2StartInstanceCommand(LUW97FP2StartInstanceCommand object) {
				return createLUW97FP2StartInstanceCommandAdapter();
			}
			@Override
			public Adapter caseLUWStartInstanceCommand(LUWStartInstanceCommand object) {
				return createLUWStartInstanceCommandAdapter();
			}
			@Override
			public Adapter caseLUWGenericCommand(LUWGenericCommand object) {
				return createLUWGenericCommandAdapter();
			}
			@Override
			public Adapter caseAdminCommand(AdminCommand object) {
				return createAdminCommandAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createLUW97FP2StartInstanceCommandAdapter() {
		return null;
	}

	public Adapter createLUWStartInstanceCommandAdapter() {
		return null;
	}

	public Adapter createLUWGenericCommandAdapter() {
		return null;
	}

	public Adapter createAdminCommandAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //LUW97FP2StartInstanceCommandAdapterFactory
