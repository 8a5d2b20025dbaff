package com.ibm.datatools.visualexplain.oracle.impl.apg;

/**
 * APG exception class
 */
public class DVNDAException extends Exception {

    /**
     * Stays 0 when the no-argument constructor is used.
     */
    private int errorCode;  // APG error code

    /**
     * constructor 1: constructs an instance of <code>DVNDAException</code> with
     * an unassigned error code value.
     */
    DVNDAException() {

    }

    /**
     * constructor 2: constructs an instance of <code>DVNDAException</code> with
     * an assigned error code value.
     */
    DVNDAException(int error_code) {
        errorCode = error_code;

    }

    /**
     * constructor 3: constructs an instance of <code>DVNDAException</code> with
     * an assigned error code value and an error token array.
     */
    DVNDAException(int error_code, String[] error_token) {
        errorCode = error_code;
        errorToken = error_token;

    }

    /**
     * constructor 4: constructs an instance of <code>DVNDAException</code> with
     * an assigned error code value and error detailed message.
     */
    DVNDAException(int error_code, String error_message) {
        // Passing the text to super makes getMessage return the same text.
        super(error_message);
        errorCode = error_code;
        errorMessage = error_message;

    }

    /**
     * get the error code of the APG exception
     */
    int getErrorCode() {
        return errorCode;
    }

    /**
     * get the error token of the APG exception
     */
    String[] getErrorToken() {
        return errorToken;
    }

    /**
     * build a string from the error token array of the APG exception
     */
    String getErrorTokens() {

        // Joins the tokens with ";" and no trailing separator, e.g. {"a","b"} gives "a;b".
        // Requires a non-null, non-empty token array.
        String errorTokens = new String();
        for (int i = 0; i < errorToken.length - 1; i++) {
            errorTokens += errorToken[i] + ";";
        }
        errorTokens += errorToken[errorToken.length - 1];

        return errorTokens;
    }

    /**
     * set the error code
     */
    void setErrorCode(int error_code) {
        errorCode = error_code;
    }

    /**
     * set the error token
     */
    void setErrorToken(String[] error_token) {
        errorToken = error_token;
    }

    /**
     * set the error message
     */
    void setErrorMessage(String error_message) {
        errorMessage = error_message;
    }

    /**
     * get the error mesage of the APG exception
     */
    public String getErrorMessage() {
        // The message is built lazily, only while it is still empty and tokens exist. A message
        // from constructor 4 or setErrorMessage is kept.
        if (errorMessage.equals("") && errorToken != null) {
            buildErrorMessage();
        }

        return errorMessage;
    }

    /**
     * build the error message of the APG exception based on the APG error code
     * and the APG error tokens
     */
    void buildErrorMessage() {

        // build error messages based on their APG error code
        switch (errorCode) {
            // BUG expects at least two tokens: the location first, then the detail.
            case DVNDAErrorCode.BUG:
                errorMessage = "Location: " + errorToken[0] + "\n" +
                        errorToken[1];
                break;

            // Other codes leave the message empty.
            default:
                break;
        }

    }

    /**
     * get an empty string for default error token
     */
    static String getDefaultErrorToken() {
        return new String("");
    }

    /**
     * print error token for testing
     */
    void printErrorToken() {
        for (int i = 0; i < errorToken.length; i++) {
            System.out.println(errorToken[i]);
        }
    }

    /**
     * private attributes for APG exception
     */
    private String[] errorToken = null; // APG error token
    /**
     * Starts empty so the equals check in getErrorMessage needs no null guard.
     */
    private String errorMessage = new String(); // APG error message

}
