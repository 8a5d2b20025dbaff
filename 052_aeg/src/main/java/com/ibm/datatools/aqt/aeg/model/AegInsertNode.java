/*
 * Plan node named INSERT with one child slot; it declares no row or cost values.
 */
package com.ibm.datatools.aqt.aeg.model;

public class AegInsertNode extends AegNodeW1c
{
    public AegInsertNode()
    {
        setName("INSERT");
    }

    @Override
    public void accept(IAegNodeVisitor visitor)
    {
        visitor.visit(this);
    }
}
