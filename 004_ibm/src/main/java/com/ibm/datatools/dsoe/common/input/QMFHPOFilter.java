package com.ibm.datatools.dsoe.common.input;

/**
 *  The Filter is used to query data and its attributes according to filter conditions. When using the Filter to load the pass-in parameter would be the setting value. If a parameter is not set, that parameter is not considered. You can set the following filter in order to load QMFHPO information.
 * 
 * collectionList
 */
public class QMFHPOFilter extends FilterImpl {
}
