/*
 * Converts between hex text and bytes, and turns a char array into the uppercase hex of its UTF-8
 * bytes. getHexStringInUTF8 encodes the chars in chunks through a piped stream pair on the calling
 * thread, drains the pipe after each chunk, and appends the byteToHex output for each byte to the
 * caller's buffer.
 */
package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.memory.ByteArrayFactory;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

public class UnicodeFormatter
{
	static char[] hexDigit =
		{
		  '0', '1', '2', '3', '4', '5', '6', '7',
		  '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
		};
	/**
	 * Lowercase digits sit at their own value and uppercase A to F at 26 to 31, so masking the
	 * index with 0xf gives the same nibble for both cases; for example, "aF" gives 0xa0 + 15 =
	 * 0xaf.
	 */
	static String HEXINDEX = "0123456789abcdef          ABCDEF";
	static StringBuffer sb = new StringBuffer();
	
	/**
	   * string of hex to byte
	   * @param s string of hex
	   * @return byte
	   */
	  public static byte[] hexToByte(String s)
	  {
	    // An odd-length string loses its last char, since only length / 2 pairs are read.
	    int l = s.length() / 2;
	    byte[] data = new byte[l];
	    int j = 0;
	    for (int i = 0; i < l; i++) {
	      char c = s.charAt(j++);
	      int n = HEXINDEX.indexOf(c);
	      int b = (n & 0xf) << 4;
	      c = s.charAt(j++);
	      n = HEXINDEX.indexOf(c);
	      b += (n & 0xf);
	      data[i] = (byte)b;
	    }
	    return data;
	  }

	  /**
	   * The result is a new buffer for each call, so callers on different threads do not share it.
	   */
	  public static StringBuffer byteToHex(byte b) {
	    // Masking after the shift keeps negative bytes in range, so -1 gives "FF".
	    char[] array = {
	      hexDigit[(b >> 4) & 0x0f], 
	      hexDigit[b & 0x0f] };
	    clearSB();
	    return new StringBuffer().append(array);
	  }

	  private static void clearSB() {
	    if (sb.length() > 0)
	      sb.delete(0, sb.length());
	  }
	  
	  public static void getHexStringInUTF8(char[] charArray, int strLength,StringBuffer hex) throws IOException{
			String methodName = "getHexStringInUTF8(char[] charArray, int strLength,StringBuffer hex)" ;
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.entryTraceOnly(className, methodName, "starts to get Hex string of input char array");
			}

			// 256 chars encode to at most about 1024 UTF-8 bytes, the default capacity of a
			// PipedInputStream, so a write here does not wait on a reader that is this same
			// thread.
			int inputUnit = 256; 	//use this unit to write unicode bytes
			byte[] byteArray = null;
			
			try{
				byteArray= ByteArrayFactory.create();
		
				PipedInputStream pis = new PipedInputStream();
				PipedOutputStream pos = new PipedOutputStream(pis);
				OutputStreamWriter out = new OutputStreamWriter(pos, "UTF-8");

				int lengthLeft = strLength;
				
				while(lengthLeft>0){
					if(lengthLeft< inputUnit){
						// The offset is the number of chars already written; for strLength 600 the
						// writes cover 0 to 255, then 256 to 511, then the last 88 chars.
						out.write(charArray, strLength-lengthLeft, lengthLeft);
						lengthLeft = 0;	
					}else{
						out.write(charArray, strLength-lengthLeft, inputUnit);
						lengthLeft -= inputUnit;
					}				
					out.flush();
	
					int length;
					while(pis.available()>0 ){	
						length = pis.read(byteArray, 0, 1024);
						for(int i=0;i<length; i++)
							hex.append(UnicodeFormatter.byteToHex(byteArray[i]));
					}
				}
				out.close();
				pos.close();
				pis.close();
	
			}catch(IOException ioe){
				if (WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionTraceOnly(ioe, className, methodName, "fail to get Hex string of input char array because of IOException.");
				}
				throw ioe;
			}finally{
				ByteArrayFactory.drop(byteArray);
			}
			
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exitTraceOnly(className, methodName, "succeeds to get Hex string of input char array");
			}
			
	 }
	  
	  private static String className = UnicodeFormatter.class.getName();
}
