package com.ibm.datatools.adm.common.ui;

public interface Copyright {
	static final String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-X85 ï¿½ Copyright IBM Corp. 2005, 2010. " + 
	        "All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " + 
	        "Contract with IBM Corp.";
}
