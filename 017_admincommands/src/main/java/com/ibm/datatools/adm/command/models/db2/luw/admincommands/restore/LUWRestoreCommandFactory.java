package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.impl.LUWRestoreCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage
 * @generated
 */
public interface LUWRestoreCommandFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUWRestoreCommandFactory eINSTANCE = LUWRestoreCommandFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>LUW Restore Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>LUW Restore Command</em>'.
	 * @generated
	 */
	LUWRestoreCommand createLUWRestoreCommand();

	/**
	 * Returns a new object of class '<em>LUW Restore Command Attributes</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>LUW Restore Command Attributes</em>'.
	 * @generated
	 */
	LUWRestoreCommandAttributes createLUWRestoreCommandAttributes();

	/**
	 * Returns a new object of class '<em>LUW Backup Image</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>LUW Backup Image</em>'.
	 * @generated
	 */
	LUWBackupImage createLUWBackupImage();

	/**
	 * Returns a new object of class '<em>LUW Restore Target Database</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>LUW Restore Target Database</em>'.
	 * @generated
	 */
	LUWRestoreTargetDatabase createLUWRestoreTargetDatabase();

	/**
	 * Returns a new object of class '<em>LUW Restore105 FP5 Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>LUW Restore105 FP5 Command</em>'.
	 * @generated
	 */
	LUWRestore105FP5Command createLUWRestore105FP5Command();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	LUWRestoreCommandPackage getLUWRestoreCommandPackage();

} // LUWRestoreCommandFactory
