package com.ibm.datatools.aqt.aeg;

/**
 * Holds the notice text that each class in this package copies into its own private constant.
 */
public class CopyRight {
    public static final String MESSAGE = "*************************************************************\nLicensed Materials - Property of Acme\n5697-DA6\n(C) Copyright Acme 2010, 2016.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme\n*************************************************************";
}
