/*
 * Drops every DB2 jar in the current explorer selection after confirmation, then refreshes each
 * affected schema once. run first collects the jars, asking about each one through
 * Utility.isOkayToDrop until an answer stops further questions. It then hands each jar to a new
 * DropJar and finally refreshes the schemas through the server explorer refresh service.
 */
package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Schema;

import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServerExplorerRefreshService;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.jface.action.IAction;

public class DropJarServerAction extends Actions{
  
  protected DB2Jar jar = null;
  
  
  public DropJarServerAction()
  {
    // Only MULTISELECT is set, so several jars may be selected and neither type nor vendor checks
    // apply; this lets jars, which are not Routines, enable the action.
    super("Drop", Actions.MULTISELECT); //$NON-NLS-1$
  }
  
  public void run(IAction action) {
    Iterator iterSel = selection.iterator();
    int queryDelete = 0 ; 
    boolean yesToAll = false;
    
    // A set, so a jar is dropped at most once.
    HashSet setToDrop = new HashSet(selection.size());
  
    while(iterSel.hasNext()) {
        Object obj = iterSel.next();
      if(obj instanceof DB2Jar) {
        jar = (DB2Jar)obj;
		String name = jar.getSchema().getName() + "." + jar.getName();
		String conName = jar.getSchema().getDatabase().getName();
						
		// Code 1 adds this jar and stops asking, so all later jars are added too; 0 adds only this
		// jar; -1 or 3 leave run before any drop, so nothing is dropped; any other code skips the
		// jar.
		if(!yesToAll){
			queryDelete = Utility.isOkayToDrop(name, conName);
			switch(queryDelete){
			case 1: 
				setToDrop.add(jar);
				yesToAll = true;
				break;
			case 0:
			   	setToDrop.add(jar);
			   	break;
			case -1:    
			case 3:
				return;
		  }
	  } else
	  	setToDrop.add(jar);
	    }
     } 

    Iterator dropItr = setToDrop.iterator();
    HashSet<DB2Schema> refreshSchemaSet = new HashSet<DB2Schema>();
    while (dropItr.hasNext()) {
    	DB2Jar jarToDrop = (DB2Jar) dropItr.next();
		DropJar dropJar = new DropJar(jarToDrop);
    	dropJar.run();
    	// Schemas go into a set, so each is refreshed once however many of its jars were dropped.
    	refreshSchemaSet.add(jarToDrop.getSchema());
    }
    
    IServerExplorerRefreshService refService = IServicesManager.INSTANCE.getServerExplorerRefreshService();
	// No refresh happens when no refresh service is available.
	if(refService != null){
		Iterator<DB2Schema> itRefreshSchemas = refreshSchemaSet.iterator();
		while (itRefreshSchemas.hasNext()) {
			DB2Schema dSchem = itRefreshSchemas.next();
			refService.refresh(dSchem);
		}    		
	}
       	
  }
  
}
