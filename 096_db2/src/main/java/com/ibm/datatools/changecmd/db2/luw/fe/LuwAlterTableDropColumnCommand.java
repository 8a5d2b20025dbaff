/*
 * Drops a column from a table. It extends SQLChangeCommand directly and takes only the match's key
 * there, keeping the map and the match for template generation in toString. It defines no visitor
 * accept of its own.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterTableDropColumnTmpl;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.dbtools.changecmd.SQLChangeCommand;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

/**
 * <p>
 * The command for ALTER TABLE table_name DROP COLUMN column_name
 * </p>
 * 
 */
public class LuwAlterTableDropColumnCommand extends SQLChangeCommand 
{
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

    /**
     * The field is not static, so each command creates its own template instance.
     */
    protected final LuwAlterTableDropColumnTmpl s_template =  new LuwAlterTableDropColumnTmpl();
    
	protected PKeyMap m_MatchMap;
	protected CompareItemWrapper m_SchemaMatch;

	public LuwAlterTableDropColumnCommand(PKeyMap p_MatchMap, CompareItemWrapper p_SchemaMatch)
	{
		// p_SchemaMatch must be non-null here, since pkey() is called on it before any assertion
		// in toString can run.
		super(p_SchemaMatch.pkey());
		m_MatchMap = p_MatchMap;
		m_SchemaMatch = p_SchemaMatch;
	}
	
	public String toString()
	{
		Debug.assertion("MatchMap can't be null",(m_MatchMap != null));
		Debug.assertion("SchemaMatch can't be null",(m_SchemaMatch != null));
		// The template receives the map first, then the match.
		return s_template.generate(new Object[]{m_MatchMap,m_SchemaMatch});
	}
}
