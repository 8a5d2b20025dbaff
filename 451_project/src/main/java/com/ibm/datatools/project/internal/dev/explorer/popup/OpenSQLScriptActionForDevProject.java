package com.ibm.datatools.project.internal.dev.explorer.popup;

import com.ibm.datatools.project.internal.dev.util.SQLScriptUtilsForDevProject;
import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import com.ibm.datatools.querytools.integration.OpenSQLScriptAction;

/**
 * Invoke SQLXEditor to open a SQL script file from the popup menu item "Open With >"
 */
public class OpenSQLScriptActionForDevProject extends OpenSQLScriptAction {

  /**
   * The action ID for the "open with > SQL Scrapbook Editor" extension
   */
  public static final String QUERY_TOOLS_DEV_PROJECT_ACTION_OPEN_WITH_SQL_EDITOR = "com.ibm.datatools.project.dev.sqlscript.actions.openWithSQLXEditor"; //$NON-NLS-1$
  /**
   * The action ID for the "open with > SQL Query Builder" extension
   */
  public static final String QUERY_TOOLS_DEV_PROJECT_ACTION_OPEN_WITH_SQL_BUILDER = "com.ibm.datatools.project.dev.sqlscript.actions.openWithSQLBuilder"; //$NON-NLS-1$
  
  public OpenSQLScriptActionForDevProject() {
      super();
      // Swaps in the development-project script utilities, so the editor IDs below come from that
      // instance.
      super.setScriptUtils(SQLScriptUtilsForDevProject.getInstance());
  }
  
  /**
   * Return the corresponding editor id given action id
   * 
   * @param fAction : action id
   * @return: id of the editor as a string, or the SQL editor id if none is identified
   */
  protected String getEditorID(String fAction) {
      SQLScriptUtils scriptUtils = getScriptUtils(); 
      
      // The SQL editor is the default for any unrecognized action ID; fAction must not be null,
      // because equals is called on it.
      String editor = scriptUtils.getSQLEditorID();;
      if (fAction.equals(QUERY_TOOLS_DEV_PROJECT_ACTION_OPEN_WITH_SQL_EDITOR)) {
          editor = scriptUtils.getSQLEditorID();
      } else if (fAction.equals(QUERY_TOOLS_DEV_PROJECT_ACTION_OPEN_WITH_SQL_BUILDER)){
          editor = scriptUtils.getSQLBuilderID();
      }
      
      return editor;
  }

  
}
