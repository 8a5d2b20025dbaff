/*
 * Passes one reply string from a sender thread to a reader, which waits until setReplyBuffer
 * stores it and calls notifyAll.
 */
package com.ibm.datatools.db2.cac.ftp;

public class ReplyBuffer {

  private StringBuffer ReplyBuffer;

  public boolean stillActive;

  public ReplyBuffer() {
    stillActive = true;
  }

  public synchronized String getReplyBuffer(int timeout) throws Exception {
    if (stillActive) {
      try {
        // A timeout of 0 waits without limit; on timeout the buffer is returned as it stands.
        wait(timeout);
      } catch (InterruptedException ie) {
        throw ie;
      }
    }

    return ReplyBuffer.toString();
  }

  public synchronized void setReplyBuffer(String reply) {
    ReplyBuffer.insert(0, reply.toString());
    stillActive = false;
      
    notifyAll();
  }

  public ReplyBuffer(int bufferSize) {
    this();
    ReplyBuffer = new StringBuffer(bufferSize);
  }

 
}
