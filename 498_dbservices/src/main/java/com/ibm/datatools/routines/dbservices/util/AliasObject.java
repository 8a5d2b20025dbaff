package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.routines.core.util.Utility;

/**
 * A name and an optional comment. The name is never null after construction unless set through
 * name(String).
 */
public class AliasObject
{
    protected String    _name;

    protected String    _comment;


    /**
     * Creates an alias; a new name is generated when name is null.
     *
     * @param name
     * @param comment
     */
    public AliasObject( String name, String comment )
    {
        // A null name is replaced by a generated one from Utility.getNewName().
        if (name == null)
            _name = Utility.getNewName();
        else
            _name = name;

        _comment = comment;
    }


    /**
     * Get the string value of the name.
     */
    public String toString( )
    {
        return _name;
    }


    /**
     * Sets the name value. Returns void.
     *
     * @param name
     */
    public void name( String name )
    {
        _name = name;
    }


    /**
     * Returns the name.
     *
     * @return name
     */
    public String name( )
    {
        return _name;
    }


    /**
     * Returns the comment.
     *
     * @return comment
     */
    public String comment( )
    {
        return _comment;
    }

}
