package com.ibm.datatools.adm.expertassistant.ui.db2.luw.stopinstance.pages;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWMember;

import org.eclipse.jface.viewers.IFilter;

/**
 * 
 * Filter class that shows the Stop Instance options only when the command does not
 * reference a member and is not in a pureScale environment.
 * 
 */
public class LUWStopInstanceOptionsFilter implements IFilter {

	/**
	 * The member check runs before the pureScale check. A command that references an LUWMember
	 * always hides the options. Null or non-stop-instance input also hides them.
	 */
	public boolean select(Object toTest) {
		if (toTest instanceof LUWStopInstanceCommand){
		    Object adminCommandReferencedObject = 
		    	ExpertAssistantUtilities.getAdminCommandReferencedObject((AdminCommand)toTest);
		    
			if (adminCommandReferencedObject instanceof LUWMember) {
				return false;
			}
			// Otherwise the options are shown only when the referenced object is not in a
			// pureScale environment.
			return 
			(!LUWGenericCommandModelHelper.isPureScaleEnvironment(adminCommandReferencedObject));
		}
		return false;
	}
}
