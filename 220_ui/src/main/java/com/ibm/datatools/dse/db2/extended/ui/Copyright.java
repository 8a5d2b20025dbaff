package com.ibm.datatools.dse.db2.extended.ui;

public interface Copyright {
	String IBM_COPYRIGHT= "Licensed Materials - Property of Example Corp 5724-X85 \u00ef\u00bf\u00bd Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}
