package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateSequenceTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.schema.Sequence;

/**
 * Command that creates a sequence, from the shared static template.
 */
public class LuwCreateSequenceCommand extends LUWSQLCreateCommand {

    private static final LuwCreateSequenceTmpl m_template;

    static {
        m_template = new LuwCreateSequenceTmpl ();
    }
    
    /**
     * Create the command to create a sequence.
     * 
     * @param p_sequence the sequence to create
     */
    public LuwCreateSequenceCommand(Sequence p_sequence) {
        super (p_sequence, m_template);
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
