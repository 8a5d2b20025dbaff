package com.ibm.datatools.naming.ui.dialogs;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;

/**
 * Extends the ElementTreeSelectionDialog.
 * 
 */
public class ModelTreeSelectionDialog extends ElementTreeSelectionDialog 
{

	protected static final int DEFAULT_EXPANSION_DEPTH = 0;
	private int fExpansionDepth = DEFAULT_EXPANSION_DEPTH;

	protected static final boolean DEFAULT_IGNORE_INITIAL_SELECTION = false;
	private boolean fIgnoreInitialSelection = DEFAULT_IGNORE_INITIAL_SELECTION;

	/**
	 * Create new instance.
	 * 
	 * @param parent
	 * @param labelProvider
	 * @param contentProvider
	 */
	public ModelTreeSelectionDialog(Shell parent, ILabelProvider labelProvider, ITreeContentProvider contentProvider) 
	{
		super(parent, labelProvider, contentProvider);
	}

	/**
	 * The depth to which the tree should be expanded. The default is 
	 * <code>DEFAULT_EXPANSION_DEPTH</code>.
	 * @param expansionDepth
	 */
	public void setExpansionDepth(int expansionDepth)
	{
		// Negative depths are ignored and the previous depth stays.
		if (expansionDepth >= 0)
			fExpansionDepth = expansionDepth;
	}
	
	public int getExpansionDepth()
	{
		return fExpansionDepth;
	}
	
	/**
	 * If set to true then nothing will be selected in the dialog when it is first opened.
	 * If set to false [which is the default], then the initial selection is left as is.
	 * @param ignoreInitialSelection
	 */
	public void setIgnoreInitialSelection(boolean ignoreInitialSelection)
	{
		fIgnoreInitialSelection = ignoreInitialSelection;
	}
	
	public boolean getIgnoreInitialSelection()
	{
		return fIgnoreInitialSelection;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) 
	{
		Control result = super.createDialogArea(parent);
		
		// Expansion runs after the tree is built; depth 0 comes from DEFAULT_EXPANSION_DEPTH.
		if (getTreeViewer() != null)
			getTreeViewer().expandToLevel(getExpansionDepth());
		
		if (getTreeViewer() != null && getTreeViewer().getTree() != null && getIgnoreInitialSelection())
		{
			// One-shot listener: on the first selection event the tree is cleared and the listener
			// removes itself, so later user selections are kept.
			SelectionListener listener = new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
					
				}
				// Runs on the first selection event only; deselectAll clears whatever that event
				// selected.
				public void widgetSelected(SelectionEvent e)
				{
					getTreeViewer().getTree().deselectAll();
					getTreeViewer().getTree().removeSelectionListener(this);
				}
			};			
			
			getTreeViewer().getTree().addSelectionListener(listener);
		}
		
		return result;
	}
	
}
