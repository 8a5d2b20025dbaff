package com.ibm.datatools.logical.ui.impact;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.dependency.ImpactProvider;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.db.models.logical.Domain;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Provide Column impact of the Domains in a package
 *
 */
public class DomainPkgImpactProvider implements ImpactProvider {
	
    /**
	 * @param eObject the selected package
	 * @return domain package impacts
	 */
	public DependencyImpactDescription[] getImpacted(EObject eObject) {
    	// A null selection yields an empty array, never null.
    	if( eObject == null ) {
    		return new DependencyImpactDescription[0];
    	}
    	if(eObject instanceof com.ibm.db.models.logical.Package){
    		com.ibm.db.models.logical.Package selectedPackage=
    			(com.ibm.db.models.logical.Package)eObject;
    		Vector dependencyImpacts=new Vector();
    		// Domains in the selected package and all its child packages, children first.
    		Domain[] domains=getSelectedDomains(selectedPackage);

    		// Collect every domain-annotated column in the loaded databases
    		Column[] DBDomainColumns=getDomainColumnsFromDatabase();
    		
    		// go through each domain column in the database
    		// and find the impact of the selected domains
    		// in the package.
    		for(int i=0;i<DBDomainColumns.length;i++){
    			// Every selected domain is checked against every annotated column; with 3 domains
    			// and 10 columns that is 30 comparisons.
    			for(int j=0;j<domains.length;j++){
    				// The annotation is the same for each domain; the null check only repeats the
    				// filter done when columns were collected.
    				EAnnotation domainAnnotation=DBDomainColumns[i].getEAnnotation("ColumnDomain");
    				if(domainAnnotation!=null){
						// Get the domain URI
						String domainURL = (String)domainAnnotation.getDetails().get("DomainName");
						// Find the domain represented by the URL
						Domain dom=LogicalUIPlugin.getDefault().getDomain(domainURL);
						// compare to selected domain
						if( dom != null && 
								domains[j].getName().equalsIgnoreCase(dom.getName())){
							dependencyImpacts.add(constructDependencyImpactDescription(
									new EObject[]{domains[j]},"Domain Column Impact", DBDomainColumns[i]));
						}
    				}
    			}
    		}
    		// A package without domains, or no annotated columns, gives an empty array.
    		DependencyImpactDescription[] dependencyImpactDescriptions=
    			new DependencyImpactDescription[dependencyImpacts.size()];
    		dependencyImpacts.toArray(dependencyImpactDescriptions);
    		return dependencyImpactDescriptions;
    	}
    	//else return nothing
    	return new DependencyImpactDescription[0];
	}
	
	/**
	 * 
	 * @param selectedPackage search 
	 * @return the domains within the package and any child packages
	 */
	private Domain[] getSelectedDomains(
			com.ibm.db.models.logical.Package selectedPackage) {
		// Domains from child packages come before the package's own domains in the result.
		Vector<Domain> selectedDomains=new Vector<Domain>();
		List packageChildren=selectedPackage.getChildren();
		Iterator packageChildIterator=packageChildren.iterator();
		while(packageChildIterator.hasNext()){
			Object childObject=packageChildIterator.next();
			// If the object in the package is a package itself, recurse
			if(childObject instanceof com.ibm.db.models.logical.Package){
				// Recursion follows the package child hierarchy; each child package contributes
				// all of its nested domains.
				selectedDomains.addAll(Arrays.asList(
						getSelectedDomains((com.ibm.db.models.logical.Package)childObject)));
			}
		}
		List packageElements=selectedPackage.getContents();
		Iterator packageElementsIterator=packageElements.iterator();
		while(packageElementsIterator.hasNext()){
			Object contentObject=packageElementsIterator.next();
			// If the object in the package is a domain, add it to the list
			if(contentObject instanceof Domain){
				selectedDomains.add((Domain)contentObject);
			}
		}
		Domain[] domainArray=new Domain[selectedDomains.size()];		
		selectedDomains.toArray(domainArray);
		return domainArray;
	}
	
	
	/**
	 * @return all columns in the loaded databases that carry a domain annotation
	 */
	private Column[] getDomainColumnsFromDatabase() {
		// Holds every annotated column, whatever domain it names; matching against the selected
		// domains happens in getImpacted.
		Vector domainColumns=new Vector();
		EList resources = DataToolsPlugin.getDefault().getResourceSet().getResources();
		Resource currentResource;
		Object currentObject;
		// search each resource for tables
		for( int i = 0; i < resources.size(); i++ ) {
			currentResource = (Resource)resources.get(i);
			// only search those resources that have already been loaded
			if( currentResource.isLoaded() ) {
				Iterator objects = currentResource.getContents().iterator();
				// search each object in the resource
				// to check for tables
				while( objects.hasNext() ) {
					currentObject = objects.next();
					// if the object is a database, iterate its schemas
					if( currentObject instanceof Database ) {
						Database database = (Database)currentObject;
						Iterator schemasIter = database.getSchemas().iterator();
						Schema currentSchema;
						Iterator tablesIterator;
						Table currentTable;
						while(schemasIter.hasNext()){
							currentSchema = (Schema)schemasIter.next();
							tablesIterator = currentSchema.getTables().iterator();
							Iterator columnsIterator;
							Column currentColumn;
							while(tablesIterator.hasNext()){
								currentTable = (Table)tablesIterator.next();
								columnsIterator = currentTable.getColumns().iterator();
								while(columnsIterator.hasNext()){
									currentColumn = (Column)columnsIterator.next();
									EAnnotation domainAnnotation = currentColumn.getEAnnotation("ColumnDomain");
									if(domainAnnotation != null){
										// A column is kept when it has the annotation, even
										// without a "DomainName" entry.
										domainColumns.add(currentColumn);
									}
								}
							}
						}
					}
				}
			}
		}
		
		// convert the vector to an array
		Column[] domainColumnArray = new Column[domainColumns.size()];
		domainColumns.toArray(domainColumnArray);
		return domainColumnArray;
	}
	
	/**
	 * Wrapper for constructing an impact description with the specified details
	 * @param source the impacting objects
	 * @param type name of the dependency
	 * @param target the impacted object
	 * @return impact description
	 */
    private DependencyImpactDescription constructDependencyImpactDescription(
    		final EObject[] source, final String type, final EObject target) {
    	
    	// The source array and target are held as passed, not copied.
    	return new DependencyImpactDescription() {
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
    }
}
