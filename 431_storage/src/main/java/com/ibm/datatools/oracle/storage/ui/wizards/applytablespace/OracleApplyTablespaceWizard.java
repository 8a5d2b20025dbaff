/*
 * Builds the finish action of the Oracle apply-tablespace wizard. The action is a runnable that
 * fills a composite command and runs it through the UI command manager. The command either uses
 * the for-each-table command with the given prefix or adds all chosen tables to the one selected
 * tablespace. The six-argument form drops the update flag and utility and delegates to the
 * four-argument form, so both give the same runnable. Progress is reported in three units: two
 * before the command is built and one when it runs.
 */
package com.ibm.datatools.oracle.storage.ui.wizards.applytablespace;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.oracle.storage.ui.command.OracleTableSpaceCommandFactory;
import com.ibm.datatools.storage.ui.wizards.applytablespace.ApplyTablespaceWizard;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class OracleApplyTablespaceWizard extends ApplyTablespaceWizard {
  
  public OracleApplyTablespaceWizard(OracleSelectTablespaceWizardPage selectTablespacePage , OracleSelectTablesAndOptionsWizardPage selectTablesAndOptionsPage) {
    super(selectTablespacePage , selectTablesAndOptionsPage);
  } 

  /**
   * The wizard's finish: the Oracle tablespace applied as the four-argument form does (the Oracle pages offer no
   * update of the tables' own tablespaces).
   */
  public IRunnableWithProgress getFinishRunnable(SQLObject tablespace, Table[] tables, boolean isCreateForEachTable,
                                                 String prefixForTableSpace, boolean isUpdateTablespace,
                                                 com.ibm.datatools.internal.core.util.ITableSpaceUtility tsUtil) {
    return getFinishRunnable(tablespace, tables, isCreateForEachTable, prefixForTableSpace);
  }

  /**
   * Returns a runnable and does no work itself; the parameters are final because the anonymous
   * runnable captures them, so the command is built only when the runnable is run.
   */
  public IRunnableWithProgress getFinishRunnable(final SQLObject tablespace, 
                                                 final Table[] tables,
                                                 final boolean isCreateForEachTable,
                                                 final String prefixForTableSpace) {
    IRunnableWithProgress runnable = new IRunnableWithProgress() {
      
      public void run(IProgressMonitor monitor) {
        IProgressMonitor progressMonitor = monitor;
        // A null monitor is replaced by NullProgressMonitor so the beginTask, setTaskName and
        // worked calls below need no null checks.
        if(progressMonitor == null){
          progressMonitor = new NullProgressMonitor();
        }
        
        // The total is 3 units: 2 are reported here before the command is built and the last 1
        // inside the command manager's runnable, so progress reaches 3 of 3 only once execution
        // starts.
        progressMonitor.beginTask("", 3);
        progressMonitor.setTaskName(ResourceLoader.INSTANCE.queryString("OracleApplyTablespaceWizard.Begin.Apply")); //$NON-NLS-1$
        progressMonitor.worked(2);
        final DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(ResourceLoader.INSTANCE.queryString("OracleApplyTablespaceWizard.Apply.Tablespace")); //$NON-NLS-1$
        // Both factory methods fill the given composite cmd instead of returning a command; the
        // prefix is passed only on the per-table path.
        if (isCreateForEachTable) {
          OracleTableSpaceCommandFactory.INSTANCE.createAddTableSpaceForEachTableCommand(tablespace, tables, cmd , prefixForTableSpace);
        }
        else {
          OracleTableSpaceCommandFactory.INSTANCE.createAddTablesToTableSpaceCommand(tablespace, tables, cmd);
        }

        // Final copies let the inner Runnable capture them; progressMonitor cannot be captured
        // because it may be reassigned above.
        final IProgressMonitor monitorCopy = progressMonitor;
        final ICommand applyCmd = cmd;
        // The command is assembled here, but it is executed only inside the Runnable handed to
        // runCommand.
        DataToolsUICommandManager.INSTANCE.runCommand(new Runnable() {
          public void run() {
            monitorCopy.setTaskName(ResourceLoader.INSTANCE.queryString("OracleApplyTablespaceWizard.Finish.Apply")); //$NON-NLS-1$
            monitorCopy.worked(1);
            DataToolsPlugin.getDefault().getCommandManager().execute(applyCmd);
          }
        });
      }
    };
    
    return runnable ;
    
  }  
}
