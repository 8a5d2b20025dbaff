package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 */
public class LUW97FP3BackupCommandAdapterFactory extends AdapterFactoryImpl {

	/**
	 * The cached model package.
	 */
	protected static LUW97FP3BackupCommandPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * 
	 */
	public LUW97FP3BackupCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUW97FP3BackupCommandPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 */
	@Override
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
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected LUW97FP3BackupCommandSwitch<Adapter> modelSwitch = new LUW97FP3BackupCommandSwitch<Adapter>() {
		@Override
		public Adapter caseLUW97FP3BackupCommand(LUW97FP3BackupCommand object) {
			return createLUW97FP3BackupCommandAdapter();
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
		public Adapter caseLUWBackupCommand(LUWBackupCommand object) {
			return createLUWBackupCommandAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
	 * This implementation delegates to the model switch. <!-- end-user-doc -->
	 * 
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommand
	 * <em>LUW97 FP3 Backup Command</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * 
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommand
	 * @generated
	 */
	public Adapter createLUW97FP3BackupCommandAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{
	 * 
	 * @link com.ibm.datatools.adm.command.models.admincommands.AdminCommand
	 *       <em>Command</em>}'. <!-- begin-user-doc --> This default
	 *       implementation returns null so that we can easily ignore cases;
	 *       it's useful to ignore a case when inheritance will catch all the
	 *       cases anyway. <!-- end-user-doc -->
	 * 
	 * 
	 * @see com.ibm.datatools.adm.command.models.admincommands.AdminCommand
	 * @generated
	 */
	public Adapter createAdminCommandAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{
	 * 
	 * @link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand
	 *       <em>LUW Generic Command</em>}'. <!-- begin-user-doc --> This
	 *       default implementation returns null so that we can easily ignore
	 *       cases; it's useful to ignore a case when inheritance will catch all
	 *       the cases anyway. <!-- end-user-doc -->
	 * 
	 * 
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand
	 * @generated
	 */
	public Adapter createLUWGenericCommandAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{
	 * 
	 * @link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand
	 *       <em>LUW Backup Command</em>}'. <!-- begin-user-doc --> This default
	 *       implementation returns null so that we can easily ignore cases;
	 *       it's useful to ignore a case when inheritance will catch all the
	 *       cases anyway. <!-- end-user-doc -->
	 * 
	 * 
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand
	 * @generated
	 */
	public Adapter createLUWBackupCommandAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc -->
	 * This default implementation returns null. <!-- end-user-doc -->
	 * 
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
