/*
 * Builds the read-only introduction page of the set-integrity task assistant: a form whose group
 * shows the current table status, access mode and the state of each integrity-check category. The
 * values come from the SetTableIntegrityTAInput handed to the constructor. The constructor
 * resolves the database from the selection, calls queryData, then fillBody, and that order matters
 * because queryData reads the database field. Two JDBC helpers are also included: exec runs a
 * query, and getValues uses it to read back one string.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.setTableIntegrity.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.setTableIntegrity.SetTableIntegrityTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWTable;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2LuwSetIntegrityIntroPage extends AbstractGUIElement {

  public static String copyright() { return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; }

  /**
   * A Database selection is used as is, while an LUWTable selection is kept and its database is
   * looked up through containment. Any other selection leaves both fields null. Input is stored
   * before fillBody runs because every value label is read from it.
   */
  public DB2LuwSetIntegrityIntroPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {
    super();
    this.input = (SetTableIntegrityTAInput) input;
    selection = p_sel;
    
    if (p_sel instanceof Database) {
      db          = (Database) p_sel;
    } else if (p_sel instanceof LUWTable){
      table       = (LUWTable) p_sel;
  	  // The root of a table's containment tree is cast to Database, so that root is expected to be
  	  // the table's database.
  	  db          = (Database) containmentService.getRootElement(table);
    }

    queryData();
    fillBody(p_composite);
  }

  
  /**
   * The containment service is fetched once, when the class loads, from the core plugin's default
   * instance, and all pages share it.
   */
  public static final ContainmentService containmentService =
    RDBCorePlugin.getDefault().getContainmentService();
  
  /**
   * This gets the catalog connection of db and drops it, so no query runs and no field changes. It
   * needs db to be set and to be a catalog object.
   */
  private void queryData() {
    @SuppressWarnings("unused") 
    	Connection connection = ((ICatalogObject) db).getConnection();
  }
  
  /**
   * Text of the filler labels that pad out grid cells and spacer rows.
   */
  public static final String  empty                   = "";
  public static final String  defaultStatus           = IAManager.SETINTEGRITY_INTRO_CHECKED_BY_SYSTEM;

  private SetTableIntegrityTAInput input;
  private SQLObject selection;
  private Database db;
  private LUWTable table;

  private Form        l_Form;
  
  private Label statusLabelDetails;
  private Label accessModeLabelDetails;
  
  private Label integrityCheckedLabelDetails;

  private Label referentialIntegrityLabelDetails;
  private Label checkLabelDetails;
  private Label materializedQueryTableLabelDetails;
  private Label generatedColumnLabelDetails;
  private Label stagingTableLabelDetails;

  
  /**
   * Only Database objects are forwarded, and always with readOnly true whatever the caller passed.
   * Null, tables and any other type are ignored.
   */
  @Override
  public void update(SQLObject obj, boolean readOnly) {
    if ((null != obj) && (obj instanceof Database)) {
      super.update(obj, true); 
    } 
  }

  public void fillBody(Composite p_composite) {
    // The toolkit holds resources for the form it builds, so it is kept until the form is disposed
    // and released by the listener below.
    final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());

    l_Form = toolkit.createForm(p_composite);
    l_Form.addDisposeListener(new DisposeListener() {
      public void widgetDisposed(DisposeEvent e) {
        toolkit.dispose();
      }
    });

    Composite body = l_Form.getBody();

    // layout for form body
    body.setLayout(new FormLayout());

    // apply title bar text
    l_Form.setText(IAManager.SETINTEGRITY_INTRO_TITLE);
    toolkit.decorateFormHeading(l_Form);

    Group integrityGroup = new Group(body, SWT.NONE);
    integrityGroup.setText(IAManager.SETINTEGRITY_INTRO_CURRENT);
    // layout data
    FormData data = new FormData();
    // The group is pinned to the top-left corner of the body, and its right edge sits at 100
    // percent of the body width, so it widens with the editor.
    data.top   = new FormAttachment(0, 0);
    data.left  = new FormAttachment(0, 0);
    data.right = new FormAttachment(100, 0);
    integrityGroup.setLayoutData(data);
    // layout  
    GridLayout layout = new GridLayout();
    // With two columns, each caption shares a row with its value label. The two empty labels after
    // each pair fill the next row as vertical spacing.
    layout.numColumns = 2;
    integrityGroup.setLayout(layout);
    
    toolkit.createLabel(integrityGroup, IAManager.SETINTEGRITY_INTRO_STATUS , SWT.WRAP);
    statusLabelDetails = toolkit.createLabel(integrityGroup, input.getTableStatus(), SWT.WRAP);
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);

    toolkit.createLabel(integrityGroup, IAManager.SETINTEGRITY_INTRO_ACCESS_MODE , SWT.WRAP);
    accessModeLabelDetails = toolkit.createLabel(integrityGroup, input.getTableAccessMode(), SWT.WRAP);
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);

    
    // These four empty labels add two blank rows that separate the status and access-mode block
    // from the integrity-check block below.
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);
    
    // This heading has no value label, so the first empty label completes its row and the next two
    // form the usual spacer row.
    toolkit.createLabel(integrityGroup, IAManager.SETINTEGRITY_INTRO_INTEGRITY_CHECKED , 65);
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);

    toolkit.createLabel(integrityGroup, IAManager.SETINTEGRITY_INTRO_REFERENTIAL_INTEGRITY , SWT.WRAP);
    referentialIntegrityLabelDetails = toolkit.createLabel(integrityGroup, input.getRefIntegrity(), SWT.WRAP);    
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);

    toolkit.createLabel(integrityGroup, IAManager.SETINTEGRITY_INTRO_CHECK , SWT.WRAP);
    checkLabelDetails = toolkit.createLabel(integrityGroup, input.getCheck(), SWT.WRAP);
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);

    toolkit.createLabel(integrityGroup, IAManager.SETINTEGRITY_INTRO_MATERIALIZED_QUERY_TABLE , SWT.WRAP);
    materializedQueryTableLabelDetails = toolkit.createLabel(integrityGroup, input.getMqt(), SWT.WRAP);    
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);

    toolkit.createLabel(integrityGroup, IAManager.SETINTEGRITY_INTRO_GENERATED_COLUMN , SWT.WRAP);
    generatedColumnLabelDetails = toolkit.createLabel(integrityGroup, input.getGenColumn(), SWT.WRAP); 
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);

    toolkit.createLabel(integrityGroup, IAManager.SETINTEGRITY_INTRO_STAGING_TABLE , SWT.WRAP);
    stagingTableLabelDetails = toolkit.createLabel(integrityGroup, input.getStagingTable(), SWT.WRAP); 
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);
    toolkit.createLabel(integrityGroup, empty , SWT.WRAP);

    // The group is built with the plain Group constructor rather than by the toolkit, so adapt
    // applies the toolkit's look to it here.
    toolkit.adapt(integrityGroup);
  }
  
  
  
  /**
   * Every row overwrites dbm, so the result is the first column of the last row read. A query
   * returning "A" then "B" gives "B", and one returning no rows gives null. The statement is
   * closed in finally even when reading fails.
   */
  public String getValues(Connection conn, String query) throws SQLException {
     String dbm = null;
     ResultSet rsDbm = exec(conn, query);
     try {
       while (rsDbm.next()) {
         dbm = rsDbm.getString(1);
       }
     } finally {
       // closing the statement closes its result set too
       rsDbm.getStatement().close();
     }
     return dbm;
  }

  /**
   * The Statement and ResultSet are returned open. Closing them is up to the caller; getValues
   * closes them after reading.
   */
  public ResultSet exec(Connection conn, String command) throws SQLException {
    Statement stmt = conn.createStatement();
    
    // execute the command
    ResultSet result;
    try {
      result = stmt.executeQuery(command);
    } catch (SQLException e) {
      // If the query fails, the caller never gets a result set through which to reach the
      // statement, so it has to be closed here before rethrowing.
      stmt.close();
      throw e;
    }
    
    return result;
  }
  
}
