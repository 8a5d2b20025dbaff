/*
 * Declares an empty interface with no members, which implementing types use only as a shared
 * common type.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;
public interface CSDataSkewReason {}
