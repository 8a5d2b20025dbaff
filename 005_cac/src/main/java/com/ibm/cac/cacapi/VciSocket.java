package com.ibm.cac.cacapi;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.Serializable;
import java.net.Socket;

/**
 * Class which defines the behaviour for Sockets.
 */
public final class VciSocket
    implements Serializable, VciInterface
{
  public Socket socket = null;
  public java.lang.String address = null;
  public java.lang.String portnum = null;
  public DataInputStream in = null;
  public DataOutputStream out = null;
  public BufferedInputStream buffDataIn = null;
  public BufferedOutputStream buffDataOut = null;
  public final static int DEFAULT_RESPONSE_TIMEOUT = 600000; // 10 minutes = 600,000 milliseconds.

  /* Default Constructor. */
  public VciSocket() {}

  public VciSocket(String address,
                   String port)
  {}

  /**
   * Creation of the physical constructor. Opens a socket with the given address
   * and port number.
   * 
   * @param address
   *          The socket address to contact.
   * @param port
   *          The port to connect to.
   * @throws IOException
   *           If an error occurs while establishing the connection.
   */

  public void connect(String address,
                      String port)
      throws
        IOException
  {
    try
    {
      // A "tcp/host/port" address overrides the port argument; the prefix check ignores case.
      if (address.regionMatches(true, 0, "tcp/", 0, 4))
      { // Compound address format
        try
        {
          int i = 0;
          int j = 4;
          int k = address.indexOf("/", j);
          this.address = address.substring(j, k);
          // Everything after the second slash is the port, parsed below with Integer.parseInt; a
          // non-numeric port throws NumberFormatException, which is not an IOException and so
          // bypasses the reset below.
          this.portnum = address.substring(k + 1);
        }
        catch (Exception e)
        {
          throw new IOException("Compound Address not fully qualified: <"
              + e.toString() + ">");
        }
      }
      else
      {
        this.address = address;
        this.portnum = port;
      }

      /* Attempt connecting the specified addresses and port numbers. */
      if (socket != null)
      {
        closeQuietly(socket);
        socket = null;
      }
      socket = new Socket(this.address, Integer.parseInt(this.portnum));
      // Reads block at most this long; a timeout shows up as InterruptedIOException from receive.
      socket.setSoTimeout(DEFAULT_RESPONSE_TIMEOUT);
      buffDataIn = new BufferedInputStream(socket.getInputStream());
      buffDataOut = new BufferedOutputStream(socket.getOutputStream());
      in = new DataInputStream(buffDataIn);
      out = new DataOutputStream(buffDataOut);
    }

    catch (IOException ioe)
    {
      // Fields are cleared on failure so a failed connect leaves no partly built streams behind.
      this.address = null;
      this.portnum = null;
      if (socket != null)
      {
        closeQuietly(socket);
      }
      socket = null;
      buffDataIn = null;
      buffDataOut = null;
      in = null;
      out = null;
      throw ioe;
    }
  } // connect


  /**
   * Closes the current connection. Clears all internal states including the
   * socket.
   * 
   * @throws IOException
   *           If an error occurs while closing the socket connection.
   */

  public void disConnect()
      throws
        IOException
  {
    try
    {
      /* Close communications with the remote side. */

      if (socket != null)
      {
        socket.close();
      }
      address = null;
      portnum = null;
      buffDataIn = null;
      buffDataOut = null;
      in = null;
      out = null;
      socket = null;
    }

    catch (IOException ioe)
    {
      throw ioe;
    }

  } // disConnect

  public void flush()
      throws
        IOException
  {
    try
    {
      out.flush();
    }
    catch (IOException ioe)
    {
      throw ioe;
    }
  }

  /**
   * Receives data from the socket. This call does a readFully() on the In
   * DataInputStream.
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
    try
    {
      // readFully blocks until all icnt bytes arrive or the stream ends; the iwait argument is not
      // used here, only the socket timeout.
      in.readFully(rgumb, ioff, icnt);
      return icnt;
    }

    catch (InterruptedIOException iioe)
    {
      // We timed out on a receive.
      throw iioe;
    }

    catch (IOException ioe)
    {
      throw ioe;
    }
  } // receive

  /**
   * Sends data with a flush. This call does a write() followed by a flush() on
   * the Out DataOutputStream.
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
      /* send the data and flush */
      out.write(rgumb, ioff, icnt);
      // The buffered stream holds data until flushed, so the flush is needed for the peer to see
      // the bytes.
      out.flush();
      return icnt;
    }

    catch (IOException ioe)
    {
      throw ioe;
    }
  } // sendWFlush


  public Socket getSocket()
  {
    return (socket);
  }

  private static void closeQuietly(Socket s)
  {
    try
    {
      s.close();
    }
    catch (IOException e)
    {
      // Nothing more can be done with a socket that fails to close.
    }
  }
}
