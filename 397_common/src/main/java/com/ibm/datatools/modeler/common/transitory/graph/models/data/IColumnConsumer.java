/*
 * Callback that receives one column at a time during an enumeration.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IColumnConsumer {
    public void consumeColumn(IColumn column);

}
