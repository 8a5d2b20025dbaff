/*
 * Builds a CREATE ROLE statement for the role held by a change. getDDL_internal writes the keyword
 * followed by the delimited role name, and accept hands the command to the visitor's matching
 * overload.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;

/**
 * The Class LuwCreateRoleCommand.
 */
public class LuwCreateRoleCommand extends LUWSQLCreateCommand {

	private final Role role;

	private static final String CREATE_ROLE = "CREATE ROLE"; //$NON-NLS-1$

	/**
	 * Instantiates a new luw create role command.
	 * @param roleChange
	 *          the role change
	 */
	public LuwCreateRoleCommand(Change roleChange) {
		super(roleChange);
		// The change object is cast to Role, so a change carrying any other type fails here with a
		// ClassCastException.
		role = (Role) getChangeObject();
	}

	@Override
	protected void getDDL_internal() {
		// The name is only delimited, not qualified with a schema, unlike the other create
		// commands that call getQualifiedName.
		appendWithSpace(CREATE_ROLE, makeDelimitedID(this.role.getName()));
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Copyright.
	 * @return the string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
