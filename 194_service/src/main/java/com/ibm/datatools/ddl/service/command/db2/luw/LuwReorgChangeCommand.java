/*
 * Generates a REORG command wrapped in a CALL to SYSPROC.ADMIN_CMD, with the command text inside a
 * quoted string argument. For a table, the options chosen depend on whether it is a column table,
 * whether it has LOB columns, or whether a system temporary table space matches its page size.
 * With no table, the ALL FOR TABLE form is chosen by a flag test.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.ModelUtility;
import com.ibm.datatools.ddl.service.util.TableUtil;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

public class LuwReorgChangeCommand extends LUWSQLChangeCommand {
    // Constant keywords used in the SQL statement
	private static final String CALL = "CALL";
	private static final String SYSPROC_ADMIN_CMD = "SYSPROC.ADMIN_CMD";
	private final Table table;
	private static final String REORG = "REORG";
	/**
	 * This constant carries its own leading and trailing spaces and is appended as is after REORG.
	 */
	private static final String FOR_TABLE_ALL = " ALL FOR TABLE ";
	private static final String TABLE = "TABLE";
	private static final String RECLAIM_EXTENTS = "RECLAIM EXTENTS";
	private static final String LONGLOBDATA = "LONGLOBDATA";
	private static final String USE = "USE";

	public LuwReorgChangeCommand(Table table) {
		super(table);
		this.table = table;
	}

    /**
     * Generate a REORG command invoked through SYSPROC.ADMIN_CMD
     */
	@Override
	protected void getDDL_internal() {
		appendWithSpace(CALL, SYSPROC_ADMIN_CMD);
		append("(");
		// The opening quote starts the string argument that holds the whole REORG command. The
		// closing quote is appended before ")".
		appendWithSpace("'");
		append(REORG);
		// When a table is given, REORG TABLE and its qualified name are written, followed by at
		// most one option.
		if (table != null) {
			appendWithSpace(TABLE, getQualifiedName(table));
			// The options are tried in order, and only the first that applies is written. A column
			// table gets RECLAIM EXTENTS even if it has LOB columns. A table with LOB columns gets
			// LONGLOBDATA, and then no temporary table space is looked up.
			if (table instanceof LUWTable && ModelUtility.isColumnTable((LUWTable) table)) {
				appendWithSpace(RECLAIM_EXTENTS);
			} else if (TableUtil.hasLobTypeColumn(table.getColumns())) {
				appendWithSpace(LONGLOBDATA);
			} else if (table instanceof LUWTable) {
				// USE is written only when a system temporary table space with a matching page
				// size is found. Otherwise the table name ends the command.
				LUWTableSpace ts = getSuitableUserTempTableSpace((LUWTable) table);
				if (ts != null)
					appendWithSpace(USE, makeDelimitedID(ts.getName()));
			}
		} else if (flags.isAllSet(Integer.MIN_VALUE)) {
			// This form is reached only when no table was given and the flag test passes.
			// Otherwise the quoted string holds just REORG.
			appendWithSpace(FOR_TABLE_ALL);
		}
		append("'");
		appendWithSpace(")");
    }

    /**
	 * Find a system temporary table space with the same page size as the regular data table space of the given
	 * table, to be used by the REORG.
	 *
	 * @param table
	 * @return the matching table space, or null if there is none
	 */
	private LUWTableSpace getSuitableUserTempTableSpace(LUWTable table) {
		// Returns null when the table has no regular data table space or no schema, because
		// neither the page size nor the database can then be found.
		LUWTableSpace tableTS = table.getRegularDataTableSpace();
		if (tableTS == null || table.getSchema() == null) {
			return null;
		}

		// The schema's database must be a LUWDatabase, or this cast throws ClassCastException.
		EList<LUWTableSpace> tsList = ((LUWDatabase) table.getSchema().getDatabase()).getTablespaces();

		if (tsList == null)
			return null;

		// The first table space in list order that has the same page size and type
		// SYSTEM_TEMP_LITERAL is returned. For example, a table in a table space with 8192-byte
		// pages gets the first system temporary table space that also has 8192-byte pages.
		for (LUWTableSpace ts : tsList) {
			if (ts.getPageSize() == tableTS.getPageSize()
					&& ts.getTablespaceType() == TableSpaceType.SYSTEM_TEMP_LITERAL) {
				return ts;
			}
		}
		return null;
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
    	visitor.visit(this);
    }

	public static String copyright() {
    	return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme.";
    }

}
