/*
 * EMF model object holding the settings of a network speed test against an accelerator. Batch
 * size, parallel connections and seed are primitives that can be unset, while total bytes is a
 * BigInteger with no unset method.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

public interface DTestNetworkSpeed extends EObject {
    String getAccelerator();

    void setAccelerator(String v);

    long getDataBatchSize();

    void setDataBatchSize(long v);

    void unsetDataBatchSize();

    boolean isSetDataBatchSize();

    short getParallelConnections();

    void setParallelConnections(short v);

    void unsetParallelConnections();

    boolean isSetParallelConnections();

    long getSeed();

    void setSeed(long v);

    void unsetSeed();

    boolean isSetSeed();

    BigInteger getTotalNumberBytes();

    void setTotalNumberBytes(BigInteger v);
}
