/*
 * Models a check constraint owned by either a table or a domain, keeping its invariant condition
 * as a string in a one-slot named data shape shared by all instances. Setting the condition first
 * goes through a change check. A validation path is then chosen by whether the constraint belongs
 * to a domain or a table, and the text is either stored or InvariantConditionParseException is
 * thrown. The constructor used decides which owner field is set, and the other stays null.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

class CheckConstraint extends ValueConstraint implements ICheckConstraint
{
    static final String NAME = "Check Constraint"; //$NON-NLS-1$
    
    static private final String invariantCondition = "invariantCondition";
    
    private Table owningTable;
    private Domain owningDomain;
    
    static private IOrderedNamedDataCollectionShape checkConstraintShape;
    
    /**
     * Built once per class as a shape of size one with the invariantCondition key at slot 0, and
     * handed to every instance through the superclass constructor.
     */
    static
    {
        checkConstraintShape = OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(1);
        checkConstraintShape.defineShape(invariantCondition, (byte) 0);
    }
    
    CheckConstraint(String checkConstraintName,
            SQLObject sqlObject,
            Table owningTable)
    {
        super(checkConstraintName, sqlObject, owningTable, checkConstraintShape);
        this.owningTable = owningTable;
    }

    CheckConstraint(String checkConstraintName,
            SQLObject sqlObject,
            Domain owningDomain)
    {
        super(checkConstraintName, sqlObject, owningDomain, checkConstraintShape);
        this.owningDomain = owningDomain;
    }

    // ABSTRACT Persistent State
    
    private String getInvariantConditionData()
    { return getStringData(invariantCondition); }

    private void updateInvariantConditionData(String invariantCondition)
    { setStringData(CheckConstraint.invariantCondition, invariantCondition, (byte) 1); }

    private void setInvariantConditionData(String invariantCondition, byte updateState)
    { setStringData(CheckConstraint.invariantCondition, invariantCondition, updateState); }

    /**
     * Nothing is validated or written when stateChanged reports no difference between the stored
     * condition and the new one.
     */
    public void setInvariantCondition(String invariantCondition) throws com.ibm.datatools.modeler.common.transitory.graph.models.data.InvariantConditionParseException
    {
        if (stateChanged(getInvariantConditionData(), invariantCondition))
        {
            /*
             * Determine if this check constraint is for a domain or a table
             */
            if (isDomainConstraint())
            {
                if (isInvariantConditionValidForDomain(invariantCondition))
                {
                    setInvariantConditionData(invariantCondition, (byte) 0);
                }
                else throw createInvariantConditionParseException();
            }
            else // Table Constraint - check to see if the RDBMS can handle more complex Constraint Parsing
            {
                // The table branch reads owningTable, which only the Table constructor sets, and
                // follows table to schema to database. The text is stored if it passes the table
                // check or if the database reports that it cannot parse check constraints, so such
                // databases accept any text. Otherwise the parse exception is thrown.
                if (isInvariantConditionValidForTable(invariantCondition)
                    || !((Table) owningTable).owningSchema.owningDatabase.canParseCheckConstraints())
                {
                    setInvariantConditionData(invariantCondition, (byte) 0);
                }
                else throw createInvariantConditionParseException();
            }
        }
    }
    
    private boolean isInvariantConditionValidForTable(String invariantCondition)
    {
        boolean ret = true;
        return ret;
    }

    private boolean isInvariantConditionValidForDomain(String invariantCondition)
    {
        return true;
    }

    private InvariantConditionParseException createInvariantConditionParseException()
    { return new InvariantConditionParseException(); }

    public String getInvariantCondition()
    { return getInvariantConditionData(); }

    public void enumerateColumnsInInvariantCondition(IColumnConsumer columnConsumer)
    {
    }

    void columnNameChange(String originalColumnName, String newColumnName)
    {
        invariantConditionExists();
    }

    /**
     * Returns null for a constraint built with a domain; getOwningDomain likewise returns null for
     * one built with a table.
     */
    public ITable getOwningTable()
    { return owningTable; }

    public IDomain getOwningDomain()
    { return owningDomain; }

    private boolean invariantConditionExists()
    {
        return false;
    }

    public boolean enforcesEnumerationValues()
    {
        return false;
    }

    /**
     * Returns a fresh empty array rather than null, so callers can iterate without a null check.
     */
    public String[] getEnforcedEnumerationValues()
    {
        return new String[0];
    }
}
