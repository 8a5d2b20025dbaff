/*
 * Holds the texts of validation messages. When the class loads, a static initializer asks NLS to
 * read the resource bundle named by BUNDLE_NAME. NLS then sets each public static String field
 * from the bundle key of the same name. Callers read the fields directly, and no call order is
 * needed because class loading runs the initializer first.
 */
package com.ibm.datatools.aqt.martmodel.util;

import org.eclipse.osgi.util.NLS;

public class ValidationMessages extends NLS {
	   /**
	    * The constructor is private because the class is used only through its static fields.
	    */
	   private ValidationMessages(){
	    }

	    private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.martmodel.util.validationMessages"; //$NON-NLS-1$

	    
	    static{
	        // Keys are matched to field names, so renaming a field means renaming its key in the
	        // bundle too.
	        NLS.initializeMessages(BUNDLE_NAME, ValidationMessages.class);
	    }
	    
	    public static String MartIsStronglyConnected;
	    public static String MartDoesNotContainCycles;
	    public static String MartContainsAFactTable;
	    public static String MartHasValidName;

	    public static String ReferenceHasColumnsInParentTable;
	    public static String ReferenceHasColumnsInChildTable;
	    public static String ReferenceHasSameNumberOfColumnsInChildAndParent;
	    public static String ReferenceHasColumnsThatExistInTable;
	    public static String ReferenceHasColumnsWithAllowedType;
	    public static String ReferenceHasMatchingDatatypesOfColumns ;
	    public static String LoadtimeJoinIsAllowedForReference;
	    
	    public static String NtoMJoinHasFactTableOnChildSide;
	    public static String ReferenceIsUnique;
	    public static String ReferenceIsNtoMWithNoUniqueConstraintsOnParentSide;
	    public static String ReferenceIs1ToNWithUniqueConstraintsOnParentSide;
	    public static String ReferenceIs1ToNAndHasUniqueConstraintsOnParentSide;
	    
	    public static String TableExistsInDB;
	    public static String TableIsUniqueInMart;
	    public static String TableIsPartOfJoin;
	    public static String TableIsPartOfACycle;
	    public static String TableHasNoSelfJoin;
	    public static String TableHasAllColumnsThatAreInDB;
	    public static String TableIsOnlyLoadtimeJoinedWithFactTables;
	    public static String TableIsFactWhenOnlyChildInOneToNJoins;
	    
	    public static String ColumnExistsInDB;
	    public static String ColumnHasSameTypeAsInDB;
	    public static String ColumnIsAcceleratedWhenReferencedInJoin;
	    public static String ColumnHasUnsupportedType;
	    
}
