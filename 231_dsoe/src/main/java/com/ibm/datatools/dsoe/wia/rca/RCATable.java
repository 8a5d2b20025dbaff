/*
 * Describes one table by ID, creator, name, a current index number and a cardinality held as a
 * double, as a mutable record whose package-private accessors let only this package read or change
 * it.
 */
package com.ibm.datatools.dsoe.wia.rca;

/**
 * The class to represent a table
 * 
 */
public class RCATable
{
    private int ID;

    private String creator;

    private String name;

    private int currentIDXNO;

    private double card;

    String getCreator()
    {
        return creator;
    }

    void setCreator(String creator)
    {
        this.creator = creator;
    }

    int getCurrentIDXNO()
    {
        return currentIDXNO;
    }

    void setCurrentIDXNO(int currentIDXNO)
    {
        this.currentIDXNO = currentIDXNO;
    }

    int getID()
    {
        return ID;
    }

    void setID(int id)
    {
        ID = id;
    }

    String getName()
    {
        return name;
    }

    void setName(String name)
    {
        this.name = name;
    }

    double getCard()
    {
        return card;
    }

    void setCard(double card)
    {
        this.card = card;
    }

}
