package com.ibm.datatools.dsoe.wapa;

/**
 * During workload access path analysis, the exception met while analyzing one statement. The
 * caller of the WAPA API can get an instance of this interface.
 */
public interface WAPAException {

    /**
     * @return the ID of the statement of this exception
     */
    int getStatementId();

    /**
     * @return the message text of this exception
     */
    String getMessageText();

    /**
     * @return the message code of this exception
     */
    String getMessageCode();
}
