/*
 * Builds an informational form with a heading and a wrapped explanatory label. The task assistant
 * input is accepted but never read, so the page stores no choices and has no listeners besides the
 * dispose hook. Its only state is the FormToolkit, which lives as long as the form.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.quiesce.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The page of the quiesce database task: what quiescing the database does (QUIESCE DATABASE
 * IMMEDIATE: the database's applications are stopped and only its administrators may connect).
 */
public class DB2LuwQuiesceDatabasePage extends AbstractGUIElement {

	public DB2LuwQuiesceDatabasePage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory,
			Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		Form form = toolkit.createForm(p_composite);
		// The toolkit made for this page is disposed when its form is, so its resources last no
		// longer than the page.
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		form.getBody().setLayout(new GridLayout());
		form.setText(IAManager.DB2LuwQuiesceDatabasePage_Label1);
		toolkit.decorateFormHeading(form);
		// The label fills the width and wraps, so the long explanation reflows with the editor's
		// size instead of widening the form.
		toolkit.createLabel(form.getBody(), IAManager.DB2LuwQuiesceDatabasePage_QUIESCE_DATABASE, SWT.WRAP)
				.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
	}
}
