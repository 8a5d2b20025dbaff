/*
 * Version 9 create table command that passes the table and one shared V9 template to the base
 * class, leaving all other behaviour to it.
 */
package com.ibm.datatools.changecmd.db2.luw.fe.v9;

import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateTableCommand;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.v9.tmpl.LuwCreateTableTmplV9;

import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * @see org.eclipse.datatools.modelbase.sql.tables.Table
 */

public class LuwCreateTableCommandV9 extends LuwCreateTableCommand
{
	public static String copyright() {
		return
			"Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}	
		
	/**
	 * Static and final, so the template is created once and reused by every instance.
	 */
	private static final LuwCreateTableTmplV9 s_template = new LuwCreateTableTmplV9 ();

	/**
	 * @param p_table
	 */
	public LuwCreateTableCommandV9(Table p_table)
	{
		super(p_table, s_template);
	}




}
