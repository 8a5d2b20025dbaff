/*
 * Builds a wizard page that shows the DDL-generation options of the GENERATE_ELEMENTS category as
 * a checkable tree and keeps each option's boolean value in step with its tree item's check state.
 * createControl lays out a label, the tree and three buttons, then fills the tree through
 * displayNodes, which records each option's starting value in defaultOptions. Clicking the tree or
 * pressing Select All, Deselect All or Restore Defaults writes check states into the options
 * stored as item data, notifies the optional event listener and recomputes page completion from
 * whether any item is checked. Restore Defaults depends on the tree having been filled first,
 * because it reads the snapshot taken at that point.
 */
package com.ibm.datatools.oracle.ui.wizard.fe;

import java.util.HashMap;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.help.HelpUtil;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FEConfigurationData;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FESelectObjectsWizardPage;
import org.eclipse.jface.action.LegacyActionTools;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

public class OracleSelectObjectsWizardPage extends FESelectObjectsWizardPage {

    /**
     * Every item carries its EngineeringOption as data, and the methods below cast getData() back
     * to that type.
     */
    private Tree selectionTree;
	
	// This is used to store the default snapshot of the options.
	private HashMap<EngineeringOption, Boolean> defaultOptions = new HashMap<EngineeringOption, Boolean>();  

	/**
	 * Hands the listener to the superclass; the handlers below call it with a null event after
	 * each change.
	 */
	public OracleSelectObjectsWizardPage(String pageName, FEConfigurationData configurationData, Listener eventListener) {
		super(pageName, configurationData, eventListener);
	}
	
	public OracleSelectObjectsWizardPage (String pageName, FEConfigurationData configurationData) {
		super(pageName, configurationData);		
		this.configurationData = configurationData;
		setTitle(FE_SELECT_OBJECTS_PAGE_HEADER_TITLE);
		setDescription(FE_SELECT_OBJECTS_PAGE_HEADER_SUBTITLE);
	}
		
	@Override
    public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		container.setLayout(layout);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		//Context sensitive help ID
		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, "GENERATE_DDL_SELECT_OBJECTS_WIZARD_PAGE");
		
		//first label message
		m_label = new Label(container, SWT.NONE);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		m_label.setLayoutData(gd);
		m_label.setText(GENERATE_NO_MNEMONIC_LABEL_TEXT);
		gd = new GridData();
		gd.horizontalSpan = 2;
		m_label.setLayoutData(gd);

		//control the selected named elements
		selectionTree = new Tree(container, 8391456);
		selectionTree.setLayoutData(new GridData(GridData.FILL_BOTH));
		// A click makes the clicked item the only selection, pushes its check state into the
		// options of its subtree (and its ancestors if checked), then updates completion.
		selectionTree.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				Object obj = e.item;
				if(obj instanceof TreeItem) {
					TreeItem item = (TreeItem) obj;
					TreeItem[] items = new TreeItem[1];
					items[0] = item;
					selectionTree.setSelection(items);
					setRecursiveCheck(item);
					setPageComplete(checkSeletion());
				}
				// The listener is notified even when the event carries no tree item.
				if(eventListener != null) {
					eventListener.handleEvent(null);
				}
			}
		});
		
		//add the buttons to the page
		Composite buttons = new Composite(container, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		rowLayout.spacing = 5;
		buttons.setLayout(rowLayout);
		m_selectAll = new Button(buttons, SWT.NONE);
		m_selectAll.setText(SELECT_ALL);
		
		m_deselectAll = new Button(buttons, SWT.NONE);
		m_deselectAll.setText(DESELECT_ALL);
		
		m_restoreDefaults = new Button(buttons, SWT.NONE);
		m_restoreDefaults.setText(RESTORE_DEFAULTS);

		
    	m_selectAll.addSelectionListener(new SelectionListener () {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				checkAll(selectionTree.getItems(), true);
				if(eventListener != null) {
					eventListener.handleEvent(null);
				}
				setPageComplete(checkSeletion());
			}
    		
    	});
    	m_deselectAll.addSelectionListener(new SelectionListener () {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				checkAll(selectionTree.getItems(), false);
				if(eventListener != null) {
					eventListener.handleEvent(null);
				}
				setPageComplete(checkSeletion());
			}
    		
    	});
    	
    	m_restoreDefaults.addSelectionListener(new SelectionListener () {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				restoreDefault(selectionTree.getItems());
				if(eventListener != null) {
					eventListener.handleEvent(null);
				}
				setPageComplete(checkSeletion());
			}
    		
    	});


    	// The tree is filled before setControl, so the snapshot exists before any button can be
    	// pressed.
    	displayTreeNode();
		
		setControl(container);
		
		setPageComplete(true);

		//Set the help context
		Shell theShell = getShell(); 
		// Registers this page as the shell's help context provider under the HelpUtil key.
		theShell.setData(HelpUtil.CONTEXT_PROVIDER_KEY, this);	

    }
	
    /**
     * BusyIndicator shows a busy cursor while displayNodes runs on the calling UI thread and
     * returns only once it has finished.
     */
    private void displayTreeNode() {
		BusyIndicator.showWhile(Display.getDefault(), new Runnable() {

			public void run() {
				displayNodes();
			}
			
		});
    }
    
	private void displayNodes() {
		EngineeringOption[] options = configurationData.getOptions();
		for(EngineeringOption option : options) {
			// Null entries and options of other categories are skipped; each remaining option
			// becomes a root item.
			if (option != null && option.getCategory().getId().equals("GENERATE_ELEMENTS")) {
				TreeItem rootNode = new TreeItem(selectionTree, SWT.NULL);
				// the option's name carries its menu mnemonic ("&Indexes"), which a tree item shows as it is
				rootNode.setText(LegacyActionTools.removeMnemonics(option.getOptionName()));
				rootNode.setData(option);

				// Add child nodes
				displayNodeRecursively(option, rootNode);
				// The root's check state is set after its children are added, so setRecursiveCheck
				// below can copy it down to them.
				rootNode.setChecked(option.getBoolean());
				selectionTree.showItem(rootNode);
				
				// record the context option check state
				defaultOptions.put(option, new Boolean(option.getBoolean()));
				setRecursiveCheck(rootNode);
			}
		}
	}

	/**
	 * Adds one item per element of nodes under rootNode, recording each option's check state and
	 * recursing so deeper levels are mirrored too.
	 */
	private void displayNodeRecursively(EngineeringOption option, TreeItem rootNode) {
		// the served EngineeringOption (connectivity.sqm.core 1.3.0) has no sub-options: the roots only
		List nodes = java.util.Collections.emptyList();
		
		for (int i = 0; i < nodes.size(); i++) {
			EngineeringOption currNode = (EngineeringOption) nodes.get(i);
			TreeItem newNode = new TreeItem(rootNode, SWT.NULL);
			newNode.setText(currNode.getOptionName());
			newNode.setData(currNode);
			newNode.setChecked(currNode.getBoolean());
			
			// record the child option check state
			defaultOptions.put(currNode, new Boolean(currNode.getBoolean()));
			
			displayNodeRecursively(currNode, newNode);
		}
	}
	
	/**
	 * Writes the item's check state into its option; a checked item also checks every ancestor,
	 * and all descendants are forced to the same state. For example, checking a grandchild checks
	 * its parent and root, while unchecking it leaves them unchanged.
	 */
	private void setRecursiveCheck(TreeItem item) {
		boolean bChecked = item.getChecked();
		EngineeringOption engOption = (EngineeringOption) item.getData();
		engOption.setBoolean(bChecked);

		// parent node case
		TreeItem pItem = item.getParentItem();
		if (pItem != null && bChecked == true) {
			checkParent(pItem, true);
		}

		TreeItem[] childItems = item.getItems();
		int iSize = childItems.length;
		for (int i = 0; i < iSize; i++) {
			childItems[i].setChecked(bChecked);
			setRecursiveCheck(childItems[i]);
		}
	}
	
	/**
	 * Walks up to the root, setting each item and its option to bChecked.
	 */
	private void checkParent(TreeItem item, boolean bChecked) {
		item.setChecked(bChecked);
		EngineeringOption engOption = (EngineeringOption) item.getData();
		engOption.setBoolean(bChecked);
		TreeItem pItem = item.getParentItem();
		if (pItem != null) {
			checkParent(pItem, bChecked);
		}
	}

	private void checkAll(TreeItem[] items, boolean bChecked) {
		for (TreeItem item : items) {
			checkAll(item, bChecked);
		}
	}

	/**
	 * Sets the item, its option and its whole subtree to bChecked, whatever their previous states.
	 */
	private void checkAll(TreeItem item, boolean bChecked) {
		item.setChecked(bChecked);
		EngineeringOption engOption = (EngineeringOption) item.getData();
		engOption.setBoolean(bChecked);

		TreeItem[] childItems = item.getItems();
		int iSize = childItems.length;
		for (int i = 0; i < iSize; i++) {
			checkAll(childItems[i], bChecked);
		}
	}

	private void restoreDefault(TreeItem[] items) {
		for (TreeItem item : items) {
			restoreDefault(item);
		}
	}

	/**
	 * Sets every node and option back to the snapshot recorded in defaultOptions.
	 */
	private void restoreDefault(TreeItem item) {
		EngineeringOption engOption = (EngineeringOption) item.getData();
		
		// Restore the item and its option to the recorded default state
		boolean bChecked = defaultOptions.get(engOption).booleanValue();
		item.setChecked(bChecked);
		engOption.setBoolean(bChecked);

		TreeItem[] childItems = item.getItems();
		int iSize = childItems.length;
		for(int i = 0; i < iSize; i++){
			restoreDefault(childItems[i]);
		}
	}

	/**
	 * Stops at the first root whose subtree reports a checked item; an empty tree yields false and
	 * so marks the page incomplete.
	 */
	private boolean checkSeletion() {
		
		boolean bChecked = false;
		TreeItem[] items = selectionTree.getItems();
		for (TreeItem item : items) {
			bChecked = checkItemSelection(item);
			if (bChecked) {
				break;
			}
		}
		return bChecked;
	}
	
	/**
	 * A checked item returns true without looking at its children; otherwise the result comes from
	 * recursing into the children.
	 */
	private boolean checkItemSelection(TreeItem item) {
		if (item.getChecked()) {
			return true;
		}
		
		boolean bChecked = false;
		TreeItem[] childItems = item.getItems();
		for (TreeItem it : childItems) {
			bChecked = checkItemSelection(it);
		}
		return bChecked;
	}

}
