package com.ibm.datatools.logical.ui.dependency;

import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.dependency.DependencyProvider;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.db.models.logical.Domain;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;

/**
 * This class contributes to the dependencies of a Column object, by identifying which object it depends upon.
 *
 */
public class ColumnDomainDependencyProvider implements DependencyProvider{

	/**
	 * Method for identifying the dependencies of the object.
	 * @param object the object whose dependencies will be identified by this method
	 * @return DependencyImpactDescription[] an array of descriptions for the dependencies of the object passed in
	 */
	public DependencyImpactDescription[] getDependencies(EObject object){
		// A null object yields an empty array rather than null, so callers can always iterate the
		// result.
		if(object == null)
			return new DependencyImpactDescription[0];

		if(object instanceof Column) {
			Column selectedColumn = (Column) object;
			
			// The domain link on a column lives only in its "ColumnDomain" annotation, under the
			// "DomainName" detail key, not in a model feature.
			String domainURL = getDomainURL(selectedColumn);
			
			Domain domain = LogicalUIPlugin.getDefault().getDomain(domainURL);
			// No resolved domain means no dependency; the result is then empty rather than holding
			// a null target.
			if (domain != null)
				return new DependencyImpactDescription[] { constructDependencyImpactDescription(new EObject[] { selectedColumn } , "Column Domain Dependency", domain)};
			
		}
		return new DependencyImpactDescription[0];
	}

	/**
	 * Returns an empty string when the column is null or carries no "ColumnDomain" annotation;
	 * when the annotation exists but lacks the "DomainName" key, the map lookup gives null
	 * instead.
	 */
	private String getDomainURL(Column column) {
		
		String domainURL = ""; 
		
		if (column == null)
			return domainURL;
		
		EAnnotation domainAnnotation = column.getEAnnotation("ColumnDomain");
		if (domainAnnotation != null) {
			domainURL = (String) domainAnnotation.getDetails().get("DomainName");
		}
		
		return domainURL;
		
	}

	/**
	 * 
	 * This is a utility method for creating an DependencyImpactDescription object.
	 * 
	
	 * @param source EObject[] Array of element(s) that the target is a dependent of
	 * @param type String type of dependency
	 * @param target EObject element that the specified source(s) is a dependent of
	 * @return DependencyImpactDescription dependency impact description comprised of 
	 * the source(s), type and target specified by parameters of the same name
	 */
	private DependencyImpactDescription constructDependencyImpactDescription(final EObject[] source, final String type, final EObject target) {
		// The returned description holds the caller's source array by reference, so later changes
		// to that array show through getSource.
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
