package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Utility methods used by the ApplicationSettingsTabContent classes.
 */
public class ApplicationSettingsTabContentUtil {
	
	/**
	 * Determine if the given String is null. If so, return an empty String.
	 * Otherwise, return the same String passed in.
	 * 
	 * @param input
	 *            the <code>String</code> to check for null
	 * @return the <code>String</code>, or empty <code>String</code> if the
	 *         argument is null
	 */
	public static String getEmptyStringForNulls(String input) {
		// Lets callers pass the result straight to Text.setText, which does not accept null.
		return input != null ? input : ""; //$NON-NLS-1$
}

	/**
	 * A common method to create a Label and an associated Text field for a
	 * Database Settings tab.
	 * 
	 * @param toolkit
	 *            the toolkit
	 * @param parent
	 *            The parent Composite for the control. Must have a 2-column
	 *            grid layout already set up for it.
	 * @param labelText
	 *            the label text for the Label control
	 */
	public static Text createStandardLabelAndText(FormToolkit toolkit,
			Composite parent, String labelText, ModifyListener listener) {
		// Label first, then text, so the pair fills one row of the parent's 2-column grid.
		toolkit.createLabel(parent, labelText);
		Text t = toolkit.createText(parent, "", //$NON-NLS-1$
				SWT.BORDER);
		t.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The listener is added after creation, so it sees only later edits, not the initial empty
		// text.
		t.addModifyListener(listener);
		return t;
	}
	
}
