/*
 * Contract for objects that write themselves to and rebuild from JSONObject.
 */
package com.ibm.datatools.ddl.service.changeplan;

import org.json.JSONException;
import org.json.JSONObject;

public interface IJSONTranslater {
  JSONObject toJSON() throws JSONException;
  Object fromJSON( JSONObject obj) throws JSONException;
}
