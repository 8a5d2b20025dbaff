/*
 * Stands for the attribute set of a primary database; it adds no fields or behaviour and inherits
 * everything from the database-attributes implementation, changing only the EClass it reports.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPrimaryDatabaseAttributes;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LUW Manage Multiple HADR Command Primary Database Attributes</b></em>'.
 */
public class LUWManageMultipleHADRCommandPrimaryDatabaseAttributesImpl extends LUWManageMultipleHADRCommandDatabaseAttributesImpl implements LUWManageMultipleHADRCommandPrimaryDatabaseAttributes {
	/**
	 * Protected, so instances come from the factory's
	 * createLUWManageMultipleHADRCommandPrimaryDatabaseAttributes.
	 */
	protected LUWManageMultipleHADRCommandPrimaryDatabaseAttributesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective lookups and eClass() identify instances as the primary-database variant, not
		// the base attributes class.
		return LUWManageMultipleHADRCommandPackage.Literals.LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES;
	}

} //LUWManageMultipleHADRCommandPrimaryDatabaseAttributesImpl
