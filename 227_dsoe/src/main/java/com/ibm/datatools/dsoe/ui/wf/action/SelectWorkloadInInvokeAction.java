/*
 * Handles the selection of a workload node in the project menu. The selected menu item is resolved
 * to an IWorkload, which is put on the context and the session, and then the backing Workload is
 * looked up. In demo mode the lookup uses the session cache or the tutorial list; otherwise it
 * uses the session's WORKLOAD_LIST and then the database. When a Workload is found, it is stored
 * as WORKLOAD_TO_TUNE, component statuses may be reset, and the invoke menus are enabled and
 * selected. When none is found, the context's workload is cleared and the UI moves to TAB02.
 */
package com.ibm.datatools.dsoe.ui.wf.action;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.workflow.ui.api.IAction;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem4Project;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;

public class SelectWorkloadInInvokeAction implements IAction {
	
	public void execute(IContextExt context) {
		// 1.Get Node from menu item
		MenuItem selectedMenu = context.getService().getSelectedMenuItem();
		INode node = null;
		if(selectedMenu instanceof MenuItem4Project){
			node = ((MenuItem4Project)selectedMenu).getNode();
		}
		IWorkload workload = null;
		// 2.get Workload from Node
		if(node != null&& node instanceof IWorkload){
			workload = (IWorkload)node;
		}
		if(workload!=null){
			// 3.get Workload instance and set to context
			boolean hasWorkloadNodeChanged = workload.getName() == null || context==null || context.getWorkload()==null || context.getWorkload().getName()==null
										||  !workload.getName().equals(context.getWorkload().getName());
			// Must come after the change check, because that check compares against the workload
			// the context held before this call.
			context.setWorkload(workload);
			Workload wl = null;
			context.getSession().setAttribute("CURRENT_WORKIING_NODE", workload);
			try {
				String wlName = workload.getWorkloadName();
				// An empty or null workload name skips every lookup, so wl stays null and control
				// goes to the not-found branch.
				if(wlName!=null && workload.getWorkloadName().length()>0){
					if(context.isDemo()){
						// In demo mode, a workload already cached in the session is reused when its
						// name matches. Otherwise the tutorial list is searched by name, and the match
						// is cached.
						wl = (Workload) context.getSession().getAttribute("WORKLOAD_TO_TUNE");
						// A cached workload for a different name is discarded, so a stale entry is
						// never reused.
						if (wl != null && !wlName.equals(wl.getName())) {
							wl = null;
						}
						
						if (wl == null) {
							WorkloadSubsystem subsystem= new WorkloadSubsystem();
							
							// Each entry is cast to TutorialWorkload and matched on the string
							// form of its name, and the first match wins.
							List getList = GUIUtil.getTutorialWorkloadList(subsystem);
							
							for(int i=0; i < getList.size();i++){
								TutorialWorkload tw = (TutorialWorkload) getList.get(i);
								if(wlName.equals(tw.getName().toString())){
									wl = tw;
									context.getSession().setAttribute("WORKLOAD_TO_TUNE", wl);
									break;
								}
							}
						}
					}else{
						// The session list is searched first, and the first element whose name
						// equals wlName is used.
						List<Workload> workloads = (List) context.getSession().getAttribute("WORKLOAD_LIST");
						if(workloads!=null){
							for(int i=0; i<workloads.size();i++){
								if(workloads.get(i).getName().equals(wlName)){
									wl=workloads.get(i);
									break;
								}
							}
						}
						//search the workload from database
						if (wl == null){
							// The database is asked only when the session list is absent or has no
							// match; its exceptions are handled below.
							wl = WorkloadControlCenterFacade.getWorkload(context.getConnection(), wlName);
						}

					}
				}
					
			} catch (DataAccessException e) {
				// On either lookup exception the error is traced and printed, and wl stays null,
				// which leads to the not-found branch.
				if(Tracer.isEnabled()) Tracer.exception(0, "com.ibm.datatools.dsoe.ui.wf.action.SelectWorkloadInInvokeAction", "execute",e);
				e.printStackTrace();
			} catch (ResourceNotFoundException e) {
				if(Tracer.isEnabled()) Tracer.exception(0, "com.ibm.datatools.dsoe.ui.wf.action.SelectWorkloadInInvokeAction", "execute",e);
				e.printStackTrace();
			}  
				
			if(wl!=null){ //workload loaded sucessfully, 
				// In demo mode this stores the same object again; in other modes it is the first
				// time the result is cached.
				context.getSession().setAttribute("WORKLOAD_TO_TUNE", wl); 
				
					//if opened from project or workload node just changed
				if (hasWorkloadNodeChanged || context.getSession().getAttribute("OPEN_WORKLOAD_FROM_PROJECT")!=null){
					
					// Statuses are reset when a different node was picked or when the workload was
					// opened from the project.
					initStatusMap(context);
					
				}
				
				Utility.enableInvokeWorkloadMenus(context);
				//context.getService().getCurrentSelectedNormaMenuItem() can be null 
				if(context.getService().getCurrentSelectedNormaMenuItem() ==null || !context.getService().getCurrentSelectedNormaMenuItem().getParent().getId().equalsIgnoreCase("TAB04.CATEGORY02")){
					context.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM02", false);
				}
				if(!context.isDemo())
					context.getService().setFolderTabEnabled("TAB05", true);
			}else{
				// Reads the workload set earlier, so it must run before setWorkload(null) below
				// clears it.
				boolean isTuneWorkloadFromProject = context.getWorkload()!=null && context.getWorkload().getWorkloadName()!=null;

				context.setWorkload(null);
				context.getService().selectFolderTab("TAB02");
				context.getService().selectMenuItem("TAB02.CATEGORY01.MENUITEM02");

								
				// The message is formatted with the node name and the subsystem name, and is shown
				// only when the flag above is false.
				if(!isTuneWorkloadFromProject)
					MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.INVOKE_TAB_WORKLOAD_TITLE, new MessageFormat(OSCUIMessages.INVOKE_TAB_WORKLOAD_NOT_FOUND_IN_DB).format(new String[]{workload.getName(), context.getSubsystemName()}));
			}
		}
		// 4.if the workload is tutorial workload, disable the run button of invoke page
		if(context.isDemo()){
			if(context.getWorkload()!=null){
				context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM08", false);			
			}
		}
		
	}
	
	/**
	 * Builds a new map with each of the ten listed components set to "NOT RUN" and replaces the
	 * WORKLOAD_COMPONENTS_STATUS session attribute with it.
	 */
	private void initStatusMap(IContextExt context){
		HashMap<COMPONENT, String> workloadStatusMap = new HashMap<COMPONENT, String>();
		String notRunStatus = "NOT RUN";
		if(workloadStatusMap == null)
			workloadStatusMap = new HashMap<COMPONENT, String>();
		workloadStatusMap.put(COMPONENT.WSA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WQA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WIA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WAQT, notRunStatus);
		workloadStatusMap.put(COMPONENT.WAPA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WSVA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WTSA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WTAA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WORKLOAD_TABLE_REPORT, notRunStatus);
		workloadStatusMap.put(COMPONENT.WORKLOAD_SUMMARY_REPORT, notRunStatus);
		context.getSession().setAttribute("WORKLOAD_COMPONENTS_STATUS", workloadStatusMap);
	}


}
