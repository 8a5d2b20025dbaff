package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateFunctionTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

import org.eclipse.datatools.modelbase.sql.routines.Function;

/**
 * Command that creates a function, built either from a bare model object or from a compare item.
 */
public class LuwCreateFunctionCommand extends LUWSQLCreateCommand {

    private static final LuwCreateFunctionTmpl m_template;

    protected CompareItemWrapper m_SchemaMatch = null;
    
    static {
        m_template = new LuwCreateFunctionTmpl ();
    }
    
    /**
     * Create the command to create a Function.
     * 
     * @param p_obj the function to create
     */
    public LuwCreateFunctionCommand(Function p_obj) {
        super (p_obj, m_template);
    }
    
    /**
     * Build the Command to create a function
     * 
     * @param p_SchemaMatch the compare item whose right side is the function to create
     */
    public LuwCreateFunctionCommand(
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
        // Compare-item construction takes precedence. The object-only constructor leaves
        // m_SchemaMatch null and falls through to m_obj.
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
