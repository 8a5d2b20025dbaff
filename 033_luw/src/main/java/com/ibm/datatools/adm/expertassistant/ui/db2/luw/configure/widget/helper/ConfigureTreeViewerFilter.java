/*
 * Hides configuration parameters whose name does not contain the filter text for their parameter
 * type. Matching ignores case and checks for a substring. The database, instance and registry
 * texts are read from the helper's attributes on every select call, so a refresh applies the
 * current text. Elements that are not parameters, such as category rows, are always kept.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureCommandModelHelper;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class ConfigureTreeViewerFilter extends ViewerFilter{

	LUWConfigureCommand configureCommmand ;
	LUWConfigureCommandModelHelper helper;
	public ConfigureTreeViewerFilter(LUWConfigureCommand configureCommand){
		configureCommmand = configureCommand;
		// The helper is looked up once and reused for every select call.
		helper = ((LUWConfigureCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(configureCommand));
	}
	
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Stays empty for any type without its own case, and every name contains "", so those
		// parameters are kept.
		String filter = "";
		if(element instanceof LUWConfigurationParameter ){
			LUWConfigurationParameter parameter = (LUWConfigurationParameter) element;
			switch(parameter.getParameterType()){
			case DATABASE:
				filter = helper.configureCommandAttributes.getDatabaseFilterText().toLowerCase();
				break;
			case INSTANCE:
				filter = helper.configureCommandAttributes.getInstanceFilterText().toLowerCase();
				break;
			case REGISTRY:
				filter = helper.configureCommandAttributes.getRegistryFilterText().toLowerCase();
				break;
			default:
				break;
			}
			// Both sides are lower-cased, so the filter "Buf" keeps "LOGBUFSZ".
			if(parameter.getName().toLowerCase().contains(filter) || filter == null){
				return true;
			}
			else
				return false;
		}
		else
			return true;
	}
}
