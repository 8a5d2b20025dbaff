/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.ibm.datatools.deployment.provider.routines.deploy.batch.export;

public class BatchExportUtil
{

}
