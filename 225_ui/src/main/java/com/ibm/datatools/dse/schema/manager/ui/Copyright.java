package com.ibm.datatools.dse.schema.manager.ui;

/**
 * Holds the copyright text as a String constant.
 */
public interface Copyright
{
    String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
}
