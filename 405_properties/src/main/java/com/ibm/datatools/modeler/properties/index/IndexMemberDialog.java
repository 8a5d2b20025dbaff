package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexExpression;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * IndexMemberDialog is a custom dialog for selecting table columns and/or
 * expressions for use as index members.
 * 
 */
public class IndexMemberDialog extends TitleAreaDialog {

    // members for storing the parent index and candidate index member expressions
    private Index m_index;
    /**
     * Parallel to expressionSqlList: entry i of expressionSqlList holds the current SQL for the
     * member at entry i here. Entries past this list's size are expressions added in the dialog.
     */
    private List expressionMemberList;
    /**
     * A null entry marks an original expression member the user removed. Entries are nulled rather
     * than deleted so that indexes stay aligned with expressionMemberList.
     */
    private List expressionSqlList;

    // jface viewers for candidate index members
    private CheckboxTableViewer columnViewer;
    private ListViewer expressionViewer;

    // composites for columns and expressions
    private Composite columnControl;
    private Composite expressionControl;

    private IndexContentProvider columnContentProvider;
    private IndexLabelProvider columnLabelProvider;
    private IndexExpressionContentProvider expressionContentProvider;
    private IndexExpressionLabelProvider expressionLabelProvider;

    private Button newButton;
    private Button editButton;
    private Button removeButton;

    // fixed dimensions for list lengths / widths
    private static int COLUMN_SELECTION_WIDTH = 300;
    private static int COLUMN_SELECTION_HEIGHT = 200;
    private static int EXPRESSION_SELECTION_WIDTH = 240;
    private static int EXPRESSION_SELECTION_HEIGHT = 150;

    public IndexMemberDialog(Shell parentShell, Index index, IndexContentProvider iCP, IndexLabelProvider iLP,
            IndexExpressionContentProvider iECP, IndexExpressionLabelProvider iELP) {
        super(parentShell);
        // Adds SWT.RESIZE to the default style so the user can enlarge the column table and
        // expression list.
        setShellStyle(getShellStyle() | SWT.RESIZE);
        this.m_index = index;
        // Must run before any controls exist, because initializeViewers hands expressionSqlList to
        // the viewer as its input. m_index must already be set here.
        createExpressionLists();
        columnContentProvider = iCP;
        columnLabelProvider = iLP;
        expressionContentProvider = iECP;
        expressionLabelProvider = iELP;
    }

    /**
     * The message can only be set once super.create() has built the title area.
     */
    public void create() {
        super.create();
        super.setMessage(ResourceLoader.SELECT_MEMBERS_MSG);
    }

    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(ResourceLoader.SELECT_MEMBERS_TITLE);
    }

    /**
     * Creates lists for holding index member expressions. Two lists are created -
     * expressionMemberList and expressionSqlList. expressionMemberList is used to
     * hold the original members. expressionSqlList is used to hold only the SQL
     * expressions for the original members, and is initially populated with these.
     * As the user edits or adds/removes an expression from the dialog,
     * expressionSqlList is manipulated, but not expressionMemberList. This allows
     * a simple diff to be made between the two lists when the dialog is closed, so
     * the correct changes can be persisted to the table index.
     */
    private void createExpressionLists() {
        this.expressionMemberList = new ArrayList();
        this.expressionSqlList = new ArrayList();
        List indexMembers = m_index.getMembers();
        Iterator it = indexMembers.iterator();
        IndexMember member;
        while (it.hasNext()) {
            member = (IndexMember) it.next();
            // Column members are left out here. They are tracked by the check state of the column
            // viewer instead.
            if (member.getExpression() != null) {
                expressionMemberList.add(member);
                expressionSqlList.add(member.getExpression().getSql());
            }
        }
    }

    /**
     * Creates the SWT controls in the parent.
     */
    protected Control createDialogArea(Composite parent) {
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;

        // The area listing the table columns that may become index members
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        createColumnControl(parent);
        columnControl.setLayoutData(gd);

        // The area where the user may define expressions in createExpressionControl
        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        createExpressionControl(parent);
        expressionControl.setLayoutData(gd);
        // Initialize the column and expression viewers
        initializeViewers();
        // Both areas are created directly in parent, so parent itself is returned as the dialog
        // area.
        return parent;
    }

    /**
     * Initializes the two viewers for table columns and index expressions so the
     * check boxes are checked for column members whose member objects are part of
     * index member list. The expression viewer is given the expression SQL list.
     */
    private void initializeViewers() {
        // The input must be set before setCheckedElements, since only elements already shown by
        // the viewer can be checked.
        columnViewer.setInput(m_index);
        EList indexMembers = m_index.getMembers();
        if (indexMembers != null && !indexMembers.isEmpty()) {
            ArrayList members = new ArrayList();
            IndexMember indMember = null;
            for (int i = 0; i < indexMembers.size(); i++) {
                indMember = (IndexMember) indexMembers.get(i);
                if (indMember.getColumn() != null) {
                    members.add(indMember.getColumn());
                }
            }

            // If the index has no column members, nothing is checked and every column starts
            // unchecked.
            if (!members.isEmpty()) {
                // Set the checked elements
                columnViewer.setCheckedElements(members.toArray());
            }
        }

        // The viewer shows the live expressionSqlList, so the edit handlers only change the list
        // and then call refresh().
        expressionViewer.setInput(expressionSqlList);
    }

    private void createColumnControl(Composite parent) {
        columnControl = new Composite(parent, parent.getStyle());
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        columnControl.setLayout(layout);
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        Label columnsLabel = new Label(columnControl, SWT.NONE);
        columnsLabel.setText(ResourceLoader.COLUMN_MEMBERS);
        columnsLabel.setLayoutData(gd);
        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        gd.widthHint = COLUMN_SELECTION_WIDTH;
        gd.heightHint = COLUMN_SELECTION_HEIGHT;
        columnViewer = CheckboxTableViewer.newCheckList(columnControl, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        columnViewer.getTable().setLayoutData(gd);
        columnViewer.setContentProvider(columnContentProvider);
        columnViewer.setLabelProvider(columnLabelProvider);
        // Create the select all / deselect all buttons
        Composite SelDeselAllButtonComposite = new Composite(columnControl, SWT.NONE);
        layout = new GridLayout();
        // Starts at zero because Dialog.createButton adds one column to the parent's GridLayout
        // for each button. With the two buttons below, this ends at two columns.
        layout.numColumns = 0;
        layout.marginWidth = 0;
        layout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
        SelDeselAllButtonComposite.setLayout(layout);
        gd = new GridData();
        gd.horizontalAlignment = GridData.END | GridData.CENTER;
        gd.verticalAlignment = SWT.TOP;
        gd.grabExcessHorizontalSpace = true;
        SelDeselAllButtonComposite.setLayoutData(gd);

        Button selectButton = createButton(SelDeselAllButtonComposite, 18, ResourceLoader.SELECT_ALL, false);
        SelectionListener listener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                columnViewer.setAllChecked(true);
            }
        };
        selectButton.addSelectionListener(listener);

        Button deselectButton = createButton(SelDeselAllButtonComposite, 19, ResourceLoader.DESELECT_ALL, false);
        listener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                columnViewer.setAllChecked(false);
            }
        };
        deselectButton.addSelectionListener(listener);
    }

    private void createExpressionControl(Composite parent) {
        expressionControl = new Composite(parent, parent.getStyle());
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        expressionControl.setLayout(layout);
        GridData gd = new GridData();
        gd.horizontalSpan = 2;
        gd.horizontalAlignment = GridData.FILL;
        Label expressionsLabel = new Label(expressionControl, SWT.NONE);
        expressionsLabel.setText(ResourceLoader.EXPRESSION_MEMBERS);
        expressionsLabel.setLayoutData(gd);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.widthHint = EXPRESSION_SELECTION_WIDTH;
        gd.heightHint = EXPRESSION_SELECTION_HEIGHT;
        expressionViewer = new ListViewer(expressionControl, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        expressionViewer.getList().setLayoutData(gd);
        expressionViewer.setContentProvider(expressionContentProvider);
        expressionViewer.setLabelProvider(expressionLabelProvider);
        expressionViewer.getList().addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                // Enable the buttons according to the number of selected expressions
                IStructuredSelection selection = (IStructuredSelection) expressionViewer.getSelection();
                // Edit needs exactly one selected expression and remove needs at least one, so the
                // buttons follow the selection size.
                enableExpressionButtons(selection.size());
            }

            public void widgetDefaultSelected(SelectionEvent e) {
                // Do nothing
            }
        });
        gd = new GridData();
        gd.verticalAlignment = SWT.TOP;
        gd.horizontalAlignment = GridData.FILL;
        Composite buttonComposite = new Composite(expressionControl, expressionControl.getStyle());
        buttonComposite.setLayoutData(gd);
        layout = new GridLayout();
        layout.numColumns = 1;
        buttonComposite.setLayout(layout);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        newButton = new Button(buttonComposite, SWT.PUSH);
        newButton.setText(ResourceLoader.NEW_EXPRESSION_BUTTON);
        SelectionListener newListener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                onNewExpressionSelected();
            }
        };
        newButton.setLayoutData(gd);
        newButton.addSelectionListener(newListener);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        editButton = new Button(buttonComposite, SWT.PUSH);
        editButton.setText(ResourceLoader.EDIT_EXPRESSION_BUTTON);
        SelectionListener editListener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                onEditExpressionSelected();
            }
        };
        editButton.setLayoutData(gd);
        editButton.addSelectionListener(editListener);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        removeButton = new Button(buttonComposite, SWT.PUSH);
        removeButton.setText(ResourceLoader.REMOVE_EXPRESSION_BUTTON);
        SelectionListener removeListener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                onRemoveExpressionSelected();
            }
        };
        removeButton.setLayoutData(gd);
        removeButton.addSelectionListener(removeListener);
        // Nothing is selected at creation, so edit and remove start disabled.
        enableExpressionButtons(0);
    }

    /**
     * A listener method to handle deleting members from the expressionSqlList on 
     * the remove button. The following code cycles through the current selections and 
     * gets the indexes for the strings of interest from the expressionSqlList. These
     * indexes are used to set the String value equal to null. The expression viewer is
     * then refreshed to reflect the change and the edit and remove buttons are disabled.
     */
    protected void onRemoveExpressionSelected() {
        // Selection is read as display strings and mapped back to list positions with indexOf,
        // which returns the first equal entry.
        String[] selectedStrings = expressionViewer.getList().getSelection();
        for (int i = 0; i < selectedStrings.length; i++) {
            int idx = expressionSqlList.indexOf(selectedStrings[i]);
            // The entry is set to null instead of removed, so the positions that okPressed matches
            // against expressionMemberList do not shift.
            expressionSqlList.set(idx, null);
        }
        expressionViewer.refresh();
        enableExpressionButtons(0);
    }

    /**
     * Handles a request to edit an existing expression from the expressions list on
     * the edit button. First, the code checks if the selection count is 0 in which
     * case the method simply exits. Next, the first selected expression is retrieved.
     * Then a dialog is opened that allows the user to specify the new expression which
     * replaces the selected expression when confirmed. If the dialog is confirmed and
     * the trimmed value differs, it replaces the old value in the expressionSqlList
     * and the viewer is refreshed to reflect the change.
     */
    protected void onEditExpressionSelected() {
        // Get the selection
        if (expressionViewer.getList().getSelectionCount() == 0)
            return;
        // The edit button is enabled only for a single selection, so the first selected string is
        // the one being edited.
        String oldSql = expressionViewer.getList().getSelection()[0];
        // Open an InputDialog with a validator to accept the new expression SQL
        InputDialog editDialog = new InputDialog(getShell(), ResourceLoader.EDIT_EXPRESSION_DIALOG_TITLE, null, oldSql,
                new IInputValidator() {
                    public String isValid(String newText) {
                        String message = null;
                        // Blank or whitespace-only input keeps OK disabled, so an accepted value
                        // is never empty after trimming.
                        if (newText == null || newText.trim().isEmpty()) {
                            message = ResourceLoader.IDX_MEMBER_EXPRESSION_EMPTY_TEXT;
                        }
                        return message;
                    }
                });
        editDialog.setBlockOnOpen(true);
        if (editDialog.open() == Window.OK) {
            String editedSql = editDialog.getValue();
            // Stored values are trimmed, so an edit that only adds surrounding spaces counts as no
            // change below.
            editedSql = editedSql.trim();
            if (!oldSql.equals(editedSql)) {
                // The value is replaced in place, keeping the position tied to the original
                // member. For an original member, okPressed then issues a set command rather than
                // a remove and an add.
                int idx = expressionSqlList.indexOf(oldSql);
                expressionSqlList.set(idx, editedSql);
                expressionViewer.refresh();
                // The new selection may have changed the number of selected items
                enableExpressionButtons(expressionViewer.getList().getSelectionCount());
            }
        }
    }

    /**
     * Implements a listener responsible for adding a new expression from a dialog. 
     * An InputDialog is created, the expression is retrieved from the dialog, and 
     * the expression SQL is trimmed. If the new expression is not empty, then the 
     * expressionSqlList is expanded and refreshed.
     */
    protected void onNewExpressionSelected() {
        // Open an InputDialog with a validator to accept the new expression SQL
        InputDialog editDialog = new InputDialog(getShell(), ResourceLoader.NEW_EXPRESSION_DIALOG_TITLE, null, null,
                new IInputValidator() {
                    public String isValid(String newText) {
                        String message = null;
                        if (newText == null || newText.trim().isEmpty()) {
                            message = ResourceLoader.IDX_MEMBER_EXPRESSION_EMPTY_TEXT;
                        }
                        return message;
                    }
                });
        editDialog.setBlockOnOpen(true);
        if (editDialog.open() == Window.OK) {
            String newSql = editDialog.getValue();
            newSql = newSql.trim();
            if (newSql != null && newSql.length() > 0) {
                // Appended past the original members' positions, so okPressed has no member to
                // match it with and adds it as a new index member.
                expressionSqlList.add(newSql);
                expressionViewer.refresh();
                // The new expression may have changed the number of selected items
                enableExpressionButtons(expressionViewer.getList().getSelectionCount());
            }
        }
    }

    /**
     * Handles the enabling and disabling of the new, edit, and remove buttons
     * associated with the expressions list. The new button is always enabled, and
     * the edit and remove buttons are only enabled appropriately.
     * @param selCount
     */
    protected void enableExpressionButtons(int selCount) {
        newButton.setEnabled(true);
        // Edit is enabled only for exactly one selection. Remove is enabled for any non-empty
        // selection, and new is always enabled.
        if (selCount == 0) {
            editButton.setEnabled(false);
            removeButton.setEnabled(false);
        } else {
            removeButton.setEnabled(true);
            if (selCount == 1) {
                editButton.setEnabled(true);
            } else {
                editButton.setEnabled(false);
            }
        }
    }

    /**
     * Computes the difference in the attributes defined from the set of table
     * columns selected, and the table columns used to create index members. Also
     * diff's the expressions selected with the expressions from the parent index.
     * If a new table column is selected, create an index member and add it to the
     * index. Likewise, if a table column has been deselected, remove the
     * corresponding index member from the index. Finally, add any new expressions
     * as index members and calls the superclass' okPressed.
     */
    protected void okPressed() {
        // Computes the difference between the check table column list and the
        // parent index member list. We make the assumption that no table column
        // occurs more than once in the index member list.

        List membersToRemove = new ArrayList();
        // Columns checked at the moment OK is pressed. Any of them left over after the loop below
        // becomes a new member.
        Object[] selectedCols = columnViewer.getCheckedElements();
        List selectedColList = new ArrayList();
        // This is a mutable copy, so matched columns can be struck off without touching the
        // viewer.
        Collections.addAll(selectedColList, selectedCols);
        List indexMembers = m_index.getMembers();
        for (int i = 0; i < indexMembers.size(); i++) {
            IndexMember member = (IndexMember) indexMembers.get(i);
            if (member == null)
                continue;
            Column col = member.getColumn();
            if (col != null) {
                // If a column appeared twice in the index, its second member would find the column
                // already struck off and be scheduled for removal.
                if (selectedColList.contains(col)) {
                    // Removing the match leaves only newly checked columns in selectedColList once
                    // the loop ends.
                    selectedColList.remove(col);
                    continue;
                } else {
                    membersToRemove.add(member);
                }
            } else {
                IndexExpression exp = member.getExpression();
                if (exp != null) {
                    // Only expression members captured when the dialog opened have a matching
                    // position in expressionSqlList.
                    int idx = expressionMemberList.indexOf(member);
                    if (idx >= 0) {
                        String newSql = (String) expressionSqlList.get(idx);
                        if (newSql == null) {
                            membersToRemove.add(member);
                        } else if (!newSql.equals(exp.getSql())) {
                            EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getIndexExpression_Sql();
                            // Create a command to change the SQL in the member's expression
                            ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
                                    ResourceLoader.UPDATE_EXPRESSION_CHANGE, exp, feature, newSql);
                            // The SQL change runs as its own command right away, separate from the
                            // later add and remove commands.
                            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                        }
                        // Set the member's string in expressionSqlList to null so
                        // it will not be considered when looking for new ones
                        expressionSqlList.set(idx, null);
                    }
                }
            }
        }

        // Remove the members corresponding to unselected table columns and removed expressions
        Iterator it = membersToRemove.iterator();
        while (it.hasNext()) {
            removeFromKeyList((IndexMember) it.next());
        }

        // Adds the selected columns and expressions to the key list
        if (selectedColList.size() > 0) {
            it = selectedColList.iterator();
            while (it.hasNext()) {
                addToKeyList((Column) it.next());
            }
        }
        // After the loop, non-null entries are only expressions added in the dialog. Their new
        // members are appended in list order after the existing members.
        if (expressionSqlList.size() > 0) {
            it = expressionSqlList.iterator();
            while (it.hasNext()) {
                String sql = (String) it.next();
                if (sql != null) {
                    addToKeyList(sql);
                }
            }
        }
        // Called last, so the dialog closes with OK only after all model commands have been
        // executed.
        super.okPressed();
    }

    /**
     * Adds an IndexMember to the index's member list. But before that, creates an 
     * index member instance for the parameter object. If the passed in parameter 
     * object is a database table column, a command is composed to set the index member's
     * column. If it is a string, a new index expression is created and a command is
     * composed to set the member's expression instead; any other object is ignored.
     * The command stream is concluded by composing a command to add the 
     * index member to the member list and executing the command.
     * @param  obj - the database table column or index expression SQL to add to the index
     *  member list
     */
    private void addToKeyList(Object obj) {
        String label = ResourceLoader.ADD_MEMBER_CHANGE;
        ICommand cmd = new DataToolsCompositeTransactionalCommand(label);
        // The member is created outside the command. It enters the index only through the add
        // command composed below.
        IndexMember member = SQLConstraintsFactory.eINSTANCE.createIndexMember();
        if (obj instanceof Column) {
            EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getIndexMember_Column();
            cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, member, feature, (Column) obj));
        } else if (obj instanceof String) {
            IndexExpression expression = SQLConstraintsFactory.eINSTANCE.createIndexExpression();
            expression.setSql((String) obj);
            EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getIndexMember_Expression();
            cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, member, feature, expression));
        } else
            return;
        EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getIndex_Members();
        // Composed after the set command, so the member gets its column or expression before it is
        // added to the index. Both changes run as one composite command.
        cmd.compose(CommandFactory.INSTANCE.createAddCommand(label, m_index, feature, member));
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }

    /**
     * Removes an IndexMember from the parent index. If the member refers to a column
     * or an expression, that reference is removed from the member as well. This is
     * executed when the OK button is pressed.
     * @param  member - the index member instance holding a column or an expression
     */
    private void removeFromKeyList(IndexMember member) {
        String label = ResourceLoader.REMOVE_MEMBER_CHANGE;
        ICommand cmd = new DataToolsCompositeTransactionalCommand(label);
        // The member's own reference is cleared in the same composite command that removes the
        // member from the index, so both changes execute together.
        if (member.getColumn() != null) {
            EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getIndexMember_Column();
            cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, member, feature, member.getColumn()));
        } else if (member.getExpression() != null) {
            EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getIndexMember_Expression();
            cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, member, feature, member.getExpression()));
        }
        EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getIndex_Members();
        cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, m_index, feature, member));
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }

}
