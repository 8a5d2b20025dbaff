/*
 * Builds EMF adapters for objects of the host maintenance mode command model. createAdapter sends
 * each target through a type switch whose cases each call one create method, and objects matching
 * no specific case reach the EObject case. Every create method here returns null, so this factory
 * yields no adapters unless a subclass overrides the create methods it needs. The constructor
 * caches the package singleton in a static field, which isFactoryForType then compares against.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class LUWManagePureScaleHostMaintenanceModeCommandAdapterFactory extends AdapterFactoryImpl {

	/**
	 * Shared by all instances and filled in by the first constructor call, so it stays null until
	 * a factory has been constructed.
	 */
	protected static LUWManagePureScaleHostMaintenanceModeCommandPackage modelPackage;

	public LUWManagePureScaleHostMaintenanceModeCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE;
		}
	}

	/**
	 * True for the package object itself or for an EObject whose EClass is defined in that
	 * package; every other object, including non-EObjects, gives false.
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Each case only delegates to its create method, so a subclass changes behaviour by overriding
	 * those methods rather than replacing this switch.
	 */
	protected LUWManagePureScaleHostMaintenanceModeCommandSwitch<Adapter> modelSwitch = 
		new LUWManagePureScaleHostMaintenanceModeCommandSwitch<Adapter>() {
			public Adapter caseLUWManagePureScaleHostMaintenanceModeCommand(LUWManagePureScaleHostMaintenanceModeCommand object) {
				return createLUWManagePureScaleHostMaintenanceModeCommandAdapter();
			}
			public Adapter caseLUWManagePureScaleHostMaintenanceModeCommandAttributes(LUWManagePureScaleHostMaintenanceModeCommandAttributes object) {
				return createLUWManagePureScaleHostMaintenanceModeCommandAttributesAdapter();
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

	/**
	 * The target is cast to EObject, so a notifier that is not an EObject fails with a
	 * ClassCastException here.
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Null means no adapter for this type; subclasses override this and the methods below to
	 * supply one.
	 */
	public Adapter createLUWManagePureScaleHostMaintenanceModeCommandAdapter() {
		return null;
	}

	public Adapter createLUWManagePureScaleHostMaintenanceModeCommandAttributesAdapter() {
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
	 * Reached through the default case for objects that match none of the model-specific cases.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
