/*
 * Works out how a schema differs between its before and after models and turns that into drop,
 * create, ownership-transfer and comment commands. The constructor casts both objects to the
 * schema model type. mustDropCreate and mustAlter classify the change, and mustAlter records an
 * owner change by setting the high bit in the change flags. getChangeCommands later reads the
 * need-statement checks and that bit, and adds commands in drop, create, alter, comment order.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateSchemaCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropSchemaCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwTransferSchemaOwnership;
import com.ibm.db.models.db2.DB2Schema;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class  LUWSchemaChange extends LUWChange {


	// Product source versions (before and after)
	private final DB2Schema beforeSchema;
	private final DB2Schema afterSchema;
	
	// Constants
	private static final String PUBLIC = "PUBLIC"; //$NON-NLS-1$

	public LUWSchemaChange (SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);
		
		// Convert the SQLObjects to product types for further processing
		beforeSchema = (DB2Schema) beforeObject;
		afterSchema = (DB2Schema) afterObject;
	}
	
	@Override
	public void changeState(State newstate) {
		// A null state, or the state already held, is ignored, so repeated calls don't log a
		// warning or request impact analysis again.
		if (newstate == null || state == newstate)
			return;
			
		if (isInvalidStateTransition(newstate)) { 	
			DDLServicePlugin.log("WARNING Change: Illegal state change: " + state.toString() + " to " + newstate.toString() ); //$NON-NLS-1$ //$NON-NLS-2$
			return;	
		}
		state = newstate;
		// Impact analysis is requested only when the new state is drop-create or drop, since both
		// remove the existing schema.
		if (state == State.DROPCREATE || newstate == State.DROP) {
			setIsImpactAnalysisRequired();
		}
	}
	
	@Override
	public boolean mustDropCreate() {
		// A rename cannot be altered in place, so it always becomes a drop-create.
		return isRename();
	}

	@Override
	public boolean mustAlter() {
		
	    if (hasOwnerChanged()) {
	    	// owner change flag
	    	setFlags(Integer.MIN_VALUE);
		    return true;
	    }
	    return false;
	}

	/**
	 * Example: owner A to PUBLIC gives false, no owner to B gives true, A to B gives true, and A
	 * to no owner gives false, so removing an owner never triggers an alter; names are compared
	 * case-sensitively.
	 */
	private boolean hasOwnerChanged() {
		AuthorizationIdentifier beforeOwner = beforeSchema.getOwner();
		AuthorizationIdentifier afterOwner = afterSchema.getOwner();
		
		if ( isOwnerPublic(afterOwner)
			 || (isUndoChange() && isOwnerPublic(beforeOwner)) ) {
			return false; // Can't assign schema ownership to PUBLIC
		} else if (beforeOwner == null && afterOwner != null) {
			return true;
		} else if (beforeOwner != null && afterOwner != null) {
			return !afterOwner.getName().equals(beforeOwner.getName());
		} else
			return false;
	}

	private static boolean isOwnerPublic(
	        AuthorizationIdentifier authID) {
		// The comparison ignores case, so an owner named "public" also counts as PUBLIC.
		if (authID != null && PUBLIC.equalsIgnoreCase(authID.getName())) {
			return true;
		}
		return false;
	}
	
	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		if (needsDropStatement()) {
			commands.add(new LuwDropSchemaCommand(beforeSchema));
		}
		if (needsCreateStatement()) {
			commands.add(new LuwCreateSchemaCommand(afterSchema));
		}
		if (needsAlterStatement()) {
			// The transfer is added only for the owner-change bit set in mustAlter; an alter
			// without that bit adds nothing here.
			if (areAnyFlagsSet(Integer.MIN_VALUE)) 
				commands.add(new LuwTransferSchemaOwnership(afterSchema));
		}
		if (needsCommentStatement()) {
			commands.add(new LuwCommentCommand(afterSchema));
		}
		return commands;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor. Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
	
}
