/*
 * Version 9 alter column command that renders its statement from a V9 template. The template is
 * fed the key match map and the schema match, which are held in inherited fields.
 */
package com.ibm.datatools.changecmd.db2.luw.fe.v9;

import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterColumnCommand;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.v9.tmpl.LuwAlterColumnTmplV9;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

public class LuwAlterColumnCommandV9 extends LuwAlterColumnCommand {

	/**
	 * Each instance creates its own template here rather than sharing a static one.
	 */
	private final LuwAlterColumnTmplV9 m_template = new LuwAlterColumnTmplV9();

	public LuwAlterColumnCommandV9(PKeyMap p_MatchMap, CompareItemWrapper p_SchemaMatch) {
		super(p_MatchMap, p_SchemaMatch);
		
		// Stores the arguments in the inherited fields that toString hands to the template.
		m_MatchMap = p_MatchMap;
		m_SchemaMatch = p_SchemaMatch;
	}

	/**
	 * Generates the statement from the V9 template.
	 */
	@Override
	public String toString() {
		Debug.assertion("MatchMap can't be null", m_MatchMap != null);
		Debug.assertion("SchemaMatch can't be null", m_SchemaMatch != null);

		// The template receives the values in a fixed order, match map first and schema match
		// second.
		return m_template.generate(new Object[] { m_MatchMap, m_SchemaMatch });
	}
	
	public static String copyright() {
		return
			"Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}	

}
