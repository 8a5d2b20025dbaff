/*
 * Contract for widgets shown in a pod. create builds and returns the SWT control, and initialize
 * then fills it from data and a context map. clear empties it for reuse, and dispose releases what
 * it holds.
 */
package com.ibm.datatools.dsoe.tap.ui.widgets;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.ui.model.BaseWidgetInfo;

import java.util.Map;

import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;

public interface IPodWidget
{
	// create ui
	public Control create(Composite parent, FormToolkit toolkit, int style,
			BaseWidgetInfo widgetInfo, KeyListener keyListener);

	// use data to draw ui
	public void initialize(Map<String, IData> context, IData data, BaseWidgetInfo widgetInfo, String database,
			String messageProfix);

	// clean ui
	public void clear();

	// release resources
	public void dispose();

	// getter
	public Control getControl();

}
