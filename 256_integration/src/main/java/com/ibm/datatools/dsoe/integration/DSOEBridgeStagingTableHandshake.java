/*
 * Answers a staging-table handshake. It reads five required string parameters from the request
 * map, validates them one at a time in a fixed order, and returns a flat map of status fields.
 * Validation runs inside a single-pass loop, so the first failing check records its reason and
 * skips all later checks. A failed check does not throw. The success and failure paths return the
 * same nine keys and differ only in the call status, its message and the reason fields. Support
 * checks and all message text come from IntUtil.
 */
package com.ibm.datatools.dsoe.integration;

import com.ibm.datatools.databridge.interfaces.IDataBridgeStagingTableHandshake;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.util.HashMap;
import java.util.Map;

public class DSOEBridgeStagingTableHandshake implements IDataBridgeStagingTableHandshake
{
    /**
     * Class name passed to every Tracer.trace call as the trace source.
     */
    static final String className = DSOEBridgeStagingTableHandshake.class.getName();

    public DSOEBridgeStagingTableHandshake()
    {

    }

    /**
     * Takes the raw request map, whose values are string arrays, and returns the handshake status
     * map. A missing, empty, non-numeric or unsupported parameter gives reason code RC100, a
     * message naming that parameter, and call_status API_FAILED. When every check passes, the
     * initial values API_INITIATED and RC0 are returned unchanged.
     */
    @SuppressWarnings("rawtypes")
    public Map<String, String> execute(Map<String, String[]> data) throws Exception
    {
        // Version string reported in the OQWTVersion key on both paths.
        String OQWTVersion = "4.1.2";

        // Success defaults. A failing check overwrites only the reason fields, and the status pair
        // is switched after the loop.
        String call_status = "API_INITIATED";
        String call_status_msg = IntUtil.getOSCMessage("99040122", null);
        String reason_code = "RC0";
        String reason_code_msg = IntUtil.getOSCMessage("99040111", null);

        Map<String, String> result = new HashMap<String, String>();

        // Set by whichever check fails first; it decides which branch builds the result after the
        // loop.
        boolean errorOccured = false;
        // Numeric forms of the versions, filled in only as each parse succeeds; they stay 0 if the
        // loop exits earlier.
        int DDLversion_i = 0;
        int APIversion_i = 0;
        float DDLdotAPI_f = 0;

        // IntUtil reduces the string-array map to single values; any key it does not return reads
        // as null and fails the presence checks below.
        Map<String, String> inputParameters = IntUtil.extractStagingTableAPIInputParameters(data);
        String APIidentifier = inputParameters.get("APIidentifier");
        String DDLversion = inputParameters.get("DDLversion");
        String APIversion = inputParameters.get("APIversion");
        String providerID = inputParameters.get("providerID");
        String providerVersion = inputParameters.get("providerVersion");
        // Null values are written as the text null, so the trace shows which required parameters
        // were absent.
        if (Tracer.isEnabled())
        {
            Tracer.trace(1, className, "Map<String, String> execute(Map<String, String[]> data)",
                ">>>>>>>> Staging table handshake API - Input parameters are:\r\n" + "  (required) APIidentifier="
                    + (APIidentifier == null ? "null" : APIidentifier) + "\r\n" + "  (required) DDLversion="
                    + (DDLversion == null ? "null" : DDLversion) + "\r\n" + "  (required) APIversion="
                    + (APIversion == null ? "null" : APIversion) + "\r\n" + "  (required) providerID="
                    + (providerID == null ? "null" : providerID) + "\r\n" + "  (required) providerVersion="
                    + (providerVersion == null ? "null" : providerVersion));
        }

        // Single-pass loop used as a breakable block: each failed check sets the error fields and
        // breaks straight to result building. The order of the checks therefore decides which
        // parameter is reported when several are bad.
        do
        {
            // Presence checks run first for all five parameters, and an empty string counts as
            // missing just like null.
            if (APIidentifier == null || APIidentifier.isEmpty())
            {
                // APIidentifier is required.
                errorOccured = true;
                reason_code = "RC100";
                reason_code_msg = IntUtil.getOSCMessage("99040112", new String[] { "APIidentifier" });
                if (Tracer.isEnabled())
                {
                    Tracer.trace(1, className, "Map<String, String> execute(Map<String, String[]> data)",
                        "APIidentifier is null or is empty");
                }
                break;
            }
            if (DDLversion == null || DDLversion.isEmpty())
            {
                // DDLversion is required.
                errorOccured = true;
                reason_code = "RC100";
                reason_code_msg = IntUtil.getOSCMessage("99040112", new String[] { "DDLversion" });
                if (Tracer.isEnabled())
                {
                    Tracer.trace(1, className, "Map<String, String> execute(Map<String, String[]> data)",
                        "DDLversion is null or is empty");
                }
                break;
            }
            if (APIversion == null || APIversion.isEmpty())
            {
                // APIversion is required.
                errorOccured = true;
                reason_code = "RC100";
                reason_code_msg = IntUtil.getOSCMessage("99040112", new String[] { "APIversion" });
                if (Tracer.isEnabled())
                {
                    Tracer.trace(1, className, "Map<String, String> execute(Map<String, String[]> data)",
                        "APIversion is null or is empty");
                }
                break;
            }
            if (providerID == null || providerID.isEmpty())
            {
                // providerID is required.
                errorOccured = true;
                reason_code = "RC100";
                reason_code_msg = IntUtil.getOSCMessage("99040112", new String[] { "providerID" });
                if (Tracer.isEnabled())
                {
                    Tracer.trace(1, className, "Map<String, String> execute(Map<String, String[]> data)",
                        "providerID is null or is empty");
                }
                break;
            }
            if (providerVersion == null || providerVersion.isEmpty())
            {
                // providerVersion is required.
                errorOccured = true;
                reason_code = "RC100";
                reason_code_msg = IntUtil.getOSCMessage("99040112", new String[] { "providerVersion" });
                if (Tracer.isEnabled())
                {
                    Tracer.trace(1, className, "Map<String, String> execute(Map<String, String[]> data)",
                        "providerVersion is null or is empty");
                }
                break;
            }

            // Format and support checks start only after all five parameters are present, so a
            // missing providerVersion is reported even when DDLversion is not a number.
            try
            {
                DDLversion_i = Integer.parseInt(DDLversion);
            }
            catch (NumberFormatException nfe)
            {
                errorOccured = true;
                reason_code = "RC100";
                reason_code_msg = IntUtil.getOSCMessage("99040112", new String[] { "DDLversion" });
                if (Tracer.isEnabled())
                {
                    Tracer.trace(1, className, "Map<String, String> execute(Map<String, String[]> data)",
                        "DDLversion (" + DDLversion + ") is not an integer.");
                }
                break;
            }

            // Support is judged on the parsed int, so text such as 01 parses to 1 and is checked
            // as 1.
            if (!IntUtil.DDLversionIsSupported(DDLversion_i))
            {
                // DDLversion is not supported.
                errorOccured = true;
                reason_code = "RC100";
                reason_code_msg = IntUtil.getOSCMessage("99040112", new String[] { "DDLversion" });
                if (Tracer.isEnabled())
                {
                    Tracer.trace(1, className, "Map<String, String> execute(Map<String, String[]> data)",
                        "DDLversion (" + DDLversion_i + ") is not supported.");
                }
                break;
            }

            try
            {
                APIversion_i = Integer.parseInt(APIversion);
            }
            catch (NumberFormatException nfe)
            {
                errorOccured = true;
                reason_code = "RC100";
                reason_code_msg = IntUtil.getOSCMessage("99040112", new String[] { "APIversion" });
                if (Tracer.isEnabled())
                {
                    Tracer.trace(1, className, "Map<String, String> execute(Map<String, String[]> data)",
                        "APIversion (" + APIversion + ") is not an integer.");
                }
                break;
            }

            if (!IntUtil.APIversionIsSupported(APIversion_i))
            {
                // APIversion is not supported.
                errorOccured = true;
                reason_code = "RC100";
                reason_code_msg = IntUtil.getOSCMessage("99040112", new String[] { "APIversion" });
                if (Tracer.isEnabled())
                {
                    Tracer.trace(1, className, "Map<String, String> execute(Map<String, String[]> data)",
                        "APIversion (" + APIversion_i + ") is not supported.");
                }
                break;
            }

            // Combines the two versions into one decimal text, which is checked as a pair below;
            // for example, DDLversion 1 and APIversion 1 give 1.1.
            String DDLdotAPI = DDLversion.concat(".").concat(APIversion);

            try
            {
                // Integer.parseInt accepts a leading sign, so a signed APIversion such as -2 would
                // build text like 1.-2, which Float.parseFloat rejects.
                DDLdotAPI_f = Float.parseFloat(DDLdotAPI);
            }
            catch (NumberFormatException nfe)
            {
                errorOccured = true;
                // The message names both parameters because the failure lies in their combination,
                // not in either value alone.
                String tmp = "DDLversion, APIversion";
                reason_code = "RC100";
                reason_code_msg = IntUtil.getOSCMessage("99040112", new String[] { tmp });
                if (Tracer.isEnabled())
                {
                    Tracer.trace(1, className, "Map<String, String> execute(Map<String, String[]> data)",
                        "DDL.API version (" + DDLdotAPI + ") is not a float.");
                }
                break;
            }

            if (!IntUtil.DDLdotAPIversionIsSupported(DDLdotAPI_f))
            {
                errorOccured = true;
                String tmp = "DDLversion, APIversion";
                reason_code = "RC100";
                reason_code_msg = IntUtil.getOSCMessage("99040112", new String[] { tmp });
                if (Tracer.isEnabled())
                {
                    Tracer.trace(1, className, "Map<String, String> execute(Map<String, String[]> data)",
                        "DDL.API (" + DDLdotAPI_f + ") version is not supported.");
                }
                break;
            }

            // Provider support is checked last, so a version problem is reported in preference to
            // an unsupported provider.
            if (!IntUtil.providerIDisSupported(providerID))
            {
                // providerID is not supported.
                errorOccured = true;
                reason_code = "RC100";
                reason_code_msg = IntUtil.getOSCMessage("99040112", new String[] { "providerID" });
                if (Tracer.isEnabled())
                {
                    Tracer.trace(1, className, "Map<String, String> execute(Map<String, String[]> data)",
                        "Provider ID (" + providerID + ") is not supported.");
                }
                break;
            }
        } while (false);

        // Only the status pair differs between the branches; the reason fields already hold RC0 or
        // the value set by the failing check.
        if (errorOccured)
        {
            call_status = "API_FAILED";
            call_status_msg = IntUtil.getOSCMessage("99040123", null);
            result.put("OQWTVersion", OQWTVersion);
            // The supported range is written as the fixed values 1 to 1 on both paths, independent
            // of what the IntUtil support checks accepted.
            result.put("lowestSupportedDDLversion", String.valueOf(1));
            result.put("highestSupportedDDLversion", String.valueOf(1));
            result.put("lowestSupportedAPIversion", String.valueOf(1));
            result.put("highestSupportedAPIversion", String.valueOf(1));
            result.put("call_status", call_status);
            result.put("call_status_msg", call_status_msg);
            result.put("reason_code", reason_code);
            result.put("reason_code_msg", reason_code_msg);
        }
        else
        {
            result.put("OQWTVersion", OQWTVersion);
            result.put("lowestSupportedDDLversion", String.valueOf(1));
            result.put("highestSupportedDDLversion", String.valueOf(1));
            result.put("lowestSupportedAPIversion", String.valueOf(1));
            result.put("highestSupportedAPIversion", String.valueOf(1));
            result.put("call_status", call_status);
            result.put("call_status_msg", call_status_msg);
            result.put("reason_code", reason_code);
            result.put("reason_code_msg", reason_code_msg);
        }
        // A new map is built on each call, so the caller owns it.
        return result;
    }
}
