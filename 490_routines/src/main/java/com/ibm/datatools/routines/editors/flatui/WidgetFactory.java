package com.ibm.datatools.routines.editors.flatui;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Makes the controls of the flat editor's pages and sections in one look: the list background, the
 * colours the pages ask by key (section headers, the separator, labels), the hyperlink colour and hand
 * cursor of the sections' toggles. The colours and the cursor it made are disposed with it (the flat
 * editor disposes its factory when it closes). Written from its callers in this package; it was in no part.
 */
public class WidgetFactory {

	private static final String DEFAULT_HEADER_COLOR = "__default__header__"; //$NON-NLS-1$
	private static final String COLOR_COMPOSITE_SEPARATOR = "__compSep"; //$NON-NLS-1$
	private static final String COLOR_BLACK = "__blackColor"; //$NON-NLS-1$
	private static final String COLOR_FLAT_LABEL = "__flatLabelColor"; //$NON-NLS-1$

	private final Display display;
	private final Map<String, Color> colors = new HashMap<String, Color>();
	private Color backgroundColor;
	private Color foregroundColor;
	private Color hyperlinkColor;
	private Cursor hyperlinkCursor;

	public WidgetFactory() {
		display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		backgroundColor = display.getSystemColor(SWT.COLOR_LIST_BACKGROUND);
		foregroundColor = display.getSystemColor(SWT.COLOR_LIST_FOREGROUND);
		hyperlinkColor = new Color(display, 0, 0, 153);
		colors.put(DEFAULT_HEADER_COLOR, new Color(display, 0x48, 0x70, 0x98));
		colors.put(COLOR_COMPOSITE_SEPARATOR, new Color(display, 152, 170, 203));
		colors.put(COLOR_BLACK, display.getSystemColor(SWT.COLOR_BLACK));
		colors.put(COLOR_FLAT_LABEL, new Color(display, 128, 128, 128));
	}

	/** The colour registered under the key, or null (the control's default) for a key it does not know. */
	public Color getColor(String key) {
		return colors.get(key);
	}

	public Color getBackgroundColor() {
		return backgroundColor;
	}

	public Color getForegroundColor() {
		return foregroundColor;
	}

	public Color getHyperlinkColor() {
		return hyperlinkColor;
	}

	public Cursor getHyperlinkCursor() {
		if (hyperlinkCursor == null) {
			hyperlinkCursor = new Cursor(display, SWT.CURSOR_HAND);
		}
		return hyperlinkCursor;
	}

	/** The pages' heading banner: the plug-in has no banner image, so the heading is painted on the header colour. */
	public Image getBanner() {
		return null;
	}

	public Composite createComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setBackground(backgroundColor);
		composite.setForeground(foregroundColor);
		return composite;
	}

	/** A two pixel line in the separator colour, below a section's header. */
	public Composite createCompositeSeparator(Composite parent) {
		Composite separator = new Composite(parent, SWT.NONE);
		Color color = getColor(COLOR_COMPOSITE_SEPARATOR);
		separator.setBackground(color != null ? color : backgroundColor);
		return separator;
	}

	public Label createLabel(Composite parent, String text) {
		return createLabel(parent, text, SWT.NONE);
	}

	public Label createLabel(Composite parent, String text, int style) {
		Label label = new Label(parent, style);
		if (text != null) {
			label.setText(text);
		}
		label.setBackground(backgroundColor);
		label.setForeground(foregroundColor);
		return label;
	}

	/** A section header: the label in the banner font, drawn in the given colour. */
	public Label createHeadingLabel(Composite parent, String text, Color color, int style) {
		Label label = createLabel(parent, text, style);
		label.setFont(JFaceResources.getBannerFont());
		if (color != null) {
			label.setForeground(color);
		}
		return label;
	}

	public CCombo createCCombo(Composite parent) {
		CCombo combo = new CCombo(parent, SWT.FLAT | SWT.BORDER);
		combo.setBackground(backgroundColor);
		combo.setForeground(foregroundColor);
		return combo;
	}

	public Text createText(Composite parent, String value) {
		return createText(parent, value, SWT.SINGLE | SWT.BORDER);
	}

	public Text createText(Composite parent, String value, int style) {
		Text text = new Text(parent, style);
		if (value != null) {
			text.setText(value);
		}
		text.setBackground(backgroundColor);
		text.setForeground(foregroundColor);
		return text;
	}

	/** Disposes the colours and the cursor this factory made (the system colours are not its own). */
	public void dispose() {
		hyperlinkColor.dispose();
		for (String key : new String[] { DEFAULT_HEADER_COLOR, COLOR_COMPOSITE_SEPARATOR, COLOR_FLAT_LABEL }) {
			colors.remove(key).dispose();
		}
		colors.clear();
		if (hyperlinkCursor != null) {
			hyperlinkCursor.dispose();
			hyperlinkCursor = null;
		}
	}
}
