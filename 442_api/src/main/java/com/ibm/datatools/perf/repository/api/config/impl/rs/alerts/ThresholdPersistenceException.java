package com.ibm.datatools.perf.repository.api.config.impl.rs.alerts;

/**
 * This abstract class is the superclass of those exceptions that can be thrown during persisting
 * a threshold configuration.<br>
 * A <code>ThresholdPersistenceException</code> can wrap other <code>Throwable</code> instances
 * that occur during the persistence of thresholds.
 * 
 *
 */
public abstract class ThresholdPersistenceException extends Exception
{
    /** 
     * Constant to prevent warnings about missing serialVersionUID.
     */
    private static final long serialVersionUID = 8725071559176694547L;

    /**
     * The copyright statement.
     */
    private static final String COPYRIGHT = 
	    "Licensed Materials - Property of IBM"+"\n"+ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$cat=00320$ //$ed=true$
		"5724-F89"+"\n"+ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$cat=00320$ //$ed=true$
		"5724-F90"+"\n"+ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$cat=00320$ //$ed=true$
		"5655-J49"+"\n"+ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$cat=00320$ //$ed=true$
		"5655-J50"+"\n"+ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$cat=00320$ //$ed=true$
		"5697-H82"+"\n"+ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$cat=00320$ //$ed=true$
		"\n"+ //$NON-NLS-1$ //$ed=true$
		"(C) Copyright IBM Corp. 1985, 2009.\n"; //$NON-NLS-1$ //$ed=true$ //$cat=00320$
    
    /**
     * Leaves both message and cause null.
     */
    public  ThresholdPersistenceException()
    {
    }
    
    /**
     * Keeps the given message even when a cause is also present.
     */
    public ThresholdPersistenceException(String aMessage, Throwable aCause) {
        super(aMessage, aCause);
    }
    
    public ThresholdPersistenceException(String aMessage) {
        super(aMessage);
    }
    
    /**
     * Per Throwable, the message becomes the cause's toString(), or null when the cause is null.
     */
    public ThresholdPersistenceException(Throwable aCause){
        super(aCause);
    }
}
