package com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateCommand#getRevalidateType <em>Revalidate Type</em>}</li>
 * </ul>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateCommandPackage#getLUWRevalidateCommand()
 * @model
 * @generated
 */
public interface LUWRevalidateCommand extends LUWGenericCommand {
	/**
	 * Returns the value of the '<em><b>Revalidate Type</b></em>' attribute.
	 * The default value is {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateType#OBJECT_LEVEL}.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Revalidate Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateType
	 * @see #setRevalidateType(LUWRevalidateType)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateCommandPackage#getLUWRevalidateCommand_RevalidateType()
	 * @generated
	 */
	LUWRevalidateType getRevalidateType();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateCommand#getRevalidateType <em>Revalidate Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Revalidate Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateType
	 * @see #getRevalidateType()
	 * @generated
	 */
	void setRevalidateType(LUWRevalidateType value);

} // LUWRevalidateCommand
