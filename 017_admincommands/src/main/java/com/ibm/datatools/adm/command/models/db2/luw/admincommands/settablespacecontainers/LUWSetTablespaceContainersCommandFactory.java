package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl.LUWSetTablespaceContainersCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandPackage
 * @generated
 */
public interface LUWSetTablespaceContainersCommandFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUWSetTablespaceContainersCommandFactory eINSTANCE = LUWSetTablespaceContainersCommandFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>LUW Set Tablespace Container Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>LUW Set Tablespace Container Command</em>'.
	 * @generated
	 */
	LUWSetTablespaceContainersCommand createLUWSetTablespaceContainersCommand();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	LUWSetTablespaceContainersCommandPackage getLUWSetTablespaceContainersCommandPackage();

}
