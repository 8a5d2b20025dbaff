package com.ibm.datatools.core.db2.luw.ddl.builder;

import com.ibm.datatools.internal.core.util.DdlBuilder;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWStorageGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWWrapper;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.CheckType;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * The DB2 LUW DDL builder: the statement pieces that the builders of LUW objects (the federated
 * objects' builders among them) share, on the data tools' DDL builder.
 */
public class LUWDdlBuilder extends DdlBuilder {

	/** The server's name, double quoted when identifiers are quoted. */
	protected String getName(LUWServer server, boolean quoteIdentifiers) {
		return quoted(server.getName(), quoteIdentifiers);
	}

	/** The user mapping's name, double quoted when identifiers are quoted. */
	protected String getName(LUWUserMapping userMapping, boolean quoteIdentifiers) {
		return quoted(userMapping.getName(), quoteIdentifiers);
	}

	/** The wrapper's name, double quoted when identifiers are quoted. */
	protected String getName(LUWWrapper wrapper, boolean quoteIdentifiers) {
		return quoted(wrapper.getName(), quoteIdentifiers);
	}

	/** CREATE SCHEMA with the schema's name. */
	public String createSchema(Schema schema, boolean quoteIdentifiers, boolean qualifyNames) {
		return CREATE + SPACE + SCHEMA + SPACE + quoted(schema.getName(), quoteIdentifiers);
	}

	/**
	 * CREATE VIEW with its column list, query and check option; the statement itself where the view's
	 * text is one (the catalog's text of a view); null for a view with no query.
	 */
	public String createView(ViewTable view, boolean quoteIdentifiers, boolean qualifyNames) {
		if (view.getQueryExpression() == null || view.getQueryExpression().getSQL() == null)
			return null;
		if (view.getQueryExpression().getSQL().trim().toUpperCase().startsWith(CREATE + SPACE))
			return view.getQueryExpression().getSQL().trim();
		String columns = getViewColumnList(view, quoteIdentifiers);
		String statement = CREATE + SPACE + VIEW + SPACE + getName(view, quoteIdentifiers, qualifyNames)
				+ (columns != null ? SPACE + LEFT_PARENTHESIS + columns + RIGHT_PARENTHESIS : EMPTY_STRING)
				+ SPACE + AS + NEWLINE + view.getQueryExpression().getSQL();
		if (view.getCheckType() == CheckType.CASCADED_LITERAL)
			statement += NEWLINE + WITH + SPACE + CASCADED + SPACE + CHECK + SPACE + OPTION;
		else if (view.getCheckType() == CheckType.LOCAL_LITERAL)
			statement += NEWLINE + WITH + SPACE + LOCAL + SPACE + CHECK + SPACE + OPTION;
		return statement;
	}

	/** COMMENT ON SERVER. */
	public String commentOn(LUWServer server, boolean quoteIdentifiers, boolean qualifyNames) {
		return comment("SERVER", getName(server, quoteIdentifiers), server); //$NON-NLS-1$
	}

	/** COMMENT ON WRAPPER. */
	public String commentOn(LUWWrapper wrapper, boolean quoteIdentifiers, boolean qualifyNames) {
		return comment("WRAPPER", getName(wrapper, quoteIdentifiers), wrapper); //$NON-NLS-1$
	}

	/** COMMENT ON MODULE. */
	public String commentOn(LUWModule module, boolean quoteIdentifiers, boolean qualifyNames) {
		return comment("MODULE", qualified(module.getOwningSchema(), module.getName(), quoteIdentifiers, qualifyNames), module); //$NON-NLS-1$
	}

	/** COMMENT ON STOGROUP. */
	public String commentOn(LUWStorageGroup group, boolean quoteIdentifiers) {
		return comment("STOGROUP", quoted(group.getName(), quoteIdentifiers), group); //$NON-NLS-1$
	}

	/** COMMENT ON MASK. */
	public String commentOn(DB2Mask mask, boolean quoteIdentifiers, boolean qualifyNames) {
		return comment("MASK", qualified(mask.getSchema(), mask.getName(), quoteIdentifiers, qualifyNames), mask); //$NON-NLS-1$
	}

	/** COMMENT ON PERMISSION. */
	public String commentOn(DB2Permission permission, boolean quoteIdentifiers, boolean qualifyNames) {
		return comment("PERMISSION", qualified(permission.getSchema(), permission.getName(), quoteIdentifiers, qualifyNames), permission); //$NON-NLS-1$
	}

	/**
	 * COMMENT ON of any other object the LUW comment statement takes: columns, tables and views,
	 * aliases, indexes, table spaces, partition groups, routines, triggers, types, schemas,
	 * sequences, constraints, roles. Null for an object it does not take.
	 */
	public String alterCommentOn(SQLObject object, boolean quoteIdentifiers, boolean qualifyNames) {
		if (object instanceof Column) {
			Column column = (Column) object;
			return comment("COLUMN", getName(column.getTable(), quoteIdentifiers, qualifyNames) + DOT //$NON-NLS-1$
					+ quoted(column.getName(), quoteIdentifiers), column);
		}
		if (object instanceof DB2Alias) {
			DB2Alias alias = (DB2Alias) object;
			return comment("ALIAS", qualified(alias.getSchema(), alias.getName(), quoteIdentifiers, qualifyNames), alias); //$NON-NLS-1$
		}
		if (object instanceof Table) {
			return commentOn((Table) object, quoteIdentifiers, qualifyNames);
		}
		if (object instanceof Index) {
			return commentOn((Index) object, quoteIdentifiers, qualifyNames);
		}
		if (object instanceof Procedure) {
			return commentOn((Procedure) object, quoteIdentifiers, qualifyNames);
		}
		if (object instanceof UserDefinedFunction) {
			return commentOn((UserDefinedFunction) object, quoteIdentifiers, qualifyNames);
		}
		if (object instanceof Trigger) {
			return commentOn((Trigger) object, quoteIdentifiers, qualifyNames);
		}
		if (object instanceof TableConstraint) {
			return commentOn((TableConstraint) object, quoteIdentifiers, qualifyNames, true);
		}
		if (object instanceof Sequence) {
			return commentOn((Sequence) object, quoteIdentifiers, qualifyNames, true);
		}
		if (object instanceof Schema) {
			return commentOn((Schema) object, quoteIdentifiers, qualifyNames);
		}
		if (object instanceof UserDefinedType) {
			return comment("TYPE", getName((UserDefinedType) object, quoteIdentifiers, qualifyNames), object); //$NON-NLS-1$
		}
		if (object instanceof LUWTableSpace) {
			return comment("TABLESPACE", quoted(object.getName(), quoteIdentifiers), object); //$NON-NLS-1$
		}
		if (object instanceof LUWPartitionGroup) {
			return comment("DATABASE PARTITION GROUP", quoted(object.getName(), quoteIdentifiers), object); //$NON-NLS-1$
		}
		if (object instanceof Role) {
			return comment("ROLE", quoted(object.getName(), quoteIdentifiers), object); //$NON-NLS-1$
		}
		return null;
	}

	private String comment(String kind, String name, SQLObject object) {
		return COMMENT + SPACE + ON + SPACE + kind + SPACE + name + SPACE + IS + SPACE
				+ getSingleQuotedString(getCommentString(object));
	}

	private String qualified(Schema schema, String name, boolean quoteIdentifiers, boolean qualifyNames) {
		String n = quoted(name, quoteIdentifiers);
		return qualifyNames && schema != null ? quoted(schema.getName(), quoteIdentifiers) + DOT + n : n;
	}

	private String quoted(String name, boolean quoteIdentifiers) {
		return quoteIdentifiers ? getDoubleQuotedString(name) : name;
	}
}
