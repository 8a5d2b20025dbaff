/*
 * Version 9 create index command that hands the index and a template to the base class. By default
 * it uses one shared V9 template, and the second constructor lets a caller supply any other
 * template.
 */
package com.ibm.datatools.changecmd.db2.luw.fe.v9;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateIndexCommand;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.v9.tmpl.LuwCreateIndexTmplV9;
import com.ibm.db.models.db2.DB2Index;

public class LuwCreateIndexCommandV9 extends LuwCreateIndexCommand
{
	public static String copyright() {
		return
			"Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}	
	
	private static final LuwCreateIndexTmplV9 s_template = new LuwCreateIndexTmplV9();

	public LuwCreateIndexCommandV9(DB2Index p_index)
	{
		super(p_index, s_template);
	}

	/**
	 * Lets a caller pass its own template in place of the shared V9 one without subclassing.
	 */
	public LuwCreateIndexCommandV9(DB2Index p_index, CommandTmpl tmpl)
	{
		super(p_index, tmpl);
	}

}
