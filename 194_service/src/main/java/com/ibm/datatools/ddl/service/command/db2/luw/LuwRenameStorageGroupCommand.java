/*
 * Generates a DB2 LUW RENAME STOGROUP statement from a storage group change. The constructor takes
 * the original and changed objects from the superclass as LUWStorageGroup. getDDL_internal writes
 * both names delimited and unqualified.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWStorageGroup;

public class LuwRenameStorageGroupCommand extends LUWSQLAlterCommand {
	private final LUWStorageGroup beforeStorageGroup;
	private final LUWStorageGroup afterStorageGroup;

    // Constant keywords used in the SQL statement
	public final static String RENAME_STOGROUP = "RENAME STOGROUP";
	public final static String TO = "TO";

    public LuwRenameStorageGroupCommand(Change storageGroupChange){
        super(storageGroupChange);
        // These are read after super, which receives the change. Both objects must be
        // LUWStorageGroup, or the casts throw ClassCastException.
        beforeStorageGroup = (LUWStorageGroup) getOriginalObject();
        afterStorageGroup = (LUWStorageGroup) getChangeObject(); // used to get proposed name
    }

    /**
     * Generate a statement for rename a storage group
     *
     */
    @Override
    protected void getDDL_internal() {
    	// Both names are one-part, delimited identifiers. For example, a group renamed from A to B
    	// gives RENAME STOGROUP followed by the delimited A, TO and the delimited B.
    	appendWithSpace(RENAME_STOGROUP,makeDelimitedID(beforeStorageGroup.getName()),TO,
    			makeDelimitedID(afterStorageGroup.getName()));
    }

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
    	visitor.visit(this);
    }

    public static String copyright() {
    	return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme.";
    }

}
