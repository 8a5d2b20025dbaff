/*
 * Maps objects of the set-tablespace-containers command model to EMF adapters. createAdapter
 * passes the target to modelSwitch, whose case methods each call one create method. Every create
 * method here returns null, so subclasses override them to supply real adapters.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class LUWSetTablespaceContainersCommandAdapterFactory extends
		AdapterFactoryImpl {

	/**
	 * Shared by all instances. The first constructor call fills it from the package singleton, and
	 * later instances reuse it.
	 */
	protected static LUWSetTablespaceContainersCommandPackage modelPackage;

	public LUWSetTablespaceContainersCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUWSetTablespaceContainersCommandPackage.eINSTANCE;
		}
	}

	/**
	 * Returns true for the package object itself or for any EObject whose class belongs to that
	 * package. Anything else, including null, gives false.
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * Each case delegates to the matching create method. defaultCase covers EObjects that no
	 * specific case handles.
	 */
	protected LUWSetTablespaceContainersCommandSwitch<Adapter> modelSwitch = new LUWSetTablespaceContainersCommandSwitch<Adapter>() {
		public Adapter caseLUWSetTablespaceContainersCommand(
				LUWSetTablespaceContainersCommand object) {
			return createLUWSetTablespaceContainersCommandAdapter();
		}

		public Adapter caseAdminCommand(AdminCommand object) {
			return createAdminCommandAdapter();
		}

		public Adapter caseLUWGenericCommand(LUWGenericCommand object) {
			return createLUWGenericCommandAdapter();
		}

		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * The target is cast, so it must be an EObject for the switch to dispatch it.
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	public Adapter createLUWSetTablespaceContainersCommandAdapter() {
		return null;
	}

	public Adapter createAdminCommandAdapter() {
		return null;
	}

	public Adapter createLUWGenericCommandAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

}
