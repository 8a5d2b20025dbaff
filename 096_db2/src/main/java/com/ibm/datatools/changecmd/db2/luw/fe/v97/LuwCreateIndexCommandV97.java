/*
 * Builds index-creation commands by reusing the V9 index command logic and giving it the V97
 * template, LuwCreateIndexTmplV97, for the statement text.
 */
package com.ibm.datatools.changecmd.db2.luw.fe.v97;

import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwCreateIndexCommandV9;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.v97.tmpl.LuwCreateIndexTmplV97;
import com.ibm.db.models.db2.DB2Index;

public class LuwCreateIndexCommandV97 extends LuwCreateIndexCommandV9{

	
	
	  public static String copyright()
	  {
	    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	  }
	  
	/**
	 * Created once when the class loads and shared by every command this class builds, so
	 * generating text must not depend on per-index state kept in the template.
	 */
	private static final LuwCreateIndexTmplV97 s_template = new LuwCreateIndexTmplV97();
	
	public LuwCreateIndexCommandV97(DB2Index p_index) {
		super(p_index,s_template);
	}

}
