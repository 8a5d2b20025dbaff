/*
 * Version 9 alter data partition command. It adds nothing beyond handing the base class a shared
 * V9 template, together with the key match map and schema match it received.
 */
package com.ibm.datatools.changecmd.db2.luw.fe.v9;

import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterDataPartitionCommand;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.v9.tmpl.LuwAlterDataPartitionTmplV9;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

public class LuwAlterDataPartitionCommandV9 extends LuwAlterDataPartitionCommand {

	public static String copyright() {
		return
			"Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}	
	
	/**
	 * Static and final, so a single template is built when the class is initialized and is given
	 * to every instance.
	 */
	private static final LuwAlterDataPartitionTmplV9 m_template = new LuwAlterDataPartitionTmplV9();

    public LuwAlterDataPartitionCommandV9(PKeyMap p_MatchMap, CompareItemWrapper p_SchemaMatch) {
        super(p_MatchMap, p_SchemaMatch, m_template);
    }
}
