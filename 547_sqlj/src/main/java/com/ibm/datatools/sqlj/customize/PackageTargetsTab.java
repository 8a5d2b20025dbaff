/*
 * A launch-configuration tab that lists package targets in a checkbox table and records which ones
 * the user checks. The package list comes from the PackagesTab of the same dialog and is loaded by
 * initializeFrom into fAllTargets and the viewer input. fPkgTargets mirrors the checked rows:
 * check-box clicks, double-clicks and the Select All and Deselect All buttons all update it, then
 * refresh the count label and the dialog. performApply stores the checked package names as a
 * comma-joined attribute, and initializeFrom parses that attribute back to re-check matching rows.
 * createControl must run before initializeFrom, because initializeFrom uses fTableViewer.
 */
package com.ibm.datatools.sqlj.customize;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTab;
import org.eclipse.debug.ui.ILaunchConfigurationTab;
import org.eclipse.jdt.launching.IJavaLaunchConfigurationConstants;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

public class PackageTargetsTab extends AbstractLaunchConfigurationTab {

	/**
	 * Every package offered by the PackagesTab, replaced on each initializeFrom; it stays null
	 * until then, which isValid and updateSelectionCount treat as nothing loaded.
	 */
	private PackageData[] fAllTargets = null;
	/**
	 * Checked PackageData objects in the order they were checked; initializeFrom recreates it
	 * empty, so the check and button handlers need initializeFrom to have run first.
	 */
	private List fPkgTargets = null;
	protected CheckboxTableViewer fTableViewer = null;
	/**
	 * Shows the checked count against the total number of loaded packages.
	 */
	private Label fSelectionCountLabel = null;
	
	public PackageTargetsTab() {
		super();		
	}
	
	public Image getImage() {
		return SQLJPlugin.getDefault().getImage("customize/package_target"); //$NON-NLS-1$
	}
	
	/**
	 * Stacks the heading label, the target table, the button bar and the count label in one grid
	 * column.
	 */
	public void createControl(Composite parent) {	
		Font font = parent.getFont();		
		Composite comp = new Composite(parent, SWT.NULL);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(comp, "com.ibm.datatools.sqlj.customize_packageTargets"); //$NON-NLS-1$
		
		setControl(comp);

		GridLayout topLayout = new GridLayout();		
		comp.setLayout(topLayout);
		GridData gd = new GridData(GridData.FILL_BOTH);
		comp.setLayoutData(gd);

		Label label = new Label(comp, SWT.NONE);
		label.setFont(font);
		label.setText(ResourceHandler.SQLJCustomize_label);

		createTargetsTable(comp);
		createTargetsButtonBar(comp);	
			
		fSelectionCountLabel = new Label(comp, SWT.NONE);
		fSelectionCountLabel.setFont(font);
		
		String zero = "0"; //$NON-NLS-1$
		// No targets are loaded yet, so the count starts as 0 of 0.
		fSelectionCountLabel.setText(NLS.bind(ResourceHandler.SQLJCustomize_selected, new Object[] { zero, zero }));
		gd = new GridData(GridData.FILL_HORIZONTAL);
		fSelectionCountLabel.setLayoutData(gd);
	}

	/**
	 * Create table for package targets
	 */
	private void createTargetsTable(Composite parent) {
		
		Table table = new Table(parent, SWT.CHECK | SWT.RESIZE | SWT.FULL_SELECTION | SWT.BORDER);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 200;
		data.widthHint = 250;
		table.setLayoutData(data);
		table.setFont(parent.getFont());
		
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		
		TableLayout tableLayout = new TableLayout();
				
		// TableLayout applies its column data in order, so these first three entries give the
		// name, database and profiles columns widths of 20, 20 and 60 out of 100.
		ColumnWeightData weightData = new ColumnWeightData(20, true);
		tableLayout.addColumnData(weightData);
		weightData = new ColumnWeightData(20, true);
		tableLayout.addColumnData(weightData);
		weightData = new ColumnWeightData(60, true);
		tableLayout.addColumnData(weightData);		
		
		table.setLayout(tableLayout);
		
		TableColumn tableColumn = new TableColumn(table, SWT.NONE);
		tableLayout.addColumnData(new ColumnWeightData(2, true));
		tableColumn.setText(ResourceHandler.SQLJCustomize_SQLJ_PackageRootName);
		
		tableColumn = new TableColumn(table, SWT.NONE);
		tableLayout.addColumnData(new ColumnWeightData(2, true));
		tableColumn.setText(ResourceHandler.SQLJCustomize_Database);
		
		tableColumn = new TableColumn(table, SWT.NONE);
		tableLayout.addColumnData(new ColumnWeightData(1, true));
		tableColumn.setText(ResourceHandler.SQLJCustomize_SQLJ_Profiles);
		
		fTableViewer = new CheckboxTableViewer(table);
		
		fTableViewer.setLabelProvider(new PackageLabelProvider());
		fTableViewer.setContentProvider(new PackageContentProvider());

		// A double-click toggles the check state of the first selected row. setChecked fires no
		// check-state event, so updateTargets is called here to keep fPkgTargets in step.
		fTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {	
				ISelection selection = event.getSelection();
				if (selection instanceof IStructuredSelection) {
					IStructuredSelection ss = (IStructuredSelection) selection;
					Object element = ss.getFirstElement();
					if (element != null) {
						boolean checked = !fTableViewer.getChecked(element);
						fTableViewer.setChecked(element, checked);
						updateTargets(element, checked);
					}
				} 
			}
		});

		// Check-box clicks arrive here; the element is the PackageData of the row.
		fTableViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				updateTargets(event.getElement(), event.getChecked());
			}
		});
	}
	
	/** 
	 *	Create composite with the Select All / Deselect All buttons
	 */
	private Composite createTargetsButtonBar(Composite parent) {
		Composite buttonBar = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		buttonBar.setLayout(layout);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL; 
		buttonBar.setLayoutData(data);

		Button selectAll = new Button(buttonBar, SWT.PUSH);
		selectAll.setText(ResourceHandler.SQLJCustomize_selectAll);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.grabExcessVerticalSpace = false;
		data.grabExcessHorizontalSpace = false;
		selectAll.setLayoutData(data);

		Button deselectAll = new Button(buttonBar, SWT.PUSH);
		deselectAll.setText(ResourceHandler.SQLJCustomize_deselectAll);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING; 
		data.verticalAlignment = GridData.BEGINNING;
		data.grabExcessVerticalSpace = false;
		data.grabExcessHorizontalSpace = false;
		deselectAll.setLayoutData(data);
		
		selectAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				selectAllTargets();
			}
		});
		deselectAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				deselectAllTargets();
			}
		});		

		buttonBar.layout(true);
		return buttonBar;
	}
	
	/**
	 * Walks the table items, not fAllTargets, and adds only packages not already in fPkgTargets,
	 * so nothing is duplicated. For example, with 3 rows and 1 already checked, 2 are added and
	 * checked, giving 3.
	 */
	protected void selectAllTargets() {
		TableItem[] items = fTableViewer.getTable().getItems();
		for (int i = 0; i < items.length; i++) {
			PackageData pkg = (PackageData) items[i].getData();
			if (!fPkgTargets.contains(pkg)) {
				fPkgTargets.add(pkg);
				fTableViewer.setChecked(pkg , true);
			}
		}
		updateSelectionCount();
		updateLaunchConfigurationDialog();
	}

	protected void deselectAllTargets() {
		// An empty array unchecks every row; fPkgTargets is then cleared to match.
		fTableViewer.setCheckedElements(new TableItem[0]);
		fPkgTargets.clear();
		updateSelectionCount();
		updateLaunchConfigurationDialog();
	}
	
	/**
	 * A checked element is appended without a duplicate test; an unchecked one has a single
	 * occurrence removed.
	 */
	protected void updateTargets(Object element, boolean checked) {
		if (checked) {
			fPkgTargets.add(element);
		}
		else {
			fPkgTargets.remove(element);
		}

		updateSelectionCount();
		updateLaunchConfigurationDialog();
	}	

	/**
	 * The count comes from the viewer's checked elements, not from fPkgTargets. The total is 0
	 * while fAllTargets is null. For example, 2 checked of 5 loaded binds "2" and "5" into the
	 * message.
	 */
	private void updateSelectionCount() {
		Object[] checked = fTableViewer.getCheckedElements();

		String numSelected = Integer.toString(checked.length);
		int length = 0;
		if (fAllTargets != null)
			length = fAllTargets.length;
		String total = Integer.toString(length);
		fSelectionCountLabel.setText(NLS.bind(ResourceHandler.SQLJCustomize_selected,
			new Object[] { new String (numSelected), new String (total) }));
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#setDefaults(org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
	 */
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		// Does nothing
	}

	/**
	 * Clears the messages, reloads the packages, then checks each package whose name equals a
	 * stored target name. If the attribute cannot be read, the failure is logged and configTargets
	 * stays null, which parses to no targets.
	 */
	public void initializeFrom(ILaunchConfiguration configuration) {
		setErrorMessage(null);
		setMessage(null);
		
		String configTargets = null;
		fPkgTargets = new ArrayList();
		try {
			configTargets = configuration.getAttribute("com.ibm.datatools.sqlj.ATTR_CUSTOMIZE_TARGET", (String) null); //$NON-NLS-1$
		} catch (CoreException ce) {
			SQLJPlugin.getDefault().writeLog(ce.getStatus());
		}

		// Must come before the matching loop, because it fills fAllTargets.
		setExecuteInput(null);

		String[] targetNames = parseRunTargets(configTargets);
		for (int i = 0; i < targetNames.length; i++) {
			for (int j = 0; j < fAllTargets.length; j++) {
				// Names match exactly against getPkgName; a stored name with no matching package
				// is dropped without notice.
				if (targetNames[i].equals(fAllTargets[j].getPkgName())) {
					fPkgTargets.add(fAllTargets[j]);
					fTableViewer.setChecked(fAllTargets[j], true);					
				}				
			}			
		}
		updateSelectionCount();
	}
	
	public void activated(ILaunchConfigurationWorkingCopy workingCopy) {
		// The default prompt is shown only when no other message is already set.
		if (getMessage() == null) {
			setMessage(ResourceHandler.SQLJGlobal_CreateCustomizeConfig);
		}		
		
		// The refresh redraws the rows' labels from the current package data.
		fTableViewer.refresh();
		updateSelectionCount();		
	}
	
	/**
	 * Copies the PackagesTab list into fAllTargets and sets the same list as the viewer input.
	 */
	private void setExecuteInput(Object input) {
		ArrayList pdList = getPackages();
		fAllTargets = (PackageData[]) pdList.toArray(new PackageData[pdList.size()]);
	    fTableViewer.setInput(pdList);
		
		updateSelectionCount();
	}
	
	public void performApply(ILaunchConfigurationWorkingCopy configuration) {
		// On an empty selection the Ant targets attribute is set to an empty string. The
		// project-name write below replaces it unless reading the project name throws.
		if (fPkgTargets.size() == 0) {
			configuration.setAttribute("org.eclipse.ui.externaltools.ATTR_ANT_TARGETS", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		StringBuffer buff = new StringBuffer();
		Iterator iter = fPkgTargets.iterator();
		String targets = null;
		while (iter.hasNext()){
			PackageData item = (PackageData) iter.next();
			// Each name is followed by a comma, so packages A and B become "A,B,". parseRunTargets
			// drops the empty trailing token.
			buff.append(item.getPkgName());
			buff.append(","); //$NON-NLS-1$
		}
		
		// With nothing checked, targets stays null and the attribute is stored as null.
		if (buff.length() > 0) {
			targets = buff.toString();
		}
		
		configuration.setAttribute("com.ibm.datatools.sqlj.ATTR_CUSTOMIZE_TARGET", targets); //$NON-NLS-1$
		try {
			String projectName = configuration.getAttribute(IJavaLaunchConfigurationConstants.ATTR_PROJECT_NAME, (String) null);
			configuration.setAttribute("org.eclipse.ui.externaltools.ATTR_ANT_TARGETS", projectName); //$NON-NLS-1$
		}
		catch (CoreException e) {
			SQLJPlugin.getDefault().writeLog(e.getStatus());
		}		
	}

	public void deactivated(ILaunchConfigurationWorkingCopy workingCopy) {
		// do nothing
	}

	public String getName() {
		return ResourceHandler.SQLJCustomize_tabName;
	}

	public boolean canSave() {
		return true;
	}
	
	public boolean isValid(ILaunchConfiguration launchConfig) {
		// Fails when no packages were loaded and an error is already showing. Otherwise it clears
		// the messages and fails with the no-targets error when packages are loaded but none is
		// checked, and only then defers to the superclass.
		if ((fAllTargets == null) && (getErrorMessage() != null)) {
			return false;
		}
		else {
			setErrorMessage(null);
			setMessage(null);
			if ((fAllTargets != null) && (fTableViewer.getCheckedElements().length == 0)) {
				setErrorMessage(ResourceHandler.SQLJCustomize_noTargets);
				return false;
			}
		}				
		return super.isValid(launchConfig);
	}
	
	/**
	 * Returns the package list of the first PackagesTab found among the dialog's tabs, or null
	 * when the dialog has none.
	 */
	protected ArrayList getPackages() {
		PackagesTab packageTab = null;
		ILaunchConfigurationTab[] tabs = getLaunchConfigurationDialog().getTabs();
		for (int i = 0; i < tabs.length; i++) {
			if (tabs[i] instanceof PackagesTab) {
				packageTab = (PackagesTab) tabs[i];
				return packageTab.getPackages();
			}
		}
		return null;
	}
	
	public  String[] parseRunTargets(String attibuteValue) {
		String delim = ","; //$NON-NLS-1$
		if (attibuteValue == null) {
			return new String[0];
		}

		// StringTokenizer skips empty tokens, so "A,,B," yields ["A", "B"], and an empty string
		// yields an empty array.
		StringTokenizer tokenizer = new StringTokenizer(attibuteValue, delim);
		String[] results = new String[tokenizer.countTokens()];
		for (int i = 0; i < results.length; i++) {
			results[i] = tokenizer.nextToken();
		}
		return results;
	}	
}
