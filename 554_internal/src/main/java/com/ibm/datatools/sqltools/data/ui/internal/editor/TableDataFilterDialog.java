package com.ibm.datatools.sqltools.data.ui.internal.editor;

import com.ibm.datatools.sqltools.data.internal.TableDataImpl;
import com.ibm.datatools.sqltools.data.ui.internal.filter.AvailableColumnsContentProvider;
import com.ibm.datatools.sqltools.data.ui.internal.filter.AvailableColumnsLabelProvider;
import com.ibm.datatools.sqltools.data.ui.internal.filter.ColumnPatternFilter;
import com.ibm.datatools.sqltools.data.ui.internal.filter.FilterCriteriaGridViewer;
import com.ibm.datatools.sqltools.data.ui.internal.filter.SelectedColumnsContentProvider;
import com.ibm.datatools.sqltools.data.ui.internal.filter.SelectedColumnsEditingSupport;
import com.ibm.datatools.sqltools.data.ui.internal.filter.SelectedColumnsLabelProvider;
import com.ibm.datatools.sqltools.data.ui.internal.filter.SelectedColumnsViewerElement;
import com.ibm.datatools.sqltools.data.ui.internal.i18n.IAManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.Messages;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog that helps build column selection, and row selection conditions.
 */
public class TableDataFilterDialog extends Dialog implements SelectionListener {

    // The parent table data editor
    private TableDataEditor editor;
    
    // The entire column selection group
    private Group columnSelectionGroup;
    
    // The entire row selection group
    private Group rowSelectionGroup;

    // The following are buttons.
    private Button addButton;
    private Button addAllButton;
    private Button removeButton;
    private Button removeAllButton;
    private Button moveUpButton;
    private Button moveDownButton;
    private Button rowSelectionAddButton;
    private Button rowSelectionRemoveButton;
    private Button rowSelectionRemoveAllButton;
    private Button matchAllButton;
    private Button matchAnyButton;
    
    // Text field for column search string.
    private Text columnSearchText;
    
    // Text field for number of rows to return.
    private Text rowsToReturnText;
    
    // The viewers for the list of available and selected columns.
    private TableViewer availableColumnsTableViewer;
    private TableViewer selectedColumnsTableViewer;
    
    // The viewer for specifying the list of row selection criteria
    private FilterCriteriaGridViewer rowSelectionTableViewer;

    // The pattern filter used to match the column name search strings. 
    private ColumnPatternFilter filter;

    // Flag used to indicate if the search field is displaying the search string
    private boolean searchFlag = true;
    
    // Flag used to indicate and/or for row selection conditions
    private boolean fMatchAllCondition = true;

    // The domain model associated with the table being browsed.
    private SQLDomainModel sqlDomainModel;

    // The list of columns in the table being browsed.
    private List<Column> availableColumnsList = new ArrayList<Column>();
    
    // Layout positions (in percent) used to place the column viewers and the buttons between them
    private int availableColumnsTableViewerWidth = 35;
    private int columnSelectionGroupButtonWidth = 20;

    // Components used to inform user when no column is selected or when a table with more
    // columns than can be displayed is attempted to be browsed.
    private Composite statusComposite;
    private Label statusLabel;
    private Label statusWarningImageLabel;
    private int resultingTableWidth = 0;
    private Image warningImage;

    /**
     * Constructor of the dialog box.
     * 
     * @param domainModel - the domain model associated with the table being browsed 
     * @param parentShell - the parent shell
     * @param editor - the table data editor which is the host of this dialog box.
     */
    protected TableDataFilterDialog(SQLDomainModel domainModel, Shell parentShell, TableDataEditor editor) {
        super(parentShell);
        // SWT.RESIZE is ORed into the default style so the dialog keeps its other styles and also
        // becomes resizable.
        setShellStyle(getShellStyle() | SWT.RESIZE);
        sqlDomainModel = domainModel;
        this.editor = editor;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
     */
    protected void configureShell(Shell shell) {
        super.configureShell(shell);

        // Set the dialog title name.
        shell.setText(IAManager.TABLEDATAFILTERDIALOG_TABLE_DATA_FILTER_TITLE);
        
        // Also used as the opening size, centred on the parent. For example, a parent at x 100
        // that is 1200 wide gives x = 100 + (1200 - 800) / 2 = 300. A parent narrower than 800
        // gives a negative offset, so the dialog starts left of the parent.
        final int filterMinWidth = 800;
        final int filterMinHeight = 550;
        
        // Set the minimum size of the table.
        shell.setMinimumSize(filterMinWidth, filterMinHeight);
        
        // Set the size of the dialog box.
        shell.setBounds(shell.getParent().getBounds().x + (shell.getParent().getSize().x - filterMinWidth) / 2,
                shell.getParent().getBounds().y + (shell.getParent().getSize().y - filterMinHeight) / 2,
                filterMinWidth, filterMinHeight);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(Composite parent) {
        final int spacing = 5;
        
        // The children are placed with FormData, so the composite from the superclass gets a
        // FormLayout in place of its own layout.
        Composite composite = (Composite) super.createDialogArea(parent);
        
        // Initialize the layout.
        FormLayout flayout = new FormLayout();
        flayout.marginHeight = 10;
        flayout.marginWidth = 10;
        flayout.spacing = 10;
        composite.setLayout(flayout);

        // A mouse click on the composite moves the focus away from the search text field.
        composite.addMouseListener(new MouseAdapter()
        {
            public void mouseDown(MouseEvent e)
            {
                // Mouse events go only to the control under the pointer, which is why the group
                // below needs its own copy of this listener. Moving the focus fires focusLost on
                // the search field, which restores the hint if the field is blank.
                if (columnSearchText.isFocusControl())
                {
                    addButton.setFocus();
                }
            }
        });

        // The entire column selection group.
        columnSelectionGroup = new Group(composite, SWT.NONE);
        columnSelectionGroup.setText(IAManager.TABLEDATAFILTERDIALOG_COLUMNSELECTION);
        FormData columnSelectionGroupFormData = new FormData();
        columnSelectionGroupFormData.top = new FormAttachment(0, spacing);
        columnSelectionGroupFormData.left = new FormAttachment(0, spacing);
        columnSelectionGroupFormData.right = new FormAttachment(100, -spacing);
        // Column selection takes the top 55 percent, row selection runs to 92 percent, and the
        // status area fills the rest.
        columnSelectionGroupFormData.bottom = new FormAttachment(55, -spacing);
        FormLayout cgLayout = new FormLayout();
        cgLayout.marginHeight = 10;
        cgLayout.marginWidth = 10;
        columnSelectionGroup.setLayout(cgLayout);
        columnSelectionGroup.setLayoutData(columnSelectionGroupFormData);
        columnSelectionGroup.addMouseListener(new MouseAdapter()
        {
            public void mouseDown(MouseEvent e)
            {
                if (columnSearchText.isFocusControl())
                {
                    addButton.setFocus();
                }
            }
        });
        
        // Create field for entering a column search string.
        columnSearchText = new Text(columnSelectionGroup, SWT.SINGLE|SWT.BORDER|SWT.SEARCH|SWT.ICON_CANCEL);
        // The hint text is the initial content while searchFlag is true.
        columnSearchText.setText(IAManager.SEARCH);
        columnSearchText.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
        FormData columnSearchTextFormData = new FormData();
        columnSearchTextFormData.top = new FormAttachment(columnSelectionGroup, spacing);
        columnSearchTextFormData.left = new FormAttachment(0, spacing);
        columnSearchTextFormData.right = new FormAttachment(availableColumnsTableViewerWidth, -spacing);
        columnSearchText.setLayoutData(columnSearchTextFormData);
        
        // Create both viewer components used for displaying available and selected columns.
        createColumnListingViewers();
        
        // Setup search field. When clicked on, the contents for the field is reset.
        // Also, if the field is blurred out and it holds a blank string, then the string
        // is reverted back to the search hint.
        columnSearchText.setForeground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
        columnSearchText.addFocusListener(new FocusListener()
        {
            public void focusGained(FocusEvent e)
            {
                // The field is cleared only while it shows the hint, so text the user already
                // typed survives a later focus.
                if (searchFlag)
                {
                    columnSearchText.setText("");
                    columnSearchText.setForeground(columnSelectionGroup.getDisplay().getSystemColor(SWT.COLOR_BLACK));
                }
            }
            
            public void focusLost(FocusEvent e)
            {
                // A field holding only spaces counts as blank and gets the hint back.
                if (columnSearchText.getText().trim().isEmpty())
                {
                    columnSearchText.setForeground(columnSelectionGroup.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
                    columnSearchText.setText(IAManager.SEARCH);
                    searchFlag = true;
                }
            }
        });
        
        // Update list of available columns based on the search string present in the text field above.
        columnSearchText.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyReleased(KeyEvent keyEvent) {
                String searchString = columnSearchText.getText();
                filter.setPattern(searchString);
                availableColumnsTableViewer.refresh();
                
                // searchFlag turns false only after something is typed. Clearing the field by keys
                // leaves the flag as it was until focus is lost.
                if (!searchString.isEmpty())
                    searchFlag = false;
            }
        });
        
        // Add button for adding selected columns from the available column viewer to the selected columns viewer.
        addButton = new Button(columnSelectionGroup, SWT.PUSH);
        // The Add button attaches to the available columns table, so createColumnListingViewers
        // must already have run. That method in turn attaches to columnSearchText, so the search
        // field has to exist first.
        addButton.setText(IAManager.TABLEDATAFILTERDIALOG_COLUMNSELECTION_ADD);
        FormData addButtonFormData = new FormData();
        addButtonFormData.top = new FormAttachment(availableColumnsTableViewer.getTable(), 0, SWT.TOP);
        addButtonFormData.left = new FormAttachment(availableColumnsTableViewerWidth, spacing);
        // The buttons span 35 to 55 percent of the group. The selected columns viewer starts at 55
        // percent.
        addButtonFormData.right = new FormAttachment((availableColumnsTableViewerWidth + columnSelectionGroupButtonWidth), -spacing);
        addButton.setLayoutData(addButtonFormData);
        addButton.addSelectionListener(this);
        // Focus starts on Add rather than the search field. Focusing the field would fire its
        // listener and clear the search hint.
        addButton.setFocus();
        
        // Add All button for adding all columns from the available column viewer to the selected columns viewer.
        addAllButton = new Button(columnSelectionGroup, SWT.PUSH);
        addAllButton.setText(IAManager.TABLEDATAFILTERDIALOG_COLUMNSELECTION_ADDALL);
        FormData addAllButtonFormData = new FormData();
        // The remaining column buttons stack below Add and copy its left and right edges, so they
        // all share Add's width.
        addAllButtonFormData.top = new FormAttachment(addButton, spacing, SWT.BOTTOM);
        addAllButtonFormData.left = new FormAttachment(addButton, 0, SWT.LEFT);
        addAllButtonFormData.right = new FormAttachment(addButton, 0, SWT.RIGHT);
        addAllButton.setLayoutData(addAllButtonFormData);
        addAllButton.addSelectionListener(this);
        addAllButton.addSelectionListener(this);
        
        // Remove button for removing selected columns from the selected column viewer.
        removeButton = new Button(columnSelectionGroup, SWT.PUSH);
        removeButton.setText(IAManager.TABLEDATAFILTERDIALOG_COLUMNSELECTION_REMOVE);
        FormData removeButtonFormData = new FormData();
        removeButtonFormData.top = new FormAttachment(addAllButton, spacing, SWT.BOTTOM);
        removeButtonFormData.left = new FormAttachment(addButton, 0, SWT.LEFT);
        removeButtonFormData.right = new FormAttachment(addButton, 0, SWT.RIGHT);
        removeButton.setLayoutData(removeButtonFormData);
        removeButton.addSelectionListener(this);
        
        // Remove All button for removing all columns from the selected columns viewer.
        removeAllButton = new Button(columnSelectionGroup, SWT.PUSH);
        removeAllButton.setText(IAManager.TABLEDATAFILTERDIALOG_COLUMNSELECTION_REMOVEALL);
        FormData removeAllButtonFormData = new FormData();
        removeAllButtonFormData.top = new FormAttachment(removeButton, spacing, SWT.BOTTOM);
        removeAllButtonFormData.left = new FormAttachment(addButton, 0, SWT.LEFT);
        removeAllButtonFormData.right = new FormAttachment(addButton, 0, SWT.RIGHT);
        removeAllButton.setLayoutData(removeAllButtonFormData);
        removeAllButton.addSelectionListener(this);

        // Move Up button for moving a selected column in the list of selected columns up the order of columns.
        moveUpButton = new Button(columnSelectionGroup, SWT.PUSH);
        moveUpButton.setText(IAManager.TABLEDATAFILTERDIALOG_COLUMNSELECTION_MOVEUP);
        FormData moveUpButtonFormData = new FormData();
        moveUpButtonFormData.top = new FormAttachment(removeAllButton, spacing, SWT.BOTTOM);
        moveUpButtonFormData.left = new FormAttachment(addButton, 0, SWT.LEFT);
        moveUpButtonFormData.right = new FormAttachment(addButton, 0, SWT.RIGHT);
        moveUpButton.setLayoutData(moveUpButtonFormData);
        moveUpButton.addSelectionListener(this);

        // Move Down button for moving a selected column in the list of selected columns down the order of columns.
        moveDownButton = new Button(columnSelectionGroup, SWT.PUSH);
        moveDownButton.setText(IAManager.TABLEDATAFILTERDIALOG_COLUMNSELECTION_MOVEDOWN);
        FormData moveDownButtonFormData = new FormData();
        moveDownButtonFormData.top = new FormAttachment(moveUpButton, spacing, SWT.BOTTOM);
        moveDownButtonFormData.left = new FormAttachment(addButton, 0, SWT.LEFT);
        moveDownButtonFormData.right = new FormAttachment(addButton, 0, SWT.RIGHT);
        moveDownButton.setLayoutData(moveDownButtonFormData);
        moveDownButton.addSelectionListener(this);

        // Add the proper tab order for all components in this panel.
        columnSelectionGroup.setTabList(new Control[]{columnSearchText, 
                availableColumnsTableViewer.getTable(), 
                addButton, 
                addAllButton, 
                removeButton, 
                removeAllButton, 
                moveUpButton, 
                moveDownButton,
                selectedColumnsTableViewer.getTable()});
        
        // The entire row selection group.
        rowSelectionGroup = new Group(composite, SWT.NONE);
        rowSelectionGroup.setText(IAManager.TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_TITLE);
        FormData rowSelectionGroupFormData = new FormData();
        rowSelectionGroupFormData.top = new FormAttachment(columnSelectionGroup, spacing, SWT.BOTTOM);
        rowSelectionGroupFormData.left = new FormAttachment(0, spacing);
        rowSelectionGroupFormData.right = new FormAttachment(100, -spacing);
        rowSelectionGroupFormData.bottom = new FormAttachment(92, -spacing);
        rowSelectionGroup.setLayout(new FormLayout());
        rowSelectionGroup.setLayoutData(rowSelectionGroupFormData);
        
        // The button for selecting if all columns in the row selection condition should match (and condition).
        matchAllButton = new Button(rowSelectionGroup, SWT.RADIO);
        matchAllButton.setText(IAManager.TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_MATCHALL);
        FormData matchAllButtonFormData = new FormData();
        matchAllButtonFormData.left = new FormAttachment(0, spacing * 2);
        matchAllButtonFormData.bottom = new FormAttachment(100, -spacing);
        matchAllButton.setLayoutData(matchAllButtonFormData);

        // Set the setting based on the internal andOr setting in the parent editor.
        fMatchAllCondition = editor.getAndOrSetting().equals("AND");
        matchAllButton.setSelection(fMatchAllCondition);
        matchAllButton.addSelectionListener(this);

        // The button for selecting if any columns in the row selection condition should match (or condition).
        matchAnyButton = new Button(rowSelectionGroup, SWT.RADIO);
        matchAnyButton.setText(IAManager.TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_MATCHANY);
        FormData matchAnyButtonFormData = new FormData();
        matchAnyButtonFormData.top = new FormAttachment(matchAllButton, 0, SWT.TOP);
        matchAnyButtonFormData.left = new FormAttachment(matchAllButton, spacing * 3, SWT.RIGHT);
        matchAnyButton.setLayoutData(matchAnyButtonFormData);

        // Set the setting based on the internal andOr setting in the parent editor.
        matchAnyButton.setSelection(!fMatchAllCondition);
        matchAnyButton.addSelectionListener(this);

        // Create table viewer for entering row selection criteria
        rowSelectionTableViewer =
            new FilterCriteriaGridViewer(SWT.MULTI | SWT.FULL_SELECTION, sqlDomainModel, rowSelectionGroup, false);
        FormData rowSelectionTableViewerFormData = new FormData();
        rowSelectionTableViewerFormData.top = new FormAttachment(rowSelectionGroup, spacing);
        rowSelectionTableViewerFormData.left = new FormAttachment(0, spacing);
        rowSelectionTableViewerFormData.right = new FormAttachment(80, -spacing);
        rowSelectionTableViewerFormData.bottom = new FormAttachment(matchAllButton, -spacing * 2, SWT.TOP);
        TableLayout layout = new TableLayout();
        // Three criteria columns split the width 40:20:40, so a 500 pixel table gives 200, 100 and
        // 200.
        layout.addColumnData(new ColumnWeightData(40));
        layout.addColumnData(new ColumnWeightData(20));
        layout.addColumnData(new ColumnWeightData(40));
        rowSelectionTableViewer.getTable().setLayout(layout);
        rowSelectionTableViewer.getTable().setLayoutData(rowSelectionTableViewerFormData);
        QuerySearchCondition searchCon = StatementHelper.getSearchCondition(sqlDomainModel.getSQLStatement());
        // The viewer gets the whole statement only when it already has a search condition;
        // otherwise it gets null.
        if (searchCon == null)
        	rowSelectionTableViewer.setInput(null);
        else
        	rowSelectionTableViewer.setInput(sqlDomainModel.getSQLStatement());
        
        // Add button for adding new rows for specifying row selection criteria
        rowSelectionAddButton = new Button(rowSelectionGroup, SWT.PUSH);
        rowSelectionAddButton.setText(IAManager.TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_ADD);
        FormData rowSelectionAddButtonFormData = new FormData();
        rowSelectionAddButtonFormData.top = new FormAttachment(rowSelectionTableViewer.getTable(), 0, SWT.TOP);
        rowSelectionAddButtonFormData.left = new FormAttachment(rowSelectionTableViewer.getTable(), spacing, SWT.RIGHT);
        rowSelectionAddButtonFormData.right = new FormAttachment(100, -spacing);
        rowSelectionAddButton.setLayoutData(rowSelectionAddButtonFormData);
        rowSelectionAddButton.addSelectionListener(this);

        // Remove button for removing rows from the row selection criteria
        rowSelectionRemoveButton = new Button(rowSelectionGroup, SWT.PUSH);
        rowSelectionRemoveButton.setText(IAManager.TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_REMOVE);
        FormData rowSelectionRemoveButtonFormData = new FormData();
        rowSelectionRemoveButtonFormData.top = new FormAttachment(rowSelectionAddButton, spacing, SWT.BOTTOM);
        rowSelectionRemoveButtonFormData.left = new FormAttachment(rowSelectionAddButton, 0, SWT.LEFT);
        rowSelectionRemoveButtonFormData.right = new FormAttachment(100, -spacing);
        rowSelectionRemoveButton.setLayoutData(rowSelectionRemoveButtonFormData);
        rowSelectionRemoveButton.addSelectionListener(this);

        // Remove All button for removing all rows from the row selection criteria
        rowSelectionRemoveAllButton = new Button(rowSelectionGroup, SWT.PUSH);
        rowSelectionRemoveAllButton.setText(IAManager.TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_REMOVEALL);
        FormData rowSelectionRemoveAllButtonFormData = new FormData();
        rowSelectionRemoveAllButtonFormData.top = new FormAttachment(rowSelectionRemoveButton, spacing, SWT.BOTTOM);
        rowSelectionRemoveAllButtonFormData.left = new FormAttachment(rowSelectionAddButton, 0, SWT.LEFT);
        rowSelectionRemoveAllButtonFormData.right = new FormAttachment(100, -spacing);
        rowSelectionRemoveAllButton.setLayoutData(rowSelectionRemoveAllButtonFormData);
        rowSelectionRemoveAllButton.addSelectionListener(this);
        
        // Initialize field that displays the maximum number of rows that can be returned,
        // as kept by the parent editor.
        String rowsToReturnTextString = "";
        // When the editor's empty flag is set, the field starts blank instead of showing a count.
        if (!editor.getEmptyMaxRowCountFlag()){
            rowsToReturnTextString = Integer.toString(editor.getMaxRowCount());
        }
        
        // Field for specifying the maximum number of rows to return.
        rowsToReturnText = new Text(rowSelectionGroup, SWT.BORDER);
        rowsToReturnText.setText(rowsToReturnTextString);
        FormData rowsToReturnTextFormData = new FormData();
        rowsToReturnTextFormData.left = new FormAttachment(90, 0);
        rowsToReturnTextFormData.right = new FormAttachment(100, -spacing);
        rowsToReturnTextFormData.bottom = new FormAttachment(matchAllButton, 0, SWT.BOTTOM);
        rowsToReturnText.setLayoutData(rowsToReturnTextFormData);
        rowsToReturnText.addListener(SWT.Verify, new Listener() {
            public void handleEvent(Event event) {
                String textString = event.text;
                // Accept digits only
                char nextChar;
                // event.text is only the inserted text. A deletion carries an empty string, so the
                // loop runs zero times and the deletion is allowed. A paste such as "12a" is
                // rejected as a whole.
                for (int i = 0; i < textString.length(); i++){
                    nextChar = textString.charAt(i);
                    if (nextChar < '0' || nextChar > '9'){
                        event.doit = false;
                        return;
                    }
                }
            }
        });
        
        // Display the label for the rows to return field.
        Label rowsToReturnLabel = new Label(rowSelectionGroup, SWT.NONE);
        rowsToReturnLabel.setText(IAManager.TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_ROWS_TO_RETURN);
        FormData rowsToReturnLabelFormData = new FormData();
        rowsToReturnLabelFormData.right = new FormAttachment(rowsToReturnText, -spacing, SWT.LEFT);
        // The -3 offset moves the label up so its text lines up with the radio button beside it.
        rowsToReturnLabelFormData.bottom = new FormAttachment(matchAllButton, -3, SWT.BOTTOM);
        rowsToReturnLabel.setLayoutData(rowsToReturnLabelFormData);

        // Add the proper tab order for all components in the row selection panel
        rowSelectionGroup.setTabList(new Control[]{rowSelectionTableViewer.getTable(), 
                rowSelectionAddButton, 
                rowSelectionRemoveButton, 
                rowSelectionRemoveAllButton, 
                matchAllButton,
                matchAnyButton,
                rowsToReturnText
                });

        // The composite within which both the warning image and the corresponding warning string
        // about the column selection is displayed.
        statusComposite = new Composite(composite, SWT.NONE);
        statusComposite.setLayout(new FormLayout());
        FormData statusCompositeFormData = new FormData();
        // The status area runs from the bottom of the row group to the bottom of the dialog,
        // aligned with the row group's sides.
        statusCompositeFormData.top = new FormAttachment(rowSelectionGroup, 0);
        statusCompositeFormData.left = new FormAttachment(rowSelectionGroup, 0, SWT.LEFT);
        statusCompositeFormData.right = new FormAttachment(rowSelectionGroup, 0, SWT.RIGHT);
        statusCompositeFormData.bottom = new FormAttachment(100, 0);
        statusComposite.setLayoutData(statusCompositeFormData);
        
        // The label for the warning image.
        statusWarningImageLabel = new Label(statusComposite, SWT.NONE);
        // The system image belongs to the Display, and this dialog never disposes it.
        warningImage = getShell().getDisplay().getSystemImage(SWT.ICON_WARNING);
        warningImage.setBackground(statusWarningImageLabel.getBackground());
        FormData statusWarningImageLabelFormData = new FormData();
        statusWarningImageLabelFormData.top = new FormAttachment(0, 0);
        statusWarningImageLabelFormData.left = new FormAttachment(0, 0);
        statusWarningImageLabel.setLayoutData(statusWarningImageLabelFormData);

        // The label for the warning message.
        statusLabel = new Label(statusComposite, SWT.WRAP);
        FormData statusLabelFormData = new FormData();
        statusLabelFormData.top = new FormAttachment(statusWarningImageLabel, spacing, SWT.TOP);
        statusLabelFormData.left = new FormAttachment(statusWarningImageLabel, spacing);
        statusLabelFormData.right = new FormAttachment(100, -spacing);
        statusLabel.setLayoutData(statusLabelFormData);
        
        return composite;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // Must come after super, because getButton(IDialogConstants.OK_ID) returns the OK button
        // only once the superclass has created it. The status labels already exist, since the
        // dialog area is built before the button bar.
        super.createButtonsForButtonBar(parent);

        // Update the state of the OK button based on the states of the column selection components.
        updateOKButtonState();        
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    protected void okPressed() {
    	// Verify the syntax of the row selection criteria.
    	try {
	        ((TableDataImpl)editor.getDataPage().getTableData()).getParserManager()
	            .parseScript(sqlDomainModel.getSQLStatement().getSQL());
    	}
    	catch (Exception exception){
            // If error for syntax is not valid, display appropriate error dialogs.
    	    displayException(exception);
    	    // Returning here keeps the dialog open. The editor's and/or setting and row count stay
    	    // untouched. The column changes, however, were already applied to the statement as
    	    // each button was pressed.
    	    return;
    	}

    	// Update the parent editor's internal and/or flag.
    	editor.setAndOrSetting(fMatchAllCondition ? "AND" : "OR");
    	
    	// Update the maximum rows to return flag and value in the parent editor based
    	// on value present in the text field.
        if (!rowsToReturnText.getText().isEmpty())
        {
            // Set the internal flag in TableDataEditor to indicate what type of max row count to use.
            editor.setEmptyMaxRowCountFlag(false);
            
            try {
                // Only digits can reach this point, so a successful parse is never negative. A
                // value past Integer.MAX_VALUE, such as "99999999999", throws, and the old max row
                // count is kept while the empty flag is already false.
                int intValue = Integer.parseInt(rowsToReturnText.getText());
                // Zero is accepted and stored as the max row count, just like any positive value.
                if (intValue >= 0) {
                    // Make sure the value in the text field is set as max row count in editor class.
                    editor.setMaxRowCount(intValue);
                }
            } catch (NumberFormatException exception) {
                // Input is restricted to digits by the verify listener; values out of int range are ignored.
            }
        }
        else
        {
            // Set the internal flag in TableDataEditor to indicate what type of max row count to use.
            editor.setEmptyMaxRowCountFlag(true);
            
            // Reset the max rows since the field was left empty.
            editor.setMaxRowCount(0);
        }
        
        // Close the dialog.
        super.okPressed();
    }

    private void displayException(Exception exception)
    {
        // The status carries the parse exception, so the error dialog can show its details. The
        // mask lets INFO, WARNING and ERROR statuses all appear.
        IStatus warning = new Status(IStatus.ERROR,
                "com.ibm.datatools.sqltools.data.ui",
                1,
                com.ibm.datatools.sqltools.data.internal.i18n.IAManager.TABLEDATAIMPL_QUERYPARSEERROR,
                exception);

        ErrorDialog errorDialog = new ErrorDialog(getShell(),
                Messages.getString("TableDataEditor.ErrorInitializingEditor"),
                null,
                warning,
                IStatus.INFO | IStatus.WARNING | IStatus.ERROR);
        errorDialog.open();
    }

    /*
     * Create both viewer components used for displaying available and selected columns
     */
    private void createColumnListingViewers() {
        // Same spacing as createDialogArea, so the viewers line up with the search field and the
        // buttons.
        final int spacing = 5;

        // Create the list viewer of all available columns in table.
        availableColumnsTableViewer = new TableViewer(columnSelectionGroup, SWT.BORDER|SWT.MULTI|SWT.H_SCROLL|SWT.V_SCROLL|SWT.FULL_SELECTION);
        FormData availableColumnsTableViewerFormData = new FormData();
        // The available columns sit below the search field and end at the 35 percent mark, the
        // same right edge as the search field.
        availableColumnsTableViewerFormData.top = new FormAttachment(columnSearchText, spacing);
        availableColumnsTableViewerFormData.left = new FormAttachment(columnSearchText, 0, SWT.LEFT);
        availableColumnsTableViewerFormData.right = new FormAttachment(availableColumnsTableViewerWidth, -spacing);
        availableColumnsTableViewerFormData.bottom = new FormAttachment(100, -spacing);
        availableColumnsTableViewer.getTable().setLayoutData(availableColumnsTableViewerFormData);
        TableLayout tabLayout1 = new TableLayout();
        availableColumnsTableViewer.getTable().setLayout(tabLayout1);
        // One weight for the single column. TableLayout applies its column data when the table is
        // laid out, so adding it after setLayout is fine.
        tabLayout1.addColumnData(new ColumnWeightData(30, true));
        
        // Column name for the list of available columns.
        TableViewerColumn availableColumnName = new TableViewerColumn(availableColumnsTableViewer, SWT.CENTER);
        availableColumnName.getColumn().setText(IAManager.TABLEDATAFILTERDIALOG_AVAILABLE_COLUMNS_TITLE);
        availableColumnName.getColumn().setWidth(150);
        
        // Setup filter.
        filter = new ColumnPatternFilter();
        availableColumnsTableViewer.addFilter(filter);
        
        // The content and label providers used for populating the list of available columns.
        availableColumnsTableViewer.setContentProvider(new AvailableColumnsContentProvider());
        availableColumnsTableViewer.setLabelProvider(new AvailableColumnsLabelProvider());
        
        // Populate the list of available columns and set it as input to the table viewer.
        if (!editor.isFirstTimeFilterDialogInvocation()){
            // availableColumnsList must be populated before the button handlers run, because they
            // edit that list directly.
            availableColumnsTableViewer.setInput(populateAvailableColumnsList());
        }
        availableColumnsTableViewer.getTable().setHeaderVisible(true);

        // Create the list viewer of all selected columns in table.
        selectedColumnsTableViewer = new TableViewer(columnSelectionGroup, SWT.BORDER|SWT.MULTI|SWT.H_SCROLL|SWT.V_SCROLL|SWT.FULL_SELECTION);
        // The domain model is attached to the viewer under this key. Any code reading it back must
        // use the same key string.
        selectedColumnsTableViewer.setData("SQLDomainModel", editor.getSQLDomainModel());
        FormData selectedColumnsTableViewerFormData = new FormData();
        selectedColumnsTableViewerFormData.top = new FormAttachment(columnSearchText, 0, SWT.TOP);
        selectedColumnsTableViewerFormData.left = new FormAttachment((availableColumnsTableViewerWidth + columnSelectionGroupButtonWidth), spacing);
        selectedColumnsTableViewerFormData.right = new FormAttachment(100, -spacing);
        selectedColumnsTableViewerFormData.bottom = new FormAttachment(100, -spacing);
        selectedColumnsTableViewer.getTable().setLayoutData(selectedColumnsTableViewerFormData);
        TableLayout tabLayout = new TableLayout();
        selectedColumnsTableViewer.getTable().setLayout(tabLayout);
        // The three weights 52, 25 and 23 add up to 100. One weight is added per column, in the
        // same order the columns are created.
        tabLayout.addColumnData(new ColumnWeightData(52, true));

        // Column name for the list of selected columns.
        TableViewerColumn selectedColumnName = new TableViewerColumn(selectedColumnsTableViewer, SWT.CENTER);
        selectedColumnName.getColumn().setText(IAManager.TABLEDATAFILTERDIALOG_SELECTED_COLUMNS_TITLE);
        // The index passed to each SelectedColumnsEditingSupport (0, 1, 2) matches the order in
        // which the three columns are created.
        selectedColumnName.getColumn().setWidth(150);
        // Setup editing support for the column name
        selectedColumnName.setEditingSupport(new SelectedColumnsEditingSupport(selectedColumnsTableViewer, 0));

        // Column name for the sort type of the selected columns (ascending or descending)
        tabLayout.addColumnData(new ColumnWeightData(25, true));
        TableViewerColumn selectedColumnSortType = new TableViewerColumn(selectedColumnsTableViewer, SWT.CENTER);
        selectedColumnSortType.getColumn().setText(IAManager.TABLEDATAFILTERDIALOG_SORT_TYPE_TITLE);
        selectedColumnSortType.getColumn().setWidth(30);
        // pack replaces the width of 30 with one that fits the header. The table layout weights
        // still decide the final share.
        selectedColumnSortType.getColumn().pack();
        // Setup editing support for the sort type
        selectedColumnSortType.setEditingSupport(new SelectedColumnsEditingSupport(selectedColumnsTableViewer, 1));

        // Column name for the sort position (value indicating the order of columns in the list of selected columns.
        tabLayout.addColumnData(new ColumnWeightData(23, true));
        TableViewerColumn selectedColumnSortPosition = new TableViewerColumn(selectedColumnsTableViewer, SWT.CENTER);
        selectedColumnSortPosition.getColumn().setText(IAManager.TABLEDATAFILTERDIALOG_SORT_ORDER_TITLE);
        selectedColumnSortPosition.getColumn().setWidth(30);
        selectedColumnSortPosition.getColumn().pack();
        // Setup editing support for the sort position
        selectedColumnSortPosition.setEditingSupport(new SelectedColumnsEditingSupport(selectedColumnsTableViewer, 2));

        // The content and label providers used for populating the selected columns list.
        selectedColumnsTableViewer.setContentProvider(new SelectedColumnsContentProvider());
        selectedColumnsTableViewer.setLabelProvider(new SelectedColumnsLabelProvider());
        
        // Set the input for the selected columns including table and corresponding columns represented
        // in this table.
        if (!editor.isFirstTimeFilterDialogInvocation())
        	selectedColumnsTableViewer.setInput(editor.getSQLDomainModel().getSQLStatement());
        else
        	// Remove all the columns from the selected columns.
        	removeAllColumnsFromSelectedColumnsTableViewer();
        selectedColumnsTableViewer.getTable().setHeaderVisible(true);
    }

    // No default implementation so do nothing for now.
    public void widgetDefaultSelected(SelectionEvent e){
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetSelected(SelectionEvent selectionEvent) {
        // Events are routed by the parent group. Only buttons in the two groups register this
        // listener, so the casts to Button below hold.
        Control selectedControl = (Control)selectionEvent.widget;
        Composite parentComposite = selectedControl.getParent();
        Group selectedGroup = null;

        if (parentComposite instanceof Group){
            selectedGroup = (Group)parentComposite;
        }
        
        if (selectedGroup != null){
            if (selectedGroup == columnSelectionGroup){
                Button selectedButton = (Button)selectedControl;
                if (selectedButton == addButton){
                    List<Column> selectedColumnsList = ((StructuredSelection)availableColumnsTableViewer.getSelection()).toList();
                    if (selectedColumnsList.size() != 0){
                        for (Column column : selectedColumnsList){
                            // The column object comes from the viewer selection, so it must be the
                            // same instance held in availableColumnsList for remove to find it.
                            availableColumnsList.remove(column);

                            // Add the column expression to the select statement
                            QueryStatement queryStatement = editor.getSQLDomainModel().getSQLStatement();
                            if (queryStatement instanceof QuerySelectStatement){
                                QuerySelectStatement selectStatement = (QuerySelectStatement)queryStatement;

                                List<?> tableExpressionList = 
                                    StatementHelper.getTablesForStatement(selectStatement);
                                // Looks up the editor's table among the tables of the statement by
                                // name. The new result column is appended after any existing ones,
                                // in selection order.
                                TableExpression tableExpression =
                                    TableHelper.getTableExpressionFromTableExprList(editor.getSqlTable().getName(),tableExpressionList);

                                ValueExpressionColumn valueExpressionColumn =
                                    ExpressionHelper.createColumnExpression(tableExpression, column);
                                // The empty string is passed as the third argument, so the column
                                // is appended with no alias text.
                                SelectHelper.appendResultColumn(selectStatement , valueExpressionColumn, "");
                                // The statement is refreshed after each append, so every later
                                // append in this loop sees an up-to-date model.
                                SelectHelper.refresh ((SQLQueryObject)editor.getSQLDomainModel().getSQLStatement());
                            }
                        }
                        
                        setColumnViewersInput(availableColumnsList, editor.getSQLDomainModel().getSQLStatement());
                    }
                }
                if (selectedButton == addAllButton){
                    // Iterates the whole backing list, not just the rows the search filter shows,
                    // so Add All also adds columns hidden by the current search string.
                    for (Column column : availableColumnsList){
                        QueryStatement queryStatement = 
                            editor.getSQLDomainModel().getSQLStatement();
                        if (queryStatement instanceof QuerySelectStatement){
                            QuerySelectStatement selectStatement = (QuerySelectStatement)queryStatement;
                            
                            List<?> tableExpressionList =
                                StatementHelper.getTablesForStatement(selectStatement);
                            TableExpression tableExpression =
                                TableHelper.getTableExpressionFromTableExprList(editor.getSqlTable().getName(),
                                        tableExpressionList);
                            
                            ValueExpressionColumn valueExpressionColumn =
                                ExpressionHelper.createColumnExpression(tableExpression, column);
                            SelectHelper.appendResultColumn(selectStatement , valueExpressionColumn, "");
                            SelectHelper.refresh ((SQLQueryObject)editor.getSQLDomainModel().getSQLStatement());
                        }
                    }
                    // The list is cleared only after the loop, because removing from it while
                    // iterating would throw a ConcurrentModificationException.
                    availableColumnsList.clear();
                    setColumnViewersInput(availableColumnsList, editor.getSQLDomainModel().getSQLStatement());
                }
                if (selectedButton == removeButton){
                    List<SelectedColumnsViewerElement> selectedColumnsList = ((StructuredSelection)selectedColumnsTableViewer.getSelection()).toList();
                    if (selectedColumnsList.size() != 0){
                        for (SelectedColumnsViewerElement tableElement : selectedColumnsList){
                            // A removed column goes to the end of the available list, not back to
                            // its position in the table.
                            availableColumnsList.add(tableElement.getTableColumn());
                            SelectHelper.removeColumnFromResultColumns(editor.getSQLDomainModel().getSQLStatement(), tableElement.getResultColumn().getValueExpr());
                            SelectHelper.refresh ((SQLQueryObject)editor.getSQLDomainModel().getSQLStatement());
                        }
                    }
                    // Runs even when nothing was selected. This still recomputes the resulting
                    // table width and the OK button state.
                    setColumnViewersInput(availableColumnsList, editor.getSQLDomainModel().getSQLStatement());
                }
                if (selectedButton == removeAllButton){
                    // With every column removed, updateOKButtonState disables OK whatever
                    // resultingTableWidth holds.
                    removeAllColumnsFromSelectedColumnsTableViewer();
                    updateOKButtonState();
                }
                if (selectedButton == moveUpButton){
                    boolean isFirstSelected = false;
                    int[] indices = selectedColumnsTableViewer.getTable().getSelectionIndices();
                    if (indices.length > 0){
                        for (int i = 0; i < indices.length; i++){
                            // If the top row is among the selected rows, nothing moves at all, not
                            // even the other selected rows. This keeps the relative order of the
                            // selection unchanged.
                            if (indices[i] == 0){
                                isFirstSelected = true;
                                break;
                            }
                        }
                        if (!isFirstSelected){
                            QueryStatement queryStatement = editor.getSQLDomainModel().getSQLStatement();
                            if (queryStatement instanceof QuerySelectStatement){
                                QuerySelectStatement selectStatement = (QuerySelectStatement)queryStatement;
                                if (selectStatement != null){
                                    if (selectStatement.getQueryExpr() != null){
                                        QuerySelect queryExpressionBody = (QuerySelect)selectStatement.getQueryExpr().getQuery();
                                        
                                        if (queryExpressionBody instanceof QuerySelect){
                                            @SuppressWarnings("unchecked")
                                            List<ResultColumn> selectClause = queryExpressionBody.getSelectClause();
                                            // Columns move in ascending index order so a block
                                            // keeps its shape. For example, with rows 2 and 3
                                            // selected, row 2 swaps with 1 first, which leaves row
                                            // 3 in place for the next move to index 2.
                                            for (int i = 0; i < indices.length; i++){
                                                SelectHelper.moveColumnInStatement(selectStatement, selectClause.get(indices[i]), -1);
                                            }
                                            SelectHelper.refresh(selectStatement);
                                            // The row index in the selected columns viewer is used
                                            // as an index into the select clause, so this relies
                                            // on the viewer listing result columns in select
                                            // clause order.
                                            editor.getSQLDomainModel().setSQLStatement(selectStatement);
                                            selectedColumnsTableViewer.setInput(editor.getSQLDomainModel().getSQLStatement());
                                            selectedColumnsTableViewer.refresh();
                                            // The selection follows the moved rows. For example,
                                            // selected indices {2, 3} become {1, 2} after moving
                                            // up.
                                            for (int ii = 0; ii < indices.length; ii++){
                                                indices[ii] -= 1;
                                            }
                                            selectedColumnsTableViewer.getTable().setSelection(indices);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (selectedButton == moveDownButton){
                    boolean isLastSelected = false;
                    int[] indices = selectedColumnsTableViewer.getTable().getSelectionIndices();
                    if (indices.length > 0){
                        for (int i = 0; i < indices.length; i++){
                            // The same all-or-nothing rule applies at the bottom: the last row is
                            // itemCount - 1.
                            if (indices[i] == selectedColumnsTableViewer.getTable().getItemCount() - 1){
                                isLastSelected = true;
                                break;
                            }
                        }
                        if (!isLastSelected){
                            QueryStatement queryStatement = editor.getSQLDomainModel().getSQLStatement();
                            if (queryStatement instanceof QuerySelectStatement){
                                QuerySelectStatement selectStatement = (QuerySelectStatement)queryStatement;
                                if (selectStatement != null){
                                    if (selectStatement.getQueryExpr() != null){
                                        QuerySelect queryExpressionBody = (QuerySelect)selectStatement.getQueryExpr().getQuery();
                                        
                                        if (queryExpressionBody instanceof QuerySelect){
                                            @SuppressWarnings("unchecked")
                                            List<ResultColumn> selectClause = queryExpressionBody.getSelectClause();
                                            // Move from the last selected column backwards so moved columns do not collide
                                            for (int i = indices.length ; --i >= 0;){
                                                // Counting down matters here. With rows 2 and 3
                                                // selected in a list of 6, moving 3 to 4 and then 2
                                                // to 3 works. Moving 2 first would swap it with 3,
                                                // and selectClause.get(3) would then return the
                                                // column just moved.
                                                SelectHelper.moveColumnInStatement(selectStatement, selectClause.get(indices[i]), 1);
                                            }
                                            SelectHelper.refresh(selectStatement);
                                            editor.getSQLDomainModel().setSQLStatement(selectStatement);
                                            selectedColumnsTableViewer.setInput(editor.getSQLDomainModel().getSQLStatement());
                                            selectedColumnsTableViewer.refresh();
                                            // For example, selected indices {2, 3} become {3, 4}
                                            // after moving down.
                                            for (int ii = 0; ii < indices.length; ii++){
                                                indices[ii] += 1;
                                            }
                                            selectedColumnsTableViewer.getTable().setSelection(indices);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (selectedGroup == rowSelectionGroup) {
                Button selectedButton = (Button)selectedControl;
                // New criteria rows use the connector that matches the current radio choice.
                if (selectedButton == rowSelectionAddButton){
                    rowSelectionTableViewer.addNewRow(fMatchAllCondition ? "AND" : "OR");
                }
                if (selectedButton == rowSelectionRemoveButton){
                    rowSelectionTableViewer.removeRow();
                }
                if (selectedButton == rowSelectionRemoveAllButton){
                    rowSelectionTableViewer.removeAllRows();
                }
                if (selectedButton == matchAllButton){
                    // setAndOr runs only when the flag actually changes.
                    if (!fMatchAllCondition){
                        fMatchAllCondition = true;
                    	rowSelectionTableViewer.setAndOr("AND");
                    }
                }
                if (selectedButton == matchAnyButton){
                    if (fMatchAllCondition){
                        fMatchAllCondition = false;
                    	rowSelectionTableViewer.setAndOr("OR");
                    }
                }
            }
        }
    }
    
    /*
     * Populate the list of available columns that will be displayed in the
     * viewer component.
     */
    private List<Column> populateAvailableColumnsList(){
        // Replaces the field with a new list, so any list previously handed to the available
        // viewer is no longer the one the button handlers edit. The viewer is refilled through
        // setColumnViewersInput.
        this.availableColumnsList = new ArrayList<Column>();
        List<ResultColumn> selectedResultColumnsList = null;
        
        // Obtain the query statement from the domain model.
        QueryStatement queryStatement = editor.getSQLDomainModel().getSQLStatement();

        // Obtain the list of selected columns.
        if (queryStatement instanceof QuerySelectStatement){
            QuerySelectStatement selectStatement = (QuerySelectStatement)queryStatement;
            if (selectStatement != null){
                if (selectStatement.getQueryExpr() != null) {
                    QuerySelect queryExpressionBody = (QuerySelect)selectStatement.getQueryExpr().getQuery();

                    // Obtain the list of columns in this table.
                    @SuppressWarnings("unchecked")
                    List<TableReference> tableReferenceList = queryExpressionBody.getFromClause();
                    List<TableInDatabase> TableInDatabaseList = TableHelper.getTableInDatabaseInTableReferenceList(tableReferenceList);
                    // Takes the columns of the first database table in the FROM clause only; the
                    // clause must hold at least one.
                    availableColumnsList.addAll(TableInDatabaseList.get(0).getDatabaseTable().getColumns());

                    // Obtain the list of selected columns
                    selectedResultColumnsList = TableHelper.getResultColumnsOfQueryExpression(queryExpressionBody);

                    Column tableColumn;
                    TableExpression tableExpression;
                    QueryValueExpression queryValueExpression;
                    for (ResultColumn resultColumn : selectedResultColumnsList){
                        queryValueExpression = resultColumn.getValueExpr();
                        // Only plain column references are matched back to table columns. Other
                        // result expressions never remove anything from the available list.
                        if (queryValueExpression instanceof ValueExpressionColumn){
                            // Remove those columns that are being used in the table viewer from the available columns list.
                            tableExpression =
                                ExpressionHelper.getTableExprForValueExpressionColumn((ValueExpressionColumn)queryValueExpression);
                            tableColumn = TableHelper.getColumnForColumnExpression(tableExpression, (ValueExpressionColumn)queryValueExpression);
                            availableColumnsList.remove(tableColumn);
                        }
                    }
                }
            }
        }

        // Return the list of columns.
        return availableColumnsList;
    }
    
    /*
     * Remove all columns from the selected columns table viewer.
     */
    private void removeAllColumnsFromSelectedColumnsTableViewer(){
        List<ResultColumn> selectedColumnsList = null;
        
        // Obtain the query statement from the domain model.
        QueryStatement queryStatement = editor.getSQLDomainModel().getSQLStatement();

        // Obtain the list of selected columns.
        if (queryStatement instanceof QuerySelectStatement){
            QuerySelectStatement selectStatement = (QuerySelectStatement)queryStatement;
            if (selectStatement != null){
                if (selectStatement.getQueryExpr() != null) {
                    QuerySelect queryExpressionBody = (QuerySelect)selectStatement.getQueryExpr().getQuery();

                    // Obtain the list of selected columns
                    selectedColumnsList = TableHelper.getResultColumnsOfQueryExpression(queryExpressionBody);
                }
            }
        }
        
        // Remove all selected columns from the statement
        for (ResultColumn resultColumn : selectedColumnsList){
            // Each result column of the select is removed from the statement, leaving it with an
            // empty select list.
            SelectHelper.removeAllColumnFromResultColumns(queryStatement, resultColumn.getValueExpr());
            SelectHelper.refresh ((SQLQueryObject)editor.getSQLDomainModel().getSQLStatement());
        }
        
        // Refresh the viewers: all the table's columns become available again.
        availableColumnsList.clear();
        // Refilled from the editor's table in the table's own column order, so the earlier order
        // of the available list is lost.
        availableColumnsList.addAll(editor.getSqlTable().getColumns());
        availableColumnsTableViewer.setInput(availableColumnsList);
        availableColumnsTableViewer.refresh();
        selectedColumnsTableViewer.setInput(editor.getSQLDomainModel().getSQLStatement());
        selectedColumnsTableViewer.refresh();
    }

    /*
     * Update the state of the OK button based on whether the user has selected any columns
     * and whether the resulting table is too wide to be displayed.
     */
    private void updateOKButtonState(){
        int selectedColumnsCount = selectedColumnsTableViewer.getTable().getItemCount();
        if (selectedColumnsCount == 0){
            statusWarningImageLabel.setImage(warningImage);
            statusLabel.setText(IAManager.NO_COLUMN_SELECTED_ERROR_TEXT);
            getButton(IDialogConstants.OK_ID).setEnabled(false);
        }
        else {
            // OK is enabled only when at least one column is selected and the width is below
            // 28000. A width of 27999 enables it; 28000 disables it and shows the too-many-columns
            // warning.
            if (resultingTableWidth < 28000){
                statusWarningImageLabel.setImage(null);
                statusLabel.setText("");
                getButton(IDialogConstants.OK_ID).setEnabled(true);
            }
            else {
                statusWarningImageLabel.setImage(warningImage);
                statusLabel.setText(IAManager.TOO_MANY_COLUMNS_ERROR_TEXT);
                getButton(IDialogConstants.OK_ID).setEnabled(false);
            }
        }
        // Changing the label text and image does not lay out their parent again by itself. Without
        // this call the message could stay clipped to its old size.
        statusComposite.layout();
    }

    /*
     * Refresh both the table viewers for the list of available and selected columns.
     */
    private void setColumnViewersInput(List<Column> availableColumnsList, QueryStatement queryStatement){
        // Both viewers are fed from the field list and the editor's current statement.
        availableColumnsTableViewer.setInput(this.availableColumnsList);
        availableColumnsTableViewer.refresh();
        selectedColumnsTableViewer.setInput(editor.getSQLDomainModel().getSQLStatement());
        selectedColumnsTableViewer.refresh();
        // Width is recomputed on every call from the statement passed in, which is cast to a
        // select statement. The OK state below depends on this value.
        resultingTableWidth = editor.getDataPage().getResultingTableWidth((QuerySelectStatement)queryStatement);
        updateOKButtonState();
    }
}
