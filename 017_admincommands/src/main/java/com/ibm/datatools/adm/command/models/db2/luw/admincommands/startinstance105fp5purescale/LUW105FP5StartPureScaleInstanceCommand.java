package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.LUW105FP5StartInstanceCommand;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW105 FP5 Start Pure Scale Instance Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.LUW105FP5StartPureScaleInstanceCommand#getPureScaleNodes <em>Pure Scale Nodes</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.LUW105FP5StartPureScaleInstanceCommand#getScopeOnPureScale <em>Scope on Pure Scale</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.LUW105FP5StartInstancePureScaleCommandPackage#getLUW105FP5StartPureScaleInstanceCommand()
 * @model
 * @generated
 */
public interface LUW105FP5StartPureScaleInstanceCommand extends LUW105FP5StartInstanceCommand,LUWStartDatabaseManagerPureScaleCommand {
} // LUW105FP5StartPureScaleInstanceCommand
