/*
 * Base for ALTER commands built from a compared pair. It keeps the pair wrapper and a template,
 * takes its key from the wrapper, and renders the statement on demand in toString.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.changecmd.db2.luw.LuwAlterRules;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.pkey.PKey;

public abstract class LUWSQLAlterCommand extends LUWSQLChangeCommand
{   
    protected static final LuwAlterRules RULE = LuwAlterRules.INSTANCE;
    
    protected CommandTmpl m_template;
    protected CompareItemWrapper m_wrapper;
    
    public LUWSQLAlterCommand(CompareItemWrapper p_wrapper, CommandTmpl p_template)
    {
        // The key comes from the compared pair itself, so a null wrapper fails here before any
        // field is set.
        super(p_wrapper.pkey());
        m_template = p_template;
        m_wrapper = p_wrapper;
    }
    
    /**
     * Sets only the key; the template and wrapper stay null.
     */
    public LUWSQLAlterCommand(PKey p_pkey)
    {
        super(p_pkey);
    }

    public String toString()
    {
        // Renders again on every call rather than caching, so later changes to the wrapper show up
        // in the text.
        return m_template.generate(m_wrapper);
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Northwind 5724-X85 \u00a9 Copyright Northwind Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
       }
}
