/*
 * Supplies the tree for the attribute group selection dialog. Roots are the top-level logical
 * packages of the workspace's logical data models and of the input's imported and partitioned
 * models, and each package lists its sub-packages followed by the attribute groups it may offer.
 * Those groups are the non-empty ones the entity does not yet reference, sorted by name. The
 * referenced groups are read once, when the provider is constructed.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.logical.internal.ui.imports.LogicalImportHelper;
import com.ibm.datatools.logical.internal.ui.partition.LogicalPartitionHelper;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.datatools.modeler.properties.common.TypeTreeContentProvider;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class AttributeGroupTreeContentProvider extends TypeTreeContentProvider {

	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	/**
	 * Stays null when the property element's object is not an Entity, and getChildren then lists
	 * no groups at all.
	 */
	private List referencedAttributeGroups = null;
	
	public AttributeGroupTreeContentProvider(IPropertyElement propertyObj) {
		super(propertyObj);
		// This is a snapshot taken at construction; references added later are not seen by this
		// provider.
		if(propertyObj.getObject() instanceof Entity)
			referencedAttributeGroups = LogicalUIPlugin.getDefault().getReferencedAttributeGroups((Entity)propertyObj.getObject());
	}
	

	 /**
	  * Packages come first, in the order the service yields them, and the filtered groups follow
	  * in name order; any non-package parent gets an empty array.
	  */
	 public Object[] getChildren( Object parent )
	  {
		List children = new ArrayList();
		List groupChildren = new ArrayList();
		if ( parent instanceof com.ibm.db.models.logical.Package )
		{
			Iterator childrenItor = service.getContainedDisplayableElements((EObject) parent).iterator();
			while ( childrenItor.hasNext() )
			{
				Object aChild = childrenItor.next();
				if ( aChild instanceof AttributeGroup ) {								
					// Groups are listed only when the reference list exists, does not already
					// contain them, and has at least one attribute, so empty groups are never
					// offered.
					if(referencedAttributeGroups != null && !referencedAttributeGroups.contains(aChild)  && ((AttributeGroup)aChild).getAttributes().size() > 0)
					{						
						groupChildren.add((AttributeGroup)aChild);	
						
					}
				} else if( aChild instanceof com.ibm.db.models.logical.Package )
					children.add(aChild);
			}
		    // Sorting only the group list keeps the sub-packages ahead of the groups.
		    Collections.sort(groupChildren, new AttributeGroupComparator());
		    children.addAll(groupChildren);			
		}
		return children.toArray();
	  }	
	 
	 /**
	  * Strings, domains, entities and groups are leaves; every other element, including a package
	  * with nothing to show, reports children.
	  */
	 public boolean hasChildren( Object element )
	  {
		    if (   element instanceof String
		            || element instanceof Domain
		            || element instanceof Entity
		            || element instanceof AttributeGroup )
		            return false;
		    	       
	    return true;
	  }
	 
	 /**
	  * The input is cast to EObject; the table passes its entity. The result is empty when the
	  * input has no resource or the resource has no workspace file.
	  */
	 public Object[] getElements( Object inputElement )
	  {
         
	     List allGroups = new ArrayList();
		
		// The resource serves as the starting point for the workspace, import and partition
		// lookups below.
		Resource resource = ((EObject)inputElement).eResource();
		if ( resource != null )
		{	
			IFile file = EMFUtilities.getIFile(resource);
			
			if(file != null) {
			
			IWorkspace workspace = EMFUtilities.getIFile(resource).getWorkspace();
			if ( workspace != null )
			{
				
				Resource[] refModels = LogicalUIPlugin.getDefault().getLogicalDataModels(workspace);				
				for(int i=0; i< refModels.length; i++){
					
					Resource rc =  refModels[i];	
					
					if (rc != null)
					{
							List rcContents = rc.getContents();
							// Only the first root object of each model is used, and only when it
							// is a logical Package; empty or null contents are skipped.
							if ((rcContents == null) || (rcContents.isEmpty())) continue;
							Object contentObj = rcContents.get(0);
							if (contentObj != null && contentObj instanceof com.ibm.db.models.logical.Package) {
							    allGroups.add(contentObj);
							}
							
					}								
				}
				
				LogicalImportHelper helper = new LogicalImportHelper();			
				refModels = helper.getImportedLogicalModels(resource);				
				for(int i=0; i< refModels.length; i++){
					
					Resource rc =  refModels[i];	
					
					if (rc != null)
					{
							List rcContents = rc.getContents();
							if ((rcContents == null) || (rcContents.isEmpty())) continue;
							Object contentObj = rcContents.get(0);
							// The import and partition loops skip packages already collected, so a
							// model found by more than one lookup appears once from those loops.
							if (contentObj != null && contentObj instanceof com.ibm.db.models.logical.Package && !allGroups.contains(contentObj)) {
							    allGroups.add(contentObj);
							}
								
					}								
				}				
				LogicalPartitionHelper lphelper = new LogicalPartitionHelper();
				refModels = lphelper.getPartitionedModels(resource);				
				for(int i=0; i< refModels.length; i++){
					
					Resource rc =  refModels[i];	
					
					if (rc != null)
					{
							List rcContents = rc.getContents();
							if ((rcContents == null) || (rcContents.isEmpty())) continue;
							Object contentObj = rcContents.get(0);
							if (contentObj != null && contentObj instanceof com.ibm.db.models.logical.Package && !allGroups.contains(contentObj)) {
							    allGroups.add(contentObj);
							}
								
					}								
				}				
			}
		  }
		}		
	    return allGroups.toArray();

	  }
	 
	 
	 private class AttributeGroupComparator implements Comparator {
			 
			    public int compare( Object attrbGroup, Object anotherAttrbGroup)
			    {			   
			      // Orders by name with String.compareTo, which is case-sensitive: "Zeta" sorts
			      // before "alpha".
			      return ((AttributeGroup)attrbGroup).getName().compareTo( (((AttributeGroup)anotherAttrbGroup).getName()));
			    }
			     
			  }	 
}
