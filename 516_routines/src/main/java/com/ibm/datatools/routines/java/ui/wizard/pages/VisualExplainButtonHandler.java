/*
 * Adds the explain button to a wizard page and, when it is pressed, starts a visual explain of the
 * selected SQL statement. For z/OS pages, visualExplain reconnects the profile, stores the trimmed
 * statement, schema and shared connection on the page, and then starts the z/OS launcher from
 * those page values. Other pages choose an LUW launcher by the installed DB2 client version and
 * release.
 */
package com.ibm.datatools.routines.java.ui.wizard.pages;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.ui.wizard.pages.ICreatePageSqlStatements;
import com.ibm.datatools.routines.ui.wizard.pages.IVisualExplainButtonHandler;
import com.ibm.datatools.visualexplain.luw.VELUWLaunch;
import com.ibm.datatools.visualexplain.v9.luw.VELUWLaunchV9;
import com.ibm.datatools.visualexplain.v95.luw.VELUWLaunchV95;
import com.ibm.datatools.visualexplain.zos.VEzOSLaunch;

import java.util.logging.Level;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class VisualExplainButtonHandler implements IVisualExplainButtonHandler {

  public Button createButton(Composite parent, SelectionListener listener) {
    // FILL lets the button stretch to the full width of its grid cell.
    GridData gdbtnExplain = new GridData(); gdbtnExplain.horizontalAlignment = GridData.FILL;
    Button btnExplain = new Button(parent, SWT.NONE);
    btnExplain.setText(RoutinesMessages.SQLSTATEMENTPAGE_EXPLAIN);
    btnExplain.setToolTipText(RoutinesMessages.TT_STATEMENTPAGE_EXPLAIN);
    btnExplain.setLayoutData(gdbtnExplain);
    btnExplain.addSelectionListener(listener);
    return btnExplain;    
  }
  
  // @see IVisualExplainButtonHandler
  public void widgetSelected(SQLStatement stmt, ICreatePageSqlStatements page) {
    page.closeVisualExplain();
    // z/OS pages go through visualExplain, which reconnects the profile first, while the LUW path
    // uses the page's existing connection info.
    if (page.is390()) {
      visualExplain(stmt, page);
    } else {
      ConnectionInfo myCon = page.getConnectionInfo();
      // Without connection info, nothing is launched and no message is shown.
      if (myCon != null) {
    	if (RoutinesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
    	  RoutinesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "widgetSelected()", "Launch LUW Visual Explain");
    	}
    	// Version 9 with release 7 goes to the V95 launcher, and version 9 with release 5 goes to
    	// V9. Version 8 uses the older launcher, and any other client version launches nothing.
    	if (ClientUtil.getDB2ClientVersion() == 9){
			if (ClientUtil.getDB2ClientRelease()>5) {
				VELUWLaunchV95.launch(stmt.getDML(),myCon);
			} else {
				VELUWLaunchV9.launch(stmt.getDML(), myCon);
			}
		}
    	else if (ClientUtil.getDB2ClientVersion()==8) {
    		new VELUWLaunch(myCon, stmt.getDML());
    	}
      }
    }
  }
  
  protected void visualExplain(final SQLStatement stmt, final ICreatePageSqlStatements page) {
    IConnectionProfile profile = page.getConnectionProfile();
    // All the remaining work happens only when the profile's connection is reestablished;
    // otherwise the method returns without doing anything.
    if (ConnectionProfileUIUtility.reestablishConnection(profile, true, false)) {
      ConnectionInfo info = ConnectionProfileUtility.getConnectionInfo(profile, false);
      page.setDbConnection(info);
  
      IProject proj = null;
      proj = page.getProject();
      String sName = ProjectHelper.getCurrentSchemaInCatalogFormat(proj);
      // The project's current schema is used first; a null or empty result falls back to the
      // profile's default schema.
      if (sName == null || sName.length() == 0) sName = ModelUtil.getDefaultSchema(profile);
      // get the sql string
      page.setSqlStmt(stmt.getDML().trim());
      page.setDbSchema(sName);

      try {
        // A failure here is logged and reported in an error dialog on a temporary shell, which the
        // finally block always disposes.
        page.setCon(page.getConnection().getSharedConnection());
      } 
      catch (Exception e) {
        RoutinesPlugin.getDefault().writeLog(Status.ERROR, 0, e.getMessage(), e);
        Shell shell = new Shell();
        try {
          MessageDialog.openError(shell, RoutinesMessages.MSG_ERROR, e.getMessage());
        } finally {
          shell.dispose();
        }
      }
      // The launch goes ahead only when the page holds a connection, so a failed lookup that
      // leaves none skips it.
      if (page.getCon() != null) {
        Thread launchThread = new Thread(new Runnable() {
          public void run() {
            if (VEzOSLaunch.getInstance() != null) 
              VEzOSLaunch.getInstance().closeVE();
            VEzOSLaunch.getInstance().launchVE(page.getSqlStmt(), page.getCon(), page.getDbSchema(), page.getCounter());
            if (RoutinesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
          	  RoutinesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "run()", "Launch Visual Explain");	
            }
          }
        });
        // Because run() is called rather than start(), the launcher runs on the calling thread
        // before this method returns.
        launchThread.run();
      }
    }
  }
}
