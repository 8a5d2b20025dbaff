/*
 * Emits DROP TYPE with the user-defined type's qualified name. The type comes from the Change
 * given to the sole constructor.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;

public class LuwDropUserDefinedTypeCommand extends LUWSQLDropCommand {
	/**
	 * Initialized after the superclass constructor returns, so it sees changeObject as that
	 * constructor left it. A change holding anything other than a UserDefinedType fails the cast
	 * when the command is built.
	 */
	private final UserDefinedType udt = (UserDefinedType) changeObject;
	private final static String DROP_TYPE = "DROP TYPE"; //$NON-NLS-1$

	public LuwDropUserDefinedTypeCommand(Change typeChange) {
		super(typeChange);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace(DROP_TYPE, getQualifiedName(udt));
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + 
			   "\ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users " + 
			   "Restricted Rights - Use, duplication or disclosure restricted by GSA " + 
			   "ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
