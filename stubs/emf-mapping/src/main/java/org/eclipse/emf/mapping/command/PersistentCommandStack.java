// Stand-in for org.eclipse.emf.mapping.command.PersistentCommandStack of the EMF mapping framework (not served):
// a command stack whose done commands can be kept with the mapping root (MappingRoot.setCommandStack) as an
// encoding: the labels of the commands that can be undone, oldest first, one a line.
package org.eclipse.emf.mapping.command;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;

public class PersistentCommandStack extends BasicCommandStack {

	public String getEncoding() {
		StringBuilder encoding = new StringBuilder();
		for (int i = 0; i <= top; i++) {
			Command command = (Command) commandList.get(i);
			if (encoding.length() > 0) {
				encoding.append('\n');
			}
			encoding.append(command.getLabel() == null ? command.getClass().getName() : command.getLabel());
		}
		return encoding.toString();
	}
}
