package com.ibm.datatools.metadata.discovery.algorithms.semanticname;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.algorithms.CompositeMeasurement;
import com.ibm.datatools.metadata.discovery.algorithms.DiscoveredMapping;
import com.ibm.datatools.metadata.discovery.algorithms.ElementDistanceMetric;
import com.ibm.datatools.metadata.discovery.algorithms.Measurement;
import com.ibm.datatools.metadata.discovery.algorithms.SingleMetricConfig;
import com.ibm.datatools.metadata.discovery.datamodel.XSDElementLocator;
import com.ibm.datatools.metadata.discovery.sampling.SampleManager;
import com.ibm.datatools.metadata.discovery.thesaurus.SchemaToAbbreviationIndex;
import com.ibm.datatools.metadata.discovery.util.MemoryUtil;

import java.util.ArrayList;
import java.util.Hashtable;

public class SemanticNameMetric implements ElementDistanceMetric {


	/**
	 * Overwritten by configure; until then any pair with a distance above 1.0 is rejected, which
	 * no distance here can exceed.
	 */
	private double fRejectionThreshold = 1.0;
	
	private ProcessRelatedWords _relationsClass;
	private SemanticNameMetricConfig _mlSetup;
	private int _numMeasurements = 2;
    private ArrayList _wordlist1;
	private SemanticElement[] _srcSemanticElemList;
	private ArrayList _wordlist2;
	private SemanticElement[] _tgtSemanticElemList;
    private XSDElementLocator[] _srcList;
    private XSDElementLocator[] _tgtList;
    private ArrayList _srcOriginalIndex;
    private ArrayList _tgtOriginalIndex;
    private ArrayList _srcAttrVec;
    private ArrayList _tgtAttrVec;
	private boolean _DEBUG = false;
	
	/**
	 * Default constructor
	 */
	public SemanticNameMetric() {
		_mlSetup = new SemanticNameMetricConfig();
	}


	public void configure(SingleMetricConfig singleMetricConfig) {
	
     // Throws ClassCastException unless the config is a SemanticNameMetricConfig.
     SemanticNameMetricConfig mlSetup = (SemanticNameMetricConfig) singleMetricConfig;
     
	 //configure semantic name metric work
     _mlSetup  = mlSetup;
     _DEBUG    = mlSetup._DEBUG;
     // The relations helper and the ordinal index lists are rebuilt on every configure, so
     // configure must run before match.
     _relationsClass = new ProcessRelatedWords(_mlSetup);
     _srcOriginalIndex = new ArrayList();
     _tgtOriginalIndex = new ArrayList();
     fRejectionThreshold = singleMetricConfig.getRejectionThreshold();
	}
	
	public boolean usesData() {
		return false;
	}
	
 	public int preferredLeafSampleSize() {
		// 0 sets no max size
		return 0;
	}

	public int preferredLeafSampleRate() {
		// 0 sets no default sample rate
		return 0;
	}
	
	
	public int getNumOfMetricComponents() {
       return 1;
	}

	public String getMetricDescription() {
       return "Semantic Name matching.";
	}
	
	public String getComponentMetricDescription(int i) {
		if ( i == 0){
			return getMetricDescription();
		}
		return null;
	}
	
	public String getMetricName(){
		return "Minelink Metric";
	}
	
	
	
	/**
	 * Throws DiscoveryException with this message when memory runs low.
	 */
	private void memoryCheckPoint() throws DiscoveryException {
		MemoryUtil.memoryCheckPoint("out of memory while running semantic name metric");
	}

	
	/**
	 * Joins the first token of each expansion, for example expansions [cust, customer] and [no,
	 * number] give "custno"; a record with no expansions gives "".
	 */
	private String getWordFromExpansions(WordRecord wr1) {
        String word = "";
        for (int k=0; k < wr1.getExpandedWords().length; k++) {
     	   ArrayList tokens = wr1.getExpandedWords()[k];
     	   word += (String) tokens.get(0);
          }		
		return word;
	}
	
	/**
	 * Match schema using Tokenized LCS matching algorithm
	 * 
	 * @return ArrayList of DiscoveredMapping matches found
	 */
	private ArrayList getTokenizedLexicalMatches(boolean[] cancelFlag){
	   DiscoveryPlugin.getDefault().trace("Using tokenized lexical matching");
	   ArrayList discoveries = new ArrayList();
	   Hashtable pathHash = new Hashtable();

       double distance = 0.0;
       double basic_score = 0.0;
       
	   // does not use relaxed cutoff for pruning
       // since we are only using lexical comparison
       
	   // find the maximum string length of an attribute name 
	   double max_tgt_length = 0;
	   // These maxima are only computed and never feed into the distance below.
	   double max_src_length = 0;
	   
	   for (int i=0; i< _wordlist1.size(); i++) {
		  if (cancelFlag[0])return null;
          WordRecord wr1 = _srcSemanticElemList[i].getData();
          String src_word = getWordFromExpansions(wr1);         
		  max_src_length = Math.max(max_src_length, src_word.length());
	   }
	   for (int i=0; i<_wordlist2.size(); i++){
	      if (cancelFlag[0])return null;
          WordRecord wr1 = _tgtSemanticElemList[i].getData();
          String src_word = getWordFromExpansions(wr1);            
		  max_tgt_length = Math.max(max_tgt_length, src_word.length());
	   }
	   double max_length = Math.max(max_src_length,max_tgt_length);
   
       // Create instance of LCS to get basic string distance
       LongestCommonSubsequence basic_lcs = new LongestCommonSubsequence();

	   // tell the output array how big each measurement array is going to be 
	   setMeasurementArrayListWidth(2);
	   
	   // iterate through the source words and the target words
	   // and use the lcs distance as a selection criterion
	   for (int i=0; i< _wordlist1.size(); i++) { 
          WordRecord wr1 = _srcSemanticElemList[i].getData();
          String src_word = getWordFromExpansions(wr1);
          for (int j=0; j<_wordlist2.size(); j++){
    	     if (cancelFlag[0])return null;
             WordRecord wr2 = _tgtSemanticElemList[j].getData();
             String tgt_word = getWordFromExpansions(wr2);
             // just take the whole string distance
             basic_score = basic_lcs.fullDistanceMeasure(src_word, tgt_word);
             // The LCS score is treated as a similarity, so the distance is its complement.
             distance = 1.0 -basic_score;

             if (_DEBUG) System.out.println("Tokenized lCS = "+basic_score+" "+distance); 
             
             // reject pairs with distances > than the suggested cutoff
             if (distance > getSuggestedCutoff().fNumericMeasurement) 
           		distance = 1.0;
           	
          // did we pass the rejection tests?
	      // Measurements array will be passed into the DiscoveredMapping
	      // object and passed back to the caller.
	      else{
	     	  //get the discovered mapping
	          
	            //create measurement object for logging
	          Measurement[] measurements = new Measurement[2];
	          measurements[0] = new Measurement();
	          measurements[0].setDistance(distance);           
	     	  measurements[0].setMetricName(getMetricName()+" First Level");
	     	  measurements[0].setDescription(getMetricDescription());
	     	  //create and populate the source and target element locator 
	     	  //description collections 
	     	  DiscoveredMapping discovery = new DiscoveredMapping(_srcList[i], i, _tgtList[j], j, measurements);
	     	  // add to the array of successful mappings
	     	  discoveries.add(discovery);
	     	  // store the element in a lookup table
	     	  pathHash.put(this.makeMappingPathKey(_srcList[i], _tgtList[j]), discovery);
	       	 
	      }//else pass rejection test
	   }//for each element in tgt
	  // Checked again after each source row so a cancel is seen even when the target list is
	  // empty.
	  if (cancelFlag[0])return null;
    }//for each element in src  
    //the discoveries are returned with only the leaf-leaf mappings
    //with their original measurement in the first location, followed by
    //the relaxed, second level mapping
    return retainLeafAndMergeParentDistance(discoveries, pathHash);
	}	
	
	/**
	 * Match schema using semantic matching algorithm
	 * 
	 * @return ArrayList of DiscoveredMapping matches found
	 */
	private ArrayList getSemanticMatches(boolean[] cancelFlag){
	   System.out.println("Using semantic matching");	
	   ArrayList discoveries = new ArrayList();
	   Hashtable pathHash = new Hashtable();
	   // hashify synonyms
	   WordInfoHashTable targetTable = _relationsClass.hashSynonyms(_wordlist2,_tgtSemanticElemList);
       WordInfoHashTable sourceTable = _relationsClass.hashSynonyms(_wordlist1,_srcSemanticElemList);
       
       // match synonyms
       int[][] count_hit12 = _relationsClass.countSourceHits(_wordlist1, _srcSemanticElemList, 
                                                 targetTable, _tgtSemanticElemList, _wordlist2);
       
       // Indexed [target][source], so the merge below reads it transposed as count_hit21[j][i].
       int[][] count_hit21 = _relationsClass.countSourceHits(_wordlist2, _tgtSemanticElemList, 
	                                             sourceTable, _srcSemanticElemList, _wordlist1);
 
       int[][] count_hit12final = new int[_wordlist1.size()][_wordlist2.size()];
       
       // Create instance of LCS to get basic string distance
       LongestCommonSubsequence basic_lcs = new LongestCommonSubsequence();
       
	   setMeasurementArrayListWidth(2);
	   
	   for (int i=0; i<_wordlist1.size();i++)
	   {
		 if (cancelFlag[0])return null;
		 for (int j =0;j<_wordlist2.size();j++) {

			// take the larger hit count of either direction
	        if ((count_hit12[i][j] <= 0) && (count_hit21[j][i] <= 0)) {
			  count_hit12final[i][j] = 0;  
	        }else {
	            count_hit12final[i][j] = Math.max(count_hit12[i][j], count_hit21[j][i]);
		    }
                 	
		 }
	   }	
       double distance = 0.0;
       double lcs_score = 0.0;
       double semantic_distance = 0;
       TokenizedLCS tlcs = new TokenizedLCS();

	   //iterate through the source words and the target words
	   for (int i=0; i< _wordlist1.size(); i++) {
		  WordRecord wr1 = _srcSemanticElemList[i].getData();
		  String s = (String) _srcAttrVec.get(i);
          String src_word = this.getWordFromExpansions(wr1);
          int numb1tokens = wr1.getWordTokens().size();

          for (int j=0; j<_wordlist2.size(); j++){
            WordRecord wr2 = _tgtSemanticElemList[j].getData();
            String s1 = (String) _tgtAttrVec.get(j);
            String tgt_word = this.getWordFromExpansions(wr2);

            int numb2tokens = wr2.getWordTokens().size();
            String test1 = (String) _wordlist1.get(i);
            String test2 = (String) _wordlist2.get(j);

            if (count_hit12final[i][j] > 0) {
		      // scale this against the smaller name
		      double ratio1 = (double) count_hit12final[i][j]/numb1tokens;
		      double ratio2 = (double) count_hit12final[i][j]/numb2tokens;
		      semantic_distance = Math.min(ratio1,ratio2);
			}else {
			  semantic_distance = 0;
			}
            // qualify the semantic score with a lcs to prevent semantic mismaches
            // with unrelated attributes
            lcs_score = basic_lcs.fullDistanceMeasure(src_word, tgt_word);

            //   Ignore the lcs score when its distance is not under the cutoff
            if ((1.0 -lcs_score) < getSuggestedCutoff().fNumericMeasurement) {
		     // For example, semantic 0.5 and LCS 0.7 give distance 0.3.
		     distance = 1.0 -Math.max(semantic_distance,lcs_score);
            }else{
             distance = 1.0 - semantic_distance;
            }
            // reject pairs with distances > than the suggested cutoff
            
            if (distance > getSuggestedCutoff().fNumericMeasurement) {           	
                distance = 1.0;
            }
          
          else{
	     	  //get the discovered mapping
	          
	          //create measurement object for logging
	          //purpose	          
	          Measurement[] measurements = new Measurement[2];
	          measurements[0] = new Measurement();
	          measurements[0].setDistance(distance);           
	     	  measurements[0].setMetricName(getMetricName()+" First Level");
	     	  measurements[0].setDescription(getMetricDescription());
              if (_DEBUG)System.out.println("Matches = "+_srcList[i].getShortName()+" : "+_tgtList[j].getShortName()+
            		                        "Semantic distance = "+(1.0-semantic_distance)+" lexica = "+(1.0-lcs_score) );
	     	  //create and populate the source and target element locator 
	     	  //description collections 
	     	  DiscoveredMapping discovery = new DiscoveredMapping(_srcList[i], i, _tgtList[j], j, measurements);
	     	  // add to the array of successful mappings
	     	  discoveries.add(discovery);
	     	  // store the element in a lookup table
	     	  pathHash.put(this.makeMappingPathKey(_srcList[i], _tgtList[j]), discovery);
	       }//else pass rejection test

          }//for each element in tgt
       }//for each element in src          
	   //the discoveries are returned with only the leaf-leaf mappings
	   //with their original measurement in the first location, followed by
	   //the relaxed, second level mapping
	   return retainLeafAndMergeParentDistance(discoveries, pathHash);
	}	
	
	/**
	 * Uses the hashtable storing the path to discovered mapping members
	 * to identify the parent of the children of the current discoveredMapping
	 * and store its distance.
	 * @param discoveries the original discoveries list, with all possible mappings
	 * @param pathHash the hash table storing path to discovery lookup
	 * @return the new discoveries ArrayList, with only leaf-leaf mappings and their composite distances
	 */
	private ArrayList retainLeafAndMergeParentDistance(ArrayList discoveries, Hashtable pathHash){
    
      // A null list means matching was cancelled; the null is passed on to match.
      if (discoveries == null)return null;
 	    
      //list of the retained leaf-leaf mappings
      ArrayList retained_discoveries = new ArrayList();
      double parentDistance = 0;
      //put the set of measurements in the discovered mapping
      for (int i=0; i< discoveries.size(); i++) {
     	DiscoveredMapping discovery = (DiscoveredMapping) discoveries.get(i);
     	parentDistance = getParentDistance(discoveries, pathHash, discovery);
     	// Slot 1 of the two-slot array is filled here for every mapping, including parents that
     	// are later dropped, so slot 0 keeps the first-level distance.
     	discovery.getMeasurements()[1] = new Measurement();
     	discovery.getMeasurements()[1].setDistance(parentDistance);           
     	discovery.getMeasurements()[1].setMetricName(getMetricName()+" Second Level");
     	discovery.getMeasurements()[1].setDescription(getMetricDescription());
     	// Only leaf-to-leaf pairs are returned; intermediate pairs were kept up to now only to
     	// supply parent distances through pathHash.
     	if ((discovery.getSource().getChildren().size()==0)&&(discovery.getTarget().getChildren().size()==0)){
   
     		retained_discoveries.add(discovery);
            if (_DEBUG) System.out.println("Distance between "+discovery.getSource().getParentShortName()+
     				" ."+discovery.getSource().getShortName()+" and "+
     				discovery.getTarget().getParentShortName()+"."+ discovery.getTarget().getShortName()+
     				" : "+ " Level 1 = "+ discovery.getMeasurements()[0].getDistance()+
    				" Level 2 = "+discovery.getMeasurements()[1].getDistance());	
          }
    	}
	  return retained_discoveries;        
	}
	
	/**
	 * Retrieves the distance between the parents of the current
	 * DiscoveredMapping 
	 * @param discoveries list of full set of discovered mappings
	 * @param pathHash Hashed array to look up discovered mappings between source and target path keys
	 * @param curr discovered mapping containing the children of the parents whose distance we want 
	 * @return double distance between parents of children of the current discoveredMapping
	 */
	private double getParentDistance(ArrayList discoveries, Hashtable pathHash, DiscoveredMapping curr){
      if (discoveries == null) return 1.0;
      // Default when either parent is missing or the parent pair was rejected, which is the same
      // as the worst distance.
      double distance = 1.0;  
		
	  XSDElementLocator parentSource = curr.getSource().getInstanceParent();
	  XSDElementLocator parentTarget = curr.getTarget().getInstanceParent();
	
	  if((parentSource != null) && (parentTarget != null)){
		  Object x = pathHash.get(this.makeMappingPathKey(parentSource, parentTarget)); 
		  if(x != null){ //then parents exist to compare
	  	    DiscoveredMapping discovery = (DiscoveredMapping) x;  	    
		    // Uses the parent pair's first-level distance, not its merged one.
		    distance = discovery.getMeasurements()[0].getDistance();  	    
		  }
	  }
	  return distance;
	}
	
	/**
	 * Do all post-input-list manipulations required
	 * 
	 * @param srcList input schema
	 * @param tgtList target schema
	 */
	private void processSemanticElements(XSDElementLocator[] srcList,XSDElementLocator[] tgtList) 
												throws DiscoveryException{
	 // input an xsdelementlocator[] for entire schema preferably
	 // expand all the fo nodes, leaf and intermediate nodes
	 XSDElementLocator[] expandedSrcArray    = _relationsClass.expandAllNodes(srcList,_srcOriginalIndex);
	 // The expansion fills the original-index lists so that positions in the expanded arrays can
	 // be mapped back to the caller's ordinals in match.
	 XSDElementLocator[] expandedTgtArray = _relationsClass.expandAllNodes(tgtList,_tgtOriginalIndex); 
		 
	 _srcList = expandedSrcArray;
	 _tgtList = expandedTgtArray;
	 // reinitialize attribute arrays after path elimination
     _srcAttrVec = new ArrayList();
     _tgtAttrVec = new ArrayList();
	 
	 int srcLen  = _srcList.length;
	 int tgtLen  = _tgtList.length;
	 System.out.println("src X tgt: "+srcLen+"x"+tgtLen);
   
	 if (_DEBUG) System.out.println("Source list");
	 for (int s = 0; s < srcLen; s++)
     {
	   String name = _srcList[s].getShortName();
  	   if (_DEBUG) System.out.println(_srcList[s].getParentShortName()+"."+name);
	   _srcAttrVec.add(name);
	 }
   
	 if (_DEBUG)System.out.println("Target list");
	 for (int t = 0; t < tgtLen; t++)
		{
		 String name = _tgtList[t].getShortName();
		 if (_DEBUG)System.out.println(_tgtList[t].getParentShortName()+"."+name);
		  _tgtAttrVec.add(name);
		}	 
    // The word lists and attribute lists are the same objects, so index i means the same element
    // in _srcList, _wordlist1 and _srcSemanticElemList.
    _wordlist1 = _srcAttrVec;
    _srcSemanticElemList = _relationsClass.processWords(_wordlist1,_srcList);
    _wordlist2 = _tgtAttrVec;
    _tgtSemanticElemList = _relationsClass.processWords(_wordlist2,_tgtList);
	}
	
	/**
	 * Utility to concatenate source and target ids into a path key
	 * 
	 * @param srcElem which belongs in the mapping
	 * @param tgtElem which belongs in the mapping
	 * @return String key that concatenates the xpath ids for source and target
	 */
	private String makeMappingPathKey(XSDElementLocator srcElem, XSDElementLocator tgtElem){
		// Used both to store a mapping and to look up a parent pair, so both sides must build the
		// key in the same way.
		return srcElem.getInstanceXpath() + "-" + tgtElem.getInstanceXpath();
	}
		
	/**
	 * Do the actual pair-wise matching
	 * 
	 * @param srcList input schema
	 * @param tgtList target schema
	 */
	public DiscoveredMapping[] match(XSDElementLocator[] srcList, XSDElementLocator[] tgtList, 
			SampleManager sampleManager, SchemaToAbbreviationIndex schemaToReverseAbbreviationIndex, boolean[] cancelFlag) throws DiscoveryException {
     
	 ArrayList discoveries = new ArrayList();
     // No work and a null result when either side is null.
     if ((srcList==null) || (tgtList==null))return null;
	 
     // check memory before we start
  	 memoryCheckPoint();
	 // do all the intermediate processing
	 processSemanticElements(srcList,tgtList);
	 memoryCheckPoint();   
	 long startTime = System.currentTimeMillis();
	 if (_mlSetup.fThesaurusArray != null){// if a thesaurus is defind, do semantic matching
       discoveries =  this.getSemanticMatches(cancelFlag);
	 }else{// else use tokenized lcs measure
	   discoveries =  this.getTokenizedLexicalMatches(cancelFlag);
	 }  
	 long endTime = System.currentTimeMillis();
	 System.out.println("Time taken to run matching = "+ (endTime-startTime));
	 DiscoveredMapping[] discoveryArray = null;
	 // discoveries is null when matching was cancelled
	 if (discoveries != null && discoveries.size() > 0) {
	   memoryCheckPoint();
	   discoveryArray = new DiscoveredMapping[discoveries.size()]; 	
	   for (int i = 0; i < discoveries.size(); i++) {
		 DiscoveredMapping m = (DiscoveredMapping) discoveries.get(i);
		 // Mapping ordinals are positions in the expanded arrays until this step turns them back
		 // into indexes of the caller's arrays.
		 m.fSrcOrdinal = ((Integer)_srcOriginalIndex.get(m.fSrcOrdinal)).intValue();
		 m.fTgtOrdinal = ((Integer)_tgtOriginalIndex.get(m.fTgtOrdinal)).intValue();
		 discoveryArray[i] = m;
	   }
	 } 
	// Null both when cancelled and when nothing passed the cutoff.
	return discoveryArray;
	}

	/**
	 * return a composite measurement with a single
	 * component metric
	 */
	public CompositeMeasurement getSuggestedCutoff() {
		// A new object on each call, read once per pair inside the matching loops.
		return new CompositeMeasurement(fRejectionThreshold);
	}
	
	public void setMeasurementArrayListWidth(int dimen) {
		_numMeasurements = dimen;
	}
	
	public int getMeasurementArrayListWidth(){
		return _numMeasurements;
	}
}
