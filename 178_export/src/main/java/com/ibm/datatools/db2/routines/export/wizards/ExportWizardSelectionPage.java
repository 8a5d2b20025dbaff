/*
 * Shows the routines passed to the constructor as a checkable tree and lets the user pick which
 * ones to export. createControl fills an ItemProvider root with the selections, binds it to the
 * TreeViewer through adapter-factory label and content providers, expands everything and clears
 * all checks. Each tree click or Select All / Deselect All press updates check states, then
 * rebuilds the selected-name list, which also sets the static SQLJ flag on ExportRoutineWizard,
 * and recomputes completion. getNames turns the names into one comma-separated string.
 */
package com.ibm.datatools.db2.routines.export.wizards;

import com.ibm.db.models.db2.DB2Routine;

import com.ibm.datatools.db2.routines.export.ExportPluginMessages;
import com.ibm.datatools.routines.core.util.Utility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.util.SQLRoutinesAdapterFactory;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

public class ExportWizardSelectionPage extends WizardPage implements
		SelectionListener {
	/**
	 * Routines shown as top-level tree entries; createDataControl copies them into root.
	 */
	private Collection selections;
	private TreeViewer treeViewer;
	private DB2ExportAdapterFactoryLabelProvider labelProvider = null;
	private AdapterFactoryContentProvider contentProvider = null;

	private ItemProvider root = null;

	private Button btnSelectAll;
	private Button btnDeselectAll;

	private Vector names;
	private boolean init;

	/**
	 * The type string picks the description; any type other than the three handled leaves the page
	 * without one.
	 */
	protected ExportWizardSelectionPage(Collection selections, String type) {
		super("ExportSelectionPage");
		this.setTitle(ExportPluginMessages.EXPORT_SELECT_PAGE_TITLE);
		if(type.equals("PROCEDURE"))
			this.setDescription(ExportPluginMessages.EXPORT_SP_SELECT_PAGE_DESC);
		else if(type.equals("FUNCTION"))
			this.setDescription(ExportPluginMessages.EXPORT_UDF_SELECT_PAGE_DESC);
		else if(type.equals("PLSQL_PACKAGE"))
			this.setDescription(ExportPluginMessages.EXPORT_PLSQLPACKAGE_SELECT_PAGE_DESC);
		this.selections = selections;
		names = new Vector();
		init = true;
	}

	public void createControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout glComp = new GridLayout();
		comp.setLayout(glComp);

		root = new ItemProvider();

		treeViewer = new TreeViewer(comp, SWT.CHECK | SWT.BORDER | SWT.NULL);
		// widthHint 300 sets a starting width, while heightHint 1 keeps the tree from asking for
		// height, so FILL_BOTH sizes it from the space left over.
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.widthHint = 300;
		gd.heightHint = 1;

		treeViewer.getTree().setLayoutData(gd);

		// Providers and root contents must be in place before setInput, or the viewer would show
		// nothing.
		createDataControl(comp);

		treeViewer.setInput(root);
		// Expanding everything first creates the child TreeItems, so the check walks below reach
		// every level, not just the roots.
		treeViewer.expandAll();

		treeViewer.getTree().addSelectionListener(this);

		// All items start unchecked, so the name list built next is empty.
		initCheckedItems();

		createNameList(getCheckedItems());
		createButtonsGroup(comp);

		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(comp,
						"com.ibm.datatools.db2.routines.export.infopop.export_wiz_selection");

		this.setControl(comp);
		this.setPageComplete(false);
	}

	private void createDataControl(Composite parent) {
		SQLRoutinesAdapterFactory adapterFactory = new SQLRoutinesAdapterFactory();
		labelProvider = new DB2ExportAdapterFactoryLabelProvider(adapterFactory);
		treeViewer.setLabelProvider(labelProvider);
		contentProvider = new AdapterFactoryContentProvider(adapterFactory);
		treeViewer.setContentProvider(contentProvider);
		root.getElements().addAll(selections);
	}

	private void initCheckedItems() {
		TreeItem items[] = treeViewer.getTree().getItems();
		for (int i = 0; i < items.length; i++)
			setCheckTreeItem(items[i], false, true);
	}

	private void setCheckTreeItem(TreeItem item, boolean check, boolean deep) {
		item.setChecked(check);
		if (deep) {
			TreeItem children[] = item.getItems();
			for (int i = 0; i < children.length; i++)
				setCheckTreeItem(children[i], check, deep);
			return;
		}
	}

	public Collection getCheckedItems() {
		ArrayList checkedItems = new ArrayList();
		TreeItem items[] = treeViewer.getTree().getItems();
		for (int i = 0; i < items.length; i++) {
			getCheckedItems(items[i], checkedItems);
		}
		return checkedItems;
	}

	/**
	 * A checked item holding a model object that is not an ItemProvider is collected and its
	 * children are skipped; any other item has its children searched. Example: a checked routine
	 * row yields that routine once, even when its children are checked too.
	 */
	private void getCheckedItems(TreeItem item, Collection checkedItems) {
		if (!item.getChecked() || item.getData() == null
				|| item.getData() instanceof ItemProvider) {
			TreeItem[] childItems = item.getItems();
			for (int i = 0; i < childItems.length; i++)
				getCheckedItems(childItems[i], checkedItems);
			return;
		}
		checkedItems.add(item.getData());
	}

	protected void createButtonsGroup(Composite parent) {

		Composite buttonGroup = new Composite(parent, SWT.NULL);

		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		buttonGroup.setLayout(layout);

		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		buttonGroup.setLayoutData(data);

		// Add buttons.
		btnSelectAll = new Button(buttonGroup, SWT.PUSH);
		btnSelectAll.setText(ExportPluginMessages.EXPORT_SELECT_ALL);
		GridData gdBtnAll = new GridData();
		gdBtnAll.horizontalAlignment = GridData.FILL;
		btnSelectAll.setLayoutData(gdBtnAll);
		btnSelectAll.addSelectionListener(this);
		btnSelectAll.setToolTipText(ExportPluginMessages.TT_EXPORT_SELECTALL);


		btnDeselectAll = new Button(buttonGroup, SWT.PUSH);
		btnDeselectAll.setText(ExportPluginMessages.EXPORT_DESELECT_ALL);
		GridData gdBtnDeAll = new GridData();
		gdBtnDeAll.horizontalAlignment = GridData.FILL;
		btnDeselectAll.setLayoutData(gdBtnDeAll);
		btnDeselectAll.addSelectionListener(this);
		btnDeselectAll.setToolTipText(ExportPluginMessages.TT_EXPORT_CLEARALL);
	}
	

	/**
	 * Resets the static SQLJ flag on ExportRoutineWizard and sets it again if any chosen routine
	 * is SQLJ, so the flag matches the current selection after each call. Elements must be
	 * DB2Routine instances for the Utility.isSQLJ cast.
	 */
	protected void createNameList(Collection routines) {
		names.clear();
		ExportRoutineWizard.setSQLJ(false);

		Iterator itRoutines = routines.iterator();

		while (itRoutines.hasNext()) {
			Routine routine = (Routine) itRoutines.next();
			names.add(routine.getName());
			if(Utility.isSQLJ((DB2Routine) routine) && !ExportRoutineWizard.isSQLJ)
				ExportRoutineWizard.setSQLJ(true);
		}
	}

	/**
	 * Example: names X and Y build "X, Y, ", and cutting the last two characters leaves "X, Y".
	 */
	public String getNames() {
		String strNames = "";

		for (int i = 0; i < names.size(); i++)
			strNames = strNames + (String) names.get(i) + ", ";

		return strNames
				.substring(0, strNames.length() - 2);
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		// do nothing
	}

	public void widgetSelected(SelectionEvent e) {
		// Fires on any tree selection; only a checkbox click pushes the item's check state down
		// to all descendants.
		if (e.getSource().equals(treeViewer.getTree())) {
			TreeItem item = (TreeItem) e.item;
			// check or uncheck all children, recursively
			if (e.detail == SWT.CHECK)
				setCheckTreeItem(item, item.getChecked(), true);
		} else if (e.getSource().equals(btnSelectAll)) {
			// check every item
			TreeItem items[] = treeViewer.getTree().getItems();
			for (int i = 0; i < items.length; i++)
				setCheckTreeItem(items[i], true, true);

		} else if (e.getSource().equals(btnDeselectAll)) {
			// uncheck every item
			TreeItem items[] = treeViewer.getTree().getItems();
			for (int i = 0; i < items.length; i++)
				setCheckTreeItem(items[i], false, true);
		}
		// Runs after every event so the names and the SQLJ flag follow the checks. init is cleared
		// only after the completion check, so the first event never shows the no-selection error.
		createNameList(getCheckedItems());
		setPageComplete(determinePageCompletion());
		init = false;
	}

	/**
	 * An empty root gives an incomplete page with no message; with no checked routine the page is
	 * incomplete and, after the first event, shows the no-selection error. Clearing first removes
	 * the message once something is checked.
	 */
	private boolean determinePageCompletion() {
		this.setErrorMessage(null);
		if (root.getElements().isEmpty())
			return false;
		if (getCheckedItems().isEmpty()) {
			if (!init)
				this.setErrorMessage(ExportPluginMessages.EXPORT_NOSELECTION);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Changes the tree only if called before createControl, since createDataControl copies the
	 * collection into root once.
	 */
	public void setSelections(Collection selections) {
		this.selections = selections;
	}
}
