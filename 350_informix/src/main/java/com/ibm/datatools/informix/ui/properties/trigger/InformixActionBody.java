/*
 * Edits one of an Informix trigger's three action bodies (before, for each or after) in an SQL
 * source viewer inside a tabbed property sheet. The constructor only stores layout arguments. The
 * viewer is built on the first update call that has a non-null trigger, through the base class's
 * buildGUI, which calls back into getSourceViewer. update loads the first statement of the list
 * chosen by the event type into the viewer's document. When the text loses focus, onLeaveText
 * writes the document back, either changing that statement's SQL or creating a statement and
 * adding it to the trigger; in the second case both steps run as one composite transactional
 * command.
 */
package com.ibm.datatools.informix.ui.properties.trigger;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.sqlxeditor.ISQLXSourceViewer;
import com.ibm.datatools.sqlxeditor.util.SQLXSourceViewerSupport;
import com.ibm.db.models.informix.tables.InformixTrigger;
import com.ibm.db.models.informix.tables.TablesPackage;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsFactory;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class InformixActionBody extends InformixSqlStatement{

  private String m_title;
  private Composite m_composite;
  private TabbedPropertySheetWidgetFactory m_factory;
  private Control m_attachedControl;
  /**
   * Selects which of the trigger's action lists this element reads and writes.
   */
  private InformixTriggerEventType eventType;
  
  /**
   * No widgets are made here, because building the viewer needs a trigger to find its connection
   * and schema.
   */
  public InformixActionBody(String title, Composite composite,
      TabbedPropertySheetWidgetFactory factory, Control attachedControl,
      InformixTriggerEventType event) {
    m_title = title;
    m_composite = composite;
    m_factory = factory;
    m_attachedControl = attachedControl;
    eventType = event;
  }


  protected void onLeaveText(){
    if (m_InformixTrigger == null)
      return;
    String newText = m_sqlViewer.getDocument().get();
    if (newText == null)
        return;
    EStructuralFeature infxTriggerFeature = null;
    // Only the three listed event types are written back; any other type saves nothing.
    switch (eventType) {
    case BEFORE:
      infxTriggerFeature = TablesPackage.eINSTANCE.getInformixTrigger_BeforeActionStmt();
      setActionStatement("set before action", m_InformixTrigger.getBeforeActionStmt(), newText,infxTriggerFeature);
      break;
    case FOREACH:
      infxTriggerFeature = TablesPackage.eINSTANCE.getInformixTrigger_ForeachActionStmt();
      setActionStatement("set foreach action", m_InformixTrigger.getForeachActionStmt(), newText, infxTriggerFeature);
      break;
    case AFTER:
        infxTriggerFeature = TablesPackage.eINSTANCE.getInformixTrigger_AfterActionStmt();
        setActionStatement("set after action", m_InformixTrigger.getAfterActionStmt(), newText, infxTriggerFeature);
        break;
    }
    
  }
  
  /**
   * Only the first statement in the list is read or changed; any further statements are left as
   * they are.
   */
  private void setActionStatement(String label, EList statements, String newText, EStructuralFeature infxTriggerFeature){
    DataToolsCompositeTransactionalCommand cmd = 
        new DataToolsCompositeTransactionalCommand(label);
    EStructuralFeature sqlFeature = null;
    SQLStatementDefault statement = null;

    if (statements.size() > 0) {
      // Already have a default sql statement, just update
      // the sql text of that statement
      statement = (SQLStatementDefault) statements.get(0);
      // If the text is unchanged, the method returns before any command is run, so leaving the
      // field without an edit changes nothing in the model.
      if (statement.getSQL().compareTo(newText) == 0)
        return;
      sqlFeature = SQLStatementsPackage.eINSTANCE.getSQLStatementDefault_SQL();
      cmd.add(CommandFactory.INSTANCE.createSetCommand(label, statement,sqlFeature, newText));
    } else {
      // Nothing created, add a default statement with the sql text
      // to the trigger
      statement = SQLStatementsFactory.eINSTANCE
          .createSQLStatementDefault();
      sqlFeature = SQLStatementsPackage.eINSTANCE
          .getSQLStatementDefault_SQL();
      // The new statement gets its SQL before it is added to the trigger, and both commands sit in
      // one composite so they run together.
      ICommand newCmd = CommandFactory.INSTANCE.createSetCommand(label,statement, sqlFeature, newText);
      cmd.add(newCmd);
      cmd.add(CommandFactory.INSTANCE.createAddCommand(label,m_InformixTrigger, infxTriggerFeature, statement));
    }

    if (cmd.canExecute()) {
      DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
      // Reloads from the model so that the viewer shows the text as stored.
      update(m_InformixTrigger, m_readOnly);
    }
  
  }
  
  public void update(SQLObject obj, boolean readOnly) {
    m_InformixTrigger = (InformixTrigger) obj;
    m_readOnly = readOnly;

    if (m_InformixTrigger == null)
      return;

    // The first call builds the viewer; later calls reuse it and only supply connection details it
    // may have been built without.
    if (m_sqlViewer == null)
      buildGUI(m_title, m_composite, m_factory, m_attachedControl, true);

    else if (m_sqlViewer.getConnectionInfo() == null) {
      ConnectionInfo info = getConnectionInfo(m_InformixTrigger);
      // The schema name is set even when no usable connection is found, so the viewer still knows
      // the trigger's schema.
      String schemaName = PropertyUtil.getTriggerSchema(m_InformixTrigger).getName();
      if ((info != null) && (info instanceof org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo))
        m_sqlViewer.setConnectionInfo((org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo)info);
      m_sqlViewer.setDefaultSchemaName(schemaName);
    }
    
    // For a trigger on a view, only the for-each body stays editable. For example, a view with the
    // AFTER type gives viewLocked true and setEditable(false).
    boolean viewLocked = m_InformixTrigger.getSubjectTable() instanceof ViewTable && (this.eventType!= InformixTriggerEventType.FOREACH);
    m_sqlViewer.setEditable(!viewLocked);
    String sqlText = null;
    SQLStatementDefault statement = null;
    EList statements = null;
		switch (eventType) {
		case BEFORE:
		    statements = m_InformixTrigger.getBeforeActionStmt();
		    if (statements.size() >0){
		      statement =(SQLStatementDefault) statements.get(0);
		      sqlText = statement.getSQL();
		    }
		    break;
		case FOREACH:
		    statements = m_InformixTrigger.getForeachActionStmt();
		    if (statements.size() >0){
		      statement =(SQLStatementDefault) statements.get(0);
		      sqlText = statement.getSQL();
		    }
		    
		    break;  
		case AFTER:
		    statements = m_InformixTrigger.getAfterActionStmt();
        if (statements.size() >0){
          statement =(SQLStatementDefault) statements.get(0);
          sqlText = statement.getSQL();
        }
        break;       
		// Any other event type hides both the label and the viewer.
		default:
		    hideControls(true);
		    break;
		}
		
    IDocument doc = m_sqlViewer.getDocument();
    // With no statement yet, the document is emptied so that no text from the previously shown
    // trigger remains.
    if (sqlText == null)
        doc.set("");
    else
        doc.set(sqlText);
    
    // Read-only turns editing off after the view check may have turned it on.
    if (m_readOnly) 
    {
    	EnableControls(false);
    }
  }

  protected ISQLXSourceViewer getSourceViewer() 
  {
    ConnectionInfo info = getConnectionInfo(m_InformixTrigger);
    String schemaName = PropertyUtil.getTriggerSchema(m_InformixTrigger).getName();
    // Only a connection of the internal ConnectionInfo type is handed to the viewer; otherwise the
    // viewer is created without a connection, using the overload with the extra true flag.
    if ((info != null) && (info instanceof org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo))
    {
      return SQLXSourceViewerSupport.createSQLXSourceViewer(m_composite, "", (org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo)info, schemaName);
    }
    return SQLXSourceViewerSupport.createSQLXSourceViewer(m_composite, "", null, schemaName, true);
   }

}
