/*
 * Shows a wizard page listing candidate XML schema documents as a checkable tree, from which the
 * user picks documents to register and marks one of them as the primary document. The constructor
 * stores the candidate list, and createControl sorts it by name and loads it into the tree through
 * an EMF adapter-factory content provider. Check events and the three buttons all go to
 * widgetSelected, which keeps primaryDocument, the Set Primary button's enabled state and the
 * label provider in step. It also calls the wizard's XML schema document page to change its
 * primary or remove documents. Page completion is recomputed after every event from the checked
 * items and that other page's first-level documents.
 */
package com.ibm.datatools.xml.schema.ui.wizard.register;

import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;
import com.ibm.datatools.xml.schema.ui.providers.XSDSelectionPageLabelProvider;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;
import com.ibm.db.models.db2.util.DB2ModelAdapterFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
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

public class SelectionPage extends WizardPage implements SelectionListener {
	protected TreeViewer treeViewer;
	protected Label lblHeader;
	protected GridData gdTreeViewer;
	protected ItemProvider root = null;

	protected Button btnSelectAll;
	protected Button btnDeselectAll;
	protected Button btnSetPrimary;

	/**
	 * True from construction until the first handled widget event, so the no-selection error stays
	 * hidden while the user has not yet acted.
	 */
	private boolean init;
	/**
	 * Candidate documents; every element is cast to DB2XMLSchemaDocument, so any other type fails
	 * in createControl.
	 */
	private ArrayList registerList;
	private String selectionHeader;
	/**
	 * Null while no document is primary; the label provider is rebuilt with this value whenever it
	 * changes.
	 */
	protected DB2XMLSchemaDocument primaryDocument;

	public SelectionPage(ArrayList list) {
		super("RegisterSelectionPage");
		setTitle(XMLSchemaUIMessages.REGISTER_WIZARD_SELECT_PAGE_TITLE);
		setDescription(XMLSchemaUIMessages.REGISTER_WIZARD_SELECT_PAGE_DESC);
		init = true;
		registerList = list;
		selectionHeader = XMLSchemaUIMessages.REGISTER_WIZARD_SELECT_PAGE_HEADER;
	}

	public void createControl(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());

		PlatformUI.getWorkbench().getHelpSystem().setHelp(top, "com.ibm.datatools.xml.schema.infopop.schema_selection");

		lblHeader = new Label(top, SWT.LEFT);

		lblHeader.setText(selectionHeader);

		GridData gd1 = new GridData();
		lblHeader.setLayoutData(gd1);

		treeViewer = new TreeViewer(top, SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gdTreeViewer = new GridData(GridData.FILL_BOTH);
		gdTreeViewer.widthHint = 300;
		// A one-pixel hint keeps the tree's preferred height small, so it takes its height from
		// the space FILL_BOTH gives it rather than from its item count.
		gdTreeViewer.heightHint = 1;
		treeViewer.getTree().setLayoutData(gdTreeViewer);
		treeViewer.getTree().addSelectionListener(this);

		root = new ItemProvider();
		DB2ModelAdapterFactory mf = new DB2ModelAdapterFactory();
		treeViewer.setContentProvider(new AdapterFactoryContentProvider(mf));
		// Uses whatever primaryDocument holds at this point, which is null unless a subclass set
		// it before the controls were built.
		treeViewer.setLabelProvider(new XSDSelectionPageLabelProvider(primaryDocument));

		HashMap map = new HashMap();
		for (int i = 0; i < registerList.size(); i++) {
			// Documents are grouped by name, so documents sharing a name are each added once,
			// in their original order.
			String name = ((DB2XMLSchemaDocument) registerList.get(i)).getName();
			if (map.get(name) == null)
				map.put(name, new ArrayList());
			((ArrayList) map.get(name)).add(registerList.get(i));
		}

		// Duplicate names stay in the sorted array, once per document. For example, documents
		// b(X), a and b(Y) give the map b to [X, Y] and a to [a], and the sorted names a, b, b.
		// Each remove(0) below then takes the next document of that name, adding a, X, Y.
		String[] sorted = new String[registerList.size()];
		for (int i = 0; i < registerList.size(); i++) {
			sorted[i] = ((DB2XMLSchemaDocument) registerList.get(i)).getName();
		}
		Arrays.sort(sorted);

		for (int i = 0; i < sorted.length; i++) {
			DB2XMLSchemaDocument document = (DB2XMLSchemaDocument) ((ArrayList) map.get(sorted[i])).remove(0);
			root.getElements().add(document);
		}

		treeViewer.setInput(root);

		createButtonsGroup(top);

		setControl(top);
	}

	protected void createButtonsGroup(Composite parent) {
		Composite buttonsGroup = new Composite(parent, SWT.NONE);
		GridLayout grid = new GridLayout();
		grid.numColumns = 4;
		buttonsGroup.setLayout(grid);

		GridData gd1 = new GridData();
		gd1.verticalAlignment = GridData.FILL;
		gd1.horizontalAlignment = GridData.FILL;
		gd1.grabExcessHorizontalSpace = true;
		buttonsGroup.setLayoutData(gd1);

		btnSelectAll = new Button(buttonsGroup, SWT.PUSH);
		btnSelectAll.setText(XMLSchemaUIMessages.REGISTER_SELECT_ALL);
		GridData gdSelectAll = new GridData();
		gdSelectAll.horizontalAlignment = GridData.FILL;
		btnSelectAll.setLayoutData(gdSelectAll);
		btnSelectAll.addSelectionListener(this);
		btnSelectAll.setToolTipText(XMLSchemaUIMessages.TT_SELECTALL);

		btnDeselectAll = new Button(buttonsGroup, SWT.PUSH);
		btnDeselectAll.setText(XMLSchemaUIMessages.REGISTER_DESELECT_ALL);
		GridData gdDeselectAll = new GridData();
		gdDeselectAll.horizontalAlignment = GridData.FILL;
		btnDeselectAll.setLayoutData(gdDeselectAll);
		btnDeselectAll.addSelectionListener(this);
		btnDeselectAll.setToolTipText(XMLSchemaUIMessages.TT_CLEARALL);

		btnSetPrimary = new Button(buttonsGroup, SWT.PUSH);
		btnSetPrimary.setText(XMLSchemaUIMessages.REGISTER_WIZARD_SELECT_SET_PRIMARY);
		GridData gdSetPrimary = new GridData();
		gdSetPrimary.horizontalAlignment = GridData.FILL;
		btnSetPrimary.setLayoutData(gdSetPrimary);
		btnSetPrimary.addSelectionListener(this);
		btnSetPrimary.setToolTipText(XMLSchemaUIMessages.TT_SET_PRIMARY);
	}

	public void widgetDefaultSelected(SelectionEvent event) {
	}

	/**
	 * A tree event may be a check toggle or a plain selection; either way the item's current check
	 * state is pushed down to its children before the branches below run.
	 */
	public void widgetSelected(SelectionEvent event) {
		if (event.getSource().equals(treeViewer.getTree())) {
			TreeItem item = (TreeItem) event.item;
			setCheckTreeItem(item, item.getChecked(), true);
			if (item.getChecked() && primaryDocument == null) {
				if (item.getData() instanceof DB2XMLSchemaDocument) {
					primaryDocument = (DB2XMLSchemaDocument) item.getData();
					btnSetPrimary.setEnabled(false);
					updateProvider();
					((RegisterXMLSchemaWizard) getWizard()).getXMLSchemaDocPage().changePrimary(
							(DB2XMLSchemaDocument) item.getData());
				}
			}
			else if (!item.getChecked() && ((DB2XMLSchemaDocument) item.getData() == primaryDocument)) {
				// The primary document was unchecked: promote the first checked item, if any
				boolean flag = false;
				TreeItem[] level = treeViewer.getTree().getItems();
				for (int i = 0; i < level.length; i++) {
					if (level[i].getChecked()) {
						primaryDocument = (DB2XMLSchemaDocument) level[i].getData();
						btnSetPrimary.setEnabled(false);
						updateProvider();
						flag = true;
						((RegisterXMLSchemaWizard) getWizard()).getXMLSchemaDocPage().changePrimary(
								(DB2XMLSchemaDocument) level[i].getData());
						break;
					}
				}
				// No other top-level item is checked, so the page is left without a primary and
				// the button is re-enabled.
				if (!flag) {
					primaryDocument = null;
					updateProvider();
					btnSetPrimary.setEnabled(true);
				}

			}
			else if (item.getChecked() && (DB2XMLSchemaDocument) item.getData() != primaryDocument) {
				btnSetPrimary.setEnabled(true);
			}
			else if (item.getChecked() && (DB2XMLSchemaDocument) item.getData() == primaryDocument) {
				btnSetPrimary.setEnabled(false);
			}
			else if(!item.getChecked()) {
				// A document that is unchecked but not primary is removed from the document page;
				// its first-level equivalent is preferred, and the dependent equivalent is used
				// only when there is none.
				DB2XMLSchemaDocument doc = ((RegisterXMLSchemaWizard) getWizard()).getXMLSchemaDocPage().getFirstLevelEquivalent((DB2XMLSchemaDocument)item.getData());		
				DB2XMLSchemaDocument dependent = ((RegisterXMLSchemaWizard) getWizard()).getXMLSchemaDocPage().getDependentEquivalent((DB2XMLSchemaDocument)item.getData());
				if(doc != null)
					((RegisterXMLSchemaWizard) getWizard()).getXMLSchemaDocPage().removeXMLSchemaDocFromTree(doc);
				else if(dependent != null)
					((RegisterXMLSchemaWizard) getWizard()).getXMLSchemaDocPage().removeXMLSchemaDocFromTree(dependent);
			}
		}
		else if (event.getSource().equals(btnSelectAll)) {
			TreeItem[] level = treeViewer.getTree().getItems();
			for (int i = 0; i < level.length; i++) {
				setCheckTreeItem(level[i], true, true);
			}

			// The new primary comes from the first highlighted element in the viewer, not from the
			// first checked one, so with nothing highlighted the primary stays null.
			if (primaryDocument == null) {
				Iterator it = ((IStructuredSelection) treeViewer.getSelection()).iterator();
				if (it.hasNext()) {
					Object o = it.next();
					if (o instanceof DB2XMLSchemaDocument) {
						primaryDocument = (DB2XMLSchemaDocument) o;
						((RegisterXMLSchemaWizard) getWizard()).getXMLSchemaDocPage().changePrimary(
								(DB2XMLSchemaDocument) o);
						btnSetPrimary.setEnabled(false);
						updateProvider();
					}
				}
			}
		}
		else if (event.getSource().equals(btnDeselectAll)) {
			TreeItem[] level = treeViewer.getTree().getItems();
			for (int i = 0; i < level.length; i++) {
				setCheckTreeItem(level[i], false, true);
			}
			primaryDocument = null;
			btnSetPrimary.setEnabled(true);
			updateProvider();
		}
		else if (event.getSource().equals(btnSetPrimary)) {
			// Makes the first highlighted element primary. Its check state is not looked at, so an
			// unchecked document can become primary.
			Iterator it = ((IStructuredSelection) treeViewer.getSelection()).iterator();
			if (it.hasNext()) {
				Object o = it.next();
				if (o instanceof DB2XMLSchemaDocument) {
					primaryDocument = (DB2XMLSchemaDocument) o;
					updateProvider();
					((RegisterXMLSchemaWizard) getWizard()).getXMLSchemaDocPage().changePrimary(
							(DB2XMLSchemaDocument) o);
					btnSetPrimary.setEnabled(false);
				}
			}
		}

		// init is cleared only after the completion check, so the first event still runs with
		// error messages suppressed.
		setPageComplete(determinePageCompletion());
		init = false;
	}

	protected void updateProvider() {
		// Installing a new label provider makes the viewer refresh its labels, which is how the
		// primary marking moves to the new document.
		treeViewer.setLabelProvider(new XSDSelectionPageLabelProvider(primaryDocument));
	}

	public void setVisible(boolean visible) {
		// Focus is set once the page is shown so the tree receives keyboard input at once.
		super.setVisible(visible);
		if (visible)
			treeViewer.getTree().setFocus();
	}

	/**
	 * Matches top-level items by name and target namespace, both compared ignoring case. An item
	 * or argument with a null namespace never matches, and the first match wins. Unlike
	 * widgetSelected, this leaves the button state and the document page untouched.
	 */
	protected void changePrimary(DB2XMLSchemaDocument doc) {
		TreeItem[] level = treeViewer.getTree().getItems();
		for (int i = 0; i < level.length; i++) {
			DB2XMLSchemaDocument item = (DB2XMLSchemaDocument) level[i].getData();
			if (item.getName().equalsIgnoreCase(doc.getName())) {
				if (item.getTargetNamespace() != null && doc.getTargetNamespace() != null
						&& item.getTargetNamespace().equalsIgnoreCase(doc.getTargetNamespace())) {
					primaryDocument = item;
					updateProvider();
					break;
				}
			}
		}
	}

	/**
	 * Unchecks every matching top-level item and its children; there is no break, so duplicates
	 * are all cleared. It does not update primaryDocument or recompute page completion.
	 */
	protected void deselectDocument(DB2XMLSchemaDocument doc) {

		TreeItem[] level = treeViewer.getTree().getItems();
		for (int i = 0; i < level.length; i++) {
			DB2XMLSchemaDocument item = (DB2XMLSchemaDocument) level[i].getData();
			if (item.getName().equalsIgnoreCase(doc.getName())) {
				if (item.getTargetNamespace() != null && doc.getTargetNamespace() != null
						&& item.getTargetNamespace().equalsIgnoreCase(doc.getTargetNamespace())) {
					setCheckTreeItem(level[i], false, true);
				}
			}
		}

	}
	
	public DB2XMLSchemaDocument getPrimaryDocument() {
		return primaryDocument;
	}

	protected Collection getCheckedItems() {
		ArrayList list = new ArrayList();

		TreeItem[] items = treeViewer.getTree().getItems();
		for (int i = 0; i < items.length; i++) {
			getCheckedItems(items[i], list);
		}

		return list;
	}

	/**
	 * A checked item carrying non-null data that is not an ItemProvider is collected, and its
	 * children are not visited. Any other item is descended into, so checked children under an
	 * unchecked parent are still found.
	 */
	private void getCheckedItems(TreeItem item, Collection list) {
		if (item.getChecked() && item.getData() != null && !(item.getData() instanceof ItemProvider))
			list.add(item.getData());
		else {
			TreeItem[] items = item.getItems();
			for (int i = 0; i < items.length; i++) {
				getCheckedItems(items[i], list);
			}
		}
	}

	private void setCheckTreeItem(TreeItem item, boolean flag, boolean children) {
		item.setChecked(flag);
		if (children) {
			TreeItem[] items = item.getItems();
			for (int i = 0; i < items.length; i++) {
				setCheckTreeItem(items[i], flag, children);
			}
		}
	}

	/**
	 * Also called from isPageComplete, so every completion query clears and may set the error
	 * message as a side effect. The page is incomplete when the tree is empty. It is also
	 * incomplete when nothing is checked and the document page has no first-level documents.
	 * Either alone is enough to keep it complete.
	 */
	private boolean determinePageCompletion() {
		setErrorMessage(null);

		if (root.getElements().isEmpty()) {
			return false;
		}

		Collection list = getCheckedItems();
		// Check that there are nodes which are checked
		if (list.isEmpty() && ((RegisterXMLSchemaWizard) getWizard()).getXMLSchemaDocPage().getFirstLevelDocuments().size() == 0) {
			if (!init) {
				setErrorMessage(XMLSchemaUIMessages.REGISTER_NOSELECTION);
			}
			return false;
		}

		return true;
	}

	public boolean isPageComplete() {
		return determinePageCompletion();
	}
}
