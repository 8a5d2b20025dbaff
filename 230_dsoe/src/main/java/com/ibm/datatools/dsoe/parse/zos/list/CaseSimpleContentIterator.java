/*
 * Sequential access to CaseSimpleContent items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.CaseSimpleContent;

public interface CaseSimpleContentIterator {
  boolean hasNext();

  CaseSimpleContent next();

}
