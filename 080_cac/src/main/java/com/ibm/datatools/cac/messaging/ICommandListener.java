package com.ibm.datatools.cac.messaging;

import java.util.HashMap;

/**
 * Told when a console command sent to a data server has finished: status is its outcome and
 * properties hold what the command returned (its name under "command", the server, the replies
 * or "error_messages").
 */
public interface ICommandListener
{
   void done(boolean status, HashMap properties);
}
