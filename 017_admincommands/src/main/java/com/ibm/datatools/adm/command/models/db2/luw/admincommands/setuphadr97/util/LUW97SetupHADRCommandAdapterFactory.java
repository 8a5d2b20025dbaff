package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.LUW95SetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommandPackage;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUW97SetupHADRCommandAdapterFactory extends AdapterFactoryImpl {
	protected static LUW97SetupHADRCommandPackage modelPackage;

	public LUW97SetupHADRCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUW97SetupHADRCommandPackage.eINSTANCE;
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

	protected LUW97SetupHADRCommandSwitch<Adapter> modelSwitch =
		new LUW97SetupHADRCommandSwitch<Adapter>() {
			@Override
			public Adapter caseLUW97SetupHADRCommand(LUW97SetupHADRCommand object) {
				return createLUW97SetupHADRCommandAdapter();
			}
			@Override
			public Adapter caseLUW95SetupHADRCommand(LUW95SetupHADRCommand object) {
				return createLUW95SetupHADRCommandAdapter();
			}
			@Override
			public Adapter caseLUWSetupHADRCommand(LUWSetupHADRCommand object) {
				return createLUWSetupHADRCommandAdapter();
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

	public Adapter createLUW97SetupHADRCommandAdapter() {
		return null;
	}

	public Adapter createLUW95SetupHADRCommandAdapter() {
		return null;
	}

	public Adapter createLUWSetupHADRCommandAdapter() {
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

} //LUW97SetupHADRCommandAdapterFactory
