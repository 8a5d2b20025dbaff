package com.ibm.datatools.logical.ui.dependency;

import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.dependency.DependencyProvider;
import com.ibm.datatools.core.dependency.Messages;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Relationship;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Reports the entities an entity depends on: the parent-end entity of each of its relationships
 * and the supertype of each of its generalizations.
 */
public class RelationshipDependencyProvider implements DependencyProvider 
{
    /**
     * Method for identifying the dependencies of the object.
     * @param obj the object whose dependencies will be identified by this method
     * @return DependencyImpactDescription[] an array of descriptions for the dependencies of the object passed in
     */
    public DependencyImpactDescription[] getDependencies(EObject obj) 
    {
        // A null object yields an empty array rather than null, so callers can always iterate the
        // result.
        if (obj == null) 
        {
            return new DependencyImpactDescription[0];
        }
        
        if (obj instanceof Entity) 
        {
            Entity entity = (Entity) obj;   
            
            Entity referenced = null;
            
            List descs = new ArrayList();
            
            // Every relationship of the entity is assumed to have a parent end; a relationship
            // without one would throw here.
            for(Iterator relItor = entity.getRelationships().iterator();relItor.hasNext();)
            {
                Relationship rel = (Relationship) relItor.next();
                // The parent end's entity is the referenced one; if the entity is itself that
                // parent, it is listed as depending on itself.
                referenced = rel.getParentEnd().getEntity();
                if (referenced != null) 
                {
                    descs.add(constructDependencyImpactDescription(new EObject[] { obj } , 
                            Messages.DependencyImpactAnalyst_REFERENCE, referenced));
                }
            }
            
            // Both relationships and generalizations use the same REFERENCE type, so callers
            // cannot tell the two kinds of dependency apart by type.
            for(Iterator genItor = entity.getGeneralizations().iterator();genItor.hasNext();)
            {
                Generalization gen = (Generalization) genItor.next();
                Entity superEntity = gen.getSupertype();
                // A generalization with no supertype set adds nothing.
                if(superEntity!=null)
                {
                    descs.add(constructDependencyImpactDescription(new EObject[] { obj } , 
                            Messages.DependencyImpactAnalyst_REFERENCE, superEntity));
                }
            }        
            
            // Descriptions keep their order of discovery: all relationship parents first, then
            // supertypes. Duplicates are not removed, so an entity reached twice appears twice.
            DependencyImpactDescription[] descArray = new DependencyImpactDescription[descs.size()];
            
            for (int i = 0; i < descs.size(); i++)
            {
                descArray[i] = (DependencyImpactDescription) descs.get(i);
            }            
            
            return descArray;
        }
        
        return new DependencyImpactDescription[0];      
    }
    
    /**
     * 
     * This is a utility method for creating an DependencyImpactDescription 
     * object.
     * 
     * @param source EObject[] Array of element(s) that the target is a 
     *                         dependent of
     * @param type String type of dependency
     * @param target EObject element that the specified source(s) is a 
     *                       dependent of
     * @return DependencyImpactDescription dependency impact description 
     *                                     comprised of the source(s), type 
     *                                     and target specified by parameters 
     *                                     of the same name
     */
    private DependencyImpactDescription constructDependencyImpactDescription
    	(final EObject[] source, final String type, final EObject target)
    {
        // The returned description holds the caller's source array by reference, so later changes
        // to that array show through getSource.
        return new DependencyImpactDescription() 
        {
            public EObject getTarget() 
            { 
                return target;
            }
		
            public EObject[] getSource() 
            { 
            	return source;
            }
		
            public String getType() 
            { 
        	return type;
            } 
        };		
    }
}
