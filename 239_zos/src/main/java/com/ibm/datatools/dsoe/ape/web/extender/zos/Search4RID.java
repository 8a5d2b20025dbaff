/*
 * Gathers the identifiers of nodes labelled exactly "FETCH" into a fresh list, preserving node
 * order.
 */
package com.ibm.datatools.dsoe.ape.web.extender.zos;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.Node;

import java.util.ArrayList;
import java.util.List;

public class Search4RID implements ISearchRules {
  @Override
  public List<String> search(List<Node> nodes)
  {
    List<String> key_values = new ArrayList<String>();
    for (Node node : nodes) {
      // The comparison is exact and case-sensitive, so "fetch" would not match.
      if (node.getNameLabel().equals("FETCH"))
        key_values.add(node.getIdentifier());
    }
    return key_values;
  }
}
