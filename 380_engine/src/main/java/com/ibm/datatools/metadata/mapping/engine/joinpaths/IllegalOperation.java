/*
 * Checked exception in the join-path package carrying only a message.
 */
package com.ibm.datatools.metadata.mapping.engine.joinpaths;

public class IllegalOperation extends Exception
{

private static final long serialVersionUID = 2483598348508599767L;

public IllegalOperation(String msg)
  {
    super(msg);
  }
}
