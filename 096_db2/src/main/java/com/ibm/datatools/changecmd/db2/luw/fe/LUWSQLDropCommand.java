/*
 * Base for DROP commands, built from a model object, a compared pair, or a key alone. Exactly one
 * of m_obj or m_wrapper is set by the first two constructors. toString uses whichever is present,
 * preferring the object, and returns null when no template was given.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.emf.ecore.EObject;

public abstract class LUWSQLDropCommand extends LUWSQLChangeCommand {
    
    protected EObject m_obj;
    protected CommandTmpl m_template;
    protected CompareItemWrapper m_wrapper;
    
    /**
     * Constructor.
     * @param p_obj the object to generate the command for
     */
    public LUWSQLDropCommand(EObject p_obj, CommandTmpl p_template)
    {
        // The key is derived from the model object, and m_wrapper stays null.
        super(PROVIDER.identify(p_obj));
        m_obj = p_obj;
        m_template = p_template;
    }
    
    public LUWSQLDropCommand(CompareItemWrapper p_wrapper, CommandTmpl p_template)
    {    
        // The key comes from the compared pair, and m_obj stays null, so toString falls through to
        // the wrapper.
        super(p_wrapper.pkey());
        m_template = p_template;
        m_wrapper = p_wrapper;
    }
    
    /**
     * Sets no template, so toString returns null for commands built this way.
     */
    public LUWSQLDropCommand(PKey p_pkey)
    {
        super(p_pkey);
    }
    
    
    public String toString(){
        if (m_template==null){
            return null;    
        }else{
            // Renders from the object, or from the wrapper when built from a compared pair.
            return m_template.generate(m_obj != null ? (Object) m_obj : m_wrapper);
        }
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Northwind 5724-X85 \u00a9 Copyright Northwind Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
       }
}
