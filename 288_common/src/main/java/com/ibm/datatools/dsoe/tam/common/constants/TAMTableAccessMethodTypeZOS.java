package com.ibm.datatools.dsoe.tam.common.constants;

/**
 * To define a class describing the additional access method type for Db2 zOS in addition to {@link TAMTableAccessMethodType}.
 * 
 *
 */
public class TAMTableAccessMethodTypeZOS extends TAMTableAccessMethodType 
{
    //following accesses are only valid for DB2 z/OS.   
    public static final int HASH_OVERFLOW = 0x01;
    public static final int XML_INDEX_MULTIPLE = 0x02;
    public static final int INTERSECT_MULTIPLE = 0x04;  //INTERSECT of multiple indexes accessed for a table
    public static final int UNION_MULTIPLE = 0x08;      //UNION of multiple indexes accessed for a table  
    

    public static final int HASH_ACCESS = 0x100;
    public static final int HASH_ACCESS_IN = 0x200;
    public static final int INTERSECT_DOCID = 0x400;    //XML OR predicate, access uses intersect of nonmatching XML index scans with different XML columns using DOCID.
    public static final int UNION_DOCID = 0x800;        //XML OR predicate, accesses use unique union of nonmatching XML index scans with same XML column using DOCID. 
    
    public static final int SELECT_INSERT = 0x01000000;
    public static final int WORKFILE_SCAN_UDF = 0x02000000;  //table function column in workfile scan
    
    /**
     * Like the base field, this starts at zero and only gains bits through OR, so flags cannot be
     * cleared.
     */
    private int accessMethodExtendedType = UNKNOWN_ACCESS_METHOD;
    
    public TAMTableAccessMethodTypeZOS()
    {
        this.accessMethodExtendedType = UNKNOWN_ACCESS_METHOD;
    }
    
    public int getAccessMethodExtendedType()
    {
        return accessMethodExtendedType;
    }

    /**
     * Always returns the empty string, whatever extended bits are set.
     */
    public String getAccessMethodExtendedTypeName()
    {
        String typeName = "";
        return typeName;
    }
    
    /**
     * ORs the given bits into the extended field and leaves the base access method bits untouched.
     */
    public void setAccessMethodExtendedType(int extendedType)
    {
        this.accessMethodExtendedType |= extendedType;
    }

    // query methods
    public boolean isHashOverflowAccess()
    {
        if ((this.accessMethodExtendedType & TAMTableAccessMethodTypeZOS.HASH_OVERFLOW) == TAMTableAccessMethodTypeZOS.HASH_OVERFLOW) 
            return true;
        return false; 
    }
    
    public boolean isIntersectMultpleIndexesScan() 
    {
        if ((this.accessMethodExtendedType & TAMTableAccessMethodTypeZOS.INTERSECT_MULTIPLE) == TAMTableAccessMethodTypeZOS.INTERSECT_MULTIPLE) 
            return true;
        return false;
    }
    
    public boolean isUnionMultipleIndexesScan() 
    {
        if ((this.accessMethodExtendedType & TAMTableAccessMethodTypeZOS.UNION_MULTIPLE) ==TAMTableAccessMethodTypeZOS.UNION_MULTIPLE) 
            return true;
        return false;
    }
    
    public boolean isHashAccess()
    {
        if ((this.accessMethodExtendedType & TAMTableAccessMethodTypeZOS.HASH_ACCESS) == TAMTableAccessMethodTypeZOS.HASH_ACCESS) 
            return true;
        return false; 
    }
    
    public boolean isINPredicateHashAccess()
    {
        if ((this.accessMethodExtendedType & TAMTableAccessMethodTypeZOS.HASH_ACCESS_IN) == TAMTableAccessMethodTypeZOS.HASH_ACCESS_IN) 
            return true;
        return false; 
    }
    
    public boolean isXMLDocIDIntersect() 
    {
        if ((this.accessMethodExtendedType & TAMTableAccessMethodTypeZOS.INTERSECT_DOCID) == TAMTableAccessMethodTypeZOS.INTERSECT_DOCID) 
            return true;
        return false; 
    }
    
    public boolean isXMLDocIDUnion()
    {
        if ((this.accessMethodExtendedType & TAMTableAccessMethodTypeZOS.UNION_DOCID) == TAMTableAccessMethodTypeZOS.UNION_DOCID) 
            return true;
        return false;
    }
    
    public boolean isSelectInsert()
    {
        if ((this.accessMethodExtendedType & TAMTableAccessMethodTypeZOS.SELECT_INSERT) == TAMTableAccessMethodTypeZOS.SELECT_INSERT)
            return true;
        return false;
    }
    
    public boolean isWorkFileScanUDF()
    {
        if ((this.accessMethodExtendedType & TAMTableAccessMethodTypeZOS.WORKFILE_SCAN_UDF) == TAMTableAccessMethodTypeZOS.WORKFILE_SCAN_UDF)
            return true;
        return false;
    }
    
    /**
     * Only HASH_ACCESS has a dedicated setter; every other extended flag must be set through
     * setAccessMethodExtendedType.
     */
    public void setHashAccess()
    {
        this.accessMethodExtendedType |= TAMTableAccessMethodTypeZOS.HASH_ACCESS;
    }
}
