package com.ibm.datatools.routines.editors.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The widget factory of the routine editor pages (one shared by the plug-in, see RoutinesPlugin.getWidgetFactory):
 * labels, texts, buttons, composites, groups and combos in the colours of the form pages, borders painted for them.
 */
public class RoutineEditWidgetFactory extends FormToolkit
{
	public RoutineEditWidgetFactory()
	{
		super(Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault());
	}

	public Group createGroup(Composite parent, String text, int style)
	{
		Group group = new Group(parent, style);
		if (text != null)
		{
			group.setText(text);
		}
		adapt(group);
		return group;
	}

	public CCombo createCombo(Composite parent, int style)
	{
		CCombo combo = new CCombo(parent, style | getBorderStyle());
		adapt(combo);
		return combo;
	}

	public Color getBackgroundColor()
	{
		return getColors().getBackground();
	}

	/** Hyperlinks take the colours of the form's title, as the form pages do. */
	public void updateHyperlinkColors()
	{
		getHyperlinkGroup().setForeground(getColors().getColor(IFormColors.TITLE));
		getHyperlinkGroup().setBackground(getColors().getBackground());
	}

	/** Back to the system's widget background (after a page took another colour). */
	public void resetColor()
	{
		getColors().setBackground(getColors().getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
	}
}
