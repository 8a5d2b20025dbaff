/*
 * Compares a row permission between two models and turns the difference into DDL commands. The
 * constructor checks that the after permission has a real search condition, and records a risk
 * when it does not. Several differences force a drop-and-create: a rename, a new schema, a new
 * correlation name, a new search condition or a new subject table, or a table or schema cause that
 * was rebuilt or had a column retyped. Toggling the enable state needs only an alter. Commands
 * follow in the order drop, create, alter, comment. Permissions whose names start with
 * SYS_DEFAULT_ROW_PERMISSION get no drop or create.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.change.ChangeRisk;
import com.ibm.datatools.ddl.service.change.ChangeRiskType;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterPermissionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreatePermissionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropPermissionCommand;
import com.ibm.db.models.db2.DB2Permission;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LUWPermissionChange extends LUWChange
{
	private final DB2Permission beforePermission;
	private final DB2Permission afterPermission;
	private static final String SYS_DEFAULT_ROW_PERMISSION = "SYS_DEFAULT_ROW_PERMISSION";

	public LUWPermissionChange(final SQLObject beforeObject, final SQLObject afterObject)
	{
		super(beforeObject, afterObject);
		this.beforePermission = (DB2Permission) beforeObject;
		this.afterPermission = (DB2Permission) afterObject;
		validate();
	}
	
	/**
	 * Returns true for a drop, where there is no after permission. Returns false, and stores a
	 * risk, when the search condition is missing, null, empty or made only of comment lines.
	 */
	public boolean validate()
	{
		if (this.afterPermission == null)
		{
			return true;
		}
		QueryExpression searchCondition = this.afterPermission.getSearchCondition();
		if (searchCondition != null)
		{
			String search = searchCondition.getSQL();
			// Tokens split on newlines skip empty lines. A line is counted as a comment only when
			// "--" is its very first text, so "  -- x" still counts as a condition.
			StringTokenizer condition = new StringTokenizer(search == null ? "" : search, "\n");
			int searchNum = condition.countTokens();
			// comment-only lines do not count as a search condition
			while (condition.hasMoreTokens())
			{
				if (condition.nextToken().startsWith("--"))
				{
					searchNum--;
				}
			}
			// For example, "-- a\n-- b" gives 2 tokens minus 2 comment lines, which is 0, so a
			// risk is set. "-- a\nX > 1" leaves 1 and passes.
			if (!(isStringNullOrEmpty(search) || searchNum == 0))
			{
				return true;
			}
		}
		ChangeRisk risk = new ChangeRisk(this.afterPermission, new ChangeRiskType[] {
				ChangeRiskType.Permission_SearchCondition_NULL_ERROR });
		setRisk(risk);
		return false;
	}
	
	
	protected boolean mustDropCreate()
	{
		// A rename or a schema change rebuilds the permission without setting bit 1024, unlike the
		// definition changes below.
		if (isRename() || this.isSchemaNameChanged()){
			return true;
		}
		else if (this.isCorrelationNameChanged() || this.isSearchConditionChanged() || this.isTableNameChanged())
		{
			this.setFlags(1024);
			return true;
		}		
		return super.mustDropCreate();
	}
	
	protected boolean mustDropCreate(final Change causeChange)
	{
		SQLObject cause = causeChange.getObject();		
		// Only schema or table causes matter. A drop-create or rename of a table adds a warning,
		// sets bit 256 on a drop-create and clears bit 1024. A schema cause only returns true.
		if(cause instanceof Schema || cause instanceof Table){
			if(causeChange.isDropCreate() || causeChange.isRename())
			{
				if(causeChange.getObject() instanceof Table)
				{
					addChangeRisk(causeChange, ChangeRiskType.TABLE_IMPACT_PERMISSION_WARNING);
					if (causeChange.isDropCreate())
					{						
						setFlags(256);
					}
					clearFlags(1024);
				}
				return true;
			}
			else if(causeChange.getState() == State.ALTER){
				// Only an altered LUWTableChange is inspected further. A retyped column or a
				// strictly impacting column definition change forces a rebuild, with a warning.
				if(causeChange instanceof LUWTableChange){
					LUWTableChange cc = (LUWTableChange)causeChange;
					LUWTableChange.ColumnChangeData ccc = cc.columnChanges;
					if(ccc.isDataTypeChanged() ||	ccc.isColumnDefinitionChangedStrictlyImpacted())
					{
						addChangeRisk(causeChange, ChangeRiskType.TABLE_IMPACT_PERMISSION_WARNING);
						clearFlags(1024);
						return true;
					}
				}
			}
		}		
		return false;
	}
	
	protected boolean mustAlter()
	{
		// Only a change of the enable state is altered in place; every other difference is handled
		// as a drop-and-create.
		return isEnableorDisable();
	}
	
	public boolean isSchemaNameChanged()
	{
		// Each is* check needs mayBeAlter and values on both sides, so a missing schema, table or
		// condition never counts as a change.
		if (mayBeAlter() && this.beforePermission.getSchema()!=null && this.afterPermission.getSchema() != null)
		{
			return !this.beforePermission.getSchema().getName().equals(this.afterPermission.getSchema().getName());
		}
		return false;
	}
	
	public boolean isTableNameChanged()
	{
		// The subject table is used when set, otherwise the subject MQT. Names are compared
		// case-sensitively.
		Table beforeTable = this.beforePermission.getSubjectTable()!=null?this.beforePermission.getSubjectTable():this.beforePermission.getSubjectMQT();
		Table afterTable = this.afterPermission.getSubjectTable()!=null?this.afterPermission.getSubjectTable():this.afterPermission.getSubjectMQT();
		
		if (mayBeAlter() && beforeTable!=null && afterTable != null)
		{
			return !beforeTable.getName().equals(afterTable.getName());
		}
		return false;
	}
	
	public boolean isCorrelationNameChanged()
	{
		// Names are trimmed before comparing, so " T " and "T" are equal.
		if (mayBeAlter() && this.beforePermission.getCorrelationName()!=null && this.afterPermission.getCorrelationName() != null &&
			(!this.beforePermission.getCorrelationName().trim().equals(this.afterPermission.getCorrelationName().trim())))
		{
			return true;
		}
		return false;
	}
	
	public boolean isSearchConditionChanged()
	{
		// Only leading and trailing whitespace is ignored. A difference inside the SQL, even in
		// spacing, counts as a change.
		if (mayBeAlter() && this.beforePermission.getSearchCondition()!=null && this.afterPermission.getSearchCondition() != null &&
				(!this.beforePermission.getSearchCondition().getSQL().trim().equals(this.afterPermission.getSearchCondition().getSQL().trim())))
		{
			return true;
		}
		else
		{
			return false;
		}					
	}
	
	public boolean isEnableorDisable()
	{
		if (mayBeAlter() && this.beforePermission.isEnable()!= this.afterPermission.isEnable())
		{
			return true;
		}
		return false;
	}
	
	

	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap)
	{
		final List<ChangeCommand> changeCommands = new ArrayList<ChangeCommand>();
		
		// System-generated permissions are skipped only for drop and create. Alter and comment
		// commands are still emitted for them.
		if (needsDropStatement() && !isSystemGenerated(beforePermission))
		{
			changeCommands.add(new LuwDropPermissionCommand(this));
		}
		if (needsCreateStatement() && !isSystemGenerated(afterPermission))
		{
			changeCommands.add(new LuwCreatePermissionCommand(this));
		}	
		if (needsAlterStatement())
		{
			changeCommands.add(new LuwAlterPermissionCommand(this));
		}	
		if (needsCommentStatement())
		{
			LuwCommentCommand LuwCommentCommand = new LuwCommentCommand(getAfterObject());
			changeCommands.add(LuwCommentCommand);
		}
		return changeCommands;
	}
	
	protected boolean isSystemGenerated(DB2Permission dBPermission)
	{
		// Prefix test on the name. A null name is not checked first.
		if (dBPermission.getName().startsWith(SYS_DEFAULT_ROW_PERMISSION))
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
