package com.ibm.datatools.uom.ui.migration;

public interface Copyright {
	String IBM_COPYRIGHT = "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd1\ufffd7 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; 

	}
