/*
 * Turns schema and metric field names into display text. It first reads a public static String
 * from Messages whose name is a fixed prefix plus the field name, and otherwise falls back to the
 * raw or reformatted name.
 */
package com.ibm.datatools.cac.utils;

import java.lang.reflect.Field;

import com.ibm.datatools.cac.common.Messages;

public class DefinitionLookupUtil {
  
  public static final String SCHEMAFIELD_PREFIX  = "SCHEMAFIELDS_";
  public static final String METRICCOLUMN_PREFIX = "METRICCOLUMN_";
  
    public static String getDescription(String schemaField) {
        
        // Only the part before the first dot is looked up, so "Queue.depth" becomes "Queue"; a dot
        // at index 0 leaves the name whole.
        int i = schemaField.indexOf('.');
        if (i > 0) {
            schemaField = schemaField.substring(0, i);
        }
        
        Object obj = null;
        
        try {
          // use the Messages.SCHEMAFIELDS_<SCHEMA_FIELD_NAME>
            Class de = Messages.class;
            // getField sees only public fields; any failure leaves obj null, so the bare name is
            // returned.
            Field fDef = de.getField(SCHEMAFIELD_PREFIX + schemaField);
            obj = fDef.get(null);
        } catch (Exception e) {
            // Field missing or not readable: fall back to the field name
            obj = null;
        }
        if (obj != null) {
            return (String) obj;
        }
        
        return schemaField;
    }

    public static String getColumnHeader(String schemaField, String uom) {
        Object obj = null;
        
        try {
          // use the Messages.METRICCOLUMN_<SCHEMA_FIELD_NAME>
            Class de = Messages.class;
            Field fDef = de.getField(METRICCOLUMN_PREFIX + schemaField);
            obj = fDef.get(null);
        } catch (Exception e) {
            // Field missing or not readable: fall back to the formatted name
            obj = null;
        }
        if (obj != null) {
            // The unit of measure is appended with no separator in both branches.
            return (String) obj + uom;
        }
        
        return formatName(schemaField) + uom;
        
    }
    
    public static String formatName(String toString) {
        // Split on uppercase check
        StringBuffer header = new StringBuffer(20);
        int len = toString.length();
        int start=1;
        
        // Known prefixes stay together instead of being split letter by letter: "IMSCount" gives
        // "IMS Count", and "LRSIMSQueueDepth" keeps only "LRSI", giving "LRSI Queue Depth".
        if (toString.length()>6
                && toString.substring(0, 6).equals("LRSIMS")) {
            header.append("LRSI");
            start = 6;
        } else if (toString.length()>4
                && toString.substring(0, 4).equals("LRSI")) {
            header.append("LRSI");
            start = 4;
        } else if (toString.length()>3
                && toString.substring(0, 3).equals("LRS")) {
            header.append("LRS");
            start = 3;
        } else if (toString.length()>3
                && toString.substring(0, 3).equals("IMS")) {
            header.append("IMS");
            start = 3;
        } else {
            header.append(toString.charAt(0));
        }
        
        // A space goes before every uppercase letter after the prefix, so "LRSI" alone (length 4,
        // not over 4) matches the LRS branch and gives "LRS I".
        for (int i=start; i<len; i++) {
            if( Character.isUpperCase(toString.charAt(i)))
                header.append(" ");
            header.append(toString.charAt(i));
            
        }
        return header.toString();
    }


}
