package com.ibm.datatools.dsoe.apg.zos;

/***
 * DESCRIPTION:
 *
 *   Class 'Column' contains column information of a table.
 *   The list of these characteristics is:
 *   (1) name - the column name
 *   (2) type - the column type (CHAR, VARCHAR, SMALLINT, INTEGER, etc.)
 *   (3) length - the column length
 *   (4) nullable - does it allow null values in the column? (y/n)
 *   (5) withDefault - does it have a default value? (y/n)
 ***/

class Column
{
    private static String className = Column.class.getName();
    private String name;
    private String type;
    private String length;
    private boolean nullable;
    private boolean withDefault;

    // the following two fields are for inner usage, they are used to control the select string
    private boolean bitdata = false;
    private boolean hexvalue = false;

    // constructor of a Column
    Column(String name, String type, String length, String nullable, String withDefault, String bitdata)
    {
        this.name = name;
        this.type = type;
        this.length = length;
        this.nullable = (nullable.equals("Y")) ? true : false;
        this.withDefault = (withDefault.equals("Y")) ? true : false;
        if (bitdata != null)
            this.bitdata = (bitdata.equals("Y")) ? true : false;
    }

    // methods to get all of the attributes of a Column
    String getName()
    {
        return this.name;
    }

    String getType()
    {
        return this.type;
    }

    String getLength()
    {
        return this.length;
    }

    boolean isNullable()
    {
        return this.nullable;
    }

    boolean hasDefault()
    {
        return this.withDefault;
    }

    boolean isBitdata()
    {
        return this.bitdata;
    }

    boolean isHexvalue()
    {
        return this.hexvalue;
    }

    // compares this column with the given column attributes, logging each difference
    boolean isSameColumn(String otherName, String otherType, int otherLength, boolean otherNullable, boolean otherDefault)
    {
        String methodName = "boolean isSameColumn(...)";
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        {
            InputConst.entryLogTrace(className, methodName, "Began to check");
        }
        boolean same = false;

        // catName is used only for the logged comparison; the result below compares the unmapped
        // name.
        String catName = (name.equals("DOUBLE PRECISION")) ? "FLOAT" : name;
        otherType = (otherType.equals("TIMESTMP")) ? "TIMESTAMP" : otherType;
        String catType = (type.equals("TIMESTMP")) ? "TIMESTAMP" : type;

        if (!(catName).equals(otherName))
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.infoLogTrace(className, methodName, "diff Name %" + name + "%");

        if (!(catType.equals(otherType)))
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.infoLogTrace(className, methodName, "diff Type %" + type + "%");

        // these columns and types carry no numeric length to compare
        if (!(name.equals("REMARKS") || type.equals("FLOAT") || type.equals("ROWID") || type.equals("CLOB")))
        {
            int thisLength = (Integer.parseInt(length));
            if (thisLength != otherLength)
                if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                    InputConst.infoLogTrace(className, methodName, "diff Length %" + length + "%");
        }

        if (nullable != otherNullable)
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.infoLogTrace(className, methodName, "diff Nullable");

        if (name.equals(otherName) && catType.equals(otherType) && nullable == otherNullable)
        {
            // the length is not compared for these columns and types
            if (name.equals("REMARKS") || type.equals("FLOAT") || type.equals("ROWID") || type.equals("CLOB"))
            {
                same = true;
            }
            else if (length.equals(Integer.toString(otherLength)))
                same = true;
        }
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.exitLogTrace(className, methodName, "Result:" + same);
        return same;
    }

    // method to build description of the column for "CREATE TABLE" statement
    String buildCreateString()
    {
        String methodName = "String buildCreateString()";
        // trace method enter
        if (InputConst.isTraceEnabled())
        {
            InputConst.entryTraceOnly(className, methodName, "Began to build create string");
        }

        String s = new String();
        s += name + " ";

        // CHAR, VARCHAR, FLOAT and CLOB columns specify a length
        if (type.equals("CHAR") || type.equals("VARCHAR") || type.equals("FLOAT") || type.equals("CLOB"))
            s += type + "(" + length + ") ";

        else if (type.equals("TIMESTMP")) // return TIMESTAMP instead of TIMESTMP
            s += "TIMESTAMP ";

        // other types are written as is
        else
            s += type + " ";

        // FOR BIT DATA
        if (bitdata)
            s += "FOR BIT DATA ";

        // specify NOT NULL WITH DEFAULT or NOT NULL
        if (!nullable)
            if (withDefault)
                s += "NOT NULL WITH DEFAULT";
            else
                s += "NOT NULL";

        // ROWID columns specify GENERATED ALWAYS
        if (type.equals("ROWID"))
            s += " GENERATED ALWAYS";

        if (InputConst.isTraceEnabled())
        {
            InputConst.exitTraceOnly(className, methodName, "The built String:" + s);
        }
        return s;
    }

    // get the name, if it is a special column, add HEX escape on it
    String getSelectName()
    {

        if (name.equals("IBM_SERVICE_DATA") || name.equals("LOWKEY") || name.equals("HIGHKEY") || name.equals("LOWBOUND") || name.equals("HIGHBOUND")
            || name.equals("LPTLOKEY") || name.equals("LPTHIKEY") || name.equals("LPTLOPAG") || name.equals("LPTHIPAG")
            || name.equals("LPTLOPG#") || name.equals("LPTHIPG#") )

        {
            this.hexvalue = true;
            return "HEX(" + name + ")";
        }
        else
            return this.name;
    }

}
