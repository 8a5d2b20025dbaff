package com.ibm.datatools.core.fe;

import java.util.Map;

/**
 * A builder of the DDL statements that carry the changes of a model's OLAP objects over to the
 * database, which a plug-in registers as the delta element of the olapDdlBuilder extension point
 * for a product. The change map is the one of the delta DDL generators: changed model element to
 * its change flags.
 */
public interface OlapDeltaDdlBuilder {

	/** The statements that create or alter the changed OLAP objects, from the new model. */
	String[] getDeltaDdlStatements(Map changeMap);

	/** The statements that drop the changed OLAP objects, from the old model. */
	String[] getDeltaDropDdlStatements(Map changeMap);
}
