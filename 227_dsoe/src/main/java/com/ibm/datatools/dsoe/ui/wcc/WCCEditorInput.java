/*
 * Wraps one workload node of a project as the input of a workbench editor and looks up, on demand,
 * the server-side objects behind it. The display name joins the project name, the workload's
 * parent name and the workload name with underscores. getSubsystem maps the node to a configured
 * subsystem. getWorkload and getConnectionProvider both run that lookup first, so they return null
 * whenever no subsystem matches. Nothing is cached, so each call searches the subsystem list
 * again.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.util.SubsystemAdaptor;
import com.ibm.datatools.dsoe.wcc.Workload;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * WCC Editor is related to a WCC model, WCCEditorInput is an input to it, which carries the WorkloadModel and so a link can
 * be found from WCCEditor to its povit point - WorkloadModel.
 */
public class WCCEditorInput implements IEditorInput
{

    /**
     * the associated project model
     */
    public IProjectModel projModel;
    
    /**
     * the workload model
     */
    private IWorkload workloadModel;
    private String name;

	/**
	 * 
	 * @param workloadModel
	 */
	public WCCEditorInput(IWorkload workloadModel)
	{
		this.workloadModel = workloadModel;
		this.projModel = workloadModel.getProjectModel();
		// For example, project "P", parent "G" and workload "W" give "P_G_W".
		this.name = projModel.getName()+ "_"+ this.workloadModel.getParent().getName()+"_"+ this.workloadModel.getName();
	}

	public boolean exists()
	{
		// Returning false, together with the null persistable, keeps the workbench from listing
		// this input among recently opened editors or restoring it in a later session.
		return false;
	}

	public ImageDescriptor getImageDescriptor()
	{
		return null;
	}

	public String getName()
	{
		return projModel.getName()+ "_"+ this.workloadModel.getParent().getName()+"_"+ this.workloadModel.getName();
	}
	
	public void setName( String name){
		this.name = name;
	}

	public IPersistableElement getPersistable()
	{
		return null;
	}

	public String getToolTipText()
	{
		return this.getName();
	}

	/*
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter)
	{
		return null;
	}

	/**
	 * @return Returns the workload model.
	 */
	public IWorkload getWorkloadModel()
	{
		return workloadModel;
	}
	

    public Subsystem getSubsystem()
    {
    	Subsystem subsystem = null;
    	// The tutorial subsystem is matched by name alone, without looking at any connection
    	// profile.
    	if(workloadModel.getSubsystemName().equals(DatabaseType.TUTORIAL_ZOS.toString()))
    	{
    		 subsystem = SubsystemAdaptor.getSubsystem(DatabaseType.TUTORIAL_ZOS.toString());
    		 return subsystem;
    	}
        Subsystem[] subsystems = SubsystemAdaptor.getSubsystemList();
        workloadModel.getSubsystemName();
        // Each subsystem alias is compared with the name of the connection profile two parent
        // levels above the workload. The loop does not stop early, so if several aliases match,
        // the last one is returned, and if none matches the result is null.
        for (int i = 0; i < subsystems.length; i++)
        {
            Subsystem sub = subsystems[i];
            if (workloadModel.getParent().getParent().getConnectionProfile().getName().equals(sub.getAlias()))
            {
                subsystem = sub;
            }
        }
        return subsystem;
    }
    

    public Workload getWorkload()
    {
    	Workload workload = null;
    	if (getSubsystem() == null)
    	{
    		return null;
    	}
        // An empty workload name returns null before the workload list view is queried.
        if(workloadModel.getWorkloadName().equals(""))
        {
        	return workload;
        }
        // Returns the first workload in the list view's collection whose name equals the node's
        // workload name. The result is null if the collection is null or nothing matches.
        Workload[] workloads = WorkloadListView.getDefault().getWorkloadCollection(getSubsystem(), workloadModel);
        if(workloads!= null)
        {
            for (int i = 0; i < workloads.length; i++)
            {
            	if(workloadModel.getWorkloadName().equals(workloads[i].getName()))
            	{
            		workload = workloads[i];
            		break;
            	}
            }
        }
        return workload;
    }
    
    public IConnectionProvider getConnectionProvider()
    {
    	// Null when no subsystem is found; otherwise the subsystem supplies the provider.
    	Subsystem subsystem = getSubsystem();
    	if (subsystem == null)
    	{
    		return null;
    	}
    	return subsystem.getConnectionProvider();
    }
}
