/*
 * Empty marker type extended by the item-list and subquery update sources.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface UpdateSource extends SQLObject, Annotation{

}
