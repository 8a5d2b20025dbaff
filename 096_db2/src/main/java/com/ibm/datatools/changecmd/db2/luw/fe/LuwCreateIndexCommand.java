package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateIndexTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Index;

/**
 * Command that creates an index. By default it uses the shared template, or a caller-supplied one
 * for variant statements.
 */
public class LuwCreateIndexCommand extends LUWSQLCreateCommand {

    private static final LuwCreateIndexTmpl m_template;

    static {
        m_template = new LuwCreateIndexTmpl ();
    }

    /**
     * Create the command to create a DB2Index.
     *
     * @param p_index the index to create
     */    
    public LuwCreateIndexCommand(DB2Index p_index) {
        super (p_index, m_template);
    }
    
    /**
     * Create the command to create a DB2Index with the given template.
     * 
     * @param p_index the index to create
     * @param p_template the template used to generate the statement
     */
    public LuwCreateIndexCommand(DB2Index p_index, CommandTmpl p_template) {
        // Lets subclasses or callers generate different text for the same index without a new
        // command class.
        super (p_index, p_template);
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of IBM "  // $NON-NLS-1$
                + "5724-X85 "  // $NON-NLS-1$
                + "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. "  // $NON-NLS-1$
                + "US Government Users Restricted Rights - Use, duplication or disclosure "  // $NON-NLS-1$
                + "restricted by GSA ADP Schedule Contract with IBM Corp."; // $NON-NLS-1$
    }
    
	@Override
	public void accept(LuwChangeCommandVisitor visitor, Object data) {
		visitor.visit (this, data);
	}
	
}
