/*
 * Supplies EMF adapters for rebind97 model objects. createAdapter runs a model switch over the
 * target's type hierarchy, and each case calls a create method; every create method here returns
 * null, so subclasses override the ones they need.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUW97RebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUW97RebindCommandPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class LUW97RebindCommandAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Static and assigned only while null, so all instances share the package singleton.
	 */
	protected static LUW97RebindCommandPackage modelPackage;

	public LUW97RebindCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUW97RebindCommandPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		// Accepts the package object itself, or any EObject whose class belongs to that package;
		// everything else is rejected.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Maps each model type the command can be viewed as, from the rebind97 command up to
	 * AdminCommand, to its create method, with defaultCase used for a plain EObject.
	 */
	protected LUW97RebindCommandSwitch<Adapter> modelSwitch = new LUW97RebindCommandSwitch<Adapter>() {
		@Override
		public Adapter caseLUW97RebindCommand(LUW97RebindCommand object) {
			return createLUW97RebindCommandAdapter();
		}

		@Override
		public Adapter caseAdminCommand(AdminCommand object) {
			return createAdminCommandAdapter();
		}

		@Override
		public Adapter caseLUWGenericCommand(LUWGenericCommand object) {
			return createLUWGenericCommandAdapter();
		}

		@Override
		public Adapter caseLUWRebindCommand(LUWRebindCommand object) {
			return createLUWRebindCommandAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast requires the target to be an EObject; any other Notifier causes a
		// ClassCastException.
		return modelSwitch.doSwitch((EObject) target);
	}

	public Adapter createLUW97RebindCommandAdapter() {
		return null;
	}

	public Adapter createAdminCommandAdapter() {
		return null;
	}

	public Adapter createLUWGenericCommandAdapter() {
		return null;
	}

	public Adapter createLUWRebindCommandAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

}
