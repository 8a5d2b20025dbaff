/*
 * Base for CREATE commands built from one model object. It derives the key from the object, keeps
 * the object and a template, and renders the statement from the object in toString.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;

import org.eclipse.emf.ecore.EObject;

public abstract class LUWSQLCreateCommand extends LUWSQLChangeCommand
{
    /**
     * Constructor.
     * @param p_obj the object to generate the command for
     */
    public LUWSQLCreateCommand(EObject p_obj, CommandTmpl p_template)
    {
        // The key is computed before the assertions below run, so a null object reaches identify
        // before the null check.
        super(PROVIDER.identify(p_obj));
        Debug.assertion("Object cannot be null.", p_obj != null); //$NON-NLS-1$
        Debug.assertion("Command Template cannot be null.", p_template != null); //$NON-NLS-1$
        
        m_obj = p_obj;
        m_template = p_template;
    }
    
    public String toString()
    {
        // Renders from the object alone on each call; the key is not used.
        return m_template.generate(m_obj);
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Northwind 5724-X85 \u00a9 Copyright Northwind Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
       }

    protected EObject m_obj;
    protected CommandTmpl m_template;
}
