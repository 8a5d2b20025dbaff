/*
 * Finds user-exit modifiers contributed through an Eclipse extension point and runs them as a
 * chain over APG information text. One shared instance builds and caches the modifier list the
 * first time it is needed. invokeAPGModifier passes each modifier's output to the next, in the
 * order the registry returned them.
 */
package com.ibm.datatools.dsoe.common.userexit;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.statushandlers.StatusManager;

public class APGModifierMgr {
	// eclipse extension point
	private static final String EXT_POINT = "com.ibm.datatools.dsoe.common.userexit";

	// element in extension point
	private static final String ELEM_USEREXIT = "APGModifier";

	// the "class" attribute in extension point <APGModifier>
	private static final String ATTR_CLASS = "class";

	private static APGModifierMgr cSingleton;

	private List<IAPGModifier> mAPGModifiers;

	private APGModifierMgr() {
	}

	public static APGModifierMgr getInstance() {
		if (cSingleton == null) {
			cSingleton = new APGModifierMgr();
		}
		return cSingleton;
	}

	private List<IAPGModifier> getAPGModifiersIntern() {
		try {
			// The list is built once and reused by every later call.
			if (mAPGModifiers == null) {
				LinkedList<IAPGModifier> ret = new LinkedList<IAPGModifier>();
				IExtensionPoint extPoint = RegistryFactory.getRegistry()
						.getExtensionPoint(EXT_POINT);
				IExtension[] extensions = extPoint.getExtensions();
				for (int i = 0; i < extensions.length; i++) {
					IConfigurationElement[] cfgElements = extensions[i]
							.getConfigurationElements();
					for (int j = 0; j < cfgElements.length; j++) {
						// Only elements named APGModifier are loaded; other elements in the same
						// extension are ignored.
						if (ELEM_USEREXIT.equals(cfgElements[j].getName())) {
							try {
								Object obj = cfgElements[j]
										.createExecutableExtension(ATTR_CLASS);
								// A contributed class that does not implement IAPGModifier is
								// silently dropped.
								if (obj instanceof IAPGModifier) {
									ret.add((IAPGModifier) obj);
								}
							} catch (CoreException ex) {
								// A contribution that fails to instantiate is reported and
								// skipped, so the remaining modifiers still load.
								StatusManager.getManager().handle(ex, "com.ibm.datatools.dsoe.common");
							}
						}
					}
				}
				// The cache is set only after a full scan, so a RuntimeException leaves it null
				// and the next call scans again.
				mAPGModifiers = ret;
			}
			return mAPGModifiers;
		} catch (RuntimeException ex) {
			// report the failure through the StatusManager log
			IStatus status = new Status(IStatus.ERROR, "com.ibm.datatools.dsoe.common",
					ex.toString(), ex);
			StatusManager.getManager().handle(status, StatusManager.LOG);
			return Collections.emptyList();
		}
	}

	public List<IAPGModifier> getAPGModifiers() {
		// Callers get a read-only view, so they cannot change the cached chain.
		return Collections.unmodifiableList(getAPGModifiersIntern());
	}

	/*
	 * APG modifier chaining: 
	 * each modifier is invoked in order to modify the APG information and the 
	 * new APG information of a modifier is passed to the next modifier.
	 * 
	 * @return the modified APG Information
	 */
	public String invokeAPGModifier(
			String oldAPGInformation, 
			Connection connection, 
			String sqlText,
			String explainSchema, 
			int queryNo,
			Timestamp explainTime) throws DSOEException {

		// With no modifiers the input comes back unchanged; with A then B the result is B(A(old)).
		String newAPGInformation = oldAPGInformation;

		for (IAPGModifier modifier : getAPGModifiersIntern()) {
			// A DSOEException from any modifier stops the chain and reaches the caller.
			newAPGInformation = modifier.modifyAPGInformation(newAPGInformation, connection, sqlText,
					explainSchema, queryNo, explainTime);
		}

		return newAPGInformation;
	}
}
