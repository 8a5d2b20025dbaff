/*
 * Callback that receives one statement's what-if result and returns a boolean.
 */
package com.ibm.datatools.dsoe.wia.luw.impl;

import com.ibm.datatools.dsoe.wia.luw.db.StatementWhatifResult;

public interface WhatIfResultCallback {
	public boolean applyChange(StatementWhatifResult statementWhatifResult);
}
