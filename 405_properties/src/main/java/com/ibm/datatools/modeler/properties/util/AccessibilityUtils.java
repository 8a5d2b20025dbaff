package com.ibm.datatools.modeler.properties.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Makes the property sheets' controls readable by screen readers: a control is named by the label
 * beside it, tool items and buttons by their tool tips, and read-only values are shown in texts a
 * reader can reach.
 */
public class AccessibilityUtils {

	/** The control is announced under the label's current text. */
	public static void associateLabelAndText(final Control label, Control text) {
		text.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				String name = textOf(label);
				if (name != null)
					e.result = name;
			}
		});
	}

	public static void associateLabelandCombo(Control label, Control combo) {
		associateLabelAndText(label, combo);
	}

	public static void associateLabelandCheckBox(Control label, Control checkBox) {
		associateLabelAndText(label, checkBox);
	}

	/** The text beside a check box is announced under the check box's label. */
	public static void associateCheckBoxandText(Control checkBox, Control text) {
		associateLabelAndText(checkBox, text);
	}

	/** A read-only, borderless text that shows a value like a label but can take the focus. */
	public static Text createReadOnlyText(Composite parent, String value) {
		Text text = new Text(parent, SWT.READ_ONLY);
		text.setBackground(parent.getBackground());
		text.setText(value == null ? "" : value); //$NON-NLS-1$
		return text;
	}

	/** Each tool item of the bar is announced under its tool tip. */
	public static void enableToolTipsAccForToolBar(final ToolBar toolBar) {
		toolBar.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				if (e.childID >= 0 && e.childID < toolBar.getItemCount()) {
					ToolItem item = toolBar.getItem(e.childID);
					if (item != null && item.getToolTipText() != null)
						e.result = item.getToolTipText();
				}
			}
		});
	}

	/** A button showing only an image is announced under its tool tip. */
	public static void enableToolTipsAccForButton(final Button button) {
		button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				if (button.getToolTipText() != null)
					e.result = button.getToolTipText();
			}
		});
	}

	static String textOf(Control label) {
		if (label instanceof Label)
			return ((Label) label).getText();
		if (label instanceof CLabel)
			return ((CLabel) label).getText();
		if (label instanceof Button)
			return ((Button) label).getText();
		if (label instanceof Text)
			return ((Text) label).getText();
		return null;
	}
}
