package com.ibm.datatools.metadata.discovery.algorithms.distribution;

import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.datamodel.XSDElementLocator;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Compares two value distributions. The constructor does all the work, and the getters only report
 * the results.
 */
public class XRamMatching {
    /**
     * Returned by pAB and pBA when the two distributions share no value.
     */
    public static final int UNKNOWN_PROBABILITY = -1;

    int nTotFirst;

    int nTotSecond;

    int nCardFirst;

    int nCardSecond;

    int nCommon;

    int nVerb;

    double dbS1;

    double dbS2;

    double dbS3;

    public Hashtable _h1;

    public Hashtable _h2;

    /**
     * Compares the value distributions of two attributes.
     * 
     * @param prevSig1
     *                previous distribution of the first attribute or null if not available
     * @param sample1
     *                sample of the first attribute, used when prevSig1 is null
     * @param prevSig2
     *                previous distribution of the second attribute or null if not available
     * @param sample2
     *                sample of the second attribute, used when prevSig2 is null
     */
    public XRamMatching( final XSDElementLocator attr1, Object prevSig1, final ArrayList sample1,
            final XSDElementLocator attr2, Object prevSig2, final ArrayList sample2 ) {
        nTotFirst = nTotSecond = 0;
        nCardFirst = nCardSecond = 0;
        nCommon = 0;
        nVerb = 0; // do not want any verbosity
        dbS1 = dbS2 = dbS3 = 0.0;
        // A non-null prevSig must be a Hashtable of StringCount from an earlier match. It is
        // reused and changed here: counts are kept, and its checked marks are reset and then set
        // again.
        _h1 = (Hashtable) prevSig1; // hash table of source attribute signature
        _h2 = (Hashtable) prevSig2; // hash table of tgt attribute signature
        Enumeration elems;
        ArrayList V1 = null;
        ArrayList V2 = null;

        if (_h1 == null) {
            _h1 = new Hashtable();
            V1 = sample1;
            // Returns early with all totals at zero. S1, S2 and S3 stay 0.0, and the probabilities
            // report unknown.
            if (V1 == null || V1.size() == 0) {
                return;
            }
            // new Distribution object requested; _h1 will be the 'resulting'
            // h1;
            for (nTotFirst = 0; nTotFirst < V1.size(); nTotFirst++) {
                // Sample elements are cast to String. A sample of any other type would throw
                // ClassCastException.
                final String strData = (String) V1.get( nTotFirst );
                StringCount stc1;
                if ((stc1 = (StringCount) _h1.get( strData )) == null) {
                    stc1 = new StringCount( strData );
                    _h1.put( strData, stc1 );
                } else {
                    stc1.foundAnother();
                }
                if (3 < nVerb) {
                    DiscoveryPlugin.getDefault().trace( "[1]  " );
                    DiscoveryPlugin.getDefault().trace( stc1.toString() );
                }
            } // initializing the 1st hash table
        } else {
            // Reusing the old 1st hash table -
            // need to unmark all elements and recount the sample size
            elems = _h1.elements();
            while (elems.hasMoreElements()) {
                final StringCount stc1 = (StringCount) elems.nextElement();
                stc1.uncheck();
                // For a cached table, the sample size is rebuilt as the sum of the counts.
                // Example: counts 3 and 2 give nTotFirst = 5.
                nTotFirst += stc1.getCnt();
            }
        }

        if (_h2 == null) {
            _h2 = new Hashtable();
            V2 = sample2;
            if (V2 == null || V2.size() == 0) {
                return;
            }
            // new Distribution object requested from 2nd column;
            for (nTotSecond = 0; nTotSecond < V2.size(); nTotSecond++) {
                final String strData = (String) V2.get( nTotSecond );
                StringCount stc2;
                if ((stc2 = (StringCount) _h2.get( strData )) == null) {
                    stc2 = new StringCount( strData );
                    _h2.put( strData, stc2 );
                } else {
                    stc2.foundAnother();
                }
                if (3 < nVerb) {
                    DiscoveryPlugin.getDefault().trace( "[2]  " );
                    DiscoveryPlugin.getDefault().trace( stc2.toString() );
                }
            } // initializing the 2nd hash table
        } else {
            // Reusing the old 2nd hash table -
            // need to unmark all elements and recount the sample size
            elems = _h2.elements();
            while (elems.hasMoreElements()) {
                final StringCount stc2 = (StringCount) elems.nextElement();
                stc2.uncheck();
                nTotSecond += stc2.getCnt();
            }
        }

        nCardFirst = _h1.size();
        nCardSecond = _h2.size();

        if (2 < nVerb) {
            DiscoveryPlugin.getDefault().trace( "nTotFirst = " + nTotFirst + " nTotSecond = "
                    + nTotSecond );
            DiscoveryPlugin.getDefault().trace( "nCardFirst = " + nCardFirst + " nCardSecond = "
                    + nCardSecond );
        }

        Enumeration e1;

        e1 = _h1.elements();
        while (e1.hasMoreElements()) {
            final StringCount stc1 = (StringCount) e1.nextElement();
            if (4 < nVerb) {
                DiscoveryPlugin.getDefault().trace( "stc1 => " + stc1.getString() );
            }
            StringCount stc2;
            // Only shared values are marked in h2. The second pass then adds each unshared h2
            // value once.
            if ((stc2 = (StringCount) _h2.get( stc1.getString() )) != null) {
                // there is a common element...
                stc2.setChecked(); // mark as 'checked'
                nCommon++;
                // Difference between relative frequencies. Example: 2 of 4 against 1 of 5 gives
                // |0.5 - 0.2| = 0.3.
                final double dbDiff = Math.abs( (double) stc1.getCnt() / nTotFirst
                        - (double) stc2.getCnt() / nTotSecond );
                if (4 < nVerb) {
                    DiscoveryPlugin.getDefault().trace(
                            "stc1.getCnt() = " + stc1.getCnt() + " and nTotFirst = " + nTotFirst );
                    DiscoveryPlugin.getDefault().trace(
                            "stc2.getCnt() = " + stc2.getCnt() + " and nTotSecond = "
                                    + nTotSecond );
                    DiscoveryPlugin.getDefault().trace( "\t so dbDiff = " + dbDiff );
                }
                // S1 sums the differences (L1), S2 keeps the largest (max), and S3 sums the
                // squares, with the root taken at the end (L2).
                dbS1 += dbDiff;
                if (dbS2 < dbDiff) {
                    dbS2 = dbDiff;
                }
                dbS3 += dbDiff * dbDiff;
            } else {
                // no common element, just S1, S2 and S3 will increase
                final double dbDiff = (double) stc1.getCnt() / nTotFirst;
                dbS1 += dbDiff;
                if (dbS2 < dbDiff) {
                    dbS2 = dbDiff;
                }
                dbS3 += dbDiff * dbDiff;
            }
            if (4 < nVerb) {
                DiscoveryPlugin.getDefault().trace(
                        "State:\n" + "\tnCommon = " + nCommon + "\n" + "\tdbS1 = " + dbS1 + "\n"
                                + "\tdbS2 = " + dbS2 + "\n" + "\tdbS3 = " + dbS3 );
            }
        }
        if (2 < nVerb) {
            DiscoveryPlugin.getDefault().trace( "nCommon = " + nCommon );
        } /* Now let's take care of remaining unchecked elements of tabCol2 */

        if (2 < nVerb) {
            DiscoveryPlugin.getDefault().trace( "Passing through h2 once again\n" );
        }
        // Values only in h2 add their frequency too. Two distributions that share nothing give S1
        // = 2.
        e1 = _h2.elements();
        while (e1.hasMoreElements()) {
            final StringCount stc1 = (StringCount) e1.nextElement();

            if (4 < nVerb) {
                DiscoveryPlugin.getDefault().trace( "stc1 => " + stc1.getString() );
            }
            if (!stc1.Checked()) {
                // no common element, just S1, S2 and S3 will increase
                final double dbDiff = (double) stc1.getCnt() / nTotSecond;
                dbS1 += dbDiff;
                if (dbS2 < dbDiff) {
                    dbS2 = dbDiff;
                }
                dbS3 += dbDiff * dbDiff;

                if (4 < nVerb) {
                    DiscoveryPlugin.getDefault().trace(
                            "[UNCHECKED] State:\n" + "\tnCommon = " + nCommon + "\n" + "\tdbS1 = "
                                    + dbS1 + "\n" + "\tdbS2 = " + dbS2 + "\n" + "\tdbS3 = " + dbS3 );
                }
            }
        }

        // Example: differences 0.3 and 0.4 give a square root of 0.25, which is 0.5.
        dbS3 = Math.sqrt( dbS3 ); // get rid of square;
    }

    public double pBA() {
        if (nCommon == 0) {
            return UNKNOWN_PROBABILITY;
        }
        // The fraction of h2's distinct values that h1 also has. Example: 2 shared out of 4 gives
        // 0.5.
        return (double) nCommon / nCardSecond;
    }

    public double pAB() {
        if (nCommon == 0) {
            return UNKNOWN_PROBABILITY;
        }
        // The fraction of h1's distinct values that h2 also has.
        return (double) nCommon / nCardFirst;
    }

    public double S1() {
        return dbS1;
    }

    public double S2() {
        return dbS2;
    }

    public double S3() {
        return dbS3;
    }

    public String toString() {
        String strRetVal = "";

        strRetVal += "\tpAB = " + pAB() + "\n";
        strRetVal += "\tpBA = " + pBA() + "\n";
        strRetVal += "\tS1  = " + S1() + "\n";
        strRetVal += "\tS2  = " + S2() + "\n";
        strRetVal += "\tS3  = " + S3() + "\n";
        return strRetVal;
    }

    /**
     * Tab-separated values in the same order as toString: pAB, pBA, S1, S2, S3.
     */
    public String toData() {
        String strRetVal = new String( "" );
        strRetVal += "\t" + pAB();
        strRetVal += "\t" + pBA();
        strRetVal += "\t" + S1();
        strRetVal += "\t" + S2();
        strRetVal += "\t" + S3();
        return strRetVal;
    }

}
