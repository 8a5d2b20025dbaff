package com.ibm.datatools.cac.models.server.cacserver;

/**
 * A representation of the model object '<em><b>Temp Sub I2I</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I#getTPsbName <em>TPsb Name</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I#getTParallelApply <em>TParallel Apply</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I#getTApplyCache <em>TApply Cache</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I#getApplyCacheWarning <em>Apply Cache Warning</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I#getApplyCacheProblem <em>Apply Cache Problem</em>}</li>
 * </ul>
 */
public interface TempSub_I2I extends TempSub
{
    /**
     * Returns the value of the '<em><b>TPsb Name</b></em>' attribute.
     * @return the value of the '<em>TPsb Name</em>' attribute.
     * @see #setTPsbName(String)
     */
    String getTPsbName();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I#getTPsbName <em>TPsb Name</em>}' attribute.
     * @param value the new value of the '<em>TPsb Name</em>' attribute.
     * @see #getTPsbName()
     */
    void setTPsbName(String value);

    /**
     * Returns the value of the '<em><b>TParallel Apply</b></em>' attribute.
     * @return the value of the '<em>TParallel Apply</em>' attribute.
     * @see #setTParallelApply(int)
     */
    int getTParallelApply();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I#getTParallelApply <em>TParallel Apply</em>}' attribute.
     * @param value the new value of the '<em>TParallel Apply</em>' attribute.
     * @see #getTParallelApply()
     */
    void setTParallelApply(int value);

    /**
     * Returns the value of the '<em><b>TApply Cache</b></em>' attribute.
     * @return the value of the '<em>TApply Cache</em>' attribute.
     * @see #setTApplyCache(int)
     */
    int getTApplyCache();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I#getTApplyCache <em>TApply Cache</em>}' attribute.
     * @param value the new value of the '<em>TApply Cache</em>' attribute.
     * @see #getTApplyCache()
     */
    void setTApplyCache(int value);

    /**
     * Returns the value of the '<em><b>Apply Cache Warning</b></em>' attribute.
     * @return the value of the '<em>Apply Cache Warning</em>' attribute.
     * @see #setApplyCacheWarning(short)
     */
    short getApplyCacheWarning();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I#getApplyCacheWarning <em>Apply Cache Warning</em>}' attribute.
     * @param value the new value of the '<em>Apply Cache Warning</em>' attribute.
     * @see #getApplyCacheWarning()
     */
    void setApplyCacheWarning(short value);

    /**
     * Returns the value of the '<em><b>Apply Cache Problem</b></em>' attribute.
     * @return the value of the '<em>Apply Cache Problem</em>' attribute.
     * @see #setApplyCacheProblem(short)
     */
    short getApplyCacheProblem();

    /**
     * Sets the value of the '{@link com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I#getApplyCacheProblem <em>Apply Cache Problem</em>}' attribute.
     * @param value the new value of the '<em>Apply Cache Problem</em>' attribute.
     * @see #getApplyCacheProblem()
     */
    void setApplyCacheProblem(short value);

} // TempSub_I2I
