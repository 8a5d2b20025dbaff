/*
 * Generates DROP XSROBJECT with the object's qualified name, building the command only from a
 * Change.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2XSRObject;

public class LuwDropXSRObjectCommand extends LUWSQLDropCommand {
	
	/**
	 * Initialized after the superclass constructor runs, so it reads changeObject as that
	 * constructor left it. A change that does not hold a DB2XSRObject fails the cast when the
	 * command is created.
	 */
	DB2XSRObject xsrObject = (DB2XSRObject) changeObject;
	private final static String DROP_XSROBJECT = "DROP XSROBJECT"; //$NON-NLS-1$
	
	public LuwDropXSRObjectCommand(Change xsrObjectChange) {
		super(xsrObjectChange);
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {		
		appendWithSpace( 
					DROP_XSROBJECT,  
					getQualifiedName(xsrObject) );
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + 
			   "\ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users " + 
			   "Restricted Rights - Use, duplication or disclosure restricted by GSA " + 
			   "ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
