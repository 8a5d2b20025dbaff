package com.ibm.datatools.core.db2.ui.extensions.actions;

import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import com.ibm.datatools.sqlxeditor.templates.TemplateProposal;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;
import com.ibm.db.models.db2.DB2Table;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.persistence.TemplateStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.texteditor.IDocumentProvider;

/*******************************************************************************
 * Opens an SQL editor with a temporal data query for the selected table.
 *******************************************************************************/
public class ReturnPeriodTemporalDataAction extends Action{
  
  /**
   * Set by selectionChanged before run; run does nothing while it is null or empty.
   */
  private ISelection sel = null;
  
  private SQLScriptUtils fScriptUtils;
  /**
   * Picks the template description in getTemplate: 0-2 are system time (as, from, between), 3-5
   * are business time in the same order; any other value matches the first SQL SELECT template.
   */
  private int temporalType;
  private static final String DOUBLE_QUOTE = "\"";
  
  /**
   * Constructs a new action.
   */
  public ReturnPeriodTemporalDataAction()
  {
    super();
    setScriptUtils(SQLScriptUtils.getInstance());
  }
  
  private void setScriptUtils(SQLScriptUtils scriptUtils)
  {
    fScriptUtils =  scriptUtils;
  }
  
  private SQLScriptUtils getScriptUtils()
  {
    return fScriptUtils;
  }
  
  public void selectionChanged(ISelection context) { 
    sel = context;
  }
  
  /**
   * This method store paramerters for action class.
   *  
   * @param label The string descripion of the action
   * @param type The type of the temporal data query
   */
  public void initialize(String label, int type)
  {
    // The same sample-content image is shown for every temporal variant; only the label and type
    // differ.
    ImageDescriptor imageDescriptor = ImageDescription.getSampleContent();
    
    // Stored before the menu shows the action, so a reused action takes the type of its latest
    // initialize call.
    temporalType = type;
    super.setImageDescriptor(imageDescriptor);
    setText(label);
  }
  
  /**
   * This method is activated by selecting the menu item  
   * 
   */
  public void run() 
  {
      // With no selection there is no table to query, so nothing opens.
      if((sel == null) || (sel.isEmpty())) {
      	return;
      }
      
      // Get the script utilities
      SQLScriptUtils scriptUtils = getScriptUtils();
  
      // Get Table currently selected.
      IStructuredSelection structSel = null;
      // Only structured selections carry model objects; a text selection ends the action quietly.
      if (sel instanceof IStructuredSelection) {
        structSel  = (IStructuredSelection) sel;
      } 
      else {
        return;
      } 
      
      // get the schema name and table name for the table
      // selected and produce a new SQL that includes a
      // temporal query.
      Iterator<?> selIter = structSel.iterator();
    
      // open the SQLXEditor and populate it with the sql
      if (selIter.hasNext()) {
        ConnectionInfo connInfo = null;
        // Only the first selected element is used; the providers enable the menu only for a single
        // DB2 table, so the cast below holds in that path.
        Object selObj = selIter.next();
        
        // get connection active for the table
        Database db = ((Table)selObj).getSchema().getDatabase();
        // A table whose database has no live connection gives null here, and no editor opens.
        connInfo =  (ConnectionInfo)DatabaseConnectionRegistry.
                                     getConnectionForDatabase(db);

        if (connInfo != null) {
          // Get temp file
          IProject tempProj = scriptUtils.getProjectByName(
                                          SQLXUtility.TEMP_PROJECT_NAME);
          // The script is named after the temporary project so each run gets its own editor input.
          String tmpScriptName = scriptUtils.getDefaultScriptName(tempProj); 
          
          // Get default SQL text
          String defaultInput = "";
         
          // Initialize a SQLXEditor
          IEditorInput editorInput = SQLXUtility.getFileStoreEditorInput(
                                                   defaultInput,
                                                   tmpScriptName,
                                                   connInfo,
                                                   null,
                                                   true);
          // Open an editor from the file
          IEditorDescriptor editorDescriptor = 
                                 SQLXUtility.getEditorDescriptor(editorInput.getName());
          IWorkbench workbench = SQLBuilderPlugin.getPlugin().getWorkbench();
          IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
          try {
            // A failure to open is only printed; the code below then works on whatever editor is
            // active.
            workbenchWindow.getActivePage().openEditor(
                                              editorInput,
                                              editorDescriptor.getId());
          } catch (PartInitException e) {
            e.printStackTrace();
          }
          // The editor just opened is expected to be active; if another editor is active the
          // template goes there or nowhere.
          IEditorPart editorPart = workbenchWindow.getActivePage().getActiveEditor();
          if (editorPart instanceof MultiPageEditorPart) {
              // The SQL editor sits as a page of a multi-page editor, so the text editor is taken
              // from the selected page.
              Object editor = ((MultiPageEditorPart ) editorPart).getSelectedPage();
              if (editor instanceof SQLXEditor) {

                  // Get document provider and document
                  IDocumentProvider documentProvider = ((SQLXEditor)editor).getDocumentProvider();
                  IDocument document = documentProvider.getDocument(editorInput);
                  
                  // apply selected assist template
                  Template myTemplate = getTemplate();
                  int offset = 0;
                  // The proposal replaces offset 0 through 200 in the new, empty document.
                  int length = 200;
                  TemplateProposal proposal = null;
                  // If no template matched, getTemplate returned null and the proposal is built
                  // from null.
                  proposal = SQLXUtility.getTemplateProposal(myTemplate, offset, length);
                  char trigger = 'a';
                  int stateMask = 0;
                  // The trigger character and state mask are fixed values for a plain insertion.
                  proposal.apply(document, trigger, stateMask);
              }
          }
        }
      }    
  }

  /*
   *  Getting the correct template depending on the temporal query 
   *  type
   */
  private Template getTemplate() {

    // Get templates store 
    TemplateStore templateStore = 
        SQLXEditorPluginActivator.getDefault().getTemplateStore();
   
    // Get the list of templates in the store
    Template[] templateArray = templateStore.getTemplates();

    // determine template descriptions to use to identify the right template
    String description;
    // These descriptions must stay in step with the TYPE_ constants in
    // ReturnPeriodTemporalDataProvider and with the description text of the stored SELECT
    // templates.
    switch(temporalType)
    {
      case 0:
        description = "system_time as";
        break;
      case 1:
        description = "system_time from";
        break;
      case 2:
        description = "system_time between";
        break;
      case 3:
        description = "business_time as";
        break;
      case 4:
        description = "business_time from";
        break;
      case 5:
        description = "business_time between";
        break;
      default:
        // An empty description matches every description, so the first SQL SELECT template is
        // chosen.
        description = "";
        break;
    }
  
    Template myTemplate = null;
    for (int index=0; index < templateArray.length; index++) {
        Template template = templateArray[index];
        // The first template in store order that matches wins; later matches are ignored.
        if ((template.getContextTypeId().equals("sql")) &&
            (template.getName().equalsIgnoreCase("SELECT")) &&
            (template.getDescription().indexOf(description) > -1)) {
            
            String templateStr = template.getPattern();
            // validate templatStr contains an argument
            if(templateStr.indexOf("${table_name}") > -1){
              // if they do, add in the schema and table name values
              DB2Table table = (DB2Table)((IStructuredSelection) sel).getFirstElement();

              // need to convert schema and table name to delimited identifiers
              StringBuffer sb = new StringBuffer("");
              // Quoting keeps the case and any special characters of the names, for example schema
              // S1 and table t give "S1"."t".
              sb.append(DOUBLE_QUOTE);
              sb.append(table.getSchema().getName());
              sb.append(DOUBLE_QUOTE);
              sb.append(".");
              sb.append(DOUBLE_QUOTE);
              sb.append(table.getName());
              sb.append(DOUBLE_QUOTE);
              // Every occurrence of the placeholder is replaced, not only the first.
              templateStr = replace(templateStr, "${table_name}", sb.toString());
            }
            // work on a copy so the stored template keeps its placeholder
            myTemplate = new Template(template.getName(), template.getDescription(),
                template.getContextTypeId(), templateStr, template.isAutoInsertable());
            // Stop at the first match so the result does not depend on later templates.
            break;
        }
    }
    
    return myTemplate;
 
  }


  /**
   * Replaces every non-overlapping occurrence of from, scanning left to right; for example
   * replace("a$xb$x", "$x", "T") gives "aTbT". A null source gives an empty string.
   */
  private static String replace(String src, String from, String to) {
    if (src == null)
    {
      return "";
    }
    
      int index;
      // The source is returned as it is when from does not occur.
      if (src != null && (index = src.indexOf(from)) != -1) {
          char[] str = src.toCharArray();
          StringBuffer sb = new StringBuffer(str.length);
          int indexOfWhatsLeft = 0;
          int fromLen = from.length();
          do {
              sb.append(str, indexOfWhatsLeft,
                        index - indexOfWhatsLeft);
              sb.append(to);
              // Scanning resumes after the replaced text, so text inserted by to is never scanned
              // again.
              indexOfWhatsLeft = index + fromLen;
          } while ( (index=src.indexOf(from, indexOfWhatsLeft)) != -1);
          // Copies the tail after the last match.
          sb.append(str, indexOfWhatsLeft, str.length - indexOfWhatsLeft);
          return sb.toString();
      } else {
          return src;
      }
  }
  
}
