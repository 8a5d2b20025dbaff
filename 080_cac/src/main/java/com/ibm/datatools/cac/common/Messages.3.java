package com.ibm.datatools.cac.common;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	static {
		NLS.initializeMessages("com.ibm.datatools.cac.i10n.Messages", Messages.class);
	}

	// Apply fields
	public static String SCHEMAFIELDS_THREADS;
	public static String SCHEMAFIELDS_THROTTLE;
	public static String SCHEMAFIELDS_TRACELEVEL;
	public static String SCHEMAFIELDS_UOR;
	public static String SCHEMAFIELDS_USERSUBPOOLMAX;
	public static String SCHEMAFIELDS_VSAMAMPARMS;
	public static String SCHEMAFIELDS_VSAMAPPLYLSR;
	public static String SCHEMAFIELDS_WLMUOW;
	public static String SCHEMAFIELDS_WRITERCONTROL;
	public static String SCHEMAFIELDS_WRITERWORK;
	public static String SCHEMAFIELDS_IMSBOOKMARKDB;  

	
	// Capture fields
	public static String SCHEMAFIELDS_LISTENURL;
	public static String SCHEMAFIELDS_ONSCHEMACHANGE; 
	public static String SCHEMAFIELDS_HEARTBEATTIMEOUT;

	public static String SCHEMAFIELDS_CSDATAVALIDATEAC;
	public static String SCHEMAFIELDS_CSREPORTLOGCOUNT;
	public static String SCHEMAFIELDS_PRUNECHGSENT;
	public static String SCHEMAFIELDS_PRUNETIMEOUT;
	public static String SCHEMAFIELDS_PRUNEUORSSENT;

	public static String SCHEMAFIELDS_NOTIFICATIONURL;
	public static String SCHEMAFIELDS_INACTTHRESHOLD;

	public static String SCHEMAFIELDS_CONNECTINTERVAL;
	public static String SCHEMAFIELDS_RECONNECTWAIT;
	public static String SCHEMAFIELDS_NMICOMMSTRING;
	public static String SCHEMAFIELDS_LOGURL;
	public static String SCHEMAFIELDS_CONSOLELEVEL;
	public static String SCHEMAFIELDS_EVENTLOG;

	public static String SCHEMAFIELDS_SSIDEXCLUDELIST;  // for LRS option!

	public static String SCHEMAFIELDS_LRSV;
	public static String SCHEMAFIELDS_QPLD;
	public static String SCHEMAFIELDS_UORGROUPCOUNT;
	public static String SCHEMAFIELDS_DBCSCODEPAGE;
	public static String SCHEMAFIELDS_DATAVALIDATEACT;
	public static String SCHEMAFIELDS_REPORTLOGCOUNT;
	public static String SCHEMAFIELDS_PRUNECHGSSENT;
	public static String SCHEMAFIELDS_TIMEZONE;
	public static String SCHEMAFIELDS_SEQBUFNOCALC;
	public static String SCHEMAFIELDS_SEQBUFNO;
	public static String SCHEMAFIELDS_URTPOOL;
	public static String SCHEMAFIELDS_OPENTHREADTCB;
	public static String SCHEMAFIELDS_CICSTSQNAME;
	public static String SCHEMAFIELDS_WRITERTHREADS;
	public static String SCHEMAFIELDS_CONFLICTRPTLVL;

	public static String SCHEMAFIELDS_MAXWRITERTHREADS;
	public static String SCHEMAFIELDS_CICSPORT;
	public static String SCHEMAFIELDS_CICSBOOKMARKDB;
	public static String SCHEMAFIELDS_CICSCONINTRVL;
	public static String SCHEMAFIELDS_CICSRECONINTRVL;
	public static String SCHEMAFIELDS_DEPGRAPHMEMORY;
	public static String SCHEMAFIELDS_DEPGRAPHUORLIMIT;
	public static String SCHEMAFIELDS_DEPGRAPHHASHSZ;
	public static String SCHEMAFIELDS_DONEUORTRACKING;
	public static String SCHEMAFIELDS_DONEUORLIMIT;
	public static String SCHEMAFIELDS_USECICSMAPFIRST;
	
	// REST APPLY only
	public static String SCHEMAFIELDS_DEPGRAPHKEYS;  
	public static String SCHEMAFIELDS_IMSV11CMPAT;  
	public static String SCHEMAFIELDS_STRICTVALIDATION;  
	
	
	// Publish fields
	public static String SCHEMAFIELDS_APPLYBUFFERSIZE;  // MQ
	public static String SCHEMAFIELDS_QUEUEMGRNAME;	// MQ, Kafka and Event Hubs
	public static String SCHEMAFIELDS_BOOKMARKQUEUE;
	public static String SCHEMAFIELDS_PUBUTF8;
	public static String SCHEMAFIELDS_COMMITINTERVAL;
		
	public static String SCHEMAFIELDS_PUBBDDIAGLIMIT;
	public static String SCHEMAFIELDS_PUBBDWTOLIMIT;
	public static String SCHEMAFIELDS_PUBBDCOMPAT;
	public static String SCHEMAFIELDS_PUBBDACTION;

	public static String SCHEMAFIELDS_IMSRECSELECT;	// MQ-line publish: REST apply only
	public static String SCHEMAFIELDS_VSAMRECSELECT;	// MQ-line publish: REST apply only
	public static String SCHEMAFIELDS_IMSRECID;	// MQ-line publish: REST apply only
	
	public static String SCHEMAFIELDS_LOGICALORDERING;	// REST apply only
	public static String SCHEMAFIELDS_BOOKMARK;	// REST apply only
	
	public static String SCHEMAFIELDS_EIFEVENTSERVERS;	// CEDA REST only
	public static String SCHEMAFIELDS_MSGLIST;		// CEDA REST only
	
	public static String SCHEMAFIELDS_OLDSPOLICY;  // CEDA REST
	
	// generic fields
	public static String SCHEMAFIELDS_DLIUSELOGALLINFO ;	// REST apply only - but generic!
	public static String SCHEMAFIELDS_DLIMAXOPENTIME;
	public static String SCHEMAFIELDS_MAXTRANSSIZE;
	public static String SCHEMAFIELDS_ESDSRBAVALIDATE;
	public static String SCHEMAFIELDS_CONFLICTEXIT;
	public static String SCHEMAFIELDS_ADMINQPOLLTIME;
	public static String SCHEMAFIELDS_IMSAUDITRECNBR;

	
	// Mainframe REST fields
	public static String SCHEMAFIELDS_STARTUPTIMEOUT;
	public static String SCHEMAFIELDS_CICSSHUTDOWNINT;
	public static String SCHEMAFIELDS_CICSRETRYCOUNT;
	public static String SCHEMAFIELDS_CICSRETRYDELAY;
	public static String sCHEMAFIELDS_CICSOPENENABLEOP ;  
	public static String SCHEMAFIELDS_TRUNCATEWTOMSGS;
	public static String SCHEMAFIELDS_PSBIDLETIMEOUT;
	public static String SCHEMAFIELDS_SCHEDULEBEHAVIOR;
	public static String SCHEMAFIELDS_TRACKINGSCOPE;
	public static String SCHEMAFIELDS_SPILLQROOTNAME;
	public static String SCHEMAFIELDS_SPILLQSEGMENTSZ;
	public static String SCHEMAFIELDS_SHUTDOWNTIMEOUT;
	public static String SCHEMAFIELDS_SUBSTOPTIMEOUT;
	public static String SCHEMAFIELDS_ZOSCODEPAGE;
	
	
	// Fields related to statistics metrics
	public static String METRICCOLUMN_AbsoluteCommitTime;// Absolute commit time of the last UOR
	public static String METRICCOLUMN_ApplyStagedTime;// Time of the most recently staged dependent commit graph
	public static String METRICCOLUMN_Asid; // Address space ID
	public static String METRICCOLUMN_AverageLatencyApply;// Average latency between capture LRS to Apply in seconds
	public static String METRICCOLUMN_AverageLatencyCapture;// Average latency between source to capture LRS subsystem
	public static String METRICCOLUMN_AverageLatencyEndToEnd;// Average latency between source to target
	public static String METRICCOLUMN_AverageLatencyNetwork;// Average latency between capture LRS subsystem and apply
	public static String METRICCOLUMN_BufferSize; // Size of a buffer for LRS buffer pool
	public static String METRICCOLUMN_BuffersRead; // Number of buffers read from LRS buffer pool by the log reader threads
	public static String METRICCOLUMN_BytesApplied; // Number of bytes applied to the target database
	public static String METRICCOLUMN_BytesReceived; // Number of bytes received from capture
	public static String METRICCOLUMN_BytesReturned; // Number of pooled message bytes returned
	public static String METRICCOLUMN_BytesSent; // Number of application message bytes that have been sent
	public static String METRICCOLUMN_CacheBlockThreshold; // Receive cache blocking threshold
	public static String METRICCOLUMN_CacheCurSize; // Current receive cache size
	public static String METRICCOLUMN_CacheMaxSize; // Receive cache maximum limit
	public static String METRICCOLUMN_CachePercentFull; // The percentage of cache that is currently full
	public static String METRICCOLUMN_CacheResumeThreshold; // Receive cache minimum blocking threshold
	public static String METRICCOLUMN_CaptureCache; // Capture cache location with a capture change stream
	public static String METRICCOLUMN_CaptureChangeStream; // Capture change stream currently being used
	public static String METRICCOLUMN_CaptureReceivedTime; // Optional timestamp specifying when the commit was received by the replication capture program
	public static String METRICCOLUMN_CaptureSentTime; // Optional timestamp specifying when the commit was sent from the replication capture program
	public static String METRICCOLUMN_ChangeStreamStartTime; // The start time for the change stream being used
	public static String METRICCOLUMN_ChangeStreamSubscription; // Name of a subscription currently using a change stream
	public static String METRICCOLUMN_Class; // The class of the log stream
	public static String METRICCOLUMN_CommitsApplied; // Number of commit messages that have been applied
	public static String METRICCOLUMN_CommitsReceived; // Number of commit messages that have been received
	public static String METRICCOLUMN_CommitsSent; // Number of commit messages that have been sent
	public static String METRICCOLUMN_ConnectCallCount;
	public static String METRICCOLUMN_ConnectRequests; //  Number of connect requests sent to capture
	public static String METRICCOLUMN_ConsecutiveMOSNoData; // Count of mirror of shadow consecutive read/write attempts with no data
	public static String METRICCOLUMN_ConsecutivePrimaryLEOL; // Count of mirror of shadow primary consecutive leol failure attempts
	public static String METRICCOLUMN_CurrentMsgCount; // Current message count for an application
	public static String METRICCOLUMN_CurrentUser; // Name of the operator making the request if source of request was an Admin API
	public static String METRICCOLUMN_DbmsType; // Target DBMS type
	public static String METRICCOLUMN_DbmsWrittenTime; // Optional timestamp specifying when the commit was applied to the target database
	public static String METRICCOLUMN_DbrcUsedCount; //DBRC used count
	public static String METRICCOLUMN_DeletedUorCount; // Number of deleted dependent UORs
	public static String METRICCOLUMN_DeleteMsgStatedCount; // Number of delete type messages received by apply but not yet sent to the target database
	public static String METRICCOLUMN_DeletesApplied; // Number of deletes that have been applied
	public static String METRICCOLUMN_DeletesReceived; // Number of deletes that have been received from capture
	public static String METRICCOLUMN_DeletesSent; // Number of deletes that have been sent to the target
	public static String METRICCOLUMN_DependencyGraph; // Data consistency graph dependency mode option
	public static String METRICCOLUMN_DisconnectRequests; // Number of disconnect requests sent to capture
	public static String METRICCOLUMN_DliBatchJobsCount; // DLI conversation starting batch jobs count
	public static String METRICCOLUMN_ElementCount; // Current number of elements in the cache
	public static String METRICCOLUMN_ElementMax; // Maximum number of elements allowed in the cache
	public static String METRICCOLUMN_ErrorCode; // The error code of the failure if applicable
	public static String METRICCOLUMN_EWouldBlocks; // Number of empty system-level reads
	public static String METRICCOLUMN_ExcludedDate; // Timestamp indicating when the subsystem was excluded
	public static String METRICCOLUMN_ExcludedIMSSubsystem; // IMS subsystem currently excluded
	public static String METRICCOLUMN_FallSilentEventsCount; //whether the fall silent events were detected twice or more
	public static String METRICCOLUMN_FlowControlState; // File system flow control state of process
	public static String METRICCOLUMN_GraphSize; // Approximate size in bytes of the data consistency graph
	public static String METRICCOLUMN_GroupCount; // Count of the number of received transactions evaluated as a group
	public static String METRICCOLUMN_Hostname; // Host name where the server process is running
	public static String METRICCOLUMN_ID; // ID for that thread
	public static String METRICCOLUMN_ImsShutdown; // Optional flag indicating whether IMS is shutting down
	public static String METRICCOLUMN_IMSSubsystem; // IMS subsystem Id receive data is coming from
	public static String METRICCOLUMN_ImsSubsysTrackedCount; // IMS Subsystem that has been tracked
	public static String METRICCOLUMN_ImsUp; // Optional flag indicating whether IMS is up
	public static String METRICCOLUMN_InFlightUnitOfRecovery; // Count of unit of recoveries with no committed UORs
	public static String METRICCOLUMN_InsertMsgStatedCount; // Number of insert type messages received by apply but not yet sent to the target database
	public static String METRICCOLUMN_InsertsApplied; // Number of inserts that have been applied
	public static String METRICCOLUMN_InsertsReceived; // Number of inserts that have been received from capture
	public static String METRICCOLUMN_InsertsSent; // Number of inserts that have been sent to the target
	public static String METRICCOLUMN_JobName; // MVS job name
	public static String METRICCOLUMN_LastCommittedUorTime; // Absolute commit time of the last committed UOR
	public static String METRICCOLUMN_LastMsgReceivedTime; // Time of the last message received by apply
	public static String METRICCOLUMN_LastMsgSentTime; // Time of the last message processed by apply
	public static String METRICCOLUMN_LastReadRequestTime; // Time stamp of the last read message request
	public static String METRICCOLUMN_LastReadResponseTime; // Time stamp of the last read message response
	public static String METRICCOLUMN_LastRecordReadTime; // Time of the last record that was read
	public static String METRICCOLUMN_LatencyOfPrimary; // Source-to-target end-to-end latency in seconds of the primary commit sequence
	public static String METRICCOLUMN_LatencyWithSecondary; // Source-to-target end-to-end latency in seconds of the secondary application or user
	public static String METRICCOLUMN_LoadModule; // The name of the load module that contains the source code that is running at the time of the error
 	public static String METRICCOLUMN_LogsFound; // Number of subsystem logs found by the log reader threads during initialization based on the start point specified
	public static String METRICCOLUMN_LogsOpened; // Number of subsystem logs opened by the log reader thread that is currently reading the log records
	public static String METRICCOLUMN_LogStreamsActiveCount; // The number of log streams currently active for a specific subsystem
	public static String METRICCOLUMN_LriInitTime; // Total time in seconds spent initializing the LRIs
	public static String METRICCOLUMN_LRSAgent; //LRS agent  section
	public static String METRICCOLUMN_LRSIAgent; //LRSI agent  section
	public static String METRICCOLUMN_LRSIStream; //LRSI data stream  section
	public static String METRICCOLUMN_LrsReceivedTime; // Optional timestamp specifying when the commit was received by the LRS
	public static String METRICCOLUMN_LRSStreams; //LRS data stream  section
	public static String METRICCOLUMN_MainMsgPoolMemCur; // Main message pool current memory usage
	public static String METRICCOLUMN_MainMsgPoolMemHighWater; // Main message pool maximum memory usage (High-water)
	public static String METRICCOLUMN_MainMsgPoolMemSize; // Main message pool maximum memory size
	public static String METRICCOLUMN_MemCurr; // Current memory consumption for storing buffers in a pool (MB)
	public static String METRICCOLUMN_MemMax; // Maximum memory allowed for storing buffers in a pool (MB)
	public static String METRICCOLUMN_MemUsed; // Size of memory allocated from a pool (MB)
	public static String METRICCOLUMN_MemUsedHighWater; // Maximum memory consumption for storing buffers in a pool (High-water mark) (MB)
	public static String METRICCOLUMN_MessagesReceived; // Total messages received from capture
	public static String METRICCOLUMN_MessagesSent; // Total messages sent by apply
	public static String METRICCOLUMN_MsgCacheCurSize; // Current number of messages in message cache
	public static String METRICCOLUMN_MsgCacheInitialSize; // Initial number of message cache elements
	public static String METRICCOLUMN_MsgCacheMaxSize; // Maximum number of messages in message cache
	public static String METRICCOLUMN_MsgCacheSecExtSize; // Message cache secondary exit threshold
	public static String METRICCOLUMN_MsgSentCount; // Count of the number of messages sents
	public static String METRICCOLUMN_MsgsRetrieved; // Number of messages retrieved by the log reader threads from the LRS since the activation of the current subscription set
	public static String METRICCOLUMN_MsgStagedCount;
	public static String METRICCOLUMN_MultiCacheBlockThreshold; // Message cache multi threaded blocking threshold
	public static String METRICCOLUMN_MultiCacheMinThreshold; // Message cache minimum threshold
	public static String METRICCOLUMN_Name; // The name of thread
	public static String METRICCOLUMN_NotificationsReceivedCount; // Notification Published to REST API count
	public static String METRICCOLUMN_ObjectName; // Name of the object being monitored
	public static String METRICCOLUMN_ObjectType; // Type of the object being monitored
	public static String METRICCOLUMN_Operations; // Number of times an operation was requested
	public static String METRICCOLUMN_OperationsHighWater;
	public static String METRICCOLUMN_PacingBlocksReceived; // Number of pacing blocks received from capture
	public static String METRICCOLUMN_PacingBlocksSent; // Number of pacing blocks sent to capture
	public static String METRICCOLUMN_PacingResumesReceived; // Number of pacing resumes received from capture
	public static String METRICCOLUMN_PacingResumesSent; // Number of pacing resumes sent to capture
	public static String METRICCOLUMN_PacingWindowSize; // Number of bytes not acknowledge before pacing occurs with capture
	public static String METRICCOLUMN_PollAttempts; // Count of mirror of shadow general polling attempts
	public static String METRICCOLUMN_ProcessId; // Process ID of the server process
	public static String METRICCOLUMN_PruningCommittedUorTime; // Absolute commit time of the last UOR that was committed and pruned
	public static String METRICCOLUMN_QueryProcessor; // Linear(OS/390 semantics) or Pooled (new semantics pooling multiple similar requests to run together)
	public static String METRICCOLUMN_ReadAttempts; // Count of mirror of shadow primary read attempts (A subset of general polling attempts)
	public static String METRICCOLUMN_RecordsRead; // Total records read from LRS
	public static String METRICCOLUMN_RecordsReceived; // Total records received from capture
	public static String METRICCOLUMN_RecordsReturned; // Number of pooled message record returned
	public static String METRICCOLUMN_RecordsSent; // Total records sent to the target database
	public static String METRICCOLUMN_RollbacksProcessed; // Number of commit unit of recoveries that had rollbacks
	public static String METRICCOLUMN_RowsApplied; // Number of row changes that have been committed to the target database
	public static String METRICCOLUMN_RowsDeleted; // Number of rows deleted in the target database
	public static String METRICCOLUMN_RowsInserted; // Number of rows inserted in the target database
	public static String METRICCOLUMN_RowsRetrieved; // Number of rows retrieved from the LRS
	public static String METRICCOLUMN_RowsSent; // Number of rows sent to the target database
	public static String METRICCOLUMN_RowsUpdated; // Number of rows updated in the target database
	public static String METRICCOLUMN_Server; // Name of the replication server
	public static String METRICCOLUMN_Service; // A unique name identifying a service that is time-critical and must run without interruption. Services typically run on systems distributed across a network and communicate with internal and external subscribers to provide specific business functions
	public static String METRICCOLUMN_ServiceName; // Service with which this thread is associated
	public static String METRICCOLUMN_ServicesRunning; // Count of Internal Services running
	public static String METRICCOLUMN_SessionCount; // Session Count
	public static String METRICCOLUMN_SessionId; // ID of the Replication session
	public static String METRICCOLUMN_SourceReplicationMapping; // Number of source replication mappings being used by all replication subscriptions on the source
	public static String METRICCOLUMN_SourceSubscription; // Name or number of the source subscription Set
	public static String METRICCOLUMN_SourceSystemId; // Optional ID of the system that originally captured the UOR
	public static String METRICCOLUMN_StartTime; // The date and time the source subscription started receiving data from capture for that subscription Set
	public static String METRICCOLUMN_State; // Current state of the threads
	public static String METRICCOLUMN_Statement; // Last SQL Statement executed for the request
	public static String METRICCOLUMN_StatisticsCallTime; // Optional time in seconds spent calling SQLExecDirect to request optional statistics be logged
	public static String METRICCOLUMN_Status; // Status of the subscription 
	public static String METRICCOLUMN_StatusLastChanged; // Timestamp describing when the status was last changed
	public static String METRICCOLUMN_StmtsCreated; // Number of SQL statements created by the apply program
	public static String METRICCOLUMN_StmtsDeleted; // Number of SQL statements deleted by the apply program that are not even the cache any more
	public static String METRICCOLUMN_StreamActRequests; // Number of stream activation requests sent to capture
	public static String METRICCOLUMN_StreamBuffersSent; // Number of stream buffers sent to capture
	public static String METRICCOLUMN_StreamBytesSent; // Number of stream bytes sent to capture
	public static String METRICCOLUMN_StreamDeactRequests; // Number of stream de-activation requests sent to capture
	public static String METRICCOLUMN_StreamName; // Data stream name; For LRS property - LRS_STREAM-N
	public static String METRICCOLUMN_StreamQueueName; // Queue name on the Capture server for this stream
	public static String METRICCOLUMN_StreamRecordsSent; // Number of stream records sent to capture
	public static String METRICCOLUMN_StreamStatus; // Status of the LRS data stream; For LRS property LRS_STREAM-N
	public static String METRICCOLUMN_StreamType; // Data stream type; For LRS property LRS_STREAM-N
	public static String METRICCOLUMN_SubscriptionGraph; // Global subscription graph size in bytes
	public static String METRICCOLUMN_SubscriptionName; // Name of the subscription
	public static String METRICCOLUMN_SubsystemId; // IMS IMSI subsystem id receiving data by this stream
	public static String METRICCOLUMN_SubsystemState; // The state of the log stream
	public static String METRICCOLUMN_SubsystemType; // The MVS subsystem type of the log stream
	public static String METRICCOLUMN_TargetReplicationMapping; // Number of Target replication mappings being used by the application
	public static String METRICCOLUMN_TargetSubscription;	// Name or number of the target subscription Set
	public static String METRICCOLUMN_TargetUrl; // Target IBM MQ URL
	public static String METRICCOLUMN_Task; // Number of mirror of shadow tasks currently being processed by apply
	public static String METRICCOLUMN_TaskId; // Task ID
	public static String METRICCOLUMN_TaskState; // Task state
	public static String METRICCOLUMN_ThreadId; // ID for that thread
	public static String METRICCOLUMN_TotalBuffersSent; // Number of stream buffers total sent to capture
	public static String METRICCOLUMN_TotalDbrcCallCount;// Total DBRC call count
	public static String METRICCOLUMN_TotalDbrcCallTime;// Total time waiting for DBRC calls
	public static String METRICCOLUMN_TotalInitTime; // Total time in seconds spent connecting to the source and target databases
	public static String METRICCOLUMN_TotalLatencyApply; // Total latency (in seconds) between apply LRS stream and apply
	public static String METRICCOLUMN_TotalLatencyCapture; // Total latency (in seconds) between source to LRS stream
	public static String METRICCOLUMN_TotalLatencyEndToEnd; // Total source-to-target end-to-end latency (in seconds)
	public static String METRICCOLUMN_TotalLatencyLrsToNet; // Total timediff between LRS write to capture dbms read that returned this record
	public static String METRICCOLUMN_TotalLatencyNetwork; // Total latency (in seconds) between LRSI agent and apply LRSRCV agent
	public static String METRICCOLUMN_TotalMosTime; // Mirror of shadow task total processing time
	public static String METRICCOLUMN_TotalRecordsKept; // Total records UOR records kept in main message pool after pruning
	public static String METRICCOLUMN_TotalRecordsRead; // Total UOR records read from LRS
	public static String METRICCOLUMN_TotalStatTime; // Optional time in seconds spent calling SQLExecDirect to request optional statistics be logged
	public static String METRICCOLUMN_TransCacheCurSize; // Current number of transient statements
	public static String METRICCOLUMN_TransCacheMaxSize; // Maximum number of transient statements
	public static String METRICCOLUMN_TransFail; // Number of transient SQL statements that have been unable to be resolved
	public static String METRICCOLUMN_TransSuccess; // Number of transient SQL statements that have been resolved to allow apply to continue processing
	public static String METRICCOLUMN_Type; // The type of the database
	public static String METRICCOLUMN_UorRestartTime; // Optional timestamp specifying the earliest time when the UOR begins to run again
	public static String METRICCOLUMN_UorsAvailable; // Current count of the number of committed unit of recoveries available for additional processing
	public static String METRICCOLUMN_UorsAvailableMax; // Percentage of capacity for this wait queue
	public static String METRICCOLUMN_UorsProcessed; // Count of the number of unit of recoveries processed
	public static String METRICCOLUMN_UorsStaged; // The current count of the number of unit of recoveries that are staged
	public static String METRICCOLUMN_UorStartTime; // Optional timestamp specifying the earliest time when the UOR can start running at the target
	public static String METRICCOLUMN_UorsWithNoDep; // Current number of UORs with no dependencies
	public static String METRICCOLUMN_UpdateMsgStatedCount; // Number of update type messages received by apply but not yet sent to the target database
	public static String METRICCOLUMN_UpdatesApplied; // Number of updates that have been applied
	public static String METRICCOLUMN_UpdatesReceived; // Number of updates that have been received from capture
	public static String METRICCOLUMN_UpdatesSent; // Number of updates that have been sent to the target
	public static String METRICCOLUMN_User; // The user associated with the transaction/request
	public static String METRICCOLUMN_UserCount; // Number of users currently connected
	public static String METRICCOLUMN_UserHighWater; // High water mark for connected users
	public static String METRICCOLUMN_UserId; // MVS user name
	public static String METRICCOLUMN_WindowBytesReceived; // Total window bytes received
	public static String METRICCOLUMN_WindowBytesSent;	// Total window bytes sent
	public static String METRICCOLUMN_WindowExpirations; // Total window expirations
	public static String METRICCOLUMN_WindowRenewalsReceived; // Total window renewals received
	public static String METRICCOLUMN_WindowRenewalsSent; // Total window renewals sent
	public static String METRICCOLUMN_WriterAppliedTime; // Time of the most recently applied change from the writer
	public static String METRICCOLUMN_WriterReadTime; // Time of the most recently read record from the writer
	public static String METRICCOLUMN_LogReaderCreateCount;	//Number of LogReader objects created in subpool LOGREADER since statistics reset
	public static String METRICCOLUMN_StreamCreateCount;		//Number of Stream objects created in subpool DELIVER since statistics reset
	public static String METRICCOLUMN_LogReaderDestroyCount;	//Number of LogReader objects destroyed in subpool LOGREADER since statistics reset
	public static String METRICCOLUMN_StreamDestroyCount;		//Number of Stream objects destroyed in subpool DELIVER since statistics reset
	public static String METRICCOLUMN_NumberEOL;				//Number of End-of-Log conditions since statistics reset
	public static String METRICCOLUMN_LogRdrSuspendCount;		//Number of SUSPENDED conditions since statistics reset
	public static String METRICCOLUMN_TotalLogBlocksRead;		//Total blocks read from IMS Log
	public static String METRICCOLUMN_TotalLogRecordsRead;	//Number of IMS LOG records read since statistics reset
	public static String METRICCOLUMN_TotalLogBytesRead;		//Total number of IMS LOG bytes read since statistics reset
	public static String METRICCOLUMN_TotalRecordsSent;		//Number of records sent to the IMS Writer since statistics reset
	public static String METRICCOLUMN_TotalBytesSent;			//Number of bytes sent to the IMS Writer since statistics reset
	public static String METRICCOLUMN_TotalBufferStorage;		//Total storage in LRSBUFFERPOOL available at start of reading
	public static String METRICCOLUMN_TotalCommitsSent;		//Total COMMITS sent by log readers
	public static String METRICCOLUMN_TotalNonLogReplicateRecordsRead; // Number of non-replicate Log records read since statistics reset
	public static String METRICCOLUMN_TotalPreRestartRecordsRead; // Total number of non-LOG records read to verify restarted updates since statistics reset
	public static String METRICCOLUMN_LastRecordSentTime;				// Date and time the last record was sent for replication
	public static String METRICCOLUMN_HighWaterRecordTime;			    // Date and time of the latest committed change found in the LRS
	public static String METRICCOLUMN_LogStreamName;			        // Name of the log stream LRI has been reading
	public static String METRICCOLUMN_LEOLWaitTimems;			        // amount of time that was waited on LEOL for current log block
	public static String METRICCOLUMN_NonrecoverableRecordsSent;  // Total number of non-recoverable records sent to Q-Apply
	public static String METRICCOLUMN_NonrecoverableCommitsSent;  // Total number of non-recoverable commit records sent to Q-Apply
	public static String METRICCOLUMN_NoLRSBuffersAvailable;        // Last timestamp indicating no END OF LOG or no read buffers
	public static String METRICCOLUMN_DiscardUpdMatchBefore; // Total number of updates of same row discarded
	public static String METRICCOLUMN_DiscardNoTieUp;       // Total number of records discarded during tieup
	public static String METRICCOLUMN_ReadLatency;          // Average amount of time per record to read log records
  // compression statistics
	public static String METRICCOLUMN_RunLengthCount;				// The total number of number of run-length-encoded blocks written at this point 
	public static String METRICCOLUMN_RunLengthByteReduction;		// The total number of bytes saved by run-length-encoding at this point 
	public static String METRICCOLUMN_DeltaCount;					// The total number of delta encoded blocks generated so far. 
	public static String METRICCOLUMN_DeltaByteReduction;			// The total number of bytes saved by delta compression so far. 

	private Messages() {}
}
