/*
 * Declares a public list-view class that has no members.
 */
package com.ibm.datatools.dse.db2.zseries.storage.internal.listview;

public class ObjectListStorageContentProvider {

}
