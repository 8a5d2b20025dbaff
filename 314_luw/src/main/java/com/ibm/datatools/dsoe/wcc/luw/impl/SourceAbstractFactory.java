/*
 * Base for factories that supply a WorkloadSource; setOtherAttributes gets a source through
 * getSource and passes it the row to set its attributes.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.input.SQL;

import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class SourceAbstractFactory
{
    protected abstract WorkloadSource getSource();

    protected void setOtherAttributes(ResultSet rs, SQL sql) throws SQLException
    {
        WorkloadSource source = getSource();

        source.setOtherAttributes(rs, sql);
    }
}
