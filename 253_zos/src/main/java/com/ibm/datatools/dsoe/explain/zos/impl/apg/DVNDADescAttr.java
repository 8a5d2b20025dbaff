/*
 * Holds one descriptor attribute: its numeric ID, name, source column, value, type and
 * removable/derived flags, plus an optional link back to a descriptor. The five-argument
 * constructor builds it from XML attribute strings. The two static helpers turn numeric text into
 * display text or a double, honouring the configured decimal character.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.text.NumberFormat;

/**  
 * Description: descriptor attribute
 */
class DVNDADescAttr
{
  DVNDADescAttr(int ID, String attrName, String attrSource, String attrRem, String attrDer)
  {
    this.ID = ID;
    this.attrName = attrName;
    // The flags are set only for exactly "Y"; any other text, including the empty string passed
    // when the XML attribute is absent, leaves them false. A derived attribute keeps no source
    // column.
    if (attrRem.equals("Y"))
      removable = true;
    if (attrDer.equals("Y"))
    {
      derived = true;
      this.attrSource = "";
    }
    else 
      this.attrSource = attrSource;     
  }
  DVNDADescAttr(String attrName, String attrValue)
  {
    this.attrName = attrName;
    this.attrValue = attrValue;
  }

  DVNDADescAttr(int ID)
  {
    this.ID = ID;
  }

  DVNDADescAttr (DVNDADescAttr other)
  {
	// Copies every field except desclink, which stays null in the copy.
	ID = other.ID;
	attrName = other.attrName;
	attrSource = other.attrSource;
	attrValue = other.attrValue;
	attrType = other.attrType;
	removable = other.removable;
	derived = other.derived;   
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
    return attrValue;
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

  DVNDADescriptor getDesclink()
  {
	return desclink;
  }
  
  void setAttrName(String name)
  {
	attrName = name;  
  }
  
  void setAttrID(int ID)
  {
  	this.ID = ID;  
  }
  
  void setAttrValue(String value)
  {
	attrValue = DVNDACatalogCenter.replaceIllegalChar(value);
  }
  
  // in case of predicate, no need to remove the unexpected characters
  void setAttrValueForPredicateText(String value)
  {
	attrValue = value;	
  }
  
  void setAttrType(String type)
  {
    attrType = type;
  }

  void changeAttrSource(String newSource)
  {
	attrSource = newSource; 
  }
  void setDerived()
  {
  	if (!derived)
  	  derived = true;
  }
  
  void setDesclink(DVNDADescriptor desc)
  {
	desclink = desc;  
  }
  
  /**
   * Return the formated string.
   * @param s
   * @return
   */
  static String getFormattedFloatValue(String s)
  {
  	try
  	{
  	  // When the decimal-char property is "C", commas are turned into dots so Double.parseDouble
  	  // can read the text.
  	  if (DVNProperties.getDecimalChar().compareTo("C") == 0)
      {
        s = s.replace(',','.');
      }
  	  double d = Double.parseDouble(s);
  	  if (d == 0.0)
  		return "0";
  	  // Negative values and magnitudes outside 0.0001 to 10,000,000 use Double.toString, e.g.
  	  // 0.00005 gives "5.0E-5"; others get at most four decimals and no grouping, e.g.
  	  // "12345.678912" gives "12345.6789".
  	  if (d < 1.0E-4 || d > 10000000)
  		return Double.toString(d);
  	  NumberFormat f = NumberFormat.getInstance();
  	  f.setGroupingUsed(false);
  	  f.setMaximumFractionDigits(4);
  	  String fd = f.format(d);
  	  // NumberFormat follows the default locale, so a comma decimal separator it produces is
  	  // turned back into a dot.
  	  fd = fd.replace(',','.');
  	  return fd;  	  
  	}
  	catch (Exception e)
  	{
  	  // Unparseable text is returned as given, apart from commas becoming dots.
  	  s = s.replace(',','.');
  	  return s;
  	}
  }
  
  static double getFormattedNumValue(String s)
  {
  	try
  	{
      if (DVNProperties.getDecimalChar().compareTo("C") == 0)
      {
        s = s.replace(',','.');
      }
  	  double d = Double.parseDouble(s);
  	  return d; 
  	}  
  	catch (Exception e) 
  	{
  	  // A parse failure returns -1, the same value a parsed "-1" gives.
  	  return -1;
  	  
  	}
  }

  void print()
  {
  	System.out.println("attr name:\t"+attrName+"\tattr source:\t"+attrSource+"\tattr value:\t"+attrValue);
  }
  
  private int ID;
  private String attrName;
  private String attrSource;
  private String attrValue = new String();
  private String attrType = "8";
  private boolean removable = false;
  private boolean derived = false;
  
  private DVNDADescriptor desclink = null;
}
