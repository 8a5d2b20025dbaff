package com.ibm.datatools.routines.dbservices;

/**
 * Options of reading a routine's source back from the server (getSource), as the routine is opened
 * or imported: whether in a thread of its own and the schema it is read in, as for every service.
 */
public class OpenOptions extends ServiceOptions {
}
