package com.ibm.datatools.mdsi.modeltransform;

/**
 * Options for the logical-to-NDM transform; adds a synonym group flag to the base transformer
 * options.
 */
public class LDMtoNDMOptions extends TransformerOptions{
  
  /**
   * Off unless set, so synonym groups are only generated when a caller asks for them.
   */
  private boolean _generateSynonymGroups = false;

  public LDMtoNDMOptions(){
      
  }
  
  /**
   * @param args the arguments passed on to the base options
   */
  public LDMtoNDMOptions(String[] args){
    super(args);
  }
  
  public String toString(){
    StringBuffer sb =  new StringBuffer("Input files: ");
    sb.append(", output files: ");
    // The input files are never appended, so the text reads "Input files: , output files: ..."; a
    // null output file name shows as "null".
    sb.append(this.getOutputFileName());
    return sb.toString();
  }

  /**
   * @return the _generateSynonymGroups
   */
  public boolean isGenerateSynonymGroups() {
    return _generateSynonymGroups;
  }

  /**
   * @param generateSynonymGroups the _generateSynonymGroups to set
   */
  public void setGenerateSynonymGroups(boolean generateSynonymGroups) {
    _generateSynonymGroups = generateSynonymGroups;
  }
  
  
}
