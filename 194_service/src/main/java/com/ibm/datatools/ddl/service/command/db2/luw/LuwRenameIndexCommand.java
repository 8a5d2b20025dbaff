/*
 * Generates a DB2 LUW RENAME INDEX statement. The constructor passes the before and after objects
 * to the superclass and casts the fields it sets to LUWIndex. The old name is then written
 * qualified and the new name unqualified.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.luw.LUWIndex;

import org.eclipse.emf.ecore.EObject;

public class LuwRenameIndexCommand extends LUWSQLAlterCommand {
	private final LUWIndex beforeIndex;
	private final LUWIndex afterIndex;

    // Constant keywords used in the SQL statement
	private static final String RENAME_INDEX = "RENAME INDEX";
	private static final String TO = "TO";

    public LuwRenameIndexCommand(EObject prevObj,EObject changeObj,Flags flags) {
        super(prevObj,changeObj,flags) ;
        // beforeObj and changeObject are set by the superclass constructor, so they are read only
        // after super. Both must be LUWIndex, or the casts throw ClassCastException.
        beforeIndex = (LUWIndex) beforeObj;
        afterIndex = (LUWIndex) changeObject;
    }

    /**
     * Generate a statement for rename an index
     *
     */
    @Override
    protected void getDDL_internal() {
    	// The old index is named with getQualifiedName, while the new name is just its delimited
    	// simple name.
    	appendWithSpace(RENAME_INDEX,getQualifiedName(beforeIndex),TO,makeDelimitedID(afterIndex.getName()));
    }

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
    	visitor.visit(this);
    }

    public static String copyright() {
    	return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme.";
    }

}
