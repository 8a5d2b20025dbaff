package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateProcedureTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

import org.eclipse.datatools.modelbase.sql.routines.Procedure;

/**
 * Command that creates a procedure, from a model object or from a compare item.
 */
public class LuwCreateProcedureCommand extends LUWSQLCreateCommand implements ChangeCommand {

    private static final LuwCreateProcedureTmpl m_template;
    protected CompareItemWrapper m_SchemaMatch = null;

    static {
        m_template = new LuwCreateProcedureTmpl ();
    }
    
    /**
     * Create the command to create a Procedure.
     * 
     * @param p_obj the procedure to create
     */
    public LuwCreateProcedureCommand(Procedure p_obj) {
        super (p_obj, m_template);
    }
    
    /**
     * Build the Command to create a procedure
     * 
     * @param p_SchemaMatch the compare item whose right side is the procedure to create
     */
    public LuwCreateProcedureCommand(
            CompareItemWrapper p_SchemaMatch) {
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
        // Compare-item construction wins. Otherwise the text comes from the model object alone.
        if (m_SchemaMatch != null) {
            return m_template.generate (m_SchemaMatch);
            
        }
        return m_template.generate(m_obj);
    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM "  // $NON-NLS-1$
                + "5724-X85 "  // $NON-NLS-1$
                + "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. "  // $NON-NLS-1$
                + "US Government Users Restricted Rights - Use, duplication or disclosure "  // $NON-NLS-1$
                + "restricted by GSA ADP Schedule Contract with IBM Corp."; // $NON-NLS-1$
    }
}
