package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommandAttributes;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LUWReorgIndexCommandAttributes</b></em>'.
 * @generated
 */
public class LUWReorgIndexCommandAttributesImpl extends LUWReorgCommandAttributesImpl implements LUWReorgIndexCommandAttributes {
	/**
	 * @generated
	 */
	public LUWReorgIndexCommandAttributesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWReorgCommandPackage.Literals.LUW_REORG_INDEX_COMMAND_ATTRIBUTES;
	}

} //LUWReorgIndexCommandAttributesImpl
