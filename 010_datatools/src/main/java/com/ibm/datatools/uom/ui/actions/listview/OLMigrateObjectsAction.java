/*
 * Launches the inherited compare-and-migrate wizard from the object list view. It first asks the
 * base class for the active object list editor.
 */
package com.ibm.datatools.uom.ui.actions.listview;

import com.ibm.datatools.uom.ui.actions.MigrateObjectsDBAction;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

public class OLMigrateObjectsAction extends MigrateObjectsDBAction
{
	
	@Override
	public void run() 
	{
		// get the ObjectListEditor 
		ObjectListEditor objEditor = super.getActiveOLE(false);

		if (objEditor == null)
		{
		  // With no active editor, no wizard opens and the action does nothing.
		  return;
		}

		super.launchCompareAndMigrateWizard(objEditor);	
	}


    /**
     * @return A copyright notice 
     */	
    public static String copyright()
    {
      return "Licensed Materials - Property of IBM 5724-X85 " //$NON-NLS-1$
		+ "\ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
