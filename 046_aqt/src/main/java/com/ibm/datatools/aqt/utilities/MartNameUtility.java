package com.ibm.datatools.aqt.utilities;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * Rules for mart names: a mart name is an ordinary SQL identifier of at most 128 characters
 * (a letter first, then letters, digits and underscores).
 */
public class MartNameUtility {

	public static final int MAX_MART_NAME_LENGTH = 128;

	private MartNameUtility() {
	}

	/**
	 * @return OK for a valid name, else an error saying what is wrong with it
	 */
	public static IStatus validateMartName(String martName) {
		if (martName == null || martName.length() == 0) {
			return error(Messages.MartNameUtility_Empty);
		}
		if (martName.length() > MAX_MART_NAME_LENGTH) {
			return error(NLS.bind(Messages.MartNameUtility_TooLong, Integer.valueOf(MAX_MART_NAME_LENGTH)));
		}
		if (!Character.isLetter(martName.charAt(0))) {
			return error(Messages.MartNameUtility_FirstCharacter);
		}
		for (int i = 1; i < martName.length(); i++) {
			char c = martName.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '_') {
				return error(NLS.bind(Messages.MartNameUtility_InvalidCharacter, String.valueOf(c)));
			}
		}
		return Status.OK_STATUS;
	}

	/**
	 * @return OK for a valid name that no mart (folder) of the project has yet, else an error
	 */
	public static IStatus validateMartNameInProject(String martName, IProject project) {
		IStatus status = validateMartName(martName);
		if (!status.isOK() || project == null || !project.exists()) {
			return status;
		}
		try {
			for (IResource member : project.members()) {
				if (member.getType() == IResource.FOLDER && member.getName().equalsIgnoreCase(martName)) {
					return error(NLS.bind(Messages.MartNameUtility_Exists, martName));
				}
			}
		} catch (CoreException e) {
			return error(e.getMessage());
		}
		return status;
	}

	/**
	 * @return OK for a valid name that no mart of the workspace project of the name has yet, else an
	 *         error
	 */
	public static IStatus validateMartNameInProject(String martName, String projectName) {
		IProject project = projectName == null || projectName.length() == 0 ? null
				: ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		return validateMartNameInProject(martName, project);
	}

	private static IStatus error(String message) {
		return ErrorHandler.createStatus(message);
	}
}
