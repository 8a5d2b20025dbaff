/*
 * Builds and drives a form page where the user chooses how an unload or migration query is
 * customized. The user either picks and orders table columns in a checkable tree, or edits or
 * loads a control file. Each user action writes its result into the shared HPUTAInput (a column
 * list, a target-to-source column mapping, control file text and mode flags) and usually calls
 * input.updated() afterwards. generateMappingTree builds the tree and setCols reads it back. Both
 * depend on the operation type and target table cached at the last build, which
 * getShouldTableDisplayChange compares with the input to decide whether the tree is stale.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hputable.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.hputable.HPUTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWColumn;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The page is its own listener: SelectionListener for the radio and push buttons, ModifyListener
 * for the two text boxes, and PropertyChangeListener for operation-type changes that the input
 * reports.
 */
public class DB2LuwHPUTableCustomizeQueryPage extends AbstractGUIElement
		implements SelectionListener, ModifyListener, PropertyChangeListener {

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/**
	 * Holds all results of this page; the constructor casts the task input to this type, so any
	 * other input type fails there.
	 */
	private final HPUTAInput		input;
	/**
	 * The source table whose columns fill the tree; it stays null when the selected object is not
	 * a Table.
	 */
	private Table					tbl;
	private Form					l_Form;

	private Group					customizeQueryOptionGroup;
	private Group					controlFileSelectGroup;
	private Group					m_selectColumnsGroup;
	private Button					controlFileOptionButton;
	private Button					columnSelectOptionButton;
	private Button					controlFileBrowseButton;
	private Text					controlFileText;
	private Text					controlFileContentsText;

	/**
	 * True while the tree has its second column, that is, while the migration layout with target
	 * and source columns is shown.
	 */
	public boolean					m_shouldAddTargetInfo		= false;

	private Button					manualControlFileSelectButton;
	private Button					uploadControlFileOptionButton;
	private TreeColumn				m_firstCol					= null;
	private TreeColumn				m_secondCol					= null;
	
	private Label 					m_selectColumnLabel;

	protected static final ContainmentService	containmentService	= RDBCorePlugin
			.getDefault().getContainmentService();
	private Label						controlFileLabel;
	private Color						textEditorColor;
	private Label						controlFileContentsLabel;
	private Button						resetControlFileOptionButton;
	private Button						m_moveUpButton;
	private Button						m_moveDownButton;
	private ControlDecoration			outputFileTextTDec;
	private Tree						m_columnMappingTree;
	/**
	 * False while the control-file option is active, so that shouldUseTree and setCols ignore the
	 * tree even when it is current.
	 */
	private boolean						m_useTree					= true;
	private Button						m_saveButton;
	/**
	 * Operation type seen by the last generateMappingTree; getShouldTableDisplayChange compares
	 * the input's current type against it.
	 */
	private HPUTAInput.operationType	m_operationType;
	/**
	 * Target table seen by the last migration build; it is only refreshed in the migration branch
	 * of generateMappingTree.
	 */
	private Table						m_targetTable;
	private Button						m_saveAsButton;
	/**
	 * Path the Save button writes to; an empty value means no destination, and Save then writes
	 * nothing.
	 */
	private String						m_savePath	= "";
	/**
	 * Set after the first generateMappingTree so the tree editor and its selection listener are
	 * attached exactly once.
	 */
	private boolean						m_treeEditorAdded	= false;

	public DB2LuwHPUTableCustomizeQueryPage(Composite p_composite,
			TabbedPropertySheetWidgetFactory p_factory,
			Control p_attachedControl, SQLObject p_sel,
			TaskAssistantInput p_input) {
		// The whole UI is built here, so every widget field is non-null once the constructor
		// returns.
		input = (HPUTAInput) p_input;
		if (p_sel instanceof Table) {
			tbl = (Table) p_sel;
		}
		fillBody(p_composite);
	}

	/**
	 * Returns true when the tree no longer matches the input. For example, a cached UNLOAD with an
	 * input of MIGRATION returns true; for MIGRATION on both sides it returns true only if the
	 * input's target table is a different object from m_targetTable.
	 */
	private boolean getShouldTableDisplayChange() {
		if (input.getOperationType() == m_operationType
				&& (m_operationType != HPUTAInput.operationType.MIGRATION || (input
						.getTargetTable() == m_targetTable))) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * Handle the setting of the source list which determines which of the
	 * columns in the table to unload.
	 * 
	 */
	public void setCols() {
		// Stays null unless the migration tree is current, so a stale or unused tree clears the
		// mapping in the input.
		LinkedHashMap<String, String> sourceTargetMapping = null;
		if (m_operationType == HPUTAInput.operationType.MIGRATION) {
			if (m_targetTable != null) {
				if (shouldUseTree()) {
					if (!getShouldTableDisplayChange()) {
						sourceTargetMapping = new LinkedHashMap<String, String>();
						// The loop stops at the smaller of the target column count and the row
						// count, so trailing rows that hold only a source column are never read.
						int targetColSize = m_targetTable.getColumns().size();
						for (int treeIndex = 0; treeIndex < targetColSize
								&& treeIndex < m_columnMappingTree
										.getItemCount(); treeIndex++) {
							TreeItem treeItem = m_columnMappingTree
									.getItem(treeIndex);
							// Only checked rows with both a target name (column 0) and a source
							// name (column 1) become entries, keyed by target; LinkedHashMap keeps
							// them in tree order.
							if (treeItem.getChecked()
									&& !treeItem.getText(1).equals("")
									&& !treeItem.getText(0).equals("")) {
								sourceTargetMapping.put(treeItem.getText(0),
										treeItem.getText(1));
							}
						}
					}
				}
			}
			input.setSourceTargetMapping(sourceTargetMapping);
		} else {
			if (shouldUseTree()) {
				if(!getShouldTableDisplayChange()){
					// In the non-migration layout there is one row per source column, so the
					// source column count bounds the rows read.
					int sourceColSize = tbl.getColumns().size();
					ArrayList<String> tempArray = new ArrayList<String>();
					for (int treeIndex = 0; treeIndex < sourceColSize; treeIndex++) {
						TreeItem treeItem=m_columnMappingTree.getItem(treeIndex);
						if (treeItem
								.getChecked()) {
							tempArray.add(treeItem
									.getText(0));
						}
					}
					// The names of checked rows, in their current tree order, become the unload
					// column list.
					input.setColumsInQuery(tempArray.toArray());
					return;
				}
			}
			// Reached in control-file mode or when the tree is stale; null tells the input that no
			// column list applies.
			input.setColumsInQuery(null);
		}
	}

	/**
	 * Fires on any property change the input reports; only in control-file mode with manual
	 * editing does it rebuild the default control file and show it, and it never touches the tree.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		if (controlFileOptionButton.getSelection()) {
			if (manualControlFileSelectButton.getSelection()) {
				input.CreateDefaultControlFile();
				controlFileContentsText.setText(input.getControlFileContents());
			}
		}
	}

	/**
	 * setCols runs before the rebuild, so when the tree is stale the input first receives null
	 * columns or mapping; the fresh tree is read only on the next setCols.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		setCols();
		if (m_columnMappingTree != null) {
			if (getShouldTableDisplayChange())
				generateMappingTree();
		}
		// Non-table objects skip the superclass update, and the superclass is always called with
		// true instead of the readOnly argument.
		if (obj == null || !(obj instanceof Table))
			return;
		super.update(obj, true);
	}

	public void fillBody(Composite p_composite) {

		// Registered before any widget exists, so a change event can only use widgets after
		// fillBody finishes.
		input.addOperateionTypeChangeListener(this);

		// /////////////////////////////////////////////////////
		// Create the form and add the header
		// /////////////////////////////////////////////////////
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		l_Form = toolkit.createForm(p_composite);
		// The toolkit is owned by this page and is released together with the form.
		l_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		l_Form.getBody().setLayout(new FormLayout());
		l_Form.setText(IAManager.DB_HPU_CUSTOMIZEQUERY_TITLE);
		textEditorColor = l_Form.getDisplay().getSystemColor(
				SWT.COLOR_WIDGET_LIGHT_SHADOW);

		toolkit.decorateFormHeading(l_Form);

		Label introLabel = toolkit.createLabel(l_Form.getBody(),
				IAManager.DB_HPU_CUSTOMIZEQUERY_INTRODUCTION, SWT.WRAP);

		FormData introLabelLData = new FormData();
		introLabelLData.top = new FormAttachment(0, 5);
		introLabelLData.left = new FormAttachment(0, 0);
		introLabelLData.width = 400;
		introLabel.setLayoutData(introLabelLData);

		// Holds the two radio buttons that switch between column selection and control-file mode.
		customizeQueryOptionGroup = new Group(l_Form.getBody(), SWT.SHADOW_IN);
		customizeQueryOptionGroup
				.setText(IAManager.DB_HPU_CUSTOMIZEQUERY_GRPHEADER_OPTIONS);
		FormData customizeQueryOptionFormData = new FormData();
		customizeQueryOptionFormData.top = new FormAttachment(introLabel, 5, SWT.BOTTOM);
		customizeQueryOptionFormData.left = new FormAttachment(0, 0);
		customizeQueryOptionFormData.right = new FormAttachment(100, 0);
		FormLayout customizeQueryOptionTypeLayout = new FormLayout();
		customizeQueryOptionGroup.setLayout(customizeQueryOptionTypeLayout);
		customizeQueryOptionGroup.setLayoutData(customizeQueryOptionFormData);

		columnSelectOptionButton = toolkit
				.createButton(
						customizeQueryOptionGroup,
						IAManager.DB_HPU_CUSTOMIZEQUERY_RADIOBUTTON_COLUMNSSELECTOPTION,
						SWT.RADIO);
		FormData columnSelectRBData = new FormData();
		columnSelectRBData.left = new FormAttachment(0, 0);
		columnSelectRBData.top = new FormAttachment(customizeQueryOptionGroup, 5, SWT.TOP);
		columnSelectOptionButton.setLayoutData(columnSelectRBData);
		columnSelectOptionButton.addSelectionListener(this);
		// Column selection starts as the active mode, which matches the column group being visible
		// and the control-file group hidden.
		columnSelectOptionButton.setSelection(true);

		controlFileOptionButton = toolkit
				.createButton(
						customizeQueryOptionGroup,
						IAManager.DB_HPU_CUSTOMIZEQUERY_RADIOBUTTON_CONTROLFILEOPTION,
						SWT.RADIO);
		FormData controlFileRBData = new FormData();
		controlFileRBData.left = new FormAttachment(0, 0);
		controlFileRBData.top = new FormAttachment(columnSelectOptionButton, 5, SWT.BOTTOM);
		controlFileOptionButton.setLayoutData(controlFileRBData);
		controlFileOptionButton.addSelectionListener(this);

		toolkit.adapt(customizeQueryOptionGroup);

		// This group and m_selectColumnsGroup are both attached directly under the options group
		// and share the same area; setCustomizeQueryDisplay shows exactly one of them.
		controlFileSelectGroup = new Group(l_Form.getBody(), SWT.SHADOW_IN);
		controlFileSelectGroup
				.setText(IAManager.DB_HPU_CUSTOMIZEQUERY_GRPHEADER_CONTROLFILE);
		FormData controlFileSelectData = new FormData();
		controlFileSelectData.top = new FormAttachment(
				customizeQueryOptionGroup, 5, SWT.BOTTOM);
		controlFileSelectData.left = new FormAttachment(0, 0);
		controlFileSelectData.right = new FormAttachment(100, 0);
		controlFileSelectGroup.setLayoutData(controlFileSelectData);
		controlFileSelectGroup.setLayout(new FormLayout());
		controlFileSelectGroup.setVisible(false);

		manualControlFileSelectButton = toolkit
				.createButton(
						controlFileSelectGroup,
						IAManager.DB_HPU_CUSTOMIZEQUERY_RADIOBUTTON_MANUALCONTROLFILEPTION,
						SWT.RADIO);
		FormData manualControlFileSelectRBData = new FormData();
		manualControlFileSelectRBData.left = new FormAttachment(0, 0);
		manualControlFileSelectRBData.top = new FormAttachment(
				controlFileSelectGroup, 5, SWT.TOP);
		manualControlFileSelectButton.setLayoutData(manualControlFileSelectRBData);
		manualControlFileSelectButton.addSelectionListener(this);
		// Manual editing is the initial control-file sub-mode, matching
		// setControlFileOptionsDisplay(true) further down.
		manualControlFileSelectButton.setSelection(true);

		uploadControlFileOptionButton = toolkit
				.createButton(
						controlFileSelectGroup,
						IAManager.DB_HPU_CUSTOMIZEQUERY_RADIOBUTTON_UPLOADCONTROLFILEOPTION,
						SWT.RADIO);
		FormData uploadControlFileRBData = new FormData();
		uploadControlFileRBData.left = new FormAttachment(0, 0);
		uploadControlFileRBData.top = new FormAttachment(
				manualControlFileSelectButton, 5, SWT.BOTTOM);
		uploadControlFileOptionButton.setLayoutData(uploadControlFileRBData);
		uploadControlFileOptionButton.addSelectionListener(this);

		controlFileLabel = toolkit.createLabel(controlFileSelectGroup,
				IAManager.DB_HPU_TARGET_LABEL_CONTROL_FILE, SWT.NONE);
		FormData controlFileLData = new FormData();
		controlFileLData.top = new FormAttachment(uploadControlFileOptionButton, 10, SWT.BOTTOM);
		controlFileLData.left = new FormAttachment(0, 0);
		controlFileLabel.setLayoutData(controlFileLData);

		controlFileBrowseButton = toolkit.createButton(controlFileSelectGroup,
				IAManager.DB_HPU_TARGET_BUTTON_BROWSE, SWT.PUSH);
		FormData controlFileBBData = new FormData();
		controlFileBBData.right = new FormAttachment(90, 0);
		controlFileBBData.top = new FormAttachment(uploadControlFileOptionButton, 10, SWT.BOTTOM);
		controlFileBrowseButton.setLayoutData(controlFileBBData);
		
		(controlFileBrowseButton).setToolTipText(IAManager.DB_HPU_BROWSE_TOOLTIP);

		// A cancelled dialog returns null and changes nothing. Otherwise an existing file is
		// loaded into the contents box and the input and becomes the save path, while a missing
		// file disables Save and shows the error mark.
		controlFileBrowseButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				FileDialog dialog = new FileDialog(l_Form.getShell());
				String path = dialog.open();
				if (path != null) {
					if (checkIfDirectoryOrFileExists(path)) {
						outputFileTextTDec.hide();
						String cfContents = getControlFilePathContents(path);
						controlFileContentsText.setText(cfContents);
						input.setControlFileContents(cfContents);
						// An empty path is not kept as the save path; the error hover is shown
						// instead.
						if (!path.equals("")) {
							m_savePath = path;
							m_saveButton.setEnabled(true);
						} else {
							outputFileTextTDec.showHoverText(outputFileTextTDec
									.getDescriptionText());
						}
					} else {
						m_saveButton.setEnabled(false);
						outputFileTextTDec.show();
						outputFileTextTDec.showHoverText(outputFileTextTDec
								.getDescriptionText());
					}
					// Setting the path text also fires modifyText, which passes the path to
					// input.setControlFile and updates the save state once more.
					controlFileText.setText(path);
				}
			}
		});
		// The error mark sits to the left of the Browse button and stays hidden until a path fails
		// the checks.
		outputFileTextTDec = new ControlDecoration(
				this.controlFileBrowseButton, SWT.LEFT);
		Image image = IconManager
				.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		outputFileTextTDec.setImage(image);
		outputFileTextTDec
				.setDescriptionText(IAManager.DB_HPU_SPECIFY_CONTROL_FILE_TOOLTIP);
		outputFileTextTDec.hide();
		controlFileText = toolkit.createText(controlFileSelectGroup, "",
				SWT.BORDER);
		FormData controlFileTData = new FormData();
		controlFileTData.left = new FormAttachment(controlFileLabel, 5,
				SWT.RIGHT);
		controlFileTData.top = new FormAttachment(uploadControlFileOptionButton, 10,
				SWT.BOTTOM);
		controlFileTData.right = new FormAttachment(controlFileBrowseButton, -5,
				SWT.LEFT);
		controlFileTData.width = 150;
		controlFileText.setLayoutData(controlFileTData);
		controlFileText.addModifyListener(this);

		controlFileContentsLabel = toolkit.createLabel(controlFileSelectGroup,
				IAManager.DB_HPU_CUSTOMIZEQUERY_LABEL_CONTROL_FILE_CONTENTS,
				1);
		FormData controlFileContentsLData = new FormData();
		controlFileContentsLData.top = new FormAttachment(controlFileLabel, 10,
				SWT.BOTTOM);
		controlFileContentsLData.left = new FormAttachment(0, 0);
		controlFileContentsLabel.setLayoutData(controlFileContentsLData);

		controlFileContentsText = toolkit.createText(controlFileSelectGroup,
				"", SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.WRAP);
		FormData controlFileContentsTData = new FormData();
		controlFileContentsTData.left = new FormAttachment(0, 0);
		controlFileContentsTData.top = new FormAttachment(
				controlFileContentsLabel, 10, SWT.BOTTOM);
		controlFileContentsTData.right = new FormAttachment(100, 0);
		controlFileContentsTData.height = 150;
		controlFileContentsText.setLayoutData(controlFileContentsTData);
		// Each edit in the contents box is copied into the input by modifyText.
		controlFileContentsText.addModifyListener(this);
		controlFileContentsText.setBackground(textEditorColor);

		resetControlFileOptionButton = toolkit
				.createButton(
						controlFileSelectGroup,
						IAManager.DB_HPU_CUSTOMIZEQUERY_BUTTON_RESETCONTROLFILE,
						SWT.PUSH);
		FormData resetControlFileRBData = new FormData();
		resetControlFileRBData.left = new FormAttachment(0, 0);
		resetControlFileRBData.top = new FormAttachment(
				controlFileContentsText, 5, SWT.BOTTOM);
		resetControlFileOptionButton.setLayoutData(resetControlFileRBData);
		resetControlFileOptionButton.setToolTipText(IAManager.DB_HPU_CUSTOMIZEQUERY_RESTORE_DEFAULTS_TOOLTIP);
		resetControlFileOptionButton.addSelectionListener(this);

		m_saveButton = toolkit.createButton(controlFileSelectGroup,
				IAManager.SAVE_BUTTON_TEXT, SWT.PUSH);
		FormData saveButtonData = new FormData();
		saveButtonData.left = new FormAttachment(resetControlFileOptionButton,
				5, SWT.RIGHT);
		saveButtonData.top = new FormAttachment(controlFileContentsText, 5,
				SWT.BOTTOM);
		m_saveButton.setLayoutData(saveButtonData);
		m_saveButton.setToolTipText(IAManager.SAVE_BUTTON_TOOLTIP);
		m_saveButton.addSelectionListener(this);
		// Save starts disabled because no save path exists until a file is browsed, typed or saved
		// with Save As.
		m_saveButton.setEnabled(false);

		m_saveAsButton = toolkit.createButton(controlFileSelectGroup,
				IAManager.SAVE_AS_BUTTON_TEXT, SWT.PUSH);
		FormData saveAsButtonData = new FormData();
		saveAsButtonData.left = new FormAttachment(m_saveButton, 5, SWT.RIGHT);
		saveAsButtonData.top = new FormAttachment(controlFileContentsText, 5,
				SWT.BOTTOM);
		m_saveAsButton.setLayoutData(saveAsButtonData);
		m_saveAsButton.setToolTipText(IAManager.SAVE_AS_BUTTON_TOOLTIP);
		m_saveAsButton.addSelectionListener(this);

		// The default control file is generated up front so the manual contents box is filled
		// before the user switches to control-file mode.
		input.CreateDefaultControlFile();
		controlFileContentsText.setText(input.getControlFileContents());

		// Enables the manual-editing widgets and disables the file path, label and Browse
		// controls.
		setControlFileOptionsDisplay(true);

		input.setnumColumnsInTable(tbl.getColumns().size());

		toolkit.adapt(controlFileSelectGroup);

		// Occupies the same area as the control-file group and is visible at start.
		m_selectColumnsGroup = new Group(l_Form.getBody(), SWT.SHADOW_IN
				| SWT.SHADOW_NONE);
		m_selectColumnsGroup.setLayout(new FormLayout());
		FormData selectColumnFormData = new FormData();
		selectColumnFormData.top = new FormAttachment(customizeQueryOptionGroup,
				5, SWT.BOTTOM);
		selectColumnFormData.left = new FormAttachment(0, 5);
		selectColumnFormData.right = new FormAttachment(100, 0);
		m_selectColumnsGroup.setLayoutData(selectColumnFormData);
		m_selectColumnLabel = toolkit.createLabel(
				m_selectColumnsGroup,
				IAManager.UNLOAD_SPECIFY_COLUMNS_LABEL_TEXT,
				SWT.WRAP);
		FormData selectColumnLabelFormData = new FormData();
		selectColumnLabelFormData.top = new FormAttachment(0, 5);
		selectColumnLabelFormData.width = 400;

		m_selectColumnLabel.setLayoutData(selectColumnLabelFormData);
		m_columnMappingTree = new Tree(m_selectColumnsGroup, SWT.BORDER
				| SWT.V_SCROLL | SWT.H_SCROLL | SWT.CHECK | SWT.SINGLE
				| SWT.FULL_SELECTION);
		FormData columnMappingTreeFormData = new FormData();
		columnMappingTreeFormData.top = new FormAttachment(
				m_selectColumnLabel, 5, SWT.BOTTOM);
		columnMappingTreeFormData.left = new FormAttachment(0, 5);
		columnMappingTreeFormData.right = new FormAttachment(70, 5);
		columnMappingTreeFormData.bottom = new FormAttachment(100, -5);
		m_columnMappingTree.setSize(200, 200);
		m_columnMappingTree.setLayoutData(columnMappingTreeFormData);
		m_columnMappingTree.setHeaderVisible(true);

		// The first tree column must exist before generateMappingTree, which sets its width and
		// title.
		m_firstCol = new TreeColumn(m_columnMappingTree, SWT.NULL);

		// The move buttons do not exist yet at this call, which is why resetButtons checks for
		// null.
		generateMappingTree();

		m_moveUpButton = toolkit.createButton(m_selectColumnsGroup,
				IAManager.MOVE_UP_BUTTON_TEXT, SWT.NONE);
		FormData moveUpButtonFormData = new FormData();
		moveUpButtonFormData.top = new FormAttachment(m_selectColumnLabel, 5,
				SWT.BOTTOM);
		moveUpButtonFormData.left = new FormAttachment(m_columnMappingTree, 5,
				SWT.RIGHT);
		moveUpButtonFormData.right = new FormAttachment(100, -5);
		m_moveUpButton.setLayoutData(moveUpButtonFormData);
		m_moveUpButton.setToolTipText(IAManager.MOVE_UP_BUTTON_TOOLTIP);
		m_moveUpButton.addSelectionListener(this);

		m_moveDownButton = toolkit.createButton(m_selectColumnsGroup,
				IAManager.MOVE_DOWN_BUTTON_TEXT, SWT.NONE);
		FormData moveDownButtonFormData = new FormData();
		moveDownButtonFormData.top = new FormAttachment(m_moveUpButton, 5);
		moveDownButtonFormData.left = new FormAttachment(m_columnMappingTree, 5,
				SWT.RIGHT);
		moveDownButtonFormData.right = new FormAttachment(100, -5);
		m_moveDownButton.setLayoutData(moveDownButtonFormData);
		m_moveDownButton.setToolTipText(IAManager.MOVE_DOWN_BUTTON_TOOLTIP);
		m_moveDownButton.addSelectionListener(this);

		toolkit.adapt(m_selectColumnsGroup);
	}

	/**
	 * True only when the tree is current and the page is in column-selection mode; in every other
	 * case the callers push null to the input.
	 */
	public boolean shouldUseTree() {
		if (!getShouldTableDisplayChange() && m_useTree) {
			return true;
		}
		return false;
	}

	/**
	 * Rebuilds every row from the current input and then records the operation type, so
	 * getShouldTableDisplayChange reports a current tree until the input changes again.
	 */
	public void generateMappingTree() {
		Object[] targetTableCols = (Object[]) null;
		Object[] sourceTableCols = tbl.getColumns().toArray();
		if (input.getOperationType() == HPUTAInput.operationType.MIGRATION) {
			// The second column and the migration titles are added only on the first migration
			// build after an unload layout.
			if (!m_shouldAddTargetInfo) {
				m_shouldAddTargetInfo = true;
				m_secondCol = new TreeColumn(m_columnMappingTree, SWT.NULL);
				m_secondCol.setWidth(150);
				m_firstCol.setWidth(150);
				m_selectColumnsGroup
						.setText(IAManager.MIGRATE_SPECIFY_COLUMS_GROUP_TEXT);
				m_selectColumnLabel.setText(IAManager.MIGRATE_SPECIFY_COLUMS_LABEL_TEXT);
				m_firstCol.setText(IAManager.MIGRATE_TARGET_COLUMN_TEXT);
				m_secondCol.setText(IAManager.MIGRATE_SOURCE_COLUMN_TEXT);
			}
			// All rows are removed before rebuilding, so earlier check states and manual
			// reorderings are lost.
			m_columnMappingTree.removeAll();
			m_targetTable = input.getTargetTable();
			// Without a target table the first loop adds no rows, and every source column ends up
			// as a grayed row with an empty target.
			if (m_targetTable == null) {
				targetTableCols = new Object[0];
			}
			else {
				targetTableCols = input.getTargetTable().getColumns()
						.toArray();
			}
			int i = 0;
			for (i = 0; i < targetTableCols.length; i++) {
				TreeItem newItem = new TreeItem(m_columnMappingTree, SWT.NULL);
				// Rows pair columns by position. With 3 target and 5 source columns, rows 0 to 2
				// show both names and are checked, and rows 3 and 4 hold only a source name and
				// are grayed; with 5 target and 3 source columns, rows 3 and 4 hold only a target
				// name and stay unchecked.
				if (sourceTableCols.length > i) {
					newItem.setText((new String[] {
							((LUWColumn) (targetTableCols[i])).getName(),
							((LUWColumn) (sourceTableCols[i])).getName() }));
					newItem.setChecked(true);
				} else {
					newItem.setText((new String[] {
							((LUWColumn) (targetTableCols[i])).getName(), "" }));
				}
			}
			// Continues from where the target loop stopped, so only source columns beyond the
			// target count are added here.
			for (; i < sourceTableCols.length; i++) {
				TreeItem newItem = new TreeItem(m_columnMappingTree, SWT.NULL);
				newItem.setText((new String[] {
						"",
						((LUWColumn) (sourceTableCols[i])).getName() }));
				newItem.setGrayed(true);
			}
			resetButtons();
		} else {
			// Switching back to unload removes the second column so the tree has a single column
			// 340 pixels wide.
			if (m_secondCol != null && !m_secondCol.isDisposed()) {
				m_secondCol.dispose();
			}
			m_shouldAddTargetInfo = false;
			m_firstCol.setWidth(340);
			m_selectColumnsGroup
					.setText(IAManager.UNLOAD_SPECIFY_COLUMS_GROUP_TEXT);
			m_selectColumnLabel
					.setText(IAManager.UNLOAD_SPECIFY_COLUMNS_LABEL_TEXT);
			m_firstCol.setText(IAManager.UNLOAD_SOURCE_COLUMN_TEXT);
			m_columnMappingTree.removeAll();
			// In the unload layout each source column is listed once, in table order, and starts
			// checked.
			for (int i = 0; i < sourceTableCols.length; i++) {
				TreeItem newItem = new TreeItem(m_columnMappingTree, SWT.NULL);
				newItem.setText((new String[] { ((LUWColumn) (sourceTableCols[i]))
						.getName() }));

				newItem.setChecked(true);
			}
		}
		// The cache is updated only after the rows are built, so a rebuild always reflects this
		// type.
		m_operationType = input.getOperationType();
		if (m_treeEditorAdded)
			return;
		m_treeEditorAdded = true;
		final TreeEditor editor = new TreeEditor(m_columnMappingTree);
		// The editor and selection listener are added on the first call only. Every click creates a
		// new in-place editor composite over the selected row.
		m_columnMappingTree.addListener(SWT.Selection, new Listener() {

			// Enables Move Up except on the first row and Move Down except on the last, then opens
			// an in-place text editor on the clicked row.
			public void handleEvent(Event event) {
				final TreeItem item = (TreeItem) event.item;
				if (item != null) {
					int idx = m_columnMappingTree.indexOf(item);
					m_moveUpButton.setEnabled(!(idx == 0));
					m_moveDownButton.setEnabled(!(idx == (m_columnMappingTree
							.getItemCount() - 1)));
					final boolean showBorder = true;

					final Composite composite = new Composite(
							m_columnMappingTree, SWT.NONE);
					final Text text = new Text(composite, SWT.NONE);
					// showBorder is always true, so inset is 1 and the text is drawn one pixel
					// inside its composite on every side.
					final int inset = showBorder ? 1 : 0;

					composite.addListener(SWT.Resize, new Listener() {

						public void handleEvent(Event e) {
							Rectangle rect = composite.getClientArea();
							text.setBounds(rect.x + inset, rect.y + inset,
									rect.width - inset * 2, rect.height - inset
											* 2);
						}
					});

					// One listener handles focus, verify and traverse events; after each handled
					// case it re-reads the tree with setCols and notifies the input.
					final Listener textListener = new Listener() {

						public void handleEvent(final Event e) {
							switch (e.type) {
							case SWT.FocusIn:
								text.setText(item.getText(1));
								break;
							// Leaving the editor writes the text into the source column (index 1)
							// and disposes the editor.
							case SWT.FocusOut:
								item.setText(1, text.getText());
								composite.dispose();
								break;
							// Widens the editor to fit the text being typed, clamped to the tree's
							// right edge. For example, text 80 pixels wide over an item 120 wide
							// gives 120 + 2 = 122, and an item starting at x 300 in a client area
							// ending at 400 cuts that to 100.
							case SWT.Verify:
								String newText = text.getText();
								String leftText = newText.substring(0, e.start);
								String rightText = newText.substring(e.end,
										newText.length());
								GC gc = new GC(text);
								Point size = gc
										.textExtent(leftText + e.text
												+ rightText);
								gc.dispose();
								size = text.computeSize(size.x, SWT.DEFAULT);
								editor.horizontalAlignment = SWT.LEFT;
								Rectangle itemRect = item.getBounds();
								Rectangle rect = m_columnMappingTree
										.getClientArea();
								editor.minimumWidth = Math.max(size.x,
										itemRect.width)
										+ inset * 2;
								int left = itemRect.x;
								int right = rect.x + rect.width;
								editor.minimumWidth = Math.min(
										editor.minimumWidth, right - left);
								editor.minimumHeight = size.y + inset * 2;
								editor.layout();
								break;
							case SWT.Traverse:
								switch (e.detail) {
								// Return commits the text and falls through to Escape, which
								// disposes the editor without committing; doit = false stops the
								// key from also moving focus.
								case SWT.TRAVERSE_RETURN:
									item.setText(1, text.getText());
									// FALL THROUGH
								case SWT.TRAVERSE_ESCAPE:
									composite.dispose();
									e.doit = false;
									break;
								default:
									// other traversals keep the editor open
									setCols();
									input.updated();
									return;
								}
								break;
							}
							setCols();
							input.updated();
						}
					};
					text.addListener(SWT.FocusOut, textListener);
					text.addListener(SWT.Traverse, textListener);
					text.addListener(SWT.Verify, textListener);

					text.setText(item.getText(1));
					text.selectAll();
					// In migration the editor covers the source column and can be edited; in
					// unload it covers the single name column and is read-only.
					if (m_shouldAddTargetInfo) {
						editor.setEditor(composite, item, 1);
					} else {
						editor.setEditor(text, item, 0);
						text.setEditable(false);
					}
					text.setFocus();

					setCols();
					input.updated();
				}
			}
		});
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Dispatches on the parent group of the clicked control; controls that are not directly inside
	 * one of the groups are ignored.
	 */
	public void widgetSelected(SelectionEvent e) {
		String path = controlFileText.getText();
		Group currGroup = null;
		Control c = (Control) e.widget;
		Composite comp = c.getParent();
		if (comp instanceof Group) {
			currGroup = (Group) comp;
		}

		if (currGroup == null)
			return;
		if (currGroup.equals(m_selectColumnsGroup)) {
			Button b = null;
			if (c instanceof Button) {
				b = (Button) c;
			}

			// The move buttons swap text only in this column (the source column in migration, the
			// only column in unload), so check states and target names stay on their rows.
			final int moveColIndex = m_shouldAddTargetInfo ? 1 : 0;

			// For example, with rows [T1,S1] and [T2,S2] and row 1 selected, Move Up gives [T1,S2]
			// and [T2,S1] and moves the selection to row 0.
			if (b.equals(m_moveUpButton)) {
				if (m_columnMappingTree.getSelectionCount() > 0) {
					TreeItem moveUpitem = m_columnMappingTree.getSelection()[0];
					int srcindex = m_columnMappingTree.indexOf(moveUpitem);
					TreeItem moveDownitem = m_columnMappingTree
							.getItem(srcindex - 1);

					String swap = moveUpitem.getText(moveColIndex);
					moveUpitem.setText(moveColIndex,
							moveDownitem.getText(moveColIndex));
					moveDownitem.setText(moveColIndex, swap);
					m_columnMappingTree.setSelection(moveDownitem);
					// Reaching row 0 disables Move Up; Move Down is enabled again because the item
					// now has a row below it.
					if (srcindex - 1 == 0) {
						m_moveUpButton.setEnabled(false);
					}
					m_moveDownButton.setEnabled(true);
					setCols();
				}
			} else if (b.equals(m_moveDownButton)) {
				if (m_columnMappingTree.getSelectionCount() > 0) {
					TreeItem moveDownitem = m_columnMappingTree.getSelection()[0];
					int srcindex = m_columnMappingTree.indexOf(moveDownitem);
					TreeItem moveUpitem = m_columnMappingTree
							.getItem(srcindex + 1);

					String swap = moveDownitem.getText(moveColIndex);
					moveDownitem.setText(moveColIndex,
							moveUpitem.getText(moveColIndex));
					moveUpitem.setText(moveColIndex, swap);
					m_columnMappingTree.setSelection(moveUpitem);
					// srcindex + 2 equal to the count means the new index srcindex + 1 is the last
					// row; with 4 rows and srcindex 2, the item lands on row 3 and Move Down is
					// disabled.
					if (srcindex + 2 == m_columnMappingTree.getItemCount()) {
						m_moveDownButton.setEnabled(false);
					}
					m_moveUpButton.setEnabled(true);
					setCols();
				}
			}
			input.updated();
		}

		else if (currGroup.equals(controlFileSelectGroup)
				|| currGroup.equals(customizeQueryOptionGroup)) {
			// Only buttons sit directly inside these two groups, so the cast holds for every
			// control that reaches this point.
			Button b = (Button) c;

			if (b.equals(columnSelectOptionButton)) {
				if (b.getSelection()) {
					setCustomizeQueryDisplay(true);
					input.setControlFileOptionSelected(false);
					// The tree becomes the source of columns again; it is rebuilt first if the
					// input changed while control-file mode was active.
					m_useTree = true;
					if (getShouldTableDisplayChange())
						generateMappingTree();
					setCols();
					input.updated();
				}
			} else if (b.equals(controlFileOptionButton)) {
				if (b.getSelection()) {
					setCustomizeQueryDisplay(false);
					// With m_useTree false, setCols pushes null columns or mapping, so the tree no
					// longer affects the query.
					m_useTree = false;
					setCols();
					// The sub-mode radio decides whether the page reads the typed path or
					// regenerates the default file; path is the text captured on entry.
					if (uploadControlFileOptionButton.getSelection()) {
						setControlFileOptionsDisplay(false);
						input.setUploadControlFileSelected(true);
						input.setManualControlFileSelected(false);
						input.setControlFileOptionSelected(true);
						if (checkIfDirectoryOrFileExists(path)) {
							String cfContents = getControlFilePathContents(path);
							controlFileContentsText.setText(cfContents);
							input.setControlFileContents(controlFileContentsText
									.getText());
							if (!path.equals("")) {
								m_savePath = path;
								m_saveButton.setEnabled(true);
							}
						} else {
							m_saveButton.setEnabled(false);
							outputFileTextTDec.show();
						}
					} else {
						setControlFileOptionsDisplay(true);
						input.setUploadControlFileSelected(false);
						input.setManualControlFileSelected(true);
						input.setControlFileOptionSelected(true);
						// Manual mode discards earlier edits by regenerating the default file, and
						// disables Save because no file backs the text.
						input.CreateDefaultControlFile();
						controlFileContentsText.setText(input
								.getControlFileContents());
						m_saveButton.setEnabled(false);
					}

					input.updated();
				}
			} else if (b.equals(uploadControlFileOptionButton)) {
				if (b.getSelection()) {
					setCustomizeQueryDisplay(false);
					setControlFileOptionsDisplay(false);
					if (checkIfDirectoryOrFileExists(path)) {
						String cfContents = getControlFilePathContents(path);
						controlFileContentsText.setText(cfContents);
						input.setControlFileContents(controlFileContentsText
								.getText());
						if (!path.equals("")) {
							m_savePath = path;
							m_saveButton.setEnabled(true);
						}
					} else {
						m_saveButton.setEnabled(false);
						outputFileTextTDec.show();
					}
					input.setUploadControlFileSelected(true);
					input.setManualControlFileSelected(false);
				}
			} else if (b.equals(manualControlFileSelectButton)) {
				if (b.getSelection()) {
					setCustomizeQueryDisplay(false);
					setControlFileOptionsDisplay(true);
					input.CreateDefaultControlFile();
					controlFileContentsText.setText(input
							.getControlFileContents());
					input.setControlFileContents(controlFileContentsText
							.getText());
					input.setUploadControlFileSelected(false);
					input.setManualControlFileSelected(true);
					m_saveButton.setEnabled(false);
				}
			} else if (b.equals(resetControlFileOptionButton)) {
				// In upload mode Reset reloads the file from the path box; in manual mode it
				// regenerates the default contents.
				if (uploadControlFileOptionButton.getSelection()) {
					setCustomizeQueryDisplay(false);
					setControlFileOptionsDisplay(false);
					if (checkIfDirectoryOrFileExists(path)) {
						String cfContents = getControlFilePathContents(path);
						controlFileContentsText.setText(cfContents);
						input.setControlFileContents(controlFileContentsText
								.getText());
					} else if ("".equals(path)) {
						outputFileTextTDec.showHoverText(outputFileTextTDec
								.getDescriptionText());
					}
					input.setUploadControlFileSelected(true);
					input.setManualControlFileSelected(false);
				} else {
					input.CreateDefaultControlFile();
					controlFileContentsText.setText(input
							.getControlFileContents());
					setControlFileOptionsDisplay(true);
					input.setControlFileContents(controlFileContentsText
							.getText());
				}
			}

			// Writes the contents box to m_savePath, and an IOException leads to the error dialog
			// with that path.
			if (b.equals(m_saveButton)) {
				String outputText = controlFileContentsText.getText();
				boolean success = false;
				try {
					if (!m_savePath.equals("")) {
						FileWriter fileWriter = new FileWriter(m_savePath);
						if (fileWriter != null) {
							BufferedWriter output = new BufferedWriter(
									fileWriter);
							if (output != null) {
								try {
									output.write(outputText);
								} finally {
									output.close();
								}
								success = true;
							}
						}
					} else {
						// With no save path nothing is written and no error is shown.
						success = true;
					}
				} catch (IOException e1) {
					success = false;
				}
				if (!success) {
					MessageDialog.openError(l_Form.getShell(),
							IAManager.FILE_NOT_SAVED_ERROR,
							IAManager.COULD_NOT_SAVE_TO_FILE_ERROR
									+ "\"" + m_savePath + "\"");
				}
			}
			// A successful write makes the chosen path the new save path and enables Save; a
			// cancelled dialog counts as success and writes nothing.
			if (b.equals(m_saveAsButton)) {
				String outputText = controlFileContentsText.getText();
				FileDialog dialog = new FileDialog(l_Form.getShell());
				String selectedPath = dialog.open();
				boolean success = false;
				try {
					if (selectedPath != null) {
						FileWriter fileWriter = new FileWriter(selectedPath);
						if (fileWriter != null) {
							BufferedWriter output = new BufferedWriter(
									fileWriter);
							if (output != null) {
								try {
									output.write(outputText);
								} finally {
									output.close();
								}
								success = true;
								m_saveButton.setEnabled(true);
								m_savePath = selectedPath;
							}
						}

					} else {
						success = true;
					}
				} catch (IOException e1) {
					success = false;
				}
				if (!success) {
					MessageDialog.openError(l_Form.getShell(),
							IAManager.FILE_NOT_SAVED_ERROR,
							IAManager.COULD_NOT_SAVE_TO_FILE_ERROR
									+ "\"" + selectedPath + "\"");
				}
			}
		}
	}

	/**
	 * true shows the column tree and hides the control-file group; false does the reverse.
	 */
	private void setCustomizeQueryDisplay(boolean sel) {
		if (sel) {
			m_selectColumnsGroup.setVisible(true);
			controlFileSelectGroup.setVisible(false);
		} else {
			m_selectColumnsGroup.setVisible(false);
			controlFileSelectGroup.setVisible(true);
		}
	}

	/**
	 * Passing false enables the upload controls but leaves the manual controls in whatever enabled
	 * state they already had.
	 */
	private void setControlFileOptionsDisplay(boolean sel) {
		if (sel) {
			EnableManualControlFileGroup(true);
			EnableUploadControlFileGroup(false);
		} else {
			EnableUploadControlFileGroup(true);
		}
	}

	private void EnableUploadControlFileGroup(Boolean val) {
		controlFileLabel.setEnabled(val);
		controlFileText.setEnabled(val);
		controlFileBrowseButton.setEnabled(val);
	}

	private void EnableManualControlFileGroup(Boolean val) {
		controlFileContentsText.setEnabled(val);
		resetControlFileOptionButton.setEnabled(val);
		controlFileContentsLabel.setEnabled(val);
		// Any call to this method also hides the error mark.
		outputFileTextTDec.hide();
	}

	/**
	 * Reads line by line and ends every line with the platform separator, including the last. For
	 * example, "a\r\nb" becomes "a", separator, "b", separator. An empty path shows the error mark
	 * and returns "". An IOException is printed, shows the error mark and returns "".
	 */
	private String getControlFilePathContents(String controlFilePath) {
		StringBuilder contents = new StringBuilder();
		try {
			if (controlFilePath.equals("")) {
				outputFileTextTDec.show();
				return "";
			}
			BufferedReader input = new BufferedReader(new FileReader(
					controlFilePath));
			try {
				String line = null;
				while ((line = input.readLine()) != null) {
					contents.append(line);
					contents.append(System.getProperty("line.separator"));
				}
			} finally {
				input.close();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
			outputFileTextTDec.show();
			return "";
		}
		return contents.toString();
	}

	/**
	 * A null path counts as valid; otherwise only an existing regular file passes, so a directory
	 * returns false.
	 */
	private Boolean checkIfDirectoryOrFileExists(String path) {
		if (path != null) {
			if (path == "") {
				return true;
			}
			File dir = new File(path);
			if (dir.exists() && dir.isFile()) {
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * Because SWT also fires this listener on setText, programmatic changes to either text box
	 * reach the input too.
	 */
	public void modifyText(ModifyEvent e) {
		Text t = null;
		Control c = (Control) e.widget;
		if (c instanceof Text) {
			t = (Text) e.widget;
		}
		if (t != null) {
			String newVal = t.getText();
			if (t.equals(controlFileText)) {
				// A valid non-empty path becomes the save path and is passed to
				// input.setControlFile; an invalid path clears the save path, disables Save and
				// shows the mark, and the input is not updated.
				if (checkIfDirectoryOrFileExists(newVal)) {
					input.setControlFile(newVal);
					if (!newVal.equals("")) {
						m_savePath = newVal;
						m_saveButton.setEnabled(true);
						outputFileTextTDec.hide();
					} else {
						outputFileTextTDec.show();
						outputFileTextTDec.showHoverText(outputFileTextTDec
								.getDescriptionText());
					}
				} else {
					outputFileTextTDec.show();
					outputFileTextTDec.showHoverText(outputFileTextTDec
							.getDescriptionText());
					m_saveButton.setEnabled(false);
					m_savePath = "";
				}
			}
			// Edits to the contents box are mirrored into the input immediately, so no separate
			// commit step exists.
			if (t.equals(controlFileContentsText)) {
				input.setControlFileContents(newVal);
			}
		}
	}

	/**
	 * Called from generateMappingTree, which first runs in fillBody before the buttons are
	 * created; the null check covers that first call.
	 */
	public void resetButtons() {
		if (m_moveDownButton != null) {
			m_moveDownButton.setEnabled(true);
			m_moveUpButton.setEnabled(true);
		}
	}

	/**
	 * Returns the names in the same order as the given objects; an empty array gives an empty
	 * result.
	 */
	public String[] getNamesArray(SQLObject[] objects) {
		ArrayList<String> ObjectList = new ArrayList<String>(objects.length);
		int totalObjects = objects.length;
		for (int objCount = 0; objCount < totalObjects; objCount++) {
			ObjectList.add(objects[objCount].getName());
		}
		return ObjectList.toArray(new String[ObjectList.size()]);
	}
}
