/*
 * Shows the new-statement dialog and tracks the user's name and type choices through this object's
 * own listeners. run registers this object as the modify listener on the name text and as the
 * selection listener on the type combo. modifyText then stores the name and toggles OK, and
 * widgetSelected stores the combo index. After OK, run calls callBuilder, which is empty here;
 * subclasses can override it to act on the stored name and type.
 */
package com.ibm.datatools.sqlwizard;

import com.ibm.datatools.sqlwizard.views.NewSQLStatementDialog;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * This class invokes the dialog for new SQL statement.
 */
public class NewSQLStatementAction implements IViewActionDelegate, ModifyListener, SelectionListener
{
	/**
	 * Created anew on each run; both listeners read it, so they only act on a dialog built by run.
	 */
	protected NewSQLStatementDialog dialog;
	
	/**
	 * Last text read from the name field; null until the user types.
	 */
	protected String statementName;
	/**
	 * Selection index of the type combo; reset to 0 at each run.
	 */
	protected int statementType;

	/**
	 * Constructor
	 */
	public NewSQLStatementAction()
	{
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
	 */
	public void init(IViewPart view)
	{
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection)
	{
		
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action)
	{
		// Start from index 0, because widgetSelected only changes this when the user picks a type.
		statementType = 0;
		
		Shell shell = Display.getCurrent().getActiveShell();

		dialog = new NewSQLStatementDialog(shell);
		dialog.create();
		// OK stays disabled until modifyText sees a non-empty name.
		dialog.getButton(IDialogConstants.OK_ID).setEnabled(false);
		dialog.getStatementNameText().addModifyListener(this);
		dialog.getStatementTypeCombo().addSelectionListener(this);
		dialog.setBlockOnOpen(true);
		
		if (dialog.open() == IDialogConstants.OK_ID)
		{
			callBuilder();
		}
	}
	
	/**
	 * Empty hook run after OK; NewSESQLStatementAction overrides run itself rather than this
	 * method.
	 */
	protected void callBuilder()
	{		
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent event)
	{
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent event)
	{
		// The source check ignores selection events from any other widget this listener is
		// attached to.
		if (event.getSource() == dialog.getStatementTypeCombo())
			statementType = dialog.getStatementTypeCombo().getSelectionIndex();
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent event)
	{
		if (event.getSource() == dialog.getStatementNameText())
		{
			statementName = dialog.getStatementName();
			// Example: typing "a" enables OK; deleting it back to "" disables it again.
			if ("".equals(statementName)) //$NON-NLS-1$
				dialog.getButton(IDialogConstants.OK_ID).setEnabled(false);
			else
				dialog.getButton(IDialogConstants.OK_ID).setEnabled(true);
		}
	}
}
