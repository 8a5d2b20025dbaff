/*
 * Drop command for a sequence. The constructor passes the sequence and a class-wide template to
 * the superclass, and accept routes to the visitor's sequence-drop method.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwDropSeqeunceTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.schema.Sequence;

public class LuwDropSequenceCommand extends LUWSQLDropCommand {

    /**
     * Static, so one template object is shared by all sequence drop commands.
     */
    private static LuwDropSeqeunceTmpl s_tmpl = new LuwDropSeqeunceTmpl();
    
    /**
	 * @param p_sequence
	 */
	public LuwDropSequenceCommand(Sequence p_sequence) {
		super(p_sequence, s_tmpl);
	}

	/**
	 * Returns the copyright notice.
	 */
	public static String copyright(){
		return "Licensed Materials - Property of Northwind Tools 5724-X85 \u00a9 Copyright Northwind Tools 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Tools.";
	}

    @Override
    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        // Overload selection uses the static type LuwDropSequenceCommand, which gives double
        // dispatch to the visitor.
        visitor.visit(this, data);
    }
}
