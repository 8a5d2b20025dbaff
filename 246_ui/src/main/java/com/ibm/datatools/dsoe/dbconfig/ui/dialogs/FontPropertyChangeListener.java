package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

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
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Section;

/**
 * this class listen the font preference change event,and transport the update event to the target Control. 	
 */
public class FontPropertyChangeListener implements IPropertyChangeListener {

	/**
	 * Maps a JFace font key to the list of controls using that font; a control may appear under
	 * several keys.
	 */
	private static HashMap register = new HashMap();
	
	private static ArrayList controlList = new ArrayList();
	
	private static ArrayList boldFontList = new ArrayList(); 
	
	private static FontPropertyChangeListener fontChangeListener;
	
	private static Font systemFont;

	private FontPropertyChangeListener() {
	}

	/**
	 * Lazy singleton without synchronization; meant to be used from the UI thread only.
	 */
	public static FontPropertyChangeListener getInstance() {
		if (fontChangeListener != null)
			return fontChangeListener;
		fontChangeListener = new FontPropertyChangeListener();
		return fontChangeListener;
	}

	/**
	 * Regist the target control.in regist method the target control initial font will
	 * be setted according the font key. register can be
	 * changed by other methods such as registBold() and changeBold2GeneralFont()
	 * @param fontKey
	 * @param targetControl
	 */
	public static void regist(String fontKey, Control targetControl) {
		// A control already registered under this key is skipped, so repeated calls do not apply
		// the font twice.
		ArrayList list = (ArrayList) register.get(fontKey);
		if (list == null)
			list = new ArrayList();
		else if (list.contains(targetControl))
			return;
		list.add(targetControl);
		register.put(fontKey, list);
		// controlList drops a control when it is disposed; setFont uses it so that recursing into a
		// composite does not override children registered on their own.
		controlList.add(targetControl);
		final ArrayList keyList = list;
		targetControl.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				controlList.remove(e.widget);
				keyList.remove(e.widget);
			}
		});
		setFont(targetControl, JFaceResources.getFont(fontKey), false);
	}
	
	/**
	 * Regist the font of the target control to global bold font. The control will be listened and auto
	 * notified by the bold font change event.  
	 * @param targetControl
	 */
	public static void registBold(Control targetControl) {
		FontPropertyChangeListener.boldFontList.add(targetControl);
		targetControl.setFont(getDefaultBoldFont());
	}
	
	/**
	 * change the bold font to general font.  
	 * @param targetControl
	 */
	public static void changeBold2GeneralFont(Control targetControl) {
		FontPropertyChangeListener.boldFontList.remove(targetControl);
		// Removing first lets regist add the control again instead of returning early on the
		// duplicate check.
		List list = (List) register.get(JFaceResources.DIALOG_FONT);
		if(list != null) list.remove(targetControl);
		regist(JFaceResources.DIALOG_FONT, targetControl);
	}

	private static String defaultString = "";

	private static FontData defaultFontData;

	private static Font defaultFont;
	
	/**
	 * Return the Global Bold Style Font defines the all DBConfig window's all bold font style(s)   
	 * @return font
	 */
	public static Font getDefaultBoldFont(){
		Properties fontp = PrefConfiguration
				.getFontConfiguration();
		String def = fontp
				.getProperty("com.ibm.datatools.dsoe.ui.generallabel");
		// An empty preference falls back to the first FontData of the JFace default font.
		if (def.equals(""))
		{
			if(systemFont == null || systemFont.getFontData() == null )
				systemFont = JFaceResources.getDefaultFont();
			def = systemFont.getFontData()[0].toString();
		}
		// The bold font is cached by its description string; a new Font is built and the old one
		// disposed only when that string changes, so callers must not dispose the result.
		if (defaultString.equals(def))
			return defaultFont;
		if (defaultFont != null)
			defaultFont.dispose();
		defaultString = def;
		FontData temp = defaultFontData = new FontData(def);
		// Keeps the name and height of the configured font and adds SWT.BOLD to its style.
		defaultFontData = new FontData(temp.getName(), temp.getHeight(), temp.getStyle() | SWT.BOLD);
		defaultFont = new Font(Display.getDefault(), defaultFontData);
		return defaultFont;
	}
	

	/**
	 * @param event
	 * this method is really notify method
	 */
	public void propertyChange(PropertyChangeEvent event) {
		String property = event.getProperty();
		ArrayList list = (ArrayList) register.get(property);
		if (list == null)
			list = new ArrayList();
		if (list.size() < 1 && !property.equals("com.ibm.datatools.dsoe.ui.generallabel"))
			return;
		Font font = JFaceResources.getFont(property);

		int size = list.size();

		boolean hasEmpty = false;
		// Iterates backwards so removing null or disposed entries does not shift indexes still to
		// be visited.
		while (size-- > 0) {
			Object o = list.get(size);
			if (o == null || (o instanceof Control && ((Control) o).isDisposed())) {
				list.remove(o);
				hasEmpty = true;
				continue;
			}
			setFont(list.get(size), font, false);
		}
		if (hasEmpty)
			register.put(property, list);
		// The general label key also drives the bold font, so bold controls are refreshed whenever
		// it changes.
		if(event.getProperty().equals("com.ibm.datatools.dsoe.ui.generallabel")){
			notifyBoldChange();
		}
		// Relayouts only the first shell of the workbench display, with all descendants, so
		// resized fonts take effect.
		PlatformUI.getWorkbench().getDisplay().getShells()[0].layout(true, true);
	}
	
	/**
	 * notify gloabal bold style font
	 */
	private void notifyBoldChange() {
		int size = boldFontList.size();
		while (size-- > 0) {
			Object o = boldFontList.get(size);
			if (o == null || (o instanceof Control && ((Control) o).isDisposed())) {
				boldFontList.remove(size);
				continue;
			}
			Control control = (Control)o;
			control.setFont(getDefaultBoldFont());
			if(control instanceof Composite) {
				((Composite)control).setSize(((Composite)control).computeSize(-1, -1, true));
				((Composite)control).layout(true, true);
			}
			control.redraw();
		}
	}

	/**
	 * does actual notify work.  
	 * @param object
	 * @param font
	 * @param inherent
	 */
	private static void setFont(Object object, Font font, boolean inherent) {
		// When recursing, children registered on their own keys, and bold labels or sections, keep
		// their fonts.
		if (inherent && (controlList.contains(object) ||  boldFontList.contains(object) && ((object instanceof Label) || (object instanceof Section)) )) return;
		if (object instanceof Control) {
			Control control = (Control) object;
			control.setFont(font);
			Object o = control.getLayoutData();
			if (control instanceof Button	&& o instanceof GridData) {
				GC gc = new GC(control);
				// Width of "Q" times the label length gives a rough button width; for example 8
				// pixels and 6 characters give 48.
				Point p = gc.stringExtent("Q");
				gc.dispose();
				if (control instanceof Button) {
					// for the Button which special define width in grid
					// layout to make sure whether this button name length will
					// be out of range
					int size = p.x
							* ((Button) control).getText().length();
					// A widthHint of -1 means default size and is left alone; only set hints that
					// are too small are widened.
					if (((GridData) o).widthHint != -1
							&& ((GridData) o).widthHint < size)
						((GridData) o).widthHint = size;
					((GridData) o).minimumWidth = size;
				}
			}
			if (control instanceof Composite) {
				Control cs[] = ((Composite) control).getChildren();
				int size = cs.length;
				while (size-- > 0) {
					setFont(cs[size], font, true);
				}
				Point point = ((Composite) control).computeSize(-1,
						-1, true);
				o = control.getLayoutData();
				if (o instanceof GridData) {
					if (((GridData) o).widthHint != -1
							&& (((GridData) o).widthHint < point.x))
						((GridData) o).widthHint = point.x;
					// CLabel composites keep their height hint even when the computed height is
					// larger.
					if (((GridData) o).heightHint != -1
							&& !((Object) control instanceof CLabel)
							&& (((GridData) o).heightHint < point.y))
						((GridData) o).heightHint = point.y;
				}
				((Composite) control).layout(true, true);
			}
			control.redraw();
		}
	}
}
