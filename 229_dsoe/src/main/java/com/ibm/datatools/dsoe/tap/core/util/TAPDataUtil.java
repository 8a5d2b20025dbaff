/*
 * Instance wrapper that passes the double and scale unchanged to TAPUtil.toLocalDataString and
 * returns its string.
 */
package com.ibm.datatools.dsoe.tap.core.util;

import com.ibm.datatools.dsoe.tap.core.internal.TAPUtil;

public class TAPDataUtil {

	public String toLocalDataString(double input, int scale){

		return TAPUtil.toLocalDataString(input, scale);

	}

}
