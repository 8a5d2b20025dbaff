package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommandPackage;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUW91RebindCommandAdapterFactory extends AdapterFactoryImpl {
	protected static LUW91RebindCommandPackage modelPackage;

	public LUW91RebindCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUW91RebindCommandPackage.eINSTANCE;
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

	protected LUW91RebindCommandSwitch<Adapter> modelSwitch =
		new LUW91RebindCommandSwitch<Adapter>() {
			@Override
			public Adapter caseLUW91RebindCommand(LUW91RebindCommand object) {
				return createLUW91RebindCommandAdapter();
			}
			@Override
			public Adapter caseLUWRebindCommand(LUWRebindCommand object) {
				return createLUWRebindCommandAdapter();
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

	public Adapter createLUW91RebindCommandAdapter() {
		return null;
	}

	public Adapter createLUWRebindCommandAdapter() {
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

} //LUW91RebindCommandAdapterFactory
