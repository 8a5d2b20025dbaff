package com.ibm.datatools.adm.db2.luw.ui.internal.importTable.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.importTable.ImportTableTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The file type modifiers of the import file's format: for a delimited file its delimiters,
 * decimal point, code page, date and time formats and blank handling; for a non-delimited (ASC)
 * file its null indicator, record length and trailing blanks and nulls; for a PC/IXF file the
 * forced code page, its indexes and lengths. Each modifier set is added to the input's MODIFIED BY
 * of that format, and removed when cleared.
 */
public class ImportTableFormatOptionsPage extends AbstractGUIElement {

	private final ImportTableTAInput input;
	private final Group delimitedGroup;
	private final Group ascGroup;
	private final Group ixfGroup;

	public ImportTableFormatOptionsPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl,
			SQLObject p_sel, TaskAssistantInput taInput) {
		input = (ImportTableTAInput) taInput;
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		Form form = toolkit.createForm(p_composite);
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		form.setText(IAManager.Import_Table_FormatOptions_Title);
		toolkit.decorateFormHeading(form);
		form.getBody().setLayout(new GridLayout());
		toolkit.createLabel(form.getBody(), IAManager.Import_Table_FormatOptions_Description, SWT.WRAP);

		delimitedGroup = group(toolkit, form.getBody(), IAManager.Import_Table_File_FileFormat_Delimited);
		value(toolkit, delimitedGroup, "COLDEL", "", ImportTableTAInput.delimited); //$NON-NLS-1$ //$NON-NLS-2$
		value(toolkit, delimitedGroup, "CHARDEL", "", ImportTableTAInput.delimited); //$NON-NLS-1$ //$NON-NLS-2$
		value(toolkit, delimitedGroup, "DECPT", "", ImportTableTAInput.delimited); //$NON-NLS-1$ //$NON-NLS-2$
		value(toolkit, delimitedGroup, "CODEPAGE", "=", ImportTableTAInput.delimited); //$NON-NLS-1$ //$NON-NLS-2$
		value(toolkit, delimitedGroup, "DATEFORMAT", "=", ImportTableTAInput.delimited); //$NON-NLS-1$ //$NON-NLS-2$
		value(toolkit, delimitedGroup, "TIMEFORMAT", "=", ImportTableTAInput.delimited); //$NON-NLS-1$ //$NON-NLS-2$
		value(toolkit, delimitedGroup, "TIMESTAMPFORMAT", "=", ImportTableTAInput.delimited); //$NON-NLS-1$ //$NON-NLS-2$
		for (String flag : new String[] { "KEEPBLANKS", "NOCHARDEL", "DELPRIORITYCHAR", "NODOUBLEDEL", "DATESISO", "IMPLIEDDECIMAL" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			check(toolkit, delimitedGroup, flag, ImportTableTAInput.delimited);
		}

		ascGroup = group(toolkit, form.getBody(), IAManager.Import_Table_File_FileFormat_NonDelimited);
		value(toolkit, ascGroup, "NULLINDCHAR", "=", ImportTableTAInput.nonDel); //$NON-NLS-1$ //$NON-NLS-2$
		value(toolkit, ascGroup, "RECLEN", "=", ImportTableTAInput.nonDel); //$NON-NLS-1$ //$NON-NLS-2$
		for (String flag : new String[] { "STRIPTBLANKS", "STRIPTNULLS", "IMPLIEDDECIMAL", "NOEOFCHAR" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			check(toolkit, ascGroup, flag, ImportTableTAInput.nonDel);
		}

		ixfGroup = group(toolkit, form.getBody(), IAManager.Import_Table_File_FileFormat_IXF);
		for (String flag : new String[] { "FORCEIN", "INDEXIXF", "NOCHECKLENGTHS" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			check(toolkit, ixfGroup, flag, ImportTableTAInput.ixfI);
		}
		showFormat();
	}

	private static Group group(FormToolkit toolkit, Composite parent, String title) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(title);
		group.setLayout(new GridLayout(2, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		toolkit.adapt(group);
		return group;
	}

	/** A modifier with a value (COLDEL; or CODEPAGE=1208): set while the field holds one. */
	private void value(FormToolkit toolkit, Composite parent, final String modifier, final String separator, final String format) {
		toolkit.createLabel(parent, modifier);
		final Text text = toolkit.createText(parent, "", SWT.BORDER); //$NON-NLS-1$
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				input.removeCombo(modifier, format);
				if (text.getText().trim().length() > 0) {
					input.setModifyBy(modifier + separator + text.getText().trim(), format);
				}
			}
		});
	}

	/** A modifier that is set or not. */
	private void check(FormToolkit toolkit, Composite parent, final String modifier, final String format) {
		final Button button = toolkit.createButton(parent, modifier, SWT.CHECK);
		button.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (button.getSelection()) {
					input.setModifyBy(modifier, format);
				} else {
					input.delModifyBy(modifier, format);
				}
			}
		});
	}

	/** Only the modifiers of the file's format are shown. */
	private void showFormat() {
		String format = input.getFormat();
		delimitedGroup.setVisible(ImportTableTAInput.delimited.equals(format));
		ascGroup.setVisible(ImportTableTAInput.nonDel.equals(format));
		ixfGroup.setVisible(format != null && format.contains("ixf")); //$NON-NLS-1$
	}

	public void update(SQLObject obj, boolean readOnly) {
		showFormat();
	}
}
