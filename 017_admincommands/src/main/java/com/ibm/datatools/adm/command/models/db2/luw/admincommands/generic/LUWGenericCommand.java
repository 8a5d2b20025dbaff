package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Generic Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand#getPartitions <em>Partitions</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWGenericCommand()
 * @model
 * @generated
 */
public interface LUWGenericCommand extends AdminCommand {
	/**
	 * Returns the value of the '<em><b>Partitions</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.db.models.db2.luw.LUWDatabasePartition}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Partitions</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Partitions</em>' reference list.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage#getLUWGenericCommand_Partitions()
	 * @model
	 * @generated
	 */
	EList<LUWDatabasePartition> getPartitions();

} // LUWGenericCommand
