/*
 * Menu action that compares the single selected SQL object with a second object the user picks.
 * run gets the unique SQLObject selection and rejects objects that are part of a change session.
 * Inside a command-manager runnable it then shows a tree dialog rooted at the selection, whose
 * validator only accepts an object comparable with it. On OK it initialises the shared compare
 * input with the two objects, opens a compare editor on the page and clears the input, so the next
 * run builds a new one.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.ui.CompareUIPlugin;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.objectexplorer.CompareTester;
import com.ibm.datatools.core.internal.ui.objectexplorer.ObjectSelectionContentProvider;
import com.ibm.datatools.core.internal.ui.objectexplorer.ObjectSelectionLabelProvider;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The Action for comparing the selected model object with another one.
 * 
 *
 */
public class CompareWithAnotherAction extends AbstractCompareAction {

	private static final String  MENU_TEXT     = Messages.CompareWithAnotherAction_label;
	private static final String  MENU_TOOLTIP  = Messages.CompareWithAnotherAction_tooltip;
	private static final String  TITLE = CompareUIPlugin.getResourceString("compareWithAnother"); //$NON-NLS-1$


	protected void initialize() 
	{

		// Registers the label and tooltip text for the menu entry.
		initializeAction(null, null, MENU_TEXT, MENU_TOOLTIP);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	public void run()
	{		
		SQLObject selectedSQLObject = null;		
		try{
		// A NullSelectionException is printed and treated the same as having no selection.
		selectedSQLObject = (SQLObject) getUniqueSelection(SQLObject.class);
		}
		catch (NullSelectionException e)
		{
			e.printStackTrace();			
		}
		if(selectedSQLObject == null)
			return;
		
		// check if the object is part of data in session
		if (ChangeUtilities.isInSession(selectedSQLObject))
		{
			String error_0 = CompareUIPlugin.getInSessionErrorMessage(selectedSQLObject);
			MessageDialog.openError(Display.getCurrent().getActiveShell(), TITLE, error_0);
			return;
		}				
		
		// A final copy is made so the runnable, the sorter and the validator can all refer to the
		// selection.
		final SQLObject selectedObject = selectedSQLObject;
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
		// The input is created lazily. It is only cleared after an editor opens, so a run that is
		// cancelled or fails initialisation leaves it in place for the next run.
		if (input == null)
		{
			CompareConfiguration cc = new CompareConfiguration();
			cc.setProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", new Boolean(false)); //$NON-NLS-1$
			input = new ModelCompareEditorInput(cc);
		}

		final ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), 
				new ObjectSelectionLabelProvider(), new ObjectSelectionContentProvider());
		dlg.setTitle(CompareUIPlugin.getResourceString("compareWithAnother")); //$NON-NLS-1$
		dlg.setAllowMultiple(false);
		dlg.setInput(selectedObject);
		dlg.setSorter(new ViewerSorter(){
			// Sorts by name, ignoring case; when either element or either name is null, the two
			// compare as equal (0).
			public int compare(Viewer viewer, Object e1, Object e2)
			{
				int result = 0;

				if (e1 != null && ((SQLObject)e1).getName()  != null && e2 != null && ((SQLObject)e2).getName()  != null)
					result = ((SQLObject)e1).getName().compareToIgnoreCase(((SQLObject)e2).getName());
				return result;         
			}

		});
		dlg.setEmptyListMessage(CompareUIPlugin.getResourceString("emptyListMessage")); //$NON-NLS-1$
		dlg.setValidator(new ISelectionStatusValidator(){
			public IStatus validate(Object[] selection) {
				// An empty selection is an error, a first element that CompareTester finds
				// comparable is OK with an empty message, and anything else is an error.
				if (selection.length < 1) {
					return new Status(IStatus.ERROR, CompareUIPlugin.getDefault().getBundle().getSymbolicName(), 0, CompareUIPlugin.getResourceString("chooseObjectMessage"), null); //$NON-NLS-1$
				} else if (CompareTester.INSTANCE.isComparable((SQLObject) selection[0], selectedObject)) {
					return new Status(IStatus.OK, CompareUIPlugin.getDefault().getBundle().getSymbolicName(), 0, "", null); //$NON-NLS-1$
				} else {
					return new Status(IStatus.ERROR, CompareUIPlugin.getDefault().getBundle().getSymbolicName(), 0, CompareUIPlugin.getResourceString("notComparableMessage"), null); //$NON-NLS-1$
				}
			}
		});
		dlg.open();
		// Multiple selection is turned off, so on OK the first result entry is the chosen object.
		if (dlg.getReturnCode() == Window.OK) 
		{
			Object[] r = dlg.getResult();
			// If initialisation returns false, the method returns without opening an editor and
			// the input is kept.
			if (input.initializeCompareConfiguration(selectedObject, (EObject)r[0]) == false)
				return;
			
			CompareUI.openCompareEditorOnPage(input, page);
			input = null;
		}				
		}});
	}

	/**
	 * Enabled only when exactly one element is selected and that element is, or adapts to, an
	 * SQLObject.
	 */
	protected boolean isEnabled(ISelection selection)
	{
		if (selection instanceof IStructuredSelection)
		{
			Object s[] = ((IStructuredSelection) selection).toArray();
			SQLObject result = (s.length == 1) ? getEObjectAdapter(s[0]) : null;
			if (result != null)
				return true;			
		}

		return false;
	}

	/**
	 * Returns the object itself when it is an SQLObject, otherwise its IAdaptable adapter for
	 * SQLObject, and null for anything else.
	 */
	protected SQLObject getEObjectAdapter(Object p_obj)
	{
		SQLObject result = null;
		if (p_obj instanceof SQLObject) {
			result = (SQLObject)p_obj;
		} else if (p_obj instanceof IAdaptable) {
			IAdaptable adaptable = (IAdaptable) p_obj;
			result = (SQLObject)adaptable.getAdapter(SQLObject.class);
		}
		return result;
	}

}
