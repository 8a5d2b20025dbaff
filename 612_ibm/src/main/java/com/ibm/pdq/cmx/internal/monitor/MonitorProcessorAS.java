package com.ibm.pdq.cmx.internal.monitor;

import com.ibm.pdq.cmx.internal.core.CMXConnection;
import com.ibm.pdq.cmx.internal.core.JSONHelper;
import com.ibm.pdq.cmx.internal.core.Message;
import com.ibm.pdq.cmx.internal.core.ProcessingException;
import com.ibm.pdq.cmx.internal.core.Processor;
import com.ibm.pdq.cmx.internal.json4j.JSONArray;
import com.ibm.pdq.cmx.server.EventHandler;
import com.ibm.pdq.runtime.internal.trace.DataLogger;

public class MonitorProcessorAS implements Processor
  {

    public int minClientLevel_ = 1;
    /**
     * Default only; the constructor always overwrites both levels.
     */
    public int maxClientLevel_ = getVersion();

    private DataLogger logger_;

    /**
     * The two levels bound what getNegotiatedVersion accepts.
     */
    MonitorProcessorAS(int minClientLevel, int maxClientLevel, DataLogger logger)
      {
        logger_ = logger;

        minClientLevel_ = minClientLevel;
        maxClientLevel_ = maxClientLevel;

      }

    @SuppressWarnings("unchecked")
    @Override
    public void processAsynchronousMessage(Message message, CMXConnection connection) throws Exception
      {
        try
          {
            // First read the JSON object out of the message's byte buffer.
            JSONArray monitorData = JSONHelper.convertJSONByteBuffer(message);

            // Message layout: element 0 is the command, element 1 the statistics array; only
            // CMD_PERIODIC is accepted.
            String monitorCommand = monitorData.get(0).toString();

            if (!monitorCommand.equals(Constants.CMD_PERIODIC))
              throw new Exception("message not supported");

            String procId = connection.getUID();

            String url = connection.getUrl();

            JSONArray statistics = (JSONArray) monitorData.get(1);

            // Data arriving before a handler is registered is dropped without error.
            if (eventHandler_ == null)
              return; // no handlers - we are not waiting for this data

            int clientProtocol = connection.getNegotiatedProcessorVersion(Constants.PROCESSOR_NAME);

            // Now get the object array out of the JSON array
            Object[] statarr = convertJSONtoObjectArray(statistics);
            eventHandler_.handleEvent(procId, url, clientProtocol, statarr);

          }
        catch (Exception e)
          {
            // The exception is logged here and rethrown wrapped, with the original as its cause.
            if (logger_ != null)
              logger_.throwing(DataLogger.getShortName(this), "processAsynchronousMessage", e);

            // Throw the exception along
            throw new Exception(e);
          }
      }

    /**
     * A single handler; register replaces any earlier one.
     */
    EventHandler eventHandler_ = null;

    public void register(EventHandler eh)
      {
        eventHandler_ = eh;
      }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pdq.cmx.internal.core.Processor#getVersion()
     */
    public int getVersion()
      {
        return Constants.PROCESSOR_VERSION;
      }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pdq.cmx.internal.core.Processor#getProcessorName()
     */
    public String getProcessorName()
      {
        return Constants.PROCESSOR_NAME;
      }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pdq.cmx.internal.core.Processor#processRequest(com.ibm.pdq.cmx .internal.core.Message, com.ibm.pdq.cmx.internal.core.CMXConnection)
     */
    public Message processRequest(Message message, CMXConnection connection) throws ProcessingException
      {
        // There is no synchronous processing so we return null;
        return null;

      }

    /**
     * Convert a JSONArray to an Object array, converting child JSONArray objects recursively.
     * 
     * @param json
     *            JSONArray to convert
     * @return Object[] array of parameters
     */
    private Object[] convertJSONtoObjectArray(JSONArray json)
      {
        // Nested arrays become nested Object arrays at any depth; other elements are copied as
        // they are. An empty array gives an empty result.
        Object[] ret = new Object[json.size()];
        for (int i = 0; i < json.size(); i++)
          {
            Object o = json.get(i);
            if (o instanceof JSONArray)
              {
                o = convertJSONtoObjectArray((JSONArray) o);
              }
            ret[i] = o;
          }
        return ret;
      }

    /**
     * Compute the negotiated protocol version from the requested client version, the maximum client level given in the
     * constructor and this processor's version. Returns -1 if the result is below the minimum client level.
     * 
     * @param clientVersion
     *            the version requested by the client
     */
    public int getNegotiatedVersion(int clientVersion)
      {
        // E.g. client 5, max client level 2, version 3 gives 2; with a minimum of 3 the result is
        // -1.
        int negotiatedVersion = Math.min(clientVersion, Math.min(maxClientLevel_, this.getVersion()));

        if (negotiatedVersion < minClientLevel_)
          {
            return -1;
          }

        return negotiatedVersion;
      }
  }
