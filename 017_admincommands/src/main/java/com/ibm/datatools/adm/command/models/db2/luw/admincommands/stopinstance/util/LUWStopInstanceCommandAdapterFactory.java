package com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommandPackage;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUWStopInstanceCommandAdapterFactory extends AdapterFactoryImpl {
	protected static LUWStopInstanceCommandPackage modelPackage;

	public LUWStopInstanceCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUWStopInstanceCommandPackage.eINSTANCE;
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

	protected LUWStopInstanceCommandSwitch<Adapter> modelSwitch =
		new LUWStopInstanceCommandSwitch<Adapter>() {
			@Override
			public Adapter caseLUWStopInstanceCommand(LUWStopInstanceCommand object) {
				return createLUWStopInstanceCommandAdapter();
			}
			@Override
			public Adapter caseLUWStopDatabaseManagerPureScaleCommand(LUWStopDatabaseManagerPureScaleCommand object) {
				return createLUWStopDatabaseManagerPureScaleCommandAdapter();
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
			public Adapter caseLUWGenericPureScaleCommand(LUWGenericPureScaleCommand object) {
				return createLUWGenericPureScaleCommandAdapter();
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

	public Adapter createLUWStopInstanceCommandAdapter() {
		return null;
	}

	public Adapter createLUWStopDatabaseManagerPureScaleCommandAdapter() {
		return null;
	}

	public Adapter createLUWGenericCommandAdapter() {
		return null;
	}

	public Adapter createAdminCommandAdapter() {
		return null;
	}

	public Adapter createLUWGenericPureScaleCommandAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //LUWStopInstanceCommandAdapterFactory
