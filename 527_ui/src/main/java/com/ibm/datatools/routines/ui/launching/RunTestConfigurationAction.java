/*
 * View action that runs the launch configurations behind the Test nodes selected in the view given
 * to init. For each selected Test, it opens the configuration stored in the node's file, resolves
 * the connection profile named there and reconnects it. Only when every selected test passes these
 * checks are the configurations launched in run mode. Other selected objects are ignored.
 */
package com.ibm.datatools.routines.ui.launching;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.Test;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

@SuppressWarnings("restriction")
public class RunTestConfigurationAction extends Action implements IViewActionDelegate {
	protected IViewPart viewPart;
	public RunTestConfigurationAction() {
		super("Run Test Configuration");
	}
	
	public void run(IAction action){
		IStructuredSelection selection = getSelection();
		ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
		if(selection instanceof IStructuredSelection){
			IStructuredSelection strucSelection = (IStructuredSelection) selection;
			// Configurations are collected first and launched after the loop, so a missing profile
			// or a failed connection for any test shows an error and returns before any test is
			// launched.
			List<ILaunchConfiguration> launchConfigs = new ArrayList<ILaunchConfiguration>();
			try{
				for(Iterator iter = strucSelection.iterator(); iter.hasNext();){
					Object obj = iter.next();
					if(obj instanceof Test){
						ILaunchConfiguration config = launchManager.getLaunchConfiguration((IFile) ((Test)obj).getResource());
						// The profile name comes from the configuration's connection profile
						// attribute and defaults to null when the attribute is absent.
						String profileName = config.getAttribute("RunRoutineConfiguration.ConnectionProfile", (String) null);
						IConnectionProfile conProfile = ProfileManager.getInstance().getProfileByName(profileName);
						if(conProfile == null){
							IStatus status = new Status(IStatus.ERROR, "com.ibm.datatools.routines.ui", 0, NLS.bind(RoutinesMessages.RunTestConfigurationAction_ProfileNotFound, profileName), null);
							ErrorDialog.openError(Display.getCurrent().getActiveShell(), RoutinesMessages.RunTestConfigurationAction_RunTitle,RoutinesMessages.RunTestConfigurationAction_NotRun , status);
							return;
						}
						// Prompts reconnection through the UI if needed; a false result stops the
						// whole run.
						boolean isConnected = ConnectionProfileUIUtility.reestablishConnection(conProfile, true, false);
						if(!isConnected){
							IStatus status = new Status(IStatus.ERROR, "com.ibm.datatools.routines.ui", 0, NLS.bind(RoutinesMessages.RunTestConfigurationAction_NoCon, conProfile.getName()),null);
							ErrorDialog.openError(Display.getCurrent().getActiveShell(), RoutinesMessages.RunTestConfigurationAction_RunTitle,RoutinesMessages.RunTestConfigurationAction_NotRun, status);
							return;
						}
						launchConfigs.add(config);
					}
				}
				for(ILaunchConfiguration config : launchConfigs){
					DebugUITools.launch(config, "run");
				}
			}catch(CoreException e){
				// A CoreException is only logged, and the action ends without showing a dialog.
				RoutinesUILog.error("com.ibm.datatools.routines.ui", "ERROR- RunTestConfigurationAction.run()", e);
			}
		}
	}

	/**
	 * Substitutes an empty selection for a non-structured one, so run never receives null.
	 * viewPart must have been set by init first.
	 */
	public IStructuredSelection getSelection() {
		ISelection sel= viewPart.getViewSite().getSelectionProvider().getSelection();
		IStructuredSelection selection= null;
		if (sel instanceof IStructuredSelection)
			selection= (IStructuredSelection) sel;
		else
			selection= new StructuredSelection();
		return selection;
	}

	@Override
	public void init(IViewPart viewPart) {
		this.viewPart = viewPart;
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}
	
	
}
