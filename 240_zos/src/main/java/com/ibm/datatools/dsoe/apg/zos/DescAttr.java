package com.ibm.datatools.dsoe.apg.zos;

import java.text.NumberFormat;

class DescAttr
{
  private int ID; // attribute id
  private String attrName; // attribute name
  private String attrSource=null; // the source column for this attribute
  private String attrValue=new String(); // value for this attribute
  /**
   * Every attribute starts with type "8" until setAttrType changes it.
   */
  private String attrType="8"; 
  private boolean removable=false; // is this attribute removable
  private boolean derived=false; // is this attribute derived from reference table
  private Descriptor desclink=null;

  /** 
   * constructor. Used in DescContentMap class.
   * @param ID the ID of the attribute.
   * @param attrName the name of the attribute.
   * @param attrSource the source column for this attribute.
   * @param attrRem indicate whether the attribute is removable.
   * @param attrDer indicate whether the attribute is derived from other table.
   */
  DescAttr(int ID, String attrName, String attrSource, String attrRem, String attrDer)
  {
    this.ID=ID;
    this.attrName=attrName;
    // Only the exact string "Y" sets the flag; an empty string or any other value leaves it false.
    if(attrRem.equals("Y"))
      this.removable=true;
    if(attrDer.equals("Y"))
    {
      // A derived attribute has no source column of its own, so any given source is discarded and
      // stored as an empty string.
      this.derived=true;
      this.attrSource = "";
    }
    else
      this.attrSource=attrSource;
  }

  /** 
   * constructor. Used to construct a special default attribute in format:
   * [attrName: attrValue]
   * @param attrName
   * @param attrValue
   */
  DescAttr(String attrName, String attrValue)
  {
    this.attrName = attrName;
    this.attrValue = attrValue;
  }

  /** 
   * constructor. To get a SPACE attribute with the ID.
   * @param ID the ID of the attribute.
   */
  DescAttr(int ID)
  {
    this.ID = ID;
  }

  /**
   * The copy leaves desclink null, so the copy starts out unlinked from any descriptor.
   */
  DescAttr(DescAttr other)
  {
    this.ID = other.ID;
    this.attrName = other.attrName;
    this.attrSource = other.attrSource;
    this.attrValue = other.attrValue;
    this.attrType = other.attrType;
    this.removable = other.removable;
    this.derived = other.derived;
  }
  
  int getAttrID()
  {
    return ID;
  }

  String getAttrName()
  {
    return attrName;
  }

  String getAttrValue()
  {
    return this.attrValue;
  }

  String getAttrSource()
  {
    return attrSource;
  }
  String getAttrType()
  {
    return attrType;
  }

  boolean isRemovable()
  {
    return removable;
  }

  boolean isDerived()
  {
    return derived;
  }
  Descriptor getDesclink(){
    return desclink;
  }
  void setAttrName(String info)
  {
    attrName = info;
  }

  void setAttrID(int ID)
  {
    this.ID = ID;
  }

  void setAttrValue(String val)
  {
    // Values are passed through CatalogCenter.replaceIllegalChar before being stored; the other
    // setters store their argument as given.
    this.attrValue = CatalogCenter.replaceIllegalChar(val);
  }
  
  void setAttrType(String type)
  {
    this.attrType = type;
  }

  void changeAttrSource(String newSource)
  {
    attrSource = newSource;
  }

  void setDerived()
  {
    if(!derived)
      derived = true;
  }
  void setDesclink(Descriptor desc){
    this.desclink = desc;
  }

  /**
   * This method is used for the display of the attribute value on the visualization interface.
   */
  static String getFormattedFloatValue(String s, AccessPlanGraphGenerationContext context)
  {
    // try to get float result.
    try
    {
      // "C" marks a comma as the decimal character, so it is turned into a point before parsing,
      // for example "3,5" becomes "3.5".
      if(context.getDecimalChar().compareTo("C") == 0)
      {
        s = s.replace(',', '.');
      }

      double d = Double.parseDouble(s);
      if(d == 0.0)
        return "0";

      // Very small or very large values keep Java's default form, which may use exponent notation,
      // for example 1.0E8.
      if(d < 0.0001 || d > 10000000)
        return Double.toString(d);

      // only keep 4 digitals for the fractional part.
      java.text.NumberFormat f=java.text.NumberFormat.getInstance();
      f.setGroupingUsed(false);
      // At most four fraction digits are kept, so 12.345678 is shown as 12.3457.
      f.setMaximumFractionDigits(4);
      String fd = f.format(d);
      // The locale may use a comma as the decimal separator, so the output is normalised to a
      // point.
      fd = fd.replace(',', '.');
      return fd;
    }
    catch (Exception e)
    {
      // Text that does not parse is returned as given, apart from commas being turned into points.
      s = s.replace(',', '.');
      return s;
    }
  }

  static double getFormattedNumValue(String s, AccessPlanGraphGenerationContext context)
  {
    try
    {
      if(context.getDecimalChar().compareTo("C") == 0)
      {
        s = s.replace(',', '.');
      }

      double d = Double.parseDouble(s);
      return d;
    }
    catch (Exception e)
    {
      // -1.0 is returned when parsing fails, so callers cannot tell a failure from a real value of
      // -1.
      return -1.0d;
    }
  }
  
  void print()
  {
    System.out.println("attr name:\t" + attrName + "\tattr source:\t" + attrSource + "\tattr value:\t" + attrValue);
  }
}
