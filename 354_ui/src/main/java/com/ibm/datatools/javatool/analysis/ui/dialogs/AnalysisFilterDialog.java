/*
 * Dialog where the user checks which of four analysis filters (assignment, print, query-method and
 * update-method) are active. The checked state outlives each dialog instance in the static
 * `filterDialogSettings` map, keyed by four string keys. `createDialogArea` builds the check list
 * and restores the checks from that map. `okPressed` collects the checked filters into the static
 * `result`, records each filter's state in the map and sets the instance flags read by the
 * `isAnalysis*` getters. Selecting a row shows that filter's description, and the title image
 * created here is disposed on close.
 */
package com.ibm.datatools.javatool.analysis.ui.dialogs;

import com.ibm.datatools.javatool.analysis.ui.ResourceLoader;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisAssignmentFilter;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisDBInFilter;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisDBOutFilter;
import com.ibm.datatools.javatool.analysis.ui.filters.AnalysisPrintFilter;
import com.ibm.datatools.javatool.ui.DataUIPlugin;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class AnalysisFilterDialog extends TitleAreaDialog implements ModifyListener{
	/**
	 * Help context id attached to the dialog area for workbench help.
	 */
	private static final String ANALYSIS_FILTER_DIALOG_CONTEXT_ID = "com.ibm.datatools.javatool.analysis.ui.dialogs_AnalysisFilterDialog_contextId"; //$NON-NLS-1$
	/**
	 * Shared by every dialog instance and created lazily in `createDialogArea`, so that method
	 * must run before `storeFilterDialogSetting` or `loadFilterDialogSetting`; the values stored
	 * are `Boolean`.
	 */
	private static HashMap<String, Object> filterDialogSettings;
	// keys in the filter settings
	private static final String IS_PRINT_FILTER_ACTIVE = "IS_PRINT_FILTER_ACTIVE"; //$NON-NLS-1$
	private static final String IS_ASSIGNMENT_FILTER_ACTIVE = "IS_ASSIGNMENT_FILTER_ACTIVE"; //$NON-NLS-1$
	private static final String IS_QUERYMETHOD_FILTER_ACTIVE = "IS_QUERYMETHOD_FILTER_ACTIVE"; //$NON-NLS-1$
	private static final String IS_UPDATEMETHOD_FILTER_ACTIVE = "IS_UPDATEMETHOD_FILTER_ACTIVE";  //$NON-NLS-1$

	// per restore
	protected boolean isPrintFilterActive;
	/**
	 * The filter flags are set to true in `storeFilterDialogSetting` for each checked filter;
	 * nothing in this class sets them back to false.
	 */
	protected boolean isAssignmentFilterActive;
	protected boolean isDBOutFilterActive;
	protected boolean isDBInFilterActive;

	protected Label typesLabel;
	protected Label filterLabel;
	protected Label filterDescLabel;
	protected Text textDesc;
	// Image used for title area;
	protected Image titleImage;

	/**
	 * `loadFilterDialogSetting` appends to this static list without clearing it, so it can hold
	 * entries from earlier openings of the dialog.
	 */
	private static ArrayList<ViewerFilter> initialSelections = new ArrayList<ViewerFilter>();
	/**
	 * Static array of the filters checked when OK was last pressed, in table order.
	 */
	protected static Object[] result;
	protected static Object[] checkedElements;
	private CheckboxTableViewer fCheckBoxList;
	/**
	 * Filled in the fixed order assignment, print, query method, update method; the restore code
	 * relies on indexes 0 to 3 matching this order.
	 */
	private ArrayList<ViewerFilter> analysisFilters = new ArrayList<ViewerFilter>();
	boolean isDBOut = false;
	protected Table table;

	public AnalysisFilterDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(ResourceLoader.AnalysisFilterDialog_filter);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		if (filterDialogSettings == null) {
			// The capacity matches the four setting keys.
			filterDialogSettings = new HashMap<>(4);
		}

		Composite composite = new Composite(parent, SWT.RESIZE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = convertVerticalDLUsToPixels(7);
		layout.marginWidth = convertHorizontalDLUsToPixels(7);
		layout.verticalSpacing = convertVerticalDLUsToPixels(4);
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
		applyDialogFont(composite);

		createCheckBoxListComposite(composite);

		this.setTitle(ResourceLoader.AnalysisFilterDialog_filterTitle);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, ANALYSIS_FILTER_DIALOG_CONTEXT_ID);
		try {
			// The title image comes from another plugin's icon via a `platform:` URL; if the URL
			// is malformed, the error is logged and no dialog area is returned.
			ImageDescriptor imageDesc = ImageDescriptor.createFromURL(new URL("platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/filter_wiz.gif")); //$NON-NLS-1$
			titleImage = imageDesc.createImage();
			setTitleImage(titleImage);
		} catch (MalformedURLException e) {
			DataUIPlugin.writeLog(e);
		    return null;
		}

		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
		applyDialogFont(composite);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, ANALYSIS_FILTER_DIALOG_CONTEXT_ID);

		return composite;
	}

	private void createCheckBoxListComposite(Composite composite) {

		new Label(composite, SWT.NONE);
		Label info = new Label(composite, SWT.LEFT);
		info.setText(ResourceLoader.AnalysisFilterDialog_checkBoxListDescription);

		int style = SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.CHECK | SWT.HIDE_SELECTION | SWT.FULL_SELECTION;
		fCheckBoxList = CheckboxTableViewer.newCheckList(composite, style);

		GridData data =	new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
		// Makes the table tall enough for ten rows.
		data.heightHint = fCheckBoxList.getTable().getItemHeight() * 10;
		fCheckBoxList.getTable().setLayoutData(data);

		// use default font label provider
		ILabelProvider labelProvider = createLabelPrivder();
		fCheckBoxList.setLabelProvider(labelProvider);
		fCheckBoxList.setContentProvider(new ArrayContentProvider());

		AnalysisPrintFilter printFilter  = new AnalysisPrintFilter(true);
		AnalysisAssignmentFilter assignmentFilter = new AnalysisAssignmentFilter(true);
		AnalysisDBOutFilter methodFilter = new AnalysisDBOutFilter(true);
		AnalysisDBInFilter updateFilter = new AnalysisDBInFilter(true);
		// The insertion order fixes each filter's row index used with `getElementAt` below.
		analysisFilters.add(assignmentFilter);
		analysisFilters.add(printFilter);
		analysisFilters.add(methodFilter);
		analysisFilters.add(updateFilter);

		fCheckBoxList.setInput(analysisFilters);

		fCheckBoxList.getTable().getChildren();
		fCheckBoxList.getTable().getColumns();

		// Only filters whose stored flag was true are added to the list, so each listed type has a
		// non-null `Boolean` in the map. The flag is re-read because the list may hold stale
		// entries. For example, if print is checked and OK is pressed, then unchecked on the next
		// opening and OK is pressed, the third opening still lists print, finds the flag false and
		// unchecks row 1.
		List initSelection = loadFilterDialogSetting();
		Object[] filters = initSelection.toArray();
	if(initSelection != null && !initSelection.isEmpty()) {
		for(int i =0; i < filters.length; i++){
			if(filters[i] instanceof AnalysisAssignmentFilter){
				if((Boolean)filterDialogSettings.get("IS_ASSIGNMENT_FILTER_ACTIVE")){ //$NON-NLS-1$
					fCheckBoxList.setChecked(fCheckBoxList.getElementAt(0), true);
				} else
					fCheckBoxList.setChecked(fCheckBoxList.getElementAt(0), false);

			} else if(filters[i] instanceof AnalysisPrintFilter){
				if((Boolean)filterDialogSettings.get("IS_PRINT_FILTER_ACTIVE")){ //$NON-NLS-1$
					fCheckBoxList.setChecked(fCheckBoxList.getElementAt(1), true);
				} else
					fCheckBoxList.setChecked(fCheckBoxList.getElementAt(1), false);
			} else if(filters[i] instanceof AnalysisDBOutFilter){
				if((Boolean)filterDialogSettings.get("IS_QUERYMETHOD_FILTER_ACTIVE")){ //$NON-NLS-1$
					fCheckBoxList.setChecked(fCheckBoxList.getElementAt(2), true);
				} else
					fCheckBoxList.setChecked(fCheckBoxList.getElementAt(2), false);
			} else if(filters[i] instanceof AnalysisDBInFilter){
				if((Boolean)filterDialogSettings.get("IS_UPDATEMETHOD_FILTER_ACTIVE")){ //$NON-NLS-1$
					fCheckBoxList.setChecked(fCheckBoxList.getElementAt(3), true);
				} else
					fCheckBoxList.setChecked(fCheckBoxList.getElementAt(3), false);
			}
		}
	}

		Label descLabel = new Label(composite, SWT.LEFT);
		descLabel.setText(ResourceLoader.AnalysisFilterDialog_filterDescription);

		final Text description = new Text(composite, SWT.MULTI| SWT.V_SCROLL | SWT.BORDER | SWT.WRAP | SWT.READ_ONLY | SWT.LEFT);
		data = new GridData(GridData.FILL_HORIZONTAL);

		data.heightHint = convertHeightInCharsToPixels(3);
			description.setLayoutData(data);

		// The description follows the highlighted row, not its check state, and the first selected
		// element decides the text.
		fCheckBoxList.addSelectionChangedListener(

				new ISelectionChangedListener (){
					public void selectionChanged(SelectionChangedEvent event){

						ISelection selection = event.getSelection();

						if(selection instanceof IStructuredSelection)	{
							Object selectedElement = ((IStructuredSelection)selection).getFirstElement();

							if(selectedElement instanceof AnalysisPrintFilter)
								description.setText(ResourceLoader.AnalysisFilterDialog_printFilterDescription);
							else if(selectedElement instanceof AnalysisAssignmentFilter)
								description.setText(ResourceLoader.AnalysisFilterDialog_assignmentFilterDescription);
							else if(selectedElement instanceof AnalysisDBOutFilter)
								description.setText(ResourceLoader.AnalysisFilterDialog_queryMethodDescription);
							else if(selectedElement instanceof AnalysisDBInFilter)
								description.setText(ResourceLoader.AnalysisFilterDialog_updateMethodDescription);
						}
					}
		});
	}

	/**
	 * Labels are chosen by filter type with no image; an unknown element gets null text.
	 */
	private ILabelProvider createLabelPrivder(){
		return  new LabelProvider() {
			public Image getImage(Object element) {
				return null;
			}

			public String getText(Object element) {
				if(element instanceof AnalysisPrintFilter)
					return ResourceLoader.AnalysisFilterDialog_printCheckBoxLable;
				else if(element instanceof AnalysisAssignmentFilter)
					return ResourceLoader.AnalysisFilterDialog_assignmentCheckBoxLable;
				else if(element instanceof AnalysisDBOutFilter)
					return ResourceLoader.AnalysisFilterDialog_queryMethodCallLable;
				else if(element instanceof AnalysisDBInFilter)
					return ResourceLoader.AnalysisFilterDialog_updateMethodCallLabel;
				return null;
			}
		};
	}

	public void modifyText(ModifyEvent e) {
	}


	@Override
	protected void okPressed() {
		// `result` keeps the table order and holds only checked filters.
		if(analysisFilters != null) {
			ArrayList result = new ArrayList();
			for(int i=0; i<analysisFilters.size(); i++) {
				if(fCheckBoxList.getChecked(analysisFilters.get(i)))
					result.add(analysisFilters.get(i));
			}
			setResult(
				result);
		}
		// Settings are stored after `result` is set and before the superclass closes the dialog,
		// while the check list still exists.
		storeFilterDialogSetting();
		super.okPressed();
	}

	/**
	 * A null list clears `result`; otherwise its elements are copied into a new array of the same
	 * size.
	 */
	protected void setResult(List newResult) {
		if (newResult == null) {
			result = null;
		} else {
			result = new Object[newResult.size()];
			newResult.toArray(result);
		}
	}

	// Checks all filters of the initial selection.
	private void checkInitialSelections() {
		Iterator itemsToCheck = initialSelections.iterator();
		while (itemsToCheck.hasNext()) {
			fCheckBoxList.setChecked(itemsToCheck.next(), true);
		}
	}

	/**
	 * All four keys are first reset to false, so a filter unchecked since the last time becomes
	 * false in the map; then each checked filter's key is set to true.
	 */
	public void storeFilterDialogSetting()  {
		filterDialogSettings.put(IS_PRINT_FILTER_ACTIVE, false);
		filterDialogSettings.put(IS_ASSIGNMENT_FILTER_ACTIVE, false);
		filterDialogSettings.put(IS_QUERYMETHOD_FILTER_ACTIVE, false);
		filterDialogSettings.put(IS_UPDATEMETHOD_FILTER_ACTIVE, false);

		checkedElements = fCheckBoxList.getCheckedElements();
		for(int i =0 ; i <checkedElements.length; i++){
			if(checkedElements[i] instanceof AnalysisPrintFilter) {
				isPrintFilterActive = true;
				filterDialogSettings.put(IS_PRINT_FILTER_ACTIVE, isPrintFilterActive);

			} else if(checkedElements[i] instanceof AnalysisAssignmentFilter){
				isAssignmentFilterActive = true;
				filterDialogSettings.put(IS_ASSIGNMENT_FILTER_ACTIVE, isAssignmentFilterActive);
			 }
			else if(checkedElements[i] instanceof AnalysisDBOutFilter){
				 isDBOutFilterActive = true;
				 filterDialogSettings.put(IS_QUERYMETHOD_FILTER_ACTIVE, isDBOutFilterActive);
			 } else if(checkedElements[i] instanceof AnalysisDBInFilter){
				
				 isDBInFilterActive = true;
				 filterDialogSettings.put(IS_UPDATEMETHOD_FILTER_ACTIVE, isDBInFilterActive);
			 }

		}
	}

	/**
	 * Returns the current check state and also replaces the static `checkedElements` with it.
	 */
	public Object[] getFilterDialogSetting()  {
		checkedElements = fCheckBoxList.getCheckedElements();
		return checkedElements;
	}

	/**
	 * Adds a new filter object to `initialSelections` for each key whose stored value is true; a
	 * missing key, as on first use, counts as false.
	 */
	public List loadFilterDialogSetting() {
		Object value = filterDialogSettings.get(IS_PRINT_FILTER_ACTIVE);

		if (value != null && (boolean) value) {
			initialSelections.add(new AnalysisPrintFilter(true));
		}

		value = filterDialogSettings.get(IS_ASSIGNMENT_FILTER_ACTIVE);
		if (value != null && (boolean) value) {
			initialSelections.add(new AnalysisAssignmentFilter(true));
		}

		value = filterDialogSettings.get(IS_QUERYMETHOD_FILTER_ACTIVE);
		if (value != null && (boolean) value) {
			initialSelections.add(new AnalysisDBOutFilter(true));
		}

		value = filterDialogSettings.get(IS_UPDATEMETHOD_FILTER_ACTIVE);
		if (value != null && (boolean) value) {
			initialSelections.add(new AnalysisDBInFilter(true));
		}

		return initialSelections;
	}

	/**
	 * For restore.
	 */
	public boolean isAnalysisPrintFilter() {
		return isPrintFilterActive;
	}

	public boolean isAnalysisAssignmentFilter() {
		return isAssignmentFilterActive;
	}

	public boolean isAnalysisDBOutFilter() {
		return isDBOutFilterActive;
	}

	public boolean isAnalysisDBInFilter() {
		return isDBInFilterActive;
	}

	@Override
	public boolean close() {
		boolean closed = super.close();
		// The image came from `createImage`, so it is disposed here, and only when the dialog
		// really closed.
		if (closed && titleImage != null && !titleImage.isDisposed()) {
			titleImage.dispose();
			titleImage = null;
		}
		return closed;
	}

	@Override
	protected boolean isResizable() {
		return true;
	}
}
