package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateNicknameTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.dbtools.cme.db2.luw.internal.pkey.LUWServerPKey;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Command that creates a nickname. It also depends on its parent and its federated server.
 */
public class LuwCreateNicknameCommand extends LUWSQLCreateCommand {

    private static final LuwCreateNicknameTmpl m_template;

    static {
        m_template = new LuwCreateNicknameTmpl ();
    }
    
    /**
     * Create the command to create a nickname.
     * 
     * @param p_bean the nickname to create
     */    
    public LuwCreateNicknameCommand(LUWNickname p_bean) {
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

    /**
     * Adds the parent key and the key of the nickname's server.
     */
    @Override
    public Collection<PKey> pkeys() {
        // The parent key and the server key are added so that ordering places this command after
        // the schema and server creations. This requires pkey() to be non-null.
        Collection<PKey> result = super.pkeys();
        if (result == null) result = new ArrayList<PKey>();
        result.add(pkey().getParentPKey());
        // m_obj is assumed to be an LUWNickname, which holds because the only constructor takes
        // one.
        PKey serverPKey = LUWServerPKey.factory(((LUWNickname)m_obj).getServer());
        result.add(serverPKey);
        return result;
    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM "  // $NON-NLS-1$
                + "5724-X85 "  // $NON-NLS-1$
                + "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. "  // $NON-NLS-1$
                + "US Government Users Restricted Rights - Use, duplication or disclosure "  // $NON-NLS-1$
                + "restricted by GSA ADP Schedule Contract with IBM Corp."; // $NON-NLS-1$
    }
}
