/*
 * Generates a DB2 LUW RENAME TABLESPACE statement from a table space change. The constructor reads
 * the before and after objects straight from the change rather than from superclass fields.
 * getDDL_internal writes both names delimited and unqualified.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWTableSpace;

public class LuwRenameTablespaceCommand extends LUWSQLAlterCommand {
	private LUWTableSpace beforeTableSpace;
	private LUWTableSpace afterTableSpace;

    // Constant keywords used in the SQL statement
	private final static String RENAME_TABLESPACE = "RENAME TABLESPACE";
	private final static String TO = "TO";

    public LuwRenameTablespaceCommand(Change change){
        super(change);
        // Both the before and after objects of the change must be LUWTableSpace, or these casts
        // throw ClassCastException.
        beforeTableSpace = (LUWTableSpace) change.getBeforeObject();
        afterTableSpace = (LUWTableSpace) change.getAfterObject(); // used to get proposed name
    }

    /**
     * Generate a statement for rename a tablespace
     */
    @Override
    protected void getDDL_internal() {
    	// Both names are one-part, delimited identifiers, because table spaces are not qualified
    	// by a schema here.
    	appendWithSpace(RENAME_TABLESPACE,makeDelimitedID(beforeTableSpace.getName()),TO,
    			makeDelimitedID(afterTableSpace.getName()));
    }

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
	}

    public static String copyright() {
    	return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme.";
    }

}
