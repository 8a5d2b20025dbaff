package com.ibm.datatools.dsoe.tuningreport.utils;

import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReportUtils {
	public static final String className = ReportUtils.class
			.toString();

	/**
	 * Format date in "YYYY-MM-DD  HH:MM:SS" format
	 */
	public static String formatDateISO(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss");
		String dateString = dateFormat.format(date);
		// Only the first colon, between date and hour, becomes two spaces, e.g. "2020-01-02
		// 13:04:05".
		return dateString.replaceFirst(":", "  ");
	}

	public static String formatTS(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss");
		String dateString = dateFormat.format(date);
		// Drops every dash and colon, giving a compact form such as "20200102130405".
		return dateString.replaceAll("-", "").replaceAll(":", "");
	}

	//format the decimal to integer
	public static String formatDecimalString0(String data) {
		int idx = data.indexOf(".");
		// A leading "." (idx 0) is not cut, so ".5" comes back unchanged.
		if (idx > 0) {
			return data.substring(0, idx);
		}
		return data;
	}
	
	
	public static String formatDecimalString(String data, int decimalPlaces) {
		if(data == null)
			return "";
		int idx = data.indexOf(".");
		// With no "." idx is -1, so endidx is decimalPlaces; "1234" with 2 places gives "12".
		int endidx = idx + decimalPlaces + 1;
		return data.substring(0, endidx>data.length() ? data.length() : endidx);
	}
	
	
	public static String getRandomString(int length) {
		Random rnd = new Random(System.currentTimeMillis());
		StringBuffer s = new StringBuffer(length);
		for (int i = 0; i < length; i++) {
			// nextInt(25) yields 0..24, so letters range over 'a'..'y'.
			s.append((char) (rnd.nextInt(25)+97));
			/* append a random lowercase letter */
		}
		return s.toString();
	}
	
	public static String decValueOf(Double dValue, int decimalPlaces) {
		final long max=Long.MAX_VALUE;
		
		String newstr = null;
		// Negative inputs and NaN also count as zero here, so they never get the "~" prefix.
		boolean isInputValueZero=!(dValue.doubleValue()>0);
		
		try{			
			DecimalFormat df = null;
			// Values above Long.MAX_VALUE return null so the string caller keeps its own text.
			if (dValue.compareTo(new Double(max)) > 0) {
				return null;//we will leave the orignial string in the calling method				
			}
				int precision = 1;
				StringBuffer format = new StringBuffer("#,##0");
				if (decimalPlaces>0) format.append(".");				
				for (int i=0; i<decimalPlaces; i++) {
					precision = precision*10;
					format.append("0");
				}				
				// Rounds half up at the requested places, e.g. 2.345 with 2 places gives
				// floor(234.5 + 0.5) / 100 = 2.35.
				Double newValue = Math.floor(dValue*precision+(double)0.5)/precision;			 
				df = new DecimalFormat(format.toString());
				// A positive value that rounds to zero is shown as "~0.00" rather than as a plain
				// zero.
				if ((newValue.doubleValue() == 0) && !isInputValueZero ){
					newstr = "~" + df.format(newValue);
					return newstr;
				}
				
				newstr = df.format(newValue);
				return newstr;
		}catch(Exception e){
			if (Tracer.isEnabled()){
				Tracer.exception(29, className, "decValueOf", e);
			}
		}

		
		return newstr;
	}

	/**
	 * This routine take String which is represented a number.
	 * This routine formats the input string based based on 
	 * allocated places. 
	 */

	public static String decValueOf(String dataStr, int decimalPlaces) {
		String formattedStr=null;
		
		// Check input is number and valid format
		Pattern p = Pattern.compile("([+,-]?)([0-9]*)([\\.]?)([0-9]*)([E,e]?)([+,-]?)([0-9]*)");
		Matcher m = p.matcher(dataStr);
		if (m.matches())
		try{
			Double dValue=new Double(dataStr);
			formattedStr=decValueOf(dValue,decimalPlaces);
		}catch(Exception e){
			if (Tracer.isEnabled()){
				Tracer.exception(29, className, "decValueOf - value="+dataStr, e);
			}
		}
		//we can not format the string then just leave it unchanged
		return (formattedStr==null)?dataStr:formattedStr;

	}
	
	
	/*
	 * convert the user ID and/or password to a string of masked letters, i.e.
	 *  abCD12$%^&gE will be displayed as llLLddxxxxlL
	*/
	public static String maskPassword(String password) {
		// Each character is replaced by its class, so the output length always equals the input
		// length.
		StringBuffer maskedstr = new StringBuffer();
		for (int i=0; i<password.length(); i++) {
			
			if (Character.isDigit(password.charAt(i))) maskedstr.append("d");
			else if (Character.isLetter(password.charAt(i))) {
				if (Character.isLowerCase(password.charAt(i))) maskedstr.append("l");
				else if (Character.isUpperCase(password.charAt(i))) maskedstr.append("L");
				else maskedstr.append("X"); //letters without case, e.g. in other languages
			}
			else maskedstr.append("x");
			
		}
		return maskedstr.toString();
	}
	
}
