/*
 * Builds a wizard page where the user picks which objects to deploy by checking them in a checkbox
 * tree. The list passed to the constructor becomes the children of an ItemProvider root, which an
 * adapter-factory content provider expands. Every check click, Select All or Deselect All press
 * goes through widgetSelected. That method cascades the check state down the subtree, hands the
 * checked model objects to the owning IDeployWizard and recomputes page completion. createControl
 * must run before the other methods, because it sets the wizard reference, the tree and the root
 * that they read.
 */
package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployAdapterFactoryLabelProvider;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.util.SQLRoutinesAdapterFactory;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Wizard page showing the deployable objects in a checkbox tree, with
 * 'Select All' and 'Deselect All' buttons.
 */
public class DeployWizardSelectionPage extends WizardPage implements SelectionListener
{

	protected TreeViewer treeViewer;
	protected Label lblHeader;
	protected GridData gdTreeViewer;	
	protected ItemProvider root = null;
	protected Button btnSelectAll;
	protected Button btnDeselectAll;
	private IDeployWizard dw;
	/**
	 * True until the first selection event; while it is true, an empty selection leaves the page
	 * incomplete without showing the no-selection error, so the page does not open with an error.
	 */
	private boolean init;
	private ArrayList deployList;
	private String selectionHeader;
	
	private static final String DEFAULT_CONTEXT_ID = "com.ibm.datatools.db2.routines.deploy.ui.infopop.deploy_wiz_selection"; //$NON-NLS-1$
	
	/**
	 * When non-null, this replaces DEFAULT_CONTEXT_ID as the help context bound to the page; only
	 * the six-argument constructor sets it.
	 */
	private String alternativeContextId = null;

	/**
	 * @param pageName
	 */
	public DeployWizardSelectionPage(String pageName, ArrayList deployList, String title, String description, String selectionHeader) 
	{
		super(pageName);
		setTitle(title);
		setDescription(description);
		init = true;
		this.deployList = deployList;
		this.selectionHeader = selectionHeader;
	}
	
	/**
	 * @param pageName
	 */
	public DeployWizardSelectionPage(String pageName, ArrayList deployList, String title, String description, String selectionHeader, String contextId) 
	{
		this(pageName, deployList,  title,  description,  selectionHeader);
		alternativeContextId = contextId;
	}

	/**
	 * Layouts the page.
	 */
	public void createControl(Composite parent) 
	{
		// The owning wizard must implement IDeployWizard or this cast throws ClassCastException;
		// the reference is later used to read the source connection and to receive the checked
		// objects.
		dw = (IDeployWizard) getWizard();
		
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout glComp = new GridLayout();
		comp.setLayout(glComp);
		
		lblHeader = new Label (comp, SWT.LEFT); 
		lblHeader.setText(selectionHeader);
		GridData gdLblHeader = new GridData ();
		lblHeader.setLayoutData(gdLblHeader);
		
		treeViewer = new TreeViewer(comp, SWT.CHECK | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		gdTreeViewer = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		gdTreeViewer.widthHint = 300;
		// The one-pixel height hint keeps the tree's preferred height from sizing the page; the
		// tree takes its height from the space granted by GRAB_VERTICAL instead.
		gdTreeViewer.heightHint = 1;
		treeViewer.getTree().setLayoutData(gdTreeViewer);  
		treeViewer.getTree().addSelectionListener(this); 
		
		root = new ItemProvider(); 
		SQLRoutinesAdapterFactory adapterFactory = new SQLRoutinesAdapterFactory(); 
		treeViewer.setContentProvider(new AdapterFactoryContentProvider(adapterFactory));
		ConnectionInfo conInfo = dw.getSourceConnectionInfo();
		setSelectionTreeLabelProvider(treeViewer, conInfo);				
		// The list's elements are copied into the root when the control is built; the root is the
		// viewer input, so its children become the top-level rows.
		root.getElements().addAll(deployList);
		treeViewer.setInput(root);
		treeViewer.setSorter(new ViewerSorter());		
		
		createButtonsGroup(comp);

		// Bind help context IDs
		IWorkbenchHelpSystem help = PlatformUI.getWorkbench().getHelpSystem();
		help.setHelp(comp, alternativeContextId == null ? DEFAULT_CONTEXT_ID : alternativeContextId);
		setControl(comp);
	}	
	
	/**
	 * Set label provider for the selection TreeViewer
	 * @param treeViewer
	 * @param conInfo
	 */
	protected void setSelectionTreeLabelProvider(TreeViewer treeViewer, ConnectionInfo conInfo){
		// Hook for subclasses to supply a different label provider; the default one is built from
		// the source connection.
		treeViewer.setLabelProvider(new DB2DeployAdapterFactoryLabelProvider(conInfo));
	}
	
	protected void createButtonsGroup (Composite parent)
	{
		Composite buttonGroup = new Composite (parent, SWT.NONE);
		GridLayout layout = new GridLayout ();
		layout.numColumns = 4;
		buttonGroup.setLayout(layout);

		GridData data = new GridData ();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		buttonGroup.setLayoutData(data);

		btnSelectAll = new Button (buttonGroup, SWT.PUSH);
		btnSelectAll.setText (DeployUIPluginMessages.DEPLOY_SELECT_ALL);
		GridData gdBtnAll = new GridData ();
		gdBtnAll.horizontalAlignment = GridData.FILL;
		btnSelectAll.setLayoutData(gdBtnAll);
		btnSelectAll.addSelectionListener(this);
		btnSelectAll.setToolTipText(DeployUIPluginMessages.TT_DEPLOY_SELECTALL);

		btnDeselectAll = new Button (buttonGroup, SWT.PUSH);
		btnDeselectAll.setText (DeployUIPluginMessages.DEPLOY_DESELECT_ALL);
		GridData gdBtnDeAll = new GridData ();
		gdBtnDeAll.horizontalAlignment = GridData.FILL;
		btnDeselectAll.setLayoutData(gdBtnDeAll);
		btnDeselectAll.addSelectionListener(this);
		btnDeselectAll.setToolTipText(DeployUIPluginMessages.TT_DEPLOY_CLEARALL);
	}	
	
	/**
	 * This method is invoked when the default selection occurs in the selection widget for this page.
	 * Currently no such default selection is supported in this page.
	 */
	public void widgetDefaultSelected(SelectionEvent event) 
	{
		// n/a
	}
	
	/**
	 * This method is invoked when a selection occurs in the selection widget for this page.
	 */
	public void widgetSelected(SelectionEvent event) 
	{
		// This branch handles both check clicks and plain row selection. Only a check click pushes the
		// item's current check state down to all its descendants.
		if(event.getSource().equals(treeViewer.getTree())) // action on checkbox
		{
			TreeItem item = (TreeItem)event.item;
			// For a check toggle, getChecked already returns the state the click just set, so
			// passing it down makes the whole subtree match the clicked row.
			if (event.detail == SWT.CHECK)
				setCheckTreeItem(item, item.getChecked(), true);
		} 
		else if(event.getSource().equals(btnSelectAll)) // select all objects
		{	
			// Only top-level items are looped over; the deep flag carries the state to their
			// descendants.
			TreeItem[] items = treeViewer.getTree().getItems();
			for(int i = 0; i<items.length; i++)
			{
				setCheckTreeItem(items[i], true, true);
			}						
		}
		else if(event.getSource().equals(btnDeselectAll)) // deselect all objects
		{
			TreeItem[] items = treeViewer.getTree().getItems();	
			for(int i = 0; i<items.length; i++)
			{
				setCheckTreeItem(items[i], false, true);
			}	
		}	

		// Runs after every event, including plain row selections, so the wizard's selected objects
		// are rebuilt from the current check marks each time.
		dw.setSelectedDeployObjects(getCheckedItems());
		setPageComplete(determinePageCompletion());
		// From here on, an empty selection shows the no-selection error.
		init = false;
	}
	
	/**
	 * 
	 * Set an initial focus
	 */
	public void setVisible(boolean visible) 
	{		
	    if (visible == true)
	    {
	    	treeViewer.getTree().setFocus();
	    }
	    super.setVisible(visible);
	}	

	/**
	 * Return the checked items as a collection
	 * @return
	 */
	protected Collection getCheckedItems()
	{
		Collection checkedItems = new ArrayList();
		TreeItem[] items = treeViewer.getTree().getItems();						
		for(int i = 0; i < items.length; i ++) 
		{
			getCheckedItems(items[i], checkedItems);
		}
		return checkedItems;
	}

	/**
	 * A checked item whose data is a model object is collected and its subtree is skipped, so
	 * checked children of a checked parent are not added twice. An unchecked item, or one with no
	 * data or with an ItemProvider, is descended into. Example: unchecked A with checked children
	 * B and C yields [B, C]; checked A yields [A].
	 */
	private void getCheckedItems(TreeItem item, Collection checkedItems)
	{
		if(item.getChecked() && item.getData() != null && !(item.getData() instanceof ItemProvider))
		{
			checkedItems.add(item.getData());
		}
		else
		{
			TreeItem[] childItems = item.getItems();
			for(int i = 0; i < childItems.length; i ++) 
			{
				getCheckedItems(childItems[i], checkedItems);
			}				
		}
	}
	
	private void setCheckTreeItem()
	{
		setCheckTreeItem(true);
	}
	
	private void setCheckTreeItem(boolean check)
	{
		TreeItem[] items = treeViewer.getTree().getItems();	
		for(int i = 0; i<items.length; i++)
		{
			setCheckTreeItem(items[i], check, true);
		}
	}
	
	private void setCheckTreeItem(TreeItem item)
	{
		setCheckTreeItem(item, !item.getChecked(), true);
	}
	
	
	/**
	 * Sets the item's check mark and, when deep is true, applies the same value recursively to
	 * each child; with deep false only this item changes.
	 */
	private void setCheckTreeItem(TreeItem item, boolean check, boolean deep)
	{
		item.setChecked(check);
		if (deep)
		{
			TreeItem[] children = item.getItems();
			for (int i = 0; i < children.length; i++)
			{
				setCheckTreeItem(children[i], check, deep);
			}
		}
		else 
		{
			return;
		}
	}
	
	/**
	 * Also changes the page's error message, clearing it first, so every call to isPageComplete
	 * can change what the page shows.
	 */
	private boolean determinePageCompletion()
	{
		/* 
		 * Clear error message
		 */
		setErrorMessage(null);
		
		/*
		 * If no objects exist, set page to not complete
		 */
		Collection objects = root.getElements();
		if (objects.isEmpty())
		{
			// With no objects to deploy the page is incomplete and shows no error message.
			return false;
		}

		/*
		 * If nothing is selected, set page to not complete
		 */
		if (getCheckedItems().isEmpty())
		{
			if (!init)
			{
				setErrorMessage(DeployUIPluginMessages.DEPLOY_NOSELECTION);
			}
			return false;
			
		}
		/*
		 * Else set page to complete
		 */
		return true;
	}
	
	/*
	 * Overrides isPageComplete to do the check for us
	 */
	public boolean isPageComplete()
	{
		// The result is recomputed on each call rather than taken from a stored flag, so it
		// follows the current check marks.
		return determinePageCompletion();
	}		
}
