package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.LUW105FP5BackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.LUW105FP5BackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUW105FP5BackupCommandAdapterFactory extends AdapterFactoryImpl {
	protected static LUW105FP5BackupCommandPackage modelPackage;

	public LUW105FP5BackupCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUW105FP5BackupCommandPackage.eINSTANCE;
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

	protected LUW105FP5BackupCommandSwitch<Adapter> modelSwitch =
		new LUW105FP5BackupCommandSwitch<Adapter>() {
			@Override
			public Adapter caseLUW105FP5BackupCommand(LUW105FP5BackupCommand object) {
				return createLUW105FP5BackupCommandAdapter();
			}
			@Override
			public Adapter caseLUW97FP3BackupCommand(LUW97FP3BackupCommand object) {
				return createLUW97FP3BackupCommandAdapter();
			}
			@Override
			public Adapter caseLUWBackupCommand(LUWBackupCommand object) {
				return createLUWBackupCommandAdapter();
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

	public Adapter createLUW105FP5BackupCommandAdapter() {
		return null;
	}

	public Adapter createLUW97FP3BackupCommandAdapter() {
		return null;
	}

	public Adapter createLUWBackupCommandAdapter() {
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

} //LUW105FP5BackupCommandAdapterFactory
