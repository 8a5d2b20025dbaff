/*
 * Treats a structured user-defined type change as a drop and re-create whenever the type is
 * renamed or its ordered attribute list differs. getChangeCommands then adds drop, create and
 * comment commands according to the state, and it adds no alter command. The drop command receives
 * the change itself, while the create and comment commands receive the after type.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateStructuredUserDefinedTypeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropUserDefinedTypeCommand;
import com.ibm.datatools.ddl.service.util.Services;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.AttributeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

public class LUWStructuredUserDefinedTypeChange extends LUWChange {

	private final StructuredUserDefinedType beforeType = (StructuredUserDefinedType) getBeforeObject();
	private final StructuredUserDefinedType afterType = (StructuredUserDefinedType) getAfterObject();

	public LUWStructuredUserDefinedTypeChange(SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);
	}
	
	@Override
	protected boolean mustDropCreate() {
		if (isRename()) { 
			return true;
		}
		// Any attribute difference forces drop-create, because getChangeCommands has no alter
		// command for this type.
		return !areAttributesMatched();
	}
	
	@Override
	  public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		if (needsDropStatement()) {
			commands.add(new LuwDropUserDefinedTypeCommand(this));
		}
		if (needsCreateStatement()) {
			commands.add(new LuwCreateStructuredUserDefinedTypeCommand(afterType));
		}
		if (needsCommentStatement()) {
			commands.add(new LuwCommentCommand(afterType));
		}
		return commands;
	}

	
	/**
	 * Attributes are compared pairwise by position: the count must match, the name at each index
	 * must match (case-sensitive), and the data types must be equal per
	 * Services.areDataTypesEqual. Example: reordering (A INT, B INT) to (B INT, A INT) is a
	 * mismatch, so reordering alone forces drop-create.
	 */
	public boolean areAttributesMatched() {
		EList<AttributeDefinition> beforeAttributes = beforeType.getAttributes();
		EList<AttributeDefinition> afterAttributes = afterType.getAttributes();
		if (!(beforeAttributes.size() == afterAttributes.size())) {
			return false;
		}
		for (int i = 0; i < beforeAttributes.size(); i++) {
			AttributeDefinition beforeAttribute = beforeAttributes.get(i);
			AttributeDefinition afterAttribute = afterAttributes.get(i);
			if (!beforeAttribute.getName().equals(afterAttribute.getName())) {
				return false;
			}
			DataType beforeDataType = beforeAttribute.getDataType();
			DataType afterDataType = afterAttribute.getDataType();
			if (!Services.areDataTypesEqual(beforeDataType, afterDataType)) {
				return false;
			}
		}
		return true;
		
	}

	public static String copyright() {
	    return "Licensed Materials - Property of Example Vendor. Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}

}
