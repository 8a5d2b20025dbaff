/*
 * Decides when an alias change has to be carried out by dropping and re-creating the alias, and
 * builds the resulting commands. Both mustDropCreate variants return true in the same kinds of
 * cases, and they set flag 0x00000400 only when the alias keeps its qualified name.
 * getChangeCommands then emits drop, create and comment commands in that order.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.SQLChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateAliasCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropAliasCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * @see LUWAliasChange
 *
 */

public class LUWAliasChange97 extends LUWAliasChange {

	public LUWAliasChange97(SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);
	}

	public LUWAliasChange97(SQLObject beforeObject, SQLObject afterObject, Map<String, Object> fOptions) {
		super(beforeObject, afterObject, fOptions);
	}

	@Override
	protected boolean mustDropCreate() {
		// A rename, a changed property or a switch to different target tables each force
		// drop-create, and the flag is set only when the before and after qualified names still
		// match.
		if (isRename() || arePropertiesChanged() || isDifferentTables()) {
			if (!isQualifiedNameChanged()) {
				setFlags(0x00000400);
			}
			return true;
		}
		return false;
	}

	@Override
	protected boolean mustDropCreate(Change causeChange) {
		// This variant reacts to a related change, and returns true when that change renamed the
		// table or schema the alias refers to.
		if (isReferencedTableOrSchemaRenamed(causeChange)) {
			if (!isQualifiedNameChanged()) {
				setFlags(0x00000400);
			}
			return true;
		}
		return false;
	}
	
	private boolean isQualifiedNameChanged() {
	    // The names are compared as strings built by SQLChangeCommand, so any difference in schema
	    // or name counts as a change.
	    return !SQLChangeCommand.getQualifiedName(afterAlias).equals(SQLChangeCommand.getQualifiedName(beforeAlias));
	}

	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		List<ChangeCommand> cmds = new ArrayList<ChangeCommand>();
		
		// A rename adds the drop command even when needsDropStatement is false, so the old alias
		// name is removed.
		if (needsDropStatement() || isRename()) {
			cmds.add(new LuwDropAliasCommand(this));
		}
		
		if (needsCreateStatement() || isRename()) {
			cmds.add(new LuwCreateAliasCommand(this));
		}
		
		// The comment is built from the after alias and added last, after the create.
		if (needsCommentStatement()) {
			cmds.add(new LuwCommentCommand(afterAlias));			
		}
		
		return cmds;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; 
	}

}
