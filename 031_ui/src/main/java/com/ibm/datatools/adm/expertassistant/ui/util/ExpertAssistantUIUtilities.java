package com.ibm.datatools.adm.expertassistant.ui.util;

import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Helpers of the task assistant pages: wrapping labels and read-only description texts made by
 * the page's toolkit, labels that pass a click and their text on to their button, number-only
 * fields, and the layout of a section shown in the task assistant.
 */
public class ExpertAssistantUIUtilities {

	public static FormText createFormText(FormToolkit toolkit, Composite parent, String text) {
		return createFormText(toolkit, parent, text, SWT.WRAP);
	}

	/** A form text of the toolkit's colours holding the text (plain, not parsed as tags). */
	public static FormText createFormText(FormToolkit toolkit, Composite parent, String text, int style) {
		FormText formText = new FormText(parent, style);
		toolkit.adapt(formText, false, false);
		formText.setText(text == null ? "" : text, false, false); //$NON-NLS-1$
		return formText;
	}

	/** A read-only text of the toolkit's colours, for a description that can be selected and copied. */
	public static Text createDescriptionText(FormToolkit toolkit, Composite parent, String text, int style) {
		Text description = toolkit.createText(parent, text == null ? "" : text, style | SWT.READ_ONLY | SWT.MULTI); //$NON-NLS-1$
		description.setEditable(false);
		return description;
	}

	/**
	 * The label of a button (a radio or check button without text of its own): a click on the label
	 * selects the button as a click on it would, and screen readers read the label's text as the
	 * button's name.
	 */
	public static void delegateFocusToLabel(final Control button, final Control label) {
		label.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if (!button.isEnabled()) {
					return;
				}
				button.setFocus();
				if (button instanceof Button && (button.getStyle() & (SWT.RADIO | SWT.CHECK)) != 0) {
					Button b = (Button) button;
					if ((b.getStyle() & SWT.CHECK) != 0 || !b.getSelection()) {
						b.setSelection((b.getStyle() & SWT.RADIO) != 0 || !b.getSelection());
						b.notifyListeners(SWT.Selection, new Event());
					}
				}
			}
		});
		button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				if (label instanceof Label) {
					e.result = ((Label) label).getText();
				}
			}
		});
	}

	/** Lets the field take digits only (and a leading minus sign when negatives are allowed). */
	public static void setTextOnlyAllowNumbers(Text text, final boolean allowNegative) {
		text.addVerifyListener(e -> {
			for (int i = 0; i < e.text.length(); i++) {
				char c = e.text.charAt(i);
				boolean leadingMinus = allowNegative && c == '-' && e.start == 0 && i == 0;
				if (!Character.isDigit(c) && !leadingMinus) {
					e.doit = false;
					return;
				}
			}
		});
	}

	/**
	 * In the task assistant's property sheet, a section's composite fills its parent and keeps no
	 * margins of its own (the task assistant's form gives them).
	 */
	public static void fixExpertAssistantSectionLayout(Composite composite, TabbedPropertySheetPage page) {
		if (!(page instanceof ExpertAssistantPropertySheetPage)) {
			return;
		}
		if (composite.getLayout() instanceof FormLayout) {
			FormLayout layout = (FormLayout) composite.getLayout();
			layout.marginWidth = 0;
			layout.marginHeight = 0;
		}
		if (composite.getParent() != null && composite.getParent().getLayout() instanceof GridLayout) {
			composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		}
	}
}
