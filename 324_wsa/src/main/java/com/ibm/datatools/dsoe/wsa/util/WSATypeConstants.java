/*
 * Maps a text to the QueryWeightPolicy constant whose toString equals the text with its ends
 * trimmed. It tries five policies in turn and returns null when none match.
 */
package com.ibm.datatools.dsoe.wsa.util;

import com.ibm.datatools.dsoe.wia.common.QueryWeightPolicy;

public final class WSATypeConstants {
	
	public final static QueryWeightPolicy getWeightPolicy(String desc)
	{
		QueryWeightPolicy policy = null;
		// A null desc throws NullPointerException here. Surrounding spaces are ignored, but case
		// is not, because the match uses equals.
		if (desc.trim().equals(QueryWeightPolicy.ACCUM_ELAPSED_TIME.toString()))
			policy = QueryWeightPolicy.ACCUM_ELAPSED_TIME;
		else if (desc.trim().equals(QueryWeightPolicy.AVERAGE_ELAPSED_TIME.toString()))
			policy = QueryWeightPolicy.AVERAGE_ELAPSED_TIME;
		else if (desc.trim().equals(QueryWeightPolicy.ACCUM_CPU_TIME.toString()))
			policy = QueryWeightPolicy.ACCUM_CPU_TIME;
		else if (desc.trim().equals(QueryWeightPolicy.AVERAGE_CPU_TIME.toString()))
			policy = QueryWeightPolicy.AVERAGE_CPU_TIME;
		else if (desc.trim().equals(QueryWeightPolicy.EXECUTION_TIMES.toString()))
			policy = QueryWeightPolicy.EXECUTION_TIMES;

		return policy;
	}

}
