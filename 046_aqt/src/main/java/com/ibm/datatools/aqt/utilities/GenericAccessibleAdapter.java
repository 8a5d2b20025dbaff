package com.ibm.datatools.aqt.utilities;

import org.eclipse.swt.accessibility.Accessible;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.widgets.Control;

/**
 * Gives a control its name for screen readers: the texts it was made with (joined by blanks), or
 * the name and description it was made with, else the control's tool tip text.
 */
public class GenericAccessibleAdapter extends AccessibleAdapter {

	private String mName;

	private final String mDescription;

	public GenericAccessibleAdapter() {
		this((String) null);
	}

	public GenericAccessibleAdapter(String name) {
		mName = name;
		mDescription = null;
	}

	public GenericAccessibleAdapter(String[] names) {
		setText(names);
		mDescription = null;
	}

	/**
	 * Names the control by the texts (joined by blanks) from now on.
	 */
	public void setText(String[] names) {
		StringBuilder name = new StringBuilder();
		for (String part : names) {
			if (part != null && part.length() > 0) {
				name.append(name.length() > 0 ? " " : "").append(part); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		mName = name.toString();
	}

	public GenericAccessibleAdapter(String name, String description) {
		mName = name;
		mDescription = description;
	}

	@Override
	public void getName(AccessibleEvent e) {
		if (mName != null) {
			e.result = mName;
		} else if (e.getSource() instanceof Accessible) {
			Control control = ((Accessible) e.getSource()).getControl();
			if (control != null && control.getToolTipText() != null) {
				e.result = control.getToolTipText();
			}
		}
	}

	@Override
	public void getDescription(AccessibleEvent e) {
		if (mDescription != null) {
			e.result = mDescription;
		}
	}
}
