package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateStructuredUserDefinedTypeTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;

/**
 * Command that creates a structured user-defined type, from a single shared template.
 */
public class LuwCreateStructuredUserDefinedTypeCommand extends LUWSQLCreateCommand {

    private static final LuwCreateStructuredUserDefinedTypeTmpl s_template = 
    		new LuwCreateStructuredUserDefinedTypeTmpl ();

    /**
     * Create the command to create a StructuredUserDefinedType.
     *
     * @param p_trigger the structured user-defined type to create
     */
    public LuwCreateStructuredUserDefinedTypeCommand(
    		StructuredUserDefinedType p_trigger) {
        // The parameter is the structured type, despite its name.
        super (p_trigger, s_template);
    }

    /**
     * Let the visitor visit this command.
     *
     * @param visitor the visitor which will handle this command
     */
    @Override
    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        visitor.visit(this, data);
    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM "  // $NON-NLS-1$
                + "5724-X85 "  // $NON-NLS-1$
                + "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. "  // $NON-NLS-1$
                + "US Government Users Restricted Rights - Use, duplication or disclosure "  // $NON-NLS-1$
                + "restricted by GSA ADP Schedule Contract with IBM Corp."; // $NON-NLS-1$
    }

}
