/*
 * Describes one column of a nickname as a federated child change. It wraps an inner column change,
 * analyzed at once, to find data type changes, and it records option differences between the
 * before and after column. It emits no commands of its own, and returns null for them.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWOption;

import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWNicknameColumnChange extends LUWFederatedObjectChange
{
	private LUWColumnChange columnChange = null;

	public LUWNicknameColumnChange(final Change parent, final SQLObject beforeObject, final SQLObject afterObject)
	{
		super(parent, beforeObject, afterObject);
		// The inner change has no parent and is analyzed here, so isDataTypeChanged is ready
		// before this change's own analysis runs.
		columnChange = new LUWColumnChange(null, beforeObject, afterObject);
		columnChange.analyze(null);
		// Shares the parent's options object by reference rather than building its own.
		this.options = parent.getOptions();
	}

	public boolean isDataTypeChanged()
	{
		return columnChange.isDataTypeChanged();
	}
	
	protected boolean mustAlter()
	{
		// An alter is needed when the options, the data type or the name differ.
		if (!haveOptionsChanged(((LUWColumn)getBeforeObject()).getOptions(), ((LUWColumn)getAfterObject()).getOptions())
				&& !isDataTypeChanged() && !isRename())
		{
			return false;
		}

		return true;
	}

	protected void analyzeState(final Change parentChange)
	{
		LUWColumn before = (LUWColumn)getBeforeObject();
		LUWColumn after = (LUWColumn)getAfterObject();

		// Options are compared only when both sides exist. This runs before the inherited analysis
		// so that mustAlter and the option flag map see the recorded modifications.
		if ((before != null) && (after != null))
		{
			populateOptionModifications(before.getOptions(), after.getOptions());
		}

		super.analyzeState(parentChange);
	}

	/**
	 * Returns the field itself, so callers see and can change the live map.
	 */
	public Map<LUWOption, Flags> getOptionFlagMap()
	{
		return optionFlagMap;
	}

	/**
	 * Callers must handle a null result instead of an empty list.
	 */
	public List<ChangeCommand> getChangeCommands(final ChangeMap changeMap)
	{
		return null;
	}

	public static String copyright()
	{
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}
}
