package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.wcc.CaptureStatus;

import java.sql.Timestamp;

/*
 *  This class is the implementation class for the Out CaptureStatus object.
 */
public class CaptureStatusImpl implements CaptureStatus
{
    public CaptureStatusImpl()
    {
    }

    /*
     * Return the number of new statements added to the Workload, when finishing capture SQLs.
     * 
     * @return int the number of new statements
     */
    public int getNewStatementNumber()
    {
        return newQueryNumber;
    }

    /*
     * set the number of statements added to the Workload, when finishing capture SQLs.
     */
    void setNewStatementNumber(int newQueryNumber)
    {
        // The setters are package-private, so only code in this package fills in the result; other
        // callers can only read it.
        this.newQueryNumber = newQueryNumber;
    }

    /*
     * return the timestamp when capture finished.
     */
    public Timestamp getCaptureTimestamp()
    {
        return captureTimestamp;
    }

    /*
     * set the timestamp when capture finishes.
     */
    void setCaptureTimestamp(Timestamp captureTimestamp)
    {
        this.captureTimestamp = captureTimestamp;
    }

    /**
     * Callers read 0 and null when capture never sets these values.
     */
    private int newQueryNumber = 0;

    private Timestamp captureTimestamp = null;

}
