// Stands in for the Informix JDBC driver's IfxLocator (com.informix.jdbc): where a smart large object
// is; here it holds the object's bytes once the object is written and closed.
package com.informix.jdbc;

public class IfxLocator {

	byte[] data = new byte[0];
}
