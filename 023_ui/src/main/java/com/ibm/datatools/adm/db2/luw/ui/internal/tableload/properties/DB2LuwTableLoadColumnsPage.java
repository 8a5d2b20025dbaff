/*
 * Builds a form page that maps a table's columns for a data load, showing one of three mapping
 * editors according to the load input's format, plus a group for large-object and XML directories.
 * The constructor lays out the DEL tree, the IXF table, the ASC table and the directory group all
 * at once, fills each editor from the selected table's columns, and hides the IXF and ASC groups.
 * updateGroups then picks which group shows and moves the directory group under it. Results go
 * into one shared TableLoadTAInput: the page hands it the tree and both tables, sets the IXF
 * method and directory paths on it, and calls its updated method after edits. Row moves for all
 * three editors go through the single widgetSelected handler, while in-cell editing and error
 * icons come from listeners that the generate methods register.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.tableload.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.tableload.TableLoadTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.tableload.TableLoadTAInput.inputFormats;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWColumn;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Acts as the selection listener for every move and radio button and as the modify listener for
 * both directory text boxes, so each handler first checks which widget fired.
 */
public class DB2LuwTableLoadColumnsPage extends AbstractGUIElement implements SelectionListener, ModifyListener {

	/** The m_transformation group. */
	private Group m_transformationGroup;

	/**
	 * The one shared load settings object; every handler reads the format from it and writes
	 * results back to this instance.
	 */
	private TableLoadTAInput m_input;

	/** The move up and move down buttons. */
	private Button m_moveupButton, m_movedownButton;

	/**
	 * Both groups share the tree group's top-left attachment, so all three overlap in one place
	 * and visibility alone decides which one the user sees.
	 */
	Group ixf_transformationGroup;
	Group asc_transformationGroup;
	

	public static String copyright() {
	    return "Licensed Materials - Property of Acme Ltd. 5724-X85 " + //$NON-NLS-1$
			"\u00a9 Copyright Acme Ltd. 2005, 2010. All Rights Reserved. US " + //$NON-NLS-1$
			"Government Users Restricted Rights - Use, duplication or disclosure" + //$NON-NLS-1$
			" restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
	}


	/** The spacing. */
	private final int spacing = 5;

	/** The group width. */
	private final int groupWidth = 500;

	/**
	 * Choosing this radio button stores N as the IXF method, and choosing the position button
	 * stores P.
	 */
	private final Button mapColumnNameButton;

	private final Button mapColumnPositionButton;

	/**
	 * These buttons reorder IXF rows by swapping cell texts and check states with the neighbouring
	 * row.
	 */
	private final Button ixfMoveupButton;

	private final Button ixfMovedownButton;

	/**
	 * These buttons reorder ASC rows in the same way, moving texts and check states but not the
	 * icons.
	 */
	private final Button ascMoveupButton;

	private final Button ascMovedownButton;

	protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

	/**
	 * All three table fields point at the same selected Table, and each generate method reads its
	 * column list from one of them.
	 */
	Table m_table;

	Table asc_table;

	Table ixf_table;
	
	/** ixf grid data */
	private final GridLayout ixf_transformationGridLayout;
	
	/** asc grid data */
	private final GridLayout asc_transformationGridLayout;

	/** The Column Mapping Tree widget */
	private final Tree m_columnMappingTree;

	/** The IXF Column Mapping Table  */
	private final org.eclipse.swt.widgets.Table ixf_columnMappingTable;

	/** The ASC Column Mapping Table  */
	private final org.eclipse.swt.widgets.Table asc_columnMappingTable;

	/**
	 * Error markers placed left of each mapping widget; validateInput shows only the one that
	 * matches the current format.
	 */
	private ControlDecoration tableDecDEL;
	private ControlDecoration tableDecIXF;
	private ControlDecoration tableDecASC;

	
	/**
	 * The browse buttons append directories to these boxes, and modifyText copies the box text
	 * into the input as the LOB path.
	 */
	private Text lobpathTextBox;
	private Button lobpathButton;
	
	/**
	 * Same arrangement as the LOB box, but its text is stored as the XML path.
	 */
	private Text xmlDirectoriesTextBox;
	private Button xmlpathButton;
	
	/**
	 * updateGroups replaces this layout data's top attachment so the directory group sits under
	 * whichever mapping group is visible.
	 */
	private FormData m_fileGroupData;
	
	/**
	 * Kept so updateGroups can relayout two levels above it after a group swap.
	 */
	private Composite composite;
	
	/**
	 * Instantiates a new DB2 LUW table load columns page.
	 * 
	 * @param p_composite
	 *            the p_composite
	 * @param p_factory
	 *            the p_factory
	 * @param p_attachedControl
	 *            the p_attached control
	 * @param p_sel
	 *            the selected object
	 * @param p_input
	 * 			  the selected task assist input
	 */
	public DB2LuwTableLoadColumnsPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl,
			SQLObject p_sel, TaskAssistantInput p_input) {

		// The table fields are set only for a Table selection; the generate calls below read
		// columns from them, so this page needs a Table to build.
		if (p_sel instanceof Table) {
			m_table = (Table) p_sel;
			asc_table = (Table) p_sel;
			ixf_table = (Table) p_sel;
		}

		// The cast throws ClassCastException for any other task input type, so the page works only
		// with table load input.
		m_input = (TableLoadTAInput) p_input;

		int spacing = 5;
		// The dispose listener below frees the toolkit together with the form, so the toolkit's
		// resources last as long as the page form does.
		final FormToolkit m_toolkit = new FormToolkit(p_composite.getDisplay());
		
		composite = p_composite;

		Form m_form = m_toolkit.createForm(p_composite);
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				m_toolkit.dispose();
			}
		});
		m_form.getBody().setLayout(new FormLayout());
		m_form.setText (IAManager.DB2LuwTableLoadColumnsPage_Label1);
		m_toolkit.decorateFormHeading(m_form);
		
		// Built first and left visible; updateGroups hides it for the IXF and ASC formats.
		m_transformationGroup = new Group(m_form.getBody(), SWT.SHADOW_NONE | SWT.SHADOW_IN);
        final FormData m_transformationGroupFormData = new FormData();
        m_transformationGroupFormData.top = new FormAttachment(0, spacing);
        m_transformationGroupFormData.left = new FormAttachment(0, spacing);
        m_transformationGroup.setLayoutData(m_transformationGroupFormData);

        m_transformationGroup.setLayout(new FormLayout ());
        m_transformationGroup.setText (IAManager.ImportTableColumnsPage_Transformation);

        final Label columnNamesLabel = m_toolkit.createLabel (m_transformationGroup, IAManager.Import_Table_Columns_ColumnNames_Title, SWT.WRAP);
        final FormData columnNamesLabelFormData = new FormData();
        columnNamesLabelFormData.top = new FormAttachment(0, spacing);
        columnNamesLabel.setLayoutData(columnNamesLabelFormData);

        // SWT.CHECK gives each row a check box, and generateMappingTree starts every row checked.
        m_columnMappingTree = new Tree(m_transformationGroup, SWT.SINGLE | SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
        final FormData m_columnMappingTreeFormData = new FormData();
        m_columnMappingTreeFormData.top = new FormAttachment(columnNamesLabel, spacing, SWT.BOTTOM);
        m_columnMappingTreeFormData.left = new FormAttachment(0, spacing);
        // The tree stretches down to the group's bottom edge, and the move buttons attached to its
        // right edge set its right side.
        m_columnMappingTreeFormData.bottom = new FormAttachment(100, -spacing);
        m_columnMappingTree.setLayoutData(m_columnMappingTreeFormData);

        /** Render the column mapping tree header */
	    m_columnMappingTree.setHeaderVisible(true);
	    final TreeColumn colPosition = new TreeColumn(m_columnMappingTree, SWT.NONE);
	    colPosition.setText(IAManager.DB2LuwTableLoadColumnsPage_Label3);
	    colPosition.setWidth(150);
	    final TreeColumn colName = new TreeColumn(m_columnMappingTree, SWT.NONE);
	    colName.setText(IAManager.DB2LuwTableLoadColumnsPage_Label4);
	    colName.setWidth(150);

	    // Rows are filled before the move buttons exist; this works because the selection listener
	    // reads the button fields only when a row is later selected.
	    this.generateMappingTree();
		
        // The tree is handed to the input only after its rows are filled.
        m_input.setColTree(m_columnMappingTree);

        m_moveupButton = m_toolkit.createButton(m_transformationGroup, IAManager.DB2LuwTableLoadColumnsPage_MoveUp, SWT.None);
        final FormData m_moveupButtonFormData = new FormData();
        m_moveupButtonFormData.top = new FormAttachment(columnNamesLabel, spacing, SWT.BOTTOM);
        m_moveupButtonFormData.left = new FormAttachment(m_columnMappingTree, spacing, SWT.RIGHT);
        m_moveupButtonFormData.right = new FormAttachment(100, -spacing);
        m_moveupButton.setLayoutData(m_moveupButtonFormData);
        m_moveupButton.setToolTipText(IAManager.DB2LuwTableLoadColumnsPage_MoveUpToolTip);
		m_moveupButton.addSelectionListener(this);

        m_movedownButton = m_toolkit.createButton(m_transformationGroup, IAManager.DB2LuwTableLoadColumnsPage_MoveDown, SWT.None);
        final FormData m_movedownButtonFormData = new FormData();
        // Attached under move up, so the two buttons stack to the right of the tree.
        m_movedownButtonFormData.top = new FormAttachment(m_moveupButton, spacing);
        m_movedownButtonFormData.left = new FormAttachment(m_columnMappingTree, spacing, SWT.RIGHT);
        m_movedownButtonFormData.right = new FormAttachment(100, -spacing);
        m_movedownButton.setLayoutData(m_movedownButtonFormData);
        m_movedownButton.setToolTipText(IAManager.DB2LuwTableLoadColumnsPage_MoveDownToolTip);
		m_movedownButton.addSelectionListener(this);

		m_toolkit.adapt(m_transformationGroup);

		
		// Fixed at groupWidth (500) pixels wide, with the same top-left corner as the tree group
		// it overlaps.
		ixf_transformationGroup = new Group(m_form.getBody(), SWT.SHADOW_NONE | SWT.SHADOW_IN);
		final FormData ixf_transformationFormatGroupData = new FormData();
		ixf_transformationFormatGroupData.top = new FormAttachment(0, 5);
		ixf_transformationFormatGroupData.left = new FormAttachment(0, spacing);
		ixf_transformationFormatGroupData.width = groupWidth;
		ixf_transformationGroup.setLayoutData(ixf_transformationFormatGroupData);

	    ixf_transformationGridLayout = new GridLayout();
	    // Two grid columns: blank labels fill the second cell so each radio button sits on its own
	    // row, and the table spans two rows so both move buttons stack beside it.
	    ixf_transformationGridLayout.numColumns = 2;
		ixf_transformationGroup.setLayout(ixf_transformationGridLayout);
		ixf_transformationGroup.setText(IAManager.ImportTableColumnsPage_Transformation);

		
		m_toolkit.createLabel (ixf_transformationGroup, IAManager.Import_Table_Columns_ColumnNames_Title, SWT.WRAP);
		
		m_toolkit.createLabel (ixf_transformationGroup, ""); //$NON-NLS-1$
		mapColumnNameButton = m_toolkit.createButton(ixf_transformationGroup, IAManager.Import_Table_Columns_map_name, SWT.RADIO);
		mapColumnNameButton.addSelectionListener(this);
		
	    final GridData ixfMCNButtonData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
	    ixfMCNButtonData.horizontalIndent = 5;
		mapColumnNameButton.setLayoutData(ixfMCNButtonData);
		
		m_toolkit.createLabel (ixf_transformationGroup, ""); //$NON-NLS-1$
		mapColumnPositionButton = m_toolkit.createButton(ixf_transformationGroup, IAManager.Import_Table_Columns_map_position, SWT.RADIO);
		// setIXFMethod runs only when a radio is clicked, so until then the input keeps whatever
		// IXF method it already holds.
		mapColumnPositionButton.setSelection(true);
		mapColumnPositionButton.addSelectionListener(this);

	    final GridData ixfMCPButtonData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
	    ixfMCPButtonData.horizontalIndent = 5;
		mapColumnPositionButton.setLayoutData(ixfMCPButtonData);
		
	    m_toolkit.createLabel (ixf_transformationGroup, ""); //$NON-NLS-1$
	    // SWT.CHECK lets rows be excluded; the mouse-down listener opens in-cell editors only for
	    // checked rows.
	    ixf_columnMappingTable = new org.eclipse.swt.widgets.Table(ixf_transformationGroup, SWT.VIRTUAL | SWT.SINGLE | SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
	    ixf_columnMappingTable.setLinesVisible(true);
		ixf_columnMappingTable.setHeaderVisible(true);
		GridData ixf_gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		// Spanning two grid rows leaves the second column free for the move up and move down
		// buttons beside the table.
		ixf_gridData.verticalSpan = 2;
		
		final TableColumn colNameIXFTC = new TableColumn(ixf_columnMappingTable, SWT.CENTER);
		colNameIXFTC.setText(IAManager.ImportTableColumnsPage_TargetColumnName);
		colNameIXFTC.setWidth(130);
		
		final TableColumn colPosIXFTC = new TableColumn(ixf_columnMappingTable, SWT.CENTER);
		colPosIXFTC.setText(IAManager.ImportTableColumnsPage_InColumnPosition);
		colPosIXFTC.setWidth(120);
		
		final TableColumn inColNameIXFTC = new TableColumn(ixf_columnMappingTable, SWT.CENTER);
		inColNameIXFTC.setText(IAManager.ImportTableColumnsPage_InColumnName);
		inColNameIXFTC.setWidth(120);
		
	    // The widget is handed to the input before generateIXFMappingTable fills it.
	    m_input.setIXFColTable(ixf_columnMappingTable);
		ixf_columnMappingTable.setLayoutData(ixf_gridData);
		
		this.generateIXFMappingTable();

		ixfMoveupButton = m_toolkit.createButton(ixf_transformationGroup, IAManager.ImportTableColumnsPage_MoveUp, SWT.PUSH);
		ixfMoveupButton.setToolTipText(IAManager.ImportTableColumnsPage_MoveUp_Tooltip);
		ixfMoveupButton.addSelectionListener(this);
		
		final GridData ixfMUButtonData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
		ixfMUButtonData.horizontalIndent = 5;
		ixfMoveupButton.setLayoutData(ixfMUButtonData);
		
		// widthHint is set on the same GridData object after setLayoutData, so it still takes
		// effect at the next layout.
		ixfMUButtonData.widthHint = 80;
		ixfMoveupButton.setEnabled(true);
		
		ixfMovedownButton = m_toolkit.createButton(ixf_transformationGroup, IAManager.ImportTableColumnsPage_MoveDown, SWT.PUSH);
		ixfMovedownButton.setToolTipText(IAManager.ImportTableColumnsPage_MoveDown_Tooltip);
		ixfMovedownButton.addSelectionListener(this);
		
		final GridData ixfMDButtonData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
		ixfMDButtonData.horizontalIndent = 5;
		ixfMovedownButton.setLayoutData(ixfMDButtonData);
		
		ixfMDButtonData.widthHint = 80;
		ixfMovedownButton.setEnabled(true);
		
		m_toolkit.adapt(ixf_transformationGroup);
		// Hidden for now; updateGroups at the end of the constructor decides the final visibility.
		ixf_transformationGroup.setVisible(false);
		

		asc_transformationGroup = new Group(m_form.getBody(), SWT.SHADOW_NONE | SWT.SHADOW_IN);
		final FormData asc_transformationFormatGroupData = new FormData();
		asc_transformationFormatGroupData.top = new FormAttachment(0, 5);
		asc_transformationFormatGroupData.left = new FormAttachment(0, spacing);
		asc_transformationFormatGroupData.width = groupWidth;
		asc_transformationGroup.setLayoutData(asc_transformationFormatGroupData);

	    asc_transformationGridLayout = new GridLayout();
	    asc_transformationGridLayout.numColumns = 2;
		asc_transformationGroup.setLayout(asc_transformationGridLayout);
		asc_transformationGroup.setText(IAManager.ImportTableColumnsPage_Transformation);

		
		m_toolkit.createLabel (asc_transformationGroup, IAManager.Import_Table_Columns_ColumnNames_ASCTitle, SWT.WRAP);
		m_toolkit.createLabel (asc_transformationGroup, ""); //$NON-NLS-1$

	    
	    // Four columns: target name, start position, end position and null indicator; start and
	    // end show an error icon until they hold a non-negative integer.
	    asc_columnMappingTable = new org.eclipse.swt.widgets.Table(asc_transformationGroup, SWT.VIRTUAL | SWT.SINGLE | SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
	    asc_columnMappingTable.setLinesVisible(true);
	    asc_columnMappingTable.setHeaderVisible(true);
		GridData asc2_gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		asc2_gridData.verticalSpan = 2;
		
		final TableColumn colNameTC = new TableColumn(asc_columnMappingTable, SWT.CENTER);
		colNameTC.setText(IAManager.ImportTableColumnsPage_TargetColumnName);
		colNameTC.setWidth(130);
		
		final TableColumn startPosTC = new TableColumn(asc_columnMappingTable, SWT.CENTER);
		startPosTC.setText(IAManager.ImportTableColumnsPage_StartPosition);
		startPosTC.setWidth(80);
		
		final TableColumn endPosTC = new TableColumn(asc_columnMappingTable, SWT.CENTER);
		endPosTC.setText(IAManager.ImportTableColumnsPage_EndPosition);
		endPosTC.setWidth(80);
		
		final TableColumn nullIndTC = new TableColumn(asc_columnMappingTable, SWT.CENTER);
		nullIndTC.setText(IAManager.ImportTableColumnsPage_NullIndicator);
		nullIndTC.setWidth(80);
		
	    m_input.setASCColTable(asc_columnMappingTable);
		asc_columnMappingTable.setLayoutData(asc2_gridData);
		
		this.generateASCMappingTable();

		ascMoveupButton = m_toolkit.createButton(asc_transformationGroup, IAManager.ImportTableColumnsPage_MoveUp, SWT.PUSH);
		ascMoveupButton.setToolTipText(IAManager.ImportTableColumnsPage_MoveUp_Tooltip);
		ascMoveupButton.addSelectionListener(this);
		
		final GridData ascMUButtonData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
		ascMUButtonData.horizontalIndent = 5;
		ascMoveupButton.setLayoutData(ascMUButtonData);
		
		ascMUButtonData.widthHint = 80;
		ascMoveupButton.setEnabled(true);

		ascMovedownButton = m_toolkit.createButton(asc_transformationGroup, IAManager.ImportTableColumnsPage_MoveDown, SWT.PUSH);
		ascMovedownButton.setToolTipText(IAManager.ImportTableColumnsPage_MoveDown_Tooltip);
		ascMovedownButton.addSelectionListener(this);
		
		final GridData ascMDButtonData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
		ascMDButtonData.horizontalIndent = 5;
		ascMovedownButton.setLayoutData(ascMDButtonData);
		
		ascMDButtonData.widthHint = 80;
		ascMovedownButton.setEnabled(true);

		
		m_toolkit.adapt(asc_transformationGroup);
		asc_transformationGroup.setVisible(false);
		
		
		// The directory group is first attached under the ASC group, and updateGroups then
		// reattaches its top to the visible mapping group.
		Group m_fileInfo = new Group(m_form.getBody(), SWT.SHADOW_ETCHED_OUT);
		m_fileGroupData = new FormData();
		m_fileGroupData.top = new FormAttachment(asc_transformationGroup, spacing, SWT.BOTTOM);
		m_fileGroupData.left = new FormAttachment(0, 5);
		m_fileInfo.setLayoutData(m_fileGroupData);
		GridLayout m_fileInfoGLayout = new GridLayout();
		m_fileInfo.setLayout(m_fileInfoGLayout);
		// numColumns is set after setLayout on the same layout object, so the two columns apply at
		// the next layout.
		m_fileInfoGLayout.numColumns = 2;

		m_fileInfo.setText (IAManager.DB2LuwTableLoadColumnsPage_Lob_and_XMLdirectories_group);
		
		// Each label is paired with a blank cell to keep it on its own row, so each text box lands
		// in the first column with its browse button in the second.
		m_toolkit.createLabel(m_fileInfo, IAManager.DB2LuwTableLoadColumnsPage_entry_for_more_than_one_directory);
		m_toolkit.createLabel(m_fileInfo, ""); //$NON-NLS-1$
		
		final Label lobpathLabel = m_toolkit.createLabel(m_fileInfo, IAManager.DB2LuwTableLoadColumnsPage_Specify_Lob_directories);
		final GridData lobpathLabelData = new GridData();
		lobpathLabelData.verticalIndent = 6;
		lobpathLabel.setLayoutData(lobpathLabelData);
		
		m_toolkit.createLabel(m_fileInfo, ""); //$NON-NLS-1$
		
		
		lobpathTextBox = m_toolkit.createText(m_fileInfo, "", SWT.BORDER); //$NON-NLS-1$
		final GridData lobpathData = new GridData();
		lobpathTextBox.setLayoutData(lobpathData);
		lobpathTextBox.addModifyListener(this);
		// The 360-pixel width hint goes onto the GridData already set on the box and applies at
		// layout.
		lobpathData.widthHint = 360;
		

		lobpathButton = m_toolkit.createButton(m_fileInfo, IAManager.DB2LuwTableLoadColumnsPage_Browse, SWT.PUSH);
		lobpathButton.setToolTipText(IAManager.DB2LuwTableLoadColumnsPage_Browse_file_path);
		// Opens a directory chooser bound to the input's getCp value and adds the chosen path to
		// the box; a null result leaves the box unchanged.
		lobpathButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				try {
					DirectoryDialog dialog = new DirectoryDialog(m_form.getShell(), m_input.getCp());
					String path = dialog.open();
					if (path != null) {
						// Existing text gets the new path after a comma and a space, so choosing
						// /b when the box holds /a gives /a, /b; setText then fires a modify event
						// that stores the joined list in the input.
						if (!lobpathTextBox.getText().isEmpty()){
							path = lobpathTextBox.getText() + ", " + path; //$NON-NLS-1$
						}
						lobpathTextBox.setText(path);
					}
					
					
				} catch (Exception ex) {
					// Any failure while opening the dialog is logged at error level instead of
					// being raised into the event loop.
					Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
				}
				
			}
		});
		
		
		m_toolkit.createLabel(m_fileInfo, IAManager.DB2LuwTableLoadColumnsPage_Specify_XML_directories);
		m_toolkit.createLabel(m_fileInfo, ""); //$NON-NLS-1$
		
		xmlDirectoriesTextBox = m_toolkit.createText(m_fileInfo, "", SWT.BORDER); //$NON-NLS-1$
		final GridData xmlpathData = new GridData();
		xmlDirectoriesTextBox.setLayoutData(xmlpathData);
		xmlDirectoriesTextBox.addModifyListener(this);
		xmlpathData.widthHint = 360;
		
		xmlpathButton = m_toolkit.createButton(m_fileInfo, IAManager.DB2LuwTableLoadColumnsPage_Browse, SWT.PUSH);
		xmlpathButton.setToolTipText(IAManager.DB2LuwTableLoadColumnsPage_Browse_file_path);
		// Works like the LOB browse button: it appends the chosen directory after a comma and a
		// space, and the modify event stores the result as the XML path.
		xmlpathButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				try {
					DirectoryDialog dialog = new DirectoryDialog(m_form.getShell(), m_input.getCp());
					String path = dialog.open();
					if (path != null) {
						if (!xmlDirectoriesTextBox.getText().isEmpty()){
							path = xmlDirectoriesTextBox.getText() + ", " + path; //$NON-NLS-1$
						}
						xmlDirectoriesTextBox.setText(path);
					}
					
					
				} catch (Exception ex) {
					Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
				}
				
			}
		});
		
		
		m_toolkit.adapt(m_fileInfo);

		
		// Each decoration sits left of its widget and shares one error image; all start hidden
		// until validateInput runs after a selection or a click.
		tableDecDEL = new ControlDecoration(m_columnMappingTree, SWT.LEFT);
		tableDecIXF = new ControlDecoration(ixf_columnMappingTable, SWT.LEFT);
		tableDecASC = new ControlDecoration(asc_columnMappingTable, SWT.LEFT);

		Image imageIF = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$
		
		tableDecDEL.setImage(imageIF);
		tableDecDEL.setDescriptionText(IAManager.DB2LuwTableLoadColumnsPage_Error);
		tableDecDEL.hide();
		tableDecIXF.setImage(imageIF);
		tableDecIXF.setDescriptionText(IAManager.DB2LuwTableLoadColumnsPage_Error);
		tableDecIXF.hide();
		tableDecASC.setImage(imageIF);
		tableDecASC.setDescriptionText(IAManager.DB2LuwTableLoadColumnsPage_Error);
		tableDecASC.hide();
		
		// Runs last because it needs the three groups, m_fileGroupData and composite to be
		// assigned.
		updateGroups();
	}
	
	/**
	 * Adds one checked row per table column, holding the 1-based position and the column name, so
	 * columns A and B give rows (1, A) and (2, B). It then installs a selection listener that
	 * updates the move buttons and opens an inline text editor over the selected row.
	 */
	void generateMappingTree(){
      Object[] colArray = m_table.getColumns().toArray();
      
      for (int i=0; i<colArray.length; i++){
    	  final TreeItem newItem = new TreeItem(m_columnMappingTree, SWT.NONE);
    	  newItem.setText(new String[]{Integer.valueOf(i+1).toString(), ((LUWColumn)colArray[i]).getName()});
    	  newItem.setChecked(true);
      }
      

      // One TreeEditor serves every edit session; each selection places a newly created composite
      // into it.
      final TreeEditor editor = new TreeEditor(m_columnMappingTree);
      final Tree tree = m_columnMappingTree;
      tree.addListener(SWT.Selection, new Listener() {
          public void handleEvent(Event event) {
            final TreeItem item = (TreeItem)event.item;
            if (item != null){
             int idx = m_columnMappingTree.indexOf(item); 
             // The first row disables move up and the last row disables move down, so the swaps in
             // widgetSelected always find a neighbour.
             m_moveupButton.setEnabled(idx != 0); 
             m_movedownButton.setEnabled(idx != m_columnMappingTree.getItemCount()-1); 
        	 final boolean showBorder = true;
              // Each selection creates a fresh composite with a Text inside, and it is disposed
              // when editing ends by focus loss, Return or Escape.
              final Composite composite = new Composite(tree, SWT.NONE);
              final Text text = new Text(composite, SWT.NONE);
              // showBorder is fixed at true, so inset is 1 and leaves a one-pixel band of the
              // composite around the text.
              final int inset = showBorder ? 1 : 0;
              // Keeps the text inset by one pixel on every side whenever the editor resizes the
              // composite.
              composite.addListener(SWT.Resize, new Listener() {
                public void handleEvent(Event e) {
                  Rectangle rect = composite.getClientArea();
                  text.setBounds(rect.x + inset, rect.y + inset, rect.width
                      - inset * 2, rect.height - inset * 2);
                }
              });
              Listener textListener = new Listener() {
                public void handleEvent(final Event e) {
                  switch (e.type) {
                  case SWT.FocusOut:
                    // item.getText and setText without an index act on the first column, so this
                    // editor changes the position number, not the column name.
                    item.setText(text.getText());
                    composite.dispose();
                    break;
                  // Measures the text as it will read after the pending change (left part,
                  // inserted text, right part). The width is the larger of that and the item width
                  // plus both insets, capped at the space from the item's left edge to the client
                  // area's right edge: a 40-pixel text and a 100-pixel item at x 10, in a client
                  // area ending at 90, give min(102, 80) = 80.
                  case SWT.Verify:
                    String newText = text.getText();
                    String leftText = newText.substring(0, e.start);
                    String rightText = newText.substring(e.end,
                        newText.length());
                    GC gc = new GC(text);
                    Point size = gc.textExtent(leftText + e.text + rightText);
                    gc.dispose();
                    size = text.computeSize(size.x, SWT.DEFAULT);
                    editor.horizontalAlignment = SWT.LEFT;
                    Rectangle itemRect = item.getBounds();
                    Rectangle rect = tree.getClientArea();
                    editor.minimumWidth = Math.max(size.x, itemRect.width) + inset * 2;
                    int left = itemRect.x;
                    int right = rect.x + rect.width;
                    editor.minimumWidth = Math.min(editor.minimumWidth, right - left);
                    editor.minimumHeight = size.y + inset * 2;
                    editor.layout();
                    break;
                  case SWT.Traverse:
                    switch (e.detail) {
                    // Return stores the text and falls through to Escape, which only disposes the
                    // editor; doit false stops the key from also moving focus.
                    case SWT.TRAVERSE_RETURN:
                      item.setText(text.getText());
                      // FALL THROUGH
                    case SWT.TRAVERSE_ESCAPE:
                      composite.dispose();
                      e.doit = false;
                      break;
                    default:
                      break;
                    }
                    break;
                  default:
                    break;
                  }
                  // Notifies the input after every editor event, including the Verify that comes
                  // with each keystroke.
                  m_input.updated();
                }
              };
              text.addListener(SWT.FocusOut, textListener);
              text.addListener(SWT.Traverse, textListener);
              text.addListener(SWT.Verify, textListener);
              // setEditor without a column index places the editor over the first column.
              editor.setEditor(composite, item);
              text.setText(item.getText());
              text.selectAll();
              text.setFocus();
              m_input.updated();	
            }
            // Runs for every selection, including events with no item, so the DEL marker tracks
            // the input's current state.
            validateInput();
          }
        });
	}
	
	public void widgetDefaultSelected(SelectionEvent e) {
		//Nothing to do		
	}
	
	/**
	 * Dispatches on the button that fired. Tree moves swap only the name column so the position
	 * numbers stay fixed, table moves swap the cell texts and carry the check state along, and the
	 * radio buttons set the IXF method. Every button path ends with m_input.updated(), even when
	 * no guard matched.
	 */
	public void widgetSelected(SelectionEvent e) {
		Control c=(Control)e.widget;
		Button b = null;
		if (c instanceof Button){b = (Button)c;}
		if (b!= null){
			// srcindex - 1 is a valid index only because the selection listener disabled move up
			// on the first row. Rows (1, A), (2, B), (3, C) with row 2 selected become (1, B), (2,
			// A), (3, C), and the selection moves to row 1, which disables move up.
			if (b.equals(m_moveupButton) && m_columnMappingTree.getSelectionCount() > 0){
				TreeItem moveupitem = m_columnMappingTree.getSelection()[0];
		        int srcindex = m_columnMappingTree.indexOf(moveupitem);
	            TreeItem movedownitem = m_columnMappingTree.getItem(srcindex-1);
	            String swap = moveupitem.getText(1); 
	            moveupitem.setText(1, movedownitem.getText(1));
	            movedownitem.setText(1, swap);
	            m_columnMappingTree.setSelection(movedownitem);

	            if (srcindex-1 == 0) {
	                m_moveupButton.setEnabled(false);
	              }
	            m_movedownButton.setEnabled(true);

			}
			// srcindex + 2 equals the item count when the row just moved into is the last one:
			// with 3 rows and index 1 selected, the selection moves to index 2 and move down is
			// disabled.
			if (b.equals(m_movedownButton) && m_columnMappingTree.getSelectionCount() > 0){
				TreeItem movedownitem = m_columnMappingTree.getSelection()[0];
		        int srcindex = m_columnMappingTree.indexOf(movedownitem);
	            TreeItem moveupitem = m_columnMappingTree.getItem(srcindex+1);
	            String swap = movedownitem.getText(1); 
	            movedownitem.setText(1, moveupitem.getText(1));
	            moveupitem.setText(1, swap);
	            m_columnMappingTree.setSelection(moveupitem);

	            if (srcindex+2 == m_columnMappingTree.getItemCount()) {
	                m_movedownButton.setEnabled(false);
	              }
	            m_moveupButton.setEnabled(true);
			}

			if (b.equals(ixfMoveupButton) && ixf_columnMappingTable.getSelectionIndex() > 0){
				
				boolean movedownItemWasChecked = false;
				boolean moveupItemWasChecked = false;
				
				// This needs a selected row and a row above it, which the condition above
				// ensures. Nothing here disables these IXF buttons.
				TableItem moveupitem = ixf_columnMappingTable.getSelection()[0];
				int srcindex = ixf_columnMappingTable.indexOf(moveupitem);
				TableItem movedownitem = ixf_columnMappingTable.getItem(srcindex-1);
				
                // Check states are cleared first and then set crosswise after the swap, so each
                // check box follows its texts: if only the selected row at index 2 was checked,
                // after the move index 1 holds its texts and is checked while index 2 is not.
                if (moveupitem.getChecked()){
                	moveupItemWasChecked = true;
                	moveupitem.setChecked(false);
                }
                if (movedownitem.getChecked()){
                	movedownItemWasChecked = true;
                	movedownitem.setChecked(false);
                }

                // Swaps the cells of the two rows one column at a time and keeps the selection on
                // the row that now holds the moved texts.
                for (int i=0; i<3; i++){
    	            String swapUp = moveupitem.getText(i); 
    	            moveupitem.setText(i, movedownitem.getText(i));
    	            movedownitem.setText(i, swapUp);
    	            ixf_columnMappingTable.setSelection(movedownitem);
    	            
    	            if (moveupItemWasChecked){
    	            	movedownitem.setChecked(true);
    	            }
    	            if (movedownItemWasChecked){
    	            	moveupitem.setChecked(true);
    	            }            	
                }
			}
			// The guard requires a selection that is not the last row, so srcindex + 1 always
			// names an existing item.
			if (b.equals(ixfMovedownButton) && ixf_columnMappingTable.getSelectionIndex() >= 0
					&& ixf_columnMappingTable.getSelectionIndex() < ixf_columnMappingTable.getItemCount()-1){
				
				boolean movedownItemWasChecked = false;
				boolean moveupItemWasChecked = false;
				
				// This needs a selected row and a row below it, which the condition above ensures.
				TableItem movedownitem = ixf_columnMappingTable.getSelection()[0];
			    int srcindex = ixf_columnMappingTable.indexOf(movedownitem);
	            TableItem moveupitem = ixf_columnMappingTable.getItem(srcindex+1);

				// As in move up, checks are cleared and then set crosswise after the swap so they
				// stay with the moved texts.
				if (movedownitem.getChecked()){
					movedownItemWasChecked = true;
					movedownitem.setChecked(false);
				}
	            if (moveupitem.getChecked()){
	            	moveupItemWasChecked = true;
	            	moveupitem.setChecked(false);
	            }

	            
                // Swaps cell texts with the row below and moves the selection onto it.
                for (int i=0; i<4; i++){
    	            String swapDown = movedownitem.getText(i); 
    	            movedownitem.setText(i, moveupitem.getText(i));
    	            moveupitem.setText(i, swapDown);
    	            ixf_columnMappingTable.setSelection(moveupitem);
    	            
    	            if (movedownItemWasChecked){
    	            	moveupitem.setChecked(true);
    	            }
    	            if (moveupItemWasChecked){
    	            	movedownitem.setChecked(true);
    	            }
    	
                }
			}
			// These ASC buttons are never disabled, so this guard alone keeps srcindex - 1 from
			// reaching -1 when the first row is selected.
			if (b.equals(ascMoveupButton) && asc_columnMappingTable.getSelectionIndex() > 0){
				
				boolean movedownItemWasChecked = false;
				boolean moveupItemWasChecked = false;
				
				TableItem moveupitem = asc_columnMappingTable.getSelection()[0];
				int srcindex = asc_columnMappingTable.indexOf(moveupitem);
				TableItem movedownitem = asc_columnMappingTable.getItem(srcindex-1);
				
                if (moveupitem.getChecked()){
                	moveupItemWasChecked = true;
                	moveupitem.setChecked(false);
                }
                if (movedownitem.getChecked()){
                	movedownItemWasChecked = true;
                	movedownitem.setChecked(false);
                }

                // Swaps the four ASC cells; the error icons stay at their row positions, because
                // only texts and checks move.
                for (int i=0; i<4; i++){
    	            String swapUp = moveupitem.getText(i); 
    	            moveupitem.setText(i, movedownitem.getText(i));
    	            movedownitem.setText(i, swapUp);
    	            asc_columnMappingTable.setSelection(movedownitem);
    	            
    	            if (moveupItemWasChecked){
    	            	movedownitem.setChecked(true);
    	            }
    	            if (movedownItemWasChecked){
    	            	moveupitem.setChecked(true);
    	            }            	
                }
			}
			// Requires a selected row with another row below it, so the item at srcindex + 1
			// exists.
			if (b.equals(ascMovedownButton) && asc_columnMappingTable.getSelectionIndex() >= 0
					&& asc_columnMappingTable.getSelectionIndex() < asc_columnMappingTable.getItemCount()-1){
				
				boolean movedownItemWasChecked = false;
				boolean moveupItemWasChecked = false;
				
				TableItem movedownitem = asc_columnMappingTable.getSelection()[0];
			    int srcindex = asc_columnMappingTable.indexOf(movedownitem);
	            TableItem moveupitem = asc_columnMappingTable.getItem(srcindex+1);

				if (movedownitem.getChecked()){
					movedownItemWasChecked = true;
					movedownitem.setChecked(false);
				}
	            if (moveupitem.getChecked()){
	            	moveupItemWasChecked = true;
	            	moveupitem.setChecked(false);
	            }

	            
                for (int i=0; i<4; i++){
    	            String swapDown = movedownitem.getText(i); 
    	            movedownitem.setText(i, moveupitem.getText(i));
    	            moveupitem.setText(i, swapDown);
    	            asc_columnMappingTable.setSelection(moveupitem);
    	            
    	            if (movedownItemWasChecked){
    	            	moveupitem.setChecked(true);
    	            }
    	            if (moveupItemWasChecked){
    	            	movedownitem.setChecked(true);
    	            }
    	
                }
			}
			
			// The radio buttons are also registered with this handler, so a click stores the
			// mapping code before the shared updated call below.
			if (b.equals(mapColumnNameButton)){
				m_input.setIXFMethod("N"); //$NON-NLS-1$
			}
			if (b.equals(mapColumnPositionButton)){
				m_input.setIXFMethod("P"); //$NON-NLS-1$
			}
			// Reached for every button registered with this handler, including move clicks whose
			// guard did not match.
			m_input.updated();
		}
	}

	/**
	 * Works out again which group to show on every refresh, then calls the superclass only for a
	 * Table, always passing true as the read-only flag whatever readOnly holds.
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly){
		updateGroups();
		if (obj != null && obj instanceof Table){
			 super.update(obj, true);
		}
	}
	
	/**
	 * Shows one mapping group per format, the tree for DEL and CURSOR and the matching table for
	 * IXF and ASC, and reattaches the directory group's top under it. The relayout two parents
	 * above the page composite applies the new attachment. For any other format nothing changes,
	 * and the previous arrangement stays.
	 */
	private void updateGroups(){
		if (m_input.getFormat() == inputFormats.DEL ||
				m_input.getFormat() == inputFormats.CURSOR){
			ixf_transformationGroup.setVisible(false);
			asc_transformationGroup.setVisible(false);
			m_transformationGroup.setVisible(true);
			// FormLayout still places hidden controls, so reattaching the top is what moves the
			// directory group up to sit under the visible group.
			m_fileGroupData.top = new FormAttachment(m_transformationGroup, 5, SWT.BOTTOM);
			composite.getParent().getParent().layout(true, true);
		}
		else if (m_input.getFormat() == inputFormats.IXF){
			m_transformationGroup.setVisible(false);
			asc_transformationGroup.setVisible(false);
			ixf_transformationGroup.setVisible(true);
			m_fileGroupData.top = new FormAttachment(ixf_transformationGroup, 5, SWT.BOTTOM);
			composite.getParent().getParent().layout(true, true);
		}
		else if (m_input.getFormat() == inputFormats.ASC){
			m_transformationGroup.setVisible(false);
			ixf_transformationGroup.setVisible(false);
			asc_transformationGroup.setVisible(true);
			m_fileGroupData.top = new FormAttachment(asc_transformationGroup, 5, SWT.BOTTOM);
			composite.getParent().getParent().layout(true, true);
		}
		
	}


	/**
	 * Builds the same checked tree and inline editor as generateMappingTree, but its editor sizes
	 * with a fixed 2 pixels and never calls m_input.updated. Calling it on a tree that
	 * generateMappingTree already filled adds a second full set of rows and a second selection
	 * listener.
	 */
	void generateDELMappingTree(){
      Object[] colArray = m_table.getColumns().toArray();
		
      for (int i=0; i<colArray.length; i++){
    	  final TreeItem newItem = new TreeItem(m_columnMappingTree, SWT.NONE);
    	  newItem.setText(new String[]{Integer.valueOf(i+1).toString(), ((LUWColumn)colArray[i]).getName()});
    	  newItem.setChecked(true);
      }
      

      final TreeEditor editor = new TreeEditor(m_columnMappingTree);
      final Tree tree = m_columnMappingTree;
      tree.addListener(SWT.Selection, new Listener() {
          public void handleEvent(Event event) {
            final TreeItem item = (TreeItem)event.item;
            if (item != null){
             int idx = m_columnMappingTree.indexOf(item); 
             m_moveupButton.setEnabled(idx != 0); 
             m_movedownButton.setEnabled(idx != m_columnMappingTree.getItemCount()-1); 
        	 final boolean showBorder = true;
              final Composite composite = new Composite(tree, SWT.NONE);
              final Text text = new Text(composite, SWT.NONE);
              final int inset = showBorder ? 1 : 0;
              composite.addListener(SWT.Resize, new Listener() {
                public void handleEvent(Event e) {
                  Rectangle rect = composite.getClientArea();
                  text.setBounds(rect.x + inset, rect.y + inset, rect.width
                      - inset * 2, rect.height - inset * 2);
                }
              });
              Listener textListener = new Listener() {
                public void handleEvent(final Event e) {
                  switch (e.type) {
                  case SWT.FocusOut:
                    item.setText(text.getText());
                    composite.dispose();
                    break;
                  case SWT.Verify:
                    String newText = text.getText();
                    String leftText = newText.substring(0, e.start);
                    String rightText = newText.substring(e.end,
                        newText.length());
                    GC gc = new GC(text);
                    Point size = gc.textExtent(leftText + e.text + rightText);
                    gc.dispose();
                    size = text.computeSize(size.x, SWT.DEFAULT);
                    editor.horizontalAlignment = SWT.LEFT;
                    Rectangle itemRect = item.getBounds();
                    Rectangle rect = tree.getClientArea();
                    editor.minimumWidth = Math.max(size.x, itemRect.width) + 2;
                    int left = itemRect.x;
                    int right = rect.x + rect.width;
                    editor.minimumWidth = Math.min(editor.minimumWidth, right - left);
                    editor.minimumHeight = size.y + 2;
                    editor.layout();
                    break;
                  case SWT.Traverse:
                    switch (e.detail) {
                    case SWT.TRAVERSE_RETURN:
                      item.setText(text.getText());
                      // FALL THROUGH
                    case SWT.TRAVERSE_ESCAPE:
                      composite.dispose();
                      e.doit = false;
                      break;
                    default:
                      break;
                    }
                    break;
                  default:
                    break;
                  }
                }
              };
              text.addListener(SWT.FocusOut, textListener);
              text.addListener(SWT.Traverse, textListener);
              text.addListener(SWT.Verify, textListener);
              editor.setEditor(composite, item);
              text.setText(item.getText());
              text.selectAll();
              text.setFocus();
        	
            }
            validateInput();
          }
       });
	}

	
	/**
	 * Clears and refills the IXF table with one checked row per target column: the target name,
	 * its 1-based position, and the input file's column name at the same index, or an empty string
	 * when the file has fewer names. Columns A, B, C with file names X and Y give (A, 1, X), (B,
	 * 2, Y) and (C, 3, empty). It then installs a mouse-down listener that edits cells in place.
	 */
	void generateIXFMappingTable(){ 
		Object[] ixfColArray = ixf_table.getColumns().toArray();		
		String[] ixfInputColName = null;
		
		try{
			// removeAll runs before the names are fetched, so an IllegalStateException from
			// getInputFileColumnNames leaves the table empty; the stack trace is printed and the
			// editor setup below still runs.
			ixf_columnMappingTable.removeAll();
		    ixfInputColName = m_input.getInputFileColumnNames();
			for (int i=0; i<ixfColArray.length; i++){
		   		 final TableItem newItem = new TableItem(ixf_columnMappingTable, SWT.NONE);
		   		 if (i<=ixfInputColName.length-1){
		   			 newItem.setText(new String[]{((LUWColumn)ixfColArray[i]).getName(), Integer.valueOf(i+1).toString(), ixfInputColName[i]});
		   		 }
		   		 else {
		   			 newItem.setText(new String[]{((LUWColumn)ixfColArray[i]).getName(), Integer.valueOf(i+1).toString(), "".toString()}); //$NON-NLS-1$
		   		 }
		   		 newItem.setChecked(true);
			}
		}
		catch (IllegalStateException e){
			e.printStackTrace();
		}
		// One TableEditor serves all edits and is stretched to the full cell width.
		final TableEditor editor = new TableEditor(ixf_columnMappingTable);
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;
		
		
		
		// Scans rows from the first visible one and checks each cell's bounds against the click; a
		// click inside a cell of a checked row opens a Text editor there and returns. The scan
		// stops at the first row with no cell in the client area, so validateInput runs only when
		// the click fell below the last row and every scanned row was visible.
		ixf_columnMappingTable.addListener(SWT.MouseDown, new Listener() {
			public void handleEvent(Event event) {
				Rectangle clientArea = ixf_columnMappingTable.getClientArea();
				Point pt = new Point(event.x, event.y);
				int index = ixf_columnMappingTable.getTopIndex();
				while (index < ixf_columnMappingTable.getItemCount()) {
					boolean visible = false;
					final TableItem item = ixf_columnMappingTable.getItem(index);
					for (int i = 0; i < ixf_columnMappingTable.getColumnCount(); i++) {
						Rectangle rect = item.getBounds(i);
						if (item.getChecked()){
							if (rect.contains(pt)) {
								final int column = i;
								final Text text = new Text(ixf_columnMappingTable, SWT.NONE);
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text.getText());
											// The Text is disposed when the edit ends, so each
											// click makes a new editor; Escape leaves the cell
											// text unchanged.
											text.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, text.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												text.dispose();
												e.doit = false;
											}
											break;
										}
									}
								};
								text.addListener(SWT.FocusOut, textListener);
								text.addListener(SWT.Traverse, textListener);
								editor.setEditor(text, item, i);
								text.setText(item.getText(i));
								text.selectAll();
								text.setFocus();
								return;
							}
						}
						// A row counts as visible if any of its cells meets the client area; the
						// first row that is fully out of view ends the scan early.
						if (!visible && rect.intersects(clientArea)) {
							visible = true;
						}
					}
					if (!visible) return;
					index++;
					// Calls the input's updated method once for each scanned row that did not take
					// the click.
					checkTAValidate();
				}
				validateInput();	
				}
		});
		
		
	}

	
	
	/**
	 * Fills the ASC table with one checked row per target column, the name in the first cell and
	 * the other three empty, and marks the start and end cells with the enlarged error icon. Its
	 * mouse-down listener also checks the start and end cells again in the rows it scans.
	 */
	void generateASCMappingTable(){ 
		
		Image origImage = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$
		// resizeIcon creates a new image owned by this page, so the listener below disposes it
		// along with the table; the original from IconManager is not disposed here.
		Image errorImage = this.resizeIcon(origImage);
		asc_columnMappingTable.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				errorImage.dispose();
			}
		});
		
		Object[] ascColArray = asc_table.getColumns().toArray();		
		
		for (int i=0; i<ascColArray.length; i++){
	   		 final TableItem newItem = new TableItem(asc_columnMappingTable, SWT.NONE);
	   		 newItem.setText(new String[]{((LUWColumn)ascColArray[i]).getName(), "".toString(), "".toString(), "".toString()}); //$NON-NLS-1$ //$NON-NLS-2$
	   		 newItem.setChecked(true);
	   		 newItem.setImage(1, errorImage);
	   		 newItem.setImage(2, errorImage);
	   		 
		}
		final TableEditor editor = new TableEditor(asc_columnMappingTable);
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;
		
		
		
		asc_columnMappingTable.addListener(SWT.MouseDown, new Listener() {
			public void handleEvent(Event event) {
				Rectangle clientArea = asc_columnMappingTable.getClientArea();
				Point pt = new Point(event.x, event.y);
				int index = asc_columnMappingTable.getTopIndex();
				while (index < asc_columnMappingTable.getItemCount()) {
					boolean visible = false;
					final TableItem item = asc_columnMappingTable.getItem(index);
					for (int i = 0; i < asc_columnMappingTable.getColumnCount(); i++) {
						Rectangle rect = item.getBounds(i);
						int int_Position = 0;

						if (item.getChecked()){
							
							// Columns 1 and 2 hold the start and end positions. Empty text, text
							// that is not an integer or a negative value shows the error icon, and
							// 0 or more clears it, so 12 clears the icon while -1 or abc shows it.
							// These checks run on the next click, not when an edit commits, and
							// only for cells scanned before the clicked one.
							if (i>0 && i<3){
								if (item.getText(i).isEmpty()){
							   		 item.setImage(i, errorImage);
								}else{
									try{
										int_Position = Integer.parseInt(item.getText(i));
										if (int_Position < 0){
									   		 item.setImage(i, errorImage);
										}else {
											item.setImage(i, null);
										}
									}
									catch (NumberFormatException nfe) {
										item.setImage(i, errorImage);
										nfe.printStackTrace();
									}
								}
							}
							
							if (rect.contains(pt)) {
								final int column = i;
								// A Text child is created only for the clicked cell.
								final Text text = new Text(asc_columnMappingTable, SWT.NONE);
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item.setText(column, text.getText());
											text.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, text.getText());
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												text.dispose();
												e.doit = false;
											}
											break;
										}
									}
								};
								text.addListener(SWT.FocusOut, textListener);
								text.addListener(SWT.Traverse, textListener);
								editor.setEditor(text, item, i);
								text.setText(item.getText(i));
								text.selectAll();
								text.setFocus();
								return;
							}
						}
						else{
							item.setImage(i, null);
						}
						if (!visible && rect.intersects(clientArea)) {
							visible = true;
						}
					}
					if (!visible) return;
					index++;
					checkTAValidate();
				}
				validateInput();	
				}
		});
		
		
	}
	
	/**
	 * Forwards to m_input.updated; the mouse-down scans call it once for each row they pass.
	 */
	public void checkTAValidate(){
		m_input.updated();
		
	}
	/**
	 * Produces a copy of the image scaled to twice its size.
	 * 
	 * @param origImage 
	 * @return scaledImage
	 */
	public Image resizeIcon(Image origImage){
		int width = origImage.getBounds().width; //get image width
		int height = origImage.getBounds().height; //get image height
		Image scaledImage = new Image(null,
			     origImage.getImageData().scaledTo((int)(width*2.0),(int)(height*2.0)));
		return scaledImage;
	}	
	
	/**
	 * Shows the current format's error marker when the input reports no selected column, and hides
	 * it otherwise. ASC and IXF check their own flags, and every other format, DEL and CURSOR
	 * included, falls through to the tree's marker.
	 */
	private void validateInput() {
		
		if (m_input.getFormat() == inputFormats.ASC){
			if (m_input.isASCColumnSelected()){
				tableDecASC.hide();
			}else{
				tableDecASC.show();
			}
		}else 
			if (m_input.getFormat() == inputFormats.IXF){
			if (m_input.isIXFColumnSelected()){
				tableDecIXF.hide();
			}else{
				tableDecIXF.show();
			}
		}else 
			if (m_input.isDELColumnSelected()){
			tableDecDEL.hide();
		}else{
			tableDecDEL.show();
		}
	}

	@Override
	public void modifyText(ModifyEvent e) {
		Control control = (Control) e.widget;
		Text text = null;
		if (control instanceof Text) {
			text = (Text) control;
		}
		if (text != null) {
			if (text.equals(this.lobpathTextBox)){
				if (lobpathTextBox.getText().isEmpty()){
					m_input.setLOBPath(""); //$NON-NLS-1$
				}
				else{
					m_input.setLOBPath(lobpathTextBox.getText());
				}
			}
			
			if (text.equals(this.xmlDirectoriesTextBox)){
				if (xmlDirectoriesTextBox.getText().isEmpty()){
					m_input.setXMLPath(""); //$NON-NLS-1$
				}
				else{
					m_input.setXMLPath(xmlDirectoriesTextBox.getText());
				}
				
			}
		}
	}
	
}
