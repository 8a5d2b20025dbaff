/*
 * Static helpers for PL/SQL drops: an overwrite prompt whose answer drives the drop loop, a check
 * that a target server can hold PL/SQL, and the setting of the built flag on copied routines and
 * packages. The prompt is meant for callers running in a background job, so it moves its dialog to
 * the UI thread. The built flag records whether the copy comes from the same connection profile as
 * the target project.
 */
package com.ibm.datatools.project.dev.plsql.explorer.providers.dnd;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePackage;

import java.text.MessageFormat;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * This is a helper class for PLSQL routine drop processing. 
 */
public class PLSQLDropHelper {
	
    /**
     * This method prompts for the user to determine if a PL/SQL Object is to be
     * overwriten if it already exists in the project
     * 
     * @param plSqlObjectName
     *            PL/SQL Object name
     * @param aProj
     *            IProject
     * 
     * @return int
     */
    public static int confirmOverwrite(IProject aProj, String plSqlObjectName, String message) {
    	// The one-element array lets the UI-thread Runnable hand the answer back; syncExec blocks
    	// until the dialog closes, so the value is set before the return.
    	final int[] dialogRC = new int[1];
    	// The message pattern takes {0} as the project name and {1} as the object name.
    	final String dialogMsg = MessageFormat.format(message, aProj.getName(), plSqlObjectName);
          
    	Display.getDefault().syncExec(
    			new Runnable() {
    				public void run() {
    					MessageDialog dialog = new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
    							RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_TITLE, null, dialogMsg, MessageDialog.QUESTION, 
    							new String[] { IDialogConstants.YES_LABEL,
    							IDialogConstants.YES_TO_ALL_LABEL,
    							IDialogConstants.NO_LABEL,
    							IDialogConstants.CANCEL_LABEL }, 0);
    					dialog.open();
    					// The return code is the index of the pressed button, 0 Yes, 1 Yes to All,
    					// 2 No, 3 Cancel; a negative code, meaning no button was pressed, is
    					// turned into 3 so it counts as Cancel.
    					dialogRC[0] = dialog.getReturnCode() < 0 ? 3 : dialog.getReturnCode();

    				}
    			});
    	return dialogRC[0];
    }

    public static boolean databaseSupportsPLSQL(DB2Version targetVer)
    {
        // Any Oracle version passes, DB2 passes from version 9.7 on, and every other server type
        // fails.
        if (targetVer.isOracle() || (targetVer.isDB2() && targetVer.isAtLeast(9,7)))
            return true;
        return false;
    }

    public static void setBuiltFlag(DB2Routine newRoutine, Object sourceObject, IDatabaseDevelopmentProject ddProj) {
        // DB2 routines use the shared routine-project rule unchanged.
        RoutineProjectHelper.setBuiltFlag(newRoutine, sourceObject, ddProj);
    }

    public static void setBuiltFlag(OraclePackage newPackage, Object sourceObject, IDatabaseDevelopmentProject ddProj) {
        IConnectionProfile sourceProfile = null;
        // A source that is a project node sits in a virtual folder whose parent is its project, so
        // its profile comes from that project; any other source is resolved through
        // DatabaseResolver.
        if (sourceObject instanceof INode) {
            IVirtual folder = (IVirtual) ((INode) sourceObject).getParent();
            IDatabaseDevelopmentProject sourceProject = (IDatabaseDevelopmentProject) folder.getParent();
            sourceProfile =  ProjectHelper.getConnectionProfile(sourceProject.getProject());
        } else {
            sourceProfile = DatabaseResolver.determineConnectionProfile(new StructuredSelection(sourceObject));
        }

        IConnectionProfile targetProfile = ProjectHelper.getConnectionProfile(ddProj.getProject());

        // Ensures the copy has a first extended option to hold the built and for-debug flags.
        if (newPackage.getExtendedOptions() == null || newPackage.getExtendedOptions().size() == 0) {
            OracleExtendedOption oraExtOpts = OracleModelFactory.eINSTANCE.createOracleExtendedOption();
            newPackage.getExtendedOptions().add(oraExtOpts);
        }
        ((OracleExtendedOption)newPackage.getExtendedOptions().get(0)).setBuilt(sourceProfile == targetProfile);

        // Profiles are compared by identity, not by equals. Only a same-profile drop from another
        // OraclePackage copies its for-debug flag; otherwise the option keeps whatever it already
        // holds.
        if (sourceProfile == targetProfile &&
            sourceObject instanceof OraclePackage )
        {
          List<OracleExtendedOption>   opts = ((OraclePackage)sourceObject).getExtendedOptions();
          if (opts != null && ! opts.isEmpty()) {
              // copy the for-debug flag from the source package
              ((OracleExtendedOption)newPackage.getExtendedOptions().get(0)).setForDebug(opts.get(0).isForDebug());
          }
        }
    }
}
