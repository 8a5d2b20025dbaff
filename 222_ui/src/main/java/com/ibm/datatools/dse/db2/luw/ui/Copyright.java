package com.ibm.datatools.dse.db2.luw.ui;

public interface Copyright {
	
	public String IBM_COPYRIGHT = "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
}
