// Stand-in for the data access runtime's message catalog com.ibm.pdq.runtime.internal.resources.Messages (the
// database maker's, not to be used; its texts are not in the tree).
package com.ibm.pdq.runtime.internal.resources;

import java.util.Arrays;

/** The runtime's messages by key: the texts are not here, so a message is its key with its parameters. */
public class Messages {

	public static String getText(String key, Object... params) {
		return params == null || params.length == 0 ? key : key + ' ' + Arrays.toString(params);
	}
}
