/*
 * Builds one ALTER TABLE or ALTER NICKNAME statement that adds a foreign key, from a model foreign
 * key passed to the constructor. getDDL_internal appends the pieces in a fixed order: target
 * object, optional constraint name, child columns, parent table, parent columns, ON DELETE and ON
 * UPDATE actions, then an optional NOT ENFORCED. The parent table and parent columns are each
 * found by a chain of fallbacks over the explicit referenced members, the unique constraint and
 * the unique index. When no parent table can be found, nothing is appended at all.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWNickname;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwCreateForeignKeyCommand extends LUWSQLCreateCommand {

	private final ForeignKey foreignKey;

	private static final String TABLE							= "TABLE";
	private static final String NICKNAME						= "NICKNAME";
	private static final String ALTER							= "ALTER";
	private static final String ADD								= "ADD";
	private static final String CONSTRAINT						= "CONSTRAINT";
	private static final String FOREIGN_KEY 					= "FOREIGN KEY";
	private static final String REFERENCES						= "REFERENCES";
	private static final String ON_DELETE						= "ON DELETE";
	private static final String ON_UPDATE						= "ON UPDATE";
	private static final String NOT_ENFORCED 					= "NOT ENFORCED";
	private static final String NO_ACTION						= "NO ACTION";
	private static final String RESTRICT						= "RESTRICT";
	private static final String CASCADE							= "CASCADE";
	private static final String SET_NULL						= "SET NULL";
	private static final String ERROR							= "ERROR: No action type";

	public LuwCreateForeignKeyCommand(ForeignKey foreignKey) {

		super(foreignKey);

		this.foreignKey = foreignKey;
	}


	@Override
	protected void getDDL_internal() {

		Table childTable = foreignKey.getBaseTable();

		// Resolved before anything is appended, so that the early return leaves the command empty
		// instead of half written.
		Table parentTable = getReferencedTable();
		// If parent table is null then no DDL can be generated for this foreign key
		if( parentTable == null ) return;

		// A child that is an LUWNickname gets the NICKNAME keyword; every other table type gets
		// TABLE.
		String tableType = ( childTable instanceof LUWNickname ) ?
			NICKNAME : TABLE;

		appendWithSpace(
			ALTER,
			tableType,
			getQualifiedName(childTable));

		appendWithSpace(ADD);

		appendConstraintName();

		appendWithSpace(FOREIGN_KEY);

		appendColumns(getMemberColumns());

		appendWithSpace(
			REFERENCES,
			getQualifiedName(parentTable));

		// The list is empty only when there are no referenced members, no unique constraint and no
		// unique index; REFERENCES then names the table alone, with no parenthesised column list.
		if (! getReferencedColumns().isEmpty() ) {
			appendColumns(getReferencedColumns());
		}

		// Both actions are always written, each through getActionLiteral; for example, an ON
		// DELETE value of 2 gives ON DELETE CASCADE.
		appendReferentialAction(ON_DELETE, foreignKey.getOnDelete());
		appendReferentialAction(ON_UPDATE, foreignKey.getOnUpdate());

		appendEnforcedOption();

	}

	/**
	 * Tries in turn the explicit referenced table, the unique constraint's base table, the unique
	 * index's table, and the table of the first referenced member column. Returns null only when
	 * all four are missing or empty.
	 */
	private Table getReferencedTable() {

		Table parentTable = foreignKey.getReferencedTable();
		if( parentTable != null ) return parentTable;

		if ( foreignKey.getUniqueConstraint() != null ) {
			return foreignKey.getUniqueConstraint().getBaseTable();
		}
		else if( foreignKey.getUniqueIndex() != null ) {
			return foreignKey.getUniqueIndex().getTable();
		}
		else {
			@SuppressWarnings("unchecked")
			final
			List<Column> refMembers = foreignKey.getReferencedMembers();

			if( ! refMembers.isEmpty() ) {
				return refMembers.get(0).getTable();
			}
		}

		return null;
	}

	private void appendConstraintName() {

		// Foreign key name is optional; append it only if it exists.
		if (foreignKey.getName() != null) {
			appendWithSpace( CONSTRAINT, makeDelimitedID(foreignKey.getName()) );
		}

	}


	/**
	 * This method returns Columns as members of the Foreign Key Constraint.
	 *
	 * @return Columns as members of the Foreign Key Constraint
	 */
	@SuppressWarnings("unchecked")
	private List<Column> getMemberColumns() {

		List<Column> columns = foreignKey.getMembers();
		return columns;
	}

	/**
	 * This method returns Columns being referenced by the Foreign Key Constraint.
	 *
	 * @return Columns being referenced by the Foreign Key Constraint
	 */
	@SuppressWarnings("unchecked")
	private List<Column> getReferencedColumns() {

		// Same precedence as getReferencedTable. Referenced members win, then unique constraint
		// members, then unique index members.
		if (! foreignKey.getReferencedMembers().isEmpty()) {
			List<Column> columns = foreignKey.getReferencedMembers();
			return columns;
		}
		else if (foreignKey.getUniqueConstraint() != null) {
			List<Column> columns = foreignKey.getUniqueConstraint().getMembers();
			return columns;
		}

		// Converting List of IndexMember to List of Column
		List<Column> columns = new ArrayList<Column>();
		if (foreignKey.getUniqueIndex() != null) {
			List<IndexMember> indexMembers = foreignKey.getUniqueIndex().getMembers();
			for (IndexMember indexMember : indexMembers) {
				columns.add(indexMember.getColumn());
			}
			return columns;
		}
		return columns;
	}

	/**
	 * Used for both the child column list and the referenced column list, so both get the same
	 * parenthesised, comma-separated form.
	 */
	private void appendColumns(List<Column> columns) {

		appendWithSpace( "(");
		appendObjectsWithCommas(columns);
		appendWithSpace( ")");

	}


	private void appendReferentialAction(String when, ReferentialActionType action) {

		appendWithSpace(
			when,
			getActionLiteral(action));
	}

	/**
	 * Maps the action's integer value as 0 to NO ACTION, 1 to RESTRICT, 2 to CASCADE and 3 to SET
	 * NULL. Any other value puts the ERROR text into the statement.
	 */
	private static String getActionLiteral(ReferentialActionType type) {
		switch( type.getValue() ) {
		case 0                                      : return NO_ACTION;
		case 1                                      : return RESTRICT;
		case 2                                      : return CASCADE;
		case 3                                      : return SET_NULL;
		default                                     : return ERROR;
		}
	}

	private void appendEnforcedOption() {
		// Only a key whose enforced flag is false gets a suffix; an enforced key adds nothing
		// here.
		if( ! foreignKey.isEnforced() ) {
			appendWithSpace( NOT_ENFORCED );
		}
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Returns a fixed notice string; nothing in DDL generation reads it.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " +
		"\ufffd Copyright Example Vendor Inc. 2014. All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
	}

}
