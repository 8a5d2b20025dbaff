/*
 * Describes one SQL data type, given by name, and renders it as a signature string such as
 * VARCHAR(20) FOR BIT DATA or DECIMAL(10,2). Two static tables are filled once at class load and
 * shared by every instance: one maps each type name and its synonyms to a numeric key, the other
 * lists the sixteen types offered for OLE DB routines with their list positions. The constructor
 * upper-cases the name, looks up its key and from it decides whether the type needs a length, a
 * precision and scale, or is a large object. Callers then set size, precision, scale or the
 * bit-data flag before asking for the signature.
 */
package com.ibm.datatools.routines.oledb.util;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class SQLType
{
   private static final String FOR_BIT_DATA = "FOR BIT DATA"; //$NON-NLS-1$
   /**
    * Keys are exact upper-case names, so synonyms such as DEC, NUM and NUMERIC all share key 2,
    * while any other spelling finds nothing.
    */
   private static Hashtable sqlToBuiltInKey = new Hashtable(100);

   // Maps SQL type names (and their synonyms) to built-in type keys
   static 
   {
      sqlToBuiltInKey.put("SMALLINT",new Integer(0)); //$NON-NLS-1$
      sqlToBuiltInKey.put("INT",new Integer(1)); //$NON-NLS-1$
      sqlToBuiltInKey.put("BIGINT",new Integer(18)); //$NON-NLS-1$
      sqlToBuiltInKey.put("INTEGER",new Integer(1)); //$NON-NLS-1$
      sqlToBuiltInKey.put("DEC",new Integer(2)); //$NON-NLS-1$
      sqlToBuiltInKey.put("DECIMAL",new Integer(2)); //$NON-NLS-1$
      sqlToBuiltInKey.put("NUM",new Integer(2)); //$NON-NLS-1$
      sqlToBuiltInKey.put("NUMERIC",new Integer(2)); //$NON-NLS-1$
      sqlToBuiltInKey.put("REAL",new Integer(3)); //$NON-NLS-1$
      sqlToBuiltInKey.put("DOUBLE",new Integer(4)); //$NON-NLS-1$
      sqlToBuiltInKey.put("DOUBLE PRECISION",new Integer(4)); //$NON-NLS-1$
      sqlToBuiltInKey.put("FLOAT",new Integer(5)); //$NON-NLS-1$
      sqlToBuiltInKey.put("CHAR",new Integer(6)); //$NON-NLS-1$ 
      sqlToBuiltInKey.put("CHARACTER",new Integer(6)); //$NON-NLS-1$
      sqlToBuiltInKey.put("VARCHAR",new Integer(7)); //$NON-NLS-1$
      sqlToBuiltInKey.put("CHAR VARYING",new Integer(7)); //$NON-NLS-1$
      sqlToBuiltInKey.put("CHARACTER VARYING",new Integer(7)); //$NON-NLS-1$
      sqlToBuiltInKey.put("LONG VARCHAR",new Integer(8)); //$NON-NLS-1$
      sqlToBuiltInKey.put("CLOB",new Integer(9)); //$NON-NLS-1$
      sqlToBuiltInKey.put("GRAPHIC",new Integer(10)); //$NON-NLS-1$
      sqlToBuiltInKey.put("VARGRAPHIC",new Integer(11)); //$NON-NLS-1$
      sqlToBuiltInKey.put("LONG VARGRAPHIC",new Integer(12)); //$NON-NLS-1$
      sqlToBuiltInKey.put("DBCLOB",new Integer(13)); //$NON-NLS-1$
      sqlToBuiltInKey.put("DATE",new Integer(14)); //$NON-NLS-1$
      sqlToBuiltInKey.put("TIME",new Integer(15)); //$NON-NLS-1$
      sqlToBuiltInKey.put("TIMESTAMP",new Integer(16)); //$NON-NLS-1$
      sqlToBuiltInKey.put("BLOB",new Integer(17)); //$NON-NLS-1$
      sqlToBuiltInKey.put("DATALINK",new Integer(19)); //$NON-NLS-1$

   }

   /**
    * Both are filled together below, so a name's position in sqlTypes equals its value in
    * oleTypesHash; a new type must be added to both in the same order.
    */
   private static Vector sqlTypes=null;
   private static Hashtable oleTypesHash=null;

   // Types offered for OLE DB routines, each mapped to its position in the list
   static
   {
      sqlTypes=new Vector(20);
      oleTypesHash=new Hashtable(50);
      // Post-increment gives each name the next index: BIGINT gets 0, CHAR 1, and so on up to
      // DBCLOB at 15.
      int i=0;

      sqlTypes.addElement("BIGINT");//$NON-NLS-1$
      oleTypesHash.put("BIGINT",new Integer(i++));//$NON-NLS-1$

      sqlTypes.addElement("CHAR");//$NON-NLS-1$
      oleTypesHash.put("CHAR",new Integer(i++));//$NON-NLS-1$

      sqlTypes.addElement("DATE");//$NON-NLS-1$
      oleTypesHash.put("DATE",new Integer(i++));//$NON-NLS-1$

      sqlTypes.addElement("DECIMAL");//$NON-NLS-1$
      oleTypesHash.put("DECIMAL",new Integer(i++));//$NON-NLS-1$

      sqlTypes.addElement("DOUBLE");//$NON-NLS-1$
      oleTypesHash.put("DOUBLE",new Integer(i++));//$NON-NLS-1$

      sqlTypes.addElement("GRAPHIC");//$NON-NLS-1$
      oleTypesHash.put("GRAPHIC",new Integer(i++));//$NON-NLS-1$

      sqlTypes.addElement("INTEGER");//$NON-NLS-1$
      oleTypesHash.put("INTEGER",new Integer(i++));//$NON-NLS-1$

      sqlTypes.addElement("REAL");//$NON-NLS-1$
      oleTypesHash.put("REAL",new Integer(i++));//$NON-NLS-1$

      sqlTypes.addElement("SMALLINT");//$NON-NLS-1$
      oleTypesHash.put("SMALLINT",new Integer(i++));//$NON-NLS-1$

      sqlTypes.addElement("TIME");//$NON-NLS-1$
      oleTypesHash.put("TIME",new Integer(i++));//$NON-NLS-1$

      sqlTypes.addElement("TIMESTAMP");//$NON-NLS-1$
      oleTypesHash.put("TIMESTAMP",new Integer(i++));//$NON-NLS-1$

      sqlTypes.addElement("VARCHAR");//$NON-NLS-1$
      oleTypesHash.put("VARCHAR",new Integer(i++));//$NON-NLS-1$

      sqlTypes.addElement("VARGRAPHIC"); //$NON-NLS-1$
      oleTypesHash.put("VARGRAPHIC",new Integer(i++)); //$NON-NLS-1$

      sqlTypes.addElement("CLOB"); //$NON-NLS-1$
      oleTypesHash.put("CLOB",new Integer(i++));//$NON-NLS-1$

      sqlTypes.addElement("BLOB"); //$NON-NLS-1$
      oleTypesHash.put("BLOB",new Integer(i++));//$NON-NLS-1$

      sqlTypes.addElement("DBCLOB"); //$NON-NLS-1$
      oleTypesHash.put("DBCLOB",new Integer(i++));//$NON-NLS-1$
     
   }

   /**
    * When the constructor gets null, _typeName stays null and _key keeps its default of 0, so no
    * flag is set.
    */
   String _typeName;
   int _key;
   String _size;

   String _precision, _scale;
   String _lobUnit;

   protected boolean reqsLength = false;
   protected boolean reqsMagnitude;
   protected boolean reqsPrecision = false;
   protected boolean reqsScale = false;
   protected boolean lobType = false;
   protected boolean metadataColumn = false;
   protected boolean bitData = false;

   public static int getOLETypeIndex(String type)
   {
      // The name must match one of the sixteen listed names exactly, in upper case; otherwise get
      // returns null and intValue throws NullPointerException. For example, CLOB gives 13.
      Integer obj= (Integer)oleTypesHash.get(type);
      return (obj).intValue();
   }

   public SQLType(String aType)
   {
      if (aType != null)
      {
         // Upper-casing accepts varchar or Varchar, but the name must still match a table entry
         // exactly, with no length suffix, or getSQLTypeKey throws.
         _typeName = aType.toUpperCase();
         _key = getSQLTypeKey(_typeName);

      }

      // Only keys 2, 6, 7, 9, 10, 11, 13 and 17 set flags; LONG VARCHAR (8), FLOAT (5) or DATE
      // (14) get a bare name as signature.
      switch (_key)
      {

         case 2 : // DECIMAL
            reqsPrecision = true;
            reqsScale = true;
            break;
         case 6 : // CHAR
         case 7 : // VARCHAR
         case 10 : // GRAPHIC
         case 11 : // VARGRAPHIC
            reqsLength = true;
            break;
         case 9 : // CLOB
         case 13 : // DBCLOB
         case 17 : // BLOB
            reqsLength = true;
            lobType = true;
            break;
         default :
            break;
      }
   }

   public SQLType(String aType, String length)
   {
      this(aType);
      setSize(length);
   }

   public static int getSQLTypeKey(String typeName)
   {
      // A name absent from sqlToBuiltInKey makes get return null, so intValue throws
      // NullPointerException.
      Integer key=(Integer)sqlToBuiltInKey.get(typeName);
      return key.intValue();
      
   }

   public void setSize(String size)
   {
      _size = size;
   }

   public List getOLESQLTypes()
   {
      // The shared static Vector itself is returned, so a change made through it reaches every
      // instance and leaves oleTypesHash unchanged.
      return sqlTypes;
   }

   public boolean isRequireLength()
   {
      return reqsLength;
   }

   public boolean isRequirePrecision()
   {
      return reqsPrecision;
   }

   public boolean isRequireScale()
   {
      return reqsScale;
   }

   public boolean isLobType()
   {
      return lobType;
   }

   /**
    * Used only for types that need a length; DECIMAL and parameterless types ignore it.
    */
   public void setForBitData(boolean forBit)
   {
      bitData = forBit;
   }

   public void setScale(String scale)
   {
      _scale = scale;
   }

   public void setPrecision(String precision)
   {
      _precision = precision;
   }

   /**
    * VARCHAR with size 20 and bit data gives VARCHAR(20) FOR BIT DATA; DECIMAL with precision 10
    * and scale 2 gives DECIMAL(10,2). Unset values are appended as the text null, so the setters
    * must run first.
    */
   public String getTypeSignature()
   {
      StringBuffer sb = new StringBuffer(100);

      sb.append(_typeName);
      if (isRequireLength())
      {
         sb.append('(').append(_size).append(')');
         addForBitData(sb);
      }

      else if (isRequirePrecision() || isRequireScale())
         sb.append('(').append(_precision).append(',').append(_scale).append(
            ')');
         
      return sb.toString();
   }

   protected void addForBitData(StringBuffer sb)
   {
      if (bitData)
         sb.append(' ').append(
            FOR_BIT_DATA);
   }

}
