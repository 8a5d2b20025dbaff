/*
 * Offers a two-list selection page in which the user moves DB2 routines from an available list to
 * a selected list of an EWSlushBucketComposite. createControl builds the top composite and the
 * slush bucket, which is filled from the constructor's list and reports changes back to this page
 * as its selection listener. Each change recomputes page completion and rebuilds the name list
 * that getNames joins into one string. The init flag keeps the no-selection error hidden until the
 * user has acted once.
 */
package com.ibm.datatools.db2.routines.export.wizards;

import com.ibm.datatools.common.ui.controls.support.CompositeLayout;
import com.ibm.datatools.db2.routines.export.ExportPluginMessages;
import com.ibm.db.models.db2.DB2Routine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.routines.util.SQLRoutinesAdapterFactory;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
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

public class ExportWizardSBSelectionPage extends WizardPage implements
		SelectionListener {

	protected Composite topLevelControl;
	protected EWSlushBucketComposite slushBucket;
	protected TreeViewer treeViewer;
	protected Label lblHeader;
	protected GridData gdTreeViewer;

	protected ItemProvider root = null;

	protected Button btnMoveUp;
	protected Button btnMoveDown;

	private ExportRoutineWizard ew;
	/**
	 * True until the first selection event finishes; while true, an empty selection leaves the
	 * page incomplete without showing the no-selection error.
	 */
	private boolean init;

	/**
	 * Routines offered on the available side; set once in the constructor and handed to the slush
	 * bucket in createSlushBucket.
	 */
	private ArrayList exportList;
	/**
	 * Selection as last reported by the slush bucket; createNameList reads its elements as
	 * DB2Routine.
	 */
	private List selectedList;
	private String selectionHeader;

	/**
	 * Names of the selected routines, rebuilt on every selection event and read by getNames.
	 */
	private Vector names;

	public ExportWizardSBSelectionPage(String pageName, ArrayList exportList,
			String title, String description, String selectionHeader) {
		super(pageName);
		this.setTitle(title);
		this.setDescription(description);
		init = true;
		this.exportList = exportList;
		this.selectionHeader = selectionHeader;
		names = new Vector();
		init = true;
	}

	/**
	 * Reads the owning wizard first, so the page must already belong to an ExportRoutineWizard;
	 * the page stays incomplete until a selection arrives.
	 */
	public void createControl(Composite parent) {
		ew = (ExportRoutineWizard) this.getWizard();

		topLevelControl = new Composite(parent, SWT.NONE);

		CompositeLayout clTopLevelControl = new CompositeLayout(1, 0);
		topLevelControl.setLayout(clTopLevelControl);

		setControl(topLevelControl);

		createSlushBucket();

		setPageComplete(false);
	}

	protected void createSlushBucket() {
		SQLRoutinesAdapterFactory adapterFactory = new SQLRoutinesAdapterFactory();

		LabelProvider labelProvider = new DB2ExportAdapterFactoryLabelProvider(
				adapterFactory);

		// Content provider exposes the input list as its elements
		IStructuredContentProvider contentProvider = new IStructuredContentProvider() {
			public Object[] getElements(Object inputElement) {
				return ((List) inputElement).toArray();
			}

			public void dispose() {
			}

			public void inputChanged(Viewer v, Object oldInput, Object newInput) {
			}
		};

		slushBucket = new EWSlushBucketComposite(topLevelControl, SWT.NONE, 0,
				contentProvider, labelProvider, " ",
				ExportPluginMessages.EXPORT_AVAILABLE,
				ExportPluginMessages.EXPORT_SELECTED);

		// Filling and grabbing in both directions lets the bucket take the whole one-column page.
		GridData gdSlushBucket = new GridData();
		gdSlushBucket.horizontalAlignment = GridData.FILL;
		gdSlushBucket.verticalAlignment = GridData.FILL;
		gdSlushBucket.grabExcessHorizontalSpace = true;
		gdSlushBucket.grabExcessVerticalSpace = true;
		gdSlushBucket.horizontalSpan = 1;
		slushBucket.setLayoutData(gdSlushBucket);

		slushBucket.addSelectionListener(this);

		slushBucket.setAvailableItems(exportList);
	}

	protected void createButtonsGroup(Composite parent) {

		Composite buttonGroup = new Composite(parent, SWT.NULL);

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		buttonGroup.setLayout(layout);

		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		buttonGroup.setLayoutData(data);

		// Add buttons.
		btnMoveUp = new Button(buttonGroup, SWT.PUSH);
		btnMoveUp.setText("UP");
		btnMoveUp.addSelectionListener(this);

		btnMoveDown = new Button(buttonGroup, SWT.PUSH);
		btnMoveDown.setText("");
		btnMoveDown.addSelectionListener(this);
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		// do nothing
	}

	/**
	 * The completion set in the first branch is replaced right after by determinePageCompletion,
	 * which decides the final state. init is cleared only after that check, so the first event
	 * never shows the no-selection error.
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource().equals(slushBucket)) {
			selectedList = slushBucket.getSelectedItems();
			if (selectedList != null & selectedList.size() > 0) {
				setPageComplete(true);
			} else
				setPageComplete(false);
		}
		setPageComplete(determinePageCompletion());
		createNameList(selectedList);
		init = false;
	}

	/**
	 * Puts focus on the available list (lvAvailable) each time the page is shown.
	 */
	public void setVisible(boolean visible) {
		if (visible) {
			slushBucket.lvAvailable.getList().setFocus();
		}
		super.setVisible(visible);
	}

	protected Collection getCheckedItems() {
		ArrayList checkedItems = new ArrayList();
		TreeItem items[] = treeViewer.getTree().getItems();
		for (int i = 0; i < items.length; i++)
			getCheckedItems(items[i], checkedItems);
		return checkedItems;
	}

	protected Collection getSelectedItems() {
		List selectedItems = slushBucket.getSelectedItems();
		return selectedItems;
	}

	/**
	 * An item is collected when it is checked and holds a model object that is not an
	 * ItemProvider; its children are then not visited. Unchecked items, items without data and
	 * ItemProvider nodes are skipped, but their children are searched. Example: a checked routine
	 * under an unchecked group node is returned once.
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

	private void setCheckTreeItem() {
		setCheckTreeItem(true);
	}

	private void setCheckTreeItem(boolean check) {
		TreeItem items[] = treeViewer.getTree().getItems();
		for (int i = 0; i < items.length; i++)
			setCheckTreeItem(items[i], check, true);
	}

	private void setCheckTreeItem(TreeItem item) {
		// toggle the given item and all its descendants
		setCheckTreeItem(item, !item.getChecked(), true);
	}

	/**
	 * With deep false only this item changes; with deep true the same state reaches every
	 * descendant.
	 */
	private void setCheckTreeItem(TreeItem item, boolean check, boolean deep) {
		item.setChecked(check);
		if (deep) {
			TreeItem children[] = item.getItems();
			for (int i = 0; i < children.length; i++)
				setCheckTreeItem(children[i], check, deep);
			return;
		}
	}

	/**
	 * The old error is cleared first, so a message shows only while the selection is empty. No
	 * available items gives an incomplete page with no message.
	 */
	private boolean determinePageCompletion() {
		this.setErrorMessage(null);

		if (slushBucket.allAvailableItems.isEmpty())
			return false;
		if (slushBucket.getSelectedItems().isEmpty()) {
			if (!init)
				this.setErrorMessage(ExportPluginMessages.EXPORT_NOSELECTION);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Every wizard query re-runs the check against the bucket's current contents rather than the
	 * last value given to setPageComplete, and updates the error message as a side effect.
	 */
	public boolean isPageComplete() {
		return determinePageCompletion();
	}

	/**
	 * Each element must be a DB2Routine, or the cast fails.
	 */
	protected void createNameList(Collection routines) {
		names.clear();
		Iterator itRoutines = routines.iterator();

		while (itRoutines.hasNext()) {
			DB2Routine routine = (DB2Routine) itRoutines.next();
			names.add(routine.getName());
		}
	}

	/**
	 * Example: names A and B build "A, B, ", and cutting the last two characters leaves "A, B".
	 */
	public String getNames() {
		String strNames = "";

		for (int i = 0; i < names.size(); i++)
			strNames = strNames + (String) names.get(i) + ", ";

		return strNames
				.substring(0, strNames.length() - 2);
	}

}
