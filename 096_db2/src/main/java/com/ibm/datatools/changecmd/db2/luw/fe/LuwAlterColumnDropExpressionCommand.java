/*
 * Renders the statement that drops a column's generation expression. It takes the right-hand
 * column of a compared pair and renders a shared static template against that column instead of
 * the whole pair. accept dispatches to the LUW visitor.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwAlterColumnDropExpressionTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

public class LuwAlterColumnDropExpressionCommand extends LUWSQLAlterCommand {
    
    private static final LuwAlterColumnDropExpressionTmpl s_template = new LuwAlterColumnDropExpressionTmpl();
    
    /**
     * The right-hand side of the compared pair; the cast fails at construction if that side is not
     * an LUWColumn.
     */
    LUWColumn m_col;
    public LuwAlterColumnDropExpressionCommand(CompareItemWrapper p_wrapper) {
        super(p_wrapper, s_template);        
        m_col = (LUWColumn)p_wrapper.getRight();
    }

    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        visitor.visit(this, data);
    }

    public String toString() {
        // m_template is the inherited field, set by super to s_template; it is given the column
        // rather than the wrapper that the parent's toString would pass.
        return m_template.generate(m_col);
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Northwind 5724-X85 \u00a9 Copyright Northwind Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
    }
}
