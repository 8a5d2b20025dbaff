/*
 * Hands out statements by consuming a list from its head: hasNext caches the first element, and
 * next returns it and removes it from the list.
 */
package com.ibm.datatools.dsoe.integration.opm.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.web.common.util.IntegrationException;

import java.util.ArrayList;
import java.util.List;

/**
 * An iterator of the SQL statements in the SQLCollectionFromOPM
 */
public class SQLIteratorFromOPM implements SQLIterator {

    private List<SQL> sqls = new ArrayList<SQL>();

    private SQL sql;

    private boolean hasNext = false;

    public SQLIteratorFromOPM(List<SQL> sqls) throws IntegrationException {
        // A null or empty argument keeps the field's own empty ArrayList; otherwise the caller's
        // list is used directly and emptied as iteration proceeds.
        if (sqls != null && sqls.size() > 0)
            this.sqls = sqls;
    }

    @Override
    public boolean hasNext() {
        if (this.sqls != null && this.sqls.size() > 0) {
            this.sql = this.sqls.get(0);
            hasNext = true;
        } else {
            this.sql = null;
            hasNext = false;
        }
        return hasNext;
    }

    @Override
    public SQL next() {
        // If hasNext was not called first, or next is called twice in a row, sql is null here and
        // null is returned.
        if (this.sql != null) {
            SQL current = this.sql;
            this.sqls.remove(0);
            this.sql = null;
            return current;
        }
        return null;
    }

    public List<SQL> getSqls() {
        return sqls;
    }

    public void setSqls(List<SQL> sqls) {
        this.sqls = sqls;
    }

}
