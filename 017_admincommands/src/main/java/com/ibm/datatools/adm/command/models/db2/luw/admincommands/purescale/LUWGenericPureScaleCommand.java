package com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.db.models.db2.luw.LUWMember;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWGenericPureScaleCommand</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface LUWGenericPureScaleCommand extends AdminCommand {
	/**
	 * Returns the value of the '<em><b>PureScaleNodes</b></em>' reference list.
	 * @generated
	 */
	EList<LUWMember> getPureScaleNodes();
} // LUWGenericPureScaleCommand
