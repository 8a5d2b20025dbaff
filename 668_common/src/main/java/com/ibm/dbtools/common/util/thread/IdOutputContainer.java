package com.ibm.dbtools.common.util.thread;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the outputs of jobs by their ids until they are taken.
 */
public class IdOutputContainer
{
  private final Map<Object, Object> outputs = new HashMap<Object, Object>();

  public synchronized void submit(Object id, Object output)
  {
    outputs.put(id, output);
  }

  /**
   * Takes the output filed under the id; null when there is none.
   */
  public synchronized Object aquire(Object id)
  {
    return outputs.remove(id);
  }
}
