package com.ibm.datatools.dsoe.ui.wf.compare;

import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * this object holds all the result menu for compare APG result
 * 
 */
public class CompareAPGMenuMap {
	
	/**
	 * Keyed by the concatenated names of a compared pair; close handlers remove entries by menu
	 * item id.
	 */
	public Map<String, MenuItem> menuMap = new HashMap<String, MenuItem>(); 

}
