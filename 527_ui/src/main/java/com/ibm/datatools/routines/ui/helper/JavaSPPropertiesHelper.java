/*
 * Shows a two-column property and value table for the Java source file named by the selected
 * stored procedure's DB2Source. setInput must come first: it takes the first selected element as
 * an SPNode, gets its DB2Procedure and resolves the source file name against the procedure's
 * project into an IFile. refresh then clears the table and fills eight rows from that IFile and
 * from the local file store info. createControls builds the table with a resize listener that
 * splits width between the columns.
 */
package com.ibm.datatools.routines.ui.helper;

import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.project.dev.routines.nodes.SPNode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileInfo;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class JavaSPPropertiesHelper extends AbstractPropertySection
{
  protected Table tblSummary;
  private DB2Procedure routine = null;
  private IProject proj = null;
  /**
   * Handle resolved in setInput and read by every row of refresh, so refresh needs setInput to
   * have run.
   */
  private IFile javaSourceFile = null;
  private SPNode node ;

  public JavaSPPropertiesHelper() {
    super();
  }

  /**
   * @param parent
   * @param aTabbedPropertySheetPage
   * @see org.eclipse.ui.views.properties.tabbed.ISection#createControls(org.eclipse.swt.widgets.Composite,
   *      org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
   */
  public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
    Composite comp = new Composite(parent,SWT.NONE);
    GridLayout layout = new GridLayout();
    comp.setLayout(layout);
    tblSummary = new Table(comp, SWT.NONE);
    tblSummary.setLinesVisible(true);
    tblSummary.setHeaderVisible(true);
    GridData gdTable = new GridData();
    gdTable.horizontalAlignment = GridData.FILL;
    gdTable.verticalAlignment = GridData.FILL;
    gdTable.grabExcessHorizontalSpace = true;
    gdTable.grabExcessVerticalSpace = true;
    tblSummary.setLayoutData(gdTable);
    TableLayout tblLayout = new TableLayout();
    tblLayout.addColumnData(new ColumnWeightData(1, true));
    TableColumn colSetting = new TableColumn(tblSummary, SWT.NONE);
    colSetting.setText(RoutinesMessages.PROPERTY_PAGE_PROPERTY);
    tblLayout.addColumnData(new ColumnWeightData(2, true));
    TableColumn colValue = new TableColumn(tblSummary, SWT.NONE);
    colValue.setText(DeployUIPluginMessages.DEPLOY_SUMMARY_VALUE);
    tblSummary.setLayout(layout);
    tblSummary.addListener(SWT.Resize, new Listener(){
      public void handleEvent(Event e) {
        int w, p;
        // Widths follow weights 1 and 4 out of 5 on each resize: a 600-pixel table gets 120 and
        // 480, and the remainder of any uneven division is left unused.
        int[] weights = { 1, 4 };
        int weightsum = 0;
        for (int i = 0; i < weights.length; i++) {
          weightsum += weights[i];
        }
        TableColumn[] cols = tblSummary.getColumns();
        int count = Math.min(weights.length, cols.length);
        int tablewidth = tblSummary.getSize().x;
        for (int i = 0; i < count; i++) {
          p = weights[i];
          w = tablewidth * p / weightsum;
          cols[i].setWidth(w);
        }
      }
    });

  }

  @Override
  public void setInput(IWorkbenchPart part, ISelection selection)
  {
    super.setInput(part, selection);
    // The assertion rejects non-structured selections; the casts below expect an SPNode with a
    // DB2Procedure routine and throw ClassCastException otherwise.
    Assert.isTrue(selection instanceof IStructuredSelection);
    Object input = ((IStructuredSelection)selection).getFirstElement();

    node = (SPNode) input;
    routine = (DB2Procedure)node.getRoutine();
    
    // The cast assumes the routine's source is a DB2Source; its file name is treated as a path
    // inside the project, so src/p/Proc.java names that file under the project root.
    String javaFileName = ((DB2Source)routine.getSource()).getFileName();
    proj = ProjectHelper.getProject(routine);    
    // getFile returns a handle whether or not the file exists yet.
    javaSourceFile =proj.getFile(javaFileName);
  }

  /**
   * @see org.eclipse.ui.views.properties.tabbed.ISection#refresh()
   */
  public void refresh() {
    // Clearing first keeps repeated refreshes from piling up duplicate rows.
    tblSummary.removeAll();
    // Length and modification time come from the local file store at the file's location URI, so
    // the file must have a location.
    IFileStore store = EFS.getLocalFileSystem().getStore(javaSourceFile.getLocationURI());
    IFileInfo info = store.fetchInfo();
    //create rows for different properties
    createTableItem(tblSummary).setText(new String[]{RoutinesMessages.PROPERTY_PAGE_DERIVED, 
      Boolean.valueOf(javaSourceFile.isDerived()).toString()});
    createTableItem(tblSummary).setText(new String[]{RoutinesMessages.PROPERTY_PAGE_EDITABLE, 
      Boolean.valueOf(!javaSourceFile.isReadOnly()).toString()});
    // Full month name, two-digit day, four-digit year and 24-hour time, in the default locale and
    // time zone.
    createTableItem(tblSummary).setText(new String[]{RoutinesMessages.PROPERTY_PAGE_LAST_MOD, 
      new SimpleDateFormat("MMMM dd, yyyy HH:mm:ss").format(new Date(info.getLastModified()))});
    createTableItem(tblSummary).setText(new String[]{RoutinesMessages.PROPERTY_PAGE_LINKED, 
      Boolean.valueOf(javaSourceFile.isLinked()).toString()});
    createTableItem(tblSummary).setText(new String[]{RoutinesMessages.PROPERTY_PAGE_LOCATION, 
      javaSourceFile.getLocation().toOSString()});
    createTableItem(tblSummary).setText(new String[]{RoutinesMessages.PROPERTY_PAGE_NAME,
      javaSourceFile.getName()});
    createTableItem(tblSummary).setText(new String[]{RoutinesMessages.PROPERTY_PAGE_PATH,
      javaSourceFile.getProjectRelativePath().toOSString()});
    createTableItem(tblSummary).setText(new String[]{RoutinesMessages.PROPERTY_PAGE_SIZE,
      info.getLength()+" "+RoutinesMessages.PROPERTY_PAGE_BYTES});
  }
  /**
   * Appends a row at the end of the table, so rows show in the order refresh creates them.
   */
  private TableItem createTableItem(Table parent)  {
    TableItem tblItem = new TableItem(parent, SWT.NONE);
    return tblItem;
  }
}
