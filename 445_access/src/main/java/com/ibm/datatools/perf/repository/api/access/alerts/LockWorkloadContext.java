package com.ibm.datatools.perf.repository.api.access.alerts;

/**
 * This class contains all the workload information required to describe DB2
 * defined lock event participants. It is used specifically to describe the
 * access context for a specific lock participant.
 * 
 */
public class LockWorkloadContext
{
    private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n"
                                          + "5724-Y94\n "
                                          + "Copyright IBM Corp. 2011 All Rights Reserved.\n"
                                          + "US Government Users Restricted Rights - Use, duplication or\n"
                                          + "disclosure restricted by GSA ADP Schedule Contract with\n"
                                          + "IBM Corp.";

    /**
     * All fields are final and set once, so the context cannot change after construction.
     */
    private final String applicationName;
    private final String applicationId;
    private final String authenticationString;
    private final String clientUserId;
    private final String clientWorkstationName;
    /**
     * Kept separately from applicationName; the two getters return different fields even though
     * both describe the application.
     */
    private final String clientApplicationName;
    private final String clientAccountingString;

    /**
     * Constructor for the lock workload context. This constructor contains
     * all the parameters necessary to construct the context and no more.
     * 
     * @param applicationName name of the client application
     * @param applicationId ID of the client application
     * @param authenticationString authentication used by the client application
     * @param clientUserId operating system user name of the client application
     * @param clientWorkstationName name of the workstation application
     * @param clientApplicationName name of the client application
     * @param clientAccountingString user accounting number available from the application
     */
    public LockWorkloadContext(final String applicationName, final String applicationId, final String authenticationString, final String clientUserId,
                               final String clientWorkstationName, final String clientApplicationName, final String clientAccountingString)
    {
        // These asserts only run when assertions are enabled with -ea; otherwise null application
        // ID, name or authentication string are accepted silently.
        assert applicationId != null;
        assert applicationName != null;
        assert authenticationString != null;
        this.applicationName = applicationName;
        this.applicationId = applicationId;
        this.authenticationString = authenticationString;
        // The client fields have no checks, so getters for them may return null, and toString of a
        // participant then prints "null".
        this.clientUserId = clientUserId;
        this.clientWorkstationName = clientWorkstationName;
        this.clientApplicationName = clientApplicationName;
        this.clientAccountingString = clientAccountingString;
    }

    /**
     * Gets the application ID.
     * 
     * @return the application ID
     */
    public final String getApplicationId()
    {
        return applicationId;
    }

    /**
     * Gets the application name. 
     * 
     * @return the application name
     */
    public final String getApplicationName()
    {
        return applicationName;
    }

    /**
     * Gets authentication setting for the participant.
     * 
     * @return the authentication string
     */
    public final String getAuthenticationString()
    {
        return authenticationString;
    }

    /**
     * Gets the client user accounting string for the application.
     * This field can be set by a client application. 
     * 
     * @return the user accounting string
     */
    public final String getClientAccountingString()
    {
        return clientAccountingString;
    }

    /**
     * Gets the client application name.
     * 
     * @return the client application name
     */
    public final String getClientApplicationName()
    {
        return clientApplicationName;
    }

    /**
     * Gets the client user ID. This is the operating system user name.
     * Depending on the authentication setting, this may be a user ID
     * managed by the database system.
     * 
     * @return the client user ID
     */
    public final String getClientUserId()
    {
        return clientUserId;
    }

    /**
     * Gets the name of the workstation from which an application is running.
     * 
     * @return the client workstation name
     */
    public final String getClientWorkstationName()
    {
        return clientWorkstationName;
    }

}
