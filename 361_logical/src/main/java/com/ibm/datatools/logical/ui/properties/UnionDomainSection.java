package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyListSelector;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.UnionDomain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Section to add/remove member types to/from union domain.
 * 
 *
 */
public class UnionDomainSection extends LogicalPropertySection {

	 // Default height of the detail list
	private int listHeight = 200;

	/**
	 * Creates the controls for this section. Note: This method must not be
	 * called directly, instead call <code>createControls()</code> method of
	 * supper class.
	 * 
	 * 
	 * @param container
	 *            <code>PropertyComposite</code> of this section
	 * @param widgetToolkit
	 *            <code>LogicalWidgetToolkit</code> for creating individual
	 *            properties.
	 */
	protected void createControls(PropertyComposite container,
			LogicalWidgetToolkit widgetToolkit) {

		// Create the list of member data types
		widgetToolkit.createPropertyDoubleList(
				container,
				LogicalDataModelPackage.eINSTANCE
						.getUnionDomain_MemberTypes(),
				ResourceLoader.getResourceLoader().queryString(
						"properties.unionDomain.MemberTypesList.label"), new PropertyListSelector() { //$NON-NLS-1$
				// Choices are listed in order: built-in data types, then local domains, then
				// referenced domains not already listed as local. The union domain itself is
				// always left out, so it can never be offered as its own member.
				public List getPropertyListValues(Object inputValue) {
				List allTypesString = new ArrayList();
				List allTypesArray = new ArrayList();
				boolean isConsumed = false;

				UnionDomain unionDomain = (UnionDomain) inputValue;

				//add the DataTypes
				allTypesString
						.addAll(Arrays.asList(DataTypeHelper.getInstance().getDataTypes()));

				//add the local domains
				Iterator itr = LogicalUIPlugin.getDefault().getLocalDomains(unionDomain).iterator();
				while (itr.hasNext()) {
					Domain dom = (Domain) itr.next();
					if (!dom.equals(unionDomain)) { // skip circular reference to self
						allTypesString.add(NamespaceHelper.getQualifiedName(dom));
						// Only local Domain objects are kept here, so referenced domains already
						// listed can be recognised below. This list is never returned.
						allTypesArray.add(dom);
					}
				}

				// Add the referenced domains.  
				// Skip any domains that reference back to the current domain 	
				itr = LogicalUIPlugin.getDefault()
				.getReferencedDomains(unionDomain).iterator();
				while (itr.hasNext()) {
					Domain dom = (Domain) itr.next();
					if (!dom.equals(unionDomain)) {  //skip circular reference
						for (int i = 0; i < allTypesArray.size(); i++) {
							//if there is a matching domain in lists, we skip 
							if (allTypesArray.get(i) == dom) {								
								isConsumed = true;
							}
						}
						if (!isConsumed) {									
							allTypesString.add(NamespaceHelper.getQualifiedName(dom));
						}
						// Reset for each domain, so that one match does not hide the domains that
						// follow.
						isConsumed = false;
					}
						
				}
				return allTypesString;
			}

		}, listHeight);
	}
}
