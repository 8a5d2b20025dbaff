/*
 * Represents renaming a table, built either from a compare match (a PKeyMap plus the matched pair)
 * or from ready-made statement text with explicit source and target keys. The match form renders
 * its text through a shared LuwRenameTableTmpl, and the text form returns the given string. Both
 * constructors gather two PKeys, for the old and the new table. pkeys() appends these to the keys
 * the superclass reports, so later steps see both names.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwRenameTableTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Change command for a Luw rename table statement
 *
 */
public class LuwRenameTableCommand extends LUWSQLAlterCommand {
	
	private PKeyMap m_MatchMap;
	private CompareItemWrapper m_SchemaMatch;
	
	public LuwRenameTableCommand(PKeyMap p_MatchMap, CompareItemWrapper p_SchemaMatch) {
		super(p_SchemaMatch, m_template);
		m_MatchMap = p_MatchMap;
		m_SchemaMatch = p_SchemaMatch;
		// The left side of the match identifies the current table and the right side the renamed
		// one. Both go into the key list, and only the right one is kept as the target key.
		m_tablePKeys.add(Activator.getDefault().getPKeyProvider().identify(p_SchemaMatch.getLeft()));
		m_targetTablePkey = Activator.getDefault().getPKeyProvider().identify(p_SchemaMatch.getRight());
		m_tablePKeys.add(m_targetTablePkey);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Northwind Labs 5724-X85 © Copyright Northwind Labs 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
	}

	/**
	 * Initialized before each constructor body runs, so the adds there find a ready list; each
	 * constructor puts in two keys.
	 */
	private Collection <PKey> m_tablePKeys = new ArrayList<>(2);
	private static final LuwRenameTableTmpl m_template = new LuwRenameTableTmpl();
	private PKey m_sourceTablePkey;
	private PKey m_targetTablePkey;
	private String m_renameString;

	public LuwRenameTableCommand(String p_renameString, PKey p_sourcePKey, PKey p_targetPKey) {		
		super(p_sourcePKey);
		m_renameString = p_renameString;
		m_sourceTablePkey = p_sourcePKey;
		m_tablePKeys.add(p_sourcePKey);
		m_targetTablePkey = p_targetPKey;
		m_tablePKeys.add(m_targetTablePkey);		
	}	
	
	/**
	 * Dispatches this command to the given visitor.
	 */
	@Override
	public void accept(LuwChangeCommandVisitor p_visitor, Object p_param) {
		p_visitor.visit(this,p_param);
	}

	public String toString() {
		// Template output is used only when both match inputs are present; the text constructor
		// leaves them null, so it falls back to m_renameString.
		if (m_MatchMap != null && m_SchemaMatch != null) {
			return m_template.generate(new Object[]{m_MatchMap,m_SchemaMatch});
		}
		else return m_renameString;
	}

	public Collection<PKey> pkeys() {
		// The two table keys are appended to the collection the superclass returns, after its own
		// keys.
		Collection<PKey> result = super.pkeys();
		result.addAll(m_tablePKeys);
		return result;
	}
	
	public PKey getTargetTablePKey(){
		return m_targetTablePkey;
	}
	
	public PKey getSourceTablePKey(){
		return m_sourceTablePkey;
	}
}
