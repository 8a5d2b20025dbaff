/*
 * Member-less type for one FROM-clause entry, combining SQLObject and Annotation.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface FromItem extends SQLObject, Annotation {
}
