package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandVisitor;
import com.ibm.dbtools.changecmd.CompositeChangeCommand;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A composite command grouping drop table constraint commands. This command is executed
 * separately.
 */
public class LuwDropConstraintCompositeChangeCommand extends CompositeChangeCommand {
	/**
	 * Create an empty LuwDropConstraintCompositeChangeCommand.
	 */
	public LuwDropConstraintCompositeChangeCommand() {
		super();
		// Marks the group to run on its own rather than batched with neighbouring commands.
		this.setExecutionSeparately(true);
	}

	/**
	 * Return the mandatory copyright.
	 * 
	 * @return Copyright notice.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$
	}

	/**
	 * Visitor design pattern.
	 * 
	 * @param visitor
	 *            Visitor design pattern pointer.
	 * @param object
	 *            Objects need to pass over the nodes.
	 */
	public void accept(ChangeCommandVisitor visitor, Object object) {
		// Visitors that are not LUW visitors are silently ignored.
		if (visitor instanceof LuwChangeCommandVisitor) {
			LuwChangeCommandVisitor luwVisitor = (LuwChangeCommandVisitor) visitor;
			// The cast makes overload resolution pick the LuwChangeCommandVisitor variant below
			// rather than recursing.
			accept(luwVisitor, object);
		}
	}
	
	/**
	 * Visitor design pattern to pass the visitor to the commands.
	 * 
	 * @param visitor
	 *            Visitor design pattern pointer.
	 * @param data
	 *            Objects need to pass over the nodes.
	 */
	public void accept(LuwChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}

	/**
	 * Return the key of the command.
	 * 
	 * @return PKey of the first contained drop constraint command, or null.
	 */
	@Override
	public PKey pkey() {
		// A null or differently sized command list yields no key.
		List cmds = getChangeCommands();
		// if there are exactly two commands and the first one is a
		// LuwDropConstraintCommand, use the pkey of that constraint,
		// otherwise there is no key
		if (cmds != null && cmds.size() == 2) {
			ChangeCommand cmd = (ChangeCommand)cmds.get(0);
			if (cmd instanceof LuwDropConstraintCommand) {
				return cmd.pkey();
			}
		}
		return null;
	}

	/**
	 * Returns null rather than an empty collection when there is no key.
	 */
	@Override
	public Collection<PKey> pkeys() {
		// pkey() is computed twice; both calls see the same list unless it changes in between.
		if (pkey() != null) {
			Collection<PKey> result = new ArrayList<PKey>(1);
			result.add(pkey());
			return result;
		}
		return null;
	}

}
