package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * This is the class for DB2JCLUtilities exception.
 *
 */
@SuppressWarnings("serial")
public class DB2JCLUtilitiesException extends DSOEException{
	
	/**
	 * {
	 * EN=The job {0} does not exist, it return {1}, messages={2}
	 * ZH=?{0}?{1}?????{2}
	 * }
	 */	
	public static final String JOB_NOT_FOUND_ID = "17020204";

	
	/**
	 * {
	 * EN=Fail to call the procedure {0} to submit the job to z/OS, it return {1}, messages={2}
	 * ZH=?z/OS?{0}?{1}?????{2}
	 * }
	 */
	public static final String FAIL_CALL_PROCEDURE_ID = "17020205";
	
	/**
     * DB2JCLUtilitiesException constructor comment.
	 * @param rc 
	 * @param name 
     * @param messages
     */
    public DB2JCLUtilitiesException(int rc, String name, String messages){
        // This constructor is for a failed procedure call: name and rc fill the first two message
        // slots.
        super(null, new OSCMessage(FAIL_CALL_PROCEDURE_ID, new String[] { name, String.valueOf(rc), messages}));    
    }
    
    /**
     * DB2JCLUtilitiesException constructor comment.
	 * @param jobid 
     * @param messages
	 * @param rc 
     */
    public DB2JCLUtilitiesException(String jobid, String messages, int rc){
        // This constructor is for a missing job. The parameter order differs from the other
        // constructor, with jobid first and rc last, and that order is what tells the two apart.
        super(null, new OSCMessage(JOB_NOT_FOUND_ID, new String[] { jobid, String.valueOf(rc), messages}));    
    }

}
