/*
 * Finds the explorer node for an operator connection by scanning the root node's children in order
 * and returning the first whose operator info equals the argument. If the content service is
 * absent or nothing matches, it throws the checked ServerNotFoundException instead of returning
 * null.
 */
package com.ibm.datatools.cac.console.ui.explorer.content;

import com.ibm.datatools.cac.console.ui.services.IConsoleExplorerContentService;
import com.ibm.datatools.cac.console.ui.services.IServicesManager;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.console.ui.virtual.IRootNode;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;

public class ConnectionNodeUtil {
    
    public static IOperatorNode getConnectionNode(OperatorInfo operatorInfo) throws ServerNotFoundException {
        IConsoleExplorerContentService contentService = IServicesManager.INSTANCE.getConsoleExplorerContentService();
        if(contentService != null) {
            IRootNode root = contentService.getRootNode();
            Object[] children = root.getChildrenArray();
            int n = children.length;
            for (int i = 0; i < n; i++) {
                // Every root child is assumed to be an operator node; any other type fails this
                // cast.
                IOperatorNode operatorNode = (IOperatorNode) children[i];
                OperatorInfo currentInfo = operatorNode.getOperatorInfo(); 
                if (currentInfo.equals(operatorInfo)) {
                    return operatorNode;
                }
            }
        } 
        throw new ServerNotFoundException();
    }
}
