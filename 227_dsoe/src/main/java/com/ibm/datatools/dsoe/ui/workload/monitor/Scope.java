/*
 * Holds five filter values (authid, IP address, plan, collection and package), each an empty
 * string by default. The Source constructor copies them from the source filter's conditions by
 * left-hand name. equals and hashCode both ignore case, so two scopes that differ only in letter
 * case match and can serve as the same hash key.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.wcc.Source;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Scope {
  public String authid = "";
  public String ip = "";
  public String plan = "";
  public String collid = "";
  public String pkg = "";

  public Scope() {

  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("Auth Id = ");
    sb.append(authid);
    sb.append("; IP address = ");
    sb.append(ip);
    sb.append("; Plan = ");
    sb.append(plan);
    sb.append("; Collection = ");
    sb.append(collid);
    sb.append("; Package = ");
    sb.append(pkg);
	return sb.toString();
  }

  /**
   * The conditions are collected into a map from left side to right side, so when a name repeats
   * the last condition wins; a missing name or a non-String right side leaves that field empty.
   * Example: conditions AUTHID=U1 and PLAN=P1 give authid U1 and plan P1, and the other three stay
   * empty.
   */
  public Scope(Source source) {
    this();
    List conditions = source.getFilter().getConditions();
    HashMap map = new HashMap();
    Iterator iterator = conditions.iterator();
    Condition condition = null;
    while (iterator.hasNext()) {
      condition = (Condition) iterator.next();
      map.put(condition.getLhs(), condition.getRhs());
    }
    Object value = map.get("AUTHID");
    if (value instanceof String) {
      this.authid = (String) value;
    }

    value = map.get("IP_ADDRESS");
    if (value instanceof String) {
      this.ip = (String) value;
    }
    value = map.get("PLAN");
    if (value instanceof String) {
      this.plan = (String) value;
    };

    value = map.get("COLLECTION");
    if (value instanceof String) {
      this.collid = (String) value;
    }

    value = map.get("PACKAGE");
    if (value instanceof String) {
      this.pkg = (String) value;
    }
  }

  /**
   * All five fields are compared ignoring case; hashCode folds case the same way.
   */
  public boolean equals(Object obj) {
    if (obj instanceof Scope) {
      Scope s = (Scope) obj;
      if (authid.equalsIgnoreCase(s.authid) && ip.equalsIgnoreCase(s.ip)
        && plan.equalsIgnoreCase(s.plan) && collid.equalsIgnoreCase(s.collid)
        && pkg.equalsIgnoreCase(s.pkg))
        return true;
      else
        return false;
    }
    return false;
  }

  /**
   * The fields are public and mutable, so changing one after a scope has been used as a hash key
   * changes its hash.
   */
  public int hashCode() {
    int h = foldHash(authid);
    h = 31 * h + foldHash(ip);
    h = 31 * h + foldHash(plan);
    h = 31 * h + foldHash(collid);
    h = 31 * h + foldHash(pkg);
    return h;
  }

  /**
   * Each character is upper-cased and then lower-cased, which matches the per-character test of
   * equalsIgnoreCase, so for example "Ab" and "aB" hash the same; a null string folds to 0.
   */
  private static int foldHash(String s) {
    int h = 0;
    if (s != null) {
      for (int i = 0; i < s.length(); i++) {
        h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
      }
    }
    return h;
  }
}
