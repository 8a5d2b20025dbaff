/*
 * Reversibly scrambles strings: mutate spreads a string's ISO-8859-1 bytes into one bit per slot,
 * low-order bit first, rotates the slots and packs them back, while maskString XORs characters
 * with a repeating mask. rotateLeft with the same count undoes rotateRight, and masking twice with
 * the same mask restores the input.
 */
package com.ibm.datatools.cac.repl.paa.util;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.utils.LogUtils;

public class DTSEncode {

	/**
	 * nRotate must lie between 0 and eight times the string length. A failure while building the
	 * result string is logged, and an empty string is returned.
	 */
	public String mutate(String s2mutate,
						  int nRotate) {

	 byte[] bits2mutate = byte2bit(s2mutate);

	 rotateRight(bits2mutate, nRotate);
	
     // Convert the rotated bits back to a byte array
     // and then convert that byte array to a string
     // and return the string to the caller.

      try
      {
     	 return new String(bit2byte(bits2mutate), "8859_1");
      }
      catch (Exception e) {
    	  LogUtils.getInstance().writeTrace(Messages.DTSEncode_1, e);
      }

      return "";
	}

	public String maskString(String s,
			 String mask) {
		
		char ch[] = new char[s.length()];
		for (int i = 0; i < s.length(); i++)
		{
			// j cycles through the mask, so mask 'ab' over 'xyz' uses a, b, a; an empty mask makes
			// the modulo throw ArithmeticException when s is not empty.
			int j = i % (mask.length());
			ch[i] = (char) (s.charAt(i) ^ mask.charAt(j));
		}         

		return new String(ch);
	}

	public byte[] bit2byte(byte bits[]) {

		byte b[] = new byte[bits.length/8];

		for (int i=0; i < b.length; i++)
		{
			b[i] = 0;
			for (int j = 0; j < 8; j++)
			{
				// Bit j of byte i comes from slot i*8+j, so slots 1,0,1,0,0,0,0,0 give 5; slots
				// beyond the last full group of eight are dropped.
				b[i] |= bits[(i*8) + j] << j;
			}
		}

		return b;
	}

	// Notes:
	// bit 0 is the low order bit

	public byte[] byte2bit(String keyS) {

		byte bits[] = new byte[keyS.length() * 8];
		byte key[] = null;

		try
		{
			key = keyS.getBytes("8859_1");
		}
		catch (Exception e) 
		{		
			LogUtils.getInstance().writeTrace(Messages.DTSEncode_4, e);
		}

		for (int i=0; i < key.length; i++)
			for (int j = 0; j < 8; j++)
				bits[(i*8) + j] = (byte) ((key[i] >> j) & 1);

		return bits;
	}

	public void rotateLeft(byte[] i_bits, int nRotate) {

	  int i = 0;
	  int j = 0;
	  byte tmp[] = new byte[nRotate];

	  i = i_bits.length - nRotate;

	  for(; i < i_bits.length; i++, j++)
	     tmp[j] = i_bits[i];

	  for(i = (i_bits.length - nRotate) - 1; i >= 0; i--)
	     i_bits[i + nRotate] = i_bits[i];

	  for(j = 0; j < nRotate; j++)
	     i_bits[j] = tmp[j];
	}
	
	/**
	 * Moves the first nRotate slots to the end: [a,b,c,d,e] rotated by 2 becomes [c,d,e,a,b].
	 */
	public void rotateRight(byte[] i_bits, int nRotate) {

	  int i = 0;
	  int j = 0;
	  byte tmp[] = new byte[nRotate];

	  for(; i < nRotate; i++)
	     tmp[i] = i_bits[i];

	  for(i = nRotate; i < i_bits.length; i++)
	     i_bits[i - nRotate] = i_bits[i];

	  for(i = i_bits.length - 1, j = tmp.length - 1; j >= 0; j--, i--)
	     i_bits[i] = tmp[j];
	}

}
