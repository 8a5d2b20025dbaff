package com.ibm.datatools.dsoe.tam.common;

import com.ibm.datatools.dsoe.tam.common.constants.TAMConstraintType;

/**
 * 
 * @zInternalAPI
 */
public interface TAMConstraint extends TAMObject {
	

    /**
     * 
     * @return the type of the constraint
     */
    public TAMConstraintType getType();
    

	
    /**
     * 
     * @return the name of the constraint
     */
    public String getName();
    
    /**
     * 
     * @return the owner of the constraint
     */
    public String getOwner();
    
    /**
     * 
     * @return the schema on the parent table participating in the constraint, if it is a referential constraint
     */
    public String getParentTabSchema();
    
    /**
     * 
     * @return the creator on the parent table participating in the constraint, if it is a referential constraint
     */
    public String getParentTabName();
    
    /**
     * 
     * @return the parent TAMTable the constraint is defined on
     */
    public TAMTable getTAMTable();
    
    /**
     * 
     * @return the TAMColumns involved in the constraint if it is a referential constraint, otherwise return null
     */
    public TAMColumn[] getTAMColumns();
    
}
