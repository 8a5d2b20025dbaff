/*
 * Marker interface: a Filter subtype that adds no members.
 */
package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.input.Filter;

public interface WCCFilter extends Filter {
}
