/*
 * Builds the text of a DB2 ALTER SEQUENCE statement that holds only the identity properties that
 * changed. generate takes an Object array holding the sequence compare item and a PKeyMap. It
 * reads the identity specifier of the new sequence, derives its key through the activator's key
 * provider, and looks up the specifier's own compare item in the map. Each property that this
 * compare item does not report as matched adds one clause, in the fixed order increment, minimum,
 * maximum, cycle, cache, order.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.db.models.db2.DB2IdentitySpecifier;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;
import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;

public class LuwAlterSequenceTmpl  implements CommandTmpl
{
    protected static String nl;

    /**
     * The nl hand-off lets the NL initializer below pick up lineSeparator. nl is cleared right
     * after, so later instances default to the system separator.
     */
    public static synchronized LuwAlterSequenceTmpl create(String lineSeparator)
    {
        nl = lineSeparator;
        LuwAlterSequenceTmpl result = new LuwAlterSequenceTmpl();
        
        nl = null;

        return result;
    }

    
    public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;

    protected final String TEXT_1 = "ALTER SEQUENCE ";

    protected final String TEXT_2 = ".";

    protected final String TEXT_3 = " ";

    protected final String TEXT_4 = " INCREMENT BY ";

    protected final String TEXT_5 = " ";

    protected final String TEXT_6 = "MINVALUE ";

    protected final String TEXT_7 = " ";

    protected final String TEXT_8 = "NO MINVALUE ";

    protected final String TEXT_9 = "MAXVALUE ";

    protected final String TEXT_10 = " ";

    protected final String TEXT_11 = "NO MAXVALUE ";

    protected final String TEXT_12 = "NO ";

    protected final String TEXT_13 = "CYCLE ";

    protected final String TEXT_14 = "CACHE ";

    protected final String TEXT_15 = " ";

    protected final String TEXT_16 = "NO CACHE ";

    protected final String TEXT_17 = "NO ";

    protected final String TEXT_18 = "ORDER";

    public static String copyright() 
    {
        return "Licensed Materials - Property of Sample Vendor 5724-X85 © Copyright Sample Vendor Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.";
    }

    @Override
    public String generate(Object prm)
    {
    final StringBuffer stringBuffer = new StringBuffer();

	Object[] args = (Object[])prm;
	final CompareItemWrapper myCtr=(CompareItemWrapper) args[0]; 
	final PKeyMap matchedKeyMap = (PKeyMap)args[1];
    final Sequence sequence= (Sequence) myCtr.getRight();
	final Sequence oSequence = (Sequence) myCtr.getLeft();
    final DB2IdentitySpecifier spec= (DB2IdentitySpecifier) sequence.getIdentity();
    PKey p= Activator.getDefault().getPKeyProvider(spec).identify(spec);
	// The lookup result is used without a null check, so every sequence passed in needs an entry
	// in the map for its specifier's key.
	CompareItemWrapper specwrapper = (CompareItemWrapper) matchedKeyMap.get(p);
	

    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(sequence.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    // The sequence name is trimmed before it is delimited; the schema name is not.
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(sequence.getName().trim()));
    stringBuffer.append(TEXT_3);
    if (!specwrapper.isPropertyMatched(SQLSchemaPackage.eINSTANCE.getIdentitySpecifier_Increment())) {
    stringBuffer.append(TEXT_4);
    stringBuffer.append(spec.getIncrement());
    stringBuffer.append(TEXT_5);
    }

				if (!specwrapper.isPropertyMatched(SQLSchemaPackage.eINSTANCE.getIdentitySpecifier_Minimum())) {
					// A null minimum renders NO MINVALUE. The same rule applies to the maximum
					// below.
					if (spec.getMinimum() != null) {
						
    stringBuffer.append(TEXT_6);
    stringBuffer.append(spec.getMinimum());
    stringBuffer.append(TEXT_7);
    
					}
					else {
						
    stringBuffer.append(TEXT_8);
    
					}
				}
			
				if (!specwrapper.isPropertyMatched(SQLSchemaPackage.eINSTANCE.getIdentitySpecifier_Maximum())) {
					if (spec.getMaximum() != null) {
						
    stringBuffer.append(TEXT_9);
    stringBuffer.append(spec.getMaximum());
    stringBuffer.append(TEXT_10);
    
					}
					else {
						
    stringBuffer.append(TEXT_11);
    
					}
				}
			
				if (!specwrapper.isPropertyMatched(SQLSchemaPackage.eINSTANCE.getIdentitySpecifier_CycleOption())) {
					// Only the NO prefix depends on the flag; CYCLE always follows it, so false
					// gives NO CYCLE and true gives CYCLE.
					if (!spec.isCycleOption())
						
    stringBuffer.append(TEXT_12);
    
						
    stringBuffer.append(TEXT_13);
    
				}
			
				if (!specwrapper.isPropertyMatched(DB2ModelPackage.eINSTANCE.getDB2IdentitySpecifier_Cache())) {
					// A cache of 20 renders CACHE 20, while a cache of 1 or less renders NO CACHE.
					if (spec.getCache() > 1) {
						
    stringBuffer.append(TEXT_14);
    stringBuffer.append(spec.getCache());		
    stringBuffer.append(TEXT_15);
    
					}
					else {
						
    stringBuffer.append(TEXT_16);
    
					}
				}
			
				if (!specwrapper.isPropertyMatched(DB2ModelPackage.eINSTANCE.getDB2IdentitySpecifier_Order())) {
					// As with cycle, only NO depends on the flag. ORDER, which has no trailing
					// space, is the last possible clause.
					if (!spec.isOrder())
						
    stringBuffer.append(TEXT_17);
    
					
    stringBuffer.append(TEXT_18);
    
				}

    return stringBuffer.toString();
  }
}
