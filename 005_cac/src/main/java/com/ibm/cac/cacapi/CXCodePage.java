/*
 * Converts between Java strings and byte arrays in up to three ways, chosen by shared static state
 * and the arguments: the platform default charset when ussflag is set, a named Java charset when
 * codePageStr is given, or otherwise the built-in 256-entry lookup tables indexed by character or
 * unsigned byte value. getModBytes adds an in-place pass over charset output, convCp930 and/or
 * convCp1026, selected by the cp930 and cp1026 flags. The graphic methods add or remove a leading
 * and trailing byte around charset data. getString1 cuts the input at the first zero byte and then
 * delegates to getString. Most failures are reported as CXException with a fixed numeric code per
 * method.
 */
package com.ibm.cac.cacapi;

public class CXCodePage {
    
           /**
            * Indexed by an unsigned byte value 0 to 255; getString's table path reads it after
            * folding negative Java bytes into that range.
            */
           private static int EbcToAsc[] = {
        		   0x000, 0x001, 0x002, 0x003, 0x080, 0x009, 0x081, 0x07f,
        		   0x082, 0x083, 0x084, 0x00b, 0x00c, 0x00d, 0x00e, 0x00f,
        		   0x010, 0x011, 0x012, 0x013, 0x085, 0x00a, 0x008, 0x087,
        		   0x018, 0x019, 0x01a, 0x088, 0x01c, 0x01d, 0x01e, 0x01f,
        		   0x089, 0x08a, 0x08b, 0x08c, 0x08d, 0x00a, 0x017, 0x01b,
        		   0x08e, 0x08f, 0x090, 0x091, 0x092, 0x005, 0x006, 0x007,
        		   0x093, 0x094, 0x016, 0x095, 0x096, 0x097, 0x098, 0x004,
        		   0x099, 0x09a, 0x09b, 0x09c, 0x014, 0x015, 0x09d, 0x09e,
        		   0x020, 0x09f, 0x0a0, 0x0a1, 0x0a2, 0x0a3, 0x0a4, 0x0a5,
        		   0x0a6, 0x0a7, 0x0a8, 0x02e, 0x03c, 0x028, 0x02b, 0x07c,
        		   0x026, 0x0a9, 0x0aa, 0x0ab, 0x0ac, 0x0ad, 0x0ae, 0x0af,
        		   0x0b0, 0x0b1, 0x021, 0x024, 0x02a, 0x029, 0x03b, 0x0d2,
        		   0x02d, 0x02f, 0x0b2, 0x0b3, 0x0b4, 0x0b5, 0x0b6, 0x0b7,
        		   0x0b8, 0x0b9, 0x0ba, 0x02c, 0x025, 0x05f, 0x03e, 0x03f,
        		   0x0bb, 0x0bc, 0x0bd, 0x0be, 0x0bf, 0x0c0, 0x0c1, 0x0c2,
        		   0x0c3, 0x060, 0x03a, 0x023, 0x040, 0x027, 0x03d, 0x022,
        		   0x0c4, 0x061, 0x062, 0x063, 0x064, 0x065, 0x066, 0x067,
        		   0x068, 0x069, 0x0c5, 0x0c6, 0x0c7, 0x0c8, 0x0c9, 0x0ca,
        		   0x0cb, 0x06a, 0x06b, 0x06c, 0x06d, 0x06e, 0x06f, 0x070,
        		   0x071, 0x072, 0x05e, 0x0cc, 0x0cd, 0x0ce, 0x0cf, 0x0d0,
        		   0x0d1, 0x07e, 0x073, 0x074, 0x075, 0x076, 0x077, 0x078,
        		   0x079, 0x07a, 0x0d3, 0x0d4, 0x0d5, 0x05b, 0x0d6, 0x0d7,
        		   0x0d8, 0x0d9, 0x0da, 0x0db, 0x0dc, 0x0dd, 0x0de, 0x0df,
        		   0x0e0, 0x0e1, 0x0e2, 0x0e3, 0x0e4, 0x05d, 0x0e5, 0x0e6,
        		   0x07b, 0x041, 0x042, 0x043, 0x044, 0x045, 0x046, 0x047,
        		   0x048, 0x049, 0x0e7, 0x0e8, 0x0e9, 0x0ea, 0x0eb, 0x0ec,
        		   0x07d, 0x04a, 0x04b, 0x04c, 0x04d, 0x04e, 0x04f, 0x050,
        		   0x051, 0x052, 0x0ed, 0x0ee, 0x0ef, 0x0f0, 0x0f1, 0x0f2,
        		   0x05c, 0x0f3, 0x053, 0x054, 0x055, 0x056, 0x057, 0x058,
        		   0x059, 0x05a, 0x0f4, 0x0f5, 0x0f6, 0x0f7, 0x0f8, 0x0f9,
        		   0x030, 0x031, 0x032, 0x033, 0x034, 0x035, 0x036, 0x037,
        		   0x038, 0x039, 0x0fa, 0x0fb, 0x0fc, 0x0fd, 0x0fe, 0x0ff,
        		   };

        		   /**
        		    * Indexed directly by a char code, so only characters 0 to 255 have an entry;
        		    * getBytes and getModBytes fail for any higher character.
        		    */
        		   private static int AscToEbc[] = {
        		   0x000, 0x001, 0x002, 0x003, 0x037, 0x02d, 0x02e, 0x02f,
        		   0x016, 0x005, 0x015, 0x00b, 0x00c, 0x00d, 0x00e, 0x00f,
        		   0x010, 0x011, 0x012, 0x013, 0x03c, 0x03d, 0x032, 0x026,
        		   0x018, 0x019, 0x01a, 0x027, 0x01c, 0x01d, 0x01e, 0x01f,
        		   0x040, 0x05a, 0x07f, 0x07b, 0x05b, 0x06c, 0x050, 0x07d,
        		   0x04d, 0x05d, 0x05c, 0x04e, 0x06b, 0x060, 0x04b, 0x061,
        		   0x0f0, 0x0f1, 0x0f2, 0x0f3, 0x0f4, 0x0f5, 0x0f6, 0x0f7,
        		   0x0f8, 0x0f9, 0x07a, 0x05e, 0x04c, 0x07e, 0x06e, 0x06f,
        		   0x07c, 0x0c1, 0x0c2, 0x0c3, 0x0c4, 0x0c5, 0x0c6, 0x0c7,
        		   0x0c8, 0x0c9, 0x0d1, 0x0d2, 0x0d3, 0x0d4, 0x0d5, 0x0d6,
        		   0x0d7, 0x0d8, 0x0d9, 0x0e2, 0x0e3, 0x0e4, 0x0e5, 0x0e6,
        		   0x0e7, 0x0e8, 0x0e9, 0x0ad, 0x0e0, 0x0bd, 0x09a, 0x06d,
        		   0x079, 0x081, 0x082, 0x083, 0x084, 0x085, 0x086, 0x087,
        		   0x088, 0x089, 0x091, 0x092, 0x093, 0x094, 0x095, 0x096,
        		   0x097, 0x098, 0x099, 0x0a2, 0x0a3, 0x0a4, 0x0a5, 0x0a6,
        		   0x0a7, 0x0a8, 0x0a9, 0x0c0, 0x04f, 0x0d0, 0x0a1, 0x007,
        		   0x004, 0x006, 0x008, 0x009, 0x00a, 0x014, 0x015, 0x017,
        		   0x01b, 0x020, 0x021, 0x022, 0x023, 0x024, 0x028, 0x029,
        		   0x02a, 0x02b, 0x02c, 0x030, 0x031, 0x033, 0x034, 0x035,
        		   0x036, 0x038, 0x039, 0x03a, 0x03b, 0x03e, 0x03f, 0x041,
        		   0x042, 0x043, 0x044, 0x045, 0x046, 0x047, 0x048, 0x049,
        		   0x04a, 0x051, 0x052, 0x053, 0x054, 0x055, 0x056, 0x057,
        		   0x058, 0x059, 0x062, 0x063, 0x064, 0x065, 0x066, 0x067,
        		   0x068, 0x069, 0x06a, 0x070, 0x071, 0x072, 0x073, 0x074,
        		   0x075, 0x076, 0x077, 0x078, 0x080, 0x08a, 0x08b, 0x08c,
        		   0x08d, 0x08e, 0x08f, 0x090, 0x09b, 0x09c, 0x09d, 0x09e,
        		   0x09f, 0x0a0, 0x05f, 0x0aa, 0x0ab, 0x0ac, 0x0ae, 0x0af,
        		   0x0b0, 0x0b1, 0x0b2, 0x0b3, 0x0b4, 0x0b5, 0x0b6, 0x0b7,
        		   0x0b8, 0x0b9, 0x0ba, 0x0bb, 0x0bc, 0x0be, 0x0bf, 0x0ca,
        		   0x0cb, 0x0cc, 0x0cd, 0x0ce, 0x0cf, 0x0da, 0x0db, 0x0dc,
        		   0x0dd, 0x0de, 0x0df, 0x0e1, 0x0ea, 0x0eb, 0x0ec, 0x0ed,
        		   0x0ee, 0x0ef, 0x0fa, 0x0fb, 0x0fc, 0x0fd, 0x0fe, 0x0ff,
        		   };
	
/**
 * Replacement values for convCp930; its 26 entries are addressed as 0 to 7, 8 to 15, 16 to 18 and
 * 19 to 25 by the branches there.
 */
private static int cp930_500[] = {
   0x81, 0x82, 0x83, 0x84, 0x85, 0x86, 0x87, 0x88, 0x89, 
   0x91, 0x92, 0x93, 0x94, 0x95, 0x96, 0x97, 0x98, 0x99, 
   0xA2, 0xA3, 0xA4, 0xA5, 0xA6, 0xA7, 0xA8, 0xA9
}; // end cp930_500
	
	/**
	 * Process-wide switch read by getBytes, getGraphicBytes, getGraphicString, getModBytes and
	 * getString; when true it overrides codePageStr and the tables and uses the platform default
	 * charset.
	 */
	public static boolean ussflag = false;

	/**
	 * Read only by getModBytes to decide whether to post-process charset output; if both flags are
	 * set, convCp930 runs before convCp1026.
	 */
	public static boolean cp930 = false;
	public static boolean cp1026 = false;
	/**
	 * Toggle bytes for convCp930's shifted state; a SHIFT_IN must be followed by a SHIFT_OUT
	 * before the next SHIFT_IN, or the pass throws.
	 */
	public static final byte SHIFT_IN = 0x0e;
	public static final byte SHIFT_OUT = 0x0f;

  /**
   * Converts a CP930 byte array to a Cp500 byte array
   * @param ibytes
   */
  public static void convCp930(byte[] ibytes) throws CXException {
    // Works in place on the caller's array: bShifted tracks the region between SHIFT_IN and
    // SHIFT_OUT, bInString the span between 0x7d bytes, and bytes are replaced only when both are
    // false.
    boolean bShifted = false;
    boolean bInString = false;

    for(int i = 0; i < ibytes.length; i++) {
      if(ibytes[i] == SHIFT_IN) {
        if(bShifted)  {
          throw new CXException(1245197); // CP930 InvalidByteSequence Exception
        } else {
          bShifted = true;
        } // end if(bShifted)
      } else
      if(ibytes[i] == SHIFT_OUT) {
        if(!bShifted) {
          throw new CXException(1245197); // CP930 InvalidByteSequence Exception
        } else {
          bShifted = false;
        } // end if(!bShifted)
      } else {
        if(ibytes[i] == 0x7d) {
          // A 0x7d followed by another 0x7d outside the shifted region is skipped as a pair
          // without toggling bInString; inside the shifted region any 0x7d that is not the last
          // byte is skipped. Example: 0x7d bytes at i=3 and 4 advance i to 5 with bInString
          // unchanged.
          if(i+1 < ibytes.length && (bShifted || ibytes[i+1] == 0x7d)) {
            if(!bShifted) i++;
            continue;
          }
          if(bInString) {
            bInString = false;
          } else {
            bInString = true;
          }
        } // end if(ibytes[i] == 0x7d)

        if((!bShifted) && (!bInString)) {
          // Example: 0x64 lies in 0x62..0x69 and maps to cp930_500[2]; 0x73 maps to cp930_500[0x73
          // - 0x71 + 8], which is cp930_500[10].
          if((ibytes[i] >= 0x62) && (ibytes[i] <= 0x69)) {
            ibytes[i] = (byte) cp930_500[ibytes[i] - 0x62];
          } else if((ibytes[i] >= 0x71) && (ibytes[i] <= 0x78)) {
            ibytes[i] = (byte) cp930_500[ibytes[i] - 0x71 + 8];
          } else if((ibytes[i] <= (byte) 0xB9) && (ibytes[i] >= (byte) 0xB3)) {
            ibytes[i] = (byte) cp930_500[ibytes[i] + 0x4D + 19];
          } else if(ibytes[i] == (byte) 0x8B) {
            ibytes[i] = (byte) cp930_500[0x10];
          } else if(ibytes[i] == (byte) 0x9B) {
            ibytes[i] = (byte) cp930_500[0x11];
          } else if(ibytes[i] == (byte) 0xAB) {
            ibytes[i] = (byte) cp930_500[0x12];
          } // end if((ibytes[i] >= 0x62) && ...
	    } // end if((!bShifted) && (!bInString))
      } // end if(ibytes[i] == SHIFT_IN) ...
    } // end for(int i = 0; i < ibytes.length) ...
  } // end convCp930

  /**
   * Converts a Cp1026 byte array to a Cp500 byte array
   * @param ibytes
   */
  public static void convCp1026(byte[] ibytes) throws CXException {
    // Same in-place style as convCp930 but without shift tracking: each 0x7d toggles bInString,
    // and a 0xfc byte outside such a span becomes 0x7f; all other bytes are left as they are.
    boolean bInString = false;
    for(int i = 0; i < ibytes.length; i++) {
    if(ibytes[i] == 0x7d) {
      if(bInString) {
        bInString = false;
      } else {
        bInString = true;
      }
    } else if(ibytes[i] == (byte)0xfc) {
        if(!bInString) {
          ibytes[i] = 0x7f;
        } // if(!bInString)
      } // end if(ibytes[i] = 0xfc)
    } // end for(int i = 0; i < ibytes.length) ...
  } // end convCp1026

	/**
	 * Converts String(US EBCDIC Code Page CP037) to EBCDIC bytes
	 * @param ms
	 * @param codePageStr
	 * @return byte[]
	 */

	public static byte[] getBytes(String ms, String codePageStr) throws CXException {
		// Each character becomes exactly one table byte, so the result length equals ms.length();
		// myBytes is only returned on that path.
		byte[] myBytes = null;
		int	   len = 0;
		try {      
			if (ussflag) {
        		return ms.getBytes();
			} else if (codePageStr != null) {
				// An unknown charset name raises UnsupportedEncodingException, which the outer
				// catch turns into CXException 1245197.
				return ms.getBytes(codePageStr);
			} else {
				try {
					len = ms.length();
					myBytes = new byte[len];
					for(int i = 0; i < len; i++)
						myBytes[i] = (byte) AscToEbc[ms.charAt(i)];
				} catch(ArrayIndexOutOfBoundsException ai) {
					// Rethrown only to reach the outer catch, so a character above 255, like a
					// null ms, ends as CXException 1245197.
					throw ai;
				}	// end try
			}	// end else
		} catch (Exception ex) {
			throw new CXException(1245197);
		}	// end try
		return myBytes;
	}	// end getBytes(String ms, String codePageStr)


	
	public static byte[] getGraphicBytes(String ms, String codePageStr) throws CXException {
		try {
			if (ussflag) {
				return ms.getBytes();
			} else if (codePageStr != null) {
				byte[] convertedGraphicBytes = ms.getBytes(codePageStr);
				// Requires the encoded result to hold at least two bytes; a shorter result makes
				// the array size negative and the catch reports 1245200. Example: 6 encoded bytes
				// give a 4-byte result copied from indices 1 to 4.
				byte[] requiredGraphicBytes = new byte[convertedGraphicBytes.length - 2];
//              strip off the leading shift in and trailing shift out
				System.arraycopy(convertedGraphicBytes, 1, requiredGraphicBytes, 0,
					requiredGraphicBytes.length);
				return requiredGraphicBytes;
			} else
				throw new CXException(1245196);
		} catch(Exception ex) {
			// Unknown charset names, a null ms and too-short output all end here with code
			// 1245200.
			throw new CXException(1245200);
		}	// end try
	}	// end getGraphicBytes(String ms, String codePageStr)

	/**
	 * Converts Graphic Bytes (EBCDIC US Code Page or as per Client National Code Page) to
	 * String of UCS2 equivalents
	 * @param data
	 * @param positionInArray
	 * @param length
	 * @param codePageStr
	 * @return String
	 */

	public static String getGraphicString(byte[] data, int positionInArray, int length, String codePageStr)
		throws CXException {
		byte		DBCS_SHIFT_IN = (byte)0x0e;
		byte		DBCS_SHIFT_OUT = (byte)0x0f;
		try {
			if(!ussflag && codePageStr != null) {
				// Builds length+2 bytes, with the slice at 1..length between the two shift bytes,
				// so the charset decoder sees the slice framed by them; for length 4 the buffer is
				// 6 bytes with the markers at 0 and 5.
				byte[] tempGraphicBytes = new byte[length+2];
				tempGraphicBytes[0] = DBCS_SHIFT_IN;
				tempGraphicBytes[length+1] = DBCS_SHIFT_OUT;
				System.arraycopy(data, positionInArray, tempGraphicBytes, 1, length);
				return new String(tempGraphicBytes, 0, length+2, codePageStr);
			} else if (ussflag) {
				// Here the slice is decoded with the platform default charset; codePageStr is
				// ignored and no shift bytes are added.
				return new String(data, positionInArray, length);
			}
		} catch(Exception ex) {
			throw new CXException(1245200);
		}	// end try
		// Reached only when ussflag is false and codePageStr is null, since every other path
		// returns or throws inside the try.
		throw new CXException(1245196);
	}	// end getGraphicString(byte[] data, int positionInArray, int length, String codePageStr)
	
	
	/**
	 * Converts US EBCDIC Code Page CP037 to EBCDIC bytes
	 * @param ms
	 * @param codePageStr
	 * @return byte[]
	 */

	public static byte[] getModBytes(String ms, String codePageStr) throws CXException {
		byte[] myBytes = null;
		byte[] myBytes2 = null;
		int	   len = 0;
		try {      
			if (ussflag) {
        		return ms.getBytes();
			} else if (codePageStr != null) {
				myBytes2 = ms.getBytes(codePageStr);
				// Post-processing acts on the freshly encoded array, not on ms; an invalid shift
				// sequence found by convCp930 is reported with code 1245197, the same code the
				// catch below uses.
				if (cp930) convCp930(myBytes2);
				if (cp1026) convCp1026(myBytes2);
			   	return myBytes2;
			} else {
				try {
					len = ms.length();
					myBytes = new byte[len];
					// Without a code page this path matches getBytes exactly, so the cp930 and
					// cp1026 flags have no effect here.
					for(int i = 0; i < len; i++)
						myBytes[i] = (byte) AscToEbc[ms.charAt(i)];
				} catch(ArrayIndexOutOfBoundsException ai) {
					throw ai;
				}	// end try
			}	// end else
		} catch (Exception ex) {
			throw new CXException(1245197);
		}	// end try
		return myBytes;
	} // end getModBytes(String ms, String codePageStr)

	/**
	 * converts EBCDIC US Code Page (CP037) to Ascii (ANSI)
	 * @param ebcBytes
	 * @param codePageStr
	 * @return String
	 */

	public static String getString(byte[] ebcBytes, int pos, int len, String codePageStr) 
							throws CXException {
		   int ix;
		   String rstr = null;  
		   byte[] bstr;
		   int k, n;

		   // n is the exclusive end of the slice and k the write position in bstr; after the loop
		   // k equals len.
		   n = pos + len;
		   k = 0;

		try {
		   
			if (ussflag) {
        		rstr = new String(ebcBytes, pos, len);
				
			} else if (codePageStr != null) {
				rstr = new String(ebcBytes, pos, len, codePageStr);
				
			}else {
				bstr = new byte[len];
				for (ix = pos; ix <  n; ix++) {
					// Folding a negative byte with (b & 0x7f) | 0x80 gives its unsigned value,
					// keeping the index within 128..255; for example 0xC1, read as -63, becomes
					// 0x41 | 0x80 = 193.
					if (ebcBytes[ix] < 0)
						bstr[k] = (byte)EbcToAsc[(ebcBytes[ix] & 0x7f) | 0x80];
					else
						bstr[k] = (byte)EbcToAsc[ebcBytes[ix]];
					k++;
				}
				// The translated bytes are decoded with the platform default charset, since
				// codePageStr is null on this path.
				rstr = new String(bstr, 0, k);
				
			}	// end else
		} catch (Exception ex) {
			// Slice bounds outside ebcBytes and unknown charset names both end here with code
			// 1245198.
			throw new CXException(1245198);
		}	// end try
		return rstr;
	} // end getString(byte[] ebcBytes, int pos, int len, String codePageStr)



	public static String getString1(byte[] ebcBytes, int pos, int len, String codePageStr) throws CXException {
		int		len1;
		String	retStr = null;
		
		try {
			// Counts the bytes before the first 0x00 within len bytes from pos; for len 5 and
			// bytes x, y, 0x00, z, w, len1 is 2, and with no zero byte len1 equals len.
			for(len1 = 0;((len1 < len) && (ebcBytes[len1+pos] != 0x00));len1++);
			if(codePageStr != null) {
				retStr = getString(ebcBytes, pos, len1, codePageStr);
			} else {
				// A null code page is replaced by Cp500, so getString's table path is never used
				// from here, though ussflag still takes precedence inside getString.
				retStr = getString(ebcBytes, pos, len1, "Cp500");
   			}	// end if(codePageStr != null)
		} catch(Exception ex) {
			// A failure from getString carries the same code 1245198 as this catch, so callers see
			// one code whether the scan or the conversion failed.
			throw new CXException(1245198);
		}	// end try
		return retStr;
	} //end getString1(byte[] ebcBytes, int pos, int len, String codePageStr)

} // end class
