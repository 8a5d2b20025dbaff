/*
 * Holds one column group found by analysis: its columns in insertion order, an id, a cardinality,
 * a status that starts as MISSING, and a new flag. Its display name joins the column names with
 * commas and is built once and cached. The quoted form used in RUNSTATS text is rebuilt on every
 * call. Membership can be tested by column number or by exact name.
 */
package com.ibm.datatools.dsoe.wsa.luw.impl;

import com.ibm.datatools.dsoe.wsa.luw.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableObjectStatus;

import java.util.Iterator;
import java.util.LinkedList;

public class WSAColgroupImpl implements WSAColgroup {
    // store uniform column group analysis result:
    private int id;

    // card and col list
    private double card;
    private LinkedList<WSAColumn> colList = new LinkedList<WSAColumn>();
    private WSATableObjectStatus status = WSATableObjectStatus.MISSING;
    private String name = null;
    private Boolean isNew = false;

    @Override
    public double getCardinality() {
        return card;
    }

    @Override
    public String getName() {
        // Built on first use and then cached, so columns added later do not change the name unless
        // setName replaces it; setting null makes the next call rebuild it. Columns A and B give
        // 'A, B', and an empty group gives an empty string.
        if (name == null) {
            StringBuffer sbf = new StringBuffer();
            int len = colList.size(), i = 1;
            for (WSAColumn c : colList) {
                if (i == len) {
                    sbf.append(c.getName());
                } else {
                    sbf.append(c.getName() + ", ");
                }
                i++;
            }
            name = sbf.toString();
        }
        return name;
    }

    public void setName(String n) {
        name = n;
    }

    public String getNameInQuotes() {
        StringBuffer sbf = new StringBuffer();
        int len = colList.size(), i = 1;
        // Rebuilt on each call: columns A and B give '( "A", "B") ', and an empty group gives '( )
        // '.
        sbf.append("( ");
        for (WSAColumn c : colList) {
            String nameinQuote = "\"" + c.getName() + "\"";
            if (i == len) {
                sbf.append(nameinQuote);
            } else {
                sbf.append(nameinQuote + ", ");
            }
            i++;
        }
        sbf.append(") ");
        return sbf.toString();
    }

    @Override
    public WSATableObjectStatus getStatus() {
        return status;
    }

    @Override
    public int getID() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCard(double card) {
        this.card = card;
    }

    public void addColumn(WSAColumnImpl col) {
        colList.add(col);
    }

    public void setStatus(WSATableObjectStatus status) {
        this.status = status;
    }

    public Iterator<WSAColumn> getColumns() {
        return colList.iterator();
    }

    @Override
    public String toString() {
        StringBuffer sbf = new StringBuffer();

        sbf.append("Name=" + getName() + " ");

        sbf.append("Card=" + card + " ");

        return sbf.toString();
    }

    public int size() {
        return colList.size();
    }

    public boolean isColumnInGroup(WSAColumn col) {
        Iterator iterator = colList.iterator();
        while (iterator.hasNext()) {
            WSAColumn c = (WSAColumn) iterator.next();
            // Matches on column number alone, not on name or object identity.
            if (c.getColNo() == col.getColNo()) {
                return true;
            }
        }
        return false;
    }

    public boolean isColumnInGroup(String colName) {
        Iterator iterator = colList.iterator();
        while (iterator.hasNext()) {
            WSAColumn c = (WSAColumn) iterator.next();
            // Case-sensitive exact match against the unquoted column name.
            if (c.getName().equals(colName)) {
                return true;
            }
        }
        return false;
    }

    public void clearColumnList() {
        colList.clear();
    }

    public String getAnalysisAndStatus() {
        StringBuffer sbf = new StringBuffer();

        sbf.append("*************************************");
        sbf.append("Name=" + getNameInQuotes() + " ");
        sbf.append("Card=" + card + " ");
        sbf.append("\n==>STATUS");
        sbf.append("\n" + "Uniform Status:" + getStatus());

        sbf.append("\n<==STATUS");
        sbf.append("*************************************");

        return sbf.toString();
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    @Override
    public Boolean isNew() {
        return isNew;
    }
}
