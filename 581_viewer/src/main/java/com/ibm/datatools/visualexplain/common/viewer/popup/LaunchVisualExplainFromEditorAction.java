package com.ibm.datatools.visualexplain.common.viewer.popup;

import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.visualexplain.apg.ui.UIResource;
import com.ibm.datatools.visualexplain.apg.ui.util.APGUtil;
import com.ibm.datatools.visualexplain.apg.ui.views.APGViewer;
import com.ibm.datatools.visualexplain.common.viewer.VisualExplainCommonUIPlugin;
import com.ibm.datatools.visualexplain.core.VEConst;
import com.ibm.datatools.visualexplain.core.util.IVEDispatcher;
import com.ibm.datatools.visualexplain.core.util.VEDispatcherExtensionManager;

import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;

/**
 * Launches Visual Explain of one SQL statement of an editor on the editor's connection: the
 * statement goes to the Visual Explain dispatcher of the connection's database, as the explain
 * types of the visualexplaindispatcher extension point name them (Oracle, DB2 for z/OS, DB2 for
 * Linux, UNIX and Windows by the DB2 client's version). The Oracle dispatcher returns the explain
 * XML, shown in the access plan graph view; the DB2 dispatchers show their own Visual Explain.
 * The caller has connected the connection.
 */
public class LaunchVisualExplainFromEditorAction {

	private ConnectionInfo conInfo;

	private String sql;

	public LaunchVisualExplainFromEditorAction(ConnectionInfo conInfo, String sql) {
		this.conInfo = conInfo;
		this.sql = sql;
	}

	/**
	 * The explain type of the connection's database, as the dispatchers are registered under; null
	 * when no dispatcher serves it.
	 */
	static String getExplainType(ConnectionInfo conInfo) {
		if (APGUtil.isOracle(conInfo))
			return "Oracle"; //$NON-NLS-1$
		if (APGUtil.isDBZOS(conInfo))
			return VEConst.IVEDISP_ZOS_V8;
		if (APGUtil.isLUWV82AndAbove(conInfo)) {
			// the database client's Visual Explain of its own version, as the access plan graph's legacy launch picks it
			int clientVer = ClientUtil.getDB2ClientVersion();
			int clientRel = ClientUtil.getDB2ClientRelease();
			if (clientVer == 9)
				return clientRel >= 5 ? VEConst.IVEDISP_LUW_V95 : VEConst.IVEDISP_LUW_V91;
			if (clientVer == 8 && clientRel >= 2)
				return VEConst.IVEDISP_LUW_V82;
		}
		return null;
	}

	public void run(IAction action) {
		IVEDispatcher dispatcher = VEDispatcherExtensionManager.getInstance().getDispatcher(getExplainType(conInfo));
		if (dispatcher == null) {
			DatabaseDefinition def = conInfo.getDatabaseDefinition();
			String server = def == null ? UIResource.getText("MSG_UNKNOWN") : def.getProduct() + " " + def.getVersion(); //$NON-NLS-1$ //$NON-NLS-2$
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(), UIResource.getText("MSG_INFO"), //$NON-NLS-1$
					UIResource.getMessage("SERVER_NOT_SUPPORTED", new String[] { server })); //$NON-NLS-1$
			return;
		}
		try {
			if (APGUtil.isOracle(conInfo)) {
				dispatcher.launch(conInfo.getSharedConnection(), sql, APGUtil.getDefaultSchema(conInfo), false, null, null);
				IViewPart viewer = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
						.showView("com.ibm.datatools.visualexplain.apg.ui.views.APGViewer"); //$NON-NLS-1$
				if (viewer instanceof APGViewer) {
					Properties apgProps = new Properties();
					apgProps.setProperty("TRACE_ENABLED", "false"); //$NON-NLS-1$ //$NON-NLS-2$
					apgProps.setProperty("LOG_FILE_PATH", ""); //$NON-NLS-1$ //$NON-NLS-2$
					((APGViewer) viewer).loadAPGXML(dispatcher.getXMLData(), apgProps);
				}
			} else if (APGUtil.isDBZOS(conInfo)) {
				dispatcher.launch(sql, conInfo.getSharedConnection(), conInfo.getUserName(), 1);
			} else {
				dispatcher.launch(conInfo, sql);
			}
		} catch (Exception e) {
			VisualExplainCommonUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR,
					VisualExplainCommonUIPlugin.PLUGIN_ID, e.getMessage(), e));
			MessageDialog.openError(Display.getCurrent().getActiveShell(), UIResource.getText("MSG_ERROR"), //$NON-NLS-1$
					UIResource.getText("VE_APG_FAILED") + "\n" + e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
