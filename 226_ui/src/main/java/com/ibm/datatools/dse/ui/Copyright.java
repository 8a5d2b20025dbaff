package com.ibm.datatools.dse.ui;

public interface Copyright {
    
    String IBM_COPYRIGHT =  "Licensed Materials - Property of "+ 
    "IBM " +  
    "5724-X85" + " "+ //$NON-NLS-1$
    "\u00A9 Copyright IBM Corp. 2005, 2010. "+
    "All Rights Reserved. "+
    "US Government Users Restricted Rights - "+
    "Use, duplication or disclosure restricted by "+ 
    "GSA ADP Schedule Contract with IBM Corp."; 

}
