package com.ibm.datatools.uom;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IWorkingSet;
import org.eclipse.ui.IWorkingSetManager;
import org.eclipse.ui.PlatformUI;

/**
 * Services related to managing connection working sets.
 */
public class ConnectionWorkingSetServices {

	private static final String CONNECTION_WORKINGSET_PREFERENCE_ID = "connection_workingset_preference_id";
	private static final String DELIMITER = "|";
	/**
	 * Cache of the selection; null means not yet read from preferences, an empty array means none
	 * selected.
	 */
	private static IWorkingSet[] selectedWorkingSets = null;

	public static IWorkingSet[] getAllWorkingSets(){		
		return PlatformUI.getWorkbench().getWorkingSetManager().getWorkingSets();
	}
	/**
	 * Returns all working sets of connection type
	 */
	public static IWorkingSet[] getAllConnectionWorkingSets(){	
		
		List<IWorkingSet> workingSetList = new ArrayList<IWorkingSet>();
		
		IWorkingSet[] workingSets =  getAllWorkingSets();
		if(workingSets != null && workingSets.length>0){
			 for(IWorkingSet workingSet : workingSets){
				 // Only working sets created by the connection working set page count as
				 // connection working sets.
				 if("com.ibm.datatools.dse.ui.workingset.ConnectionWorkingSetPage".equals(workingSet.getId())){				 
					 //"|" separates the saved selection, so it is not allowed in working set names;
					 //this method renames working sets with "|" in their names to unique names
					 fixWorkingSetName(workingSet);
					 workingSetList.add(workingSet);
				 }
			 }
		 }
		
		return workingSetList.toArray(new IWorkingSet[0]);		
	}
	
	//provided for convenience
	public static IWorkingSet[] getSelectedWorkingSets(){		
		return getSelectedWorkingSetsFromPreference();
	}
	
	public static void setSelectedWorkingSets(IWorkingSet[] workingSets){
		// The cache is updated before saving, so readers see the new selection even before the
		// preference is persisted.
		selectedWorkingSets = workingSets;
		saveSelectedWorkingSetsInPreference(workingSets);
	}
	
	
	public static IWorkingSet[] getSelectedWorkingSetsFromPreference(){
		if(selectedWorkingSets == null)
			loadSelectedWorkingSetsFromPreference();
		
		return selectedWorkingSets;
	}

	private static void loadSelectedWorkingSetsFromPreference(){
		String selectedWorkingSetsName = UOMPlugin.getDefault().getPluginPreferences().getString(CONNECTION_WORKINGSET_PREFERENCE_ID);
		if(selectedWorkingSetsName != null && !selectedWorkingSetsName.isEmpty()){
			
			// The delimiter is escaped because split takes a regex and "|" alone would split
			// between every character.
			String[] names = selectedWorkingSetsName.split("\\"+DELIMITER);
			List<IWorkingSet> list = new ArrayList<IWorkingSet>();
			for(String workingSetName : names){
				IWorkingSet ws = PlatformUI.getWorkbench().getWorkingSetManager().getWorkingSet(workingSetName);
				// Names that no longer resolve to a connection working set are dropped quietly.
				if(ws != null && "com.ibm.datatools.dse.ui.workingset.ConnectionWorkingSetPage".equals(ws.getId()))
					list.add(ws);
			}
			
			selectedWorkingSets = list.toArray(new IWorkingSet[0]);
		}else{		
			//no working set is selected by default
			selectedWorkingSets = new IWorkingSet[0];
		}
	}
	

	public static void saveSelectedWorkingSetsInPreference(IWorkingSet[] workingSets){

		if(workingSets !=null && workingSets.length!=0){
			String wsNames = "";
			for(IWorkingSet ws : workingSets){
				String name= ws.getName();
				// Names are joined as "a|b|c"; a name containing "|" would split wrongly on load,
				// which fixWorkingSetName prevents.
				if(!wsNames.isEmpty())
					wsNames = wsNames+DELIMITER+name;
				else
					wsNames = name;			
			}
			UOMPlugin.getDefault().getPluginPreferences().setValue(CONNECTION_WORKINGSET_PREFERENCE_ID,wsNames);
		}else{
			//reset UOMPlugin.getDefault().getPluginPreferences() to empty to unselect all working sets in case all working set are unselected by user.
			UOMPlugin.getDefault().getPluginPreferences().setValue(CONNECTION_WORKINGSET_PREFERENCE_ID,"");
		}		
	}
	
/**
 * Method that takes the workingSet name with "|" symbol in the name and changes it to different unique name.
 * @param workingSet working set to be evaluated
 */
	private static void fixWorkingSetName(IWorkingSet workingSet) {
		if(!workingSet.getName().contains(DELIMITER))
			return;
		//get a manager to add, remove and get workingSets by name
		IWorkingSetManager manager = PlatformUI.getWorkbench().getWorkingSetManager();
		//remove the workingset from the manager
		manager.removeWorkingSet(workingSet);
		String basename = workingSet.getName().replace(DELIMITER, "");
		String tempName = basename;
		int count = 1;
		boolean done = false;
		while(!done){
			try{
				//update working set name and add back to manager
				workingSet.setName(tempName);
				manager.addWorkingSet(workingSet);
				done = true;
				//wait until workingSetName used is unique, then break out of loop
			}catch(Exception e){
				// Any exception from addWorkingSet is taken to mean the name is taken; the loop
				// tries basename1, basename2, and so on, e.g. "a|b" becomes "ab1" when "ab" is taken.
				// The first try uses the name with the delimiter removed.
				tempName = basename + count;
				count++;
			}
		}
		return;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
	}
}
