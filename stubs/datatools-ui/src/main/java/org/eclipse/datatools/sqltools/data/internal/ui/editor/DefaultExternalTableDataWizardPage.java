// Stands in for the data tools DefaultExternalTableDataWizardPage (sqltools.data.ui): the page of
// the external cell editor: the current cell's value as text (serialized by its column's data
// accessor), Import... and Export... of the value from and to a file, Set null; updateRowData
// writes the text (or null) back into the row through the accessor.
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
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Text;
import org.eclipse.jface.wizard.WizardPage;

public class DefaultExternalTableDataWizardPage extends WizardPage implements SelectionListener {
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

	public void createControl(Composite parent) {
		Composite comp = createBasicComposite(parent);
		createEditorArea(comp);
		createButtonArea(comp);
		setControl(comp);
		setPageComplete(!editor.isReadonly());
	}

	protected Composite createBasicComposite(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(1, false));
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));
		return comp;
	}

	/** the value's text and, beside it, the Import... and Export... buttons */
	protected void createEditorArea(Composite comp) {
		Composite editorComp = new Composite(comp, SWT.NONE);
		editorComp.setLayout(new GridLayout(2, false));
		editorComp.setLayoutData(new GridData(GridData.FILL_BOTH));
		textWidget = new Text(editorComp, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.widthHint = 400;
		gd.heightHint = 230;
		textWidget.setLayoutData(gd);
		setEditorAreaContent(rowData.getValue(columnIndex));
		textWidget.setEditable(!hasNullValue && !editor.isReadonly());
		editorAreaIsSerialized = true;
		Composite buttons = new Composite(editorComp, SWT.NONE);
		buttons.setLayout(new GridLayout(1, false));
		buttons.setLayoutData(new GridData(GridData.FILL_VERTICAL));
		if (displayImportBtn) {
			btnImport = new Button(buttons, SWT.PUSH);
			btnImport.setText(Messages.getString("DefaultExternalTableDataWizardPage.Button.Import")); //$NON-NLS-1$
			btnImport.addSelectionListener(this);
			btnImport.setEnabled(!editor.isReadonly());
		}
		if (displayExportBtn) {
			btnExport = new Button(buttons, SWT.PUSH);
			btnExport.setText(Messages.getString("DefaultExternalTableDataWizardPage.Button.Export")); //$NON-NLS-1$
			btnExport.addSelectionListener(this);
			btnExport.setEnabled(!hasNullValue);
		}
	}

	/** the Set null check box */
	protected void createButtonArea(Composite comp) {
		btnSetNull = new Button(comp, SWT.CHECK);
		btnSetNull.setText(Messages.getString("TableDataEditor.SetNull")); //$NON-NLS-1$
		btnSetNull.setSelection(hasNullValue);
		btnSetNull.setEnabled(!editor.isReadonly());
		btnSetNull.addSelectionListener(this);
	}

	protected Object getEditorAreaContent() {
		return textWidget.getText();
	}

	protected void setEditorAreaContent(Object content) {
		String text = content instanceof String ? (String) content : serializeInput(content);
		hasNullValue = text == null;
		textWidget.setText(text == null ? "" : text); //$NON-NLS-1$
	}

	protected Control getEditWidget() {
		return textWidget;
	}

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

	/** the value its column's accessor reads from the text */
	public Object deserializeInput(String value) {
		IColumnDataAccessor accessor = accessor();
		return accessor == null ? value : accessor.deserialize(value, rowData.getTable().getColumnType(columnIndex));
	}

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

	protected boolean isBinaryFile() {
		return false;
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

	protected void handleImport() {
		FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
		dialog.setFilterExtensions(getFileExtensions());
		String file = dialog.open();
		if (file != null) {
			setEditorAreaContentFromFile(file);
		}
	}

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
