/*
 * Runs the inherited load data action from the object list view with its own icon and text. run
 * reloads the selection and sets the admin explorer viewer before calling the base run. isEnabled
 * rejects a selection of more than one object and any ZSeriesTable with a non-empty accelerator
 * value, then defers to the base class.
 */
package com.ibm.datatools.uom.ui.actions.listview;

import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import org.eclipse.datatools.sqltools.data.internal.ui.load.LoadDataAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;

public class OLDataLoadAction extends LoadDataAction
{
  	protected void initialize() 
	{
		ImageDescriptor IMG = IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/load_sql.png");
		// Shares its localized text with OLDataExtractAction, passed for both text arguments.
		initializeAction(IMG, null, IAManager.OLLoadUnloadWithSQLAction, IAManager.OLLoadUnloadWithSQLAction);
	}

	public void run()
	{
      selectionChanged(ObjectListUtility.makeSelectionChangedEvent());
   	  setCommonViewer(ObjectListUtility.getAdminExplorerViewer());
      super.run();
	}

	@Override
	public boolean isEnabled() 
	{
		 
	   // The selection is rebuilt on every call, so enablement follows the current selection.
	   StructuredSelection sel = (StructuredSelection) Utility.makeSelectionChangedEvent().getSelection();
	
	  if (sel.size()>1)
	  {
		 // A size of 2 or more disables the action; one or zero objects continue.
		 return false;//Don't allow multiple selection
	  }
	  if (sel.getFirstElement() instanceof ZSeriesTable)//Disable the Load and Unload for those tables that are accelerate tables
	  {
		ZSeriesTable selectedTable = (ZSeriesTable) sel.getFirstElement(); 
		// Both null and empty accelerator values leave the table eligible.
		if (selectedTable.getAccelerator()!= null && !selectedTable.getAccelerator().equals("")){
			return false;
		}
	  }

	  return super.isEnabled();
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
