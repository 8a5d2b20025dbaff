/*
 * Keeps SWT controls in step with font preferences. Controls are registered under a JFace
 * font-registry key, and when a property change event names that key, propertyChange reapplies the
 * registry font to each live control in that key's list. setFont pushes a font into a control and
 * down through a composite's children, skipping children that carry their own registration, then
 * widens GridData hints to fit. Bold controls get a bold variant of the general-label font, which
 * getDefaultBoldFont builds and caches and which is reapplied when that key changes. All state is
 * static and shared by the one listener from getInstance.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;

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

public class FontPropertyChangeListener implements IPropertyChangeListener
{
    /**
     * Maps a font key to the ArrayList of controls registered under it; regist creates lists
     * lazily, and dispose listeners and propertyChange prune them.
     */
    private static HashMap register = new HashMap();

    /**
     * Every control passed to regist until it is disposed, used by setFont to keep a child's own
     * registered font when a parent is updated.
     */
    private static ArrayList controlList = new ArrayList();

    /**
     * Controls given the bold font by registBold; notifyBoldChange reapplies the font to them, and
     * setFont skips the Label or Section ones when recursing from a parent.
     */
    private static ArrayList boldFontList = new ArrayList();

    private static FontPropertyChangeListener fontChangeListener;

    private static Font systemFont;

    private FontPropertyChangeListener()
    {
    }

    /**
     * Creates the listener on the first call and returns that same object afterwards; it holds no
     * instance state.
     */
    public static FontPropertyChangeListener getInstance()
    {
        if (fontChangeListener != null)
            return fontChangeListener;
        fontChangeListener = new FontPropertyChangeListener();
        return fontChangeListener;
    }

    /**
     * A control already in the key's list returns early, so a repeat call neither duplicates it
     * nor reapplies the font. Otherwise the control is listed, gets a dispose listener that
     * unlists it, and receives the key's current font with inherent false, so its entry in
     * controlList does not make setFont skip it.
     */
    public static void regist(String fontKey, Control targetControl)
    {
        ArrayList list = (ArrayList) register.get(fontKey);
        if (list == null)
            list = new ArrayList();

        if (list.contains(targetControl))
            return;
        list.add(targetControl);
        register.put(fontKey, list);
        controlList.add(targetControl);
        final ArrayList keyList = list;
        targetControl.addDisposeListener(new DisposeListener()
        {
            public void widgetDisposed(DisposeEvent e)
            {
                controlList.remove(e.widget);
                keyList.remove(e.widget);
            }
        });

        setFont(targetControl, JFaceResources.getFont(fontKey), false);
    }

    /**
     * Unlike regist, a second call adds a duplicate entry and no dispose listener is attached;
     * notifyBoldChange drops disposed entries later.
     */
    public static void registBold(Control targetControl)
    {
        boldFontList.add(targetControl);
        targetControl.setFont(getDefaultBoldFont());
    }

    /**
     * The control is removed from the general-label list first because regist returns early for a
     * control already listed and would not reapply the font.
     */
    public static void changeBold2GeneralFont(Control targetControl)
    {
        boldFontList.remove(targetControl);
        List list = (List) register.get("com.ibm.datatools.dsoe.ui.generallabel");
        if (list != null)
            list.remove(targetControl);
        regist("com.ibm.datatools.dsoe.ui.generallabel", targetControl);
    }

    private static String defaultString = "";

    private static FontData defaultFontData;

    private static Font defaultFont;

    /**
     * Looks up the general-label entry in getFontConfiguration, which returns a new empty
     * Properties, so the first FontData of the system font is used. The result is cached by its
     * description string: a matching string returns the same Font, and a new one disposes the old
     * Font and builds another.
     */
    public static Font getDefaultBoldFont()
    {
        Properties fontp = getFontConfiguration();
        String def = fontp.getProperty("com.ibm.datatools.dsoe.ui.generallabel");
        if (def == null || def.equals(""))
        {
            if (systemFont == null || systemFont.getFontData() == null)
            {
                systemFont = JFaceResources.getDefaultFont();
            }
            def = systemFont.getFontData()[0].toString();
        }
        if (defaultString.equals(def))
            return defaultFont;

        if (defaultFont != null)
            defaultFont.dispose();
        defaultString = def;
        FontData temp;
        defaultFontData = temp = new FontData(def);
        // Name and height come from the parsed description, and SWT.BOLD is OR-ed into its style,
        // so an italic source becomes bold italic.
        defaultFontData = new FontData(temp.getName(), temp.getHeight(), temp.getStyle()
                | SWT.BOLD);
        defaultFont = new Font(Display.getDefault(), defaultFontData);
        return defaultFont;
    }

    public void propertyChange(PropertyChangeEvent event)
    {
        String property = event.getProperty();
        ArrayList list = (ArrayList) register.get(property);
        if (null == list)
            list = new ArrayList();
        // A key with no controls returns early, except the general-label key, which must still
        // reach notifyBoldChange because the bold font derives from it.
        if (list.size() < 1 && !property.equals("com.ibm.datatools.dsoe.ui.generallabel"))
            return;

        Font font = JFaceResources.getFont(property);

        int size = list.size();
        boolean hasEmpty = false;
        while (size-- > 0)
        {
            Object o = list.get(size);
            // && binds tighter than ||, so null entries and disposed controls are dropped; walking
            // backward keeps the remaining indices valid.
            if (o == null || o instanceof Control && ((Control) o).isDisposed())
            {
                list.remove(o);
                hasEmpty = true;
                continue;
            }

            setFont(list.get(size), font, false);
        }
        if (hasEmpty)
            register.put(property, list);

        if (event.getProperty().equals("com.ibm.datatools.dsoe.ui.generallabel"))
            notifyBoldChange();
        // Lays out the first shell of the workbench display and all its descendants so hints
        // changed by setFont take effect.
        PlatformUI.getWorkbench().getDisplay().getShells()[0].layout(true, true);
    }

    private void notifyBoldChange()
    {
        int size = boldFontList.size();
        while (size-- > 0)
        {
            Object o = boldFontList.get(size);
            if (o == null || o instanceof Control && ((Control) o).isDisposed())
            {
                boldFontList.remove(size);
                continue;
            }
            Control control = (Control) o;
            control.setFont(getDefaultBoldFont());
            if (control instanceof Composite)
            {
                ((Composite) control).setSize(((Composite) control).computeSize(-1, -1, true));
                ((Composite) control).layout(true, true);
            }
            control.redraw();
        }
    }

    /**
     * inherent is true only for recursive calls on children: a child in controlList, or a Label or
     * Section in boldFontList, keeps its own font and is skipped with its whole subtree.
     */
    private static void setFont(Object object, Font font, boolean inherent)
    {
        if (inherent
                && (controlList.contains(object) || boldFontList.contains(object)
                        && (object instanceof Label || object instanceof Section)))
            return;
        if (object instanceof Control)
        {
            Control control = (Control) object;
            control.setFont(font);
            Object o = control.getLayoutData();
            if (control instanceof Button && o instanceof GridData)
            {
                // For a Button, the needed width is the width of Q times the label length; e.g. Q
                // at 8 pixels and the text Free give 32. minimumWidth always takes that value,
                // while widthHint is raised only when set and smaller.
                GC gc = new GC(control);
                Point p = gc.stringExtent("Q");
                gc.dispose();
                if (control instanceof Button)
                {
                    int size = p.x * ((Button) control).getText().length();
                    if (((GridData) o).widthHint != SWT.DEFAULT
                            && ((GridData) o).widthHint < size)
                        ((GridData) o).widthHint = size;
                    ((GridData) o).minimumWidth = size;
                }
            }

            if (control instanceof Composite)
            {
                Control[] cs = ((Composite) control).getChildren();
                int size = cs.length;
                while (size-- > 0)
                {
                    setFont(cs[size], font, true);
                }
                // Children are updated first so this preferred size, with -1 meaning SWT.DEFAULT,
                // reflects their new fonts; CLabel height hints are never changed.
                Point point = ((Composite) control).computeSize(-1, -1, true);
                o = control.getLayoutData();
                if (o instanceof GridData)
                {
                    if (((GridData) o).widthHint != SWT.DEFAULT
                            && ((GridData) o).widthHint < point.x)
                        ((GridData) o).widthHint = point.x;

                    if (((GridData) o).heightHint != SWT.DEFAULT && !(control instanceof CLabel)
                            && ((GridData) o).heightHint < point.y)
                        ((GridData) o).heightHint = point.y;

                }
                ((Composite) control).layout(true, true);
            }
            control.redraw();
        }
    }

    public static Properties getFontConfiguration()
    {
        final String className = PrefConstants.class.getName();
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.entryTraceOnly((className), "getFontConfiguration",
                    "Begin to load font configuration from preference");

        Properties props = new Properties();
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.exitTraceOnly((className), "getFontConfiguration",
                    "Succeeded to load font configuration from preference");
        return props;
    }

}
