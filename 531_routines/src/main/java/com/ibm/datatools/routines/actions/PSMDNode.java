/*
 * A named tree node that keeps string properties in a hashtable and an ordered list of child
 * nodes, with one shared cursor for walking the children. getFirstNode resets the cursor to the
 * first child and each getNextNode call moves it on by one, so a walk should start with
 * getFirstNode. getLastNode reads the end of the list without moving the cursor. The typed getters
 * read fixed property keys, and only rc is parsed as a number.
 */
package com.ibm.datatools.routines.actions;

import java.util.Hashtable;
import java.util.Vector;

public class PSMDNode {

  public static final String VERSION  		= "version";
  public static final String RC       		= "rc";
  public static final String PLATFORM 		= "platform";
  public static final String LEVEL    		= "level";
  public static final String BUILD    		= "build";
  
  protected String 		  	 mName;
  protected Hashtable		 mProperties;
  protected Vector		 	 mChilds;
 
  /**
   * Cursor shared by getFirstNode and getNextNode, so only one walk over a node's children can be
   * in progress at a time; it starts at 0, so calling getNextNode before getFirstNode skips to the
   * second child.
   */
  protected int		 		 mChildIndex;
	
  public PSMDNode(String lName)
  {
    mName = lName;
    mProperties = new Hashtable();
    mChilds = new Vector();
    mChildIndex = 0;
  }	
	
  public String 	getNodeName( )
  {
  	return mName;
  }
  	
  public String toString( )
  {
    return mName;	
  }
  	
  public PSMDNode getFirstNode( )
  {
    if ( mChilds.size() > 0 )
    {
      mChildIndex = 0;
      return (PSMDNode)(mChilds.get(mChildIndex));
  	}
    return null;
  }
  	
  public PSMDNode getNextNode( )
  {
    // With 3 children the valid indexes are 0 to 2; once the cursor is at 2 the test 2 < 2 fails,
    // null is returned and the cursor stays at 2. An empty list gives 0 < -1, which is false.
    if ( mChildIndex < (mChilds.size()-1) )
    {
   	  mChildIndex++;
      return (PSMDNode)(mChilds.get(mChildIndex));
   	}
    return null;
  }
  	
  public PSMDNode getLastNode( )
  {
    // An empty list gives -1, so null is returned.
    int lastNode = mChilds.size()-1;
    if ( lastNode >= 0 )
      return (PSMDNode)(mChilds.get(lastNode));
    return null;
  }
	
  public void addProperty(String token, String value)
  {
    // Hashtable rejects null keys and values with a NullPointerException; putting a token again
    // replaces its earlier value.
    mProperties.put(token, value);
  }
  	
  public void addNewNode( PSMDNode node )
  {
	mChilds.add(node);	
  }
  
  /******************************************************************************************************************************************
   * getIntProperty
   *	param 	token - the property name to retrieve
   *====================================================================================================================================================
   * Gets the property from the properties map as an integer; returns 0 if it cannot be parsed.
   * For string properties use <code>getStrProperty</code>.
   ***************************************************************************************************************************************/
  protected int getIntProperty( String token )
  {
    int s=0;
    try {
      // A missing token makes get return null, and Integer.parseInt(null) throws
      // NumberFormatException, so absent and non-numeric values both come back as 0.
      s = Integer.parseInt((String)mProperties.get(token));
    } // try
    catch( NumberFormatException e ) {
    } // catch

    return s;
  }

  protected String getStrProperty( String token )
  {
    return (String)mProperties.get(token);
  }
  
  public int getRc()
  {
    return getIntProperty(RC);
  }
  
  public String getVersion()
  {
    return getStrProperty(VERSION);
  }
  
  public String getPlatform()
  {
    return getStrProperty(PLATFORM);
  }
  
  public String getLevel()
  {
    return getStrProperty(LEVEL);
  }

  public String getBuild()
  {
    return getStrProperty(BUILD);
  }
}
