/*
 * Represents renaming an index, built either from a compare match (a PKeyMap plus the matched
 * pair) or from ready-made statement text with explicit source and target keys. The match form
 * renders its text through a shared LuwRenameIndexTmpl, and the text form returns the given
 * string. Both constructors gather two PKeys, for the old and the new index. pkeys() appends these
 * to the keys the superclass reports, so later steps see both names.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwRenameIndexTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Change command for a Luw rename index statement
 *
 */
public class LuwRenameIndexCommand extends LUWSQLAlterCommand {
	
	private PKeyMap m_MatchMap;
	private CompareItemWrapper m_SchemaMatch;
	
	public LuwRenameIndexCommand(PKeyMap p_MatchMap, CompareItemWrapper p_SchemaMatch) {
		super(p_SchemaMatch, m_template);
		m_MatchMap = p_MatchMap;
		m_SchemaMatch = p_SchemaMatch;
		// The left side of the match identifies the current index and the right side the renamed
		// one. Both go into the key list, and only the right one is kept as the target key.
		m_indexPKeys.add(Activator.getDefault().getPKeyProvider().identify(p_SchemaMatch.getLeft()));
		m_targetIndexPkey = Activator.getDefault().getPKeyProvider().identify(p_SchemaMatch.getRight());
		m_indexPKeys.add(m_targetIndexPkey);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Northwind Labs 5724-X85 © Copyright Northwind Labs 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
	}

	/**
	 * Initialized before each constructor body runs, so the adds there find a ready list; each
	 * constructor puts in two keys.
	 */
	private Collection <PKey> m_indexPKeys = new ArrayList<>(2);
	private static final LuwRenameIndexTmpl m_template = new LuwRenameIndexTmpl();
	private PKey m_sourceIndexPkey;
	private PKey m_targetIndexPkey;
	private String m_renameString;
	
	public LuwRenameIndexCommand(String p_renameString, PKey p_sourcePKey, PKey p_targetPKey) {		
		super(p_sourcePKey);
		m_renameString = p_renameString;
		m_sourceIndexPkey = p_sourcePKey;
		m_indexPKeys.add(p_sourcePKey);
		m_targetIndexPkey = p_targetPKey;
		m_indexPKeys.add(m_targetIndexPkey);		
	}	
	
	/**
	 * Dispatches this command to the given visitor.
	 */
	@Override
	public void accept(LuwChangeCommandVisitor p_visitor, Object p_param) {
		p_visitor.visit(this,p_param);
	}

	public String toString() {
		if (m_MatchMap != null && m_SchemaMatch != null) {
			// Template output is used only when both match inputs are present; the text
			// constructor leaves them null, so it falls back to m_renameString.
			return m_template.generate(new Object[]{m_MatchMap,m_SchemaMatch});
		}
		else 
			return m_renameString;
	}

	public Collection<PKey> pkeys() {
		// The two index keys are appended to the collection the superclass returns, after its own
		// keys.
		Collection<PKey> result = super.pkeys();
		result.addAll(m_indexPKeys);
		return result;
	}
	
	public PKey getTargetIndexPKey(){
		return m_targetIndexPkey;
	}
	
	public PKey getSourceIndexPKey(){
		return m_sourceIndexPkey;
	}
}
