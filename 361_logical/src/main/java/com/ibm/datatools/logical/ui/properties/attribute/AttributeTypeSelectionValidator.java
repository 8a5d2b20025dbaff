/*
 * Checks selections in an attribute data type chooser. An empty selection, a Domain, or any string
 * other than the predefined data types heading gives OK; anything else gives a warning with the
 * invalid-selection message. Only the first selected element is looked at, and each status carries
 * the UI plugin's bundle symbolic name.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.logical.LogicalPlugin;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Domain;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;

/**
 * This class validates Datatype dialog. 
 * selected item must not be one of the header
 * without this it could selected datatype properties
 */
public class AttributeTypeSelectionValidator implements ISelectionStatusValidator {
	
	/**
	 * Package used as the scope for looking up domains; it stays null when the no-argument
	 * constructor is used.
	 */
	private com.ibm.db.models.logical.Package domainScope = null;
	public AttributeTypeSelectionValidator(com.ibm.db.models.logical.Package scope){
		domainScope = scope;
	}

	public AttributeTypeSelectionValidator() {
	}

	public IStatus validate(Object[] selection) {
		if (selection.length == 0)
			return new Status(IStatus.OK, LogicalUIPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, "", null);

		if (selection[0] instanceof Domain)
		{
			return new Status(IStatus.OK, LogicalUIPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, "", null);
		}
		else
		{
			if (selection[0] instanceof String) {
				String selectedString = (String)selection[0];
				// The predefined data types string is a group heading, not a type, so picking it
				// falls through to the warning, while other strings count as type names.
				if (!selectedString.equals(ResourceLoader.PREDEFINED_DATA_TYPES)) {
					return new Status(IStatus.OK, LogicalUIPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, "", null);
				}
			}
			// Reached for the heading string and for any selected object that is neither a Domain
			// nor a String.
			return new Status(IStatus.WARNING, LogicalUIPlugin.getDefault().getBundle().getSymbolicName(), IStatus.WARNING, ResourceLoader.INVALID_SELECTION, null);	
		}
	}

	private boolean isDomainNameConflict(Domain selection)
	{
		String domainName = NamespaceHelper.getQualifiedName(selection);
		boolean conflict =false;
		if( domainScope instanceof com.ibm.db.models.logical.Package)
		{
	   	    com.ibm.db.models.logical.Package pkg = domainScope;
		    List domainList = LogicalPlugin.getDefault().getDomains(pkg, domainName);
			Iterator iter = domainList.iterator();						
			while (iter.hasNext()) {
				Domain domain = (Domain)iter.next();
				if(domain == selection)
					continue;
				else{
					conflict = true;
					break;
				}
			}
		}
		return conflict;
	}
}
