/*
 * Renders PLAN_TABLE rows, each a map of column name to string value, as a fixed-width text table.
 * generatePlanTableInfo puts a header row and the data rows into one list and sizes each column to
 * its longest non-null cell plus two. It then writes a title, an outer rule of '=', and each row
 * followed by a '-' rule. indentTxt pads or shortens each cell to its column width.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PlantableRecordGenerator {
    private static String className = PlantableRecordGenerator.class.getName();

    /**
     * Generate the record string according to the column value of PLAN_TABLE.
     * 
     * @param plans
     *            : the PLAN_TABLE records, one map of column name to value per row
     * @return the formatted PLAN_TABLE text
     */
    static String generatePlanTableInfo(List plans)
    {
        final String methodName = "generatePlanTableInfo(List plans)";
        if (SWRoutine.isTraceEnabled())
            SWRoutine.entryTrace(className, methodName);

        StringBuffer outStr = new StringBuffer("");

        ArrayList table = new ArrayList();

        // get header
        Object[] keys = ((Map) plans.get(0)).keySet().toArray();
        // Column names and their order come from the first row's key set, so plans must hold at
        // least one row; size fixes how many cells every row gets.
        int size = keys.length;
        String[] header = new String[size];
        for (int i = 0; i < size; i++)
        {
            header[i] = (String) keys[i];
        }

        table.add(header);

        for (int i = 0; i < plans.size(); i++)
        {
            Map record = (Map) plans.get(i);
            String[] values = new String[size];
            Object[] columns = record.keySet().toArray();

            for (int k = 0; k < size; k++)
            {
                String key = (String) columns[k];
                values[k] = (String) record.get(key);
                // These two columns are printed as a fixed marker, whatever their value.
                if (key.equalsIgnoreCase("IBM_SERVICE_DATA"))
                    values[k] = "(omitted)";
                if (key.equalsIgnoreCase("REMARKS"))
                    values[k] = "(omitted)";
            }

            table.add(values);
        }

        // Each width starts at 0 and ends as the longest non-null cell in that column, header
        // included, plus two; a column whose cells are all null stays at 0.
        int[] colLengthArray = new int[size];
        for (int i = 0; i < table.size(); i++)
        {
            String[] row = (String[]) table.get(i);
            for (int j = 0; j < row.length; j++)
            {
                if (row[j] != null)
                {
                    // A cell wins when its length plus two exceeds the current width: for cells
                    // 'QUERYNO' (7) and 'ABC' (3) the width becomes 9.
                    if (row[j].length() > colLengthArray[j] - 2)
                    {
                        colLengthArray[j] = row[j].length() + 2;
                    }
                }
            }
        }

        int rowLength = 0;

        // get the total row length
        for (int i = 0; i < size; i++)
        {
            rowLength += colLengthArray[i];
        }

        outStr.append("== PLAN_TABLE  ==\r\n");

        // Rule lines stop at 1024 characters, but rows are written at full width, so a wider table
        // has rows longer than its rules.
        if (rowLength > 1024)
        {
            drawOuterLine(outStr, 1024);
        }
        else
        {
            drawOuterLine(outStr, rowLength);
        }

        for (int i = 0; i < table.size(); i++)
        {
            String[] row = (String[]) table.get(i);
            for (int j = 0; j < row.length; j++)
                outStr.append(indentTxt(row[j], colLengthArray[j]));

            outStr.append("\r\n");
            if (rowLength > 1024)
            {
                drawInnerLine(outStr, 1024);
            }
            else
            {
                drawInnerLine(outStr, rowLength);
            }
        }

        return outStr.toString();
    }

    private static void drawOuterLine(StringBuffer txt, int length)
    {
        for (int i = 0; i < length; i++)
            txt.append("=");
        txt.append("\r\n");
    }

    private static void drawInnerLine(StringBuffer txt, int length)
    {
        for (int i = 0; i < length; i++)
            txt.append("-");
        txt.append("\r\n");
    }

    /**
     * Pads the text with spaces to the given column length, abbreviating it if it does not fit.
     */
    private static String indentTxt(String text, int length)
    {
        final String methodName = "indentTxt(String text,int length)";
        if (SWRoutine.isTraceEnabled())
            SWRoutine.entryTrace(className, methodName);

        // Make sure that length is a positive number or zero
        if (length < 0)
        {
            // A negative width yields the marker "$$$" instead of padded text.
            if (SWRoutine.isTraceEnabled())
                SWRoutine.warningLogTrace(className, methodName,
                        "The value of given DEFAULT_SPACE_LENGTH is less than 0.");
            return "$$$";
        }

        // If text is null or empty, treat it as a single blank
        if (text == null || text.length() == 0)
        {
            // A null or empty cell is laid out as one blank so it still takes its column's width.
            text = " ";
        }

        // Make sure the length is big enough
        int spaceLength = length - text.length();
        if (spaceLength <= 0)
        {
            if (SWRoutine.isTraceEnabled())
                SWRoutine.warningLogTrace(className, methodName,
                        "The value of given DEFAULT_SPACE_LENGTH is not big enough");

            // Text that fills the width keeps length-4 leading characters, a '~', its last two
            // characters and a blank, exactly length characters: 'ABCDEFGHIJ' at width 8 gives
            // 'ABCD~IJ '. This needs length of at least 4.
            String value = text.substring(0, length - 4) + "~"
                    + text.substring(text.length() - 2) + " ";

            if (SWRoutine.isTraceEnabled())
            {
                SWRoutine.infoTrace(className, methodName, "value = " + value);
                SWRoutine.exitTrace(className, methodName);
            }
            return value;
        }

        // Otherwise, return the indent text
        String indentSpace = "";
        for (int i = 0; i < spaceLength - 1; i++)
            indentSpace += " ";

        if (SWRoutine.isTraceEnabled())
        {
            SWRoutine.infoTrace(className, methodName,
                    " value =  " + text + indentSpace);
            SWRoutine.exitTrace(className, methodName);
        }

        // A leading blank, the text and spaceLength-1 trailing blanks make exactly length
        // characters: 'ABC' at width 9 gives one blank, ABC and five blanks.
        return " " + text + indentSpace;

    }

}
