package com.ibm.datatools.aqt.informixadvisor.model.logic.analyzing;

import com.ibm.datatools.aqt.informixadvisor.model.Query;

/**
 * Accepts every query, so nothing is filtered out.
 */
public class NullQueryTester implements QueryTester {

  /**
   * returns always true, which means, all statements are supported.
   * @return always true
   */
  @Override
  public boolean isSupported(Query query) {
    return true;
  }
}
