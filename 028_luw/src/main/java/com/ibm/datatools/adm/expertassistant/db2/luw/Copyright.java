package com.ibm.datatools.adm.expertassistant.db2.luw;

public interface Copyright {
	static final String IBM_COPYRIGHT = "Licensed Materials - Property of Example 5724-L29" + " \ufffd " + "Copyright Example Corp. 2005, 2013. All Rights Reserved." + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
}
