package com.ibm.datatools.db2.cac.ftp;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * 
 * This class provides FTP LS command parsing methods for retrieving the dataset
 *         and dataset members.
 * 
 */
public class FtpBrowseUtilities {

  public static final String DIR_SUFFIX_REG_EXPRESSION = "\\(\\*\\)"; //$NON-NLS-1$
  public static final String ASTERICK_REG_EXPRESSION = "\\*"; //$NON-NLS-1$
  
  /**
   * 
   * Retrieve the dataset list based on the query and returns the names.
   * 
   * @param hostName The name of the host.
   * @param userID The logged on user security ID.
   * @param password The password of the user.
   * @param search The name of the datasets to search.
   * @param monitor The progress monitor to be used.
   * @param currentDirectoryOnly If true, only partitioned datasets are listed, qualified with the current directory.
   * @return ArrayList A list of datasets.
   * 
   */
  public static ArrayList<String> retrieveDatasetList(final String hostName, final String userID, 
      final String password, final String search, IProgressMonitor monitor, boolean currentDirectoryOnly) throws Exception {
    // The search is upper-cased and stripped of quotes so the wildcard and dot checks below see
    // only the bare dataset name.
    String dir = search.toUpperCase();
    dir = dir.replace(SINGLE_QUOTE, EMPTY_STRING).trim();
    String filter = EMPTY_STRING;
    ArrayList<String> datasets = new ArrayList<String>();    
    // eliminate all wildcards and extract the filter if any
    boolean checkForSpecialCharacter = true;
    // Strips trailing "*" and "." until neither ends the name; a trailing "*" also splits off the
    // last qualifier as a prefix filter. Example: "HLQ.DATA.AB*" gives dir "HLQ.DATA" and filter
    // "AB".
    while (checkForSpecialCharacter && dir.length() > 0) {
      int indexOfAsterick = dir.lastIndexOf(ASTERICK);
      int indexOfDot = dir.lastIndexOf(DOT);

      if (indexOfAsterick == dir.length() - 1) {
        dir = dir.substring(0, indexOfAsterick);
        indexOfDot = dir.lastIndexOf(DOT);

        // extract the filter from the dataset name
        if ((indexOfDot > -1) && (indexOfDot != dir.length() - 1)) {
          filter = dir.substring(indexOfDot + 1);
          dir = dir.substring(0, indexOfDot);
        }
      } else if (indexOfDot == dir.length() - 1) {
        dir = dir.substring(0, indexOfDot);
      } else {
        checkForSpecialCharacter = false;
      }
    }
    // The name is re-quoted so the FTP server treats it as fully qualified rather than relative to
    // the login prefix.
    dir = SINGLE_QUOTE + dir + SINGLE_QUOTE;
    DoFtp ftp = new DoFtp(monitor);
    String commandResult = ftp.cdExecute(hostName, userID, password, LS_L_CMD, null, null, dir);
    final String currentDirectory = dir.toUpperCase().trim();
    // An empty listing yields an empty list, not even the parent entry.
    if (commandResult.length() > 0) {
      datasets = parseDatasetList(commandResult, filter, currentDirectory, currentDirectoryOnly);
    }
    return datasets;
  }

  /**
   * Parses the given command result and parse out the dataset names.
   * 
   * @param commandResult The FTP command result.
   * @param filter The filter to be applied.
   * @param currentDirectory The current working directory.
   * @param currentDirectoryOnly If true, only partitioned datasets are listed, qualified with the current directory.
   * @return ArrayList The parsed datasets.
   */
  public static ArrayList<String> parseDatasetList(String commandResult, String filter,
      String currentDirectory, boolean currentDirectoryOnly) {
    
    final ArrayList<String> datasets = new ArrayList<String>();
    StringTokenizer token = new StringTokenizer(commandResult);
    String oneToken = null;
    // add the parent directory

    String parentDirecory = getParentDirectory(currentDirectory);
    // ".." is listed first whenever the directory has a parent qualifier, before any dataset.
    if(parentDirecory != null) {
      datasets.add(PARENT_DIR);
    }

    // remove quotes
    currentDirectory = currentDirectory.replaceAll(SINGLE_QUOTE, EMPTY_STRING).trim();
    // A trailing dot is ensured so member datasets can be appended directly, e.g. "HLQ.DATA." +
    // "SRC".
    if (currentDirectory.lastIndexOf(DOT) != currentDirectory.length() - 1) {
      currentDirectory = currentDirectory + DOT;
    }
    while (token.hasMoreTokens()) { // loop through the datasets
      oneToken = token.nextToken();
      // Each "PO" or "PS" token is taken as the dataset organization, and the token after it as
      // the dataset name.
      if (oneToken.equals(PO)) { // is a PDS or PDSE
        String dsNameToken = token.nextToken();
        // The filter is a case-insensitive prefix match; an empty filter accepts every name.
        if (filter.isEmpty() || //
            (dsNameToken.length() >= filter.length()) && //
                filter.equalsIgnoreCase(dsNameToken.substring(0, filter.length()))) {
          // apply the filter
          if (!currentDirectoryOnly) {
            // Partitioned datasets get the "(*)" suffix so callers can tell them apart from
            // sequential ones.
            dsNameToken = dsNameToken + DIR_SUFFIX;
            datasets.add(dsNameToken);
          } else {
            dsNameToken = currentDirectory + dsNameToken;
            datasets.add(dsNameToken);
          }
        }
      } else if (oneToken.equals(PS) && (!currentDirectoryOnly)) { 
        String dsNameToken = token.nextToken();
        if (filter.isEmpty() || //
            (dsNameToken.length() >= filter.length()) && //
                filter.equalsIgnoreCase(dsNameToken.substring(0, filter.length()))) {
          datasets.add(dsNameToken);
        }

      }
    }

    return datasets;
  }

  /**
   * Retrieve the dataset members list based on the query and returns the names.
   * 
   * @param hostName The name of the host.
   * @param userID The logged on user security ID.
   * @param password The password of the user.
   * @param datasetName The name of the datasets to get the member.
   * @param monitor The progress monitor to be used.
   * @return ArrayList A list of dataset members.
   * 
   */
  public static ArrayList<String> retrieveMembersList(final String hostName, final String userID,
      final String password, String datasetName, IProgressMonitor monitor) throws Exception {
    ArrayList<String> memberList = new ArrayList<String>();
    datasetName = SINGLE_QUOTE + datasetName + SINGLE_QUOTE;
    DoFtp ftp = new DoFtp(monitor);
    String commandResult = ftp.cdExecute(hostName, userID, password, LS_L_CMD, null, null, datasetName);
    // The first line of the listing is a column header and is never treated as a member.
    boolean skipFirstLine = true;

    StringTokenizer tokenizer = null;
    // create StringBuffer
    StringBuffer buf = new StringBuffer();
    // to track input string
    int i;

    for (i = 0; i < commandResult.length(); i++) {

      // Lines are split on carriage return only; a final line without a trailing '\r' is not
      // added.
      if (commandResult.charAt(i) != '\r') {
        buf.append(commandResult.charAt(i));
      } else {
        // skip the header line
        if (skipFirstLine) {
          skipFirstLine = false;
        } else {   
          // the first column of each line is the member name
          tokenizer = new StringTokenizer(buf.toString());
          // The first whitespace-separated column of each line is the member name.
          memberList.add(tokenizer.nextToken());
        }
        buf = new StringBuffer();     
      }
    }
    return memberList;
  }

  /**
   * Retrieve the parent directory of the given child directory.
   * 
   * @param currentDirectory The name of the child directory
   * @return String The directory name or null if the parent directory name cannot be evaluated.
   */
  public static String getParentDirectory(String currentDirectory) {
    if (currentDirectory == null)
      return null;
    // A name with no dot has no parent, so null is returned.
    int lastIndexOfDot = currentDirectory.lastIndexOf(DOT);
    if (lastIndexOfDot == -1) {
      return null;
    } else if (currentDirectory.endsWith(".*") || currentDirectory.endsWith("*.") ){ //$NON-NLS-1$//$NON-NLS-2$
      return getParentDirectory(currentDirectory.substring(0, currentDirectory.length()-2));      
    } else if( currentDirectory.endsWith(".") ){ //$NON-NLS-1$
      return getParentDirectory(currentDirectory.substring(0, currentDirectory.length()-1));      
    }
    // The parent is everything before the last dot, e.g. "A.B.C" gives "A.B".
    return currentDirectory.substring(0, lastIndexOfDot);
  }
  /**
   * <P> Extract the directory/search name from the given value.
   * 
   * @param search The query to use for listing directory.
   * @return the valid directory name portion extracted.
   */
  public static String getDirectoryName(String search){
    String dir = search.toUpperCase();
    dir = dir.replace(SINGLE_QUOTE, EMPTY_STRING).trim();
    int indexOfAsterick = dir.lastIndexOf(ASTERICK);
    int indexOfDot = dir.lastIndexOf(DOT);
    // eliminate the filter
    if (dir.length() > 0 && indexOfAsterick == dir.length() - 1) {
      dir = dir.substring(0, indexOfAsterick);
      indexOfDot = dir.lastIndexOf(DOT);
      // extract the filter from the directory name
      if ((indexOfDot > -1) && (indexOfDot != dir.length() - 1)) {
        dir = dir.substring(0, indexOfDot); 
      }
    } 
    // remove asterisks
    dir = dir.replaceAll(DIR_SUFFIX_REG_EXPRESSION, EMPTY_STRING);
    dir = dir.replaceAll(ASTERICK_REG_EXPRESSION, EMPTY_STRING);
    return dir;
  }
  public static final String SINGLE_QUOTE = "'"; //$NON-NLS-1$
  public static final String EMPTY_STRING = ""; //$NON-NLS-1$
  public static final char R = '\r';
  public static final String LS_L_CMD = "ls -l"; //$NON-NLS-1$
  public static final String PS = "PS"; //$NON-NLS-1$
  public static final String PO = "PO"; //$NON-NLS-1$
  public static final String PARENT_DIR = ".."; //$NON-NLS-1$
  public static final String DIR_SUFFIX = "(*)"; //$NON-NLS-1$
  public static final String DOT = "."; //$NON-NLS-1$
  public static final String ASTERICK = "*"; //$NON-NLS-1$
}
