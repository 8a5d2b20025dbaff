package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.eia.luw.util.EIALogTracer;

import java.util.HashMap;
import java.util.Properties;

/**
 * 
 * EIAParameters contains all eia parameters.
 *
 */
public class EIAParameters implements Cloneable
{
  /**
   * Class name.
   */
  private static final String className = EIAParameters.class.getName();

  
  /**
   * Join sequence.
   */
  private String joinSequence;
  
  
  /**
   * Map between Q Block No and Table No with Join sequence.
   */
  private HashMap<String, String> tabRefLocInJoinSeq;
  
  
  /**
   * Flat that indicates whether is set by user.
   */
  private boolean isManuallySetJoinSeq = false;
  
  
  /**
   * Constructor.
   *
   */
  public EIAParameters()
  {
  }
  
  
  /**
   * initialize EIAParameters with given Properties.
   * 
   * @param parameters
   * @return EIAParameters
   * @throws InvalidConfigurationException 
   */
  public static EIAParameters initialize(Properties parameters) throws InvalidConfigurationException
  {
    EIAParameters retValue = new EIAParameters();
    if( parameters == null )
      return retValue;
    
    
    retValue.merge(parameters);
    return retValue;
  }
  
  
  /**
   * Merge local parameters to this parameters.
   * 
   * @param parameters
   * @throws InvalidConfigurationException 
   */
  public void merge(Properties parameters) throws InvalidConfigurationException
  {
    String methodName = "merge(Properties parameters)";
    if( parameters == null )
      return;
    
    String value;
    
    value = parameters.getProperty( "JOIN_SEQ" );
    if( value != null )
    {
    	// Any JOIN_SEQ value, including an empty one, marks the sequence as set by the user.
    	this.joinSequence = value;
      this.isManuallySetJoinSeq = true;
      
      // A cloned object shares this map with the object it was copied from, so clearing it here
      // also clears the original's map.
      if( tabRefLocInJoinSeq == null )
      {
        tabRefLocInJoinSeq = new HashMap<String, String>(10);
      }
      else
      {
        tabRefLocInJoinSeq.clear();
      }
      
      // An unparseable value throws InvalidConfigurationException after joinSequence has already
      // been changed.
      buildJoinSeqMap(this.joinSequence, tabRefLocInJoinSeq);              
    }
    
    
    if( EIALogTracer.isTraceEnabled() )
      EIALogTracer.traceOnly(className, methodName, "EIA paramerters: " + this.toString());
  }
  
  
  /**
   * check whether the parameters is valid.
   * 
   * @param parameters
   * @return  true if is pass the validation check; otherwise, false.
   * @throws InvalidConfigurationException 
   */
  static boolean checkParameters(Properties parameters) throws InvalidConfigurationException
  {
    // This is never null, so the method returns true or throws.
    EIAParameters paras = initialize(parameters);
    
    if( paras != null )
      return true;
    else
      return false;
  }
  
  
  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */ 
  public String toString()
  {
    String retValue;
    
    retValue = "JOIN_SEQ : " + this.joinSequence;
    
    return retValue;
  }
  

  /* (non-Javadoc)
   * @see java.lang.Object#clone()
   */
  public Object clone() throws CloneNotSupportedException
  {
    // This is a shallow copy: the join sequence map is shared, not duplicated.
    return super.clone();
  }
  
  
  /**
   * Get join sequence.
   * 
   * @return join sequence
   */
  String getJoinSequence()
  {
    return this.joinSequence;
  }
  
  
  /**
   * Method to check whether the join sequence is set explicitly by user.
   * 
   * @return true is is set by user; otherwise, false.
   */
  boolean isManuallySetJoinSeq()
  {
    return this.isManuallySetJoinSeq;
  }
  
  
  
  /**
   * Method to build a map to indicates each tabRef locations in join sequence.
   * 
   * @param joinSequence
   * @param tabRefLocInJoinSeq
   * @return true if succeed; false only if no join sequence.
   * @throws InvalidConfigurationException 
   */
  static boolean buildJoinSeqMap(String joinSequence, HashMap<String, String> tabRefLocInJoinSeq) throws InvalidConfigurationException
  {
    String methodName = "buildJoinSeqMap(String joinSequence, HashMap tabRefLocInJoinSeq)";
    
    if( EIALogTracer.isTraceEnabled() )
      EIALogTracer.entryTraceOnly(className, methodName, "Start to build the map for the join sequence...");
    
    // A null sequence or a null map gives false and leaves the map as it is.
    if( !(joinSequence != null && tabRefLocInJoinSeq != null) )
      return false;
    
    tabRefLocInJoinSeq.clear();
    
    String  qBlockNo = "1", qBTabs[], tabRefs[];
    if( joinSequence != null )
    {
      // The format is blocks separated by semicolons, each written as "label:tab,tab". For
      // example, "1:3,5;2:4" maps 1.3 to 0, 1.5 to 1 and 1.4 to 2.
      String qBlocks[] = joinSequence.split(";");
      int order = 0;
      
      try
      {
        /* Loop each query block. */
        for( int i=0; i<qBlocks.length; i++ )
        {
          qBTabs = qBlocks[i].split(":");
          // The block label before the colon is ignored, and every key uses block 1, so a tab
          // number repeated in a later block overwrites the earlier position.
          qBlockNo = "1";
          // A block with no colon throws ArrayIndexOutOfBoundsException, which is reported below
          // as a bad JOIN_SEQ.
          tabRefs  = qBTabs[1].split(",");
          
          /* Loop each tabRef index no */
          for( int j=0; j<tabRefs.length; j++ )
          {
            // Positions count up across all blocks, giving each table one global join order.
            tabRefLocInJoinSeq.put(qBlockNo + "." + tabRefs[j], String.valueOf(order++));
          }
        }
      }
      catch(RuntimeException e)
      {
        String[] tokens = { "JOIN_SEQ" };
        OSCMessage msg = new OSCMessage("23019901", tokens);
        
        if( EIALogTracer.isTraceEnabled() )
          EIALogTracer.traceOnly(className, methodName, msg.getEnglishString() + " \nThe parameter is: " + joinSequence); 
        throw new InvalidConfigurationException( null, new OSCMessage("23019901", tokens));
      }
      
      
    }
    
    if( EIALogTracer.isTraceEnabled() )
      EIALogTracer.exitTraceOnly(className, methodName, "End to build the map for join sequence.");
    
    return true;
  }
  
  
  /**
   * Get join sequence map.
   * 
   * @return join sequence map
   */
  HashMap<String, String> getJoinSeqMap()
  {
    return this.tabRefLocInJoinSeq;
  }
  
  
  /**
   * Method to get the largest number which args number is existign in the joinSequence, or -1 for errors.
   * 
   * @param tabNos
   * @return the largest number which args number is existign in the joinSequence; otherwise, -1.
   */
  public int getBiggestJoinSeqNo(int[] tabNos)
  {
    String methodName = "getJoinSeqNo(int qBlockNo, TabRef[] tabRefs, HashMap tabRefLocInJoinSeq)";
    
    if( !(tabNos != null && tabRefLocInJoinSeq != null) )
      return -1;
    
    int retValue = -1;
    String tempStr;
    for( int i=0; i<tabNos.length; i++ )
    {
    	// The lookup uses an int, but the map keys are "block.tab" strings, so the result is
    	// always null.
    	tempStr = tabRefLocInJoinSeq.get(tabNos[i]);
      if( tempStr == null )
      {
        if( EIALogTracer.isTraceEnabled() )
          EIALogTracer.traceOnly(className, methodName, "ERROR: " + tabNos[i] + "NOT in the join sequence.");
        // A missing table resets the result to -1, but a later table that is found can raise it
        // again.
        retValue = -1;
      }
      else if( Integer.parseInt(tempStr) > retValue )
        retValue = Integer.parseInt(tempStr);
    }
    
    return retValue;
  }
  
  
  /**
   * Method to set join sequence map as parameters.
   * 
   * @param tabRefLocInJoinSeq
   */
  void setTabRefLocInJoinSeq(HashMap<String, String> tabRefLocInJoinSeq)
  {
    this.tabRefLocInJoinSeq = tabRefLocInJoinSeq;
  }
}
