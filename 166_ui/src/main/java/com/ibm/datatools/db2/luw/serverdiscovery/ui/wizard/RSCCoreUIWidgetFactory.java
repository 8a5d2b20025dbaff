/*
 * Creates the SWT widgets for the create server wizard's pages through one shared INSTANCE. Each
 * method builds its widget on the given parent with the caller's style bits and returns it without
 * applying any layout. Only createGroup does more than construct the widget.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.wizard;

import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * Makes the widgets of the create server wizard's pages.
 */
public class RSCCoreUIWidgetFactory {

	public static final RSCCoreUIWidgetFactory INSTANCE = new RSCCoreUIWidgetFactory();

	public ScrolledComposite createScrolledComposite(Composite parent, int style) {
		return new ScrolledComposite(parent, style);
	}

	public Composite createComposite(Composite parent, int style) {
		return new Composite(parent, style);
	}

	/**
	 * The title is set only when text is non-null, so passing null leaves the group without a
	 * title.
	 */
	public Group createGroup(Composite parent, String text, int style) {
		Group group = new Group(parent, style);
		if (text != null) {
			group.setText(text);
		}
		return group;
	}

	public Label createLabel(Composite parent, int style) {
		return new Label(parent, style);
	}

	public Text createText(Composite parent, int style) {
		return new Text(parent, style);
	}

	public Combo createCombo(Composite parent, int style) {
		return new Combo(parent, style);
	}

	public Table createTable(Composite parent, int style) {
		return new Table(parent, style);
	}
}
