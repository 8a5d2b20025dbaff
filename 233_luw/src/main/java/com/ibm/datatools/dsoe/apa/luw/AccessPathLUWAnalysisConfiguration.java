/*
 * Walks the fixed list of seven rule IDs and throws on the first one whose value is set but is not
 * a boolean; absent IDs and other properties are ignored.
 */
package com.ibm.datatools.dsoe.apa.luw;

import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.common.exception.APAException;
import com.ibm.datatools.dsoe.apa.luw.impl.APARuleLUWRepository;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.util.Properties;

/**
 * Checks the configuration of the LUW access path analysis: a property named by a rule ID must be
 * "true" or "false".
 */
public class AccessPathLUWAnalysisConfiguration
{
    public static void validateConfig(Properties props) throws APAException
    {
        String[] ids = { APARuleLUWRepository.NLJ, APARuleLUWRepository.CARTESIANJOIN, APARuleLUWRepository.HASHJOIN,
                APARuleLUWRepository.JOINMETHODLIMIT, APARuleLUWRepository.RSCAN, APARuleLUWRepository.INDIVIDUALSORT,
                APARuleLUWRepository.NONMATCHINGIXSCAN };
        for (int i = 0; i < ids.length; i++)
        {
            String value = props.getProperty(ids[i]);
            // Case and surrounding whitespace are ignored, so " TRUE " passes while "yes" or ""
            // throws, with the rule ID and the bad value in the message.
            if (value != null && !"true".equalsIgnoreCase(value.trim()) && !"false".equalsIgnoreCase(value.trim())) //$NON-NLS-1$ //$NON-NLS-2$
                throw new APAException(null, new OSCMessage(AccessPathAnalysisMessageID.INVALID_CONFIG_WARN.toString(),
                        new String[] { ids[i], value }));
        }
    }
}
