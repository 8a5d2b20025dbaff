package com.ibm.datatools.modeler.re.language.parser.ddl;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;

/**
 * Receives the source columns a selected item depends on, each with the correlation name it is read under.
 */
public interface IDependingColumnConsumer {

	void consume(IColumn column, String correlationName);
}
