/*
 * Fills a two-column property and value table in a tabbed property sheet with facts about the
 * workspace file behind a selected stored procedure's model resource. setInput must run before
 * refresh: it reads the first selected element as an SPNode, takes its DB2Procedure, turns the
 * path of the procedure's EMF resource URI into a project-relative name and keeps an IFile handle.
 * refresh clears the table and adds eight rows from that IFile and from the local file store's
 * info. createControls builds the table and a resize listener that splits its width between the
 * columns.
 */
package com.ibm.datatools.routines.ui.helper;

import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.project.dev.routines.nodes.SPNode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.db.models.db2.DB2Procedure;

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

public class JavaSPDDLPropertiesHelper extends AbstractPropertySection
{
  protected Table tblSummary;
  private DB2Procedure routine = null;
  private IProject proj = null;
  /**
   * Set by setInput and read by refresh; calling refresh first would fail on this null handle.
   */
  private IFile routSourceFile = null;
  private SPNode node;


  public JavaSPDDLPropertiesHelper()
  {
    super();
  }

  /**
   * @param parent
   * @param aTabbedPropertySheetPage
   * @see org.eclipse.ui.views.properties.tabbed.ISection#createControls(org.eclipse.swt.widgets.Composite,
   *      org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
   */
  public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
  {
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
    tblSummary.addListener(SWT.Resize, new Listener()
    {
      public void handleEvent(Event e) {
        int w, p;
        // With weights 1 and 4 (sum 5), a 500-pixel table gets columns of 100 and 400; integer
        // division can leave pixels over, so 503 gives 100 and 402.
        int[] weights = { 1, 4 };
        int weightsum = 0;
        for (int i = 0; i < weights.length; i++) {
          weightsum += weights[i];
        }
        TableColumn[] cols = tblSummary.getColumns();
        // Taking the minimum keeps the loop inside both arrays if the table has fewer columns than
        // weights.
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
    // A non-structured selection fails the assertion; the casts below then assume the first
    // element is an SPNode whose routine is a DB2Procedure, or a ClassCastException follows.
    Assert.isTrue(selection instanceof IStructuredSelection);
    Object input = ((IStructuredSelection)selection).getFirstElement();
    node = (SPNode) input;
    routine = (DB2Procedure)node.getRoutine();
    String routFileName = routine.eResource().getURI().path();
    String routFilePath = routFileName;
    
    // The last path segment is the fallback name: a path of /Proj/src/p/Proc.java gives Proc.java,
    // while a path ending in a slash keeps its full value.
    int fileNameSep = routFileName.lastIndexOf('/');
    if (fileNameSep > -1 && routFileName.length() > fileNameSep+1) {
    	routFileName = routFileName.substring(fileNameSep+1);
    }
    proj = ProjectHelper.getProject(routine);
    // The part of the URI path after the project segment is resolved inside the project, so files
    // in subfolders are found; otherwise the bare name is resolved at the project root.
    String projSegment = "/" + proj.getName() + "/";
    // With project Proj the segment is /Proj/, found at index 0 in /Proj/src/p/Proc.java, so the
    // name becomes src/p/Proc.java; if the segment is absent or ends the path, the fallback stays.
    int projIdx = routFilePath.indexOf(projSegment);
    if (projIdx > -1 && routFilePath.length() > projIdx + projSegment.length()) {
    	routFileName = routFilePath.substring(projIdx + projSegment.length());
    }
    // getFile only builds a handle, so a name that matches no existing file still yields an IFile
    // here.
    routSourceFile = proj.getFile(routFileName);
  }  
  
  /**
   * @see org.eclipse.ui.views.properties.tabbed.ISection#refresh()
   */
  public void refresh()
  {
    // Clearing first stops repeated refreshes from stacking duplicate rows.
    tblSummary.removeAll();
    // Without a location URI there is no local store to query, so the table is left empty.
    if (routSourceFile.getLocationURI()==null) return;
    IFileStore store = EFS.getLocalFileSystem().getStore(routSourceFile.getLocationURI());
    IFileInfo info = store.fetchInfo();
    //create rows for different properties
    createTableItem(tblSummary).setText(new String[]{RoutinesMessages.PROPERTY_PAGE_DERIVED, 
      Boolean.valueOf(routSourceFile.isDerived()).toString()});
    createTableItem(tblSummary).setText(new String[]{RoutinesMessages.PROPERTY_PAGE_EDITABLE, 
      Boolean.valueOf(!routSourceFile.isReadOnly()).toString()});
    // Full month name, two-digit day, four-digit year and 24-hour time, formatted in the default
    // locale and time zone.
    createTableItem(tblSummary).setText(new String[]{RoutinesMessages.PROPERTY_PAGE_LAST_MOD, 
      new SimpleDateFormat("MMMM dd, yyyy HH:mm:ss").format(new Date(info.getLastModified()))});
    createTableItem(tblSummary).setText(new String[]{RoutinesMessages.PROPERTY_PAGE_LINKED, 
      Boolean.valueOf(routSourceFile.isLinked()).toString()});
    createTableItem(tblSummary).setText(new String[]{RoutinesMessages.PROPERTY_PAGE_LOCATION, 
      routSourceFile.getLocation().toOSString()});
    createTableItem(tblSummary).setText(new String[]{RoutinesMessages.PROPERTY_PAGE_NAME,
      routSourceFile.getName()});
    createTableItem(tblSummary).setText(new String[]{RoutinesMessages.PROPERTY_PAGE_PATH,
      routSourceFile.getProjectRelativePath().toOSString()});
    createTableItem(tblSummary).setText(new String[]{RoutinesMessages.PROPERTY_PAGE_SIZE,
      info.getLength()+" "+RoutinesMessages.PROPERTY_PAGE_BYTES});
  }
  
  /**
   * Each call appends a row at the end, so rows appear in the order refresh creates them.
   */
  private TableItem createTableItem(Table parent)  {
    TableItem tblItem = new TableItem(parent, SWT.NONE);
    return tblItem;
  }

}
