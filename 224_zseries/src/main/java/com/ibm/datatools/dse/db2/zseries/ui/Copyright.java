package com.ibm.datatools.dse.db2.zseries.ui;

public interface Copyright {
    public static final String IBM_COPYRIGHT = 
        "Licensed Materials - Property of IBM 5724-X85 \ufffd" + 
        " Copyright IBM Corp. 2005, 2012. All Rights Reserved." +
        " US Government Users Restricted Rights - Use, duplication or disclosure" +
        " restricted by GSA ADP Schedule Contract with IBM Corp.";	
}
