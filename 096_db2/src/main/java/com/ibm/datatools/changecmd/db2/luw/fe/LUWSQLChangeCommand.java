/*
 * Root of the LUW SQL change commands. It resolves the key provider once for all subclasses and
 * narrows the generic SQL visitor accept to an LUW-specific overload that each concrete command
 * implements.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.changecmd.SQLChangeCommand;
import com.ibm.dbtools.changecmd.visitor.SQLChangeCommandVisitor;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

public abstract class LUWSQLChangeCommand extends SQLChangeCommand {
    /**
     * Obtained from the plugin activator when the class is loaded; subclasses call identify on it
     * to turn a model object into the key that is passed to super.
     */
    protected static final PKeyProvider PROVIDER=Activator.getDefault().getPKeyProvider();
    public LUWSQLChangeCommand(PKey p_pkey)
    {
        super(p_pkey);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.dbtools.changecmd.SQLChangeCommand#accept(com.ibm.dbtools.changecmd.visitor.SQLChangeCommandVisitor, java.lang.Object)
     */
    public void accept(SQLChangeCommandVisitor visitor, Object data) {
        // A visitor that is not an LUW visitor is skipped silently; nothing is visited and no
        // error is raised.
        if (visitor instanceof LuwChangeCommandVisitor) {
            accept((LuwChangeCommandVisitor)visitor, data);
        }
    }
    
    /**
     * Each concrete command implements this with visitor.visit(this, data), so the overload for
     * its own type is chosen.
     */
    public abstract void accept(LuwChangeCommandVisitor visitor, Object data);
    
    public static String copyright() {
        return "Licensed Materials - Property of Northwind 5724-X85 \u00a9 Copyright Northwind Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
       }
}
