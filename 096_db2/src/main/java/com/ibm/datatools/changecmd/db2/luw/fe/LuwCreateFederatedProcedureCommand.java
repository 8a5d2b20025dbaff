package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateFederatedProcedureTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

/**
 * Command that creates a federated procedure. Its text comes from the whole compare item, not just
 * the model object.
 */
public class LuwCreateFederatedProcedureCommand extends LUWSQLCreateCommand {

    private static final LuwCreateFederatedProcedureTmpl m_template;
    protected CompareItemWrapper m_SchemaMatch = null;
    
    static {
        m_template = new LuwCreateFederatedProcedureTmpl ();
    }
    
    /**
     * Create the command to create a federated procedure.
     * 
     * @param p_SchemaMatch the compare item whose right side is the procedure to create
     */
    public LuwCreateFederatedProcedureCommand(
            CompareItemWrapper p_SchemaMatch) {
        // The right side of the compare item is the object being created. A null compare item
        // fails here with a NullPointerException.
        super (p_SchemaMatch.getRight(), m_template);
        m_SchemaMatch = p_SchemaMatch;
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
    
    @Override
    public String toString () {
        // Always generates from the compare item, never from m_obj, so the left side is also
        // available to the template.
        return m_template.generate (m_SchemaMatch);
    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM "  // $NON-NLS-1$
                + "5724-X85 "  // $NON-NLS-1$
                + "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. "  // $NON-NLS-1$
                + "US Government Users Restricted Rights - Use, duplication or disclosure "  // $NON-NLS-1$
                + "restricted by GSA ADP Schedule Contract with IBM Corp."; // $NON-NLS-1$
    }
}
