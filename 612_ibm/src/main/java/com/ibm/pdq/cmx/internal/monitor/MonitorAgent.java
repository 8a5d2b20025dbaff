/*
 * Declares what a monitoring agent offers. It takes first-connection and per-transaction data
 * beans, and update reconfigures its server, interval, key types and client info masks. It also
 * hashes strings, reports its protocol, negotiated version and connection state, and can be
 * closed. The mask methods rewrite client user, workstation, application and accounting strings.
 */
package com.ibm.pdq.cmx.internal.monitor;

import com.ibm.pdq.cmx.internal.metadata.DataBeanFirstConnection;
import com.ibm.pdq.cmx.internal.metadata.DataBeanTransactionExecution;

public interface MonitorAgent
  {

    public void reportFirstConnection(DataBeanFirstConnection data);

    public void reportPostTransaction(DataBeanTransactionExecution data);

    public void update(
      int protocol,
      int enabled,
      String gateway,
      int port,
      int level,
      int interval,
      String keyType,
      String user,
      String workstation,
      String appName,
      String accountingInfo);

    public int getProtocol();

    /**
     * @return the isConnectionActive
     */
    public boolean isConnectionActive();

    /**
     * In the implementation, at most maxBytesUsedforHash UTF-8 bytes of s feed the hash, and a
     * null s hashes to 0.
     */
    public long hashCodeFowler(String s, int maxBytesUsedforHash);

    public int getNegotiatedVersion();

    public void close();

    public void maskClientInfo(String[] clientInfo);

    public String maskClientUser(String clientUser);

    public String maskClientWorkstation(String clientWorkstation);

    public String maskClientApplicationInformation(String clientApplication);

    public String maskClientAccountingInformation(String clientAccountingInfo);

  }
