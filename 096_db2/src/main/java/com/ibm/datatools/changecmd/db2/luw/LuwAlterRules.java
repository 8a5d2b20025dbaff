package com.ibm.datatools.changecmd.db2.luw;

import com.ibm.datatools.changecmd.db2.AlterRules;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.dbtools.cme.db2.luw.internal.LUWModel;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;

/**
 * LuwAlterRules is the class that supports the alter rule for LUWAlterStatementFormatter.
 * It supports the isAlterTable method for alter-based DDL statements.
 * 
 */
public class LuwAlterRules implements AlterRules, LUWModel {
	// Singleton
	public static final LuwAlterRules INSTANCE = new LuwAlterRules();
	private LuwAlterRules () {
		super();
	}
	
	/**
	 * Databases, tablespaces and bufferpools are never altered, so changes to them must be made
	 * another way.
	 */
	public boolean isAlterDatabase(Map p_MatchMap, CompareItemWrapper p_DatabaseMatch) {
		// No Database is not alterable
		return (false);
	}
	
	public boolean isAlterTablespace(Map p_MatchMap, CompareItemWrapper p_TablespaceMatch) {
		// No DB2 Tablespace is not alterable
		return (false);
	}

	public boolean isAlterTable (Map p_MatchMap, CompareItemWrapper p_TableMatch) {
		boolean exactMatch = p_TableMatch.isExactMatch();
		if (exactMatch) {
			// Exact match means it's not altered
			return false;
		}
		// So, we must not be an exact match
		// First, properties must match
		boolean propertiesMatched = p_TableMatch.isPropertiesMatched();
		// Once the table is known not to match exactly, a mismatch in its own properties rules out
		// an ALTER.
		if (!propertiesMatched) {
			// Non-matched properties means we can't alter
			return false;
		}
		boolean dependentsMatched = p_TableMatch.isDependentsMatched();
		if (dependentsMatched) {
			// All the dependents match up...so we can run the alter
			return true;
		}
		Collection srcOnly = p_TableMatch.getSourceOnlySchemaNodes();
		// Any dependent that exists only in the source makes the table unalterable, which is what
		// the final return handles.
		if ((srcOnly.size() == 0)) {
			// No source only dependents, so now look at the matched dependents
			Collection tgtOnly = p_TableMatch.getMatchedSchemaNodes();
			Iterator iter = tgtOnly.iterator();
			for (; iter.hasNext(); ) {
				CompareItemWrapper match = (CompareItemWrapper)iter.next();
				PKey pkey = match.pkey();
				// Grab the real match
				CompareItemWrapper depMatch = (CompareItemWrapper)p_MatchMap.get(pkey);
				// The pkey of the matched node is used to look up the full match entry, and a
				// missing entry is reported through Debug.assertion.
				Debug.assertion("We expected the match in our map",(null != depMatch));
				EClass eclass = depMatch.pkey().getType();
				// If we're a column, then we can alter the column, so our table can
				// be altered
				if (eclass == LUWModel.COLUMN__ECLASS) {
					// Now, we need to see if our column can be altered or not
					boolean alterColumn = isAlterColumn(p_MatchMap, depMatch);
					if (!alterColumn) {
						// If our column cannot be altered, then we can't alter this
						// table
						return false;
					}
				} else if (eclass != LUWModel.INDEX__ECLASS) {
					// An index can be dropped and recreated, anything else
					// cannot be altered
					return false;
				}
			}
			// Every matched dependent was an alterable column or an index
			return true;
		}

		// This means we have source only dependents
		return (false);
	}
	
	public boolean isAlterBufferpool (Map p_MatchMap, CompareItemWrapper p_BufferpoolMatch) {
		// No Bufferpool is not alterable
		return (false);
	}
	
	public boolean isAlterColumn (Map p_MatchMap, CompareItemWrapper p_ColumnMatch) {
		// Any matched column is treated as alterable
		p_ColumnMatch.getNumberOfProperties();
		return true;
	}
	
	public boolean isAlterIndex (Map p_MatchMap, CompareItemWrapper p_IndexMatch) {
		// Can't alter the index, so it must be destroyed and recreated if necessary
		// instead
		return false;
	}
	
	public static String copyright() { return Copyright.IBM_COPYRIGHT; }

}
