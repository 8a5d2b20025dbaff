package com.ibm.datatools.core.db2.zseries.ui.providers;

import com.ibm.datatools.core.db2.zseries.ui.actions.ActivateVersionAction;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.services.IRoutineService;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Activate Version Action Provider
 *
 */
public class ActivateVersionActionProvider extends CommonActionProvider implements ISelectionChangedListener 
{
    private ActivateVersionAction ActivateVersion;
	private ISelectionProvider selectionProvider;
	private IStructuredSelection selection;
	
	private static String DB2_UDB_ZSeries = "DB2 UDB zSeries"; //$NON-NLS-1$
	private static String SQL_STRING = "SQL"; //$NON-NLS-1$
	
	/**
	 * Make the actions for the context menu entry. 
	 */
	private void makeActions() 
	{
        // Created only from init when the viewer is a CommonViewer; otherwise the field stays null
        // and menu or selection callbacks would fail.
        ActivateVersion = new ActivateVersionAction("Activate Version"); //$NON-NLS-1$
    }
	
	/**
	 * Add the context menu entries.  
	 * @param menuManager menu manager
	 */
	public void fillContextMenu(IMenuManager menuManager) 
	{
		EObject eObj = null;
		
		// To change the evaluation param on (left click) selection from filters
		if (selection == null) 
			selectionChanged(new SelectionChangedEvent(selectionProvider, 
					getContext().getSelection()));

		// Get the selected object
   		eObj = (EObject) selection.getFirstElement();
	   
   		// The action is offered only for zSeries, non-inline, SQL-language, scalar-returning
   		// functions that are not the active version.
   		boolean isInactiveNonInlineSQLScalarUDF = false;

   		// Check for an inactive non-inline SQL scalar UDF
   		if((eObj != null)&&(DB2ModelPackage.eINSTANCE.getDB2UserDefinedFunction().isSuperTypeOf(eObj.eClass())))
		{
   			DB2UserDefinedFunction f = (DB2UserDefinedFunction) eObj;
			// retrieve the vendor of the Udf
			String vendor = SQLObjectUtilities.getDatabase(f).getVendor();
   			// Vendor is compared first so other databases never reach the isActive check; the
   			// instanceof guard keeps the cast from throwing.
   			if ((vendor.equals(DB2_UDB_ZSeries)) && 
   				(! f.isInline()) && 
   				(f.getLanguage().equalsIgnoreCase(SQL_STRING)) &&
   				(f.getReturnScalar() != null) &&
   				(f instanceof IRoutineService) &&
   				(! ((IRoutineService) f).isActive()))
   			{
   				isInactiveNonInlineSQLScalarUDF = true;	
   			}
		}

   		// Activate Version
   		if (isInactiveNonInlineSQLScalarUDF)
   		{
           	// Refreshes the action with the current selection just before it is shown in the menu.
           	ActivateVersion.selectionChanged(selection);

           	// Activate Version
            menuManager.insertAfter("slot1", ActivateVersion); //$NON-NLS-1$
   		}
   	}

	/**
	 * A non-structured selection becomes the empty structured selection, so fillContextMenu can
	 * call getFirstElement without a null check.
	 */
	public void selectionChanged(SelectionChangedEvent event) 
	{
		ISelection sel = event.getSelection();
		selection = sel instanceof IStructuredSelection ? 
			(IStructuredSelection)sel : (IStructuredSelection) StructuredSelection.EMPTY;
		
        ActivateVersion.selectionChanged(selection);
	}

	/**
	 * Establish necessary local variable values. 
	 * 
	 * @param aConfig The extension point configuration.
	 */
   	public void init(ICommonActionExtensionSite aConfig) 
   	{
   		StructuredViewer strucViewer = aConfig.getStructuredViewer();
		if (strucViewer instanceof CommonViewer) 
		{
			makeActions();
            // Registering here keeps the cached selection current; dispose removes the same
            // listener.
            selectionProvider = aConfig.getViewSite().getSelectionProvider();
            selectionProvider.addSelectionChangedListener(this);
		}
    }

   	/**
   	 * Dispose is called when the navigator element is closed.
   	 */
	public void dispose() 
    {
		super.dispose();
	    if (selectionProvider != null) 
	    {
	    	selectionProvider.removeSelectionChangedListener(this);
	        selectionProvider = null;
        }    
	}
}
