/*
 * Parses and rewrites data type strings of the form NAME, NAME(n) or NAME(p,s). extractTypeName
 * cuts the string at the first '(' and each supports* check tests that bare name
 * case-insensitively, so one check decides which branch the extract* and set* methods take. The
 * extract methods return the text between the delimiters and throw DataTypeInstanceException when
 * it is not an integer. The set methods rebuild the string from the bare name plus the new
 * numbers. One shared instance is created on the first getDefault call.
 */
package com.ibm.datatools.logical.util;

import com.ibm.datatools.logical.util.resources.ResourceLoader;

import java.text.MessageFormat;

public class DataTypeInstanceHelper {
	
	private static DataTypeInstanceHelper INSTANCE = null;
	
	private DataTypeInstanceHelper() {
		// no-arg constructor hidden
	}
	
	public static DataTypeInstanceHelper getDefault() {
		if (INSTANCE == null)
			INSTANCE = new DataTypeInstanceHelper();
		return INSTANCE;
	}
	
    public static final int DEFAULT_LENGTH = 10;
    
    public String extractTypeName(String datatype) {
    	// Null and empty input come back unchanged, so callers must handle a null result; the
    	// supports* methods return false for it.
    	if (datatype == null || datatype.length() <= 0)
    		return datatype;   	
        // Example: "DECIMAL(10,2)" gives "DECIMAL", and "VARCHAR" without a parenthesis is
        // returned as is. Nothing is trimmed, so "CHAR (5)" gives "CHAR " with a trailing space,
        // which matches none of the names below.
        int indx = datatype.indexOf('(');
        if (indx >= 0)
            return datatype.substring(0, indx);
        return datatype;
    }
    
    public boolean supportsLength(String datatype) {
    	
    	String dtname = extractTypeName(datatype);
    	if (dtname == null)
    		return false;

    	if (dtname.equalsIgnoreCase("CHAR") ||  
    		dtname.equalsIgnoreCase("VARCHAR") || 
			dtname.equalsIgnoreCase("BLOB") || 
			dtname.equalsIgnoreCase("DATALINK") || 
			dtname.equalsIgnoreCase("CLOB") || 
			dtname.equalsIgnoreCase("BINARY") || 
			dtname.equalsIgnoreCase("VARBINARY")) {
    		return true;
    	}    	
    	
    	return false;
    }
    
    public boolean supportsPrecision(String datatype) {

    	String dtname = extractTypeName(datatype);

    	if (dtname == null)
    		return false;

    	if (dtname.equalsIgnoreCase("DECIMAL") || 
    		dtname.equalsIgnoreCase("NUMERIC") || 
			dtname.equalsIgnoreCase("FLOAT")) {
    		return true;
    	}    	
    	
    	return false;
    }

    public boolean supportsScale(String datatype) {

    	String dtname = extractTypeName(datatype);

    	if (dtname == null)
    		return false;

    	if (dtname.equalsIgnoreCase("DECIMAL") || 
    		dtname.equalsIgnoreCase("NUMERIC")) {
    		return true;
    	}    	
    	
    	return false;
    }

    /**
     * Whether the type takes a data type qualifier: INTERVAL, whose qualifier gives its fields
     * (for example "DAY TO SECOND").
     */
    public boolean supportsQualifier(String datatype) {
    	String dtname = extractTypeName(datatype);
    	// Trimming and the case-insensitive compare let "interval(3)" qualify, since its bare name
    	// is "interval".
    	return dtname != null && dtname.trim().equalsIgnoreCase("INTERVAL");
    }

    public boolean supportsKey(String datatype) {
    	
    	String dtname = extractTypeName(datatype);
    	if (dtname == null)
    		return false;

    	// Every other name, including unknown ones and the empty string, counts as usable in a
    	// key; only a null name is refused.
    	if (dtname.equalsIgnoreCase("DATALINK") || 
			dtname.equalsIgnoreCase("BOOLEAN") ||
			dtname.equalsIgnoreCase("BLOB") || 
			dtname.equalsIgnoreCase("CLOB") || 			
			dtname.equalsIgnoreCase("BINARY") || 
			dtname.equalsIgnoreCase("VARBINARY")) {
    		return false;
    	}   	
    	
    	return true;
    }

    
    public String extractLength(String datatype) throws DataTypeInstanceException {
        String length = "";
        // A null type returns "" without any check; otherwise the result must parse as an integer
        // or the method throws.
        if (datatype != null) {
            if (this.supportsLength(datatype)) {
                int startIndx = datatype.indexOf('(');
                
                // Takes the first ')'; if '(' exists and ')' does not, the length stays ""
                // and the check below throws DataTypeInstanceException.
                int endIndx = datatype.indexOf(')');
                // The first ')' must come after the first '('. Example: "VARCHAR(20)" has start 7
                // and end 10, giving "20"; plain "VARCHAR" leaves "" and the parse below throws.
                if (startIndx >= 0 && startIndx <= endIndx)
                    length = datatype.substring(startIndx+1, endIndx);
               
            } else if ( this.extractTypeName(datatype).equalsIgnoreCase("BOOLEAN") ) {
                // BOOLEAN takes no length in its string but reports 1. Any other type without
                // length support keeps "" and so throws below.
                length = "1";
            }
            
            // Check to ensure that the length represents a valid integer
            try {
                Integer.parseInt(length);
            } catch(NumberFormatException e) {           
               throw new DataTypeInstanceException((MessageFormat.format(ResourceLoader.getResourceLoader().queryString("DATATYPE_LENGTH_NOT_VALID_ERROR_TEXT"), datatype)));   // $NON-NLS-1$ 
            }

        }
        return length;
    }

    
    public String extractPrecision(String datatype) throws DataTypeInstanceException {
        String precision = ""; //$NON-NLS-1$
        if (datatype != null) {   

            if (this.supportsPrecision(datatype) && this.supportsScale(datatype)) {
                int startIndx = datatype.indexOf('(');
                
                // For DECIMAL and NUMERIC the precision ends at the first comma, or at ')' when
                // there is no comma. Both "DECIMAL(10,2)" and "DECIMAL(10)" give "10".
                int endIndx = datatype.indexOf(',');
                if (startIndx >= 0 ) {
                	endIndx = (endIndx != -1) ? endIndx : datatype.indexOf(')');
                    if (startIndx <= endIndx)
                        precision = datatype.substring(startIndx+1, endIndx);
                }
            } else if (this.supportsPrecision(datatype) && !this.supportsScale(datatype)) {

                // FLOAT carries only a precision, for example "FLOAT(53)" gives "53".
                int startIndx = datatype.indexOf('(');
                int endIndx = datatype.indexOf(')');
                if (startIndx >= 0 && startIndx <= endIndx)
                    precision = datatype.substring(startIndx+1, endIndx);
            }
            
            // Check to ensure that the precision represents a valid integer
            try {
                // Types without precision support, or strings with no parenthesis, leave "" here
                // and throw.
                Integer.parseInt(precision);
            } catch(NumberFormatException e) {
               throw new DataTypeInstanceException((MessageFormat.format(ResourceLoader.getResourceLoader().queryString("DATATYPE_PRECISION_NOT_VALID_ERROR_TEXT"), datatype))); //$NON-NLS-1$ 
            }
            
            
        }
        return precision;
    }
    
     
    public String extractScale(String datatype) throws DataTypeInstanceException {
       String scale = "";
       if (datatype != null) {
            
            if (this.supportsPrecision(datatype) && this.supportsScale(datatype)) {
                int startIndx = datatype.indexOf(',');
                int endIndx = datatype.indexOf(')');
                // The scale lies between the first comma and the first ')'. "NUMERIC(8,3)" gives
                // "3"; "NUMERIC(8)" has no comma and throws.
                if (startIndx >= 0 && startIndx < endIndx) {
                    scale = datatype.substring(startIndx+1, endIndx);      
                } 
                
            }  
            // Check to ensure that the scale represents a valid integer
            try {
                Integer.parseInt(scale);
            } catch(NumberFormatException e) {
               throw new DataTypeInstanceException((MessageFormat.format(ResourceLoader.getResourceLoader().queryString("DATATYPE_SCALE_NOT_VALID_ERROR_TEXT"), datatype))); // $NON-NLS-1$ 
            }
       }
       return scale;

    }
       
    public String setLength(String datatype, int length) throws DataTypeInstanceException {
        String newLength = Integer.toString(length);
        if (datatype != null && this.supportsLength(datatype)) {               
            int startIndx = datatype.indexOf('(');
            // Any old length is dropped before the new one is appended, so "CHAR(5)" with 12
            // becomes "CHAR(12)". Types without length support and null are returned untouched.
            if (startIndx >= 0)
                datatype = datatype.substring(0,startIndx);
            return datatype + "("+newLength+")";  //$NON-NLS-1$ //$NON-NLS-2$
        }
        return datatype;
    }                
                
    public String setPrecision(String datatype, int precision) throws DataTypeInstanceException {
        String newPrecision = Integer.toString(precision);
        if (datatype != null) {                     
            if (this.supportsPrecision(datatype) && this.supportsScale(datatype)) {
                
                
                String scale = "0";
                try {
                	// The current scale is kept when it can be read. Otherwise the exception is
                	// swallowed and "0" is used, so "DECIMAL" with 7 becomes "DECIMAL(7,0)", while
                	// "DECIMAL(10,2)" with 12 becomes "DECIMAL(12,2)".
                	scale = extractScale(datatype);
                }
                catch (DataTypeInstanceException ex) {
                }
                       
                int startIndx = datatype.indexOf('(');
                if (startIndx >= 0)
                    datatype = datatype.substring(0,startIndx); 
                return datatype + "("+newPrecision+","+ scale +")"; //$NON-NLS-1$ //$NON-NLS-2$
            } else if (this.supportsPrecision(datatype) && !this.supportsScale(datatype)) {
                   
                int startIndx = datatype.indexOf('(');
                if (startIndx >= 0)
                    datatype = datatype.substring(0,startIndx); 
                // Example: "FLOAT(8)" with 24 becomes "FLOAT(24)".
                return datatype + "("+newPrecision+")"; //$NON-NLS-1$
            }
        }
        return datatype;
    }


   public String setScale(String datatype, int scale) throws DataTypeInstanceException {
	   String newScale = Integer.toString(scale);
	   if (datatype != null && this.supportsPrecision(datatype) && this.supportsScale(datatype)) {
          
            String precision = "0";
            try {
            	// The precision falls back to "0" when it cannot be read. "NUMERIC" with scale 2
            	// becomes "NUMERIC(0,2)", and "NUMERIC(8,3)" with 1 becomes "NUMERIC(8,1)".
            	precision  = extractPrecision(datatype);
            }
            catch (DataTypeInstanceException ex) {
            }
        
            int startIndx = datatype.indexOf('(');
            if (startIndx >= 0)
                datatype = datatype.substring(0,startIndx); 
            return datatype + "("+precision+","+newScale+")"; 
        }
        // Types that lack either precision or scale support, such as FLOAT, come back unchanged.
        return datatype;	        
   }  
   
   /**
    * As an inner class, each instance is tied to an enclosing DataTypeInstanceHelper. The extract
    * methods build its message from a resource string formatted with the offending type string.
    */
   public class DataTypeInstanceException extends Exception {
	public DataTypeInstanceException(String message) {
		super(message);
	}
   } 

}
