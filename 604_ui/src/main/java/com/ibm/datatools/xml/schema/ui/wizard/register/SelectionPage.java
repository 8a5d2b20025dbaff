/*
 * Shows the documents passed to the constructor as a checkable tree sorted by label, keeps track
 * of which checked document is primary, and decides whether the page is complete. Check clicks and
 * the three buttons all pass through widgetSelected. It pushes each check state down to the item's
 * children, picks or drops the primary, and reports the change to the wizard's schema document
 * page through changePrimary or removeXMLSchemaDocFromTree. It then recomputes completion. The
 * primary is shown by rebuilding the label provider around primaryDocument. createControl must run
 * before anything that touches treeViewer or root.
 */
package com.ibm.datatools.xml.schema.ui.wizard.register;

import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;
import com.ibm.datatools.xml.schema.ui.providers.XSDSelectionPageLabelProvider;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;
import com.ibm.db.models.db2.util.DB2ModelAdapterFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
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

/**
 * A page for selecting the XML schema documents to register
 */
public class SelectionPage extends WizardPage implements SelectionListener {
	protected TreeViewer treeViewer;
	protected Label lblHeader;
	protected GridData gdTreeViewer;
	/**
	 * Invisible root whose elements are the top-level documents; it stays null until createControl
	 * builds it.
	 */
	protected ItemProvider root = null;
	protected Button btnSelectAll, btnDeselectAll, btnSetPrimary;
	/**
	 * True from construction until the end of the first widgetSelected call. While it is true,
	 * determinePageCompletion can return false without showing the no-selection error.
	 */
	private boolean init;
	/**
	 * Top-level documents for the tree, copied into root's elements once in createControl.
	 */
	private ArrayList registerList;
	private String selectionHeader;
	/**
	 * The document the labels mark as primary. When it is null no primary is chosen, and the
	 * handlers that clear it re-enable Set Primary.
	 */
	protected DB2XMLSchemaDocument primaryDocument;
	
	
	/**
	 * Constructor
	 * 
	 * @param registerList		List of schema files found either in the 
	 * 							References folder or specified by the user
	 */
	public SelectionPage(ArrayList registerList) {		
		super("RegisterSelectionPage");
		setTitle(XMLSchemaUIMessages.REGISTER_WIZARD_SELECT_PAGE_TITLE);
		setDescription( XMLSchemaUIMessages.REGISTER_WIZARD_SELECT_PAGE_DESC);
		init = true;
		this.registerList = registerList;
		this.selectionHeader = XMLSchemaUIMessages.REGISTER_WIZARD_SELECT_PAGE_HEADER;
	}

	/**
	 * Creates the selection page control
	 * 
	 * @param parent		The parent composite
	 */
	public void createControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout glComp = new GridLayout();
		comp.setLayout(glComp);

        PlatformUI.getWorkbench().getHelpSystem().setHelp( comp, "com.ibm.datatools.xml.schema.infopop.schema_selection");
		lblHeader = new Label(comp, SWT.LEFT);
		lblHeader.setText(selectionHeader);

		GridData gdLblHeader = new GridData();
		lblHeader.setLayoutData(gdLblHeader);

		// SWT.CHECK gives each row a checkbox; check toggles arrive as selection events on the
		// tree and are handled in widgetSelected.
		treeViewer = new TreeViewer(comp, SWT.CHECK | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		gdTreeViewer = new GridData(GridData.FILL_BOTH);
		gdTreeViewer.widthHint = 300;
		// A height hint of 1 with FILL_BOTH makes the tree ask for almost no height of its own, so
		// it takes whatever vertical space the layout gives.
		gdTreeViewer.heightHint = 1;
		treeViewer.getTree().setLayoutData(gdTreeViewer);
		treeViewer.getTree().addSelectionListener(this);
		
		root = new ItemProvider();
		
		// Children of each document come from the DB2 model's item-provider adapters, while the
		// root ItemProvider supplies the top level.
		DB2ModelAdapterFactory adapterFactory = new DB2ModelAdapterFactory();
		treeViewer.setContentProvider(new AdapterFactoryContentProvider(adapterFactory));		
		// The label provider is built around the current primary; updateProvider rebuilds it
		// whenever the primary changes.
		treeViewer.setLabelProvider(new XSDSelectionPageLabelProvider(primaryDocument));
		
		for(int i = 0; i < registerList.size(); i++){
			root.getElements().add(registerList.get(i));
		}
		
		treeViewer.setInput(root);
		// ViewerSorter orders rows by label text, so the tree order, which the primary hand-off
		// loop follows, need not match registerList.
		treeViewer.setSorter(new ViewerSorter());
		
		createButtonsGroup(comp);	
		
		setControl(comp);
	}
	
	
	/**
	 * Creates the button group (select all, deselect all and set primary) found at the
	 * bottom of the selection page
	 * 
	 * @param parent		The parent composite
	 */
	protected void createButtonsGroup(Composite parent) {
		Composite buttonGroup = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		buttonGroup.setLayout(layout);
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		buttonGroup.setLayoutData(data);

		btnSelectAll = new Button(buttonGroup, SWT.PUSH);
		btnSelectAll.setText(XMLSchemaUIMessages.REGISTER_SELECT_ALL);
		GridData gdBtnAll = new GridData();
		gdBtnAll.horizontalAlignment = GridData.FILL;
		btnSelectAll.setLayoutData(gdBtnAll);
		btnSelectAll.addSelectionListener(this);
		btnSelectAll.setToolTipText( XMLSchemaUIMessages.TT_SELECTALL );


		btnDeselectAll = new Button(buttonGroup, SWT.PUSH);
		btnDeselectAll.setText(XMLSchemaUIMessages.REGISTER_DESELECT_ALL );
		GridData gdBtnDeAll = new GridData();
		gdBtnDeAll.horizontalAlignment= GridData.FILL;
		btnDeselectAll.setLayoutData(gdBtnDeAll);
		btnDeselectAll.addSelectionListener(this);
		btnDeselectAll.setToolTipText( XMLSchemaUIMessages.TT_CLEARALL );
		
		btnSetPrimary = new Button(buttonGroup, SWT.PUSH);
		btnSetPrimary.setText(XMLSchemaUIMessages.REGISTER_WIZARD_SELECT_SET_PRIMARY );
		GridData gdBtnSetPrimary = new GridData();
		gdBtnSetPrimary.horizontalAlignment= GridData.FILL;
		btnSetPrimary.setLayoutData(gdBtnSetPrimary);
		btnSetPrimary.addSelectionListener(this);
		btnSetPrimary.setToolTipText( XMLSchemaUIMessages.TT_SET_PRIMARY );

	}

	
	/**
	 * This is the default selection method for a SelectionListener
	 */
	public void widgetDefaultSelected(SelectionEvent e) {

	}
	

	/**
	 * This is the overridden selection method for a SelectionListener 
	 *    
	 * @param e				The triggered SelectionEvent
	 */
	public void widgetSelected(SelectionEvent e) {

		
		// Any selection event on the tree lands here, whether it is a checkbox toggle or a plain
		// row click. Either way the clicked item's current check state is copied to all its
		// created descendants.
		if (e.getSource().equals(treeViewer.getTree())){
			TreeItem item = (TreeItem) e.item;
			setCheckTreeItem(item, item.getChecked(), true);
			
			// The first checked document becomes primary when there is none. Example: with nothing
			// checked, checking A makes A primary, disables Set Primary, relabels the rows and
			// tells the schema document page. A checked item that is not a document changes
			// nothing here.
			if (item.getChecked() && primaryDocument == null ) {
                if (item.getData() instanceof DB2XMLSchemaDocument) {
					primaryDocument = (DB2XMLSchemaDocument)item.getData();
					this.btnSetPrimary.setEnabled(false);
					updateProvider();
					((RegisterXMLSchemaWizard)getWizard()).getXMLSchemaDocPage().changePrimary((DB2XMLSchemaDocument)item.getData());
				}
			}
			else if (!item.getChecked() && (DB2XMLSchemaDocument)item.getData() == primaryDocument) {
				boolean foundNewPrimary = false;
				TreeItem[] items = treeViewer.getTree().getItems();
				
				for (int i=0; i<items.length; i++) {
				    if (items[i].getChecked()) {
				        primaryDocument = (DB2XMLSchemaDocument)items[i].getData();
			            this.btnSetPrimary.setEnabled(false);
			            updateProvider();
			            foundNewPrimary = true;
						((RegisterXMLSchemaWizard)getWizard()).getXMLSchemaDocPage().changePrimary((DB2XMLSchemaDocument)items[i].getData());
				        break;
				    }
				}
				
				// No other top-level row is checked, so the primary is cleared and Set Primary is
				// re-enabled for a later choice.
				if (!foundNewPrimary) {
					primaryDocument = null;
					updateProvider();
					this.btnSetPrimary.setEnabled(true);
				}
			}
			else if (item.getChecked() && (DB2XMLSchemaDocument)item.getData() != primaryDocument) {
				this.btnSetPrimary.setEnabled(true);
			}
			else if (item.getChecked() && (DB2XMLSchemaDocument)item.getData() == primaryDocument) {
				this.btnSetPrimary.setEnabled(false);
			}
			else if (!item.getChecked()) {	
				DB2XMLSchemaDocument fDoc = ((RegisterXMLSchemaWizard)getWizard()).getXMLSchemaDocPage().getFirstLevelEquivalent((DB2XMLSchemaDocument)item.getData());			
				DB2XMLSchemaDocument dDoc = ((RegisterXMLSchemaWizard)getWizard()).getXMLSchemaDocPage().getDependentEquivalent((DB2XMLSchemaDocument)item.getData());			
				if (fDoc != null) {		
					((RegisterXMLSchemaWizard)getWizard()).getXMLSchemaDocPage().removeXMLSchemaDocFromTree(fDoc);
				}
				else if (dDoc != null) {
					((RegisterXMLSchemaWizard)getWizard()).getXMLSchemaDocPage().removeXMLSchemaDocFromTree(dDoc);
				}
			}
		}
		else if (e.getSource().equals(btnSelectAll)){
			TreeItem[] items = treeViewer.getTree().getItems();
			for (int i = 0; i < items.length; i++) {
				setCheckTreeItem(items[i], true, true);
			}

			if (primaryDocument == null) {
				// Only the first element of the viewer's selection is considered.
				Iterator selectedItem = ((IStructuredSelection)treeViewer.getSelection()).iterator();
				if (selectedItem.hasNext()) {
					Object object = selectedItem.next();
					if (object instanceof DB2XMLSchemaDocument) {
						primaryDocument =(DB2XMLSchemaDocument)object;
						((RegisterXMLSchemaWizard)getWizard()).getXMLSchemaDocPage().changePrimary((DB2XMLSchemaDocument)object);
						this.btnSetPrimary.setEnabled(false);
						updateProvider();
					}
				}
			}
		}
		else if (e.getSource().equals(btnDeselectAll)){
			// Unchecks everything and clears the primary, leaving Set Primary enabled.
			TreeItem[] items = treeViewer.getTree().getItems();
			for (int i = 0; i < items.length; i++) {
				setCheckTreeItem(items[i], false, true);
			}	
			primaryDocument = null;
			this.btnSetPrimary.setEnabled(true);
			updateProvider();
		}
		else if (e.getSource().equals(btnSetPrimary)) {
			
			// The first highlighted document row becomes primary; its check state is not
			// consulted. A highlighted row that is not a document leaves everything as it was.
			Iterator selectedItem = ((IStructuredSelection)treeViewer.getSelection()).iterator();
			if (selectedItem.hasNext()) {
				Object object = selectedItem.next();
				if (object instanceof DB2XMLSchemaDocument) {
					primaryDocument =(DB2XMLSchemaDocument)object;
					this.updateProvider();
					((RegisterXMLSchemaWizard)getWizard()).getXMLSchemaDocPage().changePrimary((DB2XMLSchemaDocument)object);
					this.btnSetPrimary.setEnabled(false);
				}
			}
		}
	
		
		// Every event recomputes completion before init is cleared. So on the very first event
		// determinePageCompletion still sees init as true and shows no error, while later events
		// can show it.
		setPageComplete(determinePageCompletion());
		init = false;
	}
	
	/**
	 * Updates the tree provider label 
	 */
    protected void updateProvider() {
        // Replacing the label provider makes the viewer refresh its labels, so the primary marking
        // follows primaryDocument.
        treeViewer.setLabelProvider(new XSDSelectionPageLabelProvider(primaryDocument));
    }

	/**
	 * Overrides the set visible method to set the focus
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			// The tree gets keyboard focus each time the page is shown.
			treeViewer.getTree().setFocus();
		}
	}
	

	/**
	 * Updates the primary document
     * 
	 * @param pdoc		The new primary document
	 */
	protected void changePrimary(DB2XMLSchemaDocument pdoc) {
		
		// Matches top-level rows by name and target namespace, both compared case-insensitively,
		// and takes the first match. If either side has a null namespace there is no match and the
		// primary stays as it was. Only this page's primary and labels change; button state and
		// the schema document page are left alone.
		TreeItem[] treeItems = treeViewer.getTree().getItems();
		
		for (int i=0; i < treeItems.length; i++) {
			// Top-level row data are cast to DB2XMLSchemaDocument, so this expects only documents
			// at the top level.
			DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument)treeItems[i].getData();
			if (doc.getName().equalsIgnoreCase(pdoc.getName()) && doc.getTargetNamespace() != null && pdoc.getTargetNamespace() != null && doc.getTargetNamespace().equalsIgnoreCase(pdoc.getTargetNamespace())) {
				primaryDocument =  doc;
				updateProvider();
				break;
			}
		}
		
	}
	
	/**
	 * Updates the tree to remove the selection of a model
	 * 
	 * @param xdoc			The document to deselect
	 */
	protected void deselectDocument(DB2XMLSchemaDocument xdoc) {
		
		// Uses the same name and namespace matching as changePrimary but unchecks every match and
		// its descendants, not just the first. The primary and page completion are not updated
		// here.
		TreeItem[] treeItems = treeViewer.getTree().getItems();
		
		for (int i=0; i < treeItems.length; i++) {
			DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument)treeItems[i].getData();
			if (doc.getName().equalsIgnoreCase(xdoc.getName()) && doc.getTargetNamespace() != null && xdoc.getTargetNamespace() != null && doc.getTargetNamespace().equalsIgnoreCase(xdoc.getTargetNamespace())) {
				setCheckTreeItem(treeItems[i], false, true);
			}
		}		
	}
	

	/**
	 * Returns the primary document
	 */
    public DB2XMLSchemaDocument getPrimaryDocument() {
        return primaryDocument;
    }
	
	/**
	 * Gets all of the checked items from the tree viewer
	 * 
	 * @return			The collection of checked items
	 */
	protected Collection getCheckedItems() {
		// Starts the recursive walk from each top-level row and gathers the data of checked rows.
		ArrayList checkedItems = new ArrayList();
		TreeItem[] items = treeViewer.getTree().getItems();
		for (int i = 0; i < items.length; i++) {
			getCheckedItems(items[i], checkedItems);
		}
		return checkedItems;
	}


	/**
	 * Recursively gets the checked items from the subelements.
	 * 
	 * @param item			The parent TreeItem
	 * @param checkedItems	The collection of checked items
	 */
	private void getCheckedItems(TreeItem item, Collection checkedItems) {
		// A checked row with real data is collected and its subtree skipped. Unchecked rows, rows
		// whose data is null and ItemProvider grouping nodes are descended into. Example: a
		// checked document with checked children yields only the document.
		if (!item.getChecked() || item.getData() == null || item.getData() instanceof ItemProvider) {
			TreeItem[] childItems = item.getItems();
			for (int i = 0; i < childItems.length; i++) {
				getCheckedItems(childItems[i], checkedItems);
			}
			return;
		}
		checkedItems.add(item.getData());
	}

	/**
	 * Checks the given item 
	 * 
	 * @param item			The tree item
	 * @param check			The state to check the item
	 * @param deep			Boolean deep flag. The item itself is always set; if deep is true, its children are set too
	 */
	private void setCheckTreeItem(TreeItem item, boolean check, boolean deep) {
		
		// Recursion passes the same check state and deep flag to every level, and only child items
		// the tree widget has already created are reached.
		item.setChecked(check);
		if (deep) {
			TreeItem[] children = item.getItems();
			for (int i = 0; i < children.length; i++) {
				setCheckTreeItem(children[i], check, deep);
			}
			return;
		}
	}


	/**
	 * Updates the completeness of the page
	 * 
	 * @return	The boolean determination of completion 	
	 */
	private boolean determinePageCompletion() {
		// Clears any earlier error first, so the message disappears as soon as the page becomes
		// valid.
		setErrorMessage(null);
		// An empty tree is never complete, and no error is shown for it.
		if (root.getElements().isEmpty()) {
			return false;
		}
		else if (getCheckedItems().isEmpty() && ((RegisterXMLSchemaWizard)getWizard()).getXMLSchemaDocPage().getFirstLevelDocuments().size() == 0) {
			if (!init) {
				setErrorMessage( XMLSchemaUIMessages.REGISTER_NOSELECTION );
			}
			return false;
			
		}
		return true;
	}


	/**
	 * Returns the page completion determination 
	 */
	public boolean isPageComplete() {
		// Recomputed on every call instead of cached, so each call also sets or clears the error
		// message.
		return determinePageCompletion();
	}
	
}
