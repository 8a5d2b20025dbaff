// Stands in for the data tools DefaultExternalTableDataWizardPage (sqltools.data.ui): the page of
// the external cell editor, for its subclass (the XML Validate wizard's document page, which makes
// the editor area and reads, sets and imports its content): the current cell, the Set null check
// box, the value serialized by its column's data accessor, Export... of the value to a file, a
// file's text as the value; updateRowData writes the value (or null) back into the row.
package org.eclipse.datatools.sqltools.data.internal.ui.editor;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.eclipse.datatools.sqltools.data.internal.core.common.IColumnDataAccessor;
import org.eclipse.datatools.sqltools.data.internal.core.editor.IRowData;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Text;
import org.eclipse.jface.wizard.WizardPage;

public abstract class DefaultExternalTableDataWizardPage extends WizardPage implements SelectionListener {
	protected ITableDataEditor editor;
	protected IRowData rowData;
	protected int columnIndex;
	protected Text textWidget;
	protected boolean hasNullValue;
	protected boolean editorAreaIsSerialized;
	protected Button btnImport;
	protected Button btnExport;
	protected Button btnSetNull;
	protected boolean displayImportBtn = true;
	protected boolean displayExportBtn = true;
	/** bidi text is not configured for the stand-in editor: both stay false */
	protected boolean isBidiVisualSupportRequired;
	protected boolean isBidiRTLSupportRequired;

	public DefaultExternalTableDataWizardPage(String pageName) {
		super(pageName);
		setTitle(Messages.getString("DefaultExternalTableDataWizardPage.Title")); //$NON-NLS-1$
	}

	/** takes the editor's current cell (its row, made if the cursor is on the new row, and column) */
	public void init(ITableDataEditor editor) {
		this.editor = editor;
		this.rowData = editor.getOrCreateRow();
		this.columnIndex = editor.getCursor().getColumn();
		this.hasNullValue = isNullValue();
	}

	protected boolean isNullValue() {
		return rowData.getValue(columnIndex) == null;
	}

	protected Composite createBasicComposite(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(1, false));
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));
		return comp;
	}

	/** the value's editor area (with the Import... and Export... buttons when displayed) */
	protected abstract void createEditorArea(Composite comp);

	/** the Set null check box */
	protected void createButtonArea(Composite comp) {
		btnSetNull = new Button(comp, SWT.CHECK);
		btnSetNull.setText(Messages.getString("TableDataEditor.SetNull")); //$NON-NLS-1$
		btnSetNull.setSelection(hasNullValue);
		btnSetNull.setEnabled(!editor.isReadonly());
		btnSetNull.addSelectionListener(this);
	}

	protected abstract Object getEditorAreaContent();

	protected abstract void setEditorAreaContent(Object content);

	private IColumnDataAccessor accessor() {
		return rowData.getTable().getColumnDataAccessor(columnIndex);
	}

	/** the value as its column's accessor writes it, null for none */
	protected String serializeInput(Object value) {
		if (value == null) {
			return null;
		}
		IColumnDataAccessor accessor = accessor();
		return accessor == null ? value.toString() : accessor.serialize(value, rowData.getTable().getColumnType(columnIndex));
	}

	/** the value read from the editor area's text */
	public abstract Object deserializeInput(String value);

	/** writes the page's value (null when Set null is checked) into the cell; false, with the error shown, when it cannot be read */
	public boolean updateRowData() {
		try {
			Object value = btnSetNull != null && btnSetNull.getSelection() ? null
					: deserializeInput(getEditorAreaContent().toString());
			rowData.updateValue(columnIndex, value);
			editor.getTableViewer().refresh(rowData);
			editor.setDirty(true);
			return true;
		} catch (RuntimeException e) {
			setErrorMessage(e.getMessage());
			return false;
		}
	}

	protected String[] getFileExtensions() {
		return new String[] { "*.*" }; //$NON-NLS-1$
	}

	/** the bytes an export writes for the value */
	protected byte[] getByteContentForExport(Object exportableEditorContent) {
		String text = exportableEditorContent instanceof String ? (String) exportableEditorContent
				: serializeInput(exportableEditorContent);
		return text == null ? new byte[0] : text.getBytes(Charset.defaultCharset());
	}

	/** the file's text as the page's value */
	protected void setEditorAreaContentFromFile(String fileName) {
		try {
			setEditorAreaContent(Files.readString(new File(fileName).toPath(), Charset.defaultCharset()));
			if (btnSetNull != null) {
				btnSetNull.setSelection(false);
			}
			textWidget.setEditable(!editor.isReadonly());
			editorAreaIsSerialized = true;
			setErrorMessage(null);
		} catch (IOException e) {
			setErrorMessage(e.getMessage());
		}
	}

	protected abstract void handleImport();

	protected void handleExport() {
		FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
		dialog.setFilterExtensions(getFileExtensions());
		String file = dialog.open();
		if (file != null) {
			try {
				Files.write(new File(file).toPath(), getByteContentForExport(deserializeInput(getEditorAreaContent().toString())));
			} catch (IOException e) {
				setErrorMessage(e.getMessage());
			}
		}
	}

	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == btnSetNull) {
			textWidget.setEditable(!btnSetNull.getSelection() && !editor.isReadonly());
			if (btnExport != null) {
				btnExport.setEnabled(!btnSetNull.getSelection());
			}
		} else if (e.getSource() == btnImport) {
			handleImport();
		} else if (e.getSource() == btnExport) {
			handleExport();
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}
}
