package com.ibm.datatools.modeler.re.language;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A specification for a type that encapsulations the logic necessary
 * to execute a language engineering operation. A reverse engineering
 * executive will intialize itself using its provided language services
 * upon which it may be bound to a single language parser or otherwise
 * use the provided queries to ascertain what language parser might be
 * required at run-time. Subsequent to execution, the services
 * on which the executive depends should be aborted in the event of an
 * error (by the caller or by the executive itself) and in the event of
 * successful execution, the services should be cached in the 
 * reverse engineering resources and committed by the instigator.
 * 
 * @see  IDdlEngineeringServices
 */
public interface IDdlEngineeringExecutive  {
/**
 * Executes the language service operation using the provided services and
 * configuration data from the provided interaction descriptor.
 * 
 * @return  The SQLObjects corresponding to the current state of the region of the 
 * input capable of being represented in the target metamodel after engineering the
 * input with the target language parser.
 */
public Database[] execute();
}
