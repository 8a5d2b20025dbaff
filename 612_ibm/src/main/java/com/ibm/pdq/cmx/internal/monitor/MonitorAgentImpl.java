/*
 * Ties a monitoring agent to a shared connection to a monitor server and negotiates the monitor
 * processor when it connects. The constructor connects at once and throws if the server can't be
 * reached or negotiation fails. First-connection data is kept and flagged for sending. Transaction
 * beans build up under the object's lock, and getPostTransactionsToSend swaps the list out in one
 * step. A PeriodicTask built with this agent runs every second on one daemon timer shared by all
 * agents. update either reconnects and reconfigures, or disables the agent by cancelling the task
 * and dropping its listener and connection reference; close drops them the same way and also
 * clears the active flag. Neither path closes the shared connection.
 */
package com.ibm.pdq.cmx.internal.monitor;

import com.ibm.pdq.cmx.internal.core.CMXConnection;
import com.ibm.pdq.cmx.internal.core.CMXConnectionEventListener;
import com.ibm.pdq.cmx.internal.core.CMXConnectionFactory;
import com.ibm.pdq.cmx.internal.core.Processor;
import com.ibm.pdq.cmx.internal.metadata.DataBeanFirstConnection;
import com.ibm.pdq.cmx.internal.metadata.DataBeanTransactionExecution;
import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.internal.proxy.ProxiedJdbcDataSource;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MonitorAgentImpl implements MonitorAgent
  {
    /**
     * Can be null, so every logging call checks it first.
     */
    private DataLogger logger_ = Log.getGlobalLogger();

    /*
     * Create the timer using a doPrivileged call to support the Java security manager.
     */
    static Timer timer_ = AccessController.doPrivileged(new NewTimerAction(true));

    /**
     * Creates the Timer inside a privileged action. true gives the shared timer a daemon thread,
     * so it never keeps the JVM from exiting.
     */
    public static class NewTimerAction implements PrivilegedAction<Timer>
      {
        private boolean isDaemon_ = false;

        public NewTimerAction(boolean isDaemon)
          {
            isDaemon_ = isDaemon;
          }

        @Override
        public Timer run()
          {
            return new Timer(isDaemon_);
          }
      }

    /**
     * Null until a positive interval is set. It is replaced, not rescheduled, whenever the
     * interval changes.
     */
    PeriodicTask periodicTask_ = null;

    /**
     * Comes from the factory's shared pool, so other agents may hold the same instance. It is
     * closed here only when negotiation fails.
     */
    CMXConnection connection_ = null;
    /**
     * Set true only once negotiation has succeeded and the listener is attached.
     */
    public boolean isConnectionActive_ = false;

    // default workload monitor server port number
    private int portNumber_ = 1234;

    // default workload monitor server hostname
    private String hostname_ = "localhost";
    // default collection interval in seconds
    int intervalSeconds_ = -1;

    /**
     * The last reported first-connection bean. It is kept so it can be sent again after a
     * reconnect or a mask change.
     */
    DataBeanFirstConnection postConnectionBean_ = null;

    /**
     * Raised whenever connection data must go out again. Nothing in this class lowers it.
     */
    boolean sendConnectionData_ = false;

    /**
     * One listener per agent. getConnection detaches it from the old connection before switching,
     * so a stale connection stops notifying this agent.
     */
    private CMXConnectionEventListener connectionClosedListener_ = new ConnectionClosedEventListener(this);

    /**
     * Accumulating list. It swaps roles with postTransactionBeansToSend_ in
     * getPostTransactionsToSend.
     */
    private List<DataBeanTransactionExecution> postTransactionsBeans_ = new ArrayList<DataBeanTransactionExecution>();

    // use two lists - one to accumulate new data - moved
    // to sendList on demand
    private List<DataBeanTransactionExecution> postTransactionBeansToSend_ = new ArrayList<DataBeanTransactionExecution>();

    /**
     * When null, setInterval schedules nothing and log messages show "null" as the datasource id.
     */
    ProxiedJdbcDataSource proxiedDataSource_ = null;

    /**
     * Scanned for "1", which sets monitorIdRequired_, and "4", which sets sendFullSQL_.
     */
    String supportedKeyTypes_ = null;

    /**
     * Null means no masking: every mask method returns its input unchanged.
     */
    ClientInfoMaskBean clientInfoMaskBean_ = null;

    public boolean monitorIdRequired_ = false;

    public boolean sendFullSQL_ = false;

    /**
     * Scratch buffers shared by all hashCodeFowler calls, which is why that method is
     * synchronized. A UTF-8 char takes at most 3 bytes, so an 8192-char chunk fits in 24576 of the
     * 32768 bytes.
     */
    private ByteBuffer buffer = null;
    private CharBuffer cBuffer = null;
    private CharsetEncoder encoder = null;

    /**
     * Multiplier applied to the running hash before each byte is XORed in.
     */
    public static final long FOW_PRIME = 1099511628211L;

    public MonitorAgentImpl(int protocol, String gateway, int port, int interval, ProxiedJdbcDataSource proxiedDataSource,
      String keyType, String maskClientUser, String maskClientWorkstation, String maskClientApplicationInformation,
      String maskClientAccountingInformation) throws Exception
      {
        proxiedDataSource_ = proxiedDataSource;

        hostname_ = gateway;
        portNumber_ = port;

        // Connecting comes before setInterval, so a failed connection throws out of the
        // constructor before any task is scheduled.
        getConnection();

        setInterval(interval);

        // hashcode allocation
        buffer = ByteBuffer.allocate(32 * 1024);
        cBuffer = java.nio.CharBuffer.allocate(8 * 1024);
        encoder = Charset.forName("UTF-8").newEncoder();

        supportedKeyTypes_ = keyType;
        if (maskClientUser != null || maskClientWorkstation != null || maskClientApplicationInformation != null
          || maskClientAccountingInformation != null)
          {
            clientInfoMaskBean_ = new ClientInfoMaskBean(maskClientUser, maskClientWorkstation, maskClientApplicationInformation, maskClientAccountingInformation);
          }

        // For example, keyType "1,4" sets both flags and "2" sets neither. A null keyType leaves
        // both false.
        if (keyType != null)
          {
            monitorIdRequired_ = supportedKeyTypes_.contains("1");

            sendFullSQL_ = supportedKeyTypes_.contains("4");
          }

      }

    /**
     * Any failure, including the incompatible-version exception raised inside the try, lands in
     * the catch and surfaces to the caller as the wrapped exception.
     */
    private void getConnection() throws Exception
      {

        if (connection_ != null)
          connection_.removeConnectionEventListner(connectionClosedListener_);

        if (logger_ != null)
          logger_.logConnectedComponents(this, "getConnection", "Monitor agent for datasource id:"
            + (proxiedDataSource_ == null ? "null" : proxiedDataSource_.getDatasourceId()) + " is establishing a connection to " + hostname_ + ":"
            + portNumber_);

        try
          {

            //Get a new connection to the designated server
            connection_ = CMXConnectionFactory.getSharedConnection(hostname_, portNumber_);
            // The agent-side processor. It ignores async messages, and negotiation returns the
            // lower of the two versions.
            Processor monitorProcessor = new MonitorProcessorAR();
            int negotiatedLevel = -1;

            // Connect to the monitor processor
            negotiatedLevel = connection_.connectToProcessor(monitorProcessor);

            //if negotiated level goes wrong, clear out the connection
            if (negotiatedLevel == -1)
              {
                // Closes the connection just taken from the factory before dropping it, since it
                // can't be used for monitoring.
                connection_.close();
                connection_ = null;
                isConnectionActive_ = false;
                if (logger_ != null)
                  logger_.lowImpactLogger(this, "getConnection", "WARNING: Incompatible monitor server version.", null);
                throw ExceptionFactory.createDataRuntimeExceptionForRuntimeOnly(null, "monitoring processor unsupported on server", null, 11051);
              }

            // The listener is attached only after negotiation succeeds, so a rejected connection
            // never reports to this agent.
            connection_.addConnectionEventListner(connectionClosedListener_);
            isConnectionActive_ = true;
          }
        catch (Exception e)
          {
            if (logger_ != null)
              logger_.lowImpactLogger(this, "getConnection", "Monitor agent for datasource id:"
                + (proxiedDataSource_ == null ? "null" : proxiedDataSource_.getDatasourceId()) + " failed to connect to the monitor server", e);

            // Wrap the exception in a runtime exception and rethrow it.
            throw ExceptionFactory.createDataRuntimeExceptionForRuntimeOnly(null, "monitoring processor unsupported on server", e, 11052);
          }

        if (logger_ != null)
          {
            logger_.logConfigHighVis(this, "getConnection", "Monitor agent for datasource id:"
              + (proxiedDataSource_ == null ? "null" : proxiedDataSource_.getDatasourceId()) + " successfully connected to the monitor server at " + hostname_
              + ":" + portNumber_, false);
          }
      }

    /**
     * Acts only when the value changes and a datasource exists. The task always fires every 1000
     * ms from now and is told the interval in seconds; for example, 60 gives a task that runs each
     * second and knows 60. An interval of 0 or less is stored, but no task is scheduled.
     */
    private void setInterval(int newInterval)
      {

        if (logger_ != null)
          logger_.enter(this, "setInterval", newInterval);

        //if there is no associated datasource, we do not want to collect any data
        if (newInterval != intervalSeconds_ && proxiedDataSource_ != null)
          {
            if (intervalSeconds_ > 0 && periodicTask_ != null)
              {
                periodicTask_.cancel();
                periodicTask_ = null;
              }

            intervalSeconds_ = newInterval;
            if (intervalSeconds_ > 0)
              {
                // A fresh task is needed because a cancelled TimerTask can't be scheduled again.
                periodicTask_ = new PeriodicTask(this);
                periodicTask_.setIntervalSeconds(newInterval);
                timer_.schedule(periodicTask_, 0, 1000);
              }
          }
      }

    /**
     * Checks both the reference and the connection's own state. update uses it to decide whether
     * to reconnect.
     */
    private boolean isConnected()
      {
        return connection_ != null && connection_.isConnected();
      }

    public boolean isConnectionActive()
      {
        return isConnectionActive_;
      }

    /**
     * Returns this agent's own processor version (3), not the negotiated one. getNegotiatedVersion
     * gives that.
     */
    public int getProtocol()
      {
        return Constants.PROCESSOR_VERSION;
      }

    @Override
    public void reportFirstConnection(DataBeanFirstConnection data)
      {
        if (logger_ != null)
          logger_.enter(this, "reportFirstConnection", data);

        if (logger_ != null)
          logger_.logMonitorMessage(this, "reportFirstConnection", "message contents: " + data.toJSON(getNegotiatedVersion()).toString());

        postConnectionBean_ = data;
        if (clientInfoMaskBean_ != null)
          {
            postConnectionBean_.clientUserMask_ = clientInfoMaskBean_.clientUserMask_;
            postConnectionBean_.clientWorkstationMask_ = clientInfoMaskBean_.clientWorkstationMask_;
            postConnectionBean_.clientApplicationNameMask_ = clientInfoMaskBean_.clientApplicationNameMask_;
            postConnectionBean_.clientAccountingInformationMask_ = clientInfoMaskBean_.clientAccountingInformationMask_;
          }

        // Connection data is flagged for sending whether or not masks were applied.
        sendConnectionData_ = true;
      }

    @Override
    public void reportPostTransaction(DataBeanTransactionExecution data)
      {
        if (logger_ != null)
          logger_.enter(this, "reportPostTransaction", data);

        // Locks on this, as getPostTransactionsToSend does, so an add never falls between the two
        // steps of the swap.
        synchronized (this)
          {
            postTransactionsBeans_.add(data);
          }
      }

    /**
     * Encodes s as UTF-8 in chunks of up to 8192 chars. For each byte it does hc = hc * FOW_PRIME,
     * then XORs in the byte, stopping after maxBytesUsedforHash bytes. A null or empty s, or a
     * limit of 0, returns 0. For "A" the result is 0 * FOW_PRIME ^ 65 = 65. Bytes are signed, so a
     * non-ASCII byte such as 0xC3 is XORed as a negative long and flips the high bits.
     */
    public synchronized long hashCodeFowler(String s, int maxBytesUsedforHash)
      {

        if (s == null)
          return 0;

        long hc = 0;
        int strlen = s.length();
        int bytelen = 0;
        int lastIndex = 0;

        // encode the text chunk by chunk as UTF-8 and hash the bytes
        while (lastIndex < strlen && bytelen < maxBytesUsedforHash)
          {
            int tmp = lastIndex;
            // For example, 10000 chars give a chunk of 8192 and then 1808. If char 8191 is a high
            // surrogate followed by a low one, the split becomes 8191 and 1809, so the pair is
            // encoded together.
            if (strlen - lastIndex > cBuffer.capacity())
              {
                lastIndex += cBuffer.capacity();
                // Keep a surrogate pair together in the next chunk
                if (Character.isHighSurrogate(s.charAt(lastIndex - 1)) && Character.isLowSurrogate(s.charAt(lastIndex)))
                  lastIndex--;
              }
            else
              lastIndex = strlen;

            cBuffer.put(s, tmp, lastIndex);
            cBuffer.flip();
            // Each chunk is encoded as complete input, so the encoder must be reset after the
            // previous chunk's flush.
            encoder.reset();
            encoder.encode(cBuffer, buffer, true);
            encoder.flush(buffer);
            buffer.flip();

            // Can stop in the middle of a chunk when the byte limit is reached. The rest of that
            // chunk is dropped by the clear below.
            while (buffer.hasRemaining() && bytelen < maxBytesUsedforHash)
              {
                hc *= FOW_PRIME;
                hc ^= buffer.get();
                bytelen++;
              }
            cBuffer.clear();
            buffer.clear();
          }

        if (logger_ != null)
          logger_.logMonitorMessage("DataBeanStatementExecution", "hashCodeFowler", "bytelength=" + bytelen + " hashcode for text: " + s + " = " + hc);
        cBuffer.clear();
        buffer.clear();
        return hc;
      }

    /**
     * Swaps the accumulating list with the send list and returns the transactions collected so far.
     */
    public synchronized List<DataBeanTransactionExecution> getPostTransactionsToSend()
      {
        // For example, with accumulator [t1, t2] and send list [old], the call returns [t1, t2]
        // and the emptied old list becomes the accumulator. The caller must be done with a
        // previously returned list, because that list is cleared and reused.
        List<DataBeanTransactionExecution> temp = postTransactionsBeans_;

        postTransactionsBeans_ = postTransactionBeansToSend_;

        postTransactionsBeans_.clear();
        postTransactionBeansToSend_ = temp;

        return postTransactionBeansToSend_;
      }

    /**
     * With enabled 1, it reconnects when the link is down, the port differs, or the host differs
     * ignoring case. It then applies the interval, key types and masks. Any other value disables
     * the agent.
     */
    public void update(int protocol, int enabled, String gateway, int port, int level, int interval, String keyType, String user, String workstation,
      String appName, String accountingInfo)
      {
        if (1 == enabled)
          {

            if (!isConnected() || portNumber_ != port || (null != hostname_ && !hostname_.equalsIgnoreCase(gateway)))
              {
                // A new or restored connection must receive the connection data again.
                if (postConnectionBean_ != null)
                  sendConnectionData_ = true;

                portNumber_ = port;
                hostname_ = gateway;
                try
                  {
                    getConnection();
                  }
                catch (Exception e)
                  {
                    // A failed reconnect is logged and swallowed. The interval and settings below
                    // are still applied.
                    isConnectionActive_ = false;
                    if (logger_ != null)
                      logger_.logTrappedMonitoringException(this, "update", e, "update failed to get connection");
                  }
              }

            setInterval(interval);

            supportedKeyTypes_ = keyType;
            // Unlike the constructor, both flags are recomputed and fall back to false when
            // keyType is null.
            monitorIdRequired_ = keyType != null && keyType.contains("1");
            sendFullSQL_ = keyType != null && keyType.contains("4");

            // Any non-null mask replaces the mask bean and is copied onto the stored connection
            // bean, which is then resent. All-null masks turn masking off.
            if (user != null || workstation != null || appName != null || accountingInfo != null)
              {
                clientInfoMaskBean_ = new ClientInfoMaskBean(user, workstation, appName, accountingInfo);

                if (postConnectionBean_ != null)
                  {
                    postConnectionBean_.clientUserMask_ = clientInfoMaskBean_.clientUserMask_;
                    postConnectionBean_.clientWorkstationMask_ = clientInfoMaskBean_.clientWorkstationMask_;
                    postConnectionBean_.clientApplicationNameMask_ = clientInfoMaskBean_.clientApplicationNameMask_;
                    postConnectionBean_.clientAccountingInformationMask_ = clientInfoMaskBean_.clientAccountingInformationMask_;

                    sendConnectionData_ = true;
                  }
              }
            else
              {
                clientInfoMaskBean_ = null;
              }
          }
        else
          {
            // Disabling leaves the shared connection open for other users.
            if (periodicTask_ != null)
              {
                periodicTask_.cancel();
                periodicTask_ = null;
              }

            if (connection_ != null)
              {

                connection_.removeConnectionEventListner(connectionClosedListener_);

                // the connection is shared, so only our reference is dropped
                connection_ = null;
              }
            // Resetting to -1 makes a later enable with any positive interval count as a change,
            // so setInterval schedules a task again.
            intervalSeconds_ = -1;
            supportedKeyTypes_ = null;
          }
      }

    /**
     * Returns null while there is no connection.
     */
    public String getMonitorInfo()
      {

        if (connection_ != null)
          return "  Monitor Agent Connection URL: " + connection_.getUrl() + "\n" + "  Monitor Agent Connection Active: " + isConnectionActive() + "\n";
        return null;
      }

    @Override
    protected void finalize() throws Throwable
      {

        if (logger_ != null)
          logger_.logMonitorMessage(this, "finalize", "ENTER");

        super.finalize();

        if (connection_ != null)
          {
            // the connection is shared, so it is not closed here
            connection_.removeConnectionEventListner(connectionClosedListener_);
          }

        if (periodicTask_ != null)
          {
            periodicTask_.cancel();
            periodicTask_.run(this);
          }

        if (logger_ != null)
          logger_.logMonitorMessage(this, "finalize", "EXIT");
      }

    @Override
    public int getNegotiatedVersion()
      {

        if (connection_ != null)
          return connection_.getNegotiatedProcessorVersion(Constants.PROCESSOR_NAME);
        return -1;
      }

    @Override
    public void close()
      {
        // Stops the task from firing again.
        if (periodicTask_ != null)
          {
            periodicTask_.cancel();
          }
        // Only the listener and the reference are dropped; the shared connection stays open.
        if (connection_ != null)
          connection_.removeConnectionEventListner(connectionClosedListener_);
        connection_ = null;
        isConnectionActive_ = false;
      }

    /**
     * With no mask bean, the array is passed over untouched.
     */
    public void maskClientInfo(String[] clientInfo)
      {
        if (clientInfoMaskBean_ != null)
          clientInfoMaskBean_.maskClientInfoString(clientInfo);
      }

    public String maskClientUser(String user)
      {
        // Same pass-through rule as the other mask methods: with no mask bean the value comes back
        // unchanged.
        if (clientInfoMaskBean_ != null)
          return clientInfoMaskBean_.maskClientUser(user);
        return user;
      }

    public String maskClientWorkstation(String workstation)
      {
        if (clientInfoMaskBean_ != null)
          return clientInfoMaskBean_.maskClientWorkstation(workstation);
        return workstation;
      }

    public String maskClientApplicationInformation(String appName)
      {
        if (clientInfoMaskBean_ != null)
          return clientInfoMaskBean_.maskClientApplicationInformation(appName);
        return appName;
      }

    public String maskClientAccountingInformation(String accountingInfo)
      {
        if (clientInfoMaskBean_ != null)
          return clientInfoMaskBean_.maskClientAccountingInformation(accountingInfo);
        return accountingInfo;
      }

  }
