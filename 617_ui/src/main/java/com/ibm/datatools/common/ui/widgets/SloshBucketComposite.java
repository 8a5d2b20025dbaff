package com.ibm.datatools.common.ui.widgets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

/**
 * Two lists, the items available and the items selected, with buttons that move items from one
 * to the other. Selection listeners are told of each move.
 */
public class SloshBucketComposite extends Composite {

	private final org.eclipse.swt.widgets.List available;
	private final org.eclipse.swt.widgets.List selected;
	private final List<SelectionListener> listeners = new ArrayList<SelectionListener>();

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

	private void move(org.eclipse.swt.widgets.List from, org.eclipse.swt.widgets.List to, String[] items, Event e) {
		for (String item : items) {
			from.remove(item);
			to.add(item);
		}
		SelectionEvent event = new SelectionEvent(e);
		for (SelectionListener l : new ArrayList<SelectionListener>(listeners)) {
			l.widgetSelected(event);
		}
	}

	/** The items to choose from; those already selected are not listed twice. */
	public void setAvailableItems(List items) {
		available.removeAll();
		List<String> chosen = Arrays.asList(selected.getItems());
		for (Object o : items) {
			if (!chosen.contains(String.valueOf(o))) {
				available.add(String.valueOf(o));
			}
		}
	}

	public void setSelectedItems(List items) {
		selected.removeAll();
		for (Object o : items) {
			selected.add(String.valueOf(o));
			available.remove(String.valueOf(o));
		}
	}

	public List<String> getSelectedItems() {
		return new ArrayList<String>(Arrays.asList(selected.getItems()));
	}

	public void addSelectionListener(SelectionListener l) {
		listeners.add(l);
	}

	public void removeSelectionListener(SelectionListener l) {
		listeners.remove(l);
	}
}
