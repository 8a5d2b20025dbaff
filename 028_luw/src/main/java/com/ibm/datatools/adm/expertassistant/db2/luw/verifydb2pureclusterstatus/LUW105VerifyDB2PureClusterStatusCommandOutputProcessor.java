/*
 * Adds nothing to the base output processor, so 10.5 verify results are judged exactly as there: a
 * zero return code succeeds, and nothing is reported as a warning.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.verifydb2pureclusterstatus;

public class LUW105VerifyDB2PureClusterStatusCommandOutputProcessor extends
        LUWVerifyDB2PureClusterStatusCommandOutputProcessor {

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-L29 " + "\ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. "
                + "US Government Users Restricted Rights - Use, duplication " + "or disclosure restricted by GSA ADP Schedule Contract with "
                + "IBM Corp.";
    }
}
