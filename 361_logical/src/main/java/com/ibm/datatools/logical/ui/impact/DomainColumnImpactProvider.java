/*
 * Reports the columns of database models that are tied to a given domain through an annotation.
 * getImpacted scans every loaded resource in the shared data tools resource set. It descends from
 * each Database root through its schemas and tables to their columns, and resolves each column's
 * domain annotation through the logical UI plugin. Columns whose resolved domain has the selected
 * domain's name become impacts built by constructDependencyImpactDescription. Null or non-domain
 * input gives an empty array.
 */
package com.ibm.datatools.logical.ui.impact;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.dependency.ImpactProvider;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.db.models.logical.Domain;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class DomainColumnImpactProvider implements ImpactProvider {

	public DomainColumnImpactProvider() {
		super();
	}

	public DependencyImpactDescription[] getImpacted(final EObject object) {
    	if (object == null) {
    		return new DependencyImpactDescription[0];    		
    	}
    	
    	if ( object instanceof Domain) {
    		// iterate through all resources:
    		//   if we have a database resource, iterate each table and each column
    		//     if the column has a "ColumnDomain" annotation, then get the domain
    		//     name needed.

    		final Domain selectedDomain = (Domain)object;
    		final Vector dependencyImpacts = new Vector();
    		
    		// The whole shared resource set is searched, but only resources already loaded into it
    		// can contribute columns.
    		EList resources = DataToolsPlugin.getDefault().getResourceSet().getResources();
    		for (int i = 0, size = resources.size(); i < size; i++) {
    			Resource currentResource = (Resource) resources.get(i);
    			if (currentResource.isLoaded()) {
    				Iterator objects = currentResource.getContents().iterator();
    				while (objects.hasNext()) {
    					Object currentObject = objects.next();
    					// Only Database objects among a resource's top-level contents are
    					// examined; logical models in the same set are passed over by this
    					// provider.
    					if (currentObject instanceof org.eclipse.datatools.modelbase.sql.schema.Database) {
    						final org.eclipse.datatools.modelbase.sql.schema.Database database = (org.eclipse.datatools.modelbase.sql.schema.Database) currentObject;
    						for (Iterator schemasIter = database.getSchemas().iterator(); schemasIter.hasNext();) {
    							final org.eclipse.datatools.modelbase.sql.schema.Schema currentSchema = 
    								(org.eclipse.datatools.modelbase.sql.schema.Schema) schemasIter.next();
    							
    							for (Iterator tablesIterator = currentSchema.getTables().iterator(); tablesIterator.hasNext();) {
    								final Table currentTable = (Table) tablesIterator.next();
    								
    								for (Iterator columnsIterator = currentTable.getColumns().iterator(); columnsIterator.hasNext();) {
    									final Column currentColumn = (Column) columnsIterator.next();
    									// A column is linked to a domain by an annotation keyed
    									// ColumnDomain; a column without it has no domain and is
    									// skipped.
    									final EAnnotation domainAnnotation = currentColumn.getEAnnotation("ColumnDomain");
    									
    									if (domainAnnotation != null) {
    										// The DomainName detail holds the string the plugin
    										// uses to look the domain up. If that lookup returns
    										// null, the check below skips the column.
    										final String domainURL = (String) domainAnnotation.getDetails().get("DomainName");

    										Domain domain = LogicalUIPlugin.getDefault().getDomain(domainURL);
    										// Domains are compared by exact, case-sensitive name,
    										// not by identity. If the selected domain is named
    										// Money, a column whose annotation resolves to any
    										// domain named Money is reported, even one in another
    										// model. A column resolving to a domain named money is
    										// not.
    										if (domain!=null && selectedDomain.getName().equals(domain.getName())){
    											// Each matching column gives its own impact, with
    											// the domain as source and the column as target.
    											dependencyImpacts.add(constructDependencyImpactDescription(new EObject[] { selectedDomain }, "Domain Column Impact", currentColumn));	
    										} 										
    									}
    								}
    							}
    						}  						
    					}
    				}
    			}
    		}
			DependencyImpactDescription[] dependencyImpactDescriptions = new DependencyImpactDescription[dependencyImpacts.size()];
            dependencyImpacts.toArray(dependencyImpactDescriptions);
            return dependencyImpactDescriptions;
    	}
    	else {
    		return new DependencyImpactDescription[0];
    	}
	}
	/**
	 * Create a new dependency impact description with given name
	 * 
	 * @param source the dependency object 
	 * @param type the name of this dependency
	 * @param target
	 *            
	 * @return DependencyImpactDescription
	 */
	private DependencyImpactDescription constructDependencyImpactDescription(final EObject[] source, final String type, final EObject target) {
        DependencyImpactDescription dependencyDescription = new DependencyImpactDescription() {
            public EObject getTarget() {
                return target;
            }
            
            public EObject[] getSource() {
                return source;
            }
            
            public String getType() {
                return type;    
            }
        };
        return dependencyDescription;       
	}
}
