/*
 * Turns SQL model objects (tables, views, join indexes, routines, triggers, structured types,
 * indexes, constraints and descriptions) into DDL statement strings for Teradata, extending
 * DdlBuilder and replacing several of its generic clauses. Each public create, drop or comment
 * method assembles one statement by string concatenation from the private helpers below. Many of
 * them return null when the model object lacks the body, attributes, condition or parent a
 * statement needs, often after writing a message through the engineering callback. Table and join
 * index creation consult the generator passed to the constructor: when its selected options ask
 * for indexes, clustered indexes are appended as PRIMARY INDEX clauses with an optional PARTITION
 * BY. Column definitions are built by getColumnString, which hands default-value formatting to
 * getDefaultValue and identity options to getIdentityString.
 */
package com.ibm.datatools.teradata.ddl;

import com.ibm.datatools.internal.core.util.DdlBuilder;
import com.ibm.datatools.internal.core.util.EngineeringOptionID;
import com.ibm.datatools.teradata.l10n.Messages;
import com.ibm.db.models.teradata.TeradataColumn;
import com.ibm.db.models.teradata.TeradataIndex;
import com.ibm.db.models.teradata.TeradataIndexPartitionExpression;
import com.ibm.db.models.teradata.TeradataJoinIndex;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.AttributeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DateDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.GenerateType;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.datatools.modelbase.sql.tables.ActionGranularityType;
import org.eclipse.datatools.modelbase.sql.tables.ActionTimeType;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;

/**
 * The generator is needed only for its selected engineering options; everything else comes from
 * the inherited builder and the overrides below.
 */
public class TeradataDdlBuilder extends DdlBuilder
{
	/**
	 * Keyword constants available to subclasses; FINAL, CYCLE, COMPRESS and PARTITION_BY are
	 * spliced into the structured type, identity, column and primary index clauses built below.
	 */
	protected static final String COLUMN = "COLUMN";//$NON-NLS-1$
	protected static final String FINAL = "FINAL";//$NON-NLS-1$
	protected static final String CYCLE = "CYCLE";//$NON-NLS-1$
	protected static final String PRIMARY = "PRIMARY";//$NON-NLS-1$
	protected static final String COMPRESS = "COMPRESS";//$NON-NLS-1$
	protected static final String PARTITION_BY = "PARTITION BY";//$NON-NLS-1$
	protected static final String JOIN_INDEX = "JOIN INDEX";//$NON-NLS-1$

	/**
	 * Stores the generator whose selected options decide whether createTable and createJoinIndex
	 * append primary index clauses; both methods dereference it, so it must be non-null before
	 * either is called.
	 */
	public TeradataDdlBuilder(TeradataDdlGenerator generator)
	{
		super();
		this.generator = generator;
	}
	
	/**
	 * Takes the inherited CREATE TABLE text unchanged and, when index generation is selected,
	 * appends the primary index clauses to its end; with no clustered index the appended text is
	 * empty.
	 */
	public String createTable(BaseTable table, boolean quoteIdentifiers, boolean qualifyNames)
	{
		String statement = super.createTable(table, quoteIdentifiers, qualifyNames);

		if(EngineeringOptionID.generateIndexes(generator.getSelectedOptions()))
			statement = statement + getPrimaryIndexClause(table, quoteIdentifiers);
		return statement;
	}
	
	public String createView(ViewTable view, boolean quoteIdentifiers, boolean qualifyNames) 
	{
		// The column list is added only when getViewColumnList returns non-null, and the query SQL
		// follows on its own line after AS.
		String viewDefinition = "CREATE VIEW " + getName(view, quoteIdentifiers, qualifyNames) + " "; //$NON-NLS-1$ //$NON-NLS-2$

		String columns = getViewColumnList(view, quoteIdentifiers);
		if (columns != null) 
			viewDefinition = viewDefinition + "(" + columns + ")" + " "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		viewDefinition = viewDefinition + "AS" + NEWLINE; //$NON-NLS-1$
		
		QueryExpression expression = view.getQueryExpression();
		
		// Without a query expression there is no view body, so a message naming the view unquoted
		// and schema-qualified is written and no statement is produced.
		if (expression == null) 
		{
			getEngineeringCallBack().writeMessage(MessageFormat.format(Messages.FE_VIEW_HAS_NO_BODY,getName(view,false,true)));
			return null;
		}
		viewDefinition = viewDefinition + expression.getSQL();

		return viewDefinition;
	}

	
	/**
	 * Same shape as a view but with the query indented on the line after AS; a missing query
	 * expression returns null without any message. The primary index clause is appended after the
	 * query text, so it follows the end of the SELECT.
	 */
	public String createJoinIndex(TeradataJoinIndex joinIndex,boolean quoteIdentifiers,boolean qualifyNames) 
	{
		String statement = "CREATE JOIN INDEX " + getName(joinIndex, quoteIdentifiers, qualifyNames) + " "; //$NON-NLS-1$ //$NON-NLS-2$
		statement = statement + "AS" + NEWLINE + "\t"; //$NON-NLS-1$ //$NON-NLS-2$
		
		QueryExpression expression = joinIndex.getQueryExpression();
		if (expression == null) 
			return null;
		
		statement = statement + expression.getSQL();
		if(EngineeringOptionID.generateIndexes(generator.getSelectedOptions()))
			statement = statement + getPrimaryIndexClause(joinIndex, quoteIdentifiers);
			
		return statement;
	}
	
	public String dropJoinIndex(TeradataJoinIndex joinIndex,
			boolean quoteIdentifiers, boolean qualifyNames) {
		return "DROP JOIN INDEX " + getName(joinIndex, quoteIdentifiers, qualifyNames); //$NON-NLS-1$ 
	}
	
	/**
	 * The trimmed routine source is used as the whole statement, with no CREATE header added here.
	 */
	public String createProcedure(Procedure procedure, boolean quoteIdentifiers, boolean qualifyNames)
	{
		// if source is empty, do not generate anything
		Source source = procedure.getSource();
		if (source == null)
		{
			getEngineeringCallBack().writeMessage(MessageFormat.format(Messages.FE_ROUTINE_SOURCE_EMPTY, new Object[]{getName(procedure, false, true)}));
			return null;
		}
		// The body is trimmed before the emptiness check, so a body holding only whitespace counts
		// as empty; this line expects getBody() to be non-null.
		String statement = source.getBody().trim();
		if (statement.equals(""))//$NON-NLS-1$
		{
			getEngineeringCallBack().writeMessage(MessageFormat.format(Messages.FE_ROUTINE_SOURCE_EMPTY, new Object[]{getName(procedure, false, true)}));
			return null;
		}
		

		return statement;
	}

	/**
	 * Mirrors createProcedure for functions: the trimmed source body is the entire statement, and
	 * null is returned after a message when the source is missing or its body is blank.
	 */
	public String createUserDefinedFunction(UserDefinedFunction function, boolean quoteIdentifiers, boolean qualifyNames)
	{
		// if source is empty, do not generate anything
		Source source = function.getSource();
		if (source == null)
		{
			getEngineeringCallBack().writeMessage(MessageFormat.format(Messages.FE_ROUTINE_SOURCE_EMPTY, new Object[]{getName(function, false, true)}));
			return null;
		}
		String statement = source.getBody().trim();
		if (statement.equals(""))//$NON-NLS-1$
		{
			getEngineeringCallBack().writeMessage(MessageFormat.format(Messages.FE_ROUTINE_SOURCE_EMPTY, new Object[]{getName(function, false, true)}));
			return null;
		}
		
		return statement;
	}

	/**
	 * Clauses are appended in a fixed order (action time, event, ON table, REFERENCING, FOR EACH,
	 * WHEN, body), and each helper supplies its own leading new line and tab. For an AFTER INSERT
	 * row trigger S.TR on S.T with no correlation names or condition this gives 'CREATE TRIGGER
	 * S.TR ', new line, tab, 'AFTER INSERT ON S.T', new line, tab, 'FOR EACH ROW', then new line,
	 * tab and the body.
	 */
	public String createTrigger(Trigger trigger, boolean quoteIdentifiers, boolean qualifyNames) 
	{
		String statement = "CREATE TRIGGER " + getName(trigger, quoteIdentifiers, qualifyNames) + " "; //$NON-NLS-1$ //$NON-NLS-2$
		statement = statement + getTriggerActionTime(trigger);
		statement = statement + getTriggerType(trigger);
		statement = statement + " ON " + getName(trigger.getSubjectTable(), quoteIdentifiers, qualifyNames); //$NON-NLS-1$
		statement = statement + getTriggerReferencingClause(trigger);
		statement = statement + getTriggerGranularityClause(trigger);
		statement = statement + getTriggerWhenClause(trigger);
		String sqlBody = getTriggerActionStatements(trigger);
		// The empty check runs after the header is built; a trigger with no action statements, or
		// whose statements all render as empty SQL, yields only a message naming it with the
		// caller's quoting and qualification.
		if (sqlBody.equals(""))//$NON-NLS-1$
		{
			getEngineeringCallBack().writeMessage(MessageFormat.format(Messages.FE_TRIGGER_ACTION_EMPTY,new Object[]{getName(trigger, quoteIdentifiers, qualifyNames)}));
			return null;
		}
		
		statement = statement + NEWLINE + "\t" + sqlBody; //$NON-NLS-1$
		return statement;
	}

	/**
	 * For attributes A and B this yields 'CREATE TYPE <name> AS(', then on new indented lines 'A
	 * <type>, ' and 'B <type>)', then '\tNOT FINAL'. Attribute names are written as stored,
	 * without quoting, and each type string is resolved against the type's schema.
	 */
	public String createStructuredUserDefinedType(StructuredUserDefinedType type, boolean quoteIdentifiers, boolean qualifyNames)
	{
		String statement = "CREATE TYPE " + getName(type, quoteIdentifiers, qualifyNames);//$NON-NLS-1$ 
		EList attrs = type.getAttributes();
		// A type without attributes cannot be created, so a message is written and null returned.
		if (attrs.isEmpty()) 
		{
			getEngineeringCallBack().writeMessage(MessageFormat.format(Messages.UDT_HAS_NO_ATTRIBUTE,getName(type, false, true)));
			return null;
		}
		
		statement = statement + " AS" + "(";//$NON-NLS-1$ //$NON-NLS-2$
		Iterator it = attrs.iterator();
		while (it.hasNext()) 
		{
			AttributeDefinition attr = (AttributeDefinition) it.next();
			
			String typeName = getDataTypeString(attr, type.getSchema(), qualifyNames);
			
			statement = statement + NEWLINE + "\t" + attr.getName() + " " + typeName;//$NON-NLS-1$ //$NON-NLS-2$
			if (it.hasNext()) 
				statement = statement + ", "; //$NON-NLS-1$
		}
		statement = statement + ")";//$NON-NLS-1$
		statement = statement + NEWLINE + "\t" + "NOT" + " " + FINAL;//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return statement;
    }
	
	/**
	 * For a unique index IX on S.T with members A and B this gives 'CREATE UNIQUE INDEX S.IX (A,B)
	 * ON S.T'; the column list comes from getIndexKeyColumns.
	 */
	public String createIndex(Index index, boolean quoteIdentifiers, boolean qualifyNames) {

		String statement = "CREATE ";
		if (index.isUnique())
			statement = statement + "UNIQUE ";
		statement = statement + "INDEX "
				+ getName(index, quoteIdentifiers, qualifyNames)
				+ " " + "(" + getIndexKeyColumns(index, quoteIdentifiers) + ")"
				+ " " + "ON"
				+ " " + getName(index.getTable(), quoteIdentifiers, qualifyNames);
		return statement;
	}
	
	/**
	 * The index is identified by its column list and table rather than its name, e.g. 'DROP INDEX
	 * (A,B) ON S.T'.
	 */
	public String dropIndex(Index index, boolean quoteIdentifiers, boolean qualifyNames) {
		
		String statement = "DROP INDEX (" + getIndexKeyColumns(index, quoteIdentifiers) + ")"
				+ " " + "ON"
				+ " " + getName(index.getTable(), quoteIdentifiers, qualifyNames);
		return statement;
	}
	
	/**
	 * Classification uses isColumnLevelCheckConstraint, so a constraint with any dependency that
	 * targets a column takes the unnamed path even when it has other dependencies too.
	 */
	@Override
	public String addCheckConstraint(
			CheckConstraint constraint,
			boolean quoteIdentifiers, boolean qualifyNames) {
		// All column-level check constraints must be generated in form of "CHECK (<search condition>)"
		if (isColumnLevelCheckConstraint(constraint)) {
			return addUnnamedCheckConstraint((CheckConstraint) constraint,
					quoteIdentifiers, qualifyNames);
		}
		
		// If a table-level check constraint is found, invoke super's method.
		return super.addCheckConstraint(constraint, quoteIdentifiers,
				qualifyNames);
	}
	
	/**
	 * Table-level checks are dropped through the inherited generic table-constraint drop, while
	 * column-level ones use the column-specific form built by dropUnnamedCheckConstraint.
	 */
	public String dropCheckConstraint(CheckConstraint constraint,
			boolean quoteIdentifiers, boolean qualifyNames) {
		// All column-level check constraints must be dropped in form of "CHECK (<search condition>)"
		if (isColumnLevelCheckConstraint(constraint)) {
			return dropUnnamedCheckConstraint((CheckConstraint) constraint,
					quoteIdentifiers, qualifyNames);
		}
		
		// If a table-level check constraint is found, invoke super's method.
		return super.dropTableConstraint(constraint, quoteIdentifiers,	qualifyNames);
	}

	/**
	 * The referenced table and columns come from the unique constraint when one is set, otherwise
	 * from the unique index; with neither, parentTable stays null and no statement is produced.
	 */
	public String addForeignKey(ForeignKey foreignKey,
			boolean quoteIdentifiers, boolean qualifyNames) {
		
		UniqueConstraint uniqueConstraint = foreignKey.getUniqueConstraint();
		Index index = foreignKey.getUniqueIndex();
		Table parentTable = null;
		String parentKey = null;

		if (uniqueConstraint != null)
		{
			parentTable = uniqueConstraint.getBaseTable();
			parentKey = this.getKeyColumns(uniqueConstraint, quoteIdentifiers);
			// A null key list from the unique constraint leaves nothing to reference, so no
			// statement is built.
			if (parentKey == null) 
			{
				return null;
			}
		} else if (index!=null){
			parentTable = index.getTable();
			parentKey = this.getParentKeyColumns (index, quoteIdentifiers);			
		}

		if (parentTable == null) 
			return null;
		
		// Produces e.g. 'ALTER <owner type> S.CHILD ADD CONSTRAINT FK1 FOREIGN KEY (PID)' followed
		// by a new line; the constraint name is never schema-qualified.
		String statement = "ALTER " + getOwnerType(foreignKey) + " " + getName(foreignKey.getBaseTable(), quoteIdentifiers, qualifyNames) + " " + "ADD" + " " + "CONSTRAINT" + " " + getName(foreignKey, quoteIdentifiers) + " " + "FOREIGN KEY" + " " + "(" + getKeyColumns(foreignKey, quoteIdentifiers) + ")" + NEWLINE;
		statement = statement + "\tREFERENCES "; //$NON-NLS-1$
		// WITH NO CHECK OPTION sits between REFERENCES and the parent table name and is added only
		// for a foreign key marked not enforced.
		if(!foreignKey.isEnforced())
			statement = statement + "WITH NO CHECK OPTION ";
		statement = statement + getName(parentTable, quoteIdentifiers, qualifyNames) + " " + "(" + parentKey + ")";
		return statement;
	}

	/**
	 * Resolves the parent table and key the same way as addForeignKey, because this drop form
	 * names the child columns and the parent table with its key columns instead of the constraint,
	 * e.g. 'ALTER <owner type> S.CHILD DROP FOREIGN KEY (PID) REFERENCES S.PARENT(ID)' with no
	 * space before the parent key list.
	 */
	public String DropForeignKey(ForeignKey foreignKey,
			boolean quoteIdentifiers, boolean qualifyNames){
		
		UniqueConstraint uniqueConstraint = foreignKey.getUniqueConstraint();
		Index index = foreignKey.getUniqueIndex();
		Table parentTable = null;
		String parentKey = null;

		if (uniqueConstraint != null)
		{
			parentTable = uniqueConstraint.getBaseTable();
			parentKey = super.getKeyColumns (uniqueConstraint, quoteIdentifiers);
		} else if (index!=null){
			parentTable = index.getTable();
			parentKey = this.getParentKeyColumns (index, quoteIdentifiers);			
		}

		if (parentTable == null) 
			return null;
		
		String text = "ALTER " + getOwnerType(foreignKey) + " " + getName(foreignKey.getBaseTable(), quoteIdentifiers, qualifyNames) + " DROP " + "FOREIGN KEY" + " " + "(" + getKeyColumns(foreignKey, quoteIdentifiers) + ")" + " " + "REFERENCES" + " " + getName(parentTable, quoteIdentifiers, qualifyNames) + "(" + parentKey + ")";
		return text;
	}

	/**
	 * A unique constraint is dropped as an index identified by its key columns and table, in the
	 * same form dropIndex uses.
	 */
	public String DropUniqueConstraint(UniqueConstraint constraint,	boolean quoteIdentifiers, boolean qualifyNames)
	{
		String statement = "DROP INDEX (" + getKeyColumns(constraint, quoteIdentifiers) + ")"
		 + " " + "ON"
		 + " " + getName(constraint.getBaseTable(), quoteIdentifiers, qualifyNames);
		return statement;
	}

	
	/**
	 * Returns null when the view has no description; otherwise the description is single-quoted
	 * and placed on the line after IS.
	 */
	public String commentOn(ViewTable table, boolean quoteIdentifiers, boolean qualifyNames)
	{
		String comment = table.getDescription();
		if (comment == null || comment.length() == 0) 
			return null;
		String name = getName(table, quoteIdentifiers, qualifyNames);
		return "COMMENT ON VIEW " + name + " " + "IS" + NEWLINE + getSingleQuotedString(comment);	//$NON-NLS-1$
	}

	public String commentOn(UserDefinedType type, boolean quoteIdentifiers, boolean qualifyNames) 
	{
		String comment = type.getDescription();
		if (comment == null || comment.length() == 0) 
			return null;
		String name = getName(type, quoteIdentifiers, qualifyNames);
		return "COMMENT ON TYPE " + name + " " + "IS" + NEWLINE + getSingleQuotedString(comment);	 //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Only persistent tables and views take column comments; any other owner, or an empty
	 * description, gives null.
	 */
	public String commentOn(Column column, boolean quoteIdentifiers, boolean qualifyNames) 
	{
		String comment = column.getDescription();
		if (comment == null || comment.length() == 0) 
			return null;
		Table table = column.getTable();
		if (!(table instanceof PersistentTable) && !(table instanceof ViewTable)) 
			return null;
		// The name is built by hand rather than through getName: with qualification it is
		// schema.table.column, otherwise table.column, and when quoting is on each of the three
		// parts is double-quoted on its own.
		String columnName = column.getName();
		String tableName = table.getName();
		String schemaName = column.getTable().getSchema().getName();
		if (quoteIdentifiers) 
		{
			columnName = getDoubleQuotedString(columnName);
			tableName = getDoubleQuotedString(tableName);
			schemaName = getDoubleQuotedString(schemaName);
		}
		if (qualifyNames) 
			columnName = schemaName + "." + tableName + "." + columnName; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		else 
			columnName = tableName + "." + columnName; //$NON-NLS-1$
		return "COMMENT ON COLUMN " + columnName + " " + "IS" + NEWLINE + getSingleQuotedString(comment);	 //$NON-NLS-1$ //$NON-NLS-2$
	}

	// Trigger referencing clause keywords in Teradata are special. 
	// Override super class implementation
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	protected String getTriggerReferenceNewTable() {
		return "NEW_TABLE";//$NON-NLS-1$
	}

	protected String getTriggerReferenceOldTable() {
		return "OLD_TABLE";//$NON-NLS-1$
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	private String getTriggerActionTime(Trigger trigger)
	{
		String statement = ""; //$NON-NLS-1$
		ActionTimeType actionTime = trigger.getActionTime();

		if (actionTime == ActionTimeType.AFTER_LITERAL)
			statement = statement + NEWLINE + "\t" + "AFTER";  //$NON-NLS-1$ //$NON-NLS-2$
		else
			statement = statement + NEWLINE + "\t" + "BEFORE";  //$NON-NLS-1$ //$NON-NLS-2$

		statement = statement + " ";//$NON-NLS-1$

		return statement;
	}

	/**
	 * Events are checked as delete, insert, update in that order and only the first flag set is
	 * emitted; with none set the event is empty. An update trigger on columns A and B gives
	 * 'UPDATE OF A, B', using the raw column names without quoting.
	 */
	private String getTriggerType(Trigger trigger) 
	{
		String statement = ""; //$NON-NLS-1$

		if (trigger.isDeleteType()) 
			statement = statement + "DELETE";
		else if (trigger.isInsertType()) 
			statement = statement + "INSERT"; 
		else if (trigger.isUpdateType()) 
		{
			statement = statement + "UPDATE";
			Collection updateColumns = trigger.getTriggerColumn();
			if (!updateColumns.isEmpty())
			{
				statement = statement + " OF ";//$NON-NLS-1$
				Iterator it = updateColumns.iterator();
				while (it.hasNext()) 
				{
					Column column = (Column) it.next();
					statement = statement + column.getName();
					if (it.hasNext()) statement = statement + ", ";//$NON-NLS-1$
				}
			}
		}
		return statement;
	}
	
	/**
	 * Entries are checked in the order NEW, OLD, new table, old table. With new row N and old
	 * table OT the entries are ' NEW AS N' and, on a line indented by two tabs, 'OLD_TABLE AS OT';
	 * the prefix then adds a new line, tab and 'REFERENCING ' before them. With no names set the
	 * clause is empty.
	 */
	private String getTriggerReferencingClause(Trigger trigger) {
		String newRow = trigger.getNewRow();
		String oldRow = trigger.getOldRow();
		String newTable = trigger.getNewTable();
		String oldTable = trigger.getOldTable();
		
		// Each set correlation name is emitted as "<keyword> AS <name>"; later entries go on their own line
		String referenceStr = "";//$NON-NLS-1$
		
		if (newRow != null && newRow.length() != 0)
			referenceStr += (referenceStr.equals("") ? " ": NEWLINE + "\t" + "\t") + "NEW" + " " + "AS" + " " + newRow;  
		if (oldRow != null && oldRow.length() != 0)
			referenceStr += (referenceStr.equals("") ? " ": NEWLINE + "\t" + "\t") + "OLD" + " " + "AS" + " " + oldRow; 
		if (newTable != null && newTable.length() != 0)
			referenceStr += (referenceStr.equals("") ? " ": NEWLINE + "\t" + "\t") + this.getTriggerReferenceNewTable() + " " + "AS" + " " + newTable; 
		if (oldTable != null && oldTable.length() != 0)
			referenceStr += (referenceStr.equals("") ? " ": NEWLINE + "\t" + "\t") + this.getTriggerReferenceOldTable() + " " + "AS" + " " + oldTable; 
		if (!referenceStr.equals("")) {//$NON-NLS-1$ 
			referenceStr = (NEWLINE + "\t" )+ "REFERENCING" + " " + referenceStr;
		}
		return referenceStr;
	}

	/**
	 * Only ROW granularity is tested; every other value falls back to FOR EACH STATEMENT, so this
	 * clause is never empty.
	 */
	private String getTriggerGranularityClause(Trigger trigger) 
	{
		String statement = ""; //$NON-NLS-1$
		if (trigger.getActionGranularity() == ActionGranularityType.ROW_LITERAL)
			statement = NEWLINE + "\t" + "FOR" + " " + "EACH" + " " + "ROW";  //$NON-NLS-1$ //$NON-NLS-2$
		else 
			statement = NEWLINE + "\t" + "FOR" + " " + "EACH" + " " + "STATEMENT";  //$NON-NLS-1$ //$NON-NLS-2$
		return statement;
	}

	/**
	 * The condition is emitted only when its SQL is non-blank. The clause ends with a new line and
	 * createTrigger adds another before the body, which leaves an empty line between WHEN and the
	 * action.
	 */
	private String getTriggerWhenClause(Trigger trigger) 
	{
		String statement = ""; //$NON-NLS-1$
		SearchCondition condition = trigger.getWhen();
		if (condition != null)
		{
			String conditionSql = condition.getSQL();
			if (conditionSql != null && conditionSql.trim().length() != 0)
				statement = statement + NEWLINE + "\t" + "WHEN" + " " + "(" + condition.getSQL() + ")" + NEWLINE; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return statement;
	}

	/**
	 * Concatenates the SQL of each action statement with no separator, so any delimiter has to be
	 * part of each statement's own SQL text; an empty list gives the empty string that
	 * createTrigger rejects.
	 */
	private String getTriggerActionStatements(Trigger trigger) 
	{
		String sqlBody = ""; //$NON-NLS-1$
		Iterator it = trigger.getActionStatement().iterator();
		while (it.hasNext()) 
		{
			SQLStatement sqlStatement = (SQLStatement) it.next();
			sqlBody = sqlBody + sqlStatement.getSQL();
		}
		return sqlBody;
	}
	
	/**
	 * Returns true at the first dependency whose target is a Column; a constraint with no
	 * dependencies is treated as table-level.
	 */
	private boolean isColumnLevelCheckConstraint(CheckConstraint constraint) {
		Iterator iter = constraint.getDependencies().iterator();
		while (iter.hasNext()) {
			Dependency dep = (Dependency) iter.next();
			Object targetEnd = dep.getTargetEnd();
			if (targetEnd instanceof Column) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A missing search condition writes a message naming the base table, not the constraint, and
	 * returns null. Otherwise it gives 'ALTER <owner type> <table> ADD  CHECK (<condition>)', with
	 * two spaces before CHECK and no constraint name.
	 */
	private String addUnnamedCheckConstraint(CheckConstraint constraint,
			boolean quoteIdentifiers, boolean qualifyNames) {
		// All unnamed check constraints must be generated in form of "CHECK (<search condition>)"
		SearchCondition searchCondition = constraint.getSearchCondition();
		if (searchCondition == null) {
			getEngineeringCallBack().writeMessage(
					MessageFormat.format(Messages.CK_HAS_NO_SEARCH_CONDITION,
							getName(constraint.getBaseTable(), false, true)));
			return null;
		}
		String text = "ALTER " + getOwnerType(constraint) 
		+ " " + getName(constraint.getBaseTable(), quoteIdentifiers, qualifyNames) 
		+ " " + "ADD" 
		+ " " + " " + "CHECK" + " " + "(" + searchCondition.getSQL() + ")";
		return text;
	}
	
	/**
	 * The drop names the column whose check is removed, as 'ALTER <owner type> <table> DROP
	 * <column> CHECK'. Only the first dependency that targets a column is used; without one the
	 * method returns null.
	 */
	private String dropUnnamedCheckConstraint(CheckConstraint constraint,
			boolean quoteIdentifiers, boolean qualifyNames) {
		// All unnamed check constraints must be dropped in form of "CHECK (<search condition>)"
		String text = "ALTER " + getOwnerType(constraint) 
		+ " " + getName(constraint.getBaseTable(), quoteIdentifiers, qualifyNames) 
		+ " DROP ";
		
		Column column = null;
		Iterator iter = constraint.getDependencies().iterator();
		while (iter.hasNext()) {
			Dependency dep = (Dependency) iter.next();
			Object targetEnd = dep.getTargetEnd();
			if (targetEnd instanceof Column) {
				column = (Column) targetEnd;
				break; // We only expect one dependency
			}
		}
		if (column == null)
			return null;
		
		text = text + getName(column, quoteIdentifiers, qualifyNames) + " " + "CHECK";
		return text;
	}
	
	/**
	 * Walks every index of the table and emits a clause for each one marked clustered, skipping
	 * the rest. Each index is cast to TeradataIndex, so the list is expected to hold only that
	 * type. A unique clustered index on ID partitioned by E gives new line, tab, 'UNIQUE PRIMARY
	 * INDEX (ID )', then new line, tab, 'PARTITION BY E'. With no clustered index the result is
	 * empty.
	 */
	private String getPrimaryIndexClause(Table table, boolean quoteIdentifiers)
	{
		String statement = "";//$NON-NLS-1$
		
		Iterator iter = table.getIndex().iterator();
		
		while(iter.hasNext())
		{
			TeradataIndex index = (TeradataIndex)iter.next();
			if(index.isClustered())
			{
				statement = statement + NEWLINE + "\t";//$NON-NLS-1$
				
				if(index.isUnique())
					statement = statement + "UNIQUE ";//$NON-NLS-1$
				
				statement = statement + "PRIMARY INDEX (" //$NON-NLS-1$
						+ getIndexKeyColumns(index,quoteIdentifiers) + " " + ")"; //$NON-NLS-1$ //$NON-NLS-2$
				
				statement = statement + getPartitionExpression(index);
			}
		}
		return statement;
	}
	
	/**
	 * Joins member column names with a comma and no space, e.g. members A and B give 'A,B',
	 * quoting each name when asked; an index with no members gives the empty string. Member
	 * ordering direction is not emitted.
	 */
	protected String getIndexKeyColumns(Index index, boolean quoteIdentifiers){
		String columns = "";//$NON-NLS-1$
		Iterator iter = index.getMembers().iterator();
		while (iter.hasNext()) {
			IndexMember member = (IndexMember) iter.next();
			String columnName = member.getColumn().getName();
			if (quoteIdentifiers)
				columnName = getDoubleQuotedString(columnName);
			columns = columns + columnName;
			if (iter.hasNext()) {
				columns = columns + ",";//$NON-NLS-1$
			}
		}
		return columns;
	}

	/** 
	 * Returns an empty string, so no deferrable clause is generated for any constraint.
	 */
	protected String getDeferrableClause(Constraint constraint) {
		return "";
	}	

	/**
	 * Overrides getColumnString() from DdlBuilder.
	 * A column without identity specifier gets its default value, NOT NULL and COMPRESS
	 * attributes; an identity column only gets its GENERATED ... AS IDENTITY clause.
	 */
	protected String getColumnString(Column column, boolean quoteIdentifiers, boolean qualifyNames)
	{
		// The cast expects every column passed here to be a TeradataColumn, since the compress
		// settings exist only on that type.
		TeradataColumn teraColumn = (TeradataColumn)column;
		String columnName = teraColumn.getName();
		
		if (quoteIdentifiers)
			columnName = getDoubleQuotedString(columnName);
		
		String columnString = columnName + " " + getDataTypeString(teraColumn, teraColumn.getTable().getSchema(), qualifyNames);
		
		IdentitySpecifier spec = teraColumn.getIdentitySpecifier();
		
		// The default is looked up for every column but used only on the non-identity branch
		// below.
		String defaultValue = getDefaultValue(column);

		// An identity column gets only the GENERATED clause. Its default, NOT NULL and COMPRESS
		// settings are not emitted, and the identity options follow in parentheses.
		if (spec == null)
		{
			if (defaultValue == null || defaultValue.equals("")) {
					// Nothing to add
			}
			else
				columnString = columnString + " " + "DEFAULT" + " " + defaultValue;

			if (!teraColumn.isNullable()) {
				columnString = columnString + " " + "NOT" + " " + "NULL";
			}

			// COMPRESS is written alone when no compress values are stored, or followed by the
			// stored value text when it is non-blank.
			if (teraColumn.isCompress()) {
				columnString =  columnString + " " + COMPRESS;
				String compressValue = teraColumn.getCompressValues();
				if (compressValue != null && compressValue.trim().length() > 0)	{
					columnString = columnString + " " + compressValue;
				}
			}
		}
		else
		{
			// Any generation type other than ALWAYS is written as BY DEFAULT. The literal ends
			// with a space, so options appear as '... AS IDENTITY (START WITH 1 ...)', and with no
			// options the column text keeps that trailing space.
			GenerateType generateType = spec.getGenerationType();
			if (generateType == GenerateType.ALWAYS_GENERATED_LITERAL) {
				columnString = columnString + 
						" GENERATED ALWAYS AS IDENTITY ";
			} else {
				columnString = columnString + 
						" GENERATED BY DEFAULT AS IDENTITY ";
			}
			String identityOptions = getIdentityString(spec);
			if (identityOptions.length() > 0)
				columnString = columnString + "(" + identityOptions + ")";
		}
		return columnString;
	}
	
	protected String getIdentityString(IdentitySpecifier identitySpecifier)
	{
		// For example, start 1, increment 1, minimum 1, maximum 100 and no cycle give "START WITH
		// 1 INCREMENT BY 1 MINVALUE 1 MAXVALUE 100 NO CYCLE". Options left unset are omitted, and
		// with none set and no cycle the clause is empty.
		String clause = "";
		if (identitySpecifier.getStartValue() != null)
			clause = clause + " START WITH " + identitySpecifier.getStartValue();
		if (identitySpecifier.getIncrement() != null)
			clause = clause + " INCREMENT BY " + identitySpecifier.getIncrement();
		if (identitySpecifier.getMinimum() != null)
			clause = clause + " MINVALUE " + identitySpecifier.getMinimum();
		if (identitySpecifier.getMaximum() != null)
			clause = clause + " MAXVALUE " + identitySpecifier.getMaximum();
        	        
        // CYCLE is written whenever the cycle flag is set, even with no other option, giving just
        // 'CYCLE'; NO CYCLE is added only when at least one other option is present.
        if (identitySpecifier.isCycleOption())
        {
        	clause = clause + " " + CYCLE;
        }
        else if (clause.length() > 0)
        {
        	clause = clause + " " + "NO";
        	clause = clause + " " + CYCLE;
        }

		// Trimming drops the leading space each option adds, so getColumnString can wrap the
		// result directly in parentheses.
		return clause.trim();
	}
	
	/**
	 * Gives nothing when the index has no partition expression or its value is blank; otherwise
	 * the value is appended untrimmed after PARTITION BY on its own indented line.
	 */
	private String getPartitionExpression(TeradataIndex index) 
	{
		String statement = ""; //$NON-NLS-1$
		
		TeradataIndexPartitionExpression expression = index.getPartitionExpression();
		if(expression != null)
		{
			String value = expression.getValue();
			if(value != null && value.trim().length() > 0)
				statement = statement + NEWLINE + "\t" + PARTITION_BY + " " + value; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return statement;
	}
	
	/**
	 * @return null: if no default value is set for the column
	 */
	protected String getDefaultValue (Column column)
	{
		String defaultValue = column.getDefaultValue();
	
		if (defaultValue == null || defaultValue.equals("")) {
			return null;
		} 
		else {
			SQLDataType type =column.getContainedType();
			if (type==null) {				
				return null;
			}
			// CharacterStringDataType: if type is passed with a no-empty value
			else if (type instanceof CharacterStringDataType) {
				// LOB types are not supported as default values
				if (((CharacterStringDataType)type).getPrimitiveType()==PrimitiveType.CHARACTER_LARGE_OBJECT_LITERAL) {
					return null;
				}
				// Else, for character and character varying types
				// For case "NULL" is used as a string constant, ensureSingleQuotedString will not quote it
				// USER has to be used without quotes
				else if (defaultValue.equalsIgnoreCase("USER") || defaultValue.equalsIgnoreCase("NULL")) 
					return defaultValue.toUpperCase();
				else {
					// Make sure the default is as a literal 
 					return ensureSingleQuotedString(defaultValue);			 
				}
			}
			// Teradata date & time literals must be enclosed in single quotes
			else if ( (type instanceof DateDataType) || (type instanceof TimeDataType)) {
				// NULL, DATE, CURRENT_DATE, CURRENT_TIMESTAMP, TIME, CURRENT_TIME must be in upper case and without quotes
				if (defaultValue.equalsIgnoreCase("NULL") || 
						defaultValue.toUpperCase().matches("DATE") || defaultValue.toUpperCase().matches("CURRENT_DATE") ||
						defaultValue.toUpperCase().matches("CURRENT_TIMESTAMP") ||
						defaultValue.toUpperCase().matches("TIME") || defaultValue.toUpperCase().matches("CURRENT_TIME")
						) {
					return defaultValue.toUpperCase();
				}
				else {
		 			return ensureSingleQuotedString(defaultValue);			 
				}
			}
			// BinaryStringDataType: if type is passed with a no-empty value
			else if (type instanceof BinaryStringDataType){
				// LOB types are not supported as default values
				if (((BinaryStringDataType)type).getPrimitiveType()==PrimitiveType.BINARY_LARGE_OBJECT_LITERAL) {
					return null;
				} 
				// Else, if it's binary type and value is "NULL"
				else if (defaultValue.equalsIgnoreCase("NULL")) 
					return defaultValue.toUpperCase();
			}
		
		}
		return defaultValue;
	}
	
	/**
	 * Set once by the constructor and used here only for its selected options when deciding on
	 * primary index clauses.
	 */
	private TeradataDdlGenerator generator = null;
}
