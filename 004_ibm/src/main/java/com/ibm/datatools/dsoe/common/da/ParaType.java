/*
 * A fixed set of parameter type constants, each a single instance that holds a name. The private
 * constructor stops other instances from being made, so constants can be compared by reference,
 * and toString returns the stored name.
 */
package com.ibm.datatools.dsoe.common.da;

public class ParaType
{   
    public static final ParaType CHAR = new ParaType("CHAR");

    public static final ParaType VARCHAR = new ParaType("VARCHAR");

    public static final ParaType BINARY = new ParaType("BINARY");

    public static final ParaType VARBINARY = new ParaType("VARBINARY");

    public static final ParaType BYTE = new ParaType("BYTE");

    public static final ParaType BYTES = new ParaType("BYTES");

    public static final ParaType SHORT = new ParaType("SHORT");

    public static final ParaType INTEGER = new ParaType("INTEGER");

    public static final ParaType LONG = new ParaType("LONG");

    public static final ParaType FLOAT = new ParaType("FLOAT");

    public static final ParaType DECFLOAT = new ParaType("DECFLOAT");

    public static final ParaType DOUBLE = new ParaType("DOUBLE");

    public static final ParaType DECIMAL = new ParaType("DECIMAL");

    public static final ParaType BIGDECIMAL = new ParaType("BIGDECIMAL");

    public static final ParaType GRAPHIC = new ParaType("GRAPHIC");

    public static final ParaType VARGRAPHIC = new ParaType("VARGRAPHIC");

    public static final ParaType BLOB = new ParaType("BLOB");

    public static final ParaType CLOB = new ParaType("CLOB");

    public static final ParaType DBCLOB = new ParaType("DBCLOB");

    public static final ParaType BOOLEAN = new ParaType("BOOLEAN");    
    
    /**
     * The stored name is DATESHORT, not DATE, so toString for this constant differs from its field
     * name.
     */
    public static final ParaType DATE = new ParaType("DATESHORT");

    /**
     * Like DATE, the stored name is TIMESHORT, which differs from the field name TIME.
     */
    public static final ParaType TIME = new ParaType("TIMESHORT");
    
    public static final ParaType TIMESTAMP = new ParaType("TIMESTAMP");   
    
    public static final ParaType STRING_ARRAY = new ParaType("STRING_ARRAY");

    public static final ParaType ROWID = new ParaType("ROWID");
    
    public static final ParaType XML = new ParaType("XML");
    
    public static final ParaType DATALINK = new ParaType("DATALINK"); 
    
    
    /**
     * This name is only returned by toString, and equals is not overridden, so two constants are
     * equal only when they are the same object.
     */
    private final String type;
    
    /**
     * Being private, this constructor limits instances to the constants declared above.
     */
    private ParaType(String paraType){
        this.type = paraType;
    }
    
    @Override
    public String toString(){
        return this.type;        
    }
}
