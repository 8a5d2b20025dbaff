package com.ibm.datatools.dsoe.common.input;

/**
 * FileFilter class: the filter of a source of statements read from files of a folder.
 */
public class FileFilter extends FilterImpl {
}
