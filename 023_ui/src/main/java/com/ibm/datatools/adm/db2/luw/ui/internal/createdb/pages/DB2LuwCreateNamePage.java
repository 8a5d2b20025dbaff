/*
 * Builds the first form of the create database task and binds each control to the shared
 * CreateTAInput in both directions. Each control starts from the input's current value when the
 * form is built, and each edit is written straight back, so the input holds what the form shows.
 * The form makes its own FormToolkit and disposes it together with the form. The browse button
 * only sets the directory text; that text reaches the input through the same modify listener as
 * typing.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.createdb.pages;

import com.ibm.datatools.adm.db2.luw.ui.Activator;
import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.CreateTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The first page of the create database task: the new database's name (up to 8 characters), the
 * directory it is created in (browsed on the instance's host), its default page size, and whether
 * its system catalogs are restricted.
 */
public class DB2LuwCreateNamePage extends AbstractGUIElement {

	public static final int tabPosition = 0;
	/**
	 * These are the items of the read-only combo; the chosen item's text goes to setPgSize
	 * unchanged, so the input gets strings such as "8 K", with the space and unit.
	 */
	private static final String[] PAGE_SIZES = { "4 K", "8 K", "16 K", "32 K" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/**
	 * This is set once in the constructor, and every listener below writes into it.
	 */
	private final CreateTAInput input;

	public DB2LuwCreateNamePage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl,
			SQLObject p_sel, TaskAssistantInput taInput) {
		// The page works only with a create database input; any other TaskAssistantInput fails
		// here with ClassCastException.
		this.input = (CreateTAInput) taInput;
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		final Form form = toolkit.createForm(p_composite);
		// Disposing the toolkit when the form is disposed ties its lifetime to the page's widgets.
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		form.setText(IAManager.DB_CREATE_NAME_TITLE);
		toolkit.decorateFormHeading(form);
		Composite body = form.getBody();
		// The three columns are label, field and browse button; rows with no button span their
		// field over two columns.
		body.setLayout(new GridLayout(3, false));
		toolkit.createLabel(body, IAManager.DB_CREATE_NAME_DETAILS, SWT.WRAP).setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 3, 1));

		toolkit.createLabel(body, IAManager.DB_CREATE_NAME_DBNAME);
		final Text name = toolkit.createText(body, input.getNewDbName(), SWT.BORDER);
		// At most 8 characters can be typed; the text shown keeps the case and spaces the user
		// typed.
		name.setTextLimit(8);
		name.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		name.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Only the stored value is trimmed and upper-cased: typing " sample " stores
				// "SAMPLE".
				input.setNewDbName(name.getText().trim().toUpperCase());
			}
		});

		toolkit.createLabel(body, IAManager.DB_CREATE_NAME_DIRECTORY);
		final Text directory = toolkit.createText(body, input.getDefaultDirectory(), SWT.BORDER);
		// This field takes a single column so the browse button fits in the third.
		directory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		directory.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The directory is trimmed but keeps its case.
				input.setDefaultDirectory(directory.getText().trim());
			}
		});
		Button browse = toolkit.createButton(body, "...", SWT.PUSH); //$NON-NLS-1$
		browse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {
					// open returns null on cancel, which leaves the directory text as it was;
					// setting the text fires the modify listener, which stores the path in the
					// input.
					String path = new DirectoryDialog(form.getShell(), input.getCp()).open();
					if (path != null) {
						directory.setText(path);
					}
				} catch (Exception ex) {
					// Any failure while browsing is only logged, and the directory stays
					// unchanged.
					Activator.log(ex);
				}
			}
		});

		toolkit.createLabel(body, IAManager.DB_CREATE_NAME_PAGESIZE);
		// Being read-only, the combo allows only the four PAGE_SIZES.
		final Combo pageSize = new Combo(body, SWT.DROP_DOWN | SWT.READ_ONLY);
		pageSize.setItems(PAGE_SIZES);
		pageSize.setText(input.getPgSize());
		pageSize.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		pageSize.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Only a user selection marks the page size as changed; the initial setText does
				// not fire this listener.
				input.setPgSize(pageSize.getText());
				input.setPageSizeChanged(true);
			}
		});
		// The combo is made with new Combo, not by the toolkit, so adapt gives it the form's look.
		toolkit.adapt(pageSize);

		final Button restrict = toolkit.createButton(body, IAManager.DB_CREATE_NAME_RESTRICT, SWT.CHECK);
		restrict.setSelection(input.isRestrictSystemCatalogs());
		// The checkbox spans all three columns, on a row of its own.
		restrict.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		restrict.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				input.setRestrictSystemCatalogs(restrict.getSelection());
			}
		});
	}
}
