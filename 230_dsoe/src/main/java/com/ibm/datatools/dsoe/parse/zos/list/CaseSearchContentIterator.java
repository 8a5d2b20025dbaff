/*
 * Sequential access to CaseSearchContent items through hasNext and next.
 */
package com.ibm.datatools.dsoe.parse.zos.list;

import com.ibm.datatools.dsoe.parse.zos.CaseSearchContent;

public interface CaseSearchContentIterator {
  boolean hasNext();

  CaseSearchContent next();

}
