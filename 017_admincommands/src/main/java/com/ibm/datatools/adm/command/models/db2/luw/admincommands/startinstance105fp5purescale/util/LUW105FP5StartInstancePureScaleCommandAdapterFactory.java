package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.LUW105FP5StartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.LUW105FP5StartInstancePureScaleCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.LUW105FP5StartPureScaleInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUW105FP5StartInstancePureScaleCommandAdapterFactory extends AdapterFactoryImpl {
	protected static LUW105FP5StartInstancePureScaleCommandPackage modelPackage;

	public LUW105FP5StartInstancePureScaleCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUW105FP5StartInstancePureScaleCommandPackage.eINSTANCE;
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

	protected LUW105FP5StartInstancePureScaleCommandSwitch<Adapter> modelSwitch =
		new LUW105FP5StartInstancePureScaleCommandSwitch<Adapter>() {
			@Override
			public Adapter caseLUW105FP5StartPureScaleInstanceCommand(LUW105FP5StartPureScaleInstanceCommand object) {
				return createLUW105FP5StartPureScaleInstanceCommandAdapter();
			}
			@Override
			public Adapter caseLUW105FP5StartInstanceCommand(LUW105FP5StartInstanceCommand object) {
				return createLUW105FP5StartInstanceCommandAdapter();
			}
			@Override
			public Adapter caseLUWStartDatabaseManagerPureScaleCommand(LUWStartDatabaseManagerPureScaleCommand object) {
				return createLUWStartDatabaseManagerPureScaleCommandAdapter();
			}
			@Override
			public Adapter caseLUWStartInstanceCommand(LUWStartInstanceCommand object) {
				return createLUWStartInstanceCommandAdapter();
			}
			@Override
			public Adapter caseLUW97FP2StartInstanceCommand(LUW97FP2StartInstanceCommand object) {
				return createLUW97FP2StartInstanceCommandAdapter();
			}
			@Override
			public Adapter caseLUWGenericPureScaleCommand(LUWGenericPureScaleCommand object) {
				return createLUWGenericPureScaleCommandAdapter();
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

	public Adapter createLUW105FP5StartPureScaleInstanceCommandAdapter() {
		return null;
	}

	public Adapter createLUW105FP5StartInstanceCommandAdapter() {
		return null;
	}

	public Adapter createLUWStartDatabaseManagerPureScaleCommandAdapter() {
		return null;
	}

	public Adapter createLUWStartInstanceCommandAdapter() {
		return null;
	}

	public Adapter createLUW97FP2StartInstanceCommandAdapter() {
		return null;
	}

	public Adapter createLUWGenericPureScaleCommandAdapter() {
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

} //LUW105FP5StartInstancePureScaleCommandAdapterFactory
