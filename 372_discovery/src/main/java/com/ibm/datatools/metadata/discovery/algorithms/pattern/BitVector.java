/*
 * Keeps a fixed-size set of bit flags packed 32 to a long, and tracks the lowest and highest set
 * bit so that lookups and size counts can skip work. set and clear(int) maintain those water
 * marks, while isSet, intersectionSize and unionSize consult them. Comparisons between vectors
 * require equal array lengths and throw IllegalArgumentException otherwise.
 */
package com.ibm.datatools.metadata.discovery.algorithms.pattern;

public class BitVector
{
  protected long[] _bytes;

  /**
   * Lowest set bit, or bitsinvector() when no bit is set, so any real bit compares below it.
   */
  protected int _lowWaterMark;

  /**
   * Highest set bit, or -1 when empty, so low greater than high marks an empty vector.
   */
  protected int _highWaterMark;

  protected static long[] _setMask = new long[bitsperbyte()];

  protected static long[] _clearMask = new long[bitsperbyte()];

  /**
   * Builds single-bit masks for offsets 0 to 31 and their complements, used by every read, set and
   * clear.
   */
  static
  {
    for (int i=0; i<bitsperbyte(); i++)
    {
      _setMask[i] = 1L << i;
      _clearMask[i] = ~_setMask[i];
    }
  }

  /**
   * Allocates one word beyond bytepos(numbits), so numbits 64 gives bytepos 2, hence 3 words and
   * addressable bits 0 to 95.
   */
  public BitVector(int numbits)
  {
    _bytes = new long[bytepos(numbits)+1];
    this.clear();
  }

  public void clear()
  {
    _lowWaterMark = bitsinvector();
    _highWaterMark = -1;
    for (int i=0; i<_bytes.length; i++)
    {
      _bytes[i] = 0L;
    }
  }

  protected int bitsinvector()
  {
    return _bytes.length * bitsperbyte();
  }

  /**
   * Only the low 32 bits of each long are used, so words stay non-negative and the
   * greater-than-zero tests in the size methods catch any set bit.
   */
  protected static int bitsperbyte()
  {
    return 32;
  }

  /**
   * Bit 70 maps to word 70/32 = 2 and, through bitpos, offset 70%32 = 6.
   */
  protected static int bytepos(int bitnum)
  {
    return bitnum/bitsperbyte();
  }

  protected static int bitpos(int bitnum)
  {
    return bitnum%bitsperbyte();
  }

  public int getLowWaterMark()
  {
    return _lowWaterMark;
  }

  public int getHighWaterMark()
  {
    return _highWaterMark;
  }

  /**
   * Reads the raw word without consulting the water marks, and the bound is the word count, so
   * bits up to bitsinvector()-1 are accepted even above numbits.
   */
  public int get(int bitnum)
  {
    if (bytepos(bitnum) >= _bytes.length)
    {
      throw new IllegalArgumentException("Invalid bit number: "+bitnum);
    }

    if ((_bytes[bytepos(bitnum)]&_setMask[bitpos(bitnum)]) != 0)
    {
      return 1;
    }
    else
    {
      return 0;
    }
  }

  public void set(int bitnum)
  {
    if (bytepos(bitnum) >= _bytes.length)
    {
      throw new IllegalArgumentException("Invalid bit number: "+bitnum);
    }

    _bytes[bytepos(bitnum)] |= _setMask[bitpos(bitnum)];
    _lowWaterMark = Math.min(_lowWaterMark,bitnum);
    _highWaterMark = Math.max(_highWaterMark,bitnum);
  }

  public void clear(int bitnum)
  {
    if (bytepos(bitnum) >= _bytes.length)
    {
      throw new IllegalArgumentException("Invalid bit number: "+bitnum);
    }

    _bytes[bytepos(bitnum)] &= _clearMask[bitpos(bitnum)];

    // If the cleared bit was a water mark, scans toward the other mark for the next set bit; if it
    // was the only set bit, the vector returns to the empty marks.
    if (bitnum == _lowWaterMark)
    {
      if (bitnum == _highWaterMark)
      {
        _lowWaterMark = bitsinvector();
        _highWaterMark = -1;
      }
      else
      {
        for (int j=bitnum+1; j<=_highWaterMark; j++)
        {
          if (this.isSet(j))
          {
            _lowWaterMark = j;
            break;
          }
        }
      }
    }
    else if (bitnum == _highWaterMark)
    {
      for (int j=bitnum-1; j>=_lowWaterMark; j--)
      {
        if (this.isSet(j))
        {
          _highWaterMark = j;
          break;
        }
      }
    }
  }

  /**
   * Answers false outside the water-mark range before touching the array.
   */
  public boolean isSet(int bitnum)
  {
    if (bytepos(bitnum) >= _bytes.length)
    {
      throw new IllegalArgumentException("Invalid bit number: "+bitnum);
    }

    if (bitnum >= _lowWaterMark && bitnum <= _highWaterMark)
    {
      if ((_bytes[bytepos(bitnum)]&_setMask[bitpos(bitnum)]) != 0)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    else
    {
      return false;
    }
  }

  /**
   * Compares water marks first as a cheap rejection, then every word.
   */
  public boolean equals(BitVector other)
  {
    if (_bytes.length != other._bytes.length)
    {
      throw new IllegalArgumentException("Different size bit vectors: "+(_bytes.length)+" vs. "+(other._bytes.length));
    }

    if (_lowWaterMark != other._lowWaterMark || _highWaterMark != other._highWaterMark)
    {
      return false;
    }

    for (int i=0; i<_bytes.length; i++)
    {
      if (_bytes[i] != other._bytes[i])
      {
        return false;
      }
    }
    return true;
  }

  public boolean intersects(BitVector other)
  {
    if (_bytes.length != other._bytes.length)
    {
      throw new IllegalArgumentException("Different size bit vectors: "+(_bytes.length)+" vs. "+(other._bytes.length));
    }

    if (intersectionSize(other) > 0)
    {
      return true;
    }

    return false;
  }

  public int intersectionSize(BitVector other)
  {
    if (_bytes.length != other._bytes.length)
    {
      throw new IllegalArgumentException("Different size bit vectors: "+(_bytes.length)+" vs. "+(other._bytes.length));
    }

    // Non-overlapping set ranges give 0 without scanning; otherwise common bits are counted word
    // by word.
    if (_lowWaterMark > other._highWaterMark || _highWaterMark < other._lowWaterMark)
    {
      return 0;
    }

    int count = 0;

    for (int i=0; i<_bytes.length; i++)
    {
      long intersection = (_bytes[i]&other._bytes[i]);
      if (intersection > 0)
      {
        for (int j=0; j<bitsperbyte(); j++)
        {
          if ((intersection&_setMask[j]) != 0)
          {
            count++;
          }
        }
      }
    }

    return count;
  }

  public int unionSize(BitVector other)
  {
    if (_bytes.length != other._bytes.length)
    {
      throw new IllegalArgumentException("Different size bit vectors: "+(_bytes.length)+" vs. "+(other._bytes.length));
    }

    // Two empty vectors give 0. Otherwise the scan runs from the lower low mark's word to the word
    // after the higher high mark; an empty side, with marks bitsinvector() and -1, never widens
    // that span, and the array-length bound stops the extra word overrunning.
    if (_lowWaterMark > _highWaterMark && other._lowWaterMark > other._highWaterMark)
    {
      return 0;
    }

    int lowbyte = Math.min(bytepos(_lowWaterMark),bytepos(other._lowWaterMark));
    int highbyte = Math.max(bytepos(_highWaterMark+1),bytepos(other._highWaterMark+1));

    int count = 0;

    for (int i=lowbyte; i<=highbyte && i<_bytes.length; i++)
    {
      long union = (_bytes[i]|other._bytes[i]);
      if (union > 0)
      {
        for (int j=0; j<bitsperbyte(); j++)
        {
          if ((union&_setMask[j]) != 0)
          {
            count++;
          }
        }
      }
    }

    return count;
  }
}
