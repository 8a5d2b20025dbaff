package com.ibm.datatools.perf.repository.api.access.alerts;

import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;

/**
 * Utility class to represent a lock event participant. 
 * A lock event participant may be a lock owner requestor, or victim.
 * 
 */
public class LockEventParticipant
{
    private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n"
                                          + "5724-Y94\n "
                                          + "Copyright IBM Corp. 2011 All Rights Reserved.\n"
                                          + "US Government Users Restricted Rights - Use, duplication or\n"
                                          + "disclosure restricted by GSA ADP Schedule Contract with\n"
                                          + "IBM Corp.";

    /**
     * All fields are final and set once in the constructor, so a participant is immutable apart
     * from what the referenced context and partition objects allow.
     */
    private final LockEventParticipantType participantType;
    private final long participantId;
    private final String participantDBSpecificId;
    private final LockWorkloadContext participantWorkloadContext;
    private final IPartition participantPartition;


    /**
     * Constructor for the lock event participant. The participant type and participant ID must uniquely identify
     * the event participant within the set of participants. 
     * 
     * @param participantType type of the participant
     * @param participantId ID of the participant
     * @param participantDBSpecificId ID of the participant used by the database
     * @param workloadContext workload context for the participant
     * @param partition partition of the participant
     */
    public LockEventParticipant(final LockEventParticipantType participantType, final long participantId, final String participantDBSpecificId, 
                                final LockWorkloadContext workloadContext, final IPartition partition)
    {
        this.participantType = participantType;
        // The type together with this ID must identify the participant uniquely within its event;
        // the constructor does not enforce that.
        this.participantId = participantId;
        this.participantDBSpecificId = participantDBSpecificId;
        this.participantWorkloadContext = workloadContext;
        this.participantPartition = partition;
    }


    /**
     * Gets the participant DB specific ID. 
     * 
     * @return the ID
     */
    public final String getParticipantDBSpecificId()
    {
        return participantDBSpecificId;
    }

    /**
     * Gets the participant ID. This identifier ensures a unique identification of all participants
     * within a lock event. However this may not be a database identifier but rather
     * a returned numeral identifier.
     * 
     * @return the ID
     */
    public final long getParticipantId()
    {
        return participantId;
    }

    /**
     * Gets the participant type.
     * 
     * @return the type
     */
    public final LockEventParticipantType getParticipantType()
    {
        return participantType;
    }

    /**
     * Gets the workload context for the participant.
     * 
     * @return the workload context
     */
    public final LockWorkloadContext getParticipantWorkloadContext()
    {
        return participantWorkloadContext;
    }

    /**
     * Returns the participant partition.
     * 
     * @return
     */
    public final IPartition getParticipantPartition()
    {
        return participantPartition;
    }

    @Override
    public String toString()
    {
        final StringBuffer stringBuffer = new StringBuffer();
        // Also throws NullPointerException if the participant type is null, since the constructor
        // does not check it.
        stringBuffer.append("<Type = " + getParticipantType().toString() + ">" + " ");
        stringBuffer.append("<Participant No. = " + getParticipantId() + ">" + " ");
        // The DB specific ID may be null and then prints as the text "null".
        stringBuffer.append("<Handle = " + getParticipantDBSpecificId() + ">" + " ");
        // Assumes a workload context was supplied; a participant built with a null context throws
        // NullPointerException here instead of printing.
        stringBuffer.append("<Appl ID = " + getParticipantWorkloadContext().getApplicationId() + ">" + " ");
        stringBuffer.append("<Appl Name = " + getParticipantWorkloadContext().getApplicationName() + ">" + " ");
        stringBuffer.append("<Authenfication String = " + getParticipantWorkloadContext().getAuthenticationString() + ">" + " ");
        stringBuffer.append("<Accounting String = " + getParticipantWorkloadContext().getClientAccountingString() + ">" + " ");
        stringBuffer.append("<Client User Id = " + getParticipantWorkloadContext().getClientUserId() + ">" + " ");
        stringBuffer.append("<Client Workstation Name = " + getParticipantWorkloadContext().getClientWorkstationName() + ">" + " ");
        return stringBuffer.toString();
    }
}
