package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateDistinctUserDefinedTypeTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;

/**
 * Command that creates a distinct user-defined type. The statement text comes from the shared
 * static template through the superclass.
 */
public class LuwCreateDistinctUserDefinedTypeCommand extends LUWSQLCreateCommand {

    private static final LuwCreateDistinctUserDefinedTypeTmpl s_template = new LuwCreateDistinctUserDefinedTypeTmpl ();

    /**
     * Create the command to create a DistinctUserDefinedType.
     *
     * @param p_udt the distinct user-defined type to create
     */
    public LuwCreateDistinctUserDefinedTypeCommand(
            DistinctUserDefinedType p_udt) {
        // All instances share one template instance, so the template must not hold per-command
        // state.
        super (p_udt, s_template);
    }

    /**
     * Let the visitor visit this command.
     *
     * @param visitor the visitor which will handle this command
     */
    @Override
    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        visitor.visit (this, data);
    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM "  // $NON-NLS-1$
                + "5724-X85 "  // $NON-NLS-1$
                + "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. "  // $NON-NLS-1$
                + "US Government Users Restricted Rights - Use, duplication or disclosure "  // $NON-NLS-1$
                + "restricted by GSA ADP Schedule Contract with IBM Corp."; // $NON-NLS-1$
    }

}
