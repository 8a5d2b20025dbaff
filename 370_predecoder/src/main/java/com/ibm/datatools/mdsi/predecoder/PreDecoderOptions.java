/*
 * Extends the inherited command-line option parsing with flags for dependency tracking, input file
 * names, and database host, path and server. getOptionCode maps an argument to a numeric code by
 * its prefix and hands any unmatched prefix to the superclass. processOption then stores the
 * string it receives under that code, and delegates unknown codes upward.
 */
package com.ibm.datatools.mdsi.predecoder;

import com.ibm.datatools.mdsi.modeltransform.TransformerOptions;

import java.util.ArrayList;
import java.util.List;

public class PreDecoderOptions extends TransformerOptions
{

  /**
   * Codes handled in processOption take priority, so a superclass code with the same value would
   * never reach super.processOption.
   */
  static final int TRACK_DEPENDENCIES_OPTION = 2;
  static final int INPUT_OPTION = 3;
  static final int DBHOST = 4;
  static final int DBPATH = 5;
  static final int DBSERVER = 6;
  
  private boolean _trackDependencies;
  private List _inputFileNames;
  
  private String dbHost;
  private String dbPath;
  private String dbServer;
  
  public PreDecoderOptions()
  {
    super();
  }

  public PreDecoderOptions(String args[])
  {
    super(args);
  }
  /**
   * processing input options
   */
  protected int getOptionCode(String optionString)
  {
    int optionCode = 0;

    // Matching is by prefix, so "-input" also yields INPUT_OPTION; "-trackDependencies" sets its
    // flag here, not later.
    if (optionString.startsWith("-trackDependencies")) {
      optionCode = TRACK_DEPENDENCIES_OPTION;
      setTrackDependencies(true);
    } else if (optionString.startsWith("-in")) {
    	optionCode = INPUT_OPTION;	
}
    else if (optionString.startsWith("-dbhost")){
    	optionCode = DBHOST;
    } 
    else if (optionString.startsWith("-dbpath")){
    	optionCode = DBPATH; 	
    }
    else if (optionString.startsWith("-dbserver")){
    	optionCode = DBSERVER; 	
    } 
    else {
      optionCode = super.getOptionCode(optionString);
    }

    return optionCode;
  }
  /**
   * process input options
   */
  
protected void processOption(String optionString, int optionCode)
  {

    switch (optionCode) {

      case TRACK_DEPENDENCIES_OPTION :
        // Already processed by getOptionCode
        break;
      case INPUT_OPTION :
      	// Each value is appended in arrival order and duplicates are kept.
      	getInputFileNames().add(optionString);
        break;
      case DBHOST : 
      	setDbHost(optionString);
        break;
      case DBPATH:
      	setDbPath(optionString);
        break;    
      case DBSERVER:
      	setDbServer(optionString);
        break;
      default :
        super.processOption(optionString, optionCode);
        break;
    }

  }
  public boolean isTrackDependencies()
  {
    return _trackDependencies;
  }
  public void setTrackDependencies(boolean trackDependencies)
  {
    _trackDependencies = trackDependencies;
  }
  public List getInputFileNames()
  {
    // Created lazily so callers never receive null, even when no input option was given.
    if (_inputFileNames == null) 	
    	_inputFileNames = new ArrayList();	
    return _inputFileNames;
  }
public String getDbHost()
{
	return dbHost;
}
public void setDbHost(String dbHost)
{
	this.dbHost = dbHost;
}
public String getDbPath()
{
	return dbPath;
}
public void setDbPath(String dbPath)
{
	this.dbPath = dbPath;
}
public String getDbServer()
{
	return dbServer;
}
public void setDbServer(String dbServer)
{
	this.dbServer = dbServer;
}
}
