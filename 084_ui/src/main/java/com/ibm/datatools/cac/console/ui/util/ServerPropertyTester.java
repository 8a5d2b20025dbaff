/*
 * Decides Eclipse expression properties that enable console explorer actions. The receiver becomes
 * a selection, and its first element is what gets tested. Each property name then branches on that
 * element's runtime type. For isConnected, the node's or server's connection state is compared
 * with the expected Boolean. Most other properties are handed to the element's own testAttribute,
 * with the expected value passed as text. An unknown property, or an element type that no branch
 * handles, yields false, except for canModify.
 */
package com.ibm.datatools.cac.console.ui.util;

import com.ibm.datatools.cac.console.ui.explorer.providers.virtual.ConfigRecordNode;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.impl.OperService;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;
import com.ibm.datatools.cac.server.oper.impl.OperUserRecord;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;

public class ServerPropertyTester extends PropertyTester {

	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean bValue = false;
		Object obj = null;
		// A missing or non-Boolean expected value leaves bValue false, so isConnected then matches
		// disconnected operator nodes and servers.
		if (expectedValue instanceof Boolean)
			bValue = (Boolean) expectedValue;
		// The receiver is the selection or, where the menus iterate over it, one selected node. Only
		// a non-empty TreeSelection supplies an element, and only the first one is tested.
		ISelection selection = receiver instanceof ISelection ? (ISelection) receiver : new TreeSelection(new TreePath(new Object[] { receiver }));
		if (selection instanceof TreeSelection) {
			((TreeSelection) selection).iterator();
			if (!selection.isEmpty())
				obj = ((TreeSelection) selection).getFirstElement();
		}
		if (property.equals("isConnected")) {
			if (obj instanceof IOperatorNode) {
				// Example: with expectedValue Boolean.TRUE and a connected node, true == true and
				// the test passes; a disconnected node gives false.
				if (bValue == ((IOperatorNode) obj).isConnected())
					return true;
				else
					return false;
			} else if (obj instanceof OperServer) {
				if (bValue == (((OperServer)obj).isConnected()))
					return true;
				else
					return false;
			} else if (obj instanceof ConfigRecordNode) {
				// Config record nodes decide isConnected themselves and receive the expected value
				// as text, for example "true".
				return ((ConfigRecordNode) obj).testAttribute(obj, property, expectedValue.toString());
			}
		} else if (property.equals("canAddUser")) {
			if (obj instanceof OperServiceRecord) {
				return ((OperServiceRecord) obj).testAttribute(obj, property, expectedValue.toString());
			} else if (obj instanceof ConfigRecordNode) {
				return ((ConfigRecordNode) obj).testAttribute(obj, property, expectedValue.toString());
			}
		} else if (property.equals("canModify")) {
			if (obj instanceof OperServiceRecord) {
				return ((OperServiceRecord) obj).testAttribute(obj, property, expectedValue.toString());
			}else {
				// Any element other than an OperServiceRecord is treated as modifiable, and so is
				// an empty selection where obj stays null.
				return true;
			}

		} else if (property.equals("canDelete")) {
			if (obj instanceof OperServiceRecord) {
				return ((OperServiceRecord) obj).testAttribute(obj, property, expectedValue.toString());
			} else if (obj instanceof OperUserRecord) {
				return ((OperUserRecord) obj).testAttribute(obj, property, expectedValue.toString());
			}
		} else if (property.equals("isActive")) {
			if (obj instanceof OperService) {
				return ((OperService) obj).testAttribute(obj, property, expectedValue.toString());
			}
		} else if (property.equals("canStop")) {
			if (obj instanceof OperService) {
				// canStop ignores the expected value and returns whatever the service reports.
				return ((OperService) obj).canStop();
			}
		}
		// Reached for unrecognised property names and for element types that no branch above
		// handles.
		return false;
	}

}
