package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgIndexCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUW91ReorgCommandAdapterFactory extends AdapterFactoryImpl {
	protected static LUW91ReorgCommandPackage modelPackage;

	public LUW91ReorgCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUW91ReorgCommandPackage.eINSTANCE;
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

	protected LUW91ReorgCommandSwitch<Adapter> modelSwitch =
		new LUW91ReorgCommandSwitch<Adapter>() {
			@Override
			public Adapter caseLUW91ReorgIndexCommand(LUW91ReorgIndexCommand object) {
				return createLUW91ReorgIndexCommandAdapter();
			}
			@Override
			public Adapter caseLUWReorgIndexCommand(LUWReorgIndexCommand object) {
				return createLUWReorgIndexCommandAdapter();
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

	public Adapter createLUW91ReorgIndexCommandAdapter() {
		return null;
	}

	public Adapter createLUWReorgIndexCommandAdapter() {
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

} //LUW91ReorgCommandAdapterFactory
