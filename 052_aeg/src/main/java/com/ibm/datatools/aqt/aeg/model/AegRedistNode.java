/*
 * REDIST node with one child; its row count and size come from the child, and it adds a
 * distribution-keys string.
 */
package com.ibm.datatools.aqt.aeg.model;

public class AegRedistNode extends AegRowCountAndSizeProviderNodeW1c
{
    private String mDistributionKeys;

    public AegRedistNode()
    {
        setName("REDIST");
    }

    @Override
    public void accept(IAegNodeVisitor visitor)
    {
        visitor.visit(this);
    }

    public String getDistributionKeys()
    {
        // Gives an empty string instead of null while no keys are set.
        return (mDistributionKeys != null) ? mDistributionKeys : "";
    }

    public void setDistributionKeys(String distributionKeys)
    {
        mDistributionKeys = distributionKeys;
    }
}
