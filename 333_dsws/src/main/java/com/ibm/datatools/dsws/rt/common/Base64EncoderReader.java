package com.ibm.datatools.dsws.rt.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.Base64;

/**
 * Reads the bytes of a stream as Base64 text (binary columns and parameters in the XML and JSON
 * documents), three bytes at a time so a large value is never held whole; encode and decode do the
 * same for a byte array in memory.
 */
public class Base64EncoderReader extends Reader
  {
  private InputStream _in;
  /** characters encoded but not yet read */
  private final char[] _pending = new char[4];
  private int _pendingPos = 0;
  private int _pendingLen = 0;
  private boolean _eof = false;

  /** @param in the bytes to encode */
  public Base64EncoderReader(InputStream in)
    {
    _in = in;
    }

  public int read(char[] cbuf, int off, int len) throws IOException
    {
    if (len == 0)
      {
      return 0;
      }
    int n = 0;
    while (n < len)
      {
      if (_pendingPos == _pendingLen && !fill())
        {
        break;
        }
      cbuf[off + n++] = _pending[_pendingPos++];
      }
    return n == 0 ? -1 : n;
    }

  /** encodes the next (up to) three bytes; false at the end of the stream */
  private boolean fill() throws IOException
    {
    if (_eof)
      {
      return false;
      }
    byte[] group = new byte[3];
    int got = 0;
    while (got < 3)
      {
      int r = _in.read(group, got, 3 - got);
      if (r < 0)
        {
        _eof = true;
        break;
        }
      got += r;
      }
    if (got == 0)
      {
      return false;
      }
    String s = encode(group, 0, got);
    s.getChars(0, 4, _pending, 0);
    _pendingPos = 0;
    _pendingLen = 4;
    return true;
    }

  public void close() throws IOException
    {
    _in.close();
    }

  /**
   * @return the Base64 text of len bytes of data from off
   */
  public static String encode(byte[] data, int off, int len)
    {
    byte[] part = data;
    if (off != 0 || len != data.length)
      {
      part = new byte[len];
      System.arraycopy(data, off, part, 0, len);
      }
    return Base64.getEncoder().encodeToString(part);
    }

  /**
   * @return the bytes of Base64 text (line breaks and spaces in it are skipped)
   */
  public static byte[] decode(String text)
    {
    return Base64.getMimeDecoder().decode(text);
    }
  }
