package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreatePartitionGroupTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;

import org.eclipse.emf.ecore.EObject;

/**
 * Command that creates a database partition group. The template is set in the static block at the
 * end of the class.
 */
public class LuwCreatePartitionGroupCommand extends
		LUWSQLCreateCommand {

	private static final LuwCreatePartitionGroupTmpl m_template;

    public static String copyright() {
        return "Licensed Materials - Property of IBM "  // $NON-NLS-1$
                + "5724-X85 "  // $NON-NLS-1$
                + "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. "  // $NON-NLS-1$
                + "US Government Users Restricted Rights - Use, duplication or disclosure "  // $NON-NLS-1$
                + "restricted by GSA ADP Schedule Contract with IBM Corp."; // $NON-NLS-1$
    }
	
    /**
     * Create the command to create a partition group.
     * 
     * @param p_obj the partition group to create
     */
    public LuwCreatePartitionGroupCommand(EObject p_obj) {
        // m_template is static and is initialised when the class loads, so it is already set when
        // the constructor runs.
        super (p_obj, m_template);
    }
    
    /**
     * Let the visitor visit this command.
     * 
     * @param visitor the visitor which will handle this command
     */
    @Override
    public void accept (LuwChangeCommandVisitor visitor, Object data) {
        visitor.visit (this, data);
    }
    
    static {
        m_template = new LuwCreatePartitionGroupTmpl ();
    }
    
    

}
