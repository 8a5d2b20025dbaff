/*
 * Chooses the first pod layout for a row: two columns, history saved, and an expanded list rebuilt
 * from empty. With no pods it uses mode 1. With one pod it expands that pod's mapped type. With
 * several it expands the db2zos.plan_access pod or, failing that, the db2zos.plan_properties pod;
 * both of these cases use mode 2. newTypeMap maps a pod's type to the type recorded as expanded,
 * maximized and selected, and a pod with no mapping is left unexpanded.
 */
package com.ibm.datatools.dsoe.tap.ui.zos;

import com.ibm.datatools.dsoe.tap.core.model.Pod;
import com.ibm.datatools.dsoe.tap.core.model.TAPRowData;
import com.ibm.datatools.dsoe.tap.ui.model.AbstractPodLayoutDefaultHandler;
import com.ibm.datatools.dsoe.tap.ui.model.TAPRowDataWrapper;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;

import java.util.Map;

public class ZOSDefaultPodLayoutHandler extends AbstractPodLayoutDefaultHandler{
	
	/**
	 * Returns the first pod whose type equals type exactly. Returns null for an empty type, a null
	 * model or no match.
	 */
	private Pod getPodByType(TAPRowData model,String type){
		
		if (Utility.isEmptyString(type) || model == null)
		{
			return null;
		}
		
		for(Object o: model.getPods())
		{
			Pod p = (Pod) o;
			if(type.equals(p.getType()))
			{
				return p;
			}
		}
		
		return null;
	}
	
	public void layout(TAPRowDataWrapper model, Map<String, String> newTypeMap)
	{
		if (model == null || model.getModel() == null)
		{
			return;
		}
		model.setColumnCount(2);
		model.setHistorySaved(true);
		model.getExpandedPodList().clear();
		
        TAPRowData rowData = model.getModel();
        if(rowData.getPods().size() == 0)
        {
        	//there is no pod that will be expanded when the pod layout mode is 1. 
        	model.setMode(1);
        }
        else if (rowData.getPods().size() == 1)
        {
        	Pod pod = (Pod) rowData.getPods().get(0);
        	String newType = null;
        	// An unmapped type leaves nothing expanded, but mode 2 is still set.
        	newType = (String) newTypeMap.get(pod.getType());
        	if(newType != null)
        	{
        		model.getExpandedPodList().add(newType);
        	    model.setCurrentMiximizedPod(newType);
        		model.setCurrentSelectedPod(newType);
        	}
        	model.setMode(2);
        }
    	else if(rowData.getPods().size()>1)
    	{
    		boolean done = false;
    		//expand access plan pod if existed
    		Pod pod = getPodByType(rowData,"db2zos.plan_access");
    		if(pod != null){
    			String newType = null;
    			newType = (String) newTypeMap.get(pod.getType());
    			if(newType != null)
    			{
    				model.getExpandedPodList().add(newType);
    				model.setCurrentMiximizedPod(newType);
    				model.setCurrentSelectedPod(newType);
    				// done keeps the properties pod from replacing an access-plan pod that is
    				// already expanded.
    				done = true;
    			}
    		}

    		//expand properties pod if existed
    		if(!done){
    			Pod propertiesPod = getPodByType(rowData,"db2zos.plan_properties");
    			if(propertiesPod != null){
    				String newType = null;
    				newType = (String) newTypeMap.get(propertiesPod.getType());
    				if(newType != null)
    				{
    					model.getExpandedPodList().add(newType);
    					model.setCurrentMiximizedPod(newType);
    					model.setCurrentSelectedPod(newType);
    					done = true;
    				}
    			}
    		}
    		
    		model.setMode(2);
    	}
	}
}
