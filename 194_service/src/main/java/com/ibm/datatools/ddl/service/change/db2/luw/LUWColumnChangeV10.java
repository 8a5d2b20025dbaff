package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWColumnChangeV10 extends LUWColumnChange{

	public LUWColumnChangeV10(Change parentChange, SQLObject beforeObject, SQLObject afterObject)
	{
		super(parentChange, beforeObject, afterObject);
	}


	/**
	 * Identity and generation type changes are left to ALTER in this subclass.
	 */
	@Override
	protected boolean doesIdentitySpecifierChangeRequireTableDropCreate(){
		// identity and generation type changes never require a drop/create here
		return false;
	}
	
	/**
	 * Checks if is column change must drop create.
	 *
	 * @return true, if is column change must drop create
	 */
	@Override
	protected boolean isColumnChangeMustDropCreate() {
		// Unlike the base class, a hidden attribute change does not force a drop and create here,
		// so it is handled by ALTER.
		if (isLobCompactedChanged()
				|| isLobLoggedChanged()
				|| isTypeChangedToOrFromUDT()
				|| doesIdentitySpecifierChangeRequireTableDropCreate()
				|| isRowTimestampChanged())
    		return true;
		return false;
    }
	
	/**
	 * Checks if a generated system temporal column lost its expression or generation type.
	 *
	 * @return true, if it was dropped
	 */
	@Override
	public boolean isGeneratedDropped() {
		// Unlike the base class, losing only the generation type also counts as dropped.
		if (beforeColumn.getGenerationType() != null &&
				beforeColumn.getGenerateExpression() != null &&
				(afterColumn.getGenerateExpression() == null || afterColumn.getGenerationType() == null) &&
				(beforeColumn.isRowBegin() || beforeColumn.isRowEnd() || beforeColumn.isTransStartID()))
				return true;
			return false;
	}
}
