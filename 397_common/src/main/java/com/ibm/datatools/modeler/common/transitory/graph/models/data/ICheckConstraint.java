/*
 * Contract for a value constraint defined by an invariant condition, owned by a table or a domain,
 * which can report the enumeration values it enforces and the columns its condition mentions.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface ICheckConstraint extends IValueConstraint {

    public interface Shape extends IValueConstraint.Shape {
        String INVARIANT_CONDITION = "invariantCondition";
    }

    public boolean enforcesEnumerationValues();
    public void enumerateColumnsInInvariantCondition(IColumnConsumer columnConsumer);
    public String[] getEnforcedEnumerationValues();
    public ITable getOwningTable();
    public IDomain getOwningDomain();
    public String getInvariantCondition();
    public void removeFromTable();
    /**
     * Setting the condition can throw InvariantConditionParseException.
     */
    void setInvariantCondition(String invariantCondition) throws InvariantConditionParseException;

}
