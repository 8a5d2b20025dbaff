/*
 * Builds a registry-variables form with its own FormToolkit inside the given composite, entirely
 * in the constructor. The form holds a decorated heading and a column of fixed text labels. The
 * selection is kept only when it is a Database. Because it extends AbstractGUIElement directly,
 * none of DetailPage's form, container or tree setup applies here.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.properties;

import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class RegistryDetailPage extends AbstractGUIElement {

	/**
	 * Set only when the selection is a Database; otherwise it stays null.
	 */
	private Database database;

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	public RegistryDetailPage(final Composite c,
			final TabbedPropertySheetWidgetFactory factory,
			final Control attachedControl, final EObject sel,
			final TaskAssistantInput input) {

		if (sel instanceof Database)
			this.database = (Database) sel;

		// A separate toolkit is made per page from the parent's display and owns the resources the
		// form uses.
		final FormToolkit toolkit = new FormToolkit(c.getDisplay());
		Form form = toolkit.createForm(c);
		// Ties the toolkit's lifetime to the form, so its resources are released when the form is
		// disposed rather than left behind.
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		// A default GridLayout has one column, so each label stacks below the previous one in
		// creation order.
		form.getBody().setLayout(new GridLayout());
		form.setText("Registry Variables");
		// Gives the title the toolkit's heading style.
		toolkit.decorateFormHeading(form);

		toolkit.createLabel(form.getBody(),
				"These will be categorized into a tree if it makes sense");
		toolkit.createLabel(form.getBody(), "Each entry will be editable");
		toolkit.createLabel(form.getBody(),
				"Create a pane to provide general info for a selected parameter");
		toolkit.createLabel(form.getBody(), "as well as links to Advanced Assist");
		toolkit.createLabel(form.getBody(), "");
		toolkit.createLabel(form.getBody(),
				"Also, provide checkboxes for immediate/deferred automatic/manual");
		toolkit.createLabel(form.getBody(), "");
		toolkit.createLabel(form.getBody(),
				"Show status after save, such as applied, need db reconnect, or dbm restart");
		toolkit.createLabel(form.getBody(), "");
		toolkit.createLabel(form.getBody(),
				"include a reset button to reset to default values");
	}
}
