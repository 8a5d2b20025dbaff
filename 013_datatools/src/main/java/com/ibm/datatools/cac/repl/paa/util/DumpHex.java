package com.ibm.datatools.cac.repl.paa.util;

import com.ibm.datatools.cac.repl.paa.ReplPAAPlugin;

import org.eclipse.core.runtime.IStatus;

/**
 * 
 * Utility to help dump output
 * 
 */
@SuppressWarnings({"nls"})
public class DumpHex {
	
	private static final String[] HexValue = {"0","1","2","3","4","5","6","7",//$NON-NLS-1$ //$NON-NLS-2$ Numbers
						      "8","9","A","B","C","D","E","F"};//$NON-NLS-1$ //$NON-NLS-2$ Letters
	public static void dumpRequest(int reqId, byte[] request) {
		if (request!=null){
			ReplPAAPlugin.getDefault().writeLog(IStatus.INFO, 0, dumpRequestString(reqId,(byte[])request.clone()), null);
		}else{
			ReplPAAPlugin.getDefault().writeLog(IStatus.INFO, 0, dumpRequestString(reqId,null), null);
		}
	}
	public static void dumpResponse(int respId, byte[] response) {
		if (response!=null){
			ReplPAAPlugin.getDefault().writeLog(IStatus.INFO, 0, dumpRequestString(respId,(byte[])response.clone()), null);
		}else{
			ReplPAAPlugin.getDefault().writeLog(IStatus.INFO, 0, dumpRequestString(respId,null), null);
		}
	}
	/**
	 * Format a request for output
	 * @param reqId the id that represents the request type
	 * @param request the request bytes
	 * @return a formatted request string
	 */
	public static String dumpRequestString(int reqId, byte[] request){
		String result="";
		if (request==null){
			result+= "-> msgType = "+reqId; //$NON-NLS-1$
		}else{
			result+= "-> msgType = "+reqId+", msgLen = "+(request.length-Constants.HEADER_SIZE)+" \n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
			if (request.length-Constants.HEADER_SIZE>0){
				result+=atohex((byte[])request.clone(),Constants.HEADER_SIZE, request.length - Constants.HEADER_SIZE);
			}
		}
		return result;
	}
	/**
	 * Format a response for output
	 * @param respId the id that represents the response type
	 * @param response the response bytes
	 * @return a formatted response string
	 */
	public static String dumpResponseString(int respId, byte[] response){
		String result="";
		if (response==null){
			result+= "-> msgType = "+respId; //$NON-NLS-1$
		}else{
			result+= "<- msgType = "+respId+", msgLen = "+(response.length-Constants.HEADER_SIZE)+"  \n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			result+=atohex((byte[])response.clone(),Constants.HEADER_SIZE, response.length - Constants.HEADER_SIZE);
		}
		return result;
	}
	/**
	 * Change bytes to hex
	 * @param bytes a byte array
	 * @param offset a position to start in the array
	 * @param length a length to read for the array
	 * @return a string with the bytes written, located on either the left (hex) or right (ascii)
	 */
	private static String atohex(byte[] bytes, int offset, int length){
		StringBuffer sb = new StringBuffer();
		int counter = 0;
		byte[] curbuf=new byte[16];
		byte b=0x00;
		for (int i = offset; i<offset+length; i++){
			b=bytes[i];
			if (bytes[i]==(char)'\n' || bytes[i]==(char)'\t' || bytes[i]==(char)'\r'){
				b=bytes[i];
				bytes[i]=(char)' ';
			}
			curbuf[counter] = DumpHex.getDisplayable(bytes[i]);
			sb.append(tohex2(b) + " "); //$NON-NLS-1$
			counter++;
			if (16 == counter){
				sb.append("      ").append(new String(curbuf)); //$NON-NLS-1$
			    sb.append("\n"); //$NON-NLS-1$
			    counter=0;
			}
		}
		for (int i = 0; i < 53-((counter*3)-1); i++){
			sb.append(" "); //$NON-NLS-1$
		}
		sb.append(new String(curbuf,0,counter));
		return sb.toString();
	}
	/**
	 * Turn a byte that is not a letter, digit or one of a few symbols into a period.
	 * @param ch the byte
	 * @return the byte or a period
	 */
	private static byte getDisplayable(byte ch){
		if (Character.isLetterOrDigit(new Character((char)ch).charValue())){
			return ch;
		} else if ( (char)ch == '_' ) {
			return ch;
		} else if ( (char)ch == '%' ) {
			return ch;
		} else if ( (char)ch == '\'' ) {
			return ch;
		} else if ( (char)ch == '/' ) {
			return ch;
		} else if ( (char)ch == '\\' ) {
			return ch;
		} else if ( (char)ch == '=' ) {
			return ch;
		}
		return (byte)'.';
	}
	
	/**
	 * Change a byte to a hex value
	 * @param b byte to be converted
	 * @return a hex value for the byte
	 */
	private static String tohex2(int b){
		int i = b;
		if (i<0){
			i+=256;
		}
		return (HexValue[i/16]+HexValue[i%16]);
	}
}
