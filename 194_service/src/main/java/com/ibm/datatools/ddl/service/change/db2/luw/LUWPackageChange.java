/*
 * Produces the commands for a package between two models. The only commands it emits are a
 * comment, and a drop issued when the package's state is DROP and no objects are impacted. A
 * change to a routine never forces the package to be dropped; any other cause falls back to the
 * inherited rule.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropPackageCommand;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWPackageChange extends LUWChange
{
	/**
	 * Null when the package exists only in the before model.
	 */
	private final LUWDatabasePackage afterPackage;

	public LUWPackageChange(final SQLObject beforeObject, final SQLObject afterObject)
	{
		super(beforeObject, afterObject);

		afterPackage = (LUWDatabasePackage)getAfterObject();
	}

	public List<ChangeCommand> getChangeCommands(final ChangeMap changeMap)
	{
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();

		// The comment command comes before the drop command in the list.
		if (needsCommentStatement())
		{
			commands.add(new LuwCommentCommand(afterPackage));
		}
		if (needDropStatement())
		{
			commands.add(new LuwDropPackageCommand((LUWDatabasePackage)getBeforeObject()));
		}

		return commands;
	}

	@Override
	protected boolean mustDrop(final Change causeChange)
	{
		// The check tests the changed object against Routine.
		if (causeChange.getBeforeObject() instanceof Routine || causeChange.getAfterObject() instanceof Routine)
		{
			return false;
		}
		return super.mustDrop(causeChange);
	}

	protected boolean needDropStatement()
	{
		// A package that is dropped but still has impacted objects gets no DROP statement of its
		// own.
		if (getState() == State.DROP && getImpactedObjects().size() == 0)
		{
			return true;
		}
		return false;
	}

	public static String copyright()
	{
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}
}
