/*
 * Operational service whose tasks are loaded lazily from its server. getTasks, eIsSet and the
 * containment provider all reach loadTasks on first use. refresh drops loaded tasks and passes the
 * service to RefreshManager, so the next access reloads. testAttribute answers action-filter tests
 * for being active and being stoppable, and search exposes the name and the service class type.
 */
package com.ibm.datatools.cac.server.oper.impl;

import com.ibm.datatools.cac.common.ISearchable;
import com.ibm.datatools.cac.models.server.cacserver.impl.ServiceImpl;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.util.RefreshManager;
import com.ibm.datatools.cac.utils.LogUtils;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.ui.IActionFilter;

/**
 * This class represents the operational version of the Service class.
 *
 */
 
public class OperService extends ServiceImpl implements IOperObject, IActionFilter, ISearchable
{
    // indicates if the tasks for this service have been loaded
    private boolean tasksLoaded = false;

    public OperService(String name, OperServiceRecord servRec)
    {
        super();
        setName(name);
        setServiceRecord(servRec);
    }

    public CacCmd getCommand()
    {
        return getOperServer().getCommand();
    }

    public OperServer getOperServer()
    {
        return (OperServer)getServer();
    }
    public synchronized void refresh()
    {
        if (tasksLoaded)
        {
            tasksLoaded = false;
            // Cleared only when tasks were loaded, so the next getTasks call fetches a fresh list.
            Tasks.clear();
        }
        RefreshManager.getInstance().refresh(this);
    }

    public boolean isSystemObject()
    {
        return false;
    }


    public EList getTasks()
    {
        super.getTasks();
        if (!tasksLoaded)
        {
            loadTasks();
        }
        return Tasks;
    }

    public boolean eIsSet(EStructuralFeature eFeature)
    {
        int featureID = eDerivedStructuralFeatureID(eFeature);
        // feature ID of the tasks list
        if (featureID == 3)
        {
             getTasks();
        }
        return super.eIsSet(eFeature);
    }

    /**
     * Load the tasks for this service from the server.
     * 
     */
    private synchronized void loadTasks()
    {
       if (tasksLoaded)
       {
       	return;
       }
       // Ensures the tasks list exists before the server fills it.
       super.getTasks();
       boolean deliver = eDeliver();
       // Delivery is off during the load, so listeners see no per-task events. The earlier setting
       // is put back afterwards.
       eSetDeliver(false);
       try
       {
           getOperServer().loadService(this);
           // The flag is set only on success, so after a failure the next getTasks call tries
           // again.
           tasksLoaded = true;
       }
       catch (Exception e)
       {
           LogUtils.getInstance().writeTrace(e.getMessage(), e);
       }
       // The exception is logged, and a failed load leaves the task list empty.
       eSetDeliver(deliver);    
    }

    /**
     * Builds a task from the id, name and status and adds it with notifications off. Marking the
     * tasks as loaded stops a later getTasks call from fetching from the server.
     */
    public void addTask(String taskid, String taskname, String status,
        String user)
    {
        eSetDeliver(false);
        OperTask task = (OperTask)new OperTask();
        task.setName(taskname);
        task.setTaskID(taskid);
        task.setStatus(status);
        super.getTasks().add(task);
        tasksLoaded = true;
    }

    public boolean testAttribute( Object target, String name, String value )
    {
        // The value string parses to true only for "true" in any letter case; anything else counts
        // as false.
        boolean testValue = new Boolean(value).booleanValue();
        // For example, name isActive with value false returns true when the service has no tasks.
        // Names other than isActive and canStop always give false.
        if ( name.equals("isActive") )
        {
            boolean isActive = false;
            if ( !getTasks().isEmpty() )
            {
                isActive = true;
            }
            if ( testValue == isActive )
                return true;
            else
                return false;
        }
        if ( name.equals("canStop") )
        {
            boolean canStop = canStop();
            if ( testValue == canStop )
                return true;
            else
                return false;
        }
        return false;
    }


    /**
     * Worked cases: no tasks gives false, and a critical service gives false. A non-critical INIT
     * service that is primary gives false, and class type OPER or LOG gives false. A non-critical
     * service with tasks and any other class type gives true. Calling getTasks here may trigger
     * the lazy load.
     */
    public boolean canStop()
    {
     if (getTasks().size() == 0)
     {
      return false;	
     } 
     OperServiceRecord servRec = (OperServiceRecord)getServiceRecord();
     if ( servRec.isCritical() == false )
     {
         if ( getServiceRecord().getClassType().equals("INIT") )
         {
                 OperServiceRecord isPrimary = (OperServiceRecord)getServiceRecord();
                 if ( isPrimary.isPrimary() == true )
                 {
                         return false;
                 }
         }
     }
     else
     {
         return false;
     }
     if ( getServiceRecord().getClassType().equals("OPER") )
     {
         return false;
     }
     if ( getServiceRecord().getClassType().equals("LOG") )
     {
         return false;
     }
     return true;    
    }


    public boolean isCriticalService()
    {
        return ((OperServiceRecord)getServiceRecord()).isCritical();
    }
    

	public String getSearchText(int index) {
		if (index ==0)
		{
			return getName();
		}
		else if (index ==1)
		{
			return getServiceRecord().getClassType();
		}
		
		return null;
	}

	public int getSearchCount() {
		return 2;
	}
	
    
}
