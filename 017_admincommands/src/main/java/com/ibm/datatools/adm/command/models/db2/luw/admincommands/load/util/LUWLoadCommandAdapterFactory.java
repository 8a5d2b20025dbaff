/*
 * Supplies EMF adapters for the load-command model's objects by dispatching on each object's type.
 * createAdapter passes the target to a LUWLoadCommandSwitch whose cases each call one
 * createXxxAdapter hook. Those cases cover the load types as well as the admin-command, generic
 * and import/load types. Every hook returns null here, so this factory yields no adapters until a
 * subclass overrides the hooks it needs.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCursorMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadPartitionOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadRecoveryDetails;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class LUWLoadCommandAdapterFactory extends AdapterFactoryImpl {

	/**
	 * Static and shared by all instances: the first constructor call stores the package singleton,
	 * and later calls leave it unchanged.
	 */
	protected static LUWLoadCommandPackage modelPackage;

	public LUWLoadCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUWLoadCommandPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		// Accepts the package object itself and any EObject whose EClass belongs to exactly this
		// package; any other object gives false, even one the switch below has a case for.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * Each case maps one model type to its creation hook, and cases for AdminCommand,
	 * LUWGenericCommand and the import/load types are handled the same way as the load-specific
	 * ones.
	 */
	protected LUWLoadCommandSwitch<Adapter> modelSwitch =
		new LUWLoadCommandSwitch<Adapter>() {
			@Override
			public Adapter caseLUWLoadCommand(LUWLoadCommand object) {
				return createLUWLoadCommandAdapter();
			}
			@Override
			public Adapter caseLUWLoadRecoveryDetails(LUWLoadRecoveryDetails object) {
				return createLUWLoadRecoveryDetailsAdapter();
			}
			@Override
			public Adapter caseLUWLoadCommandAttributes(LUWLoadCommandAttributes object) {
				return createLUWLoadCommandAttributesAdapter();
			}
			@Override
			public Adapter caseLUWLoadMethodDetails(LUWLoadMethodDetails object) {
				return createLUWLoadMethodDetailsAdapter();
			}
			@Override
			public Adapter caseLUWLoadCursorMethodColumnDetails(LUWLoadCursorMethodColumnDetails object) {
				return createLUWLoadCursorMethodColumnDetailsAdapter();
			}
			@Override
			public Adapter caseLUWLoadPartitionOptions(LUWLoadPartitionOptions object) {
				return createLUWLoadPartitionOptionsAdapter();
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
			public Adapter caseAdminCommandAttributes(AdminCommandAttributes object) {
				return createAdminCommandAttributesAdapter();
			}
			@Override
			public Adapter caseLUWImportLoadCommandAttributes(LUWImportLoadCommandAttributes object) {
				return createLUWImportLoadCommandAttributesAdapter();
			}
			@Override
			public Adapter caseLUWImportLoadMethodDetails(LUWImportLoadMethodDetails object) {
				return createLUWImportLoadMethodDetailsAdapter();
			}
			@Override
			public Adapter caseLUWImportLoadMethodColumnDetails(LUWImportLoadMethodColumnDetails object) {
				return createLUWImportLoadMethodColumnDetailsAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		// target must be an EObject, or the cast throws ClassCastException; the result is null
		// unless a subclass overrides the hook that the switch reaches.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Hook for LUWLoadCommand targets; null means no adapter. Overriding this hook and the ones
	 * that follow is the only way this factory returns a real adapter.
	 */
	public Adapter createLUWLoadCommandAdapter() {
		return null;
	}

	public Adapter createLUWLoadRecoveryDetailsAdapter() {
		return null;
	}

	public Adapter createLUWLoadCommandAttributesAdapter() {
		return null;
	}

	public Adapter createLUWLoadMethodDetailsAdapter() {
		return null;
	}

	public Adapter createLUWLoadCursorMethodColumnDetailsAdapter() {
		return null;
	}

	public Adapter createLUWLoadPartitionOptionsAdapter() {
		return null;
	}

	public Adapter createAdminCommandAdapter() {
		return null;
	}

	public Adapter createLUWGenericCommandAdapter() {
		return null;
	}

	public Adapter createAdminCommandAttributesAdapter() {
		return null;
	}

	public Adapter createLUWImportLoadCommandAttributesAdapter() {
		return null;
	}

	public Adapter createLUWImportLoadMethodDetailsAdapter() {
		return null;
	}

	public Adapter createLUWImportLoadMethodColumnDetailsAdapter() {
		return null;
	}

	/**
	 * Fallback hook reached through defaultCase; it also returns null here.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
