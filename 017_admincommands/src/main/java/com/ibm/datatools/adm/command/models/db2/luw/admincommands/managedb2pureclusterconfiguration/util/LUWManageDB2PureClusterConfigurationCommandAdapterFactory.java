/*
 * Creates EMF adapters for objects of this command package by type. createAdapter runs an
 * anonymous switch over the target's class. Each case of the switch calls a create method for that
 * type, and a null result lets the switch move on to a more general type, down to
 * createEObjectAdapter. Every create method here returns null, so createAdapter yields null until
 * a subclass overrides some of them.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUW105ManageDB2PureClusterConfigurationCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUW105ManageDB2PureClusterConfigurationCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class LUWManageDB2PureClusterConfigurationCommandAdapterFactory extends AdapterFactoryImpl {
	/**
	 * This field is shared by all instances and is filled from the package singleton on first
	 * construction. isFactoryForType compares against it by identity.
	 */
	protected static LUWManageDB2PureClusterConfigurationCommandPackage modelPackage;
	public LUWManageDB2PureClusterConfigurationCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE;
		}
	}
	public boolean isFactoryForType(Object object) {
		// The package object itself counts, as does any EObject whose class belongs to this
		// package. An object whose EClass comes from another package gives false, even if that
		// class extends one of these types.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}
	/**
	 * Each case delegates to its create method. When that returns null, the switch tries the next,
	 * more general case for the same object.
	 */
	protected LUWManageDB2PureClusterConfigurationCommandSwitch<Adapter> modelSwitch =
		new LUWManageDB2PureClusterConfigurationCommandSwitch<Adapter>() {
			public Adapter caseLUWManageDB2PureClusterConfigurationCommand(LUWManageDB2PureClusterConfigurationCommand object) {
				return createLUWManageDB2PureClusterConfigurationCommandAdapter();
			}
			public Adapter caseLUWManageDB2PureClusterConfigurationCommandAttributes(LUWManageDB2PureClusterConfigurationCommandAttributes object) {
				return createLUWManageDB2PureClusterConfigurationCommandAttributesAdapter();
			}
			public Adapter caseLUW105ManageDB2PureClusterConfigurationCommandAttributes(LUW105ManageDB2PureClusterConfigurationCommandAttributes object) {
				return createLUW105ManageDB2PureClusterConfigurationCommandAttributesAdapter();
			}
			public Adapter caseLUW105ManageDB2PureClusterConfigurationCommand(LUW105ManageDB2PureClusterConfigurationCommand object) {
				return createLUW105ManageDB2PureClusterConfigurationCommandAdapter();
			}
			public Adapter caseAdminCommand(AdminCommand object) {
				return createAdminCommandAdapter();
			}
			public Adapter caseLUWGenericCommand(LUWGenericCommand object) {
				return createLUWGenericCommandAdapter();
			}
			public Adapter caseAdminCommandAttributes(AdminCommandAttributes object) {
				return createAdminCommandAttributesAdapter();
			}
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};
	public Adapter createAdapter(Notifier target) {
		// The target must be an EObject, otherwise the cast throws ClassCastException.
		return modelSwitch.doSwitch((EObject)target);
	}
	/**
	 * Returns null here so the switch falls through. An override supplies an adapter for
	 * LUWManageDB2PureClusterConfigurationCommand objects, and also for LUW105 command objects
	 * when the LUW105 method still returns null.
	 */
	public Adapter createLUWManageDB2PureClusterConfigurationCommandAdapter() {
		return null;
	}
	public Adapter createLUWManageDB2PureClusterConfigurationCommandAttributesAdapter() {
		return null;
	}
	public Adapter createLUW105ManageDB2PureClusterConfigurationCommandAttributesAdapter() {
		return null;
	}
	public Adapter createLUW105ManageDB2PureClusterConfigurationCommandAdapter() {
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
	/**
	 * This is the last fallback for every object whose more specific create methods gave null.
	 * Returning null here makes createAdapter return null.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}
}
