/*
 * Version 9 backup command built from command text and a key. Its only change is overriding
 * accept, so that a LUW command visitor is dispatched with this class as the static type.
 */
package com.ibm.datatools.changecmd.db2.luw.fe.v9;

import com.ibm.datatools.changecmd.db2.luw.fe.LuwBackupCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.sql.pkey.PKey;

public class LuwBackupCommandV9 extends LuwBackupCommand {

    public LuwBackupCommandV9(String p_cmd, PKey pkey) {
        // The base class gets the given key.
        super(p_cmd, pkey);
    }
    
    /**
     * Java picks the visit overload from the static type of this, so this override is where the
     * most specific overload for the V9 class gets selected.
     */
    @Override
    public void accept(LuwCmdChangeCommandVisitor visitor, Object data) {
        visitor.visit(this, data);
    }
    
    public static String copyright() {
		return
			"Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}	
}
