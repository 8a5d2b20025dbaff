/*
 * Extends TAMPredicateOtherCommon with a dispose that does nothing, not calling the parent's.
 */
package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMPredicateOtherCommon;

public class TAMPredicateOtherImpl extends TAMPredicateOtherCommon
{

    public void dispose()
    {
    }

}
