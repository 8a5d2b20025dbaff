/*
 * Contract for a vertex that stores named string, byte, integer and boolean values, tracks whether
 * they changed, and records a distance from a root. It also joins visitor and vehicle acceptance
 * with a per-vertex local storage queue.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollection;
import com.ibm.datatools.modeler.common.storage.IStringConsumer;
import com.ibm.datatools.modeler.common.storage.IStringPairConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.vehicles.IDataGraphVehicleAcceptor;
import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IDataGraphVisitorAcceptor;

public interface IDataGraphVertex extends IStateGraphVertex, IDataGraphVehicleAcceptor, IDataGraphVisitorAcceptor, IDataGraphVertexLocalStorageQueueProvider {

    /**
     * Interface fields are implicitly static and final; these byte codes match the byte type of
     * each setter's commitState argument.
     */
    public static final byte IGNORE_STATE = 0;
    public static final byte UPDATE_STATE = 1;
    public static final byte INITIALIZE_VALUE = 2;

    public void setStringData(String dataName, String dataValue, byte commitState);
    public String getStringData(String dataName);

    public void setByteData(String dataName, byte dataValue, byte commitState);
    public byte getByteData(String dataName);

    public void setIntegerData(String dataName, int dataValue, byte commitState);
    public int getIntegerData(String dataName);

    public void setBooleanData(String dataName, boolean dataValue, byte commitState);
    public boolean getBooleanData(String dataName);

    public void enumerateDataNameValuePairs(IStringPairConsumer stringPairConsumer);
    public void enumerateDataNames(IStringConsumer stringConsumer);

    /**
     * Compares which data attributes two vertices hold, as opposed to copyDataAttributesFrom,
     * which transfers them.
     */
    public boolean hasSameDataAttributesAs(IDataGraphVertex otherDataGraphVertex);

    public IOrderedNamedDataCollection getDataCollection();

    public boolean hasDataChanged();
    public boolean hasDataAttributeChanged(String dataName);
    public void copyDataAttributesFrom(IDataGraphVertex otherDataGraphVertex);
    public void resetInitialState();
    public void commitInitialState();

    /**
     * Though declared without public, interface methods are implicitly public like the rest.
     */
    int getDistanceFromRoot();
    void setDistanceFromRoot(int distanceFromRoot);

}
