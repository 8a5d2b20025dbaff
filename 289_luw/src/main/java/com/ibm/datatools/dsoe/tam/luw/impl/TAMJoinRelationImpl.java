/*
 * LUW subclass that inherits all behaviour of TAMJoinRelationCommon unchanged.
 */
package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMJoinRelationCommon;

public class TAMJoinRelationImpl extends TAMJoinRelationCommon {
}
