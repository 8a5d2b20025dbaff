package com.ibm.datatools.dsoe.common.ui.util;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.util.StringTokenizer;

public class ExceptionMapper {
	/**
	 * Maps SQLCODE -551 and -552 errors on EXECUTE PACKAGE to DSOEException with a specific
	 * message; any other throwable is returned unchanged.
	 */
	public static Throwable mapException(Throwable e)
	{
		if (e instanceof OSCSQLException){
			OSCSQLException o = (OSCSQLException)e;
			if (o.getSqlCode() == null)
				return e;
			
			if (o.getSqlCode().equals("-551")){  //$NON-NLS-1$
				if (o.getCause() != null ){
					String msg = o.getCause().getMessage();
					String tokens[] = getTokens(msg);
					if (tokens == null)
						return o;
					// The second SQLERRMC token is the operation name; the first and the rest
					// become the message's substitution data.
					if (tokens[1].equals("EXECUTE PACKAGE")){  //$NON-NLS-1$
						//build a new message, "99030114", with the tokens.
						OSCMessage msg1 = new OSCMessage("99030114", tokens);//$NON-NLS-1$
						//build a new exception, with the error cause and the message above, "99030114"
						DSOEException d = new DSOEException(o.getCause(), msg1);
						return d;				
					}
				}
			}

			if (o.getSqlCode().equals("-552")){  //$NON-NLS-1$
				if (o.getCause() != null ){
					String msg = o.getCause().getMessage();
					String tokens[] = getTokens(msg);
					if (tokens == null)
						return o;
					if (tokens[1].equals("EXECUTE PACKAGE")){  //$NON-NLS-1$
						//build a new message, "99030105", with the tokens.
						OSCMessage msg1 = new OSCMessage("99030105", tokens);//$NON-NLS-1$
						//build a new exception, with the error cause and the message above, "99030105"
						DSOEException d = new DSOEException(o.getCause(), msg1);
						return d;					
					}
				}
			}			
		}
		
		return e;
	}
	
	
	
	/**
	 * Extracts the semicolon-separated tokens between "SQLERRMC=" and the next comma. For
	 * "SQLERRMC=USR1;EXECUTE PACKAGE;PKG1, SQLSTATE" this gives USR1, EXECUTE PACKAGE and PKG1.
	 * Returns null when either marker is missing.
	 */
	private static String [] getTokens(String msg)
	{
		String [] tokens = (String[])null;
		
		final String KEY = "SQLERRMC=";  //$NON-NLS-1$
		int errmcIdx = msg.indexOf(KEY);
		if ( errmcIdx == -1)
			return null;
		int end = msg.indexOf(",", errmcIdx+ KEY.length()); //$NON-NLS-1$
		if ( end == -1)
			return null;

		String errmc = new String (msg.substring(errmcIdx+KEY.length(), end));
		StringTokenizer st = new StringTokenizer(errmc, ";"); //$NON-NLS-1$
		tokens = new String[st.countTokens()];
		for  (int x = 0; x <tokens.length; x++ )
			tokens[x] = st.nextToken();

		return tokens;		
	}
}
