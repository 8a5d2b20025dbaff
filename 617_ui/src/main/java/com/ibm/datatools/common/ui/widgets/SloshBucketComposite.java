package com.ibm.datatools.common.ui.widgets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Two lists, the items available and the items selected, with buttons that move items from one
 * to the other. Selection listeners are told of each move, with this composite as the source.
 */
public class SloshBucketComposite extends Composite {

	private final org.eclipse.swt.widgets.List available;
	private final org.eclipse.swt.widgets.List selected;
	private final List<SelectionListener> listeners = new ArrayList<SelectionListener>();
	private IStructuredContentProvider contentProvider;
	private ILabelProvider labelProvider;
	private Text filter;
	/** Available items the filter hides. */
	private final List<String> hidden = new ArrayList<String>();
	/** the element of each label listed */
	private final java.util.Map<String, Object> elements = new java.util.HashMap<String, Object>();

	public SloshBucketComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(3, false));
		available = new org.eclipse.swt.widgets.List(this, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
		available.setLayoutData(new GridData(GridData.FILL_BOTH));
		Composite buttons = new Composite(this, SWT.NONE);
		buttons.setLayout(new GridLayout(1, false));
		Button add = new Button(buttons, SWT.PUSH);
		add.setText(">"); //$NON-NLS-1$
		Button addAll = new Button(buttons, SWT.PUSH);
		addAll.setText(">>"); //$NON-NLS-1$
		Button remove = new Button(buttons, SWT.PUSH);
		remove.setText("<"); //$NON-NLS-1$
		Button removeAll = new Button(buttons, SWT.PUSH);
		removeAll.setText("<<"); //$NON-NLS-1$
		selected = new org.eclipse.swt.widgets.List(this, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
		selected.setLayoutData(new GridData(GridData.FILL_BOTH));
		add.addListener(SWT.Selection, e -> move(available, selected, available.getSelection(), e));
		addAll.addListener(SWT.Selection, e -> move(available, selected, available.getItems(), e));
		remove.addListener(SWT.Selection, e -> move(selected, available, selected.getSelection(), e));
		removeAll.addListener(SWT.Selection, e -> move(selected, available, selected.getItems(), e));
	}

	/**
	 * The lists under their titles, with a filter field that narrows the available list to the items containing
	 * its text. The items are the elements the content provider gives for the list handed to setAvailableItems,
	 * shown and returned by the label provider's text. listStyle is added to the composite's style.
	 */
	public SloshBucketComposite(Composite parent, int style, int listStyle, IStructuredContentProvider contentProvider,
			ILabelProvider labelProvider, String filterTitle, String availableTitle, String selectedTitle) {
		this(parent, style | listStyle);
		this.contentProvider = contentProvider;
		this.labelProvider = labelProvider;
		Label filterLabel = new Label(this, SWT.NONE);
		filterLabel.setText(filterTitle);
		filterLabel.moveAbove(available);
		filter = new Text(this, SWT.BORDER);
		GridData span = new GridData(GridData.FILL_HORIZONTAL);
		span.horizontalSpan = 2;
		filter.setLayoutData(span);
		filter.moveAbove(available);
		Label availableLabel = new Label(this, SWT.NONE);
		availableLabel.setText(availableTitle);
		availableLabel.moveAbove(available);
		new Label(this, SWT.NONE).moveAbove(available);
		Label selectedLabel = new Label(this, SWT.NONE);
		selectedLabel.setText(selectedTitle);
		selectedLabel.moveAbove(available);
		filter.addListener(SWT.Modify, e -> applyFilter());
	}

	private void applyFilter() {
		for (String item : hidden) {
			available.add(item);
		}
		hidden.clear();
		String text = filter.getText();
		for (String item : available.getItems()) {
			if (!item.contains(text)) {
				available.remove(item);
				hidden.add(item);
			}
		}
	}

	private String text(Object element) {
		return labelProvider == null ? String.valueOf(element) : labelProvider.getText(element);
	}

	private void move(org.eclipse.swt.widgets.List from, org.eclipse.swt.widgets.List to, String[] items, Event e) {
		for (String item : items) {
			from.remove(item);
			to.add(item);
		}
		Event moved = new Event();
		moved.widget = this;
		moved.display = e.display;
		moved.type = SWT.Selection;
		SelectionEvent event = new SelectionEvent(moved);
		for (SelectionListener l : new ArrayList<SelectionListener>(listeners)) {
			l.widgetSelected(event);
		}
	}

	/** The items to choose from; those already selected are not listed twice. */
	public void setAvailableItems(List items) {
		available.removeAll();
		hidden.clear();
		List<String> chosen = Arrays.asList(selected.getItems());
		for (Object o : contentProvider == null ? items.toArray() : contentProvider.getElements(items)) {
			elements.put(text(o), o);
			if (!chosen.contains(text(o))) {
				available.add(text(o));
			}
		}
		if (filter != null) {
			applyFilter();
		}
	}

	public List<String> getSelectedItems() {
		return new ArrayList<String>(Arrays.asList(selected.getItems()));
	}

	/** The elements (not their labels) of the selected items. */
	public List<Object> getSelectedElements() {
		List<Object> result = new ArrayList<Object>();
		for (String item : selected.getItems()) {
			result.add(elements.containsKey(item) ? elements.get(item) : item);
		}
		return result;
	}

	public void addSelectionListener(SelectionListener l) {
		listeners.add(l);
	}
}
