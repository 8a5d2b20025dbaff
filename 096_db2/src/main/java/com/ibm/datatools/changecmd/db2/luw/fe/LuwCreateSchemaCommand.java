/*
 * Wraps a Schema model as a create command whose statement comes from one shared
 * LuwCreateSchemaTmpl passed to the superclass. The static initializer runs before any
 * constructor, so the template is already set when super receives it.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateSchemaTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class LuwCreateSchemaCommand extends LUWSQLCreateCommand {

    private static final LuwCreateSchemaTmpl m_template;

    static {
        m_template = new LuwCreateSchemaTmpl ();
    }

    /**
     * Create the command to create a schema.
     *
     * @param p_obj the schema to create
     */
    public LuwCreateSchemaCommand(Schema p_obj) {
        super (p_obj, m_template);
    }

    /**
     * Returns a fixed notice string; no other member here calls it.
     */
    public static String copyright() {
        return "Licensed Materials - Property of IBM "  // $NON-NLS-1$
                + "5724-X85 "  // $NON-NLS-1$
                + "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. "  // $NON-NLS-1$
                + "US Government Users Restricted Rights - Use, duplication or disclosure "  // $NON-NLS-1$
                + "restricted by GSA ADP Schedule Contract with IBM Corp."; // $NON-NLS-1$
    }
    
	@Override
	public void accept(LuwChangeCommandVisitor visitor, Object data) {
	}

}
