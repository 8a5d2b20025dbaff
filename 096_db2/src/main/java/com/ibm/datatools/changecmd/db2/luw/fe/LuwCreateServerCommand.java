/*
 * Builds the statement that creates a federated server from an LUWServer model. An optional remote
 * user and password can be supplied through setters before the text is generated. pkeys extends
 * the inherited keys with the parent key of this command's key.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateServerTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;

public class LuwCreateServerCommand extends LUWSQLCreateCommand {

    private static final LuwCreateServerTmpl m_template;
    /**
     * Stays null until set and is passed to the template as it is, so an unset value reaches the
     * template as null.
     */
    private String m_remoteUser = null;
    private String m_remotePassword = null;

    static {
        m_template = new LuwCreateServerTmpl ();
    }
    
    /**
     * Create the command to create a server.
     * 
     * @param p_bean the server to create
     */    
    public LuwCreateServerCommand(LUWServer p_bean) {
        super (p_bean, m_template);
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
    public Collection<PKey> pkeys() {
        Collection<PKey> result = super.pkeys();
        // The inherited collection may be null, so a new list is created to hold the parent key.
        if (result == null) result = new ArrayList<PKey>();
        result.add(pkey().getParentPKey());
        return result;
    }
    public void setRemoteUser(String user) {
        m_remoteUser = user;
    }
    public void setRemotePassword(String password) {
        m_remotePassword = password;
    }

    @Override
    public String toString () {
        // The array order is model, user, password. After only setRemoteUser("u"), the template
        // gets {server, "u", null}.
        return m_template.generate (new Object[] {m_obj, m_remoteUser, m_remotePassword});
    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM "  // $NON-NLS-1$
                + "5724-X85 "  // $NON-NLS-1$
                + "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. "  // $NON-NLS-1$
                + "US Government Users Restricted Rights - Use, duplication or disclosure "  // $NON-NLS-1$
                + "restricted by GSA ADP Schedule Contract with IBM Corp."; // $NON-NLS-1$
    }
}
