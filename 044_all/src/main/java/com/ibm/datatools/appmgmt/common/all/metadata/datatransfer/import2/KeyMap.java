package com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.import2;

import java.util.HashMap;

/**
 * Maps keys from the import file to the keys they have in the db.
 *
 */
public class KeyMap extends HashMap<Integer,Integer> {

	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = -5808260977714454976L;

}
