/*
 * Checks how SQL identifiers turn into XML names when an underscore comes before an x.
 */
package com.ibm.datatools.dsws.shared;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** XML names of SQL identifiers. */
class SharedDefaultsTest {
  @Test
  void underscoreBeforeXIsEscapedAndTheXKept() {
    // The underscore (hex 5F) becomes _x005F_, and the x after it stays.
    assertEquals("ORDER_x005F_xREF", SharedDefaults.sqlIdentifierToXmlName("ORDER_xREF", true));
    assertEquals("ORDER_REF", SharedDefaults.sqlIdentifierToXmlName("ORDER_REF", true));
  }
}
