/*
 * Wraps a list of captured SQL statements as an SQLCollection backed by a single iterator that
 * consumes the list.
 */
package com.ibm.datatools.dsoe.integration.opm.capture;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.web.common.util.IntegrationException;

import java.util.List;

/**
 * The SQLCollectionFromOPM is an implementation of SQLCollection, it can be traversed to get SQL statements
 */
public class SQLCollectionFromOPM implements SQLCollection {

    /**
     * Every iterator() call returns this same instance, so a second traversal sees only what the
     * first one left.
     */
    private SQLIteratorFromOPM iterator = null;

    public SQLCollectionFromOPM(List<SQL> sqls) throws IntegrationException {

        this.iterator = new SQLIteratorFromOPM(sqls);
    }

    @Override
    public void close() throws OSCSQLException {
        return;
    }

    @Override
    public SQLIterator iterator() {
        return this.iterator;
    }

    @Override
    public int size() {
        // Counts the statements not yet consumed, so the size drops by one with each next().
        return this.iterator.getSqls().size();
    }

}
