package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateAliasTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Alias;

/**
 * This class represents the CREATE ALIAS command generated
 * for an LUW model.
 * 
 */
public class LuwCreateAliasCommand
		extends LUWSQLCreateCommand {
	/**
	 * The template is static, so a single instance is shared by every alias command. It must
	 * therefore hold no state tied to one alias.
	 */
	private static final LuwCreateAliasTmpl m_template = new LuwCreateAliasTmpl();

	/**
	 * Constructor for LuwCreateAliasCommand
	 * 
	 * @param p_alias
	 */
	public LuwCreateAliasCommand(DB2Alias p_alias) {
		// The alias and the shared template go to the parent, which renders the CREATE ALIAS text.
		super(p_alias, m_template);
	}

	public void accept(LuwChangeCommandVisitor visitor,
			Object data) {
		visitor.visit(this, data);
	}

	/**
	 * @return String Defines the Copyright
	 */
	public static String copyright() { return "Licensed Materials - Property of Example Vendor Ltd. 5724-X85 \u00a9 Copyright Example Vendor Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; } //$NON-NLS-1$
}
