/*
 * Finds the SQL objects that a mapping uses as inputs to produce the selected object, searching
 * the .msl files at the top level of that object's project. getDependencies loads each mapping
 * root and compares every mapping output with the selected object by the string getFQName builds
 * from resource path and container names. When an output matches, each SQL input of that mapping
 * is wrapped by constructDependencyImpactDescription, with the selected object as the source.
 * getPath supplies the path part of that string, and the name walk uses the shared static
 * containment service.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.impactanalysis;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.dependency.DependencyProvider;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * <p>OutputInputDependencyProvider computes the dependencies of an object 
 * that is in role of a mapping output, resolving the mapping inputs and 
 * considering all these input objects as targets of a dependency 
 * relationship (Output --> Input).</p>
 */
public class OutputInputDependencyProvider implements DependencyProvider
{
	
	public OutputInputDependencyProvider()
	{
	
	}

	/**
	 * Returns DependencyImpactDescriptions for the input object. The target
	 * of the dependency relationship is the input of a mapping for which the object
	 * is output.
	 */
    public DependencyImpactDescription[] getDependencies(EObject object) {
        // Null gives an empty array; the method never returns null.
        if (object == null) {
            DependencyImpactDescription[] noImpacts = new DependencyImpactDescription[0];
            return noImpacts;
        } else if (object instanceof SQLObject) {
            SQLObject selectedObject = (SQLObject) object;
            // Project stays null when the object has no resource; members() then throws, and the
            // handler below makes the method return an empty array.
            IProject project = null;
            Resource resource = selectedObject.eResource();
            if (resource != null) {
                // The search covers only the project of the file holding the selected object;
                // mappings in other projects are not seen.
                project = EMFUtilities.getIFile(resource).getProject();
            }
            // Receives one description per matching output and SQL input pair, gathered across all
            // mapping files.
            List dependencyImpacts = new ArrayList();            
            DependencyImpactDescription[] dependencyImpactDescriptions = null;
            try {
                // members() returns only the project's direct children, so mapping files in
                // subfolders are ignored.
                IResource[] resources = project.members();
                for (int i = 0; i < resources.length; i++) {
                    IPath path = resources[i].getFullPath();
                    // Only files whose extension is msl, in any case, are loaded; folders are
                    // skipped by the IFile check.
                    if (resources[i] instanceof IFile && "msl".equalsIgnoreCase(path.getFileExtension())) {
                        // The true flag asks EMF to percent-encode the path, so names with spaces
                        // or other reserved characters still form a valid URI.
                        URI resourceFileURI = URI.createPlatformResourceURI(path.toString(), true);
                        // A fresh resource set per file means its endpoints are distinct instances
                        // from the selected object, so matching has to go by name.
                        ResourceSet resourceSet = new ResourceSetImpl();
                        Resource mappingResource = MSLMappingModelHelper.INSTANCE.load(resourceFileURI, resourceSet, null, true);
                        // A mapping file that is null or failed to load is passed over, and the
                        // scan continues with the next member.
                        if ((mappingResource != null) && mappingResource.isLoaded()) {
                            // The first content object must be an MSLMappingRootSpecification; an
                            // empty resource or another type throws, and the catch below discards
                            // the results from all files.
                            MSLMappingRoot mslMappingRoot = MSLMappingModelHelper.getMSLMappingRoot((MSLMappingRootSpecification)mappingResource.getContents().get(0));
                            for (Iterator mappingIter = mslMappingRoot.getNested().iterator(); mappingIter.hasNext(); ) {
                                MSLMapping mapping = (MSLMapping) mappingIter.next();
                               
                                // The selected object is treated as a mapping output when an
                                // output's qualified name equals its own, ignoring case.
                                for (Iterator outputIterator = mapping.getOutputs().iterator(); outputIterator.hasNext();) {
                                    EObject currentOutput = (EObject) outputIterator.next();
                                    if (currentOutput instanceof SQLObject) {
                                        SQLObject targetObject = (SQLObject) currentOutput;
                                        // With column C in table T of schema S in
                                        // platform:/resource/p/m.dbm, both sides give "
                                        // (p/m.dbm/)STC"; a different file path or container chain
                                        // means no match.
                                        if (getFQName(targetObject).equalsIgnoreCase(getFQName(selectedObject))) {
                                            // Each SQL input of a matching mapping becomes a
                                            // target, and other inputs are skipped; two matching
                                            // outputs in one mapping add its inputs twice.
                                            for (Iterator inputIterator = mapping.getInputs().iterator(); inputIterator.hasNext();) {
                                                EObject currentInput = (EObject) inputIterator.next();
                                                if (currentInput instanceof SQLObject) {
                                                    SQLObject dependenctObject = (SQLObject) currentInput;
                                                    // The single-element source is the selected object,
                                                    // and the fixed type string marks descriptions from
                                                    // this provider.
                                                    dependencyImpacts.add(constructDependencyImpactDescription(new EObject[] {selectedObject},"MSL Mapping Output Input Dependency", dependenctObject));
                                                }
                                            }
                                        }
                                    }
                                }
                            }                            
                        }
                      
                    }
                }
                // The array is created at the list's size so toArray copies into it rather than
                // allocating another.
                if (!dependencyImpacts.isEmpty()) {
                    dependencyImpactDescriptions = new DependencyImpactDescription[dependencyImpacts.size()];
                    dependencyImpacts.toArray(dependencyImpactDescriptions);
                    return dependencyImpactDescriptions;
                } else {
                    dependencyImpactDescriptions = new DependencyImpactDescription[0];
                    return dependencyImpactDescriptions;   
                }
            } catch (Exception e) {
                // Any exception, including the one from a null project, is printed to standard
                // output only, and the descriptions collected so far are lost.
                System.out.println (e.getMessage());
                dependencyImpactDescriptions = new DependencyImpactDescription[0];
            }
            // Only reached after the catch block, which has assigned an empty array.
            return dependencyImpactDescriptions; 
                                
        }
        
        // Objects that are not SQLObject have no mapping dependencies here.
        return new DependencyImpactDescription[0]; 
    }


    /**
     * Returns an anonymous description whose getters hand back the captured references unchanged;
     * the source array is shared, not copied.
     */
    private DependencyImpactDescription constructDependencyImpactDescription(final EObject[] source, final String type, final EObject target) {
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
    
	/**
	 * Builds the string used to compare mapping endpoints with the selected object. It is a "
	 * (path)" prefix when the object has a resource with a URI, then the object's name with each
	 * SQL container name prepended without a separator. A non-SQLObject argument makes the cast
	 * throw.
	 */
	private String getFQName(EObject obj){		
		//Create FQN for realized object
		String path = "";
		Resource resource = obj.eResource();
		if (resource != null)
		{
			URI uri = resource.getURI();
			if (uri != null)
			{
				path = new StringBuilder(" (").append(getPath(uri)).append(")").toString();
			}
		}
		String fqName = ((SQLObject)obj).getName();
		// This first lookup only gates the loop; inside, the container of the same obj is fetched
		// again before moving upward.
		EObject container = containmentService.getContainer(obj);
		// For a column C with containers T, then S, fqName grows from C to TC to STC; containers
		// that are not SQLObject add no text, and the walk stops when the service returns null.
		while (container != null){
			container = containmentService.getContainer(obj);
			if (container != null && container instanceof SQLObject){
				fqName = new StringBuilder(String.valueOf(((SQLObject)container).getName())).append(fqName).toString();
			}
			obj = container;
		} 
		return new StringBuilder(path).append(fqName).toString();
	}
	
	/**
	 * For a platform URI, drops the first segment and appends each later segment with a trailing
	 * slash, so platform:/resource/p/m.dbm gives p/m.dbm/; other schemes, or none, fall back to
	 * the URI's file string.
	 */
	private String getPath(URI uri){
		String scheme = uri.scheme();
		if (scheme != null && scheme.equals("platform")){
			//Skip the first segment of the platform URI
			StringBuffer platformResourcePath = new StringBuffer();
			int size = uri.segmentCount();

			for (int i=1; i<size; ++i){
				platformResourcePath.append(uri.segment(i));
				platformResourcePath.append('/');
			}
			return platformResourcePath.toString();
		} else {
			return uri.toFileString();
		}
	}


	/**
	 * Set once at class initialization; DataToolsPlugin.getDefault() must already be non-null at
	 * that point.
	 */
	private static ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();  
	            
}
