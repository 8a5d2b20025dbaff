package com.ibm.datatools.routines.editors;

import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A section of a routine editor tab: the tab asks it for its control, which the section builds with the
 * editor's widget factory (createClient).
 */
public abstract class FormSection {

	private Control control;

	public abstract Composite createClient(Composite parent, RoutineEditWidgetFactory factory);

	public final Control createControl(Composite parent, RoutineEditWidgetFactory factory) {
		control = createClient(parent, factory);
		return control;
	}

	public Control getControl() {
		return control;
	}

	public void dispose() {
		if (control != null && !control.isDisposed())
			control.dispose();
	}
}
