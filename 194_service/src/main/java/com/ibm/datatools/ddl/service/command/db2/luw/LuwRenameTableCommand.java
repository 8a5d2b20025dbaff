/*
 * Generates a DB2 LUW RENAME TABLE statement from a table change. The constructor casts the before
 * and after objects set by the superclass to Table. getDDL_internal writes the old name qualified
 * and the new name unqualified.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwRenameTableCommand extends LUWSQLAlterCommand {
	private final Table beforeTable;
	private final Table afterTable;

    // Constant keywords used in the SQL statement
	private final static String RENAME_TABLE = "RENAME TABLE";
	private final static String TO = "TO";

    public LuwRenameTableCommand(Change tableChange){
        super(tableChange);
        // beforeObj and changeObject are set by the superclass constructor from the change. Both
        // must be Table instances, or the casts throw ClassCastException.
        beforeTable = (Table) beforeObj;
        afterTable = (Table) changeObject; // used to get proposed name
    }

    /**
     * Generate a statement for rename a table
     *
     */
    @Override
    protected void getDDL_internal() {
    	// The old table is named with getQualifiedName, while the new name is written as a
    	// delimited simple name with no schema.
    	appendWithSpace(RENAME_TABLE,getQualifiedName(beforeTable),TO,makeDelimitedID(afterTable.getName()));
    }

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
    	visitor.visit(this);
    }

    public static String copyright() {
    	return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme.";
    }

}
