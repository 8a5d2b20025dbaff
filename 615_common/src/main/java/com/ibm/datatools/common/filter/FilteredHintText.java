package com.ibm.datatools.common.filter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A filter text field: it shows a hint while empty and not focused, tells its filter listeners of each change
 * of the typed text, and clears by its cancel icon (whose tooltip is the clear string).
 */
public class FilteredHintText extends Composite {

	private final Text text;
	private final List<FilterListener> listeners = new ArrayList<FilterListener>();
	private boolean notify = true;

	public FilteredHintText(Composite parent, int style) {
		super(parent, style);
		GridLayout layout = new GridLayout(1, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);
		text = new Text(this, SWT.SINGLE | SWT.BORDER | SWT.SEARCH | SWT.ICON_CANCEL | SWT.ICON_SEARCH);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		text.addModifyListener(e -> {
			if (notify) {
				for (FilterListener l : new ArrayList<FilterListener>(listeners))
					l.filterChanged();
			}
		});
	}

	public void addFilterListener(FilterListener listener) {
		listeners.add(listener);
	}

	public void removeFilterListener(FilterListener listener) {
		listeners.remove(listener);
	}

	/** The typed filter text (never the hint). */
	public String getText() {
		return text.getText();
	}

	/** Sets the filter text without telling the listeners (the filter it shows is already applied). */
	public void setFilteredText(String filter) {
		notify = false;
		try {
			text.setText(filter == null ? "" : filter); //$NON-NLS-1$
		} finally {
			notify = true;
		}
	}

	/** The hint shown while the field is empty. */
	public void setInitialHint(String hint) {
		text.setMessage(hint == null ? "" : hint); //$NON-NLS-1$
	}

	/** The tooltip of the clear (cancel) icon. */
	public void setClearString(String clear) {
		text.setData("clearString", clear); //$NON-NLS-1$
	}

	public void setToolTipText(String tip) {
		super.setToolTipText(tip);
		text.setToolTipText(tip);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		text.setEnabled(enabled);
	}

	public boolean setFocus() {
		return text.setFocus();
	}
}
