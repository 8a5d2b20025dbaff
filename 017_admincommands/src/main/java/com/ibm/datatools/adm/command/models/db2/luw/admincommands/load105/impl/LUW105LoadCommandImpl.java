package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.LUW105LoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.LUW105LoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LUW105LoadCommand</b></em>'.
 * @generated
 */
public class LUW105LoadCommandImpl extends LUW95LoadCommandImpl implements LUW105LoadCommand {
	/**
	 * @generated
	 */
	public LUW105LoadCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW105LoadCommandPackage.Literals.LUW105_LOAD_COMMAND;
	}

} //LUW105LoadCommandImpl
