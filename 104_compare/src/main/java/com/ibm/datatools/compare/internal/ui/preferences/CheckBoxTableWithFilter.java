/*
 * Shows the compare options as a check list that a search text filters as the user types, with the
 * selected option's description below it. The viewer knows the check state only of the rows it
 * shows, so the set `checked` is the record for every key, shown or hidden. Each check toggle
 * updates the set, and each filter change refreshes the rows and applies the set again.
 * getCheckedOptions merges the viewer's state back into the set before it answers. Callers build
 * it from the option map and the keys to check, may reset it with performDefault, and read the
 * keys with getCheckedOptions.
 */
package com.ibm.datatools.compare.internal.ui.preferences;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A table of check boxes, one per compare option (keyed by the option's key, labelled by its
 * text), under a text that filters the options by their text and above the description of the
 * selected option. Options hidden by the filter keep their checked state.
 */
public class CheckBoxTableWithFilter {

	private final Map<String, CompareSyncPreferencesOption> optionsMap;
	/**
	 * Keys checked whether or not the filter shows them; a key listed twice in checkedOptions is
	 * held once.
	 */
	private final Set<Object> checked = new LinkedHashSet<Object>();
	private final CheckboxTableViewer tableViewer;
	private final Text filterText;
	private final Text descriptionText;

	public CheckBoxTableWithFilter(Composite parent, Map<String, CompareSyncPreferencesOption> optionsMap,
			List<Object> checkedOptions) {
		this.optionsMap = optionsMap;
		checked.addAll(checkedOptions);

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		filterText = new Text(composite, SWT.BORDER | SWT.SEARCH | SWT.ICON_CANCEL);
		filterText.setMessage(CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_WIDGET_FILTER_INITIALTEXT);
		filterText.setToolTipText(CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_WIDGET_CLEARTOOLTIP);
		filterText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		tableViewer = CheckboxTableViewer.newCheckList(composite, SWT.BORDER | SWT.V_SCROLL);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 200;
		tableViewer.getTable().setLayoutData(data);
		tableViewer.setContentProvider(ArrayContentProvider.getInstance());
		tableViewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				CompareSyncPreferencesOption option = CheckBoxTableWithFilter.this.optionsMap.get(element);
				// An option missing from the map, or one without text, is labelled with its key's
				// string.
				return option == null || option.getText() == null ? String.valueOf(element) : option.getText();
			}
		});
		tableViewer.addFilter(new ViewerFilter() {
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				// The filter is trimmed and matched case-insensitively as a substring: " Col"
				// keeps an option whose text contains "column"; an empty filter keeps every row.
				String filter = filterText.getText().trim().toLowerCase();
				CompareSyncPreferencesOption option = CheckBoxTableWithFilter.this.optionsMap.get(element);
				String text = option == null || option.getText() == null ? String.valueOf(element) : option.getText();
				return filter.length() == 0 || text.toLowerCase().indexOf(filter) >= 0;
			}
		});
		// The rows are the map's keys themselves, the same objects the label, the filter, the set
		// and the description listener look up.
		tableViewer.setInput(optionsMap.keySet().toArray());
		// Set after the input so the rows to be checked exist.
		tableViewer.setCheckedElements(checked.toArray());
		tableViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Fires only for rows the user can see, so the state of hidden keys in the set is
				// left as it was.
				if (event.getChecked()) {
					checked.add(event.getElement());
				} else {
					checked.remove(event.getElement());
				}
			}
		});
		filterText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The refresh rebuilds the rows for the new filter; rows it brings back take their
				// check state from the set.
				tableViewer.refresh();
				tableViewer.setCheckedElements(checked.toArray());
			}
		});

		Label label = new Label(composite, SWT.NONE);
		label.setText(CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_WIDGET_DESCRIPTION);
		descriptionText = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.READ_ONLY | SWT.V_SCROLL);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = 50;
		descriptionText.setLayoutData(data);
		descriptionText.setText(CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_WIDGET_DESCRIPTION_GUIDE);
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// With nothing selected, or an option that has no description, the guide text
				// shows again.
				Object element = ((IStructuredSelection) event.getSelection()).getFirstElement();
				CompareSyncPreferencesOption option = CheckBoxTableWithFilter.this.optionsMap.get(element);
				descriptionText.setText(option == null || option.getDescription() == null
						? CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_WIDGET_DESCRIPTION_GUIDE
						: option.getDescription());
			}
		});
	}

	/** Checks the given options only, those the filter hides included. */
	public void performDefault(List<Object> options) {
		// Replaces the whole set, so hidden options lose their check unless they are listed.
		checked.clear();
		checked.addAll(options);
		tableViewer.setCheckedElements(checked.toArray());
	}

	public CheckboxTableViewer getTableViewer() {
		return tableViewer;
	}

	/**
	 * @return the keys of the checked options, those the filter hides included, in the options'
	 *         order
	 */
	public List<Object> getCheckedOptions() {
		// the page may have set the viewer's checked elements itself (restore defaults)
		Object[] visible = tableViewer.getCheckedElements();
		// Shown rows take the viewer's state and hidden rows keep the set's. Example: options
		// A,B,C with C hidden, set {A,C}, viewer showing only B checked: A and B are removed, B is
		// added, the set is {C,B} and the result is B,C in the map's order.
		for (Object key : optionsMap.keySet()) {
			if (isShown(key)) {
				checked.remove(key);
			}
		}
		for (int i = 0; i < visible.length; i++) {
			checked.add(visible[i]);
		}
		List<Object> result = new ArrayList<Object>();
		// Walking the map rather than the set gives the map's order and drops checked keys that
		// are not options.
		for (Object key : optionsMap.keySet()) {
			if (checked.contains(key)) {
				result.add(key);
			}
		}
		return result;
	}

	/**
	 * Scans every row on each call, so getCheckedOptions does work proportional to options times
	 * rows.
	 */
	private boolean isShown(Object key) {
		for (int i = 0; i < tableViewer.getTable().getItemCount(); i++) {
			if (key.equals(tableViewer.getElementAt(i))) {
				return true;
			}
		}
		return false;
	}
}
