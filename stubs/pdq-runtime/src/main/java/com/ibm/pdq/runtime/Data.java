// Stand-in for the data access runtime's interface com.ibm.pdq.runtime.Data (the database maker's, not to be used).
package com.ibm.pdq.runtime;

/** The inline data access object the runtime hands out; the tools only name it. */
public interface Data {
}
