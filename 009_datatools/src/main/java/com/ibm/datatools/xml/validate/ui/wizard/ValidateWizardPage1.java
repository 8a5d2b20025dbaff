/*
 * Provides the first page of a wizard that edits one cell of a table row, extending the default
 * external table-data page with XML support. createEditorArea puts the cell text in a source tab.
 * When the connection's database supports XML, the value is not set to null and the text starts
 * with "<", it adds a tree tab that is rebuilt by parsing the text, along with validate and
 * preserve-whitespace check boxes that disable each other. deserializeInput copies those check
 * boxes, the column name and page two's settings into a ColumnData. init must run before
 * createControl, because isValidationApplicable reads the connection that init resolves.
 */
package com.ibm.datatools.xml.validate.ui.wizard;

import com.ibm.datatools.common.ui.dialogs.SelectDocumentFromFileSystemOrProjectsDialog;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.validate.ui.nls.UIMessages;
import com.ibm.datatools.xml.core.ui.xmltree.XMLDocumentTree;
import com.ibm.datatools.xml.core.ui.xmltree.XMLTreeTab;
import com.ibm.datatools.xml.validate.ColumnData;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.sqltools.data.internal.core.editor.ITableData2;
import org.eclipse.datatools.sqltools.data.internal.ui.bidi.VisualField;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.DefaultExternalTableDataWizardPage;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.ITableDataEditor;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.Messages;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class ValidateWizardPage1 extends DefaultExternalTableDataWizardPage
		implements SelectionListener {

	protected Button btnValidateXML;

	protected Button btnWhitespace;

	protected ConnectionInfo conInfo;

	protected CTabFolder tabFolder;

	protected XMLTreeTab xmlTreeTab;

	protected CTabItem xmlTabItem;

	protected VisualField visualField;

	/**
	 * True when the tree tab is stale and must be rebuilt from the text on the next tab switch;
	 * set by createXMLTab and by every text edit, cleared at the end of handleXMLParsing.
	 */
	private boolean parseOnTreeTab;

	/**
	 * Message of the last SAXException from parsing, or null after a successful parse; shown again
	 * when the user returns to the tree tab without editing.
	 */
	private String lastErrorMessage;

	public ValidateWizardPage1(String pageName) {
		super(pageName);
	}

	// initialization
	public void init(ITableDataEditor editor) {
		super.init(editor);
		// The connection is resolved only once; the database is reached through the schema's
		// catalog when the schema has one, otherwise directly from the schema.
		if (conInfo == null) {
			Database db = (editor.getSqlTable().getSchema().getCatalog() != null) ?
					editor.getSqlTable().getSchema().getCatalog()
							.getDatabase() :
					editor.getSqlTable().getSchema().getDatabase();

			conInfo = DatabaseConnectionRegistry.getInstance()
					.getConnectionForDatabase(db);
		}
		setDescription(UIMessages.XML_VALIDATE_WIZ_PG1_DESCRIPTION);
	}

	// set up the page
	public void createControl(Composite parent) {
		Composite comp = createBasicComposite(parent);
		// main comp - source editor buttons
		createEditorArea(comp);

		createButtonArea(comp);
		// Runs after createEditorArea has filled the text, so the "<" test sees the stored value;
		// if it fails, both check boxes stay null and canFlipToNextPage returns false.
		if (isValidationValid()) {
			createPreserveWhitespaceButton(comp);
			createValidateButton(comp);
			// Selections are restored from the stored ColumnData before setValidationButtons, so
			// the disabling reflects the saved state.
			initWhitespaceButton();
			initValidateButton();
			setValidationButtons();
		}

		// help
		PlatformUI.getWorkbench()
				.getHelpSystem()
				.setHelp(comp,
						"com.ibm.datatools.xml.validate.infopop.cell_editor"); //$NON-NLS-1$

		setControl(comp);
		// A read-only editor leaves the page incomplete, which also makes canFlipToNextPage return
		// false.
		if (editor.isReadonly()) {
			setPageComplete(false);
		} else {
			setPageComplete(true);
		}
	}

	/******************************************************************************
	 ******************************************************************************
	 ******************************************************************************
	 *
	 * Buttons stuff
	 *
	 ******************************************************************************
	 ******************************************************************************
	 ******************************************************************************/
	protected void createValidateButton(Composite comp) {
		btnValidateXML = new Button(comp, SWT.CHECK);
		GridData gdValidateXML = new GridData(GridData.FILL_HORIZONTAL);
		btnValidateXML.setText(UIMessages.XML_VALIDATE_WIZ_PG1_VALIDATE);
		btnValidateXML.setLayoutData(gdValidateXML);
		btnValidateXML.addSelectionListener(this);
	}

	protected void createPreserveWhitespaceButton(Composite comp) {
		btnWhitespace = new Button(comp, SWT.CHECK);
		GridData gdValidateXML = new GridData(GridData.FILL_HORIZONTAL);
		btnWhitespace.setText(UIMessages.XML_VALIDATE_WIZ_PG1_WHITESPACE);
		btnWhitespace.setLayoutData(gdValidateXML);
		btnWhitespace.addSelectionListener(this);
		// The modify listener is registered only when the validation controls are built; it
		// touches btnValidateXML, which createControl creates right after this method.
		textWidget.addListener(SWT.Modify, fieldModifyListener);
	}

	public boolean isValidateSelected() {
		if (btnValidateXML != null && !btnValidateXML.isDisposed()) {
			return btnValidateXML.getSelection();
		}
		return false;
	}

	public boolean isWhitespaceSelected() {
		if (btnWhitespace != null && !btnWhitespace.isDisposed()) {
			return btnWhitespace.getSelection();
		}
		return false;
	}

	private Listener fieldModifyListener = new Listener() {
		public void handleEvent(Event e) {

			// Same "<" test as isValidationValid, so both check boxes are enabled only while the
			// text looks like markup; any edit also marks the tree tab for reparsing.
			if (getEditorAreaContent().toString().trim().startsWith("<")) {
				btnValidateXML.setEnabled(true);
				btnWhitespace.setEnabled(true);
			} else {
				btnValidateXML.setEnabled(false);
				btnWhitespace.setEnabled(false);
			}
			parseOnTreeTab = true;
		}
	};

	protected void initValidateButton() {
		if (btnValidateXML != null && !btnValidateXML.isDisposed()) {
			// Only a ColumnData value carries the stored flag; any other value type leaves the
			// check box unselected.
			Object obj = rowData.getValue(columnIndex);
			if (obj != null) {
				if (obj instanceof ColumnData) {
					btnValidateXML
							.setSelection(((ColumnData) obj).isDoValidation());
				}
			}
		} else {
			return;
		}
	}

	protected void initWhitespaceButton() {
		if (btnWhitespace != null && !btnWhitespace.isDisposed()) {
			Object obj = rowData.getValue(columnIndex);
			if (obj != null) {
				if (obj instanceof ColumnData) {
					btnWhitespace.setSelection(((ColumnData) obj)
							.isPreserveWhitespace());
				}
			}
		} else {
			return;
		}
	}

	/**
	 * Requires init to have set conInfo.
	 */
	protected boolean isValidationApplicable() {
		// validation is applicable if the connection's database supports XML
		return conInfo.getDatabaseDefinition().supportsXML();

	}

	/**
	 * Example: XML-capable database, set-null box unchecked, text "  <a/>" gives true; the same
	 * with text "abc" or with set-null checked gives false.
	 */
	protected boolean isValidationValid() {
		boolean valid = true;

		if (isValidationApplicable()) {
			if (btnSetNull != null && btnSetNull.getSelection() == true) {
				valid = false;
			} else {
				if (!getEditorAreaContent().toString().trim().startsWith("<")) {
					valid = false;
				}
			}
		} else {
			valid = false;
		}
		return valid;
	}

	/**
	 * A selected box disables the other, so the user can change at most one of them while the
	 * other is checked.
	 */
	protected void setValidationButtons() {
		if (btnValidateXML.getSelection()) {
			btnWhitespace.setEnabled(false);

		}
		if (btnWhitespace.getSelection()) {
			btnValidateXML.setEnabled(false);
		}
	}

	/**
	 * Page two is reachable only when the page is complete and validation is requested.
	 */
	public boolean canFlipToNextPage() {
		if (isPageComplete() && isValidateSelected()) {
			return true;
		} else {
			return false;
		}
	}

	public Object deserializeInput(String value) {

		// The text is converted by the column's own data accessor for its column type; the result
		// is then stamped with this page's options and the column name.
		Object obj = rowData
				.getTable()
				.getColumnDataAccessor(columnIndex)
				.deserialize(value,
						rowData.getTable().getColumnType(columnIndex));
		return initColumnData(obj, rowData.getTable().getColumnName(columnIndex));
	}

	public Object initColumnData(Object obj) {

		// Unlike the two-argument overload, this one leaves the column name unchanged; both
		// require the wizard page named "Page2" to be a ValidateWizardPage2.
		if (obj instanceof ColumnData) {
			ColumnData cd = (ColumnData) obj;

			// actions on the page one node and buttons
			cd.setDoValidation(isValidateSelected());
			cd.setPreserveWhitespace(isWhitespaceSelected());
			// now add actions from page two and its nodes
			((ValidateWizardPage2) getWizard().getPage("Page2"))
					.updateColumnData(cd);
		}
		return obj;
	}

	protected Object initColumnData(Object obj, String colName) {

		if (obj instanceof ColumnData) {
			ColumnData cd = (ColumnData) obj;

			// actions on the page one node and buttons
			cd.setDoValidation(isValidateSelected());
			cd.setPreserveWhitespace(isWhitespaceSelected());
			cd.setColumnName(colName);

			// now add actions from page two and its nodes
			((ValidateWizardPage2) getWizard().getPage("Page2"))
					.updateColumnData(cd);
		}
		return obj;
	}

	protected boolean isNullValue() {

		// A ColumnData wrapper counts as null when its wrapped value is null, even though the cell
		// object itself is not null.
		if (rowData.getValue(columnIndex) instanceof ColumnData) {
			ColumnData cd = (ColumnData) rowData.getValue(columnIndex);
			if (cd.getColValue() == null) {
				return true;
			} else {
				return false;
			}
		}

		else {
			return super.isNullValue();
		}
	}

	public void widgetSelected(SelectionEvent e) {

		if (e.getSource() == btnValidateXML) {
			// updateButtons makes the wizard ask canFlipToNextPage again, so Next follows the
			// validate check box.
			getWizard().getContainer().updateButtons();
			btnWhitespace.setEnabled(!btnValidateXML.getSelection());
		} else if (e.getSource() == btnSetNull) {
			// the validation buttons are only usable while the value is not null
			if (isValidationApplicable() && btnValidateXML != null
					&& btnWhitespace != null) {

				// Checking set-null disables both validation boxes; unchecking enables both again,
				// whatever their previous states were.
				btnValidateXML.setEnabled(!btnSetNull.getSelection());
				btnWhitespace.setEnabled(!btnSetNull.getSelection());
			}

		} else if (e.getSource() == btnWhitespace) {
			btnValidateXML.setEnabled(!btnWhitespace.getSelection());
		} else if (e.getSource() == tabFolder) {

				// Each switch of tabs goes through handleXMLParsing, which reparses only if the
				// text changed.
				handleXMLParsing();

		}

		// Always delegated so the base page still handles its own buttons after the branches
		// above.
		super.widgetSelected(e);
	}

	/******************************************************************************
	 ******************************************************************************
	 ******************************************************************************
	 *
	 * Editor stuff
	 *
	 ******************************************************************************
	 ******************************************************************************
	 ******************************************************************************/
	protected String[] getFileExtensions() {
		// Example: a base array {"*.*"} becomes {"*.*", "*.xsd", "*.xml"}.
		String[] sup = super.getFileExtensions();
		int length = sup.length + 2;
		String[] extension = new String[length];

		for (int i = 0; i < length - 2; i++) {
			extension[i] = sup[i];
		}
		extension[length - 2] = "*.xsd";
		extension[length - 1] = "*.xml";
		return extension;
	}

	protected boolean isBinaryFile() {
		return false;
	}

	protected byte[] getByteContentForExport(Object exportableEditorContent) {
		// Export writes the wrapped value's text with the platform default charset; a ColumnData
		// holding null falls back to the base page.
		if (exportableEditorContent instanceof ColumnData) {
			ColumnData data = (ColumnData) exportableEditorContent;
			if (data.getColValue() != null) {
				// TODO - bidi support
				return data.getColValue().toString().getBytes();
			}
		}
		return super.getByteContentForExport(exportableEditorContent);
	}

	protected void createEditorArea(Composite comp) {

		Composite editorComp = new Composite(comp, SWT.NONE);
		// Two columns: the tab folder on the left and the import/export buttons on the right.
		GridLayout glEditor = new GridLayout(2, false);
		if (displayExportBtn || displayImportBtn)
			glEditor.numColumns = 2;
		glEditor.marginHeight = 0;
		glEditor.marginWidth = 0;
		editorComp.setLayout(glEditor);
		editorComp.setLayoutData(new GridData(GridData.FILL_BOTH));

		// tab pages
		tabFolder = new CTabFolder(editorComp, SWT.BOTTOM);

		textWidget = new Text(tabFolder, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// source tab
		CTabItem textItem = new CTabItem(tabFolder, SWT.NONE);
		textItem.setControl(textWidget);
		textItem.setText(UIMessages.XML_VALIDATE_WIZ_PG1_SOURCE);

		textWidget.setEnabled(true);

		// The text is editable only when the value is not null and the editor is not read-only,
		// with one exception: a null value in a non-nullable column stays editable.
		boolean editable = !hasNullValue && !editor.isReadonly();
		// if the column is not nullable, we need to enable
		// setting to null though it's readonly
		boolean nonNullableCheck = false;
		// The column is looked up by columnIndex in the result columns when the table data is
		// ITableData2, otherwise in the SQL table's column list.
		if (editor.getTableData() instanceof ITableData2) {
			nonNullableCheck = !((Column) ((ITableData2) editor.getTableData())
					.getResultColumns().get(columnIndex)).isNullable()
					&& hasNullValue;
		} else {
			nonNullableCheck = !((Column) editor.getSqlTable().getColumns()
					.get(columnIndex)).isNullable() && hasNullValue;
		}
		textWidget.setEditable(editable || nonNullableCheck);

		// bidi support
		if (isBidiVisualSupportRequired) {
			visualField = new VisualField(textWidget);
			if (isBidiRTLSupportRequired) {
				visualField.switchWidgetDir(false);
			}
		}

		// if text is not null, set the editor content as
		// serialized form of the column data.
		editorAreaIsSerialized = true;

		GridData gdFolder = new GridData(GridData.FILL_BOTH);
		gdFolder.grabExcessHorizontalSpace = true;
		gdFolder.grabExcessVerticalSpace = true;
		tabFolder.setLayoutData(gdFolder);
		tabFolder.setSelection(0);
		// These hints are set after setLayoutData on the same GridData object, so they still apply
		// at the next layout.
		gdFolder.horizontalSpan = 1;
		gdFolder.widthHint = 400;
		gdFolder.heightHint = 230;

		// Filled before isValidationValid, because that test reads the text.
		setEditorAreaContent(rowData.getValue(columnIndex));
		if (isValidationValid()) {
			createXMLTab();
		}
		if (displayExportBtn || displayImportBtn) {
			GridLayout glButtons = new GridLayout();
			glButtons.marginWidth = 0;
			glButtons.marginHeight = 0;
			GridData gdCButtons = new GridData(GridData.FILL_VERTICAL);

			Composite cmpButtons = new Composite(editorComp, SWT.NONE);
			cmpButtons.setLayout(glButtons);
			cmpButtons.setLayoutData(gdCButtons);
			if (displayImportBtn) {
				GridData gdBtnImport = new GridData();
				gdBtnImport.horizontalAlignment = GridData.FILL;
				btnImport = new Button(cmpButtons, SWT.PUSH);
				btnImport.setText(Messages
						.getString("DefaultExternalTableDataWizardPage.Button.Import")); //$NON-NLS-1$
				btnImport.setLayoutData(gdBtnImport);
				btnImport.addSelectionListener(this);
				// Import is disabled for a null value or a read-only editor; the checks below
				// re-enable it when the value is null but the column is not nullable.
				if (hasNullValue || editor.isReadonly()) {
					btnImport.setEnabled(false);
				}
				// above check didn't take into account
				// the fact that if hasNullValue, but the column is not
				// nullable, we still need to enable the button
				if (editor.getTableData() instanceof ITableData2
						&& !((Column) ((ITableData2) editor.getTableData())
								.getResultColumns().get(columnIndex)).isNullable()
						&& hasNullValue) {
					btnImport.setEnabled(true);
				} // data editor instanceof ITableData2
				else if (!((Column) editor.getSqlTable().getColumns().get(columnIndex))
						.isNullable()
						&& hasNullValue) {
					btnImport.setEnabled(true);
				}
			}
			if (displayExportBtn) {
				GridData gdBtnExport = new GridData();
				gdBtnExport.horizontalAlignment = GridData.FILL;
				gdBtnExport.verticalAlignment = GridData.BEGINNING;
				btnExport = new Button(cmpButtons, SWT.PUSH);
				btnExport.setText(Messages
						.getString("DefaultExternalTableDataWizardPage.Button.Export")); //$NON-NLS-1$
				btnExport.setLayoutData(gdBtnExport);
				btnExport.addSelectionListener(this);
				// Export is disabled only for a null value, not for a read-only editor, and is
				// re-enabled by the same non-nullable-column checks used for import.
				if (hasNullValue) {
					btnExport.setEnabled(false);
				}// above check didn't take into account
				// the fact that if hasNullValue, but the column is not
				// nullable, we still need to enable the button
				if (editor.getTableData() instanceof ITableData2
						&& !((Column) ((ITableData2) editor.getTableData())
								.getResultColumns().get(columnIndex)).isNullable()
						&& hasNullValue) {
					btnExport.setEnabled(true);
				} // data editor instanceof ITableData2
				else if (!((Column) editor.getSqlTable().getColumns().get(columnIndex))
						.isNullable()
						&& hasNullValue) {
					btnExport.setEnabled(true);
				}
			}
		}
	}

	protected void createXMLTab() {

		xmlTreeTab = new XMLTreeTab();
		// The tree tab item comes from XMLTreeTab; the folder listener routes tab switches to
		// widgetSelected.
		xmlTabItem = xmlTreeTab.getXMLTab(tabFolder);

		tabFolder.addSelectionListener(this);
		parseOnTreeTab = true;

	}

	protected Object getEditorAreaContent() {
		// bidi support
		if (!isBidiVisualSupportRequired) {
			return textWidget.getText();
		} else if ((!isBidiRTLSupportRequired
				&& visualField.isWidgetReversed() ^ visualField.isPushMode())
				|| (isBidiRTLSupportRequired && !(visualField
						.isWidgetReversed() ^ visualField.isPushMode()))) {
			return VisualField.reverseStr(textWidget.getText());
		} else {
			return textWidget.getText();
		}
	}

	protected void setEditorAreaContent(Object content) {

		String serializedContent = null;
		// Strings are shown as they are and other values are serialized; a null serialization
		// marks the cell as null and empties the text.
		if (content instanceof String) {
			serializedContent = (String) content;
		} else {
			serializedContent = serializeInput(content);
		}
		if (serializedContent == null) {
			hasNullValue = true;
			textWidget.setText(""); //$NON-NLS-1$

		} else {
			// bidi support
			if (isBidiVisualSupportRequired
					&& (!isBidiRTLSupportRequired
							&& visualField.isWidgetReversed()
									^ visualField.isPushMode() || isBidiRTLSupportRequired
							&& !(visualField.isWidgetReversed() ^ visualField
									.isPushMode()))) {
				serializedContent = VisualField.reverseStr(serializedContent);
			}
			textWidget.setText(serializedContent);
			hasNullValue = false;
		}

	}

	protected Control getEditWidget() {
		return textWidget;
	}

	protected void handleXMLParsing() {
		// When the text is unchanged nothing is parsed: the source tab (index 0) clears the error
		// and any other tab shows the last parse error again.
		if (!parseOnTreeTab) {
			if (tabFolder.getSelectionIndex() == 0) {
				setErrorMessage(null);
			} else {
				setErrorMessage(lastErrorMessage);
			}
			return;
		}
		xmlTreeTab.init(getEditorAreaContent().toString());
		Control oldTree = xmlTabItem.getControl();
		try {
			Document doc = (Document) xmlTreeTab.parse();
			// A null document leaves the tree and the error message as they were, but the stale
			// flag is still cleared below.
			if (doc != null) {
				XMLDocumentTree xmlTree = new XMLDocumentTree(tabFolder,
						SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL, doc, xmlTreeTab
								.getParser().getXMLDeclaration());
				// The new tree is attached to the tab before the old control is disposed.
				xmlTabItem.setControl(xmlTree.getTree());
				if (oldTree != null && !oldTree.isDisposed()) {
					oldTree.dispose();
				}

				// for exceptions that may have occurred on last failed parse
				// attempt
				setErrorMessage(null);
				lastErrorMessage = null;
			}
		} catch (SAXException ex) {
			// parsing failed, show error message to indicate so
			lastErrorMessage = ex.getMessage();
			setErrorMessage(lastErrorMessage);
			// After a failed parse the tree tab shows no control until the next successful parse.
			xmlTabItem.setControl(null);
			if (oldTree != null && !oldTree.isDisposed()) {
				oldTree.dispose();
			}

		}

		// Cleared after a success or a SAXException; any other exception thrown by parse skips
		// this line and leaves the tree marked stale.
		parseOnTreeTab = false;

	}

	// overridden to ensure that the user is only allowed to select
	// valid XML document types, and not just any file extension
	protected void handleImport() {
		// Extensions here carry no dot or wildcard, unlike the patterns in getFileExtensions.
		ArrayList<String> validFileExtensionList = new ArrayList<String>();
		validFileExtensionList.add("xml");
		validFileExtensionList.add("xsl");
		validFileExtensionList.add("xsd");
		validFileExtensionList.add("wsdl");
		SelectDocumentFromFileSystemOrProjectsDialog importXmlDocDialog = new SelectDocumentFromFileSystemOrProjectsDialog(
				getShell(), SWT.OPEN | SWT.RESIZE,
				UIMessages.ValidateWizardPage1_docSelectMainDialogTitle,
				"com.ibm.datatools.xml.validate.ui.wizard_importXmlDocDialog",
				UIMessages.ValidateWizardPage1_docSelectAFileTitle,
				UIMessages.ValidateWizardPage1_docSelectAFileTitle,
				UIMessages.ValidateWizardPage1_docSelectAFileFromProjectTitle,
				"com.ibm.datatools.xml.validate.ui.wizard_importXmlDocFromProject",
				ProjectHelper.getDataProjects(), validFileExtensionList);
		// A return code of 0 counts as confirmation; a null file name is ignored and leaves the
		// text unchanged.
		if (importXmlDocDialog.open() == 0) {
			String selectedFileName = importXmlDocDialog.getSelectedFileName();
			if (selectedFileName != null)
				setEditorAreaContentFromFile(selectedFileName);
		}
	}

	public void dispose() {

		super.dispose();
		// The fields are nulled after super.dispose, so later calls such as isValidateSelected
		// find null and return false.
		btnSetNull = null;
		btnValidateXML = null;
		btnWhitespace = null;
		xmlTabItem = null;
		setErrorMessage(null);
	}

}
