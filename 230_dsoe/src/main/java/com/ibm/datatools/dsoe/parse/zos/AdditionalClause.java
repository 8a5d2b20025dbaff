/*
 * Method-free, annotatable SQL object type that FetchFirstClause extends.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface AdditionalClause extends SQLObject, Annotation {

}
