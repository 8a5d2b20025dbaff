package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyListSelector;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.ListDomain;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Displays the item type of a list domain.
 */
public class ListDomainSection extends LogicalPropertySection {

	protected void createControls(PropertyComposite composite, LogicalWidgetToolkit widgetToolkit) {
		widgetToolkit.createPropertyListCombo(
				composite, 
				LogicalDataModelPackage.eINSTANCE.getListDomain_ItemType(),
				ResourceLoader.getResourceLoader().queryString("properties.listDomain.itemType.label"),
				// PropertyListSelector
				new PropertyListSelector() {
					// Order: predefined types, then local domains, then referenced domains that
					// are not already local. List domains are left out, so a list's item type is
					// never another list domain.
					public List getPropertyListValues(Object inputValue) {
						ListDomain listDomain = (ListDomain)inputValue;
						List allItemTypes = new ArrayList();
						
						// we need the list of local/referenced domains to refer as the item type on the list.
						// but we do not want to repeat the local ones in the referenced domains.
						List allTypesArray = new ArrayList();
						boolean duplicate = false;
					
						// first the predefined types
						allItemTypes.addAll(Arrays.asList(DataTypeHelper.getInstance().getDataTypes()));
						// next the local domains
						Iterator localDomainIterator = LogicalUIPlugin.getDefault().getLocalDomains(listDomain).iterator();				
						while (localDomainIterator.hasNext()) {
							Domain domain = (Domain)localDomainIterator.next();
							if (! (domain instanceof ListDomain)) {
								allItemTypes.add(NamespaceHelper.getQualifiedName(domain));
								allTypesArray.add(domain);
							}
						}
						
						// finally the referenced domains - again excluding the ones which are local
						Iterator referencedDomainIterator = LogicalUIPlugin.getDefault().getReferencedDomains(listDomain).iterator();				
						while (referencedDomainIterator.hasNext()) {
							Domain domain = (Domain)referencedDomainIterator.next();
							if (! (domain instanceof ListDomain)) {
								for(int i = 0; i < allTypesArray.size(); i++) {
									// Matches by identity, not equals. Repeats within the
									// referenced domains themselves are not filtered.
									if( allTypesArray.get(i) == domain ) {
										duplicate = true;
									}
								}
								if( !duplicate ) {
									allItemTypes.add(NamespaceHelper.getQualifiedName(domain));
								}								
								// Reset for every domain, so one duplicate does not hide the
								// domains after it.
								duplicate = false;
							}
						}
						return allItemTypes;
					}
				},
				true);
	}
}
