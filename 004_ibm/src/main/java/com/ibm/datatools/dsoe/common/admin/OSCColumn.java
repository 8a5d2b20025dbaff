/*
 * Holds one table column's catalog description, built from string flags, and uses it both to
 * compare against another column description and to generate its DDL clause. The constructor maps
 * REAL and DOUBLE to FLOAT and turns "Y" flags into booleans. isSameColumn checks name, type,
 * length and nullability, and buildCreateString emits the column clause for a CREATE TABLE.
 * getSelectName wraps certain key columns in HEX() and sets hexvalue as a side effect, so
 * isHexvalue reports true only after getSelectName has been called for such a column.
 */
package com.ibm.datatools.dsoe.common.admin;

class OSCColumn
{
  
  //Trace facility
  private final static String className = OSCColumn.class.getName();
  
  private String  name;
  private String  type;
  private String  length ;
  private String  defaultValue;
  private boolean nullable;
  private boolean withDefault;
  private boolean bitdata;
  private boolean hexvalue;
  private String  identity;
  private String  check;


  OSCColumn(String name,
	    String type,
	    String length,
	    String nullable,
	    String withDefault,
	    String defaultValue,
	    String bitdata,
	    String identity, String check)
  {
    this.bitdata = false;
    hexvalue = false;

    this.name = name;
    // type, nullable and withDefault must be non-null or these calls throw NullPointerException,
    // while bitdata, identity and check may be null.
    if (type.equalsIgnoreCase("REAL") || type.equalsIgnoreCase("DOUBLE"))
    {
      this.type = "FLOAT";
    }
    else
    {
      this.type = type;
    }
    this.length   = length;
    this.nullable = (nullable.equals("Y"));

    this.withDefault = (withDefault.equals("Y"));
    // defaultValue stays null unless withDefault is "Y", so getDefault returns null for a column
    // without a default.
    if (this.withDefault)
    {
      this.defaultValue = defaultValue;
    }

    if (bitdata != null)
    {
      this.bitdata = bitdata.equals("Y");
    }

    if (identity != null)
    {
      this.identity = identity;
    }
    if (check != null)
    {
      this.check = check;
    }
  }


	String
  getName()
  {
    return name;
  }


  String
  getType()
  {
      return type;
  }


  String
  getLength()
  {
    return length;
  }


  boolean
  isNullable()
  {
    return nullable;
  }


  boolean
  hasDefault()
  {
    return withDefault;
  }


  boolean
  isBitdata()
  {
    return bitdata;
  }


  boolean
  isHexvalue()
  {
    return hexvalue;
  }

  boolean
  isSameColumn(String  name,
	       String  type,
	       int     length,
	       boolean nullable,
	       boolean hasDefault)
  {

	  String methodName ="isSameColumn()";    
	  String catName = this.name.equals("DOUBLE PRECISION") ? "FLOAT" : this.name;
	  // The catalog spelling TIMESTMP is normalized so that it can match a stored TIMESTAMP type.
	  type = type.equals("TIMESTMP") ? "TIMESTAMP" : type;
	  boolean same = false;
	  if (!(catName.equals(name)))
	  {
		  if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()){
			  AdminConst.infoLogTrace(className, methodName, "catName Vs otherName:"+catName+":"+name);   
		  }
		  return false;
	  }
	  
	  if(!this.type.equals(type))
	  {
		  if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()){
			  AdminConst.infoLogTrace(className, methodName, "type Vs otherType:"+this.type+":"+type);   
		  }
		  return false;
	  }
	  
    // A REMARKS column stored with length "254" never matches an incoming length of 762.
    if(this.name.equals("REMARKS") && name.equals("REMARKS") && length == 762 && this.length.equals("254"))
      return false;
    
   // Length is compared only for types other than FLOAT, ROWID, CLOB and BLOB, and for REMARKS
   // only when the incoming length is 254. this.length must parse as an integer here, or parseInt
   // throws NumberFormatException.
   if((!this.name.equals("REMARKS")||this.name.equals("REMARKS") && length == 254)
			&& !this.type.equals("FLOAT")
			&& !this.type.equals("ROWID")
			&& !this.type.equals("CLOB")
			&& !this.type.equals("BLOB")
			&& !this.type.equals("ROWID")){
	   int thislength = Integer.parseInt(this.length);
	   if (thislength != length){
		   if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()){
			   AdminConst.infoLogTrace(className, methodName,"length Vs otherlength:"+this.length+":"+length);   
		   }
		    return false;
	   }
    }

    if (this.nullable != nullable)
    {
 	   if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()){
		   AdminConst.infoLogTrace(className, methodName,"nullable Vs otherlength:"+this.nullable+":"+nullable);   
	   }
 	  return false;
    }

    
    // The listed types match regardless of length; otherwise the stored length string must equal
    // the decimal form of length, e.g. "10" for 10.
    if (this.name.equals(name) &&  this.type.equals(type)  &&  this.nullable == nullable) {
    	if(this.name.equals("REMARKS") || this.type.equals("FLOAT")
    			|| this.type.equals("CLOB")
    			|| this.type.equals("BLOB")
    			|| this.type.equals("ROWID"))	{
    			same = true;
    		}
    		else if(this.length.equals(Integer.toString(length))){
    			same = true;
    		} 	
    }
    	
    return same;
    	
   }
 
    
  
  String
  buildCreateString()
  {
	String s = "";
    s += name + " ";

  
    if (type.equals("CHAR")  ||
	type.equals("VARCHAR") ||
	type.equals("CLOB")  ||
	type.equals("BLOB"))
    {
      // For example, a VARCHAR named NAME with length "30" gives "NAME VARCHAR(30) ".
      s += type + "(" + length + ") ";
    }    
    else if(type.equals("FLOAT") || type.equals("DOUBLE"))
	{
    	// A length of 0 or less emits the bare type, e.g. "53" gives "FLOAT(53) " and "0" gives
    	// "FLOAT ".
    	if(Integer.parseInt(length) > 0)
    	{
    		s += type + "(" + length + ") ";
    	}
    	else
    	{
    		 s += type + " ";
    	}
	}
    else if (type.equals("TIMESTAMP"))
    {
      s += "TIMESTAMP ";
    }
    else
    {
      s += type + " ";
    }

    // Non-ROWID identity columns are generated as identity and end here;
    // ROWID columns get their GENERATED clause further below.
    if (identity != null && !type.equals("ROWID")) {
      s += " GENERATED " + identity + " AS IDENTITY ";
      if (!nullable)
      {
        s += "NOT NULL";    		
      }
      return s;    
    }
	// FOR BIT DATA has to follow the type and come before NOT NULL and WITH DEFAULT.
	if (bitdata)
      {
	s += "FOR BIT DATA ";
      }
 
    if (!nullable)
    {
      s += "NOT NULL";
    }
    if (withDefault)
    {
      // A null or empty default value yields a bare WITH DEFAULT with no value after it.
      if (defaultValue != null && defaultValue.length() != 0)
      {
	s += " WITH DEFAULT " + defaultValue + " ";
      }
      else
      {
	s += " WITH DEFAULT ";
      }
    }
    
	// A ROWID column always gets a GENERATED clause, and it falls back to ALWAYS when identity is
	// null.
	if (type.equals("ROWID"))
	{
	  if (identity != null)
	  {
		s += " GENERATED " + identity;
	  }else
	  {
      s += " GENERATED ALWAYS";
	  }
	}
    if (check != null)
    {
      s += " CHECK " + check;
    }

    return s;
  }


  String
  getSelectName()
  {
    // These key and service-data columns are selected as hex strings instead of their raw values.
    if  (name.equals("IBM_SERVICE_DATA")   ||
		 name.equals("LOWKEY")        ||
	     name.equals("HIGHKEY")       ||
		 name.equals("LOWBOUND")      ||
		 name.equals("HIGHBOUND")     ||
		 name.equals("LPTLOKEY")      ||
		 name.equals("LPTHIKEY")      ||
		 name.equals("LPTLOPAG")      ||
		 name.equals("LPTHIPAG")      ||
		 name.equals("LPTLOPG#")      ||
		 name.equals("LPTHIPG#"))
    {
      // Marks this column's selected value as hex-encoded; nothing in this class resets the flag.
      hexvalue = true;
      return "HEX(" + name + ")";
    }

    return name;
  }


 
  String
  getDefault()
  {
    return defaultValue;
  }







}
