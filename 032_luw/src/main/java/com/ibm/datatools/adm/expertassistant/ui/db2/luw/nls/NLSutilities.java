/*
 * Builds, for each numeric OS code, an array of NLSobject entries that each pair a region constant
 * from IAManager with a country code, a codeset name and a codepage string, and caches the result.
 * getNLSarrays is the entry point. On the first request for a code it preallocates 300 empty
 * NLSobject instances and has createNLSarrays fill them from one of seven hard-coded lists chosen
 * by the code. It then keeps only entries whose country is non-null and stores that compact array
 * in a static map. Later requests for the same code return the stored array without rebuilding it,
 * and createNLSarrays writes the same default entry at index 0 before it picks a list.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.nls;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds and caches the NLS region/codeset/codepage tables for each OS code.
 **/
public class NLSutilities
{
  /**
   * Static cache keyed by the OS code passed to getNLSarrays; each value is the compacted array
   * built for that code. Nothing in this class removes entries, so each distinct code requested
   * adds one entry that lasts as long as the class. The same array instance is handed to every
   * later caller for that code. Because the instance is shared, a caller that changes the array or
   * its NLSobject elements changes what later callers receive.
   */
  private static HashMap<Integer,NLSobject[]> nlsObjectMap = new HashMap<Integer,NLSobject[]>();
  
  /**
   * Constructor.
   **/
  public NLSutilities()
  {
  } // end of constructor()

  /**
   * Returns the copyright string.
   * @return Copyright string to include in source code.
   **/
  public static String copyright()
  {
    return "Licensed Materials - Property of Northwind Systems 5724-X85 "
      + "\u00A9 Copyright Northwind Systems 2005, 2014. "
      + "All Rights Reserved. "
      + "US Government Users Restricted Rights - Use, duplication or "
      + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
  } // end of copyright()

  /**
   * Fills and returns the NLS objects for the given OS code.
   * The result is cached per OS code.
   * @param nlsOS The OS for which the arrays are to be filled.
   * @return Array of the filled NLS objects.
   **/
  public static NLSobject[] getNLSarrays(int nlsOS)
  {
    // The method does not return null. The build branch assigns the result of toArray, and the
    // cache branch assigns a map value that was only ever stored as such a toArray result.
    NLSobject[] nlsObjects = null;
    
    // If this is the first time for the supplied OS, then fill the
    // array and save in the map.
    if (!nlsObjectMap.containsKey(new Integer(nlsOS)))
    {
      // 300 is the fixed upper bound on what createNLSarrays may write, because it fills index 0
      // and then consecutive indexes from 1. The longest list in this class, used for codes 0 and
      // 1, ends at index 182, which leaves spare room. A list that grew past index 299 would throw
      // ArrayIndexOutOfBoundsException during the fill, before anything is cached.
      nlsObjects = new NLSobject[300];
      for (int item=0; item<nlsObjects.length; item++)
      {
    	  // Every slot must hold an object before the fill, because createNLSarrays calls
    	  // setNLSobjectData on existing elements rather than creating them. A null slot reached
    	  // by the fill would throw NullPointerException. Slots the chosen list never reaches stay
    	  // as freshly constructed objects. The filter below drops them when their country is
    	  // null.
    	  nlsObjects[item]=new NLSobject();
      }
      
      // The count returned by createNLSarrays is not used here. The filter below decides what
      // survives by each element's country, so the result length comes from the data written, not
      // from the returned count. For code 12, for example, the fill writes indexes 0 through 127
      // and returns 128. The method must run after the preallocation loop above, since it only
      // sets data on objects already in place.
      createNLSarrays(nlsObjects, nlsOS);
      
      // Refill more compactly.
      ArrayList<NLSobject> objectList = new ArrayList<NLSobject>();
      // Walks all 300 slots in index order. The kept entries therefore keep the order in which the
      // chosen list wrote them, with the default entry at position 0 ahead of the list's first
      // row. Nothing is sorted or grouped afterwards, so the call order in createNLSarrays is the
      // order callers see.
      for (NLSobject nlsObject: nlsObjects)
      {
        // A slot survives only when it is non-null and getCountry() returns non-null. The null
        // check on the slot itself is a guard, since every slot was given an object above. The
        // filter never compares entries with each other, so identical rows, such as the repeated
        // ones in the list for code 13, each pass through as separate elements.
        if (nlsObject!=null && nlsObject.getCountry()!=null)
        {
          objectList.add(nlsObject);
        }
      }

      // toArray with an array of exactly objectList.size() returns that same array, filled, so the
      // result has no trailing empty slots. Worked case for code 13: index 0 plus 58 list rows
      // give 59 elements. The other 241 preallocated objects are left out when their country is
      // null.
      nlsObjects = objectList.toArray(new NLSobject[objectList.size()]);
      
      // Save it in the map for later use.
      nlsObjectMap.put(new Integer(nlsOS), nlsObjects);
    }
    else  // Pick it up from the map.
    {
      // Returns the very array stored by the first call for this code, with no rebuild and no
      // copy. The cost of a repeated request is therefore one map lookup, and any change a caller
      // made to that array is still present.
      nlsObjects = nlsObjectMap.get(new Integer(nlsOS));
    }

    // Callers get the same reference on every call for one code once it is cached. For a code that
    // matches no list, the array still comes from the same fill-and-filter path, where only index
    // 0 was set.
    return nlsObjects;
  } // end of getNLSarrays()
  
  /**
   * Fills the supplied array with the NLS entries for the given OS code.
   * @param nlsOS The OS for which the arrays are to be filled.
   * @return Number of array elements filled, or 0 for an unknown OS code.
   **/
  public static int createNLSarrays(NLSobject[] sgNLSobject, int nlsOS)
  {
    // Stays 0 unless one of the seven branches below matches. In that case it is set to the final
    // value of c, which counts element 0 as well as the list rows. Any code outside 0 through 21
    // matches no branch, so the method returns 0 even though element 0 has already been written.
    int numberOfNLSobjects = 0;
    // Next index to write. It starts at 1 because index 0 holds the default entry set just below.
    // Each c++ in a branch writes slot c and then moves c on by one. After n list rows, c equals n
    // + 1, which is the number of filled slots including the default.
    int c = 1;
    
    // First element is always the same.
    sgNLSobject[0].setNLSobjectData(
     IAManager.NEWDATABASE_REGION_DEFAULT,          // Add Region
     "US",					// Country name
     "UTF-8",                                     // Codeset
     "1208");  						                    // Codepage

    // Each branch tests nlsOS against a fixed set of integers with ==. No integer appears in two
    // branches, so at most one list is written per call, and codes sharing a branch get identical
    // rows. Codes 0 and 1 receive the longest list: 182 rows at indexes 1 through 182, so c ends
    // at 183.
    if (nlsOS == 1 || nlsOS == 0)
    {             
      // Rows are written in a fixed order that becomes the order of the returned array. They are
      // grouped by region constant. The AL rows, like those of many regions in this list, come as
      // three codesets: IBM-850, ISO8859-1 and ISO8859-15, with codepages 850, 819 and 923.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AL, "AL", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AL, "AL", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AL, "AL", "ISO8859-15", "923");
      // From here through the QA rows, sixteen distinct region constants all carry the country
      // code "AA". Each has the same two rows, IBM-1046/1046 and ISO8859-6/1089. Because their
      // country fields are identical, only the region constant in the first argument separates one
      // of these entries from another.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SA, "AA", "IBM-1046", "1046");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SA, "AA", "ISO8859-6", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IQ, "AA", "IBM-1046", "1046");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IQ, "AA", "ISO8859-6", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EG, "AA", "IBM-1046", "1046");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EG, "AA", "ISO8859-6", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LY, "AA", "IBM-1046", "1046");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LY, "AA", "ISO8859-6", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DZ, "AA", "IBM-1046", "1046");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DZ, "AA", "ISO8859-6", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MA, "AA", "IBM-1046", "1046");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MA, "AA", "ISO8859-6", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TN, "AA", "IBM-1046", "1046");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TN, "AA", "ISO8859-6", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_OM, "AA", "IBM-1046", "1046");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_OM, "AA", "ISO8859-6", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_YE, "AA", "IBM-1046", "1046");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_YE, "AA", "ISO8859-6", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SY, "AA", "IBM-1046", "1046");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SY, "AA", "ISO8859-6", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JO, "AA", "IBM-1046", "1046");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JO, "AA", "ISO8859-6", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LB, "AA", "IBM-1046", "1046");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LB, "AA", "ISO8859-6", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_KW, "AA", "IBM-1046", "1046");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_KW, "AA", "ISO8859-6", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AE, "AA", "IBM-1046", "1046");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AE, "AA", "ISO8859-6", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BH, "AA", "IBM-1046", "1046");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BH, "AA", "ISO8859-6", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_QA, "AA", "IBM-1046", "1046");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_QA, "AA", "ISO8859-6", "1089");
      
      // The rest of this list runs region by region. Many regions get the three-row set
      // ISO8859-1/819, IBM-850/850 and ISO8859-15/923, though the order within the set can differ
      // from the AL rows above. Some regions get a single row, such as BY with ISO8859-5/915.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AU, "AU", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AU, "AU", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AU, "AU", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AT, "AT", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AT, "AT", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AT, "AT", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BY, "BY", "ISO8859-5", "915");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BE, "BE", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BE, "BE", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BE, "BE", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BG, "BG", "ISO8859-5", "915");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BR, "BR", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BR, "BR", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BR, "BR", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CA, "CA", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CA, "CA", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CA, "CA", "ISO8859-15", "923");
      // CN has two rows with different codesets, IBM-eucCN/1383 and GBK/1386. A caller choosing by
      // region sees both options, in the order written.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CN, "CN", "IBM-eucCN", "1383");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CN, "CN", "GBK", "1386");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_HR, "HR", "ISO8859-2", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CZ, "CZ", "ISO8859-2", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DK, "DK", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DK, "DK", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DK, "DK", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EE, "EE", "IBM-922", "922");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FI, "FI", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FI, "FI", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FI, "FI", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MK, "MK", "ISO8859-5", "915");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FR, "FR", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FR, "FR", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FR, "FR", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DE, "DE", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DE, "DE", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DE, "DE", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GR, "GR", "ISO8859-7", "813");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_HU, "HU", "ISO8859-2", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IS, "IS", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IS, "IS", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IS, "IS", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IE, "IE", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IE, "IE", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IE, "IE", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IL, "IL", "IBM-856", "856");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IL, "IL", "ISO8859-8", "916");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IT, "IT", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IT, "IT", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IT, "IT", "ISO8859-15", "923");
      // JP gets three rows: IBM-943/943, IBM-932/932 and IBM-eucJP/954. The codeset name and the
      // codepage string are separate arguments, so both must be edited together when a row
      // changes. KR follows with a single IBM-eucKR/970 row.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JP, "JP", "IBM-943", "943");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JP, "JP", "IBM-932", "932");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JP, "JP", "IBM-eucJP", "954");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_KR, "KR", "IBM-eucKR", "970");
      // The country code "Lat" is shared by the LAT region constant and the fourteen region
      // constants that follow it, MX through BO. Each has the same three rows, so only the first
      // argument tells these forty-five entries apart by region.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LAT, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LAT, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LAT, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MX, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MX, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MX, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GT, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GT, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GT, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CR, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CR, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CR, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PA, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PA, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PA, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DO, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DO, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DO, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_VE, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_VE, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_VE, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CO, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CO, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CO, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PE, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PE, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PE, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AR, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AR, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AR, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EC, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EC, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EC, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CL, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CL, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CL, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_UY, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_UY, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_UY, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PY, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PY, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PY, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BO, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BO, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BO, "Lat", "ISO8859-15", "923");
      // LV and LT each have the single row IBM-921/921, so these regions offer no alternative
      // codeset in this list.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LV, "LV", "IBM-921", "921");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LT, "LT", "IBM-921", "921");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NL, "NL", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NL, "NL", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NL, "NL", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NZ, "NZ", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NZ, "NZ", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NZ, "NZ", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NO, "NO", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NO, "NO", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NO, "NO", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PL, "PL", "ISO8859-2", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PT, "PT", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PT, "PT", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PT, "PT", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_RO, "RO", "ISO8859-2", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_RU, "RU", "ISO8859-5", "915");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SP, "SP", "ISO8859-5", "915");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SK, "SK", "ISO8859-2", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SI, "SI", "ISO8859-2", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ZA, "ZA", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ZA, "ZA", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ZA, "ZA", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ES, "ES", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ES, "ES", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ES, "ES", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SE, "SE", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SE, "SE", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SE, "SE", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CH, "CH", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CH, "CH", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CH, "CH", "ISO8859-15", "923");
      // TW is written with the lowercase codeset name "big5", next to IBM-eucTW/964. The strings
      // are stored exactly as given, so any comparison against them must match this spelling. TH
      // and TR follow with one row each.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TW, "TW", "big5", "950");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TW, "TW", "IBM-eucTW", "964");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TH, "TH", "TIS620-1", "874");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TR, "TR", "ISO8859-9", "920");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GB, "GB", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GB, "GB", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GB, "GB", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_UA, "UA", "IBM-1124", "1124");
      // The US rows here are separate from the default at index 0. That default uses UTF-8/1208,
      // while these three rows repeat the common ISO8859-1, IBM-850 and ISO8859-15 set. As a
      // result, "US" appears as the country code on both the default and these rows.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_US, "US", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_US, "US", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_US, "US", "ISO8859-15", "923");
      // JM and then CAR reuse the country code "US" with the same three rows. The country field
      // alone therefore does not separate them from the US region rows just above.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JM, "US", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JM, "US", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JM, "US", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CAR, "US", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CAR, "US", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CAR, "US", "ISO8859-15", "923");
      // VN is the last row of this list and sits at index 182, which is 1 plus 181 earlier list
      // rows. That is why c reads 183 straight after this call.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_VN, "VN", "IBM-1129", "1129");

      // For codes 0 and 1 this is 183: the 182 list rows plus the default. getNLSarrays does not
      // read this value.
      numberOfNLSobjects = c; // This is the total number of elements filled.
    }

    else if (nlsOS == 4 || nlsOS == 3 || nlsOS == 2)
    {
      // Codes 2, 3 and 4 share this list of 153 rows, written to indexes 1 through 153. Many ISO
      // names here are lowercase with no separators, such as "iso88591". Many regions also add a
      // third row, roman8 with codepage 1051, after their iso88591/819 and iso885915/923 rows.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AL, "AL", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AL, "AL", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AL, "AL", "roman8", "1051");
      // The same sixteen region constants that carried "AA" in the first list carry it here too.
      // Here each gets a single row, iso88596/1089, instead of two.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SA, "AA", "iso88596", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IQ, "AA", "iso88596", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EG, "AA", "iso88596", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LY, "AA", "iso88596", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DZ, "AA", "iso88596", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MA, "AA", "iso88596", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TN, "AA", "iso88596", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_OM, "AA", "iso88596", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_YE, "AA", "iso88596", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SY, "AA", "iso88596", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JO, "AA", "iso88596", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LB, "AA", "iso88596", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_KW, "AA", "iso88596", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AE, "AA", "iso88596", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BH, "AA", "iso88596", "1089");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_QA, "AA", "iso88596", "1089");

      // Region rows from here follow the same region order as the first list, but several regions
      // from that list, such as BY, EE, IL, LV, LT and VN, have no rows in this one.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AU, "AU", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AU, "AU", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AU, "AU", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AT, "AT", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AT, "AT", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AT, "AT", "roman8", "1051");
      // BE gets only the iso88591 and iso885915 rows here, without the roman8 row that many
      // neighbouring regions in this list have. BG follows with a single iso88595/915 row.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BE, "BE", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BE, "BE", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BG, "BG", "iso88595", "915");
      // The BR rows use the spellings "ISO8859-1" and "ISO8859-15", unlike the lowercase form
      // their neighbours use, and BR has no roman8 row. The strings are stored verbatim, so code
      // that compares codeset names sees two spellings for codepages 819 and 923 within this one
      // list.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BR, "BR", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BR, "BR", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CA, "CA", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CA, "CA", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CA, "CA", "roman8", "1051");
      // CN has a single row here, hp15CN with codepage 1383, where the first list gave it two
      // rows.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CN, "CN", "hp15CN", "1383");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_HR, "HR", "iso88592", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CZ, "CZ", "iso88592", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DK, "DK", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DK, "DK", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DK, "DK", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FI, "FI", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FI, "FI", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FI, "FI", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MK, "MK", "iso88595", "915");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FR, "FR", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FR, "FR", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FR, "FR", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DE, "DE", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DE, "DE", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DE, "DE", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GR, "GR", "iso88597", "813");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_HU, "HU", "iso88592", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IS, "IS", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IS, "IS", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IS, "IS", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IE, "IE", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IE, "IE", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IE, "IE", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IT, "IT", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IT, "IT", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IT, "IT", "roman8", "1051");
      // JP gets eucJP/954 and SJIS/5039, and KR follows with a single eucKR/970 row. Both use
      // their own naming, not the IBM-prefixed names from the first list.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JP, "JP", "eucJP", "954");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JP, "JP", "SJIS", "5039");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_KR, "KR", "eucKR", "970");
      // As in the first list, "Lat" is the country code for LAT and the fourteen region constants
      // after it. Each of them has three rows ending in roman8/1051.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LAT, "Lat", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LAT, "Lat", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LAT, "Lat", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MX, "Lat", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MX, "Lat", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MX, "Lat", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GT, "Lat", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GT, "Lat", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GT, "Lat", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CR, "Lat", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CR, "Lat", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CR, "Lat", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PA, "Lat", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PA, "Lat", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PA, "Lat", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DO, "Lat", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DO, "Lat", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DO, "Lat", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_VE, "Lat", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_VE, "Lat", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_VE, "Lat", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CO, "Lat", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CO, "Lat", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CO, "Lat", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PE, "Lat", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PE, "Lat", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PE, "Lat", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AR, "Lat", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AR, "Lat", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AR, "Lat", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EC, "Lat", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EC, "Lat", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EC, "Lat", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CL, "Lat", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CL, "Lat", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CL, "Lat", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_UY, "Lat", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_UY, "Lat", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_UY, "Lat", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PY, "Lat", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PY, "Lat", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PY, "Lat", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BO, "Lat", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BO, "Lat", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BO, "Lat", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NL, "NL", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NL, "NL", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NL, "NL", "roman8", "1051");
      // The NZ rows follow the BR pattern: the spellings "ISO8859-1" and "ISO8859-15" and no
      // roman8 row.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NZ, "NZ", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NZ, "NZ", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NO, "NO", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NO, "NO", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NO, "NO", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PL, "PL", "iso88592", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PT, "PT", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PT, "PT", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PT, "PT", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_RO, "RO", "iso88592", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_RU, "RU", "iso88595", "915");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SP, "SP", "iso88595", "915");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SK, "SK", "iso88592", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SI, "SI", "iso88592", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ZA, "ZA", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ZA, "ZA", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ZA, "ZA", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ES, "ES", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ES, "ES", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ES, "ES", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SE, "SE", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SE, "SE", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SE, "SE", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CH, "CH", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CH, "CH", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CH, "CH", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TW, "TW", "big5", "950");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TW, "TW", "eucTW", "964");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TH, "TH", "tis620", "874");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TR, "TR", "iso88599", "920");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GB, "GB", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GB, "GB", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GB, "GB", "roman8", "1051");
      // US, then JM and CAR, all use country code "US" with three rows each. These nine rows close
      // the list; the last roman8 row lands at index 153, leaving c at 154.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_US, "US", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_US, "US", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_US, "US", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JM, "US", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JM, "US", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JM, "US", "roman8", "1051");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CAR, "US", "iso88591", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CAR, "US", "iso885915", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CAR, "US", "roman8", "1051");

      // 154 for codes 2, 3 and 4: the 153 list rows plus the default.
      numberOfNLSobjects = c;
    }
    
    else if (nlsOS == 5 || nlsOS == 6 || nlsOS == 7 || nlsOS == 8 || nlsOS == 9 || nlsOS == 10 || nlsOS == 11)
    {
      // Codes 5 through 11 share this list of 85 rows at indexes 1 through 85. It has no "AA" rows
      // and no AL or AU rows. Codeset names use the hyphenated form, such as "ISO-8859-1". Many
      // regions get two rows, ISO-8859-1/819 and ISO-8859-15/923.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AT, "AT", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AT, "AT", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BE, "BE", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BE, "BE", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BR, "BR", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BR, "BR", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CA, "CA", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CA, "CA", "ISO-8859-15", "923");
      // CN has the single row GBK/1386 here. HR follows with ISO-8859-2/912, and CZ has no row in
      // this list.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CN, "CN", "GBK", "1386");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_HR, "HR", "ISO-8859-2", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DK, "DK", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DK, "DK", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FI, "FI", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FI, "FI", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FR, "FR", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FR, "FR", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DE, "DE", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DE, "DE", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GR, "GR", "ISO-8859-7", "813");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_HU, "HU", "ISO-8859-2", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IS, "IS", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IS, "IS", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IE, "IE", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IE, "IE", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IL, "IL", "ISO-8859-8", "916");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IT, "IT", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IT, "IT", "ISO-8859-15", "923");
      // JP and KR get one row each, EUC-JP/954 and EUC-KR/970, written in this list's upper-case
      // hyphenated form.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JP, "JP", "EUC-JP", "954");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_KR, "KR", "EUC-KR", "970");
      // Fifteen region constants again share country code "Lat", from LAT through BO, with two
      // rows each.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LAT, "Lat", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LAT, "Lat", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MX, "Lat", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MX, "Lat", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GT, "Lat", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GT, "Lat", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CR, "Lat", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CR, "Lat", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PA, "Lat", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PA, "Lat", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DO, "Lat", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DO, "Lat", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_VE, "Lat", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_VE, "Lat", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CO, "Lat", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CO, "Lat", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PE, "Lat", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PE, "Lat", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AR, "Lat", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AR, "Lat", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EC, "Lat", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EC, "Lat", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CL, "Lat", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CL, "Lat", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_UY, "Lat", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_UY, "Lat", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PY, "Lat", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PY, "Lat", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BO, "Lat", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BO, "Lat", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NL, "NL", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NL, "NL", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NO, "NO", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NO, "NO", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PL, "PL", "ISO-8859-2", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PT, "PT", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PT, "PT", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_RO, "RO", "ISO-8859-2", "912");
      // RU has ISO-8859-5/915. SP and SK have no rows in this list, so SI follows directly.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_RU, "RU", "ISO-8859-5", "915");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SI, "SI", "ISO-8859-2", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ES, "ES", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ES, "ES", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SE, "SE", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SE, "SE", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CH, "CH", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CH, "CH", "ISO-8859-15", "923");
      // TW is written as "BIG5" in upper case here, where the other lists use "big5". TH has no
      // row in this list, so TR follows directly.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TW, "TW", "BIG5", "950");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TR, "TR", "ISO-8859-9", "920");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GB, "GB", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GB, "GB", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_US, "US", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_US, "US", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JM, "US", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JM, "US", "ISO-8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CAR, "US", "ISO-8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CAR, "US", "ISO-8859-15", "923");

      // 86 for codes 5 through 11: the 85 list rows plus the default.
      numberOfNLSobjects = c;
    }

    else if (nlsOS == 12)
    {
      // Code 12 alone uses this list of 127 rows, at indexes 1 through 127. Many codesets here are
      // IBM- names whose digits match the codepage, such as IBM-437/437 and IBM-850/850, which
      // form a common two-row set for a region.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AL, "AL", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AL, "AL", "IBM-850", "850");
      // The sixteen "AA" region constants get one row each, IBM-864/864.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SA, "AA", "IBM-864", "864");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IQ, "AA", "IBM-864", "864");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EG, "AA", "IBM-864", "864");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LY, "AA", "IBM-864", "864");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DZ, "AA", "IBM-864", "864");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MA, "AA", "IBM-864", "864");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TN, "AA", "IBM-864", "864");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_OM, "AA", "IBM-864", "864");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_YE, "AA", "IBM-864", "864");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SY, "AA", "IBM-864", "864");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JO, "AA", "IBM-864", "864");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LB, "AA", "IBM-864", "864");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_KW, "AA", "IBM-864", "864");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AE, "AA", "IBM-864", "864");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BH, "AA", "IBM-864", "864");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_QA, "AA", "IBM-864", "864");

      // Region rows from here follow the same region order as the first list, with at most three
      // rows per region.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AU, "AU", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AU, "AU", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AT, "AT", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AT, "AT", "IBM-850", "850");
      // BY uses the hyphenated "ISO-8859-5", while BG, MK, RU and SP below use "ISO8859-5". Both
      // spellings map to codepage 915, so the name strings differ even though the codepage is the
      // same. BY also adds IBM-1131/1131.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BY, "BY", "ISO-8859-5", "915");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BY, "BY", "IBM-1131", "1131");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BE, "BE", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BE, "BE", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BG, "BG", "IBM-855", "855");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BG, "BG", "ISO8859-5", "915");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BR, "BR", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CA, "CA", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CA, "CA", "IBM-863", "863");
      // CN gets GBK/1386 first and then IBM-1381/1381, so GBK comes first in the returned order.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CN, "CN", "GBK", "1386");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CN, "CN", "IBM-1381", "1381");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_HR, "HR", "IBM-852", "852");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CZ, "CZ", "IBM-852", "852");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DK, "DK", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EE, "EE", "IBM-922", "922");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FI, "FI", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FI, "FI", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MK, "MK", "IBM-855", "855");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MK, "MK", "ISO8859-5", "915");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FR, "FR", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FR, "FR", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DE, "DE", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DE, "DE", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GR, "GR", "IBM-869", "869");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GR, "GR", "ISO8859-7", "813");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_HU, "HU", "IBM-852", "852");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IS, "IS", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IE, "IE", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IE, "IE", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IL, "IL", "IBM-862", "862");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IT, "IT", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IT, "IT", "IBM-850", "850");
      // JP has three rows, IBM-932, IBM-942 and IBM-943, each with the matching codepage. KR has a
      // single IBM-949/949 row.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JP, "JP", "IBM-932", "932");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JP, "JP", "IBM-942", "942");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JP, "JP", "IBM-943", "943");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_KR, "KR", "IBM-949", "949");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LAT, "Lat", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LAT, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MX, "Lat", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MX, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GT, "Lat", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GT, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CR, "Lat", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CR, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PA, "Lat", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PA, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DO, "Lat", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DO, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_VE, "Lat", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_VE, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CO, "Lat", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CO, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PE, "Lat", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PE, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AR, "Lat", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AR, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EC, "Lat", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EC, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CL, "Lat", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CL, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_UY, "Lat", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_UY, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PY, "Lat", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PY, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BO, "Lat", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BO, "Lat", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LV, "LV", "IBM-921", "921");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LT, "LT", "IBM-921", "921");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NL, "NL", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NL, "NL", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NZ, "NZ", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NO, "NO", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PL, "PL", "IBM-852", "852");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PT, "PT", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PT, "PT", "IBM-860", "860");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_RO, "RO", "IBM-852", "852");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_RU, "RU", "IBM-866", "866");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_RU, "RU", "ISO8859-5", "915");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SP, "SP", "IBM-855", "855");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SP, "SP", "ISO8859-5", "915");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SK, "SK", "IBM-852", "852");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SI, "SI", "IBM-852", "852");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ZA, "ZA", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ZA, "ZA", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ES, "ES", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ES, "ES", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SE, "SE", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SE, "SE", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CH, "CH", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CH, "CH", "IBM-850", "850");
      // TW has three rows here: IBM-938, IBM-948 and big5/950. Only JP also reaches three rows in
      // this list.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TW, "TW", "IBM-938", "938");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TW, "TW", "IBM-948", "948");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TW, "TW", "big5", "950");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TH, "TH", "TIS620-1", "874");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TR, "TR", "IBM-857", "857");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GB, "GB", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GB, "GB", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_UA, "UA", "IBM-1125", "1125");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_US, "US", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_US, "US", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JM, "US", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JM, "US", "IBM-850", "850");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CAR, "US", "IBM-437", "437");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CAR, "US", "IBM-850", "850");
      // VN, with IBM-1163/1163, is the last row at index 127, so c ends at 128.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_VN, "VN", "IBM-1163", "1163");

      // 128 for code 12: the 127 list rows plus the default.
      numberOfNLSobjects = c;
    }

    else if (nlsOS == 13)
    {
      // Code 13 uses this list of 58 rows, at indexes 1 through 58, and most rows are
      // ISO8859-1/819 or ISO8859-2/912. Several rows repeat the one before exactly, for example
      // the two BE rows and the three DK rows. Each repeat takes its own slot, and getNLSarrays
      // does not remove duplicates.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AU, "AU", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AT, "AT", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BE, "BE", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BE, "BE", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BR, "BR", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CA, "CA", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CA, "CA", "ISO8859-1", "819");
      // Both CN rows are eucCN/1383, so the region appears twice with the same codeset.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CN, "CN", "eucCN", "1383");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CN, "CN", "eucCN", "1383");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_HR, "HR", "ISO8859-2", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CZ, "CZ", "ISO8859-2", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DK, "DK", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DK, "DK", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DK, "DK", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FI, "FI", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FI, "FI", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FI, "FI", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FR, "FR", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FR, "FR", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DE, "DE", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DE, "DE", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GR, "GR", "ISO8859-7", "813");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_HU, "HU", "ISO8859-2", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IS, "IS", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IS, "IS", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IE, "IE", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IT, "IT", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IT, "IT", "ISO8859-1", "819");
      // JP is written four times with eucJP/954, and then the list moves straight on to NL. This
      // list has no KR rows and no "Lat" rows.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JP, "JP", "eucJP", "954");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JP, "JP", "eucJP", "954");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JP, "JP", "eucJP", "954");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JP, "JP", "eucJP", "954");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NL, "NL", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NL, "NL", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NZ, "NZ", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NO, "NO", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NO, "NO", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PL, "PL", "ISO8859-2", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PT, "PT", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PT, "PT", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_RO, "RO", "ISO8859-2", "912");
      // RU has a single ISO8859-5/915 row, and TR below has ISO8859-9/920. These are among the few
      // rows in this list outside codepages 819 and 912.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_RU, "RU", "ISO8859-5", "915");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SK, "SK", "ISO8859-2", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SI, "SI", "ISO8859-2", "912");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ZA, "ZA", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ES, "ES", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ES, "ES", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SE, "SE", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SE, "SE", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CH, "CH", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CH, "CH", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CH, "CH", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TR, "TR", "ISO8859-9", "920");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GB, "GB", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GB, "GB", "ISO8859-1", "819");
      // US, JM and CAR each get one ISO8859-1/819 row with country "US". CAR, at index 58, is the
      // last row, so c ends at 59.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_US, "US", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JM, "US", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CAR, "US", "ISO8859-1", "819");

      // 59 for code 13: the 58 list rows plus the default.
      numberOfNLSobjects = c;
    }

    else if (nlsOS == 14 || nlsOS == 16 || nlsOS == 15 || nlsOS == 17)
    {
      // Codes 14 through 17 share this list of 87 rows, at indexes 1 through 87. The condition
      // lists them out of numeric order, which has no effect since each test is a plain equality.
      // Many regions get the pair ISO8859-1/819 and ISO8859-15/923.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AL, "AL", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AL, "AL", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AU, "AU", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AU, "AU", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AT, "AT", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AT, "AT", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BE, "BE", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BE, "BE", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BR, "BR", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BR, "BR", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CA, "CA", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CA, "CA", "ISO8859-15", "923");
      // CN has one row, gb2312/1383. This list has no ISO8859-2 rows, so regions such as HR, CZ,
      // HU, PL, RO, SK and SI do not appear.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CN, "CN", "gb2312", "1383");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DK, "DK", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DK, "DK", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FI, "FI", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FI, "FI", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FR, "FR", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FR, "FR", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DE, "DE", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DE, "DE", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IS, "IS", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IS, "IS", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IE, "IE", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IE, "IE", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IT, "IT", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IT, "IT", "ISO8859-15", "923");
      // JP has IBM-943/943 followed by two identical eucJP/954 rows, and each is kept as a
      // separate entry.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JP, "JP", "IBM-943", "943");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JP, "JP", "eucJP", "954");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JP, "JP", "eucJP", "954");
      // KR's codeset string is "5601" while its codepage is "970". The two fields are independent
      // strings, and nothing in this class checks that they agree.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_KR, "KR", "5601", "970");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LAT, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LAT, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MX, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MX, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GT, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GT, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CR, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CR, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PA, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PA, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DO, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DO, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_VE, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_VE, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CO, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CO, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PE, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PE, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AR, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AR, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EC, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EC, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CL, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CL, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_UY, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_UY, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PY, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PY, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BO, "Lat", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BO, "Lat", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NL, "NL", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NL, "NL", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NZ, "NZ", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NZ, "NZ", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NO, "NO", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NO, "NO", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PT, "PT", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PT, "PT", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ZA, "ZA", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ZA, "ZA", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ES, "ES", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ES, "ES", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SE, "SE", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SE, "SE", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CH, "CH", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CH, "CH", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TW, "TW", "big5", "950");
      // TW has two rows, big5/950 and cns11643/964.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TW, "TW", "cns11643", "964");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GB, "GB", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GB, "GB", "ISO8859-15", "923");
      // US, JM and CAR close the list with country "US". CAR's ISO8859-15 row sits at index 87, so
      // c ends at 88.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_US, "US", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_US, "US", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JM, "US", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JM, "US", "ISO8859-15", "923");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CAR, "US", "ISO8859-1", "819");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CAR, "US", "ISO8859-15", "923");

      // 88 for codes 14 through 17: the 87 list rows plus the default.
      numberOfNLSobjects = c;
    }

    else if (nlsOS == 21 || nlsOS == 20 || nlsOS == 19 || nlsOS == 18)
    {
      // Codes 18 through 21 share this list of 83 rows, at indexes 1 through 83. The condition
      // again lists them in descending order, which does not change the outcome. Most rows use the
      // same digit string for codeset and codepage, such as "1252"/"1252", and every region except
      // CN and GR gets a single row.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AL, "AL", "1252", "1252");
      // The sixteen "AA" region constants get one row each, 1256/1256.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SA, "AA", "1256", "1256");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IQ, "AA", "1256", "1256");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EG, "AA", "1256", "1256");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LY, "AA", "1256", "1256");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DZ, "AA", "1256", "1256");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MA, "AA", "1256", "1256");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TN, "AA", "1256", "1256");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_OM, "AA", "1256", "1256");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_YE, "AA", "1256", "1256");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SY, "AA", "1256", "1256");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JO, "AA", "1256", "1256");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LB, "AA", "1256", "1256");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_KW, "AA", "1256", "1256");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AE, "AA", "1256", "1256");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BH, "AA", "1256", "1256");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_QA, "AA", "1256", "1256");

      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AU, "AU", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AT, "AT", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BY, "BY", "1251", "1251");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BE, "BE", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BG, "BG", "1251", "1251");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BR, "BR", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CA, "CA", "1252", "1252");
      // CN does not follow the digits-only pattern, with GBK/1386 and IBM-1381/1381. JP, TW and TH
      // below also use named codesets: IBM-943, big5 and TIS620-1.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CN, "CN", "GBK", "1386");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CN, "CN", "IBM-1381", "1381");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_HR, "HR", "1250", "1250");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CZ, "CZ", "1250", "1250");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DK, "DK", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EE, "EE", "1257", "1257");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FI, "FI", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MK, "MK", "1251", "1251");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_FR, "FR", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DE, "DE", "1252", "1252");
      // GR is the only region in this list with two digits-only rows, 1253 and then 737.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GR, "GR", "1253", "1253");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GR, "GR", "737", "737");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_HU, "HU", "1250", "1250");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IS, "IS", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IE, "IE", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IL, "IL", "1255", "1255");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_IT, "IT", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JP, "JP", "IBM-943", "943");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_KR, "KR", "1363", "1363");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LAT, "Lat", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_MX, "Lat", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GT, "Lat", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CR, "Lat", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PA, "Lat", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_DO, "Lat", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_VE, "Lat", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CO, "Lat", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PE, "Lat", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_AR, "Lat", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_EC, "Lat", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CL, "Lat", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_UY, "Lat", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PY, "Lat", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_BO, "Lat", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LV, "LV", "1257", "1257");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_LT, "LT", "1257", "1257");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NL, "NL", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NZ, "NZ", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_NO, "NO", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PL, "PL", "1250", "1250");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_PT, "PT", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_RO, "RO", "1250", "1250");
	  // RU, SP and UA all use 1251/1251, as do BY, BG and MK above, so the country field is what
	  // separates these rows.
	  sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_RU, "RU", "1251", "1251");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SP, "SP", "1251", "1251");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SK, "SK", "1250", "1250");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SI, "SI", "1250", "1250");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ZA, "ZA", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_ES, "ES", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_SE, "SE", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CH, "CH", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TW, "TW", "big5", "950");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TH, "TH", "TIS620-1", "874");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_TR, "TR", "1254", "1254");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_GB, "GB", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_UA, "UA", "1251", "1251");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_US, "US", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_JM, "US", "1252", "1252");
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_CAR, "US", "1252", "1252");
      // VN, with 1258/1258, is the last row at index 83, so c ends at 84.
      sgNLSobject[c++].setNLSobjectData(IAManager.NEWDATABASE_REGION_VN, "VN", "1258", "1258");
      
      // 84 for codes 18 through 21: the 83 list rows plus the default.
      numberOfNLSobjects = c;
    }

    // Possible results: 183 for codes 0 and 1, 154 for 2 to 4, 86 for 5 to 11, 128 for 12, 59 for
    // 13, 88 for 14 to 17, 84 for 18 to 21, and 0 for any other code. The caller's array must have
    // non-null objects at least up to the matched list's last index.
    return numberOfNLSobjects;
  } // end of createNLSarrays()
  
} // end of class NLSutilities
