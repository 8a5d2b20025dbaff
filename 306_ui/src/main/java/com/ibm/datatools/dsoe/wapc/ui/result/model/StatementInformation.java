package com.ibm.datatools.dsoe.wapc.ui.result.model;

/**
 * A class for Statement comparison information, it inherits all property from abstract class
 * (AbstractStatementInfo) 
 * 
 *
 */
public class StatementInformation extends AbstractStatementInfo
{
    /**
     * Statement Identifier
     */
    private int id;

    /**
     * Tells if the statement comes from the same workload as the source statement.
     */
    private boolean isFromSameWorkload;

    /**
     * Tells if the statement comes from the same connection as the source statement.
     */
    private boolean isFromSameConnection;

    /**
     * Statement identifier; it is not consulted by any equality check in the inherited class.
     */
    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public boolean isFromSameWorkload()
    {
        return isFromSameWorkload;
    }

    /**
     * Whether this statement comes from the same workload as the source statement; it is false by
     * default.
     */
    public void setFromSameWorkload(boolean isFromSameWorkload)
    {
        this.isFromSameWorkload = isFromSameWorkload;
    }

    public boolean isFromSameConnection()
    {
        return isFromSameConnection;
    }

    public void setFromSameConnection(boolean isFromSameConnection)
    {
        this.isFromSameConnection = isFromSameConnection;
    }
}
