/*
 * Wraps a ForeignKey model as a create command. The statement text comes from one shared
 * LuwCreateForeignKeyTmpl, which is handed to the superclass together with the key object. Through
 * accept, visitors reach their overload for this command class.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateForeignKeyTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;

public class LuwCreateForeignKeyCommand extends LUWSQLCreateCommand {
    /**
     * One template instance serves every command of this class.
     */
    private static final LuwCreateForeignKeyTmpl TEMPLATE = new LuwCreateForeignKeyTmpl();
    
	public LuwCreateForeignKeyCommand(ForeignKey foreignKey) {
		super(foreignKey, TEMPLATE);
	}
    
    public static String copyright() {
        return "Licensed Materials - Property of IBM "  // $NON-NLS-1$
                + "5724-X85 "  // $NON-NLS-1$
                + "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. "  // $NON-NLS-1$
                + "US Government Users Restricted Rights - Use, duplication or disclosure "  // $NON-NLS-1$
                + "restricted by GSA ADP Schedule Contract with IBM Corp."; // $NON-NLS-1$
    }
    
    /**
     * Let the visitor visit this command.
     *
     * @param visitor the visitor which will handle this command
     */
    @Override
    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        // Overload resolution on the static type of this selects the visitor method for
        // foreign-key creation.
        visitor.visit (this, data);
    }

}
