package com.ibm.datatools.cac.cacapi;

import com.ibm.datatools.cac.common.Messages;

import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

public class CXErr{
	static String NLCAT = "engcat";

/*****************************************************
     * ERROR RETURN CODES
     *****************************************************/
        public final static int
        	BASE_ERROR = 1245184,
            OPEN_ERROR = BASE_ERROR + 1,
            SEND_ERROR = BASE_ERROR + 2,
            RECV_ERROR = BASE_ERROR + 3,
            CONNECT_ERROR = BASE_ERROR + 4,
            SESSION_REJECTED = BASE_ERROR + 5,
            DECODE_FAILURE = BASE_ERROR + 6,
            BIND_ERROR = BASE_ERROR + 7,
            INVALID_URL = BASE_ERROR + 8,
            ARGS_PREPARE_ERROR = BASE_ERROR + 9,
            NO_MORE_CURSORS = BASE_ERROR + 10,
            DISCONNECT_ERROR = BASE_ERROR + 11,
            CODEPAGE_LOAD_ERROR = BASE_ERROR + 12,
            STRING_ENCODING_ERROR = BASE_ERROR + 13,
            STRING_DECODING_ERROR = BASE_ERROR + 14,
            GRAPHIC_ENCODING_ERROR = BASE_ERROR + 15,
            GRAPHIC_DECODING_ERROR = BASE_ERROR + 16,
            BINARY_DATA_NOTSUPPORTED = BASE_ERROR + 256,
            CANCEL_ERROR = BASE_ERROR + 17,
            TIMEOUT_ERROR = BASE_ERROR + 18,
            NUMBER_FORMAT_ERROR = BASE_ERROR + 19,
        
            CXA_WARN1=1245216,
        	CXA_WARN2=1245217,
        	CXA_WARN3=1245218,
        	CXA_WARN4=1245219;
        
        // STATEMENT TYPE
        public final static int
    			ALLOCSTMT= 1,
    			OPENSTMT = 2,
    			EXECSTMT = 3,
    			CLOSESTMT= 4,
    			PREPARESTMT=5,
    			FETCHSTMT = 6,
    			CONNECT= 7,
    			DISCONNECT=8,
    			TRUNC= 9,
    			TRANSACTION = 10,
    			WARNING = 11,
    			BINARY_DATA= 400,
    			CANCEL = 12 ;
    			
   
    public static PropertyResourceBundle bundle = null;
    
/**
     * formatMessage:        Utility function to format error messages.
     * 				 It places the sqlerrmc strings in the order provided in 
     * 				 the message string. 
     *                         
     * @param String - message text 
     * @param Vector - list of sqlerrmc strings
     * @return String - formatted message
     */
    private static String formatMessage(String msg, Vector vSqlerrmc) {
		int z=0; //index for % tag
		if (vSqlerrmc != null && vSqlerrmc.size() > 0) {
			StringTokenizer tokens = new StringTokenizer (msg);
			StringBuffer message = new StringBuffer();
			int index = 1, i=0;
			while (tokens.hasMoreTokens()) {
				String s = new StringBuilder().append("%").append(new Integer(index).toString()).append("$s").toString();
				String sToken = tokens.nextToken();
				if (i>0)
					message.append(" ");
				if (sToken.indexOf(s) > -1 ) {
					if((z=sToken.indexOf(s))!=0)
						message.append(sToken.substring(0,z));
					if (vSqlerrmc.size() >= index) {
						message.append(((String) vSqlerrmc.get(index-1)).trim()).append(sToken.substring(z+s.length()));
					} else {
						message.append(sToken);
					}
					index++;
					
				}
				else{
					message.append(sToken);	
					
				}	
				i++;
			}
			return message.toString();
		}
		else
			return msg;
    }
   
	
	/*
	 * Retrieve error message from CXA error catalog.
	 * 
	 * Error inputs:
	 * 		errno		signed integer error code 
	 * 
	 * Return:
	 *		the catalog message, or a generic message with the
	 *		error number if the catalog or the entry is missing
	 */
	public static String getErrorString( int errno )
	{
		String errcode = null;
		StringBuffer sb = new StringBuffer(8);		//8 bytes
		//jn is the loop counter
		int jn;										
		String errmsg = null;
			
		if(bundle==null)
			return new StringBuilder(String.valueOf(Messages.CXErr_6)).append(errno).toString();
				
		//Handling of SQL and SQLX error codes
		if ( errno <= 5000 && errno >= -5000 )
		{
			if (errno < 0)
				errno = -errno;
			errcode = new Integer(errno).toString();
		}
		else 
		{
			if (errno < 0)
				errno = -errno;
			errcode = Integer.toHexString(errno);
		}
		
		// pad the key with leading zeros to 8 characters
		jn = 8 - errcode.length();
		while (jn-- > 0)	
			sb.append('0');
		
		sb.append(errcode);	
		errcode = new String(sb);
		
		try {
			
			errmsg= (String)bundle.handleGetObject(errcode);
			
		} catch( Exception e){
			errmsg = null;
		}
		
		if (errmsg == null)
			return new StringBuilder(String.valueOf(Messages.CXErr_6)).append(errno).toString();
		else
			return errmsg;
	}


/*
 * Retrieve error message from CXA error catalog and fill in the
 * sqlerrmc strings.
 * 
 * Error inputs:
 * 		errno		signed integer error code 
 * 		vSqlerrmc	list of sqlerrmc strings
 * 
 * Return:
 *		the formatted message prefixed with the error number, or a
 *		generic message with the error number if none is found
 */
				
	public static String getErrorString( int errno, Vector vSqlerrmc )
	{
		String errcode = null;
		StringBuffer sb = new StringBuffer(8); 		//8 bytes
		//jn is the loop counter
		int jn, orig_errno = errno;
		String errmsg = null;
		String errmsg1 = null;
			
		if(bundle==null)
			return new StringBuilder(String.valueOf(Messages.CXErr_6)).append(errno).toString();
			
		//Handling of SQL and SQLX error codes

		if ( errno <= 5000 && errno >= -5000 )
		{
			if (errno < 0)
				errno = -errno;
			errcode = new Integer(errno).toString();
		}
		else 
		{
			if (errno < 0)
				errno = -errno;
			errcode = Integer.toHexString(errno);
		}
		
		// pad the key with leading zeros to 8 characters
		jn = 8 - errcode.length();
		while (jn-- > 0)
			sb.append('0');
		
		sb.append(errcode);	
		errcode = new String(sb);
		
		try {
		
			try{
				errmsg1 = new String((String)bundle.handleGetObject(errcode));
				
			}catch(Exception e){
				// retry with an upper case key
				errcode = new String(errcode.toUpperCase());
				errmsg1 = new String((String)bundle.handleGetObject(errcode));
				
			}

			errmsg = formatMessage(errmsg1, vSqlerrmc);
			String temp=new StringBuilder().append(orig_errno).append(": ").append(errmsg).toString();
			errmsg=temp;
		}catch(Exception e){
			errmsg = errmsg1;
		
		}
		
		
		if (errmsg == null)
			return new StringBuilder(String.valueOf(Messages.CXErr_6)).append(errno).toString();
		else
			return errmsg;
	} 
	
	/**
	*      Read in the CAC-C error catalog.
	*
	*  The "cacmsg" bundle for the default locale is loaded once;
	*  if that fails, the en_US bundle is used instead.
	*
	*  @param catname catalog name
	*/

	public static void readErrorCatalog(String catname)
	{
		try {
		
			if(bundle != null)
				return;
			bundle = (PropertyResourceBundle)ResourceBundle.getBundle("cacmsg",Locale.getDefault());					
			
		}
		catch( Exception e)
		{
			try {
				bundle = (PropertyResourceBundle)ResourceBundle.getBundle("cacmsg", new Locale("en","US"));
			}
			catch(Exception z){

				System.out.println(new StringBuilder().append("ZZZZ ").append(z.toString()).toString());
				
			
			}		
		}	
	}
		

}
