/*
 * Builds the alter command for a nickname from a compare match and a key map. toString renders the
 * SQL through a shared template, and accept hands the command to a visitor. pkeys widens the
 * inherited key set with the nickname's parent key and the key of the server the nickname refers
 * to.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterNicknameTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.dbtools.cme.db2.luw.internal.pkey.LUWServerPKey;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;

public class LuwAlterNicknameCommand extends LUWSQLAlterCommand {
    /**
     * One template instance is shared by every nickname command and passed to the superclass,
     * which exposes it as m_template.
     */
    private static final LuwAlterNicknameTmpl s_tmpl = new LuwAlterNicknameTmpl();
    
    private PKeyMap m_matchMap;

    public LuwAlterNicknameCommand(CompareItemWrapper match, PKeyMap matchMap) {
        super(match, s_tmpl);
        m_matchMap = matchMap;
    }
    
    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        visitor.visit(this, data);
    }

    /**
     * Starts from the inherited keys, or a new list when the superclass returns null, then adds
     * two keys. pkey() must be non-null, and the right side of the wrapper must be an LUWNickname
     * or the cast throws ClassCastException.
     */
    public Collection<PKey> pkeys() {
        Collection<PKey> result = super.pkeys();
        if (result == null) result = new ArrayList<PKey>();
        result.add(pkey().getParentPKey());
        PKey serverPKey = LUWServerPKey.factory(((LUWNickname) m_wrapper.getRight()).getServer());
        result.add(serverPKey);
        return result;
    }
    
    public String toString() {
        // The key map goes first and the wrapper second. LuwAlterSequenceCommand uses the opposite
        // order.
        return m_template.generate(new Object[]{m_matchMap, m_wrapper});
    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

}
