/*
 * Builds the SPECIFY METHOD statement for a model object through a single template shared by all
 * instances. Visitors are dispatched to the type-specific visit method.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwSpecifyMethodTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;

import org.eclipse.emf.ecore.EObject;

/**
 * LuwSpecifyMethodCommand class represents the SPECIFY METHOD statement.
 */
public class LuwSpecifyMethodCommand extends LUWSQLCreateCommand
{
    public static String copyright()
    {
      return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    public LuwSpecifyMethodCommand (EObject p_obj)
    {
      super (p_obj, s_template);
    }

    public void accept (LuwChangeCommandVisitor visitor, Object data)
    {
      visitor.visit(this, data);
    }

    /**
     * Static initialization runs at class load, so the template exists before any constructor
     * passes it to the superclass.
     */
    private static final LuwSpecifyMethodTmpl s_template =
      new LuwSpecifyMethodTmpl();
}
