package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommandPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class LUWStartDatabaseCommandAdapterFactory extends AdapterFactoryImpl {

	/**
	 * @generated
	 */
	protected static LUWStartDatabaseCommandPackage modelPackage;

	/**
	 * @generated
	 */
	public LUWStartDatabaseCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUWStartDatabaseCommandPackage.eINSTANCE;
		}
	}

	/**
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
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
	 * @generated
	 */
	protected LUWStartDatabaseCommandSwitch<Adapter> modelSwitch = new LUWStartDatabaseCommandSwitch<Adapter>() {
		@Override
		public Adapter caseLUWStartDatabaseCommand(LUWStartDatabaseCommand object) {
			return createLUWStartDatabaseCommandAdapter();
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
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * @generated
	 */
	public Adapter createLUWStartDatabaseCommandAdapter() {
		return null;
	}

	/**
	 * @generated
	 */
	public Adapter createAdminCommandAdapter() {
		return null;
	}

	/**
	 * @generated
	 */
	public Adapter createLUWGenericCommandAdapter() {
		return null;
	}

	/**
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
