/*
 * Extends the common query block with a qualified-row count, a plan count and a set of property
 * bits, looks up a table access by plan ID, and writes and reads these extra values. toTAMString
 * calls the superclass first, then appends three quoted values in the same order that
 * getMetaData4TAMString appends their header names. After them it writes one nested section per
 * non-empty list of table accesses and of each predicate kind. loadData lets the superclass load
 * first and then reads the same three keys back, so the key names, header names and value order
 * must stay in step.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.TAMPredicateCompound;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateLocal;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateOther;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.impl.TAMQueryBlockCommon;
import com.ibm.datatools.dsoe.tam.common.util.TAMCommonUtil;
import com.ibm.datatools.dsoe.tam.common.util.TAMPrint;
import com.ibm.datatools.dsoe.tam.zos.TAMQueryBlockZOS;

import java.util.Iterator;
import java.util.Properties;

public class TAMQueryBlockZOSImpl extends TAMQueryBlockCommon implements TAMQueryBlockZOS
{

    protected double qualifiedRows;

    /**
     * Starts at 0; in this class it changes only through loadData.
     */
    protected int numberOfPlans = 0;

    /**
     * Bit flags that setProperties accumulates; TAMQueryBlockCTE is the bit tested by isCTE.
     */
    protected int properties = 0;

    public static final int TAMQueryBlockCTE = 0x01;

    public void setProperties(int properties)
    {
        // OR-ing means a call can add bits but never clear them: with properties 0,
        // setProperties(0x01) gives 1, and a later setProperties(0) still leaves 1.
        this.properties |= properties;
    }

    /**
     * Get the number of qualified rows from the query block
     */
    public double getQualifiedRows()
    {
        return this.qualifiedRows;
    }

    public void setQualifiedRows(double qualifiedRows)
    {
        this.qualifiedRows = qualifiedRows;
    }

    public Boolean isCTE()
    {

        // The mask keeps only bit 0x01, so the result is 0 or 1 and comparing it with 1 tests that
        // bit: properties 3 gives 3 & 1 = 1 and true, properties 2 gives 0 and false.
        if ((properties & TAMQueryBlockCTE) == 1)
            return true;
        return false;
    }

    /**
     * Get the TAMTableAccess from the query block by specifying the plan ID.
     * 
     * @param planID
     */
    public TAMTableAccessZOSImpl getTAMTableAccess(int planID)
    {
        TAMTableAccess ret = null;

        // A null list, an empty list or no matching plan ID all give null; with several matches
        // the first in list order wins.
        if (tabAccessList != null)
        {

            Iterator iterator = tabAccessList.iterator();
            while (iterator.hasNext())
            {
                TAMTableAccess tabAccess = (TAMTableAccess) iterator.next();

                // Each element must be a TAMTableAccessZOSImpl, or the cast throws
                // ClassCastException.
                if (((TAMTableAccessZOSImpl) tabAccess).getPlanID() == planID)
                {
                    ret = tabAccess;
                    break;
                }
            }
        }

        return (TAMTableAccessZOSImpl) ret;
    }

    /**
     * Get the meta data for toTAMString
     */
    public static StringBuffer getMetaData4TAMString()
    {
        // The three names extend the superclass header and must stay in the order toTAMString
        // appends the values.
        StringBuffer sb = TAMQueryBlockCommon.getMetaData4TAMString();

        // qualifiedRows, numberOfPlans, properties
        sb.append(",\"qualifiedRows\""); // $NON-NLS-1$
        sb.append(",\"numberOfPlans\""); // $NON-NLS-1$
        sb.append(",\"properties\""); // $NON-NLS-1$

        return sb;
    }

    public StringBuffer toTAMString()
    {
        // The superclass values come first, so the z/OS values follow them on the same line.
        StringBuffer sb = super.toTAMString();

        // qualifiedRows, numberOfPlans, properties
        sb.append(",\"");
        sb.append(this.qualifiedRows);
        sb.append("\"");
        sb.append(",\"");
        sb.append(this.numberOfPlans);
        sb.append("\"");
        sb.append(",\"");
        sb.append(this.properties);
        sb.append("\"");

        // Each section has the same shape: a line separator, a marker, one line per element and a
        // closing "}"; null or empty lists write nothing.
        if (this.tabAccessList != null && this.tabAccessList.size() > 0)
        {
            sb.append(TAMPrint.lineSeparator);
            sb.append(TAMCommonUtil.TAMINFO_SIGN_TABACCESSES);
            sb.append(TAMPrint.lineSeparator);
            for (TAMTableAccess tabAccess : this.tabAccessList)
            {
                // Each element must be the z/OS implementation, or the cast throws; the same holds
                // for every predicate loop below.
                sb.append(((TAMTableAccessZOSImpl) tabAccess).toTAMString());
                sb.append(TAMPrint.lineSeparator);
            }
            sb.append("}");
            sb.append(TAMPrint.lineSeparator);
        }

        if (this.localPredicates != null && this.localPredicates.size() > 0)
        {
            sb.append(TAMPrint.lineSeparator);
            sb.append(TAMCommonUtil.TAMINFO_SIGN_LOCALPREDS);
            sb.append(TAMPrint.lineSeparator);

            for (TAMPredicateLocal localPred : this.localPredicates)
            {
                sb.append(((TAMPredicateLocalZOSImpl) localPred).toTAMString());
                sb.append(TAMPrint.lineSeparator);
            }

            sb.append("}");
            sb.append(TAMPrint.lineSeparator);
        }

        if (this.joinPredicates != null && this.joinPredicates.size() > 0)
        {
            sb.append(TAMPrint.lineSeparator);
            sb.append(TAMCommonUtil.TAMINFO_SIGN_JOINPREDS);
            sb.append(TAMPrint.lineSeparator);

            for (TAMPredicateJoin joinPred : this.joinPredicates)
            {
                sb.append(((TAMPredicateJoinZOSImpl) joinPred).toTAMString());
                sb.append(TAMPrint.lineSeparator);
            }

            sb.append("}");
            sb.append(TAMPrint.lineSeparator);
        }

        if (this.compoundPredicates != null && this.compoundPredicates.size() > 0)
        {
            sb.append(TAMPrint.lineSeparator);
            sb.append(TAMCommonUtil.TAMINFO_SIGN_COMPPREDS);
            sb.append(TAMPrint.lineSeparator);

            for (TAMPredicateCompound compPred : this.compoundPredicates)
            {
                sb.append(((TAMPredicateCompoundZOSImpl) compPred).toTAMString());
                sb.append(TAMPrint.lineSeparator);
            }

            sb.append("}");
            sb.append(TAMPrint.lineSeparator);
        }

        if (this.otherPredicates != null && this.otherPredicates.size() > 0)
        {
            sb.append(TAMPrint.lineSeparator);
            sb.append(TAMCommonUtil.TAMINFO_SIGN_OTHERPREDS);
            sb.append(TAMPrint.lineSeparator);

            for (TAMPredicateOther otherPred : this.otherPredicates)
            {
                sb.append(((TAMPredicateOtherZOSImpl) otherPred).toTAMString());
                sb.append(TAMPrint.lineSeparator);
            }

            sb.append("}");
            sb.append(TAMPrint.lineSeparator);
        }

        return sb;
    }

    public void loadData(Properties data)
    {
        // The superclass loads its own keys before the three below.
        super.loadData(data);

        // A missing key fails: Double.valueOf(null) throws NullPointerException, and
        // Integer.valueOf(null) below throws NumberFormatException.
        this.qualifiedRows = Double.valueOf(data.getProperty("qualifiedRows")); // $NON-NLS-1$

        this.numberOfPlans = Integer.valueOf(data.getProperty("numberOfPlans")); // $NON-NLS-1$

        this.properties= Integer.valueOf(data.getProperty("properties")); // $NON-NLS-1$

    }
}
