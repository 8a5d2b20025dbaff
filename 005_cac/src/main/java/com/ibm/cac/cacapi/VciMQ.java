package com.ibm.cac.cacapi;

import com.ibm.mq.MQC;
import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import java.io.IOException;
import java.io.Serializable;

/**
 * Class which defines the behaviour for MQSeries connections.
 */
public final class VciMQ
    implements Serializable, VciInterface
{
  public MQQueueManager qMgr = null;
  public MQQueueManager qSndMgr = null;
  public MQQueue lclQueue = null;
  public MQQueue rmtQueue = null;
  public String queueManagerName = null;
  public String queueName = null;
  public String lclQueueManagerName = null;
  public String lclDynamQueueName = null;
  public String lclQueueName = null;
  public String channel = null;
  public String hostname = null;
  public MQMessage retrievedMessage = null;
  public int retrievedMessageLength = 0;
  
  /* Default Constructor. */
  public VciMQ() {}

  public VciMQ(String hostname,
               String channel)
  {}

  /**
   * Creation of the physical constructor. Opens a MQSeries connection with the
   * given address.
   * 
   * @param address
   *          The compound MQSeries address to connect to.
   * @param port
   *          Not relevant.
   * @throws IOException
   *           If an error occurs while establishing the MQS connection.
   */

  public void connect(String address,
                      String port)
      throws
        IOException
  {
    // The address is read as five slash-separated fields after a fixed four-character prefix:
    // local queue manager, model or dynamic queue name, queue manager, queue, then an optional
    // hostname/channel pair. The first four fields must each end with a slash, or indexOf returns
    // -1 and substring throws.
    try
    {
      int i = 0;
      int j = 4;
      int k = 0;
      k = address.indexOf("/", j);
      lclQueueManagerName = address.substring(j, k);

      j = k + 1;
      k = address.indexOf("/", j);
      lclDynamQueueName = address.substring(j, k);
      
      j = k + 1;
      k = address.indexOf("/", j);
      queueManagerName = address.substring(j, k);

      j = k + 1;
      k = address.indexOf("/", j);
      queueName = address.substring(j, k);

      j = k + 1;
      k = address.indexOf("/", j);
      // Hostname and channel are only taken when both are present; otherwise MQEnvironment keeps
      // whatever values it already held.
      if (j < k)
      {
        hostname = address.substring(j, k);
        j = k + 1;
        if (j < address.length())
        {
          channel = address.substring(j);
          // MQEnvironment fields are static, so this setting applies to every queue manager
          // connection made afterwards in the JVM, not just this instance.
          MQEnvironment.hostname = hostname;
          MQEnvironment.channel = channel;
        }
      }
    }
    catch (Exception e)
    {
      throw new IOException("Address not fully qualified: <" + e.toString()
          + ">");
    }

    /* Attempt connecting to the queue manager and opening the queues. */
    try
    {
      qMgr = new MQQueueManager(queueManagerName);
      // A second connection to the same queue manager is used only for sending, so gets and puts
      // do not share a handle.
      qSndMgr = new MQQueueManager(queueManagerName);
      // The local queue is opened with a "*" dynamic name, so the queue manager generates its
      // name; the real name is read back below and used as the reply-to queue.
      lclQueue = qMgr.accessQueue(lclDynamQueueName,
                                  8204, queueManagerName, "*",
                                  null);
      lclQueueName = lclQueue.name;
      rmtQueue = qSndMgr.accessQueue(queueName, MQC.MQOO_OUTPUT
          | MQC.MQOO_FAIL_IF_QUIESCING);
    }
    catch (MQException mqe)
    {
      releaseQuietly();
      // On failure the connection fields are cleared so later calls see no half-open state; the
      // parsed local names are kept.
      queueManagerName = null;
      queueName = null;
      qMgr = null;
      qSndMgr = null;
      lclQueue = null;
      rmtQueue = null;
      throw new IOException("An MQSeries error occurred : Completion code "
          + mqe.completionCode + " Reason code " + mqe.reasonCode);
    }
  } // connect

  private void releaseQuietly()
  {
    try
    {
      if (rmtQueue != null)
      {
        rmtQueue.close();
      }
    }
    catch (MQException e) {}
    try
    {
      if (lclQueue != null)
      {
        lclQueue.close();
      }
    }
    catch (MQException e) {}
    try
    {
      if (qSndMgr != null)
      {
        qSndMgr.disconnect();
      }
    }
    catch (MQException e) {}
    try
    {
      if (qMgr != null)
      {
        qMgr.disconnect();
      }
    }
    catch (MQException e) {}
  }

  /**
   * Closes the current connection. It sends a closing message to the remote
   * queue, closes the queues, disconnects from the queue managers and then
   * clears all internal states.
   * 
   * @throws IOException
   *           If an error occurs while closing the MQSeries connection.
   */

  public void disConnect()
      throws
        IOException
  {
    try
    {
      // The final message goes out before the queues close, carrying reply-to details so the
      // remote side can identify which session is ending.
      if (rmtQueue != null)
      {
        MQMessage msg = new MQMessage();
        msg.messageType = 999999999;
        msg.report = 0x00200000;
        msg.encoding = 273;
        msg.userId = "CXA_TRANSPORT";
        msg.putApplicationName = "CrossAccess";
        msg.replyToQueueName = lclQueueName;
        msg.replyToQueueManagerName = lclQueueManagerName;

        MQPutMessageOptions gmo = new MQPutMessageOptions();
        rmtQueue.put(msg, gmo);
        rmtQueue.close();
      }

      // Queues are closed before their managers disconnect; all handles are cleared only when
      // every step succeeds, since an MQException skips the reset.
      if (lclQueue != null)
      {
        lclQueue.close();
      }
      if (qMgr != null)
      {
        qMgr.disconnect();
      }
      if (qSndMgr != null)
      {
        qSndMgr.disconnect();
      }
      queueManagerName = null;
      queueName = null;
      qMgr = null;
      qSndMgr = null;
      lclQueue = null;
      rmtQueue = null;
    }
    catch (MQException mqe)
    {
      throw new IOException("An MQSeries error occurred : Completion code "
          + mqe.completionCode + " Reason code " + mqe.reasonCode);
    }
  } // disconnect

  public void flush()
      throws
        IOException
  {}

  /**
   * Receives data from the local queue. This call does a readFully() on the
   * retrieved MQMessage instance.
   * 
   * @param rgumb
   *          The buffer to receive the data into.
   * @param ioff
   *          The offset into the buffer to put the data.
   * @param icnt
   *          The amount of data to receive.
   * @param iwait
   *          The amount of time to wait for the data to come in.
   * @return The number of bytes actually read.
   * @throws IOException
   *           If an error occurs while reading data.
   */

  public int receive(byte[] rgumb,
                     int ioff,
                     int icnt,
                     int iwait)
      throws
        IOException
  {
    boolean done = false;
    try
    {
      // A nonzero remainder means the previous get left unread bytes; this call reads from that
      // message without a new get and then drops it, so any bytes beyond icnt are lost.
      if (retrievedMessageLength != 0)
      {
        retrievedMessage.readFully(rgumb, ioff, icnt);
        retrievedMessageLength -= icnt;
        retrievedMessageLength = 0;
        retrievedMessage = null;
        return icnt;
      }

      retrievedMessage = new MQMessage();
      // -1 marks a get in progress; it is overwritten by the real length or reset to 0 on error.
      retrievedMessageLength = -1;

      MQGetMessageOptions gmo = new MQGetMessageOptions();
      while (!done)
      {
        gmo.options = MQC.MQGMO_WAIT;
        // A wait of zero or less means wait without limit. Empty messages are skipped and the loop
        // gets again.
        if (iwait > 0)
        {
          gmo.waitInterval = iwait;
        }
        else
        {
          gmo.waitInterval = MQC.MQWI_UNLIMITED;
        }
        lclQueue.get(retrievedMessage, gmo);
        retrievedMessageLength = retrievedMessage.getMessageLength();
        if (retrievedMessageLength > 0)
        {
          done = true;
        }
      }
      // The format is set before reading so the data is treated as character data.
      retrievedMessage.format = "MQSTR   ";
      retrievedMessage.readFully(rgumb, ioff, icnt);
      retrievedMessageLength -= icnt;
      return icnt;
    }
    catch (MQException mqe)
    {
      retrievedMessageLength = 0;
      // A timed-out wait is reported as zero bytes read, not as an error.
      if (mqe.reasonCode == MQC.MQRC_NO_MSG_AVAILABLE)
        return 0;
      throw new IOException("An MQSeries error occurred : Completion code "
          + mqe.completionCode + " Reason code " + mqe.reasonCode);
    }
    catch (IOException ioe)
    {
      retrievedMessageLength = 0;
      retrievedMessage = null;
      throw ioe;
    }
  } // receive

  /**
   * Sends data. This call writes the data into a new MQMessage and puts it on
   * the remote queue.
   * 
   * @param rgumb
   *          The buffer containing the data to send.
   * @param ioff
   *          The offset into the buffer where the data to send is.
   * @param icnt
   *          The amount of data to send.
   * @return The number of bytes actually sent.
   * @throws IOException
   *           If an error occurs while sending data.
   */
  public int sendWFlush(byte[] rgumb,
                        int ioff,
                        int icnt)
      throws
        IOException
  {
    try
    {
      /* build the message and put it on the remote queue */
      MQMessage msg = new MQMessage();
      msg.messageType = 1;
      msg.report = 50331648;
      msg.encoding = 273;
      msg.userId = "CXA_TRANSPORT";
      msg.putApplicationName = "CrossAccess";
      msg.replyToQueueName = lclQueueName;
      msg.replyToQueueManagerName = lclQueueManagerName;

      // Each call produces exactly one message holding icnt bytes, put straight away, so this
      // class has no separate flush.
      msg.write(rgumb, ioff, icnt);

      MQPutMessageOptions gmo = new MQPutMessageOptions();
      rmtQueue.put(msg, gmo);
      return icnt;
    }
    catch (MQException mqe)
    {
      throw new IOException("An MQSeries error occurred : Completion code "
          + mqe.completionCode + " Reason code " + mqe.reasonCode);
    }
  } // sendWFlush
}
