/*
 * Reports a relationship end whose verb phrase is shared by another end of the same concrete class
 * on the same entity. findDuplicateName fills the instance list with those other ends. validate
 * then reports their relationships and tells the context not to run this constraint for them
 * again.
 */
package com.ibm.datatools.validation.designSuggestions.logical;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Verb Phrase of relation ends of Entity has to be unique.
 *
 */
public class VerbPhraseUniqueName extends AbstractModelConstraint {
	private static ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
	 /** cache of the duplicated objects for use in {@link #validate(IValidationContext)}. */
    private List m_elements = new ArrayList();
    
	public IStatus validate(IValidationContext ctx) {
        // The list is cleared on each call so that duplicates found for an earlier target are not
        // reported again.
        m_elements.clear();
        EObject target = ctx.getTarget();
        
        if (findDuplicateName((SQLObject)target)) {
        	List dupNamesList = new ArrayList();
        	for (Iterator dupNamesItor = m_elements.iterator(); dupNamesItor.hasNext(); ) {
        		Object next = dupNamesItor.next();
        		dupNamesList.add(((RelationshipEnd)next).getRelationship());
        		// Skipping each duplicate means a pair such as ends A and B, both named "owns",
        		// yields one failure, found while validating A, instead of two.
        		ctx.skipCurrentConstraintFor((EObject)next);
        	}
        	ctx.addResults(dupNamesList);
            return ctx.createFailureStatus(new Object[] {((RelationshipEnd)target).getVerbPhrase(), ((RelationshipEnd)target).getEntity()});
        }
        
        return ctx.createSuccessStatus(); 
    } // end validate
	
	
	protected boolean findDuplicateName (SQLObject obj) {
    	boolean hasDup = false;
    	SQLObject sqlObj = obj;
    	Class theClass = obj.getClass();
    	
    	if (sqlObj instanceof RelationshipEnd) {
    		Entity entity = ((RelationshipEnd) sqlObj).getEntity();
    		String theVerbPhrase = ((RelationshipEnd) sqlObj).getVerbPhrase();
    		// Ends with no entity, or with an empty or null verb phrase, never count as
    		// duplicates.
    		if (entity == null || theVerbPhrase == null || theVerbPhrase.length() <= 0)
    			return hasDup;
    		
    		for (Iterator endItor = entity.getRelationshipEnds().iterator(); endItor.hasNext(); ) {
    			RelationshipEnd next = (RelationshipEnd)endItor.next();
    		    String aVerbPhrase = next.getVerbPhrase();
    		    // Matching is case-sensitive, the target itself is excluded, and only ends of the
    		    // exact same runtime class are compared.
    		    if (theVerbPhrase.equals(aVerbPhrase) && !next.equals(obj) && next.getClass().equals(theClass)) {
    		    	m_elements.add(next);
    		    	hasDup = true;
    		    }
    		}
    	}
    	return hasDup;
    }
}
