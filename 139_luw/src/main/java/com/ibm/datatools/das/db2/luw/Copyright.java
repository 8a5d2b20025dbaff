package com.ibm.datatools.das.db2.luw;

/**
 * Copyright
 */
public interface Copyright {
	/**
	 * The IBM copyright
	 */
	String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-X85 \u00ef\u00bf\u00bd Copyright IBM Corp. 2005, 2010." 
	+ " All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure"
	+ " restricted by GSA ADP Schedule Contract with IBM Corp.";
}
