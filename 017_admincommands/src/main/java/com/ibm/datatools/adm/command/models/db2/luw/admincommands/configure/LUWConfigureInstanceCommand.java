package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Configure Instance Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link #getTargetPartitionType <em>Target Partition Type</em>}</li>
 *   <li>{@link #getTargetParitionNumber <em>Target Paritition Number</em>}</li>
 *   <li>{@link #getParameters <em>Parameters</em>}</li>
 *   <li>{@link #getRegistryVariables <em>Registry Variables</em>}</li>
 * </ul>
 *
 * @generated
 */
public interface LUWConfigureInstanceCommand extends LUWConfigureCommand {
} // LUWConfigureInstanceCommand
