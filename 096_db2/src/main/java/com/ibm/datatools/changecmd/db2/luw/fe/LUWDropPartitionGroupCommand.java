/*
 * Renders the DROP statement for one partition group model object. The object and one shared
 * template go to LUWSQLDropCommand, which derives the key from the object and renders the template
 * against it in toString. accept dispatches to the LUW visitor.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwDropPartitionGroupTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;

import org.eclipse.emf.ecore.EObject;

public class LUWDropPartitionGroupCommand extends LUWSQLDropCommand{
    public static String copyright() {
        return "Licensed Materials - Property of Northwind 5724-X85 \u00a9 Copyright Northwind Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
       }
    /**
     * Constructor
     * @param p_obj the object to drop
     */
    public LUWDropPartitionGroupCommand(EObject p_obj)
    {
      super(p_obj, s_template);
    }
    
    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        visitor.visit(this, data);
     }
    
    /**
     * Shared by all instances and set at class load, so it is non-null by the time the constructor
     * passes it to super.
     */
    private static final LuwDropPartitionGroupTmpl s_template = 
        new LuwDropPartitionGroupTmpl();
}
