/*
 * Works out how a nickname differs between a before model and an after model, and turns that
 * difference into DDL commands. The analysis compares the rename state, the remote server name and
 * the REMOTE_TABLE and REMOTE_SCHEMA option values to choose drop-and-create. Option changes
 * recorded in optionFlagMap, or child column changes that need an alter, choose alter instead.
 * Server and schema changes can force a drop, create or drop-and-create of the nickname. Columns
 * are analyzed as child changes first. getChangeCommands then emits commands in a fixed order:
 * drop, create, option alter, column alter, comment.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogNickname;
import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterNicknameAlterColumnsCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterNicknameCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateNicknameCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropNicknameCommand;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class LUWNicknameChange extends LUWFederatedObjectChange
{
	private static final String SYS = "SYS";
	protected LUWNickname beforeNickname;
	protected LUWNickname afterNickname;

	public LUWNicknameChange(final SQLObject beforeObject, final SQLObject afterObject)
	{
		super(beforeObject, afterObject);

		beforeNickname = (LUWNickname)beforeObject;
		afterNickname = (LUWNickname)afterObject;
	}

	@Override
	protected void analyzeRelatedChanges()
	{
		analyzeColumns();
	}

	/**
	 * Child column changes are built only when the nickname itself is kept, because a plain drop
	 * or create already covers every column.
	 */
	private void analyzeColumns()
	{
		if (mustDrop() || mustCreate())
		{
			return;
		}

		LUWChangeFactory factory = LUWChangeFactory.getChangeFactory(getDatabase());

		// Columns are paired by position; a before column past the end of the after list is paired
		// with null, and extra after columns are never visited.
		for (int i = 0; i < beforeNickname.getColumns().size(); i++)
		{
			Column beforeColumn = (Column)beforeNickname.getColumns().get(i);
			Column afterColumn = (i < afterNickname.getColumns().size()) ? (Column)afterNickname.getColumns().get(i) : null;

			// The test passes whenever a before column exists, so the factory can receive a null
			// after column when the after list is shorter.
			if ((beforeColumn != null) || (afterColumn != null))
			{
				Change columnChange = factory.newChange(beforeColumn, afterColumn);

				analyzeColumnChange(columnChange);
			}
		}
	}

	private Database getDatabase()
	{
		LUWNickname nickname = (LUWNickname)getObject();

		return nickname.getSchema().getDatabase();
	}

	/**
	 * Each model is reached through the nickname's schema, so a nickname without a schema cannot
	 * be resolved here.
	 */
	protected Database getSourceModel()
	{
		return (beforeNickname != null) ? beforeNickname.getSchema().getDatabase() : null;
	}

	protected Database getTargetModel()
	{
		return (afterNickname != null) ? afterNickname.getSchema().getDatabase() : null;
	}
	
	/**
	 * Only a column change that reports itself unchanged is analyzed here, and it gets a null
	 * parent.
	 */
	private static void analyzeColumnChange(final Change columnChange)
	{
		if (columnChange.isUnchanged())
		{
			columnChange.analyze(null);
		}
	}

	/**
	 * Only a server or schema cause can force a drop here, and only when that cause is dropped
	 * without being recreated.
	 */
	@Override
	protected boolean mustDrop(final Change causeChange)
	{
		if (causeChange instanceof LUWServerChange || causeChange instanceof LUWSchemaChange)
		{
			return causeChange.isDropAndNotCreate();
		}
		
		return false;
	}

	@Override
	protected boolean mustCreate(final Change causeChange)
	{
		if (causeChange instanceof LUWServerChange || causeChange instanceof LUWSchemaChange)
		{
			// A cause that needs both create and drop is a drop-and-create, which mustDropCreate
			// handles, so it is excluded here.
			if (causeChange.needsCreateStatement() && !causeChange.needsDropStatement())
			{
				return true;
			}			
		}
		
		return false;
	}
	
	protected boolean mustDropCreate(final Change causeChange)
	{
		if (causeChange instanceof LUWServerChange || causeChange instanceof LUWSchemaChange)
		{
			return causeChange.isDropCreate();
		}
		else
		{
			return false;
		}
	}

	/**
	 * The check is a case-sensitive prefix test, so schema "SYSCAT" is left alone while "MYSYS" or
	 * "sysx" is not; a null schema name never blocks changes.
	 */
	@Override
	protected boolean mustNotChange()
	{
		LUWNickname nickname = (LUWNickname)getObject();

		String schemaName = nickname.getSchema().getName();
		if (schemaName != null && schemaName.startsWith(SYS))
		{
			return true;
		}
		return false;
	}
	
	protected boolean mustAlter()
	{
		// An alter is needed when at least one option was added, dropped or changed, or when a
		// column child needs its own alter.
		if (optionFlagMap.isEmpty() && !isChildAltered())
		{
			return false;
		}
		return true;
	}
	
	protected boolean mustDropCreate()
	{
		// Each of these changes needs the nickname to be dropped and created again rather than
		// altered.
		return isRename() || hasRemoteServerChanged() || hasRemoteSchemaOrTableChanged();
	}	
	
	@Override
	public List<ChangeCommand> getChangeCommands(final ChangeMap changeMap)
	{
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();

		if (needsDropStatement())
		{
			commands.add(new LuwDropNicknameCommand(this));
		}

		if (needsCreateStatement())
		{							
			commands.add(new LuwCreateNicknameCommand(afterNickname, getFlags()));
		}

		// Options and columns are checked separately, so a single alter can yield zero, one or two
		// commands.
		if (needsAlterStatement())
		{
			if (haveOptionsChanged(beforeNickname.getOptions(), afterNickname.getOptions()))
			{
				LuwAlterNicknameCommand alterNicknameCommand = new LuwAlterNicknameCommand(beforeNickname, afterNickname, optionFlagMap);
				commands.add(alterNicknameCommand);
			}
			if (isChildAltered())
			{
				LuwAlterNicknameAlterColumnsCommand alterNicknameColumnCommand = new LuwAlterNicknameAlterColumnsCommand(this);
				commands.add(alterNicknameColumnCommand);
			}
		}

		if (needsCommentStatement())
		{
			LuwCommentCommand commentCommand = new LuwCommentCommand(afterNickname);
			commands.add(commentCommand);
		}

		return commands;
	}
	
	private boolean isChildAltered()
	{
		// The first child that needs an alter statement ends the scan.
		for (Iterator iter = getChildChanges().iterator(); iter.hasNext();)
		{
			Change childChange = (Change)iter.next();
			if (childChange.needsAlterStatement())
			{
				return true;
			}
		}
		return false;
	}

	protected boolean hasRemoteServerChanged()
	{
		String beforeServerName = getRemoteServerName(beforeNickname);
		String afterServerName = getRemoteServerName(afterNickname);

		// A name is available only for catalog nicknames that have a server, so any other nickname
		// never counts as a server change.
		if ((beforeServerName == null) || (afterServerName == null))
		{
			return false;
		}
		// The comparison is case-sensitive: "SRV1" to "SRV2" is a change, and so is "srv1" to
		// "SRV1".
		return !beforeServerName.equals(afterServerName);
	}
	
	private static String getRemoteServerName(final LUWNickname nickname)
	{
		if ((nickname instanceof LUWCatalogNickname) && (((LUWCatalogNickname)nickname).getServer() != null))
		{
			return ((LUWCatalogNickname)nickname).getServer().getName();
		}
		return null;
	}

	protected boolean hasRemoteSchemaOrTableChanged()
	{
		List<LUWOption> beforeOptions = beforeNickname.getOptions();
		List<LUWOption> afterOptions = afterNickname.getOptions();

		boolean changed = false;
		// Only options with the same name on both sides are compared, so adding or removing
		// REMOTE_TABLE by itself does not count. For example, REMOTE_SCHEMA "A" before and "B"
		// after gives true.
		for (LUWOption afterOption : afterOptions)
		{
			for (LUWOption beforeOption : beforeOptions)
			{	
				if ((beforeOption.getName().equals("REMOTE_TABLE") || beforeOption.getName().equals("REMOTE_SCHEMA")) && (beforeOption.getName().equals(afterOption.getName())) &&
					(!beforeOption.getValue().equals(afterOption.getValue())))
				{
					changed = true;
					// The break leaves only the inner loop, but once changed is true it stays true
					// for the rest of the scan.
					break;
				}					
			}
		}
		return changed;
	}
	
	 public static String copyright()
	  {
	    return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	  }
}
