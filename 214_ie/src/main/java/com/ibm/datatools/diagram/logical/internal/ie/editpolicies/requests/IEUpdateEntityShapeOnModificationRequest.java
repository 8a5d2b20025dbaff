/*
 * Builds the shape-update request sent when a diagram connection changes, and decides once, at
 * construction, whether the affected entity shape should be drawn rounded.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.requests;

import com.ibm.datatools.diagram.internal.er.editpolicies.requests.AbstractUpdateShapeRequest;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipType;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class IEUpdateEntityShapeOnModificationRequest extends AbstractUpdateShapeRequest {
    
    /**
     * Returns true for a Relationship whose type is the identifying literal, and for any
     * Generalization; null or any other SQLObject gives false.
     */
    private boolean shouldbeRounded(SQLObject connection) {
        
        if ( (connection != null && connection instanceof Relationship &&  
                     (( (Relationship) connection).getRelationshipType() ==  RelationshipType.IDENTIFYING_LITERAL) ) 
                     || connection instanceof Generalization) {
            return true ;
        }
       
     return false;
    }    
            

    public IEUpdateEntityShapeOnModificationRequest(SQLObject connection) {
        super("updateIdentifyingShape");
        shouldbeRounded = shouldbeRounded(connection);
    }
}
