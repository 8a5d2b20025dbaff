/*
 * Keeps static registries of controls per JFace font key and of bold controls, and reapplies fonts
 * to them when a font property changes. regist stores a control under its key and applies that
 * font right away. propertyChange, on the instance from getInstance, looks up the changed key,
 * drops null or disposed entries and sets the new font on the rest. setFont recurses into
 * composite children but skips children registered on their own, then enlarges explicit grid hints
 * and lays the control out again. Bold controls share one font built by getDefaultBoldFont from
 * the general label preference, and they are refreshed when that preference changes.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Section;

/**
 * 
 * 
 * This class is a font change listener.<br>
 * Each registered Object has one default font and will not be changed.<br>
 * Each control registered has a default font and a customized font.<br>
 * 
 */
public class FontPropertyChangeListener implements IPropertyChangeListener {
	/**
	 * This maps a font key to the controls registered for it. controlList keeps every control
	 * passed to regist until it is disposed, and setFont uses it to skip such controls when
	 * recursing from a parent.
	 */
	private static HashMap register = new HashMap();
	private static ArrayList controlList = new ArrayList();
	/**
	 * Controls given the shared bold font. notifyBoldChange refreshes them, and setFont leaves
	 * bold Labels and Sections alone when recursing from a parent.
	 */
	private static ArrayList boldFontList = new ArrayList();
	// singleton
	private static FontPropertyChangeListener fontChangeListener;

	/**
	 * Source of the bold font's data when the general label preference is empty; it is fetched
	 * again if still null.
	 */
	private static Font systemFont;

	private FontPropertyChangeListener() {
	}

	/**
	 * Creates the single listener on the first call and returns that same object afterwards.
	 */
	public static FontPropertyChangeListener getInstance() {
		if (fontChangeListener != null)
			return fontChangeListener;
		fontChangeListener = new FontPropertyChangeListener();
		return fontChangeListener;
	}

	/**
	 * Initialize the default font for target control
	 * 
	 * @param targetControl
	 */
	public static void setDefaultFont(Control targetControl) {
		// Applies the dialog font without adding the control to any registry, so propertyChange
		// updates it only if it lies under a registered parent.
		setFont(targetControl, JFaceResources.getFont("org.eclipse.jface.dialogfont"), false);
	}

	/**
	 * Register a target for the specified font key
	 * 
	 * @param fontKey
	 * @param targetControl
	 */
	public static void regist(String fontKey, Control targetControl) {
		// A control already listed under this key is ignored, so registering it twice neither
		// duplicates it nor adds a second dispose listener. The dispose listener removes the
		// control only from controlList; its entry in register is dropped later by propertyChange.
		ArrayList list = (ArrayList) register.get(fontKey);
		if (list == null) {
			list = new ArrayList();
		}
		if (list.contains(targetControl)) {
			return;
		}
		list.add(targetControl);
		register.put(fontKey, list);
		controlList.add(targetControl);
		targetControl.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				controlList.remove(e.widget);
			}
		});
		// inherent is false, so the control itself gets the font even though it is now in
		// controlList.
		setFont(targetControl, JFaceResources.getFont(fontKey), false);
	}

	/**
	 * Register a bold target
	 * 
	 * @param targetControl
	 */
	public static void registBold(Control targetControl) {
		boldFontList.add(targetControl);
		//make it bold
		targetControl.setFont(getDefaultBoldFont());
	}

	/**
	 * Change the bold target back to the general dialog font
	 * 
	 * @param targetControl
	 */
	@SuppressWarnings("unchecked")
	public static void changeBold2GeneralFont(Control targetControl) {
		// The control is taken out of the dialog-font list first because regist returns early for
		// a control already listed under that key. Registering it again then applies the dialog
		// font.
		boldFontList.remove(targetControl);
		List list = (List) register.get("org.eclipse.jface.dialogfont");
		if (list != null)
			list.remove(targetControl);
		regist("org.eclipse.jface.dialogfont", targetControl);
	}

	private static String defaultString = "";
	private static FontData defaultFontData;
	private static Font defaultFont;

	/**
	 * Returns one cached bold font shared by all bold controls, so callers must not dispose it.
	 * The cache key is the preference string, or the first FontData string of the system default
	 * font when the preference is empty. When the key changes, the old font is disposed and a new
	 * one is built with the same name and height and SWT.BOLD added to the style.
	 */
	public static Font getDefaultBoldFont() {
		Properties fontp = PrefConfiguration.getFontConfiguration();
		String def = fontp.getProperty("com.ibm.datatools.dsoe.ui.generallabel");
		if (def.equals("")) {
			if (systemFont == null || systemFont.getFontData() == null) {
				systemFont = JFaceResources.getDefaultFont();
			}
			def = systemFont.getFontData()[0].toString();
		}
		if (defaultString.equals(def))
			return defaultFont;
		else {
			if (defaultFont != null)
				defaultFont.dispose();
		}
		defaultString = def;
		FontData temp = defaultFontData = new FontData(def);
		defaultFontData = new FontData(temp.getName(), temp.getHeight(), temp.getStyle() | SWT.BOLD);
		defaultFont = new Font(Display.getDefault(), defaultFontData);
		return defaultFont;
	}

	public void propertyChange(PropertyChangeEvent event) {
		String property = event.getProperty();
		ArrayList<Object> list = (ArrayList<Object>) register.get(property);

		if (list == null || list.size() < 1)
			return;
		Font font = JFaceResources.getFont(property);

		boolean hasEmpty = false;
		// Scanning backwards lets null or disposed entries be removed without skipping the next
		// element.
		for (int i = list.size(); i-- > 0;) {
			Object o = list.get(i);
			if (o == null || (o instanceof Control && ((Control) o).isDisposed()) == true) {
				hasEmpty = true;
				list.remove(o);
				continue;
			}
			setFont(list.get(i), font, false);
		}
		if (hasEmpty)
			register.put(property, list);

		// A change to the general label key also rebuilds the bold font, so bold controls follow
		// it.
		if (event.getProperty().equals("com.ibm.datatools.dsoe.ui.generallabel"))
			notifyBoldChange();
		// Lays out the first shell of the workbench display again so that new sizes take effect.
		PlatformUI.getWorkbench().getDisplay().getShells()[0].layout(true, true);
	}

	private void notifyBoldChange() {
		int size = boldFontList.size();
		// Backwards for the same reason as in propertyChange, so dead entries can be removed by
		// index.
		for (int i = size; i-- > 0;) {
			Object o = boldFontList.get(i);
			if (o == null || (o instanceof Control && ((Control) o).isDisposed()) == true) {
				boldFontList.remove(i);
				continue;
			}
			Control control = (Control) o;
			control.setFont(getDefaultBoldFont());
			if (control instanceof Composite) {
				((Composite) control).setSize(((Composite) control).computeSize(SWT.DEFAULT, SWT.DEFAULT, true));
				((Composite) control).layout(true, true);
			}
			control.redraw();
		}
	}

	private static void setFont(Object object, Font font, boolean inherent) {
		// While recursing (inherent true), children registered under their own key, and bold
		// Labels or Sections, keep their current fonts.
		if (inherent && (controlList.contains(object) || (boldFontList.contains(object) && (object instanceof Label || object instanceof Section))))
			return;
		if (object instanceof Control) {
			Control control = (Control) object;
			control.setFont(font);

			Object o = control.getLayoutData();

			// don't layout on those objects
			if (control instanceof Tree) {
				// Trees get the font but are neither resized nor recursed into.
				return;
			}

			// A Button with GridData gets a minimum width equal to the width of "Q" in the new
			// font times the length of its text, and an explicit smaller width hint is raised to
			// match. Example: "Q" 9 pixels wide and text "Cancel" give 54.
			if (control instanceof Button && o instanceof GridData) {
				GC gc = new GC(control);
				Point p = gc.stringExtent("Q");
				gc.dispose();
				if (control instanceof Button) {
					int size = p.x * ((Button) control).getText().length();
					if (((GridData) o).widthHint != SWT.DEFAULT && ((GridData) o).widthHint < size) {
						((GridData) o).widthHint = size;
					}
					((GridData) o).minimumWidth = size;
				}
			}

			if (control instanceof Composite) {
				Control[] cs = ((Composite) control).getChildren();
				// Children get the new font before computeSize, so the preferred size reflects it.
				for (int i = cs.length; i-- > 0;) {
					setFont(cs[i], font, true);
				}
				// Explicit hints are only raised to the preferred size, never lowered, and hints
				// left at SWT.DEFAULT stay that way.
				Point point = ((Composite) control).computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
				o = control.getLayoutData();
				if (o instanceof GridData) {
					if (((GridData) o).widthHint != SWT.DEFAULT && ((GridData) o).widthHint < point.x)
						((GridData) o).widthHint = point.x;
					// for CLabel we don't want the composite height changed.
					if (((GridData) o).heightHint != SWT.DEFAULT && control instanceof CLabel == false && ((GridData) o).heightHint < point.y)
						((GridData) o).heightHint = point.y;
				}
				((Composite) control).layout(true, true);
			}
			control.redraw();

		}
	}
}
