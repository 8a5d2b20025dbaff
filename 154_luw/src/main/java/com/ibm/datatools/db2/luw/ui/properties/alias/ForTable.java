package com.ibm.datatools.db2.luw.ui.properties.alias;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.DB2Alias;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Property element that shows an alias's target table as a fully qualified name. The target can be
 * changed by typing a name or by picking from a tree dialog.
 */
public class ForTable extends AbstractGUIElement {
  
  /** alias table label string = constant * */
  private static final String ALIAS_TABLE_LABEL = ResourceLoader.ALIAS_TABLE_LABEL;

  /** alias table selection dialog title string = constant * */
  protected static final String ALIAS_TABLE_SELECTION_DIALOG_TITLE = ResourceLoader.ALIAS_TABLE_SELECTION_DIALOG_TITLE;

  /** the table set change command label string * */
  private static final String ALIAS_TABLE_CHANGE = ResourceLoader.ALIAS_TABLE_CHANGE;


  private final Text m_forTableText;
  protected final Button m_browseButton;

  // the alias
  protected DB2Alias m_alias;
  
  // Listener for editing the aliased table name text
  private final Listener m_aliasedTableListener;

  /**
   * Constructor
   * 
   * @param composite
   *            the composite parent
   * @param factory
   *            the TabbedPropertySheetWidgetFactory
   * @param attachedControl
   *            the attached control (not used)
   */
  public ForTable(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

    // Create a text for the aliased table name, its label and a browse button.
    m_forTableText = factory.createText(composite, ""); //$NON-NLS-1$
    CLabel forTableLabel = factory.createCLabel(composite, ALIAS_TABLE_LABEL);
    
    m_browseButton = factory.createButton(composite, "...", SWT.PUSH | SWT.FLAT); //$NON-NLS-1$
    m_browseButton.setSize(60, 20);
    AccessibilityUtils.associateLabelAndText(forTableLabel, m_forTableText);

    // Set layout for text, label and button
    FormData data = new FormData();
    data.left = new FormAttachment(0, 110);
    data.right = new FormAttachment(m_browseButton, -5);
    data.top = new FormAttachment(m_browseButton, 0, SWT.CENTER);
    m_forTableText.setLayoutData(data);

    data = new FormData();
    data.left = new FormAttachment(0, 0);
    data.right = new FormAttachment(m_forTableText, -5);
    data.top = new FormAttachment(m_browseButton, 0, SWT.CENTER);
    forTableLabel.setLayoutData(data);

    data = new FormData();
    data.right = new FormAttachment(100, 0);
    m_browseButton.setLayoutData(data);


    // Add Listeners
    m_browseButton.addListener(SWT.Selection, new Listener() {
      public void handleEvent(Event event) {
        onBrowseTables();
      }
    });

    // A TextChangeListener is used instead of a plain Listener. Registered for both Enter and
    // focus loss, it commits typed text in either case.
    m_aliasedTableListener = new TextChangeListener() {
      public void changeProperty(Event event) {
        onSetTable();
      }
    };	
    m_forTableText.addListener(SWT.DefaultSelection, m_aliasedTableListener);
    m_forTableText.addListener(SWT.FocusOut, m_aliasedTableListener);
    
  }
  
  /**
   * A null obj keeps the current alias and text and only refreshes the enabled state. A non-null
   * obj must be a DB2Alias, or the cast throws.
   */
  public void update(SQLObject obj, boolean isReadOnly) {
    m_readOnly = isReadOnly;
    if (obj != null) {
      m_alias = ((DB2Alias) obj);
      // With no aliased table, the text is set to empty rather than left holding a stale name.
      String fullName = "";
      Table aliasedTable = m_alias.getAliasedTable();
      if (aliasedTable != null)
      {
        fullName = PropertyUtil.getFullyQualifiedTableName(aliasedTable);
      }
      m_forTableText.setText(fullName);
    }
    EnableControls(!isReadOnly);
  }
  
  /**
   * Called when the text is edited. Looks up the table with the entered name
   * and sets it as the aliased table, or clears the text if none is found.
   */
  private void onSetTable() {
    // Requires update to have set m_alias first. Otherwise the schema lookup below dereferences
    // null.
    String fullName = m_forTableText.getText();
    Table table  =  PropertyUtil.getTableByName(m_alias.getSchema().getDatabase(), fullName); 
    // An unknown name clears the field instead of keeping the typed text. No command is issued in
    // that case.
    if ( table != null )
      Add(table);
    else
      m_forTableText.setText("");
    // Re-reads the model so the text shows the canonical qualified name the model now holds.
    update(m_alias, m_readOnly);
  }

  
  
  /**
   * Called when the browse button is pressed. A table selection dialog is opened.
   */
  protected void onBrowseTables() {
    ElementTreeSelectionDialog dlg = 
      new ElementTreeSelectionDialog(
        m_browseButton.getShell(),
        new TableTreeLabelProvider(),
        new AliasedTableTreeContentProvider(m_alias));
    // The input is the alias itself, which AliasedTableTreeContentProvider expands into its
    // database's schemas.
    dlg.setInput(m_alias);
    
    dlg.setValidator( new ISelectionStatusValidator() {
      public IStatus validate( Object[] selection ) {
        
        // OK requires exactly one selection that is a Table but not a TemporaryTable. Schemas and
        // multiple selections keep the OK button disabled.
        if ( selection.length == 1 && selection[0] instanceof Table  &&
            !(selection[0] instanceof TemporaryTable) ) { 
          return new Status( IStatus.OK, "org.eclipse.ui", IStatus.ERROR, "", null ); //$NON-NLS-1$
        } else {
          return new Status( IStatus.ERROR, "org.eclipse.ui", IStatus.OK, ALIAS_TABLE_SELECTION_DIALOG_TITLE , null ); //$NON-NLS-1$
        }
      }
    });
    dlg.setTitle(ALIAS_TABLE_SELECTION_DIALOG_TITLE);
    // Single selection means only results[0] is read after OK.
    dlg.setAllowMultiple(false);
    dlg.open();
    
    if (dlg.getReturnCode() == IDialogConstants.OK_ID) {
      Object[] results = dlg.getResult();
      // Re-checks the type because the result array is typed as Object.
      if ((results[0] instanceof Table)) {
        Add((Table)results[0]);
      }
    } 
  }
  
  /**
   * Set the selected table as the alias's aliased table.
   * 
   * @param selectedTable
   *            the selected Table
   */
  protected void Add(Table selectedTable) {

    // A null table is ignored, so this never clears the aliased table.
    if (selectedTable != null) {
      // Create set command to change the table
      DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
          ALIAS_TABLE_CHANGE);
      // The feature is looked up by name, so it must match the EMF attribute "aliasedTable". A
      // rename there makes feature null.
      EStructuralFeature feature = m_alias.eClass().getEStructuralFeature(
          "aliasedTable"); //$NON-NLS-1$
      cmd.compose(CommandFactory.INSTANCE.createSetCommand(
          ALIAS_TABLE_CHANGE, m_alias, feature, selectedTable));
      // The change goes through the command manager so it is undoable as one labelled step.
      DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }
  }
  
  /**
   * @return Control
   */
  public Control getAttachedControl() { return m_forTableText; }

  /**
   * Read-only mode keeps the text selectable but not editable and disables browsing.
   */
  public void EnableControls(boolean enable) {
    m_browseButton.setEnabled(enable);
    m_forTableText.setEditable(enable);
  }
}
